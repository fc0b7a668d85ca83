// Stand-in for the org.achartengine chart library (as the app calls it), written for this project;
// not the vendor's code. The factory: a(context, dataset, renderer,
// dateFormat) returns the view b_2
// (the stand-in ignores the date format).
package org.achartengine;

import android.content.Context;

public class a_2 {
    public static b_2 a(Context context, org.achartengine.b.d dataset,
            org.achartengine.c.d renderer, String dateFormat) {
        return new b_2(context, dataset, renderer, dateFormat);
    }
}
