/*
 * Turns a repayment schedule, given as a list of HashMaps of numeric strings with a month entry,
 * into a three-series time chart. createChart reads each row into three y arrays and a
 * remaining-principal array, and parses the month into a Date. buildRenderer and buildDataset then
 * assemble the chart library's renderer and dataset. Fund loans plot fundRepaymentByMonth,
 * repaymentByMonth and repaymentAmountByMonth, and other loans plot interestByMonth,
 * principalByMonth and repaymentByMonth. The remaining-principal values are not plotted but are
 * handed to ChartClickListener together with the titles and the date format.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

import com.ixtenia.fangdai.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChartHelper {

	ArrayList data;

	private String loanType;

	/**
	 * Holds the last chart built by createChart.
	 */
	org.achartengine.b_2 chart;

	Context context;

	/**
	 * Set true by createChart when loanType matches the loanCate3 string. It selects both the row
	 * keys that are read and the legend titles.
	 */
	boolean fundLoan = false;

	public ChartHelper(Context context) {
		this.context = context;
	}

	/**
	 * 创建多序列对象
	 * 
	 * @param channelNames
	 *            序列名称
	 * @param dates
	 *            x轴
	 * @param values
	 *            y轴
	 */
	private org.achartengine.b.d buildDataset(String[] channelNames, List dates,
			List values) {
		org.achartengine.b.d dataset = new org.achartengine.b.d();
		// channelNames drives the loop, so dates and values need at least as many entries, and
		// each y array needs at least as many values as its Date array.
		for (int i = 0; i < channelNames.length; i++) {
			org.achartengine.b.c series = new org.achartengine.b.c(channelNames[i]);
			Date[] xs = (Date[]) dates.get(i);
			double[] ys = (double[]) values.get(i);
			for (int k = 0; k < xs.length; k++) {
				series.a(xs[k], ys[k]);
			}
			dataset.a(series);
		}
		return dataset;
	}

	/**
	 * 创建多趋势图属性
	 * 
	 * @param colors
	 *            每条序列色值显示
	 * @param styles
	 *            每条序列点样式
	 */
	private org.achartengine.c.d buildRenderer(int[] colors,
			org.achartengine.a.e[] styles) {

		org.achartengine.c.d renderer = new org.achartengine.c.d();

		renderer.e(16.0F);

		renderer.a(25.0F);
		renderer.b(25.0F);
		renderer.c(25.0F);

		renderer.f(15);

		renderer.f(6.0F);

		renderer.a(new int[] { 30, 30, 15, 5 });
		// colors and styles are parallel arrays, so styles needs at least colors.length entries.
		// One series renderer is added per colour, in the same order as the dataset's series.
		for (int i = 0; i < colors.length; i++) {
			org.achartengine.c.f sr = new org.achartengine.c.f();
			sr.a(colors[i]);
			sr.a(styles[i]);
			renderer.a(sr);
		}

		renderer.u(context.getResources().getColor(R.color.orange));
		renderer.a(true);
		renderer.b(context.getResources().getColor(R.color.orange));
		renderer.f(true);

		renderer.r(20);
		renderer.t(20);

		renderer.a(true, true);
		renderer.a(Paint.Align.CENTER);
		renderer.b(Paint.Align.CENTER);

		// The loan type in parentheses, then the labels for repayment month and for amount in
		// yuan, are passed to the renderer as its text.
		renderer.a("(" + loanType + ")");
		renderer.b("还款月份");
		renderer.c("金额(元)");

		renderer.c(true);
		renderer.d(true);
		renderer.b(true);
		renderer.e(true);

		renderer.g(true);

		renderer.c(Color.LTGRAY);

		renderer.d(Color.LTGRAY);

		renderer.e(10);

		int seriesCount = renderer.c();
		// Applies the same setting to every series renderer added above. createChart adds three.
		for (int i = 0; i < seriesCount; i++) {
			renderer.a(i).a(true);
		}

		renderer.h(true);

		renderer.e(5);

		return renderer;
	}

	/**
	 * 
	 * @param data
	 *            数据源
	 * @return 图形对象
	 */
	public org.achartengine.b_2 createChart(ArrayList data, String loanType) {
		this.data = data;
		this.loanType = loanType;
		Resources resources = context.getResources();
		// equals is called on loanType, so a null loanType throws NullPointerException.
		if (this.loanType.equals(resources.getString(R.string.loanCate3))) {
			fundLoan = true;
		}
		final double[] y1, y2, y3, remainingPrincipal;
		Date[] xAxis;
		final String xAxisFormat = "yyyy-MM";
		SimpleDateFormat xAxisDateFormat = new SimpleDateFormat(xAxisFormat);
		y1 = new double[data.size()];
		y2 = new double[data.size()];
		y3 = new double[data.size()];
		remainingPrincipal = new double[data.size()];

		xAxis = new Date[data.size()];

		if (fundLoan) {
			for (int i = 0; i < data.size(); i++) {
				HashMap item = (HashMap) data.get(i);
				String month = (String) item.get("month");
				String fundRepaymentByMonth = (String) item
						.get("fundRepaymentByMonth");
				String repaymentByMonth = (String) item.get("repaymentByMonth");
				String repaymentAmountByMonth = (String) item
						.get("repaymentAmountByMonth");
				String remainingPrincipalText = (String) item
						.get("remainingPrincipal");

				// Double.valueOf throws NumberFormatException if a row value is not numeric text,
				// and NullPointerException if its key is missing.
				y1[i] = Double.valueOf(fundRepaymentByMonth);
				y2[i] = Double.valueOf(repaymentByMonth);
				y3[i] = Double.valueOf(repaymentAmountByMonth);
				remainingPrincipal[i] = Double.valueOf(remainingPrincipalText);
				try {
					// Fund rows keep only the text before the first newline, so yyyy-MM text
					// followed by a newline and more text is parsed from its first line alone.
					xAxis[i] = xAxisDateFormat.parse(month.split("\n")[0]);
				} catch (ParseException e) {
					// An unparsable month makes createChart return null rather than a partial
					// chart, so callers must check for null.
					return null;
				}
			}
		} else {
			for (int i = 0; i < data.size(); i++) {
				HashMap item = (HashMap) data.get(i);
				String month = (String) item.get("month");
				String interestByMonth = (String) item.get("interestByMonth");
				String principalByMonth = (String) item
						.get("principalByMonth");
				String repaymentByMonth = (String) item.get("repaymentByMonth");
				String remainingPrincipalText = (String) item
						.get("remainingPrincipal");

				y1[i] = Double.valueOf(interestByMonth);
				y2[i] = Double.valueOf(principalByMonth);
				y3[i] = Double.valueOf(repaymentByMonth);
				remainingPrincipal[i] = Double.valueOf(remainingPrincipalText);
				try {
					xAxis[i] = xAxisDateFormat.parse(month);
				} catch (ParseException e) {
					return null;
				}
			}
		}

		// 生成图例数组
		String[] titles;
		if (fundLoan) {
			titles = new String[] {
					resources.getString(R.string.fundLoanRepaymentByMonth),
					resources.getString(R.string.loanRepaymentByMonth),
					resources.getString(R.string.repaymentAmountByMonth) };
		} else {
			titles = new String[] { resources.getString(R.string.interestByMonth),
					resources.getString(R.string.principalByMonth),
					resources.getString(R.string.repaymentByMonth) };
		}
		// Every series shares the same x array, which is added once per title.
		List dates = new ArrayList();
		for (int i = 0; i < titles.length; i++) {
			dates.add(xAxis);
		}
		List values = new ArrayList();

		values.add(y1);
		values.add(y2);
		values.add(y3);
		// Colours and point styles pair with y1, y2 and y3 by index.
		int[] colors = new int[] { Color.BLUE, Color.GREEN, Color.LTGRAY };
		org.achartengine.a.e[] styles = new org.achartengine.a.e[] {
				org.achartengine.a.e.CIRCLE, org.achartengine.a.e.SQUARE,
				org.achartengine.a.e.TRIANGLE};
		org.achartengine.c.d renderer = buildRenderer(colors, styles);
		org.achartengine.b.d dataset = buildDataset(titles, dates, values);

		// Builds the time chart from dataset and renderer, passing the same yyyy-MM pattern that
		// was used for parsing.
		chart = org.achartengine.a_2.a(context, dataset, renderer, xAxisFormat);
		chart.setOnClickListener(new ChartClickListener(this, titles, xAxisDateFormat,
				remainingPrincipal));

		return chart;
	}
}
