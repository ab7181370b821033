/*
 * Composable body with two modes, fixed by the constructor that built it. The receiver constructor
 * sets kind 0, which passes three strings, the receiver, the context, the composer and the changed
 * mask to the receiver's static overlay renderer. The state-based constructor sets kind 1, which
 * lays out a Material Scaffold whose top bar, bottom bar and body come from remembered lambdas
 * built over the stored states, navigation controller, view model and context.
 */
package app.callerid2;

import android.content.Context;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.background.ComposeLambda;
import app.dispatch2.NavController;
import app.main.MainViewModel;

import b9.Unit;

import com.raltelix.android.services.receivers.SmsReceiver;

import p9.ComposableFunction2;

public final class SmsOverlayContent implements ComposableFunction2 {
    public final int kind;
    public final Object first;
    public final Context context;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SmsOverlayContent(State first, Context context, NavController second, MainViewModel third, State fourth) {
        this.kind = 1;
        this.first = first;
        this.context = context;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                String first = (String) this.first;
                String second = (String) this.second;
                String third = (String) this.third;
                SmsReceiver receiver = (SmsReceiver) this.fourth;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Rendering, skip handling and the returned value are all left to the static
                // renderer.
                return SmsReceiver.showSmsOverlayContent(first, second, third, receiver, this.context, composer, intValue);
            default:
                State first2 = (State) this.first;
                NavController navController = (NavController) this.second;
                MainViewModel viewModel = (MainViewModel) this.third;
                State fourth = (State) this.fourth;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Skips when the low two bits of the changed mask equal 2 and the composer allows
                // it; otherwise the Scaffold is emitted.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(211561944, intValue2, -1, "com.raltelix.android.features.main.MainScreen.<anonymous> (MainScreen.kt:71)");
                    }
                    Context context = this.context;
                    // The arguments fill, in order, modifier, top bar, bottom bar, snackbar host,
                    // floating action button, its position, container and content colors, window
                    // insets and body; the null, 0 and 0L slots take their defaults through the
                    // mask 505. rememberComposableLambda keeps each lambda's identity across
                    // recompositions under its key.
                    ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1469024100, true, new androidx.compose.foundation.text.input.internal.selection.i_2(8, first2, context), composer2, 54), ComposableLambdaKt.rememberComposableLambda(1864317981, true, new androidx.compose.runtime.snapshots.d_2(navController, 9), composer2, 54), null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1507130393, true, new ComposeLambda(navController, viewModel, context, fourth, 2), composer2, 54), composer2, 805306800, 505);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.a;
        }
    }

    /**
     * The slots do not follow parameter order: the receiver goes to fourth and the strings go to
     * first, second and third, matching the casts in kind 0.
     */
    public SmsOverlayContent(SmsReceiver receiver, Context context, String first, String second, String third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = receiver;
        this.context = context;
    }
}
