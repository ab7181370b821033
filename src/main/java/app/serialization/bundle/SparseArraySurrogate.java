/*
 * Holds a sparse array as two parallel lists, keys and values, for serialization. The static
 * descriptor registers both fields as non-optional, and the second constructor rejects input
 * unless its presence mask has the low two bits set.
 */
package app.serialization.bundle;

import android.annotation.SuppressLint;

import b9.Lazy;
import b9.LazyThreadSafetyMode;

import com.google.android.gms.internal.measurement.l5_2;

import java.util.ArrayList;
import java.util.List;

import yc.n0_2;
import yc.p0_2;

@SuppressLint("UnsafeOptInUsageError")
public final class SparseArraySurrogate<T> {
    public static final SparseArraySurrogateCompanion Companion = new SparseArraySurrogateCompanion();
    /**
     * Slots follow the descriptor's field order, keys then values, and the values slot is null.
     */
    public static final Lazy[] childSerializers = {l5_2.o(LazyThreadSafetyMode.PUBLICATION, new androidx.compose.animation.core.p_2(14)), null};
    public static final p0_2 descriptor;
    public final List keys;
    public final List values;

    public SparseArraySurrogate(ArrayList keys, ArrayList values) {
        this.keys = keys;
        this.values = values;
    }

    public SparseArraySurrogate(List keys, List values, int seen) {
        // Both "keys" and "values" must have been present.
        if (3 != (seen & 3)) {
            n0_2.f(seen, 3, descriptor);
            throw null;
        }
        this.keys = keys;
        this.values = values;
    }

    static {
        p0_2 serialDescriptor = new p0_2("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate", null, 2);
        serialDescriptor.k("keys", false);
        serialDescriptor.k("values", false);
        descriptor = serialDescriptor;
    }
}
