/*
 * Supplies the table name, column metadata, validation rules and stored-procedure hooks for
 * LY_AUXILIAR rows, keyed by an AUXILIAR code of up to 20 characters and a numeric PESSOA of up to
 * 10 characters. The validation overrides check required fields, field lengths and primary-key
 * existence, and on removal they check dependent LY_AUXTURMASERIE rows. Each failure throws a
 * LyceumException whose text comes from getErrorMessage. The six execute overrides call optional
 * database procedures before and after insert, update and delete. Each one returns null when
 * existeEP reports its procedure missing, and the pre-insert, pre-update and pre-delete hooks copy
 * OUT parameters back onto the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_auxiliar;

public abstract class ServicoAuxiliarDAOBase extends ServicoDAO<Ly_auxiliar> {

	public String getTabela() {
		return "LY_AUXILIAR";
	}

	/**
	 * Builds a fresh list on each call, with one map per column giving its name, a type token and
	 * a size. The sizes 20 and 10 are the same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap auxiliar = new DataMap();
		auxiliar.put("nomeColuna", "AUXILIAR");
		auxiliar.put("tipoColuna", "T_CODIGO");
		auxiliar.put("tamanhoColuna", 20);

		listaColunas.add(auxiliar);

		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);

		listaColunas.add(pessoa);

		return listaColunas;
	}

	/**
	 * For each of the eight known keys, the translated text from MensagemLyceum is used unless the
	 * lookup hands back the key itself, which is taken to mean no translation exists; in that case
	 * a built-in Portuguese sentence is returned. Any other key is returned unchanged, so callers
	 * always get a non-null string for a non-null key.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_auxiliar.cadastro.campo.auxiliar.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo auxiliar não informado.";
		}
		if (chave.equals("lyceum.ly_auxiliar.cadastro.tamanho.campo.auxiliar.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo auxiliar não permitido.";
		}
		if (chave.equals("lyceum.ly_auxiliar.cadastro.campo.pessoa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo pessoa não informado.";
		}
		if (chave.equals("lyceum.ly_auxiliar.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo pessoa não permitido.";
		}
		if (chave.equals("lyceum.ly_auxiliar.cadastro.auxiliar.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Auxiliar não cadastrado.";
		}
		if (chave.equals("lyceum.ly_auxiliar.cadastro.auxiliar.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Auxiliar já cadastrado.";
		}
		if (chave.equals("lyceum.ly_auxiliar.cadastro.remocao.nao.permitida.existe.auxiliar.associado.a.auxturmaserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Auxiliar associado a Auxturmaserie.";
		}
		if (chave.equals("lyceum.ly_auxiliar.cadastro.alteracao.nao.permitida.existe.auxiliar.associado.a.auxturmaserie")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Auxiliar associado a Auxturmaserie.";
		}

		return chave;
	}

	/**
	 * Checks AUXILIAR before PESSOA and throws on the first missing one, so a row lacking both
	 * reports only the AUXILIAR message.
	 */
	protected void validarNull(Ly_auxiliar entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getAuxiliar())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxiliar.cadastro.campo.auxiliar.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_auxiliar.cadastro.campo.pessoa.nao.informado"));
		}
	}

	/**
	 * Null values are skipped here because validarNull rejects them. PESSOA is measured by its
	 * decimal text, so 12345678901 (11 characters) fails, while -123456789 (10 characters, sign
	 * included) passes.
	 */
	protected void validarTamanhoCampos(Ly_auxiliar entidade) {
		if (entidade.getAuxiliar() != null) {
			if (entidade.getAuxiliar().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_auxiliar.cadastro.tamanho.campo.auxiliar.nao.permitido"));
			}
		}
		if (entidade.getPessoa() != null) {
			if (entidade.getPessoa().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_auxiliar.cadastro.tamanho.campo.pessoa.nao.permitido"));
			}
		}
	}

	/**
	 * Insert checks only the new row and removal only the old one. Update checks both, the new row
	 * first, so a fault in the incoming values is reported before one in the stored values.
	 */
	@Override
	protected void validarCampos(Ly_auxiliar entidadeVelha, Ly_auxiliar entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);

			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal needs a non-null old key that exists. Update fails only when the new key is non-null
	 * and absent, so changing the key to one not yet stored is rejected. Insert rejects a key that
	 * already exists, and a null key passes every branch.
	 */
	@Override
	protected void validarPrimaryKey(Ly_auxiliar entidadeVelha, Ly_auxiliar entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_auxiliar.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_auxiliar.cadastro.auxiliar.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_auxiliar.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_auxiliar.cadastro.auxiliar.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_auxiliar.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_auxiliar.cadastro.auxiliar.ja.cadastrado"));
			}
		}

	}

	/**
	 * Acts only on removal, blocking it when any LY_AUXTURMASERIE row still points at the old
	 * AUXILIAR. The message key is built from the operation's lowercased toString. When that gives
	 * "remocao", it matches a key known to getErrorMessage; otherwise the raw key is shown.
	 */
	protected void validarReferenceFkLyAuxturserieLyAuxil(Ly_auxiliar entidadeVelha, Ly_auxiliar entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// SELECT DISTINCT 1 returns at most one row, so the query serves purely as an
			// existence test bound through the named :auxiliar parameter.
			String query =
			" SELECT DISTINCT 1 FROM LY_AUXTURMASERIE WHERE  LY_AUXTURMASERIE.AUXILIAR = :auxiliar ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("auxiliar", entidadeVelha.getAuxiliar());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_auxiliar.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.existe.auxiliar.associado.a.auxturmaserie").toString()));
			}
		}
	}

	/**
	 * The only reference rule is the LY_AUXTURMASERIE dependency; other operations pass through
	 * untouched.
	 */
	@Override
	protected void validarReferencias(Ly_auxiliar entidadeVelha, Ly_auxiliar entidadeNova, OperacaoDAO operacao) {
		this.validarReferenceFkLyAuxturserieLyAuxil(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the pre-insert procedure with an error slot plus AUXILIAR and PESSOA, all registered
	 * as OUT. The procedure can therefore rewrite the values about to be inserted, and the
	 * returned error text is passed back to the caller.
	 */
	@Override
	protected String executePrI(Ly_auxiliar entidade) {
		if (!this.existeEP("a_APrI_LY_AUXILIAR")) {
			return null;
		}
		// Only the statement is closed by try-with-resources; the connection is obtained from the
		// repository and left open here.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AUXILIAR(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAuxiliar());
			// PESSOA is sent as a BigDecimal, so a null entity value goes as SQL NULL rather than
			// zero.
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAuxiliar(stmt.getString(2));
			// JDBC getLong returns 0 for SQL NULL, so a procedure that clears PESSOA leaves 0 on
			// the entity, not null.
			entidade.setPessoa(stmt.getLong(3));
			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its vendor code, becomes a TechneApplicationException
			// carrying only the driver message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Post-insert hook: only the error slot is registered as OUT, so the entity is never modified
	 * after the call.
	 */
	@Override
	protected String executePoI(Ly_auxiliar entidade) {
		if (!this.existeEP("a_APoI_LY_AUXILIAR")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AUXILIAR(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAuxiliar());
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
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
	 * The method receives the new row first, but the procedure receives the old AUXILIAR and
	 * PESSOA in positions 2 and 3 and the new ones in 4 and 5. Only positions 1, 4 and 5 are OUT,
	 * so only the new values can be rewritten before the update.
	 */
	@Override
	protected String executePrU(Ly_auxiliar entidadeNova, Ly_auxiliar entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_AUXILIAR")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AUXILIAR(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAuxiliar());
			stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
			stmt.setString(4, entidadeNova.getAuxiliar());
			stmt.setBigDecimal(5, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setAuxiliar(stmt.getString(4));
			// As in the insert hook, a NULL returned for the new PESSOA becomes 0.
			entidadeNova.setPessoa(stmt.getLong(5));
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
	 * Post-update hook with the same old-then-new argument order; only the error text is read
	 * back.
	 */
	@Override
	protected String executePoU(Ly_auxiliar entidadeNova, Ly_auxiliar entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_AUXILIAR")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AUXILIAR(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAuxiliar());
			stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
			stmt.setString(4, entidadeNova.getAuxiliar());
			stmt.setBigDecimal(5, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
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
	 * Pre-delete hook mirroring the pre-insert one: the procedure may rewrite AUXILIAR and PESSOA
	 * on the entity being removed through the OUT parameters in positions 2 and 3.
	 */
	@Override
	protected String executePrD(Ly_auxiliar entidade) {
		if (!this.existeEP("a_APrD_LY_AUXILIAR")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AUXILIAR(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAuxiliar());
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAuxiliar(stmt.getString(2));
			entidade.setPessoa(stmt.getLong(3));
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
	 * Post-delete hook; it passes the removed row's values and reads back only the error text in
	 * position 1.
	 */
	@Override
	protected String executePoD(Ly_auxiliar entidade) {
		if (!this.existeEP("a_APoD_LY_AUXILIAR")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AUXILIAR(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAuxiliar());
			stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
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
