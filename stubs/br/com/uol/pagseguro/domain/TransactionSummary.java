// Stand-in for the PagSeguro Java library class br.com.uol.pagseguro.domain.TransactionSummary (not served
// by any registry).
package br.com.uol.pagseguro.domain;

public class TransactionSummary {
	private final String reference;
	private final TransactionStatus status;

	public TransactionSummary(Transaction t) {
		reference = t.getReference();
		status = t.getStatus();
	}

	public String getReference() { return reference; }
	public TransactionStatus getStatus() { return status; }
}
