package com.tornevo.core.model;

/** An order the user asks for outside the course's plans. */
public class CustomOrderModel {
}
