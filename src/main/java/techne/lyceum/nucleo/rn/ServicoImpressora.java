package techne.lyceum.nucleo.rn;

import techne.lyceum.nucleo.tabela.Ly_imp_fiscal;
import techne.lyceum.nucleo.td.ImpressoraFiscalTD;
import techne.lyceum.nucleo.td.ValidaImpressoraTD;

/**
 * Looks up the printer by machine name and reads the S_VALIDA_IMPRESSORA settings. The combined
 * method runs the procedure even when the machine has no fiscal printer.
 */
public interface ServicoImpressora {
	
	/**
	 * Obtém a impressora fiscal de acordo com a máquina.
	 * 
	 * @param maquina string com o nome da máquina.
	 * @return objeto da impressora fiscal
	 */
	public Ly_imp_fiscal obtemImpressoraFiscal(String maquina);
	
	
	/**
	 * Executa a procedure 'S_VALIDA_IMPRESSORA'.
	 * 
	 * @param dto objeto usado como parâmetro e retorno da procedure.
	 */
	public void executaEPSValidaImpressora(ValidaImpressoraTD dto);
	
	
	/**
	 * Obtém a impressora fiscal da máquina e executa a procedure
	 * 'S_VALIDA_IMPRESSORA', reunindo os resultados num único objeto.
	 * 
	 * @param maquina nome da máquina.
	 * @return ImpressoraFiscalTD objeto que representa o resumo da impressora.
	 */
	public ImpressoraFiscalTD obtemImpressoraFiscalEExecutaEPSValidaImpressora(String maquina);
}
