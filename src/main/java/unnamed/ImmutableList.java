/*
 * Read-only List base that builds everything from a subclass's size() and get(i). The index-based
 * add, addAll, remove and set shown all throw UnsupportedOperationException. Search, equality,
 * hashing, copying and iteration are index loops over get. Empty results reuse
 * ArrayImmutableList.EMPTY and one shared EMPTY_ITERATOR, and a full-range subList returns this.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {

	/**
	 * Shared iterator handed out by listIterator for every empty list.
	 */
	public static final IndexedIterator EMPTY_ITERATOR;

	static {
		EMPTY_ITERATOR = new IndexedIterator(ArrayImmutableList.EMPTY, 0);
	}

	/**
	 * Returns the shared EMPTY when i is 0; otherwise an ArrayImmutableList over objArr with
	 * length i.
	 */
	public static ArrayImmutableList fromArray(int i, Object[] objArr) {
		if (i == 0) {
			return ArrayImmutableList.EMPTY;
		}
		return new ArrayImmutableList(objArr, i);
	}

	@Override
	public final void add(int i, Object obj) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(int i, Collection collection) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean contains(Object obj) {
		return indexOf(obj) >= 0;
	}

	/**
	 * Fills objArr from index 0 and returns the count written. objArr must have at least size()
	 * slots, or the loop throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public int copyIntoArray(Object[] objArr) {
		int size = size();
		for (int i = 0; i < size; i++) {
			objArr[i] = get(i);
		}
		return size;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof List) {
			List list = (List) obj;
			int size = size();
			if (size == list.size()) {
				// Sizes already match here. RandomAccess lists are compared index by index, and
				// others by stepping both iterators together.
				if (list instanceof RandomAccess) {
					for (int i = 0; i < size; i++) {
						if (!AppUtils3.objectsEqual(get(i), list.get(i))) {
							return false;
						}
					}
					return true;
				}
				Iterator it = iterator();
				Iterator it2 = list.iterator();
				while (it.hasNext()) {
					if (!it2.hasNext() || !AppUtils3.objectsEqual(it.next(), it2.next())) {
						return false;
					}
				}
				return !it2.hasNext();
			}
			return false;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int size = size();
		int hash = 1;
		for (int i = 0; i < size; i++) {
			// ~(~(x | 0)) equals x, so this is hash = 31 * hash + element hash. For example, [1,
			// 2] gives 31*1+1 = 32, then 31*32+2 = 994. A null element would throw
			// NullPointerException.
			hash = ~(~((get(i).hashCode() + (hash * 31)) | 0));
		}
		return hash;
	}

	@Override
	public int indexOf(Object obj) {
		// A null argument is never found, so contains(null) and lastIndexOf(null) also give false
		// and -1.
		if (obj == null) {
			return -1;
		}
		int size = size();
		for (int i = 0; i < size; i++) {
			if (obj.equals(get(i))) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Iterator iterator() {
		return listIterator(0);
	}

	@Override
	public int lastIndexOf(Object obj) {
		if (obj == null) {
			return -1;
		}
		for (int size = size() - 1; size >= 0; size--) {
			if (obj.equals(get(size))) {
				return size;
			}
		}
		return -1;
	}

	@Override
	public final Object remove(int i) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final IndexedIterator listIterator(int i) {
		// An index equal to size() is allowed as the position after the last element; any other
		// index must lie in 0..size()-1.
		if (i != size()) {
			ResourceCloser.checkElementIndex(i, size());
		}
		// An empty list returns EMPTY_ITERATOR even for the allowed index 0.
		if (isEmpty()) {
			return EMPTY_ITERATOR;
		}
		return new IndexedIterator(this, i);
	}

	@Override
	public final Object set(int i, Object obj) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ImmutableList subList(int fromIndex, int toIndex) {
		ResourceCloser.checkRangeBounds(fromIndex, toIndex, size());
		int length = toIndex - fromIndex;
		// After the bounds check, a range covering the whole list returns this, e.g. subList(0,
		// size()); an empty range returns EMPTY; anything else is a SubImmutableList view of
		// length toIndex - fromIndex.
		if (length == size()) {
			return this;
		}
		if (length == 0) {
			return ArrayImmutableList.EMPTY;
		}
		return new SubImmutableList(this, fromIndex, length);
	}

	@Override
	public ListIterator listIterator() {
		return listIterator(0);
	}
}
