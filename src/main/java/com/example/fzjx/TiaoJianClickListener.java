/*
 * Handles taps on condition-row buttons, taking the condition from the view tag. Each change goes
 * to the server, the row is replaced by the server's answer, and AppState is refilled. The static
 * helpers build the number fields and two-field dialogs that ChiCangClickListener also uses.
 */
package com.example.fzjx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.mystruct.QHCond;

import common.AppState;

// 条件单按钮: 1 修改 2 暂停 3 启动 4 删除 5 行, 打开分时
public class TiaoJianClickListener implements View.OnClickListener {
    public QHTiaoJian tiaoJian;
    public int code;

    public TiaoJianClickListener(QHTiaoJian tiaoJian, int code) {
        this.tiaoJian = tiaoJian;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        final QHCond cond = (QHCond) v.getTag();
        switch (code) {
        case 1:
            final EditText price = field(tiaoJian, "触发价");
            final EditText num = field(tiaoJian, "手数");
            dialog(tiaoJian, "修改", price, num, (d, which) -> {
                cond.price1 = number(price, cond.price1);
                // The (int) cast truncates, so typing 2.9 saves 2 lots; a blank box keeps the
                // current count.
                cond.num = (int) number(num, cond.num);
                save(cond);
            });
            break;
        case 2:
            // Pausing only sets start to 0; save sends the whole condition.
            cond.start = 0;
            save(cond);
            break;
        case 3:
            cond.start = 1;
            save(cond);
            break;
        case 4:
            AppState.server.deleteCondition(cond);
            // A null item removes the deleted condition's row.
            tiaoJian.adapter.put(cond.CondID, null);
            MainActivity.fillAppState();
            break;
        default:
            WH_stock_fs.open(tiaoJian, cond.ContractNoId);
        }
    }

    void save(QHCond cond) {
        // The row is replaced with whatever the server returns for the saved condition.
        tiaoJian.adapter.put(cond.CondID, AppState.server.saveCondition(cond));
        MainActivity.fillAppState();
    }

    // 数字输入框
    static EditText field(Activity activity, String hint) {
        EditText field = new EditText(activity);
        field.setHint(AppState.translate(hint));
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return field;
    }

    // 输入框的数值, 空则为 old
    static double number(EditText field, double old) {
        String text = field.getText().toString().trim();
        // The text is trimmed first, so a box holding only spaces also keeps old.
        return text.length() == 0 ? old : Double.parseDouble(text);
    }

    // 两个输入框的对话框, 确定时调用 ok
    static void dialog(Activity activity, String title, EditText field1, EditText field2, DialogInterface.OnClickListener ok) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(field1);
        layout.addView(field2);
        new AlertDialog.Builder(activity).setTitle(AppState.translate(title)).setView(layout)
                .setPositiveButton(AppState.translate("确定"), ok).setNegativeButton(AppState.translate("取消"), null).show();
    }
}
