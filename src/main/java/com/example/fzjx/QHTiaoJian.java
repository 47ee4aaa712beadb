/*
 * Conditions screen: one list of the server's conditions, whose adapter TiaoJianClickListener
 * updates after each save or delete.
 */
package com.example.fzjx;

import android.app.Activity;
import android.os.Bundle;

import common.AppState;

// 条件单界面
public class QHTiaoJian extends Activity {
    public ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(AppState.translate("条件单"));
        adapter = new ItemAdapter(new TypedCallback(1, this), AppState.server.conditions);
        setContentView(QHChiCang.list(this, adapter));
    }
}
