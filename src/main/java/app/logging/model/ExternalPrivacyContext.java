package app.logging.model;

/**
 * Wraps one optional request context. Equality defers to that context's own equals.
 */
public final class ExternalPrivacyContext extends ExternalPrivacyContextBase {
    public final ExternalPRequestContextBase prequest;

    public ExternalPrivacyContext(ExternalPRequestContextBase prequest) {
        this.prequest = prequest;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExternalPrivacyContextBase)) {
            return false;
        }
        ExternalPrivacyContextBase that = (ExternalPrivacyContextBase) other;
        return (this.prequest == null
                ? ((ExternalPrivacyContext) that).prequest == null
                : this.prequest.equals(((ExternalPrivacyContext) that).prequest));
    }

    /**
     * A null context contributes 0, which gives a hash of 1000003.
     */
    @Override
    public int hashCode() {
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

}
