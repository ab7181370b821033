/*
 * Two text slots for a contact row, chosen by leafNodeId. Variant 0 draws a semibold title that
 * falls back from the name to the primary number. Any other value draws the primary number, or
 * nothing when there is none. Both truncate with an ellipsis and skip their body when the composer
 * reports no change.
 */
package app.contacts;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;

import b9.e0;

public final class ContactRowContent implements p9.n_2 {
    public final ContactEntry contact;
    public final int leafNodeId;

    public ContactRowContent(ContactEntry contact, int i) {
        this.leafNodeId = i;
        this.contact = contact;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer;
        int r10;
        ContactEntry cntct;
        String cntct2;
        switch (this.leafNodeId) {
            case 0:
                composer = (Composer) arg0;
                int changedFlags = ((Integer) arg1).intValue();
                // Only the two low mask bits matter here. For example, changedFlags 2 means
                // unchanged and not forced, so the body is skipped. Changed flags 3 makes (3 & 3)
                // differ from 2, so the body runs.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(179512818, changedFlags, -1, "com.raltelix.android.features.contacts.ContactRow.<anonymous> (ContactsScreen.kt:432)");
                    }
                    cntct = this.contact;
                    cntct2 = cntct.name;
                    // A name rejected by gc.m_2.x0 is replaced by the primary number, and a null
                    // number by an empty string, so Text never receives null.
                    if (gc.m_2.x0(cntct2)) {
                        cntct2 = cntct.primaryNumber;
                        if (cntct2 == null) {
                            cntct2 = "";
                        }
                    }
                    int overflow = TextOverflow.Companion.getEllipsis_gIe3tQ8();
                    TextKt.Text_Nvy7gAk(cntct2, null, 0L, null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, overflow, false, 1, 0, null, null, composer, 1572864, 24960, 241598);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return e0.a;
            default:
                composer = (Composer) arg0;
                r10 = ((Integer) arg1).intValue();
                if (composer.shouldExecute((r10 & 3) != 2, r10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-99164209, r10, -1, "com.raltelix.android.features.contacts.ContactRow.<anonymous> (ContactsScreen.kt:440)");
                    }
                    cntct = this.contact;
                    cntct2 = cntct.primaryNumber;
                    // A null number, or one rejected by gc.m_2.x0, opens an empty group and draws
                    // nothing.
                    if (cntct2 == null || gc.m_2.x0(cntct2)) {
                        // Each branch opens a group under its own key, and both close at the
                        // shared endReplaceGroup. This keeps the slot table consistent when the
                        // number appears or disappears between passes.
                        composer.startReplaceGroup(720326163);
                    } else {
                        composer.startReplaceGroup(736627358);
                        String number = cntct.primaryNumber;
                        String composer2 = number == null ? "" : number;
                        int number2 = TextOverflow.Companion.getEllipsis_gIe3tQ8();
                        TextKt.Text_Nvy7gAk(composer2, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, number2, false, 1, 0, null, null, composer, 0, 24960, 241662);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return e0.a;
        }
    }
}
