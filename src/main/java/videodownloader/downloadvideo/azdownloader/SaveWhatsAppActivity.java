/*
 * Shows the videos found in a stored status folder as a two-column grid and lets the user select
 * some of them and save them. onCreate builds the views and an adapter that shares mediaList with
 * the activity. onResume refills that list from the folder URI held in UserPreferences each time
 * the screen returns. toggleSelectionMode copies the selectionMode flag into the adapter and calls
 * invalidateOptionsMenu, which makes onPrepareOptionsMenu swap the toolbar items to match. The
 * save item hands the adapter's list to a coroutine on the activity's lifecycle scope.
 */
package videodownloader.downloadvideo.azdownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BackPressedCallback;
import app.callbacks.ToolbarBackListener;

import androidx.appcompat.app.ActionBar;

import app.ui.videolist.VideoListAdapter;

import java.util.ArrayList;

import documents.DocumentFiles;

import androidx.lifecycle.LifecycleOwnerKt;

import app.value.UserPreferences;

import app.ui.SaveVideosCoroutine;

import app.stream.AppComponentProvider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.ui.SelectionCountCallback;
import app.ui.SelectionStartCallback;

import androidx.viewbinding.ViewBindings;

public final class SaveWhatsAppActivity extends AppCompatActivity {

    public static final int noneValue = 0;
    /**
     * Passed to the adapter in onCreate and refilled in place by onResume, which then notifies the
     * adapter; the field is final, so the reference handed over never changes.
     */
    public final        ArrayList mediaList = new ArrayList();

    public UserPreferences  userPreferences;
    /**
     * True while the grid is in multi-select mode. Only toggleSelectionMode flips it, and that
     * method also copies it into the adapter; onPrepareOptionsMenu reads it to decide which items
     * are visible.
     */
    public boolean          selectionMode;
    public VideoListAdapter videoAdapter;

    @Override
    public final void onCreate(final Bundle bundle) {

        super.onCreate(bundle);

        userPreferences = AppComponentProvider.fromContext(this).userPreferencesProvider.get();

        final View view = getLayoutInflater().inflate(R.layout.activity_save_whats_app, null, false);
        final ConstraintLayout constraintLayout = (ConstraintLayout) view;

        // missingId is set before each lookup, so when a lookup returns null the exception at the
        // end names the first view absent from the inflated layout.
        int missingId = R.id.thumb_rv;
        final RecyclerView videoRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.thumb_rv);

        if (videoRecyclerView != null) {

            missingId = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);

            if (toolbar != null) {

                // The content view is set only after both required views are found, so a layout
                // missing either one is never shown.
                setContentView(constraintLayout);

                setSupportActionBar(toolbar);

                final ActionBar actionBar = getSupportActionBar();

                if (actionBar != null)
                    actionBar.setDisplayHomeAsUpEnabled(true);

                toolbar.setNavigationOnClickListener(new ToolbarBackListener(11, this));

                getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 3));

                videoRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

                // The adapter gets mediaList itself, so later refills in onResume reach it. It
                // also gets the two callbacks built with this activity.
                videoAdapter = new VideoListAdapter(this, mediaList, new SelectionCountCallback(5, this),
                        new SelectionStartCallback(25, this));

                videoRecyclerView.setAdapter(videoAdapter);
                return;
            }
        }

        // Reached only if the recycler or the toolbar lookup failed; the resource name of
        // missingId puts the layout id into the crash message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.action_select: {
                toggleSelectionMode();
                break;
            }
            case R.id.action_info: {
                startActivity(new Intent(this, WhatsappTutorialActivity.class));
                break;
            }
            case R.id.action_save: {

                final VideoListAdapter videoListAdapter = videoAdapter;

                // Launched on the lifecycle scope, so the save work is cancelled if the activity
                // is destroyed. It receives the adapter's videoList rather than mediaList, and
                // selection mode is left on afterwards.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SaveVideosCoroutine(this, videoListAdapter.videoList, null));
                break;
            }
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
        }

        return true; // The menu item was handled
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Runs on every return to the screen, so changes in the folder made while away are picked
        // up: the shared list is cleared and then filled again from the stored folder URI.
        final ArrayList arrayList;

        (arrayList = mediaList).clear();

        final UserPreferences userPreferences = this.userPreferences;

        final Uri whatsAppUri = Uri.parse(userPreferences.getSavedWhatsAppStatusesUri());

        arrayList.addAll(DocumentFiles.listVideoDocuments(this, whatsAppUri));

        final VideoListAdapter videoListAdapter = videoAdapter;

        // Selected positions from before would point into the old list contents, so they are
        // dropped before the redraw.
        videoListAdapter.selectedPositions.clear();

        videoListAdapter.notifyDataSetChanged();
    }

    public final void toggleSelectionMode() {

        selectionMode = !selectionMode;

        final VideoListAdapter videoListAdapter = videoAdapter;

        videoListAdapter.selectionMode = selectionMode;

        if (!selectionMode) // If we are turning off selection mode, clear selections
            videoListAdapter.selectedPositions.clear();

        videoListAdapter.notifyDataSetChanged();

        invalidateOptionsMenu(); // Refresh the menu

        // On entering selection mode the title starts at a zero count; on leaving it the title
        // returns to the app's status saver string.
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
            actionBar.setTitle(selectionMode ? "0 selected" : getString(R.string.status_saver_for_whatsapp));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.whatsapp_video_list, menu);

        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {

        final MenuItem selectMenuItem = menu.findItem(R.id.action_select);

        final MenuItem saveMenuItem;

        final MenuItem infoMenuItem = menu.findItem(R.id.action_info);

        // In selection mode only the save item is visible; otherwise select and info are shown and
        // save is hidden. This runs again after each invalidateOptionsMenu call from
        // toggleSelectionMode.
        if (!selectionMode) {
            selectMenuItem.setVisible(true);
            infoMenuItem.setVisible(true);

            saveMenuItem = menu.findItem(R.id.action_save);
            saveMenuItem.setVisible(false);
        } else {
            selectMenuItem.setVisible(false);
            saveMenuItem = menu.findItem(R.id.action_save);
            saveMenuItem.setVisible(true);
            infoMenuItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
