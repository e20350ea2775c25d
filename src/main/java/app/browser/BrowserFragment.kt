/*
 * A browser screen with its tabs, bookmarks, search box and toolbar, which leaves each page action
 * to an injected BrowserViewModel and its navigator. onCreate sets everything up in a fixed order:
 * it inflates the binding, injects dependencies into the fields, places the drawers, chooses a tab
 * list, connects the presenter and its Rx streams that restore or create tabs, and then attaches
 * listeners. Options-menu items are turned into selection numbers and then into presenter,
 * navigator or WebView calls. The rest handles video downloads: checking storage permission,
 * warning about YouTube links, starting a download job, naming output files and animating the
 * download button and the tutorial hand. Subclasses provide the menu resource, the incognito flag
 * and the home icon.
 */
package app.browser

import app.ui.DismissDialogClickListener
import videodownloader.downloadvideo.azdownloader.HomeActivity
import app.ui.HomePermissionListener
import app.ui.SwitchClickListener
import documents.DocumentFiles

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.Toast

import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.net.URL
import javax.inject.Inject

import adapter.DrawerListAdapter
import app.stream.AppComponentProvider
import searchbar.SearchFocusListener
import app.ui.BaseThemedFragment
import base.MenuItemAdapter
import callable.ModelCallable
import callback.PresenterFunction
import callback.PresenterTabFunction
import databinding.BottomSheetYoutubeWarningBinding
import databinding.FragmentBrowserBinding
import dialogs.LightningDialogBuilder
import image.ImageLoader
import formats.DownloadFormat
import formats.FormatInfo
import formats.FormatItem
import module.BrowserModule
import page.PageMode
import searchbar.SearchListener
import searchbar.SearchTextWatcher
import storage.DownloadPaths
import suggestions.SuggestionsAdapter
import tab.DesktopTabsAdapter
import tab.TabPager
import tab.TabsModelAction
import tab.TabsModelFunction
import app.download.UrlUtils
import app.logging.model.DialogDownloadTutorialBinding
import viewmodel.DownloadStartJob
import app.downloads.DownloadsViewModel

import videodownloader.downloadvideo.azdownloader.R
import videodownloader.downloadvideo.azdownloader.settings.activity.SettingsActivity

/**
 * onCreate reads isIncognito and getHomeIconRes, and onCreateMenu reads getMenuResource. The
 * binding is built in onCreate, not in onCreateView, so onCreateView depends on onCreate having
 * already run.
 */
abstract class BrowserFragment : BaseThemedFragment(), MenuProvider {

    /**
     * Inflated in onCreate before injection, because the component builder takes its frame, layout
     * and toolbar views from it. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBrowserBinding

    /**
     * Holds a DrawerListAdapter when tabConfiguration is 2 and a DesktopTabsAdapter for any other
     * value that gets past the drawer checks in onCreate.
     */
    lateinit var tabsAdapter: RecyclerView.Adapter<*>
    lateinit var bookmarksAdapter: DrawerListAdapter

    /**
     * These three are set in onCreateMenu and stay null until the menu is created, or if the
     * inflated menu has no item with that id.
     */
    var shareItem: MenuItem? = null
    var copyItem: MenuItem? = null
    var addBookmarkItem: MenuItem? = null

    /**
     * lazy runs the supplier once, on the first read of value, and caches the result from then on.
     */
    @JvmField val defaultColor = lazy(ThemeColorSupplier(this, 1) as () -> Int)
    @JvmField val backgroundDrawable = lazy(ThemeColorSupplier(this, 0) as () -> android.graphics.drawable.ColorDrawable)

    lateinit var pendingView: View

