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
	 * Records the creating thread through AbstractFuture.helper, which must already be set.
	 */
	public Waiter() {
		AbstractFuture.helper.setThread(this, Thread.currentThread());
	}

	// Leaves the thread unset.
	public Waiter(int unused) {}
}
