/*
 * Shows the base-rate table as two side-by-side lists: dates on the left and seven rates per row
 * on the right, under a header strip linked to the body's horizontal scroll. After the activity is
 * created, setup finds the views, builds both adapters and binds a click listener, then loads rows
 * from LoanType.baseRates. loadRates parses each map value into a BaseRate and ends the pull
 * state. updateTable then gives both adapters the same list, which keeps the two columns
 * row-aligned.
 */
package com.ixtenia.fangdai.rates;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.fangdai.LoanType;
import com.ixtenia.fangdai.R;
import com.ixtenia.fangdai.RateResourceIds;
import com.ixtenia.fangdai.adapter.BaseTableAdapter;
import com.ixtenia.fangdai.utils.DelayedHandler;
import com.ixtenia.fangdai.view.SyncHorizontalScrollView;
import com.ixtenia.fangdai.widget.pullrefresh.GjPullToRefreshView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BaseRateFragment extends Fragment {
    private View rootView;
    private TextView leftTitleView;
    private LinearLayout rightTitleContainer;
    private SparseArray<TextView> titleViews;
    private GjPullToRefreshView pullToRefreshView;
    private ListView leftListView;
    private ListView rightListView;
    private SyncHorizontalScrollView titleScrollView;
    private SyncHorizontalScrollView contentScrollView;
    private Activity activity;
    private Context context;
    private BaseTableAdapter leftAdapter;
    private BaseTableAdapter rightAdapter;
    /**
     * updateTable increments this after each non-empty load.
     */
    private int page = 0;
    private DelayedHandler handler = new DelayedHandler();

    public static Fragment newInstance() {
        return new BaseRateFragment();
    }


    /**
     * loadType 1 is a first load or a refresh, and 2 is a load-more; the second updateData
     * argument is true only for 2. Non-empty data bumps page and then clears the caller's list
     * after both adapters have received it. Empty data clears both adapters on 1, shows a short
     * toast on 2 and does nothing for any other value.
     */
    private void updateTable(List<BaseRate> data, int loadType) {
        if (data.size() > 0) {
            leftAdapter.updateData(data,loadType == 2);
            rightAdapter.updateData(data,loadType == 2);
            page++;
            data.clear();
        }else{
            if(loadType == 1){
                leftAdapter.clearData(true);
                rightAdapter.clearData(true);
            }else if (loadType == 2){
                Toast.makeText(context, "请求json失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each of the 21 passes (i from 0 to 20) reads the public int field a of a new
     * RateResourceIds. It then maps that id to the TextView the activity finds for it. Any
     * exception, such as a missing field, is printed, and the next pass runs.
     */
    private void initTitleViews() {
        titleViews = new SparseArray<TextView>();
        for(int i = 0; i <= 20; i++){
            try {
                RateResourceIds resourceIds = new RateResourceIds();
                Field field = resourceIds.getClass().getField("a");
                int viewId = field.getInt(resourceIds);
                TextView view = (TextView) activity.findViewById(viewId);
                titleViews.put(viewId, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one BaseRate per map entry. Rows follow the map's key order (LoanType lists them newest
     * first). Each value needs at least seven comma-separated fields, or the array index throws.
     * Field i goes to rate(i+1): "a,b,c,d,e,f,g" gives rate1 "a" and rate7 "g".
     */
    public void loadRates(int currentPage, final int loadType) {
        List<BaseRate> data = new ArrayList<>();
        HashMap<String,String> rates = LoanType.baseRates;
        Iterator<String> iter = rates.keySet().iterator();
        while(iter.hasNext()){
            String date = iter.next();
            BaseRate rate = new BaseRate(date);
            String[] rateValues = rates.get(date).split(",");
            rate.setRate6(rateValues[5]);
            rate.setRate7(rateValues[6]);
            rate.setRate1(rateValues[0]);
            rate.setRate2(rateValues[1]);
            rate.setRate3(rateValues[2]);
            rate.setRate4(rateValues[3]);
            rate.setRate5(rateValues[4]);
            data.add(rate);
        }
        // Ends the refresh state for loadType 1 and the load-more state for any other value. This
        // happens before updateTable, so it also runs when no rows are found.
        if (loadType == 1) {
            pullToRefreshView.finishRefresh();
        } else {
            pullToRefreshView.finishLoadMore();
        }
        updateTable(data, loadType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent and returned for the fragment system to attach. The
        // host activity is kept for the findViewById calls in initViews.
        rootView = View.inflate(this.getContext(), R.layout.rates_base_fragment, null);
        this.activity = this.getActivity();
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setup looks views up through the activity rather than rootView, so it must run once this
        // fragment's view is in the activity's hierarchy, as it is here.
        setup();
    }
    public void setup() {
        context = this.getContext();
        // The order matters: initViews creates the adapters and finds the pull view that
        // loadFirstPage uses, and bindListeners needs leftListView.
        initViews();
        bindListeners();
        loadFirstPage();
    }

    public void initViews() {
        pullToRefreshView = (GjPullToRefreshView) activity.findViewById(R.id.pulltorefreshview);
        // Both pull gestures are off and no refresh listener is bound, so rows come from the call
        // in setup.
        pullToRefreshView.setPullDownEnabled(false);
        pullToRefreshView.setPullUpEnabled(false);
        leftTitleView= (TextView) activity.findViewById(R.id.tv_table_title_left);
        leftTitleView.setText("日期");
        leftListView = (ListView) activity.findViewById(R.id.left_container_listview);
        rightListView = (ListView) activity.findViewById(R.id.right_container_listview);
        rightTitleContainer = (LinearLayout) activity.findViewById(R.id.right_title_container);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.rates_table_right_title, rightTitleContainer);
        titleScrollView = (SyncHorizontalScrollView) activity.findViewById(R.id.title_horsv);
        contentScrollView = (SyncHorizontalScrollView) activity.findViewById(R.id.content_horsv);
        // Each scroll view gets the other as its sync partner, which links the header and the body
        // in both directions.
        titleScrollView.setSyncView(contentScrollView);
        contentScrollView.setSyncView(titleScrollView);
        initTitleViews();
        initAdapters();
    }

    public void initAdapters() {
        leftAdapter = new BaseRateLeftAdapter(this, context,R.layout.rates_table_left_item);
        rightAdapter = new BaseRateRightAdapter(this, context,R.layout.rates_table_right_item);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
    }

    public void bindListeners() {
        // Only the left list gets a click listener, and its handler does nothing.
        leftListView.setOnItemClickListener(new BaseRateItemClickListener(this));
    }

    public void loadFirstPage() {
        // Page 0 with loadType 1 takes the refresh path, which clears both adapters if the map
        // yields no rows.
        loadRates(0, 1);
    }

}
