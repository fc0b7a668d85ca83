/*
 * LPR variant of the status form that sets its own title and lpr flag before the base onCreate
 * reads them.
 */
package com.ixtenia.fangdai.state;

import com.ixtenia.fangdai.R;

/**
 * LPR还款状态查询：商贷按LPR加点（LoanType.calcRate 的 lpr）
 */
public class StateLPRActivity extends StateActivity {
	{
		titleId = R.string.stateLprTitle;
		lpr = true;
	}
}
