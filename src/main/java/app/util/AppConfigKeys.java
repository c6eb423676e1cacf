/*
 * Key strings for the ads, update, recommendation and other settings; the fields are static but
 * not final, so any code can reassign them.
 */
package app.util;

public class AppConfigKeys {
    public static String adsBanner = "ads_banner";
    public static String adsInterstitial = "ads_interstitial";
    public static String adsNative = "ads_native";
    public static String modeTube = "modetube";
    public static String updateKey = "update";
    public static String updateUrl = "update_url";
    public static String updateDescription = "update_description";
    public static String recommend = "recommend";
    public static String imgFake = "img_fake";
}
