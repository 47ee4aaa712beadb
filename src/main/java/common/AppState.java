/*
 * Static state shared by all screens: the theme, the server connection, maps filled from that
 * connection, and text helpers.
 */
package common;

import com.example.mystruct.QHCond;

import server.TradeServer;

import java.util.HashMap;

// 全局状态, 启动时由交易服务填充
public class AppState {
    public static int theme; // 0 黑色 1 白色
    public static TradeServer server;
    public static HashMap contracts = new HashMap(); // 合约号 -> QHContrct
    public static HashMap stockBases = new HashMap(); // 合约号 -> QHStockBase
    public static HashMap multipliers = new HashMap(); // 市场 id -> Double
    public static HashMap bidPoints = new HashMap();
    public static HashMap askPoints = new HashMap();
    public static QHCond[] conditions;

    // 应用只有中文一种语言, 原样返回
    public static String translate(String text) {
        return text;
    }

    // 去掉小数点后末尾的 0 和单独的小数点
    public static String formatPrice(String text) {
        // Only text with a dot after its first character is trimmed: 70.50 becomes 70.5 and
        // 2600.00 becomes 2600, while 100 keeps its zeros.
        if (text.indexOf(".") > 0) {
            text = text.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return text;
    }
}
