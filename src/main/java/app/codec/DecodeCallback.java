package app.codec;

import descriptor.Descriptor;

import mapping.SearchResultMapper;

import serialization.Saver;

/**
 * Structure-level callback handed back by ValueWriter.openStruct.
 */
public interface DecodeCallback {
    void beginStruct(Descriptor descriptor);

    boolean isPresent(SearchResultMapper field);

    void readInto(SearchResultMapper field, int receiver, Saver decoder, Object destination);
}
