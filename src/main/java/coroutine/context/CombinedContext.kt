/*
 * Provides an immutable CoroutineContext built as a chain, where each node adds one element on top
 * of a left context. get walks the chain in a loop from the newest element to the oldest. fold
 * recurses left first, so elements are visited oldest first. minusKey reuses unchanged nodes, and
 * equality compares size and membership regardless of order.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext as Transition
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext

/**
 * A context made of a left context and a single element.
 */
internal class CombinedContext(
    private val left: Transition,
    private val element: Transition.Element
) : Transition, Serializable {

    override fun <E : Transition.Element> get(key: Transition.Key<E>): E? {
        // Iterating instead of recursing keeps lookup depth constant for long chains.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * For the chain (A then B) this computes operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Transition.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Transition.Key<*>): Transition {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When left returns itself because it lacks the key, the whole node is reused rather
            // than copied.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 to count this element plus the leftmost non-combined context. For example, a
        // chain of A, B, C yields 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Transition.Element) = get(element.key) == element

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The leftmost non-combined context is treated as a single element.
                return other.contains(next as Transition.Element)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * For elements A then B this produces "[A, B]".
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
