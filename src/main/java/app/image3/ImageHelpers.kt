/*
 * Marks words in a TextView's text as clickable, colored links, and makes a blurred, shrunken copy
 * of a Bitmap. applyLinkSpans works on the text the view already holds. It adds an
 * UnderlinedClickableSpan and a color span to the first match of the given phrase and of the
 * quoted phrase 'Sign Up', then makes sure the view sends taps to those spans. blurBitmap makes
 * one horizontal pass into per-channel arrays, then one vertical pass back into the pixel array.
 * Both methods sit on the companion, which has no fields, so calls share no state.
 */
package app.image3

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import app.chat2.UnderlinedClickableSpan

/** The app's own text and image helpers; the image-library internals R8 merged into this class stand apart in LibraryImageHelpers. */
class ImageHelpers {

    companion object {
        /**
         * Only the first match of htmlText gets the spans. If htmlText does not occur, the view is
         * left untouched, even when 'Sign Up' is present. Example: for the text "Read the Terms"
         * and htmlText "Terms", the match starts at index 9 and the exclusive end is 14. linkColor
         * must be a string that Color.parseColor accepts, or it throws IllegalArgumentException.
         */
        @JvmStatic
        fun applyLinkSpans(linkColor: String, textView: TextView, htmlText: String, listener: UnderlinedClickableSpan.SpanClickListener) {
            val charSequence: CharSequence = textView.text
            var spannableString: SpannableString
            val charSequence2: CharSequence = charSequence.toString()
            val customClickableSpan: UnderlinedClickableSpan = UnderlinedClickableSpan(listener)
            val indexOf: Int = charSequence2.indexOf(htmlText)
            val length: Int = indexOf + htmlText.length
            val indexOf2: Int = charSequence2.indexOf("'Sign Up'")

            val length2: Int = indexOf2 + "'Sign Up'".length
            if (indexOf != -1) {
                // Text that is already Spannable gets its spans in place, so the view needs no new
                // text. Plain text is copied into a SpannableString, which must then be set back
                // on the view.
                if (charSequence is Spannable) {
                    if (indexOf2 != -1) {
                        val spannable: Spannable = charSequence as Spannable
                        spannable.setSpan(customClickableSpan, indexOf2, length2, 33)
                        // The 'Sign Up' phrase gets the same click span but a fixed color instead
                        // of linkColor.
                        spannable.setSpan(
                            ForegroundColorSpan(Color.parseColor("#153752")),
                            indexOf2,
                            length2,
                            33
                        )
                    }
                    val spannable2: Spannable = charSequence as Spannable
                    spannable2.setSpan(customClickableSpan, indexOf, length, 33)
                    spannable2.setSpan(
                        ForegroundColorSpan(Color.parseColor(linkColor)),
                        indexOf,
                        length,
                        33
                    )
                } else {
                    spannableString = SpannableString.valueOf(charSequence)
                    if (indexOf2 != -1) {
                        spannableString.setSpan(customClickableSpan, indexOf2, length2, 33)
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#153752")),
                            indexOf2,
                            length2,
                            33
                        )
                    }
                    spannableString.setSpan(customClickableSpan, indexOf, length, 33)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor(linkColor)),
                        indexOf,
                        length,
                        33
                    )
                    textView.text = spannableString
                }


