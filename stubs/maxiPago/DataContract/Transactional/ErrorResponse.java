// Stand-in for the maxiPago! SDK answer maxiPago.DataContract.Transactional.ErrorResponse (not served
// by any registry).
package maxiPago.DataContract.Transactional;

import maxiPago.DataContract.ResponseBase;

public class ErrorResponse extends ResponseBase {
	private final String errorCode, errorMsg;

	public ErrorResponse(String errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public String getErrorCode() { return errorCode; }
	public String getErrorMsg() { return errorMsg; }
}
