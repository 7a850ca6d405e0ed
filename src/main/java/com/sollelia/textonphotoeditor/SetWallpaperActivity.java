/*
 * Lets the user crop the image at AppConfig.imageUri and set it as the wallpaper. The crop view
 * loads the image asynchronously. The floating button, the back button and the home, lock and all
 * options of the bottom sheet each use a listener class given this activity. WallpaperSetTask
 * takes the cropped bitmap on the UI thread in onPreExecute and writes it through WallpaperManager
 * in the background. It then returns "1" or "0" to onPostExecute, which shows a toast, closes the
 * activity on success and dismisses the progress dialog.
 */
package com.sollelia.textonphotoeditor;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.textonphoto.quotes.photo.maker.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class SetWallpaperActivity extends AppCompatActivity {

    CropImageView cropView;
    FloatingActionButton setButton;
    /**
     * Filled in onPreExecute and read in doInBackground, so the task depends on that call order.
     */
    Bitmap croppedBitmap;
    ProgressDialog progressDialog;
    BottomSheetDialog bottomSheet;
    com.sollelia.utils.QuotesHelper appUtils;

    public void showWallpaperOptions() {
        View sheetView = getLayoutInflater().inflate(R.layout.layout_set_wall_op, null);

        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(sheetView);

        // Clears the sheet container's background so that the inflated layout's own background
        // shows through.
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        bottomSheet.show();

        TextView homeScreen = (TextView) bottomSheet.findViewById(R.id.tv_set_home);
        TextView lockScreen = (TextView) bottomSheet.findViewById(R.id.tv_set_lock);
        TextView allScreen = (TextView) bottomSheet.findViewById(R.id.tv_set_all);

        homeScreen.setOnClickListener(new HomeScreenClickListener(this));

        lockScreen.setOnClickListener(new LockScreenClickListener(this));

        allScreen.setOnClickListener(new AllScreensClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setwallpaper);

        appUtils = new com.sollelia.utils.QuotesHelper(this);
        appUtils.applySystemUiFlags(getWindow());
        appUtils.applyRtlLayout(getWindow());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));

        ImageView backButton = (ImageView) findViewById(R.id.iv_back_crop);

        backButton.setOnClickListener(new CloseWallpaperClickListener(this));

        backButton.setColorFilter(Color.BLACK);

        cropView = (CropImageView) findViewById(R.id.iv_crop);
        setButton = (FloatingActionButton) findViewById(R.id.button_setwallpaper);

        cropView.setImageUriAsync(com.sollelia.utils.AppConfig.imageUri);

        setButton.setOnClickListener(new WallpaperApplyClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class WallpaperSetTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... screens) {
            boolean success = true;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try {
                // Zero offset steps tell the launcher there are no pages to scroll the wallpaper
                // across.
                wallpaperManager.setWallpaperOffsetSteps(0, 0);

                // Per-screen flags exist only from Android N, so older devices always set the
                // bitmap for every screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    switch (screens[0]) {
                        case "home":

                            // A null crop hint uses the whole bitmap, true allows it to be backed
                            // up, and FLAG_SYSTEM limits the change to the home screen.
                            wallpaperManager.setBitmap(croppedBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                            break;

                        case "lock":

                            wallpaperManager.setBitmap(croppedBitmap, null, true, WallpaperManager.FLAG_LOCK);
                            break;

                        case "all":

                            // The plain overload applies the bitmap to both home and lock screens.
                            wallpaperManager.setBitmap(croppedBitmap);
                            break;
                    }
                } else {
                    wallpaperManager.setBitmap(croppedBitmap);
                }

            } catch (Exception e) {
                // Any failure, such as an IOException or a SecurityException, is logged and turned
                // into the "0" result.
                e.printStackTrace();
                success = false;
            }

            return (success ? "1" : "0");
        }

        @Override
        protected void onPostExecute(String result) {
            // On success the activity closes. On failure it stays open so the user can pick
            // another option.
            if (result.equals("1")) {
                Toast.makeText(SetWallpaperActivity.this, getString(R.string.wallpaper_set),
                        Toast.LENGTH_SHORT).show();
                SetWallpaperActivity.this.finish();
            } else {
                Toast.makeText(SetWallpaperActivity.this, getString(R.string.err_set_wall),
                        Toast.LENGTH_SHORT).show();
            }

            // Runs in both branches, so the dialog shown in onPreExecute is always closed.
            progressDialog.dismiss();

            super.onPostExecute(result);
        }

        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            /*
            Getting Cropped Image from CropperView
             */
            progressDialog.show();
            // Runs here rather than in doInBackground because it reads from the view, which
            // belongs to the UI thread.
            croppedBitmap = cropView.getCroppedImage();

            super.onPreExecute();
        }
    }
}
