package com.sollelia.fragments;

import android.view.View;

import com.sollelia.textonphotoeditor.MainActivity;
import com.textonphoto.quotes.photo.maker.R;

class LatestTabClickListener implements View.OnClickListener
{
    final HomeFragment fragment;

    LatestTabClickListener(HomeFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        CategoryFragment frag = new CategoryFragment();

        // The same R.string.latest text goes to both string-taking transaction calls and to the
        // activity's l().a(). Change them together.
        androidx.fragment.app.E transaction = fragment.fragmentManager.a();
        transaction.a(4097);
        transaction.c((androidx.fragment.app.i) fragment.fragmentManager.d().get(fragment.fragmentManager.b()));
        transaction.a(R.id.frame_layout, frag, fragment.a(R.string.latest));
        transaction.a(fragment.a(R.string.latest));
        // The MainActivity cast after commit throws ClassCastException if f() returns any other
        // type.
        transaction.a();

        ((MainActivity) fragment.f()).l().a(fragment.a(R.string.latest));
    }
}
