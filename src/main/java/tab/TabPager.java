package tab;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

/** Moves between tabs by position; onTabChanged shows the tab at the new position. */
public final class TabPager {
    public Function1 onTabChanged;

    @Inject
    public TabPager() {
    }

    public void showTab(int position) {
        if (onTabChanged != null) {
            onTabChanged.invoke(position);
        }
    }
}
