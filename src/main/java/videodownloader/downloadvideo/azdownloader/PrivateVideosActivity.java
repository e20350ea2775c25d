/*
 * Builds the private videos screen by hand: it inflates the layout, looks up the list, empty view
 * and toolbar, and wraps them in a FragmentBinding before setting the content.
 * PrivateVideosCallback carries each action by kind: kinds 0 and 1 go to the adapter, and kind 2
 * receives each downloads value from the PrivateVideosViewModel. The options menu adds a single
 * item that opens PinActivity.
 */
package videodownloader.downloadvideo.azdownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentBinding;
import app.downloads.PrivateVideosViewModel;
import app.ui.list.DownloadsAdapter;
import app.ui.PrivateVideosCallback;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import observers.ObserverWrapper;

/**
 * The private videos, reached through the PIN: the list of the videos moved to private, newest
 * first, or an empty view. A tap plays a video; its "more" button opens the sheet (move to public,
 * delete, go to the website). The toolbar's menu changes the PIN.
 */
public final class PrivateVideosActivity extends AppCompatActivity {

    public static final int defaultFlag = 0;

    public FragmentBinding binding;
    public DownloadsAdapter adapter;

    /**
     * Created on the first getValue, in onCreate, from this activity's ViewModelStore, so the same
     * model and its downloads outlive a rotation.
     */
    public final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(PrivateVideosViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory(),
            () -> getDefaultViewModelCreationExtras()
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_private_videos, null, false);
        RecyclerView videoList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.downloadedVideoRv);
        ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.empty_cl);
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
        // The fifth slot stays null, as in ProgressFragment, where it holds the tutorial banner.
        binding = new FragmentBinding((ConstraintLayout) view, videoList, emptyView, toolbar, null);
        setContentView(binding.root);

        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The navigation arrow goes through the back dispatcher, so it acts like the system back
        // and honours any registered back callbacks.
        binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // A tap plays the video, the row's button opens its sheet.
        adapter = new DownloadsAdapter(new PrivateVideosCallback(this, 0), new PrivateVideosCallback(this, 1));
        binding.videoList.setAdapter(adapter);
        binding.videoList.setLayoutManager(new LinearLayoutManager(this));

        ((PrivateVideosViewModel) viewModel.getValue()).downloads.observe(this, new ObserverWrapper(1, new PrivateVideosCallback(this, 2)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.modify_pin).setOnMenuItemClickListener(item -> {
            // The started intent carries the action "modify_pin"; returning true marks the click
            // as handled.
            startActivity(new Intent(this, PinActivity.class).setAction("modify_pin"));
            return true;
        });
        return true;
    }
}
