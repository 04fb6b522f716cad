/*
 * Implements a student's transfers: to another course, shift, curriculum, series and preferred
 * class; of one enrollment to another class or period; and to another physical unit, sometimes
 * under a new student code. The write methods load the current rows through the shared repositorio
 * and build a changed copy. They pass old and new versions to the matricula, aluno, matgrade and
 * history services and DAOs, then adjust the dependent grades, absences, internships and call
 * numbers. Several flows finish with a stored procedure run through repositorio, and any message
 * it returns becomes a LyceumException. The read methods build SQL or JPQL with named parameters
 * for class pick lists, pending disciplines and transfer history, and their row shapes are the
 * ones the write methods read back as pending-enrollment maps or selected subclasses.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.LyceumGlobal;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_apou_ly_transf_turma;
import techne.lyceum.data.storedprocedures.A_transferencia_aluno_unidfis;
import techne.lyceum.data.storedprocedures.Vb_calculo_recalculo_aluno;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_falta;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_freqId;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_h_curr_aluno;
import techne.lyceum.nucleo.tabela.Ly_h_curr_alunoId;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_histestagio;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_historico_docente;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_pre_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turma_transf;
import techne.lyceum.nucleo.td.DadosMatriculaTD;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.util.Validacoes;

/**
 * Registered as the Spring bean named servicoTransferencia; its fields hold only injected
 * collaborators, no per-call state.
 */
@Service("servicoTransferencia")
public class ServicoTransferenciaImpl implements ServicoTransferencia {

	/**
	 * Collaborators filled by the lazy constructor below; some are also re-assigned by the setters
	 * further down, so whichever injection runs last decides the reference.
	 */
	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoMatricula servicoMatricula;
	private ServicoMatriculaDAO servicoMatriculaDAO;
	private ServicoHCurrAlunoDAO servicoHCurrAlunoDAO;
	private ServicoAluno servicoAluno;
	private ServicoPreMatricula servicoPreMatricula;
	private ServicoDisciplina servicoDisciplina;
	private ServicoDisciplinaMatricula servicoDisciplinaMatricula;
	private ServicoTurma servicoTurma;
	private ServicoTurmaDAO servicoTurmaDAO;
	private ServicoTurmaTransfDAO servicoTurmaTransfDAO;
	private ServicoEstagioDAO servicoEstagioDAO;
	private ServicoNotaDAO servicoNotaDAO;
	private ServicoFaltaDAO servicoFaltaDAO;
	private ServicoCompImagemDAO servicoCompImagemDAO;
	private ServicoAlunoDAO servicoAlunoDAO;
	private ServicoGradeSerieDAO servicoGradeSerieDAO;
	private ServicoMatgradeDAO servicoMatgradeDAO;
	private ServicoPrematgradeDAO servicoPrematgradeDAO;
	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	private ServicoGradeDAO servicoGradeDAO;
	private ServicoCausaEncerrDAO servicoCausaEncerrDAO;
	private ServicoHCursosConclDAO servicoHCursosConclDAO;
	private ServicoCurso servicoCurso;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;
	private ServicoBolsaDAO servicoBolsaDAO;
	private ServicoBolsaPesquisaDAO servicoBolsaPesquisaDAO;
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	private ServicoEncerramento servicoEncerramento;
	private DatabaseUtil databaseUtil;
	
	/**
	 * Field-injected DAOs used only by transferirHistoricosAluno to list a student's history rows
	 * and include them under another code; they are not constructor arguments.
	 */
	@Autowired
	private ServicoHistFaculdadeDAO servicoHistFaculdadeDAO;
	
	@Autowired
	private ServicoHistmatriculaDAO servicoHistmatriculaDAO;
	
	@Autowired
	private ServicoHistoricoDocenteDAO servicoHistoricoDocenteDAO;
	
	@Autowired
	private ServicoNotaHistmatrDAO servicoNotaHistmatrDAO;
	
	@Autowired
	private ServicoFaltaHistmatrDAO servicoFaltaHistmatrDAO;
	
	@Autowired
	private ServicoHistEstagioDAO servicoHistEstagioDAO;

	/**
	 * No-argument constructor leaves every collaborator null until setter or field injection runs;
	 * collaborators without a setter, such as servicoTurmaDAO, are filled only by the other
	 * constructor.
	 */
	public ServicoTransferenciaImpl() {
	}

	@Autowired
	@Lazy
	public ServicoTransferenciaImpl(
			Repositorio repositorio,
			ServicoOpcoes servicoOpcoes,
			ServicoMatricula servicoMatricula,
			ServicoMatriculaDAO servicoMatriculaDAO,
			ServicoHCurrAlunoDAO servicoHCurrAlunoDAO,
			ServicoAluno servicoAluno,
			ServicoPreMatricula servicoPreMatricula,
			ServicoDisciplina servicoDisciplina,
			ServicoDisciplinaMatricula servicoDisciplinaMatricula,
			ServicoTurma servicoTurma,
			ServicoTurmaDAO servicoTurmaDAO,
			ServicoTurmaTransfDAO servicoTurmaTransfDAO,
			ServicoEstagioDAO servicoEstagioDAO,
			ServicoNotaDAO servicoNotaDAO,
			ServicoFaltaDAO servicoFaltaDAO,
			ServicoCompImagemDAO servicoCompImagemDAO,
			ServicoAlunoDAO servicoAlunoDAO,
			ServicoGradeSerieDAO servicoGradeSerieDAO,
			ServicoMatgradeDAO servicoMatgradeDAO,
			ServicoPrematgradeDAO servicoPrematgradeDAO,
			ServicoPreMatriculaDAO servicoPreMatriculaDAO,
			ServicoGradeDAO servicoGradeDAO,
			ServicoCausaEncerrDAO servicoCausaEncerrDAO,
			ServicoHCursosConclDAO servicoHCursosConclDAO,
			ServicoCurso servicoCurso,
			ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar,
			ServicoOpcoesFinanceiras servicoOpcoesFinanceiras,
			ServicoBolsaDAO servicoBolsaDAO,
			ServicoBolsaPesquisaDAO servicoBolsaPesquisaDAO,
			ServicoPlanoDePagamento servicoPlanoDePagamento,
			ServicoEncerramento servicoEncerramento,
			DatabaseUtil databaseUtil
			) {

		this.repositorio = repositorio;
		this.servicoOpcoes = servicoOpcoes;
		this.servicoMatricula = servicoMatricula;
		this.servicoMatriculaDAO = servicoMatriculaDAO;
		this.servicoHCurrAlunoDAO = servicoHCurrAlunoDAO;
		this.servicoAluno = servicoAluno;
		this.servicoPreMatricula = servicoPreMatricula;
		this.servicoDisciplina = servicoDisciplina;
		this.servicoDisciplinaMatricula = servicoDisciplinaMatricula;
		this.servicoTurma = servicoTurma;
		this.servicoTurmaDAO = servicoTurmaDAO;
		this.servicoTurmaTransfDAO = servicoTurmaTransfDAO;
		this.servicoEstagioDAO = servicoEstagioDAO;
		this.servicoNotaDAO = servicoNotaDAO;
		this.servicoFaltaDAO = servicoFaltaDAO;
		this.servicoCompImagemDAO = servicoCompImagemDAO;
		this.servicoAlunoDAO = servicoAlunoDAO;
		this.servicoGradeSerieDAO = servicoGradeSerieDAO;
		this.servicoMatgradeDAO = servicoMatgradeDAO;
		this.servicoPrematgradeDAO = servicoPrematgradeDAO;
		this.servicoPreMatriculaDAO = servicoPreMatriculaDAO;
		this.servicoGradeDAO = servicoGradeDAO;
		this.servicoCausaEncerrDAO = servicoCausaEncerrDAO;
		this.servicoHCursosConclDAO = servicoHCursosConclDAO;
		this.servicoCurso = servicoCurso;
		this.servicoFinanceiroAuxiliar = servicoFinanceiroAuxiliar;
		this.servicoOpcoesFinanceiras = servicoOpcoesFinanceiras;
		this.servicoBolsaDAO = servicoBolsaDAO;
		this.servicoBolsaPesquisaDAO = servicoBolsaPesquisaDAO;
		this.servicoPlanoDePagamento = servicoPlanoDePagamento;
		this.servicoEncerramento = servicoEncerramento;
		this.databaseUtil = databaseUtil;
	}

	/**
	 * Setter injection for some of the collaborators; each setter just replaces the reference the
	 * constructor stored.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}

	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}

	@Autowired
	public void setServicoHCurrAlunoDAO(
			ServicoHCurrAlunoDAO servicoHCurrAlunoDAO) {
		this.servicoHCurrAlunoDAO = servicoHCurrAlunoDAO;
	}

	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}

	@Autowired
	public void setServicoPreMatricula(ServicoPreMatricula servicoPreMatricula) {
		this.servicoPreMatricula = servicoPreMatricula;
	}

	/**
	 * Returns a student's course history as one list: every earlier placement saved in HCurrAluno
	 * plus, when the student points to a previous student code, that previous student's current
	 * placement. Both queries select the same nine aliases so the two DataMap lists can be merged
	 * by Formatador.SQLUnionWithOrderBy. Example: a student with two history rows and a previous
	 * code yields three rows, the last carrying ref_aluno_ant and an empty data.
	 */
	@Override
	public List<DataMap> listarTransferencias(String codAluno) {

		// Only null is rejected here; an empty code is passed through to both queries.
		if (codAluno == null) {
			throw new LyceumException(
					Mensagem.getCampoObrigatorio("C\u00f3digo do Aluno"));
		}

		SortCriteria criterios = new SortCriteria();
		criterios.add("curso", "ASC");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		// First part: each HCurrAluno row keyed by this student, with the transfer date taken from
		// the composite key and the course name reached through the curriculum association;
		// ref_aluno_ant is a constant empty text.
		StringBuilder consultaHQL1 = new StringBuilder();
		consultaHQL1.append(" select h.id.curso as curso, ");
		consultaHQL1.append(" 		 h.id.turno as turno, ");
		consultaHQL1.append(" 		 h.id.curriculo as curriculo, ");
		consultaHQL1.append(" 		 h.serieh as serie, ");
		consultaHQL1.append(" 		 h.turmaPref as turma, ");
		consultaHQL1.append(" 		 h.unidadeFisica as unidade, ");
		consultaHQL1.append(" 		 h.id.dtTrans as data, ");
		consultaHQL1.append(" 		 h.curriculo.curso.nome as nomeCurso, ");
		consultaHQL1.append(" 		 '' as ref_aluno_ant ");
		consultaHQL1.append(" from HCurrAluno h ");
		consultaHQL1.append(" where h.id.aluno = :codAluno ");
		List<DataMap> parte1 = repositorio.buscarJPQLMap(
				consultaHQL1.toString(), params);

		// Second part joins student a to the student b named by a.alunoAnterior and reports b's
		// current course, shift, curriculum, series, preferred class and unit; data is an empty
		// literal because this row has no transfer date, and ref_aluno_ant carries the previous
		// code.
		StringBuilder consultaHQL2 = new StringBuilder();
		consultaHQL2.append(" select b.serie.id.codCurso as curso, ");
		consultaHQL2.append(" 		 b.serie.id.codTurno as turno, ");
		consultaHQL2.append(" 		 b.serie.id.codCurriculo as curriculo, ");
		consultaHQL2.append(" 		 b.serie.id.codSerie as serie, ");
		consultaHQL2.append(" 		 b.turmaPreferencial as turma, ");
		consultaHQL2.append(" 		 b.unidadeFisica as unidade, ");
		consultaHQL2.append(" 		 '' as data, ");
		consultaHQL2.append(" 		 b.serie.curriculo.curso.nome as nomeCurso, ");
		consultaHQL2.append(" 		 a.alunoAnterior.codAluno as ref_aluno_ant ");
		consultaHQL2.append(" from Aluno a, Aluno b ");
		consultaHQL2.append(" where a.alunoAnterior is not null ");
		consultaHQL2.append(" and a.alunoAnterior = b.codAluno ");
		consultaHQL2.append(" and a.codAluno = :codAluno ");
		List<DataMap> parte2 = repositorio.buscarJPQLMap(
				consultaHQL2.toString(), params);

		// The curso ASC criterion built at the top is applied to the merged rows, so rows of both
		// sources interleave by course code instead of appearing part by part.
		return Formatador.SQLUnionWithOrderBy(parte1, parte2, criterios);
	}

