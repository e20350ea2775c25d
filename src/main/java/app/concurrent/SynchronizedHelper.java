/*
 * Performs the same field operations as the updater-based helper, but with plain field access.
 * Each cas method locks the future itself, compares by reference and writes only on a match. It is
 * atomic only against other code that locks the same future object.
 */
package app.concurrent;

import base.DynamicLoader;

public final class SynchronizedHelper extends DynamicLoader {

	public SynchronizedHelper() {
		super(0);
	}

	@Override
	public final void setThread(Waiter waiter, Thread newValue) {
		// No lock is taken here; the write goes straight to the waiter's volatile field, as in
		// setNext.
		waiter.thread = newValue;
	}

	@Override
	public final void setNext(Waiter waiter, Waiter next) {
		waiter.next = next;
	}

	@Override
	public final boolean casListeners(AbstractFuture future, Listener expect, Listener update) {
		synchronized (future) {
			if (future.listeners == expect) {
				future.listeners = update;
				return true;
			} else return false;
		}
	}

	@Override
	public final boolean casValue(AbstractFuture future, Object expect, Object update) {
		synchronized (future) {
			if (future.value == expect) {
				future.value = update;
				return true;
			} else return false;
		}
	}

	@Override
	public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
		synchronized (future) {
			if (future.waiters == expect) {
				future.waiters = update;
				return true;
			} else return false;
		}
	}
}
