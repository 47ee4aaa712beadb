/*
 * Holds one contract's digit field as a plain value object.
 */
package com.example.mystruct;

// 合约
public class QHContrct {
    public int digit;
}
