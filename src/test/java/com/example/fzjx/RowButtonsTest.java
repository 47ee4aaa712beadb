/*
 * Robolectric tests that press buttons inside list rows and check the rows the screens show
 * afterwards. Before each test AppRun.start gives a MainActivity, and AppRun.open(main, n) opens a
 * screen by index: 0 is cast to QHChiCang, whose rows are positions, 1 to QHTiaoJian with
 * condition orders, and 2 to QHToDay with the day's orders. press clicks a button in a row by view
 * id, and answer fills the two-field dialog that some buttons show. Rows are compared as text
 * whose fields are split by "|". Opening a screen again after an action checks that the change
 * outlived the adapter that first showed it.
 */
package com.example.fzjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// 行按钮经交易服务改变账户, 结果显示在各界面
@RunWith(RobolectricTestRunner.class)
public class RowButtonsTest {
    MainActivity main;

    @Before
    public void start() {
        // Runs before every test, so each test opens its screens from a MainActivity of its own.
        main = AppRun.start();
    }

    static String row(ItemAdapter adapter, int position) {
        // Delegates to ListScreensTest so both test classes compare rows in one text format.
        return ListScreensTest.row(adapter, position);
    }

    static void press(ItemAdapter adapter, int position, int id) {
        // Finds the button by id inside the row view built for that position; if the row layout
        // has no such id, findViewById gives null and performClick throws.
        AppRun.row(adapter, position).findViewById(id).performClick();
    }

    // 在最近的对话框两个输入框里填写, 然后点确定
    static void answer(String first, String second) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view must be a LinearLayout whose first two children are EditTexts, or the
        // casts below throw.
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(first);
        ((EditText) fields.getChildAt(1)).setText(second);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper by the OK handler, so the assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String lastOrder() {
        QHToDay toDay = (QHToDay) AppRun.open(main, 2);
        // The tests expect the newest order in the last row of the reopened order screen.
        return row(toDay.adapter, toDay.adapter.getCount() - 1);
    }

    @Test
    public void closeAllRecordsEachClose() {
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        // Closes every position, not only row 1. The day's orders gain one closing row per
        // position: 2 CL2501 lots sold at 71.50 and 1 HSI2501 lot bought at 20160. The ".*" skips
        // the time field.
        press(chiCang.adapter, 1, R.id.qh_cc20);
        assertEquals(0, chiCang.adapter.getCount());
        QHToDay toDay = (QHToDay) AppRun.open(main, 2);
        assertTrue(row(toDay.adapter, 5).matches("CL2501\\|71.50\\|2/2\\|.*\\|平仓 市价 卖\\|已成交\\|"));
        assertTrue(row(toDay.adapter, 6).matches("HSI2501\\|20160\\|1/1\\|.*\\|平仓 市价 买\\|已成交\\|"));
    }

    @Test
    public void quickCloseClosesOnlyThisRow() {
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        // Only the CL2501 row is closed, leaving HSI2501 as the single row, also after reopening.
        press(chiCang.adapter, 0, R.id.qh_cc21);
        assertEquals(1, chiCang.adapter.getCount());
        assertTrue(row(chiCang.adapter, 0).startsWith("HSI2501|"));
        assertEquals(1, ((QHChiCang) AppRun.open(main, 0)).adapter.getCount());
        assertTrue(lastOrder().endsWith("平仓 市价 卖|已成交|"));
    }

    @Test
    public void quickReverseOpensOppositeSide() {
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        // The count stays 2: CL2501 is replaced by a sell of the same 2 lots at 71.5, which now
        // shows after HSI2501.
        press(chiCang.adapter, 0, R.id.qh_cc22);
        assertEquals(2, chiCang.adapter.getCount());
        assertTrue(row(chiCang.adapter, 1).startsWith("CL2501|2|71.5|[20.0点]|卖[原油2501]|2|-40.00USD|[30.0点]|"));
        assertTrue(lastOrder().endsWith("开仓 市价 卖|已成交|"));
    }

    @Test
    public void quickLockKeepsThePosition() {
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        // The lock adds an opposite buy of 1 lot at 20160 as a third row. The held HSI2501 row at
        // 20200 stays at index 1.
        press(chiCang.adapter, 1, R.id.qh_cc23);
        assertEquals(3, chiCang.adapter.getCount());
        assertTrue(row(chiCang.adapter, 1).startsWith("HSI2501|1|20200|"));
        assertTrue(row(chiCang.adapter, 2).startsWith("HSI2501|1|20160||买[恒指2501]|"));
    }

