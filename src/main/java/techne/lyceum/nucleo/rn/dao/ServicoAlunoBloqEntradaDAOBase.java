/*
 * Checks and maps rows of the LY_ALUNO_BLOQ_ENTRADA table, each holding a numeric key, a student
 * code, a reason, a start date and an optional end date. getDefinicaoColunas describes those
 * columns. validarCampos, validarPrimaryKey and validarForeignKey check an entity against null
 * rules, size limits, existing keys and the LY_ALUNO table, and each failure throws a
 * LyceumException whose text comes from getErrorMessage. The six execute methods call the optional
 * stored procedures a_APrI, a_APoI, a_APrU, a_APoU, a_APrD and a_APoD for this table when existeEP
 * finds them, and return the procedure's first output parameter as an error string. The PrI, PrU
 * and PrD calls also copy the procedure's output values back into the entity, so the procedure can
 * change the values.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_aluno_bloq_entrada;

/**
 * Classe de serviço AlunoBloqEntradaDAO Base, para utilização da aplicação.
 */
public abstract class ServicoAlunoBloqEntradaDAOBase extends ServicoDAO<Ly_aluno_bloq_entrada> {

	/**
	 * Table name shared by every stored procedure name below, which all end in the same text.
	 */
	public String getTabela() {
		return "LY_ALUNO_BLOQ_ENTRADA";
	}

