/*
 * Sends both the keyboard's editor actions and hardware key events to one search(). That method
 * runs the caller's search, hides the soft keyboard and clears focus.
 */
package searchbar;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** Runs the search when the keyboard's Go (or Enter) is pressed in the address bar, then hides the keyboard. */
public final class SearchListener implements TextView.OnEditorActionListener, View.OnKeyListener {
    public final Function0 onSearch;
    public final InputMethodManager inputMethodManager;

    public SearchListener(Function0 onSearch, InputMethodManager inputMethodManager) {
        this.onSearch = onSearch;
        this.inputMethodManager = inputMethodManager;
    }

    /**
     * The order matters: the search runs first, then the keyboard hides and focus clears. Clearing
     * focus fires the view's focus-change listener with hasFocus false.
     */
    private boolean search(View view) {
        onSearch.invoke();
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
        return true;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Go, Done, Search and Next count as a search, and so does a hardware Enter press on its
        // down event. The action is then consumed.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            return search(view);
        }
        return false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only Enter's up event triggers, so each press searches once here. All other keys are
        // left to the view.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            return search(view);
        }
        return false;
    }
}
