/*
 * Listener run on each navigation change in the home activity. Opening the in-progress or finished
 * downloads destination resets that tab's counter in the activity's DownloadsViewModel to zero.
 * Any destination other than the browser may also show a feedback bottom sheet once, when both
 * showFeedbackPrompt and feedbackPromptEnabled read true; the prompt flag is cleared before the
 * sheet is built. The sheet's two buttons are handled by FeedbackOptionClickListener.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;

import app.value.UserPreferences;

import videodownloader.downloadvideo.azdownloader.HomeActivity;
import videodownloader.downloadvideo.azdownloader.R;

import app.downloads.DownloadsViewModel;

public final class HomeNavigationListener implements androidx.navigation.NavController.OnDestinationChangedListener {
   public final HomeActivity activity;

   public HomeNavigationListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, Bundle arguments) {
      HomeActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(destination, "destination");
      int destinationId = destination.getId();
      // The lazy is only resolved inside the two downloads branches, so other destinations never
      // create the view model here.
      ViewModelLazy viewModel = activity.downloadsViewModelLazy;
      boolean showFeedback = false;
      Integer zero = 0;
      // Reset the badge counter of the opened downloads tab
      if (destinationId == R.id.navigation_progress) {
         androidx.lifecycle.MutableLiveData activeCount = ((DownloadsViewModel) viewModel.getValue()).activeCount;
         Integer count = (Integer) activeCount.getValue();
         // Writes only when null or nonzero, so observers get no redundant update: a count of 5
         // becomes 0, a count of 0 is left alone.
         if (count == null || count.intValue() != 0) {
            activeCount.setValue(zero);
         }
      } else if (destinationId == R.id.navigation_finished) {
         androidx.lifecycle.MutableLiveData completedCount = ((DownloadsViewModel) viewModel.getValue()).completedCount;
         Integer count = (Integer) completedCount.getValue();
         if (count == null || count.intValue() != 0) {
            completedCount.setValue(zero);
         }
      }

      // The browser destination never shows the prompt; the flags are checked again on the next
      // other destination.
      if (destination.getId() != R.id.navigation_browser) {
         UserPreferences preferences = activity.getUserPreferences();
         kotlin.reflect.KProperty[] properties = UserPreferences.delegatedProperties;
         // Indices 30 and 31 are the descriptors the two delegates take; 30 is reused below when
         // writing the prompt flag.
         kotlin.reflect.KProperty promptProperty = properties[30];
         if ((Boolean) preferences.showFeedbackPrompt.getValue(preferences, promptProperty)) {
            UserPreferences currentPreferences = activity.getUserPreferences();
            kotlin.reflect.KProperty enabledProperty = properties[31];
            // If either flag is false, showFeedback stays false and nothing is shown.
            if ((Boolean) currentPreferences.feedbackPromptEnabled.getValue(currentPreferences, enabledProperty)) {
               showFeedback = true;
            }
         }

         if (showFeedback) {
            UserPreferences currentPreferences = activity.getUserPreferences();
            // Cleared before the sheet exists, so the prompt does not return even if the sheet is
            // closed without a choice.
            currentPreferences.showFeedbackPrompt.setValue(currentPreferences, properties[30], Boolean.FALSE);
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
            View sheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_feedback, null);
            bottomSheet.setContentView(sheetView);
            // The layout must contain both IDs; a missing one gives null and the
            // setOnClickListener call below throws.
            View goodButton = (Button) sheetView.findViewById(R.id.good_button);
            View improveButton = (Button) sheetView.findViewById(R.id.needs_improvement_button);
            // Kind 2 opens the rate screen, kind 3 the feedback screen; both dismiss the sheet.
            goodButton.setOnClickListener(new FeedbackOptionClickListener(activity, bottomSheet, 2));
            improveButton.setOnClickListener(new FeedbackOptionClickListener(activity, bottomSheet, 3));
            bottomSheet.show();
         }
      }

   }
}
