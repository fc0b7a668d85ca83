// Stand-in for the org.achartengine chart library (as the app calls it), written for this project;
// not the vendor's code. A dataset: a(series) adds; read back with
// getSeriesCount(), getSeries(i).
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<c> series = new ArrayList<>();

    public void a(c s) { series.add(s); }
    public int getSeriesCount() { return series.size(); }
    public c getSeries(int index) { return series.get(index); }
}
