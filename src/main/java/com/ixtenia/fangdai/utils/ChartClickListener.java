/*
 * Turns a click on the chart view into a long toast for the touched point: each series' y value
 * labelled with its title, the date taken from series 0, and the remaining principal at that
 * point. The titles array must line up with the dataset's series by index, and remainingPrincipal
 * must be indexed like the chart points; a click that hits no point shows nothing.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixtenia.fangdai.R;

import java.text.SimpleDateFormat;

/**
 * 图表点击：提示所点月份各序列的金额和当月的剩余本金
 */
public class ChartClickListener implements View.OnClickListener {

	final ChartHelper chartHelper;
	final String[] titles;
	final SimpleDateFormat format;
	final double[] remainingPrincipal;

	public ChartClickListener(ChartHelper chartHelper, String[] titles, SimpleDateFormat format,
			double[] remainingPrincipal) {
		this.chartHelper = chartHelper;
		this.titles = titles;
		this.format = format;
		this.remainingPrincipal = remainingPrincipal;
	}

	@Override
	public void onClick(View v) {
		org.achartengine.b_2 chart = (org.achartengine.b_2) v;
		org.achartengine.b_2.Selection selection = chart.getCurrentSeriesAndPoint();
		// 没点中任何点时不提示
		if (selection == null) {
			return;
		}
		// The same point index addresses every series and remainingPrincipal, e.g. index 11 reads
		// the twelfth point of each series and remainingPrincipal[11].
		int i = selection.pointIndex;
		org.achartengine.b.d dataset = chart.getDataset();
		Context context = chartHelper.context;
		StringBuilder values = new StringBuilder();
		for (int s = 0; s < titles.length; s++) {
			values.append(context.getString(R.string.stateChartValue, titles[s], dataset.getSeries(s).getY(i)));
		}
		Toast.makeText(context, context.getString(R.string.stateChartPick,
				format.format(dataset.getSeries(0).getDate(i)), values, remainingPrincipal[i]),
				Toast.LENGTH_LONG).show();
	}
}
