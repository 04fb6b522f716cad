/*
 * Exposes student-related operations as the Spring bean "alunoON" by implementing AlunoON and
 * forwarding each call to one injected service or DAO collaborator. Every method is a single
 * delegation: arguments pass through unchanged and results come back as the collaborator returns
 * them, except for the casts in the turma-curso and dados-hist methods. Data moves from the caller
 * to this bean and then to the collaborator. The only state is the set of collaborator references,
 * which Spring fills by field injection after the no-arg constructor runs, so no method works
 * before injection completes.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.constantes.TipoResponsavelFinanceiroEnum;
import techne.lyceum.nucleo.rn.ServicoAluno;
import techne.lyceum.nucleo.rn.ServicoAlunoAreaDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoBloqEntradaDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoCursoSubsequenteDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAreaConcentracao;
import techne.lyceum.nucleo.rn.ServicoContratoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoContratoAlunoImgDAO;
import techne.lyceum.nucleo.rn.ServicoContratoRemovidoImgDAO;
import techne.lyceum.nucleo.rn.ServicoDadosHistDAO;
import techne.lyceum.nucleo.rn.ServicoDefConjAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoEstagioAtvsDAO;
import techne.lyceum.nucleo.rn.ServicoEstagioDAO;
import techne.lyceum.nucleo.rn.ServicoEstagioDocsDAO;
import techne.lyceum.nucleo.rn.ServicoEstagioEmpresaDAO;
import techne.lyceum.nucleo.rn.ServicoFaltaDAO;
import techne.lyceum.nucleo.rn.ServicoFechaPerLetivo;
import techne.lyceum.nucleo.rn.ServicoFlAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoHistEstagioAtvsDAO;
import techne.lyceum.nucleo.rn.ServicoHistEstagioDAO;
import techne.lyceum.nucleo.rn.ServicoHistEstagioDocsDAO;
import techne.lyceum.nucleo.rn.ServicoHistEstagioEmpresaDAO;
import techne.lyceum.nucleo.rn.ServicoIntercambioDAO;
import techne.lyceum.nucleo.rn.ServicoNotaDAO;
import techne.lyceum.nucleo.rn.ServicoPessoa;
import techne.lyceum.nucleo.rn.ServicoPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoEstudoDAO;
import techne.lyceum.nucleo.rn.ServicoTurma;
import techne.lyceum.nucleo.rn.ServicoTurmaCursoDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaPreferencial;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_aluno_area;
import techne.lyceum.nucleo.tabela.Ly_aluno_bloq_entrada;
import techne.lyceum.nucleo.tabela.Ly_aluno_curso_subsequente;
import techne.lyceum.nucleo.tabela.Ly_area_concentracao;
import techne.lyceum.nucleo.tabela.Ly_contr_alu_img_remov;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno_img;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;
import techne.lyceum.nucleo.tabela.Ly_def_conj_aluno;
import techne.lyceum.nucleo.tabela.Ly_estagio;
import techne.lyceum.nucleo.tabela.Ly_estagio_atvs;
import techne.lyceum.nucleo.tabela.Ly_estagio_docs;
import techne.lyceum.nucleo.tabela.Ly_estagio_empresa;
import techne.lyceum.nucleo.tabela.Ly_falta;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;
import techne.lyceum.nucleo.tabela.Ly_histestagio;
import techne.lyceum.nucleo.tabela.Ly_histestagio_atvs;
import techne.lyceum.nucleo.tabela.Ly_histestagio_docs;
import techne.lyceum.nucleo.tabela.Ly_histestagio_empresa;
import techne.lyceum.nucleo.tabela.Ly_intercambio;
import techne.lyceum.nucleo.tabela.Ly_plano_estudo;
import techne.lyceum.nucleo.tabela.Ly_turma_curso;

/**
 * Other components resolve this bean by the name given here; with Spring's default singleton
 * scope, one instance serves every caller, which works because the instance keeps no per-call
 * data.
 */
@Service("alunoON")
public class AlunoONImpl implements AlunoON {

	/**
	 * Backs the four plano de estudo methods (list, include, alter, remove), all keyed by what the
	 * DAO does with the student code or entity passed in.
	 */
	@Autowired
	private ServicoPlanoEstudoDAO servicoPlanoEstudoDAO;

	/**
	 * Serves listarAreasConcentracao as well as the aluno-area CRUD, so area listing for a
	 * curso/turno/currículo comes from this DAO and not from servicoAreaConcentracao.
	 */
	@Autowired
	private ServicoAlunoAreaDAO servicoAlunoAreaDAO;
	
	/**
	 * Used only for the three cascading lookups of cursos, turnos and currículos that have áreas
	 * de concentração.
	 */
	@Autowired
	private ServicoAreaConcentracao servicoAreaConcentracao;
	
	/**
	 * The most widely used collaborator, covering DataMap-based listings and lookups,
	 * latitude/longitude updates, batch student creation, password reset and the calculation
	 * procedure.
	 */
	@Autowired
	private ServicoAluno servicoAluno;
	
