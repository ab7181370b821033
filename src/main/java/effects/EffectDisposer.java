/*
 * Cleanup handle for a disposable Compose effect. On dispose, kind chooses which registration to
 * undo, using the stored owner and listener. Kinds 0 to 3 detach a listener from its owner, or
 * from each item of a list read from a state; any other kind clears two states and logs.
 */
package effects;

import android.util.Log;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.view.o_2;
import androidx.fragment.app.j_2;
import androidx.lifecycle.w_2;

import app.dispatch2.k;
import app.ui.effects.ListMembershipObserver;
import app.ui.effects.i_2;

import com.raltelix.android.features.main.MainActivity;

import java.util.List;

public final class EffectDisposer implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object listener;

    public EffectDisposer(int kind, Object owner, Object listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                ((w_2) owner).getLifecycle().c((o_2) listener);
                break;
            case 1:
                ((k) owner).D.c((ListMembershipObserver) listener);
                break;
            case 2:
                // The list is read at dispose time, so it reflects the state's latest value, not
                // the one seen when the effect started.
                for (k item : (List<k>) ((State) owner).getValue()) {
                    ((i_2) listener).b().b(item);
                }
                break;
            case 3:
                ((MainActivity) owner).removeOnNewIntentListener((j_2) listener);
                break;
            default:
                ((MutableState) owner).setValue(null);
                ((MutableState) listener).setValue(Boolean.FALSE);
                Log.d("NativeAdComposable", "NativeAd Composable disposed (scrolled away). Clearing reference.");
                break;
        }
    }
}
