/*
 * Copies a collection's elements into an array, either a new Any? array or a caller-supplied typed
 * array, without relying on size matching what the iterator yields. Both functions allocate from
 * size, grow by about 1.5x if the iterator keeps going, and trim when it stops early. An empty
 * collection gives the shared EMPTY_ARRAY or the caller's array with slot 0 nulled.
 */
package app.collections

import java.util.Arrays

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

@PublishedApi
internal fun Collection<*>.toArray(): Array<Any?> {
    val thisSize = size
    if (thisSize == 0) return EMPTY_ARRAY
    val iterator = iterator()
    // size may be stale, so an iterator that yields nothing also returns the shared empty array.
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(thisSize)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Growth of about 1.5x: index 10 gives (31 ushr 1) = 15. If index * 3 + 1 overflows,
            // newSize may not exceed index, so the next line caps it at Int.MAX_VALUE - 2 or
            // throws once that size is reached.
            val newSize = (index * 3 + 1) ushr 1
            val newLastIndex = if (newSize > index) newSize else
            if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = result.copyOf(newLastIndex)
        } else {
            // The iterator yielded fewer elements than size, so the array is trimmed to the count
            // actually written.
            if (!iterator.hasNext()) return result.copyOf(index)
        }
    }
}

@PublishedApi
internal fun <T> Collection<T>.toArray(array: Array<T>): Array<T> {
    val thisSize = size
    if (thisSize == 0) {
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (thisSize <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, thisSize) as Array<T>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            val newSize = (index * 3 + 1) ushr 1
            val newLastIndex = if (newSize > index) newSize else
            if (index < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            result = Arrays.copyOf(result, newLastIndex)
        } else {
            if (!iterator.hasNext()) {
                // A reused caller array gets a null just after the last element and keeps any
                // later slots; an array allocated here is trimmed instead.
                if (result === array) {
                    @Suppress("UNCHECKED_CAST")
                    (result as Array<T?>)[index] = null // null-terminate
                    return result
                } else {
                    return Arrays.copyOf(result, index)
                }
            }
        }
    }
}