	/**
	 * Moves a student to the placement in dadosTransf (keys codAluno, codCurso, turno,
	 * codCurriculo, serie, unidade_fisica, turma_pref, ano, periodo) and then reconciles
	 * enrollments. The current placement is saved to HCurrAluno before the student row changes.
	 * The student options choose the enrollment path: with autom_transf_curso N only cancelaMatr
	 * matters; otherwise the automatic path cancels or moves enrollments using matrPendentes,
	 * whose entries carry Old key values, New values and a status.
	 */
	@Transactional
	@Override
	public void efetivarTransferenciaDeAluno(DataMap dadosTransf,
			boolean cancelaMatr, boolean cancelaOpt,
			List<DataMap> matrPendentes) {
		Validacoes.validarCampoObrigatorio(dadosTransf,
				"Dados da nova transfer\u00eancia");

		Ly_aluno a = repositorio.buscarPorId(dadosTransf.getString("codAluno"),
				Ly_aluno.class);

		// Refuses a transfer that changes nothing: all six placement fields must equal the
		// destination for the exception. Example: same course, shift, curriculum, series and unit
		// but turma_pref A to B passes and is recorded as a transfer. The series is compared as
		// Short, so dadosTransf must yield the same numeric value.
		if (a.getCurso().equals(dadosTransf.getString("codCurso"))
				&& a.getTurno().equals(dadosTransf.getString("turno"))
				&& a.getCurriculo().equals(dadosTransf.getString("codCurriculo"))
				&& a.getSerie().equals(dadosTransf.getShort("serie"))
				&& a.getUnidade_fisica().equals(dadosTransf.getString("unidade_fisica"))
				&& a.getTurma_pref().equals(dadosTransf.getString("turma_pref"))) {
			throw new LyceumException(
					Mensagem.get("secretaria.transferencia.curso.sem.alteracao"));
		}

		// Snapshot of the placement being left, stamped with the current time as dt_trans and
		// tagged with ano and periodo from dadosTransf; it is written before the setters below so
		// a still holds the old values.
		Ly_h_curr_aluno h = new Ly_h_curr_aluno();
		h.setCurso(a.getCurso());
		h.setTurno(a.getTurno());
		h.setCurriculo(a.getCurriculo());
		h.setAluno(a.getAluno());
		h.setDt_trans(new Date());
		h.setSerieh(a.getSerie());
		h.setAno(dadosTransf.getShort("ano"));
		h.setPeriodo(dadosTransf.getByte("periodo"));
		h.setTurma_pref(a.getTurma_pref());
		h.setUnidade_fisica(a.getUnidade_fisica());
		servicoHCurrAlunoDAO.incluir(h);

		// Detaching before the setters keeps the edits on a out of the persistence context, and
		// the lookup that follows then returns the stored row, so alterarAluno receives the edited
		// student and the stored one as separate objects.
		repositorio.detatch(a);
		a.setCurso(dadosTransf.getString("codCurso"));
		a.setTurno(dadosTransf.getString("turno"));
		a.setCurriculo(dadosTransf.getString("codCurriculo"));
		a.setSerie(dadosTransf.getShort("serie"));
		a.setUnidade_fisica(dadosTransf.getString("unidade_fisica"));
		a.setTurma_pref(dadosTransf.getString("turma_pref"));

		Ly_aluno aOld = repositorio.buscarPorId(
				dadosTransf.getString("codAluno"), Ly_aluno.class);
		servicoAluno.alterarAluno(a, aOld, null);

		Ly_opcoes o = servicoOpcoes.obterOpcoesAluno(dadosTransf
				.getString("codAluno"));

		// With autom_transf_curso N the transfer only touches enrollments when cancelaMatr is
		// true, cancelling them but keeping pre-enrollments; any other value runs the automatic
		// path, where cancelaMatr true cancels enrollments and also deletes pre-enrollments.
		if ("N".equals(o.getAutom_transf_curso())) {
			if (cancelaMatr) { // Transfer\u00eancia Din\u00e2mica
				cancelaMatriculasTransf(dadosTransf.getString("codAluno"),
						false);
			}
		} else {
			if (!cancelaMatr) { // Transfer\u00eancia Autom\u00e1tica
				List<DataMap> listaMatriculas = servicoMatricula
						.listarMatriculasDoAluno(dadosTransf
								.getString("codAluno"), null, null, null, null,
								true);

				if ((listaMatriculas != null) && (!listaMatriculas.isEmpty())) {
					for (DataMap m : listaMatriculas) {
						// Enrollments named by a pending entry's Old fields are skipped here
						// because the pending loop below moves them instead of cancelling them.
						if (!this.verificaExisteDiscPendMatr(matrPendentes,
								dadosTransf.getString("codAluno"),
								m.getString("disciplina"),
								m.getString("turma"),
								m.getBigDecimal("ano").shortValue(),
								m.getBigDecimal("semestre").byteValue())) {
							// Cancels the enrollment unless the discipline is optional in the
							// destination grade and cancelaOpt is false. Example: an optional
							// discipline with cancelaOpt false keeps its enrollment; the same
							// discipline with cancelaOpt true, or a mandatory or absent one, is
							// set to Cancelado.
							if (verificaOptativa(m.getString("disciplina"),
									dadosTransf.getString("codCurso"),
									dadosTransf.getString("codCurriculo"),
									dadosTransf.getString("turno")) == false
									|| cancelaOpt == true) {
								DadosMatriculaTD matrTd = new DadosMatriculaTD();
								matrTd.setCodAluno(m.getString("aluno"));
								matrTd.setCodDisciplina(m.getString("disciplina"));
								matrTd.setCodTurma(m.getString("turma"));
								matrTd.setAno(m.getBigDecimal("ano").shortValue());
								matrTd.setSemestre(m.getBigDecimal("semestre").byteValue());
								matrTd.setSituacaoMatricula("Cancelado");
								matrTd.setDataUltimaAlteracao(m.getDate("dataUltimaAtualizacao"));
								matrTd.setObservacao(m.getString("Observacao"));
								// A null or empty serieCalculo stays null instead of being
								// narrowed, since shortValue on a missing BigDecimal would throw.
								matrTd.setSerieCalculo(Validacoes.ehNullOuVazio(m.getBigDecimal("serieCalculo")) ? null
										: m.getBigDecimal("serieCalculo").shortValue());
								matrTd.setGrupoEletiva(m.getString("grupoEletiva"));
								matrTd.setTipoAprovacao(m.getString("tipoAprovacao"));
								matrTd.setConceitoFim(m.getString("conceitoFim"));
								servicoMatricula.matriculaUpdateSimplificado(matrTd);
							}
						}
					}
				}

				// Every pre-enrollment not referenced by a pending entry, matched on discipline,
				// chave, year and term, is deleted, so only pending ones remain for the next step.
				List<DataMap> listaPreMatriculas = servicoPreMatricula
						.listarPreMatricula(dadosTransf.getString("codAluno"),
								false);
				if ((listaPreMatriculas != null)
						&& (!listaPreMatriculas.isEmpty())) {
					for (DataMap preMatrMap : listaPreMatriculas) {
						if (!this.verificaExisteDiscPendPreMatr(
								matrPendentes, dadosTransf
										.getString("codAluno"), preMatrMap
										.getString("disciplina"), preMatrMap
										.getLong("chave"), preMatrMap
										.getShort("ano"), preMatrMap
										.getByte("semestre"))) {
							Ly_pre_matriculaId pId = new Ly_pre_matriculaId();
							pId.setAluno(dadosTransf.getString("codAluno"));
							pId.setDisciplina(preMatrMap.getString("disciplina"));
							pId.setAno(preMatrMap.getShort("ano"));
							pId.setSemestre(preMatrMap.getByte("semestre"));
							pId.setChave(preMatrMap.getLong("chave"));

							Ly_pre_matricula p = repositorio.buscarPorId(pId,
									Ly_pre_matricula.class);
							repositorio.remover(p);
						}
					}
				}

				// Applies the pending list in order: status Mat rewrites an existing enrollment
				// from its Old key to its New values, Pre does the same for a pre-enrollment, and
				// any other status inserts a new enrollment. A null or empty list raises an
				// exception after the cancellations and deletions above were already issued.
				if (matrPendentes != null && (!matrPendentes.isEmpty())) {
					for (DataMap matrMap : matrPendentes) {
						if ("Mat".equals(matrMap.getString("status"))) {
							Ly_matriculaId mId = new Ly_matriculaId();
							mId.setAluno(matrMap.getString("codAlunoOld"));
							mId.setDisciplina(matrMap.getString("codDisciplinaOld"));
							mId.setTurma(matrMap.getString("codTurmaOld"));
							mId.setAno(matrMap.getShort("anoOld"));
							mId.setSemestre(matrMap.getByte("semestreOld"));

							// OLD
							Ly_matricula mOld = repositorio.buscarPorId(mId,
									Ly_matricula.class);

							// NEW
							Ly_matricula mNew = repositorio.buscarPorId(mId,
									Ly_matricula.class);
							repositorio.detatch(mNew);
							mNew.setAluno(matrMap.getString("codAlunoNew"));
							mNew.setDisciplina(matrMap.getString("codDisciplinaNew"));
							mNew.setTurma(matrMap.getString("codTurmaNew"));
							mNew.setAno(matrMap.getShort("anoNew"));
							mNew.setSemestre(matrMap.getByte("semestreNew"));
							mNew.setSubturma1(matrMap.getString("subturma1New"));
							mNew.setSubturma2(matrMap.getString("subturma2New"));
							mNew.setSit_matricula(matrMap.getString("situacaoMatriculaNew"));
							mNew.setSit_detalhe(matrMap.getString("situacaoDetalheNew"));
							mNew.setObs(matrMap.getString("observacaoNew"));
							mNew.setSerie_calculo(matrMap.getShort("serieCalculoNew"));
							mNew.setCobranca_sep(matrMap.getString("cobrancaSepNew"));
							mNew.setGrupo_eletiva(matrMap.getString("grupoEletivaNew"));
							mNew.setDt_insercao(matrMap.getDate("dataInsercaoNew"));
							mNew.setDt_matricula(matrMap.getDate("dataMatriculaNew"));

							// matriculaUpdate receives the New values in mNew and the lookup by
							// the Old key in mOld; the key change itself is carried out by that
							// service, not by a save here.
							servicoMatricula.matriculaUpdate(mNew, mOld);

						} else if ("Pre".equals(matrMap.getString("status"))) {

							// Pre-enrollment path: looked up by the Old key including chaveOld,
							// then overwritten with every New field.
							Ly_pre_matriculaId pId = new Ly_pre_matriculaId();
							pId.setAluno(matrMap.getString("codAlunoOld"));
							pId.setDisciplina(matrMap.getString("codDisciplinaOld"));
							pId.setAno(matrMap.getShort("anoOld"));
							pId.setSemestre(matrMap.getByte("semestreOld"));
							pId.setChave(matrMap.getLong("chaveOld"));

							Ly_pre_matricula pOld = repositorio.buscarPorId(
									pId, Ly_pre_matricula.class);

							Ly_pre_matricula pNew = repositorio.buscarPorId(
									pId, Ly_pre_matricula.class);
							repositorio.detatch(pNew);
							pNew.setAluno(matrMap.getString("codAlunoNew"));
							pNew.setDisciplina(matrMap.getString("codDisciplinaNew"));
							pNew.setTurma(matrMap.getString("codTurmaNew"));
							pNew.setAno(matrMap.getShort("anoNew"));
							pNew.setSemestre(matrMap.getByte("semestreNew"));
							pNew.setSubturma1(matrMap.getString("subturma1New"));
							pNew.setSubturma2(matrMap.getString("subturma2New"));
							pNew.setSerie_ideal(matrMap.getShort("serieIdealNew"));
							pNew.setLanc_deb(matrMap.getLong("lancDebNew"));
							pNew.setDt_ultalt(matrMap.getDate("dataAlteracaoNew"));
							pNew.setSerie_calculo(matrMap.getShort("serieCalculoNew"));
							pNew.setCobranca_sep(matrMap.getString("cobrancaSepNew"));
							pNew.setDt_insercao(matrMap.getDate("dataInsercaoNew"));
							pNew.setDt_confirmacao(matrMap.getDate("dataConfirmacaoNew"));
							pNew.setSit_detalhe(matrMap.getString("situacaoDetalheNew"));
							pNew.setObs(matrMap.getString("observacaoNew"));
							pNew.setGrupo_eletiva(matrMap.getString("grupoEletivaNew"));
							pNew.setConfirmacao_lider(matrMap.getString("confirmacaoLiderNew"));
							pNew.setOpcao(matrMap.getShort("opcaoNew"));
							pNew.setDisciplina_subst(matrMap.getString("codDisciplinaSubstNew"));
							pNew.setTurma_subst(matrMap.getString("codTurmaSubstNew"));
							pNew.setAlocado(matrMap.getString("alocadoNew"));
							pNew.setAceite_online(matrMap.getString("aceiteOnlineNew"));
							// Whatever the pending entry holds, the moved pre-enrollment is stored
							// as confirmed, not waived and not manual.
							pNew.setConfirmada("S");
							pNew.setDispensada("N");
							pNew.setManual("N");

							servicoPreMatricula.preMatriculaUpdate(pOld, pNew,false);

						} else {
							// Any status other than Mat or Pre, including the null status that
							// listarDisciplinasPendentes gives disciplines with no current hold,
							// inserts a fresh enrollment built only from the New values.
							Ly_matricula matr = new Ly_matricula();

							matr.setAluno(matrMap.getString("codAlunoNew"));
							matr.setDisciplina(matrMap.getString("codDisciplinaNew"));
							matr.setTurma(matrMap.getString("codTurmaNew"));
							matr.setAno(matrMap.getShort("anoNew"));
							matr.setSemestre(matrMap.getByte("semestreNew"));
							matr.setSubturma1(matrMap.getString("subturma1New"));
							matr.setSubturma2(matrMap.getString("subturma2New"));
							matr.setSit_matricula(matrMap.getString("situacaoMatriculaNew"));
							matr.setSit_detalhe(matrMap.getString("situacaoDetalheNew"));
							matr.setObs(matrMap.getString("observacaoNew"));
							matr.setSerie_calculo(matrMap.getShort("serieCalculoNew"));
							matr.setCobranca_sep(matrMap.getString("cobrancaSepNew"));
							matr.setGrupo_eletiva(matrMap.getString("grupoEletivaNew"));

							servicoMatricula.matriculaInsert(matr, false);
						}
					}
				} else {
					// Reached when matrPendentes is null or empty on the automatic path: the
					// transfer is rejected because nothing is left to enroll in the destination.
					throw new LyceumException(
							Mensagem.get("secretaria.transferencia.curso.sem.disciplinas.pendentes.a.matricular"));
				}
			} else {
				// cancelaMatr on the automatic path cancels the current enrollments and also
				// removes every pre-enrollment, unlike the N-option branch above.
				cancelaMatriculasTransf(dadosTransf.getString("codAluno"), true);
			}
		}
	}

