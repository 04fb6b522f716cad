// Stand-in for the Hyland OnBase Unity API class Hyland.Public.Services.ServiceException (not served by any registry).
package Hyland.Public.Services;

public class ServiceException extends RuntimeException {
	public ServiceException(String message) { super(message); }
}
