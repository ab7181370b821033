/*
 * Row cursor that also binds parameters by position and must be closed after use.
 */
package sqlite;

public interface QueryCursor extends AutoCloseable {
    void bindLong(int position, long value);

    void bindNull(int position);

    void bindString(int position, String value);

    /**
     * Reads column 0 as a number, so 0 gives false and any other value, such as 1 or -1, gives
     * true.
     */
    default boolean getBoolean() {
        return getLong(0) != 0;
    }

    int getColumnCount();

    String getColumnName(int columnIndex);

    long getLong(int columnIndex);

    String getString(int columnIndex);

    boolean isNull(int columnIndex);

    boolean moveToNext();

    void reset();
}
