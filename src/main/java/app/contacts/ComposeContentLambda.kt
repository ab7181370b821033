/*
 * Renders one of two Compose UIs, chosen by the branch number given at construction, and writes
 * the node-building calls straight against the Composer. Branch 0 builds a padded column holding a
 * title, an optional subtitle and four rows of buttons. It opens each column and row node before
 * emitting its children and closes it with endNode. Each button's click action is cached in the
 * composition slot table and rebuilt only when its inputs change. Any other branch shows either a
 * subscribe prompt or an animated block for a search results item.
 */
package app.contacts

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import app.background.ComposeLambda

import app.core.ComposeNodeHelper
import app.core.ActionDispatcher
import app.compose.layout.Helpers
import app.calllog.SheetDismissLambda
import app.ui.SwitchFunction
import app.search.ui.SearchUiState
import app.search.ui.SearchButtonState
import app.search.ui.SearchScreenKt

/**
 * Shared content lambda: branch 0 draws the contact actions bottom sheet,
 * any other branch draws an item of the search results list.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    val first: Any?,
    val second: Function<*>,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val branch: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Returns Unit on every path. All work is done through the Composer as side effects. The five
     * constructor values are cast to the types the chosen branch expects, so a wrong type throws
     * ClassCastException before anything is emitted.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        return when (branch) {
            0 -> {
                // For branch 0, the values must be, in order: the contact, the call callback, the
                // edit callback, an Android Context and the MutableState passed to the dismiss
                // action.
                val info = first as ContactInfo
                val onCall = second as Function1<*, *>
                val onEdit = third as Function1<*, *>
                val context = fourth as Context
                val showContactActions = fifth as MutableState<ContactInfo?>
                scope as ColumnScope
                val composer = composer as Composer
                val changed = changed as Int
                // When shouldExecute returns false, the whole group is skipped and the previous
                // output is kept. Nothing below, including the remembered actions, is read or
                // rebuilt.
                if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // The trace start here is matched by the traceEventEnd near the end of this
                    // branch. Both are guarded by the same check, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1898352981, changed, -1,
                            "com.raltelix.android.features.contacts.ContactsList.<anonymous> (ContactsScreen.kt:239)")
                    }
                    val modifier = Modifier
                    val sectionSpacing = 12f
                    // The column fills the available width with 16 dp of horizontal padding and 12
                    // dp of vertical padding. The 12 is reused as the gap after the text block.
                    val columnModifier = PaddingKt.padding_VpY3zN4(
                        SizeKt.`fillMaxWidth$default`(modifier, 0f, 1, null),
                        Dp.constructor_impl(16f),
                        Dp.constructor_impl(sectionSpacing)
                    )
                    val arrangement = Arrangement
                    val alignment = Alignment.Companion
                    val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
                    val columnHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val columnConstructor = nodeCompanion.Constructor
                    // invalidApplier throws, so emitting a node without an applier fails before
                    // the node stack is touched.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the column node. Every node emitted until the endNode before the
                    // closing trace check becomes its child. Dropping or reordering any
                    // startReusableNode/endNode pair would nest the rows incorrectly.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    val columnSetHash = ComposeNodeHelper.applyPolicyAndLocals(
                        nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                    // The composite key hash is written only on first insertion or when it differs
                    // from the stored value. This avoids a write on each recomposition.
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(columnSetHash, columnHash, columnUpdater, columnHash)
                    }
                    Updater.set_impl(columnUpdater, columnMaterialized, nodeCompanion.SetModifier)

                    // A blank name falls back to the secondary line
                    var title = info.name
                    val subtitle = info.primaryNumber
                    // For example, a name of "  " with primaryNumber "+100" gives the title
                    // "+100". The subtitle below is also "+100", so the number appears twice. A
                    // blank name with a null number gives an empty title.
                    if (title.isBlank()) {
                        title = subtitle ?: ""
                    }
                    val theme = MaterialTheme
                    val stable = MaterialTheme.`$stable`
                    val titleStyle = theme.getTypography(composer, stable).titleMedium
                    // The title is truncated with an ellipsis instead of overflowing the sheet.
                    TextKt.Text_Nvy7gAk(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                        TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 2, 0, null, titleStyle, composer,
                        0, 24960, 110590)
                    // The with-subtitle and without-subtitle paths use different replace-group
                    // keys. This lets Compose swap the subtree cleanly when the subtitle appears
                    // or disappears.
                    if (subtitle != null && !subtitle.isBlank()) {
                        composer.startReplaceGroup(-1726042886)
                        Helpers.spacer(4f, modifier, composer, 6)
                        TextKt.Text_Nvy7gAk(subtitle, null,
                            theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU(), null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
                    } else {
                        composer.startReplaceGroup(-1734826643)
                    }
                    // This single endReplaceGroup closes whichever group either branch above
                    // started.
                    composer.endReplaceGroup()
                    Helpers.spacer(sectionSpacing, modifier, composer, 6)

                    // Row of tonal buttons
                    val tonalRowModifier = SizeKt.`fillMaxWidth$default`(modifier, 0f, 1, null)
                    val rowSpacing = 8f
                    // The children are spaced 8 dp apart and aligned to the top. The same policy
                    // is built for the two rows that follow.
                    val tonalRowPolicy = RowKt.rowMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(rowSpacing)), alignment.Top, composer, 6)
                    val tonalRowHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val tonalRowLocals = composer.currentCompositionLocalMap
                    val tonalRowMaterialized = ComposedModifierKt.materializeModifier(composer, tonalRowModifier)
                    val tonalRowConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(tonalRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val tonalRowUpdater = Updater.constructor_impl(composer)
                    val tonalRowSetHash = ComposeNodeHelper.applyPolicyAndLocals(
                        nodeCompanion, tonalRowUpdater, tonalRowPolicy, tonalRowUpdater, tonalRowLocals)
                    if (tonalRowUpdater.inserting || tonalRowUpdater.rememberedValue() != tonalRowHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(tonalRowSetHash, tonalRowHash, tonalRowUpdater, tonalRowHash)
                    }
                    Updater.set_impl(tonalRowUpdater, tonalRowMaterialized, nodeCompanion.SetModifier)
                    val rowScope = RowScopeInstance
                    // Every button in these rows gets weight 1f, so the width left after the gaps
                    // is split equally. For example, a 328 dp row with two buttons gives (328 − 8)
                    // / 2 = 160 dp each.
                    val callModifier = RowScope.`weight$default`(rowScope, modifier, 1f, false, 2, null)
                    // A bitwise or is used instead of || so that both changed checks run on every
                    // pass. Each check reads and updates its own slot, and short-circuiting would
                    // shift the slots used by later reads.
                    val callChanged = composer.changedInstance(info) or composer.changed(onCall)
                    // Each rememberedValue call reads the next slot in order. The sequence of
                    // remember reads in this branch must therefore stay the same from one
                    // composition to the next.
                    var callAction = composer.rememberedValue()
                    if (callChanged || callAction === Composer.Empty) {
                        callAction = ContactCallbackAction(0, info, onCall)
                        composer.updateRememberedValue(callAction)
                    }
                    ButtonKt.FilledTonalButton(callAction as () -> Unit, callModifier, false, null, null, null, null,
                        null, null, ContactsLambdas.callLambda, composer, 805306368, 508)
                    val editModifier = RowScope.`weight$default`(rowScope, modifier, 1f, false, 2, null)
                    val editChanged = composer.changedInstance(info) or composer.changed(onEdit)
                    var editAction = composer.rememberedValue()
                    if (editChanged || editAction === Composer.Empty) {
                        editAction = ContactCallbackAction(1, info, onEdit)
                        composer.updateRememberedValue(editAction)
                    }
                    ButtonKt.FilledTonalButton(editAction as () -> Unit, editModifier, false, null, null, null, null,
                        null, null, ContactsLambdas.editLambda, composer, 805306368, 508)
                    // Closes the tonal row. The Spacer that follows belongs to the column again.
                    composer.endNode()
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(rowSpacing)), composer, 6)

                    // Row of filled buttons
                    val buttonRowModifier = SizeKt.`fillMaxWidth$default`(modifier, 0f, 1, null)
                    val buttonRowPolicy = RowKt.rowMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(rowSpacing)), alignment.Top, composer, 6)
                    val buttonRowHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val buttonRowLocals = composer.currentCompositionLocalMap
                    val buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier)
                    val buttonRowConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val buttonRowUpdater = Updater.constructor_impl(composer)
                    val buttonRowSetHash = ComposeNodeHelper.applyPolicyAndLocals(
                        nodeCompanion, buttonRowUpdater, buttonRowPolicy, buttonRowUpdater, buttonRowLocals)
                    if (buttonRowUpdater.inserting || buttonRowUpdater.rememberedValue() != buttonRowHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(buttonRowSetHash, buttonRowHash, buttonRowUpdater, buttonRowHash)
                    }
                    Updater.set_impl(buttonRowUpdater, buttonRowMaterialized, nodeCompanion.SetModifier)
                    // The three buttons each take a third of the row after two 8 dp gaps. For
                    // example, 328 dp gives (328 − 16) / 3 = 104 dp each.
                    val listModifier = RowScope.`weight$default`(rowScope, modifier, 1f, false, 2, null)
                    val listChanged = composer.changedInstance(info) or composer.changedInstance(context)
                    var listAction = composer.rememberedValue()
                    if (listChanged || listAction === Composer.Empty) {
                        // These actions are keyed on the contact and the Context. The integer
                        // passed to ContactIntentAction (2, 3, 4, and later 1) is the only
                        // difference between the actions this row and the next create.
                        listAction = ContactIntentAction(info, context, 2)
                        composer.updateRememberedValue(listAction)
                    }
                    ButtonKt.Button(listAction as () -> Unit, listModifier, false, null, null, null, null, null, null,
                        ContactsLambdas.listLambda, composer, 805306368, 508)
                    val errorModifier = RowScope.`weight$default`(rowScope, modifier, 1f, false, 2, null)
                    val errorChanged = composer.changedInstance(info) or composer.changedInstance(context)
                    var errorAction = composer.rememberedValue()
                    if (errorChanged || errorAction === Composer.Empty) {
                        errorAction = ContactIntentAction(info, context, 3)
                        composer.updateRememberedValue(errorAction)
                    }
                    ButtonKt.Button(errorAction as () -> Unit, errorModifier, false, null, null, null, null, null, null,
                        ContactsLambdas.errorLambda, composer, 805306368, 508)
                    val loadingModifier = RowScope.`weight$default`(rowScope, modifier, 1f, false, 2, null)
                    val loadingChanged = composer.changedInstance(info) or composer.changedInstance(context)
                    var loadingAction = composer.rememberedValue()
                    if (loadingChanged || loadingAction === Composer.Empty) {
                        loadingAction = ContactIntentAction(info, context, 4)
                        composer.updateRememberedValue(loadingAction)
                    }
                    ButtonKt.Button(loadingAction as () -> Unit, loadingModifier, false, null, null, null, null, null,
                        null, ContactsLambdas.loadingLambda, composer, 805306368, 508)
                    composer.endNode()
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(rowSpacing)), composer, 6)

                    // Row of outlined buttons
                    val outlinedRowModifier = SizeKt.`fillMaxWidth$default`(modifier, 0f, 1, null)
                    val outlinedRowPolicy = RowKt.rowMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(rowSpacing)), alignment.Top, composer, 6)
                    val outlinedRowHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val outlinedRowLocals = composer.currentCompositionLocalMap
                    val outlinedRowMaterialized = ComposedModifierKt.materializeModifier(composer, outlinedRowModifier)
                    val outlinedRowConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(outlinedRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val outlinedRowUpdater = Updater.constructor_impl(composer)
                    val outlinedRowSetHash = ComposeNodeHelper.applyPolicyAndLocals(
                        nodeCompanion, outlinedRowUpdater, outlinedRowPolicy, outlinedRowUpdater, outlinedRowLocals)
                    if (outlinedRowUpdater.inserting || outlinedRowUpdater.rememberedValue() != outlinedRowHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(outlinedRowSetHash, outlinedRowHash, outlinedRowUpdater, outlinedRowHash)
                    }
                    Updater.set_impl(outlinedRowUpdater, outlinedRowMaterialized, nodeCompanion.SetModifier)
                    val emptyModifier = RowScope.`weight$default`(rowScope, modifier, 1f, false, 2, null)
                    // This action depends only on the contact, so only a different contact
                    // instance rebuilds it.
                    val emptyChanged = composer.changedInstance(info)
                    var emptyAction = composer.rememberedValue()
                    if (emptyChanged || emptyAction === Composer.Empty) {
                        emptyAction = ActionDispatcher(info, 14)
                        composer.updateRememberedValue(emptyAction)
                    }
                    ButtonKt.OutlinedButton(emptyAction as () -> Unit, emptyModifier, false, null, null, null, null,
                        null, null, ContactsLambdas.emptyLambda, composer, 805306368, 508)
                    val dividerModifier = RowScope.`weight$default`(rowScope, modifier, 1f, false, 2, null)
                    val dividerChanged = composer.changedInstance(info) or composer.changedInstance(context)
                    var dividerAction = composer.rememberedValue()
                    if (dividerChanged || dividerAction === Composer.Empty) {
                        // This uses the two-argument ContactIntentAction constructor, with the
                        // Context first, unlike the other intent actions.
                        dividerAction = ContactIntentAction(context, info)
                        composer.updateRememberedValue(dividerAction)
                    }
                    ButtonKt.OutlinedButton(dividerAction as () -> Unit, dividerModifier, false, null, null, null, null,
                        null, null, ContactsLambdas.dividerLambda, composer, 805306368, 508)
                    val avatarModifier = RowScope.`weight$default`(rowScope, modifier, 1f, false, 2, null)
                    val avatarChanged = composer.changedInstance(info) or composer.changedInstance(context)
                    var avatarAction = composer.rememberedValue()
                    if (avatarChanged || avatarAction === Composer.Empty) {
                        avatarAction = ContactIntentAction(info, context, 1)
                        composer.updateRememberedValue(avatarAction)
                    }
                    ButtonKt.OutlinedButton(avatarAction as () -> Unit, avatarModifier, false, null, null, null, null,
                        null, null, ContactsLambdas.avatarLambda, composer, 805306368, 508)
                    composer.endNode()
                    Helpers.spacer(10f, modifier, composer, 6)

                    // End-aligned row with the dismiss button
                    val dismissRowModifier = SizeKt.`fillMaxWidth$default`(modifier, 0f, 1, null)
                    // End arrangement places the single TextButton against the right edge of the
                    // full-width row.
                    val dismissRowPolicy = RowKt.rowMeasurePolicy(arrangement.End, alignment.Top, composer, 6)
                    val dismissRowHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val dismissRowLocals = composer.currentCompositionLocalMap
                    val dismissRowMaterialized = ComposedModifierKt.materializeModifier(composer, dismissRowModifier)
                    val dismissRowConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(dismissRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val dismissRowUpdater = Updater.constructor_impl(composer)
                    val dismissRowSetHash = ComposeNodeHelper.applyPolicyAndLocals(
                        nodeCompanion, dismissRowUpdater, dismissRowPolicy, dismissRowUpdater, dismissRowLocals)
                    if (dismissRowUpdater.inserting || dismissRowUpdater.rememberedValue() != dismissRowHash) {
                        ComposeNodeHelper.updateCompositeKeyHash(dismissRowSetHash, dismissRowHash, dismissRowUpdater, dismissRowHash)
                    }
                    Updater.set_impl(dismissRowUpdater, dismissRowMaterialized, nodeCompanion.SetModifier)
                    // This action is built once, on first composition, with no key. It keeps the
                    // showContactActions instance it captured then, even if a different state
                    // object is passed later.
                    var dismissAction = composer.rememberedValue()
                    if (dismissAction === Composer.Empty) {
                        dismissAction = SheetDismissLambda(showContactActions, 10)
                        composer.updateRememberedValue(dismissAction)
                    }
                    ButtonKt.TextButton(dismissAction as () -> Unit, null, false, null, null, null, null, null, null,
                        ContactsLambdas.dismissLambda, composer, 805306374, 510)
                    composer.endNode()
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(4f)), composer, 6)
                    // Closes the column opened at the start of the branch, after a final 4 dp
                    // Spacer.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
            else -> {
                // For the other branches, the values must be: the search state, the function
                // passed to SubscribePrompt, a SearchButtonState, and two () -> Unit values
                // forwarded to ComposeLambda.
                val state = first as SearchUiState
                val viewProfile = second as () -> Unit
                val onUnlock = third as SearchButtonState
                val onDismiss = fourth as () -> Unit
                val focusManager = fifth as () -> Unit
                scope as LazyItemScope
                val composer = composer as Composer
                val changed = changed as Int
                if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(171927249, changed, -1,
                            "com.raltelix.android.features.search.ResultsList.<anonymous>.<anonymous>.<anonymous> (SearchScreen.kt:414)")
                    }
                    // The prompt replaces the item only when all three conditions hold. For
                    // example, loading with rawResultCount 4 and no subscription shows the prompt.
                    // A count of 3, or a subscribed user, takes the animated path instead.
                    if (state.isLoading && state.rawResultCount > 3 && !state.isSubscribed) {
                        composer.startReplaceGroup(-2011222646)
                        SearchScreenKt.SubscribePrompt(viewProfile, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2011130638)
                        // The block is shown for every SearchButtonState except Hidden, and is
                        // animated when that changes.
                        val visible = onUnlock != SearchButtonState.Hidden
                        val transition = EnterExitTransitionKt.`fadeIn$default`(null, 0f, 3, null)
                        // The slide offset function is created once and reused. The enter
                        // transition therefore gets the same function instance on every
                        // composition.
                        var initialOffset = composer.rememberedValue()
                        if (initialOffset === Composer.Empty) {
                            initialOffset = SwitchFunction(18)
                            composer.updateRememberedValue(initialOffset)
                        }
                        // Entry combines a fade-in with a vertical slide. The content lambda is
                        // rebuilt on each pass with the current button state, search state and
                        // both functions, and rememberComposableLambda keeps it under a stable
                        // key.
                        AnimatedVisibilityKt.AnimatedVisibility(visible, null,
                            transition.plus(EnterExitTransitionKt.`slideInVertically$default`(null,
                                initialOffset as (Int) -> Int, 1, null)), null, null,
                            ComposableLambdaKt.rememberComposableLambda(-733951667, true,
                                ComposeLambda(onUnlock, state, onDismiss, focusManager, 3), composer, 54),
                            composer, 196992, 26)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
        }
    }
}
