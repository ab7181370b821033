/*
 * Base for typed values that are parsed from strings and read from or written to a Bundle under a
 * string key, with ten shared built-in instances; toString reports the type name.
 */
package app.dispatch2;

import android.os.Bundle;

public abstract class NavType2 {
    public final boolean isNullable;
    /**
     * Each built-in passes a nullable flag and an index; every even index is nullable, and 9 is
     * the only odd index that is.
     */
    public static final BuiltInNavType KIND_5 = new BuiltInNavType(false, 5);
    public static final BuiltInNavType KIND_4 = new BuiltInNavType(true, 4);
    public static final BuiltInNavType KIND_7 = new BuiltInNavType(false, 7);
    public static final BuiltInNavType KIND_6 = new BuiltInNavType(true, 6);
    public static final BuiltInNavType KIND_3 = new BuiltInNavType(false, 3);
    public static final BuiltInNavType KIND_2 = new BuiltInNavType(true, 2);
    public static final BuiltInNavType KIND_1 = new BuiltInNavType(false, 1);
    public static final BuiltInNavType KIND_0 = new BuiltInNavType(true, 0);
    public static final BuiltInNavType KIND_9 = new BuiltInNavType(true, 9);
    public static final BuiltInNavType KIND_8 = new BuiltInNavType(true, 8);
    public NavType2(boolean z) {
        this.isNullable = z;
    }
    public abstract Object get(String str, Bundle bundle);
    public abstract String getTypeName();
    public abstract Object parseValue(String str);
    public abstract void put(Bundle bundle, String str, Object obj);
    /**
     * The default argument is ignored here; the result is always whatever parseValue returns for
     * the string.
     */
    public Object getValueOrDefault(String str, Object obj) {
        return parseValue(str);
    }
    @Override
    public final String toString() {
        return getTypeName();
    }
}
