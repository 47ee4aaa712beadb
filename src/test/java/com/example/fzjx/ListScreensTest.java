/*
 * Opens each list screen through MainActivity's buttons, as a user would, and checks the rows'
 * visible text, colours and layouts against the data TradeServer.connect supplies. A fresh
 * MainActivity is started before every test. The theme is reset afterwards because AppState.theme
 * is static and shared by all tests.
 */
package com.example.fzjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mystruct.QHEntrust;
import com.example.mystruct.QHGit;

import common.AppState;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// 各列表界面经启动界面打开后显示的行
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    MainActivity main;

    @Before
    public void start() {
        main = AppRun.start();
    }

    @After
    public void blackTheme() {
        AppState.theme = 0;
    }

    static String row(ItemAdapter adapter, int position) {
        return AppRun.texts(AppRun.row(adapter, position));
    }

    static TextView view(ItemAdapter adapter, int position, int id) {
        return (TextView) AppRun.row(adapter, position).findViewById(id);
    }

    @Test
    public void positionsShowProfitStopsAndPoints() {
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        // Row 1 leaves two columns empty, which shows as adjacent separators.
        assertEquals("CL2501|2|70.5|[69.8/2][20.0点]|买[原油2501]|2|2000.00USD|[73.2/2][30.0点]|"
                + "全部平仓|快捷平仓|快捷反手|快捷锁仓|止损止盈|", row(chiCang.adapter, 0));
        assertTrue(row(chiCang.adapter, 1).startsWith("HSI2501|1|20200||卖[恒指2501]|1|256.41USD||全部平仓|"));
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // 小数点为逗号的系统语言
        try {
            chiCang = (QHChiCang) AppRun.open(main, 0);
            // The price must still read 70.5 with a dot, so row formatting does not follow the
            // default locale.
            assertTrue(row(chiCang.adapter, 0).startsWith("CL2501|2|70.5|"));
        } finally {
            // Restored in finally, so a failure does not leave the German locale set for other
            // tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void statisticsBlankMissingColumns() {
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        // 2256.41 is the sum of the two positions' 2000.00 and 256.41 USD values; the last two
        // cells are blank.
        assertEquals("浮动盈亏|2256.41|||", row(chiCang.statAdapter, 1));
    }

    @Test
    public void conditionButtonsFollowStartAndTheme() {
        // The loop variable is AppState.theme itself, so each pass opens the screen under that
        // theme.
        for (AppState.theme = 0; AppState.theme < 2; AppState.theme++) {
            QHTiaoJian tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
            int on = AppState.theme == 0 ? Color.GRAY : Color.BLACK;
            int off = AppState.theme == 0 ? Color.rgb(20, 20, 20) : Color.GRAY;
            TextView pause = view(tiaoJian.adapter, 0, R.id.qh_cd21);
            TextView start = view(tiaoJian.adapter, 0, R.id.qh_cd22);
            // Row 0 expects pause enabled and start disabled, and row 1 the reverse, with colours
            // chosen per theme.
            assertTrue(pause.isEnabled() && pause.getCurrentTextColor() == on);
            assertTrue(!start.isEnabled() && start.getCurrentTextColor() == off);
            pause = view(tiaoJian.adapter, 1, R.id.qh_cd21);
            start = view(tiaoJian.adapter, 1, R.id.qh_cd22);
            assertTrue(!pause.isEnabled() && pause.getCurrentTextColor() == off);
            assertTrue(start.isEnabled() && start.getCurrentTextColor() == on);
        }
        QHTiaoJian tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
        assertTrue(row(tiaoJian.adapter, 0).startsWith("CL2501|价格条件单|>=72.50|触发价|"));
        assertTrue(row(tiaoJian.adapter, 2).endsWith("|平仓 卖 2|止盈:73.20|启动|修改|暂停|启动|删除|"));
    }

    @Test
    public void todaysOrdersShowStatusAndFunctionBar() {
        QHToDay toDay = (QHToDay) AppRun.open(main, 2);
        String[] ends = {"开仓 限价 买|已成交|", "开仓 限价 买|未成交|全部撤单|撤单|", "开仓 限价 卖|部分成交|全部撤单|撤单|",
                "开仓 限价 买|已撤单|", "开仓 限价 卖|部分撤单|"};
        for (int i = 0; i < ends.length; i++) {
            // Only rows ending in 未成交 or 部分成交 show the cancel buttons.
            assertTrue(row(toDay.adapter, i), row(toDay.adapter, i).endsWith(ends[i]));
        }
        assertTrue(row(toDay.adapter, 3).startsWith("XAUUSD|2600.00|1/0|条件单|10:15:00|2600.00|"));
    }

    // 持仓行打开分时, 分时的 K线 按钮打开K线
    @Test
    public void chartRowsColourPriceAgainstPreviousClose() {
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        // Index -1 clicks the row itself, which opens the tick chart for its contract, CL2501.
        WH_stock_fs fs = (WH_stock_fs) AppRun.click(chiCang, AppRun.row(chiCang.adapter, 0), -1);
        int[] colours = {Color.RED, Color.GRAY, Color.rgb(0, 160, 0)};
        for (int i = 0; i < 3; i++) {
            // Rows 0 to 2 expect red, grey and green: above, equal to and below the previous
            // close.
            assertEquals(colours[i], view(fs.adapter, i, R.id.ey_cc21).getCurrentTextColor());
        }
        assertTrue(row(fs.adapter, 2).endsWith("|70.50|240|"));
        // Child 0 of the chart's layout is the K-line button.
        WH_stock_fs kline = (WH_stock_fs) AppRun.click(fs, AppRun.root(fs), 0);
        assertTrue(kline instanceof WH_stock_kline);
        assertTrue(row(kline.adapter, 1).endsWith("|71.51|12030|"));
        assertEquals(Color.RED, view(kline.adapter, 1, R.id.ey_cc21).getCurrentTextColor());
    }

    // 启动界面的主题按钮在 _b 与 _w 布局之间切换
    @Test
    public void themeButtonSwitchesLayouts() {
        int[] black = {R.layout.qhchicangitem_b, R.layout.qhtiaoitem_b, R.layout.qhtodayitem_b, R.layout.qhtongjiitem_b,
                R.layout.tick_item_b, R.layout.tick_item_b};
        int[] white = {R.layout.qhchicangitem_w, R.layout.qhtiaoitem_w, R.layout.qhtodayitem_w, R.layout.qhtongjiitem_w,
                R.layout.tick_item_w, R.layout.tick_item_w};
        int[] kinds = {0, 1, 3, 4, 5, 6};
        for (int[] layouts : new int[][] {black, white}) {
            for (int i = 0; i < kinds.length; i++) {
                // Each binder kind maps to its _b layout under the black theme and its _w layout
                // under the white one; kinds 5 and 6 share the tick row.
                assertEquals(layouts[i], new TypedCallback(kinds[i]).getLayoutResId());
            }
            // 黑色主题用浅色文字, 白色主题用深色文字
            QHChiCang chiCang = (QHChiCang) AppRun.click(main, AppRun.root(main), 0);
            // A red channel above 128 counts as light text, which is expected only on black.
            assertEquals(layouts == black, Color.red(view(chiCang.adapter, 0, R.id.qh_cc1).getCurrentTextColor()) > 128);
            ((ViewGroup) AppRun.root(main)).getChildAt(3).performClick();
        }
        // Two presses of the theme button, child 3, bring the theme back to 0.
        assertEquals(0, AppState.theme);
    }

    @Test
    public void adapterFindsRowsByKey() {
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        QHGit git = (QHGit) chiCang.adapter.items.get(1);
        // A key may be an id, the item itself or a contract number, and each finds the same row.
        assertEquals(1, chiCang.adapter.find(2));
        assertEquals(1, chiCang.adapter.find(git));
        assertEquals(1, chiCang.adapter.find("HSI2501"));
        assertEquals(-1, chiCang.adapter.find(3));
        // A joined name-and-value string is not a key for a statistics row.
        assertEquals(-1, chiCang.statAdapter.find("浮动盈亏,2256.41"));
        QHTiaoJian tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
        assertEquals(1, tiaoJian.adapter.find(22));
        assertEquals(2, tiaoJian.adapter.find(tiaoJian.adapter.items.get(2)));
        assertEquals(1, tiaoJian.adapter.find("HSI2501"));
        QHToDay toDay = (QHToDay) AppRun.open(main, 2);
        QHEntrust entrust = (QHEntrust) toDay.adapter.items.get(4);
        assertEquals(4, toDay.adapter.find(entrust));
        assertEquals(2, toDay.adapter.find(13));
        assertEquals(3, toDay.adapter.find("XAUUSD"));
        // A long 13 finds nothing where the int 13 matched, so the key's type matters.
        assertEquals(-1, toDay.adapter.find(13L));
        assertTrue(new TypedCallback(6).matchesKey(null, 1));
    }
}
