/*
 * Shows a three-column grid of images fetched from a server. The HTTP client and image list are
 * created in the constructor, so they exist before onCreate. onCreate binds the views, installs
 * the grid layout and then posts the request. ImageListResponseHandler receives this activity to
 * handle the reply.
 */
package com.sollelia.textonphotoeditor;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.adapter.ImagePickAdapter;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.sollelia.utils.AppConfig;
import com.textonphoto.quotes.photo.maker.R;

import java.util.ArrayList;

public class ChooseImageActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<ImageItem> images;
    AsyncHttpClient httpClient;
    ImagePickAdapter adapter;

    private ImageView backButton;
    ImageItem item;

    public ChooseImageActivity(){
        this.httpClient = new AsyncHttpClient();
        this.images = new ArrayList<>();
    }

    /**
     * Posts the app's package name as "packagename" to the image list endpoint under
     * AppConfig.serverUrl.
     */
    private void loadImages() {

        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename", "com.textonphoto.quotes.photo.maker");
        this.httpClient.post(AppConfig.serverUrl + "/random_adservice/get_textonphoto.php", requestParams, new ImageListResponseHandler(this));
    }

    /**
     * Back simply finishes this screen, the same as the back button's CloseClickListener.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_image);
        this.recyclerView = this.findViewById(R.id.recycler);
        this.backButton = this.findViewById(R.id.back);

        // The layout manager is installed before loading, so the RecyclerView can lay out items as
        // soon as results arrive.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.loadImages();
        this.backButton.setOnClickListener(new CloseClickListener(this));
    }
}
