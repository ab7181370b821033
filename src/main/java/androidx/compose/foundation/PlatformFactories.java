/*
 * Wraps the Android constructors for ComposeShader, RenderNode, BlendModeColorFilter and
 * WindowInsets.Builder in static methods. Each call returns a new object, and the methods share no
 * state and need no call order. Each of these platform constructors exists only from Android API
 * level 29.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.view.WindowInsets;

public abstract class PlatformFactories {
    public static ComposeShader newComposeShader(Shader first, Shader second, BlendMode blendMode) {
        return new ComposeShader(first, second, blendMode);
    }

    /**
     * The string given to a RenderNode is only a debugging label, so these two factories differ in
     * nothing but that name.
     */
    public static RenderNode newEdgeEffectRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static RenderNode newComposeRenderNode() {
        return new RenderNode("Compose");
    }

    public static BlendModeColorFilter newBlendModeColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void doNothing() {
    }
}
