/*
 * Builds a per-property table of animation timings and PropertyValuesHolder arrays from an
 * inflated animator resource. fromResource inflates the XML, unwraps an AnimatorSet into its child
 * animators (or wraps a single animator in a list) and passes them to fromAnimators. fromAnimators
 * copies each ObjectAnimator's start delay, duration, interpolator, repeat count and repeat mode
 * into a MotionTiming keyed by property name. Equality and hashing look only at the timings map.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Timings and property values per animated property, read from object animators.
 */
public final class MotionSpec {

	public final SimpleArrayMap propertyValues;
	public final SimpleArrayMap timings;

	public MotionSpec() {
		timings = new SimpleArrayMap(0);
		propertyValues = new SimpleArrayMap(0);
	}

	/**
	 * Returns a MotionSpec instance built by reading resources from the Context.
	 *
	 * @param context Application context.
	 * @param id      Resource id of the animator defined in XML.
	 * @return a MotionSpec instance.
	 */
	public static MotionSpec fromResource(Context context, int id) {
		try {
			Animator animator = AnimatorInflater.loadAnimator(context, id);
			if (animator instanceof AnimatorSet) {
				// Only direct children are read: a nested AnimatorSet child is not an
				// ObjectAnimator, so fromAnimators throws, and the catch below turns that into
				// null.
				return fromAnimators(((AnimatorSet) animator).getChildAnimations());
			} else if (animator != null) {
				ArrayList<Animator> animatorList = new ArrayList<>();
				animatorList.add(animator);
				return fromAnimators(animatorList);
			} else {
				return null;
			}
		} catch (Exception e) {
			// Inflation errors and non-ObjectAnimator children are logged with the id in hex and
			// reported as a null result instead of being thrown.
			Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
			return null;
		}
	}

	public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
		MotionSpec motionSpec = new MotionSpec();
		int size = animators.size();

		for (int i = 0; i < size; ++i) {
			Animator animator = animators.get(i);
			if (animator instanceof ObjectAnimator) {
				ObjectAnimator objectAnimator = (ObjectAnimator) animator;
				String propertyName = objectAnimator.getPropertyName();
				PropertyValuesHolder[] values = objectAnimator.getValues();
				// A repeated property name overwrites the earlier entry, both here and in timings.
				motionSpec.propertyValues.put(propertyName, values);
				long startDelay = objectAnimator.getStartDelay();
				long duration = objectAnimator.getDuration();
				TimeInterpolator interpolator = objectAnimator.getInterpolator();
				MotionTiming motionTiming = new MotionTiming();
				motionTiming.repeatCount = 0;
				// Both defaults are immediately replaced with the animator's own values.
				motionTiming.repeatMode = ValueAnimator.RESTART;
				motionTiming.startDelay = startDelay;
				motionTiming.duration = duration;
				motionTiming.interpolator = interpolator;
				motionTiming.repeatCount = objectAnimator.getRepeatCount();
				motionTiming.repeatMode = objectAnimator.getRepeatMode();
				motionSpec.timings.put(propertyName, motionTiming);
			} else {
				throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
			}
		}

		return motionSpec;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof MotionSpec)) {
			return false;
		} else {
			MotionSpec motionSpec = (MotionSpec) o;
			// propertyValues is ignored, so two specs with equal timings but different values
			// compare equal; hashCode hashes timings alone to match.
			return timings.equals(motionSpec.timings);
		}
	}

	@Override
	public int hashCode() {
		return timings.hashCode();
	}

	@Override
	public String toString() {
		return '\n' + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + timings + "}\n";
	}
}
