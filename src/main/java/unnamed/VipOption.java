/*
 * Holds one VIP offer as nine strings named after the server's lowercase keys, each read through a
 * camel-case getter such as getProductId for productid. The class declares no constructor or
 * setters, so whatever builds it fills the fields.
 */
package unnamed;

/** A VIP offer of the account page, as the server sends it. */
public class VipOption {

	private String status;
	private String productid;
	private String productname;
	private String price;
	private String time;
	private String ordertype;
	private String desc;
	private String icon;
	private String remark;

	public String getStatus() {
		return status;
	}

	public String getProductId() {
		return productid;
	}

	public String getProductName() {
		return productname;
	}

	public String getPrice() {
		return price;
	}

	public String getTime() {
		return time;
	}

	public String getOrderType() {
		return ordertype;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public String getRemark() {
		return remark;
	}
}
