/*
 * Handles taps on today's-order buttons: cancel all, cancel one, or open the chart for the tapped
 * order.
 */
package com.example.fzjx;

import android.view.View;

import com.example.mystruct.QHEntrust;

import common.AppState;

import java.util.ArrayList;

// 当日委托按钮: 0 全部撤单 1 撤单 2 行, 打开分时
public class ToDayClickListener implements View.OnClickListener {
    public QHToDay toDay;
    public int code;

    public ToDayClickListener(QHToDay toDay, int code) {
        this.toDay = toDay;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
        case 0:
            // 服务器只撤未成交和部分成交的单
            for (Object o : new ArrayList(toDay.adapter.items)) {
                // Loops over a copy, because cancel replaces rows in adapter.items.
                cancel((QHEntrust) o);
            }
            break;
        case 1:
            cancel((QHEntrust) v.getTag());
            break;
        default:
            WH_stock_fs.open(toDay, ((QHEntrust) v.getTag()).contract_no);
        }
    }

    void cancel(QHEntrust entrust) {
        // The server's reply replaces the order's row; a null reply would remove it.
        toDay.adapter.put(entrust.id, AppState.server.cancel(entrust));
    }
}
