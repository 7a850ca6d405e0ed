/*
 * Handles the JSON reply to ChooseImageActivity's image-list request. Each entry of the data array
 * yields an ImageItem built from its image_path, which is appended to the activity's images list.
 * A new ImagePickAdapter over that list is then set on the recycler view. Failures go only to the
 * library's default handling.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quotes.adapter.ImagePickAdapter;

class ImageListResponseHandler extends JsonHttpResponseHandler {
    final ChooseImageActivity activity;

    ImageListResponseHandler(ChooseImageActivity chooseImageActivity) {
        this.activity = chooseImageActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.e("Responsestart : ", response.toString());
        try {
            // A reply without a data array, or an entry without image_path, throws JSONException.
            // The exception is caught and printed, so items added before it stay in the list but
            // no adapter is set.
            JSONArray result = response.getJSONArray("data");
            if (response != null) {
                for (int i = 0; i < result.length(); i++) {
                    String imageUrl = result.getJSONObject(i).getString("image_path");
                    this.activity.item = new ImageItem(imageUrl);
                    this.activity.images.add(this.activity.item);
                }
                this.activity.adapter = new ImagePickAdapter(this.activity.getApplicationContext(), this.activity.images);
                this.activity.recyclerView.setAdapter(this.activity.adapter);
                this.activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
