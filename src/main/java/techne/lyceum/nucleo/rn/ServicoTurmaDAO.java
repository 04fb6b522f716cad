/*
 * Declares Ly_turma data access on top of IServicoDAO: typed lookups returning Ly_turma, DataMap
 * listings, class-code generation, call-number reads and writes, and entity-level create and
 * alter. Unlike ServicoTurma, several methods here take or return the Ly_turma entity itself.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_turma;

public interface ServicoTurmaDAO extends IServicoDAO<Ly_turma>
{
	/**
	 * Uses the same argument order as obterTurma below, and both return the Ly_turma entity.
	 */
	Ly_turma obterTurmaSecretaria(Short ano, Byte periodo, String codDisciplina, String codTurma);

	/**
	 * Takes nomeDisciplina in the third position, where sibling lookups take codDisciplina.
	 */
	DataMap obterDadosTurmaParaUrania(Short ano, Byte periodo, String nomeDisciplina, String codTurma);

	/**
	 * Differs from listarTurmasDasDisciplinasAvulsas only by the trailing apenasComOfertas String,
	 * and neither takes a year or period.
	 */
	List<DataMap> listarTurmasDosGruposDisciplinas(String codUnidadeEnsino, String codCurso, String codTurno, String codCurriculo,
			Short codSerie, String codDisciplina, String codTurma, Long codDocente, Long codCoordenador, String codUnidadeFisica,
			String codDependencia, String codGrupoDisciplina, String apenasComOfertas);

	List<DataMap> listarTurmasDasDisciplinasAvulsas(String codUnidadeEnsino, String codCurso, String codTurno, String codCurriculo,
			Short codSerie, String codDisciplina, String codTurma, Long codDocente, Long codCoordenador, String codUnidadeFisica,
			String codDependencia, String codGrupoDisciplina);

	/**
	 * Both header-column listings take no arguments.
	 */
	List<DataMap> listarColunasCabecalhoTurmasDosGruposDisciplinas();

	List<DataMap> listarColunasCabecalhoTurmasDasDisciplinasAvulsas();

	/**
	 * Returns a Long count; tipoGrupo comes first, and year and period come last.
	 */
	Long obterQuantidadeTurmasDoGrupoDisciplina(String tipoGrupo, String codCurso, String codTurno, String codCurriculo,
			Short codSerie, String codGrupoDisciplina, Short ano, Byte periodo);

	Long obterQuantidadeTurmasDaDisciplinaAvulsa(Short ano, Byte periodo, String codDisciplina);

	/**
	 * Besides year, period, course, turno, series and physical unit, takes indexSequenciaLetras
	 * and listaIdsCodComposicaoTurmaAux, and returns the code as a String.
	 */
	String geraCodigoTurma(Short ano, Byte periodo, String codCurso, String codTurno, Short codSerie,
			String codUnidadeFisica, Integer indexSequenciaLetras, List<Long> listaIdsCodComposicaoTurmaAux);

	List<DataMap> listarFrequenciasDisciplinasDaDisciplina(String codDisciplina);

	/**
	 * The origin key comes first and the destination key second, each ordered year, period,
	 * discipline, class; all eight parts are separate arguments, so the two classes may differ in
	 * any of them.
	 */
	void copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(Short anoOrigem, Byte periodoOrigem, String codDisciplinaOrigem,
			String codTurmaOrigem, Short anoDestino, Byte periodoDestino, String codDisciplinaDestino, String codTurmaDestino);

	/**
	 * The read side of the call-number pair; atualizaUltNumChamadaTurma takes the same four-part
	 * key plus the new Long value.
	 */
	Long obtemUltNumChamadaTurma(String codDisciplina, String codTurma, Short ano, Byte periodo);

	void atualizaUltNumChamadaTurma(String codDisciplina, String codTurma, Short ano, Byte periodo, Long novoNumChamada);

	/**
	 * Entity counterpart of ServicoTurma.cadastrarTurma, which passes the class as a DataMap along
	 * with the same Boolean flag.
	 */
	void cadastrarTurma(Ly_turma lyTurma, Boolean conceitoTurmaDisciplina);

	/**
	 * Takes both the new and the previous Ly_turma, and adds pAltDoc and validaHorarioDocente to
	 * the flags of ServicoTurma.alterarTurma, for thirteen arguments in all.
	 */
	void alterarTurma(Ly_turma turmaCompleta,Ly_turma turmaAnterior, Date dataInicio, Boolean pAltDoc, Boolean validaHorarioDocente, Boolean altDependencia, Date dataFim,Boolean trocaDocente,Boolean atualizaDatasAulasAutomaticamente,Boolean atualizarTodasAgendas,Boolean desconsideraAgendasSemDocente,Boolean verificaConflitoAlocacaoDocente,Boolean ignoraValidacaoHorarioTurma);

	Ly_turma obterTurmaPorCursoNivelCurrSeriePeriodoDisciplina(String codTurma, String codDisciplina, String codCurso,
			String turno, String curriculo, Short serie, Short ano, Byte periodo, String nivel);

	Boolean existeTurmaPorUnidFisicaCursoCurrPeriodoDisciplina(String unidFisica, String codTurma, String codDisciplina,
			String codCurso, String turno, String curriculo, Short ano, Byte periodo);

	/**
	 * Despite the listar prefix, returns a single Ly_turma.
	 */
	Ly_turma listarTurmasAtivasTurnoTurmaCursoComDadosDiscip(String codTurma, String codDisciplina, String codCurso,
			String turno, Short ano, Byte periodo);

	List<DataMap> listarTiposAlteracao();

	List<DataMap> listarTurmasDisciplinaPorCursosAtivos(String[] disciplinas, Short ano, Byte periodo, String UnidadeFisica);

	/**
	 * The argument order differs from ServicoTurma.obterTurma, which takes discipline and class
	 * before year and semester.
	 */
	Ly_turma obterTurma(Short ano, Byte periodo, String codDisciplina, String codTurma);

	List<DataMap> listarTurmasDeEvento();

	/**
	 * Disciplines, classes and courses are passed as String arrays alongside one year and period.
	 */
	List<DataMap> listarAlunosDaTurma(Short ano, Byte periodo, String[] disciplinas, String[] turmas, String[] cursos);

	List<Ly_turma> listarTurmasDoPrograma(String turma, Short ano, Byte semestre, String disciplina);

	List<Ly_turma> listarTurmaNivel(String disciplina, Short ano, Byte periodo);

	List<Ly_turma> listarTurmaNiveis(String disciplina, Short ano, Byte periodo, String nivelFiltro, String turma);

	/**
	 * Year and period are Strings here, not Short and Byte.
	 */
	List<DataMap> listarTurma(String ano, String periodo, String curso, String disciplina);

	/**
	 * Takes the same seven arguments as listarTurmasAbertasCurriculoTurmaSerie, and both return
	 * Ly_turma entities.
	 */
	List<Ly_turma> listarTurmasCurriculoTurmaSerie(String curso, String turno,
			String curriculo, Short ano, Byte periodo, String turma,
			Short serie);

	List<Ly_turma> listarTurmasAbertasCurriculoTurmaSerie(String curso, String turno,
			String curriculo, Short ano, Byte periodo, String turma,
			Short serie);

	List<DataMap> listarAlunosMatriculadosTurma(Short ano, Byte periodo, String disciplina, String turma,
			String situacao, QueryAttributes queryAttributes);

	/**
	 * Takes the same key and QueryAttributes as listarAlunosMatriculadosTurma, but without its
	 * situacao filter.
	 */
	List<DataMap> listarContadorSituacoesMatricula(Short ano, Byte periodo, String disciplina, String turma,
			QueryAttributes queryAttributes);

	/**
	 * Mixes boxed keys with three primitive booleans, so ativo, aberta and estagio can never be
	 * null; anoTurma and anoGrade are separate Short years.
	 */
	List<Ly_turma> listarTurmasEspeciais(String disciplina, String turma, String especial, Short anoTurma, Short anoGrade, 
			Byte semestre,String Curso, boolean ativo, boolean aberta, boolean estagio);
}
