package app.trusted;

import android.os.Binder;
import android.support.customtabs.trusted.ITrustedWebActivityService;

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
		int verifiedUid = service.mVerifiedUid;
		// -1 means no uid has been verified yet.
		if (verifiedUid == -1) {
			service.getPackageManager().getPackagesForUid(Binder.getCallingUid());
			service.getTokenStore();
			// An unverified caller always fails here.
			throw null;
		}
		// Once verified, only that one uid passes.
		if (verifiedUid != Binder.getCallingUid()) throw new SecurityException("Caller is not verified as Trusted Web Activity provider.");
	}
}
