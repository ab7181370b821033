/*
 * Empty final class with no members or behavior.
 */
package app.callerid2;

public final class ReceiverUtils {
}
