package com.belnorex.base.model;

/**
 * A VIP plan: its id, the months it covers and its price in yuan.
 */
public class VipComboModel {
    private int id;
    private String monthTip;
    private String rmb;

    public int getId() {
        return id;
    }

    public String getMonthTip() {
        return monthTip;
    }

    public String getRmb() {
        return rmb;
    }
}
