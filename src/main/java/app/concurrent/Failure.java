package app.concurrent;

/**
 * Holds the throwable that failed a future; cause is never null.
 */
public final class Failure {

	public final Throwable cause;

	static {
		new Failure(new FailureException("Failure occurred while trying to finish a future.", 0));
	}

	public Failure(Throwable cause) {
		boolean causesDisabled = AbstractFuture.CANCELLATION_CAUSES_DISABLED;
		// Throws if the cause is null.
		cause.getClass();
		this.cause = cause;
	}
}
