/*
 * Supplies the Spring bean named servicoImportaON that implements the spreadsheet-registration
 * contract.
 */
package techne.lyceum.argyros.nucleo.rn;

import org.springframework.stereotype.Service;

@Service("servicoImportaON")
public class ServicoImportaONImpl implements ServicoImportaON{

	@Override
	public void cadastraPlanilha(byte[] planilha) {
	}
}
