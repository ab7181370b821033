/*
 * Bundles three captured values and a variant number into a no-argument callback. invoke() casts
 * the values to the types its variant expects and runs one action: it either forwards them to
 * list, pager, bring-into-view, slot-writing, SMS-handling or application code, or does small UI
 * work such as copying a number, starting work on a sheet, giving haptic feedback, requesting
 * permissions or closing a dialog. The constructor and invoke() share only the four final fields,
 * so each value must sit in the slot whose cast matches the variant. A mismatch only shows up as a
 * ClassCastException when invoke() runs.
 */
package androidx.compose.foundation.lazy;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.changelist.OperationKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.h0;

import app.main.ConsentCompletionCallback;

import com.raltelix.android.MainApplication;
import com.raltelix.android.core.models.CallerIdResult;
import com.raltelix.android.services.receivers.SmsReceiver;
import com.google.android.gms.internal.measurement.r4_2;

import coroutines.CoroutineLauncher;
import app.ui.composables.CoroutineScope;

import java.util.ArrayList;

import lang.Unit;

import onboarding.OnboardingViewModel;

import setup.PermissionViewModel;

public final class DeferredAction implements functions.NodeFactory {
    // Selects the action run by invoke(); the three slots are typed per variant
    public final int $variant;
    /**
     * Set once by the constructor and read only in invoke(). Their meaning changes per variant;
     * for example $first is a ClipboardManager for variant 5 but a Context for variant 8.
     */
    public final Object $first;
    public final Object $second;
    public final Object $third;

    /**
     * The variant comes last, after the three slot values, and is stored as given with no range
     * check, so any value outside 0 to 11 reaches the default branch.
     */
    public DeferredAction(Object first, Object second, Object third, int variant) {
        this.$variant = variant;
        this.$first = first;
        this.$second = second;
        this.$third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                // Variants 0 to 3 hand their three slots, cast in order, to helper functions and
                // return whatever those produce instead of Unit.INSTANCE.
                return LazyListItemProviderKt.b((State) this.$first, (LazyListState) this.$second, (LazyItemScopeImpl) this.$third);
            case 1:
                return LazyLayoutPagerKt.c((State) this.$first, (State) this.$second, (functions.NodeFactory) this.$third);
            case 2:
                return BringIntoViewResponderNode.a((BringIntoViewResponderNode) this.$first, (LayoutCoordinates) this.$second,
                        (functions.NodeFactory) this.$third);
            case 3:
                return OperationKt.a((Anchor) this.$first, (SlotWriter) this.$second, (OperationErrorContext) this.$third);
            case 4:
                // Returns the result of SmsReceiver.handleMessage rather than Unit.INSTANCE.
                return SmsReceiver.handleMessage((SmsReceiver) this.$first, (Context) this.$second, (String) this.$third);
            case 5:
                {
                    ClipboardManager clipboard = (ClipboardManager) this.$first;
                    calllog.CallLogEntry entry = (calllog.CallLogEntry) this.$second;
                    MutableState visible = (MutableState) this.$third;
                    // Copying happens before the visible state is set to false, so if setText
                    // throws, that state is left unchanged.
                    clipboard.setText(new AnnotatedString(entry.number, null, 2, null));
                    helpers.StateHelpers.setFlag(visible, false);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    CoroutineScope scope = (CoroutineScope) this.$first;
                    SheetState sheetState = (SheetState) this.$second;
                    MutableState visible = (MutableState) this.$third;
                    // Only starts work in the given scope with the sheet state and visible flag.
                    // Any change to them happens inside the launched block, not in this method.
                    CoroutineLauncher.launch(scope, null, null, new h0(sheetState, visible, null, 8), 3);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    HapticFeedback haptics = (HapticFeedback) this.$first;
                    functions.Callback1 onSelect = (functions.Callback1) this.$second;
                    String value = (String) this.$third;
                    // Haptic feedback is triggered before onSelect receives the value, so the
                    // feedback fires even if the callback then throws.
                    haptics.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
                    onSelect.invoke(value);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Context context = (Context) this.$first;
                    OnboardingViewModel viewModel = (OnboardingViewModel) this.$second;
                    launchers.ResultLauncher launcher = (launchers.ResultLauncher) this.$third;
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices skip the check and go straight to onPermissionGranted.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // A check result of 0 counts as granted. Any other result launches the
                        // request through the launcher, and the view model is not told anything in
                        // that case.
                        if (permissions.PermissionStatus.check(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                            viewModel.onPermissionGranted();
                        } else {
                            launcher.launch("android.permission.POST_NOTIFICATIONS");
                        }
                    } else {
                        viewModel.onPermissionGranted();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                // The helper's return value is dropped and Unit.INSTANCE is returned in its place.
                MainApplication.handleActivity((MainApplication) this.$first, (Activity) this.$second, (ConsentCompletionCallback) this.$third);
                return Unit.INSTANCE;
            case 10:
                {
                    CallerIdResult result = (CallerIdResult) this.$first;
                    functions.Callback1 onCall = (functions.Callback1) this.$second;
                    MutableState dialogVisible = (MutableState) this.$third;
                    String number = result.getNumber();
                    // A result without a number skips onCall, but the dialog is still closed below
                    // in both cases.
                    if (number != null) {
                        onCall.invoke(number);
                    }
                    dialogVisible.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    PermissionViewModel viewModel = (PermissionViewModel) this.$first;
                    launchers.ResultLauncher launcher = (launchers.ResultLauncher) this.$second;
                    ((MutableState) this.$third).setValue(Boolean.FALSE);
                    // The flag in $third is cleared and REQUESTED is reported before the
                    // permission request is launched.
                    viewModel.onEvent(setup.PermissionEvent.REQUESTED);
                    ArrayList list = r4_2.I(new String[]{"android.permission.READ_CONTACTS",
                            "android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG",
                            "android.permission.RECEIVE_SMS"});
                    // From API 33 the notification permission is asked together with the others,
                    // so the request there holds one more name than on older devices.
                    if (Build.VERSION.SDK_INT >= 33) {
                        list.add("android.permission.POST_NOTIFICATIONS");
                    }
                    // toArray with an empty array yields a String[] of exactly the list's size,
                    // and the launcher receives it as one request.
                    launcher.launch(list.toArray(new String[0]));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any variant not matched above, such as 12 or -1, lands here and calls
                    // manager.show with the activity, the key "overlay_open" and the callback.
                    app.ads.InterstitialManager manager = (app.ads.InterstitialManager) this.$first;
                    Activity activity = (Activity) this.$second;
                    io.ShowCallback callback = (io.ShowCallback) this.$third;
                    // Logged at error level on every pass through this branch, just before the
                    // show call.
                    Log.e("AdLogicDebug", "\ud83d\udd14 Pending Load Finished! Executing delayed show...");
                    manager.show(activity, "overlay_open", callback);
                    return Unit.INSTANCE;
                }
        }
    }
}
