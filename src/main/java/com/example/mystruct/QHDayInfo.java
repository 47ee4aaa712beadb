/*
 * One tick or bar, with its time in seconds, close price and volume.
 */
package com.example.mystruct;

// 分时或K线的一条
public class QHDayInfo {
    public long time; // 秒
    public double close;
    public long volume;
}
