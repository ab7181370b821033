/*
 * Cleanup returned from a DisposableEffect, with two behaviours chosen by sourceId. With 0, it
 * unregisters the h2.k held in key through the i2.q_2 owner and removes that object from a
 * SnapshotStateList. Any other value pauses an AdView and calls c on the androidx.lifecycle.p_2
 * key with the h2.l_2 filter.
 */
package app.ui.effects;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.google.android.gms.ads.AdView;

public final class EffectDisposer implements DisposableEffectResult {
    public final Object key;
    public final Object owner;
    public final Object filter;
    public final int sourceId;

    public EffectDisposer(Object obj, Object obj2, Object obj3, int index) {
        this.sourceId = index;
        this.owner = obj;
        this.key = obj2;
        this.filter = obj3;
    }

    @Override
    public final void dispose() {
        switch (this.sourceId) {
            case 0:
                h2.s0 observer;
                h2.k observer2;
                observer = (i2.q_2) this.owner;
                observer2 = (h2.k) this.key;
                // Unregistering comes first; removing the entry from the snapshot list then
                // updates any composition that reads it.
                observer.b().b(observer2);
                ((SnapshotStateList) this.filter).remove(observer2);
                return;
            default:
                ((AdView) this.owner).pause();
                ((androidx.lifecycle.p_2) this.key).c((h2.l_2) this.filter);
                return;
        }
    }
}
