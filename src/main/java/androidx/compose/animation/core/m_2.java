package androidx.compose.animation.core;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.ui.Modifier;

import b9.e0;

import callerid.ui.CallScreenKt;

import com.raltelix.android.core.models.CallerIdResult;

import app.contacts.ContactsScreenKt;
import app.contacts.ContactsViewModel;

import details.DetailsScreenKt;
import details.DetailsViewModel;

import app.dialpad.ContactItem;
import app.dialpad.DialpadScreenKt;

import app.dispatch2.g0;

import header.HeaderKt;

import onboarding.OnboardingViewModel;

import app.ui.compose.OnboardingScreenKt;

import p9.n_2;

import retention.RetentionBannerUpdateScope;

/**
 * Each instance stands for one composable call, picked by w, with its two arguments in y and z and
 * the caller's changed bits in x, so a scope can run the same call again when it recomposes.
 */
public final class m_2 implements n_2 {
    public final int w;
    public final Object y;
    public final Object z;
    public final int x;

    /**
     * The case index comes last, which puts the call arguments in the same order as the target
     * function's parameters.
     */
    public m_2(Object firstArg, Object secondArg, int changedBits, int caseIndex) {
        this.w = caseIndex;
        this.y = firstArg;
        this.z = secondArg;
        this.x = changedBits;
    }

    /**
     * This form always selects case 7, keeping the argument array in y and the lambda in z.
     */
    public m_2(Object[] args, int changedBits, ComposableLambdaNImpl lambda) {
        this.w = 7;
        this.y = args;
        this.x = changedBits;
        this.z = lambda;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedBits = this.x;
        switch (this.w) {
            case 0:
                // In cases 0 to 7 the call's own helper takes the raw Integer and does the flag
                // handling itself.
                return Transition.b((Transition) this.y, this.z, changedBits, (Composer) composer, (Integer) changed);
            case 1:
                return CanvasKt.b((Modifier) this.y, (p9.k) this.z, changedBits, (Composer) composer, (Integer) changed);
            case 2:
                return ContextMenuScope.a((ContextMenuScope) this.y, (ContextMenuColors) this.z, changedBits, (Composer) composer, (Integer) changed);
            case 3:
                return CompositionLocalKt.a((ProvidedValue) this.y, (n_2) this.z, changedBits, (Composer) composer, (Integer) changed);
            case 4:
                return CompositionLocalKt.c((ProvidedValue[]) this.y, (n_2) this.z, changedBits, (Composer) composer, (Integer) changed);
            case 5:
                return CompositionLocalKt.b((CompositionLocalContext) this.y, (n_2) this.z, changedBits, (Composer) composer, (Integer) changed);
            case 6:
                return ComposableLambdaImpl.p((ComposableLambdaImpl) this.y, this.z, changedBits, (Composer) composer, (Integer) changed);
            case 7:
                {
                    Object[] args = (Object[]) this.y;
                    ComposableLambdaNImpl lambda = (ComposableLambdaNImpl) this.z;
                    return ComposableLambdaNImpl.a(args, changedBits, lambda, (Composer) composer, (Integer) changed);
                }
            case 8:
                {
                    p9.a_2 action = (p9.a_2) this.y;
                    p9.k callback = (p9.k) this.z;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    // Setting bit 0 before updateChangedFlags forces the call to run again instead
                    // of skipping, and the stored bits are adjusted on each pass rather than
                    // passed on as they were. With x of 6, the value handed in is built from 7.
                    CallScreenKt.keypadSheet(action, callback, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    // Cases 8 onward return the shared unit value in place of any result.
                    return e0.a;
                }
            case 9:
                {
                    ContactsViewModel viewModel = (ContactsViewModel) this.y;
                    p9.k callback = (p9.k) this.z;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    ContactsScreenKt.ContactsScreen(viewModel, callback, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
            case 10:
                {
                    String text = (String) this.y;
                    CallerIdResult result = (CallerIdResult) this.z;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    DetailsScreenKt.CallerIdCard(text, result, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
            case 11:
                {
                    DetailsViewModel viewModel = (DetailsViewModel) this.y;
                    p9.a_2 action = (p9.a_2) this.z;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    DetailsScreenKt.DetailsScreen(viewModel, action, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
            case 12:
                {
                    ContactItem item = (ContactItem) this.y;
                    p9.a_2 action = (p9.a_2) this.z;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    DialpadScreenKt.ContactSuggestionItem(item, action, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
            case 13:
                {
                    String text = (String) this.y;
                    p9.k callback = (p9.k) this.z;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    DialpadScreenKt.AnimatedDialButton(text, callback, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
            case 14:
                {
                    g0 navController = (g0) this.y;
                    Modifier modifier = (Modifier) this.z;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    RetentionBannerUpdateScope.Content(navController, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
            case 15:
                {
                    OnboardingViewModel viewModel = (OnboardingViewModel) this.y;
                    p9.a_2 action = (p9.a_2) this.z;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    OnboardingScreenKt.OnboardingScreen(viewModel, action, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
            // Every index above 15 comes here, so a new case must be added before this branch or
            // it will draw the header.
            default:
                {
                    Modifier modifier = (Modifier) this.y;
                    String text = (String) this.z;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).getClass();
                    HeaderKt.Header(modifier, text, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                    return e0.a;
                }
        }
    }
}
