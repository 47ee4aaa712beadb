/*
 * Today's orders screen: one list of the server's orders, with names for each order type, which
 * ToDayClickListener updates after cancels.
 */
package com.example.fzjx;

import android.app.Activity;
import android.os.Bundle;

import common.AppState;

// 当日委托界面
public class QHToDay extends Activity {
    public String[] orderTypeNames = {"普通单", "条件单", "止损止盈"}; // 按 QHEntrust.ordertype
    public ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(AppState.translate("当日委托"));
        adapter = new ItemAdapter(new TypedCallback(3, this), AppState.server.orders);
        setContentView(QHChiCang.list(this, adapter));
    }
}
