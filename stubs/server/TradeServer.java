// Stand-in for the broker's trading server: in process, no login, no network. It loads an account
// from the JSON file that the system property trade.data names (default stubs/account.json) and
// answers each request by changing that state.
package server;

import com.example.mystruct.NewTapAPIQuoteWhole;
import com.example.mystruct.QHCond;
import com.example.mystruct.QHContrct;
import com.example.mystruct.QHDayInfo;
import com.example.mystruct.QHEntrust;
import com.example.mystruct.QHGit;
import com.example.mystruct.QHStockBase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class TradeServer {
    public HashMap contracts, stockBases, quotes, ticks, bars; // 合约号为键
    public HashMap multipliers, bidPoints, askPoints; // 市场 id 为键
    public ArrayList positions, orders, conditions, stats;
    public int lastId; // 最后发出的编号

    public static TradeServer connect() {
        try {
            JSONObject o = new JSONObject(new String(Files.readAllBytes(
                    Paths.get(System.getProperty("trade.data", "stubs/account.json"))), "UTF-8"));
            TradeServer s = new TradeServer();
            s.contracts = map(o, "contracts", QHContrct.class);
            s.stockBases = map(o, "stockBases", QHStockBase.class);
            s.quotes = map(o, "quotes", NewTapAPIQuoteWhole.class);
            s.ticks = map(o, "ticks", QHDayInfo.class);
            s.bars = map(o, "bars", QHDayInfo.class);
            s.multipliers = map(o, "multipliers", Double.class);
            s.bidPoints = map(o, "bidPoints", Double.class);
            s.askPoints = map(o, "askPoints", Double.class);
            s.positions = (ArrayList) read(o.get("positions"), QHGit.class);
            s.orders = (ArrayList) read(o.get("orders"), QHEntrust.class);
            s.conditions = (ArrayList) read(o.get("conditions"), QHCond.class);
            s.stats = (ArrayList) read(o.get("stats"), String.class);
            s.lastId = o.getInt("lastId");
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // 数组逐个转换; 对象按字段名填入 c 的公有字段
    static Object read(Object json, Class c) throws Exception {
        if (json instanceof JSONArray) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(read(((JSONArray) json).get(i), c));
            }
            return list;
        }
        if (c == Double.class) {
            return ((Number) json).doubleValue();
        }
        if (c == String.class) {
            return json;
        }
        JSONObject o = (JSONObject) json;
        Object r = c.newInstance();
        for (Field f : c.getFields()) {
            String n = f.getName();
            Class t = f.getType();
            if (o.has(n)) {
                f.set(r, t == int.class ? (Object) o.getInt(n) : t == long.class ? (Object) o.getLong(n)
                        : t == double.class ? (Object) o.getDouble(n) : o.getString(n));
            }
        }
        return r;
    }

    // 以 Double 为值的表用 Integer 市场 id 为键
    static HashMap map(JSONObject o, String name, Class c) throws Exception {
        HashMap m = new HashMap();
        JSONObject j = o.getJSONObject(name);
        for (Iterator k = j.keys(); k.hasNext(); ) {
            String key = (String) k.next();
            m.put(c == Double.class ? (Object) Integer.valueOf(key) : key, read(j.get(key), c));
        }
        return m;
    }

    // 市价单立即全部成交: 买在卖价, 卖在买价
    QHEntrust fill(String contract, int openClose, int path, int num) {
        NewTapAPIQuoteWhole quote = (NewTapAPIQuoteWhole) quotes.get(contract);
        QHEntrust e = new QHEntrust();
        e.id = ++lastId;
        e.contract_no = contract;
        e.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        e.price = e.openprice = path == 0 ? quote.QAskPrice : quote.QBidPrice;
        e.num = e.clienh_num = num;
        e.open_close = openClose;
        e.tradetype = 1;
        e.path = path;
        e.status = 1;
        orders.add(e);
        return e;
    }

    // 平掉整个持仓, 返回成交的平仓单
    public QHEntrust close(QHGit git) {
        positions.remove(git);
        return fill(git.contract_no, 1, 1 - git.path, git.num);
    }

    // 按该持仓的合约和手数以市价开 path 方向的新仓
    public QHGit open(QHGit git, int path) {
        QHGit n = new QHGit();
        n.id = ++lastId;
        n.market_id = git.market_id;
        n.contract_no = git.contract_no;
        n.name = git.name;
        n.path = path;
        n.num = n.keyong = git.num;
        n.multiplier = git.multiplier;
        n.exchange_usd = git.exchange_usd;
        n.price = fill(git.contract_no, 0, path, git.num).price;
        positions.add(n);
        return n;
    }

    // 撤单: 只有未成交和部分成交的单置为已撤
    public QHEntrust cancel(QHEntrust e) {
        if (e.status == 0 || e.status == 1 && e.clienh_num < e.num) {
            e.status = 2;
        }
        return e;
    }

    // 存储条件单: CondID 为 0 的新单取得编号, 否则替换同编号的那张
    public QHCond saveCondition(QHCond cond) {
        for (int i = 0; i < conditions.size(); i++) {
            if (((QHCond) conditions.get(i)).CondID == cond.CondID) {
                conditions.set(i, cond);
                return cond;
            }
        }
        cond.CondID = ++lastId;
        conditions.add(cond);
        return cond;
    }

    public void deleteCondition(QHCond cond) {
        conditions.removeIf(c -> ((QHCond) c).CondID == cond.CondID);
    }
}
