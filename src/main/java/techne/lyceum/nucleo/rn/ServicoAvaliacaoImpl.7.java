package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.ConceitoTD;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@SuppressWarnings("deprecation")
@Service(value = "servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {


	private Repositorio repositorio;

	private ServicoTurma servicoTurma;

	private ServicoEvento servicoEvento;
	
	private ServicoOpcoesOnline servicoOpcoesOnline;
	
	private ServicoNotaDAO servicoNotaDAO;

	/**
	 * Builds the JPQL for a class's evaluations and grades. Optional columns and filters are
	 * appended according to the flags.
	 */
	private List<DataMap> listarProvasENotasTurma(String codTurma, String codDisciplina, Short ano, Byte periodo,
			String subPeriodo, String subDisciplina, Boolean exibeDataNotas, Boolean mostraComparecimento,
			Boolean ehOnline) {
		StringBuilder consultaProvasTurma = new StringBuilder("select "
				+ "n.id.aluno as codAluno, "
				+ "upper(p.id.prova) as prova , "
				+ "p.formula as formula, "
				+ "p.dataDivulgacao as dataDivulgacao ,"
				+ "p.docente.numFunc as numFunc, "
				+ "p.nome as nomeProva ,"
				+ "p.notaMax as notaMax, "
				+ "isnull(p.ehRecuperacao,'N') as ehRecuperacao ");
		// This flag is unboxed directly, so callers must pass a non-null value. exibeDataNotas
		// below is null-checked instead.
		if (mostraComparecimento) {
			consultaProvasTurma.append(" ,n.compareceu as compareceu ");
		}
		if (exibeDataNotas != null && exibeDataNotas) {
			consultaProvasTurma.append(" ,n.data as data ");
		}
		consultaProvasTurma.append(" ,n.conceito as conceito  ");
		consultaProvasTurma.append("  from ");
		consultaProvasTurma.append("    Prova p ");
		consultaProvasTurma.append("    join p.notas n ");
		consultaProvasTurma.append("  where p.id.turma = :codTurma ");
		consultaProvasTurma.append("  and p.id.disciplina = :codDisciplina ");
		consultaProvasTurma.append("  and p.id.ano = :ano ");
		consultaProvasTurma.append("  and p.id.semestre = :semestre ");
		// A null ehOnline counts as true, so only online evaluations are listed. Only an explicit
		// false includes offline ones as well.
		if (Validacoes.ehNullOuVazio(ehOnline) || ehOnline) {
			consultaProvasTurma.append("  and p.onLine = true ");
		}
		DataMap paramsProvasTurma = new DataMap();
		paramsProvasTurma.put("ano", ano);
		paramsProvasTurma.put("semestre", periodo);
		paramsProvasTurma.put("codDisciplina", codDisciplina);
		paramsProvasTurma.put("codTurma", codTurma);
		if (!Validacoes.ehNullOuVazio(subPeriodo) && !subPeriodo.equalsIgnoreCase("TODOS")) {
			consultaProvasTurma.append(" and p.codSubPeriodo = :subPeriodo ");
			paramsProvasTurma.put("subPeriodo", new Byte(subPeriodo));
		}
		if (!Validacoes.ehNullOuVazio(subDisciplina) && (subPeriodo != null && !subPeriodo.equalsIgnoreCase("TODOS"))) {
			consultaProvasTurma.append(" and p.subdisciplina.id.subdisciplina = :subDisciplina ");
			paramsProvasTurma.put("subDisciplina", subDisciplina);
		}
		// Rows come back grouped by student, one row per evaluation with a grade.
		consultaProvasTurma.append("  order by n.id.aluno ");
		List<DataMap> listaProvasTurma = repositorio.buscarJPQLMap(consultaProvasTurma.toString(), paramsProvasTurma);
		return listaProvasTurma;
	}

	@Override
	public List<DataMap> listarNotas(String codTurma, String codDisciplina, Short ano, Byte semestre,
			List<String> listaCodigosAlunos, List<String> listaCodigosProvas) {
		// All missing fields are gathered and reported in a single exception rather than failing
		// on the first.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT n.DISCIPLINA as disciplina, n.TURMA as turma, n.ANO as ano, n.SEMESTRE as semestre, n.ALUNO as aluno");
		consulta.append(", n.PROVA as prova, n.CONCEITO as conceito, n.ORDEM as ordem, n.FORMULARIO as formulario");
		consulta.append(", n.DATA as data, n.COMPARECEU as compareceu ");
		consulta.append("FROM LY_NOTA n ");
		consulta.append("WHERE n.TURMA = :codTurma AND n.DISCIPLINA = :codDisciplina AND n.ANO = :ano AND n.SEMESTRE = :semestre ");
		Map<String, Object> pars = new HashMap<>();
		pars.put("codTurma", codTurma);
		pars.put("codDisciplina", codDisciplina);
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		// Null or empty lists add no filter, so every student or evaluation of the class is
		// returned.
		if (listaCodigosAlunos != null || listaCodigosProvas != null) {
			// the WHERE clause already has conditions, so each filter starts with AND
			boolean maisDeUmParametro = true; 
			if (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty()) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				// One named parameter is created per code, e.g. three students give "n.ALUNO in
				// (:codAluno0, :codAluno1, :codAluno2)".
				String codigosAlunos = ":codAluno0";
				pars.put("codAluno0", listaCodigosAlunos.get(0));
				for (int i = 1; i < listaCodigosAlunos.size(); i++) {
					codigosAlunos = new StringBuilder(codigosAlunos).append(", :codAluno").append(i).toString();
					pars.put("codAluno" + i, listaCodigosAlunos.get(i));
				}
				consulta.append(new StringBuilder("n.ALUNO in (").append(codigosAlunos).append(") ").toString());
				maisDeUmParametro = true;				
			}
			if (listaCodigosProvas != null && !listaCodigosProvas.isEmpty()) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				String codigosProvas = ":codProva0";
				pars.put("codProva0", listaCodigosProvas.get(0));
				for (int i = 1; i < listaCodigosProvas.size(); i++) {
					codigosProvas = new StringBuilder(codigosProvas).append(", :codProva").append(i).toString();
					pars.put("codProva" + i, listaCodigosProvas.get(i));
				}
				consulta.append(new StringBuilder("n.PROVA in (").append(codigosProvas).append(") ").toString());
				maisDeUmParametro = true;				
			}			
		}
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	@Override
	public List<DataMap> listarAvaliacoes(String codTurma, String codDisciplina, Short ano, Byte semestre) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT p.DISCIPLINA as disciplina, p.TURMA as turma, p.ANO as ano, p.SEMESTRE as semestre, p.PROVA as prova");
		consulta.append(", p.NOME as nome, p.DT_DIVULGACAO as dt_divulgacao, p.DT_PROVA as dt_prova, p.DT_MAX_REVISAO as dt_max_revisao");
		consulta.append(", p.CLASSIFICACAO as classificacao, p.E_OFICIAL as e_oficial, p.FORMULA as formula, p.ORDEM as ordem");
		consulta.append(", p.SUBPERIODO as subperiodo, p.ON_LINE as on_line, p.NUM_FUNC as num_func, p.DT_INICIO as dt_inicio");
		consulta.append(", p.DT_LIMITE as dt_limite, p.COMPLEMENTO as complemento, p.PODE_ALTERAR_FORMULA as pode_alterar_formula");
		consulta.append(", p.NOTA_MAX as nota_max, p.RESULT_NULO as result_nulo, p.E_RECUPERACAO as e_recuperacao");
		consulta.append(", p.NOTA_BASE_REC as nota_base_rec, p.E_PROVA_BASE_REC as e_prova_base_rec"); 
		consulta.append(", p.PROVA_BASE_RECUPERACAO as prova_base_recuperacao, p.SUBDISCIPLINA as subdisciplina");
		consulta.append(", p.DATA_DIVULGACAO_AOL as data_divulgacao_aol, p.SIMULADO as simulado"); 
		consulta.append(",  p.FL_FIELD_01 FL_FIELD_01, " + 
						" p.FL_FIELD_02 FL_FIELD_02, " + 
						" p.FL_FIELD_03 FL_FIELD_03, " + 
						" p.FL_FIELD_04 FL_FIELD_04, " + 
						" p.FL_FIELD_05 FL_FIELD_05, " + 
						" p.FL_FIELD_06 FL_FIELD_06, " + 
						" p.FL_FIELD_07 FL_FIELD_07, " + 
						" p.FL_FIELD_08 FL_FIELD_08, " + 
						" p.FL_FIELD_09 FL_FIELD_09, " + 
						" p.FL_FIELD_10 FL_FIELD_10 ");
		consulta.append(" FROM LY_PROVA p ");
		// With every filter null, the whole table is returned without a WHERE clause.
		if (codTurma == null && codDisciplina == null && ano == null && semestre == null)
			return repositorio.buscarSqlMap(consulta.toString());
		Map<String, Object> pars = new HashMap<>();
		boolean maisDeUmParametro = false; //Alterar para true caso seja usado a partir da segunda condição
		// WHERE is added only when at least one filter is present. The first condition is
		// therefore written without AND.
		consulta.append("WHERE ");
		if (codTurma != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("p.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
			maisDeUmParametro = true;
		}
		if (codDisciplina != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("p.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
			maisDeUmParametro = true;
		}
		if (ano != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("p.ANO = :ano ");
			pars.put("ano", ano);
			maisDeUmParametro = true;
		}
		if (semestre != null) {
			if (maisDeUmParametro)
				consulta.append("AND ");
			consulta.append("p.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
			maisDeUmParametro = true;
		}
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	// Retorna ConceitoTD
	@Override
	public List<ConceitoTD> listarDetalhesGrupoConceito(String grupoConceito, String conceito) {
		if (Validacoes.ehNullOuVazio(grupoConceito)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Grupo de Conceito"));
		}
		StringBuilder consultaConceitos = new StringBuilder(""
				+ "select "
				+ "  c.id.conceito as conceito, "
				+ "c.nota as nota, "
				+ "c.valorMinimo as valorMinimo, "
				+ "   c.valorMaximo as valorMaximo, "
				+ "c.descricao as descricao "
				+ " from Conceito c "
				+ " where c.id.grupo = :grupoConceito ");

		DataMap paramsConceitos = new DataMap();
		paramsConceitos.put("grupoConceito", grupoConceito);

		if (conceito != null) {
			// A numeric value is matched against the concept's grade as a BigDecimal, e.g. "8.5".
			// Anything else is matched against the concept code.
			if (Validacoes.ehNumerico(conceito)) {
				consultaConceitos.append(" and c.nota = :conceito");
				paramsConceitos.put("conceito", new BigDecimal(conceito));
			} else {
				consultaConceitos.append("and c.id.conceito = :conceito");
				paramsConceitos.put("conceito", conceito);
			}
		}
		consultaConceitos.append(" order by conceito asc ");
		return repositorio.buscarJPQLDTO(consultaConceitos.toString(), paramsConceitos, ConceitoTD.class);

	}

	@Override
	public ConfiguracaoNotaDisciplinaTD obterConfigsNotaDisciplina(String codDisciplina) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");

		// Decimal places default to 0 when the discipline leaves them unset.
		StringBuilder consulta = new StringBuilder(""
				+ "select "
				+ "  isnull(d.qtdCasasDecimaisDaNota,0) as casasDecimaisNota, "
				+ "   isnull(d.qtdCasasDecimaisDaMediaFinal,0) as casasDecimaisMedia, "
				+ "   d.truncaMedia as truncaMedia, "
				+ "d.grupoConceitoByGrupoNota.grupo as grupoNota, "
				+ "   d.grupoConceitoByGrupoMedia.grupo as grupoMedia, "
				+ "d.notaMax as notaMax, "
				+ "   d.notaMaxMedia as notaMaxMedia "
				+ "from Disciplina d "
				+ "where d.disciplina = :codDisciplina ");
		DataMap params = new DataMap();
		params.put("codDisciplina", codDisciplina);
		ConfiguracaoNotaDisciplinaTD config = (ConfiguracaoNotaDisciplinaTD) repositorio.buscarResultadoUnicoDTO(consulta.toString(), params,  ConfiguracaoNotaDisciplinaTD.class);

		// Null when the discipline does not exist. The online options are consulted only for a
		// found discipline.
		if (config != null) {
			OpcoesOnline oo = servicoOpcoesOnline.obterOpcoesOnline();			
			if (!Validacoes.ehNullOuVazio(oo.getDolNaoComparecimentoLancNota())) {
				config.setChaveNaoComparecimento(oo.getDolNaoComparecimentoLancNota());
			} else {
				// "NC" is the no-attendance key used when the online options define none.
				config.setChaveNaoComparecimento("NC");
			}
			if (!Validacoes.ehNullOuVazio(oo.getDolCalculaNotaAutom())) {
				config.setCalculoAutomatico(oo.getDolCalculaNotaAutom());
			} else {
				// Automatic calculation stays off unless the online options turn it on.
				config.setCalculoAutomatico(false);
			}
		}
		return config;

	}



	@EP
	private void alterarNotasDaTurmaEP(
			Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, 
			PapelUsuario papelUsuario, AlunosProvasNotasTD alunoNotasTD) {
	}

	@Override
	@Transactional(readOnly = false)
	public void alterarNotasDoAluno(Long codDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
			PapelUsuario papelUsuario, AlunosProvasNotasTD alunoNotasTD, Boolean foraPeriodo, DataMap mapEvento,
			Boolean turmaOrient, ConfiguracaoNotaDisciplinaTD configDisciplina, DataMap configsProvas, boolean secretaria) {
		// Secretaria calls need neither a docente nor a role. Those values are passed on
		// unchecked.
		if (!secretaria) {
			if (Validacoes.ehNullOuVazio(codDocente)) {
				throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Docente"));
			}
			if (Validacoes.ehNullOuVazio(papelUsuario)) {
				throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Papel do Usuário"));
			}
		}
		if (Validacoes.ehNullOuVazio(codTurma)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Turma"));
		}
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"));
		}
		if (Validacoes.ehNullOuVazio(ano)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Ano"));
		}
		if (Validacoes.ehNullOuVazio(periodo)) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Período"));
		}
		if (alunoNotasTD == null || alunoNotasTD.isEmpty()) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("TD de aluno e notas"));
		}
		LyceumException exception = new LyceumException();
		// The orientador lookup runs only for docente calls and only when the caller did not
		// supply the answer.
		if(!secretaria && turmaOrient == null){
			turmaOrient = servicoTurma.verificarSeDocenteEhOrientadorDaTurma(codDocente, codTurma);
		}
		
		OpcoesOnline oo = servicoOpcoesOnline.obterOpcoesOnline();
		oo.getDolOrientLancaNotafalta();

		// foraPeriodo must be resolved first because the event lookup below depends on it.
		if (foraPeriodo == null) {
			foraPeriodo = verificaPeriodoDigitacaoNotasCurso(codTurma, codDisciplina, ano, periodo);
		}

		if (mapEvento == null) {
			mapEvento = servicoEvento.verValEventoNotas(TipoEvento.Evento6, ano, periodo, codTurma, codDisciplina, foraPeriodo);
		}

		String codAluno= "";
		String codProva = "";
		String conceito = "";
		Boolean compareceu = null;

		codAluno = alunoNotasTD.getCodAluno();

		for (DataMap notaMap : alunoNotasTD.getListaProvasENotas()) {
			codProva = notaMap.getString("codProva");
			conceito = notaMap.getString("conceito");

			@SuppressWarnings("unused")
			Boolean visEventoProva = (Boolean) mapEvento.get(codProva);

			// A numeric grade written with a decimal comma is normalised before validation and
			// storage, e.g. "7,5" becomes "7.5". Only the first comma is replaced.
			if (Validacoes.ehNumerico(conceito) && conceito.contains(",")) {
				conceito = conceito.replaceFirst(",", "\\.");
			}

			compareceu = notaMap.getBoolean("compareceu");

			DataMap configsProva = null;
			if (configsProvas != null) {
				configsProva = (DataMap) configsProvas.get(codProva);
			}


			// Validation failures are collected per evaluation and student, and the loop goes on.
			// The write below still runs for that evaluation, and the collected messages are
			// thrown only after every evaluation has been processed.
			try {

				ep_APRI_ly_nota(codTurma, codDisciplina, ano, periodo, codProva, codAluno, conceito, compareceu);
				validaProvaNota(codAluno, codProva, codTurma, codDisciplina, ano, periodo, conceito, configDisciplina, configsProva);
				

			} catch (LyceumException e) {
				exception.addMessage(e.getMessage(), "prova-" + codProva, codAluno);
			}

			// A connection is taken from the repository for each evaluation. The existence check
			// and the write share it.
			Connection con = repositorio.getConnection();
			try {
				if (verificaSeExisteNota(codAluno, codTurma, codDisciplina, codProva, ano, periodo, con)) {

					// An empty grade on an existing record removes it. The old row is read before
					// the delete so the principal class's copies can still be located and removed.
					if (Validacoes.ehNullOuVazio(conceito)) {

						// an empty grade removes the existing record
						 Ly_nota notaOld = servicoNotaDAO.obter(codAluno, codDisciplina, codTurma, ano, periodo, codProva);
						 
						deleteNota(codAluno, codTurma, codDisciplina, codProva, ano, periodo, con);
						
						removeNotasTurmaPrincipal(notaOld);

					} else {

						// compareceu maps to "S" or "N". When it is null, the column is written as
						// null.
						String compareceuStr = null;
						if(compareceu != null && compareceu)
							compareceuStr = "S";
						else if (compareceu != null && !compareceu)
							compareceuStr = "N";
						
						updateNota(conceito, compareceuStr, codAluno, codTurma, codDisciplina, codProva, ano, periodo, con);
						
						// The row is re-read after the update so the principal class receives the
						// stored values, not the raw input.
						Ly_nota nova = servicoNotaDAO.obter(codAluno, codDisciplina, codTurma, ano, periodo, codProva);
						
						atualizaNotasTurmaPrincipal(nova); 
						
					}
					if(oo.getDolEnviarEmailsLancNotas() != null && oo.getDolEnviarEmailsLancNotas()){
					}
				} else {
					// With no existing record, an empty grade writes nothing.
					if (!Validacoes.ehNullOuVazio(conceito)) {
						insertNota(codAluno, codDisciplina, codTurma, ano, periodo, codProva, conceito, compareceu,	con);
						
						 Ly_nota nova = servicoNotaDAO.obter(codAluno, codDisciplina, codTurma, ano, periodo, codProva);
						
						atualizaNotasTurmaPrincipal(nova); 
						
						if(oo.getDolEnviarEmailsLancNotas() != null && oo.getDolEnviarEmailsLancNotas()){
						}
					}
				}
			} catch (Exception e) {
				// Any failure while reading or writing a grade is wrapped and aborts the remaining
				// evaluations. Collected validation messages are not reported in that case.
				throw new RuntimeException(e);
			}
		}
		if (!exception.isEmpty())
		{
			throw exception;
		}
		
		// Reached only when every evaluation passed validation.
		alterarNotasDaTurmaEP(codDocente, codTurma, codDisciplina, ano, periodo, papelUsuario, alunoNotasTD);
	}
	
	@Override
	public DataMap obterNotaPorId(String codAluno, String codTurma, String codDisciplina, String codProva, Short ano, Byte periodo, Connection con) {
		final String sql = "select ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, "
				+ " PROVA, ORDEM, FORMULARIO, DATA, COMPARECEU, CONCEITO "
				+ "from ly_nota "
				+ "where aluno = ?"
				+ " and turma = ?"
				+ " and disciplina = ?"
				+ " and prova = ?"
				+ " and ano = ?"
				+ " and semestre = ?";

		// Stays null when no grade row matches the key.
		DataMap retorno = null;

		try {
			PreparedStatement stmt = con.prepareStatement(sql);
			stmt.setString(1, codAluno);
			stmt.setString(2, codTurma);
			stmt.setString(3, codDisciplina);
			stmt.setString(4, codProva);
			// setObject is used for the Short and Byte key parts, which keeps their boxed types.
			stmt.setObject(5, ano);
			stmt.setObject(6, periodo);
			ResultSet rs = stmt.executeQuery();

			if(rs.next()) {
				retorno = new DataMap();
				retorno.put("codAluno", rs.getString("ALUNO"));
				retorno.put("codDisciplina", rs.getString("DISCIPLINA"));
				retorno.put("codTurma", rs.getString("TURMA"));
				// For SQL NULL, JDBC getShort, getByte and getLong return 0, so a missing ORDEM or
				// FORMULARIO reads as 0.
				retorno.put("ano", rs.getShort("ANO"));
				retorno.put("semestre", rs.getByte("SEMESTRE"));
				retorno.put("codProva", rs.getString("PROVA"));
				retorno.put("ordem", rs.getShort("ORDEM"));
				retorno.put("formulario", rs.getLong("FORMULARIO"));	
				retorno.put("data", rs.getDate("DATA"));
				// The stored COMPARECEU text is converted to a Boolean for callers.
				retorno.put("compareceu", Formatador.formataBoolean(rs.getString("COMPARECEU")));
				retorno.put("conceito", rs.getString("CONCEITO"));
				
				return retorno;
			}

		} catch (SQLException e) {
			throw new LyceumException(e);
		}

		return retorno;
	}
	
	@Override
	public Boolean verificaSeExisteNota(String codAluno, String codTurma, String codDisciplina, String codProva,
			Short ano, Byte periodo, Connection con) {
		// Only the existence of a row matters, so a constant is selected instead of columns.
		final String sql = "select 1 "
				+ "from ly_nota "
				+ "where aluno = ?"
				+ " and turma = ?"
				+ " and disciplina = ?"
				+ " and prova = ?"
				+ " and ano = ?"
				+ " and semestre = ?";
		try {
			PreparedStatement stmt = con.prepareStatement(sql);
			stmt.setString(1, codAluno);
			stmt.setString(2, codTurma);
			stmt.setString(3, codDisciplina);
			stmt.setString(4, codProva);
			stmt.setObject(5, ano);
			stmt.setObject(6, periodo);
			ResultSet rs = stmt.executeQuery();

			if(rs.next()) {
				rs.close();
				stmt.close();
				return true;
			}

		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return false;
	}




}
