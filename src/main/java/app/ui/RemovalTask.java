/*
 * Acts as a zero-argument Kotlin callback whose behaviour is picked by the constructor used, with
 * the owner, payload and flag fields meaning different things in each mode. Kind 0 unregisters a
 * saved-state provider key from a SavedStateRegistry, and only when the registered flag is set.
 * Kind 1 pops a back-stack entry through NavigatorState's own pop, reached by reflection. invoke()
 * runs the chosen removal and returns Unit.
 */
package app.ui;

public final class RemovalTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * owner is the SavedStateRegistry in kind 0 and the NavigatorState in kind 1, and payload is
     * the String key or the NavBackStackEntry to match.
     */
    public final Object owner;
    public final Object payload;
    /**
     * flag means "a provider was registered" in kind 0 and is the saveState argument of pop in
     * kind 1.
     */
    public final boolean flag;

    public RemovalTask(androidx.navigation.NavigatorState target, androidx.navigation.NavBackStackEntry entry, boolean saveState) {
        super(0);
        this.kind = 1;
        this.owner = target;
        this.payload = entry;
        this.flag = saveState;
    }

    public RemovalTask(boolean registered, androidx.savedstate.SavedStateRegistry store, String key) {
        super(0);
        this.kind = 0;
        this.flag = registered;
        this.owner = store;
        this.payload = key;
    }

    public final void runRemoval() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                // When registered is false, nothing is unregistered and the call just returns.
                if (this.flag) {
                    androidx.savedstate.SavedStateRegistry store = (androidx.savedstate.SavedStateRegistry) obj2;
                    String key = (String) obj;
                    store.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                    store.unregisterSavedStateProvider(key);
                    return;
                }
                return;
            default:
                androidx.navigation.NavigatorState target = (androidx.navigation.NavigatorState) obj2;
                superPop(target, (androidx.navigation.NavBackStackEntry) obj, this.flag);
                return;
        }
    }

    /**
     * NavigatorState's own pop (the super call of NavController's package-private
     * NavControllerNavigatorState) is reachable only through that class's synthetic accessor.
     */
    private static void superPop(androidx.navigation.NavigatorState target, androidx.navigation.NavBackStackEntry entry, boolean saveState) {
        try {
            // Only methods declared on the runtime class itself are searched, not those of its
            // superclasses. The first name with the accessor prefix is invoked statically with
            // (target, entry, saveState).
            for (java.lang.reflect.Method method : target.getClass().getDeclaredMethods()) {
                if (method.getName().startsWith("access$pop$s")) {
                    // setAccessible lets this class call the accessor even though it lives in
                    // another package.
                    method.setAccessible(true);
                    method.invoke(null, target, entry, saveState);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Lookup and invocation failures are rethrown wrapped, including any exception thrown
            // by pop itself.
            throw new IllegalStateException(e);
        }
        // This is reached when the runtime class declares no matching accessor, for example when
        // target is some other NavigatorState subclass.
        throw new IllegalStateException("No super pop accessor on " + target.getClass());
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                runRemoval();
                return unit;
            default:
                runRemoval();
                return unit;
        }
    }
}
