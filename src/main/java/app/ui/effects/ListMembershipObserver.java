package app.ui.effects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import java.util.List;

/**
 * Keeps the observer in the list while the lifecycle is started, adding at most once.
 */
public final class ListMembershipObserver implements LifecycleEventObserver {
    public final boolean immediate;
    public final List list;
    public final NavBackStackEntry observer;

    public ListMembershipObserver(NavBackStackEntry observer, List list, boolean z) {
        this.immediate = z;
        this.list = list;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // With immediate set, the observer is added on any event, not only ON_START.
        if (this.immediate) {
            List list = this.list;
            NavBackStackEntry observer = this.observer;
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
        Lifecycle.Event event2 = Lifecycle.Event.ON_START;
        if (event == event2) {
            List list2 = this.list;
            NavBackStackEntry observer2 = this.observer;
            if (!list2.contains(observer2)) {
                list2.add(observer2);
            }
        }
        // ON_STOP removes it; a later event re-adds it if immediate is set.
        if (event == Lifecycle.Event.ON_STOP) {
            this.list.remove(this.observer);
        }
    }
}
