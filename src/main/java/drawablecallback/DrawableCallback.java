package drawablecallback;

import android.graphics.drawable.Drawable;

/**
 * Callback that receives a drawable.
 */
public interface DrawableCallback {
    /**
     * Called with the new drawable.
     *
     * @param drawable the drawable
     */
    void onDrawableChanged(Drawable drawable);
}
