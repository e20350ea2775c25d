package app.tabs;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsService;

import androidx.browser.customtabs.CustomTabsSessionToken;

public final class ServiceStub extends android.support.customtabs.ICustomTabsService.Stub {
  public final CustomTabsService service;

  public ServiceStub(CustomTabsService service) {
    this.service = service;
  }

  /**
   * Returns the session id and removes it from the caller's bundle; a null bundle gives null.
   */
  public static PendingIntent extractPendingIntent(Bundle bundle) {
    if (bundle == null) {
      return null;
    }
    PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("android.support.customtabs.extra.SESSION_ID");
    bundle.remove("android.support.customtabs.extra.SESSION_ID");
    return pendingIntent;
  }

  @Override 
  public final boolean requestPostMessageChannel(android.support.customtabs.ICustomTabsCallback sessionToken, Uri uri) {
    // Only the token counts here, since there is no bundle to carry a session id.
    if (sessionToken == null) {
      throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
    } else {
      return this.service.f();
    }
  }

  @Override
  public final boolean requestPostMessageChannelWithExtras(android.support.customtabs.ICustomTabsCallback sessionToken, Uri uri, Bundle extras) {
    PendingIntent pendingIntent = extractPendingIntent(extras);
    // A session needs a token or a session id; with neither the call fails.
    if (sessionToken == null && pendingIntent == null) {
      throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
    } else {
      return this.service.f();
    }
  }

  @Override 
  public final int postMessage(android.support.customtabs.ICustomTabsCallback sessionToken, String str, Bundle extras) {
    PendingIntent pendingIntent = extractPendingIntent(extras);
    if (sessionToken == null && pendingIntent == null) {
      throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
    } else {
      return this.service.d();
    }
  }

  @Override 
  public final boolean warmup(long j) {
    return this.service.i();
  }

  @Override 
  public final boolean newSession(CallbackWrapper wrapper) {
    return registerSession(wrapper, null);
  }

  /**
   * Links the binder to death before storing the recipient, so a client that dies later is removed
   * from the map.
   */
  public final boolean registerSession(android.support.customtabs.ICustomTabsCallback sessionToken, PendingIntent pendingIntent) {
    CustomTabsSessionToken token = new CustomTabsSessionToken(sessionToken, pendingIntent);
    try {
      SessionDeathRecipient recipient = new SessionDeathRecipient(this, token);
      synchronized (this.service.mDeathRecipientMap) {
        // linkToDeath throws RemoteException if the binder is already dead; that is reported as
        // false.
        sessionToken.asBinder().linkToDeath(recipient, 0);
        this.service.mDeathRecipientMap.put(sessionToken.asBinder(), recipient);
      }
      CustomTabsService service = this.service;
      return service.c(); 
    } catch (RemoteException e) {
      return false;
    }
  }
}
