/*
 * A plain Binder with no added members, giving holders only base Binder behaviour.
 */
package app.ui;

import android.os.Binder;

public final class ServiceBinder extends Binder {
    public ServiceBinder() {
    }
}
