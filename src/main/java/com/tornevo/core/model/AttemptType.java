package com.tornevo.core.model;

/** How an answered quiz question came out. */
public enum AttemptType {
    correct, wrong
}
