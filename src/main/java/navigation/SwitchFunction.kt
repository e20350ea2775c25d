/*
 * Packs many small one-argument functions into one Lambda class whose instances differ only by
 * index, and invoke dispatches on that index. Depending on the index, the argument is either
 * rebuilt into Compose text objects from saved lists, walked through views, contexts and
 * navigation destinations, used to configure navigation builders, or formatted as a preference
 * entry. unwrapContext and relatedDestination hold the context and destination branches, and
 * invoke calls them. Each caller must pass the argument type its index expects, because each
 * branch casts p1 directly.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package navigation

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.LocaleList
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.util.packInts
import androidx.core.view.iterator
import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.datastore.preferences.core.Preferences
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.ColorStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.collections.EmptyList
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

// One function object per index; invoke runs the branch chosen by index.
class SwitchFunction(@JvmField val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each listed index has one shared instance, and an instance carries no state besides its
     * index.
     */
    companion object {
        @JvmField
        val CASE_0 = SwitchFunction(0)
        
        @JvmField
        val CASE_16 = SwitchFunction(16)
        
        @JvmField
        val CASE_26 = SwitchFunction(26)
        
        @JvmField
        val CASE_1 = SwitchFunction(1)
        
        @JvmField
        val CASE_19 = SwitchFunction(19)
        
        @JvmField
        val CASE_21 = SwitchFunction(21)
        
        @JvmField
        val CASE_22 = SwitchFunction(22)
        
        @JvmField
        val CASE_29 = SwitchFunction(29)
        
        @JvmField
        val CASE_15 = SwitchFunction(15)
        
        @JvmField
        val CASE_28 = SwitchFunction(28)
        
        @JvmField
        val CASE_25 = SwitchFunction(25)
        
        @JvmField
        val CASE_8 = SwitchFunction(8)
        
        @JvmField
        val CASE_10 = SwitchFunction(10)
        
        @JvmField
        val CASE_4 = SwitchFunction(4)
        
        @JvmField
        val CASE_3 = SwitchFunction(3)
        
        @JvmField
        val CASE_7 = SwitchFunction(7)
        
        @JvmField
        val CASE_23 = SwitchFunction(23)
        
        @JvmField
        val CASE_20 = SwitchFunction(20)
        
        @JvmField
        val CASE_5 = SwitchFunction(5)
        
        @JvmField
        val CASE_2 = SwitchFunction(2)
        
        @JvmField
        val CASE_14 = SwitchFunction(14)
        
        @JvmField
        val CASE_6 = SwitchFunction(6)
        
        @JvmField
        val CASE_9 = SwitchFunction(9)
        
        @JvmField
        val CASE_18 = SwitchFunction(18)
        
        @JvmField
        val CASE_27 = SwitchFunction(27)
        
        @JvmField
        val CASE_17 = SwitchFunction(17)
        
        @JvmField
        val CASE_24 = SwitchFunction(24)
        
        @JvmField
        val CASE_13 = SwitchFunction(13)
    }
    
    /**
     * Returns the base context of a ContextWrapper or null otherwise, so calling it repeatedly
     * walks a wrapper chain down to its innermost Context.
     */
    fun unwrapContext(context: Context): Context? {
        return when (this.index) {
            20 -> if (context is ContextWrapper) context.baseContext else null
            else -> if (context is ContextWrapper) context.baseContext else null
        }
    }
    
    /**
     * For example, take a graph with startDestinationId 5: with index 23 or 24, a child with id 5
     * yields the graph and a child with id 6 yields null. Index 28 yields the parent
     * unconditionally, and any other index descends into a NavGraph's start node.
     */
    fun relatedDestination(destination: NavDestination): NavDestination? {
        return when (this.index) {
            23 -> {
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            24 -> {
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            28 -> destination.parent
            else -> if (destination is NavGraph) {
                destination.findNode(destination.startDestinationId)
            } else {
                null
            }
        }
    }
    
    /**
     * A p1 of the wrong type fails its cast, so every index is tied to one argument type.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.index) {
            // Reads the lifecycle owner stored as a view tag, giving null when the tag is absent
            // or is not a LifecycleOwner.
            19 -> (p1 as View).getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            // A slot holding null, or false with a converter that is not a
            // NonNullValueClassSaver, restores to null; the !! then throws
            // NullPointerException for either slot.
            12 -> (p1 as List<*>).let { collection ->
                TextFieldValue((if (collection[0] == false && AnnotatedStringSaver !is NonNullValueClassSaver || collection[0] == null) null else AnnotatedStringSaver.restore(collection[0]!!) as AnnotatedString?)!!, (if (collection[1] == false && TextRange.Saver !is NonNullValueClassSaver || collection[1] == null) null else TextRange.Saver.restore(collection[1]!!) as TextRange?)!!, null)
            }
            // Rebuilds TextIndent from two saved TextUnit slots, first line then rest; a null slot
            // throws NullPointerException at the !!.
            5 -> (p1 as List<*>).let { collection ->
                val firstValue = collection[0]
                val first = (if (firstValue != null) TextUnit.Saver.restore(firstValue) as TextUnit? else null)!!
                val restValue = collection[1]
                val rest = (if (restValue != null) TextUnit.Saver.restore(restValue) as TextUnit? else null)!!
                TextIndent(first, rest)
            }
            28 -> relatedDestination(p1 as NavDestination)
            // Rebuilds ParagraphStyle from four slots: slot 0 is cast to TextAlign, slot 1 to
            // TextDirection, slot 2 is a saved TextUnit and slot 3 a saved TextIndent. Only slot 3
            // may be null.
            0 -> {
                val collection = p1.let { it as List<*> }
                val textDirection = (collection[0] as TextAlign?)!!
                val textIndent = (collection[1] as TextDirection?)!!
                val unitValue = collection[2]
                val color = (if (unitValue != null) TextUnit.Saver.restore(unitValue) as TextUnit? else null)!!
                ParagraphStyle(textDirection, textIndent, color, if (collection[3] == false && TextIndent.Saver !is NonNullValueClassSaver || collection[3] == null) null else TextIndent.Saver.restore(collection[3]!!) as TextIndent?)
            }
            // Ignores p1 and returns the shared empty list.
            16 -> EmptyList
            23 -> (p1 as NavDestination).let { destination ->
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            // The int is the decoration's bit mask.
            3 -> TextDecoration(p1 as Int)
            21 -> unwrapContext(p1 as Context)
            // Returns null when there is no parent or when the parent is not a View, as at the
            // root of a hierarchy.
            18 -> (p1 as View).parent.let { parent -> parent as? View }
            // Enables restoreState on the builder; Unit is returned only to satisfy the (Any?) ->
            // Any? signature.
            22 -> (p1 as NavOptionsBuilder).let { navOptionsBuilder ->
                navOptionsBuilder.restoreState = true
                Unit
            }
            24 -> (p1 as NavDestination).let { destination ->
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            // Rebuilds TextLinkStyles from four saved SpanStyle slots; a slot that is null, or
            // false while SpanStyleSaver is not a NonNullValueClassSaver, becomes a null style.
            6 -> (p1 as List<*>).let { collection ->
                TextLinkStyles((if (collection[0] == false && SpanStyleSaver !is NonNullValueClassSaver || collection[0] == null) null else SpanStyleSaver.restore(collection[0]!!) as SpanStyle?), (if (collection[1] == false && SpanStyleSaver !is NonNullValueClassSaver || collection[1] == null) null else SpanStyleSaver.restore(collection[1]!!) as SpanStyle?), (if (collection[2] == false && SpanStyleSaver !is NonNullValueClassSaver || collection[2] == null) null else SpanStyleSaver.restore(collection[2]!!) as SpanStyle?), (if (collection[3] == false && SpanStyleSaver !is NonNullValueClassSaver || collection[3] == null) null else SpanStyleSaver.restore(collection[3]!!) as SpanStyle?))
            }
            // Returns an iterator over a ViewGroup's children, and null for anything else,
            // including a null p1.
            15 -> p1.let { view ->
                if (view is ViewGroup) {
                    val overlay = view.iterator()
                    overlay
                } else null
            }
            // Makes the pop-up-to step remove the target destination as well.
            26 -> (p1 as PopUpToBuilder).let { popUpToBuilder ->
                popUpToBuilder.inclusive = true
                Unit
            }
            // Indices 20 and 21 both unwrap one ContextWrapper layer.
            20 -> unwrapContext(p1 as Context)
            // Returns the destination's id boxed as Any?.
            27 -> (p1 as NavDestination).id
            // A null string throws NullPointerException at the !!.
            9 -> p1.let { id ->
                VerbatimTtsAnnotation((id as String?)!!)
            }
            10 -> p1.let { id ->
                UrlAnnotation((id as String?)!!)
            }
            // Indices 11, 13 and 14 ignore p1 and return Unit.
            14 -> Unit
            // Restores a TextUnit: false stands for Unspecified, and otherwise the list is [value,
            // type]. The float's bits are masked to the low 32 bits, because toLong sign-extends a
            // negative float; the result is then ORed with the type's value.
            8 -> if (p1 == false) {
                val color = TextUnit(TextUnit.Unspecified.packedValue)
                color
            } else {
                val collection = p1 as List<*>
                val f = collection[0] as Float
                val component = collection[1] as TextUnitType
                val color2 = TextUnit((f.toBits().toLong() and 4294967295L) or component.type)
                color2
            }
            // Slot 0 becomes scaleX and slot 1 skewX; any Number is accepted and converted to
            // Float.
            4 -> (p1 as List<*>).let { collection ->
                TextGeometricTransform((collection[0] as Number).toFloat(), (collection[1] as Number).toFloat())
            }
            // Formats one preference as an indented line; for example, key "theme" with value
            // "dark" gives "  theme = dark".
            17 -> p1.let { entry ->
                entry as Map.Entry<*, *>
                "  ".plus((entry.key as Preferences.Key<*>).name).plus(" = ").plus(entry.value)
            }
            13 -> Unit
            // Sets both the enter and exit animation resources to 0.
            25 -> (p1 as AnimBuilder).let { animBuilder ->
                animBuilder.enter = 0
                animBuilder.exit = 0
                Unit
            }
            // packInts puts slot 0 in the high 32 bits and slot 1 in the low 32, so [2, 5] gives a
            // range from 2 to 5.
            7 -> (p1 as List<*>).let { collection ->
                TextRange(packInts(collection[0] as Int, collection[1] as Int))
            }
            11 -> Unit
            // Rebuilds SpanStyle from a list of at least 14 slots. Colour, font size, letter
            // spacing and background are required and throw NullPointerException at the !! when
            // null. The remaining restored slots fall back to null.
            2 -> p1.let { list ->
                val collection = list as List<*>
                val colorValue = collection[0]
                val color = (if (colorValue != null) Color.Saver.restore(colorValue) as Color? else null)!!
                val fontSizeValue = collection[1]
                val fontSize = (if (fontSizeValue != null) TextUnit.Saver.restore(fontSizeValue) as TextUnit? else null)!!
                // An optional slot becomes null when it holds null, or holds false while its saver
                // is not a NonNullValueClassSaver.
                val lineHeight = if (collection[2] == false && FontWeight.Saver !is NonNullValueClassSaver || collection[2] == null) null else FontWeight.Saver.restore(collection[2]!!) as FontWeight?
                // Any value in these two slots fails its cast
                val fourth = collection[3]
                if (fourth != null) {
                    fourth as FontStyle
                    throw NullPointerException()
                }
                val fifth = collection[4]
                if (fifth != null) {
                    fifth as FontSynthesis
                    throw NullPointerException()
                }
                val fontFeatureSettings = collection[6] as String?
                val letterSpacingValue = collection[7]
                val letterSpacing = (if (letterSpacingValue != null) TextUnit.Saver.restore(letterSpacingValue) as TextUnit? else null)!!
                val baselineShift = if (collection[8] == false && BaselineShift.Saver !is NonNullValueClassSaver || collection[8] == null) null else BaselineShift.Saver.restore(collection[8]!!) as BaselineShift?
                val offset = if (collection[9] == false && TextGeometricTransform.Saver !is NonNullValueClassSaver || collection[9] == null) null else TextGeometricTransform.Saver.restore(collection[9]!!) as TextGeometricTransform?
                val localeList = if (collection[10] == false && LocaleList.Saver !is NonNullValueClassSaver || collection[10] == null) null else LocaleList.Saver.restore(collection[10]!!) as LocaleList?
                val backgroundValue = collection[11]
                val background = (if (backgroundValue != null) Color.Saver.restore(backgroundValue) as Color? else null)!!
                val fontWeight = if (collection[12] == false && TextDecoration.Saver !is NonNullValueClassSaver || collection[12] == null) null else TextDecoration.Saver.restore(collection[12]!!) as TextDecoration?
                val shadow = if (collection[13] == false && Shadow.Saver !is NonNullValueClassSaver || collection[13] == null) null else Shadow.Saver.restore(collection[13]!!) as Shadow?
                // 16 is the packed value of an unset colour
                val foreground: TextForegroundStyle = if (color.value != 16UL) ColorStyle(color) else TextForegroundStyle.Unspecified
                // By this point slots 3 and 4 can only have been null, so their constructor
                // positions receive null.
                SpanStyle(foreground, fontSize, lineHeight, null, null, null, fontFeatureSettings, letterSpacing, baselineShift, offset, localeList, background, fontWeight, shadow, null)
            }
            // Rebuilds Shadow from colour, offset and blur radius; all three slots are required,
            // and a null one throws NullPointerException.
            1 -> (p1 as List<*>).let { collection ->
                val colorValue = collection[0]
                val color = (if (colorValue != null) Color.Saver.restore(colorValue) as Color? else null)!!
                val offsetValue = collection[1]
                val offset = (if (offsetValue != null) Offset.Saver.restore(offsetValue) as Offset? else null)!!
                val blurRadius = (collection[2] as Float?)!!
                Shadow(color, offset, blurRadius)
            }
            else -> (p1 as NavDestination)?.let { destination ->
                (if (destination is NavGraph) {
                    // Reached by index 29 and by any index without its own branch: a NavGraph
                    // yields its start destination node, and any other destination yields null.
                    destination
                } else {
                    null
                })?.let { node -> node.findNode(node.startDestinationId) }
            }
        }
    }
}
