/*
 * Holds the details of one payment order: user, server, player, product, amount, currency and a
 * pass-through extra string. It is a plain mutable bean with two ways of copying. The copy
 * constructor passes every string field through String.valueOf, while clone makes a
 * field-for-field shallow copy. getProductSum is the only getter that adjusts the stored value on
 * the way out.
 */
package com.lanritra.basicprj.bean;

import java.io.Serializable;

/**
 * 支付信息数据模型
 */
public class PayOrderInfoBean implements Serializable, Cloneable {

    /*用户名*/
    private String userName;
    /*订单号*/
    private String order;
    /*服务器代码 */
    private String serverNum;
    /*服务器名称 */
    private String serverName;
    /*游戏角色名称*/
    private String playerName;
    /*游戏角色代码*/
    private String playerCode;
    /*玩家等级 */
    private String playerLevel;
    /*等级名称*/
    private String playerLevelName;
    /*充值金额，可能不是整数*/
    private double amount;
    /*透传参数*/
    private String extra;
    /*购买数量*/
    private int productSum = 1;
    /*商品Id*/
    private String productId;
    /*商品名称*/
    private String productName;
    /*商品描述*/
    private String productDesc;
    /*兑换比*/
    private int exchangeRate;
    /*货币名称*/
    private String currencyName;

    /**
     * Leaves all strings null, amount and exchangeRate at 0, and productSum at 1.
     */
    public PayOrderInfoBean() {
    }

    /**
     * pay must not be null, since its getters are called directly. String.valueOf turns a null
     * string into the text "null", so a field left unset in pay holds "null" in the copy rather
     * than null. Numbers are copied as they are, except productSum, which comes through
     * getProductSum and so is at least 1.
     */
    public PayOrderInfoBean(PayOrderInfoBean pay) {
        this.userName = String.valueOf(pay.getUserName());
        this.order = String.valueOf(pay.getOrder());
        this.serverNum = String.valueOf(pay.getServerNum());
        this.playerName = String.valueOf(pay.getPlayerName());
        this.playerCode = String.valueOf(pay.getPlayerCode());
        this.playerLevel = String.valueOf(pay.getPlayerLevel());
        this.playerLevelName = String.valueOf(pay.getPlayerLevelName());
        this.amount = pay.getAmount();
        this.extra = String.valueOf(pay.getExtra());
        this.serverName = String.valueOf(pay.getServerName());
        this.productSum = pay.getProductSum();
        this.productId = String.valueOf(pay.getProductId());
        this.productName = String.valueOf(pay.getProductName());
        this.productDesc = String.valueOf(pay.getProductDesc());
        this.exchangeRate = pay.getExchangeRate();
        this.currencyName = String.valueOf(pay.getCurrencyName());
    }

    @Override
    public Object clone() {
        try {
            // Every field is a primitive or an immutable String, so setters on the copy never
            // affect the original. Unlike the copy constructor, clone keeps nulls as null and
            // keeps productSum unadjusted. Because the class implements Cloneable, the catch below
            // is not reached.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public double getAmount() {
        return this.amount;
    }

    public String getCurrencyName() {
        return this.currencyName;
    }

    public int getExchangeRate() {
        return this.exchangeRate;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getOrder() {
        return this.order;
    }

    public String getPlayerCode() {
        return this.playerCode;
    }

    public String getPlayerLevel() {
        return this.playerLevel;
    }

    public String getPlayerLevelName() {
        return this.playerLevelName;
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public String getProductDesc() {
        return this.productDesc;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public int getProductSum() {
        // A zero or negative count reads as 1. For example, setProductSum(0) followed by
        // getProductSum() gives 1, while the field itself keeps 0.
        if (this.productSum <= 0)
            return 1;
        return this.productSum;
    }

    public String getServerName() {
        return this.serverName;
    }

    public String getServerNum() {
        return this.serverNum;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Stored as a double without rounding, so a fractional amount such as 6.5 is kept as given.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPlayerCode(String playerCode) {
        this.playerCode = playerCode;
    }

    public void setPlayerLevel(String playerLevel) {
        this.playerLevel = playerLevel;
    }

    public void setPlayerLevelName(String playerLevelName) {
        this.playerLevelName = playerLevelName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSum(int productSum) {
        this.productSum = productSum;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints the raw fields, so productSum appears before the at-least-1 rule of getProductSum is
     * applied.
     */
    public String toString() {
        return "PayOrderInfoBean{userName='" + this.userName + '\'' + ", order='" + this.order + '\'' + ", serverNum='" + this.serverNum + '\'' + ", serverName='" + this.serverName + '\'' + ", playerName='" + this.playerName + '\'' + ", playerCode='" + this.playerCode + '\'' + ", playerLevel='" + this.playerLevel + '\'' + ", playerLevelName='" + this.playerLevelName + '\'' + ", amount=" + this.amount + ", extra='" + this.extra + '\'' + ", productSum=" + this.productSum + ", productId='" + this.productId + '\'' + ", productName='" + this.productName + '\'' + ", productDesc='" + this.productDesc + '\'' + ", exchangeRate=" + this.exchangeRate + ", currencyName='" + this.currencyName + '\'' + '}';
    }

}
