/*
 * Immutable value holding the URL behind a long press, the URL of the hit element and an integer
 * hit category. Equality, hashing and the text form all cover the three fields and accept null
 * URLs. The category is checked on construction and printed by name.
 */
package longpress;

import app.ui.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import app.util.UnboxedEnums;

public final class LongPress {
    public final String targetUrl;
    public final String hitUrl;
    public final int hitCategory;

    public LongPress(String targetUrl, String hitUrl, int hitCategory) {
        // hitCategory goes through UnboxedEnums.checkCategory before any field is assigned.
        UnboxedEnums.checkCategory(hitCategory, "hitCategory");
        this.targetUrl = targetUrl;
        this.hitUrl = hitUrl;
        this.hitCategory = hitCategory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongPress)) {
            return false;
        }
        LongPress longPress = (LongPress) other;
        // Intrinsics.areEqual treats two nulls as equal, so presses with null URLs and the same
        // category match.
        if (!Intrinsics.areEqual(this.targetUrl, longPress.targetUrl) || !Intrinsics.areEqual(this.hitUrl, longPress.hitUrl) || this.hitCategory != longPress.hitCategory) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.targetUrl == null ? 0 : this.targetUrl.hashCode();
        // Uses a 31-multiplier combination: with both URLs null the result is just
        // HashCodes.hash(hitCategory), and a targetUrl hash of 1 alone adds 961.
        return (((result * 31) + (this.hitUrl != null ? this.hitUrl.hashCode() : 0)) * 31) + HashCodes.hash(this.hitCategory);
    }

    @Override
    public String toString() {
        return "LongPress(targetUrl=" + this.targetUrl + ", hitUrl=" + this.hitUrl + ", hitCategory=" + UnboxedEnums.categoryName(this.hitCategory) + ")";
    }
}
