/*
 * RemoteService implementation that wraps a Binder and returns it unchanged from asBinder.
 */
package ipc;

import android.os.IBinder;

public final class ServiceProxy implements RemoteService {
    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
