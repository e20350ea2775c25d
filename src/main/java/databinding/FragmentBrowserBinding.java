/*
 * Holds the browser screen's views. inflate builds the layout with a DrawerLayout as its root, and
 * the constructor looks up each child once by id so that callers such as the presenter reach them
 * as fields. The root holds the main UI and the tab drawer, which callers close through
 * drawerLayout. The home overlay gets its own nested binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import videodownloader.downloadvideo.azdownloader.R;

/** View binding of layout/fragment_browser.xml (written by hand: no build plugin generates it here). */
public final class FragmentBrowserBinding implements androidx.viewbinding.ViewBinding {
    public final DrawerLayout rootView;
    /**
     * This is the same object as rootView, kept under the name callers use to open and close
     * drawers.
     */
    public final DrawerLayout drawerLayout;
    public final LinearLayout uiLayout;
    public final LinearLayout toolbarContainer;
    public final FrameLayout toolbarLayout;
    public final Toolbar toolbar;
    public final FrameLayout homeButton;
    public final ImageView homeImageView;
    public final TextView tabCountView;
    public final FrameLayout searchContainer;
    public final ImageView searchSslStatus;
    public final AutoCompleteTextView search;
    public final ImageView searchRefresh;
    public final View pulseView;
    public final ImageView showDlOptionsBtn;
    public final CardView loadingCv;
    /**
     * Tabs are listed both here and in drawerTabsList.
     */
    public final RecyclerView desktopTabsList;
    /**
     * PresenterFunction kind 10 starts the search that this bar belongs to, with findAllAsync on
     * the current tab's WebView.
     */
    public final LinearLayout findBar;
    public final Button findPrevious;
    public final Button findNext;
    public final Button findQuit;
    public final FrameLayout contentFrame;
    public final HomeOverlayBinding homeOverlay;
    public final LinearLayout bottomContainer;
    public final ImageView actionBack;
    public final ImageView actionForward;
    public final ImageView actionHome;
    public final ImageView newTabButton;
    public final ImageView actionAddBookmark;
    public final ImageView actionPageTools;
    public final LinearLayout bookmarkDrawer;
    public final ImageView bookmarkBackButton;
    public final RecyclerView bookmarkListView;
    /**
     * PresenterFunction closes this drawer after a long press on a tab.
     */
    public final LinearLayout tabDrawer;
    public final ImageView tabHeaderButton;
    public final RecyclerView drawerTabsList;
    /** Slides the toolbars out of and into view. */
    public final HideBottomViewOnScrollBehavior<View> toolbarBehavior = new HideBottomViewOnScrollBehavior<>();

    /**
     * Every lookup below returns null if the inflated layout lacks that id, so each field is only
     * as present as the XML.
     */
    private FragmentBrowserBinding(DrawerLayout root) {
        rootView = root;
        drawerLayout = root;
        uiLayout = root.findViewById(R.id.ui_layout);
        toolbarContainer = root.findViewById(R.id.toolbar_container);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
        toolbar = root.findViewById(R.id.toolbar);
        homeButton = root.findViewById(R.id.home_button);
        homeImageView = root.findViewById(R.id.home_image_view);
        tabCountView = root.findViewById(R.id.tab_count_view);
        searchContainer = root.findViewById(R.id.search_container);
        searchSslStatus = root.findViewById(R.id.search_ssl_status);
        search = root.findViewById(R.id.search);
        searchRefresh = root.findViewById(R.id.search_refresh);
        pulseView = root.findViewById(R.id.pulse_view);
        showDlOptionsBtn = root.findViewById(R.id.show_dl_options_btn);
        loadingCv = root.findViewById(R.id.loading_cv);
        desktopTabsList = root.findViewById(R.id.desktop_tabs_list);
        findBar = root.findViewById(R.id.find_bar);
        findPrevious = root.findViewById(R.id.find_previous);
        findNext = root.findViewById(R.id.find_next);
        findQuit = root.findViewById(R.id.find_quit);
        contentFrame = root.findViewById(R.id.content_frame);
        // The included overlay gets its own binding, so its views are reached through homeOverlay
        // rather than here.
        homeOverlay = HomeOverlayBinding.bind(root.findViewById(R.id.home_overlay));
        bottomContainer = root.findViewById(R.id.bottom_container);
        actionBack = root.findViewById(R.id.action_back);
        actionForward = root.findViewById(R.id.action_forward);
        actionHome = root.findViewById(R.id.action_home);
        newTabButton = root.findViewById(R.id.new_tab_button);
        actionAddBookmark = root.findViewById(R.id.action_add_bookmark);
        actionPageTools = root.findViewById(R.id.action_page_tools);
        bookmarkDrawer = root.findViewById(R.id.bookmark_drawer);
        bookmarkBackButton = root.findViewById(R.id.bookmark_back_button);
        bookmarkListView = root.findViewById(R.id.bookmark_list_view);
        tabDrawer = root.findViewById(R.id.tab_drawer);
        tabHeaderButton = root.findViewById(R.id.tab_header_button);
        drawerTabsList = root.findViewById(R.id.drawer_tabs_list);
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static FragmentBrowserBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent, so its layout_ attributes are ignored; a root that
        // is not a DrawerLayout fails the cast.
        return new FragmentBrowserBinding((DrawerLayout) inflater.inflate(R.layout.fragment_browser, null, false));
    }
}
