/*
 * Row view holder for the table adapters: it inflates a row once, attaches itself to the row view
 * as its tag, and caches child views by id. BaseTableAdapter calls get for each row, and convert
 * then looks up children through getView.
 */
package com.ixtenia.fangdai.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 表格行的 ViewHolder：缓存行内按 id 查到的子视图。
 */
public class TableViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    private TableViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what get reads back when the list hands this row in again for reuse.
        convertView.setTag(this);
    }

    /**
     * 复用 convertView 上的 holder，没有时按 layoutId 新建一行。
     */
    static TableViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new TableViewHolder(context, parent, layoutId);
        }
        // Rule: a recycled convertView must have been created by this class, since its tag is cast
        // to TableViewHolder.
        return (TableViewHolder) convertView.getTag();
    }

    public View getView(int id) {
        View view = views.get(id);
        // Looks up the child only the first time an id is asked for; later calls for that id hit
        // the cache.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View getConvertView() {
        return convertView;
    }
}