	/**
	 * Handles both the aluno-curso-subsequente CRUD and the lookups of cursos, turnos and
	 * currículos that have a sequence.
	 */
	@Autowired
	private ServicoAlunoCursoSubsequenteDAO servicoAlunoCursoSubsequenteDAO;
	
	/**
	 * Consulted only by listarTurmasPref.
	 */
	@Autowired
	private ServicoTurmaPreferencial servicoTurmaPreferencial;
	
	/**
	 * Contract listing and the remove-and-archive operation go through this DAO; the two image
	 * lookups below use their own DAOs, one for active contracts and one for removed ones.
	 */
	@Autowired
	private ServicoContratoAlunoDAO servicoContratoAlunoDAO;
	
	@Autowired
	private ServicoContratoAlunoImgDAO servicoContratoAlunoImgDAO;
	
	@Autowired
	private ServicoContratoRemovidoImgDAO servicoContratoRemovidoImgDAO;
	
	/**
	 * Backs the four intercâmbio methods.
	 */
	@Autowired
	private ServicoIntercambioDAO servicoIntercambioDAO;
	
	/**
	 * Entity-level student operations: fetch, include, alter, new admission, roll-number
	 * generation, document check and the existence test.
	 */
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	
	/**
	 * The estágio DAOs below split the data into the estágio itself and its activities, documents
	 * and companies, each with its own CRUD set.
	 */
	@Autowired
	private ServicoEstagioDAO servicoEstagioDAO;
	
	@Autowired
	private ServicoEstagioDocsDAO servicoEstagioDocsDAO;
	
	@Autowired
	private ServicoEstagioAtvsDAO servicoEstagioAtvsDAO;
	
	@Autowired
	private ServicoEstagioEmpresaDAO servicoEstagioEmpresaDAO;
	
	@Autowired
	private ServicoNotaDAO servicoNotaDAO;
	
	/**
	 * Backs the falta listing, the combined include-or-alter call and the separate include, alter
	 * and remove calls.
	 */
	@Autowired
	private ServicoFaltaDAO servicoFaltaDAO;
	
	/**
	 * The histestágio DAOs mirror the estágio group, one DAO per table, with the same list,
	 * include, alter and remove pattern.
	 */
	@Autowired
	private ServicoHistEstagioDAO servicoHistEstagioDAO;
	
	@Autowired
	private ServicoHistEstagioDocsDAO servicoHistEstagioDocsDAO;
	
	@Autowired
	private ServicoHistEstagioAtvsDAO servicoHistEstagioAtvsDAO;
	
	@Autowired
	private ServicoHistEstagioEmpresaDAO servicoHistEstagioEmpresaDAO;
	
	/**
	 * Backs the bloqueio-de-entrada CRUD; its listing takes no filter.
	 */
	@Autowired
	private ServicoAlunoBloqEntradaDAO servicoAlunoBloqEntradaDAO;
	
	/**
	 * Serves closing a student's academic period, reopening it whole or per disciplina, and
	 * listing disciplinas eligible for reopening.
	 */
	@Autowired
	private ServicoFechaPerLetivo servicoFechaPerLetivo;
	
	/**
	 * Used only by listarTurmasSerie.
	 */
	@Autowired
	private ServicoTurma servicoTurma;

	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;

	/**
	 * Backs the turma-curso listing and CRUD; the include and alter results are cast to
	 * Ly_turma_curso.
	 */
	@Autowired
	private ServicoTurmaCursoDAO servicoTurmaCursoDAO;
	
	/**
	 * Reads and writes the student's flex fields through one combined insert-or-update call.
	 */
	@Autowired
	private ServicoFlAlunoDAO servicoFlAlunoDAO;
	
	/**
	 * Used only for the unfiltered listing of conjunto-de-aluno definitions.
	 */
	@Autowired
	private ServicoDefConjAlunoDAO servicoDefConjAlunoDAO;
	
	@Autowired
	private ServicoPessoaDAO servicoPessoaDAO;
	
	/**
	 * Used only by alterarDadosAluno, so e-mail and TAC fields are updated through the person
	 * service even though the method sits with the student operations.
	 */
	@Autowired
	private ServicoPessoa servicoPessoa;
	
	/**
	 * Serves the historical data lookups in both DataMap and entity form, plus their CRUD.
	 */
	@Autowired
	private ServicoDadosHistDAO servicoDadosHistDAO;
	
	/**
	 * Spring needs this no-arg constructor to instantiate the bean before injecting fields; on an
	 * instance built with new outside Spring, every collaborator stays null and any method throws
	 * NullPointerException.
	 */
	public AlunoONImpl() {}
	
	/**
	 * Listar os planos de estudos
	 **/
	@Override
	public List<Ly_plano_estudo> listarPlanosEstudo(String aluno) {
		// The student code is the only filter, and the list is returned exactly as the DAO
		// supplies it.
		return servicoPlanoEstudoDAO.listar(aluno);
	}

	/**
	 * Incluir dados do plano de estudos
	 **/
	@Override
	public Ly_plano_estudo incluirPlanoEstudo(Ly_plano_estudo novo) {
		// Returns the DAO's result rather than the argument, so callers should use the returned
		// entity for any values the DAO fills in.
		return servicoPlanoEstudoDAO.incluir(novo);
	}