	/**
	 * Builds a new list on each call, with five column descriptions in table order, each a DataMap
	 * with name, type and size. The sizes 10, 20 and 40 for CHAVE, ALUNO and MOTIVO are the same
	 * limits validarTamanhoCampos enforces; the size 23 of the two date columns has no matching
	 * check there.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap motivo = new DataMap();
		motivo.put("nomeColuna", "MOTIVO");
		motivo.put("tipoColuna", "varchar");
		motivo.put("tamanhoColuna", 40);
		listaColunas.add(motivo);
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna", "DT_INICIO");
		dt_inicio.put("tipoColuna", "T_DATA");
		dt_inicio.put("tamanhoColuna", 23);
		listaColunas.add(dt_inicio);
		DataMap dt_fim = new DataMap();
		dt_fim.put("nomeColuna", "DT_FIM");
		dt_fim.put("tipoColuna", "T_DATA");
		dt_fim.put("tamanhoColuna", 23);
		listaColunas.add(dt_fim);
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. When MensagemLyceum.get gives back something other than
	 * the key itself, that text wins; otherwise a fixed Portuguese fallback is used. For example,
	 * if the lookup for "...campo.aluno.nao.informado" returns the key unchanged, the result is
	 * "Campo aluno não informado.". A null key throws NullPointerException on the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.campo.chave.nao.informado")) {
			// The lookup runs twice, once to compare with the key and once to return its text.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo chave não informado.";
		}else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.tamanho.campo.chave.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave não permitido.";
		}else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.campo.aluno.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno não informado.";
		}else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.campo.motivo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo motivo não informado.";
		}else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo motivo não permitido.";
		}else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.campo.dt_inicio.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo dt_inicio não informado.";
		}else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.alunobloqentrada.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "AlunoBloqEntrada não cadastrado.";
		}else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.alunobloqentrada.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "AlunoBloqEntrada já cadastrado.";
		} else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.alunobloqentrada")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a AlunoBloqEntrada.";
		} else if (chave.equals("lyceum.ly_aluno_bloq_entrada.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.alunobloqentrada")) {
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a AlunoBloqEntrada.";
		}
		// Keys not listed above come back unchanged, so the exception shows the raw key.
		return chave;
	}

	/**
	 * Método de validação de nulo dos campos da entidade
	 * 
	 * @param entidade
	 * @param validaIdentity
	 */
	protected void validarNull(Ly_aluno_bloq_entrada entidade
			, boolean validaIdentity) {
		// The key is required only when validaIdentity is true, so an insert, which passes false,
		// may leave CHAVE empty for the procedures or the database to fill. Aluno, motivo and
		// dt_inicio are required in every case, and DT_FIM is never checked. Checks run in this
		// order and the first failure throws, so only one message is reported.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro.campo.chave.nao.informado")); //$NON-NLS-1$
		}
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro.campo.aluno.nao.informado")); //$NON-NLS-1$
		}
		if (Validacoes.ehNullOuVazio(entidade.getMotivo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro.campo.motivo.nao.informado")); //$NON-NLS-1$
		}
		if (Validacoes.ehNullOuVazio(entidade.getDt_inicio())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro.campo.dt_inicio.nao.informado")); //$NON-NLS-1$
		}

	}

	/**
	 * Método de validação de tamanho dos campos da entidade
	 * 
	 * @param entidade
	 * 
	 */
	protected void validarTamanhoCampos(Ly_aluno_bloq_entrada entidade) {
		// The key is measured on its decimal text, so 9999999999 passes with 10 characters and
		// 10000000000 fails with 11; a minus sign counts as a character. Null fields are skipped
		// here because validarNull handles them.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro.tamanho.campo.chave.nao.permitido")); //$NON-NLS-1$
		}
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro.tamanho.campo.aluno.nao.permitido")); //$NON-NLS-1$
		}
		if (entidade.getMotivo() != null && entidade.getMotivo().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro.tamanho.campo.motivo.nao.permitido")); //$NON-NLS-1$
		}

	}

	@Override
	protected void validarCampos(Ly_aluno_bloq_entrada entidadeVelha, Ly_aluno_bloq_entrada entidadeNova, OperacaoDAO operacao) {
		// Insert checks only the new entity and without the key; delete checks only the old
		// entity; update checks the new entity first and then the old one, both with the key. Any
		// other operation value passes without checks.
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

	@Override
	protected void validarPrimaryKey(Ly_aluno_bloq_entrada entidadeVelha, Ly_aluno_bloq_entrada entidadeNova, OperacaoDAO operacao) {
		// On delete the old key must be non-null and found by the repository.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_aluno_bloq_entrada.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro.alunobloqentrada.nao.cadastrado")); //$NON-NLS-1$
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null new key passes; only a non-null key that the repository does not
			// find fails. Inserts are not checked in this method.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_aluno_bloq_entrada.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro.alunobloqentrada.nao.cadastrado")); //$NON-NLS-1$
			}
		}
	}

	/**
	 *
	 * Método que valida se existe aluno na tabela LY_ALUNO
	 *
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 * 
	 */
	protected void validarForeignKeyFkLyAluBloqEntrLyAlu(Ly_aluno_bloq_entrada entidadeVelha, Ly_aluno_bloq_entrada entidadeNova, OperacaoDAO operacao) {
		// Deletes skip this check. A null student code skips the lookup, and on update an
		// unchanged student code also skips it, so an existing row with the same code is not
		// queried again. Otherwise the student must exist in LY_ALUNO.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getAluno().equals(entidadeVelha.getAluno()))) {
				return;
			} else {
				// DISTINCT 1 only tests for existence; the student code is passed as the bound
				// :aluno parameter rather than joined into the SQL text.
				final String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno "; //$NON-NLS-1$
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("aluno", entidadeNova.getAluno());
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					// The error key is built from the operation: for ALTERACAO it becomes
					// "lyceum.ly_aluno_bloq_entrada.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.alunobloqentrada",
					// one of the keys getErrorMessage knows.
					throw new LyceumException(getErrorMessage("lyceum.ly_aluno_bloq_entrada.cadastro." + //$NON-NLS-1$
							operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.alunobloqentrada")); //$NON-NLS-1$
				}
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_aluno_bloq_entrada entidadeVelha, Ly_aluno_bloq_entrada entidadeNova, OperacaoDAO operacao) {
		// The table has a single foreign key check, on the student code.
		this.validarForeignKeyFkLyAluBloqEntrLyAlu(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_aluno_bloq_entrada entidade) {
		// The procedure is optional: when existeEP does not find it, null is returned and no
		// statement is prepared.
		if (!this.existeEP("a_APrI_LY_ALUNO_BLOQ_ENTRADA")) { //$NON-NLS-1$
			return null;
		}

		// The connection belongs to the repository and is not closed here; only the statement is
		// closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Parameter order: 1 error text, 2 CHAVE, 3 ALUNO, 4 MOTIVO, 5 DT_INICIO, 6 DT_FIM.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ALUNO_BLOQ_ENTRADA(?,?,?,?,?,?)}")) { //$NON-NLS-1$

			stmt.setString(1, null);
			// The key is passed as a BigDecimal built from its long value, and a null key stays
			// SQL NULL. Each date becomes a Timestamp from its millisecond value, so the time of
			// day is kept.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getMotivo());
			stmt.setTimestamp(5, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(6, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);

			// Variavel de erro
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Registering parameters 2 to 6 as outputs makes them in-out, so the procedure can
			// rewrite every field of the entity before it is stored.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);

			stmt.execute();

			// Whatever the procedure leaves in parameter 1 is returned to the caller unchanged,
			// including null.
			erro = stmt.getString(1);

			// Under JDBC, getLong returns 0 for SQL NULL, so a key that comes back null is stored
			// in the entity as 0, not null.
			entidade.setChave(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setMotivo(stmt.getString(4));
			// Dates are read back with getTimestamp, as they are registered as TIMESTAMP, so the
			// value is returned as java.sql.Timestamp.
			entidade.setDt_inicio(stmt.getTimestamp(5));
			entidade.setDt_fim(stmt.getTimestamp(6));

			return erro;
		} catch (SQLException e) {
			// Any SQLException is rethrown as a TechneApplicationException that carries only its
			// message. Error codes above 50000 and all others end the same way.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	@Override
	protected String executePoI(Ly_aluno_bloq_entrada entidade) {

		// The PoI procedure is optional in the same way: when it is not found, null is returned.
		if (!this.existeEP("a_APoI_LY_ALUNO_BLOQ_ENTRADA")) { //$NON-NLS-1$
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same six-parameter layout as the PrI call, but only the error text is registered as
		// output, so this call leaves the entity unchanged.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ALUNO_BLOQ_ENTRADA(?,?,?,?,?,?)}")) { //$NON-NLS-1$

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getMotivo());
			stmt.setTimestamp(5, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(6, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);

			// Variavel de erro
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// SQLExceptions are wrapped here in the same way as in the PrI call.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

	}

	@Override
	protected String executePrU(Ly_aluno_bloq_entrada entidadeNova, Ly_aluno_bloq_entrada entidadeVelha) {
		// Returns null without a database call when the PrU procedure is not found.
		if (!this.existeEP("a_APrU_LY_ALUNO_BLOQ_ENTRADA")) { //$NON-NLS-1$
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Eleven parameters: 1 error text, 2 to 6 the old row's fields, 7 to 11 the new row's
		// fields, each group in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ALUNO_BLOQ_ENTRADA(?,?,?,?,?,?,?,?,?,?,?)}")) { //$NON-NLS-1$

			// Variavel de Erro
			stmt.setString(1, null);

			// Antiga
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setString(4, entidadeVelha.getMotivo());
			stmt.setTimestamp(5, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(6, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);

			// Nova
			stmt.setBigDecimal(7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(8, entidadeNova.getAluno());
			stmt.setString(9, entidadeNova.getMotivo());
			stmt.setTimestamp(10, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(11, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);

			// Variavel de erro
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new values are registered as outputs, so the procedure can change the new
			// entity while the old values are input only.
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);

			// The new entity is overwritten with the procedure's values; a null key comes back as
			// 0 through getLong.
			entidadeNova.setChave(stmt.getLong(7));
			entidadeNova.setAluno(stmt.getString(8));
			entidadeNova.setMotivo(stmt.getString(9));
			entidadeNova.setDt_inicio(stmt.getTimestamp(10));
			entidadeNova.setDt_fim(stmt.getTimestamp(11));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoU(Ly_aluno_bloq_entrada entidadeNova, Ly_aluno_bloq_entrada entidadeVelha) {
		// Returns null without a database call when the PoU procedure is not found.
		if (!this.existeEP("a_APoU_LY_ALUNO_BLOQ_ENTRADA")) { //$NON-NLS-1$
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same eleven-parameter layout as the PrU call, but only the error text is read back, so
		// neither entity is changed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ALUNO_BLOQ_ENTRADA(?,?,?,?,?,?,?,?,?,?,?)}")) { //$NON-NLS-1$

			// Variavel de Erro
			stmt.setString(1, null);

			// Antiga
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setString(4, entidadeVelha.getMotivo());
			stmt.setTimestamp(5, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(6, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);

			// Nova
			stmt.setBigDecimal(7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(8, entidadeNova.getAluno());
			stmt.setString(9, entidadeNova.getMotivo());
			stmt.setTimestamp(10, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(11, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);

			// Variavel de erro
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	
	}

	@Override
	protected String executePrD(Ly_aluno_bloq_entrada entidade) {
		// Returns null without a database call when the PrD procedure is not found.
		if (!this.existeEP("a_APrD_LY_ALUNO_BLOQ_ENTRADA")) { //$NON-NLS-1$
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Delete uses the single-row layout of the insert call and passes the row being removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ALUNO_BLOQ_ENTRADA(?,?,?,?,?,?)}")) { //$NON-NLS-1$

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getMotivo());
			stmt.setTimestamp(5, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(6, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);

			// Variavel de erro
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// As in the PrI call, fields 2 to 6 are in-out, so the procedure can rewrite the
			// entity passed to this method.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);

			// The entity is refreshed from the outputs, with the same rule that a null key becomes
			// 0.
			entidade.setChave(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setMotivo(stmt.getString(4));
			entidade.setDt_inicio(stmt.getTimestamp(5));
			entidade.setDt_fim(stmt.getTimestamp(6));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	
	}

	@Override
	protected String executePoD(Ly_aluno_bloq_entrada entidade) {
		// Returns null without a database call when the PoD procedure is not found.
		if (!this.existeEP("a_APoD_LY_ALUNO_BLOQ_ENTRADA")) { //$NON-NLS-1$
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same layout as the PrD call, but only parameter 1 is read back, so the entity is not
		// changed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ALUNO_BLOQ_ENTRADA(?,?,?,?,?,?)}")) { //$NON-NLS-1$

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(3, entidade.getAluno());
			stmt.setString(4, entidade.getMotivo());
			stmt.setTimestamp(5, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(6, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);

			// Variavel de erro
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Failures are wrapped as in the other calls and keep only the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	
	}

}
