/*
 * Two-argument composable callback for the onboarding activity whose kind selects the content: 0
 * renders the root, and any other value renders the view-model content.
 */
package telrilin;

import androidx.compose.runtime.Composer;

import com.raltelix.android.features.onboarding.OnboardingActivity;

import functions.ComposableFunction2;

public final class OnboardingComposeLambda implements ComposableFunction2 {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingComposeLambda(OnboardingActivity onboardingActivity, int i) {
        this.kind = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        OnboardingActivity onboardingActivity = this.activity;
        // The first argument must be a Composer and the second a boxed Integer, both passed on to
        // the render method; a wrong type throws ClassCastException, and a null second argument
        // throws NullPointerException.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:

                return OnboardingActivity.renderRoot(onboardingActivity, composer, intValue);
            default:

                return OnboardingActivity.renderViewModelContent(onboardingActivity, composer, intValue);
        }
    }
}
