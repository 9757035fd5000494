/*
 * Holds one shared instance built with id 3, reachable as EMPTY or INSTANCE.
 */
package app.extras;

import common.ExtrasBase;

public final class EmptyExtras extends ExtrasBase {
    public static final EmptyExtras EMPTY = new EmptyExtras(3);
    public static final EmptyExtras INSTANCE = EMPTY;

    public EmptyExtras(int classId) {
        super(classId);
    }

}
