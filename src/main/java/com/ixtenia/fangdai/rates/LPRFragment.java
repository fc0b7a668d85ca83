/*
 * Shows the LPR table as a left list of dates and a right list of two rates per row, under a
 * header strip linked to the body's scroll. setup runs from onActivityCreated: it finds views
 * through the activity, builds the adapters, binds the pull and click listeners, then loads rows
 * from LoanType.lprRates. The pull listeners call loadRates later through handler, and a refresh
 * resets page to 0 first. updateTable gives both adapters the same list so that the columns stay
 * aligned.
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

public class LPRFragment extends Fragment {
    private View rootView;
    private TextView leftTitleView;
    private LinearLayout rightTitleContainer;
    private SparseArray<TextView> titleViews;
    private GjPullToRefreshView pullToRefreshView;
    private ListView leftListView;
    private ListView rightListView;
    private SyncHorizontalScrollView titleScrollView;
    private SyncHorizontalScrollView contentScrollView;
    /**
     * activity, page and handler have package access because the click listener, the pull
     * listeners and the tasks in this package read or set them.
     */
    Activity activity;
    private Context context;
    private BaseTableAdapter leftAdapter;
    private BaseTableAdapter rightAdapter;
    /**
     * LPRPullDownTask resets this to 0, LPRPullUpTask reads it, and updateTable increments it
     * after each non-empty load.
     */
    int page = 0;
    DelayedHandler handler = new DelayedHandler();

    public static Fragment newInstance() {
        return new LPRFragment();
    }


    /**
     * A load-more (2) passes true to updateData and a refresh (1) passes false. Empty data clears
     * both adapters on 1, shows a toast on 2 and is ignored for other values. Non-empty data bumps
     * page and then empties the caller's list.
     */
    private void updateTable(List<LPRRate> data, int loadType) {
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
     * Uses the same lookup as the base-rate table. Each of 21 passes reads field a of a new
     * RateResourceIds and stores the found TextView under that id. Any exception is printed and
     * the loop continues.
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
     * Each map value needs at least two comma-separated fields: "x,y" sets rateFirst "x" and
     * rateSecond "y". Row order is the map's key order (newest first).
     */
    public void loadRates(int currentPage, final int loadType) {
        List<LPRRate> data = new ArrayList<>();
        HashMap<String,String> rates = LoanType.lprRates;
        Iterator<String> iter = rates.keySet().iterator();
        while(iter.hasNext()){
            String date = iter.next();
            LPRRate rate = new LPRRate(date);
            String[] rateValues = rates.get(date).split(",");
            rate.setRateFirst(rateValues[0]);
            rate.setRateSecond(rateValues[1]);
            data.add(rate);
        }
        // Ends the pull state that matches the load: refresh for 1 and load-more otherwise. This
        // runs before updateTable, so it also happens when updateTable only shows a toast.
        if (loadType == 1) {
            pullToRefreshView.finishRefresh();
        } else {
            pullToRefreshView.finishLoadMore();
        }
        updateTable(data, loadType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent. The activity is cached for the lookups in initViews
        // and for the item-click toast.
        rootView = View.inflate(this.getContext(), R.layout.rates_lpr_fragment, null);
        activity = this.getActivity();
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity-wide lookups in setup need this fragment's view to be attached, which it is
        // by this point.
        setup();
    }
    public void setup() {
        context = this.getContext();
        initViews();
        bindListeners();
        loadFirstPage();
    }

    public void initViews() {
        pullToRefreshView = (GjPullToRefreshView) activity.findViewById(R.id.pulltorefreshview);
        pullToRefreshView.setPullDownEnabled(false);
        pullToRefreshView.setPullUpEnabled(false);
        leftTitleView= (TextView) activity.findViewById(R.id.tv_table_title_left);
        leftTitleView.setText("日期");
        leftListView = (ListView) activity.findViewById(R.id.left_container_listview);
        rightListView = (ListView) activity.findViewById(R.id.right_container_listview);
        rightTitleContainer = (LinearLayout) activity.findViewById(R.id.right_title_container);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.rates_lpr_table_right_title, rightTitleContainer);
        titleScrollView = (SyncHorizontalScrollView) activity.findViewById(R.id.title_horsv);
        contentScrollView = (SyncHorizontalScrollView) activity.findViewById(R.id.content_horsv);
        // The two scroll views are linked both ways, so either one can drive the other.
        titleScrollView.setSyncView(contentScrollView);
        contentScrollView.setSyncView(titleScrollView);
        initTitleViews();
        initAdapters();
    }

    public void initAdapters() {
        leftAdapter = new LPRLeftAdapter(this, context,R.layout.rates_table_left_item);
        rightAdapter = new LPRRightAdapter(this, context,R.layout.rates_lpr_table_right_item);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
    }

    public void bindListeners() {
        // Refresh and load-more each hand the handler a task with a 1000 ms delay, and that task
        // calls loadRates. The item listener only shows a toast.
        pullToRefreshView.setOnRefreshListener(new LPRPullDownListener(this));
        pullToRefreshView.setOnLoadMoreListener(new LPRPullUpListener(this));
        leftListView.setOnItemClickListener(new LPRItemClickListener(this));
    }

    public void loadFirstPage() {
        // The first load runs as a refresh, with page argument 0 and loadType 1.
        loadRates(0, 1);
    }

}
