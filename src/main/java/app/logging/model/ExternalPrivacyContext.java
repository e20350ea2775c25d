/*
 * Wraps one optional request context in a value type; equality, hash and text all delegate to that
 * nested object, with null allowed and treated as equal only to null.
 */
package app.logging.model;

public final class ExternalPrivacyContext extends com.google.android.datatransport.cct.internal.ExternalPrivacyContext {
    public final com.google.android.datatransport.cct.internal.ExternalPRequestContext prequest;

    public ExternalPrivacyContext(com.google.android.datatransport.cct.internal.ExternalPRequestContext prequest) {
        this.prequest = prequest;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof com.google.android.datatransport.cct.internal.ExternalPrivacyContext)) {
            return false;
        }
        com.google.android.datatransport.cct.internal.ExternalPrivacyContext that = (com.google.android.datatransport.cct.internal.ExternalPrivacyContext) other;
        // Two wrappers are equal when both contexts are null or the nested equals says so.
        return (this.prequest == null
                ? ((ExternalPrivacyContext) that).prequest == null
                : this.prequest.equals(((ExternalPrivacyContext) that).prequest));
    }

    @Override
    public int hashCode() {
        // Hashes as 1000003 ^ nested hash, or 1000003 alone when the context is null.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (prequest == null) ? 0 : prequest.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ExternalPrivacyContext{"
                + "prequest=" + prequest
                + "}";
    }

    @Override
    public com.google.android.datatransport.cct.internal.ExternalPRequestContext getPrequest() {
        return prequest;
    }

}
