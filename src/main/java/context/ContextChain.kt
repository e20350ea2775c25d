/*
 * Holds coroutine context elements as a persistent linked list: each node pairs one element with a
 * left context that ends in a single element. get walks leftward from the newest element, fold
 * visits from the leftmost element outward, and minusKey rebuilds only the nodes in front of the
 * removed element. Equality and hashing ignore element order.
 */
package context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class ContextChain(
    @JvmField val element: Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {
    
    /**
     * Returns the first element matching the key, newest first; at the non-chain tail the lookup
     * is handed to that context.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is ContextChain) {
                cur = next
            } else {
                return next[key]
            }
        }
    }
    
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)
    
    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
    
    override fun minusKey(key: Key<*>): CoroutineContext {
        // Dropping this node's own element leaves exactly the left context.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Identity means nothing was removed further left, so this node is reused.
            newLeft === left -> this
            // A chain never ends in an empty context; one remaining element stands on its own.
            newLeft === EmptyCoroutineContext -> element
            else -> ContextChain(element, newLeft)
        }
    }
    
    private fun size(): Int {
        var cur = this
        // Starts at 2: this node's element plus the single element ending the chain.
        var size = 2
        while (true) {
            cur = cur.left as? ContextChain ?: return size
            size++
        }
    }
    
    private fun contains(element: Element): Boolean = get(element.key) == element
    
    override fun equals(other: Any?): Boolean {
        // For example [A, B] equals [B, A]: both have size 2 and each element is found by its key.
        return this === other || other is ContextChain && other.size() == size() && other.containsAll(this)
    }
    
    private fun containsAll(context: ContextChain): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is ContextChain) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }
    
    /**
     * Recursion sums every element's hash, so reordered but equal chains hash alike.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()
    
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
