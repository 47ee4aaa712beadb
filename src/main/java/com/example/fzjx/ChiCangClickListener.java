/*
 * Acts on the position carried as the tag of the tapped view, sending closes, opposite-side opens
 * and stop-loss/take-profit conditions to AppState.server. After each server call the positions
 * adapter is updated with put, keyed by position id, so the list follows the server's answer.
 * Close-all works over every listed row.
 */
package com.example.fzjx;

import android.view.View;
import android.widget.EditText;

import com.example.mystruct.QHCond;
import com.example.mystruct.QHGit;

import common.AppState;

import java.util.ArrayList;

// 持仓按钮: 1 全部平仓 2 快捷平仓 3 快捷反手 4 快捷锁仓 5 止损止盈 6 行, 打开分时
public class ChiCangClickListener implements View.OnClickListener {
    public QHChiCang chiCang;
    public int code;

    public ChiCangClickListener(QHChiCang chiCang, int code) {
        this.chiCang = chiCang;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        QHGit git = (QHGit) v.getTag();
        switch (code) {
        case 1:
            // Iterates a copy, because each close removes a row from adapter.items through put.
            for (Object o : new ArrayList(chiCang.adapter.items)) {
                close((QHGit) o);
            }
            break;
        case 2:
            close(git);
            break;
        case 3:
            close(git);
            open(git);
            break;
        case 4:
            open(git);
            break;
        case 5:
            stopLoss(git);
            break;
        default:
            WH_stock_fs.open(chiCang, git.contract_no);
        }
    }

    void close(QHGit git) {
        AppState.server.close(git);
        chiCang.adapter.put(git.id, null);
    }

    // 以市价开反方向、同手数的仓
    void open(QHGit git) {
        // Path 0 maps to 1, and any other value maps to 0. put adds the returned position, or
        // replaces a row already keyed by its id.
        QHGit opened = AppState.server.open(git, git.path == 0 ? 1 : 0);
        chiCang.adapter.put(opened.id, opened);
    }

    // 为该持仓保存一张 mode 2 条件单, 空价格表示不设, 然后重绘该行
    void stopLoss(final QHGit git) {
        final EditText loss = TiaoJianClickListener.field(chiCang, "止损价");
        final EditText profit = TiaoJianClickListener.field(chiCang, "止盈价");
        TiaoJianClickListener.dialog(chiCang, "止损止盈", loss, profit, (d, which) -> {
            QHCond cond = new QHCond();
            // The last mode 2 condition tied to this position id is reused, so its CondID is kept;
            // with none, a fresh condition is filled in.
            for (QHCond old : AppState.conditions) {
                if (old.mode == 2 && old.checkmode1 == git.id) {
                    cond = old;
                }
            }
            cond.mode = 2;
            cond.ContractNoId = git.contract_no;
            cond.checkmode1 = git.id;
            cond.start = 1;
            cond.num = git.num;
            cond.flag = 1;
            // Closing (flag 1) a buy (path 0) takes a sell, so path is the reverse of the
            // position's.
            cond.path = git.path == 0 ? 1 : 0;
            cond.time = System.currentTimeMillis() / 1000L;
            cond.price1 = TiaoJianClickListener.number(loss, 0);
            cond.price2 = TiaoJianClickListener.number(profit, 0);
            AppState.server.saveCondition(cond);
            MainActivity.fillAppState();
            chiCang.adapter.binder.bindView((View) chiCang.itemViews.get(git.id), git);
        });
    }
}
