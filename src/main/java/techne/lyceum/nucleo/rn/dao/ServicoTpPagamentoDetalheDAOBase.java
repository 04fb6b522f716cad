/*
 * Validates and writes rows of LY_TP_PAGAMENTO_DETALHE through the ServicoDAO hooks it overrides:
 * field checks, primary-key checks, a foreign-key check against LY_DETALHAMENTO_CRED, and stored
 * procedures run before and after inserts, updates and deletes. getDefinicaoColunas and
 * validarTamanhoCampos use the same sizes for the same three columns (10, 15 and 20), so they must
 * change together. Every failed check throws LyceumException with text from getErrorMessage. Each
 * procedure hook returns null without calling anything when existeEP reports the procedure absent;
 * otherwise it returns the procedure's first output parameter as an error string.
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
import techne.lyceum.nucleo.tabela.Ly_tp_pagamento_detalhe;

/**
 * Classe ServicoTpPagamentoDetalheDAOBase
 *
 * Esta classe é responsável pela definição das informações da entidade.
 */
public abstract class ServicoTpPagamentoDetalheDAOBase extends
		ServicoDAO<Ly_tp_pagamento_detalhe> {

	public ServicoTpPagamentoDetalheDAOBase() {
		super();
	}

	/**
	 * Este método fornece informações acerca da tabela técnica correspondente
	 * à entidade.
	 */
	public String getTabela() {
		return "LY_TP_PAGAMENTO_DETALHE";
	}

	/**
	 * Este método define as colunas da tabela da entidade e suas características
	 * técnicas. Os dados devem ser preenchidos para cada coluna existente na
	 * entidade.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id_tp_pagamento_detalhe = new DataMap();
		id_tp_pagamento_detalhe.put("nomeColuna", "ID_TP_PAGAMENTO_DETALHE");
		id_tp_pagamento_detalhe.put("tipoColuna", "T_NUMERO");
		// Each DataMap holds one column's name, type code and size; these sizes are the limits
		// that validarTamanhoCampos enforces.
		id_tp_pagamento_detalhe.put("tamanhoColuna", 10);
		listaColunas.add(id_tp_pagamento_detalhe);
		DataMap tipo_pagamento = new DataMap();
		tipo_pagamento.put("nomeColuna", "TIPO_PAGAMENTO");
		tipo_pagamento.put("tipoColuna", "T_ALFASMALL");
		tipo_pagamento.put("tamanhoColuna", 15);
		listaColunas.add(tipo_pagamento);
		DataMap tipo_cred = new DataMap();
		tipo_cred.put("nomeColuna", "TIPO_CRED");
		tipo_cred.put("tipoColuna", "T_CODIGO");
		tipo_cred.put("tamanhoColuna", 20);
		listaColunas.add(tipo_cred);
		return listaColunas;
	}

	/**
	 * Retorna a mensagem de erro da chave informada, usando o texto padrão
	 * quando MensagemLyceum não possui mensagem para a chave.
	 */
	public String getErrorMessage(String chave) {
		// Each branch handles one known key: it uses the MensagemLyceum text unless that text
		// equals the key itself, which is read as "no message", and then falls back to the fixed
		// Portuguese default.
		if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.campo.id_tp_pagamento_detalhe.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo id_tp_pagamento_detalhe não informado.";
		} else if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.tamanho.campo.id_tp_pagamento_detalhe.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo id_tp_pagamento_detalhe não permitido.";
		} else if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.campo.tipo_pagamento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_pagamento não informado.";
		} else if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.tamanho.campo.tipo_pagamento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_pagamento não permitido.";
		} else if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.campo.tipo_cred.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_cred não informado.";
		} else if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.tamanho.campo.tipo_cred.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_cred não permitido.";
		} else if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.tppagamentodetalhe.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "TpPagamentoDetalhe não cadastrado.";
		} else if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.tppagamentodetalhe.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "TpPagamentoDetalhe já cadastrado.";
		} else if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.insercao.nao.permitida.nao.existe.detalhamentocred.associado.a.tppagamentodetalhe")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe DetalhamentoCred associado a TpPagamentoDetalhe.";
		} else if (chave.equals("lyceum.ly_tp_pagamento_detalhe.cadastro.alteracao.nao.permitida.nao.existe.detalhamentocred.associado.a.tppagamentodetalhe")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe DetalhamentoCred associado a TpPagamentoDetalhe.";
		}
		// An unrecognised key is returned unchanged, so the exception message is then the key
		// itself.
		return chave;
	}

	/**
	 * Valida os campos cujo não são permitidos valores nulos ou vazios.
	 */
	protected void validarNull(Ly_tp_pagamento_detalhe entidade,
			boolean validaIdentity) {
		// The id is required only when validaIdentity is true; inserts pass false, so a new row
		// may lack an id, and executePrI can then set it from the procedure output.
		if (Validacoes.ehNullOuVazio(entidade
				.getId_tp_pagamento_detalhe()) && validaIdentity) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_tp_pagamento_detalhe.cadastro.campo.id_tp_pagamento_detalhe.nao.informado"));
		}
		// tipo_pagamento and tipo_cred are required in every mode. The first missing field stops
		// validation with that field's own message.
		if (Validacoes.ehNullOuVazio(entidade.getTipo_pagamento())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_tp_pagamento_detalhe.cadastro.campo.tipo_pagamento.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTipo_cred())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_tp_pagamento_detalhe.cadastro.campo.tipo_cred.nao.informado"));
		}
	}

	/**
	 * Valida o tamanho dos campos.
	 */
	protected void validarTamanhoCampos(Ly_tp_pagamento_detalhe entidade) {
		// The id's length is measured on its decimal text, so 12345678901 (11 characters) fails
		// and 1234567890 passes. A minus sign counts too, so -123456789 is exactly 10. Null values
		// skip these length checks and are handled by validarNull.
		if (entidade
				.getId_tp_pagamento_detalhe() != null && entidade
						.getId_tp_pagamento_detalhe().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_tp_pagamento_detalhe.cadastro.tamanho.campo.id_tp_pagamento_detalhe.nao.permitido"));
		}
		// The limits are 15 Java chars for tipo_pagamento and 20 for tipo_cred, matching the
		// column sizes declared in getDefinicaoColunas.
		if (entidade.getTipo_pagamento() != null && entidade
				.getTipo_pagamento().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_tp_pagamento_detalhe.cadastro.tamanho.campo.tipo_pagamento.nao.permitido"));
		}
		if (entidade.getTipo_cred() != null && entidade.getTipo_cred()
				.length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_tp_pagamento_detalhe.cadastro.tamanho.campo.tipo_cred.nao.permitido"));
		}
	}

	/**
	 * Valida os campos da classe.
	 */
	@Override
	protected void validarCampos(Ly_tp_pagamento_detalhe entidadeVelha,
			Ly_tp_pagamento_detalhe entidadeNova, OperacaoDAO operacao) {
		// An insert checks only the new row, without requiring its id. A removal checks only the
		// old row. An alteration checks both rows with the id required. Any other operation value
		// gets no field checks.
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
	 * Valida as primary key da classe.
	 */
	@Override
	protected void validarPrimaryKey(Ly_tp_pagamento_detalhe entidadeVelha,
			Ly_tp_pagamento_detalhe entidadeNova, OperacaoDAO operacao) {
		// A removal fails when the old row has no key or existePK does not find it. An alteration
		// looks up the new key only when it is non-null, so a null new key passes here. Inserts
		// get no key check.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(
					entidadeVelha.getPK(), Ly_tp_pagamento_detalhe.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_tp_pagamento_detalhe.cadastro.tppagamentodetalhe.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(
					entidadeNova.getPK(), Ly_tp_pagamento_detalhe.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_tp_pagamento_detalhe.cadastro.tppagamentodetalhe.nao.cadastrado"));
			}
		}
	}

	/**
	 * Verifica se o tipo_cred informado existe em LY_DETALHAMENTO_CRED.
	 */
	protected void validarForeignKeyFkTpPagamentoDetalheCred(
			Ly_tp_pagamento_detalhe entidadeVelha,
			Ly_tp_pagamento_detalhe entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates consult LY_DETALHAMENTO_CRED; a removal passes this rule
		// untouched.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null tipo_cred skips the lookup, so requiring the field is left to validarNull.
			if (entidadeNova.getTipo_cred() == null) {
				return;
			}
			// On update the lookup runs only if tipo_cred changed. The new value is known to be
			// non-null here, so an old null replaced by a value is still checked.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_cred()
					.equals(entidadeVelha.getTipo_cred())) {
				return;
			}
			// The :tipo_cred placeholder is bound by name from the params map given to
			// existeRegistroSql. Any single matching row satisfies the rule.
			String query = " SELECT DISTINCT 1 FROM LY_DETALHAMENTO_CRED WHERE  LY_DETALHAMENTO_CRED.TIPO_CRED = :tipo_cred ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_cred", entidadeNova.getTipo_cred());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key comes from the operation's toString in lower case. For an
				// operation whose text is INSERCAO this gives the
				// ...cadastro.insercao.nao.permitida... key that getErrorMessage handles.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_tp_pagamento_detalhe.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.detalhamentocred.associado.a.tppagamentodetalhe"));
			}
		}
	}

	/**
	 * Valida a regra de foreign key da classe.
	 */
	@Override
	protected void validarForeignKey(Ly_tp_pagamento_detalhe entidadeVelha,
			Ly_tp_pagamento_detalhe entidadeNova, OperacaoDAO operacao) {
		// The table has one foreign-key rule, so this hook only delegates to it.
		validarForeignKeyFkTpPagamentoDetalheCred(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Executa a EP de PrI.
	 */
	@Override
	protected String executePrI(Ly_tp_pagamento_detalhe entidade) {
		// Returning null here, before any connection is fetched, marks that no procedure ran. This
		// differs from a null error output returned by a procedure that did run.
		if (!existeEP("a_APrI_LY_TP_PAGAMENTO_DETALHE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Try-with-resources closes the statement only. The connection comes from getRepositorio
		// and remains under its control.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_TP_PAGAMENTO_DETALHE(?,?,?,?)}")) {
			// Parameter 1 is sent as null and registered as a VARCHAR output to carry the
			// procedure's error text. Parameters 2 to 4 are in-out, so the procedure can rewrite
			// the row before insertion.
			stmt.setString(1, null);
			// The id is sent as a BigDecimal built from its long value, or as SQL NULL when
			// absent, matching the NUMERIC output registration below.
			stmt.setBigDecimal(2,
					entidade.getId_tp_pagamento_detalhe() != null
							? new BigDecimal(
									entidade.getId_tp_pagamento_detalhe().longValue())
							: null);
			stmt.setString(3, entidade.getTipo_pagamento());
			stmt.setString(4, entidade.getTipo_cred());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			// JDBC getLong yields 0 when the output is SQL NULL, so an id the procedure leaves
			// empty comes back as 0, not null.
			entidade.setId_tp_pagamento_detalhe(
					stmt.getLong(2));
			// The outputs overwrite the entity's fields, so after this call the entity holds
			// whatever values the procedure returned.
			entidade.setTipo_pagamento(stmt.getString(3));
			entidade.setTipo_cred(stmt.getString(4));
			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying only the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Executa a EP de PoI.
	 */
	@Override
	protected String executePoI(Ly_tp_pagamento_detalhe entidade) {
		if (!existeEP("a_APoI_LY_TP_PAGAMENTO_DETALHE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_TP_PAGAMENTO_DETALHE(?,?,?,?)}")) {
			// Unlike executePrI, only the error parameter is registered as an output, so the
			// entity's fields are sent but never read back.
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getId_tp_pagamento_detalhe() != null
							? new BigDecimal(
									entidade.getId_tp_pagamento_detalhe().longValue())
							: null);
			stmt.setString(3, entidade.getTipo_pagamento());
			stmt.setString(4, entidade.getTipo_cred());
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
	 * Executa a EP de PrU.
	 */
	@Override
	protected String executePrU(Ly_tp_pagamento_detalhe entidadeNova,
			Ly_tp_pagamento_detalhe entidadeVelha) {
		if (!existeEP("a_APrU_LY_TP_PAGAMENTO_DETALHE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_TP_PAGAMENTO_DETALHE(?,?,?,?,?,?,?)}")) {
			// Parameters 2 to 4 carry the old row and 5 to 7 the new one, even though the method
			// receives the new entity first. Parameter 1 is again the error output.
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidadeVelha.getId_tp_pagamento_detalhe() != null
							? new BigDecimal(
									entidadeVelha.getId_tp_pagamento_detalhe().longValue())
							: null);
			stmt.setString(3, entidadeVelha.getTipo_pagamento());
			stmt.setString(4, entidadeVelha.getTipo_cred());
			stmt.setBigDecimal(5,
					entidadeNova.getId_tp_pagamento_detalhe() != null
							? new BigDecimal(
									entidadeNova.getId_tp_pagamento_detalhe().longValue())
							: null);
			stmt.setString(6, entidadeNova.getTipo_pagamento());
			stmt.setString(7, entidadeNova.getTipo_cred());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-row parameters are in-out, so the procedure may rewrite the values
			// about to be stored. The old-row values are inputs only.
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			// As in executePrI, a null id output becomes 0 through getLong.
			entidadeNova.setId_tp_pagamento_detalhe(
					stmt.getLong(5));
			entidadeNova.setTipo_pagamento(stmt.getString(6));
			entidadeNova.setTipo_cred(stmt.getString(7));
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
	 * Executa a EP de PoU.
	 */
	@Override
	protected String executePoU(Ly_tp_pagamento_detalhe entidadeNova,
			Ly_tp_pagamento_detalhe entidadeVelha) {
		if (!existeEP("a_APoU_LY_TP_PAGAMENTO_DETALHE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_TP_PAGAMENTO_DETALHE(?,?,?,?,?,?,?)}")) {
			// Uses the same seven-parameter layout as executePrU, but only the error text is read
			// back; neither entity is changed.
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidadeVelha.getId_tp_pagamento_detalhe() != null
							? new BigDecimal(
									entidadeVelha.getId_tp_pagamento_detalhe().longValue())
							: null);
			stmt.setString(3, entidadeVelha.getTipo_pagamento());
			stmt.setString(4, entidadeVelha.getTipo_cred());
			stmt.setBigDecimal(5,
					entidadeNova.getId_tp_pagamento_detalhe() != null
							? new BigDecimal(
									entidadeNova.getId_tp_pagamento_detalhe().longValue())
							: null);
			stmt.setString(6, entidadeNova.getTipo_pagamento());
			stmt.setString(7, entidadeNova.getTipo_cred());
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
	 * Executa a EP de PrD.
	 */
	@Override
	protected String executePrD(Ly_tp_pagamento_detalhe entidade) {
		if (!existeEP("a_APrD_LY_TP_PAGAMENTO_DETALHE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_TP_PAGAMENTO_DETALHE(?,?,?,?)}")) {
			// All four parameters are in-out, as in executePrI, so this pre-delete procedure can
			// also rewrite the entity's fields before they are read back.
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getId_tp_pagamento_detalhe() != null
							? new BigDecimal(
									entidade.getId_tp_pagamento_detalhe().longValue())
							: null);
			stmt.setString(3, entidade.getTipo_pagamento());
			stmt.setString(4, entidade.getTipo_cred());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.execute();
			
			erro = stmt.getString(1);
			// Here too, a null id output is stored as 0 because of getLong.
			entidade.setId_tp_pagamento_detalhe(
					stmt.getLong(2));
			entidade.setTipo_pagamento(stmt.getString(3));
			entidade.setTipo_cred(stmt.getString(4));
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
	 * Executa a EP de PoD.
	 */
	@Override
	protected String executePoD(Ly_tp_pagamento_detalhe entidade) {
		if (!existeEP("a_APoD_LY_TP_PAGAMENTO_DETALHE")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_TP_PAGAMENTO_DETALHE(?,?,?,?)}")) {
			// Only the error text comes back; the entity passed in keeps its values.
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getId_tp_pagamento_detalhe() != null
							? new BigDecimal(
									entidade.getId_tp_pagamento_detalhe().longValue())
							: null);
			stmt.setString(3, entidade.getTipo_pagamento());
			stmt.setString(4, entidade.getTipo_cred());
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
