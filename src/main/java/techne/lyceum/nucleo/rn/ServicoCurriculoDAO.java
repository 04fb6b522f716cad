package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curriculo;

/**
 * DAO for curricula keyed by course, shift and curriculum code.
 */
public interface ServicoCurriculoDAO extends IServicoDAO<Ly_curriculo>
{
	Ly_curriculo obter(String CodigoCurso, String CodigoTurno, String CodigoCurriculo);		

	/**
	 * Every filter is a String. The overload below filters by the active flag instead.
	 */
	List<Ly_curriculo> listarCurriculo(String CodigoCurso, String codigoTurno, String curriculo, String codUnidade, String serie, String codDisciplina,
			String codGrupo, String tipo, String area, String nivel, String situacao, String dataVigenciaDe, String dataVigenciaAte, QueryAttributes atributos);

	List<Ly_curriculo> listarCurriculo(String codigoCurso, String codigoTurno, String codigoCurriculo, Boolean curriculoAtivo, QueryAttributes atributos);
	
	List<Ly_curriculo> listarCurriculoGradeEletivas(String curriculo);

	/**
	 * Credit and hour operations come in matching pairs: alter, remove, subtract and add. Each is
	 * keyed by course, shift and curriculum.
	 */
	void alterarCredCurrCHBloq(String pCodigo, String pTurno, String pCurriculo, BigDecimal pCreditos, BigDecimal pCreditosAlterar);

	void alterarHorasCurrCHBloq(String pCodigo, String pTurno, String pCurriculo, BigDecimal pHoras, BigDecimal pHorasAlterar);
	
	void removerCredCurrCHBloq(String pCodigo, String pTurno, String pCurriculo, BigDecimal pCreditos);

	void removerHorasCurrCHBloq(String pCodigo, String pTurno, String pCurriculo, BigDecimal pHoras);

	void subtrairCredCurrCHBloq(String pCodigo, String pTurno, String pCurriculo, BigDecimal pCreditos);

	void subtrairHorasCurrCHBloq(String pCodigo, String pTurno, String pCurriculo, BigDecimal pHoras);

	void somaCredCurrCHBloq(String pCodigo, String pTurno, String pCurriculo, BigDecimal pCreditos);

	void somaHorasCurrCHBloq(String pCodigo, String pTurno, String pCurriculo, BigDecimal pHoras);

}
