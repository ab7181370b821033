package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltelix.android.features.main.Hilt_MainActivity;

import telrilin.Hilt_OnboardingActivity;

/**
 * Injects a Hilt activity as soon as its context is available, before onCreate; kind 2 is the
 * onboarding activity's base, any other kind the main activity's.
 */
public final class ContextReadyListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextReadyListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (kind == 2) {
            ((Hilt_OnboardingActivity) activity).inject();
        } else {
            ((Hilt_MainActivity) activity).inject();
        }
    }
}
