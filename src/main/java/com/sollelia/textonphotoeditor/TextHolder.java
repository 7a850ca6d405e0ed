package com.sollelia.textonphotoeditor;

/**
 * Holds one string and returns it unchanged, null included.
 */
public class TextHolder {
    String text;

    public TextHolder(String content) {
        this.text = content;
    }

    public String getText() {
        return text;
    }
}
