/*
 * Robolectric tests for the home screen list and header. tap clicks a list position, drains the
 * main looper so posted work runs, and returns the next activity the home screen started, or null.
 * The first test resets StatService's recorded state, checks the 16 entries and the screen each
 * opens, the ad URLs and the order of recorded events, then turns ads off; the second checks the
 * header buttons and exit registration.
 */
package com.ixtenia.fangdai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.ixtenia.fangdai.early.EarlyRepaymentCalcuatorActivity;
import com.ixtenia.fangdai.preference.SettingActivity;
import com.ixtenia.fangdai.rapid.RapidBPCalculationActivity;
import com.ixtenia.fangdai.rapid.RapidCalculationActivity;
import com.ixtenia.fangdai.rapid.RapidLPRCalculationActivity;
import com.ixtenia.fangdai.rates.RatesActivity;
import com.ixtenia.fangdai.state.StateActivity;
import com.ixtenia.fangdai.state.StateLPRActivity;
import com.ixtenia.fangdai.tax.TaxCalculationActivity;
import com.ixtenia.fangdai.utils.DealCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private static Intent tap(HomeActivity home, int position) {
		ListView list = (ListView) home.findViewById(R.id.homeListView);
		// A null view is enough because the position and id are passed directly, the id set equal
		// to the position.
		list.performItemClick(null, position, position);
		// Idling the main looper runs anything the click posted, so a start delayed through a
		// Handler is still caught.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void everyEntryOpensTheScreenItsPositionNames() {
		// StatService fields are static, so they are reset before the activity is built to make
		// the started flag and event list reflect this test only.
		StatService.events.clear();
		StatService.started = false;
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(16, ((ListView) home.findViewById(R.id.homeListView)).getAdapter().getCount());
		assertTrue(StatService.started);
		assertTrue(home.adEnabled);

		// Positions 8 and 12 to 15 all open MdActivity; the array must follow the list's order
		// exactly.
		Class<?>[] screens = { MainLPRActivity.class, RapidLPRCalculationActivity.class,
				StateLPRActivity.class, RapidBPCalculationActivity.class,
				EarlyRepaymentCalcuatorActivity.class, TaxCalculationActivity.class, RatesActivity.class,
				SettingActivity.class, MdActivity.class, MainActivity.class,
				RapidCalculationActivity.class, StateActivity.class, MdActivity.class, MdActivity.class,
				MdActivity.class, MdActivity.class };
		for (int i = 0; i < screens.length; i++) {
			Intent next = tap(home, i);
			assertEquals("entry " + i, screens[i].getName(), next.getComponent().getClassName());
		}
		// 广告入口经京东stand-in（状态3）在MdActivity中打开对应的商品网址
		assertEquals(DealCatalog.affiliateUrl, tap(home, 12).getStringExtra("ADURL"));
		// Position 13 only has to yield one of shortUrls, so the test does not depend on which one
		// is chosen.
		assertTrue(Arrays.asList(DealCatalog.shortUrls).contains(tap(home, 13).getStringExtra("ADURL")));
		assertEquals(Arrays.asList("MYAD003", "MYAD005", "MYAD004", "MYAD002", "MYAD001", "MYAD005",
				"MYAD004"), StatService.events);

		home.adEnabled = false;
		// With adEnabled off, tapping position 15 starts nothing.
		assertNull(tap(home, 15));
	}

	@Test
	public void headerShowsHelpAndAppRegistersForExit() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.iv_header_icon).performClick();
		// The header icon opens no dialog; only the right-hand header text shows one.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		home.findViewById(R.id.tv_header_right).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// Calling exit on the shared ExitApplication finishes the home activity, which shows the
		// activity registered itself with it.
		ExitApplication.getInstance().exit();
		assertTrue(home.isFinishing());
	}
}
