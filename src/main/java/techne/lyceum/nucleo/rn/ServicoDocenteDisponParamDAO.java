/*
 * Data access contract for LY_DOCENTE_DISPON_PARAM records: a listing by physical unit, ano and
 * periodo, and a search of activities by code and name returned as DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_param;

public interface ServicoDocenteDisponParamDAO extends IServicoDAO<Ly_docente_dispon_param> {
	List<Ly_docente_dispon_param> listarDocenteDispParam(String unidadeFisica, String ano, String periodo);
	List<DataMap> buscaAtividade(String codAtividade, String nomeAtividade);
}
