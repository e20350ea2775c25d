/*
 * Wraps one deferred callback in a Runnable: a receiver (`callback`), an int `code`, a payload
 * (`result`) and an `action` selector that decides, when `run` executes, how the first and third
 * values are cast and which call they feed. Action 0 delivers an already parsed activity result
 * through the internal maps of `ActivityResultRegistry`, and action 1 reports an
 * `IntentSender.SendIntentException` as a result. Action 2 sends a listener event to each holder
 * in a set, actions 3 and 4 report a DRM session acquisition, and action 5 and any other value
 * pass `code` and `result` to a `PlayerMessage` target. The private extension properties below
 * read library fields by name on every access. If a value does not match the type its action
 * expects, `run` throws `ClassCastException`.
 */
package app.callbacks

import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.common.util.ListenerSet.Event
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.PlayerMessage.Target
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runnable whose work is selected by [action].
 */
public class DispatchTask(
    @JvmField public val callback: Any?,
    @JvmField public val code: Int,
    @JvmField public val result: Any?,
    @JvmField public val action: Int
) : Runnable {

    /**
     * Takes the payload before the code, unlike the primary constructor: `target` becomes
     * `callback` and `payload` becomes `result`.
     */
    public constructor(target: Any?, payload: Any?, code: Int, opCode: Int) : this(callback = target, code = code, result = payload, action = opCode)

    public override fun run() {
        when (action) {
            0 -> {
                // Action 0 looks up the registry's request-code-to-key map with `code`, then finds
                // the callback record for that key.
                val registry: ActivityResultRegistry = callback as ActivityResultRegistry
                val resultHandler = result as SynchronousResult<*>
                val value = resultHandler.value
                // An unknown request code drops the result.
                val key = registry.mRcToKey[code] as String?
                if (key == null) return
                // With no record, or a record whose callback is null, the parsed value is stored
                // under the key, replacing any earlier value there, and the raw entry is removed
                // from `mPendingResults`.
                val record = registry.mKeyToCallback[key] as CallbackAndContract?
                if (record == null || record.mCallback == null) {
                    registry.mPendingResults.remove(key)
                    registry.mParsedPendingResults[key] = value
                    return
                }
                val resultCallback = record.mCallback as ActivityResultCallback<Any?>
                // The callback only gets the value when the key was in `mLaunchedKeys`. Removing
                // the key means a second result for it is not delivered unless it is launched
                // again. If the key was not there, the value is dropped.
                if (registry.mLaunchedKeys.remove(key)) {
                    resultCallback.onActivityResult(value)
                    return
                }
            }
            // Reports a send failure as a result for `code` with result code 0 and an Intent
            // carrying the exception in an extra, so `result` must be an
            // `IntentSender.SendIntentException`.
            1 -> {
                (callback as ActivityResultRegistry).dispatchResult(code, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", result as IntentSender.SendIntentException))
                return
            }
            2 -> {
                val holders = callback as CopyOnWriteArraySet<ListenerHolder>
                val event = result as Event<Any?>
                // `CopyOnWriteArraySet` iterates over a snapshot, so holders added or removed
                // while listeners run do not change this pass. Released holders are skipped and
                // get no flag.
                for (entry in holders) {
                    if (entry.released) continue
                    val flag = code
                    // A code of -1 adds no flag. The holder is still marked needsIterationFinishedEvent
                    // before the event is sent.
                    if (flag != -1) {
                        entry.flagsBuilder.add(flag)
                    }
                    entry.needsIterationFinishedEvent = true
                    event.invoke(entry.listener)
                }
                return
            }
            3 -> {
                // The enclosing list's `eventListener` must be an `AnalyticsCollector`. The pair
                // holds the window index (an `Int`) and a `MediaPeriodId`, and `code` is passed on
                // as the third argument of `onDrmSessionAcquired`.
                val owner = callback as ForwardingEventListener
                val mediaSourcePair = result as Pair<*, *>
                val collector = (owner.mediaSourceList as MediaSourceList).eventListener as AnalyticsCollector
                val windowIndex = mediaSourcePair.first as Int
                collector.onDrmSessionAcquired(windowIndex, mediaSourcePair.second as MediaPeriodId, code)
                return
            }
            4 -> {
                // Like action 3, but the window index and period id come from the dispatcher and
                // the listener is the payload.
                val dispatcher = callback as EventDispatcher
                val listener = result as DrmSessionEventListener
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, code)
                return
            }
            5 -> {
                // Action 5 reads the message's target when the task runs, while the `else` branch
                // uses `callback` itself as the target. Both pass `code` as the message type and
                // `result` as the payload.
                val message = callback as PlayerMessage
                message.target.handleMessage(code, result)
                return
            }
            else -> {
                val target = callback as Target
                target.handleMessage(code, result)
                return
            }
        }
    }
}

