/*
 * Sends a request whose reply carries only status records and reports the last record's success
 * code and message to a StatusCallback, with onStart called first and onEnd last.
 * LikeResultHandler is one such callback.
 */
package app.quotes.tasks;

import android.os.AsyncTask;

import app.quotes.callback.StatusCallback;

import com.sollelia.utils.ApiClient;
import com.sollelia.utils.AppConfig;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatusTask extends AsyncTask<String, String, String> {

    /**
     * When the array is empty, these defaults reach onEnd unchanged.
     */
    private String success = "0";
    private String message = "";
    private StatusCallback callback;
    private RequestBody requestBody;

    public StatusTask(StatusCallback callback, RequestBody requestBody) {
        this.callback = callback;
        this.requestBody = requestBody;
    }

    @Override
    protected String doInBackground(String... strings) {

        try {
            String result = ApiClient.execute(AppConfig.serverUrl + "/php_web_services/api.php", requestBody);
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jArray = jsonObject.getJSONArray("QUOTES_DIARY");

            // Each element overwrites the one before it, so only the last success and msg pair is
            // kept.
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jsonObj = jArray.getJSONObject(i);
                success = jsonObj.getString("success");
                message = jsonObj.getString("msg");

            }
            // The result is "1" once parsing ends. Network and JSON errors give "0", since the
            // request itself runs inside the try.
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onEnd(result, success, message);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }
}
