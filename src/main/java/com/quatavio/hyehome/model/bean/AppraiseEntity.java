/*
 * Holds one driver's account, vehicle, company and rating data as plain fields, with a getter and
 * a setter for each and a toString that prints them all. Nothing validates or links the values:
 * each setter stores what it is given, including null, and each getter returns it unchanged. The
 * getters and the setters are each sorted by name in case-sensitive order, which puts carTailImg
 * before cardNum, rather than in the order of the fields.
 */
package com.quatavio.hyehome.model.bean;

/**
 * Driver profile as shown for rating. Every field is a String or a boxed number, so anything
 * never set reads back as null, not 0.
 * @description 评价司机
 * 
 */
public class AppraiseEntity {

	/**
	 * Neither equals nor hashCode is overridden, so two instances with the same id still count as
	 * different objects to collections and comparisons.
	 */
	private String id;
	/**
	 * driverUser and driverName further down are separate fields, and no method here keeps them in
	 * step.
	 */
	private String driverUser; // 司机名称/真实姓名
	private String driverPhone;// 司机电话
	/**
	 * freeze, role, status and listenType are boxed Integers, so a check like getRole() == 1
	 * unboxes and throws NullPointerException when the field was never set. Test for null first,
	 * or use Integer.valueOf(1).equals(getRole()).
	 */
	private Integer freeze;
	private String pwd; // 密码
	private String paypwd; // 支付密码
	private String recommendUser; // 推荐人
	
	private Integer role; // role,0:普通用户 1:司机 2:供应商
	private Integer status;  //审核状态(1是系统审核，2人为审核，0失败 3，4认证车辆的第一步)
	
	private String backupTel;  //备用电话
	private String carBodyImg;  //车身照片
	private String carHeadImg;  //车头照片
	private String carTailImg;  // 车尾照片
	private String cardNum;  //车牌号码
	private String carsze;  //车大小
	private String cartype;//车子类型
	private String companyLicenseImg;//营业执照图片
	private String companyName;//公司名称
	private String contactMobile;//联系人手机
	private String contactPerson;//联系人
	private String contactTel;//联系电话
	
	private String driverLicenseImg;//驾驶员资格证图片
	private String logoImg;
	private String registeredAddress;//注册地址
	/**
	 * reputation is a Double while fen further down is a Float; the two are stored separately, and
	 * no method here converts one into the other or relates them.
	 */
	private Double reputation;
	private String roadTransportPermitImg;//道路运输证照片
	
	private Integer listenType;//是否接单
	private String driverName;//司机姓名
	private String drivingLicenseImg;//行驶证照片(副本)
	private String headImg;//头像
	/**
	 * registerDate, createTime and updateTime are Long values whose unit this class does not fix.
	 * Assigning one to a primitive long unboxes it and throws NullPointerException if it was never
	 * set.
	 */
	private Long registerDate;//驾驶时间
	
	
	private String taxRegistrationCertificateImg;//税务登记证照片
	//注册时就有的地址
	private String longitude;
	private String latitude;
	private Long createTime;
	private Long updateTime;
	/**
	 * Nothing here derives fen from numCredit or updates either one when a rating is added; both
	 * hold whatever was last set.
	 */
	private Float fen;//评分
	private Integer numCredit;//评价次数
	