	/**
	 * Returns true when some pending entry's Old fields name this exact enrollment: discipline,
	 * class, year, term and student all equal. Year and term are read as BigDecimal and narrowed,
	 * so a semestreOld of 2 matches a Byte 2. A null or empty list, or no match, gives false;
	 * equals is called on codDisciplina and codTurma, so both must be non-null.
	 */
	private boolean verificaExisteDiscPendMatr(List<DataMap> discPend,
			String codAluno, String codDisciplina, String codTurma, Short ano,
			Byte semestre) {

		if (discPend != null && (!discPend.isEmpty())) {
			for (DataMap m : discPend) {
				if (codDisciplina.equals(m.getString("codDisciplinaOld"))
						&& codTurma.equals(m.getString("codTurmaOld"))
						&& ano.equals(m.getBigDecimal("anoOld").shortValue())
						&& semestre.equals(m.getBigDecimal("semestreOld")
								.byteValue())
						&& codAluno.equals(m.getString("codAlunoOld"))) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * Pre-enrollment counterpart of the check above, matching on chave instead of the class; chave
	 * is compared with Long.equals against chaveOld.
	 */
	private boolean verificaExisteDiscPendPreMatr(List<DataMap> discPend,
			String codAluno, String codDisciplina, Long chave, Short ano,
			Byte semestre) {

		if (discPend != null && (!discPend.isEmpty())) {
			for (DataMap m : discPend) {
				if (codDisciplina.equals(m.getString("codDisciplinaOld"))
						&& chave.equals(m.getLong("chaveOld"))
						&& ano.equals(m.getBigDecimal("anoOld").shortValue())
						&& semestre.equals(m.getBigDecimal("semestreOld")
								.byteValue())
						&& codAluno.equals(m.getString("codAlunoOld"))) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * True when the discipline appears in the destination grade of that course, shift and
	 * curriculum with obrigatoria = 'N'. Each argument is validated first, so a missing one raises
	 * before the query runs. A discipline absent from the destination grade gives false, the same
	 * as a mandatory one.
	 */
	private boolean verificaOptativa(String codDisciplina, String codCurso,
			String codCurriculo, String turno) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codCurso, "C\u00f3digo do Curso");
		Validacoes.validarCampoObrigatorio(codCurriculo, "C\u00f3digo do Curr\u00edculo");
		Validacoes.validarCampoObrigatorio(turno, "Turno");

		StringBuilder sql = new StringBuilder(
				"SELECT disciplina        FROM ly_grade        "
						+ "WHERE curso = :codCurso        AND   turno = :turno        "
						+ "AND   curriculo = :codCurriculo        AND   obrigatoria = 'N'       "
						+ " AND   disciplina = :codDisciplina ");
		DataMap params = new DataMap();
		params.put("codCurso", codCurso);
		params.put("turno", turno);
		params.put("codCurriculo", codCurriculo);
		params.put("codDisciplina", codDisciplina);

		return repositorio.existeRegistroSql(sql.toString(), params);
	}

	/**
	 * Cancels every listed enrollment of the student, provided an active enrollment exists, by
	 * sending a DadosMatriculaTD with situation Cancelado to matriculaUpdateSimplificado; the
	 * other fields are copied from the listed row. With removePreMatricula it also deletes each
	 * pre-enrollment found by its key including chave.
	 */
	@Transactional
	private void cancelaMatriculasTransf(String codAluno,
			boolean removePreMatricula) {

		// Without an active enrollment no enrollment is touched, but pre-enrollments are still
		// removed when removePreMatricula is true.
		if (servicoMatricula.verificaSeAlunoPossuiMatriculaAtiva(codAluno)) {
			List<DataMap> listaMatriculas = servicoMatricula
					.listarMatriculasDoAluno(codAluno, null, null, null, null,
							true);

			// Altera SITUACAO MATRICULA -> CANCELADO
			for (DataMap m : listaMatriculas) {
				Short serieCalculo = null;
				if (!Validacoes.ehNullOuVazio(m.getBigDecimal("serieCalculo"))) {
					serieCalculo = m.getBigDecimal("serieCalculo").shortValue();
				}

				DadosMatriculaTD matrTd = new DadosMatriculaTD();
				matrTd.setCodAluno(m.getString("aluno"));
				matrTd.setCodDisciplina(m.getString("disciplina"));
				matrTd.setCodTurma(m.getString("turma"));
				matrTd.setAno(m.getBigDecimal("ano").shortValue());
				matrTd.setSemestre(m.getBigDecimal("semestre").byteValue());
				matrTd.setSituacaoMatricula("Cancelado");
				matrTd.setDataUltimaAlteracao(m.getDate("dataUltimaAtualizacao"));
				matrTd.setObservacao(m.getString("Observacao"));
				matrTd.setSerieCalculo(serieCalculo);
				matrTd.setGrupoEletiva(m.getString("grupoEletiva"));
				matrTd.setTipoAprovacao(m.getString("tipoAprovacao"));
				matrTd.setConceitoFim(m.getString("conceitoFim"));
				servicoMatricula.matriculaUpdateSimplificado(matrTd);
			}
		}

		// Remove PRE MATRICULAS
		if (removePreMatricula) {
			List<DataMap> listaPreMatr = servicoPreMatricula
					.listarPreMatricula(codAluno, false);
			if (listaPreMatr != null && (!listaPreMatr.isEmpty())) {
				for (DataMap m : listaPreMatr) {
					Ly_pre_matriculaId pId = new Ly_pre_matriculaId();
					pId.setAluno(codAluno);
					pId.setDisciplina(m.getString("disciplina"));
					pId.setAno(m.getShort("ano"));
					pId.setSemestre(m.getByte("semestre"));
					pId.setChave(m.getLong("chave"));

					Ly_pre_matricula p = repositorio.buscarPorId(pId,
							Ly_pre_matricula.class);
					repositorio.remover(p);
				}
			}
		}
	}

	/**
	 * Fills ano and periodo from the academic period whose date range contains the database's
	 * current date, stamps dt_trans with now and runs the two-argument transfer. GETDATE() is
	 * evaluated by the database server, so the period follows that server's clock.
	 */
	@Transactional
	@Override
	public void efetivarTransferenciaDeAlunoDataAtual(DataMap dadosTransf,
			Boolean confirmar) {
		String sql = "SELECT ANO, PERIODO FROM LY_PERIODO_LETIVO WHERE GETDATE() BETWEEN DT_INICIO AND DT_FIM ORDER BY ANO, PERIODO";
		List<DataMap> map = repositorio.buscarSqlMap(sql);
		Date data = new Date();
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
		formatador.format(data);

		dadosTransf.put("dt_trans", new Date());
		// Takes the first row after ORDER BY ANO, PERIODO, so when ranges overlap the lowest year
		// and term win; if no period covers today the result is empty and get(0) fails.
		dadosTransf.put("ano", map.get(0).getString("ANO"));
		dadosTransf.put("periodo", map.get(0).getString("PERIODO"));

		this.efetivarTransferenciaDeAluno(dadosTransf, confirmar);
	}

	/**
	 * Second transfer form, keyed by aluno, curso, turno, curriculo, serie and serieh in
	 * dadosTransf. With confirmar true the current placement is saved to HCurrAluno; with false
	 * the HCurrAluno row keyed by curso, aluno, curriculo, turno and dt_trans of dadosTransf is
	 * deleted. Either way the student row is then rewritten from dadosTransf, and respPrompt
	 * decides what happens to enrollments.
	 */
	@Transactional
	@Override
	public void efetivarTransferenciaDeAluno(DataMap dadosTransf,
			Boolean confirmar) {
		String sitMatricula = null;
		List<String> situacoes = new ArrayList<String>();
		Validacoes.validarCampoObrigatorio(dadosTransf,
				"Dados da nova transfer\u00eancia");

		Ly_aluno a = repositorio.buscarPorId(dadosTransf.getString("aluno"),
				Ly_aluno.class);

		// The no-change check runs only when confirming; on the false path the student is
		// rewritten even if nothing differs.
		if (confirmar) {
			// verifica se foi alterado o curso
			if (a.getCurso().equals(dadosTransf.getString("curso"))
					&& a.getTurno().equals(dadosTransf.getString("turno"))
					&& a.getCurriculo().equals(
							dadosTransf.getString("curriculo"))
					&& a.getSerie().equals(dadosTransf.getShort("serie"))
					&& a.getUnidade_fisica().equals(dadosTransf.getString("unidade_fisica"))
					&& a.getTurma_pref().equals(dadosTransf.getString("turma_pref"))) {
				throw new LyceumException(
						Mensagem.get("secretaria.transferencia.curso.sem.alteracao"));
			}

			Calendar dataHora = Calendar.getInstance();
			dataHora.set(dataHora.get(Calendar.YEAR),
					dataHora.get(Calendar.MONTH),
					dataHora.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			dataHora.set(Calendar.MILLISECOND, 0);

			// dt_trans comes from dadosTransf here, and the false path finds history rows by that
			// same value, so both paths depend on the caller supplying it.
			Ly_h_curr_aluno h = new Ly_h_curr_aluno();
			h.setCurso(a.getCurso());
			h.setTurno(a.getTurno());
			h.setCurriculo(a.getCurriculo());
			h.setAluno(a.getAluno());
			h.setDt_trans(dadosTransf.getDate("dt_trans"));
			h.setSerieh(a.getSerie());
			h.setAno(dadosTransf.getShort("ano"));
			h.setPeriodo(dadosTransf.getByte("periodo"));
			h.setTurma_pref(a.getTurma_pref());
			h.setUnidade_fisica(a.getUnidade_fisica());
			servicoHCurrAlunoDAO.incluir(h);

		} else {

			// The key is built from dadosTransf, so the row removed is the one matching the values
			// passed in, not the student's stored course, shift and curriculum.
			Ly_h_curr_alunoId pId = new Ly_h_curr_alunoId();
			pId.setCurso(dadosTransf.getString("curso"));
			pId.setAluno(dadosTransf.getString("aluno"));
			pId.setCurriculo(dadosTransf.getString("curriculo"));
			pId.setDt_trans(dadosTransf.getDate("dt_trans"));
			pId.setTurno(dadosTransf.getString("turno"));

			Ly_h_curr_aluno h = repositorio.buscarPorId(pId,
					Ly_h_curr_aluno.class);
			repositorio.remover(h);

		}
		repositorio.detatch(a);

		a.setCurso(dadosTransf.getString("curso"));
		a.setTurno(dadosTransf.getString("turno"));
		a.setCurriculo(dadosTransf.getString("curriculo"));
		// The series written to the student comes from serieh, while the no-change check above
		// compares serie; the two keys are read separately.
		a.setSerie(dadosTransf.getShort("serieh"));
		a.setUnidade_fisica(dadosTransf.getString("unidade_fisica"));
		a.setTurma_pref(dadosTransf.getString("turma_pref"));

		Ly_aluno aOld = repositorio.buscarPorId(dadosTransf.getString("aluno"),
				Ly_aluno.class);
		servicoAluno.alterarAluno(a, aOld, null);

		Ly_opcoes o = servicoOpcoes.obterOpcoesAluno(dadosTransf
				.getString("aluno"));

		// Enrollment handling runs only when autom_transf_curso is N and respPrompt is filled: S
		// cancels every enrollment and keeps pre-enrollments, any other value re-applies
		// Matriculado to enrollments already Matriculado. With other options or an empty
		// respPrompt enrollments are left unchanged.
		if (("N".equals(o.getAutom_transf_curso()))
				&& (!Validacoes.ehNullOuVazio(dadosTransf
						.getString("respPrompt")))) {
			if (dadosTransf.getString("respPrompt").equals("S")) {
				cancelaMatriculasTransf(dadosTransf.getString("aluno"), false);
			} else {
				situacoes.add("Matriculado");
				atualizaSituacaoMatricula(dadosTransf.getString("aluno"),
						situacoes, "Matriculado");
			}
		}
	}

	/**
	 * Sets novaSituacao on each of the student's enrollments whose situation is in the list,
	 * loading each by its composite key and passing the detached edited row and the lookup to
	 * alterarSituacaoMatricula.
	 */
	@Transactional
	private void atualizaSituacaoMatricula(String aluno,
			List<String> situacao, String novaSituacao) {
		List<DataMap> matriculas = servicoMatricula
				.obtemMatriculadasPorSituacoes(aluno, situacao);

		for (DataMap matrMap : matriculas) {
			Ly_matriculaId mId = new Ly_matriculaId();

			mId.setAluno(matrMap.getString("aluno"));
			mId.setDisciplina(matrMap.getString("disciplina"));
			mId.setTurma(matrMap.getString("turma"));
			mId.setAno(matrMap.getShort("ano"));
			mId.setSemestre(matrMap.getByte("semestre"));

			// OLD
			Ly_matricula mOld = repositorio.buscarPorId(mId, Ly_matricula.class);

			// NEW
			Ly_matricula mNew = repositorio.buscarPorId(mId, Ly_matricula.class);
			repositorio.detatch(mNew);

			mNew.setSit_matricula(novaSituacao);

			servicoMatricula.alterarSituacaoMatricula(mNew, mOld);

		}
	}

	/**
	 * Runs only the enrollment part of the four-argument transfer, with the same keys, checks and
	 * order, without touching the student row or HCurrAluno and without reading
	 * autom_transf_curso. cancelaMatr true cancels enrollments and removes pre-enrollments; false
	 * cancels or keeps each enrollment, deletes unlisted pre-enrollments and applies
	 * matrPendentes, rejecting an empty list.
	 */
	@Transactional
	@Override
	public void efetivarTransferenciaAutomaticaDeAluno(DataMap dadosTransf,
			boolean cancelaMatr, boolean cancelaOpt,
			List<DataMap> matrPendentes) {
		Validacoes.validarCampoObrigatorio(dadosTransf,
				"Dados da nova transfer\u00eancia");

		if (cancelaMatr == false) { // Transfer\u00eancia Autom\u00e1tica
			List<DataMap> listaMatriculas = servicoMatricula
					.listarMatriculasDoAluno(dadosTransf.getString("codAluno"),
							null, null, null, null, true);

			if ((listaMatriculas != null) && (!listaMatriculas.isEmpty())) {
				for (DataMap m : listaMatriculas) {
					if (!this.verificaExisteDiscPendMatr(matrPendentes,
							dadosTransf.getString("codAluno"),
							m.getString("disciplina"), m.getString("turma"),
							m.getBigDecimal("ano").shortValue(),
							m.getBigDecimal("semestre").byteValue())) {
						if (verificaOptativa(m.getString("disciplina"),
								dadosTransf.getString("codCurso"),
								dadosTransf.getString("codCurriculo"),
								dadosTransf.getString("turno")) == false
								|| cancelaOpt == true) {
							Short novoSerieCauculo = null;
							if (!Validacoes.ehNullOuVazio(m
									.getBigDecimal("serieCalculo"))) {
								novoSerieCauculo = m.getBigDecimal(
										"serieCalculo").shortValue();
							}

							DadosMatriculaTD matrTd = new DadosMatriculaTD();
							matrTd.setCodAluno(m.getString("aluno"));
							matrTd.setCodDisciplina(m.getString("disciplina"));
							matrTd.setCodTurma(m.getString("turma"));
							matrTd.setAno(m.getBigDecimal("ano").shortValue());
							matrTd.setSemestre(m.getBigDecimal("semestre")
									.byteValue());
							matrTd.setSituacaoMatricula("Cancelado");
							matrTd.setDataUltimaAlteracao(m
									.getDate("dataUltimaAtualizacao"));
							matrTd.setObservacao(m.getString("Observacao"));
							matrTd.setSerieCalculo(novoSerieCauculo);
							matrTd.setGrupoEletiva(m.getString("grupoEletiva"));
							matrTd.setTipoAprovacao(m
									.getString("tipoAprovacao"));
							matrTd.setConceitoFim(m.getString("conceitoFim"));
							servicoMatricula
									.matriculaUpdateSimplificado(matrTd);
						}
					}
				}
			}

			List<DataMap> listaPreMatriculas = servicoPreMatricula
					.listarPreMatricula(dadosTransf.getString("codAluno"),
							false);
			if ((listaPreMatriculas != null)
					&& (!listaPreMatriculas.isEmpty())) {
				for (DataMap preMatrMap : listaPreMatriculas) {
					if (!this.verificaExisteDiscPendPreMatr(matrPendentes,
							dadosTransf.getString("codAluno"), preMatrMap
									.getString("disciplina"), preMatrMap
									.getLong("chave"), preMatrMap
									.getShort("ano"), preMatrMap
									.getByte("semestre"))) {
						Ly_pre_matriculaId pId = new Ly_pre_matriculaId();
						pId.setAluno(dadosTransf.getString("codAluno"));
						pId.setDisciplina(preMatrMap.getString("disciplina"));
						pId.setAno(preMatrMap.getShort("ano"));
						pId.setSemestre(preMatrMap.getByte("semestre"));
						pId.setChave(preMatrMap.getLong("chave"));

						Ly_pre_matricula p = repositorio.buscarPorId(pId,
								Ly_pre_matricula.class);
						repositorio.remover(p);
					}
				}
			}

			if (matrPendentes != null && (!matrPendentes.isEmpty())) {
				for (DataMap matrMap : matrPendentes) {
					if ("Mat".equals(matrMap.getString("status"))) {
						Ly_matriculaId mId = new Ly_matriculaId();
						mId.setAluno(matrMap.getString("codAlunoOld"));
						mId.setDisciplina(matrMap.getString("codDisciplinaOld"));
						mId.setTurma(matrMap.getString("codTurmaOld"));
						mId.setAno(matrMap.getShort("anoOld"));
						mId.setSemestre(matrMap.getByte("semestreOld"));

						// OLD
						Ly_matricula mOld = repositorio.buscarPorId(mId,
								Ly_matricula.class);

						// NEW
						Ly_matricula mNew = repositorio.buscarPorId(mId,
								Ly_matricula.class);
						repositorio.detatch(mNew);

						mNew.setAluno(matrMap.getString("codAlunoNew"));
						mNew.setDisciplina(matrMap.getString("codDisciplinaNew"));
						mNew.setTurma(matrMap.getString("codTurmaNew"));
						mNew.setAno(matrMap.getShort("anoNew"));
						mNew.setSemestre(matrMap.getByte("semestreNew"));
						mNew.setSubturma1(matrMap.getString("subturma1New"));
						mNew.setSubturma2(matrMap.getString("subturma2New"));
						mNew.setSit_matricula(matrMap.getString("situacaoMatriculaNew"));
						mNew.setSit_detalhe(matrMap.getString("situacaoDetalheNew"));
						mNew.setObs(matrMap.getString("observacaoNew"));
						mNew.setSerie_calculo(matrMap.getShort("serieCalculoNew"));
						mNew.setCobranca_sep(matrMap.getString("cobrancaSepNew"));
						mNew.setGrupo_eletiva(matrMap.getString("grupoEletivaNew"));
						mNew.setDt_insercao(matrMap.getDate("dataInsercaoNew"));
						mNew.setDt_matricula(matrMap.getDate("dataMatriculaNew"));

						servicoMatricula.matriculaUpdate(mNew, mOld);
					}

					else if ("Pre".equals(matrMap.getString("status"))) {

						Ly_pre_matriculaId pId = new Ly_pre_matriculaId();
						pId.setAluno(matrMap.getString("codAlunoOld"));
						pId.setDisciplina(matrMap.getString("codDisciplinaOld"));
						pId.setAno(matrMap.getShort("anoOld"));
						pId.setSemestre(matrMap.getByte("semestreOld"));
						pId.setChave(matrMap.getLong("chaveOld"));

						Ly_pre_matricula pOld = repositorio.buscarPorId(pId,
								Ly_pre_matricula.class);

						Ly_pre_matricula pNew = repositorio.buscarPorId(pId,
								Ly_pre_matricula.class);
						repositorio.detatch(pNew);
						pNew.setAluno(matrMap.getString("codAlunoNew"));
						pNew.setDisciplina(matrMap.getString("codDisciplinaNew"));
						pNew.setTurma(matrMap.getString("codTurmaNew"));
						pNew.setAno(matrMap.getShort("anoNew"));
						pNew.setSemestre(matrMap.getByte("semestreNew"));
						pNew.setSubturma1(matrMap.getString("subturma1New"));
						pNew.setSubturma2(matrMap.getString("subturma2New"));
						pNew.setSerie_ideal(matrMap.getShort("serieIdealNew"));
						pNew.setLanc_deb(matrMap.getLong("lancDebNew"));
						pNew.setDt_ultalt(matrMap.getDate("dataAlteracaoNew"));
						pNew.setSerie_calculo(matrMap.getShort("serieCalculoNew"));
						pNew.setCobranca_sep(matrMap.getString("cobrancaSepNew"));
						pNew.setDt_insercao(matrMap.getDate("dataInsercaoNew"));
						pNew.setDt_confirmacao(matrMap.getDate("dataConfirmacaoNew"));
						pNew.setSit_detalhe(matrMap.getString("situacaoDetalheNew"));
						pNew.setObs(matrMap.getString("observacaoNew"));
						pNew.setGrupo_eletiva(matrMap.getString("grupoEletivaNew"));
						pNew.setConfirmacao_lider(matrMap.getString("confirmacaoLiderNew"));
						pNew.setOpcao(matrMap.getShort("opcaoNew"));
						pNew.setDisciplina_subst(matrMap.getString("codDisciplinaSubstNew"));
						pNew.setTurma_subst(matrMap.getString("codTurmaSubstNew"));
						pNew.setAlocado(matrMap.getString("alocadoNew"));
						pNew.setAceite_online(matrMap.getString("aceiteOnlineNew"));
						pNew.setConfirmada("S");
						pNew.setDispensada("N");
						pNew.setManual("N");

						servicoPreMatricula.preMatriculaUpdate(pOld, pNew,false);

					} else {
						Ly_matricula matr = new Ly_matricula();

						matr.setAluno(matrMap.getString("codAlunoNew"));
						matr.setDisciplina(matrMap.getString("codDisciplinaNew"));
						matr.setTurma(matrMap.getString("codTurmaNew"));
						matr.setAno(matrMap.getShort("anoNew"));
						matr.setSemestre(matrMap.getByte("semestreNew"));
						matr.setSubturma1(matrMap.getString("subturma1New"));
						matr.setSubturma2(matrMap.getString("subturma2New"));
						matr.setSit_matricula(matrMap.getString("situacaoMatriculaNew"));
						matr.setSit_detalhe(matrMap.getString("situacaoDetalheNew"));
						matr.setObs(matrMap.getString("observacaoNew"));
						matr.setSerie_calculo(matrMap.getShort("serieCalculoNew"));
						matr.setCobranca_sep(matrMap.getString("cobrancaSepNew"));
						matr.setGrupo_eletiva(matrMap.getString("grupoEletivaNew"));

						servicoMatricula.matriculaInsert(matr, false);
					}
				}
			} else {
				throw new LyceumException(
						Mensagem.get("secretaria.transferencia.curso.sem.disciplinas.pendentes.a.matricular"));
			}
		} else {
			cancelaMatriculasTransf(dadosTransf.getString("codAluno"), true);
		}
	}

	/**
	 * Builds the pending-discipline rows for a transfer: disciplines still owed in the destination
	 * curriculum, each filled with enrollment fields. A discipline the student already holds gets
	 * class, dates and situation from that enrollment or pre-enrollment, with status Mat or Pre;
	 * any other gets a class with a vacancy, the given year and term, situation Matriculado, a
	 * computed serieCalculo and status null. If student, course, shift or curriculum is empty the
	 * result is an empty list.
	 */
	@Override
	public List<DataMap> listarDisciplinasPendentes(String aluno, String curso,
			String turno, String curriculo, Short serie, String ano,
			String periodo, String turmaPref) {

		List<DataMap> pendentes = new ArrayList<DataMap>();
		List<DataMap> matriculadas = new ArrayList<DataMap>();
		List<DataMap> disciplinasCoinc = new ArrayList<DataMap>();

		if (!Validacoes.ehNullOuVazio(aluno) && !Validacoes.ehNullOuVazio(curso)
				&& !Validacoes.ehNullOuVazio(turno)
				&& !Validacoes.ehNullOuVazio(curriculo)) {

			// Blank optional arguments go through retornaNullSeParametroNaoFoiInformado before the
			// pending query; serie is passed as given.
			pendentes = servicoDisciplina.disciplinasPendentes(
					LyceumGlobal.retornaNullSeParametroNaoFoiInformado(aluno),
					LyceumGlobal.retornaNullSeParametroNaoFoiInformado(curso),
					LyceumGlobal.retornaNullSeParametroNaoFoiInformado(turno),
					LyceumGlobal
							.retornaNullSeParametroNaoFoiInformado(curriculo),
					serie, false, null, null, null, null, null, null, false,
					LyceumGlobal.retornaNullSeParametroNaoFoiInformado(ano),
					LyceumGlobal.retornaNullSeParametroNaoFoiInformado(periodo));
		}

		if (!Validacoes.ehNullOuVazio(aluno)) {
			matriculadas = servicoDisciplinaMatricula
					.listarDisciplinasMatriculadas(aluno);
		}

		Boolean eDisciplinasCoinc = false;

		// Each pending row is changed in place; a linear scan over the enrolled list decides the
		// branch by discipline code alone, regardless of class or term.
		for (DataMap pendentesMap : pendentes) {

			eDisciplinasCoinc = false;
			String disciplinaPend = pendentesMap.getString("disciplina");

			for (DataMap matriculadasMap : matriculadas) {

				String disciplinaMatr = matriculadasMap
						.getString("disciplina");

				if (disciplinaPend.equals(disciplinaMatr)) {
					eDisciplinasCoinc = true;
					break;
				}

			}

			if (eDisciplinasCoinc) {
				disciplinasCoinc = this.disciplinasCoinc(aluno,
						disciplinaPend);

				// The coinciding query may return several rows, for example an enrollment and a
				// pre-enrollment of the same discipline; the loop overwrites the fields each time,
				// so the last row returned wins.
				for (DataMap disciplinasCoincMap : disciplinasCoinc) {

					pendentesMap.put("status",
							disciplinasCoincMap.getString("status"));
					pendentesMap.put("turma",
							disciplinasCoincMap.getString("turma"));
					pendentesMap.put("subturma1",
							disciplinasCoincMap.getString("subturma1"));
					pendentesMap.put("subturma2",
							disciplinasCoincMap.getString("subturma2"));
					pendentesMap.put("ano",
							disciplinasCoincMap.getShort("ano"));
					pendentesMap.put("semestre",
							disciplinasCoincMap.getByte("semestre"));
					pendentesMap.put("sitMatricula",
							disciplinasCoincMap.getString("sit_matricula"));
					pendentesMap.put("sitDisciplina",
							disciplinasCoincMap.getString("sit_detalhe"));
					pendentesMap.put("dataAlteracao",
							disciplinasCoincMap.getDate("dt_ultalt"));
					pendentesMap.put("dataInsercao",
							disciplinasCoincMap.getDate("dt_insercao"));
					pendentesMap.put("dataMatricula",
							disciplinasCoincMap.getDate("dt_matricula"));
					pendentesMap.put("observacao",
							disciplinasCoincMap.getString("observacao"));
					pendentesMap.put("debito",
							disciplinasCoincMap.getLong("lanc_deb"));
					pendentesMap.put("cobrancaSep",
							disciplinasCoincMap.getString("cobranca_sep"));
					// valor is set to zero in both branches.
					pendentesMap.put("valor", new Short("0"));
					pendentesMap.put("serieCalculo",
							disciplinasCoincMap.getShort("serie_calculo"));

				}

			} else {
				// buscaTurmaVaga may return several classes; the loop keeps the last one's code,
				// and an empty result leaves turma null.
				String turmaBase = null;
				List<DataMap> turmaBaseMap = servicoTurma.buscaTurmaVaga(
						disciplinaPend, turmaPref, turno, ano, periodo);

				for (DataMap dataMap : turmaBaseMap) {
					turmaBase = dataMap.getString("turma");
				}

				pendentesMap.put("status", null);
				pendentesMap.put("turma", turmaBase);
				pendentesMap.put("subturma1", null);
				pendentesMap.put("subturma2", null);
				// New entries take the year and term arguments as given, today's dates,
				// cobrancaSep N and no debit.
				pendentesMap.put("ano", ano);
				pendentesMap.put("semestre", periodo);
				pendentesMap.put("sitMatricula", "Matriculado");
				pendentesMap.put("sitDisciplina", null);
				pendentesMap.put("dataAlteracao", new Date());
				pendentesMap.put("dataInsercao", new Date());
				pendentesMap.put("dataMatricula", new Date());
				pendentesMap.put("observacao", null);
				pendentesMap.put("debito", null);
				pendentesMap.put("cobrancaSep", "N");
				pendentesMap.put("valor", new Short("0"));
				// serieCalculo follows the course charging flags; see serieParaCalculo, which can
				// return null.
				pendentesMap.put("serieCalculo",
						serieParaCalculo(aluno, curso, turno, curriculo,
								disciplinaPend));

			}
		}

		return pendentes;
	}

	/**
	 * Lists the student's current hold on one discipline: enrollments in situation Matriculado
	 * tagged Mat and every pre-enrollment tagged Pre, each joined to the discipline and to the
	 * academic period of its year and term. Rows whose year and term have no academic period drop
	 * out through that join.
	 */
	private List<DataMap> disciplinasCoinc(String aluno, String disciplina) {

		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");

		List<DataMap> listar = new ArrayList<DataMap>();

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append("SELECT DISTINCT 'Mat' Status, ");
		consultaSQL.append("                M.ALUNO, ");
		consultaSQL.append("                M.DISCIPLINA, ");
		consultaSQL.append("                M.DT_MATRICULA, ");
		consultaSQL.append("                M.DT_INSERCAO,");
		consultaSQL.append("                M.TURMA, ");
		consultaSQL.append("                M.ANO, ");
		consultaSQL.append("                M.SEMESTRE,");
		consultaSQL.append("                M.SIT_MATRICULA, ");
		consultaSQL.append("                M.CONCEITO_FIM,");
		consultaSQL.append("                M.TOT_AULAS, ");
		consultaSQL.append("                M.DT_ULTALT, ");
		consultaSQL.append("                M.OBS,");
		consultaSQL.append("                M.SIT_DETALHE, ");
		consultaSQL.append("                M.LANC_DEB, ");
		consultaSQL.append("                DISC.ESTAGIO, ");
		consultaSQL.append("                DISC.NOME,");
		consultaSQL.append("                DISC.TIPO, ");
		consultaSQL.append("                M.SUBTURMA1, ");
		consultaSQL.append("                M.SUBTURMA2, ");
		consultaSQL.append("                M.GRUPO_ELETIVA,");
		consultaSQL.append("                M.COBRANCA_SEP, ");
		consultaSQL.append("                M.SERIE_CALCULO, ");
		consultaSQL.append("                DISC.CREDITOS, ");
		consultaSQL.append("                per.ID_REDUZIDA,");
		consultaSQL.append("                (DISC.HORAS_AULA+DISC.HORAS_LAB+DISC.HORAS_ATIV+DISC.HORAS_ESTAGIO) As HORAS_AULA ");
		consultaSQL.append("FROM LY_MATRICULA M, LY_DISCIPLINA DISC, ly_periodo_letivo per ");
		consultaSQL.append("WHERE M.DISCIPLINA = DISC.DISCIPLINA ");
		consultaSQL.append("AND M.ano = per.ano ");
		consultaSQL.append("AND M.semestre = per.periodo ");
		consultaSQL.append("AND M.ALUNO = :aluno ");
		consultaSQL.append("AND M.DISCIPLINA = :disciplina ");
		consultaSQL.append("AND M.SIT_MATRICULA = 'Matriculado'");
		// The Pre branch fills the columns it lacks with NULL or empty text so both SELECTs line
		// up for UNION, which also removes exact duplicate rows.
		consultaSQL.append(" UNION ");
		consultaSQL.append("SELECT DISTINCT 'Pre' Status, ");
		consultaSQL.append("                M.ALUNO, ");
		consultaSQL.append("                M.DISCIPLINA, ");
		consultaSQL.append("                NULL DT_MATRICULA, ");
		consultaSQL.append("                M.DT_INSERCAO,");
		consultaSQL.append("                M.TURMA, ");
		consultaSQL.append("                M.ANO, ");
		consultaSQL.append("                M.SEMESTRE,");
		consultaSQL.append("                '' SIT_MATRICULA, ");
		consultaSQL.append("                NULL CONCEITO_FIM,");
		consultaSQL.append("                NULL TOT_AULAS, ");
		consultaSQL.append("                M.DT_ULTALT, ");
		consultaSQL.append("                '' OBS,");
		consultaSQL.append("                M.SIT_DETALHE, ");
		consultaSQL.append("                M.LANC_DEB, ");
		consultaSQL.append("                DISC.ESTAGIO, ");
		consultaSQL.append("                DISC.NOME,");
		consultaSQL.append("                DISC.TIPO, ");
		consultaSQL.append("                M.SUBTURMA1, ");
		consultaSQL.append("                M.SUBTURMA2, ");
		consultaSQL.append("                M.GRUPO_ELETIVA,");
		consultaSQL.append("                M.COBRANCA_SEP, ");
		consultaSQL.append("                M.SERIE_CALCULO, ");
		consultaSQL.append("                DISC.CREDITOS, ");
		consultaSQL.append("                per.ID_REDUZIDA,");
		consultaSQL.append("                (DISC.HORAS_AULA+DISC.HORAS_LAB+DISC.HORAS_ATIV+DISC.HORAS_ESTAGIO) As HORAS_AULA ");
		consultaSQL.append("FROM LY_PRE_MATRICULA M, LY_DISCIPLINA DISC, ly_periodo_letivo per ");
		consultaSQL.append("WHERE M.DISCIPLINA = DISC.DISCIPLINA ");
		consultaSQL.append("AND M.ano = per.ano ");
		consultaSQL.append("AND M.semestre = per.periodo ");
		consultaSQL.append("AND M.ALUNO = :aluno ");
		consultaSQL.append("AND M.DISCIPLINA = :disciplina ");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("disciplina", disciplina);

		listar = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);

		return listar;
	}

	/**
	 * Chooses the series used for charging a new enrollment from three flags of the student's
	 * current course. COBRAN_DISC S, VALOR_CRED_ASSOC_DISC N and USA_SERIE_IDEAL N give the
	 * student's own series; S, N, S give the discipline's ideal series in the given curso, turno
	 * and curriculo, falling back to the elective grade. Any other combination, or a missing flag,
	 * returns null. Example: flags S, N, S and a grade row with SERIE_IDEAL 3 return 3.
	 */
	private Short serieParaCalculo(String aluno, String curso, String turno,
			String curriculo, String disciplina) {

		// COBRAN_DISC = S
		// VALOR_CRED_ASSOC_DISC = N
		// USA_SERIE_IDEAL = N
		// SERIE_PARA_CALCULO = LY_ALUNO.SERIE

		// COBRAN_DISC = S
		// VALOR_CRED_ASSOC_DISC = N
		// USA_SERIE_IDEAL = S
		// SERIE_PARA_CALCULO = LY_GRADE.SERIE_IDEAL (série ideal da disciplina
		// no currículo atual do aluno)

		Short serieParaCalculo = null;
		String cobrancaDisc = null;
		String valorCredAssocDisci = null;
		String usaSerieIdeal = null;
		List<DataMap> dadosCurso;
		List<DataMap> serieAluno;

		// The flags come from the course stored on LY_ALUNO, not from the curso argument, which is
		// used only for the grade lookups.
		String consultaSQL = "SELECT LY_CURSO.COBRAN_DISC, "
				+ "LY_CURSO.VALOR_CRED_ASSOC_DISC, "
				+ "LY_CURSO.USA_SERIE_IDEAL "
				+ "FROM LY_CURSO, LY_ALUNO "
				+ "WHERE LY_CURSO.CURSO = LY_ALUNO.CURSO "
				+ "AND LY_ALUNO.ALUNO = :aluno";

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		dadosCurso = repositorio.buscarSqlMap(consultaSQL, parametros);

		// If the join yields several rows the last one's flags are kept; no row leaves all three
		// null and the method returns null.
		for (DataMap dataMap : dadosCurso) {
			cobrancaDisc = dataMap.getString("cobran_disc");
			valorCredAssocDisci = dataMap.getString("valor_cred_assoc_disc");
			usaSerieIdeal = dataMap.getString("usa_serie_ideal");
		}

		// Cleared so only the parameters of the next query are bound.
		parametros.clear();

		if (!Validacoes.ehNullOuVazio(cobrancaDisc)
				&& !Validacoes.ehNullOuVazio(valorCredAssocDisci)
				&& !Validacoes.ehNullOuVazio(usaSerieIdeal)) {

			if (cobrancaDisc.equals("S") && valorCredAssocDisci.equals("N")
					&& usaSerieIdeal.equals("N")) {

				consultaSQL = "SELECT SERIE FROM LY_ALUNO WHERE ALUNO = :aluno";
				parametros.put("aluno", aluno);
				serieAluno = repositorio.buscarSqlMap(consultaSQL, parametros);

				for (DataMap dataMap : serieAluno) {
					serieParaCalculo = dataMap.getShort("serie");
				}
				
				return serieParaCalculo;

			} else if (cobrancaDisc.equals("S")
					&& valorCredAssocDisci.equals("N")
					&& usaSerieIdeal.equals("S")) {

				consultaSQL = "SELECT SERIE_IDEAL "
						+ "FROM LY_GRADE "
						+ "WHERE CURSO = :curso "
						+ "AND TURNO = :turno "
						+ "AND CURRICULO = :curriculo "
						+ "AND DISCIPLINA = :disciplina ";
				parametros.put("curso", curso);
				parametros.put("turno", turno);
				parametros.put("curriculo", curriculo);
				parametros.put("disciplina", disciplina);
				serieAluno = repositorio.buscarSqlMap(consultaSQL, parametros);

				for (DataMap dataMap : serieAluno) {
					serieParaCalculo = dataMap.getShort("serie_ideal");
				}
				
				// An empty regular-grade result triggers the LY_GRADE_ELETIVAS lookup with the
				// same keys; if that is empty too the result stays null. A regular row with a null
				// SERIE_IDEAL does not trigger the fallback.
				if (Validacoes.ehNullOuVazio(serieAluno)) {
					List<DataMap> serieIdeal;
					consultaSQL = "SELECT SERIE_IDEAL "
							+ "FROM LY_GRADE_ELETIVAS "
							+ "WHERE CURSO = :curso "
							+ "AND TURNO = :turno "
							+ "AND CURRICULO = :curriculo "
							+ "AND DISCIPLINA = :disciplina ";
					parametros.put("curso", curso);
					parametros.put("turno", turno);
					parametros.put("curriculo", curriculo);
					parametros.put("disciplina", disciplina);
					serieIdeal = repositorio.buscarSqlMap(consultaSQL, parametros);
					
					for (DataMap dataMap : serieIdeal) {
						serieParaCalculo = dataMap.getShort("serie_ideal");
					}
					
					return serieParaCalculo;
					
				} else {
					return serieParaCalculo;
				}
			}
		}
		
		return serieParaCalculo;
	}

	/**
	 * Class pick list without a series filter; delegates with serie null.
	 */
	@Override
	public List<DataMap> listarTurmaLov(String disciplina, Short ano,
			Byte semestre, String tipo, String unidadeFisica, String curso) {
		return this.listarTurmaLov(disciplina, ano, semestre, tipo,
				unidadeFisica, curso, null);
	}

	/**
	 * Pick list of classes of one year not in situation Desativada, optionally narrowed by
	 * discipline, term, series, the level of a discipline type, unit and course. With a discipline
	 * it reports per-class vacancies and period details; without one it returns class codes and
	 * course names with null placeholders, keeping the same column set either way.
	 */
	@Override
	public List<DataMap> listarTurmaLov(String disciplina, Short ano,
			Byte semestre, String tipo, String unidadeFisica, String curso,
			Short serie) {

		Boolean comDisc = !Validacoes.ehNullOuVazio(disciplina);

		// Construindo campos de consulta
		String sqlCamposHeader = null;

		if (comDisc) {
			// Vacancies are num_alunos minus the distinct students enrolled as Matriculado and the
			// distinct pre-enrolled students not waived. The two left joins multiply rows, which
			// is why each count is DISTINCT. Example: num_alunos 40, 30 enrolled and 6
			// pre-enrolled give 4; a student both enrolled and pre-enrolled counts in both terms.
			sqlCamposHeader = "select distinct ly_turma.turma,"
					+ "ly_turno.descricao,"
					+ "ly_turma.semestre, pl.id_reduzida, "
					+ " ly_turma.num_alunos - count(distinct(m.aluno)) - count(distinct(p.aluno)) as vagas, "
					+ " ly_turma.faculdade, ly_turma.dependencia, ly_curso.nome, ly_turma.dt_inicio, ly_turma.dt_fim ";
		} else {
			sqlCamposHeader = "select distinct ly_turma.turma, null as descricao, null as semestre, null as id_reduzida, "
					+ " null as vagas, "
					+ " null as faculdade, null as dependencia, ly_curso.nome, null as dt_inicio, null as dt_fim ";
		}

		// Construindo consulta
		StringBuilder consultaSQL = new StringBuilder(new StringBuilder()
				.append(sqlCamposHeader)
				.append("from ly_turma ")
				.append("left join ly_matricula m on ly_turma.ano = m.ano ")
				.append("                        and ly_turma.semestre = m.semestre ")
				.append("                        and ly_turma.disciplina = m.disciplina ")
				.append("                        and ly_turma.turma = m.turma ")
				.append("                        and m.sit_matricula = 'Matriculado' ")
				.append("left join ly_curso on ly_turma.curso = ly_curso.curso ")
				.append("left join ly_pre_matricula p on ly_turma.ano = p.ano ")
				.append("                            and ly_turma.semestre = p.semestre ")
				.append("                            and ly_turma.disciplina = p.disciplina ")
				.append("                            and ly_turma.turma = p.turma ")
				.append("                            and p.dispensada = 'N' ")
				.append("inner join ly_turno on ly_turma.turno = ly_turno.turno ")
				.append("inner join vw_periodo_letivo pl on ly_turma.ano = pl.ano ")
				.append("                               and ly_turma.semestre = pl.periodo ")
				.append("where ly_turma.ano = :ano ")
				.append("and ly_turma.sit_turma <> 'Desativada'").toString());

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("ano", ano);

		if (comDisc) {
			consultaSQL.append(" and ly_turma.disciplina = :disciplina ");
			parametros.put("disciplina", disciplina);
		}

		if (!Validacoes.ehNullOuVazio(semestre)) {
			consultaSQL.append(" and ly_turma.semestre = :semestre ");
			parametros.put("semestre", semestre);
		}

		if (!Validacoes.ehNullOuVazio(serie)) {
			consultaSQL.append(" and ly_turma.serie = :serie ");
			parametros.put("serie", serie);
		}

		String nivel0 = null;
		// A type resolves to its level-0 code and classes must carry that level; without a type,
		// or with an empty nivel0, only classes with no level are listed.
		if (!Validacoes.ehNullOuVazio(tipo)) {
			DataMap niveisDisciplina = servicoDisciplina
					.obterSubniveisDisciplina(tipo);
			nivel0 = niveisDisciplina.getString("nivel0");
		}

		if (!Validacoes.ehNullOuVazio(nivel0)) {
			consultaSQL.append(" and ly_turma.nivel = :nivel0 ");
			parametros.put("nivel0", nivel0);
		} else {
			consultaSQL.append(" and ly_turma.nivel is null ");
		}

		// Global options (null, null) switch the unit and course filters; each applies only when
		// its option is S, case-insensitive, and the argument is filled, and the course filter
		// also keeps classes with no course.
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, null);

		if (Formatador.vaziaSeNull(opcoes.getRestricao_unid_fis())
				.equalsIgnoreCase("S")
				&& !Validacoes.ehNullOuVazio(unidadeFisica)) {
			consultaSQL.append(" and ly_turma.faculdade = :unidadeFisica ");
			parametros.put("unidadeFisica", unidadeFisica);
		}

		if (Formatador.vaziaSeNull(opcoes.getRestricao_curso()).equalsIgnoreCase("S") 
				&& !Validacoes.ehNullOuVazio(curso)) {
			consultaSQL.append(" and (ly_turma.curso = :curso OR ly_turma.curso is null) ");
			parametros.put("curso", curso);
		}

		// Construindo campos de agrupamento
		String sqlCamposGroup = null;

		// With a discipline the GROUP BY repeats the non-aggregated header columns so the count
		// expressions are valid; without one it groups on the class code and course name only.
		if (comDisc) {
			sqlCamposGroup = " group by ly_turma.disciplina, ly_turma.turma,"
					+ "ly_turno.descricao, ly_turma.faculdade, ly_turma.dependencia, "
					+ " ly_turma.semestre, ly_turma.dt_inicio, ly_turma.dt_fim, ly_turma.num_alunos, pl.id_reduzida, "
					+ " ly_curso.nome "
					+ " order by ly_turma.turma, ly_turma.semestre ";
		} else {
			sqlCamposGroup = " group by ly_turma.turma, ly_curso.nome "
					+ " order by ly_turma.turma ";
		}

		consultaSQL.append(sqlCamposGroup);

		return repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
	}

	
	/**
	 * Same pick list as listarTurmaLov, but vacancies are counted against the subturma1 column of
	 * enrollments and pre-enrollments, the type's level-1 code is required, and there is no series
	 * filter.
	 */
	@Override
	public List<DataMap> listarSubTurma1Lov(String disciplina, Short ano, Byte semestre, String tipo, String unidadeFisica, String curso) {

		Boolean comDisc = !Validacoes.ehNullOuVazio(disciplina);

		// Construindo campos de consulta
		String sqlCamposHeader = null;

		if (comDisc) {
			sqlCamposHeader = "select distinct ly_turma.turma," + "ly_turno.descricao,"
					+ "ly_turma.semestre, " + "pl.id_reduzida, "
					+ " ly_turma.num_alunos - count(distinct(m.aluno)) - "
					+ "count(distinct(p.aluno)) as vagas, "
					+ " ly_turma.faculdade, ly_turma.dependencia, "
					+ "ly_curso.nome, ly_turma.dt_inicio, ly_turma.dt_fim ";
		} else {
			sqlCamposHeader = "select distinct ly_turma.turma, null as descricao, "
					+ "null as semestre, "
					+ "null as id_reduzida, "
					+ " null as vagas, "
					+ " null as faculdade, null as dependencia, "
					+ "ly_curso.nome, null as dt_inicio, "
					+ "null as dt_fim ";
		}

		// Construindo consulta
		StringBuilder consultaSQL = new StringBuilder(new StringBuilder()
				.append(sqlCamposHeader)
				.append("from ly_turma ")
				.append("left join ly_matricula m on ly_turma.ano = m.ano ")
				.append("                        and ly_turma.semestre = m.semestre ")
				.append("                        and ly_turma.disciplina = m.disciplina ")
				.append("                        and ly_turma.turma = m.subturma1 ")
				.append("                        and m.sit_matricula = 'Matriculado' ")
				.append("left join ly_curso on ly_turma.curso = ly_curso.curso ")
				.append("left join ly_pre_matricula p on ly_turma.ano = p.ano ")
				.append("                            and ly_turma.semestre = p.semestre ")
				.append("                            and ly_turma.disciplina = p.disciplina ")
				.append("                            and ly_turma.turma = p.subturma1 ")
				.append("                            and p.dispensada = 'N' ")
				.append("inner join ly_turno on ly_turma.turno = ly_turno.turno ")
				.append("inner join vw_periodo_letivo pl on ly_turma.ano = pl.ano ")
				.append("                               and ly_turma.semestre = pl.periodo ")
				.append("where ly_turma.ano = :ano ")
				.append("and ly_turma.sit_turma <> 'Desativada'").toString());

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("ano", ano);

		if (comDisc) {
			consultaSQL.append(" and ly_turma.disciplina = :disciplina ");
			parametros.put("disciplina", disciplina);
		}

		if (!Validacoes.ehNullOuVazio(semestre)) {
			consultaSQL.append(" and ly_turma.semestre = :semestre ");
			parametros.put("semestre", semestre);
		}
		
		String nivel1 = null;
		if (!Validacoes.ehNullOuVazio(tipo)) {
			DataMap niveisDisciplina = servicoDisciplina
					.obterSubniveisDisciplina(tipo);
			nivel1 = niveisDisciplina.getString("nivel1");
		}

		// Without a level-1 code the appended 0 = 1 makes the query return no rows, so a
		// discipline whose type has no first sub-level offers no subclasses.
		if (!Validacoes.ehNullOuVazio(nivel1)) {
			consultaSQL.append(" and ly_turma.nivel = :nivel1 ");
			parametros.put("nivel1", nivel1);
		} else {
			consultaSQL.append(" and 0 = 1 ");
		}


		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, null);

		if (Formatador.vaziaSeNull(opcoes.getRestricao_unid_fis())
				.equalsIgnoreCase("S")
				&& !Validacoes.ehNullOuVazio(unidadeFisica)) {
			consultaSQL.append(" and ly_turma.faculdade = :unidadeFisica ");
			parametros.put("unidadeFisica", unidadeFisica);
		}

		if (Formatador.vaziaSeNull(opcoes.getRestricao_curso()).equalsIgnoreCase("S") 
				&& !Validacoes.ehNullOuVazio(curso)) {
			consultaSQL.append(" and (ly_turma.curso = :curso OR ly_turma.curso is null) ");
			parametros.put("curso", curso);
		}

		// Construindo campos de agrupamento
		String sqlCamposGroup = null;

		if (comDisc) {
			sqlCamposGroup = " group by ly_turma.disciplina, ly_turma.turma,"
					+ "ly_turno.descricao, ly_turma.faculdade, ly_turma.dependencia, "
					+ " ly_turma.semestre, ly_turma.dt_inicio, ly_turma.dt_fim, ly_turma.num_alunos, pl.id_reduzida, "
					+ " ly_curso.nome "
					+ " order by ly_turma.turma, ly_turma.semestre ";
		} else {
			sqlCamposGroup = " group by ly_turma.turma, ly_curso.nome "
					+ " order by ly_turma.turma ";
		}

		consultaSQL.append(sqlCamposGroup);

		return repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
	}

	
	/**
	 * Level-2 counterpart: vacancies are counted against subturma2 and the type's nivel2 code
	 * filters the classes.
	 */
	@Override
	public List<DataMap> listarSubTurma2Lov(String disciplina, Short ano, Byte semestre, String tipo, String unidadeFisica, String curso) {

		Boolean comDisc = !Validacoes.ehNullOuVazio(disciplina);

		// Construindo campos de consulta
		String sqlCamposHeader = null;

		if (comDisc) {
			sqlCamposHeader = "select distinct ly_turma.turma," + "ly_turno.descricao,"
					+ "ly_turma.semestre, " + "pl.id_reduzida, "
					+ " ly_turma.num_alunos - count(distinct(m.aluno)) - "
					+ "count(distinct(p.aluno)) as vagas, "
					+ " ly_turma.faculdade, ly_turma.dependencia, "
					+ "ly_curso.nome, ly_turma.dt_inicio, ly_turma.dt_fim ";
		} else {
			sqlCamposHeader = "select distinct ly_turma.turma, null as descricao, "
					+ "null as semestre, "
					+ "null as id_reduzida, "
					+ " null as vagas, "
					+ " null as faculdade, null as dependencia, "
					+ "ly_curso.nome, null as dt_inicio, "
					+ "null as dt_fim ";
		}

		// Construindo consulta
		StringBuilder consultaSQL = new StringBuilder(new StringBuilder()
				.append(sqlCamposHeader)
				.append("from ly_turma ")
				.append("left join ly_matricula m on ly_turma.ano = m.ano ")
				.append("                        and ly_turma.semestre = m.semestre ")
				.append("                        and ly_turma.disciplina = m.disciplina ")
				.append("                        and ly_turma.turma = m.subturma2 ")
				.append("                        and m.sit_matricula = 'Matriculado' ")
				.append("left join ly_curso on ly_turma.curso = ly_curso.curso ")
				.append("left join ly_pre_matricula p on ly_turma.ano = p.ano ")
				.append("                            and ly_turma.semestre = p.semestre ")
				.append("                            and ly_turma.disciplina = p.disciplina ")
				.append("                            and ly_turma.turma = p.subturma2 ")
				.append("                            and p.dispensada = 'N' ")
				.append("inner join ly_turno on ly_turma.turno = ly_turno.turno ")
				.append("inner join vw_periodo_letivo pl on ly_turma.ano = pl.ano ")
				.append("                               and ly_turma.semestre = pl.periodo ")
				.append("where ly_turma.ano = :ano ")
				.append("and ly_turma.sit_turma <> 'Desativada'").toString());

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("ano", ano);

		if (comDisc) {
			consultaSQL.append(" and ly_turma.disciplina = :disciplina ");
			parametros.put("disciplina", disciplina);
		}

		if (!Validacoes.ehNullOuVazio(semestre)) {
			consultaSQL.append(" and ly_turma.semestre = :semestre ");
			parametros.put("semestre", semestre);
		}
		
		String nivel2 = null;
		if (!Validacoes.ehNullOuVazio(tipo)) {
			DataMap niveisDisciplina = servicoDisciplina
					.obterSubniveisDisciplina(tipo);
			nivel2 = niveisDisciplina.getString("nivel2");
		}

		// The nivel2 value is bound under the :nivel1 placeholder name, which only pairs the SQL
		// text with the map entry; an empty nivel2 yields no rows through 0 = 1.
		if (!Validacoes.ehNullOuVazio(nivel2)) {
			consultaSQL.append(" and ly_turma.nivel = :nivel1 ");
			parametros.put("nivel1", nivel2);
		} else {
			consultaSQL.append(" and 0 = 1 ");
		}


		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, null);

		if (Formatador.vaziaSeNull(opcoes.getRestricao_unid_fis())
				.equalsIgnoreCase("S")
				&& !Validacoes.ehNullOuVazio(unidadeFisica)) {
			consultaSQL.append(" and ly_turma.faculdade = :unidadeFisica ");
			parametros.put("unidadeFisica", unidadeFisica);
		}

		if (Formatador.vaziaSeNull(opcoes.getRestricao_curso()).equalsIgnoreCase("S") 
				&& !Validacoes.ehNullOuVazio(curso)) {
			consultaSQL.append(" and (ly_turma.curso = :curso OR ly_turma.curso is null) ");
			parametros.put("curso", curso);
		}

		// Construindo campos de agrupamento
		String sqlCamposGroup = null;

		if (comDisc) {
			sqlCamposGroup = " group by ly_turma.disciplina, ly_turma.turma,"
					+ "ly_turno.descricao, ly_turma.faculdade, ly_turma.dependencia, "
					+ " ly_turma.semestre, ly_turma.dt_inicio, ly_turma.dt_fim, ly_turma.num_alunos, pl.id_reduzida, "
					+ " ly_curso.nome "
					+ " order by ly_turma.turma, ly_turma.semestre ";
		} else {
			sqlCamposGroup = " group by ly_turma.turma, ly_curso.nome "
					+ " order by ly_turma.turma ";
		}

		consultaSQL.append(sqlCamposGroup);

		return repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
	}

	/**
	 * Maps each detailed enrollment situation to its sit_lyceum value, unfiltered and unsorted.
	 */
	@Override
	public List<DataMap> listarSituacaoDisciplina() {

		String consultaSQL = "select sit_detalhe as sitDisciplina, sit_lyceum from ly_sit_detalhe_matricula";

		return repositorio.buscarSqlMap(consultaSQL);
	}

	/**
	 * Copies the history rows of one student code to another: Ly_hist_faculdade, Ly_histmatricula,
	 * Ly_nota_histmatr, Ly_falta_histmatr, Ly_histestagio and Ly_historico_docente. Each row is
	 * listed for aluno, its aluno field set to alunoNovo and passed to incluir of its DAO.
	 * Enrollment-history rows lose their elective group when the new student's curriculum has no
	 * such group for the discipline.
	 */
	@Override
	public void transferirHistoricosAluno(String aluno, String alunoNovo) {
		List<Ly_hist_faculdade> hf = servicoHistFaculdadeDAO.listar(aluno);

		for (Ly_hist_faculdade ly_hist_faculdade : hf) {
			ly_hist_faculdade.setAluno(alunoNovo);
			servicoHistFaculdadeDAO.incluir(ly_hist_faculdade);
		}

		List<Ly_histmatricula> hm = servicoHistmatriculaDAO.listar(aluno);

		for (Ly_histmatricula ly_histmatricula : hm) {
			ly_histmatricula.setAluno(alunoNovo);

			// SE A DISCIPLINA PERTENCE A ELETIVA INCLUI O ID DA ELETIVA
			String sql = "SELECT 1 FROM LY_GRADE_ELETIVAS G inner join LY_ALUNO A ON A.CURSO = G.CURSO AND A.CURRICULO = G.CURRICULO AND A.TURNO = G.TURNO WHERE A.ALUNO = :aluno AND G.GRUPO_DISC = :grupoDisc AND G.DISCIPLINA = :disciplina ";

			// The elective check reads the course, curriculum and shift of alunoNovo, so that
			// student row must already exist; a null grupo_eletiva binds null, never matches, and
			// stays null.
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("aluno", alunoNovo);
			param.put("grupoDisc", ly_histmatricula.getGrupo_eletiva());
			param.put("disciplina", ly_histmatricula.getDisciplina());

			if (!repositorio.existeRegistroSql(sql, param)) {
				ly_histmatricula.setGrupo_eletiva(null);
			}
			servicoHistmatriculaDAO.incluir(ly_histmatricula);
		}

		List<Ly_nota_histmatr> nota = servicoNotaHistmatrDAO.listar(aluno);

		for (Ly_nota_histmatr ly_nota_histmatr : nota) {
			ly_nota_histmatr.setAluno(alunoNovo);
			servicoNotaHistmatrDAO.incluir(ly_nota_histmatr);
		}

		List<Ly_falta_histmatr> falta = servicoFaltaHistmatrDAO.listar(aluno);

		for (Ly_falta_histmatr ly_falta_histmatr : falta) {
			ly_falta_histmatr.setAluno(alunoNovo);
			servicoFaltaHistmatrDAO.incluir(ly_falta_histmatr);
		}

		List<Ly_histestagio> estagio = servicoHistEstagioDAO.listar(aluno);

		for (Ly_histestagio ly_histestagio : estagio) {
			ly_histestagio.setAluno(alunoNovo);
			servicoHistEstagioDAO.incluir(ly_histestagio);
		}

		List<Ly_historico_docente> histDocente = servicoHistoricoDocenteDAO
				.listar(aluno);

		for (Ly_historico_docente ly_historico_docente : histDocente) {
			ly_historico_docente.setAluno(alunoNovo);
			servicoHistoricoDocenteDAO.incluir(ly_historico_docente);
		}
	}

	@Override
	public List<DataMap> listarMotivosTransferencia() {

		// @formatter:off
		String sql = " SELECT motivo_transf, "
				+ "        descricao "
				+ " FROM LY_MOTIVO_TRANSF "
				+ " ORDER BY motivo_transf ";
		// @formatter:on

		return repositorio.buscarSqlMap(sql);
	}

	/**
	 * Moves one enrollment to another class, year, term or subclasses. It validates, loads the
	 * enrollment and rejects no-change, a missing class and a same-day repeat, then checks
	 * vacancies and timetable on request. It replaces or updates the enrollment, moves
	 * internships, grades and absences, advances the class call counter, moves image composition
	 * rows, logs a Ly_turma_transf record and runs A_apou_ly_transf_turma. A message returned by
	 * that procedure is thrown after all these writes.
	 */
	@Override
	public void efetivarTransferenciaTurmaDisciplina(
			TransferenciaTurmaTD parametrosTD) {
		Date dataAtual = new Date();
		// Missing origin fields are collected into one exception and thrown together;
		// disciplinaOrigem is not among the checked fields.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(parametrosTD.getAlunoOrigem(),
				"Aluno de Origem", lex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getTurmaOrigem(),
				"Turma de Origem", lex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getAnoOrigem(),
				"Ano de Origem", lex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getPeriodoOrigem(),
				"Per\u00edodo de Origem", lex);

		Validacoes.lancarLyceumException(lex);

		Ly_matriculaId matAntigaId = new Ly_matriculaId(
				parametrosTD.getAlunoOrigem(),
				parametrosTD.getDisciplinaOrigem(),
				parametrosTD.getTurmaOrigem(), parametrosTD.getAnoOrigem(),
				parametrosTD.getPeriodoOrigem());

		Ly_matricula matAntiga = repositorio.buscarPorId(matAntigaId,
				Ly_matricula.class);

		if (Validacoes.ehNullOuVazio(matAntiga)) {
			throw new LyceumException(
					MensagemLyceum
							.get("ServicoTransferencia.efetivarTransferenciaTurmaDisciplina.matricula.a.ser.alterada.nao.existe"));
		}

		// Subclasses compare with null treated as empty. Example: same class, year and term, old
		// subturma1 null and destination subturma1 empty is rejected; destination subturma1 B is
		// accepted.
		if (parametrosTD.getTurmaOrigem().equals(
				parametrosTD.getTurmaDestino())
				&& parametrosTD.getAnoOrigem().equals(
						parametrosTD.getAnoDestino())
				&& parametrosTD.getPeriodoOrigem().equals(
						parametrosTD.getPeriodoDestino())
				&& Formatador.vaziaSeNull(matAntiga.getSubturma1()).equals(
						Formatador.vaziaSeNull(parametrosTD
								.getSubTurma1Destino()))
				&& Formatador.vaziaSeNull(matAntiga.getSubturma2()).equals(
						Formatador.vaziaSeNull(parametrosTD
								.getSubTurma2Destino()))) {
			throw new LyceumException(
					MensagemLyceum
							.get("ServicoTransferencia.efetivarTransferenciaTurmaDisciplina.transferencia.origem.e.destino.iguais"));
		}

		// The destination class must exist for the same discipline in the destination year and
		// term; the last argument is passed as null.
		if (!servicoTurma.verificarSeExisteTurma(
				parametrosTD.getDisciplinaOrigem(),
				parametrosTD.getTurmaDestino(), parametrosTD.getAnoDestino(),
				parametrosTD.getPeriodoDestino(), null)) {
			throw new LyceumException(
					MensagemLyceum
							.get("ServicoTransferencia.efetivarTransferenciaTurmaDisciplina.transferencia.turma.nao.existente"));
		}

		// Only one class transfer per student, discipline, destination class and period is
		// accepted for the current date, as existeTurmaTransf judges it.
		if (servicoTurmaTransfDAO.existeTurmaTransf(
				parametrosTD.getAlunoOrigem(),
				parametrosTD.getDisciplinaOrigem(),
				parametrosTD.getTurmaDestino(), parametrosTD.getAnoDestino(),
				parametrosTD.getPeriodoDestino(), dataAtual)) {
			throw new LyceumException(
					MensagemLyceum
							.get("ServicoTransferencia.efetivarTransferenciaTurmaDisciplina.ja.existe.transferencia.data"));
		}

		// With geraNumChamada the new call number is the destination class's last number plus one,
		// and a class with no number yet leaves it null. Example: last number 27 gives 28, which
		// is written back to the class near the end.
		Long novoNumChamada = null;
		if (parametrosTD.getGeraNumChamada()) {
			novoNumChamada = servicoTurmaDAO.obtemUltNumChamadaTurma(
					parametrosTD.getDisciplinaOrigem(),
					parametrosTD.getTurmaDestino(),
					parametrosTD.getAnoDestino(),
					parametrosTD.getPeriodoDestino());

			novoNumChamada = Validacoes.ehNullOuVazio(novoNumChamada) ? null
					: novoNumChamada + 1L;
		}

		// The new enrollment starts as a full copy of the old one, then takes the destination
		// class, subclasses, year, term, call number and today's update date; without
		// geraNumChamada the call number becomes null.
		Ly_matricula matNova = new Ly_matricula();
		matNova.putAll(matAntiga);
		matNova.setTurma(parametrosTD.getTurmaDestino());
		matNova.setSubturma1(parametrosTD.getSubTurma1Destino());
		matNova.setSubturma2(parametrosTD.getSubTurma2Destino());
		matNova.setAno(parametrosTD.getAnoDestino());
		matNova.setSemestre(parametrosTD.getPeriodoDestino());
		matNova.setNum_chamada(novoNumChamada);
		matNova.setDt_ultalt(dataAtual);

		// Student and discipline are copied unchanged, so the key changes only when class, year or
		// term differ; a subclass-only move keeps the key and takes the update path.
		Boolean alterouPK = null;
		if (matAntiga.getAluno().equals(matNova.getAluno())
				&& matAntiga.getDisciplina().equals(matNova.getDisciplina())
				&& matAntiga.getTurma().equals(matNova.getTurma())
				&& matAntiga.getAno().equals(matNova.getAno())
				&& matAntiga.getSemestre().equals(matNova.getSemestre())) {
			alterouPK = false;
		} else {
			alterouPK = true;
		}

		// Vacancy checks run for the destination class and for each filled destination subclass,
		// with the subclass code passed in the class position.
		if (parametrosTD.getVerificaVagaDestino()) {
			servicoDisciplinaMatricula.validarVagas(
					parametrosTD.getDisciplinaOrigem(),
					parametrosTD.getTurmaDestino(),
					parametrosTD.getAnoDestino(),
					parametrosTD.getPeriodoDestino());

			if (!Validacoes.ehNullOuVazio(parametrosTD.getSubTurma1Destino())) {
				servicoDisciplinaMatricula.validarVagas(
						parametrosTD.getDisciplinaOrigem(),
						parametrosTD.getSubTurma1Destino(),
						parametrosTD.getAnoDestino(),
						parametrosTD.getPeriodoDestino());
			}

			if (!Validacoes.ehNullOuVazio(parametrosTD.getSubTurma2Destino())) {
				servicoDisciplinaMatricula.validarVagas(
						parametrosTD.getDisciplinaOrigem(),
						parametrosTD.getSubTurma2Destino(),
						parametrosTD.getAnoDestino(),
						parametrosTD.getPeriodoDestino());
			}
		}

		if (parametrosTD.getVerificaHorarioDestino()) {
			servicoMatricula.verificaChoqueHorarioTransferenciaTurma(matNova,
					parametrosTD);
		}

		// The student is needed for the Ly_turma_transf record; if it is missing the move aborts
		// before any enrollment write.
		Ly_aluno alunoAtual = repositorio.buscarPorId(parametrosTD.getAlunoOrigem(), Ly_aluno.class);
		if (Validacoes.ehNullOuVazio(alunoAtual)){
			throw new LyceumException(
					MensagemLyceum.get("ServicoTransferencia.efetivarTransferenciaTurmaPrefUnidFisica.aluno.nao.encontrado"));
		}

		// A changed key is handled as remove, then validate as an insertion, then insert; an
		// unchanged key is validated and stored as an alteration of the old row.
		if (alterouPK) {
			servicoMatriculaDAO.remover(matAntiga);
			servicoMatriculaDAO.validaMatricula(matAntiga, matNova,
					OperacaoDAO.INSERCAO,
					parametrosTD.getIncluiTrancTransfCanc());
			servicoMatriculaDAO.incluir(matNova);
		} else {
			servicoMatriculaDAO.validaMatricula(matAntiga, matNova,
					OperacaoDAO.ALTERACAO,
					parametrosTD.getIncluiTrancTransfCanc());
			servicoMatriculaDAO.alterar(matAntiga, matNova);
		}

		// Internships, grades and absences follow the main class move; here grades receive the
		// destination subclasses with null origin subclasses.
		servicoEstagioDAO.acertaEstagioNovaTurma(parametrosTD
				.getAlunoOrigem(), parametrosTD.getDisciplinaOrigem(),
				parametrosTD.getTurmaOrigem(), parametrosTD.getTurmaDestino(),
				parametrosTD.getAnoOrigem(), parametrosTD.getAnoDestino(),
				parametrosTD.getPeriodoOrigem(),
				parametrosTD.getPeriodoDestino());

		servicoNotaDAO.acertaNotasNovaTurma(parametrosTD.getAlunoOrigem(),
				parametrosTD.getDisciplinaOrigem(), parametrosTD
						.getTurmaOrigem(), parametrosTD.getTurmaDestino(),
				null, parametrosTD.getSubTurma1Destino(), null, parametrosTD
						.getSubTurma2Destino(), parametrosTD.getAnoOrigem(),
				parametrosTD.getAnoDestino(), parametrosTD.getPeriodoOrigem(),
				parametrosTD.getPeriodoDestino(), true);

		servicoFaltaDAO.acertaFaltasNovaTurma(parametrosTD.getAlunoOrigem(),
				parametrosTD.getDisciplinaOrigem(), parametrosTD
						.getTurmaOrigem(), parametrosTD.getTurmaDestino(),
				parametrosTD.getAnoOrigem(), parametrosTD.getAnoDestino(),
				parametrosTD.getPeriodoOrigem(),
				parametrosTD.getPeriodoDestino());

		// Absences and grades of a subclass are moved again only when the old and destination
		// subclasses are both filled and differ; a subclass that is added or dropped is not moved
		// here.
		if ((!Validacoes.ehNullOuVazio(matAntiga.getSubturma1()))
				&& !Validacoes.ehNullOuVazio(parametrosTD.getSubTurma1Destino())) {
			if (!parametrosTD.getSubTurma1Destino().equals(
					matAntiga.getSubturma1())) {

				servicoFaltaDAO.acertaFaltasNovaTurma(parametrosTD
						.getAlunoOrigem(),
						parametrosTD.getDisciplinaOrigem(), matAntiga
								.getSubturma1(), parametrosTD
								.getSubTurma1Destino(), parametrosTD
								.getAnoOrigem(), parametrosTD.getAnoDestino(),
						parametrosTD.getPeriodoOrigem(), parametrosTD
								.getPeriodoDestino());

				servicoNotaDAO.acertaNotasNovaTurma(parametrosTD
						.getAlunoOrigem(), parametrosTD.getDisciplinaOrigem(),
						parametrosTD.getTurmaOrigem(), parametrosTD
								.getTurmaDestino(), matAntiga.getSubturma1(),
						parametrosTD.getSubTurma1Destino(), null, parametrosTD
								.getSubTurma2Destino(), parametrosTD
								.getAnoOrigem(), parametrosTD.getAnoDestino(),
						parametrosTD.getPeriodoOrigem(), parametrosTD
								.getPeriodoDestino(), true);
			}
		}

		if ((!Validacoes.ehNullOuVazio(matAntiga.getSubturma2()))
				&& !Validacoes.ehNullOuVazio(parametrosTD.getSubTurma2Destino())) {
			if (!parametrosTD.getSubTurma2Destino().equals(
					matAntiga.getSubturma2())) {

				servicoFaltaDAO.acertaFaltasNovaTurma(parametrosTD
						.getAlunoOrigem(),
						parametrosTD.getDisciplinaOrigem(), matAntiga
								.getSubturma2(), parametrosTD
								.getSubTurma2Destino(), parametrosTD
								.getAnoOrigem(), parametrosTD.getAnoDestino(),
						parametrosTD.getPeriodoOrigem(), parametrosTD
								.getPeriodoDestino());

				servicoNotaDAO.acertaNotasNovaTurma(parametrosTD
						.getAlunoOrigem(), parametrosTD.getDisciplinaOrigem(),
						parametrosTD.getTurmaOrigem(), parametrosTD
								.getTurmaDestino(), null, parametrosTD
								.getSubTurma1Destino(), matAntiga
								.getSubturma2(), parametrosTD
								.getSubTurma2Destino(), parametrosTD
								.getAnoOrigem(), parametrosTD.getAnoDestino(),
						parametrosTD.getPeriodoOrigem(), parametrosTD
								.getPeriodoDestino(), true);
			}
		}

		// Writes the incremented number back to the class only when one was generated, so the
		// class's last call number matches the one just given.
		if (parametrosTD.getGeraNumChamada()) {
			if (!Validacoes.ehNullOuVazio(novoNumChamada)) {
				servicoTurmaDAO.atualizaUltNumChamadaTurma(parametrosTD
						.getDisciplinaOrigem(), parametrosTD
						.getTurmaDestino(), parametrosTD.getAnoDestino(),
						parametrosTD.getPeriodoDestino(), novoNumChamada);
			}
		}

		// Image composition rows follow the enrollment only when its key changed: insert for the
		// destination, alter for the origin. Subclass rows are handled when both old and
		// destination subclasses are filled, even if they are equal.
		if (alterouPK) {
			servicoCompImagemDAO.insereComposicaoImagemTransTurma(parametrosTD
					.getAlunoOrigem(), parametrosTD.getDisciplinaOrigem(),
					parametrosTD.getTurmaDestino(), parametrosTD
							.getAnoDestino(), parametrosTD.getPeriodoDestino());

			servicoCompImagemDAO
					.alteraComposicaoImagemTransTurma(parametrosTD
							.getAlunoOrigem(), parametrosTD
							.getDisciplinaOrigem(), parametrosTD
							.getTurmaOrigem(), parametrosTD.getAnoOrigem(),
							parametrosTD.getPeriodoOrigem());

			if ((!Validacoes.ehNullOuVazio(matAntiga.getSubturma1())
					&& !Validacoes.ehNullOuVazio(parametrosTD
							.getSubTurma1Destino()))) {
				servicoCompImagemDAO.insereComposicaoImagemTransTurma(
						parametrosTD.getAlunoOrigem(), parametrosTD
								.getDisciplinaOrigem(), parametrosTD
								.getSubTurma1Destino(), parametrosTD
								.getAnoDestino(), parametrosTD
								.getPeriodoDestino());

				servicoCompImagemDAO.alteraComposicaoImagemTransTurma(
						parametrosTD.getAlunoOrigem(), parametrosTD
								.getDisciplinaOrigem(), matAntiga
								.getSubturma1(), parametrosTD.getAnoOrigem(),
						parametrosTD.getPeriodoOrigem());
			}

			if ((!Validacoes.ehNullOuVazio(matAntiga.getSubturma2())
					&& !Validacoes.ehNullOuVazio(parametrosTD
							.getSubTurma2Destino()))) {
				servicoCompImagemDAO.insereComposicaoImagemTransTurma(
						parametrosTD.getAlunoOrigem(), parametrosTD
								.getDisciplinaOrigem(), parametrosTD
								.getSubTurma2Destino(), parametrosTD
								.getAnoDestino(), parametrosTD
								.getPeriodoDestino());

				servicoCompImagemDAO.alteraComposicaoImagemTransTurma(
						parametrosTD.getAlunoOrigem(), parametrosTD
								.getDisciplinaOrigem(), matAntiga
								.getSubturma2(), parametrosTD.getAnoOrigem(),
						parametrosTD.getPeriodoOrigem());
			}
		}

		// -------- Registro da transferência de turma -----------------
		HadesPrincipal p = ((HadesPrincipal) Globals.getRequestPrincipal());
		// The request principal is cast to HadesPrincipal; its user name goes into the transfer
		// record and the procedure call.
		String usuario = p.getUsuario();

		// Record of the move: old and destination class and subclasses, destination year and term,
		// user, date, reason, previous call number, and the student's current preferred class and
		// unit.
		Ly_turma_transf ttNovo = new Ly_turma_transf();
		ttNovo.setAluno(parametrosTD.getAlunoOrigem());
		ttNovo.setDisciplina(parametrosTD.getDisciplinaOrigem());
		ttNovo.setTurma_destino(parametrosTD.getTurmaDestino());
		ttNovo.setTurma_ant(parametrosTD.getTurmaOrigem());
		ttNovo.setAno(parametrosTD.getAnoDestino());
		ttNovo.setPeriodo(parametrosTD.getPeriodoDestino());
		ttNovo.setSubturma1_ant(matAntiga.getSubturma1());
		ttNovo.setSubturma1_destino(parametrosTD.getSubTurma1Destino());
		ttNovo.setSubturma2_ant(matAntiga.getSubturma2());
		ttNovo.setSubturma2_destino(parametrosTD.getSubTurma2Destino());
		ttNovo.setUsuario(usuario);
		ttNovo.setData(dataAtual);
		ttNovo.setMotivo_transf(parametrosTD.getMotivoDestino());
		ttNovo.setNum_chamada_ant(parametrosTD.getNumChamadaAnterior());
		ttNovo.setTurma_pref(alunoAtual.getTurma_pref());
		ttNovo.setUnidade_fisica(alunoAtual.getUnidade_fisica());

		servicoTurmaTransfDAO.incluir(ttNovo);

		// The procedure takes year and term as BigDecimal plus both old and new class and subclass
		// codes; it runs after every Java-side write of this move.
		A_apou_ly_transf_turma.Params epParams = new A_apou_ly_transf_turma.Params();
		epParams.setP_aluno(parametrosTD.getAlunoOrigem());
		epParams.setP_ano(new BigDecimal(parametrosTD.getAnoDestino()));
		epParams.setP_disciplina(parametrosTD.getDisciplinaOrigem());
		epParams.setP_dtalteracao(dataAtual);
		epParams.setP_oldsubturma1(matAntiga.getSubturma1());
		epParams.setP_oldsubturma2(matAntiga.getSubturma2());
		epParams.setP_oldturma(parametrosTD.getTurmaOrigem());
		epParams.setP_semestre(new BigDecimal(parametrosTD.getPeriodoDestino()));
		epParams.setP_subturma1(parametrosTD.getSubTurma1Destino());
		epParams.setP_subturma2(parametrosTD.getSubTurma2Destino());
		epParams.setP_turma(parametrosTD.getTurmaDestino());
		epParams.setP_usuario(usuario);

		A_apou_ly_transf_turma.execute(repositorio, epParams);

		// A non-empty P_MENS is passed to MensagemLyceum.get and thrown as a LyceumException.
		String msgErroEp = epParams.getP_mens();
		if (!Validacoes.ehNullOuVazio(msgErroEp)) {
			throw new LyceumException(MensagemLyceum.get(msgErroEp));
		}
	}

