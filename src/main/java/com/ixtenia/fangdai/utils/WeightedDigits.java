/*
 * Multiplies each digit of a key by the WeightTable weight at the same position and keeps only the
 * last digit of each product.
 */
package com.ixtenia.fangdai.utils;

/**
 * 权重位相乘工具
 */
public class WeightedDigits {

	/**
	 * 逐位与权重相乘并取个位；长度与权重表不一致时返回空串
	 */
	public static String weightDigits(String key) {
		int[] weightArray = WeightTable.weights;
		int len = key.length();
		int[] result = new int[len];
		String result_ = "";
		// A key whose length differs from the weight table gets no digits at all.
		if (weightArray.length == len) {
			for (int i = 0; i < len; i++) {
				for (int j = 0; j < weightArray.length; j++) {
					if (i == j) {
						// Only the case i equal to j acts, pairing digit i with weight i. For
						// example, weights 3 and 7 turn key 12 into 34. A non-digit yields -1 and
						// so a negative remainder.
						result[i] = ((Character.digit(key.charAt(i), 10) * weightArray[j])) % 10;
					}
				}
			}

			for (int i = 0; i < len; i++) {
				result_ += result[i];
			}
		}
		return result_;
	}

}
