/*
 * Hosts the main screen: a bottom navigation bar over three tabs (browser, in-progress, finished),
 * all driven by one NavController. onCreate must run first, since it assigns userPreferences,
 * binding and navController; every other method reads these, and each throws an
 * uninitialized-property exception if read earlier. Incoming intents, both at creation and later
 * through onNewIntent, are reduced to a tab index and an optional URL and routed through openTab.
 * Download events and counts from one DownloadsViewModel feed NavigationBadgeHandler callbacks. On
 * the launch where the tutorial suggestion sheet is shown, the permission request is skipped.
 */
package videodownloader.downloadvideo.azdownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import kotlin.collections.CollectionsKt;

import app.callbacks.ViewModelOwnerRef;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.value.UserPreferences;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.ui.NavigateUpFallbackListener;
import app.ui.NavigationBadgeHandler;
import app.ui.ActivityExtrasProducer;
import app.ui.HomePermissionListener;
import app.ui.FeedbackOptionClickListener;
import app.ui.CancelListener;
import app.ui.HomeNavigationListener;

import app.logging.AppLogger;

import observers.ObserverWrapper;

import app.stream.AppComponentProvider;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.reflect.KProperty;

import com.permissionx.guolindev.PermissionMediator;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.viewbinding.ViewBindings;

import app.downloads.DownloadsViewModel;

import binding.BookmarkBinding;

