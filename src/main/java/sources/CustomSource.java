package sources;

/** The suggestion endpoint the user typed in the settings. */
public final class CustomSource extends SuggestionSource {
    public CustomSource(String suggestionUrl) {
        super(suggestionUrl);
    }
}
