// Stand-in for the Braspag payment item answer braspag.DadosPagamentoRetorno (not served by any registry).
package braspag;

public class DadosPagamentoRetorno {
	String status, returnCode, returnMessage, proofOfSale, authorizationCode, acquirerTransactionId;
	Long amount;
	Short paymentMethod;

	public String getStatus() { return status; }
	public String getReturnCode() { return returnCode; }
	public String getReturnMessage() { return returnMessage; }
	public String getProofOfSale() { return proofOfSale; }
	public String getAuthorizationCode() { return authorizationCode; }
	public String getAcquirerTransactionId() { return acquirerTransactionId; }

	@Override
	public String toString() {
		return "<PaymentDataResponse><PaymentMethod>" + paymentMethod + "</PaymentMethod><Amount>" + amount + "</Amount><Status>" + status
				+ "</Status><ReturnCode>" + returnCode + "</ReturnCode><ReturnMessage>" + returnMessage + "</ReturnMessage><AuthorizationCode>"
				+ authorizationCode + "</AuthorizationCode><ProofOfSale>" + proofOfSale + "</ProofOfSale><AcquirerTransactionId>"
				+ acquirerTransactionId + "</AcquirerTransactionId></PaymentDataResponse>";
	}
}
