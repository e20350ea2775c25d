/*
 * Clears a custom tabs session's entry from the service's death-recipient map when the callback's
 * process dies. The recipient keeps the ServiceStub and the token it was linked for. On death it
 * reads the token's callback binder by field name, unlinks the recipient stored for that binder
 * and removes the map entry. All of this happens while holding the map, as
 * ServiceStub.registerSession does.
 */
package app.tabs;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;

import java.util.NoSuchElementException;

import androidx.browser.customtabs.CustomTabsSessionToken;
import app.util.HiddenMembers;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final ServiceStub wrapper;
    public final CustomTabsSessionToken sessionToken;

    public SessionDeathRecipient(ServiceStub wrapper, CustomTabsSessionToken sessionToken) {
        this.wrapper = wrapper;
        this.sessionToken = sessionToken;
    }

    @Override
    public final void binderDied() {
        ServiceStub wrapper = this.wrapper;
        CustomTabsSessionToken token = sessionToken;
        CustomTabsService service = wrapper.service;
        // Throws NullPointerException at once if the stub holds no service, before any lock is
        // taken.
        service.getClass();
        // A NoSuchElementException from unlinkToDeath, raised when that recipient is not linked to
        // the binder, is caught below; the remove that follows it is then skipped.
        try {
            synchronized (ServiceStub.deathRecipientMap(service)) {
                IInterface iInterface = (IInterface) HiddenMembers.get(token, "mCallbackBinder");
                // A token made with only a session id has no callback binder, so nothing is
                // unlinked and the map is left unchanged.
                IBinder asBinder = iInterface == null ? null : iInterface.asBinder();
                if (asBinder != null) {
                    // The recipient unlinked is the one stored in the map for this binder, which
                    // is not necessarily this instance.
                    asBinder.unlinkToDeath((IBinder.DeathRecipient) ServiceStub.deathRecipientMap(service).get(asBinder), 0);
                    ServiceStub.deathRecipientMap(service).remove(asBinder);
                }
            }
        } catch (NoSuchElementException e) {
            // ignore
        }
    }
}
