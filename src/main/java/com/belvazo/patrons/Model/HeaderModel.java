/*
 * Groups a name, id and image with a list of ChildModel entries. Only the child list can be
 * replaced after construction.
 */
package com.belvazo.patrons.Model;

import java.util.ArrayList;

public class HeaderModel {
    private String name, id, img;
    private ArrayList<ChildModel> child;

    public HeaderModel(String name, String id, String img, ArrayList<ChildModel> child) {
        this.name = name;
        this.id = id;
        this.img = img;
        this.child = child;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model.
     */
    public ArrayList<ChildModel> getChild() {
        return child;
    }

    public void setChild(ArrayList<ChildModel> child) {
        this.child = child;
    }
}
