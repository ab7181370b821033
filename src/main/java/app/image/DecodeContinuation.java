/*
 * Coroutine frame that saves the decode step's working values while ImageEngine.decode is
 * suspended, and re-enters decode when resumed.
 */
package app.image;

import coroutines.SuspendFrame;

import pipeline.DecodeHandler;
import pipeline.StepHandler;

import requests.LoadOptions;
import requests.LoadRequest;

public final class DecodeContinuation extends SuspendFrame {
    public int flags;
    public DecodeHandler decoder;
    public StepHandler interceptor;
    public LoadOptions request;
    public LoadRequest transformer;
    public ImageEngine target;
    public Object options;
    public Object state;
    public int resultCode;
    public final ImageEngine owner;

    public DecodeContinuation(ImageEngine targetChain, SuspendFrame completion) {
        super(completion);
        this.owner = targetChain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Sets the top bit while keeping the lower bits, then re-enters with null for every value
        // argument, so those values can only come from this frame's fields.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.decode(null, null, null, null, null, this);
    }
}
