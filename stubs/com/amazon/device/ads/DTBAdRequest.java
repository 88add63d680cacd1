// Stand-in for Amazon APS SDK's DTBAdRequest: a bid request answered in process on the main
// looper. A bid for a registered slot succeeds with a DTBAdResponse whose rendering Bundle names
// the slot key, its size and the custom targets; any other bid fails.
// loadSmartBanner: the slot group set by setSlotGroup must be registered with
// AdRegistration.addSlotGroup and hold a slot (its first slot is bid); with no group name set it
// throws DTBLoadException. loadAd: an interstitial size succeeds once AdRegistration has an app key.
package com.amazon.device.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class DTBAdRequest {
    private final Map<String, String> customTargets = new HashMap<>();
    private String slotGroupName;
    private DTBAdSize[] sizes = new DTBAdSize[0];

    public void putCustomTarget(String key, String value) {
        customTargets.put(key, value);
    }

    public void setSlotGroup(String name) {
        slotGroupName = name;
    }

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(DTBAdCallback callback) {
        DTBAdSize slot = null;
        String appKey = AdRegistration.getAppKey();
        if (appKey != null && !appKey.isEmpty())
            for (DTBAdSize size : sizes)
                if (size instanceof DTBAdSize.DTBInterstitialAdSize) {
                    slot = size;
                    break;
                }
        answer(slot, callback);
    }

    public void loadSmartBanner(DTBAdCallback callback) throws DTBLoadException {
        if (slotGroupName == null)
            throw new DTBLoadException("No slot group set");
        AdRegistration.SlotGroup group = AdRegistration.getSlotGroup(slotGroupName);
        answer(group == null || group.slots.isEmpty() ? null : group.slots.get(0), callback);
    }

    private void answer(DTBAdSize slot, final DTBAdCallback callback) {
        final Bundle bundle;
        if (slot != null) {
            bundle = new Bundle();
            bundle.putString("slot_uuid", slot.slotUUID);
            bundle.putInt("width", slot.width);
            bundle.putInt("height", slot.height);
            for (Map.Entry<String, String> target : customTargets.entrySet())
                bundle.putString(target.getKey(), target.getValue());
        }
        else
            bundle = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bundle != null)
                callback.onSuccess(new DTBAdResponse(bundle));
            else
                callback.onFailure(new AdError("No registered slot for this request"));
        });
    }
}
