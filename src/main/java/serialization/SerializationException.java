/*
 * An IllegalArgumentException for serialization errors, carrying message and cause.
 */
package serialization;

public class SerializationException extends IllegalArgumentException {

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
