/*
 * Wraps another TypeSubstitution and forwards most queries to it. Mode 0 changes two behaviours:
 * each non-null substituted projection goes through SharedUtils.captureIfNeeded, and
 * allowsNullability returns true. In any other mode, isCaptured and allowsNullability use the base
 * class defaults rather than the delegate, while filterAnnotations, approximatesCaptured and
 * substituteTopLevel delegate in every mode.
 */
package types

import annotations.Annotations
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import shared.SharedUtils
import types2.KotlinType
import types2.TypeProjection
import types2.TypeSubstitution

class SubstitutingTypeProjection : TypeSubstitution {
    override fun isCaptured(): Boolean {
        // Mode 0 reports the delegate's answer; other modes use the base TypeSubstitution default.
        return when (this.mode) {
            0 -> delegate.isCaptured()
            else -> super.isCaptured()
        }
    }

    override fun allowsNullability(): Boolean {
        return when (this.mode) {
            0 -> true
            else -> super.allowsNullability()
        }
    }

    override fun filterAnnotations(annotations: Annotations): Annotations {
        return when (this.mode) {
            0 -> delegate.filterAnnotations(annotations)
            else -> delegate.filterAnnotations(annotations)
        }
    }

    override fun substitute(type: KotlinType): TypeProjection? {
        return when (this.mode) {
            0 -> {
                val projection: TypeProjection? = delegate.substitute(type)
                // A null from the delegate is returned as is, and capture is skipped.
                if (projection != null) {
                    val descriptor: ClassifierDescriptor? = type.constructor.declarationDescriptor
                    // The as? cast passes null when the type's classifier is not a type parameter,
                    // for example a class.
                    SharedUtils.captureIfNeeded(projection, descriptor as? TypeParameterDescriptor)
                } else {
                    null
                }
            }
            else -> delegate.substitute(type)
        }
    }

    override fun approximatesCaptured(): Boolean {
        return when (this.mode) {
            0 -> delegate.approximatesCaptured()
            else -> delegate.approximatesCaptured()
        }
    }

    override fun substituteTopLevel(position: Int, topLevelType: KotlinType): KotlinType {
        return when (this.mode) {
            0 -> {
                delegate.substituteTopLevel(position, topLevelType)
            }
            else -> {
                delegate.substituteTopLevel(position, topLevelType)
            }
        }
    }

    private val delegate: TypeSubstitution

    // Mode 0 captures substituted projections; any other mode plainly delegates.
    private val mode: Int

    constructor(delegate: TypeSubstitution, mode: Int) : super() {
        this.delegate = delegate
        this.mode = mode
    }
}
