/*
 * Holds one line record as a mutable Serializable bean: a star* and end* route, goods and vehicle
 * fields, driver and company contact details, several nullable Long times, and plain getter and
 * setter pairs with no validation. It has two constructors, an empty one and one that fills only
 * the six route fields and driverId. toString prints every instance field, including those
 * declared after the commented block.
 */
package com.quatavio.hyehome.model.bean;

import java.io.Serializable;

public class SpecialLineEntity implements Serializable{

	
	/**
	 * Fixed serialization version id: changing it makes previously serialized instances fail to
	 * load with InvalidClassException.
	 */
	private static final long serialVersionUID = 7405605729388986598L;
	private String id;
	private String endProvince;
	private String endCity;
	private String endArea;
	private String starProvince;
	private String starCity;
	private String starArea;
	private String goodsType;
	private String goodsTon;
	private String goodsSquare;
	private String carLong;
	private String carType;
	private Integer receipt;
	private Integer payway;
	private String description;
	private String takeGoods;
	private String sengGoods;
	/**
	 * This field is singular orderType while MyOrderEntity uses ordersType, so code mapping
	 * between the two beans has to pair them by hand.
	 */
	private Integer orderType;
	private String driverId;
	private String driverPhone;
	/**
	 * money is a nullable Double and fen a nullable Float, and unboxing either one while unset
	 * throws NullPointerException.
	 */
	private Double money;
	private String note;
	/**
	 * Every time field in this class, from cartime through workEndTime, is a boxed Long that stays
	 * null until set, unlike the primitive createTime in MyOrderEntity.
	 */
	private Long cartime;
	private Long endTime;
	private Long createTime;
	private Integer state;
	private Long updateTime;
	private Long workStartTime;
	private Long workEndTime;
	private String cardNum;
	private String carHeadImg;
	private String driverName;
	private Float fen;
	/***
	 * 公司名称
	 */
   private String companyName;
   /***
	 *货运部固定电话
	 */
   private String contactTel;
   /***
	 *货运部手机
	 */
   private String contactMobile;
   /**
    * Neither constructor fills these or any other non-route field, so they stay null until the
    * matching setter runs.
    */
   private String logoImg;
   private String driverLicenseImg;
	
	/**
	 * Declaring the seven-argument constructor removes Java's implicit no-arg one. This explicit
	 * empty constructor is what still allows new SpecialLineEntity() followed by setters, and its
	 * super() call only runs Object's constructor.
	 */
	public SpecialLineEntity() {
		super();
	}
	/**
	 * Takes the end trio first, then the star trio, then driverId; all six route parameters are
	 * Strings, so swapping start and end still compiles. Example: new
	 * SpecialLineEntity("A","B","C","D","E","F","x") sets endProvince=A, starArea=F and
	 * driverId=x, leaving id, money, state and every other field null.
	 */
	public SpecialLineEntity(String endProvince, String endCity, String endArea, String starProvince, String starCity, String starArea,String driverId) {
		super();
		this.endProvince = endProvince;
		this.endCity = endCity;
		this.endArea = endArea;
		this.starProvince = starProvince;
		this.starCity = starCity;
		this.starArea = starArea;
		this.driverId = driverId;
	}
	
