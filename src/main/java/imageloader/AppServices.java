/*
 * Bundles the application context, the shared default loader and a new memory cache.
 */
package imageloader;

import android.content.Context;

import m4.ImageLoader;

import q4.DefaultDispatcher;
import q4.MemoryCache;

public final class AppServices {
    public final Context context;
    public final MemoryCache cache;
    public final ImageLoader loader;

    public AppServices(Context context) {
        // The application context outlives activities, so holding it does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        this.loader = DefaultDispatcher.a;
        this.cache = new MemoryCache();
    }
}
