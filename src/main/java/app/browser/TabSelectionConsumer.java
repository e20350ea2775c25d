/*
 * When enabled, selects the model tab whose id matches the emitted WebViewHolder. If persist is
 * also set, it stores that id as currentTabId. With enabled false, neither happens, whatever
 * persist holds.
 */
package app.browser;

import app.web.WebViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final BrowserViewModel target;
    public final boolean enabled;
    public final boolean persist;

    public TabSelectionConsumer(boolean enabledFlag, BrowserViewModel browserViewModel, boolean persistFlag) {
        enabled = enabledFlag;
        target = browserViewModel;
        persist = persistFlag;
    }

    @Override
    public final void accept(Object obj) {
        WebViewHolder webViewHolder = (WebViewHolder) obj;
        Intrinsics.checkNotNullParameter(webViewHolder, "tab");
        if (enabled) {
            BrowserViewModel vm = target;
            // model.findTab resolves the holder's id to the tab that selectTab receives.
            vm.selectTab(vm.model.findTab(webViewHolder.id));
            if (persist) {
                vm.currentTabId = webViewHolder.id;
            }
        }
    }
}
