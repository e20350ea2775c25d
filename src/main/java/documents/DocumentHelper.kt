/*
 * Gathers unrelated helpers behind one class that implements several interfaces: a text-direction
 * check, a loader factory that always returns the same loader, encoder registration for report
 * types, card shadow padding, DataStore migration running and a cached reflective read of a system
 * property. The class has no instance fields, so its methods share no state. The only shared state
 * is the reflection handles in SystemPropertiesCache, which the first read of isDebugLayoutEnabled
 * fills in. The methods need no call order among themselves.
 */
package documents

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract

import androidx.cardview.widget.CardView

import card.CardDrawable
import card.ShadowPadding

import com.google.android.gms.internal.measurement.b5_2

import common.Marker
import config.Config
import document.TreeDocument
import encoding.EncoderConfig
import encoding.EncoderRegistry
import loader.DefaultLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi
import parts.PartGroup
import parts.PartRegistry
import platform.SystemPropertiesCache
import report.*
import support.Capability
import text.TextDirectionAlgorithm

import java.lang.ref.WeakReference
import java.text.Normalizer

/**
 * This class holds helper methods related to [DocumentsContract] and [Uri]s.
 *
 */
class DocumentHelper() : TextDirectionAlgorithm, Marker, LoaderFactory, Capability, gg.g_2 {

	/**
	 * Delegates to the no-argument constructor, then registers the group's five members with
	 * registry in order, from first to fifth.
	 */
	constructor(group: PartGroup, registry: PartRegistry) : this() {
		WeakReference(group)
		val first = group.first
		registry.register(first)
		registry.register(group.second)
		registry.register(group.third)
		registry.register(group.fourth)
		registry.register(group.fifth)
	}

	/**
	 * Seven separate instances are created when the companion initializes. They behave alike
	 * because the class holds no state, but they are distinct objects, so identity comparisons
	 * between them are false.
	 */
	companion object {
		@JvmField
		val DEFAULT = DocumentHelper()

		@JvmField
		val SHARED = DocumentHelper()

		@JvmField
		val BASIC = DocumentHelper()

		@JvmField
		val STANDARD = DocumentHelper()

		@JvmField
		val COMMON = DocumentHelper()

		@JvmField
		val PLAIN = DocumentHelper()

		@JvmField
		val SIMPLE = DocumentHelper()

		/**
		 * Returns the shared default [Config].
		 */
		@JvmStatic
		fun defaultConfig(): Config {
			return Config.DEFAULT
		}

		/**
		 * Returns the value of the `debug.layout` system property, or false when it cannot be read.
		 * The reflective lookup is cached in [SystemPropertiesCache].
		 */
		@JvmStatic
		val isDebugLayoutEnabled: Boolean
			get() {
				// Stays false if the class or method cannot be found, if the invoke throws, or if
				// the result is not a Boolean.
				var enabled = false
				try {
					// The null check on the class guards the whole lookup, and the method handle
					// is stored in the same step. Both handles are then reused on every later
					// read.
					if (SystemPropertiesCache.systemPropertiesClass == null) {
						val systemProperties = Class.forName("android.os.SystemProperties")
						SystemPropertiesCache.systemPropertiesClass = systemProperties
						SystemPropertiesCache.getBooleanMethod = systemProperties.getDeclaredMethod(
							"getBoolean",
							String::class.java,
							Boolean::class.javaPrimitiveType,
						)
					}

					// The receiver is null because getBoolean is static. The trailing false is the
					// default value passed for an unset property.
					val value = SystemPropertiesCache.getBooleanMethod?.invoke(
						null,
						"debug.layout",
						false,
					) as? Boolean
					if (value != null) enabled = value
				} catch (_: Exception) {
				}
				return enabled
			}
	}

	/**
	 * Applies [callbacks] through [resolver], then runs every collected clean-up.
	 * The first clean-up failure is rethrown with later ones added as suppressed.
	 */
	suspend fun <T> invokeAllSuspend(callbacks: List<DataMigration<T>>, resolver: InitializerApi<T>) {
		// Clean-ups are only collected inside the update and run after updateData has returned.
		val cleanUps = ArrayList<suspend () -> Unit>()
		resolver.updateData { startingData ->
			var data = startingData
			// Migrations run in list order, and each one sees the data produced by the ones before
			// it. A migration whose shouldMigrate is false is skipped and queues no clean-up. For
			// example, with three migrations where only the second applies, migrate runs once and
			// one clean-up is queued.
			for (migration in callbacks) {
				if (migration.shouldMigrate(data)) {
					cleanUps.add { migration.cleanUp() }
					data = migration.migrate(data)
				}
			}
			// The lambda's result is the final migrated data handed back to updateData. If no
			// migration applies, this is startingData unchanged.
			data
		}

		var thrown: Throwable? = null
		for (cleanUp in cleanUps) {
			try {
				cleanUp()
			} catch (e: Throwable) {
				// Every clean-up is attempted even after an earlier one fails. Only the first
				// throwable is kept for rethrowing, and each later one is passed with it to c_2.m.
				if (thrown == null) thrown = e else com.bumptech.glide.c_2.m(thrown, e)
			}
		}

		// This is reached only after all clean-ups were tried. With an empty callback list, or no
		// applicable migration, nothing runs and nothing is thrown.
		if (thrown != null) throw thrown
	}

