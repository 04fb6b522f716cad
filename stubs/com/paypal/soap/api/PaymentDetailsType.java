// Stand-in for the PayPal SOAP API type com.paypal.soap.api.PaymentDetailsType (not served by any registry).
package com.paypal.soap.api;

public class PaymentDetailsType {
	private String orderDescription, invoiceID;
	private BasicAmountType orderTotal;
	private PaymentActionCodeType paymentAction;

	public void setOrderDescription(String v) { orderDescription = v; }
	public void setInvoiceID(String v) { invoiceID = v; }
	public void setOrderTotal(BasicAmountType v) { orderTotal = v; }
	public void setPaymentAction(PaymentActionCodeType v) { paymentAction = v; }
	public BasicAmountType getOrderTotal() { return orderTotal; }
	public PaymentActionCodeType getPaymentAction() { return paymentAction; }
}
