package com.sollelia.textonphotoeditor;

import android.view.View;

class KeyboardHideClickListener implements View.OnClickListener {

    final MakeQuotesActivity.FontPagerAdapter task;

    KeyboardHideClickListener(MakeQuotesActivity.FontPagerAdapter pagerAdapter) {

        this.task = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden through the edit text's window token before the font sheet opens.
        task.activity.inputMethodManager.hideSoftInputFromWindow(task.activity.quoteEditText.getWindowToken(), 0);
        task.activity.showFontSheet();
    }
}
