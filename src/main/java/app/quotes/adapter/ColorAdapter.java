/*
 * Shows one RecyclerView row per colour in the list, each an image tinted with that colour.
 */
package app.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    /**
     * Packed ARGB colour ints, one per row.
     */
    private ArrayList<Integer> colors;

    public Context context;
    private int selectedPosition = 0;

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
        this.colors = colors;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder colorViewHolder, int i) {
        try {
            // setColorFilter with a plain int tints using SRC_ATOP, so the drawable keeps its
            // shape and is filled with the colour. An exception is printed rather than failing the
            // bind.
            colorViewHolder.colorView.setColorFilter(this.colors.get(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching it, because RecyclerView attaches rows
        // itself.
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_color_text, viewGroup, false));
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        ImageView colorView;

        ColorViewHolder(View view) {
            super(view);
            this.colorView = (ImageView) view.findViewById(R.id.iv_edit_text_color);
        }
    }
}
