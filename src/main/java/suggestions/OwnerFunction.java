package suggestions;

import core.Owner;

import io.reactivex.rxjava3.functions.Function;

public final class OwnerFunction implements Function {
    public final int kind;
    public final Owner owner;

    /**
     * owner is stored as given, null included, and returned unchanged.
     */
    public OwnerFunction(Owner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Every kind ignores its input and yields the captured owner
    public final Owner resolve(Object obj) {
        return this.owner;
    }

    @Override // streams.ValueFunction
    public final Object apply(Object obj) {
        return resolve(obj);
    }
}
