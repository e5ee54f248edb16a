package com.tornevo.core.model;

/** An offer of a course the user has not bought, shown until expiryOn (epoch milliseconds). */
public class MarketingNotification {
    private String id;
    private String title;
    private PurchaseType type;
    private Long expiryOn;
    private boolean seen;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public PurchaseType getType() {
        return type;
    }

    public Long getExpiryOn() {
        return expiryOn;
    }

    public boolean getSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    private String price;

    public String getPrice() {
        return price;
    }
}
