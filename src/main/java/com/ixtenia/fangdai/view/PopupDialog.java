/*
 * Shows a single image in a title-less dialog that closes on back or a touch outside it; the
 * caller sets the image by URI and decides what a tap on it does.
 */
package com.ixtenia.fangdai.view;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * 弹出的商品广告：只有一张图片，点击图片由调用者处理，返回键或点外面关闭
 */
public class PopupDialog extends Dialog {

	private ImageView imageView;

	public PopupDialog(Activity activity) {
		super(activity);
		// requestWindowFeature must come before setContentView, so it is the first call after
		// super.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		imageView = new ImageView(activity);
		// Lets the image view shrink its bounds to keep the picture's aspect ratio.
		imageView.setAdjustViewBounds(true);
		setContentView(imageView);
		setCanceledOnTouchOutside(true);
	}

	public void setImageUrl(String imageUrl) {
		imageView.setImageURI(Uri.parse(imageUrl));
	}

	public void setOnImageClickListener(View.OnClickListener listener) {
		imageView.setOnClickListener(listener);
	}
}
