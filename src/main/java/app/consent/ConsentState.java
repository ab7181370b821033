package app.consent;

/**
 * Base of the consent states; DoneState is the final one.
 */
public abstract class ConsentState {
}
