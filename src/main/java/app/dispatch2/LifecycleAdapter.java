/*
 * Routes lifecycle events to one of three kinds of target chosen by switchIndex, and the index
 * must match the target's class or the cast in onStateChanged fails. Index 0 copies the state onto
 * an overlay and its entries, index 1 drives an ad view, and any other index flips a started flag
 * on a tracker.
 */
package app.dispatch2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import tracking.StartStopTracker;

public final class LifecycleAdapter implements LifecycleEventObserver {
    public final Object target;
    public final int switchIndex;
    public LifecycleAdapter(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.switchIndex) {
            case 0:
                OverlayComposables overlayComposables = (OverlayComposables) this.target;
                // Stores the state the event leads to; ON_START, for example, yields STARTED.
                overlayComposables.lifecycleState = event.getTargetState();
                // Entries only get the new state once root is set; before then only the overlay's
                // own field changes.
                if (overlayComposables.root != null) {
                    for (StackEntry entry : (Iterable<StackEntry>) overlayComposables.entries) {
                        entry.lifecycleState = event.getTargetState();
                        entry.refreshState();
                    }
                    return;
                }
                return;
            case 1:
                BaseAdView adView = (AdView) this.target;
                switch (event) {
                    case ON_RESUME:
                        adView.resume();
                        break;
                    case ON_PAUSE:
                        adView.pause();
                        break;
                    case ON_DESTROY:
                        adView.destroy();
                        break;
                    // Other events, such as ON_START or ON_STOP, leave the ad view untouched.
                    default:
                        break;
                }
                return;
            default:
                StartStopTracker tracker = (StartStopTracker) this.target;
                // Events other than ON_START and ON_STOP leave the flag as it was.
                if (event == Lifecycle.Event.ON_START) {
                    tracker.started = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.started = false;
                }
                return;
        }
    }
}
