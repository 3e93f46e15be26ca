/*
 * Mutable record of one product: its id, code, brand, name, image address, prices, stock,
 * descriptive texts, size and quantity. It is Serializable, so a list of these can travel as an
 * Intent extra, as the cart's checkout does under Constant.CART_LIST.
 */
package com.belvazo.patrons.Model;

import java.io.Serializable;

/**
 * Every field type must stay serializable for the list to pass through an Intent. Adding a field
 * that cannot be serialized would make writing the extra fail.
 */
public class ProductDetailModel implements Serializable {
    /**
     * Prices and stock are strings such as 95.50 and need parsing before any sum. pId is a string
     * id such as 6.
     */
    private String pId, brandName, pCode, pImgUrl, pMrp, pName, pPrice, pPv, pStock, aboutproduct, specification, desc, size;
    /**
     * The only numeric field; it is 0 until set.
     */
    private int quantity;

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getpCode() {
        return pCode;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public String getpImgUrl() {
        return pImgUrl;
    }

    public void setpImgUrl(String pImgUrl) {
        this.pImgUrl = pImgUrl;
    }

    public String getpMrp() {
        return pMrp;
    }

    public void setpMrp(String pMrp) {
        this.pMrp = pMrp;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpPrice() {
        return pPrice;
    }

    public void setpPrice(String pPrice) {
        this.pPrice = pPrice;
    }

    public String getpPv() {
        return pPv;
    }

    public void setpPv(String pPv) {
        this.pPv = pPv;
    }

    public String getpStock() {
        return pStock;
    }

    public void setpStock(String pStock) {
        this.pStock = pStock;
    }

    public String getAboutproduct() {
        return aboutproduct;
    }

    public void setAboutproduct(String aboutproduct) {
        this.aboutproduct = aboutproduct;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * There is no range check, so zero or negative counts are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
