package sources;

/** One of the built-in engine choices; which engine it was and its endpoint are not known, so it suggests nothing. */
public final class LocalSource extends SuggestionSource {
    public LocalSource() {
        super(null);
    }
}
