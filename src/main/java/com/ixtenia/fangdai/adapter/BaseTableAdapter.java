/*
 * Base list adapter for table rows that keeps its own copy of the row objects and inflates or
 * reuses a row of layoutId through TableViewHolder. getView gets the row holder, then hands it
 * with the item to the subclass's convert to fill the views. updateData and clearData are the only
 * ways to change the rows, and each refreshes the list through notifyDataSetChanged.
 */
package com.ixtenia.fangdai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格列表的通用 ListView 适配器：每行用 layoutId 布局，由子类在 convert 中填充。
 */
public abstract class BaseTableAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    /**
     * Owned by the adapter; getCount, getItem and getView all read this list, so positions always
     * index into it.
     */
    private final List<Object> data = new ArrayList<Object>();

    public BaseTableAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(TableViewHolder holder, Object object, int position);

    /**
     * 复制传入的数据（调用方随后会清空它）；append 为 false 时先替换原有数据。
     */
    public void updateData(List<?> newData, boolean append) {
        if (!append) {
            data.clear();
        }
        // Copies the element references into the adapter's list, so a caller that clears newData
        // afterwards leaves the displayed rows intact.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * 清空数据；notify 为 true 时刷新列表。
     */
    public void clearData(boolean notify) {
        data.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids change when rows are added or removed in
        // front.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing the recycled convertView lets the holder reuse an existing row instead of
        // inflating a new one.
        TableViewHolder holder = TableViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
