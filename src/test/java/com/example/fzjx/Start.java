/*
 * Prints rather than asserts. It starts the app and opens the three list screens by index,
 * printing every adapter's rows under the screen title. It then opens a chart from the first
 * position row, and from that chart's root view opens a second chart screen.
 */
package com.example.fzjx;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// 应用的启动 (README): 在 Robolectric 中打开启动界面, 经它的按钮打开各界面, 逐屏打印每行的文字
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity main = AppRun.start();
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        print(chiCang, chiCang.adapter);
        print(chiCang, chiCang.statAdapter);
        QHTiaoJian tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
        print(tiaoJian, tiaoJian.adapter);
        QHToDay toDay = (QHToDay) AppRun.open(main, 2);
        print(toDay, toDay.adapter);
        WH_stock_fs fs = (WH_stock_fs) AppRun.click(chiCang, AppRun.row(chiCang.adapter, 0), -1);
        print(fs, fs.adapter);
        WH_stock_fs kline = (WH_stock_fs) AppRun.click(fs, AppRun.root(fs), 0);
        print(kline, kline.adapter);
    }

    /**
     * Writes the title, then one line per row as AppRun.texts joins that row's texts.
     */
    static void print(Activity screen, ItemAdapter adapter) {
        System.out.println("== " + screen.getTitle());
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println(AppRun.texts(AppRun.row(adapter, i)));
        }
    }
}
