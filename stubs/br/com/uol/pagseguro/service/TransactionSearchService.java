// Stand-in for the PagSeguro Java library class br.com.uol.pagseguro.service.TransactionSearchService (not
// served by any registry). It answers from the payments registered through the PaymentRequest stand-in,
// per account: each stays WAITING_PAYMENT (unpaid) unless a test calls setAprovarParaTestes(true), which
// reports them PAID. An unknown code or wrong credentials fail as the PagSeguro server would.
package br.com.uol.pagseguro.service;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import br.com.uol.pagseguro.domain.AccountCredentials;
import br.com.uol.pagseguro.domain.Transaction;
import br.com.uol.pagseguro.domain.TransactionSearchResult;
import br.com.uol.pagseguro.domain.TransactionStatus;
import br.com.uol.pagseguro.domain.TransactionSummary;
import br.com.uol.pagseguro.exception.PagSeguroServiceException;

public class TransactionSearchService {
	private static final Map<String, Transaction> TRANSACOES = new ConcurrentHashMap<String, Transaction>();
	private static final Map<String, String> CONTAS = new ConcurrentHashMap<String, String>();
	private static volatile boolean aprovar;

	/** For tests only: makes registered payments be reported as paid. */
	public static void setAprovarParaTestes(boolean aprova) { aprovar = aprova; }

	/** Called by the PaymentRequest stand-in when a payment is registered. */
	public static void registrar(AccountCredentials credentials, Transaction t) {
		TRANSACOES.put(t.getCode(), t);
		CONTAS.put(t.getCode(), credentials.getEmail());
	}

	public static Transaction searchByCode(AccountCredentials credentials, String code) throws PagSeguroServiceException {
		autenticar(credentials);
		Transaction t = code == null ? null : TRANSACOES.get(code);
		if (t == null || !credentials.getEmail().equals(CONTAS.get(code))) throw new PagSeguroServiceException("404 Not Found: transaction " + code);
		return atualizar(t);
	}

	/**
	 * page and maxPageResults are ignored and every match comes back in one result, unlike the
	 * library, which pages the server's answer.
	 */
	public static TransactionSearchResult searchByDate(AccountCredentials credentials, Date initialDate, Date finalDate, Integer page,
			Integer maxPageResults) throws PagSeguroServiceException {
		autenticar(credentials);
		if (initialDate == null || (finalDate != null && finalDate.before(initialDate))) throw new PagSeguroServiceException("13003: invalid date range");
		List<TransactionSummary> lista = new ArrayList<TransactionSummary>();
		for (Transaction t : TRANSACOES.values()) {
			if (credentials.getEmail().equals(CONTAS.get(t.getCode())) && !t.getDate().before(initialDate) && (finalDate == null || !t.getDate().after(finalDate)))
				lista.add(new TransactionSummary(atualizar(t)));
		}
		return new TransactionSearchResult(lista);
	}

	private static Transaction atualizar(Transaction t) {
		// The status is overwritten on every search, so a status set earlier through setStatus
		// does not survive a lookup.
		t.setStatus(aprovar ? TransactionStatus.PAID : TransactionStatus.WAITING_PAYMENT);
		return t;
	}

	private static void autenticar(AccountCredentials c) throws PagSeguroServiceException {
		if (c == null || c.getEmail() == null || c.getEmail().trim().isEmpty() || c.getToken() == null || c.getToken().trim().isEmpty())
			throw new PagSeguroServiceException("401 Unauthorized");
	}
}
