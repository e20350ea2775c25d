package sources;

/** One of the built-in engine choices; which engine it was and its endpoint are not known, so it suggests nothing. */
public final class RssSource extends SuggestionSource {
    public RssSource() {
        super(null);
    }
}
