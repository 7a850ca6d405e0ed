package com.sollelia.fragments;

import android.view.View;

import com.sollelia.textonphotoeditor.MainActivity;
import com.textonphoto.quotes.photo.maker.R;

class PopularTabClickListener implements View.OnClickListener
{
    final HomeFragment fragment;

    PopularTabClickListener(HomeFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        // This tab opens FragmentMyColl2, while the other tabs open category fragments.
        FragmentMyColl2 frag = new FragmentMyColl2();

        androidx.fragment.app.E transaction = fragment.fragmentManager.a();
        transaction.a(4097);
        transaction.c((androidx.fragment.app.i) fragment.fragmentManager.d().get(fragment.fragmentManager.b()));
        transaction.a(R.id.frame_layout, frag, fragment.a(R.string.topliked));
        transaction.a(fragment.a(R.string.topliked));
        // The MainActivity cast after commit throws ClassCastException if f() returns any other
        // type.
        transaction.a();

        ((MainActivity) fragment.f()).l().a(fragment.a(R.string.popular));
    }
}