	/**
	 * Updates the student's unit, shift and curriculum to the destination values where they
	 * differ, with null treated as empty. If atualizaTurmaPreferencial is true it also updates the
	 * preferred class, series and call number. A missing student raises an error first, and the
	 * row is written once at the end only if something changed.
	 */
	@Override
	public void efetivarTransferenciaTurmaPrefUnidFisica(
			TransferenciaTurmaTD parametrosTD) {
		Boolean alterou = false;
		Ly_aluno alunoAntigo = repositorio.buscarPorId(parametrosTD.getAlunoOrigem(), Ly_aluno.class);
		Ly_aluno alunoNovo = new Ly_aluno();
		if (Validacoes.ehNullOuVazio(alunoAntigo)){
			throw new LyceumException(
					MensagemLyceum.get("ServicoTransferencia.efetivarTransferenciaTurmaPrefUnidFisica.aluno.nao.encontrado"));
		}
		alunoNovo.putAll(alunoAntigo);
		
		if (!Formatador.vaziaSeNull(alunoAntigo.getUnidade_fisica()).equals(
				Formatador.vaziaSeNull(parametrosTD.getUnidadeFisicaDestino()))) {
			alunoNovo.setUnidade_fisica(parametrosTD.getUnidadeFisicaDestino());
			alterou = true;
		}
		if (!Formatador.vaziaSeNull(alunoAntigo.getTurno()).equals(
				Formatador.vaziaSeNull(parametrosTD.getTurnoAlunoDestino()))) {
			alunoNovo.setTurno(parametrosTD.getTurnoAlunoDestino());
			alterou = true;
		}
		if (!Formatador.vaziaSeNull(alunoAntigo.getCurriculo()).equals(
				Formatador.vaziaSeNull(parametrosTD.getCurriculoDestino()))) {
			alunoNovo.setCurriculo(parametrosTD.getCurriculoDestino());
			alterou = true;
		}

		// The series follows the last one generated for the destination class; when none is found
		// the series is kept and no history row is written.
		if (parametrosTD.getAtualizaTurmaPreferencial() != null
				&& parametrosTD.getAtualizaTurmaPreferencial()) {
			Short ultimaSerieGerada = servicoTurma
					.obterUltimaSerieGeradaTurmaAssociada(parametrosTD
							.getAlunoOrigem(), parametrosTD
							.getTurmaPrefDestino());

			if (!Validacoes.ehNullOuVazio(ultimaSerieGerada)) {
				alunoNovo.setSerie(ultimaSerieGerada);
				
				// History row keeps the old course, shift, curriculum and series but records the
				// destination preferred class and unit, tagged with the origin year and term.
				Ly_h_curr_aluno novoHCurrAluno = new Ly_h_curr_aluno();
				novoHCurrAluno.setAluno(alunoAntigo.getAluno());
				novoHCurrAluno.setCurso(alunoAntigo.getCurso());
				novoHCurrAluno.setTurno(alunoAntigo.getTurno());
				novoHCurrAluno.setCurriculo(alunoAntigo.getCurriculo());
				novoHCurrAluno.setDt_trans(new Date());
				novoHCurrAluno.setSerieh(alunoAntigo.getSerie());
				novoHCurrAluno.setAno(parametrosTD.getAnoOrigem());
				novoHCurrAluno.setPeriodo(parametrosTD.getPeriodoOrigem());
				novoHCurrAluno.setTurma_pref(parametrosTD.getTurmaPrefDestino());
				novoHCurrAluno.setUnidade_fisica(parametrosTD.getUnidadeFisicaDestino());
				servicoHCurrAlunoDAO.incluir(novoHCurrAluno);
			}

			alunoNovo.setTurma_pref(parametrosTD.getTurmaPrefDestino());
			// The call number is generated from the stored course and series and the destination
			// class, so a series changed just above does not affect it.
			alunoNovo.setNum_chamada(servicoAlunoDAO.geraNumChamada(
					alunoAntigo.getCurso(), alunoAntigo.getSerie(), parametrosTD
							.getTurmaPrefDestino()));

			alterou = true;
		}
		if (alterou){
			servicoAlunoDAO.alterar(alunoAntigo, alunoNovo);
		}
	}

