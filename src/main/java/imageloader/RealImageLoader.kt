/*
 * An image loader that builds its component set once, in init, and then runs each request through
 * an interceptor chain. Init passes content mappers, keyers, fetchers and a bitmap decoder to a
 * builder made from the given registry. It then forms components and an interceptor list that ends
 * with RealImageLoaderInterceptor. Execute fills in defaults, ties the request to its lifecycle
 * and resolves the target size. It then runs the chain on the request's interceptor dispatcher,
 * and turns any failure other than cancellation into an ErrorResult.
 */
package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.lifecycle.z0_2

import com.google.android.gms.internal.measurement.l5_2

import decode.BitmapDecoder
import fetch.FetcherFactory
import fetch.HttpUriFetcher
import intercept.RealImageLoaderInterceptor
import key.FileKeyer
import app.image.keys.UriKeyer
import lifecycleutil.awaitStarted
import fetch.ContentMapper
import memory.MemoryCache
import request.DefaultRequestOptions
import request.ErrorResult
import request.ImageRequest
import request.ImageResult
import coil.request.JobCancelObserver
import request.NullRequestData
import request.NullRequestDataException
import request.SuccessResult
import service.RequestService
import target.Target
import transition.TransitionTarget
import util.ImageLoaderOptions
import util.SystemCallbacks

import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl

class RealImageLoader(
    val context: Context,
    val defaults: DefaultRequestOptions,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    diskCacheLazy: Lazy<*>,
    callFactoryLazy: Lazy<*>,
    componentRegistry: ComponentRegistry,
    val options: ImageLoaderOptions,
) : ImageLoader {

    /**
     * Built with the same SystemCallbacks instance that RealImageLoaderInterceptor receives.
     * Execute also uses it to build error results.
     */
    val requestService: RequestService
    val components: ComponentRegistry
    /**
     * The registry's interceptors come first, with RealImageLoaderInterceptor appended last.
     */
    val interceptors: List<Any?>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + RealImageLoaderScope(this))
        val systemCallbacks = SystemCallbacks(this)
        requestService = RequestService(this, systemCallbacks)

        val builder = z0_2(componentRegistry)
        builder.b(ContentMapper(2), HttpUrl::class.java)
        builder.b(ContentMapper(5), String::class.java)
        builder.b(ContentMapper(1), Uri::class.java)
        builder.b(ContentMapper(4), Uri::class.java)
        builder.b(ContentMapper(3), Int::class.javaObjectType)
        builder.b(ContentMapper(0), ByteArray::class.java)
        val keyers = builder.y
        keyers.add(Pair(UriKeyer(), Uri::class.java))
        // File keys include the last-modified time only when addLastModifiedToFileCacheKey is set.
        keyers.add(Pair(FileKeyer(options.addLastModifiedToFileCacheKey), File::class.java))

        // HttpUriFetcher is the only component given the lazy call factory and disk cache. It is
        // passed before the FetcherFactory entries for Uri.
        builder.a(HttpUriFetcher(callFactoryLazy, diskCacheLazy, options.respectCacheHeaders), Uri::class.java)
        builder.a(FetcherFactory(5), File::class.java)
        builder.a(FetcherFactory(0), Uri::class.java)
        builder.a(FetcherFactory(3), Uri::class.java)
        builder.a(FetcherFactory(6), Uri::class.java)
        builder.a(FetcherFactory(4), Drawable::class.java)
        builder.a(FetcherFactory(1), Bitmap::class.java)
        builder.a(FetcherFactory(2), ByteBuffer::class.java)

        val decoders = builder.A
        // The decoder is configured with the options' parallelism limit and EXIF orientation
        // policy.
        decoders.add(BitmapDecoder(options.bitmapFactoryMaxParallelism, options.bitmapFactoryExifOrientationPolicy))

        val interceptorList = l5_2.v(builder.w)
        components = ComponentRegistry(
            interceptorList,
            l5_2.v(builder.x),
            l5_2.v(keyers),
            l5_2.v(builder.z),
            l5_2.v(decoders),
        )

        interceptors = interceptorList + RealImageLoaderInterceptor(this, systemCallbacks, requestService)

        AtomicBoolean(false)
    }

    suspend fun execute(initialRequest: ImageRequest, type: Int): ImageResult {
        val lifecycle = initialRequest.lifecycle
        // The observer is built with the lifecycle and the job of the coroutine calling execute.
        val lifecycleObserver = JobCancelObserver(lifecycle, coroutineContext.job)
        // Every request is rebuilt with this loader's defaults and a cleared resolvedScale before
        // anything else reads it.
        val request = initialRequest.newBuilder().apply {
            defaults = this@RealImageLoader.defaults
            resolvedScale = null
        }.build()
        val eventListener = EventListener.NONE

        try {
            // A null-data request throws inside try, so the catch returns it as an ErrorResult
            // rather than letting the exception escape.
            if (request.data == NullRequestData) {
                throw NullRequestDataException("The request's data is null.")
            }

            lifecycle.a(lifecycleObserver)

            // Type 0 requests wait until the lifecycle is started.
            if (type == 0) {
                awaitStarted(request.lifecycle)
            }

            // Initializes the memory cache.
            memoryCacheLazy.value

            // The target's onStart runs with null before the size is resolved.
            request.target?.onStart(null)
            // The size is resolved on the calling context and handed to the chain block. The block
            // then runs on the request's interceptor dispatcher.
            val size = request.sizeResolver.size()

            // The block runs the interceptors on the request's dispatcher.
            @Suppress("UNCHECKED_CAST")
            val result = withContext(
                request.interceptorDispatcher,
                InterceptorChainBlock(request, this, size, eventListener, null, null, 0)
                    as suspend CoroutineScope.() -> ImageResult,
            )

            if (result is SuccessResult) {
                val successRequest = result.request
                if (request.target is TransitionTarget) {
                    successRequest.transitionFactory
                }
            } else if (result is ErrorResult) {
                // An ErrorResult is reported, then returned like a success.
                reportError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so it reaches the caller's coroutine. Every other throwable
            // becomes an ErrorResult from requestService.
            if (throwable is CancellationException) {
                throw throwable
            }
            val result = requestService.errorResult(request, throwable)
            reportError(result, request.target, eventListener)
            return result
        } finally {
            lifecycleObserver.lifecycle.c(lifecycleObserver)
        }
    }

    fun reportError(result: ErrorResult, target: Target?, eventListener: EventListener) {
        val request = result.request
        if (target is TransitionTarget) {
            request.transitionFactory
        }
    }
}
