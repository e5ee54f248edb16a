package com.tornevo.core.model;

/** A share of the all-shares list; the finance screens take the list without reading it. */
public class AllShareModel {
}
