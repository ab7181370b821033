package norrotro

import androidx.lifecycle.z0_2
import annotations.AnnotationDescriptor
import annotations.Annotations
import builtins.StandardNames
import keys.MemoizingStorageManager
import keys.RetentionBannerUpdateScope
import mapping.JavaAnnotationMapper
import names.FqName
import owners.JavaAnnotationOwner
import structure.JavaAnnotation
import utils.AnnotationUtils

class NorroTroAnnotations(
    val c: z0_2,
    val annotationOwner: JavaAnnotationOwner,
    private val isDeclaredInSource: Boolean
) : Annotations {
    /**
     * Memoized per JavaAnnotation, so each one is mapped at most once. Null results are cached as
     * well.
     */
    val annotationsCache: RetentionBannerUpdateScope<JavaAnnotation, AnnotationDescriptor?> = ((c.w as NorroTroComponents).storageManager as MemoizingStorageManager).createMemoizedFunctionWithNullableValues { annotation: JavaAnnotation ->
        JavaAnnotationMapper.mapOrResolveJavaAnnotation(annotation, c, isDeclaredInSource)
    }

    /**
     * Finds an annotation by its FQ name.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // Attempt to find a Java annotation matching the FQ name within the owner's annotations
        val annotation = annotationOwner.findAnnotation(fqName)
        // A found annotation is mapped through the cache first. A null mapping falls back to the
        // name-based lookup.
        if (annotation != null) {
            // If a Java annotation is found, use the cache to resolve it to an AnnotationDescriptor
            return annotationsCache(annotation) ?: 
                   // Fall back to JavaAnnotationMapper when the cache yields null
                   JavaAnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, c)
        }
        // Without a direct match, the mapper may still produce a descriptor mapped from the
        // owner's annotations.
        return JavaAnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, c)
    }

    /**
     * Returns true when the owner has no annotations.
     */
    override fun isEmpty(): Boolean {
        return annotationOwner.annotations.isEmpty()
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Yields the owner's mapped annotations in order, then the mapped deprecated annotation. Nulls
        // from either source are dropped.
        return (annotationOwner.annotations.asSequence().map(annotationsCache::invoke) +
                sequenceOf(JavaAnnotationMapper.findMappedJavaAnnotation(StandardNames.FqNames.deprecated, annotationOwner, c)))
            .filterNotNull()
            .iterator()
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return AnnotationUtils.hasAnnotation(this, fqName)
    }
}
