/*
 * Pairs a custom tabs service binder with a ComponentName. Both are fixed at construction and may
 * be null, since nothing checks them.
 */
package app.tabs;

import android.content.ComponentName;

public final class SessionRecord {
  public final android.support.customtabs.ICustomTabsService session;
  public final ComponentName componentName;

  public SessionRecord(android.support.customtabs.ICustomTabsService session, ComponentName componentName) {
    this.session = session;
    this.componentName = componentName;
  }
}
