package app.ui;

public final class PredicateAdapter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final l0.a_2 direction;

    public PredicateAdapter(l0.a_2 direction, int i) {
        super(1);
        this.kind = i;
        this.direction = direction;
    }

    /**
     * Both kinds behave the same: a null result counts as a match.
     */
    public final Boolean matches(l0.m_2 node) {
        int i = this.kind;
        boolean z = true;
        l0.a_2 direction = this.direction;
        switch (i) {
            case 0:
                Boolean result = od.c1_2.E0(node, direction.a);
                return Boolean.valueOf(result != null ? result.booleanValue() : true);
            default:
                Boolean result2 = od.c1_2.E0(node, direction.a);
                if (result2 != null) {
                    z = result2.booleanValue();
                }
                return Boolean.valueOf(z);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return matches((l0.m_2) obj);
            default:
                return matches((l0.m_2) obj);
        }
    }
}
