/*
 * Extends Loader with serialize, writing a value to an Encoder.
 */
package serialization;

public interface Saver extends Loader
{
    void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value);
}
