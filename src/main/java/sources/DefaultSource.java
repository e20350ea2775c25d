package sources;

/** One of the built-in engine choices; which engine it was and its endpoint are not known, so it suggests nothing. */
public final class DefaultSource extends SuggestionSource {
    public DefaultSource() {
        super(null);
    }
}
