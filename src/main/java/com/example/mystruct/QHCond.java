package com.example.mystruct;

// 条件单, mode 0 价格 1 时间 2 止损止盈
public class QHCond {
    public int CondID;
    public String ContractNoId;
    public int mode;
    public long checkmode1; // mode 0: 0 为 <=, 1 为 >=; mode 1: 触发时间(秒); mode 2: 持仓 id
    public long time; // 秒
    public int flag; // 0 开仓 1 平仓
    public int path;
    public int num;
    public double price1;
    public double price2;
    public int start; // 0 暂停 1 启动
}
