/*
 * Chart screen for the contract passed in the intent. It lists the server's ticks, or the bars
 * when it runs as WH_stock_kline, and keeps the previous close from the latest quote for
 * colouring. The tick screen adds a button that opens the bar screen for the same contract.
 */
package com.example.fzjx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.mystruct.NewTapAPIQuoteWhole;
import com.example.mystruct.QHStockBase;

import common.AppState;

import java.util.ArrayList;

// 分时界面, intent 的 "contract" 为合约号; WH_stock_kline 沿用它显示K线
public class WH_stock_fs extends Activity {
    public String contract;
    public QHStockBase stockBase;
    public double preClose;
    public ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass shares this onCreate, so this check picks the title, the row kind and the
        // data.
        boolean kline = this instanceof WH_stock_kline;
        contract = getIntent().getStringExtra("contract");
        setTitle(contract + " " + AppState.translate(kline ? "K线" : "分时"));
        stockBase = (QHStockBase) AppState.stockBases.get(contract);
        NewTapAPIQuoteWhole quote = (NewTapAPIQuoteWhole) AppState.server.quotes.get(contract);
        // Without a quote, preClose stays 0, so priceColor shows any positive price red.
        if (quote != null) {
            preClose = quote.QPreClosingPrice;
        }
        adapter = new ItemAdapter(new TypedCallback(kline ? 6 : 5, this),
                (ArrayList) (kline ? AppState.server.bars : AppState.server.ticks).getOrDefault(contract, new ArrayList()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (!kline) {
            Button btn = new Button(this);
            btn.setText(AppState.translate("K线"));
            btn.setOnClickListener(v -> startActivity(new Intent(this, WH_stock_kline.class).putExtra("contract", contract)));
            layout.addView(btn);
        }
        layout.addView(QHChiCang.list(this, adapter));
        setContentView(layout);
    }

    // 打开合约的分时界面
    public static void open(Activity activity, String contract) {
        activity.startActivity(new Intent(activity, WH_stock_fs.class).putExtra("contract", contract));
    }

    // 高于昨收为红, 低于为绿, 相等为灰
    public static int priceColor(double preClose, double price) {
        // Example: with preClose 70.00, a price of 70.50 gives red and 69.80 gives green.
        return price > preClose ? Color.RED : price < preClose ? Color.rgb(0, 160, 0) : Color.GRAY;
    }
}