	/**
	 * Moves the student's grade enrollment. Every matgrade in Matriculado or Trancado becomes
	 * Transf.Internamente with today's date. A new Matriculado matgrade is then created for the
	 * grade series of the student's course, curriculum and series in the origin period and
	 * destination class. The recalculation procedure then runs for the student and origin period.
	 */
	@Override
	public void efetivarTransferenciaTurmaMatGrade(
			TransferenciaTurmaTD parametrosTD) {
		// This marking must come before obterNumeroChamadaDeAcordoComOpcao: the keep-number option
		// reads the Transf.Internamente row, and its duplicate check looks for rows still
		// Matriculado.
		servicoMatgradeDAO.atualizaSituacaoMatGradePorAlunoESituacao(
				parametrosTD.getAlunoOrigem(), "Transf.Internamente", new Date(),
				"Matriculado", "Trancado");
		
		Ly_aluno alunoAntigo = repositorio.buscarPorId(parametrosTD.getAlunoOrigem(), Ly_aluno.class);
		if (Validacoes.ehNullOuVazio(alunoAntigo)){
			throw new LyceumException(
					MensagemLyceum.get("ServicoTransferencia.efetivarTransferenciaTurmaPrefUnidFisica.aluno.nao.encontrado"));
		}
		Ly_grade_serie gsAntiga = servicoGradeSerieDAO.obterGradeSeriePorCursoCurrSerieAnoPerGrade(
						alunoAntigo.getCurso(), alunoAntigo.getCurriculo(),
						alunoAntigo.getSerie(), parametrosTD.getAnoOrigem(),
						parametrosTD.getPeriodoOrigem(), parametrosTD.getTurmaDestino());

		// No grade series, or one without grade_id, means no new matgrade; the recalculation below
		// still runs.
		if (!Validacoes.ehNullOuVazio(gsAntiga) && !Validacoes.ehNullOuVazio(gsAntiga.getGrade_id())) {

			Long numChamada = obterNumeroChamadaDeAcordoComOpcao(parametrosTD
					.getAlunoOrigem(), gsAntiga.getGrade_id(), parametrosTD
					.getNumChamadaAnterior(), parametrosTD
					.getTipoNumeroChamadaDestino());

			Ly_matgrade mgNova = new Ly_matgrade();
			mgNova.setAluno(parametrosTD.getAlunoOrigem());
			mgNova.setGrade_id(gsAntiga.getGrade_id());
			mgNova.setNum_chamada(numChamada);
			mgNova.setSit_matgrade("Matriculado");
			mgNova.setDt_ultalt(new Date());
			servicoMatgradeDAO.incluir(mgNova);

			servicoMatgradeDAO.geraAtualizaNumChamada(parametrosTD.getAlunoOrigem(),
					gsAntiga.getGrade_id(), parametrosTD.getAnoOrigem(),
					parametrosTD.getPeriodoOrigem(), numChamada);
		}

		// The database session id goes to the procedure with the origin year and term; both the
		// matricula and pre-matricula flags are S.
		String sessaoID = databaseUtil.getCurrentSPID();
		Vb_calculo_recalculo_aluno.Params craParams = new Vb_calculo_recalculo_aluno.Params();
		craParams.setP_sessao_id(sessaoID);
		craParams.setP_aluno(parametrosTD.getAlunoOrigem());
		craParams.setP_ano(new BigDecimal(parametrosTD.getAnoOrigem()));
		craParams.setP_periodo(new BigDecimal(parametrosTD.getPeriodoOrigem()));
		craParams.setP_matricula("S");
		craParams.setP_pre_matricula("S");
		craParams.setP_prematrconfirmada(null);
		craParams.setP_lote(null);
		craParams.setP_idioma(null);

		Vb_calculo_recalculo_aluno.execute(repositorio, craParams);

	}

