package com.tornevo.core.model;

/** The configured home tiles (TILES_CONFIG); active is 1 when they replace the default grid. */
public class TilesModel {
    private int active;

    public int isActive() {
        return active;
    }
}
