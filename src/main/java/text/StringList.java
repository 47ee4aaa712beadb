/*
 * Wraps an ArrayList of strings with indexed access and line-based loading.
 */
package text;

import java.util.ArrayList;
import java.util.Arrays;

// 仿 Delphi TStringList 的字符串列表
public class StringList {
    public ArrayList items = new ArrayList();

    public int size() {
        return items.size();
    }

    public String get(int index) {
        return (String) items.get(index);
    }

    public void add(String s) {
        items.add(s);
    }

    public void remove(int index) {
        items.remove(index);
    }

    // 按行替换全部内容, 末尾的换行不产生空行
    public void setText(String text) {
        // The -1 limit keeps trailing empty pieces, so text ending in a newline yields a last
        // empty line that is then removed. Empty text yields one empty piece, also removed,
        // leaving no lines.
        items = new ArrayList(Arrays.asList(text.split("\r?\n", -1)));
        if (text.length() == 0 || text.endsWith("\n")) {
            items.remove(items.size() - 1);
        }
    }
}
