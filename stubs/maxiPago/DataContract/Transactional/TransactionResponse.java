// Stand-in for the maxiPago! SDK answer maxiPago.DataContract.Transactional.TransactionResponse
// (not served by any registry).
package maxiPago.DataContract.Transactional;

import maxiPago.DataContract.ResponseBase;

public class TransactionResponse extends ResponseBase {
	private final String orderID, transactionID, responseCode, authCode, processorMessage, errorMessage;

	public TransactionResponse(String orderID, String transactionID, String responseCode, String authCode, String processorMessage, String errorMessage) {
		this.orderID = orderID;
		this.transactionID = transactionID;
		this.responseCode = responseCode;
		this.authCode = authCode;
		this.processorMessage = processorMessage;
		this.errorMessage = errorMessage;
	}

	public String getOrderID() { return orderID; }
	public String getTransactionID() { return transactionID; }
	public String getResponseCode() { return responseCode; }
	public String getAuthCode() { return authCode; }
	public String getProcessorMessage() { return processorMessage; }
	public String getErrorMessage() { return errorMessage; }
}
