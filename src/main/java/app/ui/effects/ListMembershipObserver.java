package app.ui.effects;

import java.util.List;

/**
 * Keeps the observer in the list while the lifecycle is started, adding at most once.
 */
public final class ListMembershipObserver implements androidx.lifecycle.u {
    public final boolean immediate;
    public final List list;
    public final h2.k observer;

    public ListMembershipObserver(h2.k observer, List list, boolean z) {
        this.immediate = z;
        this.list = list;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.w_2 lifecycleOwner, androidx.lifecycle.n_2 event) {
        // With immediate set, the observer is added on any event, not only ON_START.
        if (this.immediate) {
            List list = this.list;
            h2.k observer = this.observer;
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
        androidx.lifecycle.n_2 event2 = androidx.lifecycle.n_2.ON_START;
        if (event == event2) {
            List list2 = this.list;
            h2.k observer2 = this.observer;
            if (!list2.contains(observer2)) {
                list2.add(observer2);
            }
        }
        // ON_STOP removes it; a later event re-adds it if immediate is set.
        if (event == androidx.lifecycle.n_2.ON_STOP) {
            this.list.remove(this.observer);
        }
    }
}
