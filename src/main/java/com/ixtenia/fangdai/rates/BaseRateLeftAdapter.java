/*
 * Fills the left column of the base-rate table: each row's single text view shows the BaseRate's
 * date.
 */
package com.ixtenia.fangdai.rates;

import android.content.Context;
import android.widget.TextView;

import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.adapter.BaseTableAdapter;
import com.ixtenia.fangdai.adapter.TableViewHolder;

class BaseRateLeftAdapter extends BaseTableAdapter {
    final BaseRateFragment fragment;
    BaseRateLeftAdapter(BaseRateFragment f,Context context, int resourceId) {
        super(context,resourceId);
        this.fragment = f;
    }

    public void convert(TableViewHolder holder, BaseRate baseRate, int position) {
        TextView tvDate = (TextView) holder.getView(R.id.tv_table_content_item_left);
        tvDate.setText(baseRate.getDate());
    }

    /**
     * BaseTableAdapter calls this with an Object. The cast throws ClassCastException if an item is
     * not a BaseRate; otherwise the typed overload binds the date.
     */
    @Override
    public void convert(TableViewHolder holder, Object object, int position) {
        convert(holder,(BaseRate)object,position);
    }
}
