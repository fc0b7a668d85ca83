/*
 * Fills the right column of the base-rate table with a BaseRate's seven rate strings. It colors
 * two of them by sign and makes each cell visible.
 */
package com.ixtenia.fangdai.rates;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.adapter.BaseTableAdapter;
import com.ixtenia.fangdai.adapter.TableViewHolder;

class BaseRateRightAdapter extends BaseTableAdapter {

    final BaseRateFragment fragment;
    BaseRateRightAdapter(BaseRateFragment fragment, Context context, int resourceId) {
        super(context,resourceId);
        this.fragment = fragment;
    }

    /**
     * The cells are bound in reverse order: item0 shows rate7 and item6 shows rate1.
     */
    public void convert(TableViewHolder holder, BaseRate data, int position) {
        TextView rate7Text = (TextView) holder.getView(R.id.tv_table_content_right_item0);
        TextView rate6Text = (TextView) holder.getView(R.id.tv_table_content_right_item1);
        TextView rate5Text = (TextView) holder.getView(R.id.tv_table_content_right_item2);
        TextView rate4Text = (TextView) holder.getView(R.id.tv_table_content_right_item3);
        TextView rate3Text = (TextView) holder.getView(R.id.tv_table_content_right_item4);
        TextView rate2Text = (TextView) holder.getView(R.id.tv_table_content_right_item5);
        TextView rate1Text = (TextView) holder.getView(R.id.tv_table_content_right_item6);
        rate7Text.setText(data.getRate7());
        rate6Text.setText(data.getRate6());
        rate5Text.setText(data.getRate5());
        rate4Text.setText(data.getRate4());
        rate3Text.setText(data.getRate3());
        rate2Text.setText(data.getRate2());
        rate1Text.setText(data.getRate1());

        // Only rate7 and rate5 get sign colors. This code does not change the color of the other
        // five cells.
        data.applyRateColor(rate7Text, data.getRate7());
        data.applyRateColor(rate5Text, data.getRate5());
        // The row's root must be a LinearLayout with at least seven children. Otherwise the cast
        // throws, or getChildAt returns null and setVisibility throws.
        LinearLayout rootLayout = (LinearLayout) holder.getConvertView();
        for(int index = 0; index < 7; index++){
            View view = rootLayout.getChildAt(index);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Casts each item to BaseRate before the typed binding; any other type throws
     * ClassCastException.
     */
    @Override
    public void convert(TableViewHolder holder, Object object, int position) {
        convert(holder,(BaseRate)object,position);
    }

}