    /**
     * Registered in a field initializer, so the Activity Result API gets the registration before
     * the fragment reaches STARTED, which that API requires.
     */
    val permissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), PermissionLauncherCallback(17, this))

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var menuItemAdapter: MenuItemAdapter

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var presenter: BrowserViewModel

    @Inject
    lateinit var tabPager: TabPager

    @Inject
    lateinit var lightningDialogBuilder: LightningDialogBuilder

    @Inject
    lateinit var uiConfiguration: UiConfiguration

    /**
     * Scoped to the host activity, so every fragment in that activity shares this same
     * DownloadsViewModel. startDownload passes it to DownloadStartJob.
     */
    val viewModel by activityViewModels<DownloadsViewModel>()

    lateinit var formatAdapter: FormatAdapter

    /**
     * Starting coordinates of the hand in animateDialogButtons. If they are still at their
     * defaults, the hand starts at 0,0 in its parent.
     */
    var startX = 0f
    var startY = 0f

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val defaultFlag = 0
    }

    @MenuRes
    abstract fun getMenuResource(): Int

    abstract fun isIncognito(): Boolean

    @DrawableRes
    abstract fun getHomeIconRes(): Int


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, from the fragment context instead of the inflater given to
        // onCreateView, because injection just below needs these views before any view hierarchy
        // exists.
        binding = FragmentBrowserBinding.inflate(LayoutInflater.from(requireContext()))

        // Builds the browser component from this fragment's views, the activity's launch intent
        // and the incognito flag, then fills the @Inject fields. Every later use of presenter,
        // uiConfiguration, imageLoader or tabPager depends on this call coming first.
        AppComponentProvider.fromContext(requireContext()).browserComponentBuilder()
            .browserFrame(binding.contentFrame)
            .uiLayout(binding.uiLayout)
            .toolbarRoot(binding.toolbarLayout)
            .initialIntent(requireActivity().intent)
            .incognitoMode(isIncognito())
            .fragment(this)
            .build()
            .inject(this)

        binding.drawerLayout.addDrawerListener(BrowserDrawerListener(this))

        // The bookmark and tab drawers always take opposite sides. Value 1 puts bookmarks at START
        // and tabs at END, and value 2 swaps them. Any other value throws
        // NoWhenBranchMatchedException and onCreate fails.
        binding.bookmarkDrawer.layoutParams = (binding.bookmarkDrawer.layoutParams as DrawerLayout.LayoutParams).apply {
            gravity = when (uiConfiguration.bookmarkConfiguration) {
                1 -> Gravity.START
                2 -> Gravity.END
                else -> throw NoWhenBranchMatchedException()
            }
        }
        binding.tabDrawer.layoutParams = (binding.tabDrawer.layoutParams as DrawerLayout.LayoutParams).apply {
            gravity = when (uiConfiguration.bookmarkConfiguration) {
                1 -> Gravity.END
                2 -> Gravity.START
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Example: in incognito with tabConfiguration 2, the home icon is shown and the tab count
        // is hidden. Outside incognito with 2, it is the other way round.
        binding.homeImageView.isVisible = uiConfiguration.tabConfiguration == 1 || isIncognito()
        binding.homeImageView.setImageResource(getHomeIconRes())
        binding.tabCountView.isVisible = uiConfiguration.tabConfiguration == 2 && !isIncognito()

        // With configuration 1 the tabs sit in the horizontal strip, so the tab drawer is locked
        // shut and a swipe can't open it empty.
        if (uiConfiguration.tabConfiguration == 1) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.tabDrawer)
        }

        // The expression returns the list that is not used, and it is hidden after the branch. The
        // layout holds both lists, and exactly one of them ends up visible.
        val hiddenTabsList: View = if (uiConfiguration.tabConfiguration == 2) {
            tabsAdapter = DrawerListAdapter(
                PresenterFunction(4, presenter),
                PresenterFunction(6, presenter),
                PresenterFunction(5, presenter),
            )

            binding.drawerTabsList.isVisible = true
            binding.drawerTabsList.adapter = tabsAdapter
            binding.drawerTabsList.layoutManager = LinearLayoutManager(requireContext())

            binding.desktopTabsList
        } else {
            tabsAdapter = DesktopTabsAdapter(
                requireContext(),
                PresenterFunction(7, presenter),
                PresenterFunction(9, presenter),
                PresenterFunction(8, presenter),
            )

            binding.desktopTabsList.isVisible = true
            binding.desktopTabsList.adapter = tabsAdapter
            binding.desktopTabsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            (binding.desktopTabsList.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }

            binding.drawerTabsList
        }
        hiddenTabsList.isVisible = false

        // The bookmark list is always a vertical DrawerListAdapter, whatever the tab
        // configuration. Only this adapter gets the image loader.
        bookmarksAdapter = DrawerListAdapter(
            PresenterFunction(2, presenter),
            PresenterFunction(3, presenter),
            imageLoader,
        )
        binding.bookmarkListView.adapter = bookmarksAdapter
        binding.bookmarkListView.layoutManager = LinearLayoutManager(requireContext())

        // Attach this fragment to the presenter and restore the tabs.
        val browserView = BrowserCallbacks(this)
        app.logging.AppLogger.prepare()
        app.logging.AppLogger.log()
        // view is set before applyViewState, so the presenter already has callbacks into this
        // fragment when it applies its saved state.
        presenter.view = browserView
        presenter.applyViewState(browserView, presenter.viewState)
        // Cookies are switched on through the process-wide CookieManager singleton, whether or not
        // the fragment is incognito.
        CookieManager.getInstance().setAcceptCookie(true)
        presenter.pageMode = PageMode.INITIAL
        val mainScheduler = presenter.mainScheduler
        val compositeDisposable = presenter.compositeDisposable
        // The page-mode stream is computed on the background scheduler and delivered on the main
        // scheduler. Adding it to the presenter's composite makes onDestroy dispose it.
        compositeDisposable.add(
            BrowserViewModel.observeMode(presenter.pageMode, presenter.pageModeSource)
                .subscribeOn(presenter.backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe(ListUpdateConsumer(presenter, 4)),
        )
        val model = presenter.model
        compositeDisposable.add(
            model.tabsSubject.hide().observeOn(mainScheduler)
                .subscribe(ListUpdateConsumer(presenter, 5), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION),
        )
        // Saved tabs are read from the persister on the disk scheduler, and the result comes back
        // on the main scheduler.
        val restoredTabs = io.reactivex.rxjava3.core.Single.fromCallable(ModelCallable(6, model.tabsPersister))
            .subscribeOn(model.diskScheduler)
            .observeOn(model.mainScheduler)
        // concat puts restored tabs first and any extra URL last. concatMapSingle creates the tabs
        // one at a time in that order. If the callable returns null, Maybe.fromCallable completes
        // empty, so no extra tab is added.
        val tabs = io.reactivex.rxjava3.core.Observable.concat(
            restoredTabs.flattenAsObservable { it as List<Any> },
            // An optional "new_tab_url" argument opens the last tab, which the restore then shows.
            io.reactivex.rxjava3.core.Maybe.fromCallable { arguments?.getString("new_tab_url") ?: ModelCallable(7, model).call() }.map(TabsModelFunction(model, 0)).toObservable(),
        ).concatMapSingle { TabsModelFunction(model, 1).apply(it) as io.reactivex.rxjava3.core.SingleSource<app.web.WebViewHolder> }
        // toList collects every created tab, and filter turns the result into a Maybe that is
        // empty when the hasTabs check fails. doFinally runs the model action whether tabs were
        // found or not.
        val tabList = tabs.toList()
            .filter(BrowserModule.hasTabs)
            .doFinally(TabsModelAction(model, 1))
            .observeOn(mainScheduler)
        // Fallback stream: one new tab built from the home page initializer. It is subscribed only
        // when no tabs were restored.
        val initialTab = model.createTab(presenter.homePageInitializer).map(BrowserModule.tabMapper)
        // Example: nothing saved and no new_tab_url argument gives an empty list, so switchIfEmpty
        // opens a single home tab instead.
        compositeDisposable.add(
            tabList.switchIfEmpty(initialTab).subscribe(ListUpdateConsumer(presenter, 6)),
        )

        // The suggestions adapter receives the incognito flag. The same adapter is set on the
        // search box and given to the click listener, so clicks resolve against the list that is
        // shown.
        val suggestionsAdapter = SuggestionsAdapter(requireContext(), isIncognito())
        suggestionsAdapter.onSuggestionInsert = BackPressLambda(this, 1)
        binding.search.onItemClickListener = SuggestionClickListener(this, suggestionsAdapter)
        binding.search.setAdapter(suggestionsAdapter)

        val searchListener = SearchListener(ThemeColorSupplier(this, 2), inputMethodManager)
        binding.search.setOnEditorActionListener(searchListener)
        binding.search.setOnKeyListener(searchListener)
        binding.search.addTextChangedListener(SearchTextWatcher())

        binding.search.onFocusChangeListener = SearchFocusListener(this)

        // Every control gets a BrowserActionListener whose second argument tells them apart. The
        // numbers 0 to 15 are each used exactly once in this method.
        binding.findPrevious.setOnClickListener(BrowserActionListener(this, 8))
        binding.findNext.setOnClickListener(BrowserActionListener(this, 9))
        binding.findQuit.setOnClickListener(BrowserActionListener(this, 10))
        binding.homeButton.setOnClickListener(BrowserActionListener(this, 11))
        binding.actionBack.setOnClickListener(BrowserActionListener(this, 12))
        binding.actionForward.setOnClickListener(BrowserActionListener(this, 13))
        binding.actionHome.setOnClickListener(BrowserActionListener(this, 14))
        binding.newTabButton.setOnClickListener(BrowserActionListener(this, 15))
        binding.newTabButton.setOnLongClickListener(NewTabLongClickListener(this))
        binding.searchRefresh.setOnClickListener(BrowserActionListener(this, 0))
        binding.actionAddBookmark.setOnClickListener(BrowserActionListener(this, 1))
        binding.actionPageTools.setOnClickListener(BrowserActionListener(this, 2))
        binding.tabHeaderButton.setOnClickListener(BrowserActionListener(this, 3))
        binding.bookmarkBackButton.setOnClickListener(BrowserActionListener(this, 4))
        binding.searchSslStatus.setOnClickListener(BrowserActionListener(this, 5))
        tabPager.onTabChanged = PresenterTabFunction(2, presenter)

        // No lifecycle owner is passed, so this back callback stays on the activity's dispatcher
        // until it is removed, not just while the fragment's view exists.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressed = BackPressLambda(this, 0) as (androidx.activity.OnBackPressedCallback) -> Unit)

        binding.showDlOptionsBtn.setOnClickListener(BrowserActionListener(this, 6))

        binding.homeOverlay.tutorialCl.setOnClickListener(BrowserActionListener(this, 7))

        // Ids and URLs are paired by index. zip stops at the shorter list, so the two lists must
        // keep the same length and order. findViewById with ?. skips any id the layout doesn't
        // contain.
        val linkViewIds = listOf(
            R.id.facebook_ll,
            R.id.instagram_ll,
            R.id.dailymotion_ll,
            R.id.vimeo_ll,
            R.id.twitter_ll,
            R.id.whatsapp_ll,
        )
        val urls = listOf(
            "https://m.facebook.com/watch",
            "https://www.instagram.com/",
            "https://www.dailymotion.com/",
            "https://www.vimeo.com/watch",
            "https://www.twitter.com/",
            "https://www.whatsapp.com/",
        )
        for ((id, url) in linkViewIds.zip(urls)) {
            binding.root.findViewById<View>(id)?.setOnClickListener(SwitchClickListener(url, 2, this))
        }

    }


    /**
     * Returns the root inflated in onCreate and ignores the inflater argument. The menu provider
     * is tied to viewLifecycleOwner, so it is removed when the view is destroyed. The toolbar
     * becomes the action bar only if the host is an AppCompatActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is cleared first, so the presenter stops calling into this fragment. Then both
        // of the presenter's disposables are disposed.
        presenter.view = null
        // No tabs are left open: the incognito notification goes.
        presenter.tabCountListener.onCountChanged(0)
        presenter.compositeDisposable.dispose()
        presenter.tabDisposable.dispose()
    }

    override fun onStart() {
        super.onStart()
        // A user agent saved in Settings applies from the return on.
        presenter.applyUserAgent()
    }

    /**
     * Open tabs are saved every time the fragment pauses, not only when it is destroyed. After
     * saving, currentTabId is set to -1.
     */
    override fun onPause() {
        super.onPause()
        val model = presenter.model
        model.tabsPersister.saveTabs(model.tabs)
        presenter.currentTabId = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The focus listener gets both the view and this fragment. The !! on the ad view throws if
        // the layout has no fragment_body_ad_view.
        view.viewTreeObserver.addOnWindowFocusChangeListener(ClipboardFocusListener(view, this))
        val adView = view.findViewById<AdView>(R.id.fragment_body_ad_view)
        adView!!.loadAd(AdRequest.Builder().build())
    }

    /**
     * On API 30 and above this uses the window's insets controller, and hidden bars come back
     * briefly on a swipe. Older versions set decor-view flags instead. Showing the bars there
     * writes 0, which clears every system UI flag, not only these three.
     */
    fun setFullscreen(hide: Boolean) {
        if (hide) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.insetsController?.run {
                    hide(WindowInsets.Type.systemBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                requireActivity().window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.insetsController?.show(WindowInsets.Type.systemBars())
            } else {
                @Suppress("DEPRECATION")
                requireActivity().window.decorView.systemUiVisibility = 0
            }
        }
    }

    /**
     * setOptionalIconsVisible makes item icons appear in the overflow menu when the menu is an
     * AppCompat MenuBuilder. The share, copy and bookmark items are kept for later use.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(getMenuResource(), menu)
        if (menu is androidx.appcompat.view.menu.MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        shareItem = menu.findItem(R.id.action_share)
        copyItem = menu.findItem(R.id.action_copy)
        addBookmarkItem = menu.findItem(R.id.action_add_bookmark)
        @Suppress("DEPRECATION")
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Menu actions are numbered from 1; 0 means the item is not handled here.
        val menuSelection = when (menuItem.itemId) {
            android.R.id.home -> TODO()
            R.id.action_add_bookmark -> 7
            R.id.action_back -> 9
            R.id.action_bookmarks -> 6
            R.id.action_copy -> 5
            R.id.action_find -> 4
            R.id.action_forward -> 10
            R.id.action_history -> 3
            R.id.action_new_tab -> 1
            R.id.action_new_incognito_tab -> 11
            R.id.action_settings -> 8
            R.id.action_share -> 2
            else -> 0
        }
        if (menuSelection == 0) {
            @Suppress("DEPRECATION")
            return super.onOptionsItemSelected(menuItem)
        }
        // Example: action_copy maps to 5, and the link is copied only when there is a current tab
        // whose URL isn't special. Share (2) applies the same checks. Bookmark (7) also skips
        // special URLs.
        when (menuSelection) {
            1 -> presenter.newTab(presenter.homePageInitializer, true, false)
            2 -> {
                val currentTab = presenter.webViewHolder
                if (currentTab != null) {
                    val url = currentTab.url.takeUnless { UrlUtils.isSpecialUrl(it) }
                    if (url != null) {
                        (presenter.navigator as BrowserNavigator).sharePage(url, presenter.webViewHolder?.title)
                    }
                }
            }
            3 -> presenter.newTab(presenter.historyPageInitializer, true, false)
            // The find dialog is built from the presenter's current view and sends the entered
            // text to that fragment's presenter. Nothing happens if the presenter has no view.
            4 -> presenter.view?.let {
                val fragment = it.fragment
                dialogs.BrowserDialog.showEditText(
                    fragment.requireContext(),
                    R.string.action_find,
                    R.string.search_hint,
                    null,
                    R.string.search_hint,
                    PresenterFunction(10, fragment.presenter),
                )
            }
            5 -> {
                val currentTab = presenter.webViewHolder
                if (currentTab != null) {
                    val url = currentTab.url.takeUnless { UrlUtils.isSpecialUrl(it) }
                    if (url != null) {
                        (presenter.navigator as BrowserNavigator).copyPageLink(url)
                    }
                }
            }
            6 -> presenter.view?.let {
                val fragment = it.fragment
                // The tab drawer is closed before the bookmark drawer opens, so the two drawers
                // are never open together.
                fragment.binding.drawerLayout.closeDrawer(fragment.binding.tabDrawer, true)
                fragment.binding.drawerLayout.openDrawer(fragment.binding.bookmarkDrawer)
            }
            7 -> {
                val currentTab = presenter.webViewHolder
                if (currentTab != null && !UrlUtils.isSpecialUrl(currentTab.url)) {
                    presenter.addBookmark()
                }
            }
            8 -> {
                // The activity is taken from the navigator's fragment. When that fragment is
                // detached, context is null and Settings doesn't start.
                val context = (presenter.navigator as BrowserNavigator).fragment.activity
                context?.startActivity(Intent(context, SettingsActivity::class.java))
            }
            // Back and forward check canGoBack and canGoForward first, so a tap at either end of
            // the history does nothing.
            9 -> if (presenter.webViewHolder?.webView?.canGoBack() == true) {
                presenter.webViewHolder?.webView?.goBack()
            }
            10 -> if (presenter.webViewHolder?.webView?.canGoForward() == true) {
                presenter.webViewHolder?.webView?.goForward()
            }
            11 -> startActivity(Intent(requireContext(), videodownloader.downloadvideo.azdownloader.IncognitoActivity::class.java))
        }
        // Returns true for every mapped item, including ones whose checks skipped the action, so
        // the menu treats the tap as consumed.
        return true
    }

    fun animateDialogButtons(
        matrix: Matrix,
        dialogBinding: DialogDownloadTutorialBinding,
        fragment: BrowserFragment,
    ) {
        // The target is the button's left edge at its vertical middle. height is an Int, so height
        // / 2 rounds down: a height of 45 adds 22.
        val targetX = dialogBinding.targetButton.x
        val targetY = dialogBinding.targetButton.y + dialogBinding.targetButton.height / 2

        dialogBinding.handIv.visibility = View.VISIBLE
        dialogBinding.targetButton.visibility = View.VISIBLE
        dialogBinding.pulseView.visibility = View.INVISIBLE

        // Move the hand from its start position onto the target button
        val moveToDotAnimatorX = ObjectAnimator.ofFloat(
                dialogBinding.handIv, "x", fragment.startX, targetX
        ).setDuration(1000)
        val moveToDotAnimatorY = ObjectAnimator.ofFloat(
                dialogBinding.handIv, "y", fragment.startY, targetY
        ).setDuration(1000)

        // Let the target button bounce
        val moveUpAnimationX = ObjectAnimator.ofFloat(dialogBinding.targetButton, "scaleX", 1f, 1.2f, 1f)
        val moveUpAnimationY = ObjectAnimator.ofFloat(dialogBinding.targetButton, "scaleY", 1f, 1.2f, 1f)

        val changeToDotAnimatorX =
            ObjectAnimator.ofFloat(dialogBinding.pulseView, "scaleX", 1f, 1.5f, 1f).setDuration(2000)
        val changeToDotAnimatorY =
            ObjectAnimator.ofFloat(dialogBinding.pulseView, "scaleY", 1f, 1.5f, 1f).setDuration(2000)

        changeToDotAnimatorX.addListener(
            DismissListener(
                fragment, dialogBinding
            )
        )

        // Every before() call is relative to the play() anchor. So the two bounce animators and
        // both pulse animators start together as soon as the 1000 ms move ends, not one after
        // another.
        val animatorSet = AnimatorSet()
        animatorSet.play(moveToDotAnimatorX)
            .with(moveToDotAnimatorY)
            .before(moveUpAnimationX)
            .before(moveUpAnimationY)
            .before(changeToDotAnimatorX)
            .before(changeToDotAnimatorY)

        // The bounce animators keep the default ValueAnimator duration of 300 ms, so ScaleListener
        // gets its callbacks well before the 2000 ms pulse ends and DismissListener fires.
        moveUpAnimationY.addListener(ScaleListener(matrix, dialogBinding, fragment))

        animatorSet.start()
    }

    fun startDownload(
        downloadFormat: DownloadFormat,
        formats: List<FormatInfo>,
        pos: Int,
        title: String,
        dialog: com.google.android.material.bottomsheet.BottomSheetDialog,
    ) {

        // If activity is null, the permission check is skipped and the download flow continues.
        val activity = activity

        // Request permissions for older Android versions.
        if (activity != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
            androidx.core.content.ContextCompat.checkSelfPermission(
                activity, "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val homeActivity = activity as HomeActivity
            com.permissionx.guolindev.PermissionMediator(homeActivity)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(
                    HomePermissionListener(homeActivity, 2)
                )
            return
        }

        dialog.dismiss()
        app.logging.AppLogger.log()

        // The page URL is preferred over the media URL, so the YouTube check and the logged host
        // refer to the page the video came from.
        val url = downloadFormat.webpageUrl ?: downloadFormat.url
        if (UrlUtils.isYoutubeUrl(url)) {
            showYoutubeWarning()
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("try_yt", null)
        } else {
            // The job runs on the application-wide scope with the IO dispatcher, so the download
            // keeps going after this fragment is destroyed.
            videodownloader.downloadvideo.azdownloader.BrowserApp.appScope.launch(
                kotlinx.coroutines.Dispatchers.IO,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                DownloadStartJob(viewModel, downloadFormat, formats, title, pos, null),
            )

            Toast.makeText(
                requireContext(),
                getString(R.string.start_downloading),
                Toast.LENGTH_LONG
            ).show()

            // URL(url) throws MalformedURLException when url has no valid scheme. That aborts the
            // method after the job has already been launched.
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("downloading_host",
                    Bundle().apply { putString("host", URL(url).host) })

            // The preference is written only the first time. Later calls find it already true.
            if (!userPreferences.getHasStartedDownload()) {
                userPreferences.setHasStartedDownload(true)
            }

        }

        URL(url).host
        app.logging.AppLogger.log()

    }

    fun createDownloadItem(
        title: String, format: FormatInfo, downloadFormat: DownloadFormat, pos: Int,
    ): FormatItem {

        // Example: a title that sanitizes to Clip, with pos 2 and extension mp4, gives newTitle
        // Clip_2 and fileName Clip_2.mp4.
        val newTitle = "${DocumentFiles.sanitizeFileName(title)}_$pos"
        val fileName = "${newTitle}.${downloadFormat.extension}"

        app.logging.AppLogger.log()

        val file = File(DownloadPaths.downloadDirectory)
        // State 2 when a file with that name already exists in the download directory, otherwise
        // 3. The FormatItem keeps the title without its extension.
        val downloadState = if (File(file, fileName).exists()) 2 else 3

        return FormatItem(format, newTitle, downloadState)
    }


    fun requireDialogBuilder() {
        lightningDialogBuilder
    }

    fun showDownloadOptions(title: String, downloadFormat: DownloadFormat) {
        // Returns without showing anything when the format has no format list. The dialog runs in
        // lifecycleScope, so it is cancelled if the fragment is destroyed while it is suspended.
        val formats = downloadFormat.formats ?: return

        lifecycleScope.launch { showDownloadOptionsDialog(downloadFormat, formats, this@BrowserFragment, title) }
    }

    /** The download button on the home page: there is no video to look for yet. */
    fun onDownloadOnHomePage() {
        Toast.makeText(requireContext(), R.string.browser_open_video_page, Toast.LENGTH_SHORT).show()
    }

    fun showYoutubeWarning() {
        // A new bottom sheet is inflated on each call. Its close button dismisses that same sheet.
        val warningBinding = BottomSheetYoutubeWarningBinding.inflate(layoutInflater)
        val bottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(warningBinding.root)
        warningBinding.closeBtn.setOnClickListener(DismissDialogClickListener(bottomSheetDialog, 1))
        bottomSheetDialog.show()
    }

    // States: 1 none, 2 disabled, 3 preparing, 4 ready.
    fun setDownloadButtonState(state: Int, lottie: Boolean) {
        when (state) {
            1 -> {
                binding.showDlOptionsBtn.visibility = View.INVISIBLE
                binding.pulseView.visibility = View.INVISIBLE
                binding.loadingCv.visibility = View.INVISIBLE
            }

            2 -> {
                binding.showDlOptionsBtn.visibility = View.VISIBLE
                binding.pulseView.visibility = View.INVISIBLE
                binding.loadingCv.visibility = View.INVISIBLE
                binding.showDlOptionsBtn.background?.setTint(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.gray))
            }

            3 -> {
                binding.showDlOptionsBtn.visibility = View.INVISIBLE
                binding.pulseView.visibility = View.INVISIBLE
                binding.loadingCv.visibility = View.VISIBLE
            }

            4 -> {
                // If the pulse view is already visible, the call returns at once, so repeated
                // ready calls neither restart the pulse nor change the views.
                if (binding.pulseView.visibility == View.VISIBLE) return

                binding.showDlOptionsBtn.visibility = View.VISIBLE
                binding.pulseView.visibility = View.VISIBLE
                binding.loadingCv.visibility = View.INVISIBLE
                binding.showDlOptionsBtn.background?.setTint(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.accent_color))

                if (lottie) {
                    val scaleAnimX = ObjectAnimator.ofFloat(binding.pulseView, "scaleX", 1f, 1.5f, 1f)
                        .setDuration(1500)
                    val scaleAnimY = ObjectAnimator.ofFloat(binding.pulseView, "scaleY", 1f, 1.5f, 1f)
                        .setDuration(1500)
                    // A repeatCount of 2 plays each animator three times: 3 × 1500 ms = 4500 ms of
                    // pulsing.
                    scaleAnimX.repeatCount = 2
                    scaleAnimY.repeatCount = 2
                    val animatorSet = AnimatorSet()
                    animatorSet.play(scaleAnimX).with(scaleAnimY)
                    animatorSet.start()
                }
            }
        }
    }
}
