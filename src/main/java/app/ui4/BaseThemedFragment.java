package app.ui4;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import od.c1_2;

import app.value.UserPreferences;
import app.download2.ThemeUtils;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * Base fragment that records the theme and dark-mode setting it started with, and restarts its
 * host when either differs on resume.
 */
public abstract class BaseThemedFragment extends androidx.fragment.app.a0_2 implements q2.r_2 {
   public static final int DEFAULT_FLAGS = 0;
   public boolean initialDarkMode;
   public UserPreferences userPreferences;
   public boolean resumed;
   public ThemeMode theme;

   public BaseThemedFragment() {
      this.theme = ThemeMode.LIGHT;
   }

   @Override
   public void E(Bundle savedInstanceState) {
      // Must run before anything below reads preferences; getUserPreferences throws while this
      // field is still null.
      this.userPreferences = (UserPreferences) sf.c_2.n0(this).userPreferencesProvider.get();
      View view = this.C0;
      if (view != null) {
         ViewTreeObserver observer = view.getViewTreeObserver();
         if (observer != null) {
            observer.addOnWindowFocusChangeListener(new WindowFocusListener(this));
         }
      }

      // These values are compared in M against the current preferences to detect a theme change.
      this.theme = this.getUserPreferences().getTheme();
      this.initialDarkMode = this.getUserPreferences().isDarkMode();
      super.E(savedInstanceState);
      this.applyStatusBarColor();
   }

   @Override
   public final void M() {
      this.A0 = true;
      this.applyStatusBarColor();
      this.resumed = true;
      boolean darkMode = this.getUserPreferences().isDarkMode();

      // Restart the activity when the theme settings changed in the meantime
      if (this.theme != this.getUserPreferences().getTheme() || this.initialDarkMode != darkMode) {
         this.U().finish();
         Intent intent = new Intent(this.U(), this.getClass());
         this.c0(intent);
      }

   }

   @Override
   public void Q(View view, Bundle savedInstanceState) {
      c1_2.u(view, "view");
   }

   /**
    * Never returns null: with the field unset, the method ends by throwing.
    */
   public final UserPreferences getUserPreferences() {
      UserPreferences preferences = this.userPreferences;
      if (preferences != null) {
         return preferences;
      } else {
         c1_2.S0("userPreferences");
         throw null;
      }
   }

   public final void applyStatusBarColor() {
      UserPreferences preferences = this.getUserPreferences();
      ug.g_2 property = UserPreferences.PROPERTIES[21];
      // Themed status bar only in dark mode and when a black one is not forced
      if (!(Boolean) preferences.forceBlackStatusBar.a(preferences, property) && this.getUserPreferences().isDarkMode()) {
         // The color comes from the active theme's statusBarColor attribute, so it follows
         // whichever theme is applied.
         int color = ThemeUtils.resolveColor(this.U(), android.R.attr.statusBarColor);
         this.U().getWindow().setStatusBarColor(color);
      } else {
         this.U().getWindow().setStatusBarColor(Color.BLACK);
      }

   }

   @Override
   public void g(Menu menu, MenuInflater menuInflater) {
      c1_2.u(menu, "menu");
      c1_2.u(menuInflater, "menuInflater");
      // Only iconColorState is requested, so index 0 below refers to it.
      TypedArray array = this.U().obtainStyledAttributes(null, new int[]{R.attr.iconColorState}, 0, 0);
      ColorStateList iconColors = array.getColorStateList(0);
      u.q0_2 items = new u.q0_2(1, menu);

      while (items.hasNext()) {
         Drawable icon = ((MenuItem) items.next()).getIcon();
         if (icon != null) {
            j2.a_2.h(icon, iconColors);
         }
      }

      // Recycled only after every icon has been tinted with the color list.
      array.recycle();
   }
}
