/*
 * Holds two callbacks and a flags value and, depending on switchIndex, replays one of three
 * two-callback composables: the ringing controls, the contacts disclosure dialog or the compliance
 * dialog. Index 0 and index 1 pick the first two, and any other index picks the last.
 */
package callerid.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.UnitResult;

import app.contacts.ContactsScreenKt;

import functions.NoArgFunction;
import functions.TwoArgFunction;

import app.search.ui.SearchScreenKt;

public final class MultiComposeLambda implements TwoArgFunction {
    public final int changedFlags;
    public final NoArgFunction first;
    public final NoArgFunction second;
    public final int switchIndex;
    public MultiComposeLambda(NoArgFunction first, NoArgFunction second, int changedFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                ((Integer) obj2).intValue();
                NoArgFunction first = this.first;
                NoArgFunction second = this.second;
                // The lowest bit is set before updateChangedFlags, so a stored 8 becomes 9; each
                // branch repeats this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CallScreenKt.ringingControls(first, second, (Composer) obj, updateChangedFlags);
                break;
            case 1:
                ((Integer) obj2).intValue();
                NoArgFunction first2 = this.first;
                NoArgFunction second2 = this.second;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // first and second are passed in their stored order, so swapping the constructor
                // arguments swaps the dialog's two callbacks.
                ContactsScreenKt.ContactsDisclosureDialog(first2, second2, (Composer) obj, updateChangedFlags2);
                break;
            default:
                ((Integer) obj2).intValue();
                NoArgFunction first3 = this.first;
                NoArgFunction second3 = this.second;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchScreenKt.ComplianceDialog(first3, second3, (Composer) obj, updateChangedFlags3);
                break;
        }
        return UnitResult.INSTANCE;
    }
}
