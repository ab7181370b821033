package telrilin;

import com.raltelix.android.features.onboarding.OnboardingActivity;

import kotlin.jvm.functions.Function0;

/**
 * kind picks what the activity supplies: 0 gives the default view-model factory, 1 the view-model
 * store, and any other value the default creation extras.
 */
public final class ActivityProviderLambda implements Function0 {
    public final int kind;
    public final OnboardingActivity activity;

    public ActivityProviderLambda(OnboardingActivity onboardingActivity, int i) {
        this.kind = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        OnboardingActivity onboardingActivity = this.activity;
        switch (i) {
            case 0:

                return onboardingActivity.getDefaultViewModelProviderFactory();
            case 1:

                return onboardingActivity.getViewModelStore();
            default:

                return onboardingActivity.getDefaultViewModelCreationExtras();
        }
    }
}
