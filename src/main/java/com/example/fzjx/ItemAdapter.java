/*
 * Shows a list of items through a ListItemBinder, which supplies the row layout, fills each row
 * and matches rows to keys. put then applies server answers one row at a time.
 */
package com.example.fzjx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

// 所有列表共用的适配器: 按 binder 的布局生成并绑定行, 按 key 查找行
public class ItemAdapter extends BaseAdapter {
    public ListItemBinder binder;
    public ArrayList items;

    public ItemAdapter(ListItemBinder binder, Collection items) {
        this.binder = binder;
        // The collection is copied, so later changes to the server's list show only through put.
        this.items = new ArrayList(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and asks the binder for the layout each time.
        View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutResId(), parent, false);
        binder.bindView(view, items.get(position));
        return view;
    }

    // key 所在的行, 没有则 -1
    public int find(Object key) {
        for (int i = 0; i < items.size(); i++) {
            if (binder.matchesKey(items.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    // 把服务器的应答放到 key 所在的行: null 删除该行, 没有该行则添加
    public void put(Object key, Object item) {
        int i = find(key);
        if (i > -1) {
            items.remove(i);
        }
        if (item != null) {
            // Example: with items [a, b, c], put(key of b, b2) removes index 1 and inserts b2
            // there, giving [a, b2, c]. A missing key appends the item at the end. A null item
            // with a missing key leaves the list unchanged.
            items.add(i > -1 ? i : items.size(), item);
        }
        notifyDataSetChanged();
    }
}