	/**
	 * Alterar dados do plano de estudos
	 **/
	@Override
	public Ly_plano_estudo alterarPlanoEstudo(Ly_plano_estudo velho, Ly_plano_estudo novo) {
		// Takes the entity's prior and new states in that order; swapping them would hand the DAO
		// the new state as the one to replace.
		return servicoPlanoEstudoDAO.alterar(velho, novo);
	}

	/**
	 * Remover dados do plano de estudos
	 **/
	@Override
	public void removerPlanoEstudo(Ly_plano_estudo velho) {
		// Whether removal cascades to dependent rows is decided by the DAO, not here.
		servicoPlanoEstudoDAO.remover(velho);
	}
	
	@Override
	public List<Ly_area_concentracao> listarAreasConcentracao(String curso, String turno, String curriculo) {
		// Lists the áreas available for a curso/turno/currículo triple, as opposed to
		// listarAlunoArea, which also filters by student.
		return servicoAlunoAreaDAO.listarAreasConcentracao(curso, turno, curriculo);
	}

	@Override
	public Ly_aluno_area incluirAlunoArea(Ly_aluno_area novo) {
		return servicoAlunoAreaDAO.incluir(novo);
	}

	@Override
	public Ly_aluno_area alterarAlunoArea(Ly_aluno_area velho, Ly_aluno_area novo) {
		// Prior state first, new state second, following the same velho/novo convention as the
		// other alter methods.
		return servicoAlunoAreaDAO.alterar(velho, novo);
	}

	@Override
	public void removerAlunoArea(Ly_aluno_area velho) {
		servicoAlunoAreaDAO.remover(velho);
	}
	
	@Override
	public List<Ly_aluno_area> listarAlunoArea(String curso, String turno, String curriculo, String aluno) {
		// The three course keys plus the student code are passed in this order to the DAO's
		// listar.
		return servicoAlunoAreaDAO.listar(curso, turno, curriculo, aluno);
	}
	
	@Override
	public List<DataMap> listarCursosAreaConcentracao(String codCurso, String nomeCurso) {
		// Cursos can be filtered by code, by name, or by both; how null or partial values are
		// matched is left to the service.
		return servicoAreaConcentracao.listarCursosAreaConcentracao(codCurso, nomeCurso);
	}
	
	@Override
	public List<DataMap> listarCurriculosAreaConcentracao(String codCurso, String codTurno) {
		// Narrows currículos by the curso and turno already chosen, so it is meant to follow
		// listarTurnosAreaConcentracao in a cascading selection.
		return servicoAreaConcentracao.listarCurriculosAreaConcentracao(codCurso, codTurno);
	}

	@Override
	public List<DataMap> listarTurnosAreaConcentracao(String codCurso) {
		// The first narrowing step after a curso is picked: the curso code yields its turnos.
		return servicoAreaConcentracao.listarTurnosAreaConcentracao(codCurso);
	}
	
	/**
	 * Listar alunos em curso/turno/currículo
	 **/
	@Override
	public List<DataMap> listarAlunosPorCursoTurnoCurriculo(String codAluno, String nomeCompleto, String curso, String turno, String curriculo) {
		// Student code and full name work as search filters alongside the curso/turno/currículo
		// triple, and results come back as DataMap rows rather than entities.
		return servicoAluno.listarAlunosPorCursoTurnoCurriculo(codAluno, nomeCompleto, curso, turno, curriculo);
	}
	
	/**
	 * Listar alunos em cursos subsequentes
	 **/
	@Override
	public List<Ly_aluno_curso_subsequente> listarAlunosCursoSubsequente(String curso, String turno, String curriculo, Short serie, String turmaPref, String aluno) {
		// Besides the course triple and the student, this filters by série and turma preferencial;
		// série is a Short and may be null if the DAO accepts that.
		return servicoAlunoCursoSubsequenteDAO.listar(curso, turno, curriculo, serie, turmaPref, aluno);
	}

	/**
	 * Listar currículos subsequentes de um curso/turno/currículo
	 **/	
	@Override
	public List<DataMap> listarCurriculosSubsequentes(String curso, String turno, String curriculo) {
		// Returns the currículos that follow the given one, used when enrolling a student into the
		// next curso/currículo.
		return servicoAlunoCursoSubsequenteDAO.listarCurriculosSubsequentes(curso, turno, curriculo);
	}
	
	@Override
	public List<DataMap> listarCursosComSequencia(String codCurso, String nomeCurso) {
		// Starts the cascade curso → turno → currículo of courses that have a subsequent course,
		// filtered by code and name.
		return servicoAlunoCursoSubsequenteDAO.listarCursosComSequencia(codCurso, nomeCurso);
	}

	@Override
	public List<DataMap> listarTurnosComSequencia(String codCurso) {
		// Second step of the sequence cascade, keyed by the chosen curso.
		return servicoAlunoCursoSubsequenteDAO.listarTurnosComSequencia(codCurso);
	}
	
	@Override
	public List<DataMap> listarCurriculosComSequencia(String codCurso, String codTurno) {
		// Last step of the sequence cascade, keyed by curso and turno.
		return servicoAlunoCursoSubsequenteDAO.listarCurriculosComSequencia(codCurso, codTurno);
	}

