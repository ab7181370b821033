/*
 * Coroutine frame for SourceLoader.loadSource: resuming stores the incoming value in state, sets
 * the top bit of flags, and re-enters loadSource with a null argument and this frame.
 */
package app.image;

import coroutines.SuspendFrame;

public final class SourceContinuation extends SuspendFrame {
    public int flags;
    public SourceLoader source;
    public ImageEngine target;
    public Object state;
    public final SourceLoader owner;

    public SourceContinuation(SourceLoader sourceOwner, SuspendFrame completion) {
        super(completion);
        this.owner = sourceOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadSource(null, this);
    }
}
