package com.tornevo.core.model;

/** What a payment buys. */
public enum PurchaseType {
    Course
}
