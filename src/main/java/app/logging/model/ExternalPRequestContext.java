/*
 * Wraps an optional product id in a value type whose equality and hash follow the boxed Integer,
 * with null allowed.
 */
package app.logging.model;

public final class ExternalPRequestContext extends com.google.android.datatransport.cct.internal.ExternalPRequestContext {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof com.google.android.datatransport.cct.internal.ExternalPRequestContext)) {
            return false;
        }
        com.google.android.datatransport.cct.internal.ExternalPRequestContext that = (com.google.android.datatransport.cct.internal.ExternalPRequestContext) other;
        // Two null ids are equal; otherwise Integer.equals compares the values.
        return (this.originAssociatedProductId == null
                ? ((ExternalPRequestContext) that).originAssociatedProductId == null
                : this.originAssociatedProductId.equals(((ExternalPRequestContext) that).originAssociatedProductId));
    }

    @Override
    public int hashCode() {
        // A null id hashes to 1000003; id 5 gives 1000003 ^ 5 = 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (originAssociatedProductId == null) ? 0 : originAssociatedProductId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ExternalPRequestContext{"
                + "originAssociatedProductId=" + originAssociatedProductId
                + "}";
    }

    @Override
    public Integer getOriginAssociatedProductId() {
        return originAssociatedProductId;
    }

}
