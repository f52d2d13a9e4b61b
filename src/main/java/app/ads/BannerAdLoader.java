/*
 * Fills a container view with a banner ad using a fixed fallback order. It tries the first
 * Facebook banner unit, then the second Facebook unit if the first fails, then an AdMob banner if
 * that fails too. If no Facebook unit is configured, it goes straight to AdMob. The container is
 * assumed to be a RelativeLayout.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class BannerAdLoader {

    public Context context;
    public View container;
    /**
     * Set only when the AdMob path runs, on either branch; it stays null if a Facebook banner
     * loads.
     */
    public com.google.android.gms.ads.AdView admobAdView;

    public BannerAdLoader(Context context, View container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Every branch casts container to RelativeLayout, so passing any other view type throws
     * ClassCastException here.
     */
    public void load() {
        // Try Facebook first
        if (!AdConfig.fbBanner.isEmpty()) {
            // This view is added to the container before its load result is known.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(
                    context,
                    AdConfig.fbBanner,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            ((RelativeLayout) container).addView(adView);

            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                // Runs when the first Facebook unit fails. A second Facebook view is added next to
                // the first one; the failed view is not removed on this path.
                @Override
                public void onError(com.facebook.ads.Ad fbAd, com.facebook.ads.AdError fbError) {
                    // Try Facebook second
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(
                            context,
                            AdConfig.fbBanner1,
                            com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                    ((RelativeLayout) container).addView(adView);

                    com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                        // Reached only after both Facebook units have failed. If admobBanner is
                        // empty, nothing else is tried and the container keeps the two Facebook
                        // views.
                        @Override
                        public void onError(com.facebook.ads.Ad fbAd, com.facebook.ads.AdError fbError) {
                            // Fall back to Admob
                            if (!AdConfig.admobBanner.isEmpty()) {
                                // This view replaces whatever admobAdView held before, and the
                                // AdMob size and unit are set before loading.
                                admobAdView = new com.google.android.gms.ads.AdView(context);
                                admobAdView.setAdSize(AdSize.BANNER);
                                admobAdView.setAdUnitId(AdConfig.admobBanner);

                                ((RelativeLayout) container).addView(admobAdView);

                                // A default AdRequest with no extra targeting, the same as in the
                                // direct AdMob branch below.
                                AdRequest.Builder builder = new AdRequest.Builder();
                                AdRequest adRequest = builder.build();
                                admobAdView.loadAd(adRequest);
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
            // This load starts the whole chain; each failure listener starts the next step, so the
            // later units are only requested after the earlier ones fail.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            // Fall back to Admob
            if (!AdConfig.admobBanner.isEmpty()) {
                ((RelativeLayout) container).removeAllViews();
                admobAdView = new com.google.android.gms.ads.AdView(context);
                admobAdView.setAdSize(AdSize.BANNER);
                admobAdView.setAdUnitId(AdConfig.admobBanner);

                ((RelativeLayout) container).addView(admobAdView);

                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                admobAdView.loadAd(adRequest);
            }
        }
    }
}
