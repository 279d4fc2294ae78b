/*
 * Records one money movement tied to an order: the amounts paid and received, the ids of the
 * parties, the payment channel and the role code. It can be built empty and filled through
 * setters, or filled at once through the thirteen-argument constructor, and toString prints every
 * field.
 */
package com.quatavio.hyehome.model.bean;

/**
 * @description  商家业务(就是每笔钱的来去流向)
 * 
	id				主键id
	payMoney				付款金额
	getMoney				收到金额
	businessName				交易名称
	ordersId			相关订单id
	paymentId		收款人id
	userId			付款人id
	driverId			司机Id
	bankId			第三方，如果是0就说明用支付宝，1说明微信
	createTime 			 
	updateTime     
	payType				0:微信 1:支付宝 2:银联 3:账户余款  4：货到付款  9：后台注册
	role				0:用户 1:司机 2:商家
 * 
 */
public class BusinessRecordEntity {
	
	
	private String id;
	/**
	 * payMoney and getMoney are held as text, so sums or comparisons need parsing first; compared
	 * as strings, "10" sorts below "9".
	 */
	private String payMoney;
	private String getMoney;
	private String businessName;
	private String ordersId;
	private String paymentId;
	private String userId;
	private String driverId;
	/**
	 * bankId is a String, so checking it against the codes in the class comment means comparing
	 * text such as "0", not a number.
	 */
	private String bankId;
	private Long createTime;
	private Long updateTime;
	/**
	 * payType and role are primitive ints, so the no-arg constructor leaves both at 0, which the
	 * class comment lists as a real code. An unfilled record therefore cannot be told apart from
	 * one deliberately set to 0.
	 */
	private int payType;
	private int role;
	
	public BusinessRecordEntity() {
	}
	
	/**
	 * The arguments follow field order, and the first nine are consecutive Strings. Swapping
	 * payMoney and getMoney, or userId and driverId, still compiles and stores the wrong values.
	 */
	public BusinessRecordEntity(String id, String payMoney, String getMoney,
			String businessName, String ordersId, String paymentId,
			String userId, String driverId, String bankId, Long createTime,
			Long updateTime, int payType, int role) {
		this.id = id;
		this.payMoney = payMoney;
		this.getMoney = getMoney;
		this.businessName = businessName;
		this.ordersId = ordersId;
		this.paymentId = paymentId;
		this.userId = userId;
		this.driverId = driverId;
		this.bankId = bankId;
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.payType = payType;
		this.role = role;
	}

	public String getBankId() {
		return bankId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public String getDriverId() {
		return driverId;
	}

	/**
	 * Because the field is named getMoney, its accessors are getGetMoney and setGetMoney.
	 */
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

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "BusinessRecordEntity [id=" + id + ", payMoney=" + payMoney
				+ ", getMoney=" + getMoney + ", businessName=" + businessName
				+ ", ordersId=" + ordersId + ", paymentId=" + paymentId
				+ ", userId=" + userId + ", driverId=" + driverId + ", bankId="
				+ bankId + ", createTime=" + createTime + ", updateTime="
				+ updateTime + ", payType=" + payType + ", role=" + role + "]";
	}

	
	
	
	
}
