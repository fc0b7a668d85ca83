package com.ixtenia.fangdai.rates;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.adapter.BaseTableAdapter;
import com.ixtenia.fangdai.adapter.TableViewHolder;

/**
 * Fills the seven right-hand columns in reverse field order: item0 shows rate7 and item6 shows
 * rate1.
 */
class BaseRateRightAdapter extends BaseTableAdapter {

    final BaseRateFragment fragment;
    BaseRateRightAdapter(BaseRateFragment fragment, Context context, int resourceId) {
        super(context,resourceId);
        this.fragment = fragment;
    }

    public void convert(TableViewHolder holder, BaseRate data, int position) {
        TextView left2Text = (TextView) holder.getView(R.id.tv_table_content_right_item0);
        TextView left1Text = (TextView) holder.getView(R.id.tv_table_content_right_item1);
        TextView riskText = (TextView) holder.getView(R.id.tv_table_content_right_item2);
        TextView profitText = (TextView) holder.getView(R.id.tv_table_content_right_item3);
        TextView currentMonthText = (TextView) holder.getView(R.id.tv_table_content_right_item4);
        TextView currentSeasonText = (TextView) holder.getView(R.id.tv_table_content_right_item5);
        TextView currentYearText = (TextView) holder.getView(R.id.tv_table_content_right_item6);
        left2Text.setText(data.getRate7());
        left1Text.setText(data.getRate6());
        riskText.setText(data.getRate5());
        profitText.setText(data.getRate4());
        currentMonthText.setText(data.getRate3());
        currentSeasonText.setText(data.getRate2());
        currentYearText.setText(data.getRate1());

        // Only columns item0 (rate7) and item2 (rate5) get rise/fall colouring; the others keep
        // their layout colour.
        data.applyRateColor(left2Text, data.getRate7());
        data.applyRateColor(riskText, data.getRate5());
        LinearLayout rootLayout = (LinearLayout) holder.getConvertView();
        // Reused rows are forced visible on every bind. The row layout needs at least seven
        // children, or getChildAt returns null and this throws.
        for(int index = 0; index < 7; index++){
            View view = rootLayout.getChildAt(index);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(TableViewHolder holder, Object object, int position) {
        convert(holder,(BaseRate)object,position);
    }

}
