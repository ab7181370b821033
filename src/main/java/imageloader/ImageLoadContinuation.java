/*
 * Keeps the image-load coroutine's locals across suspension and, on resume, re-enters
 * ImageLoaderImpl.execute with itself as the continuation.
 */
package imageloader;

import android.graphics.Bitmap;

import h9.ContinuationImpl;

import m4.a_2;
import m4.i_2;

public final class ImageLoadContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public ResultCallbackCodes fetcher;
    public ImageLoaderImpl source;
    public a_2 memoryCache;
    public i_2 diskCache;
    public Object result;
    public int label;
    public final ImageLoaderImpl owner;

    public ImageLoadContinuation(final ImageLoaderImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells execute that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return ImageLoaderImpl.execute(this.owner, null, 0, this);
    }
}
