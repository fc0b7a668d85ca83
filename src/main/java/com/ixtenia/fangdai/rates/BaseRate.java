/*
 * Holds one row of base-rate data: a date set at construction and seven rate strings filled in
 * later by setters. applyRateColor colors a TextView by the sign of one rate string, and the
 * right-hand table adapter calls it for each row it binds.
 */
package com.ixtenia.fangdai.rates;

import android.graphics.Color;
import android.widget.TextView;

public class BaseRate {
    private String rate1;
    private String rate2;
    private String rate3;
    private String rate4;
    private String rate5;
    private String rate6;
    private String rate7;
    /**
     * Both color strings go to Color.parseColor, so they must stay in a form it accepts, such as
     * #RRGGBB, or it throws IllegalArgumentException.
     */
    private String riseColor = "#ff0000";
    private String fallColor = "#009944";
    private String date;
    public BaseRate(){

    }

    public BaseRate(String date){
        this.date= date;
    }
    public String getDate() {
        return date;
    }

    /**
     * A null string leaves the color unchanged. A string with a minus sign gets the fall color if
     * anything besides the sign remains after trim, and black otherwise. Any other string gets the
     * rise color. For example, "-0.25" gives #009944, " - " gives black and "0.25" gives #ff0000.
     */
    public void applyRateColor(TextView textView,String originalRate){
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
    public void setRate1(String rate1) {
        this.rate1 = rate1;
    }
    public String getRate1(){
        return this.rate1;
    }
    public void setRate2(String rate2) {
        this.rate2= rate2;
    }
    public String getRate2(){
        return this.rate2;
    }
    public void setRate3(String rate3) {
        this.rate3= rate3;
    }
    public String getRate3(){
        return this.rate3;
    }
    public void setRate4(String rate4) {
        this.rate4= rate4;
    }
    public String getRate4(){
        return this.rate4;
    }
    public void setRate5(String rate5) {
        this.rate5= rate5;
    }
    public String getRate5(){
        return this.rate5;
    }
    public void setRate6(String rate6) {
        this.rate6= rate6;
    }
    public String getRate6(){
        return this.rate6;
    }
    public void setRate7(String rate7) {
        this.rate7= rate7;
    }
    public String getRate7(){
        return this.rate7;
    }
}
