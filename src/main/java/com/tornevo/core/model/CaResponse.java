package com.tornevo.core.model;

import java.util.List;

/** The back end's current-affairs answer: its posts under "data", or none. */
public class CaResponse {
    private List<CaModel> data;

    public List<CaModel> getData() {
        return data;
    }
}
