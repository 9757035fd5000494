/*
 * Extras whose map starts as a copy of another extras' entries; the int constructor ignores its
 * argument and copies from EmptyExtras.EMPTY.
 */
package app.extras;

import common.ExtrasBase;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CopiedExtras extends ExtrasBase {
    public CopiedExtras(int classId) {
        this(EmptyExtras.EMPTY);
    }

    public CopiedExtras(ExtrasBase initialExtras) {
        super(3);
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        ((LinkedHashMap) this.values).putAll((LinkedHashMap) initialExtras.values);
    }

}
