/*
 * Fetches app settings from the server's api.php endpoint on a background thread, copies ad
 * settings into static AppConfig fields, builds AppConfig.aboutInfo and reports back through
 * AppInfoCallback. onPreExecute calls onStart before the request runs. doInBackground posts the
 * request body and parses the reply. onPostExecute then passes the outcome flag, status code and
 * message to onEnd on the UI thread. The successCode and message fields carry values from the
 * worker thread into onPostExecute.
 */
package app.quotes.tasks;

import android.os.AsyncTask;

import app.quotes.callback.AppInfoCallback;
import app.quotes.model.AppInfo;

import com.sollelia.utils.ApiClient;
import com.sollelia.utils.AppConfig;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppInfoTask extends AsyncTask<String, String, String> {

    /**
     * These stay at their defaults, "0" for the code and empty for the message, unless the reply
     * contains an element with a success key.
     */
    private String message = "";
    private String successCode = "0";
    private AppInfoCallback callback;
    private RequestBody requestBody;

    public AppInfoTask(AppInfoCallback callback, RequestBody requestBody) {
        this.callback = callback;
        this.requestBody = requestBody;
    }

    @Override
    protected String doInBackground(String... strings) {

        String result = ApiClient.execute(AppConfig.serverUrl + "/php_web_services/api.php", requestBody);
        try {
            JSONObject object = new JSONObject(result);

            // A reply without the QUOTES_DIARY key still returns "1" and leaves AppConfig
            // untouched.
            if (object.has("QUOTES_DIARY")) {
                JSONArray array = object.getJSONArray("QUOTES_DIARY");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);

                    // An element that has a success key is a status record; every other element
                    // holds app info.
                    if (!jsonObject.has("success")) {
                        String app_name = jsonObject.getString("app_name");
                        String app_logo = jsonObject.getString("app_logo");
                        String app_description = jsonObject.getString("app_description");
                        String app_version = jsonObject.getString("app_version");
                        String app_author = jsonObject.getString("app_author");
                        String app_contact = jsonObject.getString("app_contact");
                        String app_email = jsonObject.getString("app_email");
                        String app_website = jsonObject.getString("app_website");
                        String app_privacy_policy = jsonObject.getString("app_privacy_policy");
                        String app_developed_by = jsonObject.getString("app_developed_by");

                        // Ads
                        AppConfig.bannerAdId = jsonObject.getString("banner_ad_id");
                        AppConfig.interstitialAdId = jsonObject.getString("interstital_ad_id");
                        // Boolean.parseBoolean gives true only for "true", in any letter case; any
                        // other text turns the setting off.
                        AppConfig.bannerAd = Boolean.parseBoolean(jsonObject.getString("banner_ad"));
                        AppConfig.adEnabled = Boolean.parseBoolean(jsonObject.getString("interstital_ad"));
                        AppConfig.publisherId = jsonObject.getString("publisher_id");
                        // A non-numeric value throws here, so the task returns "0", although the
                        // AppConfig fields assigned above stay set.
                        AppConfig.adFrequency = Integer.parseInt(jsonObject.getString("interstital_ad_click"));
                        AppConfig.packageName = jsonObject.getString("package_name");

                        AppConfig.aboutInfo = new AppInfo(app_name, app_logo, app_description, app_version, app_author, app_contact,
                                app_email, app_website, app_privacy_policy, app_developed_by);
                    } else {
                        successCode = jsonObject.getString("success");
                        message = jsonObject.getString("msg");
                    }
                }
            }
            // A result of "1" only means parsing finished; whether the server reported success
            // comes from successCode. A parse error or missing key goes to the catch and yields
            // "0".
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onEnd(result, successCode, message);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }
}
