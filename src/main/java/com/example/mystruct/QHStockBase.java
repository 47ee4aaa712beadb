/*
 * Per-product base record holding only its Digit value.
 */
package com.example.mystruct;

// 品种基本信息
public class QHStockBase {
    public int Digit;
}
