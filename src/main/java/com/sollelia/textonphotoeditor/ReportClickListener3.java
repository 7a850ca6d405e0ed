package com.sollelia.textonphotoeditor;

import android.view.View;

class ReportClickListener3 implements View.OnClickListener {

    final QuoteDetailsImage image;

    ReportClickListener3(QuoteDetailsImage activityIn) {

        this.image = activityIn;
    }

    @Override
    public void onClick(View v) {

        // Each tap makes the activity build and show a new report sheet.
        image.showReportSheet();


    }


}
