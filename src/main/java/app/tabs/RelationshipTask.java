package app.tabs;

import android.net.Uri;
import android.os.Bundle;

/**
 * Holds all four arguments so onRelationshipValidationResult can run later, for example from a Handler post.
 */
public final class RelationshipTask implements Runnable {
  public final Bundle extras;
  public final int relation;
  public final Uri uri;
  public final boolean validated;
  public final CallbackWrapper wrapper;

  public RelationshipTask(CallbackWrapper callbackWrapper, int relation, Uri uri, boolean validated, Bundle extras) {
    this.wrapper = callbackWrapper;
    this.relation = relation;
    this.uri = uri;
    this.validated = validated;
    this.extras = extras;
  }

  @Override 
  public void run() {
    this.wrapper.callback.onRelationshipValidationResult(this.relation, this.uri, this.validated, this.extras);
  }
}
