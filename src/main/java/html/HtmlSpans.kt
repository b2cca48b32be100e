package html

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** The HTML to show and the helper that makes its links work in the view that shows it. */
class HtmlSpanBuilder {
    var html: String? = null
    var spanHelper: ClickableSpanHelper? = null
}

/** Makes the links of a text set on [textView] react to taps. */
class ClickableSpanHelper(val textView: TextView) {
    fun attach() {
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

/** The styled text of [builder]'s HTML; a missing HTML gives empty text. */
fun buildHtmlSpan(builder: HtmlSpanBuilder): Spanned {
    builder.spanHelper?.attach()
    return HtmlCompat.fromHtml(builder.html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
