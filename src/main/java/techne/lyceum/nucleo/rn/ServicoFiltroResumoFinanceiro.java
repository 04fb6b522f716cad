/*
 * Declares validation of a resumo-financeiro filter and an aluno-presence check.
 */
package techne.lyceum.nucleo.rn;

import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

public interface ServicoFiltroResumoFinanceiro {
	
	public void validarFiltro(FiltroResumoFinanceiroTD filtro);
	
	public Boolean informouAluno(FiltroResumoFinanceiroTD filtro);

}
