/*
 * Lists font files by name, drawing each name in its own typeface loaded from the app assets.
 */
package app.quotes.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    /**
     * Font file names such as "Roboto.ttf", looked up under the assets fonts folder.
     */
    private ArrayList<String> fonts;

    public Context context;

    public FontAdapter(Context context, ArrayList<String> fonts) {
        this.fonts = fonts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(FontViewHolder fontViewHolder, int i) {
        // The shown name drops the extension, so "Roboto.ttf" becomes "Roboto"; both replacements
        // run, so either extension is removed.
        fontViewHolder.fontNameView.setText(this.fonts.get(i).replace(".otf", "").replace(".ttf", ""));
        // The typeface is loaded from "fonts/" plus the file name on every bind and is not cached
        // here.
        fontViewHolder.fontNameView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.fonts.get(i)));

    }

    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_bottom_font, viewGroup, false));
    }

    class FontViewHolder extends RecyclerView.ViewHolder {
        TextView fontNameView;

        FontViewHolder(View view) {
            super(view);
            this.fontNameView = (TextView) view.findViewById(R.id.tv_bottom_font);
        }
    }
}
