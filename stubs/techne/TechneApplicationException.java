// Stand-in for the Techne framework class techne.TechneApplicationException (not served by any
// registry): unchecked application error carrying a list of messages (text, field, row).
// getMessage() joins the texts with '\n' and is "" when there are none (callers test isEmpty()).
package techne;

import java.util.ArrayList;
import java.util.List;

public class TechneApplicationException extends TechneException {
	private static final long serialVersionUID = 1L;

	private final List<ExceptionMessageTD> messages = new ArrayList<ExceptionMessageTD>();

	public TechneApplicationException() {
		super();
	}

	public TechneApplicationException(String message) {
		super();
		addMessage(message);
	}

	public TechneApplicationException(String message, Throwable cause) {
		super(cause);
		addMessage(message);
	}

	public TechneApplicationException(Throwable cause) {
		super(cause);
	}

	public void addMessage(String message) {
		addMessage(message, null, null);
	}

	public void addMessage(String[] messages) {
		for (String message : messages) {
			addMessage(message);
		}
	}

	public void addMessage(String message, String field) {
		addMessage(message, field, null);
	}

	public void addMessage(String message, String field, String row) {
		messages.add(new ExceptionMessageTD(message, field, row));
	}

	public List<ExceptionMessageTD> getMessages() {
		return messages;
	}

	public boolean hasMessage(String message) {
		for (ExceptionMessageTD td : messages) {
			if (message == null ? td.getMessage() == null : message.equals(td.getMessage())) {
				return true;
			}
		}
		return false;
	}

	public boolean isEmpty() {
		return messages.isEmpty();
	}

	@Override
	public String getMessage() {
		StringBuilder sb = new StringBuilder();
		for (ExceptionMessageTD td : messages) {
			if (td.getMessage() == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(td.getMessage());
		}
		return sb.toString();
	}
}
