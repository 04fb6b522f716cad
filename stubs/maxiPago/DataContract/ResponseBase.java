// Stand-in for the maxiPago! SDK class maxiPago.DataContract.ResponseBase (not served by any registry).
package maxiPago.DataContract;

import maxiPago.DataContract.Transactional.ErrorResponse;
import maxiPago.DataContract.Transactional.TransactionResponse;

public abstract class ResponseBase {
	public boolean IsTransactionResponse() { return this instanceof TransactionResponse; }
	public boolean IsErrorResponse() { return this instanceof ErrorResponse; }
}
