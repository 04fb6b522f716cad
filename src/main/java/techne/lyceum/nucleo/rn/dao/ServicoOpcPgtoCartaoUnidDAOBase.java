/*
 * Validates and runs database hooks for rows of LY_OPC_PGTO_CARTAO_UNID, which pair a payment
 * option (OPCAO_PGTO, numeric, up to 10 characters) with a teaching unit (UNIDADE_ENS, code, up to
 * 20 characters). It fills in ServicoDAO's hooks for field, primary key, foreign key and reference
 * checks, and a pair of stored-procedure calls around each insert, update and delete. Every
 * failure is raised as a LyceumException whose text comes from getErrorMessage, so each message
 * key built or passed here must match one of the keys that method tests. The stored-procedure
 * hooks share no state; each opens its own statement on the repository's connection.
 */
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
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_unid;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still needs; everything here is
 * tied to the two-column composite key.
 */
public abstract class ServicoOpcPgtoCartaoUnidDAOBase extends ServicoDAO<Ly_opc_pgto_cartao_unid> {
	
		public String getTabela() {
			return "LY_OPC_PGTO_CARTAO_UNID";
		}
	
		/**
		 * Builds a new list on each call, in the order OPCAO_PGTO then UNIDADE_ENS; the sizes 10
		 * and 20 are the same limits validarTamanhoCampos enforces.
		 */
		public List<DataMap> getDefinicaoColunas() {
			List<DataMap> listaColunas = new ArrayList<DataMap>();
			DataMap opcao_pgto = new DataMap();
			opcao_pgto.put("nomeColuna", "OPCAO_PGTO");
			opcao_pgto.put("tipoColuna", "T_NUMERO");
			opcao_pgto.put("tamanhoColuna", 10);
			listaColunas.add(opcao_pgto);
			DataMap unidade_ens = new DataMap();
			unidade_ens.put("nomeColuna", "UNIDADE_ENS");
			unidade_ens.put("tipoColuna", "T_CODIGO");
			unidade_ens.put("tamanhoColuna", 20);
			listaColunas.add(unidade_ens);
			return listaColunas;
		}

	
	
