/*
 * Function0 that returns one of three view-model helpers from the onboarding activity, chosen by
 * kind: 0 gives the default provider factory, 1 the view-model store, and any other value the
 * default creation extras, each read from the activity at call time.
 */
package telrilin;

import com.raltelix.android.features.onboarding.OnboardingActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityProviderLambda implements Function0 {
    public final int kind;
    public final OnboardingActivity activity;

    public ActivityProviderLambda(OnboardingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:

                return this.activity.getDefaultViewModelProviderFactory();
            case 1:

                return this.activity.getViewModelStore();
            default:

                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
