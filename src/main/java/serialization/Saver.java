package serialization;

/**
 * Adds writing to Loader, so one object handles both directions.
 */
public interface Saver extends Loader
{
    void serialize(jh.d_2 encoder, Object value);
}
