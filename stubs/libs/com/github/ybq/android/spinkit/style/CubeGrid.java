/*
 * Stand-in for SpinKit's CubeGrid (the library is not served by any registry here): an
 * indeterminate progress drawable of a 3x3 grid whose cubes grow and shrink diagonally.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class CubeGrid extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CubeGrid() {
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cell = Math.min(b.width(), b.height()) / 3f;
        long now = SystemClock.uptimeMillis();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                double phase = ((now + (row + col) * 100) % 1300) / 1300.0 * 2 * Math.PI;
                float half = cell / 2 * (0.2f + 0.8f * (float) Math.abs(Math.cos(phase)));
                float cx = b.left + cell * col + cell / 2;
                float cy = b.top + cell * row + cell / 2;
                canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
            }
        }
        // It animates by invalidating itself on every draw and has no animator, start() or
        // setColor, all of which SpinKit's sprite drawables have.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
