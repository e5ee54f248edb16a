package com.tornevo.core.model;

/** What a payment or an offer buys. */
public enum PurchaseType {
    Course, FolderCourse, Store
}
