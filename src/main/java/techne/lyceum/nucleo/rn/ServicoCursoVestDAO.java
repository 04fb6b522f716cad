package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;

/**
 * Entity DAO for Ly_curso_vest, covering selection course lookups, shift and curriculum dropdowns,
 * vacancy insertion and manual convocation listings.
 */
public interface ServicoCursoVestDAO extends IServicoDAO<Ly_curso_vest>
{	
	
	
	List<Ly_curso_vest> listaCursoVestSearch(String codCurso, String nomeCurso);
	DataMap getCursoVestSearch(String codCurso, String nomeCurso);
	List<DataMap> listarTurnoCursoVestDropDown(String curso);
	List<DataMap> listarCurriculoCursoVestDropDown(String curso);
	
	void inserirVagasRemanecentes(Long vcp, Short ano, String periodoSelecao, String vcpUnidade, String vcpCurso, String vcpTurno, Short vcpCurriculo);
	
	void replicarCurso(String codCurso, String codCursoNovo);
	/**
	 * Manual convocation lookups come in variants inside and outside a selection, with or without
	 * ano. Each variant has a list form and a single-row form.
	 */
	List<Ly_curso_vest> listarCursoConvocaoManualDentroSelecao(String curso, String turno, String curriculo, String unidade);
	List<Ly_curso_vest> listarCursoConvocaoManualDentroSelecao(String curso, String unidade, String ano);
	DataMap getCursoConvocaoManualDentroSelecao(String curso, String unidade, String ano);
	List<Ly_curso_vest> listarCursoConvocaoManualForaSelecao(String curso, String unidade, String ano);
	List<Ly_curso_vest> listarCursoConvocaoManualForaSelecao(String curso, String unidade);
	DataMap getCursoConvocaoManualForaSelecao(String curso, String unidade);
	List<Ly_curso_vest> listaCursoVest(String curso, String turno, String curriculo);

	List<Ly_curso_vest> listaCursoVest(String curso, String turno, String curriculo, String curriculoSubsequente, String ano);
	
	Ly_curso_vest obter(String ano, String periodoSelecao, String unidade);

}
