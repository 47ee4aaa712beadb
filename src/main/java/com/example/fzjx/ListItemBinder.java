/*
 * The contract ItemAdapter relies on for each row's layout, contents and key lookup.
 */
package com.example.fzjx;

import android.view.View;

// 列表行的布局、绑定和按 key 查找
public interface ListItemBinder {
    int getLayoutResId();

    void bindView(View view, Object item);

    boolean matchesKey(Object item, Object key);
}
