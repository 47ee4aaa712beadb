/*
 * Drives the app under Robolectric the way a user would. It starts MainActivity, clicks buttons or
 * rows, turns the Intent each click records into a running activity, and reads adapter rows as
 * their visible text.
 */
package com.example.fzjx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;

// 启动和测试共用: 像用户一样从启动界面点按钮进入各界面, 读出列表行
public class AppRun {
    // 启动应用: 启动界面连接交易服务, 载入账户
    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // 启动界面第 button 个按钮打开的界面
    public static Activity open(MainActivity main, int button) {
        return click(main, root(main), button);
    }

    // 界面的根视图
    public static View root(Activity activity) {
        // The content frame's first child is the view given to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    // 点击 parent 里第 index 个子视图 (index < 0 时点 parent 本身), 打开它启动的界面
    public static Activity click(Activity from, View parent, int index) {
        (index < 0 ? parent : ((ViewGroup) parent).getChildAt(index)).performClick();
        // Robolectric records started intents instead of launching them; a click that starts
        // nothing leaves this null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Building with the intent lets onCreate read extras such as contract.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // 列表第 position 行, 如 ListView 那样取得
    public static View row(ItemAdapter adapter, int position) {
        // The FrameLayout parent gives the inflater a context and layout params.
        return adapter.getView(position, null, new FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()));
    }

    // 行里可见的文字, 以 | 分隔
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Buttons are TextViews too, so their labels join the row text. An empty field still
            // adds a bare separator, as in 20200||.
            return ((TextView) view).getText() + "|";
        }
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += texts(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }
}
