package dynamite;

// Stand-in for Play services' dynamite module loader of the ads module: instantiates a creator
// class of the module by name, found through the context's class loader.

import android.content.Context;
import android.os.IBinder;

public final class ModuleLoader {
    private final ClassLoader classLoader;

    private ModuleLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public static ModuleLoader forContext(Context context) {
        return new ModuleLoader(context.getClassLoader());
    }

    /** A new instance of the named binder class; null when the module has no such class. */
    public IBinder instantiate(String className) throws ReflectiveOperationException {
        Class<?> cls;
        try {
            cls = classLoader.loadClass(className);
        } catch (ClassNotFoundException e) {
            // Null here; DynamiteModule throws a LoadingException instead.
            return null;
        }
        return (IBinder) cls.getDeclaredConstructor().newInstance();
    }
}
