/*
 * Receives the APS interstitial bid for AdMobProvider and then runs loadInterstitial either way. A
 * successful bid first stores its rendering bundle, which loadInterstitial and buildAdRequest
 * read.
 */
package ads;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

public final class InterstitialBidCallback implements DTBAdCallback {
    public final AdMobProvider provider;

    public InterstitialBidCallback(AdMobProvider _provider) { provider = _provider; }

    @Override
    public void onFailure(AdError adError) {
        provider.loadInterstitial();
    }

    @Override
    public void onSuccess(DTBAdResponse adResponse) {
        provider.bundles.interstitialBundle = adResponse.getRenderingBundle();
        provider.loadInterstitial();
    }
}