	/** Registers the encoder of every report type, for both the type and its implementation. */
	fun configure(config: EncoderConfig) {
		// The cast throws ClassCastException if config is not also an EncoderRegistry.
		val registry = config as EncoderRegistry
		// Each interface and its Impl class are registered with the same encoder instance, so
		// either class key finds that encoder.
		registry.registerEncoder(Report::class.java, ReportEncoder.INSTANCE)
		registry.registerEncoder(ReportImpl::class.java, ReportEncoder.INSTANCE)
		registry.registerEncoder(Session::class.java, SessionEncoder.INSTANCE)
		registry.registerEncoder(SessionImpl::class.java, SessionEncoder.INSTANCE)
		registry.registerEncoder(SessionApplication::class.java, SessionApplicationEncoder.INSTANCE)
		registry.registerEncoder(SessionApplicationImpl::class.java, SessionApplicationEncoder.INSTANCE)
		registry.registerEncoder(Organization::class.java, OrganizationEncoder.INSTANCE)
		registry.registerEncoder(OrganizationImpl::class.java, OrganizationEncoder.INSTANCE)
		registry.registerEncoder(User::class.java, UserEncoder.INSTANCE)
		registry.registerEncoder(UserImpl::class.java, UserEncoder.INSTANCE)
		registry.registerEncoder(OperatingSystem::class.java, OperatingSystemEncoder.INSTANCE)
		registry.registerEncoder(OperatingSystemImpl::class.java, OperatingSystemEncoder.INSTANCE)
		registry.registerEncoder(Device::class.java, DeviceEncoder.INSTANCE)
		registry.registerEncoder(DeviceImpl::class.java, DeviceEncoder.INSTANCE)
		registry.registerEncoder(Event::class.java, EventEncoder.INSTANCE)
		registry.registerEncoder(EventImpl::class.java, EventEncoder.INSTANCE)
		registry.registerEncoder(EventApplication::class.java, EventApplicationEncoder.INSTANCE)
		registry.registerEncoder(EventApplicationImpl::class.java, EventApplicationEncoder.INSTANCE)
		registry.registerEncoder(Execution::class.java, ExecutionEncoder.INSTANCE)
		registry.registerEncoder(ExecutionImpl::class.java, ExecutionEncoder.INSTANCE)
		registry.registerEncoder(ExecutionThread::class.java, ExecutionThreadEncoder.INSTANCE)
		registry.registerEncoder(ExecutionThreadImpl::class.java, ExecutionThreadEncoder.INSTANCE)
		registry.registerEncoder(Frame::class.java, FrameEncoder.INSTANCE)
		registry.registerEncoder(FrameImpl::class.java, FrameEncoder.INSTANCE)
		registry.registerEncoder(ExceptionInfo::class.java, ExceptionInfoEncoder.INSTANCE)
		registry.registerEncoder(ExceptionInfoImpl::class.java, ExceptionInfoEncoder.INSTANCE)
		registry.registerEncoder(ApplicationExitInfo::class.java, ApplicationExitInfoEncoder.INSTANCE)
		registry.registerEncoder(ApplicationExitInfoImpl::class.java, ApplicationExitInfoEncoder.INSTANCE)
		registry.registerEncoder(BuildIdMapping::class.java, BuildIdMappingEncoder.INSTANCE)
		registry.registerEncoder(BuildIdMappingImpl::class.java, BuildIdMappingEncoder.INSTANCE)
		registry.registerEncoder(Signal::class.java, SignalEncoder.INSTANCE)
		registry.registerEncoder(SignalImpl::class.java, SignalEncoder.INSTANCE)
		registry.registerEncoder(BinaryImage::class.java, BinaryImageEncoder.INSTANCE)
		registry.registerEncoder(BinaryImageImpl::class.java, BinaryImageEncoder.INSTANCE)
		registry.registerEncoder(CustomAttribute::class.java, CustomAttributeEncoder.INSTANCE)
		registry.registerEncoder(CustomAttributeImpl::class.java, CustomAttributeEncoder.INSTANCE)
		registry.registerEncoder(ProcessDetails::class.java, ProcessDetailsEncoder.INSTANCE)
		registry.registerEncoder(ProcessDetailsImpl::class.java, ProcessDetailsEncoder.INSTANCE)
		registry.registerEncoder(EventDevice::class.java, EventDeviceEncoder.INSTANCE)
		registry.registerEncoder(EventDeviceImpl::class.java, EventDeviceEncoder.INSTANCE)
		registry.registerEncoder(EventLog::class.java, EventLogEncoder.INSTANCE)
		registry.registerEncoder(EventLogImpl::class.java, EventLogEncoder.INSTANCE)
		registry.registerEncoder(RolloutsState::class.java, RolloutsStateEncoder.INSTANCE)
		registry.registerEncoder(RolloutsStateImpl::class.java, RolloutsStateEncoder.INSTANCE)
		registry.registerEncoder(RolloutAssignment::class.java, RolloutAssignmentEncoder.INSTANCE)
		registry.registerEncoder(RolloutAssignmentImpl::class.java, RolloutAssignmentEncoder.INSTANCE)
		registry.registerEncoder(RolloutVariant::class.java, RolloutVariantEncoder.INSTANCE)
		registry.registerEncoder(RolloutVariantImpl::class.java, RolloutVariantEncoder.INSTANCE)
		registry.registerEncoder(FilesPayload::class.java, FilesPayloadEncoder.INSTANCE)
		registry.registerEncoder(FilesPayloadImpl::class.java, FilesPayloadEncoder.INSTANCE)
		registry.registerEncoder(FilePayload::class.java, FilePayloadEncoder.INSTANCE)
		registry.registerEncoder(FilePayloadImpl::class.java, FilePayloadEncoder.INSTANCE)
	}

