package app.tabs;

import android.content.ComponentName;

/**
 * Pairs a session with the component it belongs to.
 */
public final class SessionRecord {
  public final a.f_2 session;
  public final ComponentName componentName;

  public SessionRecord(a.f_2 session, ComponentName componentName) {
    this.session = session;
    this.componentName = componentName;
  }
}
