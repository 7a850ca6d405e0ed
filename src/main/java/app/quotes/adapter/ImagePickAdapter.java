/*
 * Shows images as cards loaded through Glide. Tapping a card starts the quote maker screen with
 * that image's URL through QuoteImageClickListener.
 */
package app.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.sollelia.textonphotoeditor.ImageItem;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

public class ImagePickAdapter extends RecyclerView.Adapter<ImagePickAdapter.ImageViewHolder> {

    Context context;

    /**
     * The empty list is replaced by the constructor's list, so the adapter works on the caller's
     * list object.
     */
    ArrayList<ImageItem> images = new ArrayList<>();

    public ImagePickAdapter(Context context, ArrayList<ImageItem> images) {
        this.context = context;

        this.images = images;

    }


    @Override
    public int getItemCount() {
        return this.images.size();
    }


    @Override

    public void onBindViewHolder( ImageViewHolder imageViewHolder, int position) {

        // Glide loads the image URL into the icon. The click listener captures the bind position,
        // and a later bind of the same card installs a new listener.
        Glide.with(this.context).load(this.images.get(position).getImageUrl()).into(imageViewHolder.iconView);

        imageViewHolder.cardView.setOnClickListener(new QuoteImageClickListener(this, position));



    }




    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.imagerecycler, null));
    }

    /**
     * Holds the icon image and the card that receives taps.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        CardView cardView;
        public ImageViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.icon);
            cardView = view.findViewById(R.id.btn_Click);

        }
    }
}
