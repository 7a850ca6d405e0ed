/*
 * Binds category rows in a RecyclerView, each with a Picasso thumbnail, a title and a background
 * tinted from the category image. A bind starts a BitmapLoadTask, which downloads the image off
 * the main thread and hands the bitmap to Palette. BitmapPaletteCallback applies the colour only
 * while that task is still the row's tag. CategoryFilter narrows the shown rows by name by
 * swapping the categories list and refreshing, and it always searches allCategories.
 */
package app.quotes.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.utils.QuotesHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.textonphoto.quotes.photo.maker.R;

import app.quotes.model.CategoryItem;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public Context context;
    private ArrayList<CategoryItem> categories;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private CategoryFilter categoryFilter;
    /**
     * Unfiltered list that every search runs against; it starts as the same list object as
     * categories.
     */
    private ArrayList<CategoryItem> allCategories;
    /**
     * Helper shared with BitmapLoadTask and BitmapPaletteCallback for image size adjustment, the
     * download and the gradient drawable.
     */
    QuotesHelper utils;
    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories) {
        this.categories = categories;
        this.context = context;
        this.allCategories = categories;
        this.utils = new QuotesHelper(context);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder( CategoryViewHolder categoryViewHolder, int position) {
        // Any exception while binding is printed, and the row may be left partly bound.
        try {
            // Picasso crops the thumbnail to fill the image view and shows the placeholder until
            // it arrives.
            RequestCreator request = Picasso.with(this.context).load(this.categories.get(position).getThumbnail());
            request.centerCrop();
            request.fit();
            request.placeholder(R.drawable.placeholder);
            request.into(categoryViewHolder.imageView);
            categoryViewHolder.titleView.setText(this.categories.get(position).getName());
            // Each bind starts a new background task. The view is tagged with the latest one, so
            // a task left from an earlier bind of this row colours nothing.
            BitmapLoadTask bitmapLoadTask = new BitmapLoadTask(categoryViewHolder.viewContainer);
            categoryViewHolder.viewContainer.setTag(bitmapLoadTask);
            // the loaded bitmap colours the background of the category view
            bitmapLoadTask.execute(this.utils.adjustImageSize(this.categories.get(position).getImage(), this.context.getString(R.string.categories)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CategoryViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_category, viewGroup, false));
    }


    public Filter getFilter() {
        if (this.categoryFilter == null) {
            this.categoryFilter = new CategoryFilter();
        }
        return this.categoryFilter;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RoundedImageView imageView;
        View viewContainer;

        CategoryViewHolder( View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.textView);
            this.imageView = (RoundedImageView) view.findViewById(R.id.imageView_cat);
            this.viewContainer = view.findViewById(R.id.view_cat);
        }
    }

    /**
     * Indexes the shown list, which may be filtered, so the position must come from this adapter's
     * current rows.
     */
    public String getCategoryIdAt(int i) {
        return this.categories.get(i).getId();
    }

    /**
     * Downloads one bitmap in doInBackground, then starts palette generation for its row view in
     * onPostExecute on the main thread. The String result is unused and is always null.
     */
    public class BitmapLoadTask extends AsyncTask<String, String, String> {
        final CategoryAdapter adapter;
        Bitmap bitmap;
        View view;

        BitmapLoadTask(View view) {
            this.adapter = CategoryAdapter.this;
            this.view = view;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread, and only the first argument is used.
            this.bitmap = this.adapter.utils.downloadBitmap(strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String str) {
            try {
                // Palette generates asynchronously and calls BitmapPaletteCallback on the main
                // thread. Any exception here is printed and the background stays as it was.
                Palette.from(this.bitmap).generate(new BitmapPaletteCallback(this));
                super.onPostExecute(str);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private class CategoryFilter extends Filter {
        private CategoryFilter() {
        }

        /**
         * Runs on a worker thread and matches by case-insensitive substring on the name. For
         * example, the query "Lo" becomes "lo" and keeps both "Love" and "Hello". An empty query
         * returns the full list.
         */
        protected FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();
            if (query.length() > 0) {
                ArrayList matches = new ArrayList();
                for (int i = 0; i < CategoryAdapter.this.allCategories.size(); i++) {
                    if (CategoryAdapter.this.allCategories.get(i).getName().toLowerCase().contains(query)) {
                        matches.add(CategoryAdapter.this.allCategories.get(i));
                    }
                }
                filterResults.count = matches.size();
                filterResults.values = matches;
            } else {
                synchronized (this) {
                    filterResults.values = CategoryAdapter.this.allCategories;
                    filterResults.count = CategoryAdapter.this.allCategories.size();
                }
            }
            return filterResults;
        }

        /**
         * Runs on the main thread; the shown list becomes the result list and every row is
         * refreshed.
         */
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            CategoryAdapter.this.categories = (ArrayList) filterResults.values;
            CategoryAdapter.this.notifyDataSetChanged();
        }
    }
}
