package base;

import androidx.activity.ComponentActivity;

/**
 * Base of the Hilt activity bases (telrilin/Hilt_OnboardingActivity, postcall/Hilt_PostCallSummaryActivity):
 * a plain ComponentActivity, which the generated bases need for view models, context-available
 * listeners and saved state.
 */
public abstract class BaseActivity extends ComponentActivity {
}
