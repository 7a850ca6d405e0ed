package com.sollelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {
   private SharedPreferences.Editor editor;
   private Context context;
   private SharedPreferences prefs;

   public SettingsPrefs(Context context) {
      this.context = context;
      // Mode 0 is MODE_PRIVATE. One editor is kept and reused for every write.
      this.prefs = context.getSharedPreferences("setting", 0);
      this.editor = this.prefs.edit();
   }

   public Boolean isNotificationsEnabled() {
      // Defaults to enabled when never set.
      return this.prefs.getBoolean("noti", true);
   }

   public void setNotificationsEnabled(Boolean enabled) {
      this.editor.putBoolean("noti", enabled);
      this.editor.apply();
   }
}
