/*
 * Reuses the StateActivity form, setting titleId in an instance initializer so it is in place
 * before onCreate runs.
 */
package com.ixtenia.fangdai;

import com.ixtenia.fangdai.state.StateActivity;

/**
 * 房贷计算器：与还款状态查询同一表单
 */
public class MainActivity extends StateActivity {
	{
		titleId = R.string.mainTitle;
	}
}
