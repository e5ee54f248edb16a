package com.tornevo.core.model;

/** A share among the top losers; ticker_id opens its page. */
public class TopLooser extends QuoteModel {
    private String ticker_id;

    public String getTicker_id() {
        return ticker_id;
    }
}
