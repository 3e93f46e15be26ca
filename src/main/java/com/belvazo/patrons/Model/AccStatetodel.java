/*
 * Plain holder for one account-statement row, keeping a payout number, pay date, debit and credit
 * totals and a remark as Strings, with no parsing or checks.
 */
package com.belvazo.patrons.Model;

public class AccStatetodel {
    /**
     * The amounts and the date stay as text, so any sums or date handling happen in callers.
     */
    String payoutno, payDate, totalDebit, totatCredit, remark ;

    public String getPayoutno() {
        return payoutno;
    }

    public void setPayoutno(String payoutno) {
        this.payoutno = payoutno;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(String totalDebit) {
        this.totalDebit = totalDebit;
    }

    public String getTotatCredit() {
        return totatCredit;
    }

    public void setTotatCredit(String totatCredit) {
        this.totatCredit = totatCredit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