	/**
	 * Applies [radius] and the card's padding flags to its background drawable,
	 * then updates the card's shadow padding.
	 */
	fun updatePadding(cardView: b5_2, radius: Float) {
		val delegate = cardView.X as Drawable
		val background = delegate as CardDrawable
		val usePadding = (cardView.Y as CardView).useCompatPadding
		val preventCornerOverlap = cardView.D()
		// The drawable is changed, rebounded and invalidated only when one of the three values
		// differs. Repeated calls with unchanged settings therefore cause no redraw.
		if (radius != background.shadowRadius || background.useCompatPadding != usePadding || background.preventCornerOverlap != preventCornerOverlap) {
			background.shadowRadius = radius
			background.useCompatPadding = usePadding
			background.preventCornerOverlap = preventCornerOverlap
			background.updateBounds(null)
			background.invalidateSelf()
		}

		// Without compat padding, all four values passed to J are zero and no shadow offsets are
		// computed.
		if (!(cardView.Y as CardView).useCompatPadding) {
			cardView.J(0, 0, 0, 0)
			return
		}

		// The drawable is read again after the update above, so the offsets use the radius just
		// stored.
		val current = (cardView.X as Drawable) as CardDrawable
		val shadow = current.shadowRadius
		val corner = current.cornerRadius
		val useCompatPadding = cardView.D()
		val hOffset: Float = ShadowPadding.horizontal(shadow, corner, useCompatPadding)
		val vOffset: Float = ShadowPadding.vertical(shadow, corner, cardView.D())
		// Offsets are rounded up, so 3.2 becomes 4. The horizontal value fills the first and third
		// arguments of J, and the vertical value fills the second and fourth.
		val dx = Math.ceil(hOffset.toDouble()).toInt()
		val dy = Math.ceil(vOffset.toDouble()).toInt()
		cardView.J(dx, dy, dx, dy)
	}

	/**
	 * Looks for the first strong direction in the first [required] characters of [text].
	 *
	 * @return 0 for right-to-left, 1 for left-to-right, 2 if no strong direction was found
	 */
	override fun checkRtl(text: CharSequence, required: Int): Int {
		// 2 means no strong character has been seen yet. The loop stops at the first character
		// that sets 0 or 1, so later characters never count. For example, "12 ab" gives 1 at the
		// 'a', because digits and spaces are not strong.
		var result = 2
		var count = required + 0
		var i = 0
		// required must not exceed text.length, or text[i] throws. A required of zero or less
		// returns 2 without reading any character.
		while (i < count && result == 2) {
			when (Character.getDirectionality(text[i])) {
				Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
				Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> {
					result = 0
				}

				// Embedding and override marks count as strong here, just like letters.
				Character.DIRECTIONALITY_LEFT_TO_RIGHT,
				Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> {
					result = 1
				}

				else -> {}
			}
			++i
		}
		return result
	}

	/**
	 * Ignores registry and returns the same shared loader on every call.
	 */
	override fun build(registry: LoaderRegistry): Loader {
		return DefaultLoader.INSTANCE
	}
}
