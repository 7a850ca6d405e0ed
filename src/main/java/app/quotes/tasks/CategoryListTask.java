/*
 * Fetches the category list in the background and splits it into image and text categories, then
 * hands both to a CategoryListCallback on the main thread. onPreExecute calls onStart,
 * doInBackground posts the request body and parses the reply, and onPostExecute delivers the
 * result, the status and the lists. The lists and status fields are filled by the background step
 * and read only after it ends.
 */
package app.quotes.tasks;

import android.os.AsyncTask;

import app.quotes.callbacks.CategoryListCallback;
import app.quotes.model.CategoryItem;

import com.sollelia.utils.ApiClient;
import com.sollelia.utils.AppConfig;

import okhttp3.RequestBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryListTask extends AsyncTask<String, String, String> {

    private ArrayList<CategoryItem> imageCategories, textCategories;
    /**
     * Both stay "0" when the reply contains no status entry.
     */
    private String success = "0", message = "0";
    private CategoryListCallback callback;
    private RequestBody requestBody;

    public CategoryListTask(CategoryListCallback callback, RequestBody requestBody) {
        this.callback = callback;
        this.requestBody = requestBody;
        imageCategories = new ArrayList<>();
        textCategories = new ArrayList<>();
    }

    @Override
    protected String doInBackground(String... strings) {

        String result = ApiClient.execute(AppConfig.serverUrl + "/php_web_services/api.php", requestBody);
        try {
            // If the reply is not a JSON object holding a "QUOTES_DIARY" array, this throws and
            // the catch makes the result "0".
            JSONArray array = new JSONObject(result).getJSONArray("QUOTES_DIARY");

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);

                // An entry with a "success" key is a status record, not a category. Every other
                // entry must have all five category keys, or getString throws.
                if (!jsonObject.has("success")) {
                    // A cat_type of "text" goes to textCategories, and any other value lands in
                    // imageCategories.
                    CategoryItem category = new CategoryItem(jsonObject.getString("cid"),
                            jsonObject.getString("category_name"), jsonObject.getString("category_image"),
                            jsonObject.getString("category_image_thumb"));
                    (jsonObject.getString("cat_type").equals("text") ? textCategories : imageCategories).add(category);
                } else {
                    success = jsonObject.getString("success");
                    message = jsonObject.getString("msg");
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the lists may be partly filled, because entries parsed before the exception
        // are kept.
        return "0";
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onResult(result, success, message, imageCategories, textCategories);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }
}
