package common;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

/**
 * Base of the app's creation extras: lifecycle's CreationExtras, whose entries are kept in
 * insertion order in values. The int is the merged-class id.
 */
public abstract class ExtrasBase extends CreationExtras {
    public final int classId;
    public final Map<CreationExtras.Key<?>, Object> values;

    /**
     * classId is only stored and takes no part in lookups.
     */
    public ExtrasBase(int classId) {
        this.classId = classId;
        // The same map that CreationExtras copies into MutableCreationExtras.
        this.values = getMap$lifecycle_viewmodel_release();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(CreationExtras.Key<T> key) {
        // A key that was never added returns null.
        return (T) values.get(key);
    }
}
