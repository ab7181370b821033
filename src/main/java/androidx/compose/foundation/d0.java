/*
 * Captures two ints and a Placeable so that a placement callback can later forward them to
 * ScrollNode.b or MinimumInteractiveModifierNode.a, together with the PlacementScope it receives.
 */
package androidx.compose.foundation;

import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import functions.Callback1;

public final class d0 implements Callback1 {
    // Selects which of the forwarded calls this instance performs.
    public final int w;
    public final int x;
    public final Placeable y;
    public final int z;

    @Override
    public final Object invoke(Object scope) {
        switch (w) {
            case 0:
                return ScrollNode.b(this.x, this.y, this.z, (Placeable.PlacementScope) scope);
            default:
                return MinimumInteractiveModifierNode.a(this.x, this.y, this.z, (Placeable.PlacementScope) scope);
        }
    }

    /**
     * The constructor's parameter order picks the kind: an int first gives kind 1 and a Placeable
     * first gives kind 0. Both kinds then forward their values as x, placeable, z.
     */
    public d0(int x, Placeable placeable, int z) {
        this.w = 1;
        this.x = x;
        this.y = placeable;
        this.z = z;
    }

    public d0(Placeable placeable, int x, int z) {
        this.w = 0;
        this.y = placeable;
        this.x = x;
        this.z = z;
    }
}
