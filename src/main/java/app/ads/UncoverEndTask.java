package app.ads;

import com.valdaren.android.cards.common.MainActivity;

/**
 * Kind 5 reports the end of the Bluetooth discoverable period; the receiver is not used.
 */
public final class UncoverEndTask implements Runnable {
    public final int kind;
    public final Object receiver;

    public UncoverEndTask(final Object receiver, final int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        MainActivity.btUncoverEnd(MainActivity.instance);
    }
}
