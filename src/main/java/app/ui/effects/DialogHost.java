package app.ui.effects;

/**
 * Holds the dialog's content plus optional callbacks, which start null until assigned.
 */
public final class DialogHost extends h2.b0 {
    public final p9.p_2 content;
    public p9.k onCancel;
    public p9.k onConfirm;
    public p9.k onDismiss;
    public p9.k onItemSelected;

    public DialogHost(i2.i_2 context, p9.p_2 composeUi) {
        super(context);
        this.content = composeUi;
    }
}
