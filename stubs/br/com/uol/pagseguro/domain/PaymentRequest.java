// Stand-in for the PagSeguro Java library class br.com.uol.pagseguro.domain.PaymentRequest (not served by
// any registry). register() records the payment with the TransactionSearchService stand-in (no PagSeguro
// server is reached) and returns the checkout address, whose base comes from the System property
// pagseguro.checkout.url; the "code" parameter is the transaction code later searched for.
package br.com.uol.pagseguro.domain;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import br.com.uol.pagseguro.exception.PagSeguroServiceException;
import br.com.uol.pagseguro.service.TransactionSearchService;

public class PaymentRequest {
	private String currency, reference, senderName, senderEmail, senderPhone;
	private final List<Object[]> items = new ArrayList<Object[]>();

	public void setCurrency(String currency) { this.currency = currency; }
	public void setReference(String reference) { this.reference = reference; }

	public void setSender(String name, String email, String areaCode, String number) {
		senderName = name;
		senderEmail = email;
		// Area code and number become one string here, and the area code is lost when number is
		// null; the PagSeguro library keeps them as separate phone fields.
		senderPhone = number == null ? null : "(" + areaCode + ") " + number;
	}

	public void addItem(String id, String description, Integer quantity, BigDecimal amount, Long weight, BigDecimal shippingCost) {
		// weight and shippingCost are dropped, while the PagSeguro library keeps them on the item
		// it sends.
		items.add(new Object[] { id, description, quantity, amount });
	}

	public URL register(AccountCredentials credentials) throws PagSeguroServiceException {
		if (credentials == null || vazio(credentials.getEmail()) || vazio(credentials.getToken()))
			throw new PagSeguroServiceException("401 Unauthorized");
		if (!"BRL".equals(currency)) throw new PagSeguroServiceException("11004: Currency is required and must be BRL.");
		String code = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		Transaction t = new Transaction(code, reference, senderName, senderEmail, senderPhone);
		for (Object[] i : items) {
			if (vazio((String) i[0]) || i[2] == null || (Integer) i[2] < 1 || i[3] == null || ((BigDecimal) i[3]).signum() <= 0)
				throw new PagSeguroServiceException("11010: Item invalid value: " + i[0]);
			t.addItem(i[0] + " - " + i[1] + " x" + i[2] + " " + i[3], ((BigDecimal) i[3]).multiply(new BigDecimal((Integer) i[2])));
		}
		TransactionSearchService.registrar(credentials, t);
		try {
			return new URL(System.getProperty("pagseguro.checkout.url", "https://pagseguro.uol.com.br/v2/checkout/payment.html") + "?code=" + code);
		} catch (MalformedURLException e) {
			throw new PagSeguroServiceException(e.getMessage());
		}
	}

	private static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }
}
