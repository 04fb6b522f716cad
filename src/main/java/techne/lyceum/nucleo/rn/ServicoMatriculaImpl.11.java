package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Matricula_insert;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_periodo_cursos;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Enrollment service for basic-education series: inserts a student's series enrollment with one
 * matrícula per grade discipline, and removes an enrollment or pre-enrollment.
 */
@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {


	private Repositorio repositorio;
	private DatabaseUtil dataBaseUtil;
	private ServicoEvento servicoEvento;
	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	private ServicoMatriculaDAO servicoMatriculaDAO;
	
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	
	@Autowired
	private ServicoHades servicoHades;
	
	@Autowired
	private ServicoPeriodoCursosDAO servicoPeriodoCursosDAO;
	
	@Autowired
	private ServicoMatgradeDAO servicoMatgradeDAO;
	
	@Autowired
	private ServicoGradeDAO servicoGradeDAO;
	
	@Autowired
	private ServicoPreMatricula servicoPreMatricula;
	
	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;
		
	@Transactional
	public void insereMatriculaEB(final String aluno, final Short ano, final Byte periodo, final String curso, final String turno,
			final String curriculo, final String unidadeFisica, final String turma, final Short serie,
			final String numCarteira, final boolean utilizaNumChamadaCadastroAluno, final Long gradeID) {

		/*Verifica se já existe registro de pré-matrícula*/
		String sql = "select aluno from ly_prematgrade where aluno = :aluno and ano = :ano and periodo = :periodo ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("periodo", periodo);
		// A pre-enrollment for the same student, year and period blocks the insert.
		if (repositorio.existeRegistroSql(sql, param)) {
			throw new LyceumException("Aluno já possui pré-matrícula para o ano e período.");
		}

		List<Ly_grade> grades = servicoGradeDAO.listarGrade(curso, turno, curriculo, null, serie);

		// Every grade row is validated before anything is written, so a missing schedule aborts
		// with no matgrade or matrícula inserted.
		for (Ly_grade lyGrade : grades) {

			// Class name is the base turma plus "-" and the grade level, e.g. turma "6A" and
			// nivel0 "T1" give "6A-T1". An empty level keeps plain "6A".
			String turmaNivel0 = turma + (Validacoes.ehNullOuVazio(lyGrade.get("nivel0")) ? "" : "-" + lyGrade.getString("nivel0"));
			Ly_turma lyTurma = servicoTurmaDAO.obterTurma(ano, periodo, lyGrade.getDisciplina(), turmaNivel0);
			// The schedule is required only when the class exists and is flagged "S" for
			// tem_horario. A class that is not found passes this check.
			if (lyTurma != null && "S".equalsIgnoreCase(lyTurma.getTem_horario()) && !existeHoraAula(lyGrade.getDisciplina(), turmaNivel0, ano, periodo, lyTurma.getFaculdade(), lyTurma.getTurno())) {
				throw new LyceumException("Não existe horário cadastrado para a disicplina " + lyGrade.getDisciplina() + ", turma " + turmaNivel0 + ", ano " + ano + ", período " + periodo + ".");
			}

			String turmaNivel1 = turma + (Validacoes.ehNullOuVazio(lyGrade.get("nivel1")) ? "" : "-" + lyGrade.getString("nivel1"));
			lyTurma = servicoTurmaDAO.obterTurma(ano, periodo, lyGrade.getDisciplina(), turmaNivel1);
			if (lyTurma != null && "S".equalsIgnoreCase(lyTurma.getTem_horario()) && !existeHoraAula(lyGrade.getDisciplina(), turmaNivel1, ano, periodo, lyTurma.getFaculdade(), lyTurma.getTurno())) {
				throw new LyceumException("Não existe horário cadastrado para a disicplina " + lyGrade.getDisciplina() + ", turma " + turmaNivel1 + ", ano " + ano + ", período " + periodo + ".");
			}

			String turmaNivel2 = turma + (Validacoes.ehNullOuVazio(lyGrade.get("nivel2")) ? "" : "-" + lyGrade.getString("nivel2"));
			lyTurma = servicoTurmaDAO.obterTurma(ano, periodo, lyGrade.getDisciplina(), turmaNivel2);
			if (lyTurma != null && "S".equalsIgnoreCase(lyTurma.getTem_horario()) && !existeHoraAula(lyGrade.getDisciplina(), turmaNivel2, ano, periodo, lyTurma.getFaculdade(), lyTurma.getTurno())) {
				throw new LyceumException("Não existe horário cadastrado para a disicplina " + lyGrade.getDisciplina() + ", turma " + turmaNivel2 + ", ano " + ano + ", período " + periodo + ".");
			}
		}
		
		Ly_matgrade matgrade = new Ly_matgrade();
		matgrade.setAluno(aluno);
		matgrade.setGrade_id(gradeID);
		// The roll-call number starts at 0 and is replaced below only when the student record's
		// number is used.
		matgrade.setNum_chamada(0L);
		matgrade.setSit_matgrade("Matriculado");
		matgrade.setDt_ultalt(new Date());
		matgrade.setNum_carteira(numCarteira);
		servicoMatgradeDAO.incluir(matgrade);

		// Runs after the matgrade insert. Any exception from the per-discipline inserts rolls back
		// the whole transaction, matgrade included.
		insereMatriculasEB(grades, aluno, ano, periodo, curso, turno, curriculo, unidadeFisica, turma, serie);
		
		boolean alteraNumChamada = false;
		Ly_aluno lyAluno = servicoAlunoDAO.obterAluno(aluno);
		if (utilizaNumChamadaCadastroAluno) {
			alteraNumChamada = true;
		}

		if(alteraNumChamada){
			// When the student has no roll-call number, 0 is stored.
			Long novoNumChamada = (utilizaNumChamadaCadastroAluno && !Validacoes.ehNullOuVazio(lyAluno.getNum_chamada()) ?
					lyAluno.getNum_chamada().longValue() : 0L);
			servicoMatgradeDAO.geraAtualizaNumChamada(aluno, gradeID, ano, periodo, novoNumChamada);
		}
	
	}

	private void insereMatriculasEB(List<Ly_grade> grades, String aluno, Short ano, Byte periodo, String curso,
			String turno, String curriculo, String unidadeFisica, String turma, Short serie) {
		
		String[] situacoes = null;
		
		List<Ly_matricula> matExistentes = servicoMatriculaDAO.listarMatriculasPorAlunoESituacoes(aluno, situacoes);
		if (!Validacoes.ehNullOuVazio(matExistentes)) {
			// Any existing matrícula returned for the student blocks the insert. The message shows
			// the year/period of the first one.
			throw new LyceumException("Existe matrícula desse aluno no período " + matExistentes.get(0).getAno() + "/" + matExistentes.get(0).getSemestre() + ".");
		}
		
		for (Ly_grade grade : grades) {

			String turmaNivel1 = turma + (Validacoes.ehNullOuVazio(grade.get("nivel1")) ? "" : "-" + grade.getString("nivel1"));
			String turmaNivel2 = turma + (Validacoes.ehNullOuVazio(grade.get("nivel2")) ? "" : "-" + grade.getString("nivel2"));

			Ly_matricula novo = new Ly_matricula();
			
			novo.setAluno(aluno);
			novo.setDisciplina(grade.getDisciplina());
			novo.setAno(ano);
			novo.setSemestre(periodo);
			// The matrícula keeps the base turma. Level-suffixed names go only into the subturma
			// fields.
			novo.setTurma(turma);
			novo.setSubturma1(null);
			novo.setSubturma2(null);
			novo.setSerie_calculo(serie);
			novo.setCobranca_sep("N");
			novo.setSit_matricula("Matriculado");
			novo.setSit_detalhe("Curricular");
			novo.setLanc_deb(null);
			novo.setDt_matricula(new Date());
			novo.setDt_insercao(new Date());
			novo.setDt_ultalt(new Date());

			// A non-empty level requires that subturma to exist for the discipline and period,
			// otherwise the insert stops.
			if (!Validacoes.ehNullOuVazio(grade.get("nivel1"))){
				Ly_turma lySybturma1 = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, grade.getDisciplina(), turmaNivel1);
				if(Validacoes.ehNullOuVazio(lySybturma1)){
					throw new LyceumException("Subturma de nível " + grade.getString("nivel1") + " com o nome " + turmaNivel1 + " não cadastrada para disciplina " + grade.getDisciplina() + " no período " + ano + "/" + periodo + ".");
				}
				// Subturma is cut to 20 characters. For example, a 23-character name keeps only
				// its first 20.
				novo.setSubturma1(turmaNivel1.length() > 20 ? turmaNivel1.substring(0, 20) : turmaNivel1);
			}

			if (!Validacoes.ehNullOuVazio(grade.get("nivel2"))){
				Ly_turma lySybturma2 = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, grade.getDisciplina(), turmaNivel2);
				if(Validacoes.ehNullOuVazio(lySybturma2)){
					throw new LyceumException("Subturma de nível " + grade.getString("nivel2") + " com o nome " + turmaNivel2 + " não cadastrada para disciplina " + grade.getDisciplina() + " no período " + ano + "/" + periodo);
				}
				novo.setSubturma2(turmaNivel2.length() > 20 ? turmaNivel2.substring(0, 20) : turmaNivel2);
			}

			matriculaInsertEB(novo);
		}
	}

	/**
	 * NESTED runs each discipline insert in a savepoint inside the caller's transaction, so a
	 * failure here is undone together with the whole series enrollment.
	 */
	@Override
	@Transactional(propagation = Propagation.NESTED)
	public void matriculaInsertEB(Ly_matricula matricula) {
		Validacoes.validarCampoObrigatorio(matricula, "Dados da Matrícula");
		String spid = dataBaseUtil.getCurrentSPID();
		// Clears this database session's staging rows first, so the stored procedure only sees the
		// row inserted below. On failure the exception leaves them in place, and the next call for
		// the same session clears them here.
		limpaLyProcessaMatriculaGrupo(spid);
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();
		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setDisciplina(matricula.getDisciplina());
		matriculaGrupo.setTurma(matricula.getTurma());
		matriculaGrupo.setAno(matricula.getAno());
		matriculaGrupo.setSemestre(matricula.getSemestre());
		matriculaGrupo.setSubturma1(Validacoes.ehNullOuVazio(matricula.getSubturma1()) ? null : matricula.getSubturma1());
		matriculaGrupo.setSubturma2(Validacoes.ehNullOuVazio(matricula.getSubturma2()) ? null : matricula.getSubturma2());
		matriculaGrupo.setSituacaoMatricula(matricula.getSit_matricula());
		matriculaGrupo.setSituacaoDetalhe(Validacoes.ehNullOuVazio(matricula.getSit_detalhe()) ? null : matricula.getSit_detalhe());
		matriculaGrupo.setObservacao(matricula.getObs());
		matriculaGrupo.setMatriculaNova(true);
		matriculaGrupo.setSerieCalculo(matricula.getSerie_calculo());
		matriculaGrupo.setCobrancaSep(matricula.getCobranca_sep() != null ? matricula.getCobranca_sep().toString() : null);
		matriculaGrupo.setDataConfirmacao(new Date());
		matriculaGrupo.setDataInsercao(new Date());
		matriculaGrupo.setDataMatricula(new Date());
		// An empty elective group is sent as null. A null value stays null.
		matriculaGrupo.setGrupoEletiva("".equals(matricula.getGrupo_eletiva()) ? null : matricula.getGrupo_eletiva());
		matriculaGrupo.setConfirmacaoLider("N");
		matriculaGrupo.setAlocado("N");
		matriculaGrupo.setOpcao("1");
		matriculaGrupo.setContexto("Tela de Matricula");
		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaLimitesCreditos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);
		matriculaGrupo.setAceiteOnline(true);

		repositorio.inserir(matriculaGrupo);
		// Flush forces the staging row into the database before the stored procedure runs, because
		// the procedure reads it by session id rather than from the ORM.
		repositorio.flush();

		Matricula_insert.Params p = new Matricula_insert.Params();
		p.setP_sessao_id(spid);
		p.setP_aluno(matricula.getAluno());
		p.setP_disciplina(matricula.getDisciplina());
		p.setP_turma(matricula.getTurma());
		// Year and period go to the procedure as BigDecimal. A null value stays null.
		p.setP_ano(matricula.getAno() != null ? new BigDecimal(matricula.getAno().shortValue()) : null);
		p.setP_semestre(matricula.getSemestre() != null ? new BigDecimal(matricula.getSemestre().byteValue()) : null);
		p.setP_ensbas("S");

		Matricula_insert.execute(repositorio, p);

		// Only an exact "S" counts as success; null or any other value throws. The field name is
		// appended when given, e.g. "Sem vaga\nCampo: TURMA".
		if (!"S".equals(p.getP_sucesso())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();
			if (!Validacoes.ehNullOuVazio(campo)) {
				msgErro += "\nCampo: " + campo;
			}
			throw new LyceumException(msgErro);
		}

		limpaLyProcessaMatriculaGrupo(spid);
		
	}

	/**
	 * 
	 * Verifica se existe horario de aula para a disciplina, turma e ano informado.
	 * 
	 * @param disciplina
	 * @param turma
	 * @param ano
	 * @param periodo
	 * @param faculdade
	 * @param turno
	 * @return
	 */
	private boolean existeHoraAula(String disciplina, String turma, Short ano, Byte periodo, String faculdade, String turno) {
		// A schedule exists only when turno, faculdade, disciplina, turma, ano and semestre all
		// match.
		String sql = "SELECT turma FROM LY_HOR_AULA Where TURNO = :turno AND FACULDADE = :faculdade " + " AND DISCIPLINA = :disciplina " + " AND TURMA = :turma " + " AND ANO = :ano " + " AND SEMESTRE = :semestre ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		return repositorio.existeRegistroSql(sql, params);
	}

	/**
	 * Remove matrícula/pré matrícula.
	 * 
	 * @param aluno
	 * @param ano
	 * @param periodo
	 * @param tipoMatricula
	 */
	@Override
	public void removeMatriculaPreMatriculaEB(final String aluno, final Short ano, final Byte periodo,
			final String tipoMatricula) {

		// Collects every missing required field in one exception, so the user sees them all at
		// once.
		LyceumException ex = new LyceumException();

		Validacoes.validarCampoObrigatorio(aluno, "Aluno <br>", ex);
		Validacoes.validarCampoObrigatorio(ano, "Ano <br>", ex);
		Validacoes.validarCampoObrigatorio(periodo, "Período <br>", ex);
		Validacoes.validarCampoObrigatorio(tipoMatricula, "Tipo de Matrícula <br>", ex);

		// Throws only if a required field was missing.
		Validacoes.lancarLyceumException(ex);

		// Today's date without its time, so the period limits are compared by day. For example,
		// today equal to dt_matricula_fim at 00:00 is not after it, so the last day is still
		// allowed.
		Date dataMatricula = DataUtil.dataFormatadaSemHoraParaDate(new Date());

		String sql = "Select curso from ly_aluno where aluno = :aluno ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		String curso = (String) repositorio.buscaPrimeiroCampoSql(sql, param);

		sql = "Select faculdade from ly_curso where curso = :curso ";
		param.clear();
		param.put("curso", curso);
		String faculdade = (String) repositorio.buscaPrimeiroCampoSql(sql, param);

		servicoOpcoes.obterOpcoes(curso, faculdade);

		boolean existeEvento = false;
		boolean validaEvento = false;
		DataMap verificaEvento = null;

		// Only the exact text "Pré-Matrícula" removes a pre-enrollment. Any other value removes
		// the enrollment.
		if ("Pré-Matrícula".equals(tipoMatricula)) {
			/*verifica permissão para remover Pré-Matrícula de Série*/
			if (!servicoHades.acessoTransacao("Lyceum", "Remoção Pré-Matrícula Série", null, false)) {
				throw new LyceumException("Usuário precisa ter acesso à transação 'Remoção Pré-Matrícula Série' para poder remover!");
			}

			/*Verifica se existe evento*/
			verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento3, curso, ano, periodo, TipoFiltro.SemFiltro, null, null, null, null, null);
			existeEvento = verificaEvento.getBoolean("existeEvento");
			validaEvento = verificaEvento.getBoolean("validaEvento");
			// For pre-enrollment, only an existing event outside its date range blocks removal.
			// With no event there is no date check.
			if(existeEvento && !validaEvento){
				throw new LyceumException("Período para atualização de matrícula encerrado. Verifique o intervalo de datas da associação do evento ao curso.");
			}

			servicoPreMatricula.removerPreMatriculasAlunoEnsinoBasico(aluno, ano, periodo);
		} else {
			
			if (!servicoHades.acessoTransacao("Lyceum", "Remoção Matrícula Série", null, false)) {
				throw new LyceumException("Usuário precisa ter acesso à transação 'Remoção Matrícula Série' para poder remover!");
			}

			/*Verifica se existe evento*/
			verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento9, curso, ano, periodo, TipoFiltro.SemFiltro, null, null, null, null, null);
			existeEvento = verificaEvento.getBoolean("existeEvento");
			validaEvento = verificaEvento.getBoolean("validaEvento");
			if(existeEvento){
				if(!validaEvento){
					throw new LyceumException("Período para atualização de matrícula encerrado. Verifique o intervalo de datas da associação do evento ao curso.");
				}
			}else{
				/*Caso não haja evento, validar o período de matrícula do curso s/f.*/
				Ly_periodo_cursos periodoCursos = servicoPeriodoCursosDAO.obter(curso);
				if(!Validacoes.ehNullOuVazio(periodoCursos) &&
						(dataMatricula.before(periodoCursos.getDt_matricula_inicio()) ||
						 dataMatricula.after(periodoCursos.getDt_matricula_fim()))){
					throw new LyceumException("Fora do período de matrícula do referente curso.");
				}
			}
			
			// Any grade (nota) recorded for the student in the year and period blocks removal. The
			// first discipline found is named in the message.
			sql = "SELECT m.DISCIPLINA FROM LY_NOTA N "+
			  "INNER JOIN LY_MATRICULA M ON M.DISCIPLINA = N.DISCIPLINA AND M.TURMA = N.TURMA "+
	          "AND M.ANO = N.ANO AND M.SEMESTRE = N.SEMESTRE "+
			  "WHERE n.ALUNO = :aluno and n.ANO = :ano and n.SEMESTRE = :periodo ";
			param.clear();
			param.put("aluno", aluno);
			param.put("ano", ano);
			param.put("periodo", periodo);
			String disciplina = (String) repositorio.buscaPrimeiroCampoSql(sql, param);
			if(!Validacoes.ehNullOuVazio(disciplina)){
				throw new LyceumException("Não é possível remover a matrícula. Existe Nota cadastrada para a disciplina " + disciplina + ".");
			}else{
				// Absences are checked the same way, reusing the aluno/ano/periodo parameters.
				sql = "SELECT m.DISCIPLINA FROM LY_FALTA N "+
				 "INNER JOIN LY_MATRICULA M ON M.DISCIPLINA = N.DISCIPLINA AND M.TURMA = N.TURMA "+
			     "AND M.ANO = N.ANO AND M.SEMESTRE = N.PERIODO "+
				 "WHERE m.ALUNO = :aluno and m.ANO = :ano and m.SEMESTRE = :periodo ";
				disciplina = (String) repositorio.buscaPrimeiroCampoSql(sql, param);
				if(!Validacoes.ehNullOuVazio(disciplina)){
					throw new LyceumException("Não é possível remover a matrícula. Existe Falta cadastrada para a disciplina " + disciplina + ".");
				}else{
					// Only the most recent matgrade for the year and period is removed.
					Ly_matgrade matRemover = servicoMatgradeDAO.obtemMatGradeMaisRecente(aluno, ano, periodo);
					servicoMatgradeDAO.removerMatgrade(matRemover, true, true);
				}
			}
		}
	}
}
