/*
 * Provides one shared framework Canvas and reaches the native canvas behind a Compose Canvas.
 */
package graphics

import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Canvas

val sharedCanvas = android.graphics.Canvas()

fun Canvas.asAndroidCanvas(): android.graphics.Canvas = this.nativeCanvas
