/*
 * Sizes and places the ad frame on screen from values given in pixels, and does so only when state
 * is 1. Any other state leaves the layout unchanged. The task reads the current height of the ad
 * layout's parent and positions the ad frame by translation relative to that height. It also sets
 * the inner container's vertical gravity from the position code.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.valdaren.android.cards.belote.lite.R;
import com.valdaren.android.cards.common.MainActivity;

/**
 * Sizes and positions the ad layout; only ad type 1 is laid out.
 */
public final class AdLayoutTask implements Runnable {

    // Required arguments
    public final MainActivity activity;
    public final int state, position;
    public final float centerX, bottomMargin, width, height;

    public AdLayoutTask(MainActivity activity, int state, float centerX, float bottomMargin, float width, float height, int position) {
        this.activity = activity;
        this.state = state;
        this.centerX = centerX;
        this.bottomMargin = bottomMargin;
        this.width = width;
        this.height = height;
        this.position = position;
    }

    @Override
    public final void run() {
        Fragment fragment = activity.adsFragment;
        if (state == 1) {
            Activity host = fragment.getActivity();
            if (host != null) {
                FrameLayout adLayout = (FrameLayout) host.findViewById(R.id.ad_layout);
                FrameLayout adContainer = (FrameLayout) host.findViewById(R.id.ad_container);
                if (adLayout != null && adContainer != null) {
                    float parentHeight = ((View) adLayout.getParent()).getHeight();
                    // Position 0 centres the ad vertically, 1 puts it at the top, and any other
                    // value puts it at the bottom. All three are centred horizontally.
                    int verticalGravity = position == 0 ? Gravity.CENTER_VERTICAL
                            : position == 1 ? Gravity.TOP : Gravity.BOTTOM;
                    adContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, verticalGravity | Gravity.CENTER_HORIZONTAL));
                    // The float sizes are truncated by the int casts; for example, a width of
                    // 320.7 becomes 320 pixels.
                    adLayout.setLayoutParams(new FrameLayout.LayoutParams((int) width, (int) height));
                    // The translation places the frame's left edge half a width left of centerX;
                    // for example, centerX 540 and width 320 give 380.
                    adLayout.setTranslationX(centerX - width / 2.0F);
                    // The offset is measured up from the parent's bottom. For example, a parent
                    // height of 1920, a bottomMargin of 100 and a height of 50 give 1770.
                    adLayout.setTranslationY(parentHeight - bottomMargin - height);
                    adLayout.requestLayout();
                }
            }
        }
    }
}
