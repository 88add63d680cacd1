/*
 * Sets or clears immersive navigation hiding on the activity's decor view whenever the task runs.
 */
package app.ads;

import android.view.View;

import com.valdaren.android.cards.common.MainActivity;

/**
 * Applies full screen with the same decor flags as MainActivity.onResume.
 */
public final class FullscreenTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final boolean fullscreen;

    public FullscreenTask(final MainActivity activity, final boolean fullscreen, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.fullscreen = fullscreen;
    }

    @Override
    public void run() {
        // True writes HIDE_NAVIGATION | IMMERSIVE_STICKY; false writes 0, which clears every
        // system UI flag, including flags set elsewhere.
        activity.getWindow().getDecorView().setSystemUiVisibility(fullscreen
                ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0);
    }
}
