/*
 * Holds bid, ask, last and previous closing prices for one contract's quote.
 */
package com.example.mystruct;

// 行情
public class NewTapAPIQuoteWhole {
    public double QBidPrice;
    public double QAskPrice;
    public double QLastPrice;
    public double QPreClosingPrice;
}