public final class HomeActivity extends AppCompatActivity {
    /**
     * Assigned first thing in onCreate from the app component. Read it through getUserPreferences,
     * which throws if it is still unset.
     */
    public UserPreferences userPreferences;
    /**
     * Holds the inflated root layout and its bottom navigation view. openTab and setBadgeCount
     * cast its navView to BottomNavigationView, so both can only run after onCreate has built it.
     */
    public BookmarkBinding binding;
    /**
     * Found from the nav host view in onCreate. Every navigation call goes through it, and
     * NavigationUI also ties the action bar and the bottom bar to it.
     */
    public NavController navController;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the activity is started. Results go to HomePermissionListener mode 0.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * The DownloadsViewModel is created on the first getValue call, and the same instance is
     * returned afterwards. So the three getValue calls in onCreate all observe one shared model.
     */
    public final ViewModelLazy downloadsViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DownloadsViewModel.class), new ViewModelOwnerRef(this, 5), new ViewModelOwnerRef(this, 4), new ActivityExtrasProducer(this, 0));
    /**
     * Index order is the tab_id contract: 0 is the browser, 1 in-progress, 2 finished. onCreate
     * also turns these ids into the set of top-level destinations.
     */
    public final List tabDestinations = CollectionsKt.listOf(new Integer[]{R.id.navigation_browser, R.id.navigation_progress, R.id.navigation_finished});

    /**
     * Browser tab index. openTab handles it differently from the other tabs: it navigates only
     * when a URL is supplied.
     */
    public static final int DEFAULT_TAB = 0;

    public HomeActivity() {
        StartActivityForResult contract = new StartActivityForResult();
        this.permissionLauncher = registerForActivityResult(contract, new HomePermissionListener(this, 0));
    }

    /**
     * Switches to the tab at tabIndex. Any index outside 0 to 2 does nothing, including the -1
     * default used when an intent has no tab_id. For the other tabs it selects the bottom-bar item
     * and then navigates, so openTab(2, null) shows navigation_finished.
     */
    public final void openTab(int tabIndex, String url) {
        if (tabIndex >= 0) {
            List list = this.tabDestinations;
            if (tabIndex < list.size()) {
                if (tabIndex == DEFAULT_TAB) {
                    AppLogger.log(new Object[0]);
                    // For the browser tab, navigating with a bundle carrying new_tab_url hands the
                    // URL to the browser destination, and the bar selection is left alone. A null
                    // URL leaves the current screen unchanged.
                    if (url != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("new_tab_url", url);
                        NavController navController = this.navController;
                        if (navController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        navController.navigate(R.id.navigation_browser, bundle, null);
                        return;
                    }
                    return;
                }
                // Maps the index to its destination id, e.g. 1 gives navigation_progress.
                int destinationId = ((Number) list.get(tabIndex)).intValue();
                BookmarkBinding bookmarkBinding = this.binding;
                if (bookmarkBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((BottomNavigationView) bookmarkBinding.navView).setSelectedItemId(destinationId);
                // The bar item is set first, then navigate is called with no arguments or options,
                // so both the highlight and the shown screen end on the same destination.
                NavController navController2 = this.navController;
                if (navController2 != null) {
                    navController2.navigate(destinationId, null, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            }
        }
    }

    /**
     * Opens the system details page for this app, using a package: URI built from this app's
     * package name.
     */
    public final void openAppSettings() {
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName())));
    }

    /**
     * Requests at most one permission per call, because the two API ranges do not overlap. On API
     * 29 and below it asks for write-storage if that is not granted (checkSelfPermission returns 0
     * when granted). On API 33 and above it asks for post-notifications if that is not granted. On
     * API 30 to 32 it requests nothing.
     */
    public final void requestRequiredPermissions() {
        int i = Build.VERSION.SDK_INT;
        if (i <= 29 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            new PermissionMediator(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new HomePermissionListener(this, 2));
        }
        if (i < 33 || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            return;
        }
        new PermissionMediator(this).permissions("android.permission.POST_NOTIFICATIONS").request(new HomePermissionListener(this, 1));
    }

    /**
     * Shows a count badge on the bottom-bar item menuItemId, creating the badge on first use. The
     * badge is made visible even at zero. Negative counts are clamped, so setBadgeCount(id, -3)
     * displays 0.
     */
    public final void setBadgeCount(int menuItemId, int count) {
        BookmarkBinding bookmarkBinding = this.binding;
        if (bookmarkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BadgeDrawable badge = ((BottomNavigationView) bookmarkBinding.navView).getOrCreateBadge(menuItemId);
        badge.setVisible(true);
        int max = Math.max(0, count);
        badge.setNumber(max);
    }

    /**
     * Order matters here. Preferences come first because the tutorial check reads them, and the
     * binding must exist before the nav view is read. navController must also be set before the
     * app bar, the bottom bar, the destination listener and openTab use it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userPreferences = AppComponentProvider.fromContext(this).userPreferencesProvider.get();
        View rootView = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Fails at once if the layout has no bottom bar, naming the resource of the missing view.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (bottomNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nav_view)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        this.binding = new BookmarkBinding(constraintLayout, constraintLayout, bottomNavigationView);
        setContentView(constraintLayout);
        BookmarkBinding bookmarkBinding = this.binding;
        if (bookmarkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NavigationBarView navView = (BottomNavigationView) bookmarkBinding.navView;
        Intrinsics.checkNotNullExpressionValue(navView, "binding.navView");
        View navHostView;
        // requireViewById is only available from API 28. Older releases use findViewById and throw
        // the same kind of error when the view is absent.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = ActivityCompat.requireViewById(this, R.id.nav_host_fragment_activity_main);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment_activity_main);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(navHostView, "requireViewById<View>(activity, viewId)");
        // Walks up from the host view and takes the first NavController attached to a view.
        NavController foundController = Navigation.findNavController(navHostView);
        if (foundController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362318");
        }
        this.navController = foundController;
        // All three tab destinations are top level, so none of them shows an Up arrow. When
        // navigating Up finds nothing to go back to, the NavigateUpFallbackListener is called.
        Set topLevelIds = CollectionsKt.toSet(this.tabDestinations);
        Set topLevelDestinations = new HashSet<>();
        topLevelDestinations.addAll(topLevelIds);
        AppBarConfiguration appBarConfig = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(new NavigateUpFallbackListener()).build();
        NavController navController = this.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig);
        NavController navController2 = this.navController;
        if (navController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // Bottom-bar taps navigate through the controller, and the selected item follows the
        // current destination.
        NavigationUI.setupWithNavController(navView, navController2);
        DownloadsViewModel downloadsViewModel = (DownloadsViewModel) this.downloadsViewModelLazy.getValue();
        NavigationBadgeHandler downloadEventHandler = new NavigationBadgeHandler(this, 0);
        ObserverWrapper downloadEventObserver = new ObserverWrapper(2, downloadEventHandler);
        // Each of the three streams gets its own NavigationBadgeHandler mode, wrapped the same
        // way: 0 for download events, 1 for the active count, 2 for the completed count.
        downloadsViewModel.downloadEvent.observe(this, downloadEventObserver);
        NavController navController3 = this.navController;
        if (navController3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController3.addOnDestinationChangedListener(new HomeNavigationListener(this));
        DownloadsViewModel downloadsViewModel2 = (DownloadsViewModel) this.downloadsViewModelLazy.getValue();
        NavigationBadgeHandler activeCountHandler = new NavigationBadgeHandler(this, 1);
        ObserverWrapper activeCountObserver = new ObserverWrapper(2, activeCountHandler);
        downloadsViewModel2.activeCount.observe(this, activeCountObserver);
        DownloadsViewModel downloadsViewModel3 = (DownloadsViewModel) this.downloadsViewModelLazy.getValue();
        NavigationBadgeHandler completedCountHandler = new NavigationBadgeHandler(this, 2);
        ObserverWrapper completedCountObserver = new ObserverWrapper(2, completedCountHandler);
        downloadsViewModel3.completedCount.observe(this, completedCountObserver);
        UserPreferences preferences = getUserPreferences();
        KProperty[] properties = UserPreferences.delegatedProperties;
        KProperty property = properties[26];
        // When the tutorial-suggestion preference is true, the suggestion sheet is shown instead
        // of asking for permissions. The preference is cleared afterwards, so later launches take
        // the permission branch.
        if (((Boolean) preferences.tutorialSuggestionDelegate.getValue(preferences, property)).booleanValue()) {
            View suggestionView = getLayoutInflater().inflate(R.layout.dialog_tutorial_suggestion, null, false);
            // missingId always holds the id being checked, so the exception names the first view
            // that is missing.
            int missingId = R.id.close_btn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(suggestionView, R.id.close_btn);
            if (imageView != null) {
                missingId = R.id.hint_tv;
                if (((TextView) ViewBindings.findChildViewById(suggestionView, R.id.hint_tv)) != null) {
                    missingId = R.id.idea_iv;
                    if (((ImageView) ViewBindings.findChildViewById(suggestionView, R.id.idea_iv)) != null) {
                        missingId = R.id.show_tutorial_btn;
                        Button button = (Button) ViewBindings.findChildViewById(suggestionView, R.id.show_tutorial_btn);
                        if (button != null) {
                            missingId = R.id.title_tv;
                            if (((TextView) ViewBindings.findChildViewById(suggestionView, R.id.title_tv)) != null) {
                                ConstraintLayout suggestionRoot = (ConstraintLayout) suggestionView;
                                // The show-tutorial button, the close icon and cancelling the
                                // sheet each get their own listener, and the button and icon
                                // listeners receive the dialog.
                                BottomSheetDialog dialog = new BottomSheetDialog(this);
                                dialog.setContentView(suggestionRoot);
                                button.setOnClickListener(new FeedbackOptionClickListener(this, dialog, 0));
                                imageView.setOnClickListener(new FeedbackOptionClickListener(dialog, this));
                                dialog.setOnCancelListener(new CancelListener(0, this));
                                dialog.show();
                                UserPreferences preferences2 = getUserPreferences();
                                KProperty property2 = properties[26];
                                // Cleared right after show(), whatever the user then does with the
                                // sheet.
                                preferences2.tutorialSuggestionDelegate.setValue(preferences2, property2, Boolean.FALSE);
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(suggestionView.getResources().getResourceName(missingId)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(suggestionView.getResources().getResourceName(missingId)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(suggestionView.getResources().getResourceName(missingId)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(suggestionView.getResources().getResourceName(missingId)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(suggestionView.getResources().getResourceName(missingId)));
            }
        } else {
            // Reached only when no suggestion sheet is shown on this launch.
            requestRequiredPermissions();
        }
        // A SEND intent is not routed here at creation; only onNewIntent handles shared text. Any
        // other intent opens the tab in tab_id, e.g. tab_id 1 selects in-progress. A missing
        // tab_id gives -1 and leaves the start destination.
        if (!Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.SEND")) {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            openTab(intent.getIntExtra("tab_id", -1), intent.getStringExtra("new_tab_url"));
        }
    }

    /**
     * Handles intents delivered to an existing instance. Shared text from a SEND intent is opened
     * in the browser tab as a URL when it is non-empty, and ignored when it is null or empty. Any
     * other intent follows the same tab_id and new_tab_url path as onCreate.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND")) {
            String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
            boolean isEmpty = false;
            if (stringExtra == null || stringExtra.length() == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                return;
            }
            openTab(DEFAULT_TAB, stringExtra);
            return;
        }
        openTab(intent.getIntExtra("tab_id", -1), intent.getStringExtra("new_tab_url"));
    }

    /**
     * Throws an uninitialized-property exception when called before onCreate has assigned the
     * preferences.
     */
    public final UserPreferences getUserPreferences() {
        UserPreferences userPreferences = this.userPreferences;
        if (userPreferences != null) {
            return userPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
        throw null;
    }
}
