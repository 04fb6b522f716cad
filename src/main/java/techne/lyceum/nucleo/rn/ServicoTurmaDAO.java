package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_turma;

/**
 * DAO for Ly_turma. Argument order varies: some methods start with year and semester, others with
 * discipline and class.
 */
public interface ServicoTurmaDAO extends IServicoDAO<Ly_turma>
{
	Ly_turma obterTurmaSecretaria(Short ano, Byte Semestre, String disciplina, String turma);

	DataMap obterDadosTurmaParaUrania(Short ano, Byte semestre, String disciplina, String turma);

	List<DataMap> listarTurmasDosGruposDisciplinas(String disciplina, String turma, String unidadeFisica, String turno,
			Short anoGrade, String unidadeDestino, String nivel, Long anoIngresso, Long planoEnsino, String tipoData,
			String situacaoAula, String ministradaTcu, String visao);

	List<DataMap> listarTurmasDasDisciplinasAvulsas(String disciplina, String turma, String unidadeFisica, String turno,
			Short anoGrade, String unidadeDestino, String nivel, Long anoIngresso, Long planoEnsino, String tipoData,
			String situacaoAula, String visao);

	List<DataMap> listarColunasCabecalhoTurmasDosGruposDisciplinas();

	List<DataMap> listarColunasCabecalhoTurmasDasDisciplinasAvulsas();

	Long obterQuantidadeTurmasDoGrupoDisciplina(String disciplina, String turma, String unidadeFisica, String turno,
			Short anoGrade, String curso, Short anoTurma, Byte semestre);

	Long obterQuantidadeTurmasDaDisciplinaAvulsa(Short ano, Byte semestre, String disciplina);

	String geraCodigoTurma(Short anoTurma, Byte semestre, String disciplina, String modalidade, Short tipoTurma,
			String campus, Integer vagas, List<Long> docentes);

	List<DataMap> listarFrequenciasDisciplinasDaDisciplina(String disciplina);

	void copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(Short ano, Byte semestre, String disciplina,
			String turma, Short anoOrigem, Byte semestreOrigem, String disciplinaOrigem, String turmaOrigem);

	/**
	 * Reading and storing the last roll number are separate calls, so an increment spans two
	 * calls.
	 */
	Long obtemUltNumChamadaTurma(String disciplina, String turma, Short anoTurma, Byte semestre);

	void atualizaUltNumChamadaTurma(String disciplina, String turma, Short anoTurma, Byte semestre, Long ultnumchamada);

	void cadastrarTurma(Ly_turma entidade, Boolean cadastrarAlunosExtensao);

	/**
	 * Thirteen positional parameters, mostly Boolean flags and Dates. Swapped flags compile
	 * silently. Flag order differs from ServicoTurma.alterarTurma.
	 */
	void alterarTurma(Ly_turma turmaCompleta,Ly_turma turmaAnterior, Date altDtInicio, Boolean indicadorEnsinoIntegrado, Boolean copiarLetivoTurmaPri, Boolean indEmAlteracao, Date altCarga,Boolean indTurmaSuspensa,Boolean indProvaSubs,Boolean instrumConteudoProg,Boolean indMeusLetivoDe,Boolean carregarPlanoEnsinoOrigem,Boolean instrumPlanoEnsino);

	Ly_turma obterTurmaPorCursoNivelCurrSeriePeriodoDisciplina(String curso, String nivel, String curriculo,
			String periodo, String curso1, Short anoGrade, Short anoTurma, Byte semestre, String disciplina);

	Boolean existeTurmaPorUnidFisicaCursoCurrPeriodoDisciplina(String disciplina, String turma, String curso,
			String curriculo, String unidadeFisica, String periodo, Short anoTurma, Byte semestre);

	Ly_turma listarTurmasAtivasTurnoTurmaCursoComDadosDiscip(String tipo, String disciplina, String turma,
			String curso, Short anoTurma, Byte semestre);

	List<DataMap> listarTiposAlteracao();

	List<DataMap> listarTurmasDisciplinaPorCursosAtivos(String[] cursos, Short anoRef, Byte semestreRef, String disc1);

	/**
	 * Takes year and semester first, unlike ServicoTurma.obterTurma, which takes discipline and
	 * class first.
	 */
	Ly_turma obterTurma(Short anoTurma, Byte semestre, String disciplina, String turma);

	List<DataMap> listarTurmasDeEvento();

	List<DataMap> listarAlunosDaTurma(Short anoTurma, Byte semestre, String[] disciplinas, String[] turmas, String[] niveis);

	List<Ly_turma> listarTurmasDoPrograma(String refCurso, Short anoTurma, Byte semestre, String refCurriculo);

	List<Ly_turma> listarTurmaNivel(String programa, Short anoTurma, Byte semestre);

	List<Ly_turma> listarTurmaNiveis(String programa, Short anoTurma, Byte semestre, String um, String la);

	List<DataMap> listarTurma(String disciplina, String turma, String tipoTurma, String curso);

	List<Ly_turma> listarTurmasCurriculoTurmaSerie(String disciplina, String turma,
			String tipoTurma, Short anoTurmasSerie, Byte semestreTurmaSerie, String disciplinaCaj,
			Short turmaCaj);

	List<Ly_turma> listarTurmasAbertasCurriculoTurmaSerie(String disciplina, String turma,
			String tipoTurma, Short anoTurmasSerie, Byte semestreTurmaSerie, String disciplinaCaj,
			Short turmaCaj);

	List<DataMap> listarAlunosMatriculadosTurma(Short anoTurma, Byte semestre, String disciplina, String turma,
			String nivel, QueryAttributes atributos);

	List<DataMap> listarContadorSituacoesMatricula(Short anoTurma, Byte semestre, String disciplina, String turma,
			QueryAttributes atributos);

	/**
	 * ativo, aberta and estagio are primitive booleans, so callers must always supply a value and
	 * cannot pass null.
	 */
	List<Ly_turma> listarTurmasEspeciais(String disciplina, String turma, String especial, Short anoTurma, Short anoGrade, 
			Byte semestre,String Curso, boolean ativo, boolean aberta, boolean estagio);
}
