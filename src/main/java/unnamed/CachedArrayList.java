/*
 * Wraps a copy-on-write list and keeps a lazily rebuilt array snapshot of it for indexed reads.
 * Each mutating method delegates to the backing list and then calls invalidate. Get and both
 * toArray overloads call refreshCache first, which rebuilds the array only after an invalidation.
 * Size, search and iteration read the backing list directly and never touch the snapshot.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CachedArrayList<T> implements List<T> {

    /**
     * Passed to toArray on each rebuild: its component type fixes the snapshot's runtime type, and
     * if it is long enough the elements are copied into it and it becomes the snapshot itself.
     */
    public final T[] templateArrayRef;
    public Object[] cache;
    public final AtomicBoolean cacheValid;
    public final CopyOnWriteArrayList items;


    public CachedArrayList(final T[] templateArrayRef) {
        this.cacheValid = new AtomicBoolean(false);
        this.items = new CopyOnWriteArrayList<>();
        this.templateArrayRef = templateArrayRef;
    }

    /**
     * Synchronized so concurrent readers rebuild once per invalidation; the flag is set before
     * copying, so a mutation during the copy clears it again and the next call rebuilds.
     */
    public final synchronized void refreshCache() {
        if (!this.cacheValid.get()) {
            this.cacheValid.set(true);
            this.cache = this.items.toArray(this.templateArrayRef);
        }
    }

    @Override
    public boolean add(final T t) {
        final boolean result = this.items.add(t);
        invalidate();
        return result;
    }

    @Override
    public void add(final int index, final T element) {
        this.items.add(index, element);
        invalidate();
    }

    @Override
    public boolean addAll(final Collection c) {
        final boolean result = this.items.addAll(c);
        invalidate();
        return result;
    }

    @Override
    public boolean addAll(final int index, final Collection collection) {
        final boolean result = this.items.addAll(index, collection);
        invalidate();
        return result;
    }

    @Override
    public void clear() {
        this.items.clear();
        invalidate();
    }

    @Override
    public boolean contains(final Object o) {
        return this.items.contains(o);
    }

    @Override
    public boolean containsAll(final Collection c) {
        return this.items.containsAll(c);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(final int index) {
        refreshCache();
        return (T) this.cache[index];
    }

    @Override
    public int indexOf(final Object o) {
        return this.items.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        // Iterators come from the copy-on-write list and traverse its contents as of their
        // creation, unaffected by later changes.
        return this.items.iterator();
    }

    @Override
    public int lastIndexOf(final Object o) {
        return this.items.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return this.items.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(final int index) {
        return this.items.listIterator(index);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T remove(final int index) {
        final T result = (T) this.items.remove(index);
        invalidate();
        return result;
    }

    @Override
    public boolean remove(final Object o) {
        final boolean result = this.items.remove(o);
        invalidate();
        return result;
    }

    @Override
    public boolean removeAll(final Collection c) {
        final boolean result = this.items.removeAll(c);
        invalidate();
        return result;
    }

    @Override
    public boolean retainAll(final Collection c) {
        final boolean result = this.items.retainAll(c);
        invalidate();
        return result;
    }

    @Override
    public T set(final int index, final T element) {
        final T result = (T) this.items.set(index, element);
        invalidate();
        return result;
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public List<T> subList(final int fromIndex, final int toIndex) {
        return this.items.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        refreshCache();
        // Returns the shared snapshot array itself, so callers see the same array until the next
        // rebuild.
        return this.cache;
    }

    @Override
    public <T1> T1[] toArray(final T1[] a) {
        refreshCache();
        // The argument is ignored; the cached array is cast to the requested type.
        return (T1[]) this.cache;
    }

    /**
     * Only clears the flag; the copy is deferred to the next get or toArray.
     */
    public final void invalidate() {
        this.cacheValid.set(false);
    }
}
