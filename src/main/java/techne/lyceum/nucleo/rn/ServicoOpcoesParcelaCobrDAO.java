/*
 * Extends the generic DAO for Ly_opcoes_parcela_cobr with a listing filtered by course, plus
 * lookups of discount and charge groups by code or partial description.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_parcela_cobr;

public interface ServicoOpcoesParcelaCobrDAO extends IServicoDAO<Ly_opcoes_parcela_cobr> {

	List<Ly_opcoes_parcela_cobr> listarOpcoesParcelamentoCobranca(String curso, QueryAttributes queryAttributes);

	List<DataMap> buscaGrupoDescontos(String codGrupoDesconto, String nomeGrupoDesconto);

	List<DataMap> buscaGrupoEncargos(String codGrupoEncargo, String nomeGrupoEncargo);

}
