@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // SuspendLambda and Result.throwOnFailure are internal to kotlin-stdlib
package z2

// Suspend body that calls the captured function with the captured value and returns its result.
class e0_2(
    @JvmField val d0: Any?,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val c0: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField
    var b0: Int = 0

    /**
     * The received value is dropped. Only the captured d0 is passed to c0.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Any?> =
        e0_2(d0, completion as kotlin.coroutines.Continuation<Any?>, c0)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as kotlinx.coroutines.CoroutineScope, completion as kotlin.coroutines.Continuation<Any?>) as e0_2).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var value = result.value
        val label = b0
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // The label is set before the call. On resume, the result passed to q is returned
            // unchanged.
            b0 = 1
            value = c0.invoke(d0, this)
            if (value === suspended) {
                return suspended
            }
        }
        return value
    }
}
