/*
 * Holds one order record as a mutable JavaBean whose private fields are read and written through
 * plain getter and setter pairs that store and return values unchanged, with no validation,
 * copying or defaulting. It is Serializable, so instances can go through Java object
 * serialization. toString renders most fields into one bracketed line for logging. The fields fall
 * into name groups such as the star* and end* trios of province, city and area, the goods*, pay*
 * and driver* fields, and a write* group.
 */
package com.quatavio.hyehome.model.bean;

import java.io.Serializable;

public class MyOrderEntity implements Serializable {

	/**
	 * Fixed version id for Java serialization: changing it makes streams written under the old
	 * value fail to deserialize with InvalidClassException. Keeping it while adding fields lets
	 * old streams load, with the new fields left at their defaults.
	 */
	private static final long serialVersionUID = 537049760473760514L;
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
	/**
	 * Boxed Integer fields such as receipt, payway, paystate, ordersState and ordersType start as
	 * null rather than 0, so a caller unboxing them into int throws NullPointerException when the
	 * value was never set.
	 */
	private Integer receipt;
	private Integer payway;
	private String description;
	private String takeGoods;
	private String sengGoods;
	private String userId;
	private String driverId;
	private String logoImg;
	private String carHeadImg;
	/**
	 * money is a nullable Double, so arithmetic on getMoney() needs a null check first, since
	 * auto-unboxing a null throws.
	 */
	private Double money;
	private Integer paystate;
	private String paynum;
	private String note;
	private Integer ordersState;
	/**
	 * createTime is the only primitive time field here and starts at 0, so an unset value cannot
	 * be told apart from an explicit 0. By contrast, updateTime is a String and writeTime a
	 * nullable Long.
	 */
	private long createTime;
	private String updateTime;
	private String searchState;
	private String driverPhone;
	private String driverName;
	private String orderno;
	private Integer ordersType;
	private String writeName;
	/**
	 * Being a boxed Long, writeTime stays null until setWriteTime runs, unlike createTime.
	 */
	private Long writeTime;
	private String writePhoto;
	private String writeNote;
	private String daoDaShiJian;
	
	/**
	 * The accessors below are ordered alphabetically by property name, not by field declaration,
	 * and each one only reads or writes the matching field.
	 */
	public String getCarHeadImg() {
		return carHeadImg;
	}

	public String getCarLong() {
		return carLong;
	}

	public String getCarType() {
		return carType;
	}

	/**
	 * Returns a primitive long, so an order whose createTime was never set reads as 0.
	 */
	public long getCreateTime() {
		return createTime;
	}

	public String getDaoDaShiJian() {
		return daoDaShiJian;
	}

	public String getDescription() {
		return description;
	}

	public String getDriverId() {
		return driverId;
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

	public String getOrderno() {
		return orderno;
	}

	public Integer getOrdersState() {
		return ordersState;
	}

	public Integer getOrdersType() {
		return ordersType;
	}

	public String getPaynum() {
		return paynum;
	}

	public Integer getPaystate() {
		return paystate;
	}

	public Integer getPayway() {
		return payway;
	}

	public Integer getReceipt() {
		return receipt;
	}

	public String getSearchState() {
		return searchState;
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

	public String getTakeGoods() {
		return takeGoods;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUserId() {
		return userId;
	}

	public String getWriteName() {
		return writeName;
	}

	public String getWriteNote() {
		return writeNote;
	}

	public String getWritePhoto() {
		return writePhoto;
	}

	public Long getWriteTime() {
		return writeTime;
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

	/**
	 * Takes a primitive long, so handing it a null Long from boxed caller code throws
	 * NullPointerException during unboxing.
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setDaoDaShiJian(String daoDaShiJian) {
		this.daoDaShiJian = daoDaShiJian;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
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

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public void setOrdersState(Integer ordersState) {
		this.ordersState = ordersState;
	}

	public void setOrdersType(Integer ordersType) {
		this.ordersType = ordersType;
	}

	public void setPaynum(String paynum) {
		this.paynum = paynum;
	}

	public void setPaystate(Integer paystate) {
		this.paystate = paystate;
	}

	public void setPayway(Integer payway) {
		this.payway = payway;
	}

	public void setReceipt(Integer receipt) {
		this.receipt = receipt;
	}

	public void setSearchState(String searchState) {
		this.searchState = searchState;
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

	public void setTakeGoods(String takeGoods) {
		this.takeGoods = takeGoods;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setWriteName(String writeName) {
		this.writeName = writeName;
	}

	public void setWriteNote(String writeNote) {
		this.writeNote = writeNote;
	}

	public void setWritePhoto(String writePhoto) {
		this.writePhoto = writePhoto;
	}

	public void setWriteTime(Long writeTime) {
		this.writeTime = writeTime;
	}

	@Override
	public String toString() {
		// String concatenation prints null fields as the text null. logoImg, orderno and
		// daoDaShiJian are not part of this string, so they never show here even when set.
		// ordersType is printed between sengGoods and userId rather than in declaration order.
		return "MyOrderEntity [id=" + id + ", endProvince=" + endProvince
				+ ", endCity=" + endCity + ", endArea=" + endArea
				+ ", starProvince=" + starProvince + ", starCity=" + starCity
				+ ", starArea=" + starArea + ", goodsType=" + goodsType
				+ ", goodsTon=" + goodsTon + ", goodsSquare=" + goodsSquare
				+ ", carLong=" + carLong + ", carType=" + carType + ", receipt="
				+ receipt + ", payway=" + payway + ", description="
				+ description + ", takeGoods=" + takeGoods + ", sengGoods="
				+ sengGoods + ", ordersType=" + ordersType + ", userId="
				+ userId + ", driverId=" + driverId + ", money=" + money
				+ ", paystate=" + paystate + ", paynum=" + paynum + ", note="
				+ note + ", ordersState=" + ordersState + ", createTime="
				+ createTime + ", updateTime=" + updateTime + ", searchState="
				+ searchState + ", driverPhone=" + driverPhone + ", driverName="
				+ driverName + ", writeName=" + writeName + ", writeTime="
				+ writeTime + ", writePhoto=" + writePhoto + ", writeNote="
				+ writeNote + ", carHeadImg=" + carHeadImg + "]";
	}

}
