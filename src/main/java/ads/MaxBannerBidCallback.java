/*
 * Completes MaxProvider's APS banner bid by attaching the response or the error to the MAX banner
 * view as a local extra parameter and then loading it, so the banner loads whether or not the bid
 * succeeded.
 */
package ads;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

public final class MaxBannerBidCallback implements DTBAdCallback {
    public final MaxProvider provider;

    public MaxBannerBidCallback(MaxProvider _provider) { provider = _provider; }

    @Override
    public void onFailure(AdError adError) {
        provider.bannerView.setLocalExtraParameter("amazon_ad_error", adError);
        provider.bannerView.loadAd();
    }

    @Override
    public void onSuccess(DTBAdResponse adResponse) {
        provider.bannerView.setLocalExtraParameter("amazon_ad_response", adResponse);
        provider.bannerView.loadAd();
    }
}