	/**
	 * Inclui aluno em curso/currículo subsequente
	 **/					
	@Override
	public Ly_aluno_curso_subsequente incluirAlunoCursoSubsequente(Ly_aluno_curso_subsequente novo) {
		return servicoAlunoCursoSubsequenteDAO.incluir(novo);
	}
	
	/**
	 * Altera o registro de aluno em curso/currículo subsequente
	 **/						
	@Override
	public Ly_aluno_curso_subsequente alterarAlunoCursoSubsequente(Ly_aluno_curso_subsequente velho,
			Ly_aluno_curso_subsequente novo) {
		return servicoAlunoCursoSubsequenteDAO.alterar(velho, novo);
	}
	
	/**
	 * Exclui aluno em curso/currículo subsequente
	 **/								
	@Override
	public void removerAlunoCursoSubsequente(Ly_aluno_curso_subsequente velho) {
		servicoAlunoCursoSubsequenteDAO.remover(velho);
	}

	@Override
	public void manipularCurriculosSubsequentes(Ly_aluno_curso_subsequente velho, Ly_aluno_curso_subsequente novo) {
		// Unlike alterarAlunoCursoSubsequente, this passes both states to a dedicated DAO routine
		// and returns nothing, so its effect can be checked only by listing again.
		servicoAlunoCursoSubsequenteDAO.manipularCurriculosSubsequentes(velho, novo);
	}
	
	@Override
	public List<DataMap> listarTurmasPref(String codCurso, String codTurno, String codCurriculo, Short serie) {
		// The turmas preferenciais depend on the full curso/turno/currículo key plus série.
		return servicoTurmaPreferencial.listar(codCurso, codTurno, codCurriculo, serie);
	}

	@Override
	public List<DataMap> listarContratosAluno(String codAluno, Long ofertaCurso) {
		// ofertaCurso narrows the contracts to one course offering; its values can come from
		// listarOfertasCursosContratos for the same student.
		return servicoContratoAlunoDAO.listarContratosAluno(codAluno, ofertaCurso);
	}

	@Override
	public List<DataMap> listarOfertasCursosContratos(String codAluno) {
		// Supplies the offerings that feed the ofertaCurso filter of listarContratosAluno.
		return servicoContratoAlunoDAO.listarOfertasCursosContratos(codAluno);
	}

	@Override
	public void removerContratoAlunoEInserirContratoRemovido(Long id) {
		// A single DAO call both deletes the contract identified by id and records it as removed,
		// so the two steps are not split across separate calls here.
		servicoContratoAlunoDAO.removerContratoAlunoEInserirContratoRemovido(id);
		
	}

	@Override
	public Ly_contrato_aluno_img buscarContratoAlunoImg(Long chave) {
		// Looks up the image of an active contract by its key; a removed contract's image is read
		// through buscarContratoRemovidoImg.
		return servicoContratoAlunoImgDAO.buscarContratoAlunoImg(chave);
	}

	@Override
	public Ly_contr_alu_img_remov buscarContratoRemovidoImg(Long chave) {
		// Reads from the removed-contract image store, which
		// removerContratoAlunoEInserirContratoRemovido feeds through its archiving step.
		return servicoContratoRemovidoImgDAO.buscarContratoRemovidoImg(chave);
	}
	
	@Override
	public List<Ly_intercambio> listarIntercambio(String codAluno){
		return servicoIntercambioDAO.listar(codAluno);
	}
	
	@Override
	public Ly_intercambio incluirIntercambio(Ly_intercambio novo) {
		return servicoIntercambioDAO.incluir(novo);
	}

	@Override
	public Ly_intercambio alterarIntercambio(Ly_intercambio velho, Ly_intercambio novo) {
		// Prior state first, new state second, following the same velho/novo convention as the
		// other alter methods.
		return servicoIntercambioDAO.alterar(velho, novo);
	}

	@Override
	public void removerIntercambio(Ly_intercambio velho) {
		servicoIntercambioDAO.remover(velho);
	}

	@Override
	public Ly_aluno obterAluno(String aluno) {
		// Fetches one student entity by code; what comes back when no student matches is decided
		// by the DAO.
		return servicoAlunoDAO.obterAluno(aluno);
	}
	
	@Override
	public List<Ly_aluno> listarAlunosDaPessoa(String pessoa) {
		// A single person can hold several student records, for example one per course, so this
		// returns a list keyed by the person code.
		return servicoAlunoDAO.listarAlunosDaPessoa(pessoa);
	}
	@Override
	public Ly_aluno incluirAluno(Ly_aluno aluno) {
		return servicoAlunoDAO.incluir(aluno);
	}

	@Override
	public Ly_aluno alterarAluno(Ly_aluno velho, Ly_aluno novo) {
		return servicoAlunoDAO.alterar(velho, novo);
	}

	@Override
	public List<DataMap> listarTiposIngresso() {
		return servicoAluno.listarTiposIngresso();
	}

