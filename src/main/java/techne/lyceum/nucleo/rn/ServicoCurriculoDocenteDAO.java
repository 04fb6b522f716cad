/*
 * Data access contract for teacher curriculum entries, plus lookups for the course levels,
 * institutions, titulações and grande área values used to fill them in.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curriculo_docente;

public interface ServicoCurriculoDocenteDAO extends IServicoDAO<Ly_curriculo_docente>
{
	List<Ly_curriculo_docente> listarCurriculoDocente(String docente);

	List<DataMap> listarNivelCurso();

	List<DataMap> buscarInstituicoes(String codInstituicao, String nomeInstituicao);

	List<DataMap> buscarTitulacoes(String codTitulacao, String nomeTitulacao);

	List<DataMap> buscarGrandeArea(String codArea, String nomeArea);
	
}
