/*
 * Creates, on each invoke, either an in-memory bitmap cache when kind is 0 or a disk cache for any
 * other kind. The memory path sizes an LRU cache from a share of the app's heap class and wraps it
 * in a weak-reference cache, with both using one SharedMemoryCache. The disk path builds a
 * DiskCacheHolder once and keeps it in DiskCacheSingleton, so later calls return that same
 * instance.
 */
package imageloader

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.os.StatFs

import com.google.android.gms.internal.measurement.r4_2

import app.dispatch.LruMemoryCache
import app.dispatch.SharedMemoryCache
import dd.FileStores
import app.disklru.DiskCacheHolder
import k4.WeakMemoryCache
import m9.FileHelpers
import o3.FiniteMemoryCache
import app.support.PathFactory
import q4.DiskCacheSingleton
import qc.DefaultDispatcher

/**
 * Builds the memory cache (kind 0) or the shared disk cache (any other kind).
 */
class CacheFactory(val holder: AppServices, val kind: Int) : () -> Any {


    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val context = holder.context
                var memoryPercent = 0.2
                try {
                    // A null service fails the !! check, and the empty catch keeps the 0.2 share.
                    if (context.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
                        memoryPercent = 0.15
                    }
                } catch (e: Exception) {
                }
                val sharedCache = SharedMemoryCache(0.toByte(), 14)

                val maxSize = if (memoryPercent <= 0) 0 else {
                    // The memory class is in megabytes, so a 0.2 share of a 256 MB class gives 0.2
                    // × 256 × 1024 × 1024 = 53687091 bytes after truncation.
                    val memoryClassMb = try {
                        val manager = context.getSystemService(ActivityManager::class.java)!!
                        if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0) manager.largeMemoryClass else manager.memoryClass
                    } catch (e: Exception) {
                        256
                    }

                    (memoryPercent * memoryClassMb * 1024.0 * 1024.0).toInt()
                }

                // A size that is not positive uses FiniteMemoryCache instead of the LRU cache.
                val lru = if (maxSize > 0) LruMemoryCache(maxSize, sharedCache) else FiniteMemoryCache(sharedCache)
                WeakMemoryCache(lru, sharedCache)
            }

            else -> {
                val context = holder.context
                // Locking on the singleton means concurrent callers check and create at most one
                // holder.
                synchronized(DiskCacheSingleton) {
                    DiskCacheSingleton.instance ?: run {
                        val fileSystem = FileStores.system
                        val dispatcher = DefaultDispatcher

                        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                        cacheDir.mkdirs()
                        val directory = PathFactory.fromFile(FileHelpers.cacheSubdirectory(cacheDir))

                        // The size stays at 10 MiB if creating the directory or reading StatFs
                        // throws.
                        var maxCacheSize = 10485760L
                        try {
                            val dir = directory.toFile().also { it.mkdir() }
                            // This takes 2% of the volume's total size (block count times block
                            // size), not 2% of its free space.
                            val available = StatFs(dir.absolutePath).let { (0.02 * it.blockCountLong * it.blockSizeLong).toLong() }
                            maxCacheSize = r4_2.p(available, 10485760L, 262144000L)
                        } catch (ignored: Exception) {
                        }
                        DiskCacheHolder(maxCacheSize, fileSystem, directory, dispatcher).also {
                            DiskCacheSingleton.instance = it
                        }
                    }
                }
            }
        }
    }
}
