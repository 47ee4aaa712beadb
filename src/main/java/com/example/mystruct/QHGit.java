package com.example.mystruct;

// 持仓
public class QHGit {
    public int id;
    public int market_id;
    public String contract_no;
    public String name;
    public int path; // 0 买 1 卖
    public int num;
    public int keyong; // 可用手数
    public double price; // 开仓均价
    public double multiplier;
    public double exchange_usd; // 每美元的货币数
    public double ykusd; // 浮动盈亏(美元)
}
