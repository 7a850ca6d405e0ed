/*
 * A view as wide as its parent allows and as tall as the status bar, sized from the top window
 * inset.
 */
package com.sollelia.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

public class StatusBarView extends View {
   private int statusBarHeight;

   public StatusBarView(Context context) {
      this(context, null);
   }

   public StatusBarView(Context context, AttributeSet attrs) {
      super(context, attrs);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // Lay out behind the status bar so its inset is reported
         this.setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }
   }

   @Override
   public WindowInsets onApplyWindowInsets(WindowInsets insets) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // Until insets arrive, or below Lollipop, the height stays 0 and the view measures 0
         // tall.
         this.statusBarHeight = insets.getSystemWindowInsetTop();
         // Consuming them means the returned insets carry no system window insets onward.
         insets = insets.consumeSystemWindowInsets();
      }

      return insets;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Width takes the spec's size whatever its mode.
      this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), this.statusBarHeight);
   }
}
