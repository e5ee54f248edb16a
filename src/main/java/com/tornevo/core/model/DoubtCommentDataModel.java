package com.tornevo.core.model;

/** A comment on a doubt. */
public class DoubtCommentDataModel {
}
