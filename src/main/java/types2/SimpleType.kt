/*
 * Base for simple types: the general annotation and nullability hooks forward to abstract methods
 * that return SimpleType, and toString builds a debug rendering.
 */
package types2

import model.Annotated
import model.TypeRenderable
import renderer.DescriptorRenderer

abstract class SimpleType : UnwrappedType(), Annotated, TypeRenderable {
    override fun replaceAnnotations(newAttributes: TypeAttributes): UnwrappedType = replaceAttributes(newAttributes)

    abstract fun replaceAttributes(newAttributes: TypeAttributes): SimpleType

    override fun makeNullable(nullable: Boolean): UnwrappedType = withNullability(nullable)

    abstract fun withNullability(nullable: Boolean): SimpleType

    /**
     * Renders each annotation in brackets, then the constructor, then arguments in angle brackets
     * only when there are any, then a question mark when nullable; a nullable, unannotated type
     * whose constructor prints List with one argument printing String gives List<String>?.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        for (annotation in getAnnotations()) {
            sb.append("[")
            sb.append(DescriptorRenderer.DEBUG_TEXT.renderAnnotation(annotation, null))
            sb.append("] ")
        }
        sb.append(constructor)
        if (!arguments.isEmpty()) {
            arguments.joinTo(sb, ", ", "<", ">")
        }
        if (isMarkedNullable) {
            sb.append("?")
        }
        return sb.toString()
    }
}
