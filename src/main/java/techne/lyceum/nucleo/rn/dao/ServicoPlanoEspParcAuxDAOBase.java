/*
 * Validates and persists rows of LY_PLANO_ESP_PARC_AUX, a five-column table keyed by session,
 * responsible code, debit entry and installment, with an optional percentage. validarCampos
 * chooses which entity state to check for each operation, running validarNull and then
 * validarTamanhoCampos, and validarPrimaryKey checks the key against the repository. Each failure
 * is raised as a LyceumException whose text comes from getErrorMessage. Six hooks call database
 * procedures named a_AP{Pr|Po}{I|U|D}_LY_PLANO_ESP_PARC_AUX before and after insert, update and
 * delete, and each hook returns null when existeEP is false for its procedure. The pre-hooks copy
 * the procedure's output values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_plano_esp_parc_aux;

public abstract class ServicoPlanoEspParcAuxDAOBase extends ServicoDAO<Ly_plano_esp_parc_aux>
{
	/**
	 * The upper-case table name matches the suffix of every procedure name called below.
	 */
	public String getTabela()
	{
		return "LY_PLANO_ESP_PARC_AUX";
	}

	/**
	 * A new list is built on each call, with one map per column holding nomeColuna, tipoColuna and
	 * tamanhoColuna. The sizes 40, 20, 10, 10 and 12 are the same limits that validarTamanhoCampos
	 * enforces, so a change to one needs the matching change in the other.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
			DataMap sessao_id = new DataMap();
			sessao_id.put("nomeColuna", "SESSAO_ID");
			sessao_id.put("tipoColuna", "varchar");
			sessao_id.put("tamanhoColuna", 40);
			listaColunas.add(sessao_id);
			
			
			DataMap resp = new DataMap();
			resp.put("nomeColuna", "RESP");
			resp.put("tipoColuna", "T_CODIGO");
			resp.put("tamanhoColuna", 20);
			listaColunas.add(resp);
			
			
			DataMap lanc_deb = new DataMap();
			lanc_deb.put("nomeColuna", "LANC_DEB");
			lanc_deb.put("tipoColuna", "T_NUMERO");
			lanc_deb.put("tamanhoColuna", 10);
			listaColunas.add(lanc_deb);
			
			
			DataMap parcela = new DataMap();
			parcela.put("nomeColuna", "PARCELA");
			parcela.put("tipoColuna", "T_NUMERO");
			parcela.put("tamanhoColuna", 10);
			listaColunas.add(parcela);
			
			
			// The size of 12 is used as a precision limit for this decimal column, not as a
			// character count. This is also the only column that validarNull does not require.
			DataMap percent_divida_aluno = new DataMap();
			percent_divida_aluno.put("nomeColuna", "PERCENT_DIVIDA_ALUNO");
			percent_divida_aluno.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO");
			percent_divida_aluno.put("tamanhoColuna", 12);
			listaColunas.add(percent_divida_aluno);
			
			
		return listaColunas;			
	}

	/**
	 * For each known key, the MensagemLyceum lookup is used when it differs from the key;
	 * otherwise the built-in Portuguese text is returned. A null chave throws NullPointerException
	 * at the first equals call.
	 */
	public String getErrorMessage(String chave)
	{
			if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.campo.sessao_id.nao.informado"))
		{
			// Comparing the lookup result with the key is how a configured message is told apart
			// from a miss. Only a result that differs from the key is returned.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo sessao_id não informado.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.sessao_id.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo sessao_id não permitido.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.campo.resp.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo resp não informado.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.resp.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo resp não permitido.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.campo.lanc_deb.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo lanc_deb não informado.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.lanc_deb.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo lanc_deb não permitido.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.campo.parcela.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo parcela não informado.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.parcela.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo parcela não permitido.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.percent_divida_aluno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo percent_divida_aluno não permitido.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.precisao.campo.percent_divida_aluno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo percent_divida_aluno não permitido.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.planoespparcaux.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "PlanoEspParcAux não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_plano_esp_parc_aux.cadastro.planoespparcaux.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "PlanoEspParcAux já cadastrado.";
		}			
		// Any unrecognised key is returned unchanged, so the caller's exception shows the raw key
		// text.
		return chave;		
	}	
	
	/**
	 * The checks run in column order, and the first missing value throws. For example, if both
	 * sessao_id and resp are empty, only the sessao_id message is reported. Whether an empty value
	 * fails, including a numeric one, is decided by Validacoes.ehNullOuVazio.
	 */
	protected void validarNull(Ly_plano_esp_parc_aux entidade, boolean validaIdentity)
	{
			if (Validacoes.ehNullOuVazio( entidade.getSessao_id()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.campo.sessao_id.nao.informado"));	
			
			if (Validacoes.ehNullOuVazio( entidade.getResp()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.campo.resp.nao.informado"));	
			
			if (Validacoes.ehNullOuVazio( entidade.getLanc_deb()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.campo.lanc_deb.nao.informado"));	
			
			if (Validacoes.ehNullOuVazio( entidade.getParcela()) )
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.campo.parcela.nao.informado"));	
			
	}

	/**
	 * Null values pass every check here, because requiring them is left to validarNull. Strings
	 * are measured in characters against the column sizes.
	 */
	protected void validarTamanhoCampos(Ly_plano_esp_parc_aux entidade)
	{
				if (entidade.getSessao_id() != null && entidade.getSessao_id().length() > 40)
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.sessao_id.nao.permitido"));
			
			if (entidade.getResp() != null && entidade.getResp().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.resp.nao.permitido"));
			
			// Numbers are measured by their decimal text, including any minus sign. For example,
			// 1234567890 has 10 characters and passes, while 12345678901 has 11 and is rejected.
			if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
			
			if (entidade.getParcela() != null && entidade.getParcela().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.parcela.nao.permitido"));
			
			// The value is rounded to 4 decimals with HALF_UP and trailing zeros are stripped
			// before precision is counted. For example, 123456789.12345 becomes 123456789.1235,
			// whose precision of 13 is rejected, while 100.0000 becomes 1E+2, whose precision is
			// 1.
			BigDecimal number = entidade.getPercent_divida_aluno();
			if (!Validacoes.ehNullOuVazio(number))
		{
			number = number.setScale(4,RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 12)
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.tamanho.campo.percent_divida_aluno.nao.permitido"));
		}
		
			
	}

	/**
	 * The state that is checked depends on the operation: insert checks the new entity, removal
	 * checks the old one, and alteration checks both. Any other operation value passes without
	 * checks.
	 */
	@Override
	protected void validarCampos(Ly_plano_esp_parc_aux entidadeVelha, Ly_plano_esp_parc_aux entidadeNova, OperacaoDAO operacao)
	{
			if (operacao == OperacaoDAO.INSERCAO)
		{
			// verifica se os campos nao anulaveis nulos
			validarNull(entidadeNova, false);
			// verifica se os limites de tamanho dos campos
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);			
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The new entity is checked before the old one, so when both are invalid, the message
			// reports the new entity's problem.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);			
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);			
		}
	}

	/**
	 * This is only a key check, run against getRepositorio().existePK for this entity class. Field
	 * validity is handled separately by validarCampos.
	 */
	@Override
	protected void validarPrimaryKey(Ly_plano_esp_parc_aux entidadeVelha, Ly_plano_esp_parc_aux entidadeNova, OperacaoDAO operacao)
	{
			if (operacao == OperacaoDAO.REMOCAO)
		{
			// Removal also fails when the old key is null, so a delete always needs a key that
			// exists.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_plano_esp_parc_aux.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.planoespparcaux.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// A null new key is accepted on alteration, and only a non-null key that is absent
			// from the repository is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_plano_esp_parc_aux.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.planoespparcaux.nao.cadastrado"));				
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// Insertion rejects a key that already exists. A null key skips the lookup.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_plano_esp_parc_aux.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_esp_parc_aux.cadastro.planoespparcaux.ja.cadastrado"));
		} 	
	}
	
	/**
	 * This is the pre-insert hook. It sends all five fields as in/out parameters, so the procedure
	 * can rewrite the entity before it is saved.
	 */
	@Override
	protected String executePrI(Ly_plano_esp_parc_aux entidade)
	{
		// Pre-insercao
		if (!existeEP("a_APrI_LY_PLANO_ESP_PARC_AUX"))
			return null;
		
		// The connection is taken from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PLANO_ESP_PARC_AUX(?,?,?,?,?,?)}"))
		{
			// Parameter 1 goes in as null and comes back as the procedure's message, which becomes
			// the hook's return value.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setString(3, entidade.getResp());
			// The Long key parts are converted to BigDecimal for NUMERIC binding, and null is
			// passed through as SQL NULL.
			stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setBigDecimal(5, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
			stmt.setBigDecimal(6, entidade.getPercent_divida_aluno());
			
			// The output types must match the input positions: VARCHAR for the strings, NUMERIC
			// for the Long fields and DECIMAL for the percentage.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.DECIMAL);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// altera campos modificaveis (caso existam)
			entidade.setSessao_id( stmt.getString(2));			
			entidade.setResp( stmt.getString(3));			
			entidade.setLanc_deb( stmt.getLong(4));			
			entidade.setParcela( stmt.getLong(5));			
			entidade.setPercent_divida_aluno( stmt.getBigDecimal(6));			
			return erro;
		}
		catch (SQLException e)
		{
			// Both branches throw a TechneApplicationException built only from the driver message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * This is the post-insert hook. Only parameter 1 is registered as output, so the entity is
	 * left unchanged and only the message is returned.
	 */
	@Override
	protected String executePoI(Ly_plano_esp_parc_aux entidade)
	{
		// Pos-insercao
		if (!existeEP("a_APoI_LY_PLANO_ESP_PARC_AUX"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PLANO_ESP_PARC_AUX(?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setString(3, entidade.getResp());
			stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setBigDecimal(5, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
			stmt.setBigDecimal(6, entidade.getPercent_divida_aluno());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
		
	/**
	 * This is the pre-update hook. Positions 2–6 carry the old values and 7–11 carry the new ones.
	 * Only the new positions are outputs, so the procedure can rewrite entidadeNova but never
	 * entidadeVelha.
	 */
	@Override
	protected String executePrU(Ly_plano_esp_parc_aux entidadeNova, Ly_plano_esp_parc_aux entidadeVelha)
	{
		// Pre-alteracao
		if (!existeEP("a_APrU_LY_PLANO_ESP_PARC_AUX"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PLANO_ESP_PARC_AUX(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getSessao_id());
			stmt.setString(3, entidadeVelha.getResp());
			stmt.setBigDecimal(4, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb()): null);
			stmt.setBigDecimal(5, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela()): null);
			stmt.setBigDecimal(6, entidadeVelha.getPercent_divida_aluno());
			stmt.setString(7, entidadeNova.getSessao_id());
			stmt.setString(8, entidadeNova.getResp());
			stmt.setBigDecimal(9, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb()): null);
			stmt.setBigDecimal(10, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela()): null);
			stmt.setBigDecimal(11, entidadeNova.getPercent_divida_aluno());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.DECIMAL);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// altera campos modificaveis (caso existam)
			entidadeNova.setSessao_id( stmt.getString(7));			
			entidadeNova.setResp( stmt.getString(8));			
			entidadeNova.setLanc_deb( stmt.getLong(9));			
			entidadeNova.setParcela( stmt.getLong(10));			
			entidadeNova.setPercent_divida_aluno( stmt.getBigDecimal(11));			
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * This is the post-update hook, with the same eleven-parameter layout as the pre-update hook.
	 * Only the message parameter is read back, and neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_plano_esp_parc_aux entidadeNova, Ly_plano_esp_parc_aux entidadeVelha)
	{
		// Pos-alteracao
		if (!existeEP("a_APoU_LY_PLANO_ESP_PARC_AUX"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PLANO_ESP_PARC_AUX(?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getSessao_id());
			stmt.setString(3, entidadeVelha.getResp());
			stmt.setBigDecimal(4, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getPercent_divida_aluno());
			stmt.setString(7, entidadeNova.getSessao_id());
			stmt.setString(8, entidadeNova.getResp());
			stmt.setBigDecimal(9, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb()) : null);
			stmt.setBigDecimal(10, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela()) : null);
			stmt.setBigDecimal(11, entidadeNova.getPercent_divida_aluno());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
		
	/**
	 * This is the pre-delete hook, with the same in/out shape as the pre-insert hook. The
	 * procedure can change the entity's fields before the removal goes ahead.
	 */
	@Override
	protected String executePrD(Ly_plano_esp_parc_aux entidade)
	{
		// Pre-remocao
		if (!existeEP("a_APrD_LY_PLANO_ESP_PARC_AUX"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PLANO_ESP_PARC_AUX(?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setString(3, entidade.getResp());
			stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()): null);
			stmt.setBigDecimal(5, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()): null);
			stmt.setBigDecimal(6, entidade.getPercent_divida_aluno());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.DECIMAL);
			
			stmt.execute();
			erro = stmt.getString(1);
			
			// altera campos modificaveis (caso existam)
			entidade.setSessao_id( stmt.getString(2));			
			entidade.setResp( stmt.getString(3));			
			entidade.setLanc_deb( stmt.getLong(4));			
			entidade.setParcela( stmt.getLong(5));			
			entidade.setPercent_divida_aluno( stmt.getBigDecimal(6));			
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * This is the post-delete hook. It passes the entity's values in and returns only the message
	 * from parameter 1, leaving the entity untouched.
	 */
	@Override
	protected String executePoD(Ly_plano_esp_parc_aux entidade)
	{
		// Pos-remocao
		if (!existeEP("a_APoD_LY_PLANO_ESP_PARC_AUX"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PLANO_ESP_PARC_AUX(?,?,?,?,?,?)}")) 
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getSessao_id());
			stmt.setString(3, entidade.getResp());
			stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setBigDecimal(5, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela()) : null);
			stmt.setBigDecimal(6, entidade.getPercent_divida_aluno());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}
	
}
