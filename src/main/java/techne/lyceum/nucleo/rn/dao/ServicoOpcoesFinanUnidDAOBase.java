/*
 * Validation and stored-procedure hooks for rows of LY_OPCOES_FINAN_UNID, each keyed by a numeric
 * OPCAO and a FACULDADE code. The validar overrides check required fields, lengths, primary-key
 * existence, parent rows in LY_UNIDADE_ENSINO and LY_OPCOES_FINAN, and child rows in
 * LY_OPCOES_FINAN_CURSO, throwing LyceumException with text from getErrorMessage. The execute
 * overrides call optional pre and post insert, update and delete procedures when existeEP finds
 * them. Those procedures return error text in their first parameter; the pre-insert, pre-update
 * and pre-delete ones also write key values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_unid;

public abstract class ServicoOpcoesFinanUnidDAOBase
	extends ServicoDAO<Ly_opcoes_finan_unid>
{	
	public String getTabela() {
		return "LY_OPCOES_FINAN_UNID";
	}
	
	/**
	 * Builds the column metadata: OPCAO as T_NUMERO of size 10 and FACULDADE as T_CODIGO of size
	 * 20. These sizes match the limits enforced in validarTamanhoCampos.
	 */
	@SuppressWarnings("unchecked")
	public List<DataMap> getDefinicaoColunas() 
	{
		
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap opcao = new DataMap();
		opcao.put("nomeColuna", "OPCAO");
		opcao.put("tipoColuna", "T_NUMERO");
		opcao.put("tamanhoColuna", 10);
		listaColunas.add(opcao);
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		return listaColunas;
	}
	
	/**
	 * Resolves a message key. MensagemLyceum.get returning the key unchanged is treated as no
	 * translation, so the built-in Portuguese text is used instead. Unknown keys fall through and
	 * come back as the key itself.
	 */
	public String getErrorMessage(String chave) {
		
		if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.campo.opcao.nao.informado") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Campo opcao não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.tamanho.campo.opcao.nao.permitido") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo opcao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.campo.faculdade.nao.informado") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Campo faculdade não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.tamanho.campo.faculdade.nao.permitido") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo faculdade não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.opcoesfinanunid.nao.cadastrado") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "OpcoesFinanUnid não cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.opcoesfinanunid.ja.cadastrado") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "OpcoesFinanUnid já cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesfinanunid") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe UnidadeEnsino associado a OpcoesFinanUnid.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesfinanunid") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe UnidadeEnsino associado a OpcoesFinanUnid.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.insercao.nao.permitida.nao.existe.opcoesfinan.associado.a.opcoesfinanunid") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe OpcoesFinan associado a OpcoesFinanUnid.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.alteracao.nao.permitida.nao.existe.opcoesfinan.associado.a.opcoesfinanunid") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe OpcoesFinan associado a OpcoesFinanUnid.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.remocao.nao.permitida.existe.opcoesfinanunid.associado.a.opcoesfinancurso") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe OpcoesFinanUnid associado a OpcoesFinanCurso.";
			}
		}
		else if (chave.equals("lyceum.ly_opcoes_finan_unid.cadastro.alteracao.nao.permitida.existe.opcoesfinanunid.associado.a.opcoesfinancurso") ) {
			if (!chave.equals(
				MensagemLyceum.get(chave))) 
			{
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe OpcoesFinanUnid associado a OpcoesFinanCurso.";
			}
		}
		// Reached only when chave matches none of the known keys; a null chave throws
		// NullPointerException at the first equals call.
		return chave;
	}

	/**
	 * Rejects an entity whose opcao or faculdade fails Validacoes.ehNullOuVazio, checking opcao
	 * first, so only the first failure is reported.
	 */
	protected void validarNull(Ly_opcoes_finan_unid entidade, boolean validaIdentity) {

		if ( Validacoes.ehNullOuVazio(entidade.getOpcao()) ) {
			throw new LyceumException(
				getErrorMessage("lyceum.ly_opcoes_finan_unid.cadastro.campo.opcao.nao.informado") );
		}
		if ( Validacoes.ehNullOuVazio(entidade.getFaculdade()) ) {
			throw new LyceumException(
				getErrorMessage("lyceum.ly_opcoes_finan_unid.cadastro.campo.faculdade.nao.informado") );
		}
	}

	protected void validarTamanhoCampos(Ly_opcoes_finan_unid entidade) {

		// Length is measured on the decimal text. For example, 12345678901 has 11 characters and
		// is rejected, while -123456789 is exactly 10 and passes because the sign counts.
		if ( entidade.getOpcao() != null &&  entidade.getOpcao().toString().length() > 10 ) {
			throw new LyceumException(
				getErrorMessage("lyceum.ly_opcoes_finan_unid.cadastro.tamanho.campo.opcao.nao.permitido") );
		}
		if ( entidade.getFaculdade() != null &&  entidade.getFaculdade().length() > 20 ) {
			throw new LyceumException(
				getErrorMessage("lyceum.ly_opcoes_finan_unid.cadastro.tamanho.campo.faculdade.nao.permitido") );
		}
	}
	
	/**
	 * Picks the row to check by operation: the new row on insert, the old row on remove, and both
	 * rows on update, checking nulls before lengths each time. Any other operation value skips
	 * validation.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_finan_unid entidadeVelha, Ly_opcoes_finan_unid entidadeNova, OperacaoDAO operacao) 
	{
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Insert fails when the new key already exists. Remove fails when the old key is null or
	 * absent. Update fails only when a non-null new key is absent, so a null new key passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_finan_unid entidadeVelha, Ly_opcoes_finan_unid entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first so existePK is never called with a null key on removal.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(
							entidadeVelha.getPK(),
							Ly_opcoes_finan_unid.class))
			{
				throw new LyceumException(
					getErrorMessage("lyceum.ly_opcoes_finan_unid.cadastro.opcoesfinanunid.nao.cadastrado") );
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(
							entidadeNova.getPK(),
							Ly_opcoes_finan_unid.class))
			{
				throw new LyceumException(
					getErrorMessage("lyceum.ly_opcoes_finan_unid.cadastro.opcoesfinanunid.nao.cadastrado") );
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(
							entidadeNova.getPK(),
							Ly_opcoes_finan_unid.class))
			{
				throw new LyceumException(
					getErrorMessage("lyceum.ly_opcoes_finan_unid.cadastro.opcoesfinanunid.ja.cadastrado") );
			}
		}
	}

	/**
	 * Checks that the new faculdade exists as LY_UNIDADE_ENSINO.UNIDADE_ENS on insert or update. A
	 * null faculdade skips the check.
	 */
	protected void validarForeignKeyFkLyOpcoeOpcaoFinLyFacul(Ly_opcoes_finan_unid entidadeVelha, Ly_opcoes_finan_unid entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if ( entidadeNova.getFaculdade() == null) {
				return;
			} else if ( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()) ) {
				return;
			}
			
			// The value is bound through the named parameter :faculdade in params, not
			// concatenated into the SQL text.
			String query = 
				" SELECT DISTINCT 1 FROM " + "LY_UNIDADE_ENSINO" +
				" WHERE " + 
				" LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade "  ;
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The lowercased operation text is spliced into the key. When it is "insercao" or
				// "alteracao" it matches a key known to getErrorMessage; any other text makes
				// getErrorMessage return the raw key.
				throw new LyceumException(
					getErrorMessage("lyceum." + "ly_opcoes_finan_unid" + 
							".cadastro."+ operacao.toString().toLowerCase() +".nao.permitida.nao.existe.unidadeensino.associado.a.opcoesfinanunid") );
			}
		}
	}

	/**
	 * Same pattern as the faculdade check, but it confirms that the new opcao exists in
	 * LY_OPCOES_FINAN.OPCAO, with the same null skip and unchanged-on-update skip.
	 */
	protected void validarForeignKeyFkLyOpcoeOpFinanLyOpcoe(Ly_opcoes_finan_unid entidadeVelha, Ly_opcoes_finan_unid entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if ( entidadeNova.getOpcao() == null) {
				return;
			} else if ( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOpcao().equals(entidadeVelha.getOpcao()) ) {
				return;
			}
			
			String query = 
				" SELECT DISTINCT 1 FROM " + "LY_OPCOES_FINAN" +
				" WHERE " + 
				" LY_OPCOES_FINAN.OPCAO = :opcao "  ;
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcao", entidadeNova.getOpcao());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage("lyceum." + "ly_opcoes_finan_unid" + 
							".cadastro."+ operacao.toString().toLowerCase() +".nao.permitida.nao.existe.opcoesfinan.associado.a.opcoesfinanunid") );
			}
		}
	}

	/**
	 * Runs the faculdade parent check before the opcao check, so when both fail only the faculdade
	 * message is thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_finan_unid entidadeVelha, Ly_opcoes_finan_unid entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyOpcoeOpcaoFinLyFacul(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOpcoeOpFinanLyOpcoe(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Only on removal: the delete is blocked when any LY_OPCOES_FINAN_CURSO row has both the old
	 * faculdade and the old opcao. A child matching only one of the two does not block it.
	 */
	protected void validarReferenceFkLyOpcoeOpUnidCLyOpcoe(Ly_opcoes_finan_unid entidadeVelha, Ly_opcoes_finan_unid entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = 
				" SELECT DISTINCT 1 FROM " + "LY_OPCOES_FINAN_CURSO" +
				" WHERE "
				+ " LY_OPCOES_FINAN_CURSO.FACULDADE = :faculdade "
				+ " AND " + " LY_OPCOES_FINAN_CURSO.OPCAO = :opcao " ;
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeVelha.getFaculdade());
			params.put("opcao", entidadeVelha.getOpcao());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// For removal the key uses "remocao", matching the removal message in
				// getErrorMessage when the operation text lowercases to that.
				throw new LyceumException(
					getErrorMessage("lyceum." + "ly_opcoes_finan_unid" + 
							".cadastro."+ operacao.toString().toLowerCase() +".nao.permitida.existe.opcoesfinanunid.associado.a.opcoesfinancurso") );
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_opcoes_finan_unid entidadeVelha, Ly_opcoes_finan_unid entidadeNova, OperacaoDAO operacao)
	{
		validarReferenceFkLyOpcoeOpUnidCLyOpcoe(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null when the pre-insert procedure does not exist; otherwise it returns the
	 * procedure's first parameter, which may itself be null. Opcao and faculdade are sent and read
	 * back, so the procedure can rewrite them before the insert.
	 */
	@Override
	protected String executePrI(Ly_opcoes_finan_unid entidade)
	{
		if (!existeEP("a_APrI_LY_OPCOES_FINAN_UNID"))
			return null;

		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		// try-with-resources closes the statement. The connection comes from the repository and is
		// left open.
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APrI_LY_OPCOES_FINAN_UNID(?,?,?)}")) {

			// Parameter 1 is sent as null and registered as output. It carries the procedure's
			// error text back.
			stmt.setString(1, null);
			// opcao is sent as a BigDecimal for the numeric parameter, or as SQL NULL when absent.
			stmt.setBigDecimal(2, 
					entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// getLong turns a SQL NULL output into 0, so a procedure that nulls opcao leaves the
			// entity with 0, not null.
			entidade.setOpcao(stmt.getLong(2));
			entidade.setFaculdade(stmt.getString(3));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The post-insert procedure receives the same three parameters but registers only parameter 1
	 * as output, so the entity is never modified. Only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_opcoes_finan_unid entidade)
	{
		if (!existeEP("a_APoI_LY_OPCOES_FINAN_UNID"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoI_LY_OPCOES_FINAN_UNID(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
					entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);			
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

	/**
	 * Sends old values in parameters 2 and 3 and new values in 4 and 5. Only the new pair is
	 * registered as output, so the procedure can adjust the row being written while the old key
	 * stays as read.
	 */
	@Override
	protected String executePrU(Ly_opcoes_finan_unid entidadeNova, Ly_opcoes_finan_unid entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_OPCOES_FINAN_UNID"))
			return null;

		Connection conn = getRepositorio().getConnection();		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APrU_LY_OPCOES_FINAN_UNID(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
					entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao()) : null);
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4, 
					entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao()) : null);
			stmt.setString(5, entidadeNova.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// The same getLong rule applies: a NULL returned in parameter 4 sets the new opcao to
			// 0.
			entidadeNova.setOpcao(stmt.getLong(4));
			entidadeNova.setFaculdade(stmt.getString(5));
		} catch (SQLException e) {			
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Post-update counterpart of executePrU with the same old-then-new parameter order. Only the
	 * error text in parameter 1 is read back, and neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_opcoes_finan_unid entidadeNova, Ly_opcoes_finan_unid entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_OPCOES_FINAN_UNID"))
			return null;

		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoU_LY_OPCOES_FINAN_UNID(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
					entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao()) : null);
			stmt.setString(3, entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4, 
					entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao()) : null);
			stmt.setString(5, entidadeNova.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);			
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

	/**
	 * Pre-delete call: parameters 2 and 3 are in-out, and their returned values are copied back
	 * into the entity after execution.
	 */
	@Override
	protected String executePrD(Ly_opcoes_finan_unid entidade)
	{
		if (!existeEP("a_APrD_LY_OPCOES_FINAN_UNID"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APrD_LY_OPCOES_FINAN_UNID(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
					entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR); 

			stmt.execute();

			erro = stmt.getString(1);

			// Overwrites the entity's key fields with whatever the procedure returned, including 0
			// for a NULL opcao.
			entidade.setOpcao(stmt.getLong(2));
			entidade.setFaculdade(stmt.getString(3));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Post-delete call: it sends the deleted row's key and reads back only the error text in
	 * parameter 1.
	 */
	@Override
	protected String executePoD(Ly_opcoes_finan_unid entidade)
	{
		if (!existeEP("a_APoD_LY_OPCOES_FINAN_UNID"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall(
				"{call a_APoD_LY_OPCOES_FINAN_UNID(?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setBigDecimal(2, 
					entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao()) : null);
			stmt.setString(3, entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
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
