/*
 * Supplies the table-specific part of a generic DAO for LY_CONTAS_EMPRESA rows: the column layout,
 * message texts, field checks, and calls to optional stored procedures around insert, update and
 * delete. The validation hooks override ServicoDAO methods. They pick which entity to check from
 * the OperacaoDAO value and throw LyceumException, with text from getErrorMessage, on the first
 * rule broken. Each execute hook first asks existeEP whether its procedure is present and returns
 * null if not; otherwise it passes every column and returns the procedure's error string from
 * parameter 1. The executePr hooks also copy output columns back into the entity, so the procedure
 * can change the values the entity holds.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_contas_empresa;

/**
 * Declared abstract, so instances come from a subclass; the type parameter binds every validation
 * and procedure hook to Ly_contas_empresa.
 */
public abstract class ServicoContasEmpresaDAOBase extends ServicoDAO<Ly_contas_empresa> {
	public String getTabela() {
		return "LY_CONTAS_EMPRESA";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column in table order, with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes here match the length limits enforced in
	 * validarTamanhoCampos, so a change to one should be made in both.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap empresa = new DataMap();
		empresa.put("nomeColuna", "EMPRESA");
		empresa.put("tipoColuna", "T_CODIGO");
		empresa.put("tamanhoColuna", 20);
		listaColunas.add(empresa);
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		DataMap banco = new DataMap();
		banco.put("nomeColuna", "BANCO");
		banco.put("tipoColuna", "T_NUMERO_PEQUENO");
		banco.put("tamanhoColuna", 3);
		listaColunas.add(banco);
		DataMap agencia = new DataMap();
		agencia.put("nomeColuna", "AGENCIA");
		agencia.put("tipoColuna", "T_ALFASMALL");
		agencia.put("tamanhoColuna", 15);
		listaColunas.add(agencia);
		DataMap conta_banco = new DataMap();
		conta_banco.put("nomeColuna", "CONTA_BANCO");
		conta_banco.put("tipoColuna", "T_ALFASMALL");
		conta_banco.put("tamanhoColuna", 15);
		listaColunas.add(conta_banco);
		DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "T_ALFAEXTRALARGE");
		obs.put("tamanhoColuna", 2000);
		listaColunas.add(obs);
		return listaColunas;
	}

	/**
	 * Each known key is first looked up through MensagemLyceum; a lookup that returns the key
	 * unchanged is treated as having no translation, and the built-in Portuguese text is used
	 * instead. For example, the missing-empresa key yields the catalogue text if one exists, else
	 * "Campo empresa não informado.". The key must not be null, since chave.equals is called on
	 * it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.campo.empresa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo empresa não informado.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.tamanho.campo.empresa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo empresa não permitido.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo chave não informado.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave não permitido.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.campo.banco.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo banco não informado.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.tamanho.campo.banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo banco não permitido.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.campo.agencia.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo agencia não informado.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo agencia não permitido.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.campo.conta_banco.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo conta_banco não informado.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo conta_banco não permitido.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.tamanho.campo.obs.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo obs não permitido.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.contasempresa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ContasEmpresa não cadastrado.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.contasempresa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ContasEmpresa já cadastrado.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.contasempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Empresa associado a ContasEmpresa.";
		}
		if (chave.equals("lyceum.ly_contas_empresa.cadastro.alteracao.nao.permitida.nao.existe.empresa.associado.a.contasempresa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Empresa associado a ContasEmpresa.";
		}
		// Unknown keys come back unchanged, so a misspelled key appears as the raw key in the
		// exception message.
		return chave;
	}

	/**
	 * Checks required fields in column order and throws on the first missing one, so a record
	 * lacking both empresa and banco reports only empresa. Obs is not checked here, so it may be
	 * left empty.
	 */
	protected void validarNull(Ly_contas_empresa entidade,boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getEmpresa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.campo.empresa.nao.informado"));
		}
		// The chave check runs only when validaIdentity is true; validarCampos passes false on
		// insertion, so a new record may arrive without a chave.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.campo.chave.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getBanco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.campo.banco.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAgencia())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.campo.agencia.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getConta_banco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.campo.conta_banco.nao.informado"));
		}
	}

	/**
	 * Enforces the sizes from getDefinicaoColunas and skips null fields, which are validarNull's
	 * concern. Numeric fields are measured by the length of their decimal text: a banco of 999
	 * gives "999" and passes, while 1000 gives "1000", four characters, and is rejected. A minus
	 * sign counts too, so -99 is three characters.
	 */
	protected void validarTamanhoCampos(Ly_contas_empresa entidade) {
		if (entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.tamanho.campo.empresa.nao.permitido"));
		}
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.tamanho.campo.banco.nao.permitido"));
		}
		if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.tamanho.campo.agencia.nao.permitido"));
		}
		if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}
		if (entidade.getObs() != null && entidade.getObs().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.tamanho.campo.obs.nao.permitido"));
		}
	}

	/**
	 * Insertion checks only the new record without requiring a chave, removal checks only the old
	 * one, and alteration checks the new record before the old, both with chave required. Any
	 * other OperacaoDAO value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_contas_empresa entidadeVelha, Ly_contas_empresa entidadeNova,OperacaoDAO operacao) {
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
	 * Removal fails unless the old record has a primary key that the repository finds. Alteration
	 * fails only when the new record carries a key the repository does not find, so a null key
	 * passes here. Insertion is not checked by this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_contas_empresa entidadeVelha, Ly_contas_empresa entidadeNova,OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_contas_empresa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro.contasempresa.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),	Ly_contas_empresa.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_contas_empresa.cadastro.contasempresa.nao.cadastrado"));
			}
		}
	}

	/**
	 * Ensures the empresa of an inserted or changed record exists in LY_EMPRESA. A null empresa is
	 * accepted here; validarNull rejects it separately for both operations. Removal is never
	 * checked.
	 */
	protected void validarForeignKeyFkLyCtaEmprLyEmpresa(Ly_contas_empresa entidadeVelha,Ly_contas_empresa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getEmpresa() == null) {
				return;
			}
			// Na alteração só é preciso validar quando a empresa mudou
			if (operacao == OperacaoDAO.ALTERACAO&& entidadeNova.getEmpresa().equals(entidadeVelha.getEmpresa())) {
				return;
			}
			// DISTINCT 1 only tests whether a matching row exists; the :empresa placeholder is
			// bound from the params map.
			String query = " SELECT DISTINCT 1 FROM LY_EMPRESA WHERE  LY_EMPRESA.EMPRESA = :empresa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("empresa", entidadeNova.getEmpresa());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lower-cased operation name and must match one of the
				// two foreign-key keys in getErrorMessage; otherwise the raw key itself becomes
				// the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_contas_empresa.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.empresa.associado.a.contasempresa"));
			}
		}
	}

	/**
	 * Delegates to the single foreign-key check defined here; any further relation check would be
	 * added to this call list.
	 */
	@Override
	protected void validarForeignKey(Ly_contas_empresa entidadeVelha, Ly_contas_empresa entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyCtaEmprLyEmpresa(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when the procedure is absent, so callers must
	 * accept null as well as the procedure's error string.
	 */
	@Override
	protected String executePrI(Ly_contas_empresa entidade) {
		if (!existeEP("a_APrI_LY_CONTAS_EMPRESA"))
			return null;
		// try-with-resources closes only the statement; the connection taken from the repository
		// stays open.
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTAS_EMPRESA(?,?,?,?,?,?,?)}")) {
			// Parameter 1 starts as null and carries the procedure's error text back out;
			// parameters 2 to 7 follow the column order of getDefinicaoColunas.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getEmpresa());
			// Numeric fields go in as BigDecimal, or SQL NULL when unset, to pair with the NUMERIC
			// output registration below.
			stmt.setBigDecimal(3, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(4, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
			stmt.setString(5, entidade.getAgencia());
			stmt.setString(6, entidade.getConta_banco());
			stmt.setString(7, entidade.getObs());
			// Every parameter is also registered as output, making each one in-out so the
			// procedure can rewrite the row values.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			// Whatever the procedure left in parameter 1 is returned as is and may be null.
			erro = stmt.getString(1);
			entidade.setEmpresa(stmt.getString(2));
			// getShort returns 0 for SQL NULL, so a null banco comes back as 0, not null. A null
			// chave stays null.
			entidade.setChave(stmt.getObject(3) == null ? null : stmt.getLong(3));
			entidade.setBanco(stmt.getShort(4));
			entidade.setAgencia(stmt.getString(5));
			entidade.setConta_banco(stmt.getString(6));
			entidade.setObs(stmt.getString(7));
			return erro;
		} catch (SQLException se) {
			if (se.getErrorCode() > 50000) {
				throw new TechneApplicationException(se.getMessage());
			}
			throw new TechneApplicationException(se.getMessage());
		}
	}

	/**
	 * Same call pattern as executePrI, but only parameter 1 is registered for output, so the
	 * entity is sent to the procedure and never updated from it.
	 */
	@Override
	protected String executePoI(Ly_contas_empresa entidade) {
		if (!existeEP("a_APoI_LY_CONTAS_EMPRESA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTAS_EMPRESA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getEmpresa());
			stmt.setBigDecimal(3, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(4, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
			stmt.setString(5, entidade.getAgencia());
			stmt.setString(6, entidade.getConta_banco());
			stmt.setString(7, entidade.getObs());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException se) {
			if (se.getErrorCode() > 50000) {
				throw new TechneApplicationException(se.getMessage());
			}
			throw new TechneApplicationException(se.getMessage());
		}
	}

	/**
	 * Parameters 2 to 7 carry the old record and 8 to 13 the new one, each in column order. Only
	 * the error slot and the new half are registered for output, so only entidadeNova can be
	 * changed by the procedure. The new entity comes first in the signature, but its values go
	 * second in the call.
	 */
	@Override
	protected String executePrU(Ly_contas_empresa entidadeNova,Ly_contas_empresa entidadeVelha) {
		if (!existeEP("a_APrU_LY_CONTAS_EMPRESA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTAS_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getEmpresa());
			stmt.setBigDecimal(3, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getBanco() != null ? new java.math.BigDecimal(entidadeVelha.getBanco()) : null);
			stmt.setString(5, entidadeVelha.getAgencia());
			stmt.setString(6, entidadeVelha.getConta_banco());
			stmt.setString(7, entidadeVelha.getObs());
			stmt.setString(8, entidadeNova.getEmpresa());
			stmt.setBigDecimal(9, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBigDecimal(10, entidadeNova.getBanco() != null ? new java.math.BigDecimal(entidadeNova.getBanco()) : null);
			stmt.setString(11, entidadeNova.getAgencia());
			stmt.setString(12, entidadeNova.getConta_banco());
			stmt.setString(13, entidadeNova.getObs());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setEmpresa(stmt.getString(8));
			// Unlike executePrI, chave is read with getLong directly, and getLong yields 0 for SQL
			// NULL, so a null chave from the procedure becomes 0 here.
			entidadeNova.setChave(stmt.getLong(9));
			entidadeNova.setBanco(stmt.getShort(10));
			entidadeNova.setAgencia(stmt.getString(11));
			entidadeNova.setConta_banco(stmt.getString(12));
			entidadeNova.setObs(stmt.getString(13));
			return erro;
		} catch (SQLException se) {
			if (se.getErrorCode() > 50000) {
				throw new TechneApplicationException(se.getMessage());
			}
			throw new TechneApplicationException(se.getMessage());
		}
	}

	/**
	 * Sends old and new values in the same layout as executePrU but reads back only the error
	 * string, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_contas_empresa entidadeNova,Ly_contas_empresa entidadeVelha) {
		if (!existeEP("a_APoU_LY_CONTAS_EMPRESA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTAS_EMPRESA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getEmpresa());
			stmt.setBigDecimal(3, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getBanco() != null ? new java.math.BigDecimal(entidadeVelha.getBanco()) : null);
			stmt.setString(5, entidadeVelha.getAgencia());
			stmt.setString(6, entidadeVelha.getConta_banco());
			stmt.setString(7, entidadeVelha.getObs());
			stmt.setString(8, entidadeNova.getEmpresa());
			stmt.setBigDecimal(9, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBigDecimal(10, entidadeNova.getBanco() != null ? new java.math.BigDecimal(entidadeNova.getBanco()) : null);
			stmt.setString(11, entidadeNova.getAgencia());
			stmt.setString(12, entidadeNova.getConta_banco());
			stmt.setString(13, entidadeNova.getObs());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException se) {
			if (se.getErrorCode() > 50000) {
				throw new TechneApplicationException(se.getMessage());
			}
			throw new TechneApplicationException(se.getMessage());
		}
	}

	/**
	 * Mirrors executePrI for deletion: all seven parameters are in-out and the procedure's outputs
	 * are copied back into the entity.
	 */
	@Override
	protected String executePrD(Ly_contas_empresa entidade) {
		if (!existeEP("a_APrD_LY_CONTAS_EMPRESA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTAS_EMPRESA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getEmpresa());
			stmt.setBigDecimal(3, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(4, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
			stmt.setString(5, entidade.getAgencia());
			stmt.setString(6, entidade.getConta_banco());
			stmt.setString(7, entidade.getObs());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setEmpresa(stmt.getString(2));
			// getLong and getShort turn SQL NULL into 0, so a null chave or banco returned by the
			// procedure becomes 0 in the entity.
			entidade.setChave(stmt.getLong(3));
			entidade.setBanco(stmt.getShort(4));
			entidade.setAgencia(stmt.getString(5));
			entidade.setConta_banco(stmt.getString(6));
			entidade.setObs(stmt.getString(7));
			return erro;
		} catch (SQLException se) {
			if (se.getErrorCode() > 50000) {
				throw new TechneApplicationException(se.getMessage());
			}
			throw new TechneApplicationException(se.getMessage());
		}
	}

	/**
	 * Like executePoI, only the error string is read back; the entity is left as passed in.
	 */
	@Override
	protected String executePoD(Ly_contas_empresa entidade) {
		if (!existeEP("a_APoD_LY_CONTAS_EMPRESA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTAS_EMPRESA(?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getEmpresa());
			stmt.setBigDecimal(3, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(4, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
			stmt.setString(5, entidade.getAgencia());
			stmt.setString(6, entidade.getConta_banco());
			stmt.setString(7, entidade.getObs());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException se) {
			if (se.getErrorCode() > 50000) {
				throw new TechneApplicationException(se.getMessage());
			}
			throw new TechneApplicationException(se.getMessage());

		}
	}
}
