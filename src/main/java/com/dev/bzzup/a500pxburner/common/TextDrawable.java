/*
 * Holds one string and one anti-aliased TextPaint. The constructor fixes the colour and turns the
 * sp size into pixels once. setTextAlign maps a Layout alignment onto the paint, and draw reads it
 * back to pick where the text is anchored. The intrinsic size is the measured text width by the
 * ascent-to-descent height, each rounded up, so a host can size the drawable to fit its text.
 */
package com.dev.bzzup.a500pxburner.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * Draws a short text, sized in sp, in one colour, vertically centred in its bounds.
 */
public class TextDrawable extends Drawable {

    private final String text;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawable(Context context, String text, int size, int color) {
        this.text = text;
        paint.setColor(color);
        // The size is scaled by the display metrics, so 14 sp on a display whose scaledDensity is
        // 2 gives a text size of 28 pixels.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics()));
    }

    public void setTextAlign(Layout.Alignment align) {
        // ALIGN_NORMAL falls to LEFT here, as would any other value.
        if (align == Layout.Alignment.ALIGN_CENTER) {
            paint.setTextAlign(Paint.Align.CENTER);
        } else if (align == Layout.Alignment.ALIGN_OPPOSITE) {
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float x;
        // Paint alignment says which point of the text sits at x, so x must be the centre, right
        // or left edge of the bounds to match.
        if (paint.getTextAlign() == Paint.Align.CENTER) {
            x = bounds.exactCenterX();
        } else if (paint.getTextAlign() == Paint.Align.RIGHT) {
            x = bounds.right;
        } else {
            x = bounds.left;
        }
        // ascent is negative, so (ascent + descent) / 2 is the offset from the baseline to the
        // glyphs' middle; with ascent -20, descent 6 and a bounds centre of 50, the baseline lands
        // at 50 + 7 = 57.
        float y = bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only glyph pixels are painted, so the rest of the bounds stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
