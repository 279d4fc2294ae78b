/*
 * Holds one driver account's fields, from driverId and contact details to plate, cartype, role,
 * fen and coordinates, with plain accessors and a toString that prints only some of them.
 */
package com.quatavio.hyehome.model.bean;

public class MyDriverEntity {
    private String driverId ;// 司机id
    private String driverLicenseImg ;//行驶证
    private String driverName ;//姓名
    private String driverPhone ;//手机号
    private String id ;//id
    private String cardNum ;//车牌号
    /**
     * Text such as 高栏, shown as it is; an empty one shows 不限.
     */
    private String cartype ;//车辆类型
    /**
     * Primitive int, so when never set it reads 0, which the list shows as a logistics company.
     */
    private int role;//账号类型 1:司机 2:物流公司
    /**
     * Primitive float, so an unset score reads 0.0 rather than null.
     */
    private float fen ;//评分
    /**
     * Coordinates are kept as text; nothing here checks their format or range, so turning them
     * into numbers is left to whoever reads them.
     */
    private String longitude;//经度
    private String latitude;//纬度
    public String getCardNum() {
        return cardNum;
    }
    public String getCartype() {
        return cartype;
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
    public float getFen() {
        return fen;
    }
    public String getId() {
        return id;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    /**
     * Returns the raw account type; nothing limits it to the two values in the field comment.
     */
    public int getRole() {
        return role;
    }
    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
    public void setCartype(String cartype) {
        this.cartype = cartype;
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
    public void setFen(float fen) {
        this.fen = fen;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    /**
     * Accepts any int; 0 is also what the field holds before this is called.
     */
    public void setRole(int role) {
        this.role = role;
    }
    @Override
    public String toString() {
        // Prints name, plate, vehicle type, phone, coordinates, id and score only; driverId,
        // driverLicenseImg and role are left out of the output.
        return "MyDriverEntity [driverName=" + driverName + ", cardNum=" + cardNum + ", cartype=" + cartype
                + ", driverPhone=" + driverPhone + ", longitude=" + longitude + ", latitude=" + latitude + ", id=" + id
                + ", fen=" + fen + "]";
    }



}
