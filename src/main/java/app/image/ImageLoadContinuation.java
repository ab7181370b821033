/*
 * Coroutine frame holding the fetcher, decoder, request and other working values for the static
 * ImageEngine.load while it is suspended; resuming re-enters load through this frame.
 */
package app.image;

import coroutines.SuspendFrame;

import fetching.SourceFetcher;

import pipeline.DecodeHandler;
import pipeline.StepHandler;

import requests.LoadOptions;
import requests.LoadRequest;

public final class ImageLoadContinuation extends SuspendFrame {
    public int flags;
    public SourceFetcher interceptor;
    public DecodeHandler decoder;
    public Object result;
    public LoadRequest options;
    public StepHandler transformer;
    public LoadOptions request;
    public ImageEngine target;
    public Object state;
    public int resultCode;
    public final ImageEngine owner;

    public ImageLoadContinuation(ImageEngine targetChain, SuspendFrame completion) {
        super(completion);
        this.owner = targetChain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.flags |= Integer.MIN_VALUE;
        // All six value arguments are null, so the only inputs this call hands over are the owner
        // engine and the fields saved in this frame.
        return ImageEngine.load(this.owner, null, null, null, null, null, null, this);
    }
}
