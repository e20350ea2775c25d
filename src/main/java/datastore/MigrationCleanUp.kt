/*
 * A one-argument suspend lambda that sets label 1 and then throws NullPointerException on its
 * first run. A resume at label 1 returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // SuspendLambda and Result.throwOnFailure are internal to kotlin-stdlib
package datastore

class MigrationCleanUp(
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), kotlin.jvm.functions.Function1<Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0

    /**
     * The argument becomes the completion of a fresh instance, which runs at once. Its exception
     * passes through this call.
     */
    override fun invoke(value: Any?): Any? {
        val completion = value as kotlin.coroutines.Continuation<Any?>
        val lambda = MigrationCleanUp(completion)
        val unit = kotlin.Unit
        lambda.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = resumeLabel
        if (label == 0) {
            result.throwOnFailure()
            resumeLabel = 1
            throw NullPointerException()
        }
        if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        return kotlin.Unit
    }
}
