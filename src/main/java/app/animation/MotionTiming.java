package app.animation;

import android.animation.TimeInterpolator;

/**
 * Timing of one animated property, as MotionSpec reads it from an ObjectAnimator.
 */
public final class MotionTiming {
	public long startDelay;
	public long duration;
	public TimeInterpolator interpolator;
	public int repeatCount;
	public int repeatMode;
}