// The library keeps the members below non-public: ActivityResultRegistry's maps (mRcToKey is
// private, the others package-private) and its CallbackAndContract, media3's
// ListenerSet.ListenerHolder, MediaSourceList and MediaSourceList.ForwardingEventListener
// (package-private classes). Nothing public does the same, so they are reached by reflection.
private typealias CallbackAndContract = Any
/**
 * These aliases are plain `Any`, so the extension properties declared on them apply to any object
 * and fail at run time if the field is absent.
 */
private typealias ListenerHolder = Any
private typealias ForwardingEventListener = Any
private typealias MediaSourceList = Any

/**
 * `getDeclaredField` only finds fields declared on `owner` itself, not inherited ones.
 * Accessibility is set again on each lookup.
 */
private fun field(owner: Class<*>, name: String): java.lang.reflect.Field =
    owner.getDeclaredField(name).also { it.isAccessible = true }

@Suppress("UNCHECKED_CAST")
private val ActivityResultRegistry.mRcToKey: Map<Int, String>
    get() = field(ActivityResultRegistry::class.java, "mRcToKey").get(this) as Map<Int, String>

@Suppress("UNCHECKED_CAST")
private val ActivityResultRegistry.mKeyToCallback: Map<String, Any?>
    get() = field(ActivityResultRegistry::class.java, "mKeyToCallback").get(this) as Map<String, Any?>

private val ActivityResultRegistry.mPendingResults: android.os.Bundle
    get() = field(ActivityResultRegistry::class.java, "mPendingResults").get(this) as android.os.Bundle

@Suppress("UNCHECKED_CAST")
private val ActivityResultRegistry.mParsedPendingResults: MutableMap<String, Any?>
    get() = field(ActivityResultRegistry::class.java, "mParsedPendingResults").get(this) as MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
private val ActivityResultRegistry.mLaunchedKeys: ArrayList<String>
    get() = field(ActivityResultRegistry::class.java, "mLaunchedKeys").get(this) as ArrayList<String>

/**
 * Uses the object's runtime class, so the field must be declared on that exact class.
 */
private val CallbackAndContract.mCallback: Any?
    get() = field(javaClass, "mCallback").get(this)

private val ListenerHolder.released: Boolean
    get() = field(javaClass, "released").getBoolean(this)

private val ListenerHolder.flagsBuilder: androidx.media3.common.FlagSet.Builder
    get() = field(javaClass, "flagsBuilder").get(this) as androidx.media3.common.FlagSet.Builder

/**
 * Both the getter and the setter look the field up again and use the primitive boolean accessors.
 */
private var ListenerHolder.needsIterationFinishedEvent: Boolean
    get() = field(javaClass, "needsIterationFinishedEvent").getBoolean(this)
    set(value) = field(javaClass, "needsIterationFinishedEvent").setBoolean(this, value)

private val ListenerHolder.listener: Any
    get() = field(javaClass, "listener").get(this)

// The enclosing MediaSourceList (the synthetic this$0 field).
private val ForwardingEventListener.mediaSourceList: Any?
    get() = field(javaClass, "this\$0").get(this)

/**
 * Read on the runtime class of the list object that `mediaSourceList` returns.
 */
private val MediaSourceList.eventListener: Any?
    get() = field(javaClass, "eventListener").get(this)
