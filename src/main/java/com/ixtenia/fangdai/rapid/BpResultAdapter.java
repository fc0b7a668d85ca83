/*
 * List adapter for the BP rate table: it binds each row as SimpleAdapter does, then colours the
 * row's LPR-plus-points result by comparing it with the row's discount result.
 */
package com.ixtenia.fangdai.rapid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ixtenia.fangdai.R;

import java.util.List;
import java.util.Map;

class BpResultAdapter extends SimpleAdapter {
    final RapidBPCalculationActivity activity;

    BpResultAdapter(RapidBPCalculationActivity activity, Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView discount = (TextView) view.findViewById(R.id.byDiscountTextView);
        TextView fixed = (TextView) view.findViewById(R.id.byFixedTextView);
        TextView lpr = (TextView) view.findViewById(R.id.byLPRBPTextView);

        // The values are parsed back from the text SimpleAdapter has just bound, so every string
        // mapped to these three ids must parse as a double or parseDouble throws
        // NumberFormatException.
        Double d = Double.parseDouble(discount.getText().toString());
        Double f = Double.parseDouble(fixed.getText().toString());
        Double l = Double.parseDouble(lpr.getText().toString());

        // LPR加点结果与折扣结果比较后着色
        if (l < d) {
            // Example: an LPR result of 4.9 against a discount result of 5.0 gives green, 5.1
            // gives red, and equal values give yellow.
            lpr.setBackgroundResource(R.color.green);
        } else if (l > d) {
            lpr.setBackgroundResource(R.color.red);
        } else {
            lpr.setBackgroundResource(R.color.yellow);
        }

        return view;
    }

}
