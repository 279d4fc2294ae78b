/*
 * Carries the full detail of one freight order: route from start to end province, city and area,
 * the goods and vehicle asked for, payment data, state, loading record, driver and shipper
 * contacts, position and reference numbers. Values go in and come out through plain accessors with
 * no checks or conversion, and toString prints most of them. The class is Serializable with a
 * fixed serialVersionUID, and every field is a String, a boxed number or a primitive, so default
 * Java serialization can write the whole object.
 */
package com.quatavio.hyehome.model.bean;

import java.io.Serializable;

public class MyOrderDetailsEntity implements Serializable {
    /**
     * Fixed so that serialized forms stay readable after fields are added; changing this number
     * makes previously written forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7624997633387422921L;
    private String id;// order表id
    private String endProvince;//	VARCHAR 是的 目的地省
    private String endCity;//VARCHAR 是的 目的地市
    private String endArea;//	VARCHAR 是的 目的地区
    /**
     * Route parts are separate strings; nothing here joins them or checks that a city lies in its
     * province.
     */
    private String starProvince;//VARCHAR 是的 起始地省
    private String starCity;//VARCHAR 是的 起始地市
    private String starArea;//VARCHAR 是的   起始地区
    /**
     * Goods type is free text; no list of allowed values is enforced here.
     */
    private String goodsType;//VARCHAR 是的 货物种类
    /**
     * Ton and square amounts are held as text, so they keep whatever format was given and must be
     * parsed before any arithmetic.
     */
    private String goodsTon;//VARCHAR 是的 货物吨位
    private String goodsSquare;//VARCHAR 是的 货物方数的的
    private String carLong;//VARCHAR 是的 车长
    /**
     * Text such as 高栏, shown as it is.
     */
    private String carType;//VARCHAR 是的     车型
    /**
     * Boxed, so it is null until set, which is neither the 1 of the field comment nor any other
     * code.
     */
    private Integer receipt;//Int 是的    是否要回单 1是
    /**
     * Boxed code, null until set; setPayway accepts any value, not only the five listed.
     */
    private Integer payway;//	Int 是的的    支付方式 1支付宝 2微信 3线下 4余额 5银行卡
    private String description;//VARCHAR 是的       货源情况说明
    private String takeGoods;//VARCHAR 是的      (发货)取货时间和装卸货要求
    private String sengGoods;//VARCHAR 是的    (收货)送货时间和装卸货要求
    /**
     * Boxed type code, null until set; the setter stores any value, not only 1 or 2.
     */
    private Integer ordersType;//Int(11) 是的    订单类型 1整车 2零担
    private String userId;//vachar    发布用户的id(货主）
    private String driverId;//VARCHAR 是的   司机Id
    /**
     * Boxed Double, so an unset amount is null and a set one carries binary floating-point
     * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double money;//Double 是的    金额
    /**
     * Boxed code kept apart from ordersState; nothing here keeps the two consistent.
     */
    private Integer paystate;//Int(11) 是的    付款前状态码 1待定价，2待付款
    /**
     * Plain text field; toString prints it like the rest, so logged output includes it.
     */
    private String paynum;//paynum(VARCHAR/vachar 255) 是的  支付流水号(支付宝推送回调出来--订单号 支付密码)
    private String note;//Note(VARCHAR 是的    备注
    /**
     * Boxed state code; the field comment lists 1 to 6, but the setter stores any Integer, and
     * unboxing a null one throws NullPointerException.
     */
    private Integer ordersState;//订单下的状态 1待接单(已发布)2待付款，(司机已接单--->并且付款)3，待发货（在距离取货点三公里之内）----货主确认发货 4在途中（运输中）---->货到后回单（确认到达目的地）5，待确认----->（回单完成后）6，待入库-----》完成
    /**
     * Primitive long, so an order built without it reads 0 rather than null, unlike updateTime,
     * which is a String, and writeTime, which is a boxed Long.
     */
    private long createTime;//create_time    bigint(20) 是的 申请时间
    private String updateTime;//update_time    bigint(20) 是的 修改时间
    private String realName;//real_name    VARCHAR 是的的的     昵称
    private String writeName;//Write_name    VARCHAR 是的     装货人
    /**
     * Boxed, so a loading time stays null until one is recorded.
     */
    private Long writeTime;//Write_time    bigint(20) 是的     装货时间（取货点三公里内计算--装货）
    private String writePhoto;//Write_photo    VARCHAR 是的     装货图片
    private String writeNote;//write_note    VARCHAR 是的     装货备注
    /**
     * Driver contact fields sit beside driverId; nothing here ties the name and phone to that id.
     */
    private String driverPhone;//driver_phone       司机手机号(用来拨打电话)
    private String driverName;//driver_name     司机姓名
    /**
     * Boxed; null or 0 means the order is not rated yet, any other value that it is.
     */
    private Integer isCredit;//是否已评价
    private String logoImg;//头像
    private String carHeadImg;//车头照
    private String userRealName;//货主名称
    private String userPhone;//   货主电话
    private String userMyLogoImg;// 货主头像
    /**
     * Position is held as text, with no parsing or range check here.
     */
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * Kept as text, unlike the numeric createTime and writeTime, and left out of toString.
     */
    private String daoDaShiJian;//到达时间
    /**
     * Distinct from id; both are plain strings with no format check.
     */
    private String orderno;//    VARCHAR 是的 订单号(我方用来查看的)docNo
    /**
     * Consignment number; it does not appear in toString.
     */
    private String tuoYunDan;//	VARCHAR ( 255 ) 是的 托运单号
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
     * Returns 0 when never set, never null.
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
    /**
     * Returns the boxed value as stored, so callers unboxing it must handle null first.
     */
    public Integer getIsCredit() {
        return isCredit;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLogoImg() {
        return logoImg;
    }
    public String getLongitude() {
        return longitude;
    }
    /**
     * Returns the stored Double object itself, which may be null.
     */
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
        // Returns null when no state was set, which matches none of the listed codes.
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
    public String getRealName() {
        return realName;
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
    public String getTakeGoods() {
        return takeGoods;
    }
    public String getTuoYunDan() {
        return tuoYunDan;
    }
    /**
     * Returns text, so it cannot be compared numerically with getCreateTime without parsing.
     */
    public String getUpdateTime() {
        return updateTime;
    }
    public String getUserId() {
        return userId;
    }
    public String getUserMyLogoImg() {
        return userMyLogoImg;
    }
    public String getUserPhone() {
        return userPhone;
    }
    public String getUserRealName() {
        return userRealName;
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
    /**
     * Returns null until setWriteTime is called with a value.
     */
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
     * Takes a primitive, so passing a null Long here throws NullPointerException on unboxing.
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
    public void setIsCredit(Integer isCredit) {
        this.isCredit = isCredit;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    /**
     * Stores the Double as given, including null or NaN; there is no rounding.
     */
    public void setMoney(Double money) {
        this.money = money;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }
    /**
     * Stores any Integer, including null or codes outside 1 to 6.
     */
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
    public void setRealName(String realName) {
        this.realName = realName;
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
    public void setTakeGoods(String takeGoods) {
        this.takeGoods = takeGoods;
    }
    public void setTuoYunDan(String tuoYunDan) {
        this.tuoYunDan = tuoYunDan;
    }
    /**
     * Takes text, so a numeric time must be converted by the caller before it is stored.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserMyLogoImg(String userMyLogoImg) {
        this.userMyLogoImg = userMyLogoImg;
    }
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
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
    /**
     * Accepts null, which clears a recorded loading time.
     */
    public void setWriteTime(Long writeTime) {
        this.writeTime = writeTime;
    }
    @Override
    public String toString() {
        // Prints every field except daoDaShiJian and tuoYunDan; null ones appear as the text null
        // and money uses Double's default text form.
        return "MyOrderDetailsEntity [id=" + id + ", endProvince=" + endProvince + ", endCity=" + endCity
                + ", endArea=" + endArea + ", starProvince=" + starProvince + ", starCity=" + starCity + ", starArea="
                + starArea + ", goodsType=" + goodsType + ", goodsTon=" + goodsTon + ", goodsSquare=" + goodsSquare
                + ", carLong=" + carLong + ", carType=" + carType + ", receipt=" + receipt + ", payway=" + payway
                + ", description=" + description + ", takeGoods=" + takeGoods + ", sengGoods=" + sengGoods
                + ", ordersType=" + ordersType + ", userId=" + userId + ", driverId=" + driverId + ", money=" + money
                + ", paystate=" + paystate + ", paynum=" + paynum + ", note=" + note + ", ordersState=" + ordersState
                + ", createTime=" + createTime + ", updateTime=" + updateTime + ", realName=" + realName
                + ", writeName=" + writeName + ", writeTime=" + writeTime + ", writePhoto=" + writePhoto
                + ", writeNote=" + writeNote + ", driverPhone=" + driverPhone + ", driverName=" + driverName
                + ", isCredit=" + isCredit + ", logoImg=" + logoImg + ", carHeadImg=" + carHeadImg + ", userRealName="
                + userRealName + ", userPhone=" + userPhone + ", userMyLogoImg=" + userMyLogoImg + ", longitude="
                + longitude + ", latitude=" + latitude + ", orderno=" + orderno + "]";
    }
}
