/*
 * Click handler for the left column of the base-rate table: it keeps the fragment but ignores
 * every click.
 */
package com.ixtenia.fangdai.rates;

import android.view.View;
import android.widget.AdapterView;

class BaseRateItemClickListener implements AdapterView.OnItemClickListener {
    final BaseRateFragment fragment;
    BaseRateItemClickListener(BaseRateFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
