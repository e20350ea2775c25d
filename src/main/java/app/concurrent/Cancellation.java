package app.concurrent;

public final class Cancellation {

	public static Cancellation CANCELLED;
	public static Cancellation INTERRUPTED_CANCELLATION;
	public final boolean interrupted;
	public final Throwable cause;

	static {
		// When causes are generated (the library's system property), both shared instances stay null. Otherwise they carry no cause
		// and differ only in the interrupted flag.
		if (Boolean.getBoolean("guava.concurrent.generate_cancellation_cause")) {
			CANCELLED = null;
			INTERRUPTED_CANCELLATION = null;
		} else {
			CANCELLED = new Cancellation(null, false);
			INTERRUPTED_CANCELLATION = new Cancellation(null, true);
		}
	}

	public Cancellation(Throwable cause, boolean interrupted) {
		this.interrupted = interrupted;
		this.cause = cause;
	}
}