	/**
	 * Each getter returns the stored reference as is. The image fields such as carBodyImg are
	 * plain strings, and this class does not load or check what they refer to.
	 */
	public String getBackupTel() {
		return backupTel;
	}
	public String getCarBodyImg() {
		return carBodyImg;
	}
	public String getCarHeadImg() {
		return carHeadImg;
	}
	public String getCarTailImg() {
		return carTailImg;
	}
	public String getCardNum() {
		return cardNum;
	}
	public String getCarsze() {
		return carsze;
	}
	public String getCartype() {
		return cartype;
	}
	public String getCompanyLicenseImg() {
		return companyLicenseImg;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public String getContactPerson() {
		return contactPerson;
	}
	public String getContactTel() {
		return contactTel;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public String getDriverLicenseImg() {
		return driverLicenseImg;
	}
	public String getDriverName() {
		return driverName;
	}
	public String getDriverPhone() {
		return driverPhone;
	}
	public String getDriverUser() {
		return driverUser;
	}
	public String getDrivingLicenseImg() {
		return drivingLicenseImg;
	}
	public Float getFen() {
		return fen;
	}
	public Integer getFreeze() {
		return freeze;
	}
	public String getHeadImg() {
		return headImg;
	}
	public String getId() {
		return id;
	}
	public String getLatitude() {
		return latitude;
	}
	public Integer getListenType() {
		return listenType;
	}
	public String getLogoImg() {
		return logoImg;
	}
	public String getLongitude() {
		return longitude;
	}
	public Integer getNumCredit() {
		return numCredit;
	}
	public String getPaypwd() {
		return paypwd;
	}
	public String getPwd() {
		return pwd;
	}
	public String getRecommendUser() {
		return recommendUser;
	}
	public Long getRegisterDate() {
		return registerDate;
	}
	public String getRegisteredAddress() {
		return registeredAddress;
	}
	public Double getReputation() {
		return reputation;
	}
	public String getRoadTransportPermitImg() {
		return roadTransportPermitImg;
	}
	public Integer getRole() {
		return role;
	}
	public Integer getStatus() {
		return status;
	}
	public String getTaxRegistrationCertificateImg() {
		return taxRegistrationCertificateImg;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public void setBackupTel(String backupTel) {
		this.backupTel = backupTel;
	}
	public void setCarBodyImg(String carBodyImg) {
		this.carBodyImg = carBodyImg;
	}
	public void setCarHeadImg(String carHeadImg) {
		this.carHeadImg = carHeadImg;
	}
	public void setCarTailImg(String carTailImg) {
		this.carTailImg = carTailImg;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}
	public void setCarsze(String carsze) {
		this.carsze = carsze;
	}
	public void setCartype(String cartype) {
		this.cartype = cartype;
	}
	public void setCompanyLicenseImg(String companyLicenseImg) {
		this.companyLicenseImg = companyLicenseImg;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setDriverLicenseImg(String driverLicenseImg) {
		this.driverLicenseImg = driverLicenseImg;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}
	public void setDriverUser(String driverUser) {
		this.driverUser = driverUser;
	}
	public void setDrivingLicenseImg(String drivingLicenseImg) {
		this.drivingLicenseImg = drivingLicenseImg;
	}
	public void setFen(Float fen) {
		this.fen = fen;
	}
	public void setFreeze(Integer freeze) {
		this.freeze = freeze;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setListenType(Integer listenType) {
		this.listenType = listenType;
	}
	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setNumCredit(Integer numCredit) {
		this.numCredit = numCredit;
	}
	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public void setRecommendUser(String recommendUser) {
		this.recommendUser = recommendUser;
	}
	public void setRegisterDate(Long registerDate) {
		this.registerDate = registerDate;
	}
	public void setRegisteredAddress(String registeredAddress) {
		this.registeredAddress = registeredAddress;
	}
	public void setReputation(Double reputation) {
		this.reputation = reputation;
	}
	public void setRoadTransportPermitImg(String roadTransportPermitImg) {
		this.roadTransportPermitImg = roadTransportPermitImg;
	}
	public void setRole(Integer role) {
		this.role = role;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTaxRegistrationCertificateImg(
			String taxRegistrationCertificateImg) {
		this.taxRegistrationCertificateImg = taxRegistrationCertificateImg;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * Builds the text by concatenating every instance field in declaration order, and a field that
	 * was never set prints as null. A fresh object therefore yields "AppraiseEntity [id=null,
	 * driverUser=null, ..." through numCredit=null. A field added to the class does not appear
	 * here until it is added to this expression by hand.
	 */
	@Override
	public String toString() {
		return "AppraiseEntity [id=" + id + ", driverUser=" + driverUser
				+ ", driverPhone=" + driverPhone + ", freeze=" + freeze
				+ ", pwd=" + pwd + ", paypwd=" + paypwd + ", recommendUser="
				+ recommendUser + ", role=" + role + ", status=" + status
				+ ", backupTel=" + backupTel + ", carBodyImg=" + carBodyImg
				+ ", carHeadImg=" + carHeadImg + ", carTailImg=" + carTailImg
				+ ", cardNum=" + cardNum + ", carsze=" + carsze + ", cartype="
				+ cartype + ", companyLicenseImg=" + companyLicenseImg
				+ ", companyName=" + companyName + ", contactMobile="
				+ contactMobile + ", contactPerson=" + contactPerson
				+ ", contactTel=" + contactTel + ", driverLicenseImg="
				+ driverLicenseImg + ", logoImg=" + logoImg
				+ ", registeredAddress=" + registeredAddress + ", reputation="
				+ reputation + ", roadTransportPermitImg="
				+ roadTransportPermitImg + ", listenType=" + listenType
				+ ", driverName=" + driverName + ", drivingLicenseImg="
				+ drivingLicenseImg + ", headImg=" + headImg + ", registerDate="
				+ registerDate + ", taxRegistrationCertificateImg="
				+ taxRegistrationCertificateImg + ", longitude=" + longitude
				+ ", latitude=" + latitude + ", createTime=" + createTime
				+ ", updateTime=" + updateTime + ", fen=" + fen
				+ ", numCredit=" + numCredit + "]";
	}
	
	
}
