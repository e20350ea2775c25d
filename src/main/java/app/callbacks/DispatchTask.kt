package app.callbacks

import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import analytics.SessionEventCollector
import com.google.android.gms.internal.measurement.b5_2
import listeners.ListenerEvent
import listeners.ListenerHolder
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.PlayerMessage.Target
import outcomes.ImmediateResult
import playback.PlayerComponents
import results.CallbackEntry
import results.ResultCallback
import results.ResultRegistry
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runnable whose work is selected by [action].
 */
public class DispatchTask(
    @JvmField public val callback: Any?,
    @JvmField public val delegate: Int,
    @JvmField public val result: Any?,
    @JvmField public val action: Int
) : Runnable {

    /**
     * Note the order: payload comes before code here but after it in the primary constructor.
     */
    public constructor(target: Any?, payload: Any?, code: Int, opCode: Int) : this(callback = target, delegate = code, result = payload, action = opCode)

    /**
     * Each action expects its own types for callback and result, and casts them without checking,
     * so a mismatched pair throws ClassCastException.
     */
    public override fun run() {
        when (action) {
            0 -> {
                val registry: ResultRegistry = callback as ActivityRegistry
                val resultHandler = result as ImmediateResult
                val value = resultHandler.value
                // An unknown request code in delegate drops the result.
                val key = registry.requestKeys[delegate] as String?
                if (key == null) return
                val record = registry.callbacks[key] as CallbackEntry?
                if (record == null || record.callback == null) {
                    registry.pendingResults.remove(key)
                    registry.parsedResults[key] = value
                    return
                }
                val resultCallback = record.callback as ResultCallback
                // The callback only fires if the key was marked as launched. The removal makes
                // this one-shot, so a second result for the same key does not reach the callback.
                if (registry.launchedKeys.remove(key)) {
                    resultCallback.onResult(value)
                    return
                }
            }
            1 -> {
                (callback as ActivityRegistry).dispatchResult(delegate, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", result as IntentSender.SendIntentException))
                return
            }
            2 -> {
                val cache = callback as CopyOnWriteArraySet<ListenerHolder>
                val notifier = result as ListenerEvent
                for (entry in cache) {
                    // Released holders never receive the event.
                    if (entry.released) continue
                    val code = delegate
                    // A delegate of -1 adds no flag. The holder is still marked pendingFinish
                    // before the event is sent.
                    if (code != -1) {
                        entry.flags.add(code)
                    }
                    entry.pendingFinish = true
                    notifier.send(entry.listener)
                }
                return
            }
            3 -> {
                val owner = callback as b5_2
                val mediaSourcePair = result as Pair<*, *>
                val collector = (owner.Y as PlayerComponents).analytics as SessionEventCollector
                val windowIndex = mediaSourcePair.first as Int
                collector.onSessionAcquired(windowIndex, mediaSourcePair.second as MediaPeriodId, delegate)
                return
            }
            4 -> {
                val mapper = callback as EventDispatcher
                val indexMapping = result as DrmSessionEventListener
                indexMapping.onDrmSessionAcquired(mapper.windowIndex, mapper.mediaPeriodId, delegate)
                return
            }
            5 -> {
                val pair = callback as PlayerMessage
                pair.target.handleMessage(delegate, result)
                return
            }
            else -> {
                val contractExecutor = callback as Target
                contractExecutor.handleMessage(delegate, result)
                return
            }
        }
    }
}
