package com.tornevo.core.model;

/** One of the app's social links: its name, icon address and link. */
public class SocialLinksModel {
    private String name;
    private String icon;
    private String link;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
