package com.tornevo.core.model;

/** A configured home tile: its title, the screen type it opens, and a link. */
public class Tile {
    private String title;
    private String type;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    private String examId;
    private String folderId;

    public String getExamId() {
        return examId;
    }

    public String getFolderId() {
        return folderId;
    }
}
