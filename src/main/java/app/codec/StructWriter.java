/*
 * Per-structure callbacks: one takes the structure's descriptor, one reports whether a field is
 * present, one handles a field's value.
 */
package app.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;

import serialization.Saver;

/**
 * Structure-level callback handed back by ValueWriter.openStruct.
 */
public interface StructWriter {
    void beginStruct(SerialDescriptor descriptor);

    boolean isPresent(SerialDescriptor field);

    void readInto(SerialDescriptor field, int index, Saver saver, Object value);
}