	/**
	 * Transfers a student to another unit, course, curriculum, shift, series and class. The entry
	 * point A_transferencia_aluno_unidfis runs first. Only when it sets processa_lyceum does the
	 * Java side validate and write cancellations, a closing record, possibly a new student code,
	 * enrollments, matgrade, recalculation, grades and absences. Returns the new student when one
	 * is created, otherwise a copy of the student as loaded before the changes.
	 */
	@Override
	public Ly_aluno efetivarTransferenciaTurmaUnidFisicaCurso(
			TransferenciaTurmaTD parametrosTD,
			List<DataMap> subturmasSelecionadas) {

		Ly_aluno dadosAlunoRetorno = new Ly_aluno();
		LyceumException ex = new LyceumException();

		Validacoes.validarCampoObrigatorio(parametrosTD.getAlunoOrigem(), "Aluno <br>", ex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getUnidadeFisicaDestino(), "Unidade F\u00edsica <br>", ex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getCursoDestino(), "Curso <br>", ex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getTurnoAlunoDestino(), "Turno do Aluno <br>", ex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getCurriculoDestino(), "Curr\u00edculo <br>", ex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getTurnoTurmaDestino(), "Turno da Turma <br>", ex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getSerieDestino(), "S\u00e9rie <br>", ex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getTurmaDestino(), "Turma <br>", ex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getMotivoDestino(), "Motivo <br>", ex);
		Validacoes.validarCampoObrigatorio(parametrosTD.getDataTransferencia(), "Data de Transfer\u00eancia <br>", ex);

		Validacoes.lancarLyceumException(ex);

		// dadosAlunoAtual is the student as stored before the transfer; the later comparisons, the
		// closing record and the new-student copy read from it.
		Ly_aluno dadosAlunoAtual = repositorio.buscarPorId(parametrosTD.getAlunoOrigem(), Ly_aluno.class);
		dadosAlunoRetorno.putAll(dadosAlunoAtual);

		Boolean epProcessaLyceum = executaEpATransUnidFisicaAluno(parametrosTD.getAlunoOrigem(),
				parametrosTD.getAnoOrigem(), parametrosTD.getPeriodoOrigem(),
				parametrosTD.getCursoDestino(), parametrosTD.getTurnoAlunoDestino(),
				parametrosTD.getCurriculoDestino(), parametrosTD.getUnidadeFisicaDestino(),
				parametrosTD.getTurmaDestino(), parametrosTD.getTurnoTurmaDestino(),
				parametrosTD.getSerieDestino(), parametrosTD.getMotivoDestino());

		// When the procedure does not ask for Java processing nothing else is written here, and
		// the caller receives the copy of the current student.
		if (epProcessaLyceum) {
			
			LyceumException lex = new LyceumException(); 
			Validacoes.validarCampoObrigatorio(parametrosTD.getCursoDestino(), "Curso a ser Transferido </br>", lex);
			Validacoes.validarCampoObrigatorio(parametrosTD.getTurnoAlunoDestino(), "Turno do aluno a ser transferido </br>", lex);
			Validacoes.validarCampoObrigatorio(parametrosTD.getCurriculoDestino(), "Curr\u00edculo a ser transferido </br>", lex);
			Validacoes.validarCampoObrigatorio(parametrosTD.getSerieDestino(), "S\u00e9rie a ser transferida </br>", lex);
			Validacoes.validarCampoObrigatorio(parametrosTD.getTurnoTurmaDestino(), "Turno da turma a ser transferido </br>", lex);
			Validacoes.validarCampoObrigatorio(parametrosTD.getTurmaDestino(), "Turma a ser transferida </br>", lex);
			Validacoes.validarCampoObrigatorio(parametrosTD.getDataTransferencia(), "Data da transfer\u00eancia </br>", lex);
			Validacoes.validarCampoObrigatorio(parametrosTD.getMotivoDestino(), "Motivo da transfer\u00eancia </br>", lex);
			
			Validacoes.lancarLyceumException(lex);
			
			// Rejects when unit, shift and preferred class all already match, so a transfer that
			// changes only course, curriculum or series is refused here.
			if (Formatador.vaziaSeNull(dadosAlunoAtual.getUnidade_fisica()).equals(parametrosTD.getUnidadeFisicaDestino())
					&& Formatador.vaziaSeNull(parametrosTD.getTurnoAlunoDestino()).equals(dadosAlunoAtual.getTurno())
					&& Formatador.vaziaSeNull(dadosAlunoAtual.getTurma_pref()).equals(parametrosTD.getTurmaDestino())){
				throw new LyceumException(
						MensagemLyceum.get("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.parametros.iguais"));
			}

			// A new student code is created only when shift or curriculum changes and criaNovoRA
			// is true; otherwise the current student is updated in place.
			Boolean geraNovoAluno = false;
			if (!Formatador.vaziaSeNull(parametrosTD.getTurnoAlunoDestino()).equals(dadosAlunoAtual.getTurno())
					|| !Formatador.vaziaSeNull(parametrosTD.getCurriculoDestino()).equals(dadosAlunoAtual.getCurriculo())){
				geraNovoAluno = true;
				if (!parametrosTD.getCriaNovoRA()){
					geraNovoAluno = false;
				}
			}
			
			// 1 - VALIDA MATRICULAS
			this.validaFechamentoPeriodoLetivoMatriculas(parametrosTD.getAlunoOrigem());
			
			// 2 - VALIDA GRADES
			List<Ly_grade> listaGrade = servicoGradeDAO.listarGrade(parametrosTD.getCursoDestino(), 
					parametrosTD.getTurnoTurmaDestino(), parametrosTD.getCurriculoDestino(), null, parametrosTD.getSerieDestino());
			
			// 3 - VALIDAR EXISTENCIA DA TURMA/SUBTURMAS NA NOVA UNIDADE/GRADE
			this.validaExistenciaTurmasNovaUnidade(parametrosTD.getUnidadeFisicaDestino(), parametrosTD.getTurmaDestino(), parametrosTD.getCursoDestino(), 
					parametrosTD.getTurnoTurmaDestino(), parametrosTD.getCurriculoDestino(), parametrosTD.getSerieDestino(), parametrosTD.getAnoOrigem(), parametrosTD.getPeriodoOrigem(), listaGrade, 
					subturmasSelecionadas);
			
			// 4 - VALIDAR PRESENCA DE FREQUENCIAS NA NOVA GRADE
			if (parametrosTD.getVerificaFrequenciaDestino()){
				// Optional checks that the origin class's absences and grades fit the destination
				// grade; each throws on its first failing row.
				this.validaFrequenciaParaTransfTurmaPrefUnidFisica(parametrosTD);
			}
			
			// 5 - VALIDAR PRESENCA DE PROVAS NA NOVA GRADE
			if (parametrosTD.getVerificaProvasDestino()){
				this.validaProvaParaTransfTurmaPrefUnidFisica(parametrosTD);
			}

			// One session id is shared by the payment-plan copy and the recalculation below.
			String sessaoID = databaseUtil.getCurrentSPID();
			// 6 - REMOVER PREMATRICULA NA GRADE ANTERIOR (PREMATRICULA E PREMATGRADE)
			if (parametrosTD.getRemoveDadosPreMatricula()){
				// Pre-enrollments and pre-matgrades of the old student are dropped before the old
				// enrollments are cancelled.
				List<Ly_pre_matricula> listaPreMatr = servicoPreMatriculaDAO.listar(parametrosTD.getAlunoOrigem());
				if (!Validacoes.ehNullOuVazio(listaPreMatr)){
					for (Ly_pre_matricula preMatr : listaPreMatr) {
						servicoPreMatriculaDAO.remover(preMatr);
					}
				}
				servicoPrematgradeDAO.removerPreMatGradesAluno(parametrosTD.getAlunoOrigem());
			}

			// 7 - ALTERAR MATRICULA (Sit.Matricula -> Cancelado)
			servicoMatriculaDAO.alteraSitMatriculaAlunoParaCancelado(parametrosTD.getAlunoOrigem(), parametrosTD.getDataTransferencia());
			
			// 8 - ATUALIZAR MATGRADE NA GRADE ANTERIOR (SIT: Mat -> Transf.Internamente)
			servicoMatgradeDAO.atualizaSituacaoMatGradePorAlunoESituacao(parametrosTD.getAlunoOrigem(), 
				"Transf.Internamente", new Date(), "Matriculado", "Trancado");
			
			// New-code path: close the old code with reason Transferencia, mark it Transferido,
			// create the new student as a copy that points back through ref_aluno_ant, then copy
			// grants, research grants and the period payment plan to it.
			if (geraNovoAluno){
				// 9 - INSERIR DADOS DE ENCERRAMENTO PARA O ALUNO
				servicoCausaEncerrDAO.validaEInsereCausaEncerramentoSeNaoExistir(parametrosTD.getMotivoDestino());
				// dt_encerramento is sent as day/month/year text, and outra_faculdade is the
				// institution of the student's old course.
				DataMap dadosEncerramento = new DataMap();
				dadosEncerramento.put("aluno", parametrosTD.getAlunoOrigem());
				dadosEncerramento.put("motivo", "Transferencia");
				dadosEncerramento.put("curso", dadosAlunoAtual.getCurso());
				dadosEncerramento.put("turno", dadosAlunoAtual.getTurno());
				dadosEncerramento.put("curriculo", dadosAlunoAtual.getCurriculo());
				dadosEncerramento.put("dt_encerramento", DataUtil.dataFormatadaDiaMesAnoComBarras(parametrosTD.getDataTransferencia()));
				dadosEncerramento.put("ano_encerramento",parametrosTD.getAnoOrigem());
				dadosEncerramento.put("sem_encerramento", parametrosTD.getPeriodoOrigem());
				dadosEncerramento.put("dt_colacao", null);
				dadosEncerramento.put("dt_diploma", null);
				dadosEncerramento.put("outra_faculdade", servicoCurso.obterInstituicaoCurso(dadosAlunoAtual.getCurso()));
				dadosEncerramento.put("causa_encerr", parametrosTD.getMotivoDestino());
				servicoEncerramento.efetivaEncerramento(dadosEncerramento);
	
				// 10 - ALTERAR ALUNO ANTIGO (SIT_ALUNO -> Transferido)
				Ly_aluno dadosAlunoAtualNovo = new Ly_aluno();
				dadosAlunoAtualNovo.putAll(dadosAlunoAtual);
				dadosAlunoAtualNovo.setSit_aluno(SituacaoAluno.Transferido.toString());
				servicoAlunoDAO.alterar(dadosAlunoAtual, dadosAlunoAtualNovo);
	
				// 11 - CADASTRAR NOVO ALUNO
				Ly_aluno dadosAlunoNovo = new Ly_aluno();
				// The copy takes every stored field, then clears the code and call number before
				// novoIngresso; the two true flags are passed through unchanged.
				dadosAlunoNovo.putAll(dadosAlunoAtual);
				dadosAlunoNovo.setAluno(null);
				dadosAlunoNovo.setTurno(parametrosTD.getTurnoAlunoDestino());
				dadosAlunoNovo.setCurriculo(parametrosTD.getCurriculoDestino());
				dadosAlunoNovo.setCurso(parametrosTD.getCursoDestino());
				dadosAlunoNovo.setSerie(parametrosTD.getSerieDestino());
				dadosAlunoNovo.setSit_aluno(SituacaoAluno.Ativo.toString());
				dadosAlunoNovo.setTurma_pref(parametrosTD.getTurmaDestino());
				dadosAlunoNovo.setRef_aluno_ant(parametrosTD.getAlunoOrigem());
				dadosAlunoNovo.setUnidade_fisica(parametrosTD.getUnidadeFisicaDestino());
				dadosAlunoNovo.setNum_chamada(null);
			
				dadosAlunoRetorno = servicoAlunoDAO.novoIngresso(dadosAlunoNovo, true, true);
				
				// 11.1 - TRANSFERIR DADOS DE BOLSAS, PERIODO LETIVO E PGTO
				servicoBolsaDAO.copiaBolsasAlunoAnteriorParaNovoAluno(parametrosTD.getAlunoOrigem(), dadosAlunoRetorno.getAluno());
				
				servicoBolsaPesquisaDAO.copiaBolsasPesquisaAlunoAnteriorParaNovoAluno(parametrosTD.getAlunoOrigem(), dadosAlunoRetorno.getAluno());
				
				servicoPlanoDePagamento.copiaPlanoPgtoPeriodoAlunoAnteriorParaNovoAluno(parametrosTD.getAlunoOrigem(), 
																						  dadosAlunoAtual.getCurso(), 
																						  parametrosTD.getAnoOrigem(), 
																						  parametrosTD.getPeriodoOrigem(), 
																						  parametrosTD.getDataTransferencia(),
																						  dadosAlunoRetorno.getAluno(), sessaoID);
			
			} else {
				// SEM NOVO ALUNO: ATUALIZA O ALUNO ATUAL COM OS DADOS DE DESTINO (TURMA -> TURMA PREF., UNIDADE -> UNIDADE FISICA, ETC).
				
				parametrosTD.setTurmaPrefDestino(parametrosTD.getTurmaDestino());
				// Same-code path reuses the preferred-class update with the destination class as
				// preferred class; it changes unit, shift and curriculum where they differ, and
				// the preferred class only when atualizaTurmaPreferencial is set.
				this.efetivarTransferenciaTurmaPrefUnidFisica(parametrosTD);
			}

			// 12 - INCLUIR MATRICULAS DO ALUNO NOVO
			for (Ly_grade grade : listaGrade) {
				
				// OBTER A DISTRIBUICAO DOS CAMPOS DE TURMA DE ACORDO COM A DISCIPLINA, TURMA DE ORIGEM E TURMA PREF DE DESTINO
				DataMap codigoTurmas = this.obterCodigoTurmasPorNivel(grade.getString("nivel0"), 
						grade.getString("nivel1"), grade.getString("nivel2"), 
						parametrosTD.getTurmaDestino(), grade.getDisciplina(), 
						parametrosTD.getCursoDestino(), parametrosTD.getTurnoTurmaDestino(), 
						parametrosTD.getCurriculoDestino(), parametrosTD.getSerieDestino(),
						parametrosTD.getAnoOrigem(), parametrosTD.getPeriodoOrigem());
				
				// Class codes come per grade line from the discipline type's levels; a subclass
				// chosen on the screen for the same discipline replaces the one looked up.
				String turmaNv0Obtida = codigoTurmas.getString("TURMA"); 
				String turmaNv1Obtida = codigoTurmas.getString("SUBTURMA1");
				String turmaNv2Obtida = codigoTurmas.getString("SUBTURMA2"); 
				
				for (DataMap subturma : subturmasSelecionadas) {
					if (grade.getDisciplina().equalsIgnoreCase(subturma.getString("DISCIPLINA"))) {
						if (!Validacoes.ehNullOuVazio(subturma.get("SUBTURMA1"))) {
							turmaNv1Obtida = subturma.getString("SUBTURMA1");
						}
						if (!Validacoes.ehNullOuVazio(subturma.get("SUBTURMA2"))) {
							turmaNv2Obtida = subturma.getString("SUBTURMA2");
						}
						break;
					}
				}
			
				// Enrollment of dadosAlunoRetorno, the new student or, on the same-code path, the
				// current one; it uses the origin year and term, with the destination series as
				// series for calculation.
				Ly_matricula matriculaNova = new Ly_matricula();
				matriculaNova.setAluno(dadosAlunoRetorno.getAluno());
				matriculaNova.setDisciplina(grade.getDisciplina());
				matriculaNova.setAno(parametrosTD.getAnoOrigem());
				matriculaNova.setSemestre(parametrosTD.getPeriodoOrigem());
				matriculaNova.setTurma(turmaNv0Obtida);
				matriculaNova.setSubturma1(turmaNv1Obtida);
				matriculaNova.setSubturma2(turmaNv2Obtida);
				matriculaNova.setLanc_deb(null);
				matriculaNova.setSerie_calculo(parametrosTD.getSerieDestino());
				matriculaNova.setCobranca_sep("N");
				matriculaNova.setSit_matricula("Matriculado");
				matriculaNova.setDt_insercao(new Date());
				matriculaNova.setDt_matricula(new Date());
				matriculaNova.setDt_ultalt(new Date());
				matriculaNova.setSit_detalhe("Curricular");
				
				// Each new enrollment is validated, optionally checked for timetable clash and
				// vacancy, and only then inserted; the vacancy check uses the destination class,
				// year and term from parametrosTD.
				servicoMatriculaDAO.validaMatricula(null, matriculaNova, OperacaoDAO.INSERCAO, parametrosTD.getIncluiTrancTransfCanc());
				
				if (parametrosTD.getVerificaHorarioDestino()) {
					servicoMatricula.verificaChoqueHorarioTransferenciaTurma(matriculaNova, parametrosTD);
				}
				
				if (parametrosTD.getVerificaVagaDestino()) {
					servicoDisciplinaMatricula.validarVagas(grade.getDisciplina(), parametrosTD.getTurmaDestino(),
							parametrosTD.getAnoDestino(), parametrosTD.getPeriodoDestino());
				}
				
				servicoMatriculaDAO.incluir(matriculaNova);
				
				// 13 - ATUALIZAR ESTAGIOS GERADOS NA NOVA TURMA E NO ANO/PERIODO DE DESTINO
				if (geraNovoAluno){
					// Internships move to the new student code when one was created; otherwise
					// they move between classes for the same student.
					servicoEstagioDAO.transfereEstagioNovoAlunoTurma(parametrosTD.getAlunoOrigem(), dadosAlunoRetorno.getAluno(),
							grade.getDisciplina(), parametrosTD.getTurmaOrigem(), parametrosTD.getTurmaDestino(),
							parametrosTD.getAnoOrigem(), parametrosTD.getAnoDestino(), parametrosTD.getPeriodoOrigem(),
							parametrosTD.getPeriodoDestino());
				} else {
					servicoEstagioDAO.acertaEstagioNovaTurma(parametrosTD
							.getAlunoOrigem(), grade.getDisciplina(), parametrosTD
							.getTurmaOrigem(), parametrosTD.getTurmaDestino(),
							parametrosTD.getAnoOrigem(), parametrosTD.getAnoDestino(),
							parametrosTD.getPeriodoOrigem(),
							parametrosTD.getPeriodoDestino());
				}
			}

			// 14 - INCLUIR MATGRADES DO ALUNO NOVO
			Ly_grade_serie gsAntiga = servicoGradeSerieDAO.obterGradeSeriePorCursoCurrSerieAnoPerGrade(
					parametrosTD.getCursoDestino(), parametrosTD.getCurriculoDestino(), 
					parametrosTD.getSerieDestino(), parametrosTD.getAnoOrigem(), 
					parametrosTD.getPeriodoOrigem(), parametrosTD.getTurmaDestino());

			// The destination grade series is looked up with the origin year and term; the
			// call-number option reads matgrade rows of the old code, marked Transf.Internamente
			// in step 8, but the new row belongs to dadosAlunoRetorno.
			if (!Validacoes.ehNullOuVazio(gsAntiga) && !Validacoes.ehNullOuVazio(gsAntiga.getGrade_id())) {

				Long numChamada = obterNumeroChamadaDeAcordoComOpcao(parametrosTD
						.getAlunoOrigem(), gsAntiga.getGrade_id(), parametrosTD
						.getNumChamadaAnterior(), parametrosTD
						.getTipoNumeroChamadaDestino());

				Ly_matgrade mgNova = new Ly_matgrade();
				mgNova.setAluno(dadosAlunoRetorno.getAluno());
				mgNova.setGrade_id(gsAntiga.getGrade_id());
				mgNova.setNum_chamada(numChamada);
				mgNova.setSit_matgrade("Matriculado");
				mgNova.setDt_ultalt(new Date());
				servicoMatgradeDAO.incluir(mgNova);

				servicoMatgradeDAO.geraAtualizaNumChamada(dadosAlunoRetorno.getAluno(),
						gsAntiga.getGrade_id(), parametrosTD.getAnoOrigem(),
						parametrosTD.getPeriodoOrigem(), numChamada);
			}

			// 15 - RECALCULO ALUNO
			Vb_calculo_recalculo_aluno.Params craParams = new Vb_calculo_recalculo_aluno.Params();
			// Recalculation runs for the returned student, after its enrollments and matgrade
			// exist.
			craParams.setP_sessao_id(sessaoID);
			craParams.setP_aluno(dadosAlunoRetorno.getAluno());
			craParams.setP_ano(new BigDecimal(parametrosTD.getAnoOrigem()));
			craParams.setP_periodo(new BigDecimal(parametrosTD.getPeriodoOrigem()));
			craParams.setP_matricula("S");
			craParams.setP_pre_matricula("S");
			craParams.setP_prematrconfirmada(null);
			craParams.setP_lote(null);
			craParams.setP_idioma(null);

			Vb_calculo_recalculo_aluno.execute(repositorio, craParams);

			// 16 - INCLUIR NOTAS NO ALUNO NOVO
			servicoNotaDAO.copiaNotasAlunoTurmaAnteriorParaNovoAlunoTurma(parametrosTD.getAlunoOrigem(),
					parametrosTD.getTurmaOrigem(), parametrosTD.getAnoOrigem(), parametrosTD.getPeriodoOrigem(),
					dadosAlunoRetorno.getAluno(), parametrosTD.getCursoDestino(), parametrosTD.getTurnoTurmaDestino(),
					parametrosTD.getCurriculoDestino(), parametrosTD.getTurmaDestino(), parametrosTD.getSerieDestino());
			
			// 17 - INCLUIR FALTAS NO ALUNO NOVO
			servicoFaltaDAO.copiaFaltasAlunoTurmaAnteriorParaNovoAlunoTurma(parametrosTD.getAlunoOrigem(),
					parametrosTD.getTurmaOrigem(), parametrosTD.getAnoOrigem(), parametrosTD.getPeriodoOrigem(),
					dadosAlunoRetorno.getAluno(), parametrosTD.getCursoDestino(), parametrosTD.getTurnoTurmaDestino(),
					parametrosTD.getCurriculoDestino(), parametrosTD.getTurmaDestino(), parametrosTD.getSerieDestino());
			
			// Grades and absences have been copied after the recalculation; returns the student
			// the enrollments were written for.
			return dadosAlunoRetorno;

		} else {
			return dadosAlunoRetorno;
		}
	}

