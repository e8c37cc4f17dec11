/*
 * Stand-in for MPAndroidChart 1.x's charts.BarChart (the library is not served here), with the members
 * the app calls. It draws plainly: each bar's values stacked bottom up in the data set's colours, each
 * value written by the value formatter in its segment, the x labels above or below the bars, y labels
 * on one or both sides, and the stack labels with their colours below. 3D bars are not drawn.
 * getData() is the library's own getter, kept for tests.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.LargeValueFormatter;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.XLabels.XLabelPosition;
import com.github.mikephil.charting.utils.YLabels;
import com.github.mikephil.charting.utils.YLabels.YLabelPosition;

/**
 * Draws the stacked bars, the x and y labels, the stack legend and the description straight onto
 * the canvas on each onDraw, using the data, label settings and formatter set beforehand. Unlike
 * the library's chart, this view handles no touch, so it has no zooming, dragging or tap
 * highlighting. It draws no grid lines either: the grid background is one flat rectangle.
 */
public class BarChart extends View {
    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueFormatter valueFormatter = new LargeValueFormatter();
    private BarData data;
    private String description = "Description";
    private boolean drawGridBackground = true;
    private boolean drawBarShadow = true;
    private boolean draw3D;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void set3DEnabled(boolean enabled) {
        draw3D = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        float text = 11 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(text);
        float line = text * 1.5f;
        float side = paint.measureText("0000");
        float left = side;
        float right = getWidth() - (yLabels.getPosition() == YLabelPosition.BOTH_SIDED ? side : text);
        float top = xLabels.getPosition() == XLabelPosition.TOP ? line : text;
        float bottom = getHeight() - line - (xLabels.getPosition() == XLabelPosition.TOP ? 0 : line);

        float max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getYVals()) {
                float sum = 0;
                for (float v : e.getVals()) {
                    sum += v;
                }
                max = Math.max(max, sum);
            }
        }
        if (max <= 0) {
            max = 1;
        }
        float scale = (bottom - top) / max;
        float slot = (right - left) / data.getXVals().size();

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            float space = slot * set.getBarSpace() / 2;
            for (BarEntry e : set.getYVals()) {
                float x0 = left + e.getXIndex() * slot + space;
                float x1 = left + (e.getXIndex() + 1) * slot - space;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(x0, top, x1, bottom, paint);
                }
                float y = bottom;
                for (int i = 0; i < e.getVals().length; i++) {
                    float h = e.getVals()[i] * scale;
                    paint.setColor(set.getColors()[i % set.getColors().length]);
                    canvas.drawRect(x0, y - h, x1, y, paint);
                    String value = valueFormatter.getFormattedValue(e.getVals()[i]);
                    if (value.length() > 0) {
                        paint.setColor(Color.BLACK);
                        canvas.drawText(value, (x0 + x1) / 2, y - h / 2 + text / 3, paint);
                    }
                    y -= h;
                }
            }
        }

        paint.setColor(Color.DKGRAY);
        float labelY = xLabels.getPosition() == XLabelPosition.TOP ? top - text / 3 : bottom + text * 1.2f;
        for (int i = 0; i < data.getXVals().size(); i++) {
            canvas.drawText(data.getXVals().get(i), left + (i + 0.5f) * slot, labelY, paint);
        }
        // The y labels are spaced evenly from 0 to the tallest stack, not at the rounded steps the
        // library picks. With the default count of 6 and a tallest stack of 50, the labels are 0,
        // 10, 20, 30, 40 and 50, and any count below 2 is raised to 2.
        int count = Math.max(yLabels.getLabelCount(), 2);
        for (int i = 0; i < count; i++) {
            float v = max * i / (count - 1);
            String label = yLabels.getFormatter().getFormattedValue(v);
            float y = bottom - v * scale + text / 3;
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label, left - text / 3, y, paint);
            if (yLabels.getPosition() == YLabelPosition.BOTH_SIDED) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, right + text / 3, y, paint);
            }
        }

        paint.setTextAlign(Paint.Align.LEFT);
        float x = left;
        float legendY = getHeight() - text / 2;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getStackLabels().length; i++) {
                paint.setColor(set.getColors()[i % set.getColors().length]);
                canvas.drawRect(x, legendY - text, x + text, legendY, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(set.getStackLabels()[i], x + text * 1.4f, legendY, paint);
                x += text * 2.4f + paint.measureText(set.getStackLabels()[i]);
            }
        }
        if (description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - text / 2, legendY, paint);
        }
    }
}
