package com.tornevo.core.model;

import java.io.Serializable;

/** A category of the app's courses, handed to the screens that show its courses. */
public class AppCategoryDataModel implements Serializable {
}
