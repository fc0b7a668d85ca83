/*
 * Holds the table title view's resource id in a public field named a, so the rate fragment can
 * read it by that name.
 */
package com.ixtenia.fangdai;

/**
 * 利率表格标题视图的资源 id，利率 Fragment 按字段名 "a" 读取。
 */
public class RateResourceIds {
    public int a = R.id.tv_table_title_left;
}
