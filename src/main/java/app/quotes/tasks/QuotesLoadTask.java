/*
 * Loads the home screen's five quote sections in one request and delivers them together to a
 * HomeCallback. doInBackground reads the QUOTES_DIARY object and walks five named arrays in a
 * fixed order, adding each entry to its own list. onPostExecute then passes the result flag and
 * all five lists to onEnd on the UI thread, after onPreExecute has called onStart. Because the
 * constructor creates the lists, onEnd always receives non-null lists, which are empty when
 * nothing was parsed.
 */
package app.quotes.tasks;

import android.os.AsyncTask;

import app.quotes.callback.HomeCallback;
import app.quotes.model.Quote;

import com.sollelia.utils.ApiClient;
import com.sollelia.utils.AppConfig;

import okhttp3.RequestBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuotesLoadTask extends AsyncTask<String, String, String> {

    /**
     * These lists are filled on the worker thread and read in onPostExecute, which AsyncTask runs
     * after doInBackground returns.
     */
    private ArrayList<Quote> featuredImages, popularImages, latestImages;
    private ArrayList<Quote> topLikedImages, latestTexts;
    private HomeCallback callback;
    private RequestBody requestBody;

    public QuotesLoadTask(HomeCallback callback, RequestBody requestBody) {
        this.callback = callback;
        this.requestBody = requestBody;
        featuredImages = new ArrayList<>();
        popularImages = new ArrayList<>();
        latestImages = new ArrayList<>();
        topLikedImages = new ArrayList<>();
        latestTexts = new ArrayList<>();
    }

    @Override
    protected String doInBackground(String... strings) {

        String result = ApiClient.execute(AppConfig.serverUrl + "/php_web_services/api.php", requestBody);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Unlike the list replies, QUOTES_DIARY here is an object holding named arrays rather
            // than an array.
            JSONObject homeLists = jsonObject.getJSONObject("QUOTES_DIARY");


            // Image sections require every key they read; a missing one throws and skips all later
            // sections, so onEnd gets the earlier lists filled and the later ones empty or
            // partial.
            JSONArray featuredQuotes = homeLists.getJSONArray("featured_image_quotes");
            for (int i = 0; i < featuredQuotes.length(); i++) {

                JSONObject jsonObj = featuredQuotes.getJSONObject(i);

                String id = jsonObj.getString("id");
                String catId = jsonObj.getString("cat_id");
                // Spaces are encoded as %20 for use in URLs; "my quote.png" becomes
                // "my%20quote.png".
                String originalImage = jsonObj.getString("quote_image_b").replace(" ", "%20");
                String thumbImage = jsonObj.getString("quote_image_s").replace(" ", "%20");
                // Image quotes carry no text and no category name, so both are passed as empty
                // strings.
                String text = "";
                Boolean liked = Boolean.parseBoolean(jsonObj.getString("already_like"));
                String view = jsonObj.getString("total_views");
                String likes = jsonObj.getString("quotes_likes");
                String download = jsonObj.getString("total_download");

                Quote quote = new Quote(id, catId, "", originalImage, thumbImage, text, likes,
                        liked, view, download);
                featuredImages.add(quote);
            }

            // Latest image quotes are parsed exactly like the featured section but stored in
            // latestImages.
            JSONArray latestQuotes = homeLists.getJSONArray("latest_image_quotes");
            for (int i = 0; i < latestQuotes.length(); i++) {

                JSONObject jsonObj = latestQuotes.getJSONObject(i);

                String id = jsonObj.getString("id");
                String catId = jsonObj.getString("cat_id");
                String originalImage = jsonObj.getString("quote_image_b").replace(" ", "%20");
                String thumbImage = jsonObj.getString("quote_image_s").replace(" ", "%20");
                String text = "";
                Boolean liked = Boolean.parseBoolean(jsonObj.getString("already_like"));
                String view = jsonObj.getString("total_views");
                String likes = jsonObj.getString("quotes_likes");
                String download = jsonObj.getString("total_download");

                Quote quote = new Quote(id, catId, "", originalImage, thumbImage, text, likes,
                        liked, view, download);
                latestImages.add(quote);
            }

            // These are the popular image quotes. onEnd receives latestImages before
            // popularImages, which is the reverse of the order they are parsed in.
            JSONArray popularQuotes = homeLists.getJSONArray("popular_image_quotes");
            for (int i = 0; i < popularQuotes.length(); i++) {

                JSONObject jsonObj = popularQuotes.getJSONObject(i);

                String id = jsonObj.getString("id");
                String catId = jsonObj.getString("cat_id");
                String originalImage = jsonObj.getString("quote_image_b").replace(" ", "%20");
                String thumbImage = jsonObj.getString("quote_image_s").replace(" ", "%20");
                String text = "";
                Boolean liked = Boolean.parseBoolean(jsonObj.getString("already_like"));
                String view = jsonObj.getString("total_views");
                String likes = jsonObj.getString("quotes_likes");
                String download = jsonObj.getString("total_download");

                Quote quote = new Quote(id, catId, "", originalImage, thumbImage, text, likes,
                        liked, view, download);
                popularImages.add(quote);
            }

            // Top-liked image quotes follow the same rules per entry as the other image sections.
            JSONArray topLikedQuotes = homeLists.getJSONArray("top_liked_image_quotes");
            for (int i = 0; i < topLikedQuotes.length(); i++) {

                JSONObject jsonObj = topLikedQuotes.getJSONObject(i);

                String id = jsonObj.getString("id");
                String catId = jsonObj.getString("cat_id");
                String originalImage = jsonObj.getString("quote_image_b").replace(" ", "%20");
                String thumbImage = jsonObj.getString("quote_image_s").replace(" ", "%20");
                String text = "";
                Boolean liked = Boolean.parseBoolean(jsonObj.getString("already_like"));
                String view = jsonObj.getString("total_views");
                String likes = jsonObj.getString("quotes_likes");
                String download = jsonObj.getString("total_download");

                Quote quote = new Quote(id, catId, "", originalImage, thumbImage, text, likes,
                        liked, view, download);
                topLikedImages.add(quote);
            }

            // Text quotes are parsed last, with empty image fields and a required quote key. A
            // text entry without that key aborts only this final section.
            JSONArray latestTextQuotes = homeLists.getJSONArray("latest_text_quotes");
            for (int i = 0; i < latestTextQuotes.length(); i++) {

                JSONObject jsonObj = latestTextQuotes.getJSONObject(i);

                String id = jsonObj.getString("id");
                String catId = jsonObj.getString("cat_id");
                String originalImage = "";
                String thumbImage = "";
                String text = jsonObj.getString("quote");
                // Only "true", in any letter case, counts as liked; values such as "1" or "yes"
                // read as false.
                Boolean liked = Boolean.parseBoolean(jsonObj.getString("already_like"));
                String view = jsonObj.getString("total_views");
                String likes = jsonObj.getString("quotes_likes");
                String download = jsonObj.getString("total_download");

                Quote quote = new Quote(id, catId, "", originalImage, thumbImage, text, likes,
                        liked, view, download);
                latestTexts.add(quote);
            }
            // The flag "1" means all five arrays parsed. Any exception gives "0", but the lists
            // keep whatever was added before it.
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    @Override
    protected void onPostExecute(String result) {
        // All five arguments are ArrayList<Quote>, so the compiler cannot catch a swap in this
        // order.
        callback.onEnd(result, featuredImages, latestImages, popularImages, topLikedImages, latestTexts);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }

}
