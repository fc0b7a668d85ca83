/*
 * Holds loan kind and rate type constants and two rate tables keyed by effective day as yyyy-MM-dd
 * strings, each value a comma-separated list of percentages. calcRate formats the due day the same
 * way, picks the row in force through ratesOn, and then chooses a column by loan kind and term. It
 * applies factor either as a multiplier or, for LPR pricing, as basis points. Because keys and
 * days share one fixed-width format, plain string comparison orders them by date.
 */
package com.ixtenia.fangdai;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 贷款种类、利率类型常量，以及人民银行基准利率和LPR利率表。
 */
public class LoanType {

    // 商业贷款
    public static final int LOAN_TYPE_COMMERCIAL = 1;
    // 公积金贷款
    public static final int LOAN_TYPE_FUND = 2;
    // 组合贷款
    public static final int LOAN_TYPE_COMBO = 3;

    // 基准利率 / 利率优惠（折扣），与利率类型下拉框的位置一致
    public static final int RATE_TYPE_BASE = 0;
    public static final int RATE_TYPE_DISCOUNT = 1;

    /**
     * 人民银行贷款基准利率（%），按调整生效日期：
     * 6个月以内(含),6个月至1年(含),1至3年(含),3至5年(含),5年以上,公积金5年以下(含),公积金5年以上
     */
    public static final HashMap<String, String> baseRates = new LinkedHashMap<String, String>();

    /**
     * 贷款市场报价利率LPR（%），按公布日期：1年期,5年期以上
     */
    public static final HashMap<String, String> lprRates = new LinkedHashMap<String, String>();

    // 按日期从新到旧排列，利率表按此顺序显示
    static {
        // Each value must keep seven entries in the column order documented above, since calcRate
        // indexes positions 0 to 6. Lookups scan every key, so a row inserted out of order still
        // takes effect.
        baseRates.put("2025-05-08", "4.35,4.35,4.75,4.75,4.90,2.10,2.60");
        baseRates.put("2024-05-18", "4.35,4.35,4.75,4.75,4.90,2.35,2.85");
        baseRates.put("2022-10-01", "4.35,4.35,4.75,4.75,4.90,2.60,3.10");
        baseRates.put("2015-10-24", "4.35,4.35,4.75,4.75,4.90,2.75,3.25");
        baseRates.put("2015-08-26", "4.60,4.60,5.00,5.00,5.15,2.75,3.25");
        baseRates.put("2015-06-28", "4.85,4.85,5.25,5.25,5.40,3.00,3.50");
        baseRates.put("2015-05-11", "5.10,5.10,5.50,5.50,5.65,3.25,3.75");
        baseRates.put("2015-03-01", "5.35,5.35,5.75,5.75,5.90,3.50,4.00");
        baseRates.put("2014-11-22", "5.60,5.60,6.00,6.00,6.15,3.75,4.25");
        baseRates.put("2012-07-06", "5.60,6.00,6.15,6.40,6.55,4.00,4.50");
        baseRates.put("2012-06-08", "5.85,6.31,6.40,6.65,6.80,4.20,4.70");
        baseRates.put("2011-07-07", "6.10,6.56,6.65,6.90,7.05,4.45,4.90");
        baseRates.put("2011-04-06", "5.85,6.31,6.40,6.65,6.80,4.20,4.70");
        baseRates.put("2011-02-09", "5.60,6.06,6.10,6.45,6.60,4.00,4.50");
        baseRates.put("2010-12-26", "5.35,5.81,5.85,6.22,6.40,3.75,4.30");
        baseRates.put("2010-10-20", "5.10,5.56,5.60,5.96,6.14,3.50,4.05");
        baseRates.put("2008-12-23", "4.86,5.31,5.40,5.76,5.94,3.33,3.87");

        // Each LPR value has two entries: index 0 for terms of up to 60 months and index 1 for
        // longer terms. Consecutive rows with equal values do not change any lookup result.
        lprRates.put("2025-09-22", "3.00,3.50");
        lprRates.put("2025-08-20", "3.00,3.50");
        lprRates.put("2025-07-21", "3.00,3.50");
        lprRates.put("2025-06-20", "3.00,3.50");
        lprRates.put("2025-05-20", "3.00,3.50");
        lprRates.put("2025-04-21", "3.10,3.60");
        lprRates.put("2025-03-20", "3.10,3.60");
        lprRates.put("2025-02-20", "3.10,3.60");
        lprRates.put("2025-01-20", "3.10,3.60");
        lprRates.put("2024-12-20", "3.10,3.60");
        lprRates.put("2024-11-20", "3.10,3.60");
        lprRates.put("2024-10-21", "3.10,3.60");
        lprRates.put("2024-09-20", "3.35,3.85");
        lprRates.put("2024-08-20", "3.35,3.85");
        lprRates.put("2024-07-22", "3.35,3.85");
        lprRates.put("2024-06-20", "3.45,3.95");
        lprRates.put("2024-05-20", "3.45,3.95");
        lprRates.put("2024-04-22", "3.45,3.95");
        lprRates.put("2024-03-20", "3.45,3.95");
        lprRates.put("2024-02-20", "3.45,3.95");
        lprRates.put("2024-01-22", "3.45,4.20");
        lprRates.put("2023-12-20", "3.45,4.20");
        lprRates.put("2023-11-20", "3.45,4.20");
        lprRates.put("2023-10-20", "3.45,4.20");
        lprRates.put("2023-09-20", "3.45,4.20");
        lprRates.put("2023-08-21", "3.45,4.20");
        lprRates.put("2023-07-20", "3.55,4.20");
        lprRates.put("2023-06-20", "3.55,4.20");
        lprRates.put("2023-05-22", "3.65,4.30");
        lprRates.put("2023-04-20", "3.65,4.30");
        lprRates.put("2023-03-20", "3.65,4.30");
        lprRates.put("2023-02-20", "3.65,4.30");
        lprRates.put("2023-01-20", "3.65,4.30");
        lprRates.put("2022-12-20", "3.65,4.30");
        lprRates.put("2022-11-21", "3.65,4.30");
        lprRates.put("2022-10-20", "3.65,4.30");
        lprRates.put("2022-09-20", "3.65,4.30");
        lprRates.put("2022-08-22", "3.65,4.30");
        lprRates.put("2022-07-20", "3.70,4.45");
        lprRates.put("2022-06-20", "3.70,4.45");
        lprRates.put("2022-05-20", "3.70,4.45");
        lprRates.put("2022-04-20", "3.70,4.60");
        lprRates.put("2022-03-21", "3.70,4.60");
        lprRates.put("2022-02-21", "3.70,4.60");
        lprRates.put("2022-01-20", "3.70,4.60");
        lprRates.put("2021-12-20", "3.80,4.65");
        lprRates.put("2021-11-22", "3.85,4.65");
        lprRates.put("2021-10-20", "3.85,4.65");
        lprRates.put("2021-09-22", "3.85,4.65");
        lprRates.put("2021-08-20", "3.85,4.65");
        lprRates.put("2021-07-20", "3.85,4.65");
        lprRates.put("2021-06-21", "3.85,4.65");
        lprRates.put("2021-05-20", "3.85,4.65");
        lprRates.put("2021-04-20", "3.85,4.65");
        lprRates.put("2021-03-22", "3.85,4.65");
        lprRates.put("2021-02-20", "3.85,4.65");
        lprRates.put("2021-01-20", "3.85,4.65");
        lprRates.put("2020-12-21", "3.85,4.65");
        lprRates.put("2020-11-20", "3.85,4.65");
        lprRates.put("2020-10-20", "3.85,4.65");
        lprRates.put("2020-09-21", "3.85,4.65");
        lprRates.put("2020-08-20", "3.85,4.65");
        lprRates.put("2020-07-20", "3.85,4.65");
        lprRates.put("2020-06-22", "3.85,4.65");
        lprRates.put("2020-05-20", "3.85,4.65");
        lprRates.put("2020-04-20", "3.85,4.65");
        lprRates.put("2020-03-20", "4.05,4.75");
        lprRates.put("2020-02-20", "4.05,4.75");
        lprRates.put("2020-01-20", "4.15,4.80");
        lprRates.put("2019-12-20", "4.15,4.80");
        lprRates.put("2019-11-20", "4.15,4.80");
        lprRates.put("2019-10-21", "4.20,4.85");
        lprRates.put("2019-09-20", "4.20,4.85");
        lprRates.put("2019-08-20", "4.25,4.85");
    }

