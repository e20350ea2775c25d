package app.concurrent;

public final class Waiter {

	public static final Waiter SENTINEL;
	public volatile Thread thread;
	public volatile Waiter next;

	static {
		// Built through the int constructor, so its thread stays null.
		SENTINEL = new Waiter(0);
	}

	/**
	 * Records the creating thread (the library's helper is package-private, so the field is set directly).
	 */
	public Waiter() {
		this.thread = Thread.currentThread();
	}

	// Leaves the thread unset.
	public Waiter(int unused) {}
}
