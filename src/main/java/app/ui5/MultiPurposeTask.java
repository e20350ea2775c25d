package app.ui5;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A single task class that dispatches on mode. The receiver and arg are cast to a different type
 * for each mode, so a wrong pairing fails only at run time with a ClassCastException.
 */
public final class MultiPurposeTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object receiver;
    public final Object arg;

    public MultiPurposeTask(Object self, int mode, Object arg) {
        super(0);
        this.mode = mode;
        this.receiver = self;
        this.arg = arg;
    }

    /**
     * Used by modes 11 and 12. Mode 11 returns the descriptor cached on the serializer when there
     * is one. Otherwise it builds a fresh descriptor but does not store it back.
     */
    public final ih.g_2 resolveDescriptor() {
        Object self = this.receiver;
        int mode = this.mode;
        Object arg = this.arg;
        switch (mode) {
            case 11:
                kh.w_2 serializer = (kh.w_2) self;
                ih.g_2 descriptor = (ih.g_2) serializer.d;
                if (descriptor == null) {
                    // The element count equals the number of enum constants; for example, three
                    // constants give a three-element descriptor named by arg.
                    kh.v generated = new kh.v((String) arg, ((Enum[]) serializer.c).length);
                    for (Enum value : (Enum[]) serializer.c) {
                        // Each constant is added under its name(), so renaming a constant changes
                        // its serial name.
                        generated.m(value.name(), false);
                    }
                    descriptor = generated;
                }
                return descriptor;
            default:
                String serialName = (String) self;
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, ih.n_2.d, new ih.g_2[0], new hh.e_2(2, (kh.w_2) arg));
        }
    }

    /**
     * Side effects for d(). Mode 10 has no case of its own, so it falls through to the default
     * branch, which handles permission results.
     */
    public final void runTask() {
        Object self = this.receiver;
        int mode = this.mode;
        Object arg = this.arg;
        switch (mode) {
            case 0:
                s_2 owner = (s_2) self;
                g1_2 target = (g1_2) arg;
                // Each getClass() call throws a NullPointerException if target is null.
                target.getClass();
                target.getClass();
                target.getClass();
                s_2.b(owner, null, null);
                return;
            case 1:
                u.k0_2 set = (u.f0_2) self;
                e0_2 consumer = (e0_2) arg;
                Object[] elements = set.b;
                long[] metadata = set.a;
                // metadata holds one control byte per slot, eight slots per long. The final long
                // of the array is never scanned, so lastIndex is the last long that is.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int index = 0;
                    // Walk each metadata group and hand every occupied slot's element to the consumer
                    while (true) {
                        long word = metadata[index];
                        // This equals the mask only when every byte has its high bit set and its
                        // low bit clear. Such a word is skipped whole, and within a word a byte
                        // below 128 marks an occupied slot.
                        if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                            // The count is 8 for every word before lastIndex and 7 on lastIndex
                            // itself. For example, with lastIndex 2, words 0 and 1 scan 8 slots
                            // each and word 2 scans 7.
                            int count = 8 - ((~(index - lastIndex)) >>> 31);
                            for (int j = 0; j < count; j++) {
                                if ((255 & word) < 128) {
                                    // The element index is word index times 8 plus the byte
                                    // position; for example, word 2, byte 3 is element 19.
                                    Object element = elements[(index << 3) + j];
                                    ((y_2) consumer).y(element);
                                }
                                word >>= 8;
                            }
                            // A count below 8 means the last word has just been scanned.
                            if (count != 8) {
                                return;
                            }
                        }
                        if (index != lastIndex) {
                            index++;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 2:
                ((kotlin.jvm.internal.Ref.ObjectRef) self).p = ((l0.m_2) arg).j();
                return;
            case 4:
                a1.s0_2 chain = ((a1.z_2) self).u;
                kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) arg;
                // Only nodes whose kind mask has bit 8 set are notified
                if ((chain.e.d & 8) != 0) {
                    for (h0.d_2 node = chain.d; node != null; node = node.e_3) {
                        if ((node.c & 8) != 0) {
                            // This runs at most once per node, and only a1.q1_2 nodes receive the
                            // holder's value.
                            for (h0.d_2 current = node; current != null; current = null) {
                                if (current instanceof a1.q1_2) {
                                    ((a1.q1_2) current).c((f1.f_2) holder.p);
                                }
                            }
                        }
                    }
                }
                return;
            case 5:
                a1.h0_2 delegate = (a1.h0_2) self;
                a1.f0_2 placement = (a1.f0_2) arg;
                a1.k0_2 parent = delegate.a().p;
                // The parent's placement scope is preferred. With no parent, or a parent without
                // one, the scope from getPlacementScope is used.
                y0.p_2 placementScope = parent != null ? parent.j : null;
                if (placementScope == null) {
                    placementScope = ((b1.w_2) b1.r0_2.I(delegate.a)).getPlacementScope();
                }
                kotlin.jvm.functions.Function1 layerBlock = placement.z;
                q0.b_2 layer = placement.A;
                a1.a1_2 placeable = delegate.a();
                // A layer takes precedence over a layer block. With neither, the placeable is
                // placed at B with zIndex C, without the F offset.
                if (layer != null) {
                    long position = placement.B;
                    float zIndex = placement.C;
                    placementScope.getClass();
                    y0.p_2.c(placementScope, placeable);
                    placeable.s0(b1.r0_2.F(position, placeable.f), zIndex, layer);
                    return;
                } else if (layerBlock == null) {
                    placementScope.d(placeable, placement.B, placement.C);
                    return;
                } else {
                    long position = placement.B;
                    float zIndex = placement.C;
                    placementScope.getClass();
                    y0.p_2.c(placementScope, placeable);
                    placeable.C(b1.r0_2.F(position, placeable.f), zIndex, layerBlock);
                    return;
                }
            case 6:
                // Nothing happens when no callback is set.
                kotlin.jvm.functions.Function1 callback = ((y0.d_2) ((a1.n1_2) self).b).e;
                if (callback != null) {
                    a1.k0_2 layoutNode = (a1.k0_2) arg;
                    layoutNode.getClass();
                    callback.c(new a1.j0_2(layoutNode));
                    return;
                }
                return;
            case 8:
                ((b1.h2_2) self).getClass();
                return;
            default:
                // Sorts each result into set g (granted), set h (denied while b0 holds) or set i
                // (rejected). Every read of V0 calls S0 and throws when it is null, so V0 must be
                // set before results arrive.
                re.f_2 fragment = (re.f_2) self;
                Map grantResults = (Map) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(grantResults, "$grantResults");
                int flag = re.f_2.f1;
                // Results are ignored entirely while d0() is false.
                if (fragment.d0()) {
                    re.g_2 builder = fragment.V0;
                    if (builder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    // The granted set is rebuilt from this result, but h and i keep earlier
                    // entries unless this result moves them.
                    builder.g.clear();
                    ArrayList deniedList = new ArrayList();
                    ArrayList rejectedList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) grantResults.entrySet()) {
                        String permission = (String) entry.getKey();
                        // A granted permission is removed from h and i, so it is listed only as
                        // granted.
                        if (((Boolean) entry.getValue()).booleanValue()) {
                            re.g_2 grantedBuilder = fragment.V0;
                            if (grantedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            grantedBuilder.g.add(permission);
                            re.g_2 deniedBuilder = fragment.V0;
                            if (deniedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            deniedBuilder.h.remove(permission);
                            re.g_2 rejectedBuilder = fragment.V0;
                            if (rejectedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            rejectedBuilder.i.remove(permission);
                        } else if (fragment.b0(permission)) {
                            deniedList.add(permission);
                            re.g_2 deniedBuilder = fragment.V0;
                            if (deniedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            deniedBuilder.h.add(permission);
                        } else {
                            rejectedList.add(permission);
                            re.g_2 rejectedBuilder = fragment.V0;
                            if (rejectedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            rejectedBuilder.i.add(permission);
                            re.g_2 deniedBuilder = fragment.V0;
                            if (deniedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            deniedBuilder.h.remove(permission);
                        }
                    }
                    // On SDK 34 and up, when READ_MEDIA_VISUAL_USER_SELECTED is granted, a denied
                    // or rejected READ_MEDIA_IMAGES or READ_MEDIA_VIDEO is moved into the partial
                    // set j.
                    if (Build.VERSION.SDK_INT >= 34) {
                        re.g_2 selectedBuilder = fragment.V0;
                        if (selectedBuilder == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        if (selectedBuilder.g.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                            re.g_2 imagesBuilder = fragment.V0;
                            if (imagesBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            if (imagesBuilder.h.contains("android.permission.READ_MEDIA_IMAGES")) {
                                re.g_2 deniedBuilder = fragment.V0;
                                if (deniedBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                deniedBuilder.h.remove("android.permission.READ_MEDIA_IMAGES");
                                deniedList.remove("android.permission.READ_MEDIA_IMAGES");
                                re.g_2 partialBuilder = fragment.V0;
                                if (partialBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                partialBuilder.j.add("android.permission.READ_MEDIA_IMAGES");
                            } else {
                                re.g_2 rejectedBuilder = fragment.V0;
                                if (rejectedBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                if (rejectedBuilder.i.contains("android.permission.READ_MEDIA_IMAGES")) {
                                    re.g_2 rejectedImagesBuilder = fragment.V0;
                                    if (rejectedImagesBuilder == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    rejectedImagesBuilder.i.remove("android.permission.READ_MEDIA_IMAGES");
                                    rejectedList.remove("android.permission.READ_MEDIA_IMAGES");
                                    re.g_2 partialBuilder = fragment.V0;
                                    if (partialBuilder == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    partialBuilder.j.add("android.permission.READ_MEDIA_IMAGES");
                                }
                            }
                            re.g_2 videoBuilder = fragment.V0;
                            if (videoBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            if (videoBuilder.h.contains("android.permission.READ_MEDIA_VIDEO")) {
                                re.g_2 deniedBuilder = fragment.V0;
                                if (deniedBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                deniedBuilder.h.remove("android.permission.READ_MEDIA_VIDEO");
                                deniedList.remove("android.permission.READ_MEDIA_VIDEO");
                                re.g_2 partialBuilder = fragment.V0;
                                if (partialBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                partialBuilder.j.add("android.permission.READ_MEDIA_VIDEO");
                            } else {
                                re.g_2 rejectedBuilder = fragment.V0;
                                if (rejectedBuilder == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                if (rejectedBuilder.i.contains("android.permission.READ_MEDIA_VIDEO")) {
                                    re.g_2 rejectedVideoBuilder = fragment.V0;
                                    if (rejectedVideoBuilder == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    rejectedVideoBuilder.i.remove("android.permission.READ_MEDIA_VIDEO");
                                    rejectedList.remove("android.permission.READ_MEDIA_VIDEO");
                                    re.g_2 partialBuilder = fragment.V0;
                                    if (partialBuilder == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    partialBuilder.j.add("android.permission.READ_MEDIA_VIDEO");
                                }
                            }
                        }
                    }
                    // Denied and rejected entries are checked again. A check result of 0 moves a
                    // permission into granted and out of h, but does not take it out of i.
                    ArrayList remaining = new ArrayList();
                    re.g_2 deniedSource = fragment.V0;
                    if (deniedSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    remaining.addAll(deniedSource.h);
                    re.g_2 rejectedSource = fragment.V0;
                    if (rejectedSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    remaining.addAll(rejectedSource.i);
                    Iterator iterator = remaining.iterator();
                    while (iterator.hasNext()) {
                        String permission = (String) iterator.next();
                        if (ad.b_2.w(fragment.W(), permission) == 0) {
                            re.g_2 deniedBuilder = fragment.V0;
                            if (deniedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            deniedBuilder.h.remove(permission);
                            re.g_2 grantedBuilder = fragment.V0;
                            if (grantedBuilder == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            grantedBuilder.g.add(permission);
                        }
                    }
                    re.g_2 grantedSource = fragment.V0;
                    if (grantedSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    int size = grantedSource.g.size();
                    re.g_2 requestSource = fragment.V0;
                    if (requestSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    // Only the sizes of the granted and requested sets are compared, not their
                    // contents. On a full match the task runs and j is left untouched.
                    if (size == requestSource.d.size()) {
                        re.a_2 task = fragment.W0;
                        if (task == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("task");
                            throw null;
                        }
                        task.a();
                        return;
                    }
                    re.g_2 partialSource = fragment.V0;
                    if (partialSource == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    // Otherwise, partial grants are folded back into denied, and j is cleared
                    // before the task runs.
                    for (String permission : (LinkedHashSet<String>) partialSource.j) {
                        re.g_2 deniedBuilder = fragment.V0;
                        if (deniedBuilder == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        deniedBuilder.h.add(permission);
                    }
                    re.g_2 partialBuilder = fragment.V0;
                    if (partialBuilder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    partialBuilder.j.clear();
                    re.a_2 task = fragment.W0;
                    if (task == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("task");
                        throw null;
                    }
                    task.a();
                    // V0 is checked once more after the task; if it has become null, S0 is
                    // reached.
                    if (fragment.V0 != null) {
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pb");
                    throw null;
                }
                return;
        }
    }

    /**
     * Side-effect modes return cg.y_2.a. Modes 7, 9, 11, 12 and 13, and the default, return a
     * computed value instead.
     */
    @Override
    public final Object invoke() {
        Object self = this.receiver;
        int mode = this.mode;
        Object arg = this.arg;
        switch (mode) {
            case 0:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 1:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 2:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 4:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 5:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 6:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 7:
                return b1.w_2.d((b1.w_2) self, (KeyEvent) arg);
            case 8:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 9:
                Context context = (Context) self;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((b3.a_2) arg).a;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                String fileName = kotlin.jvm.internal.Intrinsics.stringPlus(name, ".preferences_pb");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
                // The directory comes from the application context, not directly from the passed
                // context.
                return new File(context.getApplicationContext().getFilesDir(), kotlin.jvm.internal.Intrinsics.stringPlus("datastore/", fileName));
            case 10:
                runTask();
                return kotlin.Unit.INSTANCE;
            case 11:
                return resolveDescriptor();
            case 12:
                return resolveDescriptor();
            case 13:
                ih.g_2 descriptor = (ih.g_2) self;
                lh.c_2 json = (lh.c_2) arg;
                LinkedHashMap indices = new LinkedHashMap();
                // Names are lowercased only when flag m is set and the descriptor kind equals
                // ih.l_2.a. Locale.ROOT keeps the result the same on every device locale; under
                // Turkish, for example, "I" would otherwise not become "i".
                boolean lowercase = json.a.m && kotlin.jvm.internal.Intrinsics.areEqual(descriptor.d(), ih.l_2.a);
                h6.a_2.t(descriptor, json);
                int count = descriptor.f();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = (Iterable) descriptor.j(index);
                    ArrayList matches = new ArrayList();
                    Iterator iterator = annotations.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (next instanceof lh.t_2) {
                            matches.add(next);
                        }
                    }
                    // Alternative names are used only when exactly one lh.t_2 annotation is
                    // present. With zero or with several, none are used.
                    lh.t_2 namesAnnotation = (lh.t_2) (matches.size() == 1 ? matches.get(0) : null);
                    if (namesAnnotation != null) {
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            for (String alias : names) {
                                if (lowercase) {
                                    alias = alias.toLowerCase(Locale.ROOT);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alias, "toLowerCase(...)");
                                }
                                // Each alias maps to the element's index. Aliases are registered
                                // before the element's own lowercased name.
                                h6.a_2.c(indices, descriptor, alias, index);
                            }
                        }
                    }
                    String lowered;
                    if (lowercase) {
                        lowered = descriptor.g(index).toLowerCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
                    } else {
                        lowered = null;
                    }
                    if (lowered != null) {
                        h6.a_2.c(indices, descriptor, lowered, index);
                    }
                }
                // An empty result is replaced by kotlin.collections.EmptyMap.INSTANCE.
                return indices.isEmpty() ? kotlin.collections.EmptyMap.INSTANCE : indices;
            default:
                ih.g_2 target = (ih.g_2) self;
                int size = target.f();
                // A descriptor with no elements yields an empty array.
                String[] result = new String[size];
                if (size > 0) {
                    target.g(0);
                    a1.c_2.u(arg);
                    throw null;
                }
                return result;
        }
    }
}
