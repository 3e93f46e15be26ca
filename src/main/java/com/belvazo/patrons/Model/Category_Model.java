/*
 * Mutable record of a category's id, name and image address. All are strings, with no checks, and
 * null until set.
 */
package com.belvazo.patrons.Model;

public class Category_Model {
    /**
     * The id is a string, so comparisons must use equals.
     */
    private String catid, catName, catimgurl;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatimgurl() {
        return catimgurl;
    }

    public void setCatimgurl(String catimgurl) {
        this.catimgurl = catimgurl;
    }
}