    /**
     * 某日某期限的年利率（%）。
     * 基准利率：商贷按期限档次（6个月/1年/3年/5年/5年以上），公积金按5年以下/5年以上，乘以倍数factor。
     * lpr为true时，商贷自LPR转换日（ReferenceDateHolder）起为当时的LPR（5年以下1年期，5年以上5年期）
     * 加factor个基点，转换日前仍为基准利率；公积金仍为公积金利率乘以factor。
     */
    public static Double calcRate(int kind, Double factor, Double months, Calendar date, boolean lpr) {
        // Locale.US keeps the day string in ASCII digits, so it compares correctly with the table
        // keys.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String day = format.format(date.getTime());
        String[] base = ratesOn(baseRates, day).split(",");
        // Fund loans use column 5 up to 60 months and column 6 above, multiplied by factor. A
        // 240-month fund loan therefore uses column 6.
        if (kind == LOAN_TYPE_FUND) {
            return Double.valueOf(base[months <= 60 ? 5 : 6]) * factor;
        }
        // Term bands are: up to 6 months is 0, up to 12 is 1, up to 36 is 2, up to 60 is 3, and
        // longer is 4. So 36 months uses band 2 and 240 months uses band 4.
        int band = months <= 6 ? 0 : months <= 12 ? 1 : months <= 36 ? 2 : months <= 60 ? 3 : 4;
        if (!lpr) {
            return Double.valueOf(base[band]) * factor;
        }
        // Days before the ReferenceDateHolder date use the base rate for the band unchanged,
        // because in this branch factor counts basis points and cannot serve as a multiplier.
        if (day.compareTo(format.format(ReferenceDateHolder.getTime().getTime())) < 0) {
            // 转换日前新发放贷款仍按基准利率，不加点
            return Double.valueOf(base[band]);
        }
        String[] lprs = ratesOn(lprRates, day).split(",");
        // Factor counts basis points, so a long-term LPR of 4.20 with a factor of -30 gives 3.90
        // percent.
        return Double.valueOf(lprs[months <= 60 ? 0 : 1]) + factor / 100.0;
    }

    /**
     * 日期day（yyyy-MM-dd）当天有效的一组利率：不晚于day的最近一次调整；早于表中所有日期时取最早一次。
     */
    private static String ratesOn(HashMap<String, String> rates, String day) {
        // Tracks the latest key not after day and, separately, the earliest key overall as the
        // fallback for days before the table begins.
        String found = null;
        String first = null;
        for (String key : rates.keySet()) {
            if (first == null || key.compareTo(first) < 0) {
                first = key;
            }
            // A key equal to day counts as in force, so a rate applies from its own effective day.
            if (key.compareTo(day) <= 0 && (found == null || key.compareTo(found) > 0)) {
                found = key;
            }
        }
        // For an empty map both stay null and the lookup returns null.
        return rates.get(found != null ? found : first);
    }
}
