package com.sollelia.textonphotoeditor;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Parses the splash config response and starts either a banner load or an interstitial load.
 */
class SplashServerResponseHandler extends JsonHttpResponseHandler {
    final Dream_Splash_Screen screen;

    SplashServerResponseHandler(Dream_Splash_Screen dream_Splash_Screen) {
        this.screen = dream_Splash_Screen;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
        // A failure is only logged. No config entries are added.
        Log.e("Response : ", res);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
        Log.e("Responsestart : ", res.toString());
        try {
            // Parsed again from its string form. Any missing key throws JSONException, which ends
            // the loop and keeps entries already added.
            JSONObject jObject = new JSONObject(String.valueOf(res));
            // successCode holds "success", and only 1 leads to reading "data".
            this.screen.successCode = jObject.getInt("success");
            if (this.screen.successCode == 1) {
                JSONArray categories = jObject.getJSONArray("data");
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject jObjList = categories.getJSONObject(i);
                    Log.i("ARRAY : ", "" + jObjList);
                    // Every key is read with getString, so each one must be present in every
                    // entry.
                    String admob_appid = jObjList.getString("admob_appid");
                    String splash_inter = jObjList.getString("splash_inter");
                    String start_inter = jObjList.getString("start_inter");
                    String tap_inter = jObjList.getString("taptostart_inter");
                    String video_inter = jObjList.getString("videolistclick_inter");
                    String textquotes_inter = jObjList.getString("textquotes_inter");
                    String home_inter = jObjList.getString("textquotes_homeinter");
                    String details_image_inter = jObjList.getString("quotes_detailsimage_inter");
                    String category_inter = jObjList.getString("imagequotes_inter");
                    String imagequotes_inter = jObjList.getString("fragmenthome_inter");
                    String categoryimage_inter = jObjList.getString("save_inter");
                    String splash_native = jObjList.getString("start_nativ");
                    String quotes_fragment_native = jObjList.getString("taptostart_nativ");
                    String quotes_category_native = jObjList.getString("main_nativ");
                    String imagequotes_fragment_native = jObjList.getString("video_nativ");
                    Log.e("234check", "onSuccess:" + admob_appid + "\n" + splash_inter + "\n" + start_inter + "\n" + tap_inter + "\n" + video_inter + "\n" + quotes_category_native);
                    // Setter names differ from the JSON keys. For example, author holds
                    // start_inter, which MakeQuotesAdClickListener checks.
                    QuoteItem quoteModel=new QuoteItem();
                    quoteModel.setImageUrl(admob_appid);
                    quoteModel.setTitle(splash_inter);
                    quoteModel.setAuthor(start_inter);
                    quoteModel.setAdUnitId(tap_inter);
                    quoteModel.setDescription(video_inter);
                    quoteModel.setCategory(textquotes_inter);
                    quoteModel.setShareText(home_inter);
                    quoteModel.setTag(details_image_inter);
                    quoteModel.setThumbnailUrl(category_inter);
                    quoteModel.setSource(imagequotes_inter);
                    quoteModel.setLink(categoryimage_inter);
                    quoteModel.setPageName(splash_native);
                    quoteModel.setQuoteText(quotes_fragment_native);
                    quoteModel.setNativeAdId(quotes_category_native);
                    quoteModel.setExtra(imagequotes_fragment_native);
                    // Appended to the static list, and earlier entries stay.
                    Dream_Splash_Screen.adConfigs.add(quoteModel);
                    // This always tests entry 0, not the entry just added. "ca-app-" in its title
                    // (splash_inter) selects the banner, otherwise the interstitial.
                    if (Dream_Splash_Screen.adConfigs.get(0).title.contains("ca-app-")) {
                        // The timer is cancelled and purged before either load, so no task pending
                        // on it runs during the load.
                        if (this.screen.timer != null) {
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
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