	/**
	 * Lists, for the destination grade of a course, shift, curriculum and series, one row per
	 * discipline whose type has a first or second sub-level, with empty SUBTURMA1 and SUBTURMA2
	 * for the screen to fill. A discipline with both sub-levels appears once because of the
	 * else-if. The row keys match those efetivarTransferenciaTurmaUnidFisicaCurso reads from
	 * subturmasSelecionadas.
	 */
	@Override
	public List<DataMap> listarDiscipliasComSubturmasGradeNova(String codCursoNovo, String turnoNovo, String turnoTurmaNovo, 
			String curriculoNovo, Short serieNova) {

		List<DataMap> retorno = new ArrayList<DataMap>();

		// 1. Obtem todas as grades da serie nova.
		List<Ly_grade> listaGrade = servicoGradeDAO.listarGrade(codCursoNovo, turnoTurmaNovo, curriculoNovo, null, serieNova);

		// 2. Guarda as disciplinas que possuem subturmas (nivel1 ou nivel2).
		for (Ly_grade grade : listaGrade) {

			if (!Validacoes.ehNullOuVazio(grade.getString("nivel1"))) {

				DataMap insere = new DataMap();
				insere.put("DISCIPLINA", grade.getDisciplina());
				insere.put("NOME_DISC", grade.getString("NOME_DISC"));
				insere.put("SUBTURMA1", null);
				insere.put("SUBTURMA2", null);
				retorno.add(insere);

			} else if (!Validacoes.ehNullOuVazio(grade.getString("nivel2"))) {

				DataMap insere = new DataMap();
				insere.put("DISCIPLINA", grade.getDisciplina());
				insere.put("NOME_DISC", grade.getString("NOME_DISC"));
				insere.put("SUBTURMA1", null);
				insere.put("SUBTURMA2", null);
				retorno.add(insere);

			}
		}

		// 3. Retornar a lista de disciplinas que possuem subturmas niveis 1 ou 2
		return retorno;
	}

