package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_grade_turma;

/**
 * Data-access base for LY_GRADE_TURMA. It holds the field, primary-key and foreign-key validation,
 * and calls the a_AP*_LY_GRADE_TURMA procedures only when existeEP reports that they exist.
 */
public abstract class ServicoGradeTurmaDAOBase extends ServicoDAO<Ly_grade_turma> {

	/**
	 * Retorna o nome da tabela correspondente a entidade.
	 * 
	 * @return 
	 * 		o nome da tabela que possui as colunas
	 */
	public String getTabela() {
		return "LY_GRADE_TURMA";
	}
	
	/**
	 * Retorna a definicao de cada coluna.
	 * 
	 * @return 
	 * 		o nome, o tipo e o tamanho da coluna
	 */
	public List<DataMap> getDefinicaoColunas() {
		// The tamanhoColuna values here (20, 20, 4, 2, 15) are the same limits hard-coded in
		// validarTamanhoCampos; changing one without the other lets them disagree.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);
		
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		
		DataMap grade_id = new DataMap();
		grade_id.put("nomeColuna", "GRADE_ID");
		grade_id.put("tipoColuna", "T_NUMERO_GRANDE");
		grade_id.put("tamanhoColuna", 15);
		listaColunas.add(grade_id);
		
		return listaColunas;
	}

	
	/**
	 * Retorna a mensagem registrada para a chave; se nao houver, retorna um texto padrao.
	 * 
	 * @param chave
	 *            a chave correspondente a mensagem
	 * @return 
	 * 		a mensagem correspondente, ou a propria chave se ela nao for conhecida
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_grade_turma.cadastro.campo.disciplina.nao.informado")) {
			// A lookup that returns the key unchanged is treated as "no message registered", and
			// the hard-coded text below is used instead.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo disciplina não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo turma não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo turma não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo semestre não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo semestre não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.campo.grade_id.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo grade_id não informado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.tamanho.campo.grade_id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo grade_id não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.gradeturma.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "GradeTurma não cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.gradeturma.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "GradeTurma já cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.gradeturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe GradeSerie associado a GradeTurma.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.alteracao.nao.permitida.nao.existe.gradeserie.associado.a.gradeturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe GradeSerie associado a GradeTurma.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.gradeturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Turma associado a GradeTurma.";
			}
		}
		if (chave.equals("lyceum.ly_grade_turma.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.gradeturma")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Turma associado a GradeTurma.";
			}
		}
		// An unknown key is returned as-is, so the exception shown to the user carries the raw key
		// text.
		return chave;
	}
	
	/**
	 * Valida se as colunas NOT NULL e NOT BLANK referentes a entidade estao preenchidas com valores validos.
	 * 
	 * @param entidade
	 * 		a entidade passada como base para acontecer a validacao
	 * @param validaIdentity
	 * 		indica se colunas identity devem ser validadas (nao utilizado por esta entidade)
	 */
	protected void validarNull(Ly_grade_turma entidade, boolean validaIdentity) {
		// The checks run in this order, so when several fields are missing, only the first one's
		// message is thrown.
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurma())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.campo.turma.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.campo.semestre.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getGrade_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.campo.grade_id.nao.informado"));
		}
	}
	
	
	/**
	 * Valida o tamanho dos campos de acordo com seus respectivos tamanho e tipo.
	 * 
	 * @param entidade
	 * 		a entidade passada como base para acontecer a validacao
	 */
	protected void validarTamanhoCampos(Ly_grade_turma entidade) {
		// Null fields are skipped here, because validarNull, which validarCampos always runs
		// first, already rejects them.
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		// The limit applies to the decimal text of the number, so a minus sign counts as a
		// character. Examples: 2024 has 4 characters and passes, 20245 has 5 and is rejected, and
		// -123 has 4 and passes.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// For example, 12 passes, while 100 has 3 characters and is rejected.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		// The 15-character limit matches the tamanhoColuna of GRADE_ID declared in
		// getDefinicaoColunas.
		if (entidade.getGrade_id() != null && entidade.getGrade_id().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.tamanho.campo.grade_id.nao.permitido"));
		}
	}
	
	
	/**
	 * Faz a validacao dos campos tanto para inserir, atualizar e excluir.
	 * 
	 * @param entidadeVelha
	 *            a entidade que contem os dados antigos, se houver (update ou delete)
	 * @param entidadeNova
	 *            a entidade que contem os dados novos, se houver (insert ou update)
	 * @param operacao
	 *            o tipo de operacao: insert, update ou delete
	 */
	@Override
	protected void validarCampos(Ly_grade_turma entidadeVelha, Ly_grade_turma entidadeNova, OperacaoDAO operacao) {
		// Insertion validates only the new entity, removal only the old one, and an update
		// validates both, new first. Any other operation value performs no field validation.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	
	/**
	 * Faz a validacao de acordo com a chave primaria. Caso ela seja INSERT, UPDATE ou DELETE
	 * 
	 * @param entidadeVelha
	 *            a entidade que contem os dados antigos, se houver (update ou delete)
	 * @param entidadeNova
	 *            a entidade que contem os dados novos, se houver (insert ou update)
	 * @param operacao
	 * 			  o tipo de operacao: insert, update ou delete
	 */
	@Override
	protected void validarPrimaryKey(Ly_grade_turma entidadeVelha, Ly_grade_turma entidadeNova, OperacaoDAO operacao) {
		// Removal requires a PK that is present and already stored. An update checks existence
		// only when the new PK is non-null. Insertion rejects a PK that is already stored.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_grade_turma.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.gradeturma.nao.cadastrado"));
			} 
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_grade_turma.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.gradeturma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_grade_turma.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro.gradeturma.ja.cadastrado"));
			}
		}
	}
	
	
	/**
	 * Verifica se existe um registro em LY_GRADE_SERIE para o GRADE_ID da entidade.
	 */
	protected void validarForeignKeyFkLyGradeGradeTurLyGrade(Ly_grade_turma entidadeVelha, Ly_grade_turma entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// With no grade_id there is nothing to look up, so the check is skipped. Removal never
			// reaches this point.
			if (entidadeNova.getGrade_id() == null) { return; }
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getGrade_id().equals(entidadeVelha.getGrade_id())) { return; }
			}
			// The :grade_id placeholder is bound by name from the params map, so the map key must
			// match the placeholder exactly.
			String query = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE  LY_GRADE_SERIE.GRADE_ID = :grade_id ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grade_id", entidadeNova.getGrade_id());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation's text in lower case. It matches a key
				// handled in getErrorMessage only when that text is "insercao" or "alteracao"; for
				// any other text getErrorMessage returns the built key itself.
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.gradeserie.associado.a.gradeturma"));
			}
		}
	}
	
	
	/**
	 * Verifica se existe um registro em LY_TURMA para a disciplina, turma, ano e semestre da entidade.
	 */
	protected void validarForeignKeyFkLyGradeTurmaGraLyTurma(Ly_grade_turma entidadeVelha, Ly_grade_turma entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the four columns of the LY_TURMA key is null, the lookup is skipped
			// entirely.
			if (entidadeNova.getSemestre() == null) { return; }
			if (entidadeNova.getAno() == null) { return; }
			if (entidadeNova.getTurma() == null) { return; }
			if (entidadeNova.getDisciplina() == null) { return; }
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) { return; }
			}
			// All four named placeholders must have an entry of the same name in params.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.SEMESTRE = :semestre  AND  LY_TURMA.ANO = :ano  AND  LY_TURMA.TURMA = :turma  AND  LY_TURMA.DISCIPLINA = :disciplina ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			params.put("turma", entidadeNova.getTurma());
			params.put("disciplina", entidadeNova.getDisciplina());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built the same way as in the grade-serie check, so only "insercao"
				// and "alteracao" resolve to a registered or fallback message.
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_turma.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turma.associado.a.gradeturma"));
			}
		}
	}
	

	
	/**
	 * Faz a validacao da chave estrangeira da entidade de acordo com as colunas FK.
	 * 
	 * @param entidadeVelha
	 *            a entidade que contem os dados antigos, se houver (update ou delete)
	 * @param entidadeNova
	 *            a entidade que contem os dados novos, se houver (insert ou update)
	 * @param operacao
	 * 			  o tipo de operacao: insert, update ou delete
	 */
	@Override
	protected void validarForeignKey(Ly_grade_turma entidadeVelha, Ly_grade_turma entidadeNova, OperacaoDAO operacao) {
		// The grade-serie check runs first, so when both references are missing, its message is
		// the one thrown.
		validarForeignKeyFkLyGradeGradeTurLyGrade(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeTurmaGraLyTurma(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Executa a Stored Procedure a_APrI
	 *
	 * @param entidade
	 *            a entidade que possui os valores a serem modificados
	 *
	 * @return a mensagem de erro devolvida pela procedure, ou null se ela nao existir
	 *
	 * @throws TechneApplicationException
	 *             se ocorrer erro na execucao
	 */
	@Override
	protected String executePrI(Ly_grade_turma entidade) {
		// When the procedure is not present in the database, null is returned and no connection is
		// requested.
		if (!existeEP("a_APrI_LY_GRADE_TURMA")) {return null;}
		// The connection belongs to the repository and is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRADE_TURMA(?,?,?,?,?,?)}")) {
			// Position 1 is the error text: it is sent as null and read back after execution.
			// Positions 2 to 6 are in/out, so the procedure may rewrite the key columns, and the
			// entity is overwritten with whatever it returns.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setBigDecimal(6, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.execute();
			// The procedure may leave this output unset, in which case null is returned to the
			// caller.
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// JDBC's getShort, getByte and getLong return 0 for SQL NULL, so a column the
			// procedure leaves null comes back into the entity as 0, not null.
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setGrade_id(stmt.getLong(6));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executa a Stored Procedure a_APoI
	 *
	 * @param entidade
	 *            a entidade que possui os valores a serem modificados
	 *
	 * @return a mensagem de erro devolvida pela procedure, ou null se ela nao existir
	 *
	 * @throws TechneApplicationException
	 *             se ocorrer erro na execucao
	 */
	@Override
	protected String executePoI(Ly_grade_turma entidade) {
		if (!existeEP("a_APoI_LY_GRADE_TURMA")) {return null;}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRADE_TURMA(?,?,?,?,?,?)}")) {
			// Only position 1 is registered as output, so this procedure can report an error but
			// cannot change the entity.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setBigDecimal(6, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executa a Stored Procedure a_APrU
	 *
	 * @param entidadeNova
	 *            a entidade que possui os novos dados
	 * @param entidadeVelha
	 *            a entidade que contem os dados antigos
	 *
	 * @return a mensagem de erro devolvida pela procedure, ou null se ela nao existir
	 *
	 * @throws TechneApplicationException
	 *             se ocorrer erro na execucao
	 */
	@Override
	protected String executePrU(Ly_grade_turma entidadeNova, Ly_grade_turma entidadeVelha) {
		if (!existeEP("a_APrU_LY_GRADE_TURMA")) {return null;}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRADE_TURMA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Positions 2 to 6 carry the old values as input only. Positions 7 to 11 carry the new
			// values and are in/out, so only entidadeNova is rewritten from the procedure's
			// results.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id()) : null);
			stmt.setString(7, entidadeNova.getDisciplina());
			stmt.setString(8, entidadeNova.getTurma());
			stmt.setBigDecimal(9, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(10, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setBigDecimal(11, entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setDisciplina(stmt.getString(7));
			entidadeNova.setTurma(stmt.getString(8));
			// As in the insert procedure, a NULL returned by the procedure lands in the new entity
			// as 0.
			entidadeNova.setAno(stmt.getShort(9));
			entidadeNova.setSemestre(stmt.getByte(10));
			entidadeNova.setGrade_id(stmt.getLong(11));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executa a Stored Procedure a_APoU
	 *
	 * @param entidadeNova
	 *            a entidade que possui os novos dados
	 * @param entidadeVelha
	 *            a entidade que contem os dados antigos
	 *
	 * @return a mensagem de erro devolvida pela procedure, ou null se ela nao existir
	 *
	 * @throws TechneApplicationException
	 *             se ocorrer erro na execucao
	 */
	@Override
	protected String executePoU(Ly_grade_turma entidadeNova, Ly_grade_turma entidadeVelha) {
		if (!existeEP("a_APoU_LY_GRADE_TURMA")) {return null;}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRADE_TURMA(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Only the error text at position 1 is read back; neither entity is changed by this
			// procedure.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getTurma());
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getGrade_id() != null ? new BigDecimal(entidadeVelha.getGrade_id()) : null);
			stmt.setString(7, entidadeNova.getDisciplina());
			stmt.setString(8, entidadeNova.getTurma());
			stmt.setBigDecimal(9, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(10, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setBigDecimal(11, entidadeNova.getGrade_id() != null ? new BigDecimal(entidadeNova.getGrade_id()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executa a Stored Procedure a_APrD
	 *
	 * @param entidade
	 *            a entidade que possui os valores a serem modificados
	 *
	 * @return a mensagem de erro devolvida pela procedure, ou null se ela nao existir
	 *
	 * @throws TechneApplicationException
	 *             se ocorrer erro na execucao
	 */
	@Override
	protected String executePrD(Ly_grade_turma entidade) {
		if (!existeEP("a_APrD_LY_GRADE_TURMA")) {return null;}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRADE_TURMA(?,?,?,?,?,?)}")) {
			// Same layout as the insert procedure: position 1 is the error text and 2 to 6 are
			// in/out, so the entity may be rewritten before the removal continues.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setBigDecimal(6, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			// A NULL returned by the procedure lands in the entity as 0, because JDBC's primitive
			// getters map SQL NULL to 0.
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setGrade_id(stmt.getLong(6));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executa a Stored Procedure a_APoD
	 *
	 * @param entidade
	 *            a entidade que possui os valores a serem modificados
	 *
	 * @return a mensagem de erro devolvida pela procedure, ou null se ela nao existir
	 *
	 * @throws TechneApplicationException
	 *             se ocorrer erro na execucao
	 */
	@Override
	protected String executePoD(Ly_grade_turma entidade) {
		if (!existeEP("a_APoD_LY_GRADE_TURMA")) {return null;}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRADE_TURMA(?,?,?,?,?,?)}")) {
			// Only the error text at position 1 is read back; the entity is left unchanged.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getTurma());
			stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setBigDecimal(6, entidade.getGrade_id() != null ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
