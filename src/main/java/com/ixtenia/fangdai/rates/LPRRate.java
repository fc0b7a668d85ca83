/*
 * Holds one LPR row: a date and two rate strings set after construction. applyRateColor colors a
 * TextView by the sign of a rate.
 */
package com.ixtenia.fangdai.rates;

import android.graphics.Color;
import android.widget.TextView;

public class LPRRate {
    private String rateFirst;
    private String rateSecond;
    private String riseColor = "#ff0000";
    private String fallColor = "#009944";
    private String date;
    public LPRRate(){

    }



    public LPRRate(String date){
        this.date= date;
    }
    public String getDate() {
        return date;
    }


    /**
     * A null string leaves the color as it is. A minus sign with more characters after trimming,
     * as in "-0.05", gives the fall color, while a bare "-" gives black. A string with no minus,
     * as in "0.05", gives the rise color.
     */
    public void applyRateColor(TextView textView, String originalRate){
        if(originalRate == null) {
            return;
        }
        int targetColor = Color.BLACK;
        if(originalRate.contains("-")){
            if(originalRate.trim().length() > 1){
                targetColor = Color.parseColor(fallColor);
            }else {
                targetColor = Color.BLACK;
            }
        }else{
            targetColor = Color.parseColor(riseColor);
        }
        textView.setTextColor(targetColor);
    }
    public void setRateFirst(String rateFirst) {
        this.rateFirst = rateFirst;
    }
    public String getRateFirst(){
        return this.rateFirst;
    }
    public void setRateSecond(String rateSecond) {
        this.rateSecond = rateSecond;
    }
    public String getRateSecond(){
        return this.rateSecond;
    }
}
