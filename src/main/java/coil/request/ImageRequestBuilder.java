/*
 * Collects settings for an image request and turns them into an ImageRequest. A builder starts
 * either empty from a Context or as a copy of an existing request. Build then fills each unset
 * value from the ImageLoader or from built-in defaults, resolves a lifecycle by unwrapping the
 * Context, and picks a size source and a scale. The tag and parameter maps are copied through
 * ImmutableMaps.copyOf at build time.
 */
package coil.request;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cache.MemoryCache;

import collections.EmptyList;
import collections.Maps;

import com.google.android.gms.internal.measurement.ImmutableMaps;

import java.util.LinkedHashMap;
import java.util.List;

import app.ui.composables.JsonElement;

import app.display.DisplaySizeProvider;
import app.display.Precision;
import app.display.Scale;
import app.display.SizeSource;
import app.display.ViewSizeSource;

import drawablecallback.DrawableCallback;

import okhttp3.Headers;

import util.DefaultDispatcher;
import util.Defaults;

public final class ImageRequestBuilder {

   public DrawableCallback target;
   public ImageLoader loader;
   public final List transformations;
   /**
    * Size source set explicitly; when null, build falls back to retainedSizeSource and then to the
    * display size.
    */
   public SizeSource sizeSource;
   public final Headers.Builder headers;
   public Scale scale;
   public final boolean allowConversion;
   public final boolean premultiplied;
   public final Context context;
   public final RequestParameters parameters;
   public Lifecycle lifecycle;
   public Object data;
   public final LinkedHashMap tags;
   /**
    * Resolved size source and scale carried over from a copied request, kept only when the new
    * builder has the same Context.
    */
   public SizeSource retainedSizeSource;
   /**
    * When null, build takes the loader's precision.
    */
   public Precision precision;
   public Scale retainedScale;

   /**
    * Explicit settings come back from the request's RequestDefaults rather than from its resolved
    * values, so a copy resolves again anything the original left unset.
    */
   public ImageRequestBuilder(ImageRequest request, Context context) {
      this.context = context;
      this.loader = request.loader;
      this.data = request.data;
      this.target = request.target;
      RequestDefaults defaults = request.requestDefaults;
      this.precision = defaults.precision;
      this.transformations = request.transformations;
      this.headers = request.headers.newBuilder();
      this.tags = Maps.toLinkedHashMap(request.tags.map);
      this.allowConversion = request.allowConversion;
      this.premultiplied = request.premultiplied;
      Parameters tagsValue = request.parameters;
      this.parameters = new RequestParameters(tagsValue);
      this.sizeSource = defaults.sizeSource;
      this.scale = defaults.scale;
      // Lifecycle, size source and scale were resolved against the old Context, so they are reused
      // only for the identical Context object. Otherwise they are cleared and build resolves them
      // again.
      if (request.context == context) {
         this.lifecycle = request.lifecycle;
         this.retainedSizeSource = request.sizeSource;
         this.retainedScale = request.scale;
         return;
      }
      this.lifecycle = null;
      this.retainedSizeSource = null;
      this.retainedScale = null;
   }

   /**
    * Starts empty with the default loader; headers, tags and parameters stay null, and build
    * substitutes empty defaults for them.
    */
   public ImageRequestBuilder(Context context) {
      this.context = context;
      this.loader = DefaultDispatcher.loader;
      this.data = null;
      this.target = null;
      this.precision = null;
      this.transformations = EmptyList.INSTANCE;
      this.headers = null;
      this.tags = null;
      this.allowConversion = true;
      this.premultiplied = true;
      this.parameters = null;
      this.sizeSource = null;
      this.scale = null;
      this.lifecycle = null;
      this.retainedSizeSource = null;
      this.retainedScale = null;
   }

