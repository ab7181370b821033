package androidx.compose.animation.core;

import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import b9.e0;

import com.raltelix.android.core.models.CallerIdResult;

import java.util.List;

import p9.n_2;

import app.search.ui.SearchScreenKt;

import searchresults.ResultItemKt;

/**
 * Five-argument form of m_2: w selects the composable, y, z, A, B and C hold its arguments, and
 * x_2 holds the changed bits.
 */
public final class q_2 implements n_2 {
    public final int w;
    public final Object y;
    public final Object A;
    public final Object B;
    public final Object z;
    public final Object C;
    public final int x_2;

    /**
     * This form is fixed to case 2; because of the parameter order, secondArg goes into z, and
     * case 2 hands on A and B before z.
     */
    public q_2(ComposableLambdaImpl lambda, Object thirdArg, Object fourthArg, Object secondArg, Object fifthArg, int changedBits) {
        this.w = 2;
        this.y = lambda;
        this.A = thirdArg;
        this.B = fourthArg;
        this.z = secondArg;
        this.C = fifthArg;
        this.x_2 = changedBits;
    }

    /**
     * Here the arguments go into y, z, A, B and C in order, and the index is the last parameter.
     */
    public q_2(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int changedBits, int caseIndex) {
        this.w = caseIndex;
        this.y = firstArg;
        this.z = secondArg;
        this.A = thirdArg;
        this.B = fourthArg;
        this.C = fifthArg;
        this.x_2 = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedBits = this.x_2;
        switch (this.w) {
            case 0:
                return TransitionKt.i((Transition) this.y, (Transition.TransitionAnimationState) this.z, this.A, this.B, (FiniteAnimationSpec) this.C, changedBits, (Composer) composer, (Integer) changed);
            case 1:
                return ListItemKt.b((n_2) this.y, (n_2) this.z, (n_2) this.A, (n_2) this.B, (n_2) this.C, changedBits, (Composer) composer, (Integer) changed);
            case 2:
                // The order y, A, B, z, C reverses the swap in the first constructor, so the
                // lambda sees its arguments in the order they were first given.
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.y, this.A, this.B, this.z, this.C, changedBits, (Composer) composer, (Integer) changed);
            case 3:
                {
                    String query = (String) this.y;
                    List results = (List) this.z;
                    p9.a_2 onSubmit = (p9.a_2) this.A;
                    p9.a_2 onBackClick = (p9.a_2) this.B;
                    n_2 onResultClick = (n_2) this.C;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    // Setting bit 0 forces this call to run again instead of skipping; the stored
                    // bits go through updateChangedFlags and not as they were.
                    SearchScreenKt.SearchScreen(query, results, onSubmit, onBackClick, onResultClick, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
            // Every index above 3 draws a result row, so new cases must be added before this
            // branch.
            default:
                {
                    CallerIdResult result = (CallerIdResult) this.y;
                    String text = (String) this.z;
                    p9.k firstCallback = (p9.k) this.A;
                    p9.k secondCallback = (p9.k) this.B;
                    p9.k thirdCallback = (p9.k) this.C;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    ResultItemKt.ResultItemView(result, text, firstCallback, secondCallback, thirdCallback, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
        }
    }
}