	@Override
	public Ly_aluno novoIngresso(Ly_aluno novo, boolean copiarHistorico, boolean geraCodAluno) {
		// The two flags are forwarded unchanged: one decides whether history is copied into the
		// new admission, the other whether the DAO generates the student code.
		return servicoAlunoDAO.novoIngresso(novo, copiarHistorico, geraCodAluno);
	}
	
	@Override
	public Long geraNumChamada(String curso, Short serie, String turmaPref) {
		// Roll numbers are generated per curso, série and turma preferencial; the value comes back
		// as a Long and nothing is stored here.
		return servicoAlunoDAO.geraNumChamada(curso, serie, turmaPref);
	}

	@Override
	public List<Ly_estagio> listarEstagios(String codAluno) {
		return servicoEstagioDAO.listar(codAluno);
	}

	@Override
	public Ly_estagio incluirEstagio(Ly_estagio novo) {
		return servicoEstagioDAO.incluir(novo);
	}

	@Override
	public Ly_estagio alterarEstagio(Ly_estagio velho, Ly_estagio novo) {
		return servicoEstagioDAO.alterar(velho, novo);
	}

	@Override
	public void removerEstagio(Ly_estagio velho) {
		servicoEstagioDAO.remover(velho);
	}
	
	@Override
	public List<Ly_estagio_atvs> listarEstagiosAtvs(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio) {
		// The estágio children are keyed by student, disciplina, turma, year, period and estágio
		// code, passed in this order.
		return servicoEstagioAtvsDAO.listar(aluno, disciplina, turma, ano, periodo, estagio);
	}
	
	@Override
	public Ly_estagio_atvs incluirEstagioAtvs(Ly_estagio_atvs novo) {
		// Inclusion goes through the DAO's inserirNaMao rather than incluir, unlike the estágio
		// entity itself; the same holds for docs and empresa and for the histestágio counterparts.
		return servicoEstagioAtvsDAO.inserirNaMao(novo);
	}

	@Override
	public Ly_estagio_atvs alterarEstagioAtvs(Ly_estagio_atvs velho, Ly_estagio_atvs novo) {
		return servicoEstagioAtvsDAO.alterar(velho, novo);
	}

	@Override
	public void removerEstagioAtvs(Ly_estagio_atvs velho) {
		servicoEstagioAtvsDAO.remover(velho);
	}
	
	@Override
	public List<Ly_estagio_docs> listarEstagiosDocs(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio) {
		return servicoEstagioDocsDAO.listar(aluno, disciplina, turma, ano, periodo, estagio);
	}
	
	@Override
	public Ly_estagio_docs incluirEstagioDocs(Ly_estagio_docs novo) {
		return servicoEstagioDocsDAO.inserirNaMao(novo);
	}

	@Override
	public Ly_estagio_docs alterarEstagioDocs(Ly_estagio_docs velho, Ly_estagio_docs novo) {
		return servicoEstagioDocsDAO.alterar(velho, novo);
	}

	@Override
	public void removerEstagioDocs(Ly_estagio_docs velho) {
		servicoEstagioDocsDAO.remover(velho);
	}

	@Override
	public List<Ly_estagio_empresa> listarEstagiosEmpresa(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio) {
		return servicoEstagioEmpresaDAO.listar(aluno, disciplina, turma, ano, periodo, estagio);
	}

	@Override
	public Ly_estagio_empresa incluirEstagioEmpresa(Ly_estagio_empresa novo) {
		return servicoEstagioEmpresaDAO.inserirNaMao(novo);
	}

	@Override
	public Ly_estagio_empresa alterarEstagioEmpresa(Ly_estagio_empresa velho, Ly_estagio_empresa novo) {
		return servicoEstagioEmpresaDAO.alterar(velho, novo);
	}

	@Override
	public void removerEstagioEmpresa(Ly_estagio_empresa velho) {
		servicoEstagioEmpresaDAO.remover(velho);		
	}
	
	@Override
	public List<Ly_falta> listarFaltasAluno(String aluno, String disciplina, String turma, Short ano, Byte periodo) {
		// Absences are filtered by student, disciplina, turma, year and period, the same key as
		// the estágio children without the estágio code.
		return servicoFaltaDAO.listar(aluno, disciplina, turma, ano, periodo);
	}

	@Override
	public void incluirOuAlterarFalta(Ly_falta entidadeVelha, Ly_falta entidadeNova) {
		// Takes the prior and new states in one call and lets the DAO choose between insert and
		// update, as an alternative to calling incluirFaltaAluno or alterarFaltaAluno directly.
		servicoFaltaDAO.incluirOuAlterarFalta(entidadeVelha, entidadeNova);
	}
	
	@Override
	public Ly_falta incluirFaltaAluno(Ly_falta novo) {
		return servicoFaltaDAO.incluir(novo);
	}

	@Override
	public Ly_falta alterarFaltaAluno(Ly_falta velho, Ly_falta novo) {
		return servicoFaltaDAO.alterar(velho, novo);
	}

	@Override
	public void removerFaltaAluno(Ly_falta velho) {
		servicoFaltaDAO.remover(velho);
	}
	
	@Override
	public List<Ly_histestagio> listarHistEstagios(String codAluno) {
		// Calls the DAO's listar2 rather than listar, unlike every other list method in this
		// class.
		return servicoHistEstagioDAO.listar2(codAluno);
	}

