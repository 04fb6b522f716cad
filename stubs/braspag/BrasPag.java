// Stand-in for the Braspag gateway client braspag.BrasPag (production; not served by any registry).
// No gateway is reached: a well-formed payment is answered "not authorised" (status "2") unless a
// test calls setAprovarParaTestes(true); a malformed one gets mensagemErro, as the gateway would.
package braspag;

import java.util.UUID;

import org.apache.axis.types.UnsignedByte;

public class BrasPag {
	private static volatile boolean aprovar;

	/** For tests only: makes the stand-in authorise well-formed payments. */
	public static void setAprovarParaTestes(boolean aprova) { aprovar = aprova; }

	public PagamentoRetorno pagamentoCartaoDeCredito(String merchantId, String requestId, String orderId, Short paymentMethod,
			Long amount, String customerName, Short numberOfPayments, UnsignedByte paymentPlan, String cardHolder,
			String cardNumber, String securityCode, String expirationDate, String currency, String country) {
		PagamentoRetorno r = new PagamentoRetorno();
		r.orderId = orderId;
		r.correlationId = requestId;
		if (vazio(merchantId) || vazio(orderId) || amount == null || amount <= 0 || paymentMethod == null || vazio(cardNumber)
				|| expirationDate == null || !expirationDate.matches("\\d{2}/\\d{4}") || numberOfPayments == null || numberOfPayments < 1) {
			r.mensagemErro = "Dados da transação inválidos";
			return r;
		}
		DadosPagamentoRetorno d = new DadosPagamentoRetorno();
		d.acquirerTransactionId = UUID.nameUUIDFromBytes((merchantId + orderId + requestId).getBytes()).toString().replace("-", "").substring(0, 20);
		d.amount = amount;
		d.paymentMethod = paymentMethod;
		if (aprovar) {
			d.status = "0";
			d.returnCode = "4";
			d.returnMessage = "Operation Successful";
			d.authorizationCode = d.acquirerTransactionId.substring(0, 6).toUpperCase();
			d.proofOfSale = String.valueOf(Math.abs(d.acquirerTransactionId.hashCode()) % 1000000);
		} else {
			d.status = "2";
			d.returnCode = "05";
			d.returnMessage = "Not Authorized";
		}
		r.listaDadosPagamentoRetorno.add(d);
		return r;
	}

	private static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }
}
