/*
 * Holds the server's app details. All ten strings are set once in the constructor and only read
 * back through getters, so a new reply means a new object.
 */
package app.quotes.model;

/**
 * The app details the server sends with get_app_details, shown by the About screen and the
 * privacy dialog and kept for offline use.
 */
public class AppInfo {

    /**
     * Values are kept exactly as they were passed, including null or empty strings, and nothing
     * here checks or formats them.
     */
    private String appName, logo, aboutText, appVersion, company, contact, email, website, privacyPolicy, extraText;

    /**
     * Arguments go in the declared field order. Since all ten are Strings, swapping two still
     * compiles, so callers must match this order exactly.
     */
    public AppInfo(String appName, String logo, String aboutText, String appVersion, String company, String contact,
                   String email, String website, String privacyPolicy, String extraText) {
        this.appName = appName;
        this.logo = logo;
        this.aboutText = aboutText;
        this.appVersion = appVersion;
        this.company = company;
        this.contact = contact;
        this.email = email;
        this.website = website;
        this.privacyPolicy = privacyPolicy;
        this.extraText = extraText;
    }

    public String getAppName() {
        return appName;
    }

    public String getLogo() {
        return logo;
    }

    public String getAboutText() {
        return aboutText;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCompany() {
        return company;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    /** The developer line ("developed by"). */
    public String getExtraText() {
        return extraText;
    }
}
