/*
 * Robolectric tests for RatesActivity: the default LPR tab, switching to the benchmark tab and the
 * header buttons. start() builds the activity and drains the main looper so that posted work,
 * including the tab content, is in place before any lookup. cell() reads a TextView out of a
 * laid-out list row, so the tests first assert that every row exists as a child. The benchmark
 * test adds a row to the static LoanType.baseRates map and always removes it again, because that
 * map is shared with every other test in the process.
 */
package com.ixtenia.fangdai.rates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.fangdai.HomeActivity;
import com.ixtenia.fangdai.LoanType;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.view.SyncHorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatesActivityTest {

    /**
     * Expected text colours for rate cells, compared with getCurrentTextColor rather than with
     * resources.
     */
    private static final int RISE = Color.parseColor("#ff0000");
    private static final int FALL = Color.parseColor("#009944");

    private static RatesActivity start() {
        RatesActivity activity = Robolectric.buildActivity(RatesActivity.class).setup().get();
        // Idling runs the main-looper tasks that setup() queued, so fragments and lists are
        // populated before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TextView cell(ListView list, int row, int id) {
        // getChildAt indexes laid-out children, not adapter positions, so row i is reached only
        // when all rows are attached.
        return (TextView) list.getChildAt(row).findViewById(id);
    }

    /** Opens on the LPR tab: one row per LoanType.lprRates date, columns reversed, item toast. */
    @Test
    public void lprTabListsLprRates() {
        RatesActivity activity = start();
        // Position 1 being selected on open means the LPR table is the initial view, not the first
        // tab.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tb_rate)).getSelectedTabPosition());
        ListView left = (ListView) activity.findViewById(R.id.left_container_listview);
        ListView right = (ListView) activity.findViewById(R.id.right_container_listview);
        assertEquals(LoanType.lprRates.size(), left.getCount());
        assertEquals(LoanType.lprRates.size(), right.getChildCount());
        for (int i = 0; i < left.getCount(); i++) {
            // The left cell's date text is the key into lprRates. Its comma-separated value is
            // shown reversed: item0 shows values[1] and item1 shows values[0].
            String[] values = LoanType.lprRates.get(cell(left, i, R.id.tv_table_content_item_left).getText().toString()).split(",");
            TextView fiveYear = cell(right, i, R.id.tv_lpr_table_content_right_item0);
            assertEquals(values[1], fiveYear.getText().toString());
            assertEquals(values[0], cell(right, i, R.id.tv_lpr_table_content_right_item1).getText().toString());
            assertEquals(RISE, fiveYear.getCurrentTextColor());
        }
        // Clicking any left row only shows a placeholder toast, with no navigation.
        left.performItemClick(left.getChildAt(0), 0, 0);
        assertEquals("打开某条记录的单独详情", ShadowToast.getTextOfLatestToast());
    }

    /** The first tab swaps in the benchmark table: seven columns rate7..rate1, rate7/rate5 by sign. */
    @Test
    public void baseTabListsBenchmarkRates() {
        // The row's fifth field is negative and its seventh is "-", so the colour branches the
        // shipped data never reaches get exercised. The finally block removes it even if an
        // assertion fails.
        LoanType.baseRates.put("2099-01-01", "1,2,3,4,-0.25,6,-");
        try {
            RatesActivity activity = start();
            TabLayout tabs = (TabLayout) activity.findViewById(R.id.tb_rate);
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
            // The tab switch replaces the fragment asynchronously, so the looper is drained before
            // checking rates_content.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.rates_content) instanceof BaseRateFragment);
            // Exactly one child in the frame shows the LPR table was replaced, not stacked under
            // the benchmark table.
            assertEquals(1, ((FrameLayout) activity.findViewById(R.id.rates_content)).getChildCount());
            assertEquals(7, ((LinearLayout) ((ViewGroup) activity.findViewById(R.id.right_title_container)).getChildAt(0)).getChildCount());

            ListView left = (ListView) activity.findViewById(R.id.left_container_listview);
            ListView right = (ListView) activity.findViewById(R.id.right_container_listview);
            assertEquals(LoanType.baseRates.size(), left.getChildCount());
            assertEquals(LoanType.baseRates.size(), right.getChildCount());
            int[] ids = {R.id.tv_table_content_right_item0, R.id.tv_table_content_right_item1,
                    R.id.tv_table_content_right_item2, R.id.tv_table_content_right_item3,
                    R.id.tv_table_content_right_item4, R.id.tv_table_content_right_item5,
                    R.id.tv_table_content_right_item6};
            boolean sawTestRow = false;
            for (int i = 0; i < left.getChildCount(); i++) {
                String date = cell(left, i, R.id.tv_table_content_item_left).getText().toString();
                String[] values = LoanType.baseRates.get(date).split(",");
                for (int c = 0; c < 7; c++) {
                    // Columns run in reverse: ids[c] shows values[6 − c], so ids[0] shows the
                    // seventh field and ids[2] shows the fifth.
                    assertEquals(values[6 - c], cell(right, i, ids[c]).getText().toString());
                }
                if (date.equals("2099-01-01")) {
                    sawTestRow = true;
                    // "-" gets the plain black colour and -0.25 gets FALL. Every other row is
                    // expected in RISE in both checked columns.
                    assertEquals(Color.BLACK, cell(right, i, ids[0]).getCurrentTextColor());
                    assertEquals(FALL, cell(right, i, ids[2]).getCurrentTextColor());
                } else {
                    assertEquals(RISE, cell(right, i, ids[0]).getCurrentTextColor());
                    assertEquals(RISE, cell(right, i, ids[2]).getCurrentTextColor());
                }
            }
            assertTrue(sawTestRow);

            // Title row and rate rows scroll sideways together.
            SyncHorizontalScrollView content = (SyncHorizontalScrollView) activity.findViewById(R.id.content_horsv);
            // Scrolling the content view must move the title view by the same 40 px, which keeps
            // the headers aligned with the columns.
            content.scrollTo(40, 0);
            assertEquals(40, ((SyncHorizontalScrollView) activity.findViewById(R.id.title_horsv)).getScrollX());
        } finally {
            LoanType.baseRates.remove("2099-01-01");
        }
    }

    @Test
    public void headerGoesHomeAndBack() {
        RatesActivity activity = start();
        // The header icon starts HomeActivity, and the right header text finishes this activity.
        activity.findViewById(R.id.iv_header_icon).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        activity.findViewById(R.id.tv_header_right).performClick();
        assertTrue(activity.isFinishing());
    }
}
