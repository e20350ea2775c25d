package serialization;

import kotlin.collections.EmptyList;

import kotlin.LazyKt;

import app.ui5.t1_2;

public final class PolymorphicSerializer extends kotlinx.serialization.internal.AbstractPolymorphicSerializer {

    public final kotlin.reflect.KClass baseClass;
    public final EmptyList b;
    public final kotlin.Lazy descriptor;

    public PolymorphicSerializer(kotlin.reflect.KClass baseClass) {
        this.baseClass = baseClass;
        this.b = EmptyList.INSTANCE;
        // The descriptor is not built here. getDescriptor reads it through getValue, and its
        // creation is handed to t1_2 with this serializer.
        this.descriptor = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new t1_2(22, this));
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
