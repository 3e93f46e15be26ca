/*
 * Plain data holder for one payout-incentive record: a pay id, lpv and rpv, match_sv, a series of
 * income amounts, and then total_inc, tds, handle_ch and net_inc. Every value is a String set and
 * read through its own getter and setter with no validation, so callers fill and read it field by
 * field.
 */
package com.belvazo.patrons.Model;

public class PayIncentModel {
    /**
     * All amounts are stored as text, so any arithmetic needs parsing by the caller first.
     */
    private String payid, lpv, rpv, match_sv,levelIncome,dirIncome,reward,silver_inc,Gold_inc,car_inc,house_inc,bmw_inc;
    /**
     * total_inc and net_inc are only stored here; nothing in this class derives them from the
     * income fields, so a caller that changes one amount must also set the totals.
     */
    private String freedm_inc,total_inc,tds,handle_ch,net_inc;

    public String getPayid() {
        return payid;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public String getLpv() {
        return lpv;
    }

    public void setLpv(String lpv) {
        this.lpv = lpv;
    }

    public String getRpv() {
        return rpv;
    }

    public void setRpv(String rpv) {
        this.rpv = rpv;
    }

    public String getMatch_sv() {
        return match_sv;
    }

    public void setMatch_sv(String match_sv) {
        this.match_sv = match_sv;
    }

    public String getLevelIncome() {
        return levelIncome;
    }

    public void setLevelIncome(String levelIncome) {
        this.levelIncome = levelIncome;
    }

    public String getDirIncome() {
        return dirIncome;
    }

    public void setDirIncome(String dirIncome) {
        this.dirIncome = dirIncome;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getSilver_inc() {
        return silver_inc;
    }

    public void setSilver_inc(String silver_inc) {
        this.silver_inc = silver_inc;
    }

    public String getGold_inc() {
        return Gold_inc;
    }

    /**
     * The parameter differs from the field Gold_inc only in case, so the bare assignment reaches
     * the field without needing this.
     */
    public void setGold_inc(String gold_inc) {
        Gold_inc = gold_inc;
    }

    public String getCar_inc() {
        return car_inc;
    }

    public void setCar_inc(String car_inc) {
        this.car_inc = car_inc;
    }

    public String getHouse_inc() {
        return house_inc;
    }

    public void setHouse_inc(String house_inc) {
        this.house_inc = house_inc;
    }

    public String getBmw_inc() {
        return bmw_inc;
    }

    public void setBmw_inc(String bmw_inc) {
        this.bmw_inc = bmw_inc;
    }

    public String getFreedm_inc() {
        return freedm_inc;
    }

    public void setFreedm_inc(String freedm_inc) {
        this.freedm_inc = freedm_inc;
    }

    public String getTotal_inc() {
        return total_inc;
    }

    public void setTotal_inc(String total_inc) {
        this.total_inc = total_inc;
    }

    public String getTds() {
        return tds;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    public String getHandle_ch() {
        return handle_ch;
    }

    public void setHandle_ch(String handle_ch) {
        this.handle_ch = handle_ch;
    }

    public String getNet_inc() {
        return net_inc;
    }

    public void setNet_inc(String net_inc) {
        this.net_inc = net_inc;
    }
}
