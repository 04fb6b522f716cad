package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_presituacaofinanok;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_data;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * @category Service do ServicoMatricula
 *
 */
@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {
	//Campos
	private Repositorio repositorio;
	private ServicoData servicoData;
	private ServicoAluno servicoAluno;
	private ServicoOpcoes servicoOpcoes;
	private ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO;
	private ServicoTrancamentoIntervDataDAO servicoTrancamentoIntervDataDAO;
	
	//Services
	@Autowired
	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	@Autowired
	private ServicoUsuario servicoUsuario;
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	@Autowired
	private ServicoHades servicoHades;

	@Override
	public long obterQtdeAlunosMatriculadosDoPeriodo(Short ano, Byte periodo, String codDisciplina, String codTurma, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codUnidadeFisica) {

		// DISTINCT counts a student once even when several of their enrollments match.
		String consulta = 
		"SELECT COUNT(DISTINCT m.ALUNO) as qtde_matriculados " +
		"FROM LY_MATRICULA m INNER JOIN LY_ALUNO a ON a.ALUNO = m.ALUNO " +
		"WHERE m.ANO = :ano AND m.SEMESTRE = :periodo ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		if (codDisciplina != null) {
			consulta += "AND m.DISCIPLINA = :codDisciplina ";
			params.put("codDisciplina", codDisciplina);
		}
		if (codTurma != null) {
			consulta += "AND m.TURMA = :codTurma ";
			params.put("codTurma", codTurma);			
		}
		
		// FILTROS
		if (codCurso != null) {
			// Each grade filter is its own EXISTS, so course, shift, curriculum and series may
			// each be satisfied by a different LY_GRADE row.
			consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = m.DISCIPLINA AND g.CURSO = :codCurso) ";
			params.put("codCurso", codCurso);
		}
		if (codTurno != null) {
			consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = m.DISCIPLINA AND g.TURNO = :codTurno) ";
			params.put("codTurno", codTurno);
		}
		if (codCurriculo != null) {
			consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = m.DISCIPLINA AND g.CURRICULO = :codCurriculo) ";
			params.put("codCurriculo", codCurriculo);
		}
		if (codSerie != null) {
			consulta += "AND EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = m.DISCIPLINA AND g.SERIE_IDEAL = :codSerie) ";
			params.put("codSerie", codSerie);
		}
		
		// ALUNO
		if (codUnidadeFisica != null) {
			consulta += "AND a.UNIDADE_FISICA = :codUnidadeFisica ";
			params.put("codUnidadeFisica", codUnidadeFisica);
		}
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		// No result row counts as zero.
		return itemMap == null 
				? 0 
				: itemMap.getLong("qtde_matriculados");
	}
	
	/**
	 * Returns null on success; otherwise returns the message of the exception, which may itself be
	 * null.
	 */
	@Override
	@Transactional
	public String matriculaExclusaoRetornaMensagemErro(
		String codAluno, Short ano, Byte periodo, String codDisciplina, String codTurma,
		Boolean verificaLimitesCreditos, Boolean verificaPlanoEstudo, Boolean verificaPreRequisitos,
		Boolean removeMatriculaComDivida
	) {

		String erro = null;
		try {
			matriculaExclusao(codAluno, ano, periodo, codDisciplina, codTurma, verificaLimitesCreditos, verificaPlanoEstudo, verificaPreRequisitos, removeMatriculaComDivida);
		} catch (Exception e) {
			erro = e.getMessage();
		}
		return erro;
	}

	@Override
	@Transactional
	public void desfazerTrancamentoCursoPorIntervaloData(String codAluno, Date dataReabertura, Date dataInicioTranc, Date dataFimTranc) {
		String consultaSQL;
		String SQL;
		Boolean prouni = false;
		List<DataMap> periodosDoAluno = new ArrayList<DataMap>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		// The interval path runs when either date is given; only when both are null or empty are
		// all of the student's periods used.
		if (!(Validacoes.ehNullOuVazio(dataInicioTranc) && Validacoes.ehNullOuVazio(dataFimTranc))) {
			List<DataMap> dmIntervalosData = servicoTrancamentoIntervDataDAO.BuscaPeriodosTranc(codAluno, dataInicioTranc, dataFimTranc);
			// With no matching period, nothing is reopened and the call fails.
			if (Validacoes.ehNullOuVazio(dmIntervalosData)) 
				throw new LyceumException(MensagemLyceum.get("ServicoMatricula.ano.periodo.nao.encontrado"));
			
			for (DataMap Linha : dmIntervalosData) {
				prouni = servicoTrancamentoPeriodoDAO.verificaProuniPeriodo(codAluno, Linha.getShort("ano"), Linha.getByte("periodo"));
				if (prouni) break;
			}
			
			List<Ly_tranc_interv_data> trancamentosAluno = servicoTrancamentoIntervDataDAO.listarTrancamentosIntervData(codAluno);
			// With no reopening date, nothing is updated; the period lookups still run and may
			// throw.
			if (!(Validacoes.ehNullOuVazio(dataReabertura))) {
				for (Ly_tranc_interv_data Linha : trancamentosAluno) {
					// A lock that starts on or after the reopening date pulls the date to that
					// start. The new value carries into later iterations.
					if (Linha.getDt_ini().compareTo(dataReabertura) >= 0) {
						dataReabertura = Linha.getDt_ini();
					}
					// The map is rebuilt each pass, so the dataInicio from the previous lock never
					// reaches this pass.
					params.clear();
					params.put("codAluno", codAluno);
					params.put("dataReabertura", dataReabertura);
					// This updates every 'Trancado' enrollment of the student that has a matching
					// class, not only those of the current lock. It therefore runs once per lock
					// row.
					SQL = "UPDATE LY_MATRICULA SET LY_MATRICULA.SIT_MATRICULA = 'Matriculado', LY_MATRICULA.DT_ULTALT = GETDATE(), LY_MATRICULA.DT_REABERTURA = :dataReabertura " +
								"WHERE LY_MATRICULA.ALUNO = :codAluno and exists (Select 1" +											 
								"       from ly_turma t" +
								"       Where t.disciplina = LY_MATRICULA.disciplina" +
								"         and t.turma = LY_MATRICULA.turma" +
								"         and t.ano = LY_MATRICULA.ano" +
								"         and t.semestre = LY_MATRICULA.semestre) and SIT_MATRICULA = 'Trancado'";
					repositorio.executaSQL(SQL, params);
					
					params.put("dataInicio", Linha.getDt_ini());
					// Style 103 reads DT_INI as dd/mm/yyyy before it is matched against the lock's
					// start date.
					SQL = "UPDATE LY_TRANC_INTERV_DATA SET DT_REABERTURA = :dataReabertura WHERE ALUNO = :codAluno AND convert(datetime, DT_INI, 103) = :dataInicio";
					repositorio.executaSQL(SQL, params);
				}
			}	
		} else {
			consultaSQL = "SELECT DISTINCT m.ano ano, m.semestre periodo FROM ly_matricula m, ly_periodo_letivo p WHERE m.ano = p.ano and m.semestre = p.periodo and m.aluno = :codAluno ";
			periodosDoAluno = repositorio.buscarSqlMap(consultaSQL, params);
			
			if (Validacoes.ehNullOuVazio(periodosDoAluno))
				throw new LyceumException(MensagemLyceum.get("ServicoMatricula.ano.periodo.nao.encontrado"));
			
			for (DataMap Linha : periodosDoAluno) {
				prouni = servicoTrancamentoPeriodoDAO.verificaProuniPeriodo(codAluno, Linha.getShort("ano"), Linha.getByte("periodo"));
				if (prouni) break;
			}
			
			List<Ly_tranc_interv_data> trancamentosAluno = servicoTrancamentoIntervDataDAO.listarTrancamentosIntervData(codAluno);
			if (!(Validacoes.ehNullOuVazio(dataReabertura))) {
				for (Ly_tranc_interv_data Linha : trancamentosAluno) {
					if (Linha.getDt_ini().compareTo(dataReabertura) >= 0) {
						dataReabertura = Linha.getDt_ini();
					}
					params.clear();
					params.put("codAluno", codAluno);
					params.put("dataReabertura", dataReabertura);
					SQL = "UPDATE LY_MATRICULA SET LY_MATRICULA.SIT_MATRICULA = 'Matriculado', LY_MATRICULA.DT_ULTALT = GETDATE(), LY_MATRICULA.DT_REABERTURA = :dataReabertura " +
								"WHERE LY_MATRICULA.ALUNO = :codAluno and exists (Select 1" +											 
								"       from ly_turma t" +
								"       Where t.disciplina = LY_MATRICULA.disciplina" +
								"         and t.turma = LY_MATRICULA.turma" +
								"         and t.ano = LY_MATRICULA.ano" +
				                "         and t.semestre = LY_MATRICULA.semestre) and SIT_MATRICULA = 'Trancado'";
					repositorio.executaSQL(SQL, params);
					
					params.put("dataInicio", Linha.getDt_ini());
					SQL = "UPDATE LY_TRANC_INTERV_DATA SET DT_REABERTURA = :dataReabertura WHERE ALUNO = :codAluno AND convert(datetime, DT_INI, 103) = :dataInicio";
					repositorio.executaSQL(SQL, params);
				}
			}
		}
	}

	@Override
	public List<DataMap> obterInfoEncerramento(String codAluno, String porTop50) {
		StringBuilder consultaSQL = new StringBuilder(
			"SELECT " +
			"CURSO as curso, " +
			"TURNO as turno, " +
			"CURRICULO as curriculo, " +
			"ALUNO as codigoAluno, " +
			"DT_ENCERRAMENTO as dataEncerramento, " +
			"MOTIVO as motivo, " +
			"ANO_INGRESSO as anoIngresso, " +
			"SEM_INGRESSO as semestreIngresso, " +
			"DT_COLACAO as dataColacao, " +
			"DT_REABERTURA as dataReabertura, " +
			"ANO_ENCERRAMENTO as anoEncerramento, " +
			"SEM_ENCERRAMENTO as semestreEncerramento, " +
			"CAUSA_ENCERR as causaEncerramento " +
			"FROM LY_H_CURSOS_CONCL "
		);
		
		Map<String, Object> param = new HashMap<String, Object>();
		
		// With a null or empty student, every closing record is listed.
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consultaSQL.append("WHERE ALUNO = :codAluno ");
			param.put("codAluno", codAluno);
		}
		consultaSQL.append("ORDER BY CURSO ASC");
		
		return repositorio.buscarSqlMap(consultaSQL.toString(), param);
	}
	
	@Override
	@Transactional
	public List<DataMap> obtemAlunosCalculoCRPorTurmaPref(Date dataInicio, String listaGrupoCurso, String listaFaculdadeCurso) {
		List<DataMap> listaAlunos = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("dataInicio", dataInicio);
		
		// Both lists are bound once into the shared map, which serves the LY_MATRICULA query and
		// the LY_HISTMATRICULA query alike.
		String parametrosGrupoCurso = null;
		if ( !Validacoes.ehNullOuVazio( listaGrupoCurso ) ) {
			parametrosGrupoCurso = montarListaParametros(listaGrupoCurso, "grupoCurso", parametros);
		}
		String parametrosFaculdadeCurso = null;
		if ( !Validacoes.ehNullOuVazio( listaFaculdadeCurso ) ) {
			parametrosFaculdadeCurso = montarListaParametros(listaFaculdadeCurso, "faculdadeCurso", parametros);
		}
		
		StringBuilder consultaM = new StringBuilder(
			"SELECT " +
			"A.ALUNO as aluno, " +
			"A.TURMA_PREF as turmaPref, " +
			"A.CURSO as curso, " +
			"A.TURNO as turno, " +
			"A.CURRICULO as curriculo, " +
			"A.SERIE as serie, " +
			"DISCIPLINA as disciplina, " +
			"TURMA as turma, " + 
			"ANO as ano, " +
			"SEMESTRE as semestre, " +
			"DT_MATRICULA as dtMatricula, " +
			"DT_ULTALT as dtultalt " +
			"FROM LY_ALUNO A, LY_CURSO C, LY_MATRICULA M " +
			"WHERE A.CURSO = C.CURSO AND A.ALUNO = M.ALUNO AND " +
			"CONVERT(VARCHAR(10), DT_MATRICULA, 120) >= CONVERT(VARCHAR(10), :dataInicio, 120) AND " +
			"CONVERT(VARCHAR(10), DT_ULTALT, 120) > CONVERT(VARCHAR(10), DT_MATRICULA, 120) "
		);
		
		if ( !Validacoes.ehNullOuVazio( listaGrupoCurso ) ) {
			consultaM.append("AND C.GRUPO_CURSO IN (" + parametrosGrupoCurso + ") ");
		}
		if ( !Validacoes.ehNullOuVazio( listaFaculdadeCurso ) ) {
			consultaM.append("AND C.FACULDADE IN (" + parametrosFaculdadeCurso + ") ");
		}
		
		StringBuilder consultaH = new StringBuilder(
			"SELECT " +
			"A.ALUNO as aluno, " +
			"A.TURMA_PREF as turmaPref, " +
			"A.CURSO as curso, " +
			"A.TURNO as turno, " +
			"A.CURRICULO as curriculo, " +
			"A.SERIE as serie, " +
			"DISCIPLINA as disciplina, " +
			"TURMA as turma, " +
			"ANO as ano, " +
			"SEMESTRE as semestre, " +
			"DT_MATRICULA as dtMatricula, " +
			"DT_ULTALT as dtultalt " +
			"FROM LY_ALUNO A, LY_CURSO C, LY_HISTMATRICULA H " +
			"WHERE A.CURSO = C.CURSO AND A.ALUNO = H.ALUNO AND " +
			"CONVERT(VARCHAR(10), DT_MATRICULA, 120) >= CONVERT(VARCHAR(10), :dataInicio, 120) AND " +
			"CONVERT(VARCHAR(10), DT_ULTALT, 120) > CONVERT(VARCHAR(10), DT_MATRICULA, 120) "
		);
		
		if ( !Validacoes.ehNullOuVazio( listaGrupoCurso ) ) {
			consultaH.append("AND C.GRUPO_CURSO IN (" + parametrosGrupoCurso + ") ");
		}
		if ( !Validacoes.ehNullOuVazio( listaFaculdadeCurso ) ) {
			consultaH.append("AND C.FACULDADE IN (" + parametrosFaculdadeCurso + ") ");
		}
		
		List<DataMap> listaMatricula          = repositorio.buscarSqlMap(consultaM.toString(), parametros);
		List<DataMap> listaHistoricoMatricula = repositorio.buscarSqlMap(consultaH.toString(), parametros);

		// Current rows come first, then history rows. Nothing is removed as a duplicate.
		listaAlunos.addAll(listaMatricula);
		listaAlunos.addAll(listaHistoricoMatricula);		
		
		return listaAlunos;
	}

	/**
	 * Turns a comma-separated list into named bind parameters, so the values are never spliced
	 * into the SQL text. Each item is trimmed, and one pair of enclosing single quotes is removed,
	 * with '' turned back into '. Example: "'A', 'B''C'" with prefix "grupoCurso" puts
	 * grupoCurso0=A and grupoCurso1=B'C and returns ":grupoCurso0, :grupoCurso1". A quoted value
	 * that contains a comma is split in two.
	 */
	private static String montarListaParametros(String lista, String prefixo, Map<String, Object> parametros) {
		StringBuilder nomes = new StringBuilder();
		String[] itens = lista.split(",");
		for (int i = 0; i < itens.length; i++) {
			String item = itens[i].trim();
			// The length check keeps a lone "'" from reaching substring(1, 0); such an item is
			// bound as it stands.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			// The names are numbered by position, so the two lists need different prefixes to
			// share one parameter map.
			String nome = prefixo + i;
			parametros.put(nome, item);
			if (nomes.length() > 0) {
				nomes.append(", ");
			}
			nomes.append(":").append(nome);
		}
		return nomes.toString();
	}

	/**
	 * Checks run in this order: permission, configuration, library debt, documents, finance. Only
	 * then are the pre-enrollments changed, so any failure leaves them untouched.
	 */
	@Transactional
	@Override
	public void confirmarPreMatricula(
		String aluno, Short ano, Byte semestre, String usuario, 
		String transacao, boolean confirmada, Boolean configMatrVerFinanceiro) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período");
		
		String sql = "Select curso from ly_aluno where aluno = :aluno ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		String curso = (String) repositorio.buscaPrimeiroCampoSql(sql, param);
		
		sql = "Select faculdade from ly_curso where curso = :curso ";
		param.clear();
		param.put("curso", curso);		
		String faculdade = (String) repositorio.buscaPrimeiroCampoSql(sql, param);
		
		Ly_opcoes op = servicoOpcoes.obterOpcoes(curso, faculdade);
		boolean confirmarMatricula   = Formatador.stringToBoolean(op.getConfirmar_prematr());
		
		boolean privilegiado = servicoUsuario.ehPrivilegiado(usuario);
		boolean podeAlt      = servicoHades.podeAlterarTransacao("Secretaria", transacao, usuario);

		// Either privilege or transaction permission is enough. The permission error is raised
		// only when confirmation is enabled; otherwise the configuration error below is raised.
		if (!privilegiado && !podeAlt && confirmarMatricula) {
			throw new LyceumException("Usuário não possui permissão para alterar a pré-matrícula!");
		}
		
		if (!confirmarMatricula) {
			throw new LyceumException("Sistema não está configurado para confirmação de pré-matrícula.");
		}
		
		boolean dividaBiblioteca     = Formatador.stringToBoolean(op.getBloq_div_biblio());
		boolean geraInadimplente     = Formatador.stringToBoolean(op.getGeraprematr_inadimpl());
		
		if (dividaBiblioteca) {
			sql = "select p.divida_biblio from ly_pessoa p," + 
					"ly_Aluno a " + 
				"where p.pessoa=a.pessoa " + 
				"and a.aluno= :aluno ";

			param.clear();
			param.put("aluno", aluno);
			Character divida = (Character) repositorio.buscaPrimeiroCampoSql(sql, param);

			// Only 'S' blocks; null or any other flag lets confirmation proceed.
			if (divida != null && divida.equals('S')) {
				throw new LyceumException("A Pré Matrícula não pode ser confirmada pois o aluno possui " +
						"débito pendente na biblioteca.");
			}
		}
		
		servicoAlunoDAO.verificarDocumentosEntregues(aluno, curso);
		
		// An explicit true forces the financial check and an explicit false skips it. When the
		// value is null, the check runs only if the options do not allow pre-enrollment for
		// defaulters.
		if ((!Validacoes.ehNullOuVazio(configMatrVerFinanceiro) && configMatrVerFinanceiro) ||
				(Validacoes.ehNullOuVazio(configMatrVerFinanceiro) && !geraInadimplente)) {
			
			S_presituacaofinanok.Params situacao = new S_presituacaofinanok.Params();
			situacao.setP_aluno(aluno);
			situacao.setPverificasoprimparcprematr("N");
			S_presituacaofinanok.execute(repositorio, situacao);
			
			// Only "N" blocks; a null result passes.
			if (situacao.getP_sitfinanok() != null  && situacao.getP_sitfinanok().equals("N")) {
				throw new LyceumException("A Pré-Matrícula não pode ser confirmada, o aluno está inadimplente!");
			}
		}
		
		List<Ly_pre_matricula> preMatriculas = servicoPreMatriculaDAO.listar(aluno, ano, semestre, null, null);
		
		for(Ly_pre_matricula velho : preMatriculas) {
			Ly_pre_matricula novo = new Ly_pre_matricula();
			// The copy starts from every field of the old row, so only the confirmation fields and
			// dates differ when the DAO compares old and new.
			novo.putAll(velho);
			
			novo.setConfirmada(confirmada ? "S" : "N");
			// The confirmation date and the last-change date are both today without time, so
			// unconfirming also stamps a confirmation date.
			novo.setDt_confirmacao(servicoData.getDataCorrenteSemHoraDate());
			novo.setDt_ultalt(servicoData.getDataCorrenteSemHoraDate());
			servicoPreMatriculaDAO.alterar(velho, novo);
		}
		// This runs even when the student has no pre-enrollments for the period.
		servicoAluno.desbloquearCarteirinhaAtivaDoAlunoNaoMatriculado(aluno, "Confirmação de matrícula");
	}
	
	@Override
	@Transactional
	public List<DataMap> listarUnidadesFisicasComRestricaoAluno(String aluno, boolean restringirUnidadeAluno) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		// "1 = 1" lets the optional filter be appended with a plain " and ".
		String sql = "select UNIDADE_FIS as unidade, NOME_COMP as nome from LY_UNIDADE_FISICA uf where 1 = 1 ";

		if (restringirUnidadeAluno) {
			Ly_aluno a = servicoAlunoDAO.obterAluno(aluno);

			// A student without a physical unit sees every unit.
			if (!Validacoes.ehNullOuVazio(a.getUnidade_fisica())) {
				sql += " and UNIDADE_FIS = :codUnidadeFisica ";
				parametros.put("codUnidadeFisica", a.getUnidade_fisica());
			}
		}
		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}
	
	@Override
	@Transactional
	public List<DataMap> listarTurnosComRestricaoAluno(String aluno, boolean restringirTurnoAluno) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		String sql = "SELECT    " +
		"t.TURNO as turno,    " +
		"t.MNEMONICO as mnemonico,    " +
		"t.DESCRICAO as descricao " +
		"FROM LY_TURNO t where 1 = 1 ";

		if(restringirTurnoAluno){
			Ly_aluno a = servicoAlunoDAO.obterAluno(aluno);
			
			// A student without a shift sees every shift.
			if(!Validacoes.ehNullOuVazio(a.getTurno())){
				sql += " and t.TURNO = :turno ";
				parametros.put("turno", a.getTurno());
			}
		}
		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

}
