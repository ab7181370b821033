/*
 * Compose item body for a lazy indexed list of contacts. For each index it looks up the contact
 * and remembers two actions: a click action that hands the contact to the supplied callback, and a
 * select action that writes the contact into a shared MutableState. It then emits ContactRow
 * followed by a horizontal divider. The id picks between two near-identical variants, which differ
 * in group key, in the code given to both actions, and in how the list is read.
 */
package app.contacts;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import b9.e0;

import java.util.ArrayList;
import java.util.List;

public final class ContactListItems implements p9.p_2 {
    /**
     * Read by position. Variant 0 casts it to ArrayList, so in that variant it must be one.
     */
    public final List contacts;
    /**
     * Shared with the caller; the select action stores the tapped contact here.
     */
    public final MutableState selectedState;
    public final p9.k onSelect;
    public final int id;

    public ContactListItems(List contacts, p9.k callback, MutableState state, int id) {
        this.id = id;
        this.contacts = contacts;
        this.onSelect = callback;
        this.selectedState = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        // The arguments arrive as item scope, index, composer and incoming change mask, in that
        // order.
        switch (this.id) {
            case 0:
                {
                    LazyItemScope lazySelectScopeArg = (LazyItemScope) arg1;
                    int index = ((Number) arg2).intValue();
                    Composer changedCallbackRemember = (Composer) arg3;
                    int scopeResultArg = ((Number) arg4).intValue();
                    int flags;
                    // When the scope's change bits are clear, the composer is asked directly: 4
                    // marks the scope changed, 2 unchanged. The index is handled the same way
                    // below with 32 or 16.
                    if ((scopeResultArg & 6) == 0) {
                        flags = (changedCallbackRemember.changed(lazySelectScopeArg) ? 4 : 2) | scopeResultArg;
                    } else {
                        flags = scopeResultArg;
                    }
                    if ((scopeResultArg & 48) == 0) {
                        flags |= changedCallbackRemember.changed(index) ? 32 : 16;
                    }
                    // Worked case: with an incoming mask of 128 and both arguments unchanged,
                    // flags become 130 and then 146. Then flags & 147 equals 146 and bit 0 is
                    // clear, so the body is skipped. Any changed argument, or a set bit 0, runs
                    // it.
                    if (changedCallbackRemember.shouldExecute((flags & 147) != 146, flags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2039820996, flags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                        }
                        // The index must lie within the list, and in this variant the list must be
                        // an ArrayList or the cast fails.
                        ContactEntry contactEntry = (ContactEntry) ((ArrayList) this.contacts).get(index);
                        changedCallbackRemember.startReplaceGroup(-569540692);
                        p9.k callback = this.onSelect;
                        // The non-short-circuit | makes both changed checks run on every pass,
                        // which keeps the composer's slot reads in the same order. The click
                        // action is rebuilt only when the callback or contact changed, or when the
                        // slot is still empty.
                        boolean stateChanged = changedCallbackRemember.changed(callback) | changedCallbackRemember.changedInstance(contactEntry);
                        Object rememberedValue = changedCallbackRemember.rememberedValue();
                        if (stateChanged || rememberedValue == Composer.Companion_2.getEmpty()) {
                            rememberedValue = new ContactInvokeAction(0, contactEntry, callback);
                            changedCallbackRemember.updateRememberedValue(rememberedValue);
                        }
                        p9.a_2 nodeFactory = (p9.a_2) rememberedValue;
                        // Only the contact instance decides whether the select action is rebuilt;
                        // selectedState is not compared.
                        boolean changedInstance = changedCallbackRemember.changedInstance(contactEntry);
                        Object selectAction = changedCallbackRemember.rememberedValue();
                        if (changedInstance || selectAction == Composer.Companion_2.getEmpty()) {
                            selectAction = new ContactSelectAction(contactEntry, this.selectedState, 0);
                            changedCallbackRemember.updateRememberedValue(selectAction);
                        }
                        ContactsScreenKt.ContactRow(contactEntry, nodeFactory, (p9.a_2) selectAction, changedCallbackRemember, 0);
                        // Mask 7 leaves the divider's modifier, thickness and color at their
                        // defaults.
                        DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0F, 0L, changedCallbackRemember, 0, 7);
                        changedCallbackRemember.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping keeps the row and divider emitted in the previous pass.
                        changedCallbackRemember.skipToGroupEnd();
                    }
                    return e0.a;
                }
            // Same body as variant 0, except for its own group key, code 1 for both actions, and
            // plain List.get without the ArrayList cast.
            default:
                {
                    LazyItemScope lazySelectScopeArg2 = (LazyItemScope) arg1;
                    int index = ((Number) arg2).intValue();
                    Composer changedCallbackRemember = (Composer) arg3;
                    int scopeResultArg = ((Number) arg4).intValue();
                    int flags;
                    if ((scopeResultArg & 6) == 0) {
                        flags = (changedCallbackRemember.changed(lazySelectScopeArg2) ? 4 : 2) | scopeResultArg;
                    } else {
                        flags = scopeResultArg;
                    }
                    if ((scopeResultArg & 48) == 0) {
                        flags |= changedCallbackRemember.changed(index) ? 32 : 16;
                    }
                    if (changedCallbackRemember.shouldExecute((flags & 147) != 146, flags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2039820996, flags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                        }
                        ContactEntry contactEntry = (ContactEntry) this.contacts.get(index);
                        changedCallbackRemember.startReplaceGroup(-568979604);
                        p9.k callback = this.onSelect;
                        boolean stateChanged = changedCallbackRemember.changed(callback) | changedCallbackRemember.changedInstance(contactEntry);
                        Object rememberedValue = changedCallbackRemember.rememberedValue();
                        if (stateChanged || rememberedValue == Composer.Companion_2.getEmpty()) {
                            rememberedValue = new ContactInvokeAction(1, contactEntry, callback);
                            changedCallbackRemember.updateRememberedValue(rememberedValue);
                        }
                        p9.a_2 nodeFactory = (p9.a_2) rememberedValue;
                        boolean changedInstance = changedCallbackRemember.changedInstance(contactEntry);
                        Object selectAction = changedCallbackRemember.rememberedValue();
                        if (changedInstance || selectAction == Composer.Companion_2.getEmpty()) {
                            selectAction = new ContactSelectAction(contactEntry, this.selectedState, 1);
                            changedCallbackRemember.updateRememberedValue(selectAction);
                        }
                        ContactsScreenKt.ContactRow(contactEntry, nodeFactory, (p9.a_2) selectAction, changedCallbackRemember, 0);
                        DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0F, 0L, changedCallbackRemember, 0, 7);
                        changedCallbackRemember.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        changedCallbackRemember.skipToGroupEnd();
                    }
                    return e0.a;
                }
        }
    }
}
