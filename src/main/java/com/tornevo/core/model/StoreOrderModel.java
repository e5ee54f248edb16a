/*
 * Collects one store order's product, quantity, size, colour, price, buyer details and delivery
 * address as strings, filled in one field at a time through setters. Only productId has a getter.
 * The other values can be read only by code that reads fields directly.
 */
package com.tornevo.core.model;

/** A store order: the product, its delivery address and the buyer. */
public class StoreOrderModel {
    /**
     * The address is split into address, landmark, careOf, post, city, state and pinCode, and each
     * setter replaces only its own part.
     */
    private String address;
    private String landmark;
    /**
     * phone2 is kept apart from phone, and neither number is checked here.
     */
    private String phone;
    private String phone2;
    private String careOf;
    private String post;
    private String city;
    private String color;
    private String productId;
    /**
     * quantity and price are strings, so nothing here does arithmetic or range checks, and a zero
     * or negative quantity is stored as given.
     */
    private String quantity;
    private String state;
    private String size;
    private String userId;
    private String pinCode;
    private String email;
    private String price;
    private String name;

    public String getProductId() {
        return productId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }
}
