// Stand-in for MPAndroidChart's RadarChart: draws the web (spokes and rings), the x labels around
// it, the y labels up the first spoke, and the data set's polygon (filled if asked); animateXY grows
// the polygon's angles (x) and radii (y) from 0.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

/**
 * Draws onto a plain View rather than the library's chart base. A touch neither rotates the chart
 * nor highlights an entry. The description is kept but never drawn, where the library draws its
 * default description text.
 */
public class RadarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private RadarData data;
    private boolean touchEnabled = true;
    private boolean drawWeb = true;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private float phaseX = 1f;
    private float phaseY = 1f;

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarChart(Context context) {
        super(context);
        init();
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing to do with a touch; when enabled the chart still takes it so parents don't.
        return touchEnabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setDrawWeb(boolean drawWeb) {
        this.drawWeb = drawWeb;
    }

    /** Colour of the spokes. */
    public void setWebColor(int color) {
        webColor = color;
    }

    /** Colour of the rings. */
    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    /** Alpha (0-255) of spokes and rings. */
    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public RadarData getData() {
        return data;
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        phaseX = 0f;
        phaseY = 0f;
        ValueAnimator animX = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisX);
        animX.setInterpolator(easing);
        animX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator animY = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisY);
        animY.setInterpolator(easing);
        animY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animX.start();
        animY.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RadarDataSet set = data == null ? null : data.getDataSet();
        List<RadarEntry> entries = set == null ? null : set.getEntries();
        // With no data or no entries the view stays blank, where the library draws its no-data
        // message instead.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        int count = entries.size();
        float textHeight = textPaint.getFontSpacing();
        float legendHeight = legend.isEnabled() ? textHeight * 1.5f : 0f;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float labelSpace = xAxis.isEnabled() ? textHeight * 2f : 0f;
        float radius = Math.min(cx, cy) - labelSpace - dp(4);
        if (radius <= 0) {
            return;
        }
        // The axis minimum is used exactly as set, and an unset maximum becomes exactly the
        // largest entry. The library instead derives both from the data and adds space above and
        // below.
        float min = yAxis.getAxisMinimum();
        float max = yAxis.getAxisMaximum();
        if (Float.isNaN(max)) {
            max = min;
            for (RadarEntry e : entries) {
                max = Math.max(max, e.getValue());
            }
        }
        float range = max > min ? max - min : 1f;
        float slice = 360f / count;
        int rings = yAxis.getLabelCount() - 1;

        if (drawWeb) {
            webPaint.setColor(webColor);
            webPaint.setAlpha(webAlpha);
            for (int i = 0; i < count; i++) {
                canvas.drawLine(cx, cy, x(cx, radius, i * slice), y(cy, radius, i * slice), webPaint);
            }
            webPaint.setColor(webColorInner);
            webPaint.setAlpha(webAlpha);
            for (int ring = 1; ring <= rings; ring++) {
                float r = radius * ring / rings;
                path.reset();
                for (int i = 0; i < count; i++) {
                    lineTo(path, i, x(cx, r, i * slice), y(cy, r, i * slice));
                }
                path.close();
                canvas.drawPath(path, webPaint);
            }
        }

        path.reset();
        for (int i = 0; i < count; i++) {
            float value = entries.get(i).getValue();
            float r = radius * Math.max(0f, value - min) / range * phaseY;
            float angle = i * slice * phaseX;
            lineTo(path, i, x(cx, r, angle), y(cy, r, angle));
        }
        path.close();
        if (set.isDrawFilledEnabled()) {
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setColor(set.getFillColor());
            dataPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(path, dataPaint);
        }
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setStrokeWidth(dp(1.5f));
        // The outline and the legend square both take the fill colour, while the library draws
        // them in the data set's own colour, which is set apart from the fill.
        dataPaint.setColor(set.getFillColor());
        canvas.drawPath(path, dataPaint);

        float textOffset = textHeight / 3f;
        if (set.isDrawValuesEnabled()) {
            for (int i = 0; i < count; i++) {
                float value = entries.get(i).getValue();
                float r = radius * Math.max(0f, value - min) / range * phaseY;
                float angle = i * slice * phaseX;
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(value),
                        x(cx, r, angle), y(cy, r, angle) - textOffset, textPaint);
            }
        }
        if (xAxis.isEnabled()) {
            float r = radius + textHeight;
            for (int i = 0; i < count; i++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i),
                        x(cx, r, i * slice), y(cy, r, i * slice) + textOffset, textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (yAxis.isEnabled()) {
            for (int ring = 0; ring <= rings; ring++) {
                float r = radius * ring / rings;
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(min + range * ring / rings),
                        cx + dp(2), cy - r + textOffset, textPaint);
            }
        }
        if (legend.isEnabled() && set.getLabel() != null) {
            float size = textHeight * 0.7f;
            float top = getHeight() - legendHeight + (legendHeight - size) / 2f;
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setColor(set.getFillColor());
            canvas.drawRect(dp(4), top, dp(4) + size, top + size, dataPaint);
            canvas.drawText(set.getLabel(), dp(8) + size, top + size, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static void lineTo(Path path, int index, float x, float y) {
        if (index == 0) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
    }

    /** Angle 0 points up; angles grow clockwise. */
    private static float x(float cx, float r, float angle) {
        return cx + r * (float) Math.sin(Math.toRadians(angle));
    }

    private static float y(float cy, float r, float angle) {
        return cy - r * (float) Math.cos(Math.toRadians(angle));
    }
}