                // LinkMovementMethod is what passes taps to ClickableSpans; the check keeps an
                // existing instance rather than setting it again.
                if (textView.movementMethod !is LinkMovementMethod) {
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        // Downscales to 40% and applies a stack blur with radius 8 (kernel of 17 pixels).
        @JvmStatic
        fun blurBitmap(originalBitmap: Bitmap): Bitmap {
            // Rounding means each side of the source must be at least 2 pixels: a 1-pixel side
            // gives round(0.4) = 0, which createScaledBitmap rejects. A 1000 x 500 source becomes
            // 400 x 200, scaled without filtering.
            val createScaledBitmap: Bitmap = Bitmap.createScaledBitmap(
                originalBitmap,
                Math.round(0.4f * originalBitmap.width),
                Math.round(0.4f * originalBitmap.height),
                false
            )
            // The copy is mutable because setPixels at the end throws on an immutable bitmap; the
            // input bitmap is never written to.
            val copy: Bitmap = createScaledBitmap.copy(createScaledBitmap.config, true)
            val width: Int = copy.width
            val height: Int = copy.height
            val length: Int = width * height
            val pixels = IntArray(length)
            Log.e("pix", "$width $height $length")
            copy.getPixels(pixels, 0, width, 0, 0, width, height)
            val widthMax: Int = width - 1
            val heightMax: Int = height - 1
            val reds = IntArray(length)
            val greens = IntArray(length)
            val blues = IntArray(length)
            // Both passes reuse this array for clamped neighbor positions: column indices in the
            // first, row offsets already multiplied by width in the second, hence max(width,
            // height) slots.
            val bounds = IntArray(java.lang.Math.max(width, height))
            // Lookup table dividing a weighted channel sum by the total kernel weight (81).
            val divided = IntArray(20736)
            // The table has 256 * 81 entries, so the largest weighted sum, 255 * 81 = 20655, is a
            // valid index.
            for (k in 0 until 20736) {
                divided[k] = k / 81
            }
            // Ring buffer holding the 17 pixels under the kernel, each as {r, g, b}; stackPointer
            // marks the center slot.
            val stack = arrayOfNulls<IntArray>(17)
            for (k in 0 until 17) {
                stack[k] = IntArray(3)
            }

            var yi = 0
            var yw = 0
            for (y in 0 until height) {
                // The sums are weighted totals; the out-sums hold plain totals of the center and
                // the 8 pixels to its left, the in-sums those of the 8 to its right.
                var rsum = 0
                var gsum = 0
                var bsum = 0
                var routsum = 0
                var goutsum = 0
                var boutsum = 0
                var rinsum = 0
                var ginsum = 0
                var binsum = 0
                // Fills the window for x = 0: positions left of the row repeat pixel 0, and
                // positions past the end repeat the last pixel. Weights rise 1 to 9 at the center
                // and fall back to 1.
                for (k in -8..8) {
                    val p: Int = pixels[java.lang.Math.min(widthMax, java.lang.Math.max(k, 0)) + yi]
                    val sir: IntArray = stack[k + 8]!!
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0xff00) shr 8
                    sir[2] = p and 0xff
                    val weight: Int = 9 - java.lang.Math.abs(k)
                    rsum += sir[0] * weight
                    gsum += sir[1] * weight
                    bsum += sir[2] * weight
                    if (k > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }
                }
                var stackPointer = 8
                for (x in 0 until width) {
                    reds[yi] = divided[rsum]
                    greens[yi] = divided[gsum]
                    blues[yi] = divided[bsum]
                    // Slides the window one pixel without recomputing it. Subtracting the out-sum
                    // lowers every left weight by one. The oldest pixel, in slot (stackPointer +
                    // 9) mod 17, leaves the out-sum, and its slot is refilled with the pixel 9 to
                    // the right.
                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum
                    var sir: IntArray = stack[(stackPointer - 8 + 17) % 17]!!
                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]
                    // Column bounds depend only on x, so they are filled on row 0 and reused for
                    // every row. Example: with width 20, x = 12 reads column min(21, 19) = 19.
                    if (y == 0) {
                        bounds[x] = java.lang.Math.min(x + 8 + 1, widthMax)
                    }
                    val p: Int = pixels[yw + bounds[x]]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0xff00) shr 8
                    sir[2] = p and 0xff
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum
                    // After the pointer moves, the new center pixel passes from the in-group to
                    // the out-group, keeping 9 pixels on the left and 8 on the right.
                    stackPointer = (stackPointer + 1) % 17
                    sir = stack[stackPointer % 17]!!
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                    rinsum -= sir[0]
                    ginsum -= sir[1]
                    binsum -= sir[2]
                    yi++
                }
                yw += width
            }
            // The vertical pass runs the same sliding scheme down each column of the horizontal
            // results.
            for (x in 0 until width) {
                var yp: Int = -8 * width
                var rsum = 0
                var gsum = 0
                var bsum = 0
                var routsum = 0
                var goutsum = 0
                var boutsum = 0
                var rinsum = 0
                var ginsum = 0
                var binsum = 0
                for (k in -8..8) {
                    val index: Int = java.lang.Math.max(0, yp) + x
                    val sir: IntArray = stack[k + 8]!!
                    sir[0] = reds[index]
                    sir[1] = greens[index]
                    sir[2] = blues[index]
                    val weight: Int = 9 - java.lang.Math.abs(k)
                    rsum += reds[index] * weight
                    gsum += greens[index] * weight
                    bsum += blues[index] * weight
                    if (k > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }
                    // yp stops growing once k reaches heightMax, so rows past the bottom repeat
                    // the last row. Example: height 5 makes k = 5 to 8 all read row 4, just as
                    // max(0, yp) repeats row 0 above the top.
                    if (k < heightMax) {
                        yp += width
                    }
                }
                var index: Int = x
                var stackPointer = 8
                for (y in 0 until height) {
                    // Keeps each pixel's original alpha byte and replaces only the three color
                    // bytes.
                    pixels[index] =
                        pixels[index] and 0xffffff.inv() or (divided[rsum] shl 16) or (divided[gsum] shl 8) or divided[bsum]
                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum
                    var sir: IntArray = stack[(stackPointer - 8 + 17) % 17]!!
                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]
                    // Row offsets depend only on y, so they are filled while handling column 0;
                    // this overwrites the column bounds, which the horizontal pass no longer
                    // needs.
                    if (x == 0) {
                        bounds[y] = java.lang.Math.min(y + 9, heightMax) * width
                    }
                    val p: Int = bounds[y] + x
                    sir[0] = reds[p]
                    sir[1] = greens[p]
                    sir[2] = blues[p]
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum
                    stackPointer = (stackPointer + 1) % 17
                    sir = stack[stackPointer]!!
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                    rinsum -= sir[0]
                    ginsum -= sir[1]
                    binsum -= sir[2]
                    index += width
                }
            }
            Log.e("pix", "$width $height $length")
            copy.setPixels(pixels, 0, width, 0, 0, width, height)
            return copy
        }

    }
}
