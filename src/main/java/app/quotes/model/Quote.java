/*
 * Holds one quote's server fields. Only likes, liked and views have setters, so a screen can
 * update counts and like state in place while the other fields stay as they were sent.
 */
package app.quotes.model;

import java.io.Serializable;

/**
 * One image or text quote as the server lists it. Lists of quotes travel between screens in the
 * Intent extra "arr", hence Serializable.
 */
public class Quote implements Serializable {

    /**
     * The counts are kept as Strings, as they were passed in, so any arithmetic on them needs
     * parsing first.
     */
    private String id, catId, catName, image, thumb, text, likes, views, downloads;
    /**
     * This is a boxed Boolean, so it can be null. Code that tests it directly unboxes it and
     * throws on null.
     */
    private Boolean liked;

    /**
     * liked sits between likes and views, not at the end of the parameter list, so callers must
     * follow this order.
     */
    public Quote(String id, String catId, String catName, String image, String thumb, String text, String likes,
                 Boolean liked, String views, String downloads) {
        this.id = id;
        this.catId = catId;
        this.catName = catName;
        this.image = image;
        this.thumb = thumb;
        this.text = text;
        this.likes = likes;
        this.liked = liked;
        this.views = views;
        this.downloads = downloads;
    }

    public String getId() {
        return id;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public String getText() {
        return text;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public Boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getDownloads() {
        return downloads;
    }
}
