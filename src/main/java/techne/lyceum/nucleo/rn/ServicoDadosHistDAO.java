/*
 * Service contract for Ly_dados_hist: generic DAO operations plus two lookups by student code.
 */
package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;

public interface ServicoDadosHistDAO extends IServicoDAO<Ly_dados_hist> {
	
	DataMap obterDadosHistorico(String codAluno);

	Ly_dados_hist obterDadosHistorico2(String codAluno);
	
}
