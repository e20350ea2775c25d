package searchbar;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;

/** Keeps the address bar plain text: styles pasted in with a link are dropped. */
public final class SearchTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable e) {
        for (CharacterStyle span : e.getSpans(0, e.length(), CharacterStyle.class)) {
            e.removeSpan(span);
        }
    }
}
