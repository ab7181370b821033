package app.call.state;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import postcall.Hilt_PostCallSummaryActivity;

/**
 * Runs a Hilt activity's injection once its context is available, before onCreate. Kind 3 is the
 * post-call summary activity.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ActivityContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        ((Hilt_PostCallSummaryActivity) activity).inject();
    }
}
