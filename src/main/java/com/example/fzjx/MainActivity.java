/*
 * Connects to the trading server, copies its reference data into AppState and builds a column of
 * buttons. The first three buttons open the position, condition and today's-order screens, and the
 * last toggles the theme. fillAppState is run again after condition changes, so
 * AppState.conditions matches the server.
 */
package com.example.fzjx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.mystruct.QHCond;

import common.AppState;
import server.TradeServer;

// 启动界面: 连接交易服务, 打开持仓、条件单、当日委托, 切换黑白主题
public class MainActivity extends Activity {
    static final String[] NAMES = {"持仓", "条件单", "当日委托", "切换主题"};
    static final Class[] SCREENS = {QHChiCang.class, QHTiaoJian.class, QHToDay.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.server = TradeServer.connect();
        fillAppState();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            // The lambda needs an effectively final copy of the loop index.
            final int code = i;
            Button btn = new Button(this);
            btn.setText(AppState.translate(NAMES[i]));
            btn.setOnClickListener(v -> {
                if (code < SCREENS.length) {
                    startActivity(new Intent(this, SCREENS[code]));
                } else {
                    // Only the value flips between 0 and 1; nothing on this screen is redrawn.
                    AppState.theme = AppState.theme == 0 ? 1 : 0;
                }
            });
            layout.addView(btn);
        }
        setContentView(layout);
    }

    // 用交易服务的数据填充 AppState, 条件单改变后再调用
    public static void fillAppState() {
        TradeServer server = AppState.server;
        AppState.contracts = server.contracts;
        AppState.stockBases = server.stockBases;
        AppState.multipliers = server.multipliers;
        AppState.bidPoints = server.bidPoints;
        AppState.askPoints = server.askPoints;
        // A new array snapshot, so it goes stale until the next call.
        AppState.conditions = (QHCond[]) server.conditions.toArray(new QHCond[0]);
    }
}
