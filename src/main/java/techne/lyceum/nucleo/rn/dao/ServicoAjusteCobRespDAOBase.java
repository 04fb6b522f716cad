/*
 * Defines the table metadata, validation and stored-procedure hooks for LY_AJUSTE_COB_RESP rows,
 * whose two columns are a numeric CHAVE and a code RESP. The validation methods check for missing
 * values, field lengths, key existence and the two foreign keys, which point to LY_RESP_FINAN by
 * RESP and to LY_AJUSTE_COBRANCA by CHAVE. Each failing check throws LyceumException with text
 * resolved by getErrorMessage. Each execute hook calls an optional procedure named after the step
 * and the table, skipping it when existeEP reports it absent and returning the procedure's error
 * text from its first parameter. The pre-insert, pre-update and pre-delete hooks also copy the
 * procedure's output values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_resp;

public abstract class ServicoAjusteCobRespDAOBase extends ServicoDAO<Ly_ajuste_cob_resp> {

	public ServicoAjusteCobRespDAOBase() {
	}

	/**
	 * Retorna nome da tabela
	 * @return
	 */
	public String getTabela() {
		return "LY_AJUSTE_COB_RESP";
	}

	/**
	 * Retorna definicao de colunas (nome, tipo e tamanho)
	 * @return
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Columns are listed CHAVE then RESP, and the sizes 10 and 20 must stay equal to the
		// limits enforced in validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap coluna = null;
		coluna = new DataMap();
		coluna.put("nomeColuna", "CHAVE");
		coluna.put("tipoColuna", "T_NUMERO");
		coluna.put("tamanhoColuna", 10);
		listaColunas.add(coluna);
		coluna = new DataMap();
		coluna.put("nomeColuna", "RESP");
		coluna.put("tipoColuna", "T_CODIGO");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);
		return listaColunas;
	}

	/**
	 * Retorna mensagem de erro; usa a mensagem cadastrada em MensagemLyceum quando existir
	 */
	public String getErrorMessage(String chave) {
		// For each known key, a MensagemLyceum result equal to the key itself counts as no
		// registered text, so the built-in Portuguese default is returned instead; any
		// unrecognized key is returned unchanged as the message.
		if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.campo.chave.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo chave não informado.";
		}
		else if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.tamanho.campo.chave.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo chave não permitido.";
		}
		else if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.campo.resp.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo resp não informado.";
		}
		else if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.tamanho.campo.resp.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo resp não permitido.";
		}
		else if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.ajustecobresp.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "AjusteCobResp não cadastrado.";
		}
		else if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.ajustecobresp.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "AjusteCobResp já cadastrado.";
		}
		else if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.ajustecobresp")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe RespFinan associado a AjusteCobResp.";
		}
		else if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.ajustecobresp")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe RespFinan associado a AjusteCobResp.";
		}
		else if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.insercao.nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobresp")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe AjusteCobranca associado a AjusteCobResp.";
		}
		else if(chave.equals("lyceum.ly_ajuste_cob_resp.cadastro.alteracao.nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobresp")) {
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe AjusteCobranca associado a AjusteCobResp.";
		}
		else return chave;
	}

	/**
	 * Validações de restrições Not Null, checadas em tempo de execução
	 * @param entidade objeto para verificar Nulls
	 * @param validaIdentity - informa se verifica ou não campos identity
	 */
	protected void validarNull(Ly_ajuste_cob_resp entidade, boolean validaIdentity)	{
		// CHAVE is tested before RESP, so a record missing both reports only the CHAVE message.
		if(Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_resp.cadastro.campo.chave.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getResp())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_resp.cadastro.campo.resp.nao.informado"));
		}
	}

	/**
	 * Validações de restrição Tamanho, em tempo de execução
	 * @param entidade objeto para verificar tamanho
	 */
	protected void validarTamanhoCampos(Ly_ajuste_cob_resp entidade)	{
		// Length is counted on the decimal text of the number, sign included: 12345678901 has 11
		// characters and is rejected, while -123456789 has exactly 10 and passes.
		if((entidade.getChave() != null) && (entidade.getChave().toString().length() > 10)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_resp.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		// RESP is limited by its Java character count, so a 21-character code fails before it
		// reaches the database.
		if((entidade.getResp() != null) && (entidade.getResp().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_resp.cadastro.tamanho.campo.resp.nao.permitido"));
		}
	}

	/**
	 * Validações em tempo de execução
	 */
	@Override
	protected void validarCampos(Ly_ajuste_cob_resp entidadeVelha, Ly_ajuste_cob_resp entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new row, removal only the old row, and alteration both rows;
		// any other operation passes with no field checks.
		if (operacao == OperacaoDAO.INSERCAO) {
	 		validarNull(entidadeNova, false);
	 		validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
	 		validarNull(entidadeVelha, true);
	 		validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
	 		validarNull(entidadeNova, true);
	 		validarTamanhoCampos(entidadeNova);
	 		validarNull(entidadeVelha, true);
	 		validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Validações de primary key
	 */
	@Override
	protected void validarPrimaryKey(Ly_ajuste_cob_resp entidadeVelha, Ly_ajuste_cob_resp entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// For removal, a missing PK is treated the same as a PK not found in the repository.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_ajuste_cob_resp.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_resp.cadastro.ajustecobresp.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration, a null PK on the new row skips the lookup instead of failing.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_ajuste_cob_resp.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_resp.cadastro.ajustecobresp.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			// For insertion, the check is reversed: an existing PK is the error, and a null PK is
			// allowed through.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_ajuste_cob_resp.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_resp.cadastro.ajustecobresp.ja.cadastrado"));
			}
		}
	}

	/**
	 * Validações de chave estrangeira fkAjCobRespFinan
	 */
	protected void validarForeignKeyFkAjCobRespFinan(Ly_ajuste_cob_resp entidadeVelha, Ly_ajuste_cob_resp entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null RESP skips the check, and on alteration an unchanged RESP skips the query
			// because the old value was already accepted.
			if (entidadeNova.getResp() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getResp().equals(entidadeVelha.getResp())) return;
			// SELECT DISTINCT 1 only tests for existence; the :resp named parameter is bound from
			// the map passed to existeRegistroSql.
			StringBuilder query = new StringBuilder()
					.append(" SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE  LY_RESP_FINAN.RESP = :resp ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("resp", entidadeNova.getResp());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Example: an insertion with an unknown RESP builds the key
				// "lyceum.ly_ajuste_cob_resp.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.ajustecobresp",
				// which getErrorMessage maps to its insertion text.
				throw new LyceumException(getErrorMessage(new StringBuilder()
						.append("lyceum.ly_ajuste_cob_resp.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.respfinan.associado.a.ajustecobresp").toString()));
			}
		}
	}

	/**
	 * Validações de chave estrangeira fkAjCobRespUnidadeEns
	 */
	protected void validarForeignKeyFkAjCobRespUnidadeEns(Ly_ajuste_cob_resp entidadeVelha, Ly_ajuste_cob_resp entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Same skipping rules as for RESP: a null CHAVE, or an unchanged CHAVE on alteration,
			// needs no lookup in LY_AJUSTE_COBRANCA.
			if (entidadeNova.getChave() == null) return;
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getChave().equals(entidadeVelha.getChave())) return;
			StringBuilder query = new StringBuilder()
					.append(" SELECT DISTINCT 1 FROM LY_AJUSTE_COBRANCA WHERE  LY_AJUSTE_COBRANCA.CHAVE = :chave ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave", entidadeNova.getChave());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder()
						.append("lyceum.ly_ajuste_cob_resp.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobresp").toString()));
			}
		}
	}

	/**
	 * Validações de chave estrangeira
	 */
	@Override
	protected void validarForeignKey(Ly_ajuste_cob_resp entidadeVelha, Ly_ajuste_cob_resp entidadeNova, OperacaoDAO operacao) {
		// The RESP check runs first, so when both references are missing, the RespFinan message is
		// the one thrown.
		validarForeignKeyFkAjCobRespFinan(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkAjCobRespUnidadeEns(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Procedure de pre-insercao
	 * @param entidade
	 */
	@Override
	protected String executePrI(Ly_ajuste_cob_resp entidade){
		// A null return means no procedure ran; otherwise the caller receives whatever text the
		// procedure placed in parameter 1, which may itself be null.
		if(!existeEP("a_APrI_LY_AJUSTE_COB_RESP")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Try-with-resources closes only the statement; the connection belongs to the repository
		// and is left open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AJUSTE_COB_RESP(?,?,?)}")) {
			// Parameter 1 is the error slot; it is sent as null and read back after execution.
			stmt.setString(1, null);
			// CHAVE is passed as BigDecimal to match the NUMERIC type registered for this slot.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getResp());
			// Registering all three parameters as outputs makes them in/out, so the procedure can
			// rewrite CHAVE and RESP before the insert.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// JDBC getLong returns 0 for SQL NULL, so if the procedure leaves CHAVE null, the
			// entity ends up with 0 rather than null.
			entidade.setChave(stmt.getLong(2));
			entidade.setResp(stmt.getString(3));
			return erro;
		}
		catch(SQLException e){
			// Both branches rethrow only the SQLException message as TechneApplicationException;
			// the vendor error code and the original cause are not passed on.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Procedure de pos-insercao
	 * @param entidade
	 */
	@Override
	protected String executePoI(Ly_ajuste_cob_resp entidade){
		if(!existeEP("a_APoI_LY_AJUSTE_COB_RESP")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AJUSTE_COB_RESP(?,?,?)}")) {
			// After the insert, only the error slot is an output, so the entity is not modified by
			// this call.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getResp());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Procedure pre-update
	 * @param entidadeNova
	 * @param entidadeVelha
	 */
	@Override
	protected String executePrU(Ly_ajuste_cob_resp entidadeNova, Ly_ajuste_cob_resp entidadeVelha){
		if(!existeEP("a_APrU_LY_AJUSTE_COB_RESP")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AJUSTE_COB_RESP(?,?,?,?,?)}")) {
			// Parameters 2 and 3 carry the old row as plain inputs, while 4 and 5 carry the new
			// row and are the only values the procedure can change.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(3, entidadeVelha.getResp());
			stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(5, entidadeNova.getResp());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Only the new entity is updated from the procedure's outputs; as with getLong
			// elsewhere, a NULL CHAVE comes back as 0.
			entidadeNova.setChave(stmt.getLong(4));
			entidadeNova.setResp(stmt.getString(5));
			return erro;
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Procedure pos-update
	 * @param entidadeNova
	 * @param entidadeVelha
	 */
	@Override
	protected String executePoU(Ly_ajuste_cob_resp entidadeNova, Ly_ajuste_cob_resp entidadeVelha){
		if(!existeEP("a_APoU_LY_AJUSTE_COB_RESP")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AJUSTE_COB_RESP(?,?,?,?,?)}")) {
			// This post-update call returns only the error text; neither entity is changed.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getResp());
			stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(5, entidadeNova.getResp());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Procedure pre-delete
	 * @param entidade
	 */
	@Override
	protected String executePrD(Ly_ajuste_cob_resp entidade){
		if(!existeEP("a_APrD_LY_AJUSTE_COB_RESP")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The pre-delete procedure gets in/out CHAVE and RESP like pre-insert, so the entity used
		// for the delete can be replaced by the procedure's values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AJUSTE_COB_RESP(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getResp());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// A NULL CHAVE from the procedure becomes 0 here, because JDBC getLong maps SQL NULL
			// to 0.
			entidade.setChave(stmt.getLong(2));
			entidade.setResp(stmt.getString(3));
			return erro;
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Procedure de pos-delete
	 * @param entidade
	 */
	@Override
	protected String executePoD(Ly_ajuste_cob_resp entidade){
		if(!existeEP("a_APoD_LY_AJUSTE_COB_RESP")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AJUSTE_COB_RESP(?,?,?)}")) {
			// After the delete, only the error slot is read back; the entity's fields are sent as
			// inputs only.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getResp());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e){
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
