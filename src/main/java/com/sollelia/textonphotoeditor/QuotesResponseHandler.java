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
class QuotesResponseHandler extends JsonHttpResponseHandler {

    final MyApplication application;

    QuotesResponseHandler(MyApplication myApplication) {

        this.application = myApplication;
    }

    @Override
    public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
        JSONObject jsonObj;
        Log.e("Response : ", jsonObject.toString());
        try {
            jsonObj = new JSONObject(String.valueOf(jsonObject));
            // Any success value other than 1 leaves the list untouched and notifies no listener.
            application.successCode = jsonObj.getInt("success");
            if (application.successCode == 1) {
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                // Every entry needs all nine keys. A missing key throws JSONException, which
                // reports failure, but entries added before it stay in adList.
                for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                    JSONObject jsonObject3 = jsonArray.getJSONObject(i2);
                    String appName = jsonObject3.getString("app_name");
                    String appPckName = jsonObject3.getString("package_name");
                    String appIcon = jsonObject3.getString("app_icon");
                    String appPrivacyPolicy = jsonObject3.getString("privacypolicy");
                    String appType = jsonObject3.getString("moreapps");
                    String interstitialId = jsonObject3.getString("admob_inter");
                    String mBanner = jsonObject3.getString("admob_banner");
                    String nativeId = jsonObject3.getString("admob_native");
                    String appId = jsonObject3.getString("admob_appid");
                    MyApplication.AdItem custom = new MyApplication.AdItem();
                    custom.setTitle(appName);
                    // The description carries the package name, and the id carries the privacy
                    // policy value.
                    custom.setDescription(appPckName);
                    custom.setImageUrl(appIcon);
                    custom.setId(appPrivacyPolicy);
                    custom.setAdType(appType);
                    // the first entry carries the AdMob ids used by this app
                    if (i2 == 0) {
                        AdIds.interstitialId = interstitialId;
                        AdIds.bannerId = mBanner;
                        AdIds.nativeId = nativeId;
                        AdIds.appId = appId;
                        AdIds.loaded = true;
                    }
                    // adList is only appended to here and never cleared, so each successful reply
                    // adds its entries again.
                    MyApplication.adList.add(custom);
                }
                if (application.adListener != null) {
                    application.adListener.onAdsLoaded();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (application.adListener != null) {
                application.adListener.onAdsFailed();
            }
        }
    }

    @Override
    public void onRetry(int i) {
        super.onRetry(i);
        // Each retry reports failure, so onAdsFailed can run more than once for a single request.
        if (application.adListener != null) {
            application.adListener.onAdsFailed();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String str, Throwable th) {
        Log.e("Response : ", str);
        if (application.adListener != null) {
            application.adListener.onAdsFailed();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, Throwable th, JSONObject jsonObject) {
        super.onFailure(i, headers, th, jsonObject);
        if (application.adListener != null) {
            application.adListener.onAdsFailed();
        }
    }
}
