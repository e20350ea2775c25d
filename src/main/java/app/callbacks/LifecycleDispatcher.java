/*
 * Observes lifecycle events and acts on target according to kind, with each branch casting target
 * to its own type. Kind 0 gives a ComponentActivity its ViewModelStore, preferring one retained
 * through a NonConfigHolder, and then unregisters. Kind 2 demands ON_CREATE first, then
 * unregisters and restores a SavedStateHandlesProvider. Kind 4 keeps a DialogFragment in step with
 * a DialogFragmentNavigator's back stack and transitions, and any kind above 4 or below 0 updates
 * a fragment max-lifecycle enforcer. The private helpers at the end reach non-public library
 * members by field or method name through HiddenMembers.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;
import app.util.HiddenMembers;

public final class LifecycleDispatcher implements LifecycleEventObserver {

    /**
     * Chooses the branch in onStateChanged and never changes after construction, so one instance
     * handles every event through the same branch.
     */
    public final int kind;
    /**
     * Each branch casts this to the type it expects, so a target that does not match its kind
     * fails with ClassCastException when the branch first uses it, not at construction.
     */
    public final Object target;

    /**
     * Callers must pair kind with a matching target; the two narrower constructors below fix kinds
     * 2 and 1 for their argument types.
     */
    public LifecycleDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int i = 1;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) obj;
                int constant = ComponentActivity.RESULT_OK; // q0: an R8 static read with no counterpart in the library
                // The activity's store is resolved only once. The one handed over through
                // getLastNonConfigurationInstance is preferred, and a new ViewModelStore is created only
                // when none came back.
                if (viewModelStore(componentActivity) == null) {
                    // getLastNonConfigurationInstance returns what the previous activity instance
                    // retained across a configuration change, or null on a fresh start; anything
                    // retained must be a NonConfigHolder or this cast throws.
                    NonConfigHolder nonConfigHolder = (NonConfigHolder) componentActivity.getLastNonConfigurationInstance();
                    if (nonConfigHolder != null) {
                        setViewModelStore(componentActivity, nonConfigHolder.viewModelStore);
                    }
                    // Checked again because a holder may carry a null store. Either way the
                    // activity ends with a non-null store; for example, a fresh start with no
                    // holder gets a new ViewModelStore.
                    if (viewModelStore(componentActivity) == null) {
                        setViewModelStore(componentActivity, new ViewModelStore());
                    }
                }
                // This runs only after mViewModelStore is set, so the store is in place before this observer is
                // passed on.
                componentActivity.getLifecycle().removeObserver(this);
                return;
            case 1:
                new HashMap();
                GeneratedAdapter[] observers = (GeneratedAdapter[]) obj;
                if (observers.length <= 0) {
                    if (observers.length <= 0) {
                        i = 0;
                    }
                    if (i == 0) {
                        return;
                    }
                    throw null;
                }
                throw null;
            case 2:
                // Any other first event throws; for example, ON_START gives the message "Next
                // event must be ON_CREATE, it was ON_START".
                if (event != Lifecycle.Event.ON_CREATE) {
                    i = 0;
                }
                if (i == 0) {
                    throw new IllegalStateException(("Next event must be ON_CREATE, it was " + event).toString());
                }
                // This observer is removed from the owner's lifecycle before the provider's
                // performRestore() is called.
                owner.getLifecycle().removeObserver(this);
                ((SavedStateHandlesProvider) obj).performRestore();
                return;
            case 3:
                java.util.Objects.requireNonNull(obj);
                throw null;
            case 4:
                // Only ON_CREATE, ON_RESUME, ON_STOP and ON_DESTROY are handled, and every other
                // event is ignored. In each handled case the owner is the DialogFragment this
                // observer was added to, and its tag is matched against NavBackStackEntry ids.
                switch (event) {
                    case ON_CREATE: {
                        androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) owner;
                        Iterable entries = (Iterable) ((androidx.navigation.fragment.DialogFragmentNavigator) obj).getBackStack$navigation_fragment_release().getValue();
                        boolean found = false;
                        // An empty back stack skips the search and leaves found false, so the
                        // dialog is dismissed. Ids [a, b] with tag c likewise dismiss it.
                        if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
                            Iterator it = entries.iterator();
                            while (it.hasNext()) {
                                if (Intrinsics.areEqual(((androidx.navigation.NavBackStackEntry) it.next()).getId(), fragment.getTag())) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        // dismiss() is called only when no entry in the back stack has an id equal
                        // to the fragment's tag.
                        if (!found) {
                            fragment.dismiss();
                        }
                        break;
                    }
                    case ON_RESUME: {
                        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.DialogFragment) owner;
                        Object lastMatch = null;
                        // The last matching entry wins. With duplicate ids, the one nearest the end
                        // of the transitions in progress is marked complete.
                        for (Object candidate : (Iterable) getState((androidx.navigation.fragment.DialogFragmentNavigator) obj).getTransitionsInProgress().getValue()) {
                            if (Intrinsics.areEqual(((androidx.navigation.NavBackStackEntry) candidate).getId(), fragment.getTag())) {
                                lastMatch = candidate;
                            }
                        }
                        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) lastMatch;
                        if (entry != null) {
                            getState((androidx.navigation.fragment.DialogFragmentNavigator) obj).markTransitionComplete(entry);
                        }
                        break;
                    }
                    case ON_STOP: {
                        androidx.navigation.fragment.DialogFragmentNavigator navigator = (androidx.navigation.fragment.DialogFragmentNavigator) obj;
                        androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) owner;
                        // The ON_STOP handling runs only while the dialog is not showing.
                        if (!fragment.requireDialog().isShowing()) {
                            // Scans the back stack from the end, so index is the position of the
                            // last entry whose id equals the tag. For ids [a, b, a] and tag a,
                            // previous() returns position 2 and nextIndex() then reports 2. No
                            // match leaves index at -1.
                            List list = (List) navigator.getBackStack$navigation_fragment_release().getValue();
                            ListIterator listIterator = list.listIterator(list.size());
                            int index;
                            while (true) {
                                if (!listIterator.hasPrevious()) {
                                    index = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(((androidx.navigation.NavBackStackEntry) listIterator.previous()).getId(), fragment.getTag())) {
                                    index = listIterator.nextIndex();
                                    break;
                                }
                            }
                            // getOrNull turns an index of -1 into a null entry, which skips the
                            // pop below.
                            androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) kotlin.collections.CollectionsKt.getOrNull(list, index);
                            if (!Intrinsics.areEqual(kotlin.collections.CollectionsKt.lastOrNull(list), entry)) {
                                fragment.toString();
                            }
                            // popWithTransition is reached only with a non-null entry.
                            if (entry != null) {
                                // The entry is popped together with its back-stack position, with
                                // isPopOperation false.
                                popWithTransition(navigator, index, entry, false);
                            }
                        }
                        break;
                    }
                    case ON_DESTROY: {
                        // Runs the same last-match search and completion as ON_RESUME over the
                        // navigator state's transitions in progress.
                        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.DialogFragment) owner;
                        Object lastMatch = null;
                        for (Object candidate : (Iterable) getState((androidx.navigation.fragment.DialogFragmentNavigator) obj).getTransitionsInProgress().getValue()) {
                            if (Intrinsics.areEqual(((androidx.navigation.NavBackStackEntry) candidate).getId(), fragment.getTag())) {
                                lastMatch = candidate;
                            }
                        }
                        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) lastMatch;
                        if (entry != null) {
                            getState((androidx.navigation.fragment.DialogFragmentNavigator) obj).markTransitionComplete(entry);
                        }
                        // After the entry is handled, ON_DESTROY also removes this observer from the
                        // fragment's lifecycle.
                        fragment.getLifecycle().removeObserver(this);
                        break;
                    }
                    default:
                        break;
                }
                return;
            // Every kind not listed above, including kind 1, treats the target as viewpager2's FragmentStateAdapter.FragmentMaxLifecycleEnforcer.
            default:
                // The target is handed to updateFragmentMaxLifecycle with dataSetChanged false on
                // every event; there is no check of which event arrived.
                updateFragmentMaxLifecycle(obj, false);
                return;
        }
    }

    /**
     * Builds the kind 2 observer, which restores the provider once ON_CREATE arrives.
     */
    public LifecycleDispatcher(SavedStateHandlesProvider provider) {
        this.kind = 2;
        this.target = provider;
    }

    /**
     * Builds a kind 1 observer over the given adapters.
     */
    public LifecycleDispatcher(GeneratedAdapter[] observers) {
        this.kind = 1;
        this.target = observers;
    }

    // The library keeps the members below non-public (ComponentActivity.mViewModelStore,
    // Navigator.getState, DialogFragmentNavigator.popWithTransition and
    // FragmentStateAdapter.FragmentMaxLifecycleEnforcer.updateFragmentMaxLifecycle), and no public
    // member does the same, so they are reached by reflection.
    private static ViewModelStore viewModelStore(ComponentActivity activity) {
        // Reads the activity's store by field name. Null means it has not been set yet, which is
        // what kind 0 tests before assigning one.
        return HiddenMembers.get(activity, "mViewModelStore");
    }

    private static void setViewModelStore(ComponentActivity activity, ViewModelStore store) {
        HiddenMembers.set(activity, "mViewModelStore", store);
    }

    /**
     * Invokes the navigator's getState method by name. ON_RESUME and ON_DESTROY fetch it anew for
     * each use instead of caching it.
     */
    private static androidx.navigation.NavigatorState getState(androidx.navigation.Navigator<?> navigator) {
        return HiddenMembers.call(navigator, "getState");
    }

    /**
     * Arguments are passed by position in the order index, entry, isPopOperation, so they must
     * match the parameter order of the library method.
     */
    private static void popWithTransition(androidx.navigation.fragment.DialogFragmentNavigator navigator, int index, androidx.navigation.NavBackStackEntry entry, boolean isPopOperation) {
        HiddenMembers.call(navigator, "popWithTransition", index, entry, isPopOperation);
    }

    private static void updateFragmentMaxLifecycle(Object enforcer, boolean dataSetChanged) {
        // Calls updateFragmentMaxLifecycle on the enforcer object by name with the given flag.
        HiddenMembers.call(enforcer, "updateFragmentMaxLifecycle", dataSetChanged);
    }
}
