/*
 * Handles the splash screen's ad-configuration HTTP reply, delivered as JSON by the async HTTP
 * client. When "success" is 1, each object in "data" becomes an AdConfig holding fifteen id
 * strings. Each AdConfig is added to the static Dream_Splash_Screen.adConfigs, which other screens
 * such as MakeQuotesAdClickListener read at index 0. After each add, the splash timer is cancelled
 * and, unless SplashTimerTask has set timedOut, an interstitial load starts.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Parses the splash config response and starts either the AdMob or the Facebook interstitial load.
 */
class SplashServerResponseHandler extends JsonHttpResponseHandler {
    final Dream_Splash_Screen screen;

    SplashServerResponseHandler(Dream_Splash_Screen dream_Splash_Screen) {
        this.screen = dream_Splash_Screen;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
        // A failed request is only logged: no AdConfig is added and the splash timer is not
        // cancelled here.
        Log.e("Response : ", res);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
        Log.e("Responsestart : ", res.toString());
        try {
            // The reply is parsed again from its string form, giving a separate JSONObject with
            // the same content.
            JSONObject jObject = new JSONObject(String.valueOf(res));
            // successCode holds "success", and only 1 leads to reading "data".
            this.screen.successCode = jObject.getInt("success");
            if (this.screen.successCode == 1) {
                JSONArray entries = jObject.getJSONArray("data");
                // A missing key makes getString throw JSONException, which ends the loop; entries
                // added before it stay in adConfigs and the rest are skipped.
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    Log.i("ARRAY : ", "" + entry);
                    String admob_appid = entry.getString("admob_appid");
                    String splash_inter = entry.getString("splash_inter");
                    String start_inter = entry.getString("start_inter");
                    String tap_inter = entry.getString("taptostart_inter");
                    String video_inter = entry.getString("videolistclick_inter");
                    String textquotes_inter = entry.getString("textquotes_inter");
                    String home_inter = entry.getString("textquotes_homeinter");
                    String details_image_inter = entry.getString("quotes_detailsimage_inter");
                    String imagequotes_inter = entry.getString("imagequotes_inter");
                    String fragmenthome_inter = entry.getString("fragmenthome_inter");
                    String save_inter = entry.getString("save_inter");
                    String start_native = entry.getString("start_nativ");
                    String taptostart_native = entry.getString("taptostart_nativ");
                    String main_native = entry.getString("main_nativ");
                    String video_native = entry.getString("video_nativ");
                    Log.e("234check", "onSuccess:" + admob_appid + "\n" + splash_inter + "\n" + start_inter + "\n" + tap_inter + "\n" + video_inter + "\n" + main_native);
                    AdConfig adConfig=new AdConfig();
                    adConfig.setAdmobAppId(admob_appid);
                    adConfig.setSplashInterstitialId(splash_inter);
                    adConfig.setStartInterstitialId(start_inter);
                    adConfig.setTapToStartInterstitialId(tap_inter);
                    adConfig.setVideoListClickInterstitialId(video_inter);
                    adConfig.setTextQuotesInterstitialId(textquotes_inter);
                    adConfig.setTextQuotesHomeInterstitialId(home_inter);
                    adConfig.setDetailsImageInterstitialId(details_image_inter);
                    adConfig.setImageQuotesInterstitialId(imagequotes_inter);
                    adConfig.setFragmentHomeInterstitialId(fragmenthome_inter);
                    adConfig.setSaveInterstitialId(save_inter);
                    adConfig.setStartNativeId(start_native);
                    adConfig.setTapToStartNativeId(taptostart_native);
                    adConfig.setMainNativeId(main_native);
                    adConfig.setVideoNativeId(video_native);
                    // The list is added to, never replaced, so a second successful reply in the
                    // same process adds more entries behind the first.
                    Dream_Splash_Screen.adConfigs.add(adConfig);
                    // This always tests entry 0, not the entry just added. "ca-app-" in its
                    // splash_inter id selects the AdMob interstitial, otherwise the Facebook one.
                    if (Dream_Splash_Screen.adConfigs.get(0).splashInterstitialId.contains("ca-app-")) {
                        if (this.screen.timer != null) {
                            // cancel() stops SplashTimerTask from running later and moving on to
                            // Dream_StartActivity while the ad loads; purge() removes the
                            // cancelled task from the timer's queue.
                            this.screen.timer.cancel();
                            this.screen.timer.purge();
                        }
                        // SplashTimerTask sets timedOut, so after the timeout no load starts. The
                        // check repeats for each entry.
                        if (!this.screen.timedOut) {
                            this.screen.loadAdmobInterstitial();
                        }
                    } else {
                        if (this.screen.timer != null) {
                            this.screen.timer.cancel();
                            this.screen.timer.purge();
                        }
                        if (!this.screen.timedOut) {
                            this.screen.loadInterstitialAd();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed. If no entry was added, the timer is still running
            // and no load has started.
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
