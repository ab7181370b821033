package app.ui.effects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import java.util.List;

/**
 * Keeps the entry in the list while the lifecycle is started, adding at most once.
 */
public final class ListMembershipObserver implements LifecycleEventObserver {
    public final boolean immediate;
    public final List list;
    public final NavBackStackEntry entry;

    public ListMembershipObserver(NavBackStackEntry entry, List list, boolean immediate) {
        this.immediate = immediate;
        this.list = list;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // With immediate set, the entry is added on any event, not only ON_START.
        if (this.immediate) {
            if (!this.list.contains(this.entry)) {
                this.list.add(this.entry);
            }
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!this.list.contains(this.entry)) {
                this.list.add(this.entry);
            }
        }
        // ON_STOP removes it; a later event re-adds it if immediate is set.
        if (event == Lifecycle.Event.ON_STOP) {
            this.list.remove(this.entry);
        }
    }
}
