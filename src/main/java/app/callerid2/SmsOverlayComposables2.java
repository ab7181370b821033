/*
 * Holds one untracked composable lambda singleton, created at class load and identified to the
 * Compose runtime by its key.
 */
package app.callerid2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SmsOverlayComposables2 {
    public static final ComposableLambda textLambda = ComposableLambdaKt.composableLambdaInstance(-873359629, false, new androidx.compose.ui.text.d_2(10));
}
