/*
 * Application exception whose constructors pass any cause to the parent constructor and record
 * messages through the inherited addMessage, with an optional field and row. The list constructor
 * copies its strings into an array first, so a null list fails with NullPointerException; isEmpty
 * only delegates to the parent.
 */
package techne.lyceum;

import java.util.List;

import techne.TechneApplicationException;

public class LyceumException extends TechneApplicationException {
	private static final long serialVersionUID = 1L;

	public LyceumException() {
		super();
	}

	public LyceumException(String message) {
		super();
		addMessage(message);
	}
	
	public LyceumException(String[] message) {
		super();
		addMessage(message);
	}
	
	public LyceumException(String message, String field) {
		super();
		addMessage(message, field);
	}
	
	public LyceumException(String message, String field, String row) {
		super();
		addMessage(message, field, row);
	}
	
	public LyceumException(String message, Throwable cause) {
		super(cause);
		addMessage(message);
	}
	
	public LyceumException(Throwable cause) {
		super(cause);
	}
	
	public LyceumException(List<String> mensagens) {
		super();
		addMessage(mensagens.toArray(new String[]{}));
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty();
	}
}
