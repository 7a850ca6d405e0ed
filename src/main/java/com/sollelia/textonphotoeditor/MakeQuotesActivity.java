/*
 * Lets the user type a quote over a photo, style it (font, bold, color, text size, alignment,
 * background color or image), drag it, and save the composed layout as a JPEG. onCreate finds the
 * views and attaches many listener objects, each given this activity, which call back into the
 * package-private methods here. setEditMode switches between the main panel and the text-editing
 * panel. Alignment lives in two ints: alignState for the edit text being changed and savedAlign
 * for what was last applied to the on-image text, moved between by cycleAlignment,
 * applyCutoutAlign and restoreAlign. Saving runs in SaveQuoteTask, and keyboard size changes
 * arrive through onLayoutChanged only while the activity is resumed.
 */
package com.sollelia.textonphotoeditor;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quotes.adapter.ColorAdapter;
import app.quotes.adapter.FontAdapter;
import app.quotes.listener.LayoutChangeListener;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollelia.utils.KeyboardHeightProvider;
import com.sollelia.utils.CustomEditText;
import com.sollelia.utils.DragTouchListener;
import com.sollelia.utils.ElasticInterpolator;
import com.sollelia.utils.QuotesHelper;
import com.sollelia.utils.RecyclerTapListener;
import com.textonphoto.quotes.photo.maker.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MakeQuotesActivity extends AppCompatActivity implements LayoutChangeListener {
    /**
     * Alignment currently shown in the edit text, one of startAlign, centerAlign or endAlign;
     * starts as centerAlign (1).
     */
    int alignState;
    KeyboardHeightProvider keyboardHeightProvider;
    Animation textSizeRightAnim;
    Animation textSizeLeftAnim;
    InputMethodManager inputMethodManager;
    ProgressDialog savingDialog;
    RelativeLayout quoteLayout;
    RelativeLayout makeLayout;
    BottomSheetDialog fontSheet;
    RelativeLayout cutoutLayout;
    RelativeLayout textLayout;
    DragTouchListener textTouchListener;
    RoundedImageView quoteBgView;
    ImageView boldButton;
    ArrayList<String> fontNames;
    ImageView bgImageButton;
    /**
     * Working bold flag for the editing session, reset from appliedBold each time edit mode opens.
     */
    Boolean bold;
    ImageView closeEditButton;
    ViewPager fontPager;
    LinearLayout editLayout;
    BoxedVertical boxedVertical;
    /**
     * Bold state last applied to the on-image text.
     */
    Boolean appliedBold;
    int textSize;
    ImageView backgroundImage;
    ImageView ratioButton;
    Boolean fullRatio;
    Boolean boldToggled;
    View pendingView;
    ArrayList<ImageItem> pendingItems;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    InterstitialAd facebookInterstitial;
    ImageView addButton;
    ArrayList<Integer> colors;
    ImageView saveButton;
    int defaultColor;
    int screenWidth;
    AsyncHttpClient networkClient;
    /**
     * Alignment last applied to quoteText by applyCutoutAlign; restoreAlign copies it back into
     * alignState.
     */
    int savedAlign;
    int smallPaddingPx;
    /**
     * Alignment codes compared by the align methods; they only have to differ from one another.
     */
    int centerAlign;
    int startAlign;
    int endAlign;
    CustomEditText quoteEditText;
    RecyclerView colorRecycler;
    ImageView editQuoteView;
    QuotesHelper screenUtils;

    /**
     * Both alignState and savedAlign start at 1, equal to centerAlign, so the first cycleAlignment
     * call moves to end.
     */
    public MakeQuotesActivity() {
        bold = false;
        textSize = 15;
        alignState = 1;
        savedAlign = 1;
        centerAlign = 1;
        startAlign = 2;
        endAlign = 3;
        appliedBold = false;
        boldToggled = false;
        fullRatio = true;
        networkClient = new AsyncHttpClient();
        pendingItems = new ArrayList<ImageItem>();
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, so it must already be laid
     * out; Bitmap.createBitmap throws IllegalArgumentException for a zero width or height. The
     * background drawable is painted first, or white when there is none, so the JPEG, which has no
     * alpha channel, gets an opaque base under the view's content.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Writes the captured view to a folder named from app_name and my_quotes under the external
     * storage root, creating it when missing. The file is named by the current time in
     * milliseconds plus ".jpg". Returns false only when creating or writing the file throws
     * IOException; otherwise the file is passed to the media scanner and true is returned.
     */
    private Boolean saveQuote(Context context, View view) {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + context.getResources().getString(R.string.app_name) + File.separator + File.separator + getString(R.string.my_quotes) + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        String filePath = file.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(filePath);
        Bitmap bitmap = captureView(view);
        try {
            imageFile.createNewFile();
            try (FileOutputStream ostream = new FileOutputStream(imageFile)) {
                // JPEG, as the file name says, at the highest quality.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Registers the new image with the media store so gallery apps can list it.
        scanFile(context, imageFile.getAbsolutePath());
        return true;
    }

    private void scanFile(Context context, String filePath) {
        // Failures here are only logged, so saveQuote still reports success.
        try {
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null, new MakeQuotesMediaScanListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true hides editLayout and makeLayout, shows textLayout, and resets bold to appliedBold so
     * unapplied bold toggles are discarded. The font pager jumps to the last chosen font unless
     * the selection is still -1, meaning none chosen. The edit text then takes focus and the
     * keyboard opens. false shows editLayout and hides textLayout but leaves makeLayout as it is.
     */
    void setEditMode(Boolean mode) {
        if (mode) {
            editLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
            makeLayout.setVisibility(View.GONE);
            bold = appliedBold;
            if (fontAdapter != null) {
                if (fontAdapter.getSelectedPosition() != -1) {
                    fontPager.setCurrentItem(fontAdapter.getSelectedPosition());
                }
            }
            quoteEditText.requestFocus();
            inputMethodManager.showSoftInput(quoteEditText, 0);
        } else {
            editLayout.setVisibility(View.VISIBLE);
            textLayout.setVisibility(View.GONE);
        }
    }

    private int dpToPx(int dp) {
        // Rounds half up: at density 2.75, 8dp gives 22.0 + 0.5 = 22.5, truncated to 22; 5dp gives
        // 13.75 + 0.5 = 14.25, truncated to 14.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Appends the names of files in assets/fonts ending in ".ttf" or "otf", in the order
     * AssetManager.list returns them. An IOException is logged and leaves the list as it was;
     * onCreate reads fontNames.get(0), so at least one font file must be present.
     */
    private void loadFonts() {
        try {
            String[] fontList = getAssets().list("fonts");
            if (fontList != null && fontList.length > 0) {
                for (String name : fontList) {
                    if (name.endsWith(".ttf") || name.endsWith("otf")) {
                        fontNames.add(name);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the Google Mobile Ads interstitial with the unit id of the first ad config and
     * starts loading it. Any exception is swallowed, leaving adMobInterstitial unset or unloaded.
     */
    private void initAds() {
        try {
            this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            this.adMobInterstitial.setAdUnitId(Dream_Splash_Screen.adConfigs.get(0).startInterstitialId);
            this.adMobInterstitial.setAdListener(new MakeQuotesAdListener(this));
            loadAdRequest();
        } catch (Exception exception) {
        }
    }


    /**
     * Requires adMobInterstitial to have been created by initAds; sends a default AdRequest.
     */
    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adMobInterstitial.loadAd(adRequest);
    }

    // Cycles the edit text alignment: start -> center -> end -> start.
    final void cycleAlignment() {
        // Example: alignState 1 (center) becomes 3 (end) with END | CENTER_VERTICAL gravity. Only
        // the edit text and the button icon change; quoteText waits for applyCutoutAlign.
        if (this.alignState == this.startAlign) {
            this.quoteEditText.setGravity(Gravity.CENTER);
            this.alignState = this.centerAlign;
            this.alignButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_align_center));
        } else if (this.alignState == this.centerAlign) {
            this.quoteEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            this.alignState = this.endAlign;
            this.alignButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_align_end));
        } else if (this.alignState == this.endAlign) {
            this.quoteEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            this.alignState = this.startAlign;
            this.alignButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_align_start));
        } else {
            // Any value outside the three codes falls back to center.
            this.quoteEditText.setGravity(Gravity.CENTER);
            this.alignState = this.centerAlign;
            this.alignButton.setImageResource(R.drawable.ic_align_center);
        }
    }

    // Applies the current edit alignment to the quote text shown on the image.
    final void applyCutoutAlign() {
        // Records alignState as the applied value so restoreAlign can return to it later.
        // quoteText gets horizontal gravity only, without CENTER_VERTICAL; an unknown value leaves
        // its gravity unchanged.
        this.savedAlign = this.alignState;
        if (this.savedAlign == this.startAlign) {
            this.quoteText.setGravity(Gravity.START);
        } else if (this.savedAlign == this.centerAlign) {
            this.quoteText.setGravity(Gravity.CENTER);
        } else if (this.savedAlign == this.endAlign) {
            this.quoteText.setGravity(Gravity.END);
        }

    }


    // Resets the edit text alignment to the last applied one.
    final void restoreAlign() {
        // Discards alignment changes made while editing. An unknown savedAlign leaves the edit
        // text gravity and icon untouched but still overwrites alignState.
        this.alignState = this.savedAlign;
        if (this.alignState == this.startAlign) {
            this.quoteEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            this.alignButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_align_start));
        } else if (this.alignState == this.centerAlign) {
            this.quoteEditText.setGravity(Gravity.CENTER);
            this.alignButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_align_center));
        } else if (this.alignState == this.endAlign) {
            this.quoteEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            this.alignButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_align_end));
        }

    }

    RecyclerView colorBgRecycler;
    ColorAdapter colorBgAdapter;
    ColorAdapter colorAdapter;
    int paddingPx;
    ImageView alignButton;
    TextView doneButton;
    /**
     * Created in onCreate; its selectedPosition stays -1 until a font is chosen.
     */
    FontPagerAdapter fontAdapter;


    /**
     * Builds a new BottomSheetDialog on each call, replacing the fontSheet reference. The
     * design_bottom_sheet container is made transparent so only the inflated layout's own
     * background shows. Rows list fontNames; taps go through RecyclerTapListener to
     * MakeQuotesFontSelectListener, and dismissal goes to MakeQuotesDismissListener.
     */
    final void showFontSheet() {
        View parentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_bottomsheet_font, null);
        fontSheet = new BottomSheetDialog(this);
        fontSheet.setContentView(parentView);
        View parentLayout = (View) fontSheet.getWindow().findViewById(R.id.design_bottom_sheet);
        parentLayout.setBackgroundResource(android.R.color.transparent);
        fontSheet.show();
        RecyclerView recyclerView = (RecyclerView) fontSheet.findViewById(R.id.rv_bottom_sheet_font);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FontAdapter(MakeQuotesActivity.this, fontNames));
        recyclerView.addOnItemTouchListener(new RecyclerTapListener(this, new MakeQuotesFontSelectListener(this)));
        fontSheet.setOnDismissListener(new MakeQuotesDismissListener(this));
    }


    @Override
    public void onLayoutChanged(int visibleFrame, int keypadHeight) {
        // Values of 3 or less are ignored. Otherwise cutoutLayout fills what remains of the
        // screen: a 2000 px screen, visibleFrame 800 and a 60 px status bar view give 2000 - (800
        // + 60) = 1140 px.
        if (visibleFrame > 3) {
            View statusBarView = findViewById(R.id.statusBarView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cutoutLayout.getLayoutParams();
            params.height = screenUtils.getScreenHeight() - (visibleFrame + statusBarView.getHeight());
            cutoutLayout.setLayoutParams(params);
        }
    }

    public void didTapButton(View view) {
        // Plays click_anim on the tapped view with an ElasticInterpolator for a springy press
        // effect.
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.click_anim);
        scaleAnimation.setInterpolator(new ElasticInterpolator(0.2, 20));
        view.startAnimation(scaleAnimation);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public Boolean checkStoragePermission() {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (currentAPIVersion >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are handled; on RESULT_OK the cropped image URI replaces the
        // background through Glide, and cancelled crops are ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Glide.with(this).load(resultUri).into(backgroundImage);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen at once, with no prompt and no save.
        this.finish();
    }

    TextView quoteText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_quotes);
        // Ads run only when adConfigs has entries. An id containing "ca-app-" goes to initAds; any
        // other id goes to loadFacebookAd.
        if (Dream_Splash_Screen.adConfigs != null && Dream_Splash_Screen.adConfigs.size() > 0) {
            if (!Dream_Splash_Screen.adConfigs.get(0).startInterstitialId.contains("ca-app-")) {
                loadFacebookAd();
            } else {
                initAds();
            }
        }
        keyboardHeightProvider = new KeyboardHeightProvider(this);

        View layout = findViewById(R.id.rl_main);
        // View.post defers KeyboardHeightStartRunnable until rl_main is attached to a window.
        layout.post(new KeyboardHeightStartRunnable(this));
        layout.setOnClickListener(new HideLayoutClickListener(this));

        screenUtils = new QuotesHelper(this);
        screenUtils.applyRtlLayout(getWindow());
        screenUtils.applySystemUiFlags(getWindow());
        screenWidth = screenUtils.getScreenWidth();
        paddingPx = dpToPx(8);
        smallPaddingPx = dpToPx(5);
        inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        savingDialog = new ProgressDialog(this);
        savingDialog.setMessage(getString(R.string.saving));
        colors = new ArrayList<Integer>();
        fontNames = new ArrayList<String>();
        // Must run before the typeface setup below, which reads fontNames.get(0).
        loadFonts();
        // One color list backs both ColorAdapters, for the text color and the background color.
        for (int i : getResources().getIntArray(R.array.colorlist)) {
            colors.add(i);
        }
        defaultColor = getResources().getColor(R.color.color1);
        textSizeRightAnim = AnimationUtils.loadAnimation(this, R.anim.text_size_right);
        // setFillAfter keeps each animation's final transform after it ends; boxedVertical starts
        // in the text_size_left end state.
        textSizeRightAnim.setFillAfter(true);
        textSizeLeftAnim = AnimationUtils.loadAnimation(this, R.anim.text_size_left);
        textSizeLeftAnim.setFillAfter(true);
        quoteLayout = (RelativeLayout) findViewById(R.id.rl_quotemaker);
        quoteText = (TextView) findViewById(R.id.tv);
        quoteEditText = (CustomEditText) findViewById(R.id.et_edit_text_quote);
        // quoteText can be dragged around the image by touch.
        textTouchListener = new DragTouchListener(quoteText);
        quoteText.setOnTouchListener(textTouchListener);
        // The first font goes to both the edit text and quoteText so the editing copy and the
        // on-image text match.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + fontNames.get(0));
        quoteEditText.setTypeface(font);
        quoteText.setTypeface(font);
        backgroundImage = (ImageView) findViewById(R.id.iv_bg_quotemaker);
        fontPager = (ViewPager) findViewById(R.id.vp_text_font);
        boxedVertical = (BoxedVertical) findViewById(R.id.boxed_vertical);
        quoteBgView = (RoundedImageView) findViewById(R.id.iv_quotemaer_bg);
        bgImageButton = (ImageView) findViewById(R.id.iv_quotemaer_bgimage);
        ratioButton = (ImageView) findViewById(R.id.iv_quotemaer_ratio);
        makeLayout = (RelativeLayout) findViewById(R.id.ll_make);
        editLayout = (LinearLayout) findViewById(R.id.ll_edit);
        closeEditButton = (ImageView) findViewById(R.id.iv_edit_close);
        editQuoteView = (ImageView) findViewById(R.id.iv_edit_quote);
        boldButton = (ImageView) findViewById(R.id.iv_edit_text_bold);
        boldButton.setColorFilter(Color.GRAY);
        boxedVertical.startAnimation(textSizeLeftAnim);
        textLayout = (RelativeLayout) findViewById(R.id.rl_text);
        cutoutLayout = (RelativeLayout) findViewById(R.id.rl_text_cutout);

        colorRecycler = (RecyclerView) findViewById(R.id.rv_edit_text_color);
        
        doneButton = (TextView) findViewById(R.id.iv_edit_text_done);
        alignButton = (ImageView) findViewById(R.id.iv_edit_text_align);
        saveButton = (ImageView) findViewById(R.id.iv_edit_save);
        addButton = (ImageView) findViewById(R.id.add);
        // The editing panel starts hidden; setEditMode(true) reveals it.
        textLayout.setVisibility(View.GONE);
        fontAdapter = new FontPagerAdapter();
        fontPager.setAdapter(fontAdapter);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(this, colors);
        colorRecycler.setAdapter(colorAdapter);
        colorBgAdapter = new ColorAdapter(this, colors);
        colorBgRecycler = (RecyclerView) findViewById(R.id.rv_bg_color);
        colorBgRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorBgRecycler.setAdapter(colorBgAdapter);
        // Both text views get the same transparent shadow of radius paddingPx and the same
        // padding, so the edit copy and the on-image text are laid out alike.
        quoteEditText.setShadowLayer(paddingPx, 0, 0, Color.TRANSPARENT);
        quoteEditText.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        quoteText.setShadowLayer(paddingPx, 0, 0, Color.TRANSPARENT);
        quoteText.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        // The editor starts with the text already in the layout.
        quoteEditText.setText(quoteText.getText());
        boldButton.setOnClickListener(new FontToggleClickListener(this));
        ratioButton.setOnClickListener(new RatioToggleClickListener(this));
        closeEditButton.setOnClickListener(new FinishActivityClickListener(this));
        editQuoteView.setOnClickListener(new ToggleOptionsClickListener(this));
        quoteBgView.setOnClickListener(new ToggleVisibilityClickListener(this));
        textLayout.setOnClickListener(new NoOpClickListener(this));
        boxedVertical.setOnBoxedPointsChangeListener(new TextSizeSeekListener(this));
        fontPager.addOnPageChangeListener(new FontPageChangeListener(this));
        colorBgRecycler.addOnItemTouchListener(new RecyclerTapListener(this, new BackgroundColorSelectListener(this)));
        quoteEditText.setKeyImeChangeListener(new EditTextKeyListener(this));
        colorRecycler.addOnItemTouchListener(new RecyclerTapListener(this, new TextColorSelectListener(this)));
        doneButton.setOnClickListener(new ApplyTextClickListener(this));
        alignButton.setOnClickListener(new TapButtonClickListener(this));
        saveButton.setOnClickListener(new MakeQuotesAdClickListener(this));
        addButton.setOnClickListener(new MakeQuotesOpenCopyTextListener(this));
        bgImageButton.setOnClickListener(new MakeQuotesImageSourceClickListener(this));
        // The background photo path comes from the "imag" intent extra and is loaded into
        // backgroundImage by Glide.
        String imagePath = getIntent().getStringExtra("imag");
        Glide.with(this).load(imagePath).into(backgroundImage);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the KeyboardHeightProvider created in onCreate.
        keyboardHeightProvider.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // KeyboardHeightProvider is detached while paused and reattached in onResume, so it holds this activity
        // only while it is in the foreground.
        keyboardHeightProvider.setObserver(null);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 123 matches the request made in checkStoragePermission. Only the first result is checked
        // because one permission was requested; a denial does nothing.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new SaveQuoteTask().execute();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reattaches this activity as the keyboard observer, pairing with the detach in onPause.
        keyboardHeightProvider.setObserver(this);

    }


    /**
     * The interstitial is constructed outside the try block, so an exception there reaches
     * onCreate; exceptions from setting the listener or loading are swallowed.
     */
    public void loadFacebookAd() {
        this.facebookInterstitial = new InterstitialAd(this, Dream_Splash_Screen.adConfigs.get(0).startInterstitialId);

        try {
            this.facebookInterstitial.setAdListener(new MakeQuotesInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        } catch (Exception e) {}
    }


    /**
     * onPreExecute shows savingDialog on the main thread, doInBackground captures and writes
     * quoteLayout, and onPostExecute dismisses the dialog and shows a toast with the outcome.
     */
    class SaveQuoteTask extends AsyncTask<String, Boolean, Boolean> {


        @Override
        protected Boolean doInBackground(String... strings) {
            return saveQuote(MakeQuotesActivity.this, quoteLayout);
        }


        @Override
        protected void onPostExecute(Boolean result) {
            // The toast text follows the Boolean returned by saveQuote.
            String message = null;
            savingDialog.dismiss();
            if (result) {
                message = getString(R.string.quote_saved);
            } else {
                message = getString(R.string.err_saving_quote);
            }
            Toast.makeText(MakeQuotesActivity.this, message, Toast.LENGTH_SHORT).show();
            super.onPostExecute(result);
        }


        @Override
        protected void onPreExecute() {
            savingDialog.show();
            super.onPreExecute();
        }
    }


    /**
     * One page per entry in fontNames, each showing the font's name drawn in that font.
     * selectedPosition is -1 until setSelectedPosition is called.
     */
    class FontPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        int selectedPosition = -1;
        final MakeQuotesActivity activity = MakeQuotesActivity.this;

        private FontPagerAdapter() {
            inflater = getLayoutInflater();
        }


        void setSelectedPosition(int position) {
            selectedPosition = position;
        }


        int getSelectedPosition() {
            return selectedPosition;
        }


        @Override
        public int getCount() {
            return fontNames.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View viewLayout = inflater.inflate(R.layout.layout_font, container, false);
            TextView tv = (TextView) viewLayout.findViewById(R.id.tv_text_font);
            // Drops the extensions for display: "Sample.ttf" shows as "Sample".
            tv.setText(fontNames.get(position).replace(".otf", "").replace(".ttf", ""));
            // A new Typeface is created from assets each time a page is instantiated.
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontNames.get(position)));
            tv.setOnClickListener(new KeyboardHideClickListener(this));
            // Tags the page "myview" plus its position, e.g. "myview2", so it can be found with
            // findViewWithTag.
            viewLayout.setTag("myview" + position);
            container.addView(viewLayout, 0);
            return viewLayout;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a view matches only its
            // own object.
            return view.equals(object);
        }
    }


}
