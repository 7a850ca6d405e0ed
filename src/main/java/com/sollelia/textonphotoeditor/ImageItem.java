package com.sollelia.textonphotoeditor;

/**
 * Holds one string and returns it unchanged, null included.
 */
public class ImageItem {
    String text;

    public ImageItem(String content) {
        this.text = content;
    }

    public String getText() {
        return text;
    }
}
