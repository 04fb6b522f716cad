/*
 * Describes the LY_AUTORIZACAO_ALUNO table to the generic ServicoDAO base and supplies its
 * validation and stored-procedure hooks for records of Ly_autorizacao_aluno. Each validation
 * failure throws LyceumException with text from getErrorMessage, which prefers the MensagemLyceum
 * catalog and falls back to built-in Portuguese defaults. validarCampos chooses which record (old,
 * new or both) to run through validarNull and validarTamanhoCampos for each OperacaoDAO value.
 * validarForeignKey runs two existence queries against LY_ALUNO and LY_ITENS_SOLICIT_SERV. The six
 * execute hooks call procedures named a_APrI, a_APoI, a_APrU, a_APoU, a_APrD and a_APoD plus the
 * table name, passing the five column values and reading error text back from parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_autorizacao_aluno;

/**
 * Left abstract, so a concrete subclass is what gets instantiated; the generic argument ties every
 * hook below to Ly_autorizacao_aluno records.
 */
public abstract class ServicoAutorizacaoAlunoDAOBase extends ServicoDAO<Ly_autorizacao_aluno> {
	
	public String getTabela() {
		return "LY_AUTORIZACAO_ALUNO";
	}
	
	/**
	 * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes match the limits validarTamanhoCampos enforces: 20 for ALUNO,
	 * 10 for SOLICITACAO and ITEM_SOLICITACAO, and 1 for AUTORIZACAO_ACEITA. DATA_ACEITE's 23 is
	 * not checked there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
					
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		
		DataMap solicitacao = new DataMap();
		solicitacao.put("nomeColuna", "SOLICITACAO");
		solicitacao.put("tipoColuna", "T_NUMERO");
		solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(solicitacao);
		
		DataMap item_solicitacao = new DataMap();
		item_solicitacao.put("nomeColuna", "ITEM_SOLICITACAO");
		item_solicitacao.put("tipoColuna", "T_NUMERO");
		item_solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(item_solicitacao);
		
		DataMap autorizacao_aceita = new DataMap();
		autorizacao_aceita.put("nomeColuna", "AUTORIZACAO_ACEITA");
		autorizacao_aceita.put("tipoColuna", "T_SIMNAO");
		autorizacao_aceita.put("tamanhoColuna", 1);
		listaColunas.add(autorizacao_aceita);
		
		DataMap data_aceite = new DataMap();
		data_aceite.put("nomeColuna", "DATA_ACEITE");
		data_aceite.put("tipoColuna", "datetime");
		data_aceite.put("tamanhoColuna", 23);
		listaColunas.add(data_aceite);
		
		return listaColunas;
	}
	
	/**
	 * For each known key the catalog is asked first, and its text is used unless it comes back
	 * equal to the key itself. Otherwise the built-in default is returned. For example, with no
	 * catalog entry, the ALUNO-missing key yields "Campo aluno não informado.". Keys not listed
	 * are returned unchanged. A null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.campo.aluno.nao.informado")) {
			// A catalog result equal to the key is treated as "no translation". When a translation
			// exists, MensagemLyceum.get is called a second time to return it.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo aluno não informado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aluno não permitido.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.campo.solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo solicitacao não informado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo solicitacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.campo.item_solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo item_solicitacao não informado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.tamanho.campo.item_solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo item_solicitacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.tamanho.campo.autorizacao_aceita.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo autorizacao_aceita não permitido.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.campo.data_aceite.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo data_aceite não informado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.autorizacaoaluno.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "AutorizacaoAluno não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.autorizacaoaluno.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "AutorizacaoAluno já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.autorizacaoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Aluno associado a AutorizacaoAluno.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.autorizacaoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Aluno associado a AutorizacaoAluno.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.insercao.nao.permitida.nao.existe.itenssolicitserv.associado.a.autorizacaoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe ItensSolicitServ associado a AutorizacaoAluno.";
		}
		else if (chave.equals("lyceum.ly_autorizacao_aluno.cadastro.alteracao.nao.permitida.nao.existe.itenssolicitserv.associado.a.autorizacaoaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe ItensSolicitServ associado a AutorizacaoAluno.";
		}
		// An unrecognised key is returned as the message text itself, so callers always get a
		// non-null string for a non-null key.
		return chave;
	}
	
	
	/**
	 * Stops at the first missing field in the order ALUNO, SOLICITACAO, ITEM_SOLICITACAO,
	 * DATA_ACEITE, so only one message is reported per call. AUTORIZACAO_ACEITA is not required
	 * here.
	 */
	protected void validarNull(Ly_autorizacao_aluno entidade, boolean validaIdentity) {		
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.campo.aluno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getSolicitacao()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.campo.solicitacao.nao.informado"));
			if (Validacoes.ehNullOuVazio(entidade.getItem_solicitacao()))
				throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.campo.item_solicitacao.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getData_aceite()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.campo.data_aceite.nao.informado"));
	}
	
