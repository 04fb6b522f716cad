/*
 * Base DAO for the LY_MOTIVO_CANCEL_NP table, whose rows hold a code of up to 20 characters and a
 * description of up to 100. Overrides of ServicoDAO's hooks check required fields and lengths,
 * check primary-key existence, and refuse to remove a code that any LY_NOTA_PROMISSORIA row still
 * uses. Every rule failure raises LyceumException with text from getErrorMessage, which prefers a
 * MensagemLyceum translation and falls back to a built-in Portuguese sentence. Six execute hooks,
 * a pair for each of insert, update and delete, call optional stored procedures, skip them when
 * existeEP reports none, and return the procedure's error text from its first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_np;

public abstract class ServicoMotivoCancelNpDAOBase extends ServicoDAO<Ly_motivo_cancel_np> {

	public String getTabela() {
		return "LY_MOTIVO_CANCEL_NP";
	}

	/**
	 * Builds a new list on each call describing the two columns in table order; the sizes 20 and
	 * 100 are the same limits validarTamanhoCampos enforces, so the two places must change
	 * together.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		/* motivo_cancel_np */
		DataMap motivo_cancel_np = new DataMap();
		motivo_cancel_np.put("nomeColuna", "MOTIVO_CANCEL_NP");
		motivo_cancel_np.put("tipoColuna", "T_CODIGO");
		motivo_cancel_np.put("tamanhoColuna", 20);
		listaColunas.add(motivo_cancel_np);
		/* descricao */
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		return listaColunas;
	}

	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_motivo_cancel_np.cadastro.campo.motivo_cancel_np.nao.informado")) {
			// A lookup result equal to the key counts as no translation, and the default sentence
			// below is used instead; any other result replaces it.
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Campo motivo_cancel_np não informado.";
		}
		if (chave.equals("lyceum.ly_motivo_cancel_np.cadastro.tamanho.campo.motivo_cancel_np.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Tamanho do campo motivo_cancel_np não permitido.";
		}
		if (chave.equals("lyceum.ly_motivo_cancel_np.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Tamanho do campo descricao não permitido.";
		}

		if (chave.equals("lyceum.ly_motivo_cancel_np.cadastro.motivocancelnp.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "MotivoCancelNp não cadastrado.";
		}
		if (chave.equals("lyceum.ly_motivo_cancel_np.cadastro.motivocancelnp.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "MotivoCancelNp já cadastrado.";
		}
		if (chave.equals("lyceum.ly_motivo_cancel_np.cadastro.remocao.nao.permitida.existe.motivocancelnp.associado.a.notapromissoria")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Remoção não permitida: existe MotivoCancelNp associado a NotaPromissoria.";
		}
		if (chave.equals("lyceum.ly_motivo_cancel_np.cadastro.alteracao.nao.permitida.existe.motivocancelnp.associado.a.notapromissoria")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Alteração não permitida: existe MotivoCancelNp associado a NotaPromissoria.";
		}

		// Keys not listed above come back unchanged, so a misspelled key shows up as the raw key
		// text rather than as an exception.
		return chave;
	}

	/**
	 * Only the code is required: a null or empty code, as judged by Validacoes.ehNullOuVazio, is
	 * rejected, while a null description is accepted.
	 */
	protected void validarNull(Ly_motivo_cancel_np entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getMotivo_cancel_np())) { throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_np.cadastro.campo.motivo_cancel_np.nao.informado")); }
	}

	/**
	 * Null values pass here; only non-null values longer than the limit fail. A 21-character code
	 * throws, while a 20-character one passes. The code is checked first, so when both fields are
	 * too long the code message is the one reported.
	 */
	protected void validarTamanhoCampos(Ly_motivo_cancel_np entidade) {
		if (entidade.getMotivo_cancel_np() != null && entidade.getMotivo_cancel_np().length() > 20) { throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_np.cadastro.tamanho.campo.motivo_cancel_np.nao.permitido")); }
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) { throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_np.cadastro.tamanho.campo.descricao.nao.permitido")); }
	}

	@Override
	protected void validarCampos(Ly_motivo_cancel_np entidadeVelha, Ly_motivo_cancel_np entidadeNova, OperacaoDAO operacao) {
		// The operation picks which row image is checked: insertion checks only the new row,
		// removal only the old one, and alteration both, new row first. Any other OperacaoDAO
		// value skips all checks.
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
	protected void validarPrimaryKey(Ly_motivo_cancel_np entidadeVelha, Ly_motivo_cancel_np entidadeNova, OperacaoDAO operacao) {
		// Removal fails when the old row has no key or its key is not stored. Alteration fails
		// only when the new key is non-null and not stored, so a null new key passes. Insertion
		// fails when a non-null new key is already stored.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_motivo_cancel_np.class)) { throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_np.cadastro.motivocancelnp.nao.cadastrado")); }
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_cancel_np.class)) { throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_np.cadastro.motivocancelnp.nao.cadastrado")); }
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_cancel_np.class)) { throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_np.cadastro.motivocancelnp.ja.cadastrado")); }
		}
	}

	/**
	 * responsável por implementar as validações de chave estrangeira do requisito de negócio FkLyNotaMotivoCaLyMotiv.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	protected  void validarReferenceFkLyNotaMotivoCaLyMotiv(Ly_motivo_cancel_np entidadeVelha, Ly_motivo_cancel_np entidadeNova, OperacaoDAO operacao) {
		// Only removals are checked here; insertions and alterations return without querying.
		if (operacao == OperacaoDAO.REMOCAO) {
			// DISTINCT 1 only tests whether any promissory-note row matches; the named parameter
			// is bound from the old row's code.
			String query = " SELECT DISTINCT 1 FROM LY_NOTA_PROMISSORIA WHERE  LY_NOTA_PROMISSORIA.MOTIVO_CANCEL_NP = :motivo_cancel_np ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("motivo_cancel_np", entidadeVelha.getMotivo_cancel_np());
			// The lowercased operation text is spliced into the key, so the lookup reaches the
			// remocao message in getErrorMessage when that text is "remocao".
			if (getRepositorio().existeRegistroSql(query.toString(), params)) { throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_motivo_cancel_np.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.motivocancelnp.associado.a.notapromissoria").toString())); }
		}
	}

	@Override
	protected void validarReferencias(Ly_motivo_cancel_np entidadeVelha, Ly_motivo_cancel_np entidadeNova, OperacaoDAO operacao) {
		// Delegates to the single foreign-key rule defined above.
		validarReferenceFkLyNotaMotivoCaLyMotiv(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_motivo_cancel_np entidade) {
		// When existeEP reports no such procedure, null is returned and the database is not
		// called.
		if (!existeEP("a_APrI_LY_MOTIVO_CANCEL_NP")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text and is passed in as null; 2 and 3 are the entity's
		// fields. Only the statement is closed by try-with-resources; the connection taken from
		// the repository is not closed by this method.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MOTIVO_CANCEL_NP(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_cancel_np());
			stmt.setString(3, entidade.getDescricao());
			// All three parameters are registered as outputs, so the procedure can hand back
			// rewritten values.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is overwritten with whatever the procedure returns, so a null out value
			// clears that field on the entity.
			entidade.setMotivo_cancel_np(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;
		} catch (SQLException e) {
			// Both branches throw TechneApplicationException with the driver message; codes above
			// 50000 are labelled as errors raised on purpose by the procedure script.
			if (e.getErrorCode() > 50000) {
				// um erro direcionado no script da procedure
				throw new TechneApplicationException(e.getMessage());
			} else {
				// um erro qualquer no sql
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoI(Ly_motivo_cancel_np entidade) {
		if (!existeEP("a_APoI_LY_MOTIVO_CANCEL_NP")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MOTIVO_CANCEL_NP(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_cancel_np());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the error parameter is an output here, so the entity is never modified, unlike
			// executePrI.
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				// um erro direcionado no script da procedure
				throw new TechneApplicationException(e.getMessage());
			} else {
				// um erro qualquer no sql
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrU(Ly_motivo_cancel_np entidadeNova, Ly_motivo_cancel_np entidadeVelha) {
		if (!existeEP("a_APrU_LY_MOTIVO_CANCEL_NP")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Old values go in positions 2 and 3 as inputs only; the new values in 4 and 5 are also
		// registered as outputs and can be rewritten. The parameter order puts the old row first,
		// although the method takes the new row first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MOTIVO_CANCEL_NP(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMotivo_cancel_np());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getMotivo_cancel_np());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova takes the procedure's values; entidadeVelha stays as passed.
			entidadeNova.setMotivo_cancel_np(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				// um erro direcionado no script da procedure
				throw new TechneApplicationException(e.getMessage());
			} else {
				// um erro qualquer no sql
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_motivo_cancel_np entidadeNova, Ly_motivo_cancel_np entidadeVelha) {
		if (!existeEP("a_APoU_LY_MOTIVO_CANCEL_NP")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MOTIVO_CANCEL_NP(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMotivo_cancel_np());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getMotivo_cancel_np());
			stmt.setString(5, entidadeNova.getDescricao());
			// Only the error text is read back, so neither entity changes.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				// um erro direcionado no script da procedure
				throw new TechneApplicationException(e.getMessage());
			} else {
				// um erro qualquer no sql
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrD(Ly_motivo_cancel_np entidade) {
		if (!existeEP("a_APrD_LY_MOTIVO_CANCEL_NP")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MOTIVO_CANCEL_NP(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_cancel_np());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// As in executePrI, both field parameters are outputs, and the entity is updated from
			// them below.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setMotivo_cancel_np(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				// um erro direcionado no script da procedure
				throw new TechneApplicationException(e.getMessage());
			} else {
				// um erro qualquer no sql
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoD(Ly_motivo_cancel_np entidade) {
		if (!existeEP("a_APoD_LY_MOTIVO_CANCEL_NP")) { return null; }
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MOTIVO_CANCEL_NP(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_cancel_np());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the error parameter is registered, so the entity keeps its values after this
			// call.
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				// um erro direcionado no script da procedure
				throw new TechneApplicationException(e.getMessage());
			} else {
				// um erro qualquer no sql
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
