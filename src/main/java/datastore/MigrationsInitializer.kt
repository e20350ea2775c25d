@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // SuspendLambda and Result.throwOnFailure are internal to kotlin-stdlib
package datastore

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Suspend body that hands the captured list and the received InitializerApi to DataMigrationInitializer.runMigrations.
class MigrationsInitializer(
    @JvmField val migrations: List<*>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0

    @JvmField
    var initializerApi: Any? = null

    /**
     * Each call makes a fresh instance with label 0 and keeps the received value in initializerApi for invokeSuspend.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Any?> {
        val lambda = MigrationsInitializer(migrations, completion as kotlin.coroutines.Continuation<Any?>)
        lambda.initializerApi = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as androidx.datastore.core.InitializerApi<Any?>, completion as kotlin.coroutines.Continuation<Any?>) as MigrationsInitializer).invokeSuspend(Result.success(kotlin.Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = resumeLabel
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val api = initializerApi as androidx.datastore.core.InitializerApi<Any?>
            val companion: androidx.datastore.core.DataMigrationInitializer.Companion = androidx.datastore.core.DataMigrationInitializer.Companion
            // The label is set before the call, so a resume returns Unit without calling runMigrations
            // again.
            resumeLabel = 1
            if (companion.getInitializer(migrations as List<androidx.datastore.core.DataMigration<Any?>>).startCoroutineUninterceptedOrReturn(api, this) === suspended) {
                return suspended
            }
        }
        return kotlin.Unit
    }
}
