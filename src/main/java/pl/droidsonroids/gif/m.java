/*
 * Holds two attribute id arrays, each followed by constants giving each attribute's position
 * within it.
 */
package pl.droidsonroids.gif;

public final class m {
    public static final int[] GifTextureView = {
            R.attr.gifSource, R.attr.isOpaque
    };
    /**
     * These indexes must follow the array order: gifSource sits at 0, isOpaque at 1.
     */
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifView = {
            R.attr.freezesAnimation, R.attr.loopCount
    };
    /**
     * Same pairing here: freezesAnimation at 0, loopCount at 1.
     */
    public static final int GifView_freezesAnimation = 0;
    public static final int GifView_loopCount = 1;
}
