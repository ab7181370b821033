/*
 * Maps an integer kind to one of thirty flag reads and returns the result as an Object through the
 * ValueSupplier interface. The public constants cover kinds 0 through 29, and value() switches on
 * the kind. Each case reads static fields of measurement classes, calls b() on one of them and
 * casts the result to Boolean, Long or String. The integer kinds narrow the Long they read to int,
 * so the caller receives an Integer. Instances hold no mutable state beyond the final kind, and
 * this class caches nothing, so every call to value() goes back through b().
 */
package app.service;

import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.i8;
import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.r7;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.t9_2;
import com.google.android.gms.internal.measurement.u9_2;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.x8;
import com.google.android.gms.internal.measurement.y7_2;
import com.google.android.gms.internal.measurement.z8;

import java.util.List;

/**
 * Carries no data but the kind, so two instances with the same kind return the same reading;
 * equality is still by identity, because equals is not overridden.
 */
public final class FlagSupplier implements ValueSupplier {

    /**
     * Each constant's name prefix gives the boxed type its case returns: BOOLEAN_FLAG_0 yields
     * Boolean, LONG_FLAG_4 Long, STRING_FLAG_8 String and INT_FLAG_11 Integer. The trailing number
     * equals the kind.
     */
    public static final FlagSupplier BOOLEAN_FLAG_0 = new FlagSupplier(0);
    public static final FlagSupplier BOOLEAN_FLAG_1 = new FlagSupplier(1);
    public static final FlagSupplier BOOLEAN_FLAG_2 = new FlagSupplier(2);
    public static final FlagSupplier BOOLEAN_FLAG_3 = new FlagSupplier(3);
    public static final FlagSupplier LONG_FLAG_4 = new FlagSupplier(4);
    public static final FlagSupplier BOOLEAN_FLAG_5 = new FlagSupplier(5);
    public static final FlagSupplier BOOLEAN_FLAG_6 = new FlagSupplier(6);
    public static final FlagSupplier BOOLEAN_FLAG_7 = new FlagSupplier(7);
    public static final FlagSupplier STRING_FLAG_8 = new FlagSupplier(8);
    public static final FlagSupplier STRING_FLAG_9 = new FlagSupplier(9);
    public static final FlagSupplier BOOLEAN_FLAG_10 = new FlagSupplier(10);
    public static final FlagSupplier INT_FLAG_11 = new FlagSupplier(11);
    public static final FlagSupplier INT_FLAG_12 = new FlagSupplier(12);
    public static final FlagSupplier INT_FLAG_13 = new FlagSupplier(13);
    public static final FlagSupplier INT_FLAG_14 = new FlagSupplier(14);
    public static final FlagSupplier INT_FLAG_15 = new FlagSupplier(15);
    public static final FlagSupplier STRING_FLAG_16 = new FlagSupplier(16);
    public static final FlagSupplier STRING_FLAG_17 = new FlagSupplier(17);
    public static final FlagSupplier STRING_FLAG_18 = new FlagSupplier(18);
    public static final FlagSupplier STRING_FLAG_19 = new FlagSupplier(19);
    public static final FlagSupplier LONG_FLAG_20 = new FlagSupplier(20);
    public static final FlagSupplier LONG_FLAG_21 = new FlagSupplier(21);
    public static final FlagSupplier LONG_FLAG_22 = new FlagSupplier(22);
    public static final FlagSupplier LONG_FLAG_23 = new FlagSupplier(23);
    public static final FlagSupplier LONG_FLAG_24 = new FlagSupplier(24);
    public static final FlagSupplier INT_FLAG_25 = new FlagSupplier(25);
    public static final FlagSupplier INT_FLAG_26 = new FlagSupplier(26);
    public static final FlagSupplier INT_FLAG_27 = new FlagSupplier(27);
    public static final FlagSupplier LONG_FLAG_28 = new FlagSupplier(28);
    public static final FlagSupplier LONG_FLAG_29 = new FlagSupplier(29);
    /**
     * Set once in the constructor and read only by the switch in value(); kinds 0 to 28 each pick
     * their own case, and any other number falls to default.
     */
    public final int kind;

    /**
     * The argument is not range-checked, so new FlagSupplier(29), new FlagSupplier(-1) and new
     * FlagSupplier(500) all read the same field as LONG_FLAG_29.
     */
    public FlagSupplier(int i) {
        this.kind = i;
    }