    // 空的止盈价表示不设
    @Test
    public void stopLossSavesConditionAndRedrawsRow() {
        QHChiCang chiCang = (QHChiCang) AppRun.open(main, 0);
        // Stop loss 20300 with an empty take-profit. The redrawn row shows [20300/1], and a fourth
        // condition row appears that closes 1 lot by buying.
        press(chiCang.adapter, 1, R.id.qh_cc24);
        answer("20300", "");
        assertTrue(AppRun.texts((View) chiCang.itemViews.get(2)).startsWith("HSI2501|1|20200|[20300/1]|卖[恒指2501]|1|256.41USD||"));
        QHTiaoJian tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
        assertTrue(row(tiaoJian.adapter, 3).startsWith("HSI2501|止损止盈|止损:20300|"));
        assertTrue(row(tiaoJian.adapter, 3).contains("|平仓 买 1||启动|"));
    }

    // 空的手数保持原值
    @Test
    public void modifyConditionChangesPriceKeepsEmptyLots() {
        QHTiaoJian tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
        // Price 73 with empty lots: the row shows >=73.00 and keeps 1 lot after reopening.
        press(tiaoJian.adapter, 0, R.id.qh_cd20);
        answer("73", "");
        assertTrue(row(tiaoJian.adapter, 0).contains("|>=73.00|"));
        assertTrue(row(((QHTiaoJian) AppRun.open(main, 1)).adapter, 0).contains("|开仓 买 1||启动|"));
    }

    @Test
    public void pauseAndStartConditions() {
        QHTiaoJian tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
        // Pauses row 0 and starts row 1; after reopening, row 0's pause button is disabled.
        press(tiaoJian.adapter, 0, R.id.qh_cd21);
        press(tiaoJian.adapter, 1, R.id.qh_cd22);
        tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
        assertTrue(row(tiaoJian.adapter, 0).contains("||暂停|"));
        assertTrue(row(tiaoJian.adapter, 1).contains("||启动|"));
        assertTrue(!AppRun.row(tiaoJian.adapter, 0).findViewById(R.id.qh_cd21).isEnabled());
    }

    // 删除止损止盈条件单后持仓行不再显示它
    @Test
    public void deleteConditionLeavesEveryScreen() {
        QHTiaoJian tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
        // Deletes the third condition, so the count drops from 3 to 2 both in the open adapter and
        // after reopening.
        press(tiaoJian.adapter, 2, R.id.qh_cd23);
        assertEquals(2, tiaoJian.adapter.getCount());
        assertEquals(2, ((QHTiaoJian) AppRun.open(main, 1)).adapter.getCount());
        assertTrue(row(((QHChiCang) AppRun.open(main, 0)).adapter, 0).startsWith("CL2501|2|70.5|[20.0点]|"));
    }

    @Test
    public void conditionRowOpensItsChart() {
        QHTiaoJian tiaoJian = (QHTiaoJian) AppRun.open(main, 1);
        // The screen that AppRun.click returns for row 1 must carry that row's contract, HSI2501.
        assertEquals("HSI2501", ((WH_stock_fs) AppRun.click(tiaoJian, AppRun.row(tiaoJian.adapter, 1), -1)).contract);
    }

    @Test
    public void cancelAllCancelsOpenOrdersOnly() {
        QHToDay toDay = (QHToDay) AppRun.open(main, 2);
        // Cancel-all on any row touches all five orders: the filled first row stays filled, while
        // the others end cancelled or partly cancelled.
        press(toDay.adapter, 1, R.id.qh_dd20);
        String[] ends = {"|已成交|", "|已撤单|", "|部分撤单|", "|已撤单|", "|部分撤单|"};
        toDay = (QHToDay) AppRun.open(main, 2);
        for (int i = 0; i < ends.length; i++) {
            assertTrue(row(toDay.adapter, i).endsWith(ends[i]));
        }
    }

    @Test
    public void cancelCancelsThisOrder() {
        QHToDay toDay = (QHToDay) AppRun.open(main, 2);
        // Cancels only row 2. Row 1 stays unfilled, with its cancel button texts still shown.
        press(toDay.adapter, 2, R.id.qh_dd21);
        assertTrue(row(toDay.adapter, 2).endsWith("|部分撤单|"));
        assertTrue(row(toDay.adapter, 1).endsWith("|未成交|全部撤单|撤单|"));
    }

    @Test
    public void orderRowOpensItsChart() {
        QHToDay toDay = (QHToDay) AppRun.open(main, 2);
        // Row 3 of the order list opens the chart of its contract, XAUUSD.
        assertEquals("XAUUSD", ((WH_stock_fs) AppRun.click(toDay, AppRun.row(toDay.adapter, 3), -1)).contract);
    }
}
