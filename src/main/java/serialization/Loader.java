package serialization;

/**
 * Reads a value from a Decoder, shaped by getDescriptor.
 */
public interface Loader {

    public abstract kotlinx.serialization.descriptors.SerialDescriptor getDescriptor();

    public abstract Object deserialize(kotlinx.serialization.encoding.Decoder decoder);
}
