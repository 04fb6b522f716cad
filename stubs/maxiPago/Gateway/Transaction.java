// Stand-in for the maxiPago! SDK gateway client maxiPago.Gateway.Transaction (not served by any
// registry). No gateway is reached: a well-formed sale is answered DECLINED (responseCode "1") unless
// a test calls setAprovarParaTestes(true); a malformed one gets an ErrorResponse, as the gateway would.
package maxiPago.Gateway;

import java.util.UUID;

import maxiPago.DataContract.ResponseBase;
import maxiPago.DataContract.Transactional.ErrorResponse;
import maxiPago.DataContract.Transactional.TransactionResponse;

public class Transaction {
	private static volatile boolean aprovar;
	private String environment;

	/** For tests only: makes the stand-in approve well-formed sales. */
	public static void setAprovarParaTestes(boolean aprova) { aprovar = aprova; }

	public void setEnvironment(String environment) { this.environment = environment; }

	public ResponseBase Sale(String merchantId, String merchantKey, String referenceNum, Double chargeTotal, String creditCardNumber,
			String expMonth, String expYear, String cvvInd, String cvvNumber, String authentication, String processorId,
			String numberOfInstallments, String chargeInterest, String ipAddress, String customerToken, String currencyCode,
			String fraudCheck, String softDescriptor, String iataFee) {
		if (!"LIVE".equals(environment) && !"TEST".equals(environment)) return new ErrorResponse("1", "Invalid environment");
		if (vazio(merchantId) || vazio(merchantKey)) return new ErrorResponse("1", "Invalid merchant credentials");
		if (vazio(referenceNum) || chargeTotal == null || chargeTotal <= 0 || vazio(creditCardNumber) || vazio(expMonth) || vazio(expYear))
			return new ErrorResponse("1", "Invalid transaction data");
		// The IDs depend only on merchantId and referenceNum, so repeating a sale gives the same
		// IDs; the gateway gives each transaction its own.
		String id = UUID.nameUUIDFromBytes((merchantId + referenceNum).getBytes()).toString().toUpperCase();
		String transactionId = String.valueOf(Math.abs(id.hashCode()));
		if (aprovar) return new TransactionResponse(id, transactionId, "0", transactionId.substring(0, Math.min(6, transactionId.length())), "APPROVAL", null);
		return new TransactionResponse(id, transactionId, "1", null, "DECLINED", null);
	}

	private static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }
}
