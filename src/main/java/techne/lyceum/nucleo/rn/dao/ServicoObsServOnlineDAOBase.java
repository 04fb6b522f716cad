/*
 * Declares the LY_OBS_SERV_ONLINE column layout, validates its rows, and wraps optional stored
 * procedures that run around insert, update and delete. The validation methods take the operation
 * (INSERCAO, ALTERACAO or REMOCAO) with the old and new entities, and throw LyceumException with
 * text resolved by getErrorMessage. Each execute method calls a procedure named after its phase
 * only when existeEP reports it, passes the entity's five text fields, and returns the error text
 * from output parameter 1. The Pr variants also copy the procedure's output values back into the
 * entity, while the Po variants leave it untouched.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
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
import techne.lyceum.nucleo.tabela.Ly_obs_serv_online;

/**
 * Abstract base bound to the Ly_obs_serv_online entity, with SERVICO as the only required field
 * and the link to LY_TABELA_SERVICOS.
 */
public abstract class ServicoObsServOnlineDAOBase extends ServicoDAO<Ly_obs_serv_online> {
	public String getTabela() {
		return "LY_OBS_SERV_ONLINE";
	}

	/**
	 * Builds a new list on each call, one DataMap per column with nomeColuna, tipoColuna and
	 * tamanhoColuna. The sizes 20, 2000, 7000, 7000 and 255 are the same limits
	 * validarTamanhoCampos enforces, so both must change together. The column order matches the
	 * order of the entity fields in procedure parameters 2 to 6.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);
		DataMap obs_detalhe = new DataMap();
		obs_detalhe.put("nomeColuna", "OBS_DETALHE");
		obs_detalhe.put("tipoColuna", "T_ALFAEXTRALARGE");
		obs_detalhe.put("tamanhoColuna", 2000);
		listaColunas.add(obs_detalhe);
		DataMap obs_final = new DataMap();
		obs_final.put("nomeColuna", "OBS_FINAL");
		obs_final.put("tipoColuna", "T_ALFA7000");
		obs_final.put("tamanhoColuna", 7000);
		listaColunas.add(obs_final);
		DataMap obs_confirmacao = new DataMap();
		obs_confirmacao.put("nomeColuna", "OBS_CONFIRMACAO");
		obs_confirmacao.put("tipoColuna", "T_ALFA7000");
		obs_confirmacao.put("tamanhoColuna", 7000);
		listaColunas.add(obs_confirmacao);
		DataMap obs_anexo = new DataMap();
		obs_anexo.put("nomeColuna", "OBS_ANEXO");
		obs_anexo.put("tipoColuna", "T_ALFA_HUGE");
		obs_anexo.put("tamanhoColuna", 255);
		listaColunas.add(obs_anexo);
		return listaColunas;
	}

	/**
	 * Maps a known message key to display text: the catalogue text from MensagemLyceum when one is
	 * configured, otherwise a built-in Portuguese default.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_obs_serv_online.cadastro.campo.servico.nao.informado")) {
			// MensagemLyceum.get returning the key itself is taken to mean no catalogue entry, so
			// the default below is used. Every branch that follows uses the same test.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo servico não informado.";
			}
		} else if (chave.equals("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo servico não permitido.";
			}
		} else if (chave.equals("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.obs_detalhe.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs_detalhe não permitido.";
			}
		} else if (chave.equals("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.obs_final.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs_final não permitido.";
			}
		} else if (chave.equals("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.obs_confirmacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs_confirmacao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.obs_anexo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs_anexo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_obs_serv_online.cadastro.obsservonline.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ObsServOnline não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_obs_serv_online.cadastro.obsservonline.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ObsServOnline já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_obs_serv_online.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.obsservonline")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe TabelaServicos associado a ObsServOnline.";
			}
		} else if (chave.equals("lyceum.ly_obs_serv_online.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.obsservonline")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe TabelaServicos associado a ObsServOnline.";
			}
		} else {
			// Unknown keys come back unchanged, so a mistyped key shows up as raw key text rather
			// than as an exception.
			return chave;
		}
	}

	/**
	 * Only servico is checked; the other four fields may be null. The validaIdentity argument is
	 * not read here.
	 */
	protected void validarNull(Ly_obs_serv_online entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getServico())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro.campo.servico.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped, and the limits are checked in column order, so only the first
	 * oversized field is reported. For example, a 21-character servico fails at the first test,
	 * even if obs_anexo is also too long.
	 */
	protected void validarTamanhoCampos(Ly_obs_serv_online entidade) {
		if (entidade.getServico() != null && entidade.getServico().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.servico.nao.permitido"));
		}
		if (entidade.getObs_detalhe() != null && entidade.getObs_detalhe().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.obs_detalhe.nao.permitido"));
		}
		if (entidade.getObs_final() != null && entidade.getObs_final().length() > 7000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.obs_final.nao.permitido"));
		}
		if (entidade.getObs_confirmacao() != null && entidade.getObs_confirmacao().length() > 7000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.obs_confirmacao.nao.permitido"));
		}
		if (entidade.getObs_anexo() != null && entidade.getObs_anexo().length() > 255) {
			throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro.tamanho.campo.obs_anexo.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_obs_serv_online entidadeVelha, Ly_obs_serv_online entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. An update checks
		// both, new first, so a bad new value is reported before a bad stored one. Any other
		// operation passes without checks.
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
	 * Looks up the key through the repository's existePK. Removal needs a non-null key that
	 * exists. Update and insertion skip the lookup when the key is null.
	 */
	@Override
	protected void validarPrimaryKey(Ly_obs_serv_online entidadeVelha, Ly_obs_serv_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_obs_serv_online.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro.obsservonline.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update, a null key passes silently; only a non-null key that is not found is
			// rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_obs_serv_online.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro.obsservonline.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion, a key that already exists is rejected as already registered.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_obs_serv_online.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro.obsservonline.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the new servico exists in LY_TABELA_SERVICOS, for insertion and update only;
	 * removal is never checked here.
	 */
	protected void validarForeignKeyFkLyObsServOlLyTabel(Ly_obs_serv_online entidadeVelha, Ly_obs_serv_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null servico has no reference to check; validarNull is what rejects a missing
			// servico.
			if (entidadeNova.getServico() == null) {
				return;
			}
			// An update that keeps the same servico skips the query, since the stored row already
			// passed this check.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getServico().equals(entidadeVelha.getServico())) {
				return;
			}
			// The named parameter :servico is filled from the map below, so the value is bound by
			// the repository rather than spliced into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("servico", entidadeNova.getServico());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lowercased text of the operation. When that text is
				// insercao or alteracao, it matches one of the two keys in getErrorMessage;
				// otherwise the key itself is returned as the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_obs_serv_online.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tabelaservicos.associado.a.obsservonline"));
			}
		}
	}

