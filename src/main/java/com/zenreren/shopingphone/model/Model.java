package com.zenreren.shopingphone.model;

// One cell of the paged category grid: its name and icon URL ("" for the built-in shops).
public class Model {
    private String name;
    private String iconUrl;

    public Model(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
