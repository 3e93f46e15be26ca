/*
 * Mutable record of one order: its id, number, date, status, total and otp. All are strings, with
 * no checks.
 */
package com.belvazo.patrons.Model;

public class OrderListModel {
    /**
     * Amounts stay as text, so a total arrives in whatever form the source sends, for example
     * 1080.00, and must be parsed before any arithmetic.
     */
    private String mPoid, orderno, orderdate, status, totalamount, otp;

    /**
     * mPoid is the order id that the order list and order details use.
     */
    public String getmPoid() {
        return mPoid;
    }

    public void setmPoid(String mPoid) {
        this.mPoid = mPoid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
