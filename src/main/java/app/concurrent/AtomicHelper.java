/*
 * Performs the atomic updates a future needs on its waiter, listener and value fields, and on each
 * waiter's thread and next links, through five field updaters passed in by the caller. The set
 * methods use lazySet: an ordered store that other threads may see later than a volatile write.
 * The cas methods compare by reference identity and retry compareAndSet until it succeeds or the
 * field no longer holds the expected reference.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import base.DynamicLoader;

public final class AtomicHelper extends DynamicLoader {

	public final AtomicReferenceFieldUpdater<Waiter, Thread> waiterThreadUpdater;
	public final AtomicReferenceFieldUpdater<Waiter, Waiter> waiterNextUpdater;
	public final AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater;
	public final AtomicReferenceFieldUpdater<AbstractFuture, Listener> listenersUpdater;
	public final AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater;

	public AtomicHelper(AtomicReferenceFieldUpdater<Waiter, Thread> waiterThreadUpdater, AtomicReferenceFieldUpdater<Waiter, Waiter> waiterNextUpdater,
	             AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater, AtomicReferenceFieldUpdater<AbstractFuture, Listener> listenersUpdater,
	             AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater) {
		super(0);
		this.waiterThreadUpdater = waiterThreadUpdater;
		this.waiterNextUpdater = waiterNextUpdater;
		this.waitersUpdater = waitersUpdater;
		this.listenersUpdater = listenersUpdater;
		this.valueUpdater = valueUpdater;
	}

	@Override
	public final void setNext(Waiter waiter, Waiter next) {
		// lazySet does not order this store against later writes to other fields in the way a
		// volatile write would.
		waiterNextUpdater.lazySet(waiter, next);
	}

	@Override
	public final void setThread(Waiter waiter, Thread newValue) {
		waiterThreadUpdater.lazySet(waiter, newValue);
	}

	@Override
	public final boolean casListeners(AbstractFuture future, Listener expect, Listener update) {
		// The loop returns false only once the field holds something other than expect (by ==);
		// for example, if another thread stored X in place of expect, get returns X and the loop
		// exits with false.
		do {
			if (listenersUpdater.compareAndSet(future, expect, update)) return true;
		} while (listenersUpdater.get(future) == expect);
		return false;
	}

	@Override
	public final boolean casValue(AbstractFuture future, Object expect, Object update) {
		// Same retry rule as casListeners, applied to the future's value field.
		do {
			if (valueUpdater.compareAndSet(future, expect, update)) return true;
		} while (valueUpdater.get(future) == expect);
		return false;
	}

	@Override
	public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
		// Same retry rule, applied to the head of the future's waiter list.
		do {
			if (waitersUpdater.compareAndSet(future, expect, update)) return true;
		} while (waitersUpdater.get(future) == expect);
		return false;
	}
}
