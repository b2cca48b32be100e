/*
 * Paints text with a three-colour linear gradient whose length depends on level. updateDrawState
 * installs a new shader on the paint each time it runs.
 */
package app.chat2;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
    public final Integer endColor;
    public final int level;
    public final Integer startColor;

    /**
     * Both colour overrides stay null, so updateDrawState always uses its hard-coded defaults.
     */
    public GradientSpan(int level) {
        this.level = level;
        this.startColor = null;
        this.endColor = null;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint == null) {
            return;
        }
        Integer configuredStart = this.startColor;
        int startColor = configuredStart != null ? configuredStart.intValue() : Color.parseColor("#66ff00");
        Integer configuredEnd = this.endColor;
        int endColor = configuredEnd != null ? configuredEnd.intValue() : Color.parseColor("#a80077");
        int warmColor = Color.parseColor("#478AEA");
        // Level 6 or lower spans (0,0) to (100,50), and higher levels stretch to (300,200). CLAMP
        // extends the edge colours past the end, and null positions spread the three colours
        // evenly.
        float endX = this.level <= 6 ? 100.0f : 300.0f;
        float endY = this.level <= 6 ? 50.0f : 200.0f;
        Shader shader = new LinearGradient(0.0f, 0.0f, endX, endY, new int[]{startColor, endColor, warmColor}, (float[]) null, Shader.TileMode.CLAMP);
        textPaint.setShader(shader);
    }
}
