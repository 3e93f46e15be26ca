/*
 * Mutable record of one member row: join date, login id, name and mobile number. All are strings,
 * stored as received and null until set.
 */
package com.belvazo.patrons.Model;

public class SponsorListModel {
    /**
     * The mobile number is text, so leading zeros and formatting are kept as given.
     */
    private String joindate, login_id, user_name, mobile;

    public String getJoindate() {
        return joindate;
    }

    public void setJoindate(String joindate) {
        this.joindate = joindate;
    }

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
