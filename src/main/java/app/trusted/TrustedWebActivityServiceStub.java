package app.trusted;

import android.os.Binder;
import android.support.customtabs.trusted.ITrustedWebActivityService;

import androidx.browser.trusted.Token;
import androidx.browser.trusted.TrustedWebActivityService;

public final class TrustedWebActivityServiceStub extends ITrustedWebActivityService.Stub {

	public final TrustedWebActivityService service;

	public TrustedWebActivityServiceStub(TrustedWebActivityService service) {
		this.service = service;
	}

	/**
	 * Binder.getCallingUid only names the remote caller while an incoming binder call is being
	 * handled, so this must run on that call's thread.
	 */
	public final void verifyCaller() {
		TrustedWebActivityService service = this.service;
		int verifiedUid = verifiedUid(service);
		// -1 means no uid has been verified yet: the caller is verified when one of its packages
		// matches the token of the stored provider.
		if (verifiedUid == -1) {
			String[] packages = service.getPackageManager().getPackagesForUid(Binder.getCallingUid());
			Token provider = service.getTokenStore().load();
			if (packages != null && provider != null) {
				for (String packageName : packages) {
					if (provider.matches(packageName, service.getPackageManager())) {
						verifiedUid = Binder.getCallingUid();
						setVerifiedUid(service, verifiedUid);
						break;
					}
				}
			}
		}
		// Once verified, only that one uid passes.
		if (verifiedUid != Binder.getCallingUid()) throw new SecurityException("Caller is not verified as Trusted Web Activity provider.");
	}

	/** TrustedWebActivityService keeps mVerifiedUid package-private and offers no getter: read it reflectively. */
	private static int verifiedUid(TrustedWebActivityService service) {
		try {
			java.lang.reflect.Field field = TrustedWebActivityService.class.getDeclaredField("mVerifiedUid");
			field.setAccessible(true);
			return field.getInt(service);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Sets mVerifiedUid, which has no setter either. */
	private static void setVerifiedUid(TrustedWebActivityService service, int uid) {
		try {
			java.lang.reflect.Field field = TrustedWebActivityService.class.getDeclaredField("mVerifiedUid");
			field.setAccessible(true);
			field.setInt(service, uid);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	// The binder calls below were stripped from this copy; it answers none of them.
	@Override
	public android.os.Bundle areNotificationsEnabled(android.os.Bundle args) {
		return null;
	}

	@Override
	public android.os.Bundle notifyNotificationWithChannel(android.os.Bundle args) {
		return null;
	}

	@Override
	public void cancelNotification(android.os.Bundle args) {
	}

	@Override
	public android.os.Bundle getActiveNotifications() {
		return null;
	}

	@Override
	public int getSmallIconId() {
		return -1;
	}

	@Override
	public android.os.Bundle getSmallIconBitmap() {
		return null;
	}

	@Override
	public android.os.Bundle extraCommand(String command, android.os.Bundle args, android.os.IBinder callback) {
		return null;
	}
}
