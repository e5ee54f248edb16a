package com.tornevo.core.model;

/** What an offer sells. */
public enum PurchaseType {
    Course, FolderCourse, Store
}
