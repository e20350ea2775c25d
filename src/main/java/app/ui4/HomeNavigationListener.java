package app.ui4;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.a1_2;

import od.c1_2;

import app.value.UserPreferences;

import videodownloader.downloadvideo.azdownloader.HomeActivity;
import videodownloader.downloadvideo.azdownloader.R;

import app.download3.DownloadsViewModel;

/**
 * Runs on every navigation. It zeroes the badge count of an opened downloads tab and may show the
 * feedback sheet.
 */
public final class HomeNavigationListener implements r5.o_2 {
   public final HomeActivity activity;

   public HomeNavigationListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(r5.t_2 controller, r5.a0_2 destination, Bundle arguments) {
      int tab = HomeActivity.DEFAULT_TAB;
      HomeActivity activity = this.activity;
      c1_2.u(activity, "this$0");
      c1_2.u(controller, "<anonymous parameter 0>");
      c1_2.u(destination, "destination");
      int destinationId = destination.e0;
      a1_2 viewModel = activity.viewModel;
      boolean showFeedback = false;
      Integer zero = 0;
      // Reset the badge counter of the opened downloads tab
      if (destinationId == R.id.navigation_progress) {
         androidx.lifecycle.f0_2 activeCount = ((DownloadsViewModel) viewModel.getValue()).activeCount;
         Integer count = (Integer) activeCount.d();
         // Writes 0 only when the count is null or non-zero, so an already-zero count is not set
         // again.
         if (count == null || count.intValue() != 0) {
            activeCount.i(zero);
         }
      } else if (destinationId == R.id.navigation_finished) {
         androidx.lifecycle.f0_2 completedCount = ((DownloadsViewModel) viewModel.getValue()).completedCount;
         Integer count = (Integer) completedCount.d();
         if (count == null || count.intValue() != 0) {
            completedCount.i(zero);
         }
      }

      // The browser destination never shows the feedback sheet.
      if (destination.e0 != R.id.navigation_browser) {
         UserPreferences preferences = activity.getUserPreferences();
         ug.g_2[] properties = UserPreferences.PROPERTIES;
         ug.g_2 promptProperty = properties[30];
         // Both PROPERTIES[30] and PROPERTIES[31] must be true for the sheet to appear.
         if ((Boolean) preferences.showFeedbackPrompt.a(preferences, promptProperty)) {
            UserPreferences currentPreferences = activity.getUserPreferences();
            ug.g_2 enabledProperty = properties[31];
            if ((Boolean) currentPreferences.feedbackPromptEnabled.a(currentPreferences, enabledProperty)) {
               showFeedback = true;
            }
         }

         if (showFeedback) {
            UserPreferences currentPreferences = activity.getUserPreferences();
            // Cleared before the sheet is shown, so it appears once until the flag is set true
            // again.
            currentPreferences.showFeedbackPrompt.b(currentPreferences, properties[30], Boolean.FALSE);
            vb.e_2 bottomSheet = new vb.e_2(activity);
            View sheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_feedback, null);
            bottomSheet.setContentView(sheetView);
            // The layout must contain both buttons; a missing one fails at setOnClickListener.
            View goodButton = (Button) sheetView.findViewById(R.id.good_button);
            View improveButton = (Button) sheetView.findViewById(R.id.needs_improvement_button);
            // Kind 2 opens the rating screen and kind 3 the feedback screen.
            goodButton.setOnClickListener(new FeedbackOptionClickListener(activity, bottomSheet, 2));
            improveButton.setOnClickListener(new FeedbackOptionClickListener(activity, bottomSheet, 3));
            bottomSheet.show();
         }
      }

   }
}
