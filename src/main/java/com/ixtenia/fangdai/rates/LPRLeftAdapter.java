/*
 * Fills the left column of the LPR table with each LPRRate's date.
 */
package com.ixtenia.fangdai.rates;

import android.content.Context;
import android.widget.TextView;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.adapter.BaseTableAdapter;
import com.ixtenia.fangdai.adapter.TableViewHolder;

class LPRLeftAdapter extends BaseTableAdapter {
    final LPRFragment fragment;
    LPRLeftAdapter(LPRFragment f, Context context, int resourceId) {
        super(context,resourceId);
        this.fragment = f;
    }

    public void convert(TableViewHolder holder, LPRRate lprRate, final int position) {
        TextView tvDate = (TextView) holder.getView(R.id.tv_table_content_item_left);
        tvDate.setText(lprRate.getDate());
    }

    /**
     * BaseTableAdapter calls this with an Object; an item that is not an LPRRate throws
     * ClassCastException at the cast.
     */
    @Override
    public void convert(TableViewHolder holder, Object object, int position) {
        convert(holder,(LPRRate)object,position);
    }
}
