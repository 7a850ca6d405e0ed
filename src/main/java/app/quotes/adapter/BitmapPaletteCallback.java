package app.quotes.adapter;

/**
 * Colours a category's background view using a colour taken from its downloaded bitmap.
 */
class BitmapPaletteCallback implements a.p.a.e_2.c_2 {
    final CategoryAdapter.BitmapLoadTask task;

    BitmapPaletteCallback(CategoryAdapter.BitmapLoadTask task) {
        this.task = task;
    }

    @Override
    public void a(a.p.a.e_2 palette) {
        int intValue = palette.a(0);
        // keep the RGB part of the colour and make it half transparent
        int color = intValue & 0xffffff | 0x80000000;
        // Example: 0xFF3366CC becomes 0x803366CC; both ends use one colour, so the fill is flat.
        this.task.view.setBackground(this.task.adapter.utils.createGradientDrawable(color, color));
    }
}
