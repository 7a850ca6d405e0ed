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
        TopLikesTabsFragment frag = new TopLikesTabsFragment();

        androidx.fragment.app.FragmentTransaction transaction = fragment.fragmentManager.beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.hide(fragment.fragmentManager.getFragments().get(fragment.fragmentManager.getBackStackEntryCount()));
        // The same R.string.topliked text goes to both string-taking transaction calls and to the
        // activity's getSupportActionBar().setTitle(). Change them together.
        transaction.add(R.id.frame_layout, frag, fragment.getString(R.string.topliked));
        transaction.addToBackStack(fragment.getString(R.string.topliked));
        // The MainActivity cast after commit throws ClassCastException if getActivity() returns any other
        // type.
        transaction.commit();

        ((MainActivity) fragment.getActivity()).getSupportActionBar().setTitle(fragment.getString(R.string.topliked));
    }
}
