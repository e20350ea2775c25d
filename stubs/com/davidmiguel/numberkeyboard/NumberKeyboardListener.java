/*
 * Stand-in for com.github.davidmiguel:numberkeyboard (served only by JitPack): the listener of the keyboard view,
 * with the members that this app calls.
 */
package com.davidmiguel.numberkeyboard;

public interface NumberKeyboardListener {
    /** A digit key, 0 to 9. */
    void onNumberClicked(int number);

    void onLeftAuxButtonClicked();

    void onRightAuxButtonClicked();
}
