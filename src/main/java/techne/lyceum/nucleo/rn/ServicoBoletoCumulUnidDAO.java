/*
 * Extends IServicoDAO for Ly_boleto_cumul_unid with two listings: typed entities by chave, and
 * DataMap rows filtered by unidEnsino code and nomeUnidEnsino.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_unid;

public interface ServicoBoletoCumulUnidDAO extends IServicoDAO<Ly_boleto_cumul_unid> {

	List<Ly_boleto_cumul_unid> listar(String chave);

	List<DataMap> listar(String unidEnsino, String nomeUnidEnsino);

}
