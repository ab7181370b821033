package app.background;

/** Action that starts another call. */
public final class DialAction extends CallAction {
	/**
	 * Single shared instance; handlers compare by type, not identity.
	 */
	public static final DialAction INSTANCE = new DialAction();
}
