/*
 * Mutable holder for one entry's designation, image, name and state. All four are strings and stay
 * null until set.
 */
package com.belvazo.patrons.Model;

public class AchieverModel {
    /**
     * The setters store values unchecked, so any field may be null or empty.
     */
    private String designation, image, name, state;

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
