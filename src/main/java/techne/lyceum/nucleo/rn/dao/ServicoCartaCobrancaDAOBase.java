/*
 * Maps Ly_carta_cobranca entities onto the LY_CARTA_COBRANCA table for the generic ServicoDAO
 * machinery. It supplies the column metadata, the field, key and foreign-key validations, and the
 * message texts those validations raise. It also provides six hooks that call optional database
 * procedures before and after insert, update and delete. Each hook runs its procedure only when
 * existeEP reports it, passes the entity's fields in a fixed order and returns the procedure's
 * error text. The pre-insert, pre-update and pre-delete hooks also copy the procedure's output
 * values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_carta_cobranca;

/**
 * Abstract, so a concrete subclass provides anything ServicoDAO still needs beyond the
 * table-specific rules fixed here.
 */
public abstract class ServicoCartaCobrancaDAOBase extends ServicoDAO<Ly_carta_cobranca> {
	
	public String getTabela() {
		// Upper-case table name; the same name forms the suffix of every procedure name checked
		// below.
		return "LY_CARTA_COBRANCA";
	}
	
	@SuppressWarnings("unchecked")
	public List<DataMap> getDefinicaoColunas() {		
		// A new list is built on every call, so a caller that edits it does not change what later
		// calls return.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
	
		DataMap carta_cobranca = new DataMap();
		carta_cobranca.put("nomeColuna", "CARTA_COBRANCA");
		carta_cobranca.put("tipoColuna", "T_NUMERO_GRANDE");
		// 15 is also the character limit validarTamanhoCampos enforces on carta_cobranca.
		carta_cobranca.put("tamanhoColuna", 15);
		listaColunas.add(carta_cobranca);
	
		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna", "COBRANCA");
		cobranca.put("tipoColuna", "T_NUMERO");
		// Limit of 10 matches the cobranca check in validarTamanhoCampos.
		cobranca.put("tamanhoColuna", 10);
		listaColunas.add(cobranca);
	
		DataMap carta = new DataMap();
		carta.put("nomeColuna", "CARTA");
		carta.put("tipoColuna", "T_NUMERO_PEQUENO");
		// Limit of 3 matches the carta check, so a short value of 999 fits and 1000 does not.
		carta.put("tamanhoColuna", 3);
		listaColunas.add(carta);
	
		DataMap local = new DataMap();
		local.put("nomeColuna", "LOCAL");
		local.put("tipoColuna", "T_ALFALARGE");
		// Limit of 100 matches the direct string-length check on local.
		local.put("tamanhoColuna", 100);
		listaColunas.add(local);
	
		DataMap dt_emissao = new DataMap();
		dt_emissao.put("nomeColuna", "DT_EMISSAO");
		dt_emissao.put("tipoColuna", "T_DATA");
		// The two date columns declare a size of 23, but validarTamanhoCampos applies no length
		// rule to dates.
		dt_emissao.put("tamanhoColuna", 23);
		listaColunas.add(dt_emissao);
	
		DataMap dt_comparecimento = new DataMap();
		dt_comparecimento.put("nomeColuna", "DT_COMPARECIMENTO");
		dt_comparecimento.put("tipoColuna", "T_DATA");
		dt_comparecimento.put("tamanhoColuna", 23);
		listaColunas.add(dt_comparecimento);
	
		DataMap lote = new DataMap();
		// lote has a size rule but is not among the fields validarNull requires.
		lote.put("nomeColuna", "LOTE");
		lote.put("tipoColuna", "T_NUMERO");
		lote.put("tamanhoColuna", 10);
		listaColunas.add(lote);
	
	
		return listaColunas;
	}
	
