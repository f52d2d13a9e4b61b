package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Loads a banner into the container, which must be a RelativeLayout. The order is the Facebook
 * primary ID, then the Facebook secondary ID, then Admob.
 */
public class BannerAdLoader {

    public Context context;
    public View container;
    public d.f.b.b.a.i admobAdView;

    public BannerAdLoader(Context context, View container) {
        this.context = context;
        this.container = container;
    }

    public void load() {
        // Try Facebook first
        if (!AdConfig.fbBanner.isEmpty()) {
            // The banner is added before it loads, so a failed banner stays in the container.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(
                    context,
                    AdConfig.fbBanner,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            ((RelativeLayout) container).addView(adView);

            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                @Override
                public void onError(com.facebook.ads.Ad fbAd, com.facebook.ads.AdError fbError) {
                    // Try Facebook second
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(
                            context,
                            AdConfig.fbBanner1,
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                    ((RelativeLayout) container).addView(adView);

                    com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                        @Override
                        public void onError(com.facebook.ads.Ad fbAd, com.facebook.ads.AdError fbError) {
                            // Fall back to Admob
                            if (!AdConfig.admobBanner.isEmpty()) {
                                // The Admob fallback is reached only after both Facebook banners
                                // fail, and only if an Admob ID is set.
                                admobAdView = new d.f.b.b.a.i(context);
                                admobAdView.setAdSize(d.f.b.b.a.g.h);
                                admobAdView.setAdUnitId(AdConfig.admobBanner);

                                ((RelativeLayout) container).addView(admobAdView);

                                d.f.b.b.a.f.a builder = new d.f.b.b.a.f.a();
                                d.f.b.b.a.f adRequest = new d.f.b.b.a.f(builder);
                                admobAdView.a(adRequest);
                            }
                        }

                        @Override
                        public void onAdLoaded(com.facebook.ads.Ad fbAd) {

                        }

                        @Override
                        public void onAdClicked(com.facebook.ads.Ad fbAd) {

                        }

                        @Override
                        public void onLoggingImpression(com.facebook.ads.Ad fbAd) {

                        }
                    };
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad fbAd) {


                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad fbAd) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad fbAd) {

                }
            };
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            // Fall back to Admob
            if (!AdConfig.admobBanner.isEmpty()) {
                ((RelativeLayout) container).removeAllViews();
                admobAdView = new d.f.b.b.a.i(context);
                admobAdView.setAdSize(d.f.b.b.a.g.h);
                admobAdView.setAdUnitId(AdConfig.admobBanner);

                ((RelativeLayout) container).addView(admobAdView);

                d.f.b.b.a.f.a builder = new d.f.b.b.a.f.a();
                d.f.b.b.a.f adRequest = new d.f.b.b.a.f(builder);
                admobAdView.a(adRequest);
            }
        }
    }
}
