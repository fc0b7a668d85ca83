/*
 * Reuses the StateLPRActivity form, and with it LPR pricing, with its own title set at
 * construction.
 */
package com.ixtenia.fangdai;

import com.ixtenia.fangdai.state.StateLPRActivity;

/**
 * LPR房贷计算器：与LPR还款状态查询同一表单
 */
public class MainLPRActivity extends StateLPRActivity {
	{
		titleId = R.string.mainLprTitle;
	}
}
