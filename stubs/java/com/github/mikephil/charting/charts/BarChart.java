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

import fuck.BarChartData;
import fuck.StackedBarDataSet;
import fuck.StackedBarEntry;
import fuck.ThousandsFormatter;
import fuck.XAxisLabelPosition;
import fuck.XAxisLabels;
import fuck.YAxisLabelPosition;
import fuck.YAxisLabels;

public class BarChart extends View {
    private final XAxisLabels xLabels = new XAxisLabels();
    private final YAxisLabels yLabels = new YAxisLabels();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ThousandsFormatter valueFormatter = new ThousandsFormatter();
    private BarChartData data;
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

    public XAxisLabels getXLabels() {
        return xLabels;
    }

    public YAxisLabels getYLabels() {
        return yLabels;
    }

    public void setValueFormatter(ThousandsFormatter formatter) {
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

    public void setData(BarChartData data) {
        this.data = data;
    }

    public BarChartData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.xLabels.isEmpty()) {
            return;
        }
        float text = 11 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(text);
        float line = text * 1.5f;
        float side = paint.measureText("0000");
        float left = side;
        float right = getWidth() - (yLabels.position == YAxisLabelPosition.BOTH_SIDED ? side : text);
        float top = xLabels.position == XAxisLabelPosition.TOP ? line : text;
        float bottom = getHeight() - line - (xLabels.position == XAxisLabelPosition.TOP ? 0 : line);

        float max = 0;
        for (StackedBarDataSet set : data.dataSets) {
            for (StackedBarEntry e : set.entries) {
                float sum = 0;
                for (float v : e.vals) {
                    sum += v;
                }
                max = Math.max(max, sum);
            }
        }
        if (max <= 0) {
            max = 1;
        }
        float scale = (bottom - top) / max;
        float slot = (right - left) / data.xLabels.size();

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (StackedBarDataSet set : data.dataSets) {
            float space = slot * set.barSpacing / 2;
            for (StackedBarEntry e : set.entries) {
                float x0 = left + e.xIndex * slot + space;
                float x1 = left + (e.xIndex + 1) * slot - space;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(x0, top, x1, bottom, paint);
                }
                float y = bottom;
                for (int i = 0; i < e.vals.length; i++) {
                    float h = e.vals[i] * scale;
                    paint.setColor(set.colors[i % set.colors.length]);
                    canvas.drawRect(x0, y - h, x1, y, paint);
                    String value = valueFormatter.format2(e.vals[i]);
                    if (value.length() > 0) {
                        paint.setColor(Color.BLACK);
                        canvas.drawText(value, (x0 + x1) / 2, y - h / 2 + text / 3, paint);
                    }
                    y -= h;
                }
            }
        }

        paint.setColor(Color.DKGRAY);
        float labelY = xLabels.position == XAxisLabelPosition.TOP ? top - text / 3 : bottom + text * 1.2f;
        for (int i = 0; i < data.xLabels.size(); i++) {
            canvas.drawText(data.xLabels.get(i), left + (i + 0.5f) * slot, labelY, paint);
        }
        int count = Math.max(yLabels.labelCount, 2);
        for (int i = 0; i < count; i++) {
            float v = max * i / (count - 1);
            String label = yLabels.formatter.format2(v);
            float y = bottom - v * scale + text / 3;
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label, left - text / 3, y, paint);
            if (yLabels.position == YAxisLabelPosition.BOTH_SIDED) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, right + text / 3, y, paint);
            }
        }

        paint.setTextAlign(Paint.Align.LEFT);
        float x = left;
        float legendY = getHeight() - text / 2;
        for (StackedBarDataSet set : data.dataSets) {
            for (int i = 0; i < set.stackLabels.length; i++) {
                paint.setColor(set.colors[i % set.colors.length]);
                canvas.drawRect(x, legendY - text, x + text, legendY, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(set.stackLabels[i], x + text * 1.4f, legendY, paint);
                x += text * 2.4f + paint.measureText(set.stackLabels[i]);
            }
        }
        if (description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - text / 2, legendY, paint);
        }
    }
}
