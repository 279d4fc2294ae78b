/*
 * Describes one vehicle or goods listing: the start and end of the route, cargo, vehicle and
 * payment details, the driver with a copy of that driver's profile fields, and the timestamps and
 * state. It is Serializable, and it can be built empty or with only the route and driver id; every
 * other field stays null until set. toString prints every instance field.
 */
package com.quatavio.hyehome.model.bean;

import java.io.Serializable;

/**
 * @description 车源接口
 * 
 */

public class CarsourceEntity implements Serializable{

	/**
	 * A fixed serialVersionUID keeps the serialized form's identity stable when the class changes.
	 * Changing this number makes data serialized earlier fail to read back, with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 7000793770387902994L;

	private String id;
	
	/**
	 * The route uses the end* and star* fields, each split into province, city and area; all six
	 * are free text and nothing checks them.
	 */
	private String endProvince; //结束地址
	private String endCity; //结束地址地址
	private String endArea; // 结束地区
	private String starProvince; //出发地址省
	private String starCity;//出发地址市
	private String starArea;//出发地址区
	
	private String goodsType;//货物种类
	/**
	 * goodsTon, goodsSquare and carLong are text, not numbers, so any weight, volume or length
	 * arithmetic needs parsing, and this class fixes no units for them.
	 */
	private String goodsTon;//货物重量
	private String goodsSquare;//货物大小，方
	private String carLong;//车身长度
	private String carType;//车身类型
	/**
	 * receipt, payway, orderType and state are boxed Integers. Comparing one to an int literal
	 * unboxes it and throws NullPointerException when it was never set, which is the case for
	 * every object made by either constructor until its setter runs.
	 */
	private Integer receipt;//是否要回单
	private Integer payway;//支付方式
	private String description;
	private String takeGoods;/** 提货方式 */
	private String sengGoods;/** 送货方式 */
	
	private Integer orderType;/** 订单类型 */
	
	private String driverId;//司机id
	private String driverPhone;/**已接单司机的手机号码 */
	
	/**
	 * money is a Double, so binary floating point applies: 0.1 + 0.2 evaluates to
	 * 0.30000000000000004, and amounts summed from it may need rounding before display.
	 */
	private Double money;/**给司机的钱 */
	private String note;//备注
	
	/**
	 * cartime, endTime, createTime, updateTime, workStartTime and workEndTime are Long values.
	 * Nothing here orders them, so workEndTime can hold an earlier value than workStartTime.
	 */
	private Long cartime; // 上车时间
	private Long endTime; // 运货时间
	
	private Long createTime; // 订单发布时间
	private Integer state;// 0申请中1接受 2 未接受
	private Long updateTime; // 状态更新时间
	private Long workStartTime;//干活开始时间
	private Long workEndTime;//干活结束时间	
	
	/**
	 * These driver fields share their names with fields in AppraiseEntity, but this class holds
	 * its own copies and nothing here fills them from that class.
	 */
	private String cardNum;  //车牌号码
	private String carHeadImg;  //车头照片
	private String driverName;//司机姓名
	private Float fen;
	private String companyName;//公司名称
	private String contactTel;	 //电话
	private String contactMobile;//联系人手机
	
	public CarsourceEntity() {
		
	}

	/**
	 * Sets only the six route fields and driverId. The order is end province, city and area before
	 * start province, city and area, and all seven are Strings, so a swapped argument still
	 * compiles.
	 */
	public CarsourceEntity(String endProvince, String endCity, String endArea,
			String starProvince, String starCity, String starArea,
			String driverId) {
		this.endProvince = endProvince;
		this.endCity = endCity;
		this.endArea = endArea;
		this.starProvince = starProvince;
		this.starCity = starCity;
		this.starArea = starArea;
		this.driverId = driverId;
	}

	/**
	 * The accessors come as all getters, then all setters, each group sorted by name in
	 * case-sensitive order.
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

	/**
	 * Concatenates every instance field, leaving out the static serialVersionUID, and unset fields
	 * print as null. An object built by the route constructor thus shows the six route fields and
	 * driverId, with null everywhere else.
	 */
	@Override
	public String toString() {
		return "CarsourceEntity [id=" + id + ", endProvince=" + endProvince
				+ ", endCity=" + endCity + ", endArea=" + endArea
				+ ", starProvince=" + starProvince + ", starCity=" + starCity
				+ ", starArea=" + starArea + ", goodsType=" + goodsType
				+ ", goodsTon=" + goodsTon + ", goodsSquare=" + goodsSquare
				+ ", carLong=" + carLong + ", carType=" + carType
				+ ", receipt=" + receipt + ", payway=" + payway
				+ ", description=" + description + ", takeGoods=" + takeGoods
				+ ", sengGoods=" + sengGoods + ", orderType=" + orderType
				+ ", driverId=" + driverId + ", driverPhone=" + driverPhone
				+ ", money=" + money + ", note=" + note + ", cartime="
				+ cartime + ", endTime=" + endTime + ", createTime="
				+ createTime + ", state=" + state + ", updateTime="
				+ updateTime + ", workStartTime=" + workStartTime
				+ ", workEndTime=" + workEndTime + ", cardNum=" + cardNum
				+ ", carHeadImg=" + carHeadImg + ", driverName=" + driverName
				+ ", fen=" + fen + ", companyName=" + companyName
				+ ", contactTel=" + contactTel + ", contactMobile="
				+ contactMobile + "]";
	}
	
	
}
