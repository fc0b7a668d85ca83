package com.ixtenia.fangdai.rates;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixtenia.fangdai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RatesShotTmp {
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        FileOutputStream out = new FileOutputStream("/tmp/" + name);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
    @Test
    public void shots() throws Exception {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        System.out.println("inflate frag");
        View.inflate(c, R.layout.rates_lpr_fragment, null);
        System.out.println("gj");
        new com.ixtenia.fangdai.widget.pullrefresh.GjPullToRefreshView(c, null);
        System.out.println("styled tv");
        new android.widget.TextView(c, null, 0, R.style.FdRateTitle);
        System.out.println("title row");
        View.inflate(c, R.layout.rates_lpr_table_right_title, null);
        System.out.println("left item");
        View.inflate(c, R.layout.rates_table_left_item, null);
        System.out.println("scrollview");
        new android.widget.ScrollView(c);
        System.out.println("hscroll");
        new android.widget.HorizontalScrollView(c);
        System.out.println("sync");
        new com.ixtenia.fangdai.view.SyncHorizontalScrollView(c);
        System.out.println("inflate listview");
        new android.widget.ListView(c);
        System.out.println("new pull header");
        new com.ixtenia.fangdai.widget.pullrefresh.PullHeaderView(c);
        System.out.println("inflate item");
        View.inflate(c, R.layout.rates_table_right_item, null);
        System.out.println("before start");
        RatesActivity a = Robolectric.buildActivity(RatesActivity.class).setup().get();
        System.out.println("after start");
        shadowOf(Looper.getMainLooper()).idle();
        shot(a.getWindow().getDecorView(), "rates-lpr.png");
        ((TabLayout) a.findViewById(R.id.tb_rate)).getTabAt(0).select();
        System.out.println("after select");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("after idle");
        shot(a.getWindow().getDecorView(), "rates-base.png");
    }
}
