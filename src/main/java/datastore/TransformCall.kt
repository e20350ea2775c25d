@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // SuspendLambda and Result.throwOnFailure are internal to kotlin-stdlib
package datastore

// Suspend body that calls the captured function with the captured value and returns its result.
class TransformCall(
    @JvmField val data: Any?,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val transform: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0

    /**
     * The received value is dropped. Only the captured data is passed to transform.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Any?> =
        TransformCall(data, completion as kotlin.coroutines.Continuation<Any?>, transform)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as kotlinx.coroutines.CoroutineScope, completion as kotlin.coroutines.Continuation<Any?>) as TransformCall).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var value = result.value
        val label = resumeLabel
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // The label is set before the call. On resume, the result passed to invokeSuspend is returned
            // unchanged.
            resumeLabel = 1
            value = transform.invoke(data, this)
            if (value === suspended) {
                return suspended
            }
        }
        return value
    }
}
