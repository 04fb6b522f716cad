// Stand-in for the PagSeguro Java library class br.com.uol.pagseguro.domain.TransactionSearchResult (not
// served by any registry).
package br.com.uol.pagseguro.domain;

import java.util.Date;
import java.util.List;

public class TransactionSearchResult {
	private final Date date = new Date();
	private final List<TransactionSummary> transactionSummaries;

	public TransactionSearchResult(List<TransactionSummary> transactionSummaries) { this.transactionSummaries = transactionSummaries; }

	public Date getDate() { return date; }
	public List<TransactionSummary> getTransactionSummaries() { return transactionSummaries; }
}
