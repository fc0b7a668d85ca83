/*
 * Passes every tax field and group of TaxCalculationActivity to ReportIntentBuilder and starts the
 * intent it returns. A null intent ends the click with nothing started and no click counted.
 */
package com.ixtenia.fangdai.tax;

import android.content.Intent;
import android.view.View;

import com.ixtenia.fangdai.utils.AccessChecker;
import com.ixtenia.fangdai.utils.AdFacade;
import com.ixtenia.fangdai.utils.ReportIntentBuilder;

class TaxCalculateClickListener implements View.OnClickListener {

	final TaxCalculationActivity taxActivity;

	TaxCalculateClickListener(TaxCalculationActivity taxActivity) {
		this.taxActivity = taxActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = ReportIntentBuilder.buildIntent(taxActivity,
				taxActivity.houseAreaEditText,
				taxActivity.sellerOriginalEditText,
				taxActivity.buyerTotalEditText,
				taxActivity.buyerLoanTotalEditText, taxActivity.houseCityGroup,
				taxActivity.houseTypeGroup, taxActivity.purchaseYearsGroup,
				taxActivity.individualMethodGroup, taxActivity.onlyHouseGroup,
				taxActivity.firstHouseGroup, taxActivity.needLoanGroup);

		// 判断是否有错误，如果有错则返回继续编写计算
		if (intent == null) {
			return;
		} else {
			// Only even values of clickCount at or above AdFacade.showInterval can show an
			// interstitial, and AccessChecker must also allow it.
			if (taxActivity.clickCount >= AdFacade.showInterval
					&& taxActivity.clickCount % 2 == 0) {
				if (AccessChecker.checkAccess(taxActivity)) {
					AdFacade.showInterstitial(taxActivity,
							taxActivity.interstitialAd);
				}
			}
			taxActivity.clickCount++;
			// 打开计算结果
			taxActivity.startActivity(intent);
		}
	}

}
