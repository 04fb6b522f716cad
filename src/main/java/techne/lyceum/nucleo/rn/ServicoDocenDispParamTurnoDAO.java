/*
 * Declares the Ly_docen_disp_param_turno service: a listing filtered by unidadeFisica, ano and
 * periodo, and buscaUnidadeEnsinoPorUnidadeFisica, a three-String search that returns DataMap
 * rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docen_disp_param_turno;

public interface ServicoDocenDispParamTurnoDAO extends IServicoDAO<Ly_docen_disp_param_turno> {

	public List<Ly_docen_disp_param_turno> listarDocenteDispParamTurno(String unidadeFisica, String ano, String periodo);

	public List<DataMap> buscaUnidadeEnsinoPorUnidadeFisica(String codUnidadeEnsino, String nomeUnidadeEnsino, String unidadeEnsino);

}
