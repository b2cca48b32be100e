/*
 * Turns text into clickable coloured spans. Each rule pairs a regex with a colour and an optional
 * listener, and linkify marks every match of every rule, taking the rules in the order they were
 * added. apply puts the result on an emoji text view and enables link movement so taps reach the
 * spans. A tap hands the matched text, minus its first character, to that rule's listener.
 */
package app.chat2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextLinkifier {
    public ArrayList<LinkRule> rules = new ArrayList<>();

    public final void addRule(Pattern pattern, int color, OnLinkClickListener listener) {
        LinkColorStyle style = new LinkColorStyle(color);
        rules.add(new LinkRule(pattern, style, listener));
    }

    public final SpannableStringBuilder linkify(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (LinkRule rule : rules) {
            // Matching runs over the builder itself; adding spans does not change its characters,
            // so match indexes stay valid across rules.
            Matcher matcher = rule.pattern.matcher(builder);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                builder.setSpan(new LinkSpan(rule), start, end, 0);
            }
        }
        return builder;
    }

    public final void apply(EmojiTextView textView) {
        // Exceptions from setting the text or the movement method are caught and ignored.
        try {
            textView.setText(linkify(textView.getText()));
            textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        } catch (Exception e) {}
    }

    public static final class LinkSpan extends ClickableSpan {
        public LinkRule rule;

        @Override
        public final void updateDrawState(TextPaint ds) {
            LinkStyle style = rule.style;
            if (style != null) {
                // LinkRule's constructor accepts only LinkColorStyle, so this cast holds whenever
                // a style is set.
                ds.linkColor = ((LinkColorStyle) style).color;
            }
            // The superclass then paints the text in ds.linkColor and underlines it.
            super.updateDrawState(ds);
        }

        public LinkSpan(LinkRule rule) {
            this.rule = rule;
        }

        @Override
        public final void onClick(View widget) {
            if (rule.listener != null) {
                // Expects a TextView with Spanned text, as apply sets up; for a span over "@bob"
                // the listener receives "bob".
                Spanned text = (Spanned) ((TextView) widget).getText();
                // The first matched character is a prefix and is not passed on
                CharSequence sequence = text.subSequence(text.getSpanStart(this) + 1, text.getSpanEnd(this));
                rule.listener.onLinkClick(sequence.toString());
            }
            widget.invalidate();
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    public abstract static class LinkStyle {
        public int color;

        public LinkStyle(int color) {
            this.color = color;
        }
    }

    public static final class LinkRule {
        public Pattern pattern;
        public LinkStyle style;
        public OnLinkClickListener listener;

        public LinkRule(Pattern pattern, LinkColorStyle style, OnLinkClickListener listener) {
            this.pattern = pattern;
            this.style = style;
            this.listener = listener;
        }
    }
}
