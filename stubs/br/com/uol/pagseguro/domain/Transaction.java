// Stand-in for the PagSeguro Java library class br.com.uol.pagseguro.domain.Transaction (not served by any
// registry): a payment registered with the PaymentRequest stand-in, as the PagSeguro server reports it.
package br.com.uol.pagseguro.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Transaction {
	/** A coded value of the PagSeguro API (payment method code/type, shipping type, transaction type). */
	public static class Codigo {
		private final Integer value;
		Codigo(Integer value) { this.value = value; }
		public Integer getValue() { return value; }
	}

	public static class PaymentMethod {
		public Codigo getType() { return new Codigo(1); } // credit card
		public Codigo getCode() { return new Codigo(101); }
	}

	public static class Sender {
		private final String name, email, phone;
		Sender(String name, String email, String phone) { this.name = name; this.email = email; this.phone = phone; }
		public String getEmail() { return email; }
		public String getPhone() { return phone; }
		@Override public String toString() { return name + " <" + email + ">"; }
	}

	public static class Address {
		private String country, state, city, postalCode, district, street, number, complement;
		public String getCountry() { return country; }
		public String getState() { return state; }
		public String getCity() { return city; }
		public String getPostalCode() { return postalCode; }
		public String getDistrict() { return district; }
		public String getStreet() { return street; }
		public String getNumber() { return number; }
		public String getComplement() { return complement; }
	}

	public static class Shipping {
		private Codigo type;
		private BigDecimal cost;
		private Address address;
		public Codigo getType() { return type; }
		public BigDecimal getCost() { return cost; }
		public Address getAddress() { return address; }
	}

	private final String code, reference;
	private final Date date = new Date();
	private Date lastEventDate = date;
	private final List<String> items = new ArrayList<String>();
	private BigDecimal grossAmount = BigDecimal.ZERO;
	private final Sender sender;
	private TransactionStatus status = TransactionStatus.WAITING_PAYMENT;

	Transaction(String code, String reference, String senderName, String senderEmail, String senderPhone) {
		this.code = code;
		this.reference = reference;
		this.sender = senderEmail == null && senderName == null ? null : new Sender(senderName, senderEmail, senderPhone);
	}

	void addItem(String item, BigDecimal amount) {
		items.add(item);
		grossAmount = grossAmount.add(amount);
	}

	public void setStatus(TransactionStatus status) {
		if (status != this.status) lastEventDate = new Date();
		this.status = status;
	}

	public String getCode() { return code; }
	public Date getDate() { return date; }
	/**
	 * Discount, extra and fee amounts are fixed at zero and the net amount equals the gross, where
	 * the PagSeguro library reports the figures the server returns.
	 */
	public BigDecimal getDiscountAmount() { return BigDecimal.ZERO; }
	public BigDecimal getExtraAmount() { return BigDecimal.ZERO; }
	public BigDecimal getFeeAmount() { return BigDecimal.ZERO; }
	public BigDecimal getGrossAmount() { return grossAmount; }
	public BigDecimal getNetAmount() { return grossAmount; }
	/**
	 * Fixed at one installment, where the library reports the server's count.
	 */
	public Integer getInstallmentCount() { return 1; }
	public Integer getItemCount() { return items.size(); }
	/**
	 * Items are plain text lines here, while the library returns Item objects.
	 */
	public List<String> getItems() { return items; }
	public Date getLastEventDate() { return lastEventDate; }
	public PaymentMethod getPaymentMethod() { return new PaymentMethod(); }
	public String getReference() { return reference; }
	public Sender getSender() { return sender; }
	public Shipping getShipping() { return null; } // the callers register no shipping
	public TransactionStatus getStatus() { return status; }
	public Codigo getType() { return new Codigo(1); } // payment
}
