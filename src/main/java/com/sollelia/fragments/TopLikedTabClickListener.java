package com.sollelia.fragments;

import android.view.View;

import com.sollelia.textonphotoeditor.MainActivity;
import com.textonphoto.quotes.photo.maker.R;

class TopLikedTabClickListener implements View.OnClickListener
{
    final HomeFragment fragment;

    TopLikedTabClickListener(HomeFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        CategoryTabsFragment frag = new CategoryTabsFragment();

        androidx.fragment.app.E transaction = fragment.fragmentManager.a();
        transaction.a(4097);
        transaction.c((androidx.fragment.app.i) fragment.fragmentManager.d().get(fragment.fragmentManager.b()));
        // The same R.string.topliked text goes to both string-taking transaction calls and to the
        // activity's l().a(). Change them together.
        transaction.a(R.id.frame_layout, frag, fragment.a(R.string.topliked));
        transaction.a(fragment.a(R.string.topliked));
        // The MainActivity cast after commit throws ClassCastException if f() returns any other
        // type.
        transaction.a();

        ((MainActivity) fragment.f()).l().a(fragment.a(R.string.topliked));
    }
}
