/*
 * Wraps one image URL, set once in the constructor and read back through getImageUrl.
 */
package com.sollelia.textonphotoeditor;

/**
 * Holds one image URL and returns it unchanged, null included.
 */
public class ImageItem {
    String imageUrl;

    public ImageItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
