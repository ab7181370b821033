/*
 * Runs startup components named in a metadata Bundle, building each one after its dependencies and
 * caching what create returns. getInstance gives one shared instance; discoverInitializers picks
 * classes out of the Bundle and hands each to initializeComponent, which recurses through
 * dependencies with a shared in-progress set to catch cycles. A component already in the
 * initialized map is returned rather than built again.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.raltelix.android.R;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed instance.
     */
    public static volatile AppInitializer instance = null;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        AppInitializer appInitializer = instance;
        if (appInitializer == null) {
            synchronized (lock) {
                try {
                    appInitializer = instance;
                    // Checked again under the lock so two threads racing here still build only one
                    // instance.
                    if (appInitializer == null) {
                        appInitializer = new AppInitializer(context);
                        instance = appInitializer;
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return appInitializer;
    }

    public final void discoverInitializers(Bundle bundle) {
        // Only Bundle entries whose string value equals this resource string are treated as
        // component class names.
        String startupValue = this.appContext.getString(R.string.androidx_startup);
        // A null Bundle adds and runs nothing.
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        // Classes that load but do not implement Initializer are skipped; a name
                        // that fails to load ends the whole scan with StartupException.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                // Set order is not fixed, so the order between unrelated components can vary;
                // dependencies still run first through the recursion.
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * initializing holds the components currently being built. Meeting one of them again means the
     * dependencies form a cycle.
     */
    public final Object initializeComponent(Class component, HashSet initializing) {
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (traceEnabled) {
                androidx.tracing.Trace.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            if (!this.initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor it can call; any failure from here down,
                    // including a cycle thrown by a nested call, is rethrown as StartupException.
                    Object newInstance = component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    Initializer initializer = (Initializer) newInstance;
                    List dependencies = initializer.dependencies();
                    // With A needing B and B needing A, building A enters B, which meets A in the
                    // in-progress set and throws; each level then wraps the error again.
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class cls = (Class) it.next();
                            if (!this.initialized.containsKey(cls)) {
                                initializeComponent(cls, initializing);
                            }
                        }
                    }
                    newInstance = initializer.create(this.appContext);
                    // Removal matters because the cycle check runs before the cache check; left in
                    // the set, any later request for this component would report a cycle.
                    initializing.remove(component);
                    this.initialized.put(component, newInstance);
                    return newInstance;
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            }
            return this.initialized.get(component);
        } finally {
            Trace.endSection();
        }
    }
}
