/*
 * Pairs an int id with a name. PaymentOptionActivity's franchise spinner holds these, and its
 * items are read back through getsName.
 */
package com.belvazo.patrons.Model;

public class StateListModel {
    private int sId;
    private String sName;

    public int getsId() {
        return sId;
    }

    public void setsId(int sId) {
        this.sId = sId;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
