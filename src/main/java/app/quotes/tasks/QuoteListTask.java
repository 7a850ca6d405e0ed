/*
 * Loads a list of quotes from the server's api.php endpoint in the background and hands them to a
 * QuoteListCallback. The constructor prepares an empty list. doInBackground fills that list and
 * records any status element. onPostExecute passes the result flag, success, message and list to
 * onEnd, after onPreExecute has already called onStart.
 */
package app.quotes.tasks;

import android.os.AsyncTask;

import app.quotes.callback.QuoteListCallback;
import app.quotes.model.Quote;

import com.sollelia.utils.ApiClient;
import com.sollelia.utils.AppConfig;

import okhttp3.RequestBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuoteListTask extends AsyncTask<String, String, String> {

    private ArrayList<Quote> quotes;
    /**
     * Both default to "0" and change only when the reply includes an element with a success key.
     */
    private String success = "0", message = "0";
    private QuoteListCallback callback;
    private RequestBody requestBody;

    public QuoteListTask(QuoteListCallback callback, RequestBody requestBody) {
        this.callback = callback;
        this.requestBody = requestBody;
        quotes = new ArrayList<>();
    }

    @Override
    protected String doInBackground(String... strings) {

        String result = ApiClient.execute(AppConfig.serverUrl + "/php_web_services/api.php", requestBody);
        try {
            JSONObject object = new JSONObject(result);
            // getJSONArray throws if the key is absent, which sends the task to the "0" result.
            JSONArray array = object.getJSONArray("QUOTES_DIARY");

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);

                if (!jsonObject.has("success")) {

                    String id = jsonObject.getString("id");
                    String catId = jsonObject.getString("cat_id");
                    // The category name, images and text are optional; a missing key gives an
                    // empty string instead of an exception.
                    String catName = jsonObject.has("category_name") ? jsonObject.getString("category_name") : "";
                    // Spaces in image paths become %20 so the paths can be used as URLs; "a b.jpg"
                    // becomes "a%20b.jpg".
                    String originalImage = jsonObject.has("quote_image_b") ? jsonObject.getString("quote_image_b").replace(" ", "%20") : "";
                    String thumbImage = jsonObject.has("quote_image_s") ? jsonObject.getString("quote_image_s").replace(" ", "%20") : "";
                    String text = jsonObject.has("quote") ? jsonObject.getString("quote") : "";
                    // already_like, the counts and the ids are required; if one is absent the loop
                    // stops, and onEnd still receives the quotes parsed before it.
                    Boolean liked = Boolean.parseBoolean(jsonObject.getString("already_like"));
                    String view = jsonObject.getString("total_views");
                    String likes = jsonObject.getString("quotes_likes");
                    String download = jsonObject.getString("total_download");

                    Quote quote = new Quote(id, catId, catName, originalImage, thumbImage, text, likes,
                            liked, view, download);
                    quotes.add(quote);
                } else {
                    success = jsonObject.getString("success");
                    message = jsonObject.getString("msg");
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onEnd(result, success, message, quotes);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }
}
