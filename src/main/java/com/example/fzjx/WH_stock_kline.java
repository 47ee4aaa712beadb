package com.example.fzjx;

// K线界面, 由分时界面的 K线 按钮打开
public class WH_stock_kline extends WH_stock_fs {
}
