// Stand-in for the Techne framework class techne.ExceptionMessageTD (not served by any registry):
// one message of a TechneApplicationException, with the field (and row) it refers to.
package techne;

import java.io.Serializable;

public class ExceptionMessageTD implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String message;
	private final String field;
	private final String row;

	public ExceptionMessageTD(String message, String field, String row) {
		this.message = message;
		this.field = field;
		this.row = row;
	}

	public String getMessage() {
		return message;
	}

	public String getField() {
		return field;
	}
}
