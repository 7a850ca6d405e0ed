/*
 * Scroll listener that pages a RecyclerView. On each scroll it compares the layout manager's item
 * count and last visible position, then calls the subclass's onLoadMore with the next page number.
 * The loading flag is the only guard: it is set after each request and cleared only when the item
 * count rises above the count last seen, so an empty reply keeps it blocked.
 */
package com.sollelia.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the end of a list (a grid too) comes near: once per end, and again
 * only after the list has grown.
 */
public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {

    /** How many rows may still lie below the last visible one when the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int previousTotal = 0;
    /**
     * Starts as true, so nothing is requested until the first page has put items into the list.
     */
    private boolean loading = true;

    public EndlessRecyclerScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: with 20 items and last visible index 15, 15 + 5 >= 20, so page 2 is asked for
        // with totalItemsCount 20.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
