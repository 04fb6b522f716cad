// Stand-in for the PagSeguro Java library enum br.com.uol.pagseguro.domain.TransactionStatus (not served
// by any registry).
package br.com.uol.pagseguro.domain;

public enum TransactionStatus {
	INITIATED(0), WAITING_PAYMENT(1), IN_ANALYSIS(2), PAID(3), AVAILABLE(4), IN_DISPUTE(5), REFUNDED(6), CANCELLED(7);

	private final int value;

	TransactionStatus(int value) { this.value = value; }

	public int getValue() { return value; }
}
