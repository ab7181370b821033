/*
 * Coroutine frame for ImageEngine.fetch: resuming stores the incoming value in state, sets the top
 * bit of flags, and re-enters fetch with a null argument and this frame.
 */
package app.image;

import coroutines.SuspendFrame;

public final class FetchContinuation extends SuspendFrame {
    public int flags;
    public ImageEngine target;
    public SourceLoader source;
    public Object state;
    public final ImageEngine owner;

    public FetchContinuation(ImageEngine targetChain, SuspendFrame completion) {
        super(completion);
        this.owner = targetChain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
