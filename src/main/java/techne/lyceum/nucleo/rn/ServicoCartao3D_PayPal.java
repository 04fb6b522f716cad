/*
 * Starts a PayPal checkout and returns its redirect URL, then completes payment by token.
 */
package techne.lyceum.nucleo.rn;

import java.net.URL;
import java.util.List;

import techne.data.DataMap;

public interface ServicoCartao3D_PayPal {
	URL iniciarPagamento(List<DataMap> ResultsParametrosFormatados);

	public void GerarCaptura(String token);
}
