/*
 * Receives the APS banner bid result for AdMobProvider and follows with the AdMob banner load
 * either way. Only a successful bid first stores its rendering bundle, which buildAdRequest then
 * attaches.
 */
package ads;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

public final class BannerBidCallback implements DTBAdCallback {
    public final AdMobProvider provider;

    public BannerBidCallback(AdMobProvider _provider) { provider = _provider; }

    @Override
    public void onFailure(AdError adError) {
        provider.bannerView.loadAd(provider.buildAdRequest(1));
    }

    @Override
    public void onSuccess(DTBAdResponse adResponse) {
        provider.bundles.bannerBundle = adResponse.getRenderingBundle();
        provider.bannerView.loadAd(provider.buildAdRequest(1));
    }
}
