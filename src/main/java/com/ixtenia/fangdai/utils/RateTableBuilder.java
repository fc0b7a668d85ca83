/*
 * Builds one table row per discount level, each a map of formatted strings keyed for display. The
 * start percentage, step and row count come from default shared preferences as strings, so a
 * non-numeric value makes parseDouble or parseInt throw. Each row derives a rate from 4.9 times
 * the multiplier, its difference from 4.8, and that difference in hundredths, then applies both
 * the discount and the difference to the caller's baseRate.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixtenia.fangdai.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class RateTableBuilder {
    private Context context;
    public RateTableBuilder(Context activity){
        context = activity;
    }

    public ArrayList buildRateList(Double baseRate){
        final DecimalFormat threeDecimals = new DecimalFormat("#0.000");
        final DecimalFormat twoDecimals = new DecimalFormat("#0.00");
        final DecimalFormat noDecimals = new DecimalFormat("#0");
        final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        //按设置页的起始折扣、行数和步长计算利率表（默认从0.7折起81行、步长1%，到1.5折）
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Double step = Double.parseDouble(preferences.getString("stepPoint", "1"));
        // Zero or a negative count yields an empty list because the loop condition fails at once.
        int count = Integer.parseInt(preferences.getString("countPoint", "81"));
        // Steps in whole percent, so no rounding error builds up.
        for (Double percent = Double.parseDouble(preferences.getString("startPoint", "70")); count > 0; percent = percent + step, count--) {
            // For percent 90 the multiplier is 0.9, so fixedRate is 4.41.
            Double multiplier = percent / 100;
            HashMap<String, Object> map = new HashMap<>();
            Double fixedRate = 4.9*multiplier;//折扣后利率
            // 1.2 gives "上浮20%", 0.8 gives "8折", 0.75 gives "75折"; the percentage is rounded.
            String discount = multiplier>=1.0?("上浮"+Math.round((multiplier - 1) * 100)+"%"):((Math.round(multiplier*100)%10==0)?((Math.round(multiplier*100)/10)+"折"):(Math.round(multiplier*100)+"折"));
            if (discount.equals("上浮0%")) {
                discount = "基准利率";
            }
            //作差、乘以100取整
            double difference = fixedRate - 4.8;
            // Continuing 90 percent: difference is 4.41 - 4.8 = -0.39 and lprBP is -39.
            double lprBP = Math.round(difference * 100);

            map.put("bp_discount", context.getString(R.string.currentDiscountAndRate, discount, "\n" + twoDecimals.format(fixedRate) + "%"));
            map.put("bp_difference", threeDecimals.format(difference));
            map.put("bp_lprBP", noDecimals.format(lprBP));
            // With baseRate 4.65 and multiplier 0.9 this is 4.75 × 0.9 = 4.275, formatted as 4.28
            // or 4.27 depending on half-even rounding of the binary value.
            map.put("bp_byDiscount", twoDecimals.format((baseRate + 0.1)*multiplier));
            map.put("bp_byFixed", twoDecimals.format(fixedRate));
            // Adds the hundredths back as a rate: with baseRate 4.65 and lprBP -39 it gives 4.26.
            map.put("bpbyLPRBP", twoDecimals.format(baseRate+lprBP/100));

            list.add(map);
        }
        return list;
    }
}
