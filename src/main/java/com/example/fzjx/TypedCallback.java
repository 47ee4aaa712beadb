/*
 * Runs many unrelated callbacks from one class: the int kind picks the branch each method runs,
 * and host holds the object that branch casts and acts on, so kind and host type must be paired
 * correctly. For list rows, getLayoutResId picks a theme-dependent layout and bindView fills it.
 * The rows cover positions, condition orders, today's orders, four-column text, ticks and bars,
 * read from the shared AppState maps and the host screen. The window-inset and relative-padding
 * callbacks update Material layouts, and perform slides a swipe-dismissable view off screen.
 * countOperators, findAssignedName and compileExpression turn one formula line into a chain of
 * temporary assignments appended to a StringList.
 */
package com.example.fzjx;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mystruct.NewTapAPIQuoteWhole;
import com.example.mystruct.QHCond;
import com.example.mystruct.QHContrct;
import com.example.mystruct.QHDayInfo;
import com.example.mystruct.QHEntrust;
import com.example.mystruct.QHGit;
import com.example.mystruct.QHStockBase;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.RelativePadding;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import common.AppState;
import text.StringList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Kinds by method: bindView and getLayoutResId use 0, 1, 3, 4, 5 and a default row type;
 * onApplyWindowInsets uses 8, 9 and a ScrimInsetsFrameLayout default; c uses 11 and a
 * NavigationRailView default; matchesKey uses 0, 1, 3 and 4. perform, getSheetWidth and
 * getAvailableHeight ignore kind and cast host directly.
 */
