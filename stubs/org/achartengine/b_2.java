// Stand-in for the org.achartengine chart library (as the app calls it), written for this project;
// not the vendor's code. A View drawing one polyline per series in its
// series renderer's colour. API: getDataset(), getRenderer();
//   Selection getCurrentSeriesAndPoint() - point picked by the last touch (nearest on screen) or
//     null; Selection has public final int seriesIndex, pointIndex;
//   setCurrentSeriesAndPoint(int seriesIndex, int pointIndex) - sets the pick (e.g. from a test).
// onTouchEvent sets the pick, then lets View handle the click, so an OnClickListener can read it.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.b.c;
import org.achartengine.b.d;

public class b_2 extends View {

    public static class Selection {
        public final int seriesIndex;
        public final int pointIndex;

        public Selection(int s, int p) { seriesIndex = s; pointIndex = p; }
    }

    private final d dataset;
    private final org.achartengine.c.d renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Selection current;
    private double minX, maxX, minY, maxY;

    public b_2(Context context, d dataset, org.achartengine.c.d renderer, String dateFormat) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public d getDataset() { return dataset; }
    public org.achartengine.c.d getRenderer() { return renderer; }
    public Selection getCurrentSeriesAndPoint() { return current; }

    public void setCurrentSeriesAndPoint(int seriesIndex, int pointIndex) {
        current = new Selection(seriesIndex, pointIndex);
    }

    // Data bounds; false when there is nothing to map (no points or no size).
    private boolean bounds() {
        minX = minY = Double.MAX_VALUE;
        maxX = maxY = -Double.MAX_VALUE;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            c series = dataset.getSeries(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                double x = series.getDate(i).getTime(), y = series.getY(i);
                minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                minY = Math.min(minY, y); maxY = Math.max(maxY, y);
            }
        }
        return minX <= maxX && getWidth() > 0 && getHeight() > 0;
    }

    private float px(c series, int i) {
        int[] m = renderer.margins;
        double t = (series.getDate(i).getTime() - minX) / Math.max(maxX - minX, 1);
        return (float) (m[1] + t * (getWidth() - m[1] - m[3]));
    }

    private float py(c series, int i) {
        int[] m = renderer.margins;
        double t = (series.getY(i) - minY) / Math.max(maxY - minY, 1e-9);
        return (float) (getHeight() - m[2] - t * (getHeight() - m[0] - m[2]));
    }

    /**
     * Draws only the polylines, with no axes, labels, titles, grid, legend or point markers, all
     * of which achartengine draws from the renderer.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!bounds()) {
            return;
        }
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            c series = dataset.getSeries(s);
            paint.setColor(s < renderer.c() ? renderer.a(s).getColor() : Color.BLACK);
            for (int i = 1; i < series.getItemCount(); i++) {
                canvas.drawLine(px(series, i - 1), py(series, i - 1), px(series, i), py(series, i),
                        paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Picks the nearest point however far away the touch lands, so any touch on a chart with
        // points leaves a selection; achartengine returns a point only when the touch lands close
        // to one.
        if (event.getAction() == MotionEvent.ACTION_DOWN && bounds()) {
            double best = Double.MAX_VALUE;
            for (int s = 0; s < dataset.getSeriesCount(); s++) {
                c series = dataset.getSeries(s);
                for (int i = 0; i < series.getItemCount(); i++) {
                    double dx = px(series, i) - event.getX(), dy = py(series, i) - event.getY();
                    if (dx * dx + dy * dy < best) {
                        best = dx * dx + dy * dy;
                        current = new Selection(s, i);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
