/*
 * Mutable data holder that pairs a member (memberId) with a subordinate account, described by its
 * id, name and avatar address. It also carries a download count, a remark, a record id and a
 * creation time. It has only paired getters and setters with no validation, so unset numbers read
 * as 0 and unset strings as null.
 */
package com.fenvatro.lanyue.bean;

public class RecommendBean {

    private int id;
    private int memberId;
    private int subordinateId;
    /**
     * Kept as unparsed text, so any date parsing or formatting is left to the code that displays
     * it.
     */
    private String createTime;
    private String subordinateAvatar;
    private String subordinateName;
    private int downCount;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getSubordinateId() {
        return subordinateId;
    }

    public void setSubordinateId(int subordinateId) {
        this.subordinateId = subordinateId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubordinateAvatar() {
        return subordinateAvatar;
    }

    public void setSubordinateAvatar(String subordinateAvatar) {
        this.subordinateAvatar = subordinateAvatar;
    }

    public String getSubordinateName() {
        return subordinateName;
    }

    public void setSubordinateName(String subordinateName) {
        this.subordinateName = subordinateName;
    }

    public int getDownCount() {
        return downCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
