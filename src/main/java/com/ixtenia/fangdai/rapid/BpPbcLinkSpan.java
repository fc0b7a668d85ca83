/*
 * Makes a span of text act as a link. A tap builds an intent for URLActivity, puts a fixed web
 * address in a Bundle under the key "URL", and starts that activity from the held
 * RapidBPCalculationActivity.
 */
package com.ixtenia.fangdai.rapid;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtenia.fangdai.preference.URLActivity;

class BpPbcLinkSpan extends ClickableSpan {
	final RapidBPCalculationActivity activity;

	BpPbcLinkSpan(RapidBPCalculationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity,URLActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", "http://www.pbc.gov.cn/goutongjiaoliu/113456/113469/3951207/index.html");
		intent.putExtras(b);
		activity.startActivity(intent);
	}

}
