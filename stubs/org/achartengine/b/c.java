// Stand-in for the org.achartengine chart library (as the app calls it), written for this project;
// not the vendor's code. A time series: c(title), a(Date, double) adds a
// point; read back with getTitle(), getItemCount(), getDate(i), getY(i).
package org.achartengine.b;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class c {
    private final String title;
    private final List<Date> dates = new ArrayList<>();
    private final List<Double> ys = new ArrayList<>();

    public c(String title) { this.title = title; }

    public void a(Date x, double y) {
        dates.add(x);
        ys.add(y);
    }
    public String getTitle() { return title; }
    public int getItemCount() { return ys.size(); }
    public Date getDate(int index) { return dates.get(index); }
    public double getY(int index) { return ys.get(index); }
}
