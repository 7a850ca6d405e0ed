/*
 * Shows the app's About screen: the app name, logo, version, optional email, website, company and
 * contact cards, and an HTML description in a WebView. onCreate looks up every view first. With a
 * network it asks the server for the details through fetchAppDetails and an AppInfoTask. Without
 * one, it fills the screen from saved data if OfflineHelper.loadAboutData reports success.
 * populateViews reads only the static AppConfig.aboutInfo, so that object must be filled before it
 * runs.
 */
package com.sollelia.textonphotoeditor;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.quotes.tasks.AppInfoTask;

import com.sollelia.utils.AppConfig;
import com.sollelia.utils.OfflineHelper;
import com.sollelia.utils.QuotesHelper;
import com.squareup.picasso.Picasso;
import com.textonphoto.quotes.photo.maker.R;

public class AcitivityAbout extends AppCompatActivity {

    TextView appNameText;
    String appName;
    TextView emailText;
    String emailAddress;
    TextView siteText;
    String siteUrl;

    CardView emailCard;

    CardView websiteCard;

    ImageView logoImage;
    String logoUrl;

    TextView companyText;
    String companyName;
    CardView companyCard;

    TextView contactText;
    String contactInfo;
    CardView contactCard;

    String aboutHtml;

    String extraText;
    String privacyPolicy;

    String appVersion;
    TextView appVersionText;

    Toolbar toolbar;
    WebView webView;

    ProgressDialog progressDialog;

    OfflineHelper offlineHelper;
    QuotesHelper utils;

    /**
     * Sends the "get_app_details" action with every other field blank and no extra part.
     * AboutRequestCallback is given this activity so it can handle the reply.
     */
    private void fetchAppDetails() {
        okhttp3.RequestBody request = this.utils.buildRequestBody("get_app_details", 0, "", "", "", "", "", "", "", "", "", "", "", "", null);
        new AppInfoTask(new AboutRequestCallback(this), request).execute();
    }

    /**
     * Copies every value out of AppConfig.aboutInfo into fields, then pushes them into views
     * already bound in onCreate. It must therefore run after onCreate has looked up the views.
     */
    public void populateViews() {

        this.appName = AppConfig.aboutInfo.getAppName();
        this.logoUrl = AppConfig.aboutInfo.getLogo();
        this.aboutHtml = AppConfig.aboutInfo.getAboutText();
        this.appVersion = AppConfig.aboutInfo.getAppVersion();
        this.companyName = AppConfig.aboutInfo.getCompany();
        this.contactInfo = AppConfig.aboutInfo.getContact();
        this.emailAddress = AppConfig.aboutInfo.getEmail();
        this.siteUrl = AppConfig.aboutInfo.getWebsite();
        this.privacyPolicy = AppConfig.aboutInfo.getPrivacyPolicy();
        this.extraText = AppConfig.aboutInfo.getExtraText();
        appNameText.setText(this.appName);

        // Each optional card is made visible only when its text is non-blank after trimming. For
        // example, an email of "  " leaves the email card as the layout defined it.
        if (!this.emailAddress.trim().isEmpty()) {
            emailCard.setVisibility(View.VISIBLE);
            emailText.setText(this.emailAddress);
        }

        if (!this.siteUrl.trim().isEmpty()) {
            websiteCard.setVisibility(View.VISIBLE);
            siteText.setText(this.siteUrl);
        }

        if (!this.companyName.trim().isEmpty()) {
            companyCard.setVisibility(View.VISIBLE);
            companyText.setText(this.companyName);
        }

        if (!this.contactInfo.trim().isEmpty()) {
            contactCard.setVisibility(View.VISIBLE);
            contactText.setText(this.contactInfo);
        }

        // A blank version leaves whatever text the layout gives the version view.
        if (!this.appVersion.trim().isEmpty())
            appVersionText.setText(this.appVersion);

        // A blank logo path hides the image entirely. Otherwise the relative path is appended to
        // AppConfig.imageBaseUrl, so a logo "x.png" loads from that base URL followed by "x.png".
        if (this.logoUrl.trim().isEmpty()) {
            logoImage.setVisibility(View.GONE);
        } else {
            Picasso.with(this).load(AppConfig.imageBaseUrl + this.logoUrl).into(logoImage);
        }

        // Wraps the server's HTML fragment in a page whose style forces black, left-aligned body
        // text.
        String html = "<html><head><style> body{color: #000 !important;text-align:left}</style></head><body>" + this.aboutHtml + "</body></html>";
        // Before Lollipop the page goes through loadData. From Lollipop on it goes through
        // loadDataWithBaseURL, with the same HTML and encoding in both cases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            webView.loadData(html, "text/html;charset=UTF-8", "utf-8");
        } else {
            webView.loadDataWithBaseURL("blarg://ignored", html, "text/html;charset=UTF-8", "utf-8", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        this.offlineHelper = new OfflineHelper(this);
        this.utils = new QuotesHelper(this);
        this.utils.applySystemUiFlags(this.getWindow());
        this.utils.applyRtlLayout(this.getWindow());
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar_about);
        this.toolbar.setTitle(this.getString(R.string.menu_about));
        // The toolbar must be installed as the action bar before getSupportActionBar is used on
        // the next line; otherwise that call has no bar to return.
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(this.getResources().getString(R.string.loading));
        this.progressDialog.setCancelable(false);
        this.webView = (WebView) this.findViewById(R.id.webView);
        this.appNameText = (TextView) this.findViewById(R.id.textView_about_appname);
        this.emailText = (TextView) this.findViewById(R.id.textView_about_email);
        this.siteText = (TextView) this.findViewById(R.id.textView_about_site);
        this.companyText = (TextView) this.findViewById(R.id.textView_about_company);
        this.contactText = (TextView) this.findViewById(R.id.textView_about_contact);

        this.appVersionText = this.findViewById(R.id.textView_about_appversion);
        this.logoImage = (ImageView) this.findViewById(R.id.iv_about_logo);
        this.emailCard = this.findViewById(R.id.ll_email);
        this.websiteCard = this.findViewById(R.id.ll_website);
        this.contactCard = this.findViewById(R.id.ll_contact);
        this.companyCard = this.findViewById(R.id.ll_company);

        // Online: fetch details from the server; offline: show saved details if there are any
        if (this.utils.isNetworkAvailable()) {
            this.fetchAppDetails();
        } else {
            // When offline and nothing was saved, the views keep their layout defaults.
            if (this.offlineHelper.loadAboutData()) {
                this.populateViews();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow enabled in onCreate is handled here, and it acts like Back. Every
        // other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        this.onBackPressed();
        return true;
    }
}
