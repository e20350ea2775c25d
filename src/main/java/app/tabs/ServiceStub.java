/*
 * Receives custom tabs service calls over Binder and forwards the handled ones to a
 * CustomTabsService through non-public members reached by name. Each handled call builds a
 * CustomTabsSessionToken from the caller's callback binder and, where extras are given, a session
 * PendingIntent taken out of them. It then invokes the service method of the same name.
 * registerSession also links a SessionDeathRecipient to the callback binder and records it in the
 * service's death-recipient map. SessionDeathRecipient later unlinks and clears that entry under
 * the same lock.
 */
package app.tabs;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsService;

import androidx.browser.customtabs.CustomTabsSessionToken;
import app.util.HiddenMembers;
import static app.util.HiddenMembers.call;

public final class ServiceStub extends android.support.customtabs.ICustomTabsService.Stub {
  public final CustomTabsService service;

  public ServiceStub(CustomTabsService service) {
    this.service = service;
  }

  /**
   * Returns the session-id PendingIntent from the bundle and removes that key, so later readers of
   * the same bundle no longer see it. A null bundle or a missing key yields null.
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
    // With no extras there is no session id to fall back on, so a null callback alone is rejected.
    if (sessionToken == null) {
      throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
    } else {
      return (boolean) call(this.service, "requestPostMessageChannel", newToken(sessionToken, null), uri);
    }
  }

  @Override
  public final boolean requestPostMessageChannelWithExtras(android.support.customtabs.ICustomTabsCallback sessionToken, Uri uri, Bundle extras) {
    PendingIntent pendingIntent = extractPendingIntent(extras);
    // A token needs at least one identity, the callback binder or the session id; either one alone
    // is accepted.
    if (sessionToken == null && pendingIntent == null) {
      throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
    } else {
      return (boolean) call(this.service, "requestPostMessageChannel", newToken(sessionToken, pendingIntent), uri);
    }
  }

  @Override 
  public final int postMessage(android.support.customtabs.ICustomTabsCallback sessionToken, String message, Bundle extras) {
    PendingIntent pendingIntent = extractPendingIntent(extras);
    if (sessionToken == null && pendingIntent == null) {
      throw new IllegalStateException("CustomTabsSessionToken must have either a session id or a callback (or both).");
    } else {
      // The extras are forwarded after extractPendingIntent has already removed the session id
      // from them.
      return (int) call(this.service, "postMessage", newToken(sessionToken, pendingIntent), message, extras);
    }
  }

  @Override 
  public final boolean warmup(long flags) {
    return (boolean) call(this.service, "warmup", flags);
  }

  @Override 
  public final boolean newSession(android.support.customtabs.ICustomTabsCallback callback) {
    // There are no extras here, so the session is keyed on the callback alone.
    return registerSession(callback, null);
  }

  public final boolean registerSession(android.support.customtabs.ICustomTabsCallback sessionToken, PendingIntent pendingIntent) {
    CustomTabsSessionToken token = newToken(sessionToken, pendingIntent);
    try {
      SessionDeathRecipient recipient = new SessionDeathRecipient(this, token);
      // Linking and recording happen while holding the map itself, the same object
      // SessionDeathRecipient locks. A death notice therefore cannot act between the link and the
      // put.
      synchronized (deathRecipientMap(this.service)) {
        // linkToDeath throws RemoteException when the callback's process has already died. In that
        // case nothing is recorded, and the method returns false without calling newSession.
        sessionToken.asBinder().linkToDeath(recipient, 0);
        deathRecipientMap(this.service).put(sessionToken.asBinder(), recipient);
      }
      // The service's newSession decides the result; the binder link and the map entry stay in
      // place whatever it returns.
      return (boolean) call(this.service, "newSession", token);
    } catch (RemoteException e) {
      return false;
    }
  }

  // CustomTabsService keeps the members below non-public and no public member reaches them (its own
  // binder's methods throw RemoteException): they are reached reflectively.

  /** The package-private CustomTabsSessionToken(ICustomTabsCallback, PendingIntent). */
  static CustomTabsSessionToken newToken(android.support.customtabs.ICustomTabsCallback callback, PendingIntent sessionId) {
    try {
      java.lang.reflect.Constructor<CustomTabsSessionToken> constructor = CustomTabsSessionToken.class
          .getDeclaredConstructor(android.support.customtabs.ICustomTabsCallback.class, PendingIntent.class);
      // getDeclaredConstructor finds the non-public constructor, and setAccessible lets
      // newInstance call it.
      constructor.setAccessible(true);
      return constructor.newInstance(callback, sessionId);
    } catch (ReflectiveOperationException e) {
      // Any lookup or invocation failure becomes an unchecked IllegalStateException, so binder
      // methods need not declare it.
      throw new IllegalStateException(e);
    }
  }

  /** The package-private CustomTabsService.mDeathRecipientMap. */
  @SuppressWarnings("unchecked")
  static androidx.collection.SimpleArrayMap<android.os.IBinder, android.os.IBinder.DeathRecipient> deathRecipientMap(CustomTabsService service) {
    // The field is looked up by name on every call, and the unchecked cast relies on its key and
    // value types.
    return (androidx.collection.SimpleArrayMap<android.os.IBinder, android.os.IBinder.DeathRecipient>) HiddenMembers.get(service, "mDeathRecipientMap");
  }

  // The binder calls below were stripped from this copy; it answers none of them.
  @Override
  public boolean newSessionWithExtras(android.support.customtabs.ICustomTabsCallback callback, Bundle extras) {
    return false;
  }

  @Override
  public boolean mayLaunchUrl(android.support.customtabs.ICustomTabsCallback callback, Uri url, Bundle extras, java.util.List<Bundle> otherLikelyBundles) {
    return false;
  }

  @Override
  public Bundle extraCommand(String commandName, Bundle args) {
    return null;
  }

  @Override
  public boolean updateVisuals(android.support.customtabs.ICustomTabsCallback callback, Bundle bundle) {
    return false;
  }

  @Override
  public boolean validateRelationship(android.support.customtabs.ICustomTabsCallback callback, int relation, Uri origin, Bundle extras) {
    return false;
  }

  @Override
  public boolean receiveFile(android.support.customtabs.ICustomTabsCallback callback, Uri uri, int purpose, Bundle extras) {
    return false;
  }

  @Override
  public boolean isEngagementSignalsApiAvailable(android.support.customtabs.ICustomTabsCallback callback, Bundle extras) {
    return false;
  }

  @Override
  public boolean setEngagementSignalsCallback(android.support.customtabs.ICustomTabsCallback callback, android.os.IBinder engagementSignalsCallback, Bundle extras) {
    return false;
  }
}
