package app.background;

/** Action that rejects or ends the current call. */
public final class DisconnectAction extends CallAction {
	/**
	 * Single shared instance; handlers compare by type, not identity.
	 */
	public static final DisconnectAction INSTANCE = new DisconnectAction();
}
