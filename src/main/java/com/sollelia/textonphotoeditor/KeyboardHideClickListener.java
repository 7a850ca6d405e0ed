/*
 * On click, hides the soft keyboard for the quote editor's window and then shows the font sheet,
 * reaching the activity through the pager adapter.
 */
package com.sollelia.textonphotoeditor;

import android.view.View;

class KeyboardHideClickListener implements View.OnClickListener {

    final MakeQuotesActivity.FontPagerAdapter adapter;

    KeyboardHideClickListener(MakeQuotesActivity.FontPagerAdapter pagerAdapter) {

        this.adapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.inputMethodManager.hideSoftInputFromWindow(adapter.activity.quoteEditText.getWindowToken(), 0);
        adapter.activity.showFontSheet();
    }
}
