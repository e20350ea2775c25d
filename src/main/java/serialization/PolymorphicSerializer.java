/*
 * A polymorphic serializer for one base class: it keeps the KClass, an empty annotation list, and
 * a descriptor computed on first access by a library PolymorphicSerializer for the same class.
 * getBaseClass and getDescriptor serve these to the AbstractPolymorphicSerializer machinery, and
 * toString names the base class.
 */
package serialization;

import kotlin.collections.EmptyList;

import kotlin.LazyKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PolymorphicSerializer extends kotlinx.serialization.internal.AbstractPolymorphicSerializer {

    public final kotlin.reflect.KClass baseClass;
    public final EmptyList annotations;
    public final kotlin.Lazy descriptor;

    public PolymorphicSerializer(kotlin.reflect.KClass baseClass) {
        this.baseClass = baseClass;
        this.annotations = EmptyList.INSTANCE;
        // The descriptor is not built here. getDescriptor reads it through getValue, and its
        // creation is handed to the served kotlinx.serialization.PolymorphicSerializer.
        this.descriptor = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new kotlinx.serialization.PolymorphicSerializer(baseClass)::getDescriptor);
    }

    @Override
    public final kotlin.reflect.KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return (kotlinx.serialization.descriptors.SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
