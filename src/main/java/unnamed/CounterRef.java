/*
 * Changes a counter by one on one of two targets. Kind 0 casts target to Composer and adjusts
 * count; any other kind adjusts a CacheEntry's refCount.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class CounterRef {

	public final int kind;
	public final Object target;

	public CounterRef(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	public final void decrement() {
		switch (kind) {
			case 0:
				((Composer) target).count--;
				break;
			default:
				((CacheEntry) target).refCount--;
				break;
		}
	}

	public final void increment() {
		switch (kind) {
			case 0:
				((Composer) target).count++;
				break;
			default:
				((CacheEntry) target).refCount++;
				break;
		}
	}
}