    /**
     * The runtime type of the result depends on the kind, so callers must cast it to the type
     * named by the matching constant; a wrong cast fails in the caller with ClassCastException.
     */
    @Override
    public final Object value() {
        // Each kind reads one flag value.
        switch (kind) {
            // The Boolean cases cast the result of b() and unbox it with booleanValue(), so a null
            // result throws NullPointerException here and a non-Boolean result throws
            // ClassCastException. Boolean.valueOf then returns the shared TRUE or FALSE instance.
            case 0: {
                // The field chain is evaluated first, so any static initialization it triggers
                // happens before the value is read, and a null link along the chain throws
                // NullPointerException.
                r7 flags = (r7) q7_2.x.w.w;
                Boolean value = (Boolean) s7_2.b.b();
                return Boolean.valueOf(value.booleanValue());
            }
            case 1: {
                x7_2 flags = (x7_2) w7_2.x.w.w;
                Boolean value = (Boolean) y7_2.a.b();
                return Boolean.valueOf(value.booleanValue());
            }
            case 2: {
                g8_2 flags = (g8_2) f8_2.x.w.w;
                Boolean value = (Boolean) h8_2.a.b();
                return Boolean.valueOf(value.booleanValue());
            }
            case 3: {
                j8_2 flags = (j8_2) i8.x.w.w;
                Boolean value = (Boolean) k8_2.a.b();
                return Boolean.valueOf(value.booleanValue());
            }
            // Case 4 reads a Long through m7_2.b after calling k7_2.x.get(), whose return value is
            // not kept. Unboxing with longValue() throws NullPointerException if b() returns null.
            case 4: {
                // Reading ServiceConstants.FLAGS makes the JVM initialize ServiceConstants on
                // first use, before the flag itself is read; cases 0 to 3 skip this step.
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                Long value = (Long) m7_2.b.b();
                return Long.valueOf(value.longValue());
            }
            case 5: {
                List flagList = ServiceConstants.FLAGS;
                x8.x.get();
                Boolean value = (Boolean) z8.c.b();
                return Boolean.valueOf(value.booleanValue());
            }
            case 6: {
                List flagList = ServiceConstants.FLAGS;
                t9_2 flags = (t9_2) s9_2.x.w.w;
                Boolean value = (Boolean) u9_2.a.b();
                return Boolean.valueOf(value.booleanValue());
            }
            case 7: {
                List flagList = ServiceConstants.FLAGS;
                h9_2 flags = (h9_2) g9_2.x.w.w;
                Boolean value = (Boolean) i9_2.a.b();
                return Boolean.valueOf(value.booleanValue());
            }
            // The String cases only cast the result, so, unlike the numeric and Boolean cases, a
            // null from b() is returned as null instead of throwing.
            case 8: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (String) m7_2.e.b();
            }
            case 9: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (String) m7_2.l.b();
            }
            case 10: {
                List flagList = ServiceConstants.FLAGS;
                i7_2 flags = (i7_2) h7_2.x.w.w;
                Boolean value = (Boolean) j7_2.a.b();
                return Boolean.valueOf(value.booleanValue());
            }
            // The integer cases read a Long and narrow it with an int cast, which keeps only the
            // low 32 bits. For example, 42L becomes 42, 4294967297L becomes 1, and 2147483648L
            // becomes -2147483648. The int is then autoboxed to Integer.
            case 11: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (int) ((Long) m7_2.l0.b()).longValue();
            }
            case 12: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (int) ((Long) m7_2.o0.b()).longValue();
            }
            case 13: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (int) ((Long) m7_2.k0.b()).longValue();
            }
            case 14: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (int) ((Long) m7_2.q0.b()).longValue();
            }
            case 15: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (int) ((Long) m7_2.r.b()).longValue();
            }
            case 16: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (String) m7_2.u0.b();
            }
            case 17: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (String) m7_2.n.b();
            }
            case 18: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (String) m7_2.M.b();
            }
            case 19: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (String) m7_2.N.b();
            }
            // The Long cases unbox the value and rebox it with Long.valueOf, which returns a
            // cached instance for -128 to 127 and may create a new one otherwise.
            case 20: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                Long value = (Long) m7_2.T.b();
                return Long.valueOf(value.longValue());
            }
            case 21: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                Long value = (Long) m7_2.A.b();
                return Long.valueOf(value.longValue());
            }
            case 22: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                Long value = (Long) m7_2.U.b();
                return Long.valueOf(value.longValue());
            }
            case 23: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                Long value = (Long) m7_2.J.b();
                return Long.valueOf(value.longValue());
            }
            case 24: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                Long value = (Long) m7_2.L.b();
                return Long.valueOf(value.longValue());
            }
            // Kinds 25 to 27 narrow to int like kinds 11 to 15, while kinds 20 to 24 and 28 keep
            // the full Long read from the same class.
            case 25: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (int) ((Long) m7_2.K.b()).longValue();
            }
            case 26: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (int) ((Long) m7_2.P.b()).longValue();
            }
            case 27: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                return (int) ((Long) m7_2.O.b()).longValue();
            }
            case 28: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                Long value = (Long) m7_2.S.b();
                return Long.valueOf(value.longValue());
            }
            // Default serves kind 29 and every out-of-range kind, reading m7_2.R as a Long.
            default: {
                List flagList = ServiceConstants.FLAGS;
                k7_2.x.get();
                Long value = (Long) m7_2.R.b();
                return Long.valueOf(value.longValue());
            }
        }
    }
}
