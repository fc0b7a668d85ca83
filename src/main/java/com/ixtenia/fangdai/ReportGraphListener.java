/*
 * Click handler that opens the graph screen and copies every extra from the report activity's own
 * launching intent, so the graph gets the same rows and loan category.
 */
package com.ixtenia.fangdai;

import android.content.Intent;
import android.view.View;

/**
 * Opens GraphActivity with the report's own extras (rows and loan category).
 */
class ReportGraphListener implements View.OnClickListener {
    final ComboReportActivity activity;

    ReportGraphListener(ComboReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, GraphActivity.class);
        // Copies all extras of the report's intent, so any extra added to the report later also
        // reaches the graph.
        i.putExtras(activity.getIntent());
        activity.startActivity(i);
    }
}
