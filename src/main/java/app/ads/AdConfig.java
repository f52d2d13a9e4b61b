package app.ads;

import android.app.Application;

import java.util.ArrayList;

/**
 * The app's ad and link settings: the remote config (stored in the adview table, in the column
 * order of AdDatabaseHelper.insertAdConfig), the loaded video links, and the Application for the
 * app-open ads.
 */
public class AdConfig {
    /**
     * Fields follow AdDatabaseHelper.COLUMNS in order, five per line; keep both lists in step.
     * Every value starts as "" rather than null, so reads before the config loads get an empty
     * string.
     */
    public static String admobBanner = "", admobInter = "", admobBanner1 = "", admobInter1 = "", admobIntervid = "";
    public static String admobNative = "", admobReward = "", fbBanner = "", fbInter = "", fbBanner1 = "";
    public static String fbInter1 = "", fbReward = "", fbNative = "", fbNativebanner = "", webLink = "";
    public static String startapp = "", isupdate = "", console = "", loadersec = "", admobInter2 = "";
    public static String admobInter3 = "", admobInter4 = "", admobBanner2 = "", admobBanner3 = "", admobBanner4 = "";
    public static String admobNative1 = "", admobNative2 = "", admobNative3 = "", admobNative4 = "", fbInter2 = "";
    public static String fbInter3 = "", fbInter4 = "", fbBanner2 = "", fbBanner3 = "", fbBanner4 = "";
    public static String fbNative1 = "", fbNative2 = "", fbNative3 = "", fbNative4 = "", admobCount = "";
    public static String fbCount = "", showAds = "", admobOpen = "", admobIntervid1 = "", admobReward1 = "";
    public static String fbIntervid1 = "", fbNativebanner1 = "", fbReward1 = "", link = "", link1 = "";

    /** The link list loaded from {@link #link}, and the URLs of its entries. */
    public static ArrayList<VideoLink> videoLinks = new ArrayList<>();
    public static ArrayList<String> linkUrls = new ArrayList<>();

    /**
     * AppOpenManager.fetchAd reads this, together with admobOpen, as soon as it is built, so set
     * both first.
     */
    public static Application appOpenContext;
}
