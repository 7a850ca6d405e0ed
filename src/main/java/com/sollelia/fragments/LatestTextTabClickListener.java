/*
 * Opens LatestTabsFragment with "from" set to "text" over the home fragment's current fragment.
 * The step goes on the back stack and the action bar title is set to the latest string.
 */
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
        LatestTabsFragment frag = new LatestTabsFragment();

        Bundle bundle = new Bundle();
        // LatestTabClickListener opens the same fragment with no arguments, so this "from" value
        // is the only difference between the two handlers.
        bundle.putString("from", "text");
        // Attached through setArguments() before the transaction is committed.
        frag.setArguments(bundle);

        androidx.fragment.app.FragmentTransaction transaction = fragment.fragmentManager.beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Hides the fragment at index getBackStackEntryCount(). With no back stack entries that is
        // index 0; after one added screen it is index 1.
        transaction.hide(fragment.fragmentManager.getFragments().get(fragment.fragmentManager.getBackStackEntryCount()));
        // The same R.string.latest text is used here, in the next call and in getSupportActionBar().setTitle().
        transaction.add(R.id.frame_layout, frag, fragment.getString(R.string.latest));
        transaction.addToBackStack(fragment.getString(R.string.latest));
        transaction.commit();

        ((MainActivity) fragment.getActivity()).getSupportActionBar().setTitle(fragment.getString(R.string.latest));
    }
}
