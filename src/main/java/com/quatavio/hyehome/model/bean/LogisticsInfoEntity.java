/*
 * Holds one logistics record tied to an order: an id, the order id, a text entry and two
 * timestamps, set and read through plain accessors and printed whole by toString.
 */
package com.quatavio.hyehome.model.bean;

public class LogisticsInfoEntity {
    private String id;//id
    private String ordersId;//订单id
    private String information;//物流信息
    /**
     * Boxed Long, so both timestamps stay null until set; unboxing an unset one throws
     * NullPointerException.
     */
    private Long createTime;//创建时间
    private Long updateTime;//修改时间

    public Long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getInformation() {
        return information;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints all five fields, with null ones shown as the text null.
        return "LogisticsInfoEntity [id=" + id + ", ordersId=" + ordersId + ", information=" + information
                + ", createTime=" + createTime + ", updateTime=" + updateTime + "]";
    }
}
