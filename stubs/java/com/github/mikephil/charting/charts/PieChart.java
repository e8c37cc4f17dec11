/*
 * Stand-in for MPAndroidChart 1.x's charts.PieChart (the library is not served here), with the members
 * the app calls. It draws plainly: one slice per entry sized by its share of the total, in the data
 * set's colours with the slice gap, each slice's value (as a percentage when asked) and label when
 * asked, a hole with the centre text (lines split at "\n"), and the legend below.
 * getData() and getCenterText() are the library's own getters, kept for tests.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Legend.LegendPosition;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws the pie slices, the hole with the centre text, the legend and the description straight
 * onto the canvas on each onDraw, using the data and flags set beforehand. Unlike the library's
 * chart, this view handles no touch, so the pie can't be turned by dragging and slices can't be
 * highlighted by tapping.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private String centerText = "";
    private String description = "Description";
    private boolean usePercentValues;
    private boolean drawXValues = true;
    private boolean drawYValues = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public String getCenterText() {
        return centerText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawXValues(boolean enabled) {
        drawXValues = enabled;
    }

    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = 11 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(text);
        List<Entry> entries = data == null ? null : data.getDataSet().getYVals();
        List<Integer> colors = data == null ? null : data.getDataSet().getColors();
        float legendHeight = entries == null || entries.isEmpty() ? 0 : text * 2;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(cx, cy) - text / 2;
        if (radius <= 0) {
            return;
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0;
        if (entries != null) {
            for (Entry e : entries) {
                total += e.getVal();
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (total > 0) {
            float start = 270;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getVal() / total * 360f;
                paint.setColor(colors.get(i % colors.size()));
                canvas.drawArc(oval, start, Math.max(sweep - data.getDataSet().getSliceSpace(), 0), true, paint);
                double middle = Math.toRadians(start + sweep / 2);
                float tx = cx + (float) Math.cos(middle) * radius * 0.75f;
                float ty = cy + (float) Math.sin(middle) * radius * 0.75f;
                paint.setColor(Color.BLACK);
                if (drawYValues) {
                    float value = usePercentValues ? entries.get(i).getVal() / total * 100f : entries.get(i).getVal();
                    String shown = new DecimalFormat("###,###,##0.0").format(value) + (usePercentValues ? " %" : "");
                    canvas.drawText(shown, tx, ty, paint);
                }
                if (drawXValues) {
                    canvas.drawText(data.getXVals().get(i), tx, ty + text * 1.2f, paint);
                }
                start += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        paint.setColor(Color.DKGRAY);
        String[] lines = centerText.split("\n");
        float y = cy - (lines.length - 1) * text * 0.6f + text / 3;
        for (String l : lines) {
            canvas.drawText(l, cx, y, paint);
            y += text * 1.2f;
        }

        float legendY = getHeight() - text / 2;
        if (legendHeight > 0) {
            float width = 0;
            for (int i = 0; i < entries.size(); i++) {
                width += text * 2.4f + paint.measureText(data.getXVals().get(i));
            }
            float x = legend.getPosition() == LegendPosition.BELOW_CHART_CENTER ? (getWidth() - width) / 2 : text / 2;
            paint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < entries.size(); i++) {
                paint.setColor(colors.get(i % colors.size()));
                canvas.drawRect(x, legendY - text, x + text, legendY, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(data.getXVals().get(i), x + text * 1.4f, legendY, paint);
                x += text * 2.4f + paint.measureText(data.getXVals().get(i));
            }
        }
        if (description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - text / 2, legendY - legendHeight, paint);
        }
    }
}
