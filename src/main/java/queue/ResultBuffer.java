package queue;

import results.ResultSlot;

import units.AdUnitSpec;

/**
 * Holds an owner together with fixed-size arrays of values and their slots
 */
public final class ResultBuffer {

    /**
     * Result owner
     */
    public final AdUnitSpec owner;

    /**
     * Array of values
     */
    public final Object[] values;

    /**
     * Array of slots matching <code>values</code>
     */
    public final ResultSlot<Object>[] adapters;

    public int count;

    /**
     * Both arrays get the same fixed length, so index i in values pairs with index i in adapters.
     */
    public ResultBuffer(AdUnitSpec adUnit, int size) {
        owner = adUnit;
        values = new Object[size];
        adapters = new ResultSlot[size];
    }
}