	/**
	 * Lists the destination classes a discipline can use as a subclass: the discipline's type
	 * gives nivel1 and nivel2, and nivelInt 1 selects nivel1, any other value or null selects
	 * nivel2. Classes must match course, the student's shift, unit, discipline, curriculum, year
	 * and term. A discipline with no type row leaves the levels null, and nivel = NULL matches no
	 * row in SQL.
	 */
	@Transactional
	@Override
	public List<Ly_turma> listarSubturmasDiscponiveisGradeNova(String codUnidadeFisicaNovo, String codCursoNovo,
			String turnoAlunoNovo, String turnoTurmaNovo, String curriculoNovo, Short serieNova, String codTurmaNovo,
			Short ano, Byte periodo, String disciplina, Integer nivelInt) {

		String sql = " SELECT d.TIPO as tipo,"
				+ " t.NIVEL0 as nivel0, "
				+ " t.NIVEL1 as nivel1, "
				+ "  t.NIVEL2 as nivel2 "
				+ " from LY_DISCIPLINA d "
				+ " inner join LY_TIPO_DISCIPLINA t "
				+ " on d.TIPO = t.TIPO "
				+ " where d.disciplina = :disciplina";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		List<DataMap> nivel = repositorio.buscarSqlMap(sql.toString(), params);

		String tipo = null;
		String nivel0 = null;
		String nivel1 = null;
		String nivel2 = null;
		// Only the first type row is read; tipo and nivel0 are read but the class query filters on
		// nivel1 or nivel2 only.
		if (nivel.size() > 0) {
			tipo = nivel.get(0).getString("tipo");
			nivel0 = nivel.get(0).getString("nivel0");
			nivel1 = nivel.get(0).getString("nivel1");
			nivel2 = nivel.get(0).getString("nivel2");
		}

		sql = " SELECT * FROM LY_TURMA "
				+ "WHERE CURSO = :codCurso "
				+ "                                                 AND TURNO = :turno "
				+ "                                                                         AND FACULDADE = :unidFisica "
				+ "                                                                AND DISCIPLINA = :codDisciplina "
				+ "                                                            AND CURRICULO = :curriculo "
				+ "                                                                 AND ANO = :ano "
				+ "                                                                         AND SEMESTRE = :periodo and nivel = :nivel "
				+ "                                                ";

		params.clear();
		params.put("codCurso", codCursoNovo);
		params.put("turno", turnoAlunoNovo);
		params.put("unidFisica", codUnidadeFisicaNovo);
		params.put("codDisciplina", disciplina);
		params.put("curriculo", curriculoNovo);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("nivel", nivelInt != null && nivelInt == 1 ? nivel1 : nivel2);

		return repositorio.buscarSQLDTO(sql, params, Ly_turma.class);

	}

	/**
	 * Runs the transfer entry point with the request user and returns its processa_lyceum flag. A
	 * non-empty message or a false valid flag raises an exception that uses the message when
	 * present and a fixed text otherwise.
	 */
	private Boolean executaEpATransUnidFisicaAluno(String aluno, Short ano,
			Byte periodo, String curso, String turnoAluno, String curriculo,
			String unidadeFisica, String turma, String turnoTurma, Short serie,
			String motivo) {
		HadesPrincipal p = ((HadesPrincipal) Globals.getRequestPrincipal());
		String usuario = p.getUsuario();

		A_transferencia_aluno_unidfis.Params epParams = new A_transferencia_aluno_unidfis.Params();
		epParams.setP_aluno(aluno);
		epParams.setP_ano(new BigDecimal(ano));
		epParams.setP_sem(new BigDecimal(periodo));
		epParams.setP_curso(curso);
		epParams.setP_turno_alu(turnoAluno);
		epParams.setP_curriculo(curriculo);
		epParams.setP_unidadefis(unidadeFisica);
		epParams.setP_turma(turma);
		epParams.setP_turno_turma(turnoTurma);
		epParams.setP_serie(new BigDecimal(serie));
		epParams.setP_motivo(motivo);
		epParams.setP_usuario(usuario);

		A_transferencia_aluno_unidfis.execute(repositorio, epParams);

		Boolean epValido = Formatador.stringToBoolean(epParams.getP_valido());
		Boolean epProcessaLyceum = Formatador.stringToBoolean(epParams
				.getP_processa_lyceum());
		String epMsg = epParams.getP_msg();

		if (!Validacoes.ehNullOuVazio(epMsg) || !epValido) {
			throw new LyceumException(
					MensagemLyceum
							.get(!Validacoes.ehNullOuVazio(epMsg) ? epMsg
									: "Erro ao executar entry-point A_transferencia_aluno_unidfis."));
		}
		return epProcessaLyceum;
	}

	/**
	 * Checks that, for every discipline of the destination grade, its class and the subclasses its
	 * type requires exist in the destination unit; all failures are collected and thrown together.
	 * A subclass level is skipped when the screen chose a subclass for that discipline. Example: a
	 * discipline with nivel1 and no selection needs a level-1 class found for the destination
	 * class code, else a message naming it is added.
	 */
	private void validaExistenciaTurmasNovaUnidade(String unidadeFisica, String turma, String curso, String turno,
			String curriculo, Short serie, Short ano, Byte periodo, List<Ly_grade> listaGrade, List<DataMap> subTurmasSelecionadas) {
		LyceumException lexGrade = new LyceumException();
		for (Ly_grade grade : listaGrade) {
			DataMap codigoTurmas = this.obterCodigoTurmasPorNivel(grade.getString("nivel0"), 
					grade.getString("nivel1"), grade.getString("nivel2"), turma, grade.getDisciplina(),
					curso, turno, curriculo, serie, ano, periodo);
			
			String turmaNv0Obtida = codigoTurmas.getString("TURMA");
			String turmaNv1Obtida = codigoTurmas.getString("SUBTURMA1");
			String turmaNv2Obtida = codigoTurmas.getString("SUBTURMA2");
			
			// A base class that could not be resolved, or that does not exist in the unit, adds a
			// message; the message shows the destination class code when nothing was resolved.
			if (turmaNv0Obtida == null || !servicoTurmaDAO.existeTurmaPorUnidFisicaCursoCurrPeriodoDisciplina(unidadeFisica, 
					turmaNv0Obtida, grade.getDisciplina(), curso, turno, curriculo, ano, periodo)){
				
				lexGrade.addMessage(
						MensagemLyceum.getReplace("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.turma.nao.existe.nova.unidade", 
								Validacoes.ehNullOuVazio(turmaNv0Obtida) ? turma : turmaNv0Obtida, grade.getDisciplina(), 
								grade.getString("nivel0")) 
								+ "</br>");
			}

			if (!Validacoes.ehNullOuVazio(grade.getString("nivel1"))) {
				boolean selecinouSubturma1 = false;
				if (!Validacoes.ehNullOuVazio(subTurmasSelecionadas)) {
					for (DataMap subturma : subTurmasSelecionadas) {
						if (grade.getDisciplina().equalsIgnoreCase(subturma.getString("DISCIPLINA"))) {
							if(!Validacoes.ehNullOuVazio(subturma.get("SUBTURMA1"))){
								selecinouSubturma1 = true;
							}
							break;
						}
					} 
				}
				
				// The subclass is verified only when the screen chose none; a chosen subclass is
				// taken as given without an existence query.
				if(!selecinouSubturma1 && (turmaNv1Obtida == null || !servicoTurmaDAO.existeTurmaPorUnidFisicaCursoCurrPeriodoDisciplina(unidadeFisica, 
								turmaNv1Obtida, grade.getDisciplina(), curso, turno, curriculo, ano, periodo))){
					lexGrade.addMessage(
							MensagemLyceum.getReplace("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.subturma1.nao.existe.nova.unidade", 
									Validacoes.ehNullOuVazio(turmaNv1Obtida) ? turma : turmaNv1Obtida, grade.getDisciplina(), 
									grade.getString("nivel1")) 
									+ "</br>");
				}
			}

			if (!Validacoes.ehNullOuVazio(grade.getString("nivel2"))) {
				boolean selecinouSubturma2 = false;
				if (!Validacoes.ehNullOuVazio(subTurmasSelecionadas)) {
					for (DataMap subturma : subTurmasSelecionadas) {
						if (grade.getDisciplina().equalsIgnoreCase(subturma.getString("DISCIPLINA"))) {
							if (!Validacoes.ehNullOuVazio(subturma.get("SUBTURMA2"))) {
								selecinouSubturma2 = true;
							}
							break;
						}
					} 
				}

				if(!selecinouSubturma2 && (turmaNv2Obtida == null || !servicoTurmaDAO.existeTurmaPorUnidFisicaCursoCurrPeriodoDisciplina(unidadeFisica, 
								turmaNv2Obtida, grade.getDisciplina(), curso, turno, curriculo, ano, periodo))){
					lexGrade.addMessage(
							MensagemLyceum.getReplace("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.subturma2.nao.existe.nova.unidade", 
									Validacoes.ehNullOuVazio(turmaNv2Obtida) ? turma : turmaNv2Obtida, grade.getDisciplina(), 
									grade.getString("nivel2")) 
									+ "</br>");
				}
			}
		}
		Validacoes.lancarLyceumException(lexGrade);
	}

	/**
	 * Blocks the transfer while any of the student's enrollments is in Aprovado, Rep Nota or Rep
	 * Freq, listing each one in a single exception.
	 */
	private void validaFechamentoPeriodoLetivoMatriculas(String aluno) {
		List<Ly_matricula> listaMatriculas = 
				servicoMatriculaDAO.listarMatriculasPorAlunoESituacoes(aluno, "Aprovado", "Rep Nota", "Rep Freq");
		if (!Validacoes.ehNullOuVazio(listaMatriculas)){
			LyceumException lexMat = new LyceumException();
			for (Ly_matricula matricula : listaMatriculas) {
				lexMat.addMessage(MensagemLyceum.getReplace("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.falta.fechamento.periodo.letivo", 
						matricula.getAluno(), matricula.getDisciplina(), matricula.getTurma(), matricula.getAno(), matricula.getSemestre()) 
						+ "</br>");
			}
			Validacoes.lancarLyceumException(lexMat);
		}
	}

	/**
	 * For each absence of the origin class and period, the discipline must belong to the
	 * destination grade and the same frequency entry must exist for the destination class in the
	 * origin year and term; the first failure throws.
	 */
	private void validaFrequenciaParaTransfTurmaPrefUnidFisica(TransferenciaTurmaTD parametrosTD) {
		List<Ly_falta> listaFaltas = servicoFaltaDAO.listarFaltasPorAlunoTurmaAnoPeriodo(parametrosTD.getAlunoOrigem(), 
				parametrosTD.getTurmaOrigem(), parametrosTD.getAnoOrigem(), parametrosTD.getPeriodoOrigem());
		
		for (Ly_falta falta : listaFaltas) {

			Ly_grade grade = servicoGradeDAO.obterGrade(parametrosTD.getCursoDestino(),
					parametrosTD.getTurnoTurmaDestino(), parametrosTD.getCurriculoDestino(),
					falta.getDisciplina(), parametrosTD.getSerieDestino());
			if (Validacoes.ehNullOuVazio(grade)){
				throw new LyceumException(
						MensagemLyceum.getReplace("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.frequencia.nao.pertence.nova.grade", 
								falta.getFreq(), falta.getFaltas(), falta.getDisciplina()));
			}
			
			Ly_freqId idFreq = new Ly_freqId(falta.getDisciplina(), parametrosTD.getTurmaDestino(), 
					parametrosTD.getAnoOrigem(), parametrosTD.getPeriodoOrigem(), falta.getFreq());
			
			Ly_freq freq = repositorio.buscarPorId(idFreq, Ly_freq.class);
			if (Validacoes.ehNullOuVazio(freq) || Validacoes.ehNullOuVazio(freq.getFreq())){
				throw new LyceumException(
						MensagemLyceum.getReplace("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.frequencia.nao.cadastrada.disciplina", 
								falta.getFreq(), falta.getFaltas(), falta.getDisciplina()));
			}
		}
	}

	/**
	 * Grade counterpart: each grade of the origin class needs its discipline in the destination
	 * grade and its exam defined for the destination class in the origin year and term; the first
	 * failure throws.
	 */
	private void validaProvaParaTransfTurmaPrefUnidFisica(TransferenciaTurmaTD parametrosTD) {
		List<Ly_nota> listaNotas = servicoNotaDAO.listarNotasPorAlunoTurmaAnoPeriodo(parametrosTD.getAlunoOrigem(),
				parametrosTD.getTurmaOrigem(), parametrosTD.getAnoOrigem(), parametrosTD.getPeriodoOrigem());
		
		for (Ly_nota nota : listaNotas) {

			Ly_grade grade = servicoGradeDAO.obterGrade(parametrosTD.getCursoDestino(),
					parametrosTD.getTurnoTurmaDestino(), parametrosTD.getCurriculoDestino(),
					nota.getDisciplina(), parametrosTD.getSerieDestino());
			if (Validacoes.ehNullOuVazio(grade)){
				throw new LyceumException(
						MensagemLyceum.getReplace("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.nota.nao.pertence.nova.grade", 
								nota.getProva(), nota.getConceito(), nota.getDisciplina()));
			}
			
			Ly_provaId idProva = new Ly_provaId(nota.getDisciplina(), parametrosTD.getTurmaDestino(), 
					parametrosTD.getAnoOrigem(), parametrosTD.getPeriodoOrigem(), nota.getProva());
			
			Ly_prova prova = repositorio.buscarPorId(idProva, Ly_prova.class);
			if (Validacoes.ehNullOuVazio(prova) || Validacoes.ehNullOuVazio(prova.getProva())){
				throw new LyceumException(
						MensagemLyceum.getReplace("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.nota.nao.cadastrada.disciplina", 
								nota.getProva(), nota.getConceito(), nota.getDisciplina(), parametrosTD.getUnidadeFisicaDestino()));
			}
		}
	}

	/**
	 * Resolves the class codes a discipline uses at each level. TURMA defaults to the given class
	 * when the type has no level-0 code; with one, it is the class found for that level, or null.
	 * SUBTURMA1 and SUBTURMA2 are null unless their level is set and a class is found. Example:
	 * levels X, Y and empty give the level-X and level-Y classes and a null SUBTURMA2.
	 */
	private DataMap obterCodigoTurmasPorNivel(String nivel0, String nivel1, String nivel2, String turma, 
			String disciplina, String curso, String turno, String curriculo, Short serie, Short ano, Byte periodo) {
		
		DataMap retorno = new DataMap();

		String turmaNv0Obtida = turma;
		String turmaNv1Obtida = null;
		String turmaNv2Obtida = null;
		
		if (!Validacoes.ehNullOuVazio(nivel0)){
			Ly_turma turmaNivel0 = servicoTurmaDAO.obterTurmaPorCursoNivelCurrSeriePeriodoDisciplina(turma, disciplina, 
					curso, turno, curriculo, serie, ano, periodo, nivel0);
			turmaNv0Obtida = !Validacoes.ehNullOuVazio(turmaNivel0) && !Validacoes.ehNullOuVazio(turmaNivel0.getTurma()) ? turmaNivel0.getTurma() : null; 
		}
		
		if (!Validacoes.ehNullOuVazio(nivel1)){
			Ly_turma turmaNivel1 = servicoTurmaDAO.obterTurmaPorCursoNivelCurrSeriePeriodoDisciplina(turma, disciplina, 
					curso, turno, curriculo, serie, ano, periodo, nivel1);
			turmaNv1Obtida = !Validacoes.ehNullOuVazio(turmaNivel1) && !Validacoes.ehNullOuVazio(turmaNivel1.getTurma()) ? turmaNivel1.getTurma() : null; 
		}
		
		if (!Validacoes.ehNullOuVazio(nivel2)){
			Ly_turma turmaNivel2 = servicoTurmaDAO.obterTurmaPorCursoNivelCurrSeriePeriodoDisciplina(turma, disciplina, 
					curso, turno, curriculo, serie, ano, periodo, nivel2);
			turmaNv2Obtida = !Validacoes.ehNullOuVazio(turmaNivel2) && !Validacoes.ehNullOuVazio(turmaNivel2.getTurma()) ? turmaNivel2.getTurma() : null; 
		}
		
		retorno.put("TURMA", turmaNv0Obtida);
		retorno.put("SUBTURMA1", turmaNv1Obtida);
		retorno.put("SUBTURMA2", turmaNv2Obtida);
		
		return retorno;
	}

	/**
	 * Picks the call number for a new matgrade. Final_Da_Lista gives 0. Manter_No_Existente takes
	 * the number from the student's Transf.Internamente matgrade of that grade, else
	 * numChamadaAnterior. It rejects a non-zero number when the student already has a Matriculado
	 * matgrade there. Any other option, including null, gives null. Example: keep option, old
	 * matgrade number 12 and no Matriculado row returns 12.
	 */
	private Long obterNumeroChamadaDeAcordoComOpcao(String aluno, Long gradeSerieID, Long numChamadaAnterior,
			TransferenciaTurmaTD.TipoNumeroChamada opcaoNumeroChamada) {
		
		Long numChamada = null;
		if (opcaoNumeroChamada == TransferenciaTurmaTD.TipoNumeroChamada.Final_Da_Lista) {
			numChamada = 0L;
		} else if (opcaoNumeroChamada == TransferenciaTurmaTD.TipoNumeroChamada.Manter_No_Existente) {
			Ly_matgrade mgAntiga = servicoMatgradeDAO.obterMatGradePorAlunoGradeID(aluno, gradeSerieID, "Transf.Internamente");
			if (!Validacoes.ehNullOuVazio(mgAntiga)){
				numChamada = mgAntiga.getNum_chamada();
			} else {
				numChamada = numChamadaAnterior;
			}
			// Zero or null skips the duplicate check, so only a concrete kept number is tested
			// against an existing Matriculado row.
			if (!Validacoes.ehNullOuVazio(numChamada) && !numChamada.equals(0L)){
				Ly_matgrade mgAntigaNum = servicoMatgradeDAO.obterMatGradePorAlunoGradeID(aluno, gradeSerieID, "Matriculado");
				if (!Validacoes.ehNullOuVazio(mgAntigaNum)){
					throw new LyceumException(
							MensagemLyceum.getReplace("ServicoTransferencia.efetivarTransferenciaTurmaUnidFisicaCurso.num.chamada.ja.existe.no.destino", numChamada, aluno));
				}
			}
		} 
		return numChamada;
	}
}
