/*
 * Supplies one of three view-model objects from the activity, chosen by selector: 0 gives the
 * default view-model provider factory, 1 the view-model store, and any other value the default
 * creation extras. Each call invokes the getter again.
 */
package postcall;

import com.raltelix.android.features.post_call.PostCallSummaryActivity;

import kotlin.jvm.functions.Function0;

// Dispatches on selector to one of the activity's view-model accessors.
public final class ActivityStateProvider implements Function0 {
    public final int selector;
    public final PostCallSummaryActivity activity;

    public ActivityStateProvider(PostCallSummaryActivity postCallSummaryActivity, int selector) {
        this.selector = selector;
        this.activity = postCallSummaryActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
