package com.quatavio.hyehome.model.bean;

/**
 * Plain account holder. Every field is a boxed type or a String, so each one is null until set.
 */
public class User {
	private String id; // 主键
	/**
	 * The balance is a Double and evaluate is a Float. Nothing here rounds or bounds either value.
	 */
	private Double balance; // 账户余额
	private Float evaluate;// 信誉度
	private String pwd;// 用户密码
	private String recommendUser;// 推荐人
	/**
	 * The freeze, role and authStatus fields are Integer codes, not enums. Callers must handle
	 * null as well as the numeric values.
	 */
	private Integer freeze; // 被冻结
	private String myLogoImg;// 头像地址
	private String companylicenseImg;// 营业执照地址
	private Integer role;// 角色
	private String userName;
	private String userPhone;
	private String chinaId;
	private String realName;
	private Integer authStatus;// 认证状态
	public Integer getAuthStatus() {
		return authStatus;
	}
	public Double getBalance() {
		return balance;
	}
	public String getChinaId() {
		return chinaId;
	}
	public String getCompanylicenseImg() {
		return companylicenseImg;
	}
	public Float getEvaluate() {
		return evaluate;
	}
	public Integer getFreeze() {
		return freeze;
	}
	public String getId() {
		return id;
	}
	public String getMyLogoImg() {
		return myLogoImg;
	}
	public String getPwd() {
		return pwd;
	}
	public String getRealName() {
		return realName;
	}
	public String getRecommendUser() {
		return recommendUser;
	}
	public Integer getRole() {
		return role;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setAuthStatus(Integer authStatus) {
		this.authStatus = authStatus;
	}
	public void setBalance(Double balance) {
		this.balance = balance;
	}
	public void setChinaId(String chinaId) {
		this.chinaId = chinaId;
	}
	public void setCompanylicenseImg(String companylicenseImg) {
		this.companylicenseImg = companylicenseImg;
	}
	public void setEvaluate(Float evaluate) {
		this.evaluate = evaluate;
	}
	public void setFreeze(Integer freeze) {
		this.freeze = freeze;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMyLogoImg(String myLogoImg) {
		this.myLogoImg = myLogoImg;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRecommendUser(String recommendUser) {
		this.recommendUser = recommendUser;
	}
	public void setRole(Integer role) {
		this.role = role;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	/**
	 * Concatenates every field in declaration order. Fields that were never set print as "null".
	 */
	@Override
	public String toString() {
		return "User [id=" + id + ", balance=" + balance + ", evaluate="
				+ evaluate + ", pwd=" + pwd + ", recommendUser="
				+ recommendUser + ", freeze=" + freeze + ", myLogoImg="
				+ myLogoImg + ", companylicenseImg=" + companylicenseImg
				+ ", role=" + role + ", userName=" + userName
				+ ", userPhone=" + userPhone + ", chinaId=" + chinaId
				+ ", realName=" + realName + ", authStatus=" + authStatus
				+ "]";
	}
	
}
