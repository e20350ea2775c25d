/*
 * Runs one deferred call for a CallbackWrapper and is meant to be posted to its Handler. Kind 0
 * calls callback.a; any other kind calls callback.e. Each call passes the stored name and extras.
 */
package app.tabs;

import android.os.Bundle;

public final class CallbackTask implements Runnable {
  public final int kind;
  public final CallbackWrapper wrapper;
  public final String name;
  public final Bundle extras;

  public CallbackTask(CallbackWrapper wrapper, String name, Bundle extras, int kind) {
    this.kind = kind;
    this.wrapper = wrapper;
    this.name = name;
    this.extras = extras;
  }

  @Override 
  public final void run() {
    int kind = this.kind;
    Bundle extras = this.extras;
    String name = this.name;
    CallbackWrapper wrapper = this.wrapper;
    switch (kind) {
      case 0:
        wrapper.callback.a(name, extras);
        return;
      default:
        wrapper.callback.e(name, extras);
        return;
    }
  }
}