	/**
	 * Maps a known key to a message: the MensagemLyceum lookup is used unless it hands back the
	 * key itself, in which case the built-in Portuguese text is used. Unknown keys come back
	 * unchanged, and a null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.campo.opcao_pgto.nao.informado")) {
			// Comparing the lookup result with the key is how a missing catalogue entry is
			// detected; the same test repeats in every branch below.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo opcao_pgto não informado.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.tamanho.campo.opcao_pgto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo opcao_pgto não permitido.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.campo.unidade_ens.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo unidade_ens não informado.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo unidade_ens não permitido.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.opcpgtocartaounid.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "OpcPgtoCartaoUnid não cadastrado.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.opcpgtocartaounid.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "OpcPgtoCartaoUnid já cadastrado.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.insercao.nao.permitida.nao.existe.opcpgtocartao.associado.a.opcpgtocartaounid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe OpcPgtoCartao associado a OpcPgtoCartaoUnid.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.alteracao.nao.permitida.nao.existe.opcpgtocartao.associado.a.opcpgtocartaounid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe OpcPgtoCartao associado a OpcPgtoCartaoUnid.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.opcpgtocartaounid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe UnidadeEnsino associado a OpcPgtoCartaoUnid.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.opcpgtocartaounid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe UnidadeEnsino associado a OpcPgtoCartaoUnid.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.remocao.nao.permitida.existe.opcpgtocartaounid.associado.a.opcpgtocartaocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe OpcPgtoCartaoUnid associado a OpcPgtoCartaoCurso.";
		}
		else
		if (chave.equals("lyceum.ly_opc_pgto_cartao_unid.cadastro.alteracao.nao.permitida.existe.opcpgtocartaounid.associado.a.opcpgtocartaocurso")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe OpcPgtoCartaoUnid associado a OpcPgtoCartaoCurso.";
		}
		else
		return chave;
	}

	/**
	 * The validaIdentity flag does not change what is checked; both key columns must always be
	 * present.
	 */
	protected void validarNull(Ly_opc_pgto_cartao_unid entidade, boolean validaIdentity) {
		// Opcao_pgto is checked first, so when both fields are missing only the opcao_pgto message
		// is reported.
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_pgto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_unid.cadastro.campo.opcao_pgto.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_unid.cadastro.campo.unidade_ens.nao.informado"));
		}
	}

	/**
	 * Null values pass here and are left to validarNull; only the length of a present value is
	 * measured.
	 */
	protected void validarTamanhoCampos(Ly_opc_pgto_cartao_unid entidade) {
		// The limit applies to the decimal text of the number, so a minus sign counts. For
		// example, 12345678901 has 11 characters and is rejected, and -123456789 has 10 and
		// passes.
		if (entidade.getOpcao_pgto() != null && entidade.getOpcao_pgto().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_unid.cadastro.tamanho.campo.opcao_pgto.nao.permitido"));
		}
		if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_unid.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity state to check by operation. An insert has only a new row and a removal
	 * only an old one, while an update checks both. An operation other than these three is not
	 * checked.
	 */
	@Override
	protected void validarCampos(Ly_opc_pgto_cartao_unid entidadeVelha, Ly_opc_pgto_cartao_unid entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else
		if (operacao == OperacaoDAO.REMOCAO) { 
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else
		if (operacao == OperacaoDAO.ALTERACAO) { 
			// The new row is checked before the old one, so an update with both invalid reports
			// the new row's problem.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * An insert fails if the key already exists, and a removal fails if the old key is null or
	 * missing. An update only fails when a non-null new key is not found; a null key on insert or
	 * update skips the lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opc_pgto_cartao_unid entidadeVelha, Ly_opc_pgto_cartao_unid entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) { 
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opc_pgto_cartao_unid.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_unid.cadastro.opcpgtocartaounid.nao.cadastrado"));
		} else
		if (operacao == OperacaoDAO.ALTERACAO) { 
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_pgto_cartao_unid.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_unid.cadastro.opcpgtocartaounid.nao.cadastrado"));
		} else
		if (operacao == OperacaoDAO.INSERCAO)
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opc_pgto_cartao_unid.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cartao_unid.cadastro.opcpgtocartaounid.ja.cadastrado"));
	}

	// cardinalidade opc_pgto_cartao_unid na foreign key FKOpcPgCarUneOpcPg
	protected void validarForeignKeyFkOpcPgCarUneOpcPg(Ly_opc_pgto_cartao_unid entidadeVelha, Ly_opc_pgto_cartao_unid entidadeNova, OperacaoDAO operacao) {
		// Removals pass through unchecked; only inserts and updates must point at an existing
		// LY_OPC_PGTO_CARTAO row.
		if ((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)) {
			// A null option skips the lookup, leaving absence to the null validation.
			if (entidadeNova.getOpcao_pgto() == null) return;
			// On an update, an unchanged option needs no new lookup. For example, old 7 and new 7
			// return here, while old 7 and new 8 query for 8.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOpcao_pgto().equals(entidadeVelha.getOpcao_pgto())) return ;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO WHERE  LY_OPC_PGTO_CARTAO.OPCAO_PGTO = :opcao_pgto ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcao_pgto", entidadeNova.getOpcao_pgto());
			// The message key splices in the lower-cased operation name, so it only matches a
			// getErrorMessage key when that name reads insercao or alteracao.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opc_pgto_cartao_unid.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.opcpgtocartao.associado.a.opcpgtocartaounid").toString()));
		}
	}
	// cardinalidade opc_pgto_cartao_unid na foreign key FKOpcPgCarUnidEns
	protected void validarForeignKeyFkOpcPgCarUnidEns(Ly_opc_pgto_cartao_unid entidadeVelha, Ly_opc_pgto_cartao_unid entidadeNova, OperacaoDAO operacao) {
		// Same pattern as the payment-option check, against LY_UNIDADE_ENSINO, with null and
		// unchanged-on-update units skipping the query.
		if ((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getUnidade_ens() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens())) return ;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeNova.getUnidade_ens());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opc_pgto_cartao_unid.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.unidadeensino.associado.a.opcpgtocartaounid").toString()));
		}
	}

	/**
	 * Runs the payment-option check before the teaching-unit check, so when both fail the
	 * payment-option message is the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_opc_pgto_cartao_unid entidadeVelha, Ly_opc_pgto_cartao_unid entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkOpcPgCarUneOpcPg(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkOpcPgCarUnidEns(entidadeVelha, entidadeNova, operacao);
	}
	// cardinalidade opc_pgto_cartao_unid na foreign key FKOpPgCarCurOpUni
	protected void validarReferenceFkOpPgCarCurOpUni(Ly_opc_pgto_cartao_unid entidadeVelha, Ly_opc_pgto_cartao_unid entidadeNova, OperacaoDAO operacao) {
		// Only removal is blocked, and only when a LY_OPC_PGTO_CARTAO_CURSO row uses the same
		// option and unit pair as the old row. Other operations run no query here.
		if (operacao == OperacaoDAO.REMOCAO) { 
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO_CURSO WHERE  LY_OPC_PGTO_CARTAO_CURSO.UNIDADE_ENS = :unidade_ens " + 
			" AND  LY_OPC_PGTO_CARTAO_CURSO.OPCAO_PGTO = :opcao_pgto ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());
			params.put("opcao_pgto", entidadeVelha.getOpcao_pgto());
			// Here the row's existence is the failure, the reverse of the foreign key checks; with
			// REMOCAO the built key ends in the remocao variant that getErrorMessage knows.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opc_pgto_cartao_unid.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcpgtocartaounid.associado.a.opcpgtocartaocurso").toString()));
		}
	}

	@Override
	protected void validarReferencias(Ly_opc_pgto_cartao_unid entidadeVelha, Ly_opc_pgto_cartao_unid entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkOpPgCarCurOpUni(entidadeVelha, entidadeNova, operacao);
	}
	/**
	 * Calls the insert procedure named with APrI, if existeEP reports it, and passes the entity's
	 * key values in. The procedure may rewrite them, and its first parameter carries back an error
	 * text, which is returned.
	 */
	@Override
	protected String executePrI(Ly_opc_pgto_cartao_unid entidade) {
			// When the procedure is reported absent, null is returned without touching the
			// connection.
			if (!existeEP("a_APrI_LY_OPC_PGTO_CARTAO_UNID")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			// Only the statement is closed by try-with-resources; the connection obtained above
			// stays with the repository.
			try (CallableStatement stmt =  conn.prepareCall("{call a_APrI_LY_OPC_PGTO_CARTAO_UNID(?,?,?)}")) {
				// Slot 1 is sent as null and registered below as a VARCHAR output, so it exists
				// only to carry the procedure's error text back.
				stmt.setString(1, null);
				// The long option is converted to BigDecimal to match the NUMERIC parameter
				// registered as output below.
				stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto()) : null);
				stmt.setString(3, entidade.getUnidade_ens());
				// Slots 2 and 3 are both inputs and outputs, which is what lets the procedure
				// change the key before the row is written.
				stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);
				stmt.registerOutParameter(2,  java.sql.Types.NUMERIC);
				stmt.registerOutParameter(3,  java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				// The values read back overwrite the caller's entity, so later steps see whatever
				// the procedure left in those slots.
				entidade.setOpcao_pgto(stmt.getLong(2));
				entidade.setUnidade_ens(stmt.getString(3));
				return erro;
			} catch (SQLException e) {
				// Either branch rethrows as TechneApplicationException carrying only the driver's
				// message text.
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage()); 
			}
	}

	/**
	 * Same call shape as executePrI for the APoI procedure, but only the error slot is an output,
	 * so the entity is never modified.
	 */
	@Override
	protected String executePoI(Ly_opc_pgto_cartao_unid entidade) {
			if (!existeEP("a_APoI_LY_OPC_PGTO_CARTAO_UNID")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt =  conn.prepareCall("{call a_APoI_LY_OPC_PGTO_CARTAO_UNID(?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto()) : null);
				stmt.setString(3, entidade.getUnidade_ens());
				stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage()); 
			}
	}

	/**
	 * Passes the old key in slots 2 and 3 and the new key in slots 4 and 5. Only the new-key slots
	 * are registered as outputs, so the procedure can rewrite the new row but not the old one.
	 */
	@Override
	protected String executePrU(Ly_opc_pgto_cartao_unid entidadeNova, Ly_opc_pgto_cartao_unid entidadeVelha) {
			if (!existeEP("a_APrU_LY_OPC_PGTO_CARTAO_UNID")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt =  conn.prepareCall("{call a_APrU_LY_OPC_PGTO_CARTAO_UNID(?,?,?,?,?)}")) {
				stmt.setString(1, null);
				// Old values are bound before new ones; the procedure sees the parameter list in
				// that order.
				stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new BigDecimal(entidadeVelha.getOpcao_pgto()) : null);
				stmt.setString(3, entidadeVelha.getUnidade_ens());
				stmt.setBigDecimal(4, entidadeNova.getOpcao_pgto() != null ? new BigDecimal(entidadeNova.getOpcao_pgto()) : null);
				stmt.setString(5, entidadeNova.getUnidade_ens());
				stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);
				// Registering 4 and 5 but not 2 and 3 is what restricts the write-back to
				// entidadeNova.
				stmt.registerOutParameter(4,  java.sql.Types.NUMERIC);
				stmt.registerOutParameter(5,  java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				// Overwrites the new entity's key with the procedure's output, as executePrI does
				// for inserts.
				entidadeNova.setOpcao_pgto(stmt.getLong(4));
				entidadeNova.setUnidade_ens(stmt.getString(5));
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage()); 
			}
	}

	/**
	 * Binds the same five values as executePrU for the APoU procedure, but reads back only the
	 * error text and leaves both entities untouched.
	 */
	@Override
	protected String executePoU(Ly_opc_pgto_cartao_unid entidadeNova, Ly_opc_pgto_cartao_unid entidadeVelha) {
			if (!existeEP("a_APoU_LY_OPC_PGTO_CARTAO_UNID")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt =  conn.prepareCall("{call a_APoU_LY_OPC_PGTO_CARTAO_UNID(?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new BigDecimal(entidadeVelha.getOpcao_pgto()) : null);
				stmt.setString(3, entidadeVelha.getUnidade_ens());
				stmt.setBigDecimal(4, entidadeNova.getOpcao_pgto() != null ? new BigDecimal(entidadeNova.getOpcao_pgto()) : null);
				stmt.setString(5, entidadeNova.getUnidade_ens());
				stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage()); 
			}
	}

	/**
	 * Delete counterpart of executePrI: the row's key goes in slots 2 and 3 and is read back onto
	 * the entity after the APrD procedure runs.
	 */
	@Override
	protected String executePrD(Ly_opc_pgto_cartao_unid entidade) {
			if (!existeEP("a_APrD_LY_OPC_PGTO_CARTAO_UNID")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt =  conn.prepareCall("{call a_APrD_LY_OPC_PGTO_CARTAO_UNID(?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto()) : null);
				stmt.setString(3, entidade.getUnidade_ens());
				stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);
				// As with inserts, registering the key slots as outputs lets the procedure rewrite
				// the entity that later delete steps use.
				stmt.registerOutParameter(2,  java.sql.Types.NUMERIC);
				stmt.registerOutParameter(3,  java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				entidade.setOpcao_pgto(stmt.getLong(2));
				entidade.setUnidade_ens(stmt.getString(3));
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage()); 
			}
	}

	/**
	 * Calls the APoD procedure with the deleted row's key and returns only its error text; nothing
	 * is written back.
	 */
	@Override
	protected String executePoD(Ly_opc_pgto_cartao_unid entidade) {
			if (!existeEP("a_APoD_LY_OPC_PGTO_CARTAO_UNID")) return null;
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt =  conn.prepareCall("{call a_APoD_LY_OPC_PGTO_CARTAO_UNID(?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto()) : null);
				stmt.setString(3, entidade.getUnidade_ens());
				stmt.registerOutParameter(1,  java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				return erro;
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000)
					throw new TechneApplicationException(e.getMessage());
				else
					throw new TechneApplicationException(e.getMessage()); 
			}
	}

}
