/*
 * Reads the server's JSON reply for the tap-to-start screen and stores its integer "success" field
 * in the activity's successCode.
 */
package com.sollelia.textonphotoeditor;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

class DreamTapToStartResponseHandler extends JsonHttpResponseHandler {

    final Dream_TapToStartActivity activity;

    DreamTapToStartResponseHandler(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());

        JSONObject reply;
        try {
            // The response is converted to a string and parsed again into a new object before
            // "success" is read.
            reply = new JSONObject(String.valueOf(response));
            this.activity.successCode = reply.getInt("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
