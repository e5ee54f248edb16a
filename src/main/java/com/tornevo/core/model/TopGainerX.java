package com.tornevo.core.model;

/** A share among the top gainers; ticker_id opens its page. */
public class TopGainerX extends QuoteModel {
    private String ticker_id;

    public String getTicker_id() {
        return ticker_id;
    }
}
