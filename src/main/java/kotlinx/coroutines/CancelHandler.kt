/*
 * Defines a cancellation callback, and an adapter that passes the cause, which may be null, on to
 * a wrapped function.
 */
package kotlinx.coroutines

// --------------- cancellation handlers ---------------

public interface CancelHandler: NotCompleted {
    fun ˋ(cause: Throwable?)

    /**
     * Wraps a user-supplied function as a [CancelHandler].
     */
    class UserSupplied(private val ˡ: (Throwable?) -> Unit) : CancelHandler {
        override fun ˋ(cause: Throwable?) = ˡ.invoke(cause)
        override fun toString(): String = "CancelHandler.UserSupplied[${ ˡ.ˊ()}@${ ˋ()}]"
    }
}
