package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.S_matrsituacaofinanok;
import techne.lyceum.data.storedprocedures.S_presituacaofinanok;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matricula_docalu;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_periodo_cursos;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula
{
	/****** Repositórios ******/
	
	private Repositorio repositorio;
	
	
	/****** Serviços ******/
	

	private ServicoEvento servicoEvento;
	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	private ServicoCursoDAO servicoCursoDAO;
	
	@Autowired
	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	
	@Autowired
	private ServicoMatriculaDAO servicoMatriculaDAO;
	
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	
	@Autowired
	private ServicoGrupoEletivasDAO servicoGrupoEletivasDAO;
	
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
	
	@Autowired
	private ServicoPrematgradeDAO servicoPrematgradeDAO;
	
	@Autowired
	private ServicoMatriculaDocAluno servicoMatriculaDocAluno;
	
	/**
	 * Turns a student's confirmed pre-enrolments for the year and period into enrolments. Any
	 * exception rolls back the whole transaction, including the grade enrolment made in step 1.
	 */
	@Override
	@Transactional
	public void efetivaPreMatricula(String aluno, Short ano, Byte periodo, boolean ensinoBasico){
		
		/* 1 - Se for ensino básico primeiro tenta efetivar a pré-matrícula da grade */
		
		if(ensinoBasico) {
			// Only the most recent grade pre-enrolment is used. Any older ones are left untouched.
			Ly_prematgrade preMatGrade = servicoPrematgradeDAO.obtemPreMatGradeMaisRecente(aluno, ano, periodo);
			
			if(Validacoes.ehNullOuVazio(preMatGrade)) {
				throw new LyceumException("Pré-matrícula não encontrada para o aluno.");
			}else if(Validacoes.ehNullOuVazio(preMatGrade.getGrade_id())) {
				throw new LyceumException("Pré-matrícula não pode ser efetivada pois não possui turma.");
			}else{
			
				Ly_aluno lyAluno = servicoAlunoDAO.obterAluno(aluno);
				
				// All four of course, shift, curriculum and grade level must match the student
				// record before the grade enrolment is created.
				if(!lyAluno.getCurso().equals(preMatGrade.getCurso()) || !lyAluno.getTurno().equals(preMatGrade.getTurno()) || 
						!lyAluno.getCurriculo().equals(preMatGrade.getCurriculo()) || !lyAluno.getSerie().equals(preMatGrade.getSerie())){
					throw new LyceumException("Os dados da Pré-matrícula não conferem com os do cadastro do aluno (Curso/Turno/Currículo/Série).");
				}else{
				
					Ly_matgrade matgrade = new Ly_matgrade();
					matgrade.setAluno(aluno);
					matgrade.setDt_ultalt(new Date());
					matgrade.setGrade_id(preMatGrade.getGrade_id());
					matgrade.setNum_carteira(preMatGrade.getNum_carteira());
					/* Converte o num_chamada da pré-matrícula para o Long usado em Ly_matgrade */
					matgrade.setNum_chamada(preMatGrade.getNum_chamada() != null ? new Long(preMatGrade.getNum_chamada().shortValue()) : null);
					matgrade.setSit_matgrade("Matriculado");	
					// The grade enrolment is inserted before its pre-enrolment is removed. If the
					// insert fails, the pre-enrolment is still there.
					servicoMatgradeDAO.incluir(matgrade);
					servicoPrematgradeDAO.remover(preMatGrade);
				}
			}
		}
		
		/* 2 - Se tentou ou não efetivar a pré-matrícula de grade, efetiva as disciplinas */
		
		List<Ly_pre_matricula> preMatriculas = servicoPreMatriculaDAO.listar(aluno, ano, periodo, true, ensinoBasico ? null : true);
		
		if(Validacoes.ehNullOuVazio(preMatriculas)){
			throw new LyceumException("Não foram encontradas pré-matrículas confirmadas para serem efetivadas.");
		}else{
			
			boolean temTurma = false;
			
			for (Ly_pre_matricula preMatricula : preMatriculas) {
				
				/* Pré-matrículas sem turma não são efetivadas */
				
				if(preMatricula.getTurma() == null ){
					continue;
				}
				
				// Records that at least one pre-enrolment had a class. If none did, the error
				// below rolls back step 1 as well.
				if(!temTurma){
					temTurma = true;
				}
				
				Ly_matricula matricula = new Ly_matricula();
				
				matricula.setAluno(preMatricula.getAluno());
				matricula.setDisciplina(preMatricula.getDisciplina());
				matricula.setTurma(preMatricula.getTurma());
				matricula.setAno(preMatricula.getAno());
				matricula.setSemestre(preMatricula.getSemestre());
				
				// Only "N", in any case, gives Matriculado. Null or any other value gives
				// Dispensado.
				if("N".equalsIgnoreCase(preMatricula.getDispensada())){
					matricula.setSit_matricula("Matriculado");
				}else{
					matricula.setSit_matricula("Dispensado");
				}
				
				if(preMatricula.getDt_ultalt() != null){
					matricula.setDt_ultalt(preMatricula.getDt_ultalt());
				}else{
					// Falls back to today's date with the time stripped.
					matricula.setDt_ultalt(DataUtil.dataFormatadaSemHoraParaDate(new Date()));
				}
				
				matricula.setDt_insercao(preMatricula.getDt_insercao());
				matricula.setDt_matricula(DataUtil.dataFormatadaSemHoraParaDate(new Date()));
				matricula.setLanc_deb(preMatricula.getLanc_deb());
				matricula.setSubturma1(preMatricula.getSubturma1());
				matricula.setSubturma2(preMatricula.getSubturma2());
				
				// Normalises to exactly "S" or "N". Null or any other value becomes "N".
				if("S".equalsIgnoreCase(preMatricula.getCobranca_sep())){
					matricula.setCobranca_sep("S");
				}else{
					matricula.setCobranca_sep("N");
				}
				
				matricula.setSit_detalhe(preMatricula.getSit_detalhe());
				matricula.setSerie_calculo(preMatricula.getSerie_calculo());
				
				/* Se não tiver grupo de eletivas, atribui do cadastro de grupo de eletivas */
				
				if(Validacoes.ehNullOuVazio(preMatricula.getGrupo_eletiva())){
					Ly_grupo_eletivas grupoEletiva = servicoGrupoEletivasDAO.obterGrupoEletivas(preMatricula.getAluno(), preMatricula.getDisciplina(), preMatricula.getSerie_ideal());
					matricula.setGrupo_eletiva(!Validacoes.ehNullOuVazio(grupoEletiva) ? grupoEletiva.getGrupo_disc() : null);
				}else{
					matricula.setGrupo_eletiva(preMatricula.getGrupo_eletiva());
				}
				
				// The enrolment is inserted and its composition updated before the pre-enrolment
				// is deleted.
				servicoMatriculaDAO.incluir(matricula);
				atualizaComposicaoImagem(matricula, true);
				servicoPreMatriculaDAO.remover(preMatricula);
			}
			
			if(!temTurma){
				throw new LyceumException("Não foram encontradas pré-matrículas com turmas para serem efetivadas.");
			}
		}
	}
	
	/**
	 * Validates the request, checks the enrolment window and the student's financial status, then
	 * creates either a pre-enrolment or an enrolment.
	 */
	@Override
	@Transactional
	public void insereMatriculaPreMatriculaEB(String aluno, Short ano, Byte periodo, String tipoMatricula, String curso, String turno, 
			String curriculo, String unidadeFisica, String turma, Long gradeID, Short serie, String numCarteira, boolean utilizaNumChamadaCadastroAluno)
	{
		// Collects every missing-field message so they are thrown together.
		LyceumException ex = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(aluno, "Aluno <br>", ex);
		Validacoes.validarCampoObrigatorio(ano, "Ano <br>", ex);
		Validacoes.validarCampoObrigatorio(periodo, "Período <br>", ex);
		Validacoes.validarCampoObrigatorio(curso, "Curso <br>", ex);
		Validacoes.validarCampoObrigatorio(turno, "Turno <br>", ex);
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo <br>", ex);
		Validacoes.validarCampoObrigatorio(serie, "Série <br>", ex);
		Validacoes.validarCampoObrigatorio(tipoMatricula, "Tipo de Matrícula <br>", ex);
		
		// Only the exact text "Matrícula" requires a class. Every other type requires a physical
		// unit instead.
		if("Matrícula".equals(tipoMatricula)){
			Validacoes.validarCampoObrigatorio(turma, "Turma <br>", ex);
		}else{
			Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física <br>", ex);
		}
		
		Validacoes.lancarLyceumException(ex);
		
		Ly_curso ly_curso = servicoCursoDAO.obterCurso(curso);
		
		// Only "N" blocks the course. Null or any other value lets it through.
		if("N".equalsIgnoreCase(ly_curso.getAtivo())){
			throw new LyceumException("Curso não está ativo.");
		}
		
		// The time is stripped so the window check below compares whole days.
		Date dataMatricula = DataUtil.dataFormatadaSemHoraParaDate(new Date()); //Data atual
		Map<String, Object> param = new HashMap<>();
		
		String faculdade = ly_curso.getFaculdade();
		Ly_opcoes op = servicoOpcoes.obterOpcoes(curso, faculdade);
		
		boolean dividaBiblioteca = Formatador.stringToBoolean(op.getBloq_div_biblio());
		Formatador.stringToBoolean(op.getGeraprematr_inadimpl());
		
		if (dividaBiblioteca) {
			//Verifica se o aluno possui divida de biblioteca
			String sql = "select p.divida_biblio from ly_pessoa p,ly_Aluno a where p.pessoa=a.pessoa and a.aluno= :aluno ";
			param.clear();
			param.put("aluno",  aluno);
			Character divida = (Character) repositorio.buscaPrimeiroCampoSql(sql, param);
			// Only 'S' counts as a library debt. Null means no debt.
			if (divida != null && divida.equals('S')){ 
				throw new LyceumException("Matrícula não pode ser concluída pois o aluno possui dívida na biblioteca.");
			}
		}
		
		boolean existeEvento = false;
		boolean validaEvento = false;
    	DataMap verificaEvento = null;
    	
    	// This is a case-sensitive match. The financial check and the dispatch further down use
    	// equalsIgnoreCase.
    	if("Pré-Matrícula".equals(tipoMatricula)){
    		verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento3, curso, ano, periodo, TipoFiltro.SemFiltro, null, null, null, null, null);
    	}else{
    		verificaEvento = servicoEvento.verificaExisteEvento(TipoEvento.Evento9, curso, ano, periodo, TipoFiltro.SemFiltro, null, null, null, null, null);
    	}
    	
    	existeEvento = verificaEvento.getBoolean("existeEvento");
		validaEvento = verificaEvento.getBoolean("validaEvento");
		
		// A configured event takes precedence. The course's own enrolment dates are checked only
		// when no event exists.
		if(existeEvento){
			if(!validaEvento){
				throw new LyceumException("Período para atualização de matrícula encerrado. Verifique o intervalo de datas da associação do evento ao curso.");
			}
		}else{
			Ly_periodo_cursos periodoCursos = servicoPeriodoCursosDAO.obter(curso);
			
			// With no period record, no date restriction applies.
			if(!Validacoes.ehNullOuVazio(periodoCursos)) {
				// The start and end days themselves are inside the window.
				if(dataMatricula.before(periodoCursos.getDt_matricula_inicio()) || dataMatricula.after(periodoCursos.getDt_matricula_fim())) {
					throw new LyceumException("Fora do período de matrícula do referente curso.");
				}
			}

		}
		//VALIDA SE ALUNO ESTA INADIMPLENTE
		String msgErro = "";
		Boolean inadimplente = false;
		if(tipoMatricula.equalsIgnoreCase("Pré-Matrícula")){
			S_presituacaofinanok.Params situacao = new S_presituacaofinanok.Params();
			situacao.setP_aluno(aluno);
			situacao.setPverificasoprimparcprematr("N");
			S_presituacaofinanok.execute(repositorio, situacao);
			// A null status is not treated as delinquent. Only a non-null value other than "S" is.
			if(situacao.getP_sitfinanok() != null && !situacao.getP_sitfinanok().equals("S")){
				inadimplente = true;
				msgErro = situacao.getP_msg_erro();
			}
		}else{
			S_matrsituacaofinanok.Params situacao = new S_matrsituacaofinanok.Params();
			situacao.setP_aluno(aluno);
			situacao.setPverificasoprimparcprematr("N");
			S_matrsituacaofinanok.execute(repositorio, situacao);
			if(situacao.getP_sitfinanok() != null && !situacao.getP_sitfinanok().equals("S")){
				inadimplente = true;
				msgErro = situacao.getP_msg_erro();
			}
		}
		
		if(inadimplente){
			// The procedure's own message is preferred over the generic one.
			if(!Validacoes.ehNullOuVazio(msgErro)){
				throw new LyceumException(msgErro);
			}else{
				throw new LyceumException("Aluno está inadimplente.");
			}
		}
		// Anything other than "Pré-Matrícula", in any case, takes the enrolment path.
		if(tipoMatricula.equalsIgnoreCase("Pré-Matrícula")){
			inserePreMatriculaEB(aluno, ano, periodo, curso, turno, curriculo, unidadeFisica, turma, serie, gradeID);
		}else{
			insereMatriculaEB(aluno, ano, periodo, curso, turno, curriculo, unidadeFisica, turma, serie, numCarteira, utilizaNumChamadaCadastroAluno, gradeID);
		}
		
		// The preferred class is recorded only after the insert succeeds, and only when a class
		// was given.
		if(!Validacoes.ehNullOuVazio(turma)) {
			param.clear();
			param.put("turma", turma);
			param.put("aluno",aluno);
			String sql = "update ly_aluno set turma_pref = :turma where aluno = :aluno ";
			repositorio.executaSQL(sql, param);
		}
	}
	
	/**
	 * Idempotent. A document record is created only if none exists and removed only if one exists.
	 */
	@Override
	@Transactional
	public void entregarDocumentosPreMatriculaEB(String aluno, Short ano, Byte periodo, boolean entregouDoc){
		
		LyceumException ex = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(aluno, "Aluno <br>", ex);
		Validacoes.validarCampoObrigatorio(ano, "Ano <br>", ex);
		Validacoes.validarCampoObrigatorio(periodo, "Período <br>", ex);
		
		Validacoes.lancarLyceumException(ex);
		
		Ly_matricula_docalu docAluno = servicoMatriculaDocAluno.obter(aluno, ano, periodo);
		
		if (entregouDoc){
			if(Validacoes.ehNullOuVazio(docAluno)){
				docAluno = new Ly_matricula_docalu();
				
				docAluno.setAluno(aluno);
				docAluno.setAno(ano);
				docAluno.setPeriodo(periodo);
				
				servicoMatriculaDocAluno.incluir(docAluno);			
			}
		}else{
			if(!Validacoes.ehNullOuVazio(docAluno)){
				servicoMatriculaDocAluno.remover(docAluno);
			}
		}
	}

	/**
	 * Creates a grade pre-enrolment plus one pre-enrolment per discipline of the course, shift,
	 * curriculum and grade-level grid.
	 */
	@Transactional
	public void inserePreMatriculaEB(String aluno, Short ano, Byte periodo, String curso, String turno, 
			String curriculo, String unidadeFisica, String turma, Short serie, Long gradeID)
	{
		// Rejects the request when the student already has a Matriculado grade enrolment for the
		// same year and period.
		String sql = " SELECT m.ALUNO " + 
				" FROM   LY_MATGRADE m" +
				"    INNER JOIN LY_GRADE_TURMA g " +
				"    ON m.GRADE_ID = g.GRADE_ID " +
				" WHERE  m.ALUNO = :aluno " +
				"  AND m.SIT_MATGRADE = 'Matriculado' " +
				"  AND g.ANO = :ano " +
				"  AND g.SEMESTRE = :periodo ";
		
		Map<String, Object> param = new HashMap<>();
		param.put("aluno",  aluno);
		param.put("ano",  ano);
		param.put("periodo",  periodo);
		
		if(repositorio.existeRegistroSql(sql, param)){
			throw new LyceumException("Aluno já possui matrícula para o ano e período.");
		}

		Ly_prematgrade ly_prematgrade = new Ly_prematgrade();
		ly_prematgrade.setAluno(aluno);
		ly_prematgrade.setAno(ano);
		ly_prematgrade.setPeriodo(periodo);
		ly_prematgrade.setCurso(curso);
		ly_prematgrade.setTurno(turno);
		ly_prematgrade.setCurriculo(curriculo);
		ly_prematgrade.setSerie(serie);
		ly_prematgrade.setGrade_id(gradeID);
		ly_prematgrade.setFaculdade(unidadeFisica);
		// Roll-call and card numbers start empty.
		ly_prematgrade.setNum_chamada(null);
		ly_prematgrade.setNum_carteira(null);
		
		servicoPrematgradeDAO.incluir(ly_prematgrade);
		
		List<Ly_grade> grades = servicoGradeDAO.listarGrade(curso, turno, curriculo, null, serie);
		
		String turmaNivel0 = turma; // turma
		String turmaNivel1 = null; // subturma 1
		String turmaNivel2 = null; // subturma 2
		
		for (Ly_grade grade : grades) {
			
			if(!Validacoes.ehNullOuVazio(turma)){
				// Subclass names are the class plus the level suffix. For example, class "1A" with
				// nivel1 "LAB" gives "1A-LAB". With no suffix the name equals the class, but the
				// checks below then skip it.
				turmaNivel1 = turma + (Validacoes.ehNullOuVazio(grade.get("nivel1")) ? "" : "-" + grade.getString("nivel1"));
				turmaNivel2 = turma + (Validacoes.ehNullOuVazio(grade.get("nivel2")) ? "" : "-" + grade.getString("nivel2"));
			}
			
			Ly_pre_matricula novo = new Ly_pre_matricula();
			
			novo.setAluno(aluno);
			novo.setDisciplina(grade.getDisciplina());
			novo.setAno(ano);
			novo.setSemestre(periodo);
			// Every discipline gets the same class, which may be null for pre-enrolments.
			novo.setTurma(turmaNivel0);
			novo.setSubturma1(null);
			novo.setSubturma2(null);
			novo.setSerie_calculo(serie);
			novo.setCobranca_sep("N");
			novo.setSit_detalhe("Curricular");
			novo.setLanc_deb(null);
			novo.setDt_insercao(new Date());
			novo.setDt_ultalt(new Date());
			
			// Só mexe se o nome existir na grade
			if(!Validacoes.ehNullOuVazio(grade.get("nivel1")) && !Validacoes.ehNullOuVazio(turmaNivel1)){
			
				Ly_turma lySybturma1 = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, grade.getDisciplina(), turmaNivel1);
				
				// A missing subclass aborts the whole request, rolling back the grade
				// pre-enrolment inserted above.
				if(Validacoes.ehNullOuVazio(lySybturma1)){
					throw new LyceumException("Subturma de nível " + grade.getString("nivel1") +" com o nome " + turmaNivel1 + " não cadastrada para disciplina " + grade.getDisciplina() + " no período " + ano + "/" + periodo + ".");
				}
				
				// Stored truncated to 20 characters, even though the lookup above used the full
				// name. A 22-character name keeps its first 20.
				novo.setSubturma1(turmaNivel1.length() > 20 ? turmaNivel1.substring(0, 20) : turmaNivel1);
			}
			
			// Só mexe se o nome existir na grade
			if(!Validacoes.ehNullOuVazio(grade.get("nivel2")) && !Validacoes.ehNullOuVazio(turmaNivel2)){
				Ly_turma lySybturma2 = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, grade.getDisciplina(), turmaNivel2);
				
				if(Validacoes.ehNullOuVazio(lySybturma2)){
					throw new LyceumException("Subturma de nível " + grade.getString("nivel2") +" com o nome " + turmaNivel2 + " não cadastrada para disciplina " + grade.getDisciplina() + " no período " + ano + "/" + periodo + "");
				}
				novo.setSubturma2(turmaNivel2.length() > 20 ? turmaNivel2.substring(0, 20) : turmaNivel2);
			}
			
			servicoPreMatricula.preMatriculaInsert(novo, true);
		}	
	}
}
