/*
 * An edit text that reports each key to an optional listener before the input method handles it,
 * without consuming the key.
 */
package com.sollelia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class CustomEditText extends androidx.appcompat.widget.AppCompatEditText {
    private KeyImeListener keyListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (this.keyListener != null) {
            this.keyListener.onKey(keyCode, event);
        }

        // Returning false lets the key continue to normal handling, so the listener only observes
        // it.
        return false;
    }

    public void setKeyImeChangeListener(KeyImeListener listener) {
        this.keyListener = listener;
    }

    public interface KeyImeListener {
        void onKey(int keyCode, KeyEvent event);
    }
}
