// Stand-in for the PagSeguro Java library class br.com.uol.pagseguro.exception.PagSeguroServiceException
// (the old br.com.uol.pagseguro.domain library is not served by any registry).
package br.com.uol.pagseguro.exception;

public class PagSeguroServiceException extends Exception {
	public PagSeguroServiceException(String message) { super(message); }
}
