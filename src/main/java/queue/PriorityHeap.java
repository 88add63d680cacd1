package queue;

import java.util.Arrays;

/**
 * A binary heap whose elements keep track of their own index in it.
 * The root of the heap represents the smallest element.
 * @param <T> element class
 */
public class PriorityHeap<T extends HeapItem & Comparable<? super T>> {

    /**
     * Array of elements. The root element is stored at index 0.
     */
    public T[] items;

    /**
     * Number of elements in the array
     */
    private volatile int size = 0;

    /**
     * Adds a new element
     * @param item element to add
     */
    public final void add(T item) {
        item.setHeap(this);
        T[] t = items;
        if (t == null) {
            // T erases to HeapItem, its first bound, so this unchecked array cast holds at
            // runtime. Initial capacity is 4.
            items = t = (T[]) new HeapItem[4];
        } else if (size >= t.length) {
            // Full array doubles, e.g. 4 slots become 8, keeping the old order.
            t = Arrays.copyOf(t, size * 2);
            items = t;
        }

        t[size] = item;
        // The index must match the slot before sifting, since swap relies on it.
        item.setIndex(size);
        size += 1;
        siftUp(size-1);
    }

    /**
     * Removes an element at <code>index</code>
     * @param index of element to remove
     */
    public final T removeAt(int index) {
        final T[] array = items;
        // After the decrement, size points at the last element, which fills the hole at index.
        size--;
        if (index < size) {
            swap(index, size);
            final int parent = (index - 1) / 2;
            // The moved element can only go one way: up if smaller than its parent, otherwise
            // down.
            if (index > 0 && array[index].compareTo(array[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);
            } else {
                while (true) {
                    int left = 2 * index + 1;
                    if (left >= size) break;
                    final T[] localArray = items;
                    // Takes the smaller child; on a tie the left child is kept.
                    left = left + 1 < size && localArray[left + 1].compareTo(localArray[left]) < 0 ?
                            left + 1 : left;
                    if (localArray[index].compareTo(localArray[left]) <= 0) break;
                    swap(index, left);
                    index = left;
                }
            }
        }
        // After the swap the removed item sits at the tail, so it is detached from there.
        final T tail = array[size];
        tail.setHeap(null);
        tail.setIndex(-1);
        // Clearing the slot keeps peek returning null once the heap is emptied.
        array[size] = null;
        return tail;
    }

    /**
     * Removes the root element
     */
    public final T poll() {
        final T res;
        // The size check and removal happen together under this monitor; an empty heap yields
        // null.
        synchronized (this) {
            if (size > 0) {
                res = removeAt(0);
            } else {
                res = null;
            }
        }
        return res;
    }

    /**
     * Sifts up the element at <code>index</code>
     * @param i an index of element to sift up
     */
    public final void siftUp(int i) {
        while (i > 0) {
            final T[] array = items;
            final int parent = (i - 1) / 2;
            final T first = array[parent];
            final T second = array[i];
            // Stops on an equal parent, so an item never rises past an equal element.
            if (first.compareTo(second) <= 0) break;
            swap(i, parent);
            i = parent;
        }
    }

    /**
     * Swaps two elements
     * @param i1 index of the first element
     * @param i2 index of the second element
     */
    public final void swap(int i1, int i2) {
        final T[] array = items;
        final T first = array[i2];
        final T second = array[i1];
        array[i1] = first;
        array[i2] = second;
        // Both items learn their new index so each stays in step with its slot.
        first.setIndex(i1);
        second.setIndex(i2);
    }

    /**
     * Gets the root element
     * @return the root element or <code>null</code> if the heap is empty
     */
    public final T peek() {
        final T[] array = items;
        return array == null ? null : array[0];
    }

    /**
     * Checks whether the heap is empty
     * @return <code>true</code> if the heap has no elements
     */
    public final boolean isEmpty() {
        return size == 0;
    }
}
