/*
 * Extends the generic DAO for Ly_opcoes_parcela_cobr with one lookup by course code, year and
 * period.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_parcela_cobr;

public interface ServicoOpcoesParcelaCobrancaDAO extends IServicoDAO<Ly_opcoes_parcela_cobr> {
	
	Ly_opcoes_parcela_cobr verificarSePodeUtilizarParcelamentoDeCobrancaOnline(String codCurso, Short ano, Byte periodo);
}
