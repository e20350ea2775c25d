package app.concurrent;

/**
 * Holds the throwable that failed a future; cause is never null.
 */
public final class Failure {

	public final Throwable cause;

	static {
		new Failure(new Throwable("Failure occurred while trying to finish a future."));
	}

	public Failure(Throwable cause) {
		// Throws if the cause is null.
		cause.getClass();
		this.cause = cause;
	}
}
