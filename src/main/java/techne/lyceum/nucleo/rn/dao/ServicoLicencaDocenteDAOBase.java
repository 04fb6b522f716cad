/*
 * Describes the LY_LICENCA_DOCENTE table to the generic ServicoDAO layer and guards writes to it
 * with column metadata, required-field and length checks, primary-key existence checks and a
 * lookup that NUM_FUNC exists in LY_DOCENTE. Each failed check throws LyceumException with text
 * from getErrorMessage, which prefers a MensagemLyceum entry and otherwise falls back to a fixed
 * Portuguese default. validarCampos, validarPrimaryKey and validarForeignKey choose their checks
 * by the OperacaoDAO value and compare the old and new entities. Six methods call optional
 * database procedures named after the table and pass them the entity's fields; some of them copy
 * the procedure's output back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_licenca_docente;

public abstract class ServicoLicencaDocenteDAOBase extends ServicoDAO<Ly_licenca_docente>
{

	public String getTabela()
	{
		return "LY_LICENCA_DOCENTE";
	}

	/**
	 * Builds a new list on every call, with one map per column in table order, each holding
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes agree with validarTamanhoCampos, where
	 * NUM_FUNC is limited to 15 characters and MOTIVO to 100.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);

		DataMap dtini = new DataMap();
		dtini.put("nomeColuna", "DTINI");
		dtini.put("tipoColuna", "T_DATA");
		dtini.put("tamanhoColuna", 23);
		listaColunas.add(dtini);

		DataMap dtfim = new DataMap();
		dtfim.put("nomeColuna", "DTFIM");
		dtfim.put("tipoColuna", "T_DATA");
		dtfim.put("tamanhoColuna", 23);
		listaColunas.add(dtfim);

		DataMap motivo = new DataMap();
		motivo.put("nomeColuna", "MOTIVO");
		motivo.put("tipoColuna", "varchar");
		motivo.put("tamanhoColuna", 100);
		listaColunas.add(motivo);

		DataMap dt_retorno = new DataMap();
		dt_retorno.put("nomeColuna", "DT_RETORNO");
		dt_retorno.put("tipoColuna", "T_DATA");
		dt_retorno.put("tamanhoColuna", 23);
		listaColunas.add(dt_retorno);

		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each of the eight known keys, the MensagemLyceum
	 * entry wins unless the lookup hands the key back unchanged, which is taken to mean there is
	 * no entry; in that case the fixed Portuguese text is returned. Any other key, including one
	 * built by the foreign-key check for an operation other than insercao or alteracao, comes back
	 * as the key itself.
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_licenca_docente.cadastro.campo.num_func.nao.informado"))
		{
			// A missing entry is detected by the lookup echoing its input, so the result is
			// compared with the key before MensagemLyceum.get is called again for the return
			// value.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo num_func não informado.";
		}
		else
		if (chave.equals("lyceum.ly_licenca_docente.cadastro.tamanho.campo.num_func.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_func não permitido.";
		}
		else
		if (chave.equals("lyceum.ly_licenca_docente.cadastro.campo.dtini.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo dtini não informado.";
		}
		else
		if (chave.equals("lyceum.ly_licenca_docente.cadastro.tamanho.campo.motivo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo motivo não permitido.";
		}
		else
		if (chave.equals("lyceum.ly_licenca_docente.cadastro.licencadocente.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "LicencaDocente não cadastrado.";
		}
		else
		if (chave.equals("lyceum.ly_licenca_docente.cadastro.licencadocente.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "LicencaDocente já cadastrado.";
		}
		else
		if (chave.equals("lyceum.ly_licenca_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.licencadocente"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Docente associado a LicencaDocente.";
		}
		else
		if (chave.equals("lyceum.ly_licenca_docente.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.licencadocente"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Docente associado a LicencaDocente.";
		}
		else
		{
			// Unknown keys are returned verbatim, so the exception still carries an identifiable
			// text.
			return chave;
		}		

	}

	/**
	 * Requires NUM_FUNC and DTINI, each tested with Validacoes.ehNullOuVazio. The first missing
	 * field decides the message, so an entity missing both reports only NUM_FUNC.
	 */
	protected void validarNull(Ly_licenca_docente entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getNum_func()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_docente.cadastro.campo.num_func.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDtini()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_docente.cadastro.campo.dtini.nao.informado"));
		}
	}

	/**
	 * Limits NUM_FUNC by the length of its toString text, so a 15-digit number passes and a
	 * 16-digit one fails, and a minus sign counts toward the 15. MOTIVO is limited to 100
	 * characters. Null fields pass here because validarNull enforces the required fields.
	 */
	protected void validarTamanhoCampos(Ly_licenca_docente entidade)
	{
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_docente.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
		if (entidade.getMotivo() != null && entidade.getMotivo().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_licenca_docente.cadastro.tamanho.campo.motivo.nao.permitido"));
		}
	}

	/**
	 * Runs the null and length checks on the entity the operation touches: the new one for
	 * insertion, the old one for removal, and both for an update. On an update the new entity goes
	 * first, so its errors are reported before the old row's. Any other operation value runs no
	 * checks.
	 */
	protected void validarCampos(Ly_licenca_docente entidadeVelha, Ly_licenca_docente entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else
		if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else
		if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks key existence through the repository's existePK. Removal fails when the old key is
	 * null or absent. An update fails only when a non-null new key is absent, so a null key
	 * passes. Insertion fails when a non-null new key already exists. Update and removal failures
	 * share the not-registered message.
	 */
	protected void validarPrimaryKey(Ly_licenca_docente entidadeVelha, Ly_licenca_docente entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_licenca_docente.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_licenca_docente.cadastro.licencadocente.nao.cadastrado"));
			}
		}
		else
		if (operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_licenca_docente.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_licenca_docente.cadastro.licencadocente.nao.cadastrado"));
			}
		}
		else
		if (operacao == OperacaoDAO.INSERCAO)
		{
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_licenca_docente.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_licenca_docente.cadastro.licencadocente.ja.cadastrado"));
			}
		}
	}

	/**
	 * Verifies on insertion and update that the new NUM_FUNC matches a row in LY_DOCENTE; removal
	 * and any other operation return without querying.
	 */
	protected void validarForeignKeyFkLyLicenLicencaDLyDocen(Ly_licenca_docente entidadeVelha, Ly_licenca_docente entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null NUM_FUNC skips the lookup; whether the value is required is decided by
			// validarNull, not here.
			if (entidadeNova.getNum_func() == null)
			{
				return;
			};

			// an unchanged reference needs no new check
			if (operacao == OperacaoDAO.ALTERACAO)
			{
				if (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))
				{
					return;
				}
			}
			
			// The number is bound through the :num_func named parameter in the params map rather
			// than spliced into the SQL, and only the presence of a row matters.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";

			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("num_func", entidadeNova.getNum_func());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The message key is assembled from the lowercased operation text. An operation
				// whose text is INSERCAO yields
				// lyceum.ly_licenca_docente.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.licencadocente,
				// one of the two keys getErrorMessage maps. Any other text falls through, and the
				// raw key becomes the message.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_licenca_docente.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.licencadocente").toString()));
			};

		}
	}

	/**
	 * Single entry point for reference checks; only the LY_DOCENTE reference is checked.
	 */
	protected void validarForeignKey(Ly_licenca_docente entidadeVelha, Ly_licenca_docente entidadeNova, OperacaoDAO operacao) 
	{
		validarForeignKeyFkLyLicenLicencaDLyDocen(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_LICENCA_DOCENTE with the entity's six columns and lets the procedure rewrite
	 * them. Returns null without preparing a statement when existeEP is false for that name.
	 * Otherwise it returns whatever text the procedure left in its first parameter, which may
	 * itself be null.
	 */
	protected String executePrI(Ly_licenca_docente entidade)
	{	
		if (!existeEP("a_APrI_LY_LICENCA_DOCENTE"))
		{
			return null;
		}
	
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		// Try-with-resources closes only the statement; the connection comes from the repository
		// and is left open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LICENCA_DOCENTE(?,?,?,?,?,?,?)}"))
		{
	
			// Parameter 1 goes in as null and is registered as an output below, so it carries the
			// procedure's error text back.
			stmt.setString(1, null);
			// NUM_FUNC is sent as a BigDecimal built from longValue, and each date as a Timestamp
			// with the same millisecond value. Absent fields are passed as null.
			stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(3, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(5, entidade.getMotivo());
			stmt.setTimestamp(6, entidade.getDt_retorno() != null ? new java.sql.Timestamp(entidade.getDt_retorno().getTime()) : null);
			stmt.setTimestamp(7, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
	
			// Registering parameters 2 to 7 as outputs makes them in/out, so the values the
			// procedure leaves there replace the entity's fields below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
	
			stmt.execute();
	
			erro = stmt.getString(1);
			// getLong returns 0 for an SQL NULL, so a NUM_FUNC cleared by the procedure becomes 0
			// in the entity, not null.
			entidade.setNum_func(stmt.getLong(2));
			entidade.setDtini(stmt.getTimestamp(3));
			entidade.setDtfim(stmt.getTimestamp(4));
			entidade.setMotivo(stmt.getString(5));
			entidade.setDt_retorno(stmt.getTimestamp(6));
			entidade.setStamp_atualizacao(stmt.getTimestamp(7));
		}
		catch (SQLException e)
		{
			// Both branches wrap the driver message in TechneApplicationException, so error codes
			// above 50000 and all others reach the caller in the same way.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Uses the same call pattern as executePrI, this time for a_APoI_LY_LICENCA_DOCENTE. Only
	 * parameter 1 is an output, so the entity is sent in and never changed.
	 */
	protected String executePoI(Ly_licenca_docente entidade)
	{
		if (!existeEP("a_APoI_LY_LICENCA_DOCENTE"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LICENCA_DOCENTE(?,?,?,?,?,?,?)}"))
		{
	
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(3, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(5, entidade.getMotivo());
			stmt.setTimestamp(6, entidade.getDt_retorno() != null ? new java.sql.Timestamp(entidade.getDt_retorno().getTime()) : null);
			stmt.setTimestamp(7, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
	
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	
			stmt.execute();
	
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Calls a_APrU_LY_LICENCA_DOCENTE with thirteen parameters: the error text, then the old
	 * entity's six columns in slots 2 to 7, then the new entity's in slots 8 to 13. The Java
	 * arguments come new first and old second, while the procedure receives the old values first.
	 */
	protected String executePrU(Ly_licenca_docente entidadeNova, Ly_licenca_docente entidadeVelha)
	{

		if (!existeEP("a_APrU_LY_LICENCA_DOCENTE"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LICENCA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
	
			stmt.setString(1, null);
			// Slots 2 to 7 carry the old values as input only; they are not registered as outputs,
			// and entidadeVelha is never updated.
			stmt.setBigDecimal(2, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setTimestamp(3, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(4, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setString(5, entidadeVelha.getMotivo());
			stmt.setTimestamp(6, entidadeVelha.getDt_retorno() != null ? new java.sql.Timestamp(entidadeVelha.getDt_retorno().getTime()) : null);
			stmt.setTimestamp(7, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(8, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setTimestamp(9, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(10, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setString(11, entidadeNova.getMotivo());
			stmt.setTimestamp(12, entidadeNova.getDt_retorno() != null ? new java.sql.Timestamp(entidadeNova.getDt_retorno().getTime()) : null);
			stmt.setTimestamp(13, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
	
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new values in slots 8 to 13 are in/out, so the procedure can adjust what
			// ends up in entidadeNova.
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
	
			stmt.execute();
	
			erro = stmt.getString(1);
			// As in executePrI, getLong turns an SQL NULL in slot 8 into 0.
			entidadeNova.setNum_func(stmt.getLong(8));
			entidadeNova.setDtini(stmt.getTimestamp(9));
			entidadeNova.setDtfim(stmt.getTimestamp(10));
			entidadeNova.setMotivo(stmt.getString(11));
			entidadeNova.setDt_retorno(stmt.getTimestamp(12));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(13));
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	
		return erro;
	}

	/**
	 * Uses the same thirteen-slot layout as executePrU, this time for a_APoU_LY_LICENCA_DOCENTE.
	 * Only the error text is read back, so neither entity changes.
	 */
	protected String executePoU(Ly_licenca_docente entidadeNova, Ly_licenca_docente entidadeVelha)
	{

		if (!existeEP("a_APoU_LY_LICENCA_DOCENTE"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LICENCA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
	
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setTimestamp(3, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(4, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setString(5, entidadeVelha.getMotivo());
			stmt.setTimestamp(6, entidadeVelha.getDt_retorno() != null ? new java.sql.Timestamp(entidadeVelha.getDt_retorno().getTime()) : null);
			stmt.setTimestamp(7, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setBigDecimal(8, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setTimestamp(9, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(10, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setString(11, entidadeNova.getMotivo());
			stmt.setTimestamp(12, entidadeNova.getDt_retorno() != null ? new java.sql.Timestamp(entidadeNova.getDt_retorno().getTime()) : null);
			stmt.setTimestamp(13, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
	
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	
			stmt.execute();
	
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Mirrors executePrI against a_APrD_LY_LICENCA_DOCENTE. All six columns are in/out and are
	 * written back into the entity, with the same 0-for-NULL rule for NUM_FUNC.
	 */
	protected String executePrD(Ly_licenca_docente entidade)
	{

		if (!existeEP("a_APrD_LY_LICENCA_DOCENTE"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LICENCA_DOCENTE(?,?,?,?,?,?,?)}"))
		{
	
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(3, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(5, entidade.getMotivo());
			stmt.setTimestamp(6, entidade.getDt_retorno() != null ? new java.sql.Timestamp(entidade.getDt_retorno().getTime()) : null);
			stmt.setTimestamp(7, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
	
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
	
			stmt.execute();
	
			erro = stmt.getString(1);
			entidade.setNum_func(stmt.getLong(2));
			entidade.setDtini(stmt.getTimestamp(3));
			entidade.setDtfim(stmt.getTimestamp(4));
			entidade.setMotivo(stmt.getString(5));
			entidade.setDt_retorno(stmt.getTimestamp(6));
			entidade.setStamp_atualizacao(stmt.getTimestamp(7));
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Mirrors executePoI against a_APoD_LY_LICENCA_DOCENTE. The entity's columns are sent as input
	 * only, and just the error text from slot 1 is returned.
	 */
	protected String executePoD(Ly_licenca_docente entidade)
	{

		if (!existeEP("a_APoD_LY_LICENCA_DOCENTE"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LICENCA_DOCENTE(?,?,?,?,?,?,?)}"))
		{
	
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setTimestamp(3, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(5, entidade.getMotivo());
			stmt.setTimestamp(6, entidade.getDt_retorno() != null ? new java.sql.Timestamp(entidade.getDt_retorno().getTime()) : null);
			stmt.setTimestamp(7, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
	
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	
			stmt.execute();
	
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

}