	public String getCarHeadImg() {
		return carHeadImg;
	}
	public String getCarLong() {
		return carLong;
	}
	public String getCarType() {
		return carType;
	}
	public String getCardNum() {
		return cardNum;
	}
	public Long getCartime() {
		return cartime;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public String getContactTel() {
		return contactTel;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public String getDescription() {
		return description;
	}
	public String getDriverId() {
		return driverId;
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
	public String getEndArea() {
		return endArea;
	}
	public String getEndCity() {
		return endCity;
	}
	public String getEndProvince() {
		return endProvince;
	}
	public Long getEndTime() {
		return endTime;
	}
	/**
	 * Returns the boxed Float, which is null if setFen was never called.
	 */
	public Float getFen() {
		return fen;
	}
	public String getGoodsSquare() {
		return goodsSquare;
	}
	public String getGoodsTon() {
		return goodsTon;
	}
	public String getGoodsType() {
		return goodsType;
	}
	public String getId() {
		return id;
	}
	public String getLogoImg() {
		return logoImg;
	}
	public Double getMoney() {
		return money;
	}
	public String getNote() {
		return note;
	}
	public Integer getOrderType() {
		return orderType;
	}
	public Integer getPayway() {
		return payway;
	}
	public Integer getReceipt() {
		return receipt;
	}
	public String getSengGoods() {
		return sengGoods;
	}
	public String getStarArea() {
		return starArea;
	}
	public String getStarCity() {
		return starCity;
	}
	public String getStarProvince() {
		return starProvince;
	}
	/**
	 * state is a nullable Integer, so comparing getState() with == against an int literal unboxes
	 * it and throws when unset.
	 */
	public Integer getState() {
		return state;
	}
	public String getTakeGoods() {
		return takeGoods;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public Long getWorkEndTime() {
		return workEndTime;
	}
	public Long getWorkStartTime() {
		return workStartTime;
	}
	public void setCarHeadImg(String carHeadImg) {
		this.carHeadImg = carHeadImg;
	}
	public void setCarLong(String carLong) {
		this.carLong = carLong;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}
	public void setCartime(Long cartime) {
		this.cartime = cartime;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDriverId(String driverId) {
		this.driverId = driverId;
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
	public void setEndArea(String endArea) {
		this.endArea = endArea;
	}
	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}
	public void setEndProvince(String endProvince) {
		this.endProvince = endProvince;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	public void setFen(Float fen) {
		this.fen = fen;
	}
	public void setGoodsSquare(String goodsSquare) {
		this.goodsSquare = goodsSquare;
	}
	public void setGoodsTon(String goodsTon) {
		this.goodsTon = goodsTon;
	}
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}
	public void setMoney(Double money) {
		this.money = money;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	public void setPayway(Integer payway) {
		this.payway = payway;
	}
	public void setReceipt(Integer receipt) {
		this.receipt = receipt;
	}
	public void setSengGoods(String sengGoods) {
		this.sengGoods = sengGoods;
	}
	public void setStarArea(String starArea) {
		this.starArea = starArea;
	}
	public void setStarCity(String starCity) {
		this.starCity = starCity;
	}
	public void setStarProvince(String starProvince) {
		this.starProvince = starProvince;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public void setTakeGoods(String takeGoods) {
		this.takeGoods = takeGoods;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	public void setWorkEndTime(Long workEndTime) {
		this.workEndTime = workEndTime;
	}
	public void setWorkStartTime(Long workStartTime) {
		this.workStartTime = workStartTime;
	}
	@Override
	public String toString() {
		// Each instance field appears here in declaration order, with null fields printed as the
		// text null. A newly added field has to be appended by hand to keep this output complete.
		return "SpecialLineEntity [id=" + id + ", endProvince=" + endProvince
				+ ", endCity=" + endCity + ", endArea=" + endArea
				+ ", starProvince=" + starProvince + ", starCity=" + starCity
				+ ", starArea=" + starArea + ", goodsType=" + goodsType
				+ ", goodsTon=" + goodsTon + ", goodsSquare=" + goodsSquare
				+ ", carLong=" + carLong + ", carType=" + carType + ", receipt="
				+ receipt + ", payway=" + payway + ", description="
				+ description + ", takeGoods=" + takeGoods + ", sengGoods="
				+ sengGoods + ", orderType=" + orderType + ", driverId="
				+ driverId + ", driverPhone=" + driverPhone + ", money="
				+ money + ", note=" + note + ", cartime=" + cartime
				+ ", endTime=" + endTime + ", createTime=" + createTime
				+ ", state=" + state + ", updateTime=" + updateTime
				+ ", workStartTime=" + workStartTime + ", workEndTime="
				+ workEndTime + ", cardNum=" + cardNum + ", carHeadImg="
				+ carHeadImg + ", driverName=" + driverName + ", fen=" + fen
				+ ", companyName=" + companyName + ", contactTel=" + contactTel
				+ ", contactMobile=" + contactMobile + ", logoImg=" + logoImg
				+ ", driverLicenseImg=" + driverLicenseImg + "]";
	}
	
}
