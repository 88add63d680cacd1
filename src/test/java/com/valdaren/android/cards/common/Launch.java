package com.valdaren.android.cards.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.android.vending.billing.InAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: starts the app under Robolectric, doing the host's part only, and prints what the
 * engine stand-in was told. Surefire's default includes skip it; run {@code mvn -q test -Plaunch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Installs the Play Store stand-in as the device's billing service; returns it. */
    static InAppBillingService installPlayStore() {
        Application app = RuntimeEnvironment.getApplication();
        InAppBillingService store = new InAppBillingService(app);
        ComponentName component = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        ServiceInfo info = new ServiceInfo();
        info.packageName = component.getPackageName();
        info.name = component.getClassName();
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = component.getPackageName();
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(component, store);
        return store;
    }

    @Test
    public void launch() {
        installPlayStore();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.getLogsForTag("native").forEach(l -> System.out.println("[engine] " + l.msg));
        Fragment ads = activity.getSupportFragmentManager().findFragmentByTag("ads");
        System.out.println("[launch] ads fragment: " + ads + ", attached=" + (ads != null && ads.isAdded()));
    }
}
