/*
 * Declares the operation that receives a spreadsheet as raw bytes for registration.
 */
package techne.lyceum.argyros.nucleo.rn;

public interface ServicoImportaON {

	void cadastraPlanilha(byte[] planilha);

}
