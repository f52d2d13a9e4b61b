package com.ObleLia.LiVeVideoChat.Utiils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdConfig;
import app.ads.AppOpenCallback;

/**
 * App-open ads: fetches an Admob full-screen ad with AdConfig.admobOpen and shows it when an app
 * activity starts, unless one is already showing.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    public d.f.b.b.a.a0.a appOpenAd;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        d.f.b.b.a.f adRequest = new d.f.b.b.a.f(new d.f.b.b.a.f.a());
        d.f.b.b.a.a0.a.a(AdConfig.appOpenContext, AdConfig.admobOpen, adRequest, new d.f.b.b.a.a0.b_2() {
            @Override
            public void b(d.f.b.b.a.a0.a ad) {
                appOpenAd = ad;
            }

            @Override
            public void a(d.f.b.b.a.m loadAdError) {
                Log.d("AppOpenManager", "App open ad failed to load: " + loadAdError.b);
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.b(new AppOpenCallback(this));
            appOpenAd.d(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
