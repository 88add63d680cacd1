// Stand-in for Google's consent SDK ConsentInformation: one per process. requestConsentInfoUpdate
// answers on the main looper with ConsentStatus.UNKNOWN and takes the ad providers known then
// (a test adds them to the public list knownProviders); getAdProviders returns what it took.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class ConsentInformation {
    private static ConsentInformation instance;

    public final List<AdProvider> knownProviders = new ArrayList<>();
    private List<AdProvider> adProviders = new ArrayList<>();

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null)
            instance = new ConsentInformation();
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            adProviders = new ArrayList<>(knownProviders);
            listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
        });
    }

    public List<AdProvider> getAdProviders() {
        return adProviders;
    }
}
