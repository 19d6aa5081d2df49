/*
 * Payment request holder naming the setting being paid, the pay type as free text, a discount
 * amount and three flags: useDiscount, use and useDiscountRecord. The class sets the flags
 * independently and never checks them against one another. Unset flags read as false and the
 * amount as 0.0.
 */
package com.fenvatro.lanyue.bean.req;

public class PayBean {
    private int settingId;
    /**
     * Stored as a double, so fractional currency values can carry binary rounding error.
     */
    private double discountAmount;
    private boolean useDiscount;
    private String payType;
    private boolean use;

    private boolean useDiscountRecord;

    public int getSettingId() {
        return settingId;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public boolean isUseDiscount() {
        return useDiscount;
    }

    public void setUseDiscount(boolean useDiscount) {
        this.useDiscount = useDiscount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public boolean isUseDiscountRecord() {
        return useDiscountRecord;
    }

    public void setUseDiscountRecord(boolean useDiscountRecord) {
        this.useDiscountRecord = useDiscountRecord;
    }
}
