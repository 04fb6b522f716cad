/*
 * Handles persistence rules for LY_ALUNO_SERVICO rows, which have three columns: SERVICO, GRUPO
 * and CUSTO_UNITARIO. The validation hooks check an old entity, a new entity or both, depending on
 * the OperacaoDAO value. They cover required fields, field sizes, primary-key existence, that
 * GRUPO exists in LY_GRUPO_ALUNO and SERVICO in LY_TABELA_SERVICOS, and that no
 * LY_GRUPO_SERV_PERIODO row still uses the pair on removal. Each failed check throws
 * LyceumException with text resolved by getErrorMessage. The six execute hooks call an optional
 * stored procedure before or after insert, update and delete. Each returns the procedure's first
 * output parameter as an error string, or null when existeEP reports the procedure absent.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_aluno_servico;

public abstract class ServicoAlunoServicoDAOBase extends ServicoDAO<Ly_aluno_servico> {
	public String getTabela() {
		return "LY_ALUNO_SERVICO";
	}

	/**
	 * Builds one map per column, in the order SERVICO, GRUPO, CUSTO_UNITARIO, each holding name,
	 * type and size. The sizes 20, 20 and 14 are the same limits that validarTamanhoCampos
	 * enforces, so a change to one should be mirrored in the other.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);
		DataMap grupo = new DataMap();
		grupo.put("nomeColuna", "GRUPO");
		grupo.put("tipoColuna", "T_CODIGO");
		grupo.put("tamanhoColuna", 20);
		listaColunas.add(grupo);
		DataMap custo_unitario = new DataMap();
		custo_unitario.put("nomeColuna", "CUSTO_UNITARIO");
		custo_unitario.put("tipoColuna", "decimal");
		custo_unitario.put("tamanhoColuna", 14);
		listaColunas.add(custo_unitario);
		return listaColunas;
	}

	/**
	 * For each known key, MensagemLyceum.get is consulted first. A result different from the key
	 * counts as a translation and is returned; a result equal to the key falls through to the
	 * built-in Portuguese text. MensagemLyceum.get is called twice on a hit.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.campo.servico.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo servico não informado."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo servico não permitido."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.campo.grupo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo grupo não informado."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.tamanho.campo.grupo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo grupo não permitido."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.tamanho.campo.custo_unitario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo custo_unitario não permitido."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.precisao.campo.custo_unitario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo custo_unitario não permitido."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.alunoservico.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AlunoServico não cadastrado."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.alunoservico.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "AlunoServico já cadastrado."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.insercao.nao.permitida.nao.existe.grupoaluno.associado.a.alunoservico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe GrupoAluno associado a AlunoServico."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.alteracao.nao.permitida.nao.existe.grupoaluno.associado.a.alunoservico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe GrupoAluno associado a AlunoServico."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.alunoservico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe TabelaServicos associado a AlunoServico."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.alunoservico")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe TabelaServicos associado a AlunoServico."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.remocao.nao.permitida.existe.alunoservico.associado.a.gruposervperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe AlunoServico associado a GrupoServPeriodo."; //$NON-NLS-1$
		}
		if (chave.equals("lyceum.ly_aluno_servico.cadastro.alteracao.nao.permitida.existe.alunoservico.associado.a.gruposervperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe AlunoServico associado a GrupoServPeriodo."; //$NON-NLS-1$
		}
		// Keys with no entry above come back unchanged, so the exception text is then the key
		// itself. This happens for keys composed with an operation name that has no matching
		// entry.
		return chave;
	}

	// validações de integridade
	protected void validarNull(Ly_aluno_servico entidade, boolean validaIdentity) {
		// SERVICO is checked before GRUPO, so when both are missing only the SERVICO message is
		// raised.
		if (Validacoes.ehNullOuVazio(entidade.getServico())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro.campo.servico.nao.informado")); //$NON-NLS-1$
		}
		if (Validacoes.ehNullOuVazio(entidade.getGrupo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro.campo.grupo.nao.informado")); //$NON-NLS-1$
		}
	}

	protected void validarTamanhoCampos(Ly_aluno_servico entidade) {
		// Null values are skipped here because validarNull covers them. A 21-character SERVICO
		// throws, while exactly 20 passes.
		if ((entidade.getServico() != null) && (entidade.getServico().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro.tamanho.campo.servico.nao.permitido")); //$NON-NLS-1$
		}
		if ((entidade.getGrupo() != null) && (entidade.getGrupo().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro.tamanho.campo.grupo.nao.permitido")); //$NON-NLS-1$
		}
		// CUSTO_UNITARIO is rounded to 6 decimal places HALF_UP and stripped of trailing zeros
		// before its digits are counted. For example, 12345678.1234567 becomes 12345678.123457,
		// which has precision 14 and passes. 123456789.1234564 becomes 123456789.123456, which has
		// precision 15 and throws. 1.500000 counts as 2 digits.
		BigDecimal number  = entidade.getCusto_unitario();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			if ((number != null) && (number.precision() > 14)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro.tamanho.campo.custo_unitario.nao.permitido")); //$NON-NLS-1$
			}
		}
	}

	@Override
	protected void validarCampos(Ly_aluno_servico entidadeVelha, Ly_aluno_servico entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. Alteration checks the
		// new entity first, so its errors are the ones reported when both are invalid. Any other
		// operation value passes without checks.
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
	protected void validarPrimaryKey(Ly_aluno_servico entidadeVelha, Ly_aluno_servico entidadeNova, OperacaoDAO operacao) {
		// Removal requires the old PK to be non-null and already stored. Alteration fails only
		// when a non-null new PK is not stored. Insertion fails when a non-null new PK is already
		// stored. A null PK therefore passes both insertion and alteration.
		if (operacao == OperacaoDAO.REMOCAO){
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_aluno_servico.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro.alunoservico.nao.cadastrado")); //$NON-NLS-1$
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_aluno_servico.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro.alunoservico.nao.cadastrado")); //$NON-NLS-1$
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_aluno_servico.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro.alunoservico.ja.cadastrado")); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Runs only for insertion and alteration and checks that the new GRUPO appears in
	 * LY_GRUPO_ALUNO. A null GRUPO is left to validarNull. The old entity is dereferenced only on
	 * alteration, so insertion may pass a null old entity.
	 */
	protected void validarForeignKeyFkLyAlunoGrupoSerLyGrupo(Ly_aluno_servico entidadeVelha, Ly_aluno_servico entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getGrupo() == null) {
				return;
			}

			// Caso tenha setado um grupo igual ao grupo antigo, então não faz
			// validacao de integridade referencial.
			if ((operacao == OperacaoDAO.ALTERACAO) &&
				(entidadeNova.getGrupo().equals(entidadeVelha.getGrupo()))) {
				return;
			}

			// DISTINCT 1 only needs to return any row. The :grupo placeholder is filled from the
			// params map by name.
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ALUNO " + //$NON-NLS-1$
						   "WHERE  LY_GRUPO_ALUNO.GRUPO = :grupo "; //$NON-NLS-1$

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeNova.getGrupo()); //$NON-NLS-1$

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is composed from the lowercased operation text. It matches an entry in
				// getErrorMessage only when that text is insercao or alteracao; otherwise the raw
				// key becomes the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro." + //$NON-NLS-1$
						operacao.toString().toLowerCase() +
						".nao.permitida.nao.existe.grupoaluno.associado.a.alunoservico")); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Same pattern as the GRUPO check, applied to SERVICO against LY_TABELA_SERVICOS. It is
	 * skipped for a null SERVICO or for an alteration that keeps the same SERVICO.
	 */
	protected void validarForeignKeyFkLyAlunoServicoALyTabel(Ly_aluno_servico entidadeVelha, Ly_aluno_servico entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getServico() == null) {
				return;
			}

			// Caso tenha setado um servico igual ao servico antigo, então não faz
			// validacao de integridade referencial.
			if ((operacao == OperacaoDAO.ALTERACAO) &&
				(entidadeNova.getServico().equals(entidadeVelha.getServico()))) {
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS " + //$NON-NLS-1$
						   "WHERE  LY_TABELA_SERVICOS.SERVICO = :servico "; //$NON-NLS-1$

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("servico", entidadeNova.getServico()); //$NON-NLS-1$

			// existeRegistroSql returning false means no LY_TABELA_SERVICOS row has this SERVICO,
			// so the insert or update is rejected.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aluno_servico.cadastro." + //$NON-NLS-1$
						operacao.toString().toLowerCase() +
						".nao.permitida.nao.existe.tabelaservicos.associado.a.alunoservico")); //$NON-NLS-1$
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_aluno_servico entidadeVelha, Ly_aluno_servico entidadeNova, OperacaoDAO operacao) {
		// GRUPO is checked before SERVICO, and the first exception stops the second query from
		// running.
		validarForeignKeyFkLyAlunoGrupoSerLyGrupo(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAlunoServicoALyTabel(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Only removal is checked. The old entity's GRUPO and SERVICO must not both match any
	 * LY_GRUPO_SERV_PERIODO row, otherwise removing this row is refused.
	 */
	protected void validarReferenceFkLyGrupoGrupoSerLyAluno(Ly_aluno_servico entidadeVelha, Ly_aluno_servico entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_SERV_PERIODO " + //$NON-NLS-1$
						   "WHERE  LY_GRUPO_SERV_PERIODO.GRUPO = :grupo " + //$NON-NLS-1$
						   " AND  LY_GRUPO_SERV_PERIODO.SERVICO = :servico "; //$NON-NLS-1$

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("grupo", entidadeVelha.getGrupo()); //$NON-NLS-1$
			params.put("servico", entidadeVelha.getServico()); //$NON-NLS-1$

			// Both columns are bound from the old entity. Null values here are passed straight
			// into the query parameters.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// For removal, the composed key matches the remocao entry in getErrorMessage only
				// when the operation text lowercases to remocao.
				throw new LyceumException(getErrorMessage( "lyceum.ly_aluno_servico.cadastro." + //$NON-NLS-1$
						operacao.toString().toLowerCase() + 
						".nao.permitida.existe.alunoservico.associado.a.gruposervperiodo")); //$NON-NLS-1$
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_aluno_servico entidadeVelha, Ly_aluno_servico entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyGrupoGrupoSerLyAluno(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_aluno_servico entidade){
		// When existeEP is false for this procedure name, null is returned and no database call is
		// made.
		if (!this.existeEP("a_APrI_LY_ALUNO_SERVICO")) { //$NON-NLS-1$
			return null;
		}
		// The connection comes from the repository and is not closed here. Try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ALUNO_SERVICO(?,?,?,?)}")) { //$NON-NLS-1$

			// Parameter 1 starts as null input and is registered as a VARCHAR output to carry the
			// procedure's error text. Parameters 2 to 4 are both input and output, so the
			// procedure can rewrite the values about to be inserted.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getGrupo());
			stmt.setBigDecimal(4, entidade.getCusto_unitario());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);

			stmt.execute();
			// The entity is overwritten with the procedure's outputs. Whatever the procedure
			// returns in slots 2 to 4, including null, becomes the entity's SERVICO, GRUPO and
			// CUSTO_UNITARIO.
			erro = stmt.getString(1);
			entidade.setServico(stmt.getString(2));
			entidade.setGrupo(stmt.getString(3));
			entidade.setCusto_unitario(stmt.getBigDecimal(4));

			return erro;
		} catch (SQLException e) {
			// caso o erro tenha sido gerado pela procedure raiseerror, entao é mostrado uma mensagem de erro amigavel.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoI(Ly_aluno_servico entidade){
		if (!this.existeEP("a_APoI_LY_ALUNO_SERVICO")) { //$NON-NLS-1$
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		// Unlike the pre-insert call, only parameter 1 is registered as output, so the entity is
		// left unchanged after this call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ALUNO_SERVICO(?,?,?,?)}")) { //$NON-NLS-1$

			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getGrupo());
			stmt.setBigDecimal(4, entidade.getCusto_unitario());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// caso o erro tenha sido gerado pela procedure raiseerror, entao é mostrado uma mensagem de erro amigavel.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrU(Ly_aluno_servico entidadeNova, Ly_aluno_servico entidadeVelha){
		if (!this.existeEP("a_APrU_LY_ALUNO_SERVICO")) { //$NON-NLS-1$
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		// The signature takes the new entity first, but the procedure receives the old values in
		// slots 2 to 4 and the new values in slots 5 to 7.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ALUNO_SERVICO(?,?,?,?,?,?,?)}")) { //$NON-NLS-1$

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setString(3, entidadeVelha.getGrupo());
			stmt.setBigDecimal(4, entidadeVelha.getCusto_unitario());
			stmt.setString(5, entidadeNova.getServico());
			stmt.setString(6, entidadeNova.getGrupo());
			stmt.setBigDecimal(7, entidadeNova.getCusto_unitario());
			// Only slot 1 and the new-value slots 5 to 7 are outputs. The old entity is sent as
			// plain input and is never modified.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);

			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's outputs replace the new entity's values before the update proceeds.
			entidadeNova.setServico(stmt.getString(5));
			entidadeNova.setGrupo(stmt.getString(6));
			entidadeNova.setCusto_unitario(stmt.getBigDecimal(7));

			return erro;
		} catch (SQLException e) {
			// caso o erro tenha sido gerado pela procedure raiseerror, entao é mostrado uma mensagem de erro amigavel.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_aluno_servico entidadeNova, Ly_aluno_servico entidadeVelha){
		if (!this.existeEP("a_APoU_LY_ALUNO_SERVICO")) { //$NON-NLS-1$
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		// Same seven-parameter layout as the pre-update call, old values first. Only the error
		// text in slot 1 is read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ALUNO_SERVICO(?,?,?,?,?,?,?)}")) { //$NON-NLS-1$

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setString(3, entidadeVelha.getGrupo());
			stmt.setBigDecimal(4, entidadeVelha.getCusto_unitario());
			stmt.setString(5, entidadeNova.getServico());
			stmt.setString(6, entidadeNova.getGrupo());
			stmt.setBigDecimal(7, entidadeNova.getCusto_unitario());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// caso o erro tenha sido gerado pela procedure raiseerror, entao é mostrado uma mensagem de erro amigavel.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrD(Ly_aluno_servico entidade){
		if (!this.existeEP("a_APrD_LY_ALUNO_SERVICO")) { //$NON-NLS-1$
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		// Mirrors the pre-insert call. Slots 2 to 4 are in/out, so the procedure can rewrite the
		// fields of the entity about to be removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ALUNO_SERVICO(?,?,?,?)}")) { //$NON-NLS-1$

			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getGrupo());
			stmt.setBigDecimal(4, entidade.getCusto_unitario());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);

			stmt.execute();
			erro = stmt.getString(1);
			// These written-back values replace the entity's own fields, so any later step that
			// reads this entity sees the procedure's versions.
			entidade.setServico(stmt.getString(2));
			entidade.setGrupo(stmt.getString(3));
			entidade.setCusto_unitario(stmt.getBigDecimal(4));

			return erro;
		} catch (SQLException e) {
			// caso o erro tenha sido gerado pela procedure raiseerror, entao é mostrado uma mensagem de erro amigavel.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoD(Ly_aluno_servico entidade){
		if (!this.existeEP("a_APoD_LY_ALUNO_SERVICO")) { //$NON-NLS-1$
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = ""; //$NON-NLS-1$
		// Only slot 1 is an output. The entity's fields are sent as input and are not read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ALUNO_SERVICO(?,?,?,?)}")) { //$NON-NLS-1$

			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getGrupo());
			stmt.setBigDecimal(4, entidade.getCusto_unitario());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			// A null or empty string from the procedure is returned as-is.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// caso o erro tenha sido gerado pela procedure raiseerror, entao é mostrado uma mensagem de erro amigavel.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
