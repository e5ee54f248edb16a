package com.tornevo.core.model;

/** An exam a doubt can be asked under. */
public class DoubtExamDataModel {
}
