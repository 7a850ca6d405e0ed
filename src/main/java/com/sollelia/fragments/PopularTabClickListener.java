/*
 * Opens PopularTabsFragment in R.id.frame_layout over the home fragment's current fragment. It
 * records the step on the back stack under the popular string and sets the action bar title to
 * match.
 */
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
        // This button opens PopularTabsFragment, while the other buttons open other screens.
        PopularTabsFragment frag = new PopularTabsFragment();

        androidx.fragment.app.FragmentTransaction transaction = fragment.fragmentManager.beginTransaction();
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Relies on getFragments() holding more fragments than there are back stack entries;
        // otherwise get() throws IndexOutOfBoundsException. For example, 2 entries hides the third
        // fragment.
        transaction.hide(fragment.fragmentManager.getFragments().get(fragment.fragmentManager.getBackStackEntryCount()));
        transaction.add(R.id.frame_layout, frag, fragment.getString(R.string.popular));
        // Pressing back pops this entry, which removes the added fragment and shows the hidden one
        // again.
        transaction.addToBackStack(fragment.getString(R.string.popular));
        // The MainActivity cast after commit throws ClassCastException if getActivity() returns any other
        // type.
        transaction.commit();

        ((MainActivity) fragment.getActivity()).getSupportActionBar().setTitle(fragment.getString(R.string.popular));
    }
}
