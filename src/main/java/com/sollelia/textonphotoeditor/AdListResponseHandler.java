/*
 * Response callback for the asynchronous request that fetches the app list, built on
 * android-async-http's JsonHttpResponseHandler. A JSON object reply goes to onSuccess, which fills
 * the shared MyApplication.adList and the static AdIds from its data array; onRetry and both
 * onFailure variants only report failure. Every path reads application.adListener at call time, so
 * a listener set after the reply has arrived hears nothing.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Parses the app list reply into MyApplication.adList and AdIds. The result is reported through
 * application.adListener only when one is set.
 */
class AdListResponseHandler extends JsonHttpResponseHandler {

    /**
     * Owner of the successCode and adListener fields this handler writes and reads.
     */
    final MyApplication application;

    AdListResponseHandler(MyApplication myApplication) {

        this.application = myApplication;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        JSONObject jsonObj;
        Log.e("Response : ", jsonObject.toString());
        // Any JSONException from here on ends in the catch below. That includes a missing
        // "success" or "data" key, or a "success" that is not a number.
        try {
            // Re-parses the reply from its own text, so the rest of the method works on a separate
            // object.
            jsonObj = new JSONObject(String.valueOf(jsonObject));
            // Any success value other than 1 leaves the list untouched and notifies no listener.
            application.successCode = jsonObj.getInt("success");
            if (application.successCode == 1) {
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                // Every entry needs all nine keys. A missing key throws JSONException, which
                // reports failure, but entries added before it stay in adList.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject entry = jsonArray.getJSONObject(i);
                    String appName = entry.getString("app_name");
                    String appPckName = entry.getString("package_name");
                    String appIcon = entry.getString("app_icon");
                    String appPrivacyPolicy = entry.getString("privacypolicy");
                    String appType = entry.getString("moreapps");
                    String interstitialId = entry.getString("admob_inter");
                    String bannerId = entry.getString("admob_banner");
                    String nativeId = entry.getString("admob_native");
                    String appId = entry.getString("admob_appid");
                    MyApplication.AdItem adItem = new MyApplication.AdItem();
                    adItem.setTitle(appName);
                    // The description carries the package name, and the id carries the privacy
                    // policy value.
                    adItem.setDescription(appPckName);
                    adItem.setImageUrl(appIcon);
                    adItem.setId(appPrivacyPolicy);
                    adItem.setAdType(appType);
                    // the first entry carries the AdMob ids used by this app
                    if (i == 0) {
                        // Overwritten on each successful reply, since index 0 occurs once per
                        // reply; loaded stays true from then on.
                        AdIds.interstitialId = interstitialId;
                        AdIds.bannerId = bannerId;
                        AdIds.nativeId = nativeId;
                        AdIds.appId = appId;
                        AdIds.loaded = true;
                    }
                    // adList is only appended to here and never cleared, so each successful reply
                    // adds its entries again.
                    MyApplication.adList.add(adItem);
                }
                // Runs only once the whole array has parsed. Example: {"success":1,"data":[]}
                // leaves adList and AdIds unchanged and still reports onAdsLoaded.
                if (application.adListener != null) {
                    application.adListener.onAdsLoaded();
                }
            }
        } catch (JSONException e) {
            // Example: a reply with success 1 whose third entry lacks admob_native leaves
            // successCode at 1, two items in adList and the first entry's ids in AdIds, and then
            // reports onAdsFailed.
            e.printStackTrace();
            if (application.adListener != null) {
                application.adListener.onAdsFailed();
            }
        }
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
        // Each retry reports failure, so onAdsFailed can run more than once for a single request.
        if (application.adListener != null) {
            application.adListener.onAdsFailed();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The string-body failure variant logs the raw reply text, then reports failure.
        Log.e("Response : ", responseString);
        if (application.adListener != null) {
            application.adListener.onAdsFailed();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The JSON-body failure variant lets the base class handle the error first, then reports
        // failure.
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (application.adListener != null) {
            application.adListener.onAdsFailed();
        }
    }
}
