/*
 * Runs HomeActivity through its tabs, incoming intents, download events and permission outcomes.
 * start sets the activity up and idles the main looper so posted navigation and dialog work has
 * run. shown reads the fragment the nav host is showing, and select switches tabs through the
 * bottom navigation view. HomePermissionListener is built directly with the activity to feed it
 * activity results and permission outcomes. The tests then read the dialogs, badges and started
 * intents that follow.
 */
package videodownloader.downloadvideo.azdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.download.progress.DownloadedVideo;
import app.downloads.DownloadsViewModel;
import app.ui.HomePermissionListener;
import app.value.UserPreferences;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import videodownloader.downloadvideo.azdownloader.feedback.RateActivity;
import videodownloader.downloadvideo.azdownloader.tutorial.TutorialActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ActivityController<HomeActivity> start(Intent intent) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Setup alone leaves posted work queued; idling runs it so the starting tab and any dialog
        // exist when the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Fragment shown(HomeActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The primary navigation fragment is the destination currently on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void select(HomeActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsTheBrowserTabAndTheTutorialSuggestionOnce() {
        HomeActivity activity = start(new Intent()).get();
        assertTrue(shown(activity) instanceof DefaultBrowserFragment);
        // The bottom navigation holds three tabs.
        assertEquals(3, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
        // On first start the tutorial suggestion appears as a bottom sheet, and its preference
        // flag is already false afterwards, so it is offered only once.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        UserPreferences preferences = activity.getUserPreferences();
        // The flag is read through its Kotlin property delegate, which takes the owner and a
        // KProperty from the class's delegated-property array.
        assertFalse((Boolean) preferences.tutorialSuggestionDelegate.getValue(preferences, UserPreferences.delegatedProperties[26]));

        sheet.findViewById(R.id.show_tutorial_btn).performClick();
        // The tutorial is started for a result, and that result is what HomePermissionListener
        // handles in the next test.
        Intent tutorial = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
    }

    @Test
    public void theTutorialsResultAsksForThePermissionsAndTheWhatsAppLinkOpensItsTutorial() {
        HomeActivity activity = start(new Intent()).get();
        activity.findViewById(R.id.whatsapp_ll).performClick();
        // no statuses folder chosen yet
        assertEquals(WhatsappTutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A RESULT_OK makes the listener request permissions; Robolectric records the request as
        // an activity started for a result, whose extra lists the names, here including
        // POST_NOTIFICATIONS.
        new HomePermissionListener(activity, 0).onActivityResult(new androidx.activity.result.ActivityResult(Activity.RESULT_OK, null));
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(Arrays.asList(request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")).contains("android.permission.POST_NOTIFICATIONS"));
    }

    @Test
    public void tabsShowTheirFragmentsAndLeavingTheBrowserAsksForFeedback() {
        HomeActivity activity = start(new Intent()).get();
        // Clears the first-start tutorial sheet so the latest dialog is the one this switch shows.
        ShadowDialog.reset();
        select(activity, R.id.navigation_progress);
        assertTrue(shown(activity) instanceof ProgressFragment);
        // Leaving the browser tab shows the feedback dialog, and its good button opens
        // RateActivity.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertNotNull(feedback.findViewById(R.id.good_button));
        feedback.findViewById(R.id.good_button).performClick();
        assertEquals(RateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Going from progress to finished shows no dialog at all.
        ShadowDialog.reset();
        select(activity, R.id.navigation_finished);
        assertTrue(shown(activity) instanceof FinishedFragment);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSharedUrlAndATabIdOpenTheirTab() {
        // "tab_id" 2 opens the finished tab.
        ActivityController<HomeActivity> controller = start(new Intent().putExtra("tab_id", 2));
        HomeActivity activity = controller.get();
        assertTrue(shown(activity) instanceof FinishedFragment);

        // A shared plain-text URL delivered to the running activity switches to the browser and
        // hands the URL over as "new_tab_url".
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/clip"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof DefaultBrowserFragment);
        assertEquals("https://example.com/clip", activity.navController.getCurrentBackStackEntry().getArguments().getString("new_tab_url"));
    }

    @Test
    public void aFinishedDownloadRaisesTheBadgeAndItsSnackbarPlaysIt() {
        HomeActivity activity = start(new Intent()).get();
        // The view model comes from the activity's own lazy holder, so values set here are the
        // ones the activity observes.
        DownloadsViewModel viewModel = (DownloadsViewModel) activity.downloadsViewModelLazy.getValue();
        // A count of two shows 2 on the finished tab's badge; the download event shows a bar with
        // the title and a play button.
        viewModel.completedCount.setValue(2);
        viewModel.downloadEvent.setValue(new DownloadedVideo(1, "http://127.0.0.1/page", "clip", "/sdcard/Download/clip.mp4", 5.0, 10, 1, false));
        shadowOf(Looper.getMainLooper()).idle();
        BadgeDrawable badge = ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getBadge(R.id.navigation_finished);
        assertTrue(badge.isVisible());
        assertEquals(2, badge.getNumber());

        TextView title = activity.findViewById(R.id.title_tv);
        assertEquals("clip", title.getText().toString());
        activity.findViewById(R.id.play_btn).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        // Play opens the player on the event's path.
        assertEquals("/sdcard/Download/clip.mp4", player.getStringExtra("videoPath"));

        // opening the tab clears its count, and a zero count hides the badge
        select(activity, R.id.navigation_finished);
        assertFalse(badge.isVisible());
    }

    @Test
    public void deniedPermissionsExplainThemselves() {
        HomeActivity activity = start(new Intent()).get();
        // Denied notifications bring an explanation whose message is the notification text
        // formatted with the app name.
        new HomePermissionListener(activity, 1).onResult(false, Collections.emptyList(), Arrays.asList("android.permission.POST_NOTIFICATIONS"));
        AlertDialog notification = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.notification_explain_msg, activity.getString(R.string.app_name)),
                ((TextView) notification.findViewById(android.R.id.message)).getText().toString());

        // storage refused for good (no rationale): the how-to dialog, whose button opens the app's settings
        new HomePermissionListener(activity, 2).onResult(false, Collections.emptyList(), Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"));
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.open_settings_btn).performClick();
        // The button both dismisses the dialog and opens the app's details settings.
        assertFalse(settings.isShowing());
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // the tutorial's RESULT_OK asks for the permissions again; another result does nothing
        new HomePermissionListener(activity, 0).onActivityResult(new androidx.activity.result.ActivityResult(Activity.RESULT_CANCELED, null));
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled result adds no dialog, so the settings dialog is still the latest.
        assertEquals(settings, ShadowDialog.getLatestDialog());
    }
}
