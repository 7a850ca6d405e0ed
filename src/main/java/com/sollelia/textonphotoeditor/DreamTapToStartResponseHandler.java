package com.sollelia.textonphotoeditor;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class DreamTapToStartResponseHandler extends b.c.a.a.s {

    final Dream_TapToStartActivity activity;

    DreamTapToStartResponseHandler(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int statusCode, c.a.a.a.e_2[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());

        JSONObject obj;
        try {
            obj = new JSONObject(String.valueOf(response));
            this.activity.counter = obj.getInt("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(int statusCode, c.a.a.a.e_2[] headers, String responseString, Throwable throwable) {
    }
}
