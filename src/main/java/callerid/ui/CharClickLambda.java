package callerid.ui;

import common.UnitResult;

import functions.NoArgFunction;
import functions.OneArgFunction;

/**
 * Binds one character to a callback, so each key can share a single handler.
 */
public final class CharClickLambda implements NoArgFunction {
    public final OneArgFunction onChar;
    public final char character;

    public CharClickLambda(OneArgFunction onChar, char character) {
        this.onChar = onChar;
        this.character = character;
    }

    @Override
    public final Object invoke() {
        // The char is boxed because OneArgFunction takes an Object.
        this.onChar.invoke(Character.valueOf(this.character));
        return UnitResult.INSTANCE;
    }
}
