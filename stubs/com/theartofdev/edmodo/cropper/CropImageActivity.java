/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (com.theartofdev.edmodo:
 * android-image-cropper 2.8), which is not on Maven Central: a small working crop screen on the
 * framework Activity.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Asks the system for a picture (ACTION_GET_CONTENT, image/*), shows it in a CropImageView with
 * the guidelines and aspect ratio CropImage.ActivityBuilder put in the Intent, and on Crop writes
 * the cropped picture as PNG into the cache folder and returns RESULT_OK with its Uri (extra
 * CropImage.CROP_IMAGE_EXTRA_RESULT). No picture, Cancel or Back return RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 1;
    private static final String STATE_SOURCE_URI = "source_uri";

    private Uri sourceUri;
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Only a content pick is offered, unlike the library, whose picker also lists camera
            // apps.
            Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.setType("image/*");
            startActivityForResult(pickIntent, PICK_IMAGE_REQUEST_CODE);
        } else {
            sourceUri = savedInstanceState.getParcelable(STATE_SOURCE_URI);
            if (sourceUri != null) {
                showImage();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_SOURCE_URI, sourceUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            sourceUri = data.getData();
            showImage();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void showImage() {
        Intent intent = getIntent();
        cropImageView = new CropImageView(this);
        cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(intent.getStringExtra(CropImage.EXTRA_GUIDELINES)));
        if (intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
            cropImageView.setAspectRatio(intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1));
        }
        cropImageView.setImageUriAsync(sourceUri);

        Button cancelButton = new Button(this);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropAndFinish();
            }
        });
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cropButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * A picture that could not be read or written ends as RESULT_CANCELED.
     */
    private void cropAndFinish() {
        Bitmap cropped = cropImageView.getCroppedImage();
        setResult(RESULT_CANCELED);
        if (cropped != null) {
            try {
                File file = File.createTempFile("cropped", ".png", getCacheDir());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The output is always PNG at quality 100, unlike the library, which defaults
                    // to JPEG at quality 90 and lets the builder choose.
                    cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file)));
            } catch (IOException e) {
                // Here the caller only sees a cancel. The library ends with
                // CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and puts the exception in its result.
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
