/*
 * Any tap on a row of the LPR date column shows the same short toast on the fragment's activity;
 * position and id are not read.
 */
package com.ixtenia.fangdai.rates;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class LPRItemClickListener implements AdapterView.OnItemClickListener {
    final LPRFragment fragment;
    LPRItemClickListener(LPRFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(fragment.activity,"打开某条记录的单独详情",Toast.LENGTH_SHORT).show();
    }
}
