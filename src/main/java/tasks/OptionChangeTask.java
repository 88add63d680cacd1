package tasks;

import com.valdaren.android.cards.common.MainActivity;

/**
 * Applies an option change reported by native; only the current value is used.
 */
public final class OptionChangeTask implements Runnable {

    // Required arguments
    public final MainActivity activity;
    public final String key;
    public final int previous, current;

    public OptionChangeTask(MainActivity activity, String key, int previous, int current) {
        this.activity = activity;
        this.key = key;
        this.previous = previous;
        this.current = current;
    }

    @Override
    public final void run() {
        MainActivity.applyOption(activity, key, current);
    }
}
