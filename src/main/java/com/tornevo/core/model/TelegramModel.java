package com.tornevo.core.model;

/** A course's group link (Telegram, WhatsApp or other). */
public class TelegramModel {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
