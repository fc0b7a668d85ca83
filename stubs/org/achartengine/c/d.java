// Stand-in for the org.achartengine chart library (as the app calls it), written for this project;
// not the vendor's code. Multi-series renderer: keeps series renderers
// (a(f) adds, c() counts, a(int) returns one), titles a/b/c(String) and margins a(int[]).
package org.achartengine.c;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<f> renderers = new ArrayList<>();
    public String chartTitle = "";
    public String xTitle = "";
    public String yTitle = "";
    public int[] margins = {20, 30, 10, 20};

    public void a(f renderer) { renderers.add(renderer); }
    public int c() { return renderers.size(); }
    public f a(int index) { return renderers.get(index); }

    /**
     * The titles are stored but never drawn by b_2, whereas achartengine shows them on the chart.
     */
    public void a(String title) { chartTitle = title; }
    public void b(String title) { xTitle = title; }
    public void c(String title) { yTitle = title; }
    public void a(int[] m) { margins = m; }

    // Accepted and ignored.
    public void a(float v) { } public void b(float v) { } public void c(float v) { }
    public void e(float v) { } public void f(float v) { }
    public void b(int v) { } public void c(int v) { } public void d(int v) { }
    public void e(int v) { } public void f(int v) { } public void r(int v) { }
    public void t(int v) { } public void u(int v) { }
    public void a(boolean v) { } public void b(boolean v) { } public void c(boolean v) { }
    public void d(boolean v) { } public void e(boolean v) { } public void f(boolean v) { }
    public void g(boolean v) { } public void h(boolean v) { }
    public void a(boolean x, boolean y) { }
    public void a(Paint.Align v) { } public void b(Paint.Align v) { }
}
