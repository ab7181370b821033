/*
 * Immutable outcome of one image load: the drawable, where it came from, whether it was cached,
 * and the key it was stored under.
 */
package app.image;

import android.graphics.drawable.Drawable;

import decoding.SourceKind;

public final class ImageResult {
    public final Drawable drawable;
    public final SourceKind dataSource;
    public final boolean isCached;
    public final String key;

    public ImageResult(Drawable drawable, boolean z, SourceKind dataSource, String cacheKey) {
        this.drawable = drawable;
        this.isCached = z;
        this.dataSource = dataSource;
        this.key = cacheKey;
    }
}
