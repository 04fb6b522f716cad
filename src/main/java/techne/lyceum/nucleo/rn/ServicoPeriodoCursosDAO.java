/*
 * Declares lookups and a batch insert for course agenda periods (Ly_periodo_cursos), keyed by
 * course, modalidade and nivel, on top of the generic entity DAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_cursos;

public interface ServicoPeriodoCursosDAO extends IServicoDAO<Ly_periodo_cursos>
{

	/**Obtem o objeto Ly_periodo_cursos a partir do Código do Curso**/
	Ly_periodo_cursos obter(String p_codCurso);
	
	/**
	 * Any of the three codes may be empty to widen the search.
	 */
	public List<Ly_periodo_cursos> listarAgendaCurso(String p_codcurso, String p_codmodalidade, String p_codnivel);
	
	public Ly_periodo_cursos obterAgendaCurso(String p_codcurso, String p_codmodalidade, String p_codnivel);

	public List<DataMap> listarNivel(String p_codCurso);

	public List<DataMap> listarSubNivel(String p_codCurso);

	public List<DataMap> listarCursosAgenda(String p_codnivel, String p_codmodalidade);

	/**
	 * Spreads one existing agenda over the courses of a nivel and modalidade.
	 */
	public void incluirAgendaLote(String p_codCurso, String p_codnivel, String p_codmodalidade);

}
