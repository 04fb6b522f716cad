/*
 * Describes the LY_MOTIVO_DEVOL_CHEQUE table and enforces its rules, and runs optional stored
 * procedures around insert, update and delete. It overrides hooks declared by ServicoDAO.
 * getDefinicaoColunas gives the column metadata. The validar* methods check required fields,
 * lengths, key existence, key uniqueness and references from LY_CHEQUES, and throw LyceumException
 * with text resolved by getErrorMessage. The execute* methods first call existeEP and return null
 * when the procedure is absent. Otherwise they pass the entity fields to the procedure and return
 * its error text. The pre-operation calls also copy the values the procedure returns back into the
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_motivo_devol_cheque;

/**
 * Contém os métodos padrões gerados para manipulação da tabela LY_MOTIVO_DEVOL_CHEQUE 
 * no banco de dados.
 * Entidade: MotivoDevolChequeDAO
 *
 */
public abstract class ServicoMotivoDevolChequeDAOBase extends ServicoDAO<Ly_motivo_devol_cheque> {

	/**
	 * Table name that the repository queries in this class hard-code as well; a rename has to
	 * change those SQL strings too.
	 */
	public String getTabela() {
		return "LY_MOTIVO_DEVOL_CHEQUE";
	}

	/**
	 * Builds a new list of column metadata on every call. Each DataMap holds the column name, its
	 * domain type and its maximum length. The lengths 20, 100 and 1 are the same limits
	 * validarTamanhoCampos enforces, so a change to one has to be repeated in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap motivo_devolucao_cheque = new DataMap();
		motivo_devolucao_cheque.put("nomeColuna", "MOTIVO_DEVOLUCAO_CHEQUE");
		motivo_devolucao_cheque.put("tipoColuna", "T_CODIGO");
		motivo_devolucao_cheque.put("tamanhoColuna", 20);
		listaColunas.add(motivo_devolucao_cheque);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		DataMap permite_reapresentacao = new DataMap();
		permite_reapresentacao.put("nomeColuna", "PERMITE_REAPRESENTACAO");
		permite_reapresentacao.put("tipoColuna", "T_SIMNAO");
		permite_reapresentacao.put("tamanhoColuna", 1);
		listaColunas.add(permite_reapresentacao);

		return listaColunas;
	}
	

	/**
	 * Resolves a message key to user text. For each known key it asks MensagemLyceum first. If
	 * that lookup returns the key itself, it is treated as having no configured text, and the
	 * built-in Portuguese default is returned instead. A key not listed here is returned
	 * unchanged. A null key throws NullPointerException on the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.campo.motivo_devolucao_cheque.nao.informado")) {
			// Compares the lookup result with the key to tell a configured message from an echo of
			// the key. The lookup runs a second time to return the value.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "Campo motivo_devolucao_cheque não informado.";
		} else if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.tamanho.campo.motivo_devolucao_cheque.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "Tamanho do campo motivo_devolucao_cheque não permitido.";
		} else if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.campo.descricao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "Campo descricao não informado.";
		} else if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.tamanho.campo.permite_reapresentacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "Tamanho do campo permite_reapresentacao não permitido.";
		} else if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.motivodevolcheque.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "MotivoDevolCheque não cadastrado.";
		} else if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.motivodevolcheque.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "MotivoDevolCheque já cadastrado.";
		} else if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.motivodevolcheque.lymotivodevolchequepk.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: MOTIVO_DEVOLUCAO_CHEQUE";
		} else if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.remocao.nao.permitida.existe.motivodevolcheque.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "Remoção não permitida: existe MotivoDevolCheque associado a Cheques.";
		} else if (chave.equals("lyceum.ly_motivo_devol_cheque.cadastro.alteracao.nao.permitida.existe.motivodevolcheque.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} 
			return "Alteração não permitida: existe MotivoDevolCheque associado a Cheques.";
		}
		// Fallback for unknown keys: the caller receives the raw key as the message. This includes
		// keys built at runtime in validarReferenceFkLyCheqMotivDevol whose operation text matches
		// no branch.
		return chave;
	}



	/**
	 * Rejects a null or empty code or description, as judged by Validacoes.ehNullOuVazio. The code
	 * is checked first, so when both are missing only the code message is raised.
	 * PERMITE_REAPRESENTACAO is optional here.
	 */
	protected void validarNull(Ly_motivo_devol_cheque entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getMotivo_devolucao_cheque())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro.campo.motivo_devolucao_cheque.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro.campo.descricao.nao.informado"));
		}
	}


	/**
	 * Enforces the maximum lengths from getDefinicaoColunas using String.length(). Null values
	 * skip their check, since validarNull handles required fields. For example, a 21-character
	 * code or a PERMITE_REAPRESENTACAO of "SN" throws.
	 */
	protected void validarTamanhoCampos(Ly_motivo_devol_cheque entidade) {
		if (entidade.getMotivo_devolucao_cheque() != null && entidade.getMotivo_devolucao_cheque().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro.tamanho.campo.motivo_devolucao_cheque.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		if (entidade.getPermite_reapresentacao() != null && entidade.getPermite_reapresentacao().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro.tamanho.campo.permite_reapresentacao.nao.permitido"));
		}
	}

	/**
	 * Picks which snapshot to check. Insert checks only the new entity and delete only the old
	 * one. Update checks the new entity before the old one, so problems in the submitted data are
	 * reported first. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_motivo_devol_cheque entidadeVelha, Ly_motivo_devol_cheque entidadeNova, OperacaoDAO operacao) {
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
	 * Checks key existence through the repository. Delete fails when the old key is null or not
	 * found. Update fails only when the new key is non-null and missing. Insert fails when the new
	 * key already exists, and lets a null key through.
	 */
	@Override
	protected void validarPrimaryKey(Ly_motivo_devol_cheque entidadeVelha, Ly_motivo_devol_cheque entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_motivo_devol_cheque.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro.motivodevolcheque.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_devol_cheque.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro.motivodevolcheque.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_devol_cheque.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro.motivodevolcheque.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Checks that the code is unique, and runs only for insert and update. On update, an unchanged
	 * code skips the query: both null, or equal ignoring case. For example, "ABC" to "abc" returns
	 * early, while "ABC" to "XYZ" queries for "XYZ".
	 */
	protected void validarUniqueKeyLyMotivoDevolChequePk(Ly_motivo_devol_cheque entidadeVelha, Ly_motivo_devol_cheque entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (operacao == OperacaoDAO.ALTERACAO && 
				((entidadeVelha.getMotivo_devolucao_cheque() == null && entidadeNova.getMotivo_devolucao_cheque() == null)
					|| (entidadeVelha.getMotivo_devolucao_cheque() != null && entidadeVelha.getMotivo_devolucao_cheque().equalsIgnoreCase(entidadeNova.getMotivo_devolucao_cheque())))
			) {
				return;
			}
			// The query yields a row if any record already has the new code; the value is bound
			// through the named parameter.
			String query = " SELECT DISTINCT 1 FROM LY_MOTIVO_DEVOL_CHEQUE WHERE  MOTIVO_DEVOLUCAO_CHEQUE = :motivo_devolucao_cheque ";
			Map<String, Object> params = new HashMap<>();
			params.put("motivo_devolucao_cheque", entidadeNova.getMotivo_devolucao_cheque());
			// On update this also catches a change to a code already used by another row, and
			// raises the key-conflict message.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro.motivodevolcheque.lymotivodevolchequepk.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * The table's only unique key check, which is the primary key column.
	 */
	@Override
	protected void validarUniqueKey(Ly_motivo_devol_cheque entidadeVelha, Ly_motivo_devol_cheque entidadeNova, OperacaoDAO operacao) {
		validarUniqueKeyLyMotivoDevolChequePk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks deletion of a return reason that any LY_CHEQUES row still references through
	 * MOTIVO_DEVOLUCAO_CHEQUE. Insert and update are not checked here.
	 */
	protected void validarReferenceFkLyCheqMotivDevol(Ly_motivo_devol_cheque entidadeVelha, Ly_motivo_devol_cheque entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_CHEQUES WHERE  LY_CHEQUES.MOTIVO_DEVOLUCAO_CHEQUE = :motivo_devolucao_cheque ";
			Map<String, Object> params = new HashMap<>();
			params.put("motivo_devolucao_cheque", entidadeVelha.getMotivo_devolucao_cheque());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lowercased operation text. Only the REMOCAO branch
				// reaches this line, so it matches the remocao message only when that text is
				// "remocao". Otherwise getErrorMessage returns the built key itself.
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_devol_cheque.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.motivodevolcheque.associado.a.cheques"));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_motivo_devol_cheque entidadeVelha, Ly_motivo_devol_cheque entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyCheqMotivDevol(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Pre-insert procedure. Parameter 1 carries the error text back. Parameters 2 to 4 are in/out
	 * fields, so the procedure can rewrite the code, description and flag before the row is
	 * stored.
	 */
	@Override
	protected String executePrI(Ly_motivo_devol_cheque entidade) {
		if (!existeEP("a_APrI_LY_MOTIVO_DEVOL_CHEQUE")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
					"{call a_APrI_LY_MOTIVO_DEVOL_CHEQUE(?,?,?,?)}" )) {

			// Sent as null because it only carries output; registerOutParameter below makes it
			// readable after execute.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_devolucao_cheque());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getPermite_reapresentacao());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.CHAR);

			stmt.execute();

			// A null or empty result is the procedure's way to report no error; the caller decides
			// what a non-empty text means.
			erro = stmt.getString(1);	
			
			// Copies the values returned by the procedure back into the entity that is passed in,
			// replacing what the caller supplied.
			entidade.setMotivo_devolucao_cheque(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setPermite_reapresentacao(stmt.getString(4));
			

			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Post-insert procedure. It receives the same four parameters, but only the error text is read
	 * back, so the entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_motivo_devol_cheque entidade) {
			if (!existeEP("a_APoI_LY_MOTIVO_DEVOL_CHEQUE")) {
				return null;
			}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoI_LY_MOTIVO_DEVOL_CHEQUE(?,?,?,?)}" )) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_devolucao_cheque());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getPermite_reapresentacao());
			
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
	 * Pre-update procedure. The method takes the new entity first, but the procedure gets the old
	 * values in parameters 2 to 4 and the new values in 5 to 7. Only 5 to 7 are output parameters,
	 * so the procedure can adjust the new values but never the old ones.
	 */
	@Override
	protected String executePrU(Ly_motivo_devol_cheque entidadeNova, Ly_motivo_devol_cheque entidadeVelha) {
		if (!existeEP("a_APrU_LY_MOTIVO_DEVOL_CHEQUE")) {
			return null;
		}


		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
					"{call a_APrU_LY_MOTIVO_DEVOL_CHEQUE(?,?,?,?,?,?,?)}" )) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMotivo_devolucao_cheque());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getPermite_reapresentacao());
			stmt.setString(5, entidadeNova.getMotivo_devolucao_cheque());
			stmt.setString(6, entidadeNova.getDescricao());
			stmt.setString(7, entidadeNova.getPermite_reapresentacao());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.execute();

			erro = stmt.getString(1);	

			// The returned new values overwrite entidadeNova; entidadeVelha keeps what the caller
			// passed.
			entidadeNova.setMotivo_devolucao_cheque(stmt.getString(5));
			entidadeNova.setDescricao(stmt.getString(6));
			entidadeNova.setPermite_reapresentacao(stmt.getString(7));
			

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
	 * Post-update procedure with the same seven-parameter layout as the pre-update call. Only the
	 * error text in parameter 1 is read, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_motivo_devol_cheque entidadeNova, Ly_motivo_devol_cheque entidadeVelha) {
			if (!existeEP("a_APoU_LY_MOTIVO_DEVOL_CHEQUE")) {
				return null;
			}


		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoU_LY_MOTIVO_DEVOL_CHEQUE(?,?,?,?,?,?,?)}" )) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMotivo_devolucao_cheque());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getPermite_reapresentacao());
			stmt.setString(5, entidadeNova.getMotivo_devolucao_cheque());
			stmt.setString(6, entidadeNova.getDescricao());
			stmt.setString(7, entidadeNova.getPermite_reapresentacao());
			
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
	 * Pre-delete procedure. Parameters 2 to 4 are in/out, as in the pre-insert call, and the
	 * returned values are written back into the entity.
	 */
	@Override
	protected String executePrD(Ly_motivo_devol_cheque entidade) {
		if (!existeEP("a_APrD_LY_MOTIVO_DEVOL_CHEQUE")) {
			return null;
		}


		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
					"{call a_APrD_LY_MOTIVO_DEVOL_CHEQUE(?,?,?,?)}" )) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_devolucao_cheque());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getPermite_reapresentacao());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.CHAR);

			stmt.execute();

			erro = stmt.getString(1);	

			// Copies the returned values into the entity, so any later step that uses this entity
			// sees the procedure's values.
			entidade.setMotivo_devolucao_cheque(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setPermite_reapresentacao(stmt.getString(4));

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
	 * Post-delete procedure. It passes the deleted row's fields and reads back only the error
	 * text.
	 */
	@Override
	protected String executePoD(Ly_motivo_devol_cheque entidade) {
			if (!existeEP("a_APoD_LY_MOTIVO_DEVOL_CHEQUE")) {
				return null;
			}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoD_LY_MOTIVO_DEVOL_CHEQUE(?,?,?,?)}" )) {


			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_devolucao_cheque());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getPermite_reapresentacao());
			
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
