/*
 * A public, mutable array of fifteen weights whose first ten values repeat at the start of the
 * last five.
 */
package com.ixtenia.fangdai.utils;

/**
 * WeightedDigits的权重表，长度必须等于CodeGenerator.codeLength（15）
 */
public class WeightTable {

	public static int[] weights = new int[] { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8 };
}