	@Override
	public Ly_histestagio incluirHistEstagio(Ly_histestagio novo) {
		return servicoHistEstagioDAO.incluir(novo);
	}

	@Override
	public Ly_histestagio alterarHistEstagio(Ly_histestagio velho, Ly_histestagio novo) {
		return servicoHistEstagioDAO.alterar(velho, novo);
	}

	@Override
	public void removerHistEstagio(Ly_histestagio velho) {
		servicoHistEstagioDAO.remover(velho);
	}
	
	@Override
	public List<Ly_histestagio_atvs> listarHistEstagiosAtvs(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio) {
		return servicoHistEstagioAtvsDAO.listar(aluno, disciplina, turma, ano, periodo, estagio);
	}
	
	@Override
	public Ly_histestagio_atvs incluirHistEstagioAtvs(Ly_histestagio_atvs novo) {
		// Uses inserirNaMao, like the other estágio and histestágio child tables.
		return servicoHistEstagioAtvsDAO.inserirNaMao(novo);
	}

	@Override
	public Ly_histestagio_atvs alterarHistEstagioAtvs(Ly_histestagio_atvs velho, Ly_histestagio_atvs novo) {
		return servicoHistEstagioAtvsDAO.alterar(velho, novo);
	}

	@Override
	public void removerHistEstagioAtvs(Ly_histestagio_atvs velho) {
		servicoHistEstagioAtvsDAO.remover(velho);
	}
	
	@Override
	public List<Ly_histestagio_docs> listarHistEstagiosDocs(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio) {
		return servicoHistEstagioDocsDAO.listar(aluno, disciplina, turma, ano, periodo, estagio);
	}

	@Override
	public Ly_histestagio_docs incluirHistEstagioDocs(Ly_histestagio_docs novo) {
		return servicoHistEstagioDocsDAO.inserirNaMao(novo);
	}

	@Override
	public Ly_histestagio_docs alterarHistEstagioDocs(Ly_histestagio_docs velho, Ly_histestagio_docs novo) {
		return servicoHistEstagioDocsDAO.alterar(velho, novo);
	}

	@Override
	public void removerHistEstagioDocs(Ly_histestagio_docs velho) {
		servicoHistEstagioDocsDAO.remover(velho);		
	}
	
	@Override
	public List<Ly_histestagio_empresa> listarHistEstagiosEmpresa(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio) {
		return servicoHistEstagioEmpresaDAO.listar(aluno, disciplina, turma, ano, periodo, estagio);
	}

	@Override
	public Ly_histestagio_empresa incluirHistEstagioEmpresa(Ly_histestagio_empresa novo) {
		return servicoHistEstagioEmpresaDAO.inserirNaMao(novo);
	}

	@Override
	public Ly_histestagio_empresa alterarHistEstagioEmpresa(Ly_histestagio_empresa velho, Ly_histestagio_empresa novo) {
		return servicoHistEstagioEmpresaDAO.alterar(velho, novo);
	}

	@Override
	public void removerHistEstagioEmpresa(Ly_histestagio_empresa velho) {
		servicoHistEstagioEmpresaDAO.remover(velho);		
	}

	@Override
	public List<Ly_aluno_bloq_entrada> listarAlunoBloqEntrada() {
		// Returns every bloqueio de entrada; nothing here filters or pages the list.
		return servicoAlunoBloqEntradaDAO.listar();
	}

	@Override
	public Ly_aluno_bloq_entrada incluirAlunoBloqEntrada(Ly_aluno_bloq_entrada novo) {
		return servicoAlunoBloqEntradaDAO.incluir(novo);
	}

	@Override
	public Ly_aluno_bloq_entrada alterarAlunoBloqEntrada(Ly_aluno_bloq_entrada velho, Ly_aluno_bloq_entrada novo) {
		return servicoAlunoBloqEntradaDAO.alterar(velho, novo);
	}

	@Override
	public void removerAlunoBloqEntrada(Ly_aluno_bloq_entrada velho) {
		servicoAlunoBloqEntradaDAO.remover(velho);
	}
	
	@Override
	public List<DataMap> listarAlunosDaInstituicaoSemVW(String codAluno, Long numeroChamada, String nomeCompleto,
			Short serie, String turmaPreferencial, String curso, String unidadeFisica, Long codPessoa, boolean codAlunoComLike,
			QueryAttributes queryAttributes) {
		// All ten filters, including the flag that makes the student code match with LIKE and the
		// QueryAttributes for the query, are forwarded in this order.
		return servicoAluno.listarAlunosDaInstituicaoSemVW(codAluno, numeroChamada, nomeCompleto, serie,
				turmaPreferencial, curso, unidadeFisica, codPessoa, codAlunoComLike, queryAttributes);
	}
	
	@Override
	public List<DataMap> listarAlunosNaoMatriculados(String codAluno, String nomeAluno) {
		// Filters by student code and name, with the not-enrolled rule decided by the service.
		return servicoAluno.listarAlunosNaoMatriculados(codAluno, nomeAluno);
	}
	
