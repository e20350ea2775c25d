/*
 * An immutable pair of tab and bookmark configuration ints, compared and hashed by both fields.
 */
package app.browser;

import app.util.UnboxedEnums;

import app.ui.HashCodes;

public final class UiConfiguration {
  public final int tabConfiguration;
  public final int bookmarkConfiguration;

  public UiConfiguration(int tabConfiguration, int bookmarkConfiguration) {
    // Each int goes through UnboxedEnums.checkParameter, with its parameter name, before any field
    // is set.
    UnboxedEnums.checkParameter(tabConfiguration, "tabConfiguration");
    UnboxedEnums.checkParameter(bookmarkConfiguration, "bookmarkConfiguration");
    this.tabConfiguration = tabConfiguration;
    this.bookmarkConfiguration = bookmarkConfiguration;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The class is final, so instanceof matches only UiConfiguration and equals stays symmetric;
    // null also fails this test.
    if (!(obj instanceof UiConfiguration)) {
      return false;
    }
    UiConfiguration uiConfiguration = (UiConfiguration) obj;
    return this.tabConfiguration == uiConfiguration.tabConfiguration && this.bookmarkConfiguration == uiConfiguration.bookmarkConfiguration;
  }

  public final int hashCode() {
    int iHashCode = HashCodes.hash(this.tabConfiguration);
    // Computes 31 * hash(tab) + hash(bookmark). For example, hashes 2 and 5 give 67, while
    // swapping them gives 157, so field order matters.
    return HashCodes.hash(this.bookmarkConfiguration) + (iHashCode * 31);
  }

  public final String toString() {
    // Prints names from UnboxedEnums rather than the raw ints.
    return "UiConfiguration(tabConfiguration=" + UnboxedEnums.tabConfigurationName(this.tabConfiguration) + ", bookmarkConfiguration=" + UnboxedEnums.bookmarkConfigurationName(this.bookmarkConfiguration) + ")";
  }
}
