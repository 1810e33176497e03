/*
 * Stand-in for SpinKit's Wave (the library is not served by any registry here): an indeterminate
 * progress drawable of five bars that rise and fall in turn.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class Wave extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Wave() {
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float width = b.width() / 9f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 5; i++) {
            double phase = ((now + i * 120) % 1200) / 1200.0 * 2 * Math.PI;
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(phase));
            float half = b.height() * scale / 2;
            float left = b.left + width * (i * 2);
            canvas.drawRect(left, b.exactCenterY() - half, left + width, b.exactCenterY() + half, paint);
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
