package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.data.OperacaoDAO;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.tabela.Ly_aux_simula_valor_cob;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;

/**
 * DAO contract for Ly_matricula. It adds queries by aluno, period and situação to the generic
 * IServicoDAO operations.
 */
public interface ServicoMatriculaDAO extends IServicoDAO<Ly_matricula>{
		
	/**
	 * Validação de Ly_matricula.<br><br>
	 *
	 * @param entidadeVelha Ly_matricula. <br><br>
	 * @param entidadeNova Ly_matricula. <br><br>
	 *
	 */
	public void validaMatricula(
		/*PK*/Ly_matricula entidadeVelha, /*PK*/Ly_matricula entidadeNova, /*Somente Insert/Update*/OperacaoDAO op,
		Boolean validarEB
	);	
	
	/**
	 * Método para busca de Ly_matricula por PK:
	 * @param codAluno String. <br><br>
	 * @param anoSerie Short. <br><br>
	 * @param codSemestre Byte. <br><br>
	 * @param codCurso String.<br><br>
	 */
	public List<Ly_matricula> listar(
		/*PK*/String codAluno,/*PK*/Short anoSerie,/*PK*/Byte codSemestre,/*PK/NULL*/String codCurso
	);
	
	/**
	 * Lista de Ly_matricula para cada aluno dada uma Ly_perd_letivo.<br><br>
	 */
	public List<DataMap> listarDisciplinasParaFechamentoPeriodoLetivo(String aluno);
	
	/**
	 * Método para obter entidade Ly_matrícula com base Aluno e Situação. 
	 */
	public List<Ly_matricula> listarMatriculasPorAlunoESituacoes(String aluno, String... situacoes);
	
	/**
	 * Método utilitário para o preenchimento de Ly_matrícula através de busca por PK:
	 */
	public Ly_matricula obter(
		/*PK*/String aluno,/*PK*/Short ano,/*PK*/Byte periodo, /*PK*/String disciplina, /*PK*/String turma
	);
	
	/**
	 * Método para obter a lista de turnos em que aluno tem matrícula.
	 * Essa lista é utilizada em uma grid de turnos, além de ser usada para
	 * preenchimento da DropDownList de "Turnos" de consulta de Grade Curricular - Graduação.
	 * @param codAluno String.<br>
	 * @param ano Short.<br>
	 * @param semestre Byte.<br>
	 * @param cursoMatricula String.<br>
	 */
	public List<DataMap> listarTurmasMatricula(
		String codAluno, Short ano, Byte semestre, String cursoMatricula
	);
		
	/**
	 * Método para obter todos as novas disciplinas de determinada matricula.
	 * Essa lista é utilizada para a propriedade DataSource da grid turnos do usuário em "Consulta de Grade Curricular - Graduação".
	 * @param codAluno  String. <br>
	 * @param ano Short. <br>
	 * @param semestre Byte. <br>
	 * @param codTurno String.<br>
	 */
	public List<DataMap> listarDisciplinasMatriculas(
		String codAluno,Short ano,Byte semestre, String codCurso, String codTurno
	);
	
	/**
	 * Cria um evento de erro de matrícula para o aluno.
	 */
	public void criaEventoErroMatricula(
		String aluno, String mensagem
	);
	
	/**
	 * Verifica se para um dado aluno, existe matrículas de disciplinas conectadas (cursos seriados), de modo que não possa
	 * remover uma disciplina que esteja conectada a outra.
	 */
	public boolean verificaPodeRemoverDisciplinaCurricularCursoSeriado
	(
		/*PK*/String aluno, 
	    /*FK*/String disciplina
	);
	
	/**
	 * Realiza a simulação da matricula de um aluno para cálculo de valores das parcelas.
	 * 
	 * @param matricula O código do aluno;
	 * @param anoLetivo O ano letivo;
	 * @param semestreLetivo O código do semestre letivo;
	 * @param utilizarDisciplinas Se irá ou não utilizar a lista de disciplinas passada para a simulação;
	 * @param disciplinas A lista de disciplinas para a simulação;
	 * @param configuracao A configuração de matrícula;
	 * @return A lista de parcelas simuladas.
	 */
	public List<Ly_aux_simula_valor_cob> simulaValorMatriculaEPreMatricula(
		String matricula, Short anoLetivo, Byte semestreLetivo, 
		boolean utilizarDisciplinas, List<DisciplinaMatriculaTD> disciplinas, 
		ConfigMatricula configuracao
	);
	
	/**
	 * Keyed by matricula alone, with no year or semester argument.
	 */
	public List<DataMap> listarSitDetalhesMatriculaDoAluno(
		String matricula
	);
	
	/**
	 * The reference date is supplied by the caller rather than taken inside the method, so all
	 * records changed in one call share that date.
	 */
	public void alteraSitMatriculaAlunoParaCancelado(
		String codAluno, Date dtTransferencia
	);
	
	/**
	 * unidade and turno come before anoSerie and semestre here, while listar and obter put the
	 * year first. unidade and turno are both Strings, so swapping them still compiles.
	 */
	public void alteraSitMatriculaParaCancelado(
		String matricula, String unidade, String turno, Short anoSerie, 
		Byte semestre, Date dataInicioTrancamento
	);
	
	/**
	 * Verificar existência de DET_MATRICULA com ID_DET_MAT "01" para um dado aluno/matrícula em Ly_Hist_Matgrade...
	 * 
	 * @param matricula 
	 */
	public boolean existeLancDebMatricula(/*FK*/String matricula);
}
