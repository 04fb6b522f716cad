/*
 * Application exception that hands any cause to the parent constructor and records a message,
 * message array or message with field through the inherited addMessage. The list constructor
 * converts to an array before adding, so a null list throws NullPointerException; isEmpty only
 * delegates to the parent.
 */
package techne.lyceum;

import java.util.List;

import techne.TechneApplicationException;

public class LyceumInternalException extends TechneApplicationException {
	private static final long serialVersionUID = 1L;

	public LyceumInternalException() {
		super();
	}

	public LyceumInternalException(String message) {
		super();
		addMessage(message);
	}
	
	public LyceumInternalException(String[] message) {
		super();
		addMessage(message);
	}
	
	public LyceumInternalException(String message, String field) {
		super();
		addMessage(message, field);
	}
	
	public LyceumInternalException(String message, Throwable cause) {
		super(cause);
		addMessage(message);
	}
	
	public LyceumInternalException(Throwable cause) {
		super(cause);
	}
	
	public LyceumInternalException(List<String> mensagens) {
		super();
		addMessage(mensagens.toArray(new String[]{}));
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty();
	}
}
