/*
 * Stand-in for the barchart library's chart view (not served by any registry here): draws one
 * bar per model, side by side, each as tall as its value against the chart's maximum, with its
 * text above and its bottom text below.
 */
package me.ithebk.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {

    private final List<BarChartModel> bars = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barMaxValue = 100;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    public void setBarMaxValue(int barMaxValue) {
        this.barMaxValue = barMaxValue;
        invalidate();
    }

    public void addBar(List<BarChartModel> models) {
        bars.addAll(models);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bars.isEmpty() || barMaxValue <= 0) {
            return;
        }
        float text = paint.getTextSize();
        float slot = (float) getWidth() / bars.size();
        float room = getHeight() - 3 * text;
        for (int i = 0; i < bars.size(); i++) {
            BarChartModel bar = bars.get(i);
            float top = getHeight() - 1.5f * text - room * Math.min(bar.getBarValue(), barMaxValue) / barMaxValue;
            float left = i * slot + slot / 4;
            paint.setColor(bar.getBarColor());
            canvas.drawRect(left, top, left + slot / 2, getHeight() - 1.5f * text, paint);
            paint.setColor(Color.DKGRAY);
            if (bar.getBarText() != null) {
                canvas.drawText(bar.getBarText(), left, top - text / 3, paint);
            }
            if (bar.getBottomText() != null) {
                canvas.drawText(bar.getBottomText(), left, getHeight() - text / 3, paint);
            }
        }
    }
}
