/*
 * A coroutine context built as a left-leaning chain: each node holds its newest element, with
 * everything added earlier in left, and the chain ends in a plain element. Lookups walk from the
 * newest element toward that end, while fold visits the oldest element first. minusKey rebuilds
 * only the nodes above the element it removes.
 */
package app.coroutine.context

import androidx.compose.ui.text.d_2
import java.io.Serializable

class CombinedCoroutineContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation.invoke(left.fold(initial, operation), element)
    }

    override fun <E : Element> get(key: CoroutineKey): E? {
        var current = this
        // This is a loop rather than recursion, so a long chain does not deepen the call stack;
        // the match nearest the newest end wins.
        while (true) {
            val result: E? = current.element.get(key)
            if (result != null) return result
            val next = current.left
            if (next !is CombinedCoroutineContext) {
                return next.get(key)
            }
            current = next
        }
    }

    override fun hashCode(): Int {
        // The sum does not depend on order, which matches equals, since equals compares elements
        // by keyed lookup rather than by position.
        return left.hashCode() + element.hashCode()
    }

    override fun minusKey(key: CoroutineKey): CoroutineContext {
        val existing = element.get<Element>(key)
        val nextLeft = left
        // If this node holds the key, dropping it leaves left unchanged; for example, removing B
        // from Combined(B, A) returns A alone.
        if (existing != null) {
            return nextLeft
        }
        val newLeft = nextLeft.minusKey(key)
        return when {
            // Identity shows that nothing was removed, so this node is reused. If only this
            // element remains, it is returned without a wrapper, so no node ever points to the
            // empty context.
            newLeft === nextLeft -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedCoroutineContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Adding the empty context changes nothing; otherwise every element of context is folded
        // onto this chain, oldest first.
        return if (context === EmptyCoroutineContext) {
            this
        } else {
            context.fold(this, d_2(15))
        }
    }

    override fun toString(): String {
        return "[" + fold("", d_2(14)) + "]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedCoroutineContext) return false
        // Both chains must have the same length before comparing their elements
        var size = 2
        var current: CombinedCoroutineContext? = other
        while (true) {
            val next = current!!.left
            current = next as? CombinedCoroutineContext
            if (current == null) break
            size++
        }
        var count = 2
        var left: CombinedCoroutineContext? = this
        while (true) {
            val next = left!!.left
            left = next as? CombinedCoroutineContext
            if (left == null) break
            count++
        }
        if (count != size) return false
        var contextToCheck: CombinedCoroutineContext = this
        while (true) {
            val element = contextToCheck.element
            // Each element of this chain must be found in other under its own key and be equal to
            // it.
            if (other.get<Element>(element.key) != element) return false
            val nextLeft = contextToCheck.left
            if (nextLeft is CombinedCoroutineContext) {
                contextToCheck = nextLeft
                continue
            }
            // The cast relies on the chain ending in an element rather than the empty context,
            // which minusKey's unwrapping keeps true.
            val lastElement = nextLeft as Element
            return other.get<Element>(lastElement.key) == lastElement
        }
    }
}