	@Override
	public DataMap obterDadosUnidadeFisicaDoAluno(String idAluno) {
		return servicoAluno.obterDadosUnidadeFisicaDoAluno(idAluno);
	}
	
	@Override
	public DataMap obterDadosEnderecoDoAluno(String idAluno) {
		return servicoAluno.obterDadosEnderecoDoAluno(idAluno);
	}

	@Override
	public void fechamentoPeriodoLetivoAluno(String aluno, Boolean ignoraInconcluido, String utilizaUnidadeNoHistorico) {
		// ignoraInconcluido is a Boolean and utilizaUnidadeNoHistorico a String flag, both
		// forwarded untouched, so their accepted values are defined by the service.
		servicoFechaPerLetivo.fechamentoPeriodoLetivoAluno(aluno, ignoraInconcluido, utilizaUnidadeNoHistorico);
	}
	
	@Override
	public void desfazFechamentoPeriodoLetivoAluno(DataMap parametros){
		// The parameters travel as one DataMap, so which keys are needed is set by the service
		// rather than by this signature.
		servicoFechaPerLetivo.desfazFechamentoPeriodoLetivoAluno(parametros);
	}

	@Override
	public void atualizarLatitudeLongitudeUnidadeFisicaDoAluno(String id, DataMap params) {
		// Updates the coordinates of the student's unidade física, while
		// atualizarLatitudeLongitudeAluno updates the student's own; both take an id plus a
		// DataMap of values.
		servicoAluno.atualizarLatitudeLongitudeUnidadeFisicaDoAluno(id, params);
	}

	@Override
	public void atualizarLatitudeLongitudeAluno(String id, DataMap params) {
		servicoAluno.atualizarLatitudeLongitudeAluno(id, params);
	}

	@Override
	public void desfazFechamentoPeriodoLetivoAlunoDisciplinas(Short ano, Byte periodo, String disc, String turma, String aluno){
		// Reopens a closed period for one student in a single disciplina and turma, narrower than
		// desfazFechamentoPeriodoLetivoAluno.
		servicoFechaPerLetivo.desfazFechamentoPeriodoLetivoAlunoDisciplinas(ano, periodo, disc, turma, aluno);
	}
	
	@Override
	public List<DataMap> listarDisciplinaAlunoReabertura(Short ano, Byte periodo, String disc, String turma, String aluno) {
		// Lists what listarDisciplinaAlunoReabertura can reopen for the same key, so callers can
		// check before calling desfazFechamentoPeriodoLetivoAlunoDisciplinas.
		return servicoFechaPerLetivo.listarDisciplinaAlunoReabertura(ano, periodo, disc, turma, aluno);
	}

	@Override
	public List<DataMap> listarTurmasSerie(Short ano, Byte semestre, String codCurso, String codTurno, String codCurriculo, Short serie, String codUnidade) {
		// Filters turmas by year, semester, the curso/turno/currículo triple, série and unit.
		return servicoTurma.listarTurmasSerie(ano, semestre, codCurso, codTurno, codCurriculo, serie, codUnidade);
	}
	
	@Override
	public String obterClassificacaoAluno(String aluno) {
		return servicoAluno.obterClassificacaoAluno(aluno);
	}

	@Override
	public List<DataMap> listarAlunosMatPrematTurma(String gradeId) {
		// Takes a grade id and returns enrolled and pre-enrolled students of that turma as DataMap
		// rows.
		return servicoAluno.listarAlunosMatPrematTurma(gradeId);
	}
	
	@Override
	public void alterarNumCarteira(DataMap inf) {
		// The new card number and its student key travel inside the DataMap.
		servicoAluno.alterarNumCarteira(inf);
	}

	@Override
	public List<DataMap> listarTurmaCurso(String disc, String turma, Short ano, Byte semestre) {
		return servicoTurmaCursoDAO.listarTurmaCurso(disc, turma, ano, semestre);
	}

	@Override
	public Ly_turma_curso incluirTurmaCurso(Ly_turma_curso entidade) {
		// The cast narrows the DAO's return to Ly_turma_curso; a result of any other type would
		// throw ClassCastException here.
		return (Ly_turma_curso) servicoTurmaCursoDAO.incluir(entidade);
	}

	@Override
	public Ly_turma_curso alterarTurmaCurso(Ly_turma_curso entidadeVelha, Ly_turma_curso entidadeNova) {
		// Same cast as incluirTurmaCurso, applied to the altered entity.
		return (Ly_turma_curso) servicoTurmaCursoDAO.alterar(entidadeVelha, entidadeNova);
	}

	@Override
	public void removerTurmaCurso(Ly_turma_curso entidade) {
		servicoTurmaCursoDAO.remover(entidade);
	}
	
	@Override
	public void verificarDocumentosEntregues(String aluno, String curso){
		// Returns nothing, so any outcome of the document check is visible only through the DAO's
		// side effects or an exception it throws.
		servicoAlunoDAO.verificarDocumentosEntregues(aluno, curso);
	}
	
