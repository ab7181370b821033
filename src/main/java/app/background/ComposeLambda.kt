/*
 * Packs four Compose content blocks into one three-argument function object: switchId picks the
 * block, and the four captured values supply its inputs. Each call receives a per-branch
 * parameter, the active Composer and an Int change bitmask. Branches 0 to 2 first ask the composer
 * whether anything changed and otherwise skip their whole group, while the last branch always
 * runs. Branch 0 lays out an overlay card, branch 1 chooses call controls by stage, branch 2
 * builds the main screen box, and the last shows a search action button. Layout nodes are emitted
 * by hand with start, create-or-reuse and endNode steps, and remembered callbacks are read from
 * slots in a fixed order, so the call sequence inside each branch must stay the same between
 * recompositions.
 */
package app.background

import actions.BoundLambda
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.call.state.CallViewModel
import app.main.MainLambda
import app.main.MainSingletons
import app.main.MainViewModel
import app.main.RateUsDialog
import app.main.SimpleLambda
import app.search.ui.SearchActionButton
import app.search.ui.SearchButtonState
import app.search.ui.SearchUiState
import callcontrols.StateAction
import callerid.ui.DetailsActionFunction
import callerid.ui.activeControls
import callerid.ui.ringingControls
import nav.ScreenNavigator
import navhost.NavHostContent
import nodes.ComposeNodeHelper
import spacing.SpacerHelpers

/**
 * Behaviour is fixed at construction: switchId selects a branch in invoke, and the four captures
 * are cast there to the types that branch expects, so a capture of the wrong type fails with
 * ClassCastException on the first call. Any switchId other than 0, 1 or 2 runs the search-button
 * branch.
 */
class ComposeLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val switchId: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * p2 must be the Composer and p3 the change bitmask. p1 is the branch's own parameter and is
     * ignored by branch 0 and the search branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchId) {
            // Overlay card content
            0 -> {
                // The casts are unchecked. The list feeds the lazy list, the string is shown under
                // it, and the two callbacks go to the full-width button and the round close
                // button.
                val clients = firstCapture as List<*>
                val query = secondCapture as String
                val onClearSearch = thirdCapture as () -> Unit
                val onDismissRequest = fourthCapture as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int

                // Masking with 0x11 and comparing with 16 tests whether the caller reports nothing
                // changed. The low bit is passed as the force flag. For example, changed 16 masks
                // to 16, so the first argument is false and the composer may skip; changed 0 masks
                // to 0, so the card composes.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // A trace section with a fixed key and source label is opened only while a
                    // trace is being recorded. traceEventEnd near the end of the branch closes it.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            167644546, changed, -1,
                            "com.raltelix.android.services.ModernOverlayUI.<anonymous>.<anonymous> (OverlayService.kt:231)"
                        )
                    }
                    // Column node
                    val columnModifier = Modifier.padding(16.dp)
                    // This is the measure policy for the card's outer column, with top arrangement
                    // and start alignment; the column is padded by 16 dp.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = materializeModifier(composer, columnModifier)
                    // Emitting a node needs a UI applier; invalidApplier stops with an error when
                    // there is none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition (inserting) a new ComposeUiNode is created. On later
                    // passes the node already at this position is reused, so the order of emitted
                    // nodes must match earlier passes.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    // ComposeNodeHelper applies the measure policy and composition locals to the
                    // node. Its result is passed back in only when the composite key hash has to
                    // be written.
                    val columnSetKeyHash = ComposeNodeHelper.applyPolicyAndLocals(
                        ComposeUiNode, composer, columnPolicy, composer, columnLocals
                    )
                    // The key hash is written on insertion, or when the remembered hash differs
                    // from the current one. An unchanged node skips this write.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeNodeHelper.applyCompositeKeyHash(columnSetKeyHash, columnKeyHash, composer, columnKeyHash)
                    }
                    // The materialized modifier is pushed onto the node through the Updater. The
                    // Updater writes only on insertion or when the value differs from the one
                    // stored last time.
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    // This scope is kept so the query text further down can be aligned within this
                    // column.
                    val columnScope: ColumnScope = ColumnScopeInstance

                    // Row node
                    val rowModifier = Modifier.fillMaxWidth()
                    // The header row spans the full width, pushes its children to both ends and
                    // centres them vertically. Its children are the title and the close button, up
                    // to the first endNode.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = materializeModifier(composer, rowModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    val rowSetKeyHash = ComposeNodeHelper.applyPolicyAndLocals(
                        ComposeUiNode, composer, rowPolicy, composer, rowLocals
                    )
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeNodeHelper.applyCompositeKeyHash(rowSetKeyHash, rowKeyHash, composer, rowKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    // The title uses a fixed string and colour with the labelMedium style. Every
                    // other optional Text argument is passed as null, 0 or false.
                    Text(
                        "كاشف أرقام", null, Color(4278248959L), null, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, MaterialTheme.typography.labelMedium, composer, 390, 0, 131066
                    )
                    // The close button is 32 dp with a translucent white circle behind it and
                    // calls onDismissRequest. Its icon comes from
                    // OverlaySingletons.iconButtonContent.
                    IconButton(
                        onDismissRequest,
                        Modifier.size(32.dp).background(Color.White.copy(alpha = 0.1f), CircleShape),
                        false, null, null, null, OverlaySingletons.iconButtonContent, composer, 1572864, 60
                    )
                    // Closes the header row; the items after this belong to the outer column
                    // again.
                    composer.endNode()

                    // gap (12) sets the spacers around the list and the button's corner radius.
                    // smallGap (8) sets the list item spacing and the spacer above the button.
                    val gap = 12f
                    SpacerHelpers.verticalSpacer(gap, Modifier, composer, 6)
                    val smallGap = 8f
                    val listArrangement = Arrangement.spacedBy(Dp(smallGap))
                    // The list content is kept in this remembered slot. It is rebuilt only when a
                    // different clients instance arrives or the slot is still empty.
                    // changedInstance compares identity, so a new but equal list also causes a
                    // rebuild.
                    val clientsChanged = composer.changedInstance(clients)
                    var listContent = composer.rememberedValue()
                    if (clientsChanged || listContent == Composer.Empty) {
                        listContent = c_2(clients, 5)
                        composer.updateRememberedValue(listContent)
                    }
                    // The LazyColumn fills the width and spaces its items 8 dp apart. The cast to
                    // a LazyListScope receiver relies on the value remembered just above.
                    LazyColumn(
                        Modifier.fillMaxWidth(), null, null, false, listArrangement, null, null, false, null,
                        listContent as LazyListScope.() -> Unit, composer, 24582, 494
                    )
                    SpacerHelpers.verticalSpacer(gap, Modifier, composer, 6)
                    // The query is placed at the column's end edge through the column scope's
                    // align, in grey with the bodyMedium style.
                    Text(
                        query, with(columnScope) { Modifier.align(Alignment.End) }, Color.Gray, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        MaterialTheme.typography.bodyMedium, composer, 384, 0, 131064
                    )
                    SpacerHelpers.verticalSpacer(smallGap, Modifier, composer, 6)
                    // Only the container colour is given explicitly. The other colour arguments
                    // are passed as 0L.
                    val buttonColors = ButtonDefaults.buttonColors(
                        Color(4284612846L), 0L, 0L, 0L, composer, ButtonDefaults.`$stable` shl 12 or 6, 14
                    )
                    // This button is full width and 40 dp high, with corners rounded by gap (12
                    // dp), and it runs onClearSearch. Its label comes from
                    // OverlaySingletons.buttonContent.
                    Button(
                        onClearSearch,
                        Modifier.fillMaxWidth().height(40.dp),
                        false,
                        RoundedCornerShape(Dp(gap)),
                        buttonColors,
                        null,
                        null,
                        null,
                        null,
                        OverlaySingletons.buttonContent,
                        composer,
                        805306416,
                        484
                    )
                    // Closes the outer column. It pairs with the first startReusableNode and must
                    // come after the row's own endNode.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, the card emitted earlier is kept as it is and nothing inside
                    // it is emitted again.
                    composer.skipToGroupEnd()
                }
            }

            // Call controls for the current call stage
            1 -> {
                // The view model supplies the bound button actions. The observed call state is
                // read only for stages 3 and 4. The two mutable states are wrapped into
                // StateAction callbacks.
                val callViewModel = firstCapture as CallViewModel
                val callState = secondCapture as State<*>
                val databaseContactName = thirdCapture as MutableState<*>
                val autoFilledNumber = fourthCapture as MutableState<*>
                // p1 is the current call stage. Only its ordinal is used, both for change tracking
                // and to pick the controls.
                val stage = p1 as CallStage
                val composer = p2 as Composer
                var dirty = p3 as Int

                // When the caller leaves the stage bits (mask 6) unset, they are filled in by
                // comparing the ordinal with the last one seen: 4 if it changed, 2 if not.
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(stage.ordinal)) 4 else 2
                }
                // Worked case: with bit 16 set and an unchanged stage, dirty is 18, and 18 masked
                // by 0x13 is still 18, so the composer may skip. A changed stage gives 20, which
                // masks to 16, so the body runs. The low bit is the force flag.
                if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2058862052, dirty, -1,
                            "com.raltelix.android.features.call_ui.composables.CallScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallScreen.kt:123)"
                        )
                    }
                    // Ordinals 1 or 2 get ringing controls, 3 or 4 get in-call controls, and any
                    // other ordinal gets a spacer. Each case opens its own replace-group key, so
                    // switching between cases discards the slots of the case that was left.
                    when (stage.ordinal) {
                        1, 2 -> {
                            composer.startReplaceGroup(-1413487980)
                            // Every action below follows the same pattern. It reads the next
                            // remembered slot and rebuilds the reference to the named
                            // CallViewModel method only if the view model instance changed or the
                            // slot is empty. Callbacks therefore stay the same object across
                            // recompositions.
                            val answerChanged = composer.changedInstance(callViewModel)
                            var answerAction = composer.rememberedValue()
                            if (answerChanged || answerAction == Composer.Empty) {
                                answerAction = DetailsActionFunction(
                                    0, callViewModel, CallViewModel::class.java, "onAnswerClicked",
                                    "onAnswerClicked()Lkotlinx/coroutines/Job;", 8, 0
                                )
                                composer.updateRememberedValue(answerAction)
                            }
                            // The answer-then-hang-up order fixes which remembered slot each
                            // reference occupies. Reordering these blocks would hand a cached
                            // callback to the wrong button.
                            val hangupChanged = composer.changedInstance(callViewModel)
                            var hangupAction = composer.rememberedValue()
                            if (hangupChanged || hangupAction == Composer.Empty) {
                                hangupAction = DetailsActionFunction(
                                    0, callViewModel, CallViewModel::class.java, "onHangupClicked",
                                    "onHangupClicked()Lkotlinx/coroutines/Job;", 8, 1
                                )
                                composer.updateRememberedValue(hangupAction)
                            }
                            // ringingControls gets the answer and hang-up callbacks as plain () ->
                            // Unit. The casts succeed only if DetailsActionFunction is such a
                            // function.
                            ringingControls(
                                answerAction as () -> Unit,
                                hangupAction as () -> Unit,
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        3, 4 -> {
                            composer.startReplaceGroup(-1413479865)
                            // Reading callState.value here subscribes this scope to it only while
                            // the stage is 3 or 4. The cast assumes the state holds a
                            // CallDisplayState.
                            val currentCall = callState.value as CallDisplayState
                            val hangupChanged = composer.changedInstance(callViewModel)
                            var hangupAction = composer.rememberedValue()
                            if (hangupChanged || hangupAction == Composer.Empty) {
                                hangupAction = DetailsActionFunction(
                                    0, callViewModel, CallViewModel::class.java, "onHangupClicked",
                                    "onHangupClicked()Lkotlinx/coroutines/Job;", 8, 2
                                )
                                composer.updateRememberedValue(hangupAction)
                            }
                            val muteChanged = composer.changedInstance(callViewModel)
                            var muteAction = composer.rememberedValue()
                            if (muteChanged || muteAction == Composer.Empty) {
                                muteAction = DetailsActionFunction(
                                    0, callViewModel, CallViewModel::class.java, "onMuteClicked",
                                    "onMuteClicked()Lkotlinx/coroutines/Job;", 8, 3
                                )
                                composer.updateRememberedValue(muteAction)
                            }
                            // These two StateAction callbacks are created once per slot from the
                            // captured MutableState objects. Unlike the view model actions, they
                            // are not rebuilt when callViewModel changes.
                            var databaseContactNameAction = composer.rememberedValue()
                            if (databaseContactNameAction == Composer.Empty) {
                                databaseContactNameAction = StateAction(databaseContactName, 2)
                                composer.updateRememberedValue(databaseContactNameAction)
                            }
                            var autoFilledNumberAction = composer.rememberedValue()
                            if (autoFilledNumberAction == Composer.Empty) {
                                autoFilledNumberAction = StateAction(autoFilledNumber, 3)
                                composer.updateRememberedValue(autoFilledNumberAction)
                            }
                            val holdChanged = composer.changedInstance(callViewModel)
                            var holdAction = composer.rememberedValue()
                            if (holdChanged || holdAction == Composer.Empty) {
                                holdAction = DetailsActionFunction(
                                    0, callViewModel, CallViewModel::class.java, "onHoldClicked",
                                    "onHoldClicked()Lkotlinx/coroutines/Job;", 8, 4
                                )
                                composer.updateRememberedValue(holdAction)
                            }
                            val addCallChanged = composer.changedInstance(callViewModel)
                            var addCallAction = composer.rememberedValue()
                            if (addCallChanged || addCallAction == Composer.Empty) {
                                addCallAction = DetailsActionFunction(
                                    0, callViewModel, CallViewModel::class.java, "onAddCallClicked",
                                    "onAddCallClicked()Lkotlinx/coroutines/Job;", 8, 5
                                )
                                composer.updateRememberedValue(addCallAction)
                            }
                            val swapChanged = composer.changedInstance(callViewModel)
                            var swapAction = composer.rememberedValue()
                            if (swapChanged || swapAction == Composer.Empty) {
                                swapAction = DetailsActionFunction(
                                    0, callViewModel, CallViewModel::class.java, "onSwapClicked",
                                    "onSwapClicked()Lkotlinx/coroutines/Job;", 8, 6
                                )
                                composer.updateRememberedValue(swapAction)
                            }
                            // activeControls gets the display state and seven callbacks in this
                            // order: hang-up, mute, the two StateActions, hold, add call and swap.
                            // Swapping arguments would wire buttons to the wrong actions.
                            activeControls(
                                currentCall,
                                hangupAction as () -> Unit,
                                muteAction as () -> Unit,
                                databaseContactNameAction as () -> Unit,
                                autoFilledNumberAction as () -> Unit,
                                holdAction as () -> Unit,
                                addCallAction as () -> Unit,
                                swapAction as () -> Unit,
                                composer,
                                27648
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Stages outside 1 to 4 emit a 1 dp-high Spacer rather than nothing.
                            composer.startReplaceGroup(-1413461823)
                            Spacer(Modifier.height(1.dp), composer, 6)
                            composer.endReplaceGroup()
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Main screen body
            2 -> {
                // The navigator drives the hosted screens. The view model and context feed the
                // dialog and button callbacks. The State holds the Boolean that chooses between
                // the rate dialog and the floating button.
                val navigator = firstCapture as ScreenNavigator
                val mainViewModel = secondCapture as MainViewModel
                val context = thirdCapture as Context
                val rateUsShown = fourthCapture as State<*>
                // p1 is the padding applied to the outer box, and it is the only parameter tracked
                // in the change bits.
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                // Change tracking works as in the call branch, but on the padding. For example,
                // changed 16 with equal padding becomes 18, which masks with 0x13 to 18, so the
                // composer may skip.
                val dirty = if (changed and 6 == 0) {
                    changed or if (composer.changed(paddingValues)) 4 else 2
                } else {
                    changed
                }
                if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1507130393, dirty, -1,
                            "com.raltelix.android.features.main.MainScreen.<anonymous>.<anonymous> (MainScreen.kt:96)"
                        )
                    }
                    // Box node
                    val boxModifier = Modifier.padding(paddingValues)
                    // The box policy uses top-start alignment and does not propagate minimum
                    // constraints; the policy may come from a cache.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = materializeModifier(composer, boxModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    val boxSetKeyHash = ComposeNodeHelper.applyPolicyAndLocals(
                        ComposeUiNode, composer, boxPolicy, composer, boxLocals
                    )
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeNodeHelper.applyCompositeKeyHash(boxSetKeyHash, boxKeyHash, composer, boxKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                    val boxScope: BoxScope = BoxScopeInstance
                    // The navigation host is the box's first child and fills it, so the dialog or
                    // button emitted after it is drawn on top.
                    NavHostContent(navigator, Modifier.fillMaxSize(), composer, 48)

                    // The flag is read twice. When it is true, only the rate dialog is composed;
                    // when it is false, only the floating button is. For a given value exactly one
                    // of them appears.
                    if (rateUsShown.value as Boolean) {
                        composer.startReplaceGroup(2073016864)
                        // The like callback is rebuilt when either the view model or the context
                        // instance changes. Using or instead of || evaluates both changedInstance
                        // calls, so each one still reads its own slot.
                        val likeChanged = composer.changedInstance(mainViewModel) or composer.changedInstance(context)
                        var onLikeClick = composer.rememberedValue()
                        if (likeChanged || onLikeClick == Composer.Empty) {
                            onLikeClick = BoundLambda(16, mainViewModel, context)
                            composer.updateRememberedValue(onLikeClick)
                        }
                        // The other two dialog callbacks are MainLambda variants 0 and 1 over the
                        // same view model. They are rebuilt only when that instance changes.
                        val secondChanged = composer.changedInstance(mainViewModel)
                        var secondAction = composer.rememberedValue()
                        if (secondChanged || secondAction == Composer.Empty) {
                            secondAction = MainLambda(mainViewModel, 0)
                            composer.updateRememberedValue(secondAction)
                        }
                        val thirdChanged = composer.changedInstance(mainViewModel)
                        var thirdAction = composer.rememberedValue()
                        if (thirdChanged || thirdAction == Composer.Empty) {
                            thirdAction = MainLambda(mainViewModel, 1)
                            composer.updateRememberedValue(thirdAction)
                        }
                        RateUsDialog(
                            onLikeClick as () -> Unit,
                            secondAction as () -> Unit,
                            thirdAction as () -> Unit,
                            composer,
                            0
                        )
                    } else {
                        // Both empty branches open a group with the same key. This lets the if and
                        // else paths share one endReplaceGroup below and keeps the groups
                        // balanced.
                        composer.startReplaceGroup(2068778017)
                    }
                    // Must run on both paths; a missing end here would unbalance the box's group
                    // structure before endNode.
                    composer.endReplaceGroup()

                    if (!(rateUsShown.value as Boolean)) {
                        composer.startReplaceGroup(2073343325)
                        val fabChanged = composer.changedInstance(mainViewModel)
                        var onFabClick = composer.rememberedValue()
                        if (fabChanged || onFabClick == Composer.Empty) {
                            onFabClick = MainLambda(mainViewModel, 2)
                            composer.updateRememberedValue(onFabClick)
                        }
                        // The floating button sits at the box's bottom end with a 16 dp margin and
                        // triggers MainLambda variant 2. Its contents come from
                        // MainSingletons.fabContent.
                        ExtendedFloatingActionButton(
                            onFabClick as () -> Unit,
                            with(boxScope) { Modifier.align(Alignment.BottomEnd) }.padding(16.dp),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            MainSingletons.fabContent,
                            composer,
                            12582912,
                            124
                        )
                    } else {
                        composer.startReplaceGroup(2068778017)
                    }
                    composer.endReplaceGroup()
                    // Closes the box node opened above, after both replace groups have been ended.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Search result action shown inside AnimatedVisibility
            else -> {
                // The button state and ui state describe the search button. The two callbacks are
                // passed on after the default action.
                val buttonState = firstCapture as SearchButtonState
                val uiState = secondCapture as SearchUiState
                val firstAction = thirdCapture as () -> Unit
                val secondAction = fourthCapture as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                // This branch has no skip check: every invoke runs it again and emits the button
                // again.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -733951667, changed, -1,
                        "com.raltelix.android.features.search.ResultsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchScreen.kt:421)"
                    )
                }
                // The enabled flag is taken from the captured uiState.
                val enabled = uiState.isEnabled
                // The default callback is SimpleLambda variant 2. It is created once for this slot
                // and never rebuilt, since no captured value is checked for it.
                var defaultAction = composer.rememberedValue()
                if (defaultAction == Composer.Empty) {
                    defaultAction = SimpleLambda(2)
                    composer.updateRememberedValue(defaultAction)
                }
                // The argument order is state, enabled flag, default callback, then the two
                // captured callbacks.
                SearchActionButton(
                    buttonState,
                    enabled,
                    defaultAction as () -> Unit,
                    firstAction,
                    secondAction,
                    composer,
                    384
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        // Every branch ends here and returns Unit, which fits the function type's Any? result.
        return Unit
    }
}
