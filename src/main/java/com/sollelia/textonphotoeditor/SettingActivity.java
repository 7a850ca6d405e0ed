/*
 * Builds the settings screen. It reads the stored notification choice, hands each row to its own
 * listener class, and fills in values computed here. The cache size is the total length of all
 * files under the internal and external cache directories, shown in a readable unit. The consent
 * row appears only when ConsentHelper reports that consent is required, and its switch is on only
 * for personalised consent. The privacy row opens a dialog that renders AppConfig's privacy policy
 * text in a web view.
 */
package com.sollelia.textonphotoeditor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sollelia.utils.AppConfig;
import com.sollelia.utils.ConsentHelper;
import com.sollelia.utils.QuotesHelper;
import com.sollelia.utils.SettingsPrefs;
import com.textonphoto.quotes.photo.maker.R;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends androidx.appcompat.app.AppCompatActivity {

    Toolbar toolbar;
    TextView rateAppText, moreAppText, cacheSizeText, privacyText, aboutText;
    LinearLayout cacheLayout, consentLayout;
    View moreAppDivider;

    /**
     * Prepared in onCreate with the clearing-cache message.
     */
    ProgressDialog progressDialog;

    QuotesHelper uiHelper;
    SwitchCompat notiSwitch, consentSwitch;
    SettingsPrefs preferences;
    /**
     * Stays true until onCreate reads the stored preference.
     */
    Boolean notiEnabled = true;

    /**
     * Built in onCreate with a SettingsCallback bound to this activity; onCreate asks it whether
     * the consent row is shown.
     */
    ConsentHelper consentHelper;


    /**
     * Picks the unit index as the floor of log base 1024 of size, then scales and formats with
     * grouping and at most one decimal. For example, 1536 gives 1.06, hence index 1 and "1.5 kB".
     * Sizes of zero or less return "0 Bytes" before the logarithm, which would be undefined there.
     */
    public static String formatSize(long size) {
        if(size <= 0)
            return "0 Bytes";
        String[] units = new String[] { "Bytes", "kB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];

    }

    /**
     * Both switches share one pair of colour lists. The first state row matches unchecked, since
     * the minus sign negates state_checked, and the second matches checked. Each row pairs with
     * the same index in thumbColors and trackColors, so the unchecked thumb gets
     * switch_thumb_disable and the checked thumb gets gradient_color_1.
     */
    private void tintSwitches() {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked,},// unchecked
                new int[]{android.R.attr.state_checked},// checked
        };

        int[] thumbColors = new int[]{
                ContextCompat.getColor(this, R.color.switch_thumb_disable),
                ContextCompat.getColor(this, R.color.gradient_color_1)
        };

        int[] trackColors = new int[]{
                ContextCompat.getColor(this, R.color.switch_track_disable),
                ContextCompat.getColor(this, R.color.switch_track)
        };

        DrawableCompat.setTintList(DrawableCompat.wrap(notiSwitch.getThumbDrawable()), new ColorStateList(states, thumbColors));
        DrawableCompat.setTintList(DrawableCompat.wrap(notiSwitch.getTrackDrawable()), new ColorStateList(states, trackColors));

        DrawableCompat.setTintList(DrawableCompat.wrap(consentSwitch.getThumbDrawable()), new ColorStateList(states, thumbColors));
        DrawableCompat.setTintList(DrawableCompat.wrap(consentSwitch.getTrackDrawable()), new ColorStateList(states, trackColors));
    }

    /**
     * Adds the external cache only when getExternalCacheDir returns a directory; it returns null
     * when shared storage is unavailable.
     */
    private void updateCacheSize() {
        long totalcache = 0;
        totalcache = totalcache + getFolderSize(getCacheDir());
        if (getExternalCacheDir() != null)
            totalcache = totalcache + getFolderSize(getExternalCacheDir());

        cacheSizeText.setText(formatSize(totalcache));
    }

    /**
     * Checked only for PERSONALIZED status; non-personalised and unknown status both leave the
     * switch off.
     */
    final void updateConsentSwitch() {
        if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.PERSONALIZED)
            consentSwitch.setChecked(true);
        else
            consentSwitch.setChecked(false);
    }

    /**
     * Recurses into subdirectories and adds the length of each regular file, so the result is the
     * total bytes of all files below dir. Entries that are neither a file nor a directory add
     * nothing.
     */
    public long getFolderSize(File dir) {
        long size = 0;
        for (File file : dir.listFiles()) {
            if (file != null && file.isDirectory()) {
                size += getFolderSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    public void showPrivacyDialog() {
        Dialog dialog;
        // Uses the Material light alert theme on Lollipop and newer, and the default dialog theme
        // below that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(this);
        }

        // Must precede setContentView, because window features cannot be requested once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_privacy);

        WebView webview = dialog.findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);

        // With no aboutInfo the dialog still opens, but its web view stays blank.
        if (AppConfig.aboutInfo != null){
            // Wraps the policy text in a minimal page whose style forces black, left-aligned body
            // text.
            String summary = "<html><head><style> body{color: #000 !important;text-align:left}</style></head><body>"
                    + AppConfig.aboutInfo.getPrivacyPolicy()
                    + "</body></html>";

            // Below Lollipop the page goes through loadData; on newer versions,
            // loadDataWithBaseURL reads the string as raw HTML rather than as a data URL.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                webview.loadData(summary, "text/html;charset=UTF-8", "utf-8");
            } else {
                webview.loadDataWithBaseURL("blarg://ignored", summary, "text/html;charset=UTF-8", "utf-8", "");
            }
        }
        dialog.show();
        // Called after show, stretching the dialog window to full width while its height follows
        // the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        preferences = new SettingsPrefs(this);
        uiHelper = new QuotesHelper(this);
        uiHelper.applySystemUiFlags(getWindow());
        uiHelper.applyRtlLayout(getWindow());
        // Read once here; the notification switch's initial state below comes from this value.
        notiEnabled = preferences.isNotificationsEnabled();

        toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle(getString(R.string.settings));
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this call
        // must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.clearing_cache));

        consentHelper = new ConsentHelper(this, new SettingsCallback(this));

        consentLayout = findViewById(R.id.ll_consent);
        notiSwitch = findViewById(R.id.switch_noti);
        consentSwitch = findViewById(R.id.switch_consent);
        rateAppText = findViewById(R.id.tv_rateapp);
        moreAppText = findViewById(R.id.tv_moreapp);
        privacyText = findViewById(R.id.tv_privacy);
        cacheSizeText = findViewById(R.id.tv_cachesize);
        aboutText = findViewById(R.id.tv_about);
        cacheLayout = findViewById(R.id.ll_cache);
        moreAppDivider = findViewById(R.id.view_moreapp);

        // When the play_more_apps resource is empty, both the More apps row and its divider are
        // hidden.
        if (getString(R.string.play_more_apps).equals("")) {
            moreAppDivider.setVisibility(View.GONE);
            moreAppText.setVisibility(View.GONE);
        }

        // Cache size is measured once, when the screen is created.
        updateCacheSize();
        // The consent switch is synced only when consent is required; otherwise the whole consent
        // row is hidden.
        if(consentHelper.isConsentRequired())
            updateConsentSwitch();
        else
            consentLayout.setVisibility(View.GONE);
        // The state is set before the listener is attached, so this initial value does not trigger
        // SettingsCheckedListener.
        notiSwitch.setChecked(notiEnabled ? true : false);
        notiSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this));

        // Attached after updateConsentSwitch for the same reason; later setChecked calls that
        // change the state will trigger it.
        consentSwitch.setOnCheckedChangeListener(new ConsentToggleListener(this));

        rateAppText.setOnClickListener(new RateAppClickListener(this));

        privacyText.setOnClickListener(new SettingActivityClickListener(this));

        moreAppText.setOnClickListener(new PlayMoreAppsClickListener(this));

        consentLayout.setOnClickListener(new SettingItemClickListener(this));

        cacheLayout.setOnClickListener(new CacheClearClickListener(this));

        aboutText.setOnClickListener(new AboutClickListener(this));

        // Tinting runs last, once both switches have been found and set.
        tintSwitches();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home and behaves like Back; other items
        // go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
