package serialization;

/**
 * Reads a value from a jh.c_2 decoder, shaped by getDescriptor.
 */
public interface Loader {

    public abstract ih.g_2 getDescriptor();

    public abstract Object deserialize(jh.c_2 decoder);
}
