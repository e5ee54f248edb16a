package com.tornevo.core.model;

/** A custom order a home screen hands to MainActivity. */
public class CustomOrderModel {
}
