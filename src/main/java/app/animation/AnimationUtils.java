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

	public static float lerp(float f2, float f3, float f4) {
		// Delegates to Compose's lerp, start + fraction * (end - start); for example, lerp(10, 20,
		// 0.5) is 15.
		return MathHelpersKt.lerp(f2, f3, f4);
	}

	/**
	 * Maps f6 from the range f4..f5 onto f2..f3 and clamps outside it; for example, with f4=0,
	 * f5=100 and f6=25 it returns lerp(f2, f3, 0.25).
	 */
	public static float clampedLerp(float f2, float f3, float f4, float f5, float f6) {
		if (f6 <= f4) {
			return f2;
		}
		return f6 >= f5 ? f3 : lerp(f2, f3, (f6 - f4) / (f5 - f4));
	}

	public static int lerpInt(int i2, int i3, float f2) {
		// Rounds only the offset before adding the start, so lerpInt(10, 20, 0.26) gives 3 + 10 =
		// 13.
		return Math.round(f2 * (i3 - i2)) + i2;
	}
}
