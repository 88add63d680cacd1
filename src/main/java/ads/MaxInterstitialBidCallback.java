/*
 * Completes MaxProvider's APS interstitial bid by attaching the response or error to the current
 * MaxInterstitialAd as a local extra and then loading it. It relies on load(0) having created that
 * ad before sending the bid.
 */
package ads;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

public final class MaxInterstitialBidCallback implements DTBAdCallback {
    public final MaxProvider provider;

    public MaxInterstitialBidCallback(MaxProvider _provider) { provider = _provider; }

    @Override
    public void onFailure(AdError adError) {
        provider.interstitialAd.setLocalExtraParameter("amazon_ad_error", adError);
        provider.interstitialAd.loadAd();
    }

    @Override
    public void onSuccess(DTBAdResponse adResponse) {
        provider.interstitialAd.setLocalExtraParameter("amazon_ad_response", adResponse);
        provider.interstitialAd.loadAd();
    }
}
