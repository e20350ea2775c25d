package callback;

import app.browser.BrowserCallbacks;
import app.browser.BrowserViewState;
import app.browser.BrowserViewModel;
import app.tabs.ListItem;
import app.web.WebViewHolder;
import pages.WebPage;
import app.browser.ActionHandlerLambda;
import app.browser.BookmarkOption;
import app.browser.FolderOption;
import dialogs.BrowserDialog;
import dialogs.DialogConfig;
import videodownloader.downloadvideo.azdownloader.R;
import app.database.FolderType;
import java.util.List;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The presenter's list and dialog callbacks. 2: open a bookmark or folder; 3: a long press on a
 * bookmark or folder shows its menu;
 * 4 and 7: show a tab; 5 and 8: a long press on a tab shows it and closes the tab drawer; 6 and
 * 9: close a tab; 10: find the given text in the page.
 */
public final class PresenterFunction implements Function1<Object, Unit>, Function<Object, SingleSource<List>> {
    public final int kind;
    public final BrowserViewModel presenter;

    public PresenterFunction(int kind, BrowserViewModel presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    /** The menu of a bookmark (BookmarkOption) or a folder (FolderOption), handled by ActionHandlerLambda 2 and 3. */
    private void showItemMenu(Object item) {
        BrowserCallbacks view = presenter.view;
        if (view == null) {
            return;
        }
        android.content.Context context = view.fragment.requireContext();
        boolean folder = item instanceof FolderType;
        int[] labels = folder
                ? new int[]{R.string.action_rename, R.string.action_delete}
                : new int[]{R.string.dialog_open_new_tab, R.string.dialog_open_background_tab, R.string.action_share,
                        R.string.dialog_copy_link, R.string.action_delete, R.string.dialog_edit_bookmark};
        Object[] options = folder ? FolderOption.values() : BookmarkOption.values();
        ActionHandlerLambda handler = new ActionHandlerLambda(view.fragment, folder ? 3 : 2, item);
        DialogConfig[] items = new DialogConfig[labels.length];
        for (int i = 0; i < labels.length; i++) {
            Object option = options[i];
            items[i] = new DialogConfig(null, labels[i], () -> handler.invoke(option), 11);
        }
        BrowserDialog.showListDialog(context, item.toString(), items);
    }

    /** As a stream step (after a bookmark change): the items of the bookmark folder shown. */
    @Override
    public SingleSource<List> apply(Object ignored) {
        return BrowserViewModel.observePage(presenter.pageKind, presenter.bookmarkStore);
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 2:
                if (value instanceof FolderType) {
                    presenter.openFolder((FolderType) value);
                } else {
                    presenter.loadUrl(((WebPage) value).getUrl());
                }
                break;
            case 3:
                showItemMenu(value);
                break;
            case 4:
            case 7:
                presenter.selectTab(presenter.model.findTab(((ListItem) value).id));
                break;
            case 6:
            case 9:
                presenter.closeTab(((ListItem) value).id);
                break;
            case 5:
            case 8:
                presenter.selectTab(presenter.model.findTab(((ListItem) value).id));
                BrowserCallbacks view = presenter.view;
                if (view != null) {
                    view.fragment.binding.drawerLayout.closeDrawer(view.fragment.binding.tabDrawer);
                }
                break;
            default:
                String text = String.valueOf(value);
                WebViewHolder holder = presenter.webViewHolder;
                if (holder != null) {
                    holder.webView.findAllAsync(text);
                }
                presenter.updateState(presenter.view, BrowserViewState.copy(presenter.viewState, null, null, false, 0,
                        false, null, false, false, false, 0, null, false, false, false, text, 16383));
                break;
        }
        return Unit.INSTANCE;
    }
}
