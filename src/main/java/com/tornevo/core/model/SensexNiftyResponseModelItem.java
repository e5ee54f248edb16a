package com.tornevo.core.model;

/** An index of the ticker (Sensex, Nifty...). */
public class SensexNiftyResponseModelItem extends QuoteModel {
}
