/*
 * Positions screen: reads the server's quotes, positions and statistics at creation and shows
 * positions and statistics in two stacked lists. The click listeners update these lists through
 * their adapters.
 */
package com.example.fzjx;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import common.AppState;

import java.util.HashMap;

// 持仓界面: 持仓列表和统计列表
public class QHChiCang extends Activity {
    public HashMap quotes; // 合约号 -> NewTapAPIQuoteWhole
    /**
     * Row views by position id, which ChiCangClickListener rebinds after saving a stop order.
     */
    public HashMap itemViews = new HashMap(); // 持仓 id -> 行
    public ItemAdapter adapter;
    public ItemAdapter statAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(AppState.translate("持仓"));
        quotes = AppState.server.quotes;
        adapter = new ItemAdapter(new TypedCallback(0, this), AppState.server.positions);
        statAdapter = new ItemAdapter(new TypedCallback(4, this), AppState.server.stats);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Width -1 fills the parent, and height 0 with weight 2 against 1 below gives positions
        // two thirds of the height.
        layout.addView(list(this, adapter), new LinearLayout.LayoutParams(-1, 0, 2));
        layout.addView(list(this, statAdapter), new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(layout);
    }

    static ListView list(Activity activity, ItemAdapter adapter) {
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        return list;
    }
}
