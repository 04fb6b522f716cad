package techne.lyceum.nucleo.rn;

import techne.lyceum.nucleo.modelo.OpcaoFinanceira;

/**
 * The result is null when no option matches the period at any level of the lookup.
 */
public interface ServicoOpcoesFinanceiras {
	
	/**
	 * Obtem as opções financeiras pela configuração padrão, considerando a faculdade e o curso
	 * informados para o período de referência
	 * @param codCurso Código do curso
	 * @param anoRef Ano de referência
	 * @param periodoRef Período de referência
	 */
        OpcaoFinanceira obtemOpcaoFinanceira(String codCurso, Short anoRef, Byte periodoRef);

}