   public final ImageRequest build() {
      Object dataValue = this.data;
      // Null data is replaced by a marker object, so the request always holds non-null data.
      Object resolvedData = dataValue == null ? NullRequestData.INSTANCE : dataValue;
      DrawableCallback targetValue = this.target;
      ImageLoader loader = this.loader;
      Bitmap.Config bitmapConfig = loader.bitmapConfig;
      Precision precisionValue = this.precision;
      Precision resolvedPrecision = precisionValue == null ? loader.precision : precisionValue;
      MemoryCache memoryCache = loader.memoryCache;
      Headers.Builder headersBuilder = this.headers;
      // Without a headers builder, the shared empty headers are used.
      Headers headersValue = headersBuilder != null ? headersBuilder.build() : null;
      if (headersValue == null) {
         headersValue = Defaults.emptyHeaders;
      } else {
         Bitmap.Config[] configs = Defaults.bitmapConfigs;
      }

      LinkedHashMap tagMap = this.tags;
      // Tags are copied into a new map; when there is no tag map, the shared empty tag set is
      // used.
      ColorTokens tagsWrapper = tagMap != null ? new ColorTokens(ImmutableMaps.copyOf(tagMap)) : null;
      ColorTokens resolvedTags = tagsWrapper == null ? ColorTokens.EMPTY : tagsWrapper;
      ImageLoader loaderFlags = this.loader;
      boolean allowRgb565Flag = loaderFlags.allowRgb565;
      loaderFlags.getClass();
      ImageLoader loaderDefaults = this.loader;
      ContactInfo firstContact = loaderDefaults.firstContact;
      ContactInfo secondContact = loaderDefaults.secondContact;
      ContactInfo thirdContact = loaderDefaults.thirdContact;
      JsonElement firstElement = loaderDefaults.firstElement;
      JsonElement secondElement = loaderDefaults.secondElement;
      JsonElement thirdElement = loaderDefaults.thirdElement;
      JsonElement fourthElement = loaderDefaults.fourthElement;
      Lifecycle resolvedLifecycle = this.lifecycle;
      android.content.Context ctx = this.context;
      // Walks the ContextWrapper chain until it meets a LifecycleOwner. For example, a wrapper
      // around an activity that is a LifecycleOwner unwraps once and uses that activity's
      // lifecycle. A Context that is neither, or an owner that returns null, falls back to
      // GlobalLifecycle.
      if (resolvedLifecycle == null) {
         Context current = ctx;
         while (true) {
            if (current instanceof LifecycleOwner) {
               resolvedLifecycle = ((LifecycleOwner) current).getLifecycle();
            } else if (current instanceof ContextWrapper) {
               current = ((ContextWrapper) current).getBaseContext();
               continue;
            } else {
               resolvedLifecycle = null;
            }
            if (resolvedLifecycle == null) {
               resolvedLifecycle = GlobalLifecycle.instance;
            }
            break;
         }
      }

      SizeSource sizeSourceValue = this.sizeSource;
      SizeSource resolvedSizeSource;
      // Order of choice is the explicit source, then the one retained from a copied request, then
      // a DisplaySizeProvider for this Context.
      if (sizeSourceValue == null) {
         SizeSource fallbackSource = this.retainedSizeSource;
         resolvedSizeSource = fallbackSource == null ? new DisplaySizeProvider(ctx) : fallbackSource;
      } else {
         resolvedSizeSource = sizeSourceValue;
      }

      // Scale follows the same order and ends at FIT; the ViewSizeSource check looks only at the
      // explicitly set source, not at the retained one.
      Scale scaleValue = this.scale;
      if (scaleValue == null) {
         scaleValue = this.retainedScale;
         if (scaleValue == null) {
            // an explicitly set ViewSizeSource without a scale ends the build with an exception
            if ((sizeSourceValue instanceof ViewSizeSource ? (ViewSizeSource) sizeSourceValue : null) != null) {
               throw null;
            }

            scaleValue = Scale.FIT;
         }
      }

      RequestParameters params = this.parameters;
      // Parameters get the same copy-or-empty treatment as tags.
      Parameters tagsObj = params != null ? new Parameters(ImmutableMaps.copyOf(params.map)) : null;
      Parameters tagsResult = tagsObj == null ? Parameters.EMPTY : tagsObj;

      // Stores the explicit, unresolved settings, which may be null, so that a builder made from
      // this request can tell values that were set from values that were defaulted.
      RequestDefaults requestDefaults = new RequestDefaults(this.sizeSource, this.scale, this.precision);
      ImageLoader loaderFinal = this.loader;

      return new ImageRequest(ctx, resolvedData, targetValue, bitmapConfig, resolvedPrecision, this.transformations,
            memoryCache, headersValue, resolvedTags, this.allowConversion, allowRgb565Flag, false, this.premultiplied,
            firstContact, secondContact, thirdContact, firstElement, secondElement, thirdElement, fourthElement,
            resolvedLifecycle, resolvedSizeSource, scaleValue, tagsResult, requestDefaults, loaderFinal);
   }
}
