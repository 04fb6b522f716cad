/*
 * Declares the Ly_area_trab_concl DAO: a per-student listing plus a code and description search
 * that returns DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_area_trab_concl;

public interface ServicoAreaTrabConclDAO extends IServicoDAO<Ly_area_trab_concl> {

	public List<Ly_area_trab_concl> listar(String aluno);
	
	public List<DataMap> listarAreas(String codigo, String descricao);
}
