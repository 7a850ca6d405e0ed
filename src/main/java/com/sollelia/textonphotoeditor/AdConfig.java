/*
 * Holds one set of ad unit ids, one field per placement, for the code that shows ads.
 * Dream_StartActivity reads the first config's tapToStartInterstitialId and startNativeId and
 * picks the ad network from each id: AdMob when the id contains "ca-app-", Facebook otherwise.
 * Nothing here fills in a default, so an id that was never set stays null, and those callers then
 * call contains on null.
 */
package com.sollelia.textonphotoeditor;

/**
 * Plain data holder for one ad config entry. Every field is public and starts null, and setters
 * only assign without checks. Getters exist only for startNativeId, splashInterstitialId,
 * tapToStartNativeId and mainNativeId, so the other fields are read directly.
 */
public class AdConfig {

    public String admobAppId;

    public String tapToStartNativeId;

    public String imageQuotesInterstitialId;
    public String fragmentHomeInterstitialId;
    public String videoListClickInterstitialId;

    /**
     * Returns startNativeId, which is declared further down; in Java, field order does not affect
     * this.
     */
    public String getStartNativeId() {
        return startNativeId;
    }

    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public String getSplashInterstitialId() {
        return splashInterstitialId;
    }

    public void setFragmentHomeInterstitialId(String fragmentHomeInterstitialId) {
        this.fragmentHomeInterstitialId = fragmentHomeInterstitialId;
    }

    public String getTapToStartNativeId() {
        return tapToStartNativeId;
    }

    /**
     * Stores the value as given; an id without "ca-app-" is later handed to Facebook's
     * NativeBannerAd rather than to AdMob.
     */
    public void setStartNativeId(String startNativeId) {
        this.startNativeId = startNativeId;
    }

    /**
     * Read through getStartNativeId by Dream_StartActivity.loadAds, which passes it to AdMob's
     * AdLoader or to a Facebook NativeBannerAd.
     */
    public String startNativeId;

    public String getMainNativeId() {
        return mainNativeId;
    }

    public void setImageQuotesInterstitialId(String imageQuotesInterstitialId) {
        this.imageQuotesInterstitialId = imageQuotesInterstitialId;
    }

    public void setVideoListClickInterstitialId(String videoListClickInterstitialId) {
        this.videoListClickInterstitialId = videoListClickInterstitialId;
    }

    public void setDetailsImageInterstitialId(String detailsImageInterstitialId) {
        this.detailsImageInterstitialId = detailsImageInterstitialId;
    }

    public String detailsImageInterstitialId;
    public String saveInterstitialId;
    public String splashInterstitialId;
    public String startInterstitialId;
    /**
     * Read as a field by Dream_StartActivity.loadInterstitialAd, where the same "ca-app-" test
     * picks an AdMob or a Facebook interstitial.
     */
    public String tapToStartInterstitialId;
    public String textQuotesHomeInterstitialId;
    public String textQuotesInterstitialId;
    public String mainNativeId;
    public String videoNativeId;

    public void setSaveInterstitialId(String saveInterstitialId) {
        this.saveInterstitialId = saveInterstitialId;
    }

    public void setSplashInterstitialId(String splashInterstitialId) {
        this.splashInterstitialId = splashInterstitialId;
    }

    public void setStartInterstitialId(String startInterstitialId) {
        this.startInterstitialId = startInterstitialId;
    }

    public void setTapToStartInterstitialId(String tapToStartInterstitialId) {
        this.tapToStartInterstitialId = tapToStartInterstitialId;
    }

    public void setTapToStartNativeId(String tapToStartNativeId) {
        this.tapToStartNativeId = tapToStartNativeId;
    }

    public void setTextQuotesHomeInterstitialId(String textQuotesHomeInterstitialId) {
        this.textQuotesHomeInterstitialId = textQuotesHomeInterstitialId;
    }

    public void setTextQuotesInterstitialId(String textQuotesInterstitialId) {
        this.textQuotesInterstitialId = textQuotesInterstitialId;
    }

    public void setMainNativeId(String mainNativeId) {
        this.mainNativeId = mainNativeId;
    }

    public void setVideoNativeId(String videoNativeId) {
        this.videoNativeId = videoNativeId;
    }

}
