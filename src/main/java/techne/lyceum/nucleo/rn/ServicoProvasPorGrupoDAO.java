/*
 * Service contract for Ly_provas_por_grupo: a filtered listing and a lookup of rows by disciplina
 * and non-official prova.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_provas_por_grupo;

public interface ServicoProvasPorGrupoDAO extends IServicoDAO<Ly_provas_por_grupo> {

	List<Ly_provas_por_grupo> listar(String disciplina, String grupoProva, String provaOficial);

	List<Ly_provas_por_grupo> existeProvaPorGrupo(String disciplina, String prova);
	
}
