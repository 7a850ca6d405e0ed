/*
 * Receives both kinds of category from one request in a single onResult call. result is "1" when
 * CategoryListTask parsed the reply and "0" otherwise.
 */
package app.quotes.callbacks;

import app.quotes.model.CategoryItem;

import java.util.ArrayList;

/**
 * Told by CategoryListTask when the category request starts and ends, with the image and text
 * categories.
 */
public interface CategoryListCallback {
    void onStart();

    void onResult(String result, String success, String message, ArrayList<CategoryItem> imageCategories,
                  ArrayList<CategoryItem> textCategories);
}
