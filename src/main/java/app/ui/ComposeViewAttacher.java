package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AbstractComposeView;

import java.util.Collection;

import videodownloader.downloadvideo.azdownloader.R;
import app.util.HiddenMembers;

public abstract class ComposeViewAttacher {
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Reuses an AndroidComposeView at child 0, or adds a new one. The wrapper is cached in a view
     * tag, so repeated calls only swap the content.
     */
    public static final <AndroidComposeView extends androidx.compose.ui.node.Owner & androidx.compose.ui.platform.ViewRootForTest> androidx.compose.runtime.Composition attachComposition(AbstractComposeView abstractComposeView, androidx.compose.runtime.CompositionContext parent, androidx.compose.runtime.internal.ComposableLambdaImpl content) {
        // The snapshot change observer is installed only once per process.
        boolean compareAndSet = ((java.util.concurrent.atomic.AtomicBoolean) HiddenMembers.get(androidx.compose.ui.platform.GlobalSnapshotManager.class, "started")).compareAndSet(false, true);
        // Under concurrent calls, only the caller that flips the flag from false to true runs this
        // setup.
        if (compareAndSet) {
            kotlinx.coroutines.channels.Channel channel = kotlinx.coroutines.channels.ChannelKt.Channel(1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope((kotlin.coroutines.CoroutineContext) androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) HiddenMembers.create("androidx.compose.ui.platform.GlobalSnapshotManager$ensureStarted$1", channel, null));
            kotlin.jvm.functions.Function1 observer = (kotlin.jvm.functions.Function1) HiddenMembers.create("androidx.compose.ui.platform.GlobalSnapshotManager$ensureStarted$2", channel);
            // The observer list is replaced with a new collection while holding the lock, rather
            // than changed in place.
            synchronized (androidx.compose.runtime.snapshots.SnapshotKt.getLock()) {
                HiddenMembers.set(androidx.compose.runtime.snapshots.SnapshotKt.class, "globalWriteObservers", kotlin.collections.CollectionsKt.plus((Collection) HiddenMembers.get(androidx.compose.runtime.snapshots.SnapshotKt.class, "globalWriteObservers"), observer));
            }
            HiddenMembers.call(androidx.compose.runtime.snapshots.SnapshotKt.class, "advanceGlobalSnapshot");
        }
        AndroidComposeView composeView = null;
        if (abstractComposeView.getChildCount() > 0) {
            View childAt = abstractComposeView.getChildAt(0);
            // If child 0 is some other view, a new listener is added beside it and that child is
            // left in place.
            if (childAt instanceof androidx.compose.ui.node.Owner) {
                composeView = (AndroidComposeView) childAt;
            }
        } else {
            abstractComposeView.removeAllViews();
        }
        if (composeView == null) {
            composeView = (AndroidComposeView) HiddenMembers.create("androidx.compose.ui.platform.AndroidComposeView", abstractComposeView.getContext(), ((androidx.compose.runtime.Recomposer) parent).getEffectCoroutineContext());
            abstractComposeView.addView(composeView.getView(), WRAP_CONTENT_PARAMS);
        }
        androidx.compose.ui.node.UiApplier applier = new androidx.compose.ui.node.UiApplier(composeView.getRoot());
        Object obj = androidx.compose.runtime.CompositionKt.getCompositionImplServiceKey();
        // A new composition is built on every call, but it is kept only when the view has no
        // cached wrapper yet.
        androidx.compose.runtime.CompositionImpl composition = new androidx.compose.runtime.CompositionImpl(parent, applier, null);
        Object tag = composeView.getView().getTag(R.id.wrapped_composition_tag);
        androidx.compose.runtime.Composition wrapper = tag instanceof androidx.compose.runtime.Composition ? (androidx.compose.runtime.Composition) tag : null;
        if (wrapper == null) {
            wrapper = (androidx.compose.runtime.Composition) HiddenMembers.create("androidx.compose.ui.platform.WrappedComposition", composeView, composition);
            composeView.getView().setTag(R.id.wrapped_composition_tag, wrapper);
        }
        wrapper.setContent((kotlin.jvm.functions.Function2) content);
        kotlin.coroutines.CoroutineContext coroutineContext = composeView.getCoroutineContext();
        androidx.compose.runtime.Recomposer recomposer = (androidx.compose.runtime.Recomposer) parent;
        // The context is replaced only when it differs from the recomposer's, so an equal context
        // is left untouched.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(coroutineContext, recomposer.getEffectCoroutineContext())) {
            HiddenMembers.call(composeView, "setCoroutineContext", recomposer.getEffectCoroutineContext());
        }
        return wrapper;
    }

    // Compose keeps GlobalSnapshotManager.started, its two ensureStarted lambdas, SnapshotKt's
    // globalWriteObservers and advanceGlobalSnapshot, and WrappedComposition non-public (their
    // accessors are synthetic), so these lines reach them by name (HiddenMembers). AndroidComposeView is public,
    // but javac cannot read its class file (a field signature names an undeclared type variable),
    // so Java code holds it as the type variable above and creates and updates it by name too.
}
