/*
 * Holds one invoice record read from a JSON object and passes it between Android components as a
 * Parcelable. All buyer, company and delivery details are kept as strings. Both constructors end
 * with splitAddress, so a missing province can be filled from a semicolon-separated address. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, from proxyScan
 * down to invoceNum, and the two must change together. Many getters turn the literal text "null"
 * into an empty string, while the rest return the stored value unchanged.
 */
package com.talrania.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class InvoiceResponseVO implements Parcelable {
	private String invoceNum;
	private String batchOrderNums;
	private String userName;
	private String invoiceType;
	private String totalMoney;

	private String applyMoney;
	private String totalRefundMoney;
	private String applyName;

	private String companyNum;
	private String companyAddress;
	private String companyPhone;
	private String companyBank;
	private String companyBankNum;

	// 收货信息：
	private String reciver;
	private String mobile;
	private String province;
	private String city;
	private String area;
	private String license;
	private String permit;
	private String certificate;
	private String location;
	private String address;
	private String companyName;
	private String proxyScan;

	/**
	 * Every field is read with optString, so a missing key gives an empty string instead of an
	 * exception.
	 */
	public InvoiceResponseVO(JSONObject json) {
		this.invoceNum = json.optString("invoceNum");
		this.batchOrderNums = json.optString("batchOrderNums");
		this.userName = json.optString("userName");
		this.invoiceType = json.optString("invoiceType");
		this.totalMoney = json.optString("totalMoney");
		this.applyMoney = json.optString("applyMoney");
		this.totalRefundMoney = json.optString("totalRefundMoney");
		this.applyName = json.optString("applyName");
		this.companyNum = json.optString("companyNum");
		this.companyAddress = json.optString("companyAddress");
		this.companyPhone = json.optString("companyPhone");
		this.companyBank = json.optString("companyBank");
		this.companyBankNum = json.optString("companyBankNum");
		this.reciver = json.optString("reciver");
		this.mobile = json.optString("mobile");
		this.province = json.optString("province");
		this.city = json.optString("city");
		this.area = json.optString("area");
		this.license = json.optString("license");
		this.permit = json.optString("permit");
		this.certificate = json.optString("certificate");
		this.location = json.optString("location");
		this.address = json.optString("address");
		this.companyName = json.optString("companyName");
		this.proxyScan = json.optString("proxyScan");
		// Runs after all fields are parsed, so it sees the final province and address, and it may
		// overwrite city and area.
		this.splitAddress();
	}

	/**
	 * Fills province, city and area from address only when province is empty or the literal
	 * "null", address is non-empty, and address splits on ";" into exactly three parts. For
	 * example "P;C;A" sets province P, city C and area A, while "P;C" or "P;C;A;X" changes
	 * nothing. Java's split drops trailing empty parts, so "P;C;" yields two parts and is also
	 * ignored.
	 */
	private void splitAddress() {

		if(("null".equals(this.province) || TextUtils.isEmpty(this.province)) && !TextUtils.isEmpty(this.address)) {
		    String[] strArray = this.address.split(";");
			if(strArray.length == 3) {
				this.province = strArray[0];
				this.city = strArray[1];
				this.area = strArray[2];
			}
		}
	}

	/**
	 * Reads in the same order writeToParcel writes, proxyScan first and invoceNum last. Adding,
	 * removing or reordering a field on only one side shifts every later value into the wrong
	 * field.
	 */
	protected InvoiceResponseVO(Parcel in) {
		this.proxyScan  = in.readString();
		this.companyName  = in.readString();
		this.address  = in.readString();
		this.location = in.readString();
		this.certificate = in.readString();
		this.permit = in.readString();
		this.license = in.readString();
		this.area = in.readString();
		this.city = in.readString();
		this.province = in.readString();
		this.mobile = in.readString();
		this.reciver = in.readString();
		this.companyBankNum = in.readString();
		this.companyBank = in.readString();
		this.companyPhone = in.readString();
		this.companyAddress = in.readString();
		this.companyNum = in.readString();
		this.applyName = in.readString();

		this.totalRefundMoney = in.readString();
		this.applyMoney = in.readString();

		this.totalMoney = in.readString();
		this.invoiceType = in.readString();
		this.userName = in.readString();
		this.batchOrderNums = in.readString();
		this.invoceNum = in.readString();
		// Applies the same address rule as the JSON constructor. Province was written after any
		// earlier split, so an object that already went through the rule normally comes back
		// unchanged.
		this.splitAddress();

	}

	/**
	 * Like the other guarded getters, this maps the literal text "null" to an empty string; any
	 * other value, including an empty string, passes through.
	 */
	public String getAddress() {
		return "null".equals(address) ? "" : address;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public String getBatchOrderNums() {
		return "null".equals(batchOrderNums) ? "" : batchOrderNums;
	}

	public String getInvoceNum() {
		return invoceNum;
	}

	public String getApplyMoney() {
		return applyMoney;
	}

	public String getUserName() {
		return "null".equals(userName) ? "" : userName;
	}

	public String getProvince() {
		return "null".equals(province) ? "" : province;
	}

	/**
	 * Returns city as stored, without the "null" guard that getProvince applies, and the same
	 * holds for area, location, mobile and the money fields.
	 */
	public String getCity() {
		return city;
	}

	public String getArea() {
		return area;
	}

	public String getApplyName() {
		return "null".equals(applyName) ? "" : applyName;
	}

	public String getCertificate() {
		return "null".equals(certificate) ? "" : certificate;
	}

	public String getCompanyAddress() {
		return "null".equals(companyAddress) ? "" : companyAddress;
	}
	public String getCompanyBank() {
		return "null".equals(companyBank) ? "" : companyBank;
	}

	public String getCompanyBankNum() {
		return "null".equals(companyBankNum) ? "" : companyBankNum;
	}

	public String getCompanyName() {
		return "null".equals(companyName) ? "" : companyName;
	}

	public String getCompanyNum() {
		return "null".equals(companyNum) ? "" : companyNum;
	}

	public String getCompanyPhone() {
		return "null".equals(companyPhone) ? "" : companyPhone;
	}

	public String getLicense() {
		return "null".equals(license) ? "" : license;
	}

	public String getLocation() {
		return location;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPermit() {
		return "null".equals(permit) ? "" : permit;
	}

	public String getProxyScan() {
		return "null".equals(proxyScan) ? "" : proxyScan;
	}

	public String getReciver() {
		return reciver;
	}
	public String getTotalMoney() {
		return totalMoney;
	}

	public String getTotalRefundMoney() {
		return totalRefundMoney;
	}

	/**
	 * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates an array of
	 * nulls of the requested size.
	 */
	public static final Parcelable.Creator<InvoiceResponseVO> CREATOR = new Parcelable.Creator<InvoiceResponseVO>() {
		@Override
		public InvoiceResponseVO createFromParcel(Parcel in) {
			return new InvoiceResponseVO(in);
		}

		@Override
		public InvoiceResponseVO[] newArray(int size) {
			return new InvoiceResponseVO[size];
		}
	};

	/**
	 * Returns 0 because every value written is a plain string with no file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all 25 fields as strings in a fixed order that the Parcel constructor mirrors; flags
	 * is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.proxyScan);
		dest.writeString(this.companyName);
		dest.writeString(this.address);
		dest.writeString(this.location);
		dest.writeString(this.certificate);
		dest.writeString(this.permit);
		dest.writeString(this.license);
		dest.writeString(this.area);
		dest.writeString(this.city);
		dest.writeString(this.province);
		dest.writeString(this.mobile);
		dest.writeString(this.reciver);
        dest.writeString(this.companyBankNum);
        dest.writeString(this.companyBank);
        dest.writeString(this.companyPhone);
        dest.writeString(this.companyAddress);
        dest.writeString(this.companyNum);
        dest.writeString(this.applyName);

        dest.writeString(this.totalRefundMoney);
        dest.writeString(this.applyMoney);

		dest.writeString(this.totalMoney);
		dest.writeString(this.invoiceType);
		dest.writeString(this.userName);
		dest.writeString(this.batchOrderNums);
		dest.writeString(this.invoceNum);
	}
}
