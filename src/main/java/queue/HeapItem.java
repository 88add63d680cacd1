package queue;

/**
 * A {@link PriorityHeap} item
 */
public interface HeapItem {

    /**
     * Gets the {@link PriorityHeap} that currently stores <code>this</code>
     * @return a {@link PriorityHeap}
     */
    PriorityHeap<?> getHeap();

    /**
     * Gets the index in the {@link PriorityHeap}
     * @return an index
     */
    int getIndex();

    /**
     * Records the heap now holding this item; removal passes null when the item leaves.
     */
    void setHeap(PriorityHeap<?> heap);

    /**
     * Sets the index in the {@link PriorityHeap}
     * @param index an index to set
     */
    void setIndex(int index);
}
