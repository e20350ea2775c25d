@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // SuspendLambda and Result.throwOnFailure are internal to kotlin-stdlib
package z2

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Walks the captured list; the first list collects f_2 clean-up entries.
class g_2(
    @JvmField val f0: List<*>,
    @JvmField val g0: MutableList<Any?>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField
    var b0: Iterator<*>? = null

    @JvmField
    var c0: Any? = null

    @JvmField
    var d0: Int = 0

    @JvmField
    var e0: Any? = null

    /** The migration of the current step, asked at label 1 to migrate. */
    @JvmField
    var migration: androidx.datastore.core.DataMigration<Any?>? = null

    /**
     * e0 first holds the received value. Once iteration starts, it holds the clean-up list
     * instead.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Any?> {
        val lambda = g_2(f0, g0, completion as kotlin.coroutines.Continuation<Any?>)
        lambda.e0 = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as kotlin.coroutines.Continuation<Any?>) as g_2).invokeSuspend(Result.success(kotlin.Unit))

    /**
     * State kept across suspensions: d0 is the label, b0 the iterator, c0 the carried value, e0
     * the clean-up list, migration the current step's migration. A step that does not suspend
     * goes on at once through invokeSuspend with its result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var value = result.value
        val label = d0
        val iterator: Iterator<*>
        val cleanUps: MutableList<Any?>
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                iterator = b0!!
                cleanUps = e0 as MutableList<Any?>
                result.throwOnFailure()
            } else {
                val saved = c0
                iterator = b0!!
                cleanUps = e0 as MutableList<Any?>
                result.throwOnFailure()
                // A true result adds an f_2 to the clean-up list before the walk goes on.
                if (value as Boolean) {
                    cleanUps.add(f_2(null))
                    e0 = cleanUps
                    b0 = iterator
                    c0 = null
                    d0 = 2
                    val current = migration!!
                    return step(suspend { current.migrate(saved) })
                }
                // On false, the value saved before the step is carried forward.
                value = saved
            }
        } else {
            result.throwOnFailure()
            value = e0
            iterator = (f0 as Iterable<*>).iterator()
            cleanUps = g0
        }
        // An empty list returns the received value unchanged. Otherwise the last carried value is
        // returned.
        if (!iterator.hasNext()) {
            return value
        }
        val current = androidx.datastore.core.DataMigration::class.java.cast(iterator.next()) as androidx.datastore.core.DataMigration<Any?>
        e0 = cleanUps
        b0 = iterator
        c0 = value
        d0 = 1
        migration = current
        val data = value
        return step(suspend { current.shouldMigrate(data) })
    }

    private fun step(body: suspend () -> Any?): Any? {
        val stepResult = body.startCoroutineUninterceptedOrReturn(this)
        if (stepResult === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return stepResult
        }
        return invokeSuspend(Result.success(stepResult))
    }
}
