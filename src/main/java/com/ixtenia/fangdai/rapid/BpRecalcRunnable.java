/*
 * Runnable that calls the BP activity's onCalculate, so posting it reruns the rate calculation and
 * refreshes the list.
 */
package com.ixtenia.fangdai.rapid;

class BpRecalcRunnable implements Runnable {
    final RapidBPCalculationActivity activity;
    BpRecalcRunnable(RapidBPCalculationActivity activity) { this.activity = activity; }

  public void run() {
		activity.onCalculate();
  }
}