	/**
	 * The only foreign key of this table, so this just delegates to its check.
	 */
	@Override
	protected void validarForeignKey(Ly_obs_serv_online entidadeVelha, Ly_obs_serv_online entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyObsServOlLyTabel(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_obs_serv_online entidade) {
		// Without the procedure, returns null and never asks the repository for a connection.
		if (!existeEP("a_APrI_LY_OBS_SERV_ONLINE")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OBS_SERV_ONLINE(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getObs_detalhe());
			stmt.setString(4, entidade.getObs_final());
			stmt.setString(5, entidade.getObs_confirmacao());
			stmt.setString(6, entidade.getObs_anexo());
			// Registering 2 to 6 as outputs lets the procedure rewrite the fields, which are then
			// copied into the caller's entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.execute();
			// Whatever the procedure writes in parameter 1 is returned, including null; the
			// empty-string initial value is returned only if execution does not reach this line.
			erro = stmt.getString(1);
			entidade.setServico(stmt.getString(2));
			entidade.setObs_detalhe(stmt.getString(3));
			entidade.setObs_final(stmt.getString(4));
			entidade.setObs_confirmacao(stmt.getString(5));
			entidade.setObs_anexo(stmt.getString(6));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoI(Ly_obs_serv_online entidade) {
		if (!existeEP("a_APoI_LY_OBS_SERV_ONLINE")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OBS_SERV_ONLINE(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getObs_detalhe());
			stmt.setString(4, entidade.getObs_final());
			stmt.setString(5, entidade.getObs_confirmacao());
			stmt.setString(6, entidade.getObs_anexo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrU(Ly_obs_serv_online entidadeNova, Ly_obs_serv_online entidadeVelha) {
		if (!existeEP("a_APrU_LY_OBS_SERV_ONLINE")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OBS_SERV_ONLINE(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setString(3, entidadeVelha.getObs_detalhe());
			stmt.setString(4, entidadeVelha.getObs_final());
			stmt.setString(5, entidadeVelha.getObs_confirmacao());
			stmt.setString(6, entidadeVelha.getObs_anexo());
			stmt.setString(7, entidadeNova.getServico());
			stmt.setString(8, entidadeNova.getObs_detalhe());
			stmt.setString(9, entidadeNova.getObs_final());
			stmt.setString(10, entidadeNova.getObs_confirmacao());
			stmt.setString(11, entidadeNova.getObs_anexo());
			// Only 1 and 7 to 11 are outputs, so the procedure can rewrite the new entity but
			// never the old one.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Copies the procedure's outputs 7 to 11 back into entidadeNova, so any value the
			// procedure changed replaces what the caller set.
			entidadeNova.setServico(stmt.getString(7));
			entidadeNova.setObs_detalhe(stmt.getString(8));
			entidadeNova.setObs_final(stmt.getString(9));
			entidadeNova.setObs_confirmacao(stmt.getString(10));
			entidadeNova.setObs_anexo(stmt.getString(11));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoU(Ly_obs_serv_online entidadeNova, Ly_obs_serv_online entidadeVelha) {
		if (!existeEP("a_APoU_LY_OBS_SERV_ONLINE")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OBS_SERV_ONLINE(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getServico());
			stmt.setString(3, entidadeVelha.getObs_detalhe());
			stmt.setString(4, entidadeVelha.getObs_final());
			stmt.setString(5, entidadeVelha.getObs_confirmacao());
			stmt.setString(6, entidadeVelha.getObs_anexo());
			stmt.setString(7, entidadeNova.getServico());
			stmt.setString(8, entidadeNova.getObs_detalhe());
			stmt.setString(9, entidadeNova.getObs_final());
			stmt.setString(10, entidadeNova.getObs_confirmacao());
			stmt.setString(11, entidadeNova.getObs_anexo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrD(Ly_obs_serv_online entidade) {
		if (!existeEP("a_APrD_LY_OBS_SERV_ONLINE")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OBS_SERV_ONLINE(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getObs_detalhe());
			stmt.setString(4, entidade.getObs_final());
			stmt.setString(5, entidade.getObs_confirmacao());
			stmt.setString(6, entidade.getObs_anexo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Outputs 2 to 6 overwrite the removed entity's fields, so the caller sees the values
			// the procedure returned, not the ones it passed.
			entidade.setServico(stmt.getString(2));
			entidade.setObs_detalhe(stmt.getString(3));
			entidade.setObs_final(stmt.getString(4));
			entidade.setObs_confirmacao(stmt.getString(5));
			entidade.setObs_anexo(stmt.getString(6));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoD(Ly_obs_serv_online entidade) {
		if (!existeEP("a_APoD_LY_OBS_SERV_ONLINE")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OBS_SERV_ONLINE(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setString(3, entidade.getObs_detalhe());
			stmt.setString(4, entidade.getObs_final());
			stmt.setString(5, entidade.getObs_confirmacao());
			stmt.setString(6, entidade.getObs_anexo());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
}
