/*
 * Guarded task that runs one event store operation chosen by kind. A kind without a case does
 * nothing, and execute returns null in every case.
 */
package tasks;

import store.EventStore;
import sync.Guard;

public final class StoreTask implements Guard.Task {
    public final EventStore eventStore;
    public final int kind;

    public StoreTask(EventStore eventStore, int kind) {
        this.kind = kind;
        this.eventStore = eventStore;
    }

    @Override
    public final Object execute() {
        // Kind 7, the only one in use, cleans the store up.
        switch (kind) {
            case 7:
                eventStore.cleanUp();
                break;
        }
        return null;
    }
}
