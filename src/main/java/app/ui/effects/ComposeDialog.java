package app.ui.effects;

import androidx.compose.ui.window.DialogProperties;

/**
 * Dialog destination built with default DialogProperties; only its content is supplied.
 */
public final class ComposeDialog extends h2.b0 implements h2.d_2 {
    public final p9.o_2 content;
    public final DialogProperties properties;

    public ComposeDialog(i2.q_2 navigator, p9.o_2 columnContent) {
        super(navigator);
        DialogProperties dialogProperties = new DialogProperties();
        this.properties = dialogProperties;
        this.content = columnContent;
    }
}
