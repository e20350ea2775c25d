@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // SuspendLambda and Result.throwOnFailure are internal to kotlin-stdlib
package datastore

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Walks the captured list; the first list collects MigrationCleanUp entries.
class MigrationRunner(
    @JvmField val migrations: List<*>,
    @JvmField val initialCleanUps: MutableList<Any?>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField
    var remaining: Iterator<*>? = null

    @JvmField
    var carried: Any? = null

    @JvmField
    var resumeLabel: Int = 0

    @JvmField
    var received: Any? = null

    /** The migration of the current step, asked at label 1 to migrate. */
    @JvmField
    var migration: androidx.datastore.core.DataMigration<Any?>? = null

    /**
     * received first holds the received value. Once iteration starts, it holds the clean-up list
     * instead.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Any?> {
        val lambda = MigrationRunner(migrations, initialCleanUps, completion as kotlin.coroutines.Continuation<Any?>)
        lambda.received = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as kotlin.coroutines.Continuation<Any?>) as MigrationRunner).invokeSuspend(Result.success(kotlin.Unit))

    /**
     * State kept across suspensions: resumeLabel, the remaining iterator, the carried value, received
     * (the clean-up list) and the current step's migration. A step that does not suspend
     * goes on at once through invokeSuspend with its result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var value = result.value
        val label = resumeLabel
        val iterator: Iterator<*>
        val cleanUps: MutableList<Any?>
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                iterator = remaining!!
                cleanUps = received as MutableList<Any?>
                result.throwOnFailure()
            } else {
                val saved = carried
                iterator = remaining!!
                cleanUps = received as MutableList<Any?>
                result.throwOnFailure()
                // A true result adds a MigrationCleanUp to the clean-up list before the walk goes on.
                if (value as Boolean) {
                    cleanUps.add(MigrationCleanUp(null))
                    received = cleanUps
                    remaining = iterator
                    carried = null
                    resumeLabel = 2
                    val current = migration!!
                    return step(suspend { current.migrate(saved) })
                }
                // On false, the value saved before the step is carried forward.
                value = saved
            }
        } else {
            result.throwOnFailure()
            value = received
            iterator = (migrations as Iterable<*>).iterator()
            cleanUps = initialCleanUps
        }
        // An empty list returns the received value unchanged. Otherwise the last carried value is
        // returned.
        if (!iterator.hasNext()) {
            return value
        }
        val current = androidx.datastore.core.DataMigration::class.java.cast(iterator.next()) as androidx.datastore.core.DataMigration<Any?>
        received = cleanUps
        remaining = iterator
        carried = value
        resumeLabel = 1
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
