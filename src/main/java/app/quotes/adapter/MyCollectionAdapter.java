/*
 * Lists saved images from file paths, each row with view, share and delete buttons. Taps on the
 * image or the share button go to the helper with the actions "list" and "share", which
 * MyCollectionActionCallback handles. Delete asks for confirmation in a dialog, then removes the
 * file, drops the path and animates the row away.
 */
package app.quotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.utils.QuotesHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.QuoteActionCallback;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.MyCollectionViewHolder> {
    ArrayList<String> paths;
    public Context context;
    public QuotesHelper utils;
    QuoteActionCallback callback = new MyCollectionActionCallback(this);

    public MyCollectionAdapter(Context context, ArrayList<String> paths) {
        this.paths = paths;
        this.context = context;
        this.utils = new QuotesHelper(context, this.callback);
    }

    /**
     * The position is fixed when the dialog opens and is passed to DeleteConfirmListener. Cancel
     * does nothing, and the dialog closes.
     */
    final void showDeleteDialog(int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setMessage(context.getString(R.string.sure_delete));
        builder.setPositiveButton(context.getString(R.string.delete), new DeleteConfirmListener(this, i));
        builder.setNegativeButton(context.getString(R.string.cancel), new DeleteCancelListener(this));
        builder.show();
    }

    /**
     * deleteQuietly swallows errors, so the path is dropped and the row removed even if the file
     * stays on disk. The list shrinks before notifyItemRemoved so the item count matches the
     * removal. Later rows shift up by one, which is why the click listeners read positions at tap
     * time.
     */
    final void deleteFile(int i) {
        FileUtils.deleteQuietly(new File(this.paths.get(i)));
        this.paths.remove(i);
        notifyItemRemoved(i);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public void onBindViewHolder(MyCollectionViewHolder myCollectionViewHolder, int i) {
        // Listeners are rebuilt on every bind and read the holder's position only when tapped.
        myCollectionViewHolder.imageView.setOnClickListener(new MyCollectionListClickListener(this, myCollectionViewHolder));
        RequestCreator request = Picasso.with(this.context).load("file://" + this.paths.get(i));
        request.centerCrop();
        request.fit();
        request.placeholder(R.drawable.placeholder);
        request.into(myCollectionViewHolder.imageView);
        myCollectionViewHolder.shareButton.setOnClickListener(new MyCollectionShareClickListener(this, myCollectionViewHolder));
       myCollectionViewHolder.deleteButton.setOnClickListener(new MyCollectionDeleteClickListener(this, myCollectionViewHolder));
    }

    public MyCollectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyCollectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_quote_my, viewGroup, false));
    }

    class MyCollectionViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        ImageView shareButton;
        RoundedImageView imageView;

        MyCollectionViewHolder(View view) {
            super(view);
            this.deleteButton = view.findViewById(R.id.iv_my_delete);
            this.shareButton = view.findViewById(R.id.iv_my_share);
            this.imageView = (RoundedImageView) view.findViewById(R.id.iv_my);
        }
    }
}
