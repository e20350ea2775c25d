/*
 * Stand-in for com.github.davidmiguel:numberkeyboard (served only by JitPack): a number keyboard view with the
 * members that this app calls. Four rows of keys, 1-2-3, 4-5-6, 7-8-9 and left auxiliary, 0, right auxiliary
 * (a backspace); each key calls the listener. As in the library's "integer" keyboard, the left auxiliary key is
 * there but hidden.
 */
package com.davidmiguel.numberkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class NumberKeyboard extends LinearLayout {
    private NumberKeyboardListener listener;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = addRow();
            for (int column = 1; column <= 3; column++) {
                addDigit(line, row * 3 + column);
            }
        }
        LinearLayout last = addRow();
        addKey(last, "", v -> {
            if (listener != null) {
                listener.onLeftAuxButtonClicked();
            }
        }).setVisibility(INVISIBLE);
        addDigit(last, 0);
        addKey(last, "\u232B", v -> {
            if (listener != null) {
                listener.onRightAuxButtonClicked();
            }
        }).setContentDescription("backspace");
    }

    public void setListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }

    private LinearLayout addRow() {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(HORIZONTAL);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        return line;
    }

    private void addDigit(LinearLayout line, int number) {
        addKey(line, String.valueOf(number), v -> {
            if (listener != null) {
                listener.onNumberClicked(number);
            }
        });
    }

    private View addKey(LinearLayout line, String text, OnClickListener onClick) {
        Button key = new Button(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setOnClickListener(onClick);
        line.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return key;
    }
}
