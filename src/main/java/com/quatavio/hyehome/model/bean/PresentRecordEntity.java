/*
 * Holds one record as a mutable bean of plain getter and setter pairs with no logic of its own,
 * and, unlike MyOrderEntity and SpecialLineEntity, it does not implement Serializable. Amounts are
 * kept as Strings and times as nullable Longs, and toString prints every field in declaration
 * order.
 */
package com.quatavio.hyehome.model.bean;

public class PresentRecordEntity {
	private String id;
	/**
	 * payMoney and getMoney are Strings, so any sum or comparison needs parsing by the caller. The
	 * field named getMoney yields the accessor pair getGetMoney and setGetMoney.
	 */
	private String payMoney;
	private String getMoney;
	private String businessName;
	private String ordersId;
	private String paymentId ;
	private String userId;
	private String driverId;
	private String bankId;
	private Long createTime;
	private Long updateTime;
	/**
	 * payType and role are primitive ints that read 0 when never set, whereas state is a boxed
	 * Integer that stays null.
	 */
	private int payType;
	private int role;
	private Integer state;
	
	
	
	public String getBankId() {
		return bankId;
	}
	public String getBusinessName() {
		return businessName;
	}
	/**
	 * createTime and updateTime are boxed Longs and return null until their setters run.
	 */
	public Long getCreateTime() {
		return createTime;
	}
	public String getDriverId() {
		return driverId;
	}
	public String getGetMoney() {
		return getMoney;
	}
	public String getId() {
		return id;
	}
	public String getOrdersId() {
		return ordersId;
	}
	public String getPayMoney() {
		return payMoney;
	}
	public int getPayType() {
		return payType;
	}
	public String getPaymentId() {
		return paymentId;
	}
	public int getRole() {
		return role;
	}
	public Integer getState() {
		return state;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public String getUserId() {
		return userId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}
	public void setGetMoney(String getMoney) {
		this.getMoney = getMoney;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}
	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}
	public void setRole(int role) {
		this.role = role;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		return "PresentRecordEntity [id=" + id + ", payMoney=" + payMoney
				+ ", getMoney=" + getMoney + ", businessName=" + businessName
				+ ", ordersId=" + ordersId + ", paymentId=" + paymentId
				+ ", userId=" + userId + ", driverId=" + driverId + ", bankId="
				+ bankId + ", createTime=" + createTime + ", updateTime="
				+ updateTime + ", payType=" + payType + ", role=" + role
				+ ", state=" + state + "]";
	}
	
}
