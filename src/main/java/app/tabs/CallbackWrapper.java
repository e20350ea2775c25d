/*
 * A binder stub that hands incoming calls to a CustomTabsCallback on the main thread. Each handled
 * call posts a Runnable to a Handler on the main looper instead of calling the callback on the
 * binder thread. When no callback was given, the call is dropped.
 */
package app.tabs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsCallback;

public final class CallbackWrapper extends android.support.customtabs.ICustomTabsCallback.Stub {
  public final CustomTabsCallback callback;
  public final Handler handler = new Handler(Looper.getMainLooper());

  public CallbackWrapper(CustomTabsCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void l3(String str, Bundle extras) {
    if (this.callback == null) {
      return;
    }
    // Kind 1 sends CallbackTask down its non-zero branch, which calls callback.e.
    this.handler.post(new CallbackTask(this, str, extras, 1));
  }

  @Override
  public final void x3(Bundle extras) {
    if (this.callback == null) {
      return;
    }
    this.handler.post(new android.support.v4.media.g_2(this, 2, extras));
  }
}
