/*
 * Plain pair of an Integer status and a body string. Both stay null until set, so a null status
 * means none was recorded.
 */
package techne.lyceum.util;

/**
 * Resposta de uma chamada HTTP feita por RestUtilHD: código de status e corpo.
 */
public class RespostaServicoTD {

	private Integer statusCode;
	private String responseText;

	public Integer getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(Integer statusCode) {
		this.statusCode = statusCode;
	}

	public String getResponseText() {
		return responseText;
	}

	public void setResponseText(String responseText) {
		this.responseText = responseText;
	}

}
