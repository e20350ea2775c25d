package history;

/**
 * Implementations take a title, then a url.
 */
public interface Logger2 {

    void log(String str, String str2);
}
