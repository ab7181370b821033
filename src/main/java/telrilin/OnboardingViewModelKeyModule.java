package telrilin;

import com.raltelix.android.features.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the shared instance of the generated key-module factory for the onboarding view model.
 */
public abstract class OnboardingViewModelKeyModule {

    /**
     * One shared factory, created when this class is initialised.
     */
    public static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
            new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
}
