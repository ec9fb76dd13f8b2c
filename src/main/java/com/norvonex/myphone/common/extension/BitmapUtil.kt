package com.norvonex.myphone.common.extension

import android.content.Context
import android.graphics.Bitmap

/**
 * Returns a blurred quarter-size copy of the bitmap (the view showing it stretches it back), or
 * null for a radius below 1. Each channel is averaged over radius pixels on each side, first along
 * the rows and then along the columns; the source bitmap is left unchanged.
 */
fun Context.fastBlurBitmap(bitmap: Bitmap, radius: Int): Bitmap? {
    if (radius < 1) return null
    val width = (bitmap.width / 4).coerceAtLeast(1)
    val height = (bitmap.height / 4).coerceAtLeast(1)
    val blurred = Bitmap.createScaledBitmap(bitmap, width, height, true)
        .copy(Bitmap.Config.ARGB_8888, true)
    val pixels = IntArray(width * height)
    val buffer = IntArray(width * height)
    blurred.getPixels(pixels, 0, width, 0, 0, width, height)
    boxBlurPass(pixels, buffer, width, height, radius, true)
    boxBlurPass(buffer, pixels, width, height, radius, false)
    blurred.setPixels(pixels, 0, width, 0, 0, width, height)
    return blurred
}

/**
 * One pass of the box blur from src into dst, along the rows when horizontal, else along the
 * columns. Near the edges only the pixels inside the bitmap are averaged.
 */
private fun boxBlurPass(
    src: IntArray,
    dst: IntArray,
    width: Int,
    height: Int,
    radius: Int,
    horizontal: Boolean
) {
    val lines = if (horizontal) height else width
    val length = if (horizontal) width else height
    for (line in 0 until lines) {
        for (i in 0 until length) {
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            var count = 0
            for (k in (i - radius).coerceAtLeast(0)..(i + radius).coerceAtMost(length - 1)) {
                val pixel = src[if (horizontal) line * width + k else k * width + line]
                a += pixel ushr 24
                r += (pixel shr 16) and 0xFF
                g += (pixel shr 8) and 0xFF
                b += pixel and 0xFF
                count++
            }
            dst[if (horizontal) line * width + i else i * width + line] =
                ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
        }
    }
}
