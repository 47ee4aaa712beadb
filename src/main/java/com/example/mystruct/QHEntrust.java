package com.example.mystruct;

// 当日委托
public class QHEntrust {
    public int id;
    public String contract_no;
    public String time; // "yyyy-MM-dd HH:mm:ss"
    public double price;
    public double openprice;
    public int num;
    public int clienh_num; // 成交手数
    public int open_close;
    public int tradetype; // 0 限价 1 市价
    public int path;
    public int ordertype;
    public int status; // 0 未成交 1 成交 2 撤单
}
