/*
 * Stores a SparseArray of Parcelable values as one Android Bundle entry, under the key carried by
 * the Bundle-specific encoder or decoder. Both directions reject any other encoder or decoder
 * kind, and reading picks the API-level getter.
 */
package app.serialization.bundle

import android.os.Build
import android.os.Parcelable
import android.util.SparseArray
import bundlecodec.BundleDecoder
import bundlecodec.BundleEncoder
import com.google.android.gms.internal.measurement.k4_2
import compat.BundleApi34
import errors.throwKeyNotFound
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SparseParcelableSerializer : KSerializer<SparseArray<Parcelable>> {
    /**
     * The descriptor declares no elements because the whole array is one Bundle value; its serial
     * name also goes into the rejection messages.
     */
    override val descriptor =
        buildClassSerialDescriptor("android.util.SparseArray<android.os.Parcelable>")

    override fun serialize(encoder: Encoder, value: SparseArray<Parcelable>) {
        require(encoder is BundleEncoder) { k4_2.m(descriptor.serialName, encoder) }
        encoder.bundle.putSparseParcelableArray(encoder.key, value)
    }

    override fun deserialize(decoder: Decoder): SparseArray<Parcelable> {
        require(decoder is BundleDecoder) { k4_2.l(descriptor.serialName, decoder) }
        val bundle = decoder.bundle
        val key = decoder.key
        // The class-typed getter exists from API 34 on
        val array = if (Build.VERSION.SDK_INT >= 34) {
            BundleApi34.getSparseParcelableArray(bundle, key, Parcelable::class.java)
        } else {
            bundle.getSparseParcelableArray<Parcelable>(key)
        }
        // The Bundle getters return null when no entry exists for the key, which ends in
        // throwKeyNotFound.
        return array ?: throwKeyNotFound(key)
    }
}
