/*
 * Gathers helpers for an Android quotes app: encrypting and decrypting strings with a fixed
 * Blowfish key, building multipart API request bodies, formatting counts, window and screen
 * utilities, and downloading images to share, save or set as wallpaper. Six interstitial gate
 * methods share one flow: each bumps a static counter in AppConfig, and only on every
 * adFrequency-th call loads an AdMob or Facebook interstitial chosen from the first entry of
 * Dream_Splash_Screen.adConfigs, passing this helper to listener and delayed-task objects. Callers
 * learn to continue through QuoteActionCallback.onProceed, so the gates need the constructor that
 * takes a callback. WallpaperShareTask stores an image in an app folder on external storage, then
 * shares it, reports the save through requestDownload, or hands the file to SetWallpaperActivity
 * through AppConfig.imageUri.
 */
package com.sollelia.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.sollelia.textonphotoeditor.Dream_Splash_Screen;
import com.sollelia.textonphotoeditor.SetWallpaperActivity;
import com.textonphoto.quotes.photo.maker.R;

import app.quotes.callback.QuoteActionCallback;
import app.quotes.tasks.QuoteListTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class QuotesHelper {

    /**
     * Cleared at the start of every interstitial attempt; it is package-visible, and the listener
     * and delayed page-load objects built below all receive this helper.
     */
    boolean adHandled = false;
    private Context context;
    /**
     * Stays null when the one-argument constructor is used, so the gate methods, which all end in
     * onProceed, need the two-argument constructor.
     */
    QuoteActionCallback callback;
    /**
     * Holds the latest Facebook interstitial so it stays referenced while it loads; each gate call
     * that takes the Facebook branch replaces it.
     */
    InterstitialAd interstitialAd;

    public QuotesHelper(Context context, QuoteActionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Leaves callback null, which suits the drawing, network, formatting and download helpers but
     * not the interstitial gates.
     */
    public QuotesHelper(Context context) {
        this.context = context;
    }

    /**
     * Reverses encrypt: Base64-decodes the input, then runs Blowfish in CBC mode with PKCS5
     * padding under the same fixed key and IV bytes, so decrypt(encrypt(s)) returns s. Any caught
     * cryptographic failure, such as bad padding or a ciphertext length that is not a multiple of
     * the 8-byte block, is printed and becomes an empty string, so a caller sees the same result
     * for a failure and for an empty plaintext.
     */
    static String decrypt(String input) {
        try {
            byte[] inputBytes = Base64.decode(input, Base64.DEFAULT);
            SecretKeySpec skeySpec = new SecretKeySpec("BLOWFISH_KEY".getBytes(), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec("quotesen".getBytes()));
            // new String here and getBytes in encrypt both use the platform default charset, which
            // is what lets text round-trip between the two methods.
            return new String(cipher.doFinal(inputBytes));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Encrypts with Blowfish/CBC/PKCS5Padding under the fixed key and IV, then Base64-encodes with
     * Base64.DEFAULT, whose output wraps lines and ends with a newline that decrypt's
     * Base64.decode accepts. Because key and IV never change, the same input always yields the
     * same string. Failures are printed and return an empty string.
     */
    static String encrypt(String input) {
        SecretKeySpec skeySpec = new SecretKeySpec("BLOWFISH_KEY".getBytes(), "Blowfish");
        //Let's create the cipher
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
            //lets encrypt
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec("quotesen".getBytes()));
            // PKCS5 padding always adds 1 to 8 bytes, so a 5-byte input encrypts to one 8-byte
            // block and an 8-byte input to two blocks, 16 bytes, before Base64.
            return Base64.encodeToString(cipher.doFinal(input.getBytes()), Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reports a save of quoteId with a get_quotes_download request whose other fields are blank
     * and that carries no image. Does nothing when offline; the outcome goes to
     * DownloadCountCallback, not to the caller. Only WallpaperShareTask calls it, after a fresh
     * save.
     */
    private void requestDownload(String quoteId) {

        if (isNetworkAvailable()) {
            RequestBody requestBody = buildRequestBody(
                    "get_quotes_download", 0, "",
                    quoteId, "", "",
                    "", "", "",
                    "", "", "",
                    "", "", null);

            // QuoteListTask runs the request off the caller's control flow; DownloadCountCallback
            // is handed this helper.
            new QuoteListTask(new DownloadCountCallback(this), requestBody).execute();
        }
    }

    /**
     * setCornerRadius takes pixels, not dp, so the 10 rounds differently on screens of different
     * density; mutate detaches the drawable's state so later changes touch only this instance.
     */
    public GradientDrawable createRoundedDrawable(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.mutate();
        gd.setCornerRadius(10);
        return gd;
    }

    /**
     * BOTTOM_TOP puts startColor at the bottom edge and endColor at the top, blended linearly,
     * with corners rounded by 12 pixels.
     */
    public GradientDrawable createGradientDrawable(int startColor, int endColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColors(new int[]{startColor, endColor});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        gd.setCornerRadius(12);
        gd.mutate();
        return gd;
    }

    /**
     * Builds the multipart form body for every API call. The JSON starts from the fields Gson
     * serializes out of a new RequestSerializer, gains method_name and the app's package name,
     * then the switch adds only what apiMethod uses; get_home adds device_id alone, while
     * search_text_quotes adds device_id, search_text_quotes set to query, and page. An apiMethod
     * not listed gets no extra fields, a null apiMethod throws from the switch, and arguments the
     * chosen case ignores may be blank or null.
     */
    public RequestBody buildRequestBody(String apiMethod, int page, String devId,
                                String quoteId, String query, String like,
                                String catId, String type, String email,
                                String pass, String name, String phone,
                                String userId, String report, File quoteImg) {

        Gson jsonFactory = new Gson();
        JsonObject jsonParams = (JsonObject) jsonFactory.toJsonTree(new RequestSerializer());
        jsonParams.addProperty("method_name", apiMethod);
        jsonParams.addProperty("package_name", context.getPackageName());

        // A switch on String compares with equals, so method names must match exactly, including
        // case.
        switch (apiMethod) {
            case "get_home":
                jsonParams.addProperty("device_id", devId);
                break;
            case "search_image_quotes":
                jsonParams.addProperty("device_id", devId);
                jsonParams.addProperty("search_image_quotes", query);
                jsonParams.addProperty("page", page);
                break;
            case "search_text_quotes":
                jsonParams.addProperty("device_id", devId);
                jsonParams.addProperty("search_text_quotes", query);
                jsonParams.addProperty("page", page);
                break;
            case "get_image_quotes_cat_id":
                jsonParams.addProperty("device_id", devId);
                jsonParams.addProperty("image_quotes_cat_id", catId);
                jsonParams.addProperty("page", page);
                break;
            case "get_text_quotes_cat_id":
                jsonParams.addProperty("device_id", devId);
                jsonParams.addProperty("text_quotes_cat_id", catId);
                jsonParams.addProperty("page", page);
                break;
            case "get_image_single_quotes_id":
                jsonParams.addProperty("device_id", devId);
                jsonParams.addProperty("image_single_quotes_id", quoteId);
                break;
            case "get_text_single_quotes_id":
                jsonParams.addProperty("device_id", devId);
                jsonParams.addProperty("text_single_quotes_id", quoteId);
                break;
            // The download counter sends only quotes_download_id, with no device id.
            case "get_quotes_download":
                jsonParams.addProperty("quotes_download_id", quoteId);
                break;
            // These six list endpoints share one shape: a page number plus the device id.
            case "image_quotes_latest":
            case "text_quotes_latest":
            case "image_quotes_top_likes":
            case "text_quotes_top_likes":
            case "image_quotes_popular":
            case "text_quotes_popular":
                jsonParams.addProperty("page", page);
                jsonParams.addProperty("device_id", devId);
                break;
            case "get_image_like":
                jsonParams.addProperty("like", like);
                jsonParams.addProperty("quote_id", quoteId);
                jsonParams.addProperty("device_id", devId);
                break;
            case "get_text_like":
                jsonParams.addProperty("like", like);
                jsonParams.addProperty("quote_id", quoteId);
                jsonParams.addProperty("device_id", devId);
                break;
            case "user_profile":
                jsonParams.addProperty("id", userId);
                break;
            case "user_profile_update":
                jsonParams.addProperty("user_id", userId);
                jsonParams.addProperty("name", name);
                jsonParams.addProperty("email", email);
                jsonParams.addProperty("password", pass);
                jsonParams.addProperty("phone", phone);
                break;
            case "user_login":
                jsonParams.addProperty("email", email);
                jsonParams.addProperty("password", pass);
                break;
            case "user_register":
                jsonParams.addProperty("name", name);
                jsonParams.addProperty("email", email);
                jsonParams.addProperty("password", pass);
                jsonParams.addProperty("phone", phone);
                break;
            case "forgot_pass":
                jsonParams.addProperty("user_email", email);
                break;
            case "image_quotes":
                jsonParams.addProperty("user_id", userId);
                jsonParams.addProperty("cat_id", catId);
                break;
            case "text_quotes":
                jsonParams.addProperty("user_id", userId);
                jsonParams.addProperty("cat_id", catId);
                jsonParams.addProperty("q_text", query);
                break;
            case "quotes_report":
                jsonParams.addProperty("user_id", userId);
                jsonParams.addProperty("post_id", quoteId);
                jsonParams.addProperty("type", type);
                jsonParams.addProperty("report", report);
                break;
        }

        // With an image, the file goes first as the quote_image part under its own file name;
        // without one the body holds only the data part. Either way the JSON travels through
        // RequestSerializer.encode in a form field named data rather than as a raw JSON body.
        if (quoteImg != null) {
            MediaType MEDIA_TYPE = MediaType.parse("image/*");
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("quote_image", quoteImg.getName(),
                    RequestBody.create(MEDIA_TYPE, quoteImg));
            builder.addFormDataPart("data", RequestSerializer.encode(jsonParams.toString()));
            return builder.build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("data", RequestSerializer.encode(jsonParams.toString()));
            return builder.build();
        }
    }

    /**
     * Reads Settings.Secure.ANDROID_ID, which on Android 8 and later differs per app signing key
     * and user.
     */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Shortens counts by thousands: exponent is the digit count minus one and group picks the
     * suffix. For 1234, log10 is about 3.09, exponent 3, group 1, and 1234/1000 prints as "1.2k";
     * 2,500,000 gives exponent 6, group 2 and "2.5M". Values under 1000 print with grouping, 999
     * as "999". Zero gives log10 of negative infinity, cast to Integer.MIN_VALUE, and a negative
     * gives NaN, cast to 0, so both take the plain branch. longValue drops fractions first.
     */
    public String formatCount(Number number) {
        char[] suffixes = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long value = number.longValue();
        int exponent = (int) Math.floor(Math.log10(value));
        int group = exponent / 3;
        // Long.MAX_VALUE has 19 digits, so group is at most 6, the 'E' suffix, and never runs past
        // the array.
        if (exponent < 3 || group >= suffixes.length) {
            return new DecimalFormat("#,##0").format(value);
        } else {
            // The division is done in double and "#0.0" rounds half-even, so 1250 becomes 1.25 and
            // prints as "1.2k".
            return new DecimalFormat("#0.0").format(value / Math.pow(10, group * 3))
                    + suffixes[group];
        }
    }

    /**
     * Rewrites the size query of an image URL for the list that shows it. Only the exact text
     * "&size=300x300" is replaced: home gets 400x300, categories 400x200, latest 320x270. Any
     * other listName, or a URL without that text, comes back unchanged. listName is compared with
     * localized string resources, so callers must pass those same resource strings.
     */
    public String adjustImageSize(String url, String listName) {
        String finalUrl = url;
        if (listName.equals(context.getString(R.string.home))) {
            finalUrl = finalUrl.replace("&size=300x300", "&size=400x300");
        } else if (listName.equals(context.getString(R.string.categories))) {
            finalUrl = finalUrl.replace("&size=300x300", "&size=400x200");
        } else if (listName.equals(context.getString(R.string.latest))) {
            finalUrl = finalUrl.replace("&size=300x300", "&size=320x270");
        }
        return finalUrl;
    }

    /** Ad gate on the interstitial unit the server sends as imagequotes_inter. */
    public void showImageQuotesInterstitial(int position, String action) {
        // With ads off the action proceeds at once and the shared counter is left alone.
        if (!AppConfig.adEnabled) {
            callback.onProceed(position, action);
            return;
        }
        // An interstitial is only shown on every adFrequency-th call
        AppConfig.adCounter++;
        // adCounter is static and shared by all six gates, so calls from different screens count
        // together; with adFrequency 3 the 3rd, 6th and 9th gated call across the app try an ad
        // and the others proceed. adFrequency must be nonzero, since int % 0 throws
        // ArithmeticException.
        if (AppConfig.adCounter % AppConfig.adFrequency != 0) {
            callback.onProceed(position, action);
            return;
        }
        // Each attempt starts with adHandled false; the ad listener and the delayed task built
        // below both receive this helper.
        adHandled = false;

        // With no ad configuration loaded, the gate proceeds without an ad.
        if (Dream_Splash_Screen.adConfigs != null
                && Dream_Splash_Screen.adConfigs.size() > 0) {

            // AdMob unit ids start with "ca-app-", anything else is a Facebook placement id
            if (Dream_Splash_Screen.adConfigs.get(0).fragmentHomeInterstitialId.contains("ca-app-")) {
                // This gate takes its unit id from fragmentHomeInterstitialId of the first config
                // entry.
                final com.google.android.gms.ads.InterstitialAd googleIntersitial =
                        new com.google.android.gms.ads.InterstitialAd(context);
                com.google.android.gms.ads.AdRequest gmsRequest;

                // Only a PERSONALIZED consent status gets a plain request; every other status,
                // including unknown, gets the non-personalized one.
                if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                    gmsRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                } else {
                    // Without personalization consent, request non-personalized ads
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");

                    com.google.android.gms.ads.AdRequest.Builder builder =
                            new com.google.android.gms.ads.AdRequest.Builder();
                    // The npa extra is attached through AdMobAdapter so the AdMob adapter sends it
                    // with the request.
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                    gmsRequest = builder.build();
                }

                googleIntersitial.setAdUnitId(Dream_Splash_Screen.adConfigs.get(0).fragmentHomeInterstitialId);
                googleIntersitial.loadAd(gmsRequest);
                // AdCallbackAdapter receives this helper, the ad object, position and action.
                googleIntersitial.setAdListener(new AdCallbackAdapter(this, googleIntersitial, position, action));

                // new Handler() binds to the calling thread's Looper, so the gate must be called
                // on a Looper thread such as the main thread; PageLoadTask runs 2000 ms later
                // whether or not the ad has loaded, with the same position and action.
                new Handler().postDelayed(new PageLoadTask(this, position, action), 2000);

            } else {
                // Any id without "ca-app-" is used as a Facebook Audience Network placement id.
                interstitialAd = new InterstitialAd(context,
                        Dream_Splash_Screen.adConfigs.get(0).fragmentHomeInterstitialId);
                interstitialAd.loadAd();

                // Anything thrown while setting the listener, scheduling the task or loading again
                // is caught and dropped, so no error reaches the caller.
                try {
                    interstitialAd.setAdListener(
                            new AdLoadListener(this, position, action));

                    // The same 2-second PageLoadTask as the AdMob branch.
                    new Handler().postDelayed(new PageLoadTask(this, position, action), 2000);
                    interstitialAd.loadAd();
                } catch (Exception ignored) {
                }
            }
        } else {
            callback.onProceed(position, action);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void applyRtlLayout(Window window) {
        // Mirrors the window only when the isRTL string resource is exactly "true"; the runtime
        // SDK check keeps the API 17 call off older devices, which @TargetApi alone does not do.
        if (context.getResources().getString(R.string.isRTL).equals("true")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
    }

    /**
     * Maps a UI action onto a WallpaperShareTask for imgUrl: share and save pass through, setwall
     * becomes "set" because that is the name onPostExecute matches, and any other action string
     * does nothing.
     */
    public void performShareAction(String action, String imgUrl, String quoteId) {
        switch (action) {
            case "share":
                new WallpaperShareTask(action, quoteId).execute(imgUrl);
                break;
            case "save":
                new WallpaperShareTask(action, quoteId).execute(imgUrl);
                break;
            case "setwall":
                new WallpaperShareTask("set", quoteId).execute(imgUrl);
                break;
        }
    }

    /**
     * Display.getHeight gives the app's usable display height in pixels, which can leave out
     * system decorations; the Point only carries the value.
     */
    public int getScreenHeight() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        outPoint.y = display.getHeight();
        return outPoint.y;
    }

    /** Ad gate on the interstitial unit the server sends as category_inter. */
    public void showCategoryInterstitial(int position, String action) {
        // Same gate flow as showImageQuotesInterstitial, but the unit id comes from
        // imageQuotesInterstitialId.
        if (!AppConfig.adEnabled) {
            callback.onProceed(position, action);
            return;
        }
        AppConfig.adCounter++;
        if (AppConfig.adCounter % AppConfig.adFrequency != 0) {
            callback.onProceed(position, action);
            return;
        }
        adHandled = false;
        if (Dream_Splash_Screen.adConfigs != null
                && Dream_Splash_Screen.adConfigs.size() > 0) {

            if (Dream_Splash_Screen.adConfigs.get(0).imageQuotesInterstitialId.contains("ca-app-")) {
                final com.google.android.gms.ads.InterstitialAd googleIntersitial =
                        new com.google.android.gms.ads.InterstitialAd(context);
                com.google.android.gms.ads.AdRequest request;

                if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                    request = new com.google.android.gms.ads.AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    com.google.android.gms.ads.AdRequest.Builder builder =
                            new com.google.android.gms.ads.AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                    request = builder.build();
                }
                // The AdMob branch also needs a Looper thread for the delayed PageLoadTask below.
                googleIntersitial.setAdUnitId(Dream_Splash_Screen.adConfigs.get(0).imageQuotesInterstitialId);
                googleIntersitial.loadAd(request);
                googleIntersitial.setAdListener(new AdCallbackAdapter(this, googleIntersitial, position, action));

                new Handler().postDelayed(new PageLoadTask(this, position, action), 2000);
            } else {
                interstitialAd = new InterstitialAd(context,
                        Dream_Splash_Screen.adConfigs.get(0).imageQuotesInterstitialId);
                interstitialAd.loadAd();
                try {
                    interstitialAd.setAdListener(new AdLoadListener(this, position, action));

                    new Handler().postDelayed(new PageLoadTask(this, position, action), 2000);
                    interstitialAd.loadAd();
                } catch (Exception ignored) {
                }
            }
        } else {
            callback.onProceed(position, action);
        }
    }

    public void applySystemUiFlags(Window window) {
        // From Lollipop on, lets content extend under the status bar with a stable layout and
        // makes the bar transparent; older versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do nothing and only the OK
     * button, handled by DialogCancelListener, closes it; context must be one a dialog can attach
     * to, normally an Activity.
     */
    public void showAlertDialog(String title, String message) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog =
                new androidx.appcompat.app.AlertDialog.Builder(
                        context, R.style.AlertDialogTheme);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message).setCancelable(false);
        alertDialog.setPositiveButton(
                context.getString(R.string.ok),
                new DialogCancelListener(this));
        alertDialog.show();
    }

    /**
     * Returns the usable display width in pixels from Display.getWidth.
     */
    public int getScreenWidth() {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        point.x = display.getWidth();
        point.y = display.getHeight();
        return point.x;
    }

    /**
     * Fetches and decodes the image on the calling thread, so it must run off the main thread,
     * where Android throws NetworkOnMainThreadException. Returns null on any IOException and also
     * when BitmapFactory cannot decode the bytes; try-with-resources closes the stream on both
     * paths.
     */
    public Bitmap downloadBitmap(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            try (InputStream input = httpURLConnection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Ad gate on the interstitial unit the server sends as details_image_inter. */
    public void showDetailsImageInterstitial(int position, String action) {
        // Same gate flow, with the unit id from detailsImageInterstitialId and
        // DetailsImageAdCallbackAdapter as the AdMob listener.
        if (!AppConfig.adEnabled) {
            callback.onProceed(position, action);
            return;
        }
        AppConfig.adCounter++;
        if (AppConfig.adCounter % AppConfig.adFrequency != 0) {
            callback.onProceed(position, action);
            return;
        }
        adHandled = false;
        if (Dream_Splash_Screen.adConfigs != null
                && Dream_Splash_Screen.adConfigs.size() > 0) {
            if (Dream_Splash_Screen.adConfigs.get(0).detailsImageInterstitialId.contains("ca-app-")) {
                final com.google.android.gms.ads.InterstitialAd googleIntersitial =
                        new com.google.android.gms.ads.InterstitialAd(context);
                com.google.android.gms.ads.AdRequest request;

                if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                    request = new com.google.android.gms.ads.AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");

                    com.google.android.gms.ads.AdRequest.Builder builder =
                            new com.google.android.gms.ads.AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                    request = builder.build();
                }

                googleIntersitial.setAdUnitId(Dream_Splash_Screen.adConfigs.get(0).detailsImageInterstitialId);
                googleIntersitial.loadAd(request);
                googleIntersitial.setAdListener(new DetailsImageAdCallbackAdapter(this, googleIntersitial, position, action));

                new Handler().postDelayed(new PageLoadTask(this, position, action), 2000);
            } else {
                interstitialAd = new InterstitialAd(context, Dream_Splash_Screen.adConfigs.get(0).detailsImageInterstitialId);
                interstitialAd.loadAd();

                try {
                    interstitialAd.setAdListener(
                            new AdLoadListener(this, position, action));
                    new Handler().postDelayed(new PageLoadTask(this, position, action), 2000);
                    interstitialAd.loadAd();

                } catch (Exception ignored) {
                }
            }
        } else {
            callback.onProceed(position, action);
        }
    }

    /** Ad gate on the interstitial unit the server sends as video_inter. */
    public void showVideoInterstitial(int position, String action) {
        // Same gate flow, with the unit id from videoListClickInterstitialId; the delayed task is
        // DelayedPageLoad on the AdMob branch and DeferredPageLoad on the Facebook branch.
        if (!AppConfig.adEnabled) {
            callback.onProceed(position, action);
            return;
        }
        AppConfig.adCounter++;
        if (AppConfig.adCounter % AppConfig.adFrequency != 0) {
            callback.onProceed(position, action);
            return;
        }
        adHandled = false;

        if (Dream_Splash_Screen.adConfigs != null
                && Dream_Splash_Screen.adConfigs.size() > 0) {

            if (Dream_Splash_Screen.adConfigs.get(0).videoListClickInterstitialId.contains("ca-app-")) {
                final com.google.android.gms.ads.InterstitialAd googleIntersitial =
                        new com.google.android.gms.ads.InterstitialAd(context);
                com.google.android.gms.ads.AdRequest request;

                if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                    request = new com.google.android.gms.ads.AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    com.google.android.gms.ads.AdRequest.Builder builder =
                            new com.google.android.gms.ads.AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                    request = builder.build();
                }

                googleIntersitial.setAdUnitId(Dream_Splash_Screen.adConfigs.get(0).videoListClickInterstitialId);
                googleIntersitial.loadAd(request);
                googleIntersitial.setAdListener(new AdCallbackAdapter(this, googleIntersitial, position, action));

                new Handler().postDelayed(new DelayedPageLoad(this, position, action), 2000);
            } else {
                interstitialAd = new InterstitialAd(context, Dream_Splash_Screen.adConfigs.get(0).videoListClickInterstitialId);
                interstitialAd.loadAd();

                try {
                    interstitialAd.setAdListener(new AdLoadListener(this, position, action));
                    new Handler().postDelayed(new DeferredPageLoad(this, position, action), 2000);
                    interstitialAd.loadAd();

                } catch (Exception ignored) {
                }
            }
        } else {
            callback.onProceed(position, action);
        }
    }

    public void shareImage(String path) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        Uri screenshotUri = Uri.parse("file://" + path);
        sharingIntent.setDataAndType(screenshotUri, "image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_via)));
    }

    /**
     * getActiveNetworkInfo returns null with no network, which counts as offline; a connected
     * network says nothing about whether the server answers.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /** Ad gate on the interstitial unit the server sends as home_inter. */
    public void showHomeInterstitial(int position, String action) {
        // Same gate flow, with the unit id from textQuotesHomeInterstitialId.
        if (!AppConfig.adEnabled) {
            callback.onProceed(position, action);
            return;
        }
        AppConfig.adCounter++;
        if (AppConfig.adCounter % AppConfig.adFrequency != 0) {
            callback.onProceed(position, action);
            return;
        }
        adHandled = false;

        if (Dream_Splash_Screen.adConfigs != null
                && Dream_Splash_Screen.adConfigs.size() > 0) {

            if (Dream_Splash_Screen.adConfigs.get(0).textQuotesHomeInterstitialId.contains("ca-app-")) {
                final com.google.android.gms.ads.InterstitialAd googleIntersitial =
                        new com.google.android.gms.ads.InterstitialAd(context);
                com.google.android.gms.ads.AdRequest request;

                if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                    request = new com.google.android.gms.ads.AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    com.google.android.gms.ads.AdRequest.Builder builder =
                            new com.google.android.gms.ads.AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                    request = builder.build();
                }

                googleIntersitial.setAdUnitId(Dream_Splash_Screen.adConfigs.get(0).textQuotesHomeInterstitialId);
                googleIntersitial.loadAd(request);
                googleIntersitial.setAdListener(new AdCallbackAdapter(this, googleIntersitial, position, action));

                new Handler().postDelayed(new PageLoadTask(this, position, action), 2000);
            } else {
                interstitialAd = new InterstitialAd(context,
                        Dream_Splash_Screen.adConfigs.get(0).textQuotesHomeInterstitialId);
                interstitialAd.loadAd();

                try {
                    interstitialAd.setAdListener(new AdLoadListener(this, position, action));
                    new Handler().postDelayed(new PageLoadTask(this, position, action), 2000);
                    interstitialAd.loadAd();
                } catch (Exception ignored) {
                }
            }
        } else {
            callback.onProceed(position, action);
        }
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Ad gate on the interstitial unit the server sends as textquotes_inter. */
    public void showTextQuotesInterstitial(int position, String action) {
        // Same gate flow, with the unit id from textQuotesInterstitialId; the AdMob branch
        // schedules TimeoutPageLoad, and the Facebook branch uses InterstitialAdHandler as
        // listener and FallbackPageLoad as the delayed task.
        if (!AppConfig.adEnabled) {
            callback.onProceed(position, action);
            return;
        }
        AppConfig.adCounter++;
        if (AppConfig.adCounter % AppConfig.adFrequency != 0) {
            callback.onProceed(position, action);
            return;
        }
        adHandled = false;
        if (Dream_Splash_Screen.adConfigs != null
                && Dream_Splash_Screen.adConfigs.size() > 0) {

            if (Dream_Splash_Screen.adConfigs.get(0).textQuotesInterstitialId.contains("ca-app-")) {
                final com.google.android.gms.ads.InterstitialAd googleIntersitial =
                        new com.google.android.gms.ads.InterstitialAd(context);
                com.google.android.gms.ads.AdRequest request;

                if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                    request = new com.google.android.gms.ads.AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    com.google.android.gms.ads.AdRequest.Builder builder =
                            new com.google.android.gms.ads.AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                    request = builder.build();
                }

                googleIntersitial.setAdUnitId(Dream_Splash_Screen.adConfigs.get(0).textQuotesInterstitialId);
                googleIntersitial.loadAd(request);
                googleIntersitial.setAdListener(new AdCallbackAdapter(this, googleIntersitial, position, action));

                new Handler().postDelayed(new TimeoutPageLoad(this, position, action), 2000);
            } else {
                interstitialAd = new InterstitialAd(context,
                        Dream_Splash_Screen.adConfigs.get(0).textQuotesInterstitialId);
                interstitialAd.loadAd();
                try {
                    interstitialAd.setAdListener(new InterstitialAdHandler(this, position, action));
                    new Handler().postDelayed(new FallbackPageLoad(this, position, action), 2000);
                    interstitialAd.loadAd();

                } catch (Exception ignored) {
                }
            }
        } else {
            callback.onProceed(position, action);
        }
    }

    /**
     * Fetches one image URL into the app's external-storage folder and then acts on the file by
     * action: save, set, or anything else as share. onPreExecute shows a progress dialog on the UI
     * thread, doInBackground downloads on a worker thread and returns a status code, and
     * onPostExecute acts on the UI thread and dismisses the dialog. As an inner class it uses the
     * helper's context and requestDownload.
     */
    public class WallpaperShareTask extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        String quoteId;
        URL url;
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
         * visible to the UI thread.
         */
        File file;
        String action;

        WallpaperShareTask(String action, String quoteId) {
            this.action = action;
            this.quoteId = quoteId;
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                url = new URL(params[0]);
                String fileName = url.getPath();
                fileName = fileName.substring(fileName.lastIndexOf('/') + 1);

                // The folder is named by the app_name string under the external storage root;
                // mkdirs returns false when the folder already exists, and its result is not
                // checked.
                File appFolder = new File(Environment.getExternalStorageDirectory()
                        + File.separator + context.getResources().getString(R.string.app_name) + File.separator);
                appFolder.mkdirs();

                file = new File(appFolder, fileName);

                // An existing file is reused as is, without checking its size or contents.
                if (!file.exists()) {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    // A download that is cancelled or fails part way leaves no file, so a
                    // later request fetches the picture again.
                    try (InputStream input = connection.getInputStream();
                         FileOutputStream output = new FileOutputStream(file)) {
                        // Copies in 4 KB chunks and checks cancellation between chunks, so a
                        // cancel takes effect within one chunk.
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = input.read(buffer)) != -1) {
                            if (isCancelled()) {
                                file.delete();
                                return null;
                            }
                            output.write(buffer, 0, len);
                        }
                        output.flush();
                    } catch (IOException e) {
                        file.delete();
                        // Rethrown so the outer catch turns it into "0".
                        throw e;
                    }

                    // Only saves go to the media scanner, so saved pictures appear in gallery
                    // apps; MediaScanListener receives this task.
                    if (action.equals("save")) {
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                                null, new MediaScanListener(this));
                    }

                    return "1";
                } else {
                    return "2";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // AsyncTask calls onCancelled instead of this after a cancel, so result is never null
            // here; "1" and "2" both mean a usable file exists.
            if (result.equals("1") || result.equals("2")) {

                switch (action) {
                    case "save":
                        if (result.equals("2")) {
                            Toast.makeText(context, context.getResources()
                                    .getString(R.string.quote_already_saved), Toast.LENGTH_SHORT).show();

                        } else {
                            // The save is reported only for a fresh download, so saving an already
                            // stored picture is not counted again.
                            requestDownload(quoteId);
                            Toast.makeText(context, context.getResources()
                                    .getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case "set":
                        // The Uri goes into static AppConfig.imageUri before the activity starts,
                        // since the Intent carries no extras.
                        AppConfig.imageUri = Uri.fromFile(file);
                        Intent intent = new Intent(context, SetWallpaperActivity.class);
                        context.startActivity(intent);
                        break;

                    default:
                        // Shares as image/jpeg whatever the file's format, with text that adds the
                        // app name and a store link built from the package name.
                        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                        intentShareFile.setType("image/jpeg");
                        intentShareFile.putExtra(Intent.EXTRA_STREAM,
                                Uri.parse("file://" + file.getAbsolutePath()));
                        intentShareFile.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.get_more_wall) + "\n"
                                + context.getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id="
                                + context.getPackageName());
                        context.startActivity(Intent.createChooser(intentShareFile,
                                context.getResources().getString(R.string.share_quote)));
                        progressDialog.dismiss();
                        break;
                }

            } else {
                Toast.makeText(context, context.getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }

            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so progressDialog exists by the time
            // onPostExecute dismisses it; only saves show the downloading message.
            super.onPreExecute();

            progressDialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);

            if (action.equals("save"))
                progressDialog.setMessage(context.getResources().getString(R.string.downloading));
            else
                progressDialog.setMessage(context.getResources().getString(R.string.please_wait));

            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }
    }
}
