/*
 * Fills the right column of the LPR table with an LPRRate's two rates and colors the second one by
 * sign.
 */
package com.ixtenia.fangdai.rates;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.adapter.BaseTableAdapter;
import com.ixtenia.fangdai.adapter.TableViewHolder;

class LPRRightAdapter extends BaseTableAdapter {

    final LPRFragment fragment;
    LPRRightAdapter(LPRFragment f,Context context, int resourceId) {
        super(context,resourceId);
        this.fragment = f;
    }

    /**
     * item0 shows rateSecond and item1 shows rateFirst. Only rateSecond gets a sign color; the
     * code leaves rateFirst's color as it was.
     */
    public void convert(TableViewHolder holder, LPRRate data, int position) {
        TextView rateSecondText = (TextView) holder.getView(R.id.tv_lpr_table_content_right_item0);
        TextView rateFirstText = (TextView) holder.getView(R.id.tv_lpr_table_content_right_item1);
        rateSecondText.setText(data.getRateSecond());
        rateFirstText.setText(data.getRateFirst());

        data.applyRateColor(rateSecondText, data.getRateSecond());
        // The row's root must be a LinearLayout with at least two children. Otherwise the cast
        // throws, or setVisibility on a null child throws.
        LinearLayout rootLayout = (LinearLayout) holder.getConvertView();
        for(int index = 0; index < 2; index++){
            View view = rootLayout.getChildAt(index);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(TableViewHolder holder, Object object, int position) {
        convert(holder,(LPRRate)object,position);
    }

}