	@Override
	public void executaProcessoCriacaoAlunosLote(String codUsuario, Long idProcesso, String curso, String turno,String curriculo, Short serie, 
												 Short ano, Byte periodo, String grupo, String turma, String codArquivo, Boolean insereMatriculas, 
												 TipoMatricula tipoMatricula, Boolean criaRespFinan, TipoResponsavelFinanceiroEnum tipoRespFinan, 
										      	 DataMap dadosRespFinan, Boolean alunoRespDividasExtras) {
		// All seventeen arguments are forwarded in the same order; insereMatriculas with
		// tipoMatricula and criaRespFinan with tipoRespFinan and dadosRespFinan come in pairs,
		// with the flag deciding whether its companion values apply.
		servicoAluno.executaProcessoCriacaoAlunosLote(codUsuario, idProcesso, curso, turno, curriculo, serie, ano, periodo, grupo, 
													  turma, codArquivo, insereMatriculas, tipoMatricula, criaRespFinan, 
													  tipoRespFinan, dadosRespFinan, alunoRespDividasExtras);
	}
	
	@Override
	public List<DataMap> listarProcessosCriacaoAlunosLote(String codUsuario) {
		// Lists the batch creation runs of the given user, which is where the idProcesso values of
		// executaProcessoCriacaoAlunosLote can be followed.
		return servicoAluno.listarProcessosCriacaoAlunosLote(codUsuario);
	}

	@Override
	public void cadastrarOuAlterarFlexFieldsAluno(Ly_fl_aluno dados) {
		// One call covers both first registration and update of the flex fields.
		servicoFlAlunoDAO.cadastrarOuAlterar(dados);
	}

	@Override
	public Ly_fl_aluno obterFlexFieldsAluno(String aluno) {
		// Although the DAO method is named listar, it returns a single Ly_fl_aluno for the
		// student.
		return servicoFlAlunoDAO.listar(aluno);
	}

	@Override
	public String verificaSituacaoAcademica(String id) {
		return servicoAluno.verificaSituacaoAcademica(id);
	}

	@Override
	public String obterSituacaoTrancadoEncerradoAluno(String codAluno) {
		return servicoAluno.obterSituacaoTrancadoEncerradoAluno(codAluno);
	}

	public void resetSenhaAluno(String login, String path) {
		// Passes the login and the path straight to the service, which carries out the whole
		// reset.
		servicoAluno.resetSenhaAluno(login, path);
	}

	@Override
	public List<Ly_def_conj_aluno> listarDefConjAluno() {
		return servicoDefConjAlunoDAO.listar();
	}

	@Override
	public List<DataMap> listarMotivosTAC() {
		return servicoAluno.listarMotivosTAC();
	}

	@Override
	public DataMap listarDadosAluno(String aluno, Long pessoa) {
		return servicoAluno.listarDadosAluno(aluno, pessoa);
	}

	@Override
	public void alterarDadosAluno(Long pessoa, String mailInt, String mailExt, String habTac, Date habTacData) {
		// Both e-mail addresses and the TAC fields are written in one call to the person service,
		// keyed by the person code.
		servicoPessoa.alterarDadosAluno(pessoa, mailInt, mailExt, habTac, habTacData);
	}

	@Override
	public boolean existeAlunoCursoPessoa(String curso, String turno, String curriculo, Long pessoa) {
		// Checks by person and by curso/turno/currículo, so a person can be tested for an existing
		// record in a course before a new admission.
		return servicoAlunoDAO.existeAlunoCursoPessoa(curso, turno, curriculo, pessoa);
	}

	@Override
	public List<DataMap> listarAlunosResp(String aluno, String nome) {
		return servicoAluno.listarAlunosResp(aluno, nome);
	}

	@Override
	public void executaProcedureCalculoERecalculoAluno(String cod, Short ano, Byte semestre) {
		// Runs the calculation for one student in the given year and semester; the result is
		// stored by the procedure, not returned.
		servicoAluno.executaProcedureCalculoERecalculoAluno(cod, ano, semestre);		
	}
	
	@Override
	public DataMap obterDadosAluno(String aluno) {
		return servicoAluno.obterDadosAluno(aluno);
	}

	@Override
	public DataMap obterDadosHistorico(String aluno) {
		// Returns historical data as a DataMap, while obterDadosHistorico2 returns the
		// Ly_dados_hist entity for the same student.
		return servicoDadosHistDAO.obterDadosHistorico(aluno);
	}
	
	@Override
	public Ly_dados_hist obterDadosHistorico2(String aluno) {
		return servicoDadosHistDAO.obterDadosHistorico2(aluno);
	}

	@Override
	public Ly_dados_hist incluirDadosHistorico(Ly_dados_hist dados) {
		// The cast narrows the DAO's return to Ly_dados_hist; any other type would throw
		// ClassCastException.
		return (Ly_dados_hist) servicoDadosHistDAO.incluir(dados);
	}

	@Override
	public Ly_dados_hist alterarDadosHistorico(Ly_dados_hist velha, Ly_dados_hist nova) {
		// Prior state first, then new, with the same cast as incluirDadosHistorico.
		return (Ly_dados_hist) servicoDadosHistDAO.alterar(velha, nova);
	}

	@Override
	public void removerDadosHistorico(Ly_dados_hist dados) {
		servicoDadosHistDAO.remover(dados);
	}
	
}
