// Stand-in for the Techne framework class techne.TechneException (not served by any registry):
// unchecked base of the framework's errors; callers throw it without a throws clause.
package techne;

public class TechneException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public TechneException() {
		super();
	}

	public TechneException(String message) {
		super(message);
	}

	public TechneException(Throwable cause) {
		super(cause);
	}
}
