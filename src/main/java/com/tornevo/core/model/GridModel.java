package com.tornevo.core.model;

/** A home tile: its title, icon and background drawables, a count, and the id it opens. */
public class GridModel {
    private final String title;
    private final int icon;
    private final int background;
    private final int count;
    private final int id;

    public GridModel(String title, int icon, int background, int count, int id) {
        this.title = title;
        this.icon = icon;
        this.background = background;
        this.count = count;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackground() {
        return background;
    }

    public int getId() {
        return id;
    }
}
