package sqlite;

/**
 * Cursor over rows; bind positions and column indices follow the implementation's convention.
 */
public interface Cursor2 extends AutoCloseable {
    void bindLong(int position, long value);

    void bindNull(int position);

    void bindString(int position, String value);

    default boolean getBoolean() {
        // Reads column 0 only; any nonzero value counts as true.
        return getLong(0) != 0;
    }

    int getColumnCount();

    String getColumnName(int i);

    long getLong(int i);

    String getString(int i);

    boolean isNull(int i);

    boolean moveToNext();

    void reset();
}
