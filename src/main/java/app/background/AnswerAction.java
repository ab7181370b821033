package app.background;

/** Action that answers the current call. */
public final class AnswerAction extends CallAction {
	/**
	 * Single shared instance; handlers compare by type, not identity.
	 */
	public static final AnswerAction INSTANCE = new AnswerAction();
}
