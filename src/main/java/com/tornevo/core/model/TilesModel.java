package com.tornevo.core.model;

import java.util.List;

/** The home tile grid the settings configure (TILES_CONFIG): on when active is 1. */
public class TilesModel {
    private int active;
    private String tileSpan;
    private String theme;
    private List<Tile> tiles;

    public int isActive() {
        return active;
    }

    public String getTileSpan() {
        return tileSpan;
    }

    public String getTheme() {
        return theme;
    }

    public List<Tile> getTiles() {
        return tiles;
    }
}
