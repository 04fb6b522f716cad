package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_grade;

/**
 * Curriculum queries. Results come back as DataMap rows, except the grade list of an offer.
 */
public interface ServicoCurriculo
{
	/**
	 * Each argument narrows the curriculum list. The List arguments match any of their values, and
	 * the Boolean flags select active, mandatory or elective entries.
	 */
	List<DataMap> listarCurriculos(String codCurso, String codTurno, String codCurriculo, String codDisciplinaGrade, List<BigDecimal> listaAulasPrevistas,
			String codUsuario, List<String> listaCodGrupoCurso, List<String> listaInepOCDE, List<String> listaInepPresencial, List<String> listaModalidadesCurso,
			List<String> listaTiposCurso, Boolean ativo, Boolean teseDissertacao, Boolean isExtinto);

	List<DataMap> listarGrades(String codCurso, String codTurno, String codCurriculo, String codDisciplina, String codUsuario);

	List<DataMap> obterCurriculoAluno(String idAluno);

	/**
	 * Método que obtém o currículo/matriz completo associado ao aluno.
	 * 
	 * @param pAluno                     código do aluno.
	 */
	List<DataMap> obterCurriculoCompletoAluno(String pAluno);

	/**
	 * Método que obtém a lista de aproveitamentos de crédito válidos do aluno.
	 */
	List<DataMap> listarAproveitamentosDeCredito(Long codPessoa, String codAluno);
	
	List<DataMap> listarCurriculosPorCursoETurno(String codCurso, String codTurno);

	List<DataMap> listarCurriculosPorCursoETurnoNObrigatorio(String codCurso, String codTurno);
	
	boolean buscaTrancIntervData(String pCurso, String pTurno, String pCurriculo);
	/**
	 * Método que efetua o cálculo do prazo de conclusão do curso para cada aluno.
	 * 
	 * @param pFiltroCurso               código do curso.
	 * @param pFiltroTurno               código do turno.
	 * @param pFiltroCurriculo           código do currículo.
	 * 
	 */
	DataMap executaProcedureCalculoPrazoConcl(String pFiltroCurso, String pFiltroTurno, String pFiltroCurriculo, String pFiltroAluno,
			String pFiltroAno);
	
	/**
	 * Método que retorna as informações de um determinado Currículo.<br>
	 * 
	 * @param pCurso                          código do curso.
	 * @param pTurno                          código do turno.
	 * @param pCurriculo                      código do currículo.
	 */
	DataMap obterCurriculo(String pCurso, String pTurno, String pCurriculo);
	
	/**
	 * There are two overloads, taking pAtivo as Boolean or as String. Callers with either form
	 * reach the same kind of listing.
	 */
	List<DataMap> listarCurriculosSecretaria(String pCurso, String pTurno, String pUnidade, Boolean pAtivo);

	/**
	 * This is the non secretaria variant, with the same filters as listarCurriculosSecretaria.
	 */
	List<DataMap> listarCurriculos(String codCurso, String codTurno, String codCurriculo, Boolean apenasNaoExtintos);
	
	DataMap listarInformacoesCurriculares(String unidadeEnsino, String curso, String turno, String curriculo);
	
	List<DataMap> listarCurriculosSecretaria(String unidadeEnsino, String curso, String turno, String curriculo);
	
	List<DataMap> listarCurriculos(String unidadeEnsino, String curso, String turno, String curriculo);

	/**
	 * The series filter is a Short, while listarCurriculos takes series as BigDecimal values.
	 */
	BigDecimal obterTotalAlunosNotasInformadas(String codDisciplina, String codTurma, Short ano, Byte semestre, Short criterio);

	List<DataMap> listarSeriesDoCurriculo(String codCurriculo, String codCurso, String codTurno);
	
	/**
	 * Método que obtém a soma de créditos de um currículo.<br>
	 * 
	 * @param pCodigoCurso                    código do curso.
	 * @param pCodigoTurno                    código do turno.
	 * @param pCodigoCurriculo                código do currículo.
	 */
	BigDecimal obterCreditosDoCurriculo(String pCodigoCurso, String pCodigoTurno, String pCodigoCurriculo);
	
	/**
	 * Método que lista uma grade curricular de uma oferta.<br>
	 * 
	 * @param pOfertaNumText                    número da oferta.
	 */
	List<Ly_grade> listarGradeCurricularDaOferta(Long pOfertaNumText);
}