	/**
	 * Resolves a message key to text: a translation from MensagemLyceum if one exists, otherwise a
	 * built-in Portuguese fallback for the keys this DAO raises, otherwise the key itself.
	 */
	public String getErrorMessage(String chave) {
		
		// A null key throws NullPointerException here, because equals is called on the key before
		// any branch is chosen.
		if (chave.equals("lyceum.ly_carta_cobranca.cadastro.campo.carta_cobranca.nao.informado")) {
			// A lookup that returns the key unchanged is treated as "no translation". For example,
			// if get returns the same key string, the fallback "Campo carta_cobranca não
			// informado." is used.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo carta_cobranca não informado.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.carta_cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo carta_cobranca não permitido.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.campo.cobranca.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo cobranca não informado.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo cobranca não permitido.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.campo.carta.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo carta não informado.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.carta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo carta não permitido.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.campo.local.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo local não informado.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.local.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo local não permitido.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.campo.dt_emissao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo dt_emissao não informado.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.lote.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo lote não permitido.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.cartacobranca.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "CartaCobranca não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.cartacobranca.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "CartaCobranca já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.cartacobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Cobranca associado a CartaCobranca.";
			}
		} else if (chave.equals("lyceum.ly_carta_cobranca.cadastro.alteracao.nao.permitida.nao.existe.cobranca.associado.a.cartacobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Cobranca associado a CartaCobranca.";
			}
		}
		// Unrecognised keys come back unchanged, so a caller sees the raw key as the message.
		return chave;
	}
	
	/**
	 * Throws on the first required field that is null or empty, checking carta_cobranca, cobranca,
	 * carta, local and dt_emissao in that order; only the first failure is reported.
	 */
	protected void validarNull(Ly_carta_cobranca entidade, boolean validaIdentity) {
		// carta_cobranca is required only when validaIdentity is true. Insert passes false, so a
		// new row may arrive without it.
		if (Validacoes.ehNullOuVazio(entidade.getCarta_cobranca()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.campo.carta_cobranca.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCobranca())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.campo.cobranca.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCarta())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.campo.carta.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getLocal())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.campo.local.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDt_emissao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.campo.dt_emissao.nao.informado"));
		}
	}

	/**
	 * Measures each value by the length of its toString text and throws on the first field over
	 * the column size. For example, cobranca 12345678901 has 11 characters, which is more than 10,
	 * so it is rejected. A minus sign counts toward the length.
	 */
	protected void validarTamanhoCampos(Ly_carta_cobranca entidade) {
		if (entidade.getCarta_cobranca() != null && entidade.getCarta_cobranca().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.carta_cobranca.nao.permitido"));
		}
		if (entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.cobranca.nao.permitido"));
		}
		if (entidade.getCarta() != null && entidade.getCarta().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.carta.nao.permitido"));
		}
		// local is a String, so its own length is used; null fields skip their check here and are
		// left to validarNull.
		if (entidade.getLocal() != null && entidade.getLocal().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.local.nao.permitido"));
		}
		// lote may be null, so it is only size-checked when present.
		if (entidade.getLote() != null && entidade.getLote().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.tamanho.campo.lote.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_carta_cobranca entidadeVelha, Ly_carta_cobranca entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an update the new entity is checked before the old one, so errors in the new
			// values are reported first.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_carta_cobranca entidadeVelha, Ly_carta_cobranca entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal fails both when the old entity has no key and when the key is not found; the
			// null test comes first, so existePK is never called with null.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_carta_cobranca.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.cartacobranca.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an update, a null key on the new entity skips the lookup entirely. Only a
			// non-null key that is missing raises "não cadastrado".
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_carta_cobranca.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro.cartacobranca.nao.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the referenced LY_COBRANCA row exists on insert and update; removal is not
	 * checked.
	 */
	protected void validarForeignKeyFkLyCartaCobLyCob(Ly_carta_cobranca entidadeVelha, Ly_carta_cobranca entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			
			// Na alteração, só valida quando a cobrança mudou
			if(entidadeNova.getCobranca() == null) {
				return;
			} else if(operacao == OperacaoDAO.ALTERACAO && 
						entidadeNova.getCobranca().equals(entidadeVelha.getCobranca()))   {
				return;
			}

			// DISTINCT 1 makes the query return at most one row, which is enough to tell whether
			// the cobranca exists.
			String query = " SELECT DISTINCT 1 FROM LY_COBRANCA WHERE  " +
							"LY_COBRANCA.COBRANCA = :cobranca ";

			Map<String, Object> params = new HashMap<String, Object>();
			// The named parameter :cobranca is bound from the map; the name must match the
			// placeholder in the query.
			params.put("cobranca", entidadeNova.getCobranca());

			// Example: an update that changes cobranca from 10 to 20 runs the query for 20 and
			// throws if none is found. An update that keeps 10 returned earlier without querying.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is assembled from the operation's toString in lower case, so it resolves
				// to the insert or update message only if that text matches the keys in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_carta_cobranca.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.cobranca.associado.a.cartacobranca"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_carta_cobranca entidadeVelha, Ly_carta_cobranca entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyCartaCobLyCob(entidadeVelha, entidadeNova, operacao);
	}
	
	@Override
	protected String executePrI(Ly_carta_cobranca entidade) {
		if (existeEP("a_APrI_LY_CARTA_COBRANCA")) {
			// The connection comes from the repository and is not closed here; only the statement
			// is closed, by try-with-resources.
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			// Parameter 1 carries the error text, and parameters 2 to 8 follow the column order of
			// getDefinicaoColunas.
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CARTA_COBRANCA(?,?,?,?,?,?,?,?)}")) {
				// The error slot is sent as null and then registered as an output, so the
				// procedure starts with no error.
				stmt.setString(1, null);
				// Long keys go through longValue into BigDecimal to match the NUMERIC output
				// registration; a null field is sent as SQL NULL.
				stmt.setBigDecimal(2, (entidade.getCarta_cobranca() != null ? new java.math.BigDecimal(entidade.getCarta_cobranca().longValue()) : null));
				stmt.setBigDecimal(3, (entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca().longValue()) : null));
				// carta is converted through shortValue, matching its small-number column type.
				stmt.setBigDecimal(4, (entidade.getCarta() != null ? new java.math.BigDecimal(entidade.getCarta().shortValue()) : null));
				stmt.setString(5, entidade.getLocal());
				// Dates are sent as Timestamps built from their millisecond value, so the time of
				// day is kept.
				stmt.setTimestamp(6, (entidade.getDt_emissao() != null ? new java.sql.Timestamp(entidade.getDt_emissao().getTime()) : null));
				stmt.setTimestamp(7, (entidade.getDt_comparecimento() != null ? new java.sql.Timestamp(entidade.getDt_comparecimento().getTime()) : null));
				stmt.setBigDecimal(8, (entidade.getLote() != null ? new java.math.BigDecimal(entidade.getLote().longValue()) : null));
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //ERRO 
				stmt.registerOutParameter(2, java.sql.Types.NUMERIC); // CARTA_COBRANCA 
				stmt.registerOutParameter(3, java.sql.Types.NUMERIC); // COBRANCA 
				stmt.registerOutParameter(4, java.sql.Types.NUMERIC); // CARTA 
				stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // LOCAL 
				stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP); // DT_EMISSAO 
				stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP); // DT_COMPARECIMENTO 
				stmt.registerOutParameter(8, java.sql.Types.NUMERIC); // LOTE 
				stmt.execute();
				// The error text is read before the write-back, and it is returned even when the
				// procedure also changed the fields.
				erro = stmt.getString(1);
				// JDBC getLong and getShort return 0 for an SQL NULL. A key column the procedure
				// leaves NULL therefore comes back as 0 rather than null; carta_cobranca and lote keep null.
				entidade.setCarta_cobranca(stmt.getObject(2) == null ? null : stmt.getLong(2));
				entidade.setCobranca(stmt.getLong(3));
				entidade.setCarta(stmt.getShort(4));
				entidade.setLocal(stmt.getString(5));
				// The out parameters are registered as TIMESTAMP and read with getTimestamp, so the
				// values written back are java.sql.Timestamp.
				entidade.setDt_emissao(stmt.getTimestamp(6));
				entidade.setDt_comparecimento(stmt.getTimestamp(7));
				entidade.setLote(stmt.getObject(8) == null ? null : stmt.getLong(8));
				return erro;
			} catch (SQLException e) {
				// Both branches rethrow the driver's message as TechneApplicationException; the
				// SQL error code and the original exception are not passed on.
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
		}
		// Without the procedure, null signals that there was nothing to run.
		return null;
	}
	
	@Override
	protected String executePoI(Ly_carta_cobranca entidade) {
		if (existeEP("a_APoI_LY_CARTA_COBRANCA")) {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CARTA_COBRANCA(?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, (entidade.getCarta_cobranca() != null ? new java.math.BigDecimal(entidade.getCarta_cobranca().longValue()) : null));
				stmt.setBigDecimal(3, (entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca().longValue()) : null));
				stmt.setBigDecimal(4, (entidade.getCarta() != null ? new java.math.BigDecimal(entidade.getCarta().shortValue()) : null));
				stmt.setString(5, entidade.getLocal());
				stmt.setTimestamp(6, (entidade.getDt_emissao() != null ? new java.sql.Timestamp(entidade.getDt_emissao().getTime()) : null));
				stmt.setTimestamp(7, (entidade.getDt_comparecimento() != null ? new java.sql.Timestamp(entidade.getDt_comparecimento().getTime()) : null));
				stmt.setBigDecimal(8, (entidade.getLote() != null ? new java.math.BigDecimal(entidade.getLote().longValue()) : null));
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //ERRO 
				// No field outputs are registered, so any value the procedure assigns to
				// parameters 2 to 8 is ignored.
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
		return null;
	}
	
	@Override
	protected String executePrU(Ly_carta_cobranca entidadeNova, Ly_carta_cobranca entidadeVelha) {
		if (existeEP("a_APrU_LY_CARTA_COBRANCA")) {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CARTA_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				// Old values are input only, so the procedure can read the previous row but cannot
				// change what this call sees of it.
				stmt.setBigDecimal(2, (entidadeVelha.getCarta_cobranca() != null ? new java.math.BigDecimal(entidadeVelha.getCarta_cobranca().longValue()) : null));
				stmt.setBigDecimal(3, (entidadeVelha.getCobranca() != null ? new java.math.BigDecimal(entidadeVelha.getCobranca().longValue()) : null));
				stmt.setBigDecimal(4, (entidadeVelha.getCarta() != null ? new java.math.BigDecimal(entidadeVelha.getCarta().shortValue()) : null));
				stmt.setString(5, entidadeVelha.getLocal());
				stmt.setTimestamp(6, (entidadeVelha.getDt_emissao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_emissao().getTime()) : null));
				stmt.setTimestamp(7, (entidadeVelha.getDt_comparecimento() != null ? new java.sql.Timestamp(entidadeVelha.getDt_comparecimento().getTime()) : null));
				stmt.setBigDecimal(8, (entidadeVelha.getLote() != null ? new java.math.BigDecimal(entidadeVelha.getLote().longValue()) : null));
				// New values start at 9 in the same field order as the old ones, so offset 7
				// separates matching columns, for example old cobranca at 3 and new at 10.
				stmt.setBigDecimal(9, (entidadeNova.getCarta_cobranca() != null ? new java.math.BigDecimal(entidadeNova.getCarta_cobranca().longValue()) : null));
				stmt.setBigDecimal(10, (entidadeNova.getCobranca() != null ? new java.math.BigDecimal(entidadeNova.getCobranca().longValue()) : null));
				stmt.setBigDecimal(11, (entidadeNova.getCarta() != null ? new java.math.BigDecimal(entidadeNova.getCarta().shortValue()) : null));
				stmt.setString(12, entidadeNova.getLocal());
				stmt.setTimestamp(13, (entidadeNova.getDt_emissao() != null ? new java.sql.Timestamp(entidadeNova.getDt_emissao().getTime()) : null));
				stmt.setTimestamp(14, (entidadeNova.getDt_comparecimento() != null ? new java.sql.Timestamp(entidadeNova.getDt_comparecimento().getTime()) : null));
				stmt.setBigDecimal(15, (entidadeNova.getLote() != null ? new java.math.BigDecimal(entidadeNova.getLote().longValue()) : null));
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //ERRO 
				// Only the new-value slots and the error slot are registered as outputs, which is
				// why the write-back below reads 9 to 15.
				stmt.registerOutParameter(9, java.sql.Types.NUMERIC); // CARTA_COBRANCA 
				stmt.registerOutParameter(10, java.sql.Types.NUMERIC); // COBRANCA 
				stmt.registerOutParameter(11, java.sql.Types.NUMERIC); // CARTA 
				stmt.registerOutParameter(12, java.sql.Types.VARCHAR); // LOCAL 
				stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP); // DT_EMISSAO 
				stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP); // DT_COMPARECIMENTO 
				stmt.registerOutParameter(15, java.sql.Types.NUMERIC); // LOTE 
				stmt.execute();
				erro = stmt.getString(1);
				// The procedure's output replaces the new entity's fields, so values can be
				// adjusted before the update. SQL NULL key numbers come back as 0 here too; a NULL
				// lote stays null.
				entidadeNova.setCarta_cobranca(stmt.getLong(9));
				entidadeNova.setCobranca(stmt.getLong(10));
				entidadeNova.setCarta(stmt.getShort(11));
				entidadeNova.setLocal(stmt.getString(12));
				entidadeNova.setDt_emissao(stmt.getTimestamp(13));
				entidadeNova.setDt_comparecimento(stmt.getTimestamp(14));
				entidadeNova.setLote(stmt.getObject(15) == null ? null : stmt.getLong(15));
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
		}
		return null;
	}
	
	@Override
	protected String executePoU(Ly_carta_cobranca entidadeNova, Ly_carta_cobranca entidadeVelha) {
		if (existeEP("a_APoU_LY_CARTA_COBRANCA")) {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CARTA_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, (entidadeVelha.getCarta_cobranca() != null ? new java.math.BigDecimal(entidadeVelha.getCarta_cobranca().longValue()) : null));
				stmt.setBigDecimal(3, (entidadeVelha.getCobranca() != null ? new java.math.BigDecimal(entidadeVelha.getCobranca().longValue()) : null));
				stmt.setBigDecimal(4, (entidadeVelha.getCarta() != null ? new java.math.BigDecimal(entidadeVelha.getCarta().shortValue()) : null));
				stmt.setString(5, entidadeVelha.getLocal());
				stmt.setTimestamp(6, (entidadeVelha.getDt_emissao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_emissao().getTime()) : null));
				stmt.setTimestamp(7, (entidadeVelha.getDt_comparecimento() != null ? new java.sql.Timestamp(entidadeVelha.getDt_comparecimento().getTime()) : null));
				stmt.setBigDecimal(8, (entidadeVelha.getLote() != null ? new java.math.BigDecimal(entidadeVelha.getLote().longValue()) : null));
				stmt.setBigDecimal(9, (entidadeNova.getCarta_cobranca() != null ? new java.math.BigDecimal(entidadeNova.getCarta_cobranca().longValue()) : null));
				stmt.setBigDecimal(10, (entidadeNova.getCobranca() != null ? new java.math.BigDecimal(entidadeNova.getCobranca().longValue()) : null));
				stmt.setBigDecimal(11, (entidadeNova.getCarta() != null ? new java.math.BigDecimal(entidadeNova.getCarta().shortValue()) : null));
				stmt.setString(12, entidadeNova.getLocal());
				stmt.setTimestamp(13, (entidadeNova.getDt_emissao() != null ? new java.sql.Timestamp(entidadeNova.getDt_emissao().getTime()) : null));
				stmt.setTimestamp(14, (entidadeNova.getDt_comparecimento() != null ? new java.sql.Timestamp(entidadeNova.getDt_comparecimento().getTime()) : null));
				stmt.setBigDecimal(15, (entidadeNova.getLote() != null ? new java.math.BigDecimal(entidadeNova.getLote().longValue()) : null));
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //ERRO 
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
		return null;
	}
	
	@Override
	protected String executePrD(Ly_carta_cobranca entidade) {
		if (existeEP("a_APrD_LY_CARTA_COBRANCA")) {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CARTA_COBRANCA(?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, (entidade.getCarta_cobranca() != null ? new java.math.BigDecimal(entidade.getCarta_cobranca().longValue()) : null));
				stmt.setBigDecimal(3, (entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca().longValue()) : null));
				stmt.setBigDecimal(4, (entidade.getCarta() != null ? new java.math.BigDecimal(entidade.getCarta().shortValue()) : null));
				stmt.setString(5, entidade.getLocal());
				stmt.setTimestamp(6, (entidade.getDt_emissao() != null ? new java.sql.Timestamp(entidade.getDt_emissao().getTime()) : null));
				stmt.setTimestamp(7, (entidade.getDt_comparecimento() != null ? new java.sql.Timestamp(entidade.getDt_comparecimento().getTime()) : null));
				stmt.setBigDecimal(8, (entidade.getLote() != null ? new java.math.BigDecimal(entidade.getLote().longValue()) : null));
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //ERRO 
				stmt.registerOutParameter(2, java.sql.Types.NUMERIC); // CARTA_COBRANCA 
				stmt.registerOutParameter(3, java.sql.Types.NUMERIC); // COBRANCA 
				stmt.registerOutParameter(4, java.sql.Types.NUMERIC); // CARTA 
				stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // LOCAL 
				stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP); // DT_EMISSAO 
				stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP); // DT_COMPARECIMENTO 
				stmt.registerOutParameter(8, java.sql.Types.NUMERIC); // LOTE 
				stmt.execute();
				erro = stmt.getString(1);
				// The entity passed in is modified in place with the procedure's output; SQL NULL
				// key numbers become 0 and a NULL lote stays null.
				entidade.setCarta_cobranca(stmt.getLong(2));
				entidade.setCobranca(stmt.getLong(3));
				entidade.setCarta(stmt.getShort(4));
				entidade.setLocal(stmt.getString(5));
				entidade.setDt_emissao(stmt.getTimestamp(6));
				entidade.setDt_comparecimento(stmt.getTimestamp(7));
				entidade.setLote(stmt.getObject(8) == null ? null : stmt.getLong(8));
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
		}
		return null;
	}
	
	@Override
	protected String executePoD(Ly_carta_cobranca entidade) {
		if (existeEP("a_APoD_LY_CARTA_COBRANCA")) {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CARTA_COBRANCA(?,?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, (entidade.getCarta_cobranca() != null ? new java.math.BigDecimal(entidade.getCarta_cobranca().longValue()) : null));
				stmt.setBigDecimal(3, (entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca().longValue()) : null));
				stmt.setBigDecimal(4, (entidade.getCarta() != null ? new java.math.BigDecimal(entidade.getCarta().shortValue()) : null));
				stmt.setString(5, entidade.getLocal());
				stmt.setTimestamp(6, (entidade.getDt_emissao() != null ? new java.sql.Timestamp(entidade.getDt_emissao().getTime()) : null));
				stmt.setTimestamp(7, (entidade.getDt_comparecimento() != null ? new java.sql.Timestamp(entidade.getDt_comparecimento().getTime()) : null));
				stmt.setBigDecimal(8, (entidade.getLote() != null ? new java.math.BigDecimal(entidade.getLote().longValue()) : null));
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR); //ERRO 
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
		return null;
	}
}
