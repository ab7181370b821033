package telrilin;

import com.raltelix.android.features.onboarding.OnboardingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for OnboardingActivity, installed in the activity component.
 */
@OriginatingElement(
        topLevelClass = OnboardingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnboardingEntryPoint {
}
