package com.tornevo.core.model;

/** A commodity's price. */
public class CommoditiesModel extends QuoteModel {
}
