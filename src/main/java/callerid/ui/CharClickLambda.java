/*
 * Binds one character to a one-argument callback, making a no-argument function that passes that
 * character on each call and returns Unit.
 */
package callerid.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CharClickLambda implements Function0 {
    public final Function1 onChar;
    public final char character;

    public CharClickLambda(Function1 onChar, char character) {
        this.onChar = onChar;
        this.character = character;
    }

    @Override
    public final Object invoke() {
        // The char is boxed because Function1 takes an Object.
        this.onChar.invoke(Character.valueOf(this.character));
        return kotlin.Unit.INSTANCE;
    }
}
