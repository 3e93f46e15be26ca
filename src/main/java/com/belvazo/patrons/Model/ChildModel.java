/*
 * Immutable record of an id, a name and an image address fixed by the constructor. These records
 * fill the child list of a HeaderModel.
 */
package com.belvazo.patrons.Model;

public class ChildModel {
    private String id, name, imgurl;

    public ChildModel(String id, String name, String imgurl) {
        this.id = id;
        this.name = name;
        this.imgurl = imgurl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }
}
