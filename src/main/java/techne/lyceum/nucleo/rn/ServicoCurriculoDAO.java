/*
 * Data access contract for curricula, which are identified by course, turn and curriculum code.
 * Besides fetching one curriculum, it lists them by ten flex fields or by cobradoPorDisciplina,
 * and lists curricula for an elective group. It also alters, removes, subtracts or adds credit and
 * hour amounts for a curriculum.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curriculo;

public interface ServicoCurriculoDAO extends IServicoDAO<Ly_curriculo>
{
	Ly_curriculo obter(String curso, String turno, String curriculo);		

	List<Ly_curriculo> listarCurriculo(String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03,
			String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10, QueryAttributes queryAttributes);

	List<Ly_curriculo> listarCurriculo(String curso, String turno, String curriculo, Boolean cobradoPorDisciplina, QueryAttributes queryAttributes);
	
	List<Ly_curriculo> listarCurriculoGradeEletivas(String grupo);

	/**
	 * Each credit operation has an hours twin. Only the alterar pair takes both the new and the
	 * previous amount; the others take a single amount.
	 */
	void alterarCredCurrCHBloq(String curso, String turno, String curriculo, BigDecimal creditos, BigDecimal creditosVelho);

	void alterarHorasCurrCHBloq(String curso, String turno, String curriculo, BigDecimal horas, BigDecimal horasVelho);
	
	void removerCredCurrCHBloq(String curso, String turno, String curriculo, BigDecimal creditos);

	void removerHorasCurrCHBloq(String curso, String turno, String curriculo, BigDecimal horas);

	void subtrairCredCurrCHBloq(String curso, String turno, String curriculo, BigDecimal creditos);

	void subtrairHorasCurrCHBloq(String curso, String turno, String curriculo, BigDecimal horas);

	void somaCredCurrCHBloq(String curso, String turno, String curriculo, BigDecimal creditos);

	void somaHorasCurrCHBloq(String curso, String turno, String curriculo, BigDecimal horas);

}
