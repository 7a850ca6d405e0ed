package com.sollelia.textonphotoeditor;

import android.util.Log;

class PoliciesDialogListener implements e.a.a.a.d_2.b_2 {

    final Dream_TapToStartActivity activity;

    PoliciesDialogListener(Dream_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean accepted) {

    }

    @Override
    public void onCancel() {
        Log.e("Music_MainActivity", "Policies not accepted");
        activity.finish();
    }
}
