/*
 * Shows the finished downloads in a vertical list, taken from a DownloadsViewModel that is scoped
 * to the host activity's ViewModelStore and so outlives this fragment's view. onCreateView checks
 * that every required view exists, installs the toolbar as the action bar when the host is an
 * AppCompatActivity, and registers this fragment as a menu provider tied to the view lifecycle.
 * FinishedVideosCallback instances serve as the adapter's two item callbacks and as the observer
 * of the view model's downloads. The private-videos menu item opens PinActivity with the action
 * "enter_pin", and a tap on the tutorial layout opens TutorialActivity.
 */
package videodownloader.downloadvideo.azdownloader;

import app.ui.MoveToPrivateCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.downloads.DownloadsViewModel;

import app.ui.list.DownloadsAdapter;

import app.ui.FinishedVideosCallback;
import app.ui.HostActivityExtrasProducer;

import app.value.UserPreferences;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.internal.Reflection;

import androidx.core.view.MenuProvider;

import app.stream.AppComponentProvider;

import videodownloader.downloadvideo.azdownloader.tutorial.TutorialActivity;

import observers.ObserverWrapper;

import androidx.viewbinding.ViewBindings;

import app.binding.FragmentBinding;

public final class FinishedFragment extends Fragment implements MenuProvider {

    public static final int INITIAL_VALUE = 0;

    /**
     * Assigned in onCreateView; it holds only the root, the list, the empty-state layout, the
     * toolbar and the tutorial layout.
     */
    public FragmentBinding binding;
    /**
     * A new adapter is created on each onCreateView, so it belongs to the current view.
     */
    public DownloadsAdapter adapter;
    public UserPreferences userPreferences;

    /**
     * Both the store and the factory come from requireActivity(), so the value must not be read
     * before the fragment is attached; it is first read in onCreateView.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(DownloadsViewModel.class),
            () -> requireActivity().getViewModelStore(),
            new HostActivityExtrasProducer(this, 0),
            () -> requireActivity().getDefaultViewModelProviderFactory()
    );

    public final ActivityResultLauncher activityLauncher;

    /**
     * registerForActivityResult has to be called before the fragment reaches the CREATED state,
     * and calling it in the constructor meets that rule.
     */
    public FinishedFragment() {
        StartActivityForResult contract = new StartActivityForResult();
        this.activityLauncher = this.registerForActivityResult(contract, new MoveToPrivateCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext succeeds here because onCreate runs only after the fragment is attached.
        userPreferences = AppComponentProvider.fromContext(requireContext()).userPreferencesProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null when the host is not an AppCompatActivity, in which case setting the action
        // bar is skipped.
        AppCompatActivity appCompatActivity = null;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_finished, container, false);

        // As in the activities, viewId tracks the lookup in progress so that the exception at the
        // end names the first missing view.
        int viewId = R.id.downloadedVideoRv;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (rv != null) {

            viewId = R.id.empty_cl;
            ConstraintLayout emptyCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (emptyCl != null) {

                viewId = R.id.empty_iv;
                ImageView emptyIv = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (emptyIv != null) {

                    viewId = R.id.help_iv;
                    ImageView helpIv = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (helpIv != null) {

                        viewId = R.id.help_tv;
                        TextView helpTv = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (helpTv != null) {

                            viewId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, viewId);
                            if (toolbar != null) {

                                viewId = R.id.tutorial_cl;
                                ConstraintLayout tutorialCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                if (tutorialCl != null) {

                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    this.binding = new FragmentBinding(root, rv, emptyCl, toolbar, tutorialCl);

                                    FragmentActivity activity = this.getActivity();
                                    if (activity instanceof AppCompatActivity) {
                                        appCompatActivity = (AppCompatActivity) activity;
                                    }
                                    if (appCompatActivity != null) {
                                        appCompatActivity.setSupportActionBar(this.binding.toolbar);
                                    }

                                    String text = getString(R.string.finished);
                                    Toolbar top = this.binding.toolbar;
                                    top.setTitle(text);

                                    // Tying the provider to the view lifecycle removes it when the
                                    // view is destroyed, so recreating the view does not add the
                                    // menu items twice.
                                    requireActivity().addMenuProvider(this, getViewLifecycleOwner());

                                    // Integer arguments 0 and 1 give the adapter's two callbacks,
                                    // and argument 2 is used below for the data observer.
                                    FinishedVideosCallback onOpen = new FinishedVideosCallback(this, 0);
                                    FinishedVideosCallback onDelete = new FinishedVideosCallback(this, 1);
                                    DownloadsAdapter downloadsAdapter = new DownloadsAdapter(onOpen, onDelete);
                                    adapter = downloadsAdapter;

                                    this.binding.videoList.setAdapter(downloadsAdapter);

                                    // Vertical and not reversed, so the first item is at the top.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                                    this.binding.videoList.setLayoutManager(linearLayoutManager);

                                    View.OnClickListener listener = v -> startActivity(new Intent(requireContext(), TutorialActivity.class));
                                    this.binding.tutorialCl.setOnClickListener(listener);

                                    // The first call creates or fetches the activity-scoped view
                                    // model, which therefore keeps its data when this fragment's
                                    // view is rebuilt.
                                    DownloadsViewModel vm = (DownloadsViewModel) viewModel.getValue();
                                    LifecycleOwner owner = getViewLifecycleOwner();
                                    FinishedVideosCallback observer = new FinishedVideosCallback(this, 2);
                                    // Observing with the view's lifecycle owner stops updates when
                                    // the view is destroyed and avoids stacking observers across
                                    // view recreations.
                                    vm.downloads.observe(owner, new ObserverWrapper(1, observer));

                                    return this.binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        String name = rootView.getResources().getResourceName(viewId);
        String message = "Missing required view with ID: " + name;
        throw new NullPointerException(message);
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.finished_menu, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Starts true and is cleared only for items other than private videos and select, so those
        // other items can be handled elsewhere; select is reported as handled without any action
        // here.
        boolean handled = true;

        if (id != R.id.action_private_videos) {
            if (id != R.id.action_select) {
                handled = false;
            }
        } else {
            Context context = getContext();
            // A null context occurs when the fragment is detached; then nothing is started, but
            // the item is still reported as handled.
            if (context != null) {
                Intent intent = new Intent(context, PinActivity.class);
                intent.setAction("enter_pin");
                context.startActivity(intent);
            }
        }

        return handled;
    }
}
