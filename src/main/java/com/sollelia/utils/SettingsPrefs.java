/*
 * Stores one on/off notification setting in a private preferences file.
 */
package com.sollelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {
   private SharedPreferences.Editor editor;
   private Context context;
   private SharedPreferences prefs;

   public SettingsPrefs(Context context) {
      this.context = context;
      // One editor is kept and reused for every write.
      this.prefs = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
      this.editor = this.prefs.edit();
   }

   public Boolean isNotificationsEnabled() {
      // Reads true until a value has been saved.
      return this.prefs.getBoolean("noti", true);
   }

   /**
    * apply writes to disk in the background; a null argument throws NullPointerException when it
    * is unboxed.
    */
   public void setNotificationsEnabled(Boolean enabled) {
      this.editor.putBoolean("noti", enabled);
      this.editor.apply();
   }
}
