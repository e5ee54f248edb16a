package com.tornevo.core.model;

import java.util.ArrayList;

/** The index ticker's answer: its rows. */
public class SensexNiftyResponseModel extends ArrayList<SensexNiftyResponseModelItem> {
}
