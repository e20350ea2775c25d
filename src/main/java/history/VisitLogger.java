/*
 * Contract for recording one visit given its title and url.
 */
package history;

public interface VisitLogger {

    void log(String title, String url);
}
