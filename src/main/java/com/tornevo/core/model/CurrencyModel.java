package com.tornevo.core.model;

/** A currency's rate. */
public class CurrencyModel extends QuoteModel {
}