public final class TypedCallback implements ListItemBinder, View.OnApplyWindowInsetsListener, m0.v_2,
        com.google.android.material.internal.i0_2, com.google.android.material.button.b_2,
        com.google.android.material.internal.a_2, com.google.android.material.internal.i_2, i.n_2, x3.f_2 {

    // kind 决定本实例执行哪一组回调，host 是回调所作用的对象
    public int kind;
    public Object host;

    /**
     * Stores both values as given; nothing checks that host has the type the chosen kind's
     * branches cast it to, so a mismatch only surfaces later as a ClassCastException.
     */
    public TypedCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Kind 23 pairs with the SideSheetBehavior that getSheetWidth and getAvailableHeight read.
     */
    public TypedCallback(SideSheetBehavior behavior) {
        kind = 23;
        this.host = behavior;
    }

    /**
     * Kind 14 leaves host null, kind 28 gives it a new empty Bundle, and every other kind gets an
     * empty string.
     */
    public TypedCallback(int kind) {
        this.kind = kind;
        if (kind != 14) {
            if (kind != 28) {
                host = "";
                return;
            }
            host = new Bundle();
        }
    }

    /**
     * Delegates with kind 27, so host is the fragment.
     */
    public TypedCallback(Fragment fragment) {
        this(27, fragment);
    }

    /**
     * Delegates with kind 12, so host is the toggle group.
     */
    public TypedCallback(MaterialButtonToggleGroup group) {
        this(12, group);
    }

    /**
     * Fading starts at 0.1 and ends at 0.6 of the swipe; the direction starts at 0. host is the
     * behavior that perform acts for.
     */
    public TypedCallback(SwipeDismissBehavior behavior) {
        kind = 24;
        host = behavior;
        behavior.alphaStartSwipeDistance = 0.1F;
        behavior.alphaEndSwipeDistance = 0.6F;
        behavior.swipeDirection = 0;
    }

    // 统计表达式中引号以外的运算符个数，纯数字返回 0
    public static int countOperators(String expr) {
        // Only the first character of each entry is compared, so "<=" and ">=" add nothing beyond
        // "<" and ">"; their '=' is skipped further down so the pair counts once.
        final String[] operators = {"+", "-", "*", "/", "<", "<=", ">=", ">", "=", "|", "&", "^"};
        boolean isNumber;
        // Strings of at most ten characters that parse as a double count as plain numbers, so "-3"
        // and "1e-5" return 0 even though they contain '-'. Longer numeric strings go through the
        // scan, where a leading minus is counted.
        if (expr != null && expr.length() <= 10) {
            try {
                Double.parseDouble(expr);
                isNumber = true;
            } catch (Exception e) {
                isNumber = false;
            }
        } else {
            isNumber = false;
        }
        if (isNumber) {
            return 0;
        }
        int op = 0;
        int stack_op = 0;
        for (int i = 0; i < expr.length(); i++) {
            if (expr.charAt(i) == '\'') {
                // Each single quote toggles the in-quote flag, so operators between a pair of
                // quotes are not counted, and an unmatched quote suppresses everything after it.
                stack_op = stack_op ^ 1;
            }
            boolean had_op = false;
            for (int j = 0; j < operators.length; j++) {
                if (expr.charAt(i) == operators[j].charAt(0)) {
                    had_op = true;
                    break;
                }
            }
            if (stack_op == 0 && had_op) {
                if (expr.charAt(i) == '<' || expr.charAt(i) == '>') {
                    // Example: "A<=B+C" gives 2 because the '=' after '<' is consumed, while "A=B"
                    // gives 1.
                    if (i + 1 < expr.length() && expr.charAt(i + 1) == '=') {
                        i = i + 1;
                    }
                }
                op += 1;
            }
        }
        return op;
    }

    // 在已生成的行中查找被赋值为 value 的变量名
    public static String findAssignedName(String value, StringList lines) {
        // The first line containing ":=" followed by value wins. The match is a plain substring
        // search, so a value that only begins a longer right-hand side also matches. Example:
        // "@T_2_1:=B*C" with value "B*C" yields "@T_2_1". Returns an empty string when no line
        // matches.
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            int pos = line.indexOf(":=" + value);
            if (pos <= -1) {
                continue;
            }
            // For a "::=" assignment this steps back one so the name loses its trailing ':', but
            // only when the match starts after index 1.
            if (pos > 1 && line.charAt(pos - 1) == ':') {
                pos = pos - 1;
            }
            return line.substring(0, pos);
        }
        return "";
    }

    /**
     * Every kind returns false, including 19, which has its own case.
     */
    @Override
    public final boolean q(i.p_2 menu, MenuItem item) {
        switch (kind) {
        case 19:
            return false;
        default:
            return false;
        }
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public final void b(i.p_2 menu) {
    }

    /**
     * Both branches are identical. When callback is non-null, its d method receives allGranted;
     * otherwise nothing happens. The other parameters are unused.
     */
    @Override
    public final void g(Activity activity, ArrayList permissions, ArrayList granted, boolean allGranted, x3.e_2 callback) {
        switch (kind) {
        case 25:
            if (callback != null) {
                callback.d(allGranted);
                return;
            }
            return;
        default:
            if (callback != null) {
                callback.d(allGranted);
                return;
            }
            return;
        }
    }

    /**
     * Both branches make the same call, passing this instance along with activity, listener and
     * permissions, so kind does not change the outcome.
     */
    @Override
    public final void d(Activity activity, ArrayList permissions, androidx.appcompat.app.v0_2 listener) {
        switch (kind) {
        case 25:
            x3.q_2.a(activity, listener, this, permissions);
            return;
        default:
            x3.q_2.a(activity, listener, this, permissions);
            return;
        }
    }

    /**
     * Ignores kind and arguments; host must be a SwipeDismissBehavior, as the SwipeDismissBehavior
     * constructor sets it.
     */
    @Override
    public final boolean perform(View view, m0.n_2 arguments) {
        boolean toLeft;
        // host must be a SwipeDismissBehavior. Returns false without touching the view when
        // canSwipeDismissView rejects it.
        if (((SwipeDismissBehavior) host).canSwipeDismissView(view)) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int direction = ((SwipeDismissBehavior) host).swipeDirection;
            int width = view.getWidth();
            // Direction 0 under RTL, or 1 under LTR, slides the view left by its width; every
            // other case slides it right. The view is then made fully transparent.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                toLeft = true;
            } else {
                toLeft = false;
            }
            // Example: an LTR view 300 pixels wide moves by -300 with direction 1 and by +300 with
            // direction 0; any direction other than 0 or 1 always moves right.
            view.offsetLeftAndRight(toLeft ? -width : width);
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    /**
     * padding is changed in place and then applied, so the caller's RelativePadding ends up
     * holding the summed values. Both branches return insets unconsumed.
     */
    @Override
    public final WindowInsets c(View view, WindowInsets insets, RelativePadding padding) {
        switch (kind) {
        case 11: {
            // Kind 11 adds only the bottom inset to padding.bottom. Under RTL the right inset goes
            // into padding.start and the left into padding.end; under LTR it is the reverse.
            padding.bottom += insets.getSystemWindowInsetBottom();
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            // Example: LTR with left inset 10, right inset 20 and padding start 4, end 6 gives
            // start 14 and end 26. padding.top is not touched in this branch.
            padding.start += isRtl ? right : left;
            padding.end += isRtl ? left : right;
            view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
            return insets;
        }
        default: {
            NavigationRailView navigationRailView = (NavigationRailView) host;
            Boolean paddingTop = navigationRailView.paddingTopSystemWindowInsets;
            // A non-null setting overrides the view's own check; null falls back to
            // getFitsSystemWindows. The same rule applies to the bottom below.
            if (paddingTop != null ? paddingTop : navigationRailView.getFitsSystemWindows()) {
                // Top and bottom come from the system-bar insets, while the horizontal amount
                // below uses the system-window left and right values.
                padding.top += insets.getInsets(WindowInsets.Type.systemBars()).top;
            }
            Boolean paddingBottom = navigationRailView.paddingBottomSystemWindowInsets;
            if (paddingBottom != null ? paddingBottom : navigationRailView.getFitsSystemWindows()) {
                padding.bottom += insets.getInsets(WindowInsets.Type.systemBars()).bottom;
            }
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            // Only padding.start receives a horizontal inset here; padding.end is left as passed in.
            padding.start += isRtl ? right : left;
            view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
            return insets;
        }
        }
    }

    public final boolean compileExpression(String expr, String suffix, StringList out, int idx) {
        // Unlike countOperators, "!=" is listed. The array order is also the merge order of the
        // last pass, which runs after multiplication/division and addition/subtraction have been
        // merged.
        final String[] operators = {"!=", "<=", ">=", "+", "-", "*", "/", "<", ">", "=", "|", "&", "^"};
        String original = expr;
        String var = ":=";
        // Example: "X:=A+B" gives var_name "X:=" and expr "A+B". "X:A+B" has no ":=" and falls
        // back to the first ':', giving "X:". Without any colon the whole text is the expression
        // and var_name stays empty.
        int pos = expr.indexOf(var);
        if (pos == -1) {
            pos = expr.indexOf(':');
        }
        String var_name = "";
        if (pos > -1) {
            if (expr.charAt(pos + 1) == '=') {
                pos += 1;
            }
            var_name = expr.substring(0, pos + 1);
            expr = expr.substring(pos + 1);
        }
        // The count only decides whether splitting is needed at all; the passes below work on the
        // token list.
        int op = countOperators(expr);
        if (op < 1) {
            // An unnamed call whose function name is not in the drawing list gets a generated
            // name. Example: idx 3, five lines already in out and expr "MA(C,5)" give
            // "LINEOUT3_5:MA(C,5)" plus suffix. A STICKLINE(...) call or a named line is written
            // back as original.
            out.add((var_name.length() == 0 && expr.indexOf('(') > -1
                    && " VOLSTICK SYLINE BTX TWR PARTLINE COLORSTICK DRAWICON DRAWTEXT BOX DRAWKLINE STICKLINE ".indexOf(
                            " " + expr.substring(0, expr.indexOf('(')) + " ") == -1
                            ? "LINEOUT" + String.valueOf(idx) + "_" + String.valueOf(out.size()) + ":" + expr
                            : original) + suffix // 该行没有运算!
            );
            return true;
        }
        // A leading unary minus before a non-digit becomes a subtraction from zero, so "-A+B" is
        // tokenized as 0, -, A, +, B.
        if (expr.charAt(0) == '-' && "0123456789.".indexOf(expr.charAt(1)) <= -1) {
            expr = "0" + expr;
        }
        // 再按运算符或单词划分
        boolean signmark;
        StringList waut = new StringList();
        String old = "";
        // Tokenizer. Each operator character is wrapped in newlines so that setText yields one
        // token per line. "<=", ">=" and "!=" stay one token. A '-' directly after an operator is
        // glued to the next operand as its sign, so "A*-B" gives A, *, -B.
        for (int j = 0; j < expr.length(); j++) {
            signmark = false;
            for (op = 0; op < operators.length; op++) {
                if (expr.charAt(j) == operators[op].charAt(0)) {
                    signmark = true;
                    break;
                }
            }
            if (!signmark) {
                old += expr.charAt(j);
            } else {
                old += "\n" + expr.charAt(j);
                //处理小于、大于和!因为含=情况"<","=", ==
                if (expr.charAt(j) == '<' || expr.charAt(j) == '>' || expr.charAt(j) == '!') {
                    if (j + 1 < expr.length() && expr.charAt(j + 1) == '=') {
                        old += "=";
                        j ++;
                    }
                }
                old += "\n";
                if (j + 1 < expr.length() && expr.charAt(j + 1) == '-') { //如果后面是-号，则加后面的-号
                    old += "-";
                    j++;
                }
            }
        }
        waut.setText(old);// 划分单词完毕
        // A well-formed sequence alternates operand and operator and so has an odd count; an even
        // count means an operand or operator is missing, and compilation stops here.
        if (waut.size() % 2 == 0) {
            host = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01a5!\n\ufffd\ufffd" + idx + "\ufffd\ufffd";
            return false;
        }
        // 先合并乘除
        String var_;
        String word;
        // The loop runs only while more than three tokens remain, so the last operation never
        // becomes a temp and stays in the final output line.
        for (int j = 0; j < waut.size() && waut.size() > 3; j++) {
            word = waut.get(j);
            if (word.equals("*") || word.equals("/")) {
                // Temp numbers come from out.size()+1, so they follow the line count of out and
                // stay distinct as long as out only grows.
                var_ = "@T_" + idx + "_" + String.valueOf(out.size() + 1);
                var = var_ + ":=";
                var = var + waut.get(j - 1) + waut.get(j);
                var = var + waut.get(j + 1);
                out.add(var);
                // The left operand is replaced by the temp, then index j is removed twice because
                // the list shifts: first the operator, then the right operand. The next operator
                // now stands at j, so j steps back and the pass merges left to right.
                if (j - 1 >= 0 && j - 1 < waut.items.size()) {  // 替换字符串
                    waut.items.set(j - 1, var_);
                }
                waut.remove(j);
                waut.remove(j);
                j--; // 下一个运算符已移到 j, 从左到右继续合并
            }
        }
        if (waut.size() % 2 == 0) {
            host = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01a5!\n\ufffd\ufffd" + idx + "\ufffd\ufffd";
            return false;
        }
        // 再合并加减
        for (int j = 0; j < waut.size() && waut.size() > 3; j++) {
            word = waut.get(j);
            if (word.equals("+") || word.equals("-")) {
                var_ = "@T_" + idx + "_" + String.valueOf(out.size() + 1);
                var = var_ + ":=";
                var = var + waut.get(j - 1) + waut.get(j);
                var = var + waut.get(j + 1);
                out.add(var);
                if (j - 1 >= 0 && j - 1 < waut.items.size()) {
                    waut.items.set(j - 1, var_);
                }
                waut.remove(j);
                waut.remove(j);
                j--; // 下一个运算符已移到 j, 从左到右继续合并
            }
        }
        if (waut.size() % 2 == 0) {
            host = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01a5!\n\ufffd\ufffd" + idx + "\ufffd\ufffd";
            return false;
        }
        // 其余运算符按列表顺序依次合并
        int opos;
        // For each operator in array order, occurrences are merged from the leftmost one until
        // none is left or only three tokens remain. Example: "A>B&C=D" merges A>B, then C=D,
        // leaving "@T_idx_1&@T_idx_2" for the final line. Because the array lists "|" before "&",
        // a mix of the two merges "|" first.
        for (op = 0; op < operators.length; op++) {
            String curop = operators[op];
            opos = -1;
            for (int k = 0; k < waut.items.size(); k++) {
                if (((String) waut.items.get(k)).equals(curop)) {
                    opos = k;
                    break;
                }
            }
            while (opos > -1 && waut.size() > 3) {
                var_ = "@T_" + idx + "_" + String.valueOf(out.size() + 1);
                var = var_ + ":=";
                var += waut.get(opos - 1) + waut.get(opos);
                var += waut.get(opos + 1);
                out.add(var);
                if (opos - 1 >= 0 && opos - 1 < waut.items.size()) {
                    waut.items.set(opos - 1, var_);
                }
                waut.remove(opos);
                waut.remove(opos);

                curop = operators[op];
                opos = -1;
                for (int k = 0; k < waut.items.size(); k++) {
                    if (((String) waut.items.get(k)).equals(curop)) {
                        opos = k;
                        break;
                    }
                }
            }
            // Three tokens means one operation is left for the final line, so later operators need
            // no scan.
            if (waut.size() < 4) {
                break;
            }
        }
        if (waut.size() % 2 == 0) {
            host = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01a5!\n\ufffd\ufffd" + idx + "\ufffd\ufffd";
            return false;
        }

        // A named line keeps its own prefix; otherwise the name is built from idx and the number
        // of lines in out, which includes the temps just added.
        if (var_name.length() == 0) {
            var_name = "LINEOUT" + String.valueOf(idx) + "_" + String.valueOf(out.size()) + ":";
        }
        word = "";
        // The remaining tokens, normally three, are joined with no separator.
        for (int j = 0; j < waut.size(); j++) {
            word += waut.get(j);
        }
        out.add(var_name + word + suffix);
        return true;
    }

    /**
     * Subtracts two fields of the SideSheetBehavior in host from the value getSheetWidth returns,
     * and clamps at zero so the result is never negative. host must be a SideSheetBehavior
     * whatever the kind.
     */
    public final int getAvailableHeight() {
        return Math.max(0, getSheetWidth() - ((SideSheetBehavior) host).l - ((SideSheetBehavior) host).n);
    }

    public final int getSheetWidth() {
        return ((SideSheetBehavior) host).m;
    }

    /**
     * Kind 8 returns insets unconsumed, while kind 9 and the default branch return them with the
     * system-window part consumed.
     */
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        boolean willDraw = false;
        switch (kind) {
        case 8: {
            AppBarLayout appBarLayout = (AppBarLayout) host;
            WindowInsets newInsets = null;
            if (appBarLayout.getFitsSystemWindows()) {
                newInsets = insets;
            }
            // Insets are kept only when the layout fits system windows, otherwise null. Relayout
            // happens only when the stored value changes.
            if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
                appBarLayout.lastInsets = newInsets;
                // Drawing is enabled only when statusBarForeground is set and the top inset is
                // positive.
                if (appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0) {
                    willDraw = true;
                }
                appBarLayout.setWillNotDraw(!willDraw);
                appBarLayout.requestLayout();
            }
            return insets;
        }
        case 9: {
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) host;
            // Same change check as kind 8, but no draw flag is touched.
            WindowInsets newInsets = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
            if (!Objects.equals(collapsingToolbarLayout.lastInsets, newInsets)) {
                collapsingToolbarLayout.lastInsets = newInsets;
                collapsingToolbarLayout.requestLayout();
            }
            return insets.consumeSystemWindowInsets();
        }
        default: {
            ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) host;
            // The Rect is allocated on first use and then overwritten in place on every call.
            if (scrimInsetsFrameLayout.insets == null) {
                scrimInsetsFrameLayout.insets = new Rect();
            }
            scrimInsetsFrameLayout.insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            scrimInsetsFrameLayout.onInsetsChanged(insets);
            // Drawing is enabled only when some system-window inset is non-zero and an
            // insetForeground is set; otherwise the view is marked as not drawing.
            if (!insets.getSystemWindowInsets().equals(Insets.NONE)
                    && scrimInsetsFrameLayout.insetForeground != null) {
                willDraw = true;
            }
            scrimInsetsFrameLayout.setWillNotDraw(!willDraw);
            scrimInsetsFrameLayout.requestApplyInsets();
            return insets.consumeSystemWindowInsets();
        }
        }
    }

    /**
     * Dispatches on the runtime class of key, so key must be non-null except under kind 4 and the
     * default, which never look at it.
     */
    @Override
    public final boolean matchesKey(Object item, Object key) {
        switch (kind) {
        case 1:
            // Integer and QHCond keys compare CondID. Any other key must be a String, because it
            // is cast and compared with ContractNoId.
            if (key.getClass() == Integer.class) {
                if (((QHCond) item).CondID == ((Integer) key).intValue()) {
                    return true;
                } else {
                    return false;
                }
            }
            if (key.getClass() == QHCond.class) {
                if (((QHCond) item).CondID == ((QHCond) key).CondID) {
                    return true;
                }
                return false;
            } else {
                return ((QHCond) item).ContractNoId.equals((String) key);
            }
        case 3:
            boolean v = false;
            // Unlike kinds 0 and 1, a key of an unrecognised type returns false instead of being
            // cast to String.
            if (key.getClass() == QHEntrust.class) {
                if (((QHEntrust) item).id == ((QHEntrust) key).id) {
                    v = true;
                }
                return v;
            } else if (key.getClass() == String.class) {
                return ((QHEntrust) item).contract_no.equals(key);
            } else if (key.getClass() == Integer.class) {
                if (((QHEntrust) item).id == ((Integer) key).intValue()) {
                    v = true;
                }
                return v;
            } else {
                return false;
            }
        // Kind 4 never matches, and every kind without its own case matches any item.
        case 4:
            return false;
        case 0:
            // Same scheme as kind 1 on QHGit: Integer or QHGit keys compare id, and any other key
            // must be a String compared with contract_no.
            if (key.getClass() == Integer.class) {
                if (((QHGit) item).id == ((Integer) key).intValue()) {
                    return true;
                } else {
                    return false;
                }
            }
            if (key.getClass() == QHGit.class) {
                if (((QHGit) item).id == ((QHGit) key).id) {
                    return true;
                }
                return false;
            } else {
                return ((QHGit) item).contract_no.equals((String) key);
            }
        default:
            return true;
        }
    }

    /**
     * Ignores kind and the permission lists. When callback is non-null its i method is called;
     * otherwise nothing happens.
     */
    @Override
    public final void e(Activity activity, ArrayList permissions, ArrayList denied, boolean never, x3.e_2 callback) {
        switch (kind) {
        case 25:
            if (callback != null) {
                callback.i();
                return;
            }
            return;
        default:
            if (callback != null) {
                callback.i();
                return;
            }
            return;
        }
    }

    /**
     * Empty for every kind.
     */
    @Override
    public final void a() {

    }

    /**
     * Theme 0 picks the _b layouts and any other theme the _w layouts, except kind 5, which tests
     * for theme 1 instead. Example: with theme 2, kind 5 gets tick_item_b while the default kind
     * gets tick_item_w.
     */
    @Override
    public final int getLayoutResId() {
        switch (kind) {
        case 0:
            if (AppState.theme == 0) {
                return R.layout.qhchicangitem_b;
            } else {
                return R.layout.qhchicangitem_w;
            }
        case 1:
            if (AppState.theme == 0) {
                return R.layout.qhtiaoitem_b;
            } else {
                return R.layout.qhtiaoitem_w;
            }
        case 3:
            if (AppState.theme == 0) {
                return R.layout.qhtodayitem_b;
            } else {
                return R.layout.qhtodayitem_w;
            }
        case 4:
            if (AppState.theme == 0) {
                return R.layout.qhtongjiitem_b;
            } else {
                return R.layout.qhtongjiitem_w;
            }
        case 5:
            if (AppState.theme == 1) {
                return R.layout.tick_item_w;
            } else {
                return R.layout.tick_item_b;
            }
        default:
            if (AppState.theme == 0) {
                return R.layout.tick_item_b;
            } else {
                return R.layout.tick_item_w;
            }
        }
    }

    /**
     * Fills a recycled row view for item. kind decides both the item type and the host type. For
     * kinds 0, 1 and 3, click listeners are created anew on every bind, each given the host and a
     * numeric action code.
     */
    @Override
    public final void bindView(View view, Object item) {
        switch (kind) {
        case 0: {
            QHGit git = (QHGit) item;
            QHChiCang chiCang = (QHChiCang) host;
            int marketId = git.market_id;
            // Without a contract entry, digit stays 0, so the entry price below gets one decimal
            // while condition prices keep "%.2f"; a known contract sets both from its digit.
            int digit = 0;
            String fmt = "%.2f";
            QHContrct contrct = (QHContrct) AppState.contracts.get(git.contract_no);
            if (contrct != null) {
                digit = contrct.digit;
                fmt = "%." + String.valueOf(digit) + "f";
            }
            TextView textView = (TextView) view.findViewById(R.id.qh_cc1);
            textView.setTag(git);
            textView.setText(git.contract_no);
            textView = (TextView) view.findViewById(R.id.qh_cc11);
            textView.setTag(git);
            String text = (git.path == 0 ? "买" : "卖");
            text = AppState.translate(text) + "[" + git.name + "]";
            textView.setText(text);
            textView = (TextView) view.findViewById(R.id.qh_cc2);
            textView.setTag(git);
            text = String.valueOf(git.num);
            textView.setText(text);
            textView = (TextView) view.findViewById(R.id.qh_cc12);
            textView.setTag(git);
            text = String.valueOf(git.keyong);
            textView.setText(text);
            textView = (TextView) view.findViewById(R.id.qh_cc3);
            textView.setTag(git);
            text = String.format(Locale.US, "%." + String.valueOf(digit + 1) + "f", git.price); // 小数点固定为"."才能读回
            // git.price is overwritten with the rounded value, so the item changes on every bind
            // and the P&L below uses the rounded price. Example with digit 2: 12.5 formats to
            // "12.500", is stored as 12.5 and shown as "12.5"; 12.0 ends up shown as "12".
            git.price = Double.parseDouble(text);
            int dotPos = text.indexOf(".");
            if (dotPos > 0) {
                text = text.replaceAll("0+?$", "").replaceAll("[.]$", "");
            }
            textView.setText(text);
            // v starts from the stored ykusd and is recomputed only when a quote for this contract
            // exists.
            double v = git.ykusd;
            if (chiCang.quotes.size() > 0) {
                NewTapAPIQuoteWhole whole = (NewTapAPIQuoteWhole) chiCang.quotes.get(git.contract_no);
                if (whole != null) {
                    double d = git.multiplier;
                    // A per-market entry in AppState.multipliers overrides the position's own
                    // multiplier.
                    if (AppState.multipliers.containsKey(git.market_id)) {
                        d = (Double) AppState.multipliers.get(git.market_id);
                    }
                    // Path 1 is valued against the ask and every other path against the bid, each
                    // falling back to last and then previous close when the price is below 0.001.
                    // Example: path 0, entry 100, bid 101, multiplier 10, num 2 and exchange_usd 1
                    // give (101-100)*10*2/1 = 20, shown as "20.00USD".
                    if (git.path != 1) {
                        v = whole.QBidPrice;
                        if (v < 0.001)
                            v = whole.QLastPrice;
                        if (v < 0.001)
                            v = whole.QPreClosingPrice;

                        v = (v - git.price) * d * git.num;
                        v = v / git.exchange_usd;
                    } else {
                        v = whole.QAskPrice;
                        if (v < 0.001)
                            v = whole.QLastPrice;
                        if (v < 0.001)
                            v = whole.QPreClosingPrice;
                        v = (git.price - v) * d * git.num;
                        v = v / git.exchange_usd;
                    }
                }
            }
            textView = (TextView) view.findViewById(R.id.qh_cc13);
            textView.setTag(git);
            text = String.format("%.2f", v);
            text = text + "USD";
            textView.setText(text);
            String lossText = "";
            String profitText = "";
            if (AppState.conditions != null) {
                // Only the first matching condition is used. A price at or below 0.001 leaves that
                // side's text empty.
                for (int pp = 0; pp < AppState.conditions.length; pp++) {
                    QHCond cond = AppState.conditions[pp];// 是否为该持仓已启动的止损止盈条件单
                    if (cond.mode == 2 && cond.start == 1 && cond.checkmode1 == git.id) {
                        if (cond.price1 > 0.001) {
                            lossText = "[" + AppState.formatPrice(String.format(fmt, cond.price1)) + "/" + cond.num
                                    + "]";
                        }
                        if (cond.price2 > 0.001)
                            profitText = "[" + AppState.formatPrice(String.format(fmt, cond.price2)) + "/" + cond.num + "]";
                        break;
                    }
                }
            }
            // Market-level point values, when present, are appended in brackets after the
            // condition text.
            Double bidPoint = (Double) AppState.bidPoints.get(marketId);
            textView = (TextView) view.findViewById(R.id.qh_cc4);
            textView.setTag(git);
            textView.setText(bidPoint != null ? lossText + "[" + bidPoint + AppState.translate("点") + "]" : lossText);

            textView = (TextView) view.findViewById(R.id.qh_cc14);
            textView.setTag(git);
            Double askPoint = (Double) AppState.askPoints.get(marketId);
            textView.setText(askPoint != null ? profitText + "[" + askPoint + AppState.translate("点") + "]" : profitText);

            // The five buttons get action codes 1 to 5 and the row itself gets 6; every button and
            // the row carry git as their tag.
            TextView btn = (TextView) view.findViewById(R.id.qh_cc20);
            btn.setText(AppState.translate("全部平仓"));
            btn.setTag(git);
            btn.setOnClickListener(new ChiCangClickListener(chiCang, 1));
            TextView btn1 = (TextView) view.findViewById(R.id.qh_cc21);
            btn1.setText(AppState.translate("快捷平仓"));
            btn1.setTag(git);
            btn1.setOnClickListener(new ChiCangClickListener(chiCang, 2));
            TextView btn2 = (TextView) view.findViewById(R.id.qh_cc22);
            btn2.setText(AppState.translate("快捷反手"));
            btn2.setTag(git);
            btn2.setOnClickListener(new ChiCangClickListener(chiCang, 3));
            TextView btn3 = (TextView) view.findViewById(R.id.qh_cc23);
            btn3.setText(AppState.translate("快捷锁仓"));
            btn3.setTag(git);
            btn3.setOnClickListener(new ChiCangClickListener(chiCang, 4));
            TextView btn4 = (TextView) view.findViewById(R.id.qh_cc24);
            btn4.setText(AppState.translate("止损止盈"));
            btn4.setTag(git);
            btn4.setOnClickListener(new ChiCangClickListener(chiCang, 5));

            view.setTag(git);
            view.setOnClickListener(new ChiCangClickListener(chiCang, 6));
            // The map is keyed by position id, so rebinding under the same id replaces the earlier
            // view.
            chiCang.itemViews.put(git.id, view);
            break;
        }
        case 1: {
            QHCond dat = (QHCond) item;
            QHTiaoJian tiaoJian = (QHTiaoJian) host;
            String profitText = "";
            int i;

            // A missing contract gives zero decimals for every price in this row.
            QHContrct contrct = (QHContrct) AppState.contracts.get(dat.ContractNoId);
            if (contrct != null)
                i = contrct.digit;
            else
                i = 0;
            String fm = "%." + String.valueOf(i) + "f";

            TextView textView = (TextView) view.findViewById(R.id.qh_cd1);
            String text = dat.ContractNoId;
            textView.setText(text);
            textView = (TextView) view.findViewById(R.id.qh_cd11);
            DateTimeValue ppp = new DateTimeValue(dat.time);
            // Mode 1 takes the shown timestamp from checkmode1 instead of time, while its trigger
            // text below still reads time.
            if (dat.mode == 1)
                ppp = new DateTimeValue(dat.checkmode1);
            // MONTH is zero-based, hence the +1, giving "yyyyMMdd HH:mm:ss".
            text = String.format("%04d", ppp.calendar.get(Calendar.YEAR)) + String.format("%02d", ppp.calendar.get(Calendar.MONTH) + 1)
                    + String.format("%02d", ppp.calendar.get(Calendar.DAY_OF_MONTH)) + " " + String.format("%02d", ppp.calendar.get(Calendar.HOUR_OF_DAY))
                    + ":" + String.format("%02d", ppp.calendar.get(Calendar.MINUTE)) + ":" + String.format("%02d", ppp.calendar.get(Calendar.SECOND));
            textView.setText(text);
            textView = (TextView) view.findViewById(R.id.qh_cd2);
            text = "";
            if (dat.mode == 0)
                text = AppState.translate("价格条件单");
            if (dat.mode == 1)
                text = AppState.translate("时间条件单");
            if (dat.mode == 2)
                text = AppState.translate("止损止盈");
            textView.setText(text);
            textView = (TextView) view.findViewById(R.id.qh_cd12);
            text = (dat.flag == 0 ? AppState.translate("开仓") : AppState.translate("平仓")) + " " + (dat.path == 0 ? AppState.translate("买") : AppState.translate("卖")) + " " + String.valueOf(dat.num);
            textView.setText(text);
            textView = (TextView) view.findViewById(R.id.qh_cd3);
            text = "";

            // Mode 0 takes the trigger direction from checkmode1: 0 gives "<=", anything else
            // ">=". Example: digit 1 and price1 3500.5 give "<=3500.5".
            if (dat.mode == 0) {
                if (dat.checkmode1 == 0)
                    text = String.format("<=" + fm, dat.price1);
                else
                    text = String.format(">=" + fm, dat.price1);
            }
            if (dat.mode == 1) {
                GregorianCalendar ppp2 = new GregorianCalendar();
                // time is in seconds, hence the factor of 1000; the calendar uses the default time
                // zone.
                ppp2.setTime(new Date(dat.time * 1000L));
                text = String.format("%04d", ppp2.get(Calendar.YEAR)) + String.format("%02d", ppp2.get(Calendar.MONTH) + 1)
                        + String.format("%02d", ppp2.get(Calendar.DAY_OF_MONTH)) + " " + String.format("%02d", ppp2.get(Calendar.HOUR_OF_DAY))
                        + ":" + String.format("%02d", ppp2.get(Calendar.MINUTE)) + ":" + String.format("%02d", ppp2.get(Calendar.SECOND));
            }
            if (dat.mode == 2) {
                // Only prices above the float 0.01, widened to double, are shown.
                if (dat.price1 > 0.01F)
                    text = AppState.translate("止损:") + String.format(fm, dat.price1);
                if (dat.price2 > 0.01F)
                    profitText = AppState.translate("止盈:") + String.format(fm, dat.price2);
            }
            textView.setText(text);
            textView = (TextView) view.findViewById(R.id.qh_cd13);
            textView.setText(profitText);
            textView = (TextView) view.findViewById(R.id.qh_cd4);
            textView.setText(AppState.translate("触发价"));
            textView = (TextView) view.findViewById(R.id.qh_cd14);
            text = dat.start == 0 ? AppState.translate("暂停") : AppState.translate("启动");
            textView.setText(text);
            TextView btn = (TextView) view.findViewById(R.id.qh_cd20);
            btn.setText(AppState.translate("修改"));
            btn.setTag(dat);
            btn.setOnClickListener(new TiaoJianClickListener(tiaoJian, 1));
            TextView btn1 = (TextView) view.findViewById(R.id.qh_cd21);
            btn1.setText(AppState.translate("暂停"));
            btn1.setTag(dat);
            btn1.setOnClickListener(new TiaoJianClickListener(tiaoJian, 2));
            TextView btn2 = (TextView) view.findViewById(R.id.qh_cd22);
            btn2.setText(AppState.translate("启动"));
            btn2.setTag(dat);
            btn2.setOnClickListener(new TiaoJianClickListener(tiaoJian, 3));
            // start decides which of the pause and start buttons is enabled. A stopped condition
            // disables pause and enables start, and a started one does the reverse; the text
            // colours for each state depend on the theme.
            if (AppState.theme == 1) {
                if (dat.start == 0) {
                    btn1.setEnabled(false);
                    btn1.setTextColor(Color.GRAY);
                    btn2.setEnabled(true);
                    btn2.setTextColor(Color.BLACK);
                } else {
                    btn1.setTextColor(Color.BLACK);
                    btn1.setEnabled(true);
                    btn2.setEnabled(false);
                    btn2.setTextColor(Color.GRAY);
                }
            } else {
                if (dat.start == 0) {
                    btn1.setEnabled(false);
                    btn1.setTextColor(Color.rgb(20, 20, 20));
                    btn2.setEnabled(true);
                    btn2.setTextColor(Color.GRAY);
                } else {
                    btn1.setTextColor(Color.GRAY);
                    btn1.setEnabled(true);
                    btn2.setEnabled(false);
                    btn2.setTextColor(Color.rgb(20, 20, 20));
                }
            }
            btn = (TextView) view.findViewById(R.id.qh_cd23);
            btn.setText(AppState.translate("删除"));
            btn.setTag(dat);
            btn.setOnClickListener(new TiaoJianClickListener(tiaoJian, 4));
            view.setTag(dat);
            view.setOnClickListener(new TiaoJianClickListener(tiaoJian, 5));
            break;
        }
        case 3: {
            QHEntrust entrust = (QHEntrust) item;
            QHToDay toDay = (QHToDay) host;
            // Decimals come from the contract, then from the stock base; if neither exists, "%f"
            // prints six decimals.
            int digit = -1;
            QHContrct contrct = (QHContrct) AppState.contracts.get(entrust.contract_no);
            if (contrct != null) {
                digit = contrct.digit;
            } else {
                QHStockBase stockBase = (QHStockBase) AppState.stockBases.get(entrust.contract_no);
                if (stockBase != null) {
                    digit = stockBase.Digit;
                }
            }
            String fmt = "%f";
            if (digit > -1) {
                fmt = "%." + String.valueOf(digit) + "f";
            }
            TextView textView = (TextView) view.findViewById(R.id.qh_cc1);
            textView.setText(entrust.contract_no);
            textView = (TextView) view.findViewById(R.id.qh_cc11);
            String stri = entrust.time;
            String[] temp;
            String delimeter = " "; // 指定分割字符
            // The second space-separated field of time is shown, so time must contain at least one
            // space.
            temp = stri.split(delimeter); // 分割字符串
            textView.setText(temp[1]);
            textView = (TextView) view.findViewById(R.id.qh_cc2);
            textView.setText(String.format(fmt, entrust.price));
            textView = (TextView) view.findViewById(R.id.qh_cc12);
            textView.setText(String.format(fmt, entrust.openprice));

            textView = (TextView) view.findViewById(R.id.qh_cc3);
            textView.setText(String.valueOf(entrust.num) + "/" + String.valueOf(entrust.clienh_num));
            textView = (TextView) view.findViewById(R.id.qh_cc13);
            String p3 = (entrust.open_close == 0 ? "开仓" : "平仓") + " " + (entrust.tradetype == 0 ? "限价" : "市价") + " " + (
                    entrust.path == 0 ? "买" : "卖");
            String text = AppState.translate(p3);
            textView.setText(text);
            textView = (TextView) view.findViewById(R.id.qh_cc4);
            // ordertype is used directly as an index into orderTypeNames, so it must lie within
            // that array.
            textView.setText(AppState.translate(toDay.orderTypeNames[entrust.ordertype]));
            textView = (TextView) view.findViewById(R.id.qh_cc14);
            int dbtn;
            // Status 1 with num equal to clienh_num hides the buttons. Status 1 with a difference,
            // or any status other than 1 and 2, keeps the cancel buttons. Status 2 overrides both:
            // it shows 已撤单 when clienh_num is zero and 部分撤单 otherwise, and hides the buttons.
            if (entrust.status == 1) {
                if (entrust.num == entrust.clienh_num) {
                    text = "已成交";
                    dbtn = 0;
                } else {
                    text = "部分成交";
                    dbtn = 1;
                }
            } else {
                text = "未成交";
                dbtn = 1;
            }
            if (entrust.status == 2) {
                text = entrust.clienh_num == 0 ? "已撤单" : "部分撤单";
                dbtn = 0;
            }
            textView.setText(AppState.translate(text));
            LinearLayout lnn = (LinearLayout) view.findViewById(R.id.qh_funcbar);

            // The cancel-all button gets no tag and action 0, the single cancel button is tagged
            // with this entrust and uses action 1, and the row uses action 2.
            if (dbtn > 0) {
                TextView btn = (TextView) view.findViewById(R.id.qh_dd20);
                btn.setText(AppState.translate("全部撤单"));
                btn.setOnClickListener(new ToDayClickListener(toDay, 0));
                TextView btn1 = (TextView) view.findViewById(R.id.qh_dd21);
                btn1.setText(AppState.translate("撤单"));
                btn1.setTag(entrust);
                btn1.setOnClickListener(new ToDayClickListener(toDay, 1));
                lnn.setVisibility(View.VISIBLE);
            } else {
                lnn.setVisibility(View.GONE);
            }

            view.setTag(entrust);
            view.setOnClickListener(new ToDayClickListener(toDay, 2));
            break;
        }
        case 4: {
            // item is a comma-separated String, and the limit -1 keeps trailing empty fields. Only
            // the first four fields are shown, trimmed; missing ones are blanked but stay visible.
            // Example: "a, b" fills "a" and "b" and clears the last two cells.
            int[] componentId = {R.id.qh_cc1, R.id.qh_cc2, R.id.qh_cc3, R.id.qh_cc4};
            String[] values = ((String) item).split(",", -1);
            int ii = values.length;
            for (int i = 0; i < 4; i++) {
                TextView tt = (TextView) view.findViewById(componentId[i]);
                tt.setGravity(Gravity.LEFT);
                if (i < ii) {
                    tt.setText(values[i].trim());
                    tt.setVisibility(View.VISIBLE);
                } else {
                    tt.setText("");
                    if (i < 4)
                        tt.setVisibility(View.VISIBLE);
                    else
                        tt.setVisibility(View.GONE);
                }
            }
            break;
        }
        case 5: {
            QHDayInfo tick = (QHDayInfo) item;
            WH_stock_fs stockFs = (WH_stock_fs) host;
            QHStockBase base = stockFs.stockBase;
            // Without a stock base, prices use two decimals.
            int digit = 2;
            if (base != null) {
                digit = base.Digit;
            }
            String fmt = "%." + String.valueOf(digit) + "f";

            GregorianCalendar calendar = new GregorianCalendar();
            // tick.time is in seconds; only the clock time is shown, in the default time zone.
            calendar.setTime(new Date(tick.time * 1000L));
            TextView textView = (TextView) view.findViewById(R.id.ey_cc11);
            textView.setText(String.format("%02d:%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND)));
            textView = (TextView) view.findViewById(R.id.ey_cc21);
            textView.setText(String.format(fmt, tick.close));
            // The colour comes from comparing this close with the previous close held by the host.
            textView.setTextColor(WH_stock_fs.priceColor(stockFs.preClose, tick.close));
            textView = (TextView) view.findViewById(R.id.ey_cc31);
            textView.setText(String.valueOf(tick.volume));
            break;
        }
        default: {
            // Same row layout as kind 5, but host is a WH_stock_kline, whose stockBase, preClose
            // and priceColor are used instead.
            QHDayInfo bar = (QHDayInfo) item;
            WH_stock_kline stockKline = (WH_stock_kline) host;
            QHStockBase base = stockKline.stockBase;
            int digit = 2;
            if (base != null) {
                digit = base.Digit;
            }
            String fmt = "%." + String.valueOf(digit) + "f";
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(new Date(bar.time * 1000L));
            TextView textView = (TextView) view.findViewById(R.id.ey_cc11);
            textView.setText(String.format("%02d:%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND)));
            textView = (TextView) view.findViewById(R.id.ey_cc21);
            textView.setText(String.format(fmt, bar.close));
            textView.setTextColor(WH_stock_kline.priceColor(stockKline.preClose, bar.close));
            textView = (TextView) view.findViewById(R.id.ey_cc31);
            textView.setText(String.valueOf(bar.volume));
            break;
        }
        }

    }

}
