// Stand-in for the org.achartengine chart library (as the app calls it), written for this project;
// not the vendor's code. One series' look: a(int) colour, a(e) point
// style, a(boolean) fill points; read back with getColor(), getPointStyle(), isFillPoints().
package org.achartengine.c;

import android.graphics.Color;

import org.achartengine.a.e;

public class f {
    private int color = Color.BLUE;
    private e pointStyle = e.CIRCLE;
    private boolean fillPoints;

    public void a(int color) { this.color = color; }
    /**
     * Stored but never drawn, since b_2 draws no point markers, whereas achartengine draws a
     * marker of this style at each point.
     */
    public void a(e style) { pointStyle = style; }
    public void a(boolean fill) { fillPoints = fill; }
    public int getColor() { return color; }
    public e getPointStyle() { return pointStyle; }
    public boolean isFillPoints() { return fillPoints; }
}
