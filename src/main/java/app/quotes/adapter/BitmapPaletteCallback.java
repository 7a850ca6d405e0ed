/*
 * Colours a category row's background from the palette of its downloaded image, using a
 * half-transparent version of the dominant colour.
 */
package app.quotes.adapter;

import androidx.palette.graphics.Palette;

class BitmapPaletteCallback implements Palette.PaletteAsyncListener {
    final CategoryAdapter.BitmapLoadTask task;

    BitmapPaletteCallback(CategoryAdapter.BitmapLoadTask task) {
        this.task = task;
    }

    @Override
    public void onGenerated(Palette palette) {
        // A later bind tags the view with a newer task, so a palette from a stale task is dropped
        // here.
        if (this.task.view.getTag() != this.task) {
            return;
        }
        // The default 0 is returned when the palette has no dominant swatch.
        int dominantColor = palette.getDominantColor(0);
        // keep the RGB part of the colour and make it half transparent
        int color = dominantColor & 0xffffff | 0x80000000;
        // Both ends of the gradient get the same colour, so 0xFF3366CC gives a flat 0x803366CC and
        // the default 0 gives half-transparent black.
        this.task.view.setBackground(this.task.adapter.utils.createGradientDrawable(color, color));
    }
}
