/*
 * Handles a click on the popup dialog's image. It opens the deal's URL through the web-view
 * service with AdHelper's shared params and the status listener. It then stores the returned task
 * in AdHelper.task and dismisses the dialog.
 */
package com.ixtenia.fangdai.utils;

import android.app.Activity;
import android.view.View;

import com.ixtenia.fangdai.view.AdItem;
import com.ixtenia.fangdai.view.PopupDialog;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;

final class DialogClickListener implements View.OnClickListener {

	final AdItem adItem;
	final Activity activity;
	final OpenAppAction action;
	final PopupDialog dialog;

	DialogClickListener(AdItem adItem, Activity activity,
			OpenAppAction listener, PopupDialog dialog) {
		this.adItem = adItem;
		this.activity = activity;
		this.action = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String url = adItem.getUrl();
		AdHelper.task = KeplerApiManager.getWebViewService().openAppWebViewPage(
				activity, url, AdHelper.params, action);
		dialog.dismiss();

	}

}
