/*
 * Checks that ExtendedViewPager.canScroll asks a PannableView child whether it can pan and returns
 * that answer, so a page that can pan takes the drag before the pager swipes.
 */
package com.sollelia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtendedViewPagerTest {

    static class Page extends View implements PannableView {
        boolean canPan;
        /**
         * The last direction the pager passed to canPanHorizontally.
         */
        int asked;

        Page(Context context) {
            super(context);
        }

        @Override
        public boolean canPanHorizontally(int direction) {
            asked = direction;
            return canPan;
        }
    }

    @Test
    public void aPannablePagePansBeforeThePagerSwipes() {
        Context context = RuntimeEnvironment.getApplication();
        ExtendedViewPager pager = new ExtendedViewPager(context);
        Page page = new Page(context);

        page.canPan = true;
        assertTrue(pager.canScroll(page, false, 12, 0, 0));
        // canScroll hands the page -dx, the same sign flip ViewPager uses with
        // canScrollHorizontally: dx 12 arrives as -12, and -12 arrives as 12.
        assertEquals(-12, page.asked);

        page.canPan = false;
        assertFalse(pager.canScroll(page, false, -12, 0, 0));
        assertEquals(12, page.asked);
    }
}
