/*
 * Stand-in for the privacy-policy dialog library (JitPack com.github.khirr:Android-Privacy-Policy,
 * whose PrivacyPolicyDialog the app names consent.policy.dialog.view.PrivacyPolicyDialog), which
 * is not on Maven Central: a small working dialog with the members the app calls.
 */
package consent.policy.dialog.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a title, the policy lines and a subtitle with accept and cancel buttons. Accepting is
 * remembered in SharedPreferences: show() then only calls onAccept(false). In the subtitle
 * {accept} becomes the accept button's text and {terms}..{/terms}, {privacy}..{/privacy} become
 * links to the two URLs.
 */
public class PrivacyPolicyDialog {

    private static final String PREFS_NAME = "privacy_policy_dialog";
    private static final String KEY_ACCEPTED = "policies_accepted";
    private static final String ACCEPT_TEXT = "Accept";
    private static final String CANCEL_TEXT = "Cancel";

    private final Context context;
    private final String termsOfServiceUrl;
    private final String privacyPolicyUrl;
    private final List<String> policyLines = new ArrayList<>();
    private OnPolicyListener onPolicyListener;
    private String title = "";
    private String termsOfServiceSubtitle = "";
    private int titleTextColor = Color.BLACK;
    private int acceptButtonColor = Color.BLACK;

    public interface OnPolicyListener {
        void onAccept(boolean isFirstTime);

        void onCancel();
    }

    public PrivacyPolicyDialog(Context context, String termsOfServiceUrl, String privacyPolicyUrl) {
        this.context = context;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setOnClickListener(OnPolicyListener onPolicyListener) {
        this.onPolicyListener = onPolicyListener;
    }

    public void addPoliceLine(String line) {
        policyLines.add(line);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTermsOfServiceSubtitle(String termsOfServiceSubtitle) {
        this.termsOfServiceSubtitle = termsOfServiceSubtitle;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setAcceptButtonColor(int acceptButtonColor) {
        this.acceptButtonColor = acceptButtonColor;
    }

    public void show() {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_ACCEPTED, false)) {
            if (onPolicyListener != null) {
                onPolicyListener.onAccept(false);
            }
            return;
        }
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(titleTextColor);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(titleView);
        for (String line : policyLines) {
            TextView lineView = new TextView(context);
            lineView.setText(line);
            lineView.setPadding(0, padding / 2, 0, 0);
            content.addView(lineView);
        }
        String subtitle = TextUtils.htmlEncode(termsOfServiceSubtitle)
                .replace("{accept}", ACCEPT_TEXT)
                .replace("{terms}", "<a href=\"" + TextUtils.htmlEncode(String.valueOf(termsOfServiceUrl)) + "\">")
                .replace("{/terms}", "</a>")
                .replace("{privacy}", "<a href=\"" + TextUtils.htmlEncode(String.valueOf(privacyPolicyUrl)) + "\">")
                .replace("{/privacy}", "</a>");
        TextView subtitleView = new TextView(context);
        subtitleView.setText(Html.fromHtml(subtitle));
        subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
        subtitleView.setPadding(0, padding, 0, 0);
        content.addView(subtitleView);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(scrollView)
                .setCancelable(false)
                .setPositiveButton(ACCEPT_TEXT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        prefs.edit().putBoolean(KEY_ACCEPTED, true).apply();
                        if (onPolicyListener != null) {
                            onPolicyListener.onAccept(true);
                        }
                    }
                })
                .setNegativeButton(CANCEL_TEXT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (onPolicyListener != null) {
                            onPolicyListener.onCancel();
                        }
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(acceptButtonColor);
    }
}
