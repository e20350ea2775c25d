package serialization;

import dg.t_2;

import od.c1_2;

import app.ui5.t1_2;

public final class PolymorphicSerializer extends kh.b_2 {

    public final ug.b_2 baseClass;
    public final t_2 b;
    public final cg.g_2 descriptor;

    public PolymorphicSerializer(pg.d_2 baseClass) {
        this.baseClass = baseClass;
        this.b = t_2.p;
        // The descriptor is not built here. getDescriptor reads it through getValue, and its
        // creation is handed to t1_2 with this serializer.
        this.descriptor = c1_2.m0(cg.h_2.PUBLICATION, new t1_2(22, this));
    }

    @Override
    public final ih.g_2 getDescriptor() {
        return (ih.g_2) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
