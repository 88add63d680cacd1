/*
 * Checks that starting the activity AppTest sets up called the engine's nativeInit exactly once,
 * with assets, files and cache directories, language, package, version and time zone; hid the
 * editor; and added the fragment tagged "ads".
 */
package com.valdaren.android.cards.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void startInitialisesTheEngineHidesTheEditorAndAttachesAds() {
        // The expected list holds a single entry, so a second nativeInit call would fail the
        // check.
        List<String> init = engine("nativeInit(");
        assertEquals(List.of("nativeInit(assets, " + activity.getFilesDir().getAbsolutePath() + ", "
                + activity.getCacheDir().getAbsolutePath() + ", " + Locale.getDefault().getLanguage()
                + ", com.valdaren.android.cards.belote.lite, 1.0, " + TimeZone.getDefault().getID() + ")"), init);
        assertEquals(View.GONE, activity.editor.getVisibility());
        Fragment ads = activity.getSupportFragmentManager().findFragmentByTag("ads");
        assertTrue(ads.isAdded());
        // The fragment found by tag must be the same one the activity keeps in adsFragment.
        assertEquals(activity.adsFragment, ads);
    }
}