	/**
	 * Null fields are skipped because requiredness belongs to validarNull. Numbers are measured by
	 * their decimal string, so a minus sign counts. For example, 12345678901 has 11 characters and
	 * is rejected, while -999999999 has 10 and passes.
	 */
	protected void validarTamanhoCampos(Ly_autorizacao_aluno entidade) {		
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.tamanho.campo.aluno.nao.permitido"));
		if (entidade.getSolicitacao() != null && entidade.getSolicitacao().toString().length() > 10)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.tamanho.campo.solicitacao.nao.permitido"));
			if (entidade.getItem_solicitacao() != null && entidade.getItem_solicitacao().toString().length() > 10)
				throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.tamanho.campo.item_solicitacao.nao.permitido"));
		if (entidade.getAutorizacao_aceita() != null && entidade.getAutorizacao_aceita().length() > 1)
			throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.tamanho.campo.autorizacao_aceita.nao.permitido"));
	}
	/**
	 * Insertion checks only the new record and removal only the old one. Alteration checks the new
	 * record before the old, so a bad new record is reported first. Any other operation value
	 * validates nothing.
	 */
	@Override
	protected void validarCampos(Ly_autorizacao_aluno entidadeVelha, Ly_autorizacao_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		}				
		else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
		
		else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}		
	}
	/**
	 * Removal requires the old record's key to be non-null and present. Alteration requires a
	 * non-null new key to be present. Insertion rejects a non-null new key that already exists. A
	 * null key passes both insertion and alteration but fails removal.
	 */
	@Override
	protected void validarPrimaryKey(Ly_autorizacao_aluno entidadeVelha, Ly_autorizacao_aluno entidadeNova, OperacaoDAO operacao) {		
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_autorizacao_aluno.class))
				throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.autorizacaoaluno.nao.cadastrado"));
		}			 
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null) {
				if (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_autorizacao_aluno.class))
					throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.autorizacaoaluno.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO){
			if (entidadeNova.getPK() != null) {
				if (this.getRepositorio().existePK(entidadeNova.getPK(), Ly_autorizacao_aluno.class))
					throw new LyceumException(this.getErrorMessage("lyceum.ly_autorizacao_aluno.cadastro.autorizacaoaluno.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Confirms on insertion or alteration that the new ALUNO exists in LY_ALUNO. A null ALUNO
	 * skips the check. On alteration an unchanged ALUNO also skips it, which saves the query.
	 */
	protected void validarForeignKeyFkLyAutorizacaoAlunoDefLyAluno(Ly_autorizacao_aluno entidadeVelha, Ly_autorizacao_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null)
				return;

			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
					return;
			}

			// The :aluno placeholder is bound by name from the params map, and only the existence
			// of any matching row matters.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());

			// The message key embeds the operation name. For example, with an operation whose text
			// is INSERCAO, it becomes
			// "lyceum.ly_autorizacao_aluno.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.autorizacaoaluno",
			// which getErrorMessage recognises.
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_autorizacao_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.autorizacaoaluno").toString()));
		}
	}

	/**
	 * Checks the composite reference (ITEM_SOLICITACAO, SOLICITACAO) against
	 * LY_ITENS_SOLICIT_SERV. The check is skipped if either part is null. On alteration it is
	 * skipped only when both parts equal the old record's values.
	 */
	protected void validarForeignKeyFkLyAutorizacaoAlunoSolic(Ly_autorizacao_aluno entidadeVelha, Ly_autorizacao_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getItem_solicitacao() == null)
				return;
				if (entidadeNova.getSolicitacao() == null)
					return;

			if (operacao == OperacaoDAO.ALTERACAO) {
				// If the old ITEM_SOLICITACAO is null, equals is false and the query runs. The
				// second equals is evaluated only when the first part matched.
				if (entidadeNova.getItem_solicitacao().equals(entidadeVelha.getItem_solicitacao())
						&& entidadeNova.getSolicitacao().equals(entidadeVelha.getSolicitacao()))
					return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_ITENS_SOLICIT_SERV WHERE  LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = :item_solicitacao  AND  LY_ITENS_SOLICIT_SERV.SOLICITACAO = :solicitacao ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("item_solicitacao", entidadeNova.getItem_solicitacao());
			params.put("solicitacao", entidadeNova.getSolicitacao());

			// The key is built the same way as in the ALUNO check, ending in the itenssolicitserv
			// suffix that getErrorMessage knows.
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_autorizacao_aluno.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.itenssolicitserv.associado.a.autorizacaoaluno").toString()));
		}
	}
	/**
	 * The ALUNO reference is checked before the solicitation reference, so a record failing both
	 * reports the ALUNO message.
	 */
	@Override
	protected void validarForeignKey(Ly_autorizacao_aluno entidadeVelha, Ly_autorizacao_aluno entidadeNova, OperacaoDAO operacao) {
		this.validarForeignKeyFkLyAutorizacaoAlunoDefLyAluno(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyAutorizacaoAlunoSolic(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when existeEP reports that the procedure does not
	 * exist. Otherwise the record's five columns are sent as in/out parameters 2–6 and parameter 1
	 * carries the procedure's error text. The procedure may rewrite the columns, and those values
	 * are copied back into entidade.
	 */
	@Override
	protected String executePrI(Ly_autorizacao_aluno entidade) {
		if (!existeEP("a_APrI_LY_AUTORIZACAO_ALUNO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// try-with-resources closes the statement. The connection comes from the repository and is
		// left open here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AUTORIZACAO_ALUNO(?,?,?,?,?,?)}"))	{
						
						// Parameter 1 starts as SQL NULL and is registered as output below, so the
						// procedure can return error text in it.
						stmt.setString(1, null);
						stmt.setString(2, entidade.getAluno());
						// Long keys are passed as BigDecimal built from longValue. A null field is
						// sent as SQL NULL rather than zero.
						stmt.setBigDecimal(3, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()): null);
						stmt.setBigDecimal(4, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao().longValue()): null);
						stmt.setString(5, entidade.getAutorizacao_aceita());
						// The date is converted through getTime milliseconds, so its time of day
						// is kept in the Timestamp.
						stmt.setTimestamp(6, entidade.getData_aceite() != null ? new java.sql.Timestamp(entidade.getData_aceite().getTime()): null);
						
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
						
						stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
						stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
						stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
						stmt.registerOutParameter(5, java.sql.Types.CHAR);
						stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			
			stmt.execute();
			
			
					// The returned error text may be null or empty. The caller decides what a
					// non-empty value means.
					erro = stmt.getString(1);			
						
						entidade.setAluno(stmt.getString(2));
						// getString is tested first because getLong returns 0 for SQL NULL. This
						// keeps a NULL column as null instead of turning it into 0.
						entidade.setSolicitacao(stmt.getString(3) != null ? stmt.getLong(3) : null);
						entidade.setItem_solicitacao(stmt.getString(4) != null ? stmt.getLong(4) : null);
						entidade.setAutorizacao_aceita(stmt.getString(5));
						entidade.setData_aceite(stmt.getTimestamp(6));
					
		}
		catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}

	/**
	 * Sends the same six values as executePrI, but only parameter 1 is registered as output. The
	 * record is never updated from the call, and only the error text comes back.
	 */
	@Override
	protected String executePoI(Ly_autorizacao_aluno entidade) {
		if (!existeEP("a_APoI_LY_AUTORIZACAO_ALUNO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AUTORIZACAO_ALUNO(?,?,?,?,?,?)}"))	{
						
						stmt.setString(1, null);
						stmt.setString(2, entidade.getAluno());
						stmt.setBigDecimal(3, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()): null);
						stmt.setBigDecimal(4, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao().longValue()): null);
						stmt.setString(5, entidade.getAutorizacao_aceita());
						stmt.setTimestamp(6, entidade.getData_aceite() != null ? new java.sql.Timestamp(entidade.getData_aceite().getTime()): null);
						
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);			
						
			
		}
		catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}

	/**
	 * The procedure takes the old record first (parameters 2–6, input only) and then the new one
	 * (7–11), even though this method receives entidadeNova first. Only parameters 7–11 are
	 * registered as outputs and copied back, so the procedure can adjust the new values but never
	 * the old.
	 */
	@Override
	protected String executePrU(Ly_autorizacao_aluno entidadeNova, Ly_autorizacao_aluno entidadeVelha) {
		if (!existeEP("a_APrU_LY_AUTORIZACAO_ALUNO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AUTORIZACAO_ALUNO(?,?,?,?,?,?,?,?,?,?,?)}"))	{
						
						stmt.setString(1, null);
												
						stmt.setString(2, entidadeVelha.getAluno());
						stmt.setBigDecimal(3, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao().longValue()): null);
						stmt.setBigDecimal(4, entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao().longValue()): null);
						stmt.setString(5, entidadeVelha.getAutorizacao_aceita());
						stmt.setTimestamp(6, entidadeVelha.getData_aceite() != null ? new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()): null);
						
						stmt.setString(7, entidadeNova.getAluno());
						stmt.setBigDecimal(8, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao().longValue()): null);
						stmt.setBigDecimal(9, entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao().longValue()): null);
						stmt.setString(10, entidadeNova.getAutorizacao_aceita());
						stmt.setTimestamp(11, entidadeNova.getData_aceite() != null ? new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()): null);
										
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
						
						stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
						stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
						stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
						stmt.registerOutParameter(10, java.sql.Types.CHAR);
						stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			
			stmt.execute();
			
			
					// Parameter 1 again carries the error text. It is read before the new values
					// are copied into entidadeNova.
					erro = stmt.getString(1);			
						
						entidadeNova.setAluno(stmt.getString(7));
						entidadeNova.setSolicitacao(stmt.getString(8) != null ? stmt.getLong(8) : null);
						entidadeNova.setItem_solicitacao(stmt.getString(9) != null ? stmt.getLong(9) : null);
						entidadeNova.setAutorizacao_aceita(stmt.getString(10));
						entidadeNova.setData_aceite(stmt.getTimestamp(11));
					
		}
		catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}

	/**
	 * Passes old values in 2–6 and new values in 7–11, like executePrU, but reads back only
	 * parameter 1. Neither record is modified.
	 */
	@Override
	protected String executePoU(Ly_autorizacao_aluno entidadeNova, Ly_autorizacao_aluno entidadeVelha) {
		if (!existeEP("a_APoU_LY_AUTORIZACAO_ALUNO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AUTORIZACAO_ALUNO(?,?,?,?,?,?,?,?,?,?,?)}"))	{
						
						stmt.setString(1, null);
						stmt.setString(2, entidadeVelha.getAluno());
						stmt.setBigDecimal(3, entidadeVelha.getSolicitacao() != null ? new BigDecimal(entidadeVelha.getSolicitacao().longValue()): null);
						stmt.setBigDecimal(4, entidadeVelha.getItem_solicitacao() != null ? new BigDecimal(entidadeVelha.getItem_solicitacao().longValue()): null);
						stmt.setString(5, entidadeVelha.getAutorizacao_aceita());
						stmt.setTimestamp(6, entidadeVelha.getData_aceite() != null ? new java.sql.Timestamp(entidadeVelha.getData_aceite().getTime()): null);
						
						stmt.setString(7, entidadeNova.getAluno());
						stmt.setBigDecimal(8, entidadeNova.getSolicitacao() != null ? new BigDecimal(entidadeNova.getSolicitacao().longValue()): null);
						stmt.setBigDecimal(9, entidadeNova.getItem_solicitacao() != null ? new BigDecimal(entidadeNova.getItem_solicitacao().longValue()): null);
						stmt.setString(10, entidadeNova.getAutorizacao_aceita());
						stmt.setTimestamp(11, entidadeNova.getData_aceite() != null ? new java.sql.Timestamp(entidadeNova.getData_aceite().getTime()): null);
						
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);			
						
			
		}
		catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}

	/**
	 * Mirrors executePrI on the record being removed. Parameters 2–6 are in/out and their returned
	 * values overwrite entidade's fields.
	 */
	@Override
	protected String executePrD(Ly_autorizacao_aluno entidade) {
		if (!existeEP("a_APrD_LY_AUTORIZACAO_ALUNO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AUTORIZACAO_ALUNO(?,?,?,?,?,?)}"))	{
						
						stmt.setString(1, null);
						stmt.setString(2, entidade.getAluno());
						stmt.setBigDecimal(3, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()): null);
						stmt.setBigDecimal(4, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao().longValue()): null);
						stmt.setString(5, entidade.getAutorizacao_aceita());
						stmt.setTimestamp(6, entidade.getData_aceite() != null ? new java.sql.Timestamp(entidade.getData_aceite().getTime()): null);
						
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
						
						stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
						stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
						stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
						stmt.registerOutParameter(5, java.sql.Types.CHAR);
						stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			
			stmt.execute();
			
			
					erro = stmt.getString(1);			
						
						entidade.setAluno(stmt.getString(2));
						entidade.setSolicitacao(stmt.getString(3) != null ? stmt.getLong(3) : null);
						entidade.setItem_solicitacao(stmt.getString(4) != null ? stmt.getLong(4) : null);
						entidade.setAutorizacao_aceita(stmt.getString(5));
						entidade.setData_aceite(stmt.getTimestamp(6));
					
		}
		catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}

	/**
	 * Mirrors executePoI on the removed record: same six inputs, with only the error text in
	 * parameter 1 returned and entidade left unchanged.
	 */
	@Override
	protected String executePoD(Ly_autorizacao_aluno entidade) {
		if (!existeEP("a_APoD_LY_AUTORIZACAO_ALUNO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AUTORIZACAO_ALUNO(?,?,?,?,?,?)}"))	{
						
						stmt.setString(1, null);
						stmt.setString(2, entidade.getAluno());
						stmt.setBigDecimal(3, entidade.getSolicitacao() != null ? new BigDecimal(entidade.getSolicitacao().longValue()): null);
						stmt.setBigDecimal(4, entidade.getItem_solicitacao() != null ? new BigDecimal(entidade.getItem_solicitacao().longValue()): null);
						stmt.setString(5, entidade.getAutorizacao_aceita());
						stmt.setTimestamp(6, entidade.getData_aceite() != null ? new java.sql.Timestamp(entidade.getData_aceite().getTime()): null);
						
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);			
						
			
		}
		catch (SQLException e) { 
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		return erro;
	}
}
