/*
 * Describes polymorphic values of baseClass as an open structure of two elements: a String type
 * name, then a contextual value whose serial name embeds the base class's simple name.
 */
package serialization

import descriptors.PolymorphicKind
import descriptors.SerialDescriptor
import descriptors.SerialKind
import descriptors.buildSerialDescriptor
import descriptors.serialDescriptor
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import serializers.AbstractPolymorphicSerializer

/**
 * This class can handle (de)serialization of a polymorphic types.
 */
internal class PolymorphicSerializer(val baseClass: KClass<Any>) : AbstractPolymorphicSerializer<Any>() {
    /**
     * Built lazily in PUBLICATION mode: concurrent first reads may each build a descriptor, but
     * only one is kept.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", serialDescriptor<String>())
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL))
        }
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
