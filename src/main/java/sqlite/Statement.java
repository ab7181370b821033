package sqlite;

/**
 * A prepared statement; close it when finished because it is AutoCloseable.
 */
public interface Statement extends AutoCloseable {
    Cursor2 executeQuery(String str);
    boolean step();
}
