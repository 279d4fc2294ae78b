/*
 * Read-only holder for the signed payment fields the server returns; each getter feeds the PayReq
 * field of the same name. packageValue is the only field whose name differs from its JSON key,
 * which @SerializedName maps. toString prints every field, including sign.
 */
package com.quatavio.hyehome.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数（统一下单后由服务器签好），逐项拷进 PayReq。
 */
public class PayWeiXinEntity {
	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	private String timestamp;
	/** JSON 中的键名是 package（Java 关键字） */
	@SerializedName("package")
	private String packageValue;
	private String sign;

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public String getSign() {
		return sign;
	}

	@Override
	public String toString() {
		return "PayWeiXinEntity [appid=" + appid + ", partnerid=" + partnerid + ", prepayid=" + prepayid
				+ ", noncestr=" + noncestr + ", timestamp=" + timestamp + ", packageValue=" + packageValue
				+ ", sign=" + sign + "]";
	}
}
