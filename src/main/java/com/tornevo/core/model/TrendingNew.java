package com.tornevo.core.model;

/** A market news item: its headline and the page it links to. */
public class TrendingNew {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
