/*
 * Seventeen shared composable lambdas, all created together the first time any field of this class
 * is read. Each one wraps an invoker object that is either androidx.compose.ui.text.d_2 or
 * androidx.compose.runtime.changelist.a_2, built with a small integer code, under its own fixed
 * key. All are created with tracking off (false), so every caller shares the same instance instead
 * of getting one per composition.
 */
package app.contacts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContactsLambdas {
    public static final ComposableLambda avatarLambda;
    public static final ComposableLambda badgeLambda;
    public static final ComposableLambda dialLambda;
    public static final ComposableLambda dividerLambda;
    public static final ComposableLambda editLambda;
    public static final ComposableLambda emptyLambda;
    public static final ComposableLambda errorLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda listLambda;
    public static final ComposableLambda loadingLambda;
    public static final ComposableLambda rowLambda;
    public static final ComposableLambda searchLambda;
    public static final ComposableLambda sectionLambda;
    public static final ComposableLambda shareLambda;
    public static final ComposableLambda smsLambda;
    public static final ComposableLambda whatsAppLambda;

    static {
        // The three locals are reassigned repeatedly. Each new invoker is wrapped at once, before
        // the next assignment replaces the variable.
        androidx.compose.ui.text.d_2 binaryInvoker1;
        androidx.compose.runtime.changelist.a_2 changeListAdapter;
        androidx.compose.ui.text.d_2 binaryInvoker;

        binaryInvoker1 = new androidx.compose.ui.text.d_2(19);
        // Each lambda needs its own key, because Compose uses the key to identify the lambda's
        // group.
        rowLambda = ComposableLambdaKt.composableLambdaInstance(-715176686, false, binaryInvoker1);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(20);
        shareLambda = ComposableLambdaKt.composableLambdaInstance(871633232, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(21);
        dialLambda = ComposableLambdaKt.composableLambdaInstance(81243852, false, changeListAdapter);
        binaryInvoker1 = new androidx.compose.ui.text.d_2(20);
        editLambda = ComposableLambdaKt.composableLambdaInstance(-14552419, false, binaryInvoker1);
        binaryInvoker = new androidx.compose.ui.text.d_2(21);
        smsLambda = ComposableLambdaKt.composableLambdaInstance(1064989628, false, binaryInvoker);
        binaryInvoker1 = new androidx.compose.ui.text.d_2(22);
        whatsAppLambda = ComposableLambdaKt.composableLambdaInstance(2144531675, false, binaryInvoker1);
        // This run of the change-list invoker takes codes 10 to 19 in order. Code 20 and up for
        // that type and codes 19 to 23 for the text invoker appear elsewhere in this block, so no
        // two lambdas share both type and code.
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(10);
        listLambda = ComposableLambdaKt.composableLambdaInstance(160906658, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(11);
        headerLambda = ComposableLambdaKt.composableLambdaInstance(1157413247, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(12);
        footerLambda = ComposableLambdaKt.composableLambdaInstance(459411304, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(13);
        emptyLambda = ComposableLambdaKt.composableLambdaInstance(-303459510, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(14);
        errorLambda = ComposableLambdaKt.composableLambdaInstance(-1646341517, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(15);
        loadingLambda = ComposableLambdaKt.composableLambdaInstance(-886207278, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(16);
        searchLambda = ComposableLambdaKt.composableLambdaInstance(-1415487897, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(17);
        dividerLambda = ComposableLambdaKt.composableLambdaInstance(2352656, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(18);
        avatarLambda = ComposableLambdaKt.composableLambdaInstance(762486895, false, changeListAdapter);
        changeListAdapter = new androidx.compose.runtime.changelist.a_2(19);
        badgeLambda = ComposableLambdaKt.composableLambdaInstance(-2061802021, false, changeListAdapter);
        binaryInvoker = new androidx.compose.ui.text.d_2(23);
        sectionLambda = ComposableLambdaKt.composableLambdaInstance(1854485295, false, binaryInvoker);
    }
}
