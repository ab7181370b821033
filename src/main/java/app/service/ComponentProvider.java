/*
 * Gives access to the shared config, Android context, store, Logger2 and TaskOwner instances.
 */
package app.service;

import android.content.Context;

public interface ComponentProvider {
    config.Config getConfig();

    Context getContext();

    store.Store getStore();

    Logger2 getPreferences();

    TaskOwner getTracker();
}
