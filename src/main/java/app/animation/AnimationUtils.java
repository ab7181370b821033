package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.compose.ui.util.MathHelpersKt;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;


/** Shared interpolators and interpolation helpers for animations. */
public abstract class AnimationUtils {

	public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
	public static final FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
	public static final FastOutLinearInInterpolator defaultInterpolator = new FastOutLinearInInterpolator();
	public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

	static {
		// The interpolator is created and discarded; only its construction happens here.
		new DecelerateInterpolator();
	}

	public static float lerp(float start, float end, float fraction) {
		// Delegates to Compose's lerp, start + fraction * (end - start); for example, lerp(10, 20,
		// 0.5) is 15.
		return MathHelpersKt.lerp(start, end, fraction);
	}

	/**
	 * Maps value from the range from..to onto start..end and clamps outside it; for example, with
	 * from=0, to=100 and value=25 it returns lerp(start, end, 0.25).
	 */
	public static float clampedLerp(float start, float end, float from, float to, float value) {
		if (value <= from) {
			return start;
		}
		return value >= to ? end : lerp(start, end, (value - from) / (to - from));
	}

	public static int lerpInt(int start, int end, float fraction) {
		// Rounds only the offset before adding the start, so lerpInt(10, 20, 0.26) gives 3 + 10 =
		// 13.
		return Math.round(fraction * (end - start)) + start;
	}
}
