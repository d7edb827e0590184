/*
 * Draws a rectangle or a rounded rectangle from the origin to a size packed into one long, using
 * the given paint.
 */
package com.github.skydoves.colorpicker.compose;

import androidx.compose.ui.graphics.AndroidPaint;
import androidx.compose.ui.graphics.BrushKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Paint;

public abstract class CanvasExtensionsKt {
    public static final AndroidPaint emptyPaint = BrushKt.Paint();

    // the upper and lower 32 bits of the packed long give the right and bottom edges
    public static final void drawRoundRect_95KtPRI(Canvas canvas, long borderRadius, float pad, Paint paint) {
        // Each 32-bit half is cast to int and widened to float, e.g. 0x0000006400000032L gives
        // right 100 and bottom 50; pad is used as both corner radii.
        canvas.drawRoundRect(0.0f, 0.0f, (int) (borderRadius >> 32), (int) (borderRadius & 0xffffffffL), pad, pad, paint);
    }

    public static final void drawRect_JVtK1S4(Canvas canvas, long rectSize, AndroidPaint paint) {
        canvas.drawRect(0.0f, 0.0f, (int) (rectSize >> 32), (int) (rectSize & 0xffffffffL), paint);
    }
}
