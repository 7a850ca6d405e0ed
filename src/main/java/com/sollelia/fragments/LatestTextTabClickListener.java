package com.sollelia.fragments;

import android.os.Bundle;
import android.view.View;

import com.sollelia.textonphotoeditor.MainActivity;
import com.textonphoto.quotes.photo.maker.R;

class LatestTextTabClickListener implements View.OnClickListener
{
    final HomeFragment fragment;

    LatestTextTabClickListener(HomeFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        CategoryFragment frag = new CategoryFragment();

        Bundle bundle = new Bundle();
        // This is the only difference from LatestTabClickListener: the new fragment gets "from"
        // set to "text".
        bundle.putString("from", "text");
        // Attached through m() before the transaction is committed.
        frag.m(bundle);

        androidx.fragment.app.E transaction = fragment.fragmentManager.a();
        transaction.a(4097);
        transaction.c((androidx.fragment.app.i) fragment.fragmentManager.d().get(fragment.fragmentManager.b()));
        // The same R.string.latest text is used here, in the next call and in l().a().
        transaction.a(R.id.frame_layout, frag, fragment.a(R.string.latest));
        transaction.a(fragment.a(R.string.latest));
        transaction.a();

        ((MainActivity) fragment.f()).l().a(fragment.a(R.string.latest));
    }
}
