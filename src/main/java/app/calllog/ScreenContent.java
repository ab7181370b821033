/*
 * Composable callback that shows the stored text in one of three views chosen by arity. 0 draws
 * the call-log error view, 1 draws the contacts section header, and any other value draws the
 * dialpad input display. The changed argument is unboxed but ignored. The stored flags with the
 * lowest bit set go through updateChangedFlags, so each call reuses the flags captured at
 * construction.
 */
package app.calllog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.contacts.ContactsScreenKt;
import app.dialpad.DialpadScreenKt;

import b9.e0;

public final class ScreenContent implements p9.n_2 {

    public final String text;
    public final int flags;
    public final int arity;

    public ScreenContent(final String text, final int flags, final int arity) {
        this.arity = arity;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        int arity = this.arity;
        Composer typedComposer = (Composer) composer;
        ((Integer) changed).intValue();
        switch (arity) {
            case 0:
                CallLogScreenKt.ErrorView(typedComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), text);
                break;
            case 1:
                ContactsScreenKt.SectionHeader(typedComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), text);
                break;
            default:
                DialpadScreenKt.InputDisplay(typedComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), text);
                break;
        }
        return e0.a;
    }
}
