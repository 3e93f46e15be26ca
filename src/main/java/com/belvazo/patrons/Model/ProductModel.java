/*
 * Mutable summary of a product for listing: its id, name, image address, price and MRP. All are
 * strings, with no checks.
 */
package com.belvazo.patrons.Model;

public class ProductModel {
    /**
     * Price and mrp are kept as text, so comparing them requires parsing both first.
     */
    private String pid, pName, pImgUrl, pPrice, mrp;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpImgUrl() {
        return pImgUrl;
    }

    public void setpImgUrl(String pImgUrl) {
        this.pImgUrl = pImgUrl;
    }

    public String getpPrice() {
        return pPrice;
    }

    public void setpPrice(String pPrice) {
        this.pPrice = pPrice;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }
}
