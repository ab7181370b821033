/*
 * Composable content callback that routes to one of two static render functions of the post-call
 * summary activity: selector 0 calls renderRoot and any other value calls renderSummaryContent.
 * The composer and unboxed flags are passed through unchanged, and the render function's result is
 * returned as is.
 */
package postcall;

import androidx.compose.runtime.Composer;

import com.raltelix.android.features.post_call.PostCallSummaryActivity;

import functions.ComposableFunction2;

// Dispatches on selector to one of the activity's composable content functions.
public final class PostCallContentLambda implements ComposableFunction2 {
    public final int selector;
    public final PostCallSummaryActivity activity;

    public PostCallContentLambda(PostCallSummaryActivity postCallSummaryActivity, int selector) {
        this.selector = selector;
        this.activity = postCallSummaryActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        switch (selector) {
            case 0:
                return PostCallSummaryActivity.renderRoot(this.activity, composer, intValue);
            default:
                return PostCallSummaryActivity.renderSummaryContent(this.activity, composer, intValue);
        }
    }
}
