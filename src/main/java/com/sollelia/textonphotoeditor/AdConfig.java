package com.sollelia.textonphotoeditor;

/**
 * Plain data holder for one ad config entry. Every field is public and starts null, and setters only
 * assign without checks. Getters exist only for pageName, title, quoteText and nativeAdId, so the
 * other fields are read directly.
 */
public class AdConfig {

    public String imageUrl;

    public String quoteText;

    public String thumbnailUrl;
    public String source;
    public String description;

    /**
     * Returns pageName, which is declared further down; in Java, field order does not affect this.
     */
    public String getPageName() {
        return pageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getQuoteText() {
        return quoteText;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String pageName;

    public String getNativeAdId() {
        return nativeAdId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String tag;
    public String link;
    public String title;
    public String author;
    public String adUnitId;
    public String shareText;
    public String category;
    public String nativeAdId;
    public String extra;

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setQuoteText(String quoteText) {
        this.quoteText = quoteText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setNativeAdId(String nativeAdId) {
        this.nativeAdId = nativeAdId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
