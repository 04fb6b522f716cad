/*
 * Declares the entry operations for basic-education students. These cover checking whether a
 * candidate may enter or is on the waiting list, entering a student, and settling the financial
 * side and contract. They also handle pre-enrolment removal and extra subjects, and read or save
 * the entry configuration.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigIngressoSecretariaGeral;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;

public interface IngressoEnsinoBasicoON {
	Long efetivaFinanceiroIngresso(String codalu,	Long pessoaRespFinan, String planoRespFinan, Ly_bolsa bolsa) ;

	public DataMap geraContratoIngresso(String codalu);

	/**
	 * Mixes a primitive boolean with a boxed Boolean comRateio, so only comRateio may be passed as
	 * null; the outcome comes back as a String.
	 */
	String ingressaAluno(Ly_aluno aluno, boolean usarListaEspera, Boolean comRateio) ;

	DataMap checaSePodeIngressar(DataMap plc_candidato);

	boolean estaNaListaDeEspera(DataMap plc_candidato);

	void preMatriculaExclusao(Ly_pre_matricula lypremat);

	/**
	 * Identifies the pre-enrolment row by code, curriculum-subject code, Short year, Byte period
	 * and Long group rather than by an entity.
	 */
	void removerPreMatriculaEnsinoBasico(String codigo, String codigo_curriculo_disc_curs, Short ano_letivo, Byte periodo_letivo, Long discligrupo);

	void confirmarDisciplinasExtras(String aluno, List<DisciplinaMatriculaTD> disciplinasExtras, 
						String listaEspera, Short ano, Byte periodo, boolean usarListaEspera);

	
	public List<DataMap> listarCandidatosResponsavelFinanceiro(Long pessoa);

	ConfigIngressoSecretariaGeral obterConfiguracaoIngressoEnsinoBasico();
	
	ConfigIngressoSecretariaGeral obterConfiguracaoIngressoEnsinoBasicoCurso(String codigoUnidadeEnsino, String curso, String turno);

	void salvarConfiguracaoIngresso(DataMap configMap);

	List<Ly_grade> listarGrade(String curso, String turno, String curriculo, String codigo_disciplina, Short serie_ideal) ;

	void checarConfiguracoesIngresso(String curso, String turno, String curriculoCurso, Short series, String unidadeEnsino, boolean temBolsaProuni);

}
