/*
 * Base fragment that reads user preferences on creation, records the theme and dark mode setting
 * in force at that moment, and colors the window status bar to match. On every resume it reapplies
 * the status bar color and compares the recorded values with the current ones; any difference
 * finishes the host activity and starts a fresh one of the same class. Menu icons are tinted from
 * the theme's iconColorState attribute. getUserPreferences throws until onCreate has assigned the
 * preferences, so every other method here depends on onCreate having run first.
 */
package app.ui;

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

import kotlin.jvm.internal.Intrinsics;

import app.value.UserPreferences;
import app.download.ThemeUtils;

import videodownloader.downloadvideo.azdownloader.R;

public abstract class BaseThemedFragment extends androidx.fragment.app.Fragment implements androidx.core.view.MenuProvider {
   /**
    * Dark mode setting captured in onCreate, the baseline onResume compares the live setting
    * against.
    */
   public boolean initialDarkMode;
   public UserPreferences userPreferences;
   public boolean resumed;
   /**
    * LIGHT only until onCreate replaces it with the stored theme.
    */
   public ThemeMode theme;

   public BaseThemedFragment() {
      this.theme = ThemeMode.LIGHT;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Must be assigned before anything below calls getUserPreferences, which throws while this
      // field is null.
      this.userPreferences = app.stream.AppComponentProvider.fromContext(this.requireContext()).userPreferencesProvider.get();
      View view = this.getView();
      if (view != null) {
         ViewTreeObserver observer = view.getViewTreeObserver();
         if (observer != null) {
            observer.addOnWindowFocusChangeListener(new WindowFocusListener(this));
         }
      }

      // These values are compared in onResume against the current preferences to detect a theme change.
      this.theme = this.getUserPreferences().getTheme();
      this.initialDarkMode = this.getUserPreferences().isDarkMode();
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate and needs the fragment attached, since requireActivity throws
      // otherwise.
      this.applyStatusBarColor();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Reapplied on each resume so a forceBlackStatusBar or dark mode change made elsewhere shows
      // on return.
      this.applyStatusBarColor();
      this.resumed = true;
      boolean darkMode = this.getUserPreferences().isDarkMode();

      // Restart the activity when the theme settings changed in the meantime
      if (this.theme != this.getUserPreferences().getTheme() || this.initialDarkMode != darkMode) {
         // Finishing and then starting an Intent for the same class recreates the activity; e.g.
         // recorded theme LIGHT while the stored theme now differs makes the condition true and
         // the new instance records the new values.
         this.requireActivity().finish();
         Intent intent = new Intent(this.requireActivity(), this.requireActivity().getClass());
         this.startActivity(intent);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
   }

   /**
    * Throws the uninitialized-property exception instead of returning null when onCreate has not
    * run yet.
    */
   public final UserPreferences getUserPreferences() {
      UserPreferences preferences = this.userPreferences;
      if (preferences != null) {
         return preferences;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
         throw null;
      }
   }

   public final void applyStatusBarColor() {
      UserPreferences preferences = this.getUserPreferences();
      // Descriptor the delegate's getValue takes alongside the receiver to read
      // forceBlackStatusBar.
      kotlin.reflect.KProperty property = UserPreferences.delegatedProperties[21];
      // Themed status bar only in dark mode and when a black one is not forced
      if (!(Boolean) preferences.forceBlackStatusBar.getValue(preferences, property) && this.getUserPreferences().isDarkMode()) {
         // Taken from the activity's current theme, so the bar follows whichever dark theme is
         // applied.
         int color = ThemeUtils.resolveColorAttr(this.requireActivity(), android.R.attr.statusBarColor);
         this.requireActivity().getWindow().setStatusBarColor(color);
      } else {
         // Black whenever a black bar is forced or dark mode is off.
         this.requireActivity().getWindow().setStatusBarColor(Color.BLACK);
      }

   }

   @Override
   public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
      Intrinsics.checkNotNullParameter(menu, "menu");
      Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
      // Only one attribute is requested, so index 0 below is iconColorState; the array stays in
      // use until recycled after the loop.
      TypedArray array = this.requireActivity().obtainStyledAttributes(null, new int[]{R.attr.iconColorState}, 0, 0);
      ColorStateList iconColors = array.getColorStateList(0);
      java.util.Iterator items = androidx.core.view.MenuKt.iterator(menu);

      while (items.hasNext()) {
         Drawable icon = ((MenuItem) items.next()).getIcon();
         // Items without an icon are skipped.
         if (icon != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTintList(icon, iconColors);
         }
      }

      // Returns the array to the shared pool; it must not be read after this.
      array.recycle();
   }
}
