/*
 * Validates and routes changes to the LY_OPCOES_ARRASTO_UNID table, whose rows pair a numeric
 * OPCAO_ARRASTO with a FACULDADE code. Each validator takes the old and new entity plus an
 * OperacaoDAO value, and checks only what that operation needs: required fields and lengths, key
 * existence, that both columns point at existing rows in LY_OPCOES_ARRASTO and LY_UNIDADE_ENSINO,
 * and that no LY_OPCOES_ARRASTO_CURSO row still uses a pair being removed. Every failure throws
 * LyceumException with text resolved by getErrorMessage. Each execute method calls a stored
 * procedure only when existeEP reports it present, and returns the procedure's first output
 * parameter as an error string.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_unid;

/**
 * Abstract, with Ly_opcoes_arrasto_unid as the ServicoDAO entity type, so every hook below
 * receives that entity.
 */
public abstract class ServicoOpcoesArrastoUnidDAOBase
 extends ServicoDAO<Ly_opcoes_arrasto_unid>
{

	public String getTabela()
	{
		return "LY_OPCOES_ARRASTO_UNID";
	}


	/**
	 * Describes the two columns. Sizes 10 and 20 are the same limits that validarTamanhoCampos
	 * enforces, so changing one means changing the other.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		final List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap opcao_arrasto 		= new DataMap();
		opcao_arrasto.put("nomeColuna", "OPCAO_ARRASTO");
		opcao_arrasto.put("tipoColuna", "T_NUMERO");
		opcao_arrasto.put("tamanhoColuna", 10);
		listaColunas.add(opcao_arrasto);
		DataMap faculdade 		= new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);
		return listaColunas;
	}


	/**
	 * Resolves a message key. For each known key it returns the text from MensagemLyceum, unless
	 * that lookup just echoes the key back, in which case the built-in Portuguese default is used.
	 */
	public String getErrorMessage(final String chave)
	{
		if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.campo.opcao_arrasto.nao.informado") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo opcao_arrasto não informado.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.tamanho.campo.opcao_arrasto.nao.permitido") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo opcao_arrasto não permitido.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.campo.faculdade.nao.informado") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo faculdade não informado.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.tamanho.campo.faculdade.nao.permitido") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo faculdade não permitido.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.opcoesarrastounid.nao.cadastrado") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "OpcoesArrastoUnid não cadastrado.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.opcoesarrastounid.ja.cadastrado") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "OpcoesArrastoUnid já cadastrado.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesarrastounid") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe UnidadeEnsino associado a OpcoesArrastoUnid.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesarrastounid") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe UnidadeEnsino associado a OpcoesArrastoUnid.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.insercao.nao.permitida.nao.existe.opcoesarrasto.associado.a.opcoesarrastounid") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe OpcoesArrasto associado a OpcoesArrastoUnid.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.alteracao.nao.permitida.nao.existe.opcoesarrasto.associado.a.opcoesarrastounid") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe OpcoesArrasto associado a OpcoesArrastoUnid.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.remocao.nao.permitida.existe.opcoesarrastounid.associado.a.opcoesarrastocurso") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe OpcoesArrastoUnid associado a OpcoesArrastoCurso.";
		}
		else if ( chave.equals("lyceum.ly_opcoes_arrasto_unid.cadastro.alteracao.nao.permitida.existe.opcoesarrastounid.associado.a.opcoesarrastocurso") )
		{
			if ( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe OpcoesArrastoUnid associado a OpcoesArrastoCurso.";
		}
		// Reached for any key not listed above, including keys built from an operation text that
		// has no matching branch. The raw key itself then becomes the message.
		return chave;
	}


	/**
	 * Checks opcao_arrasto before faculdade, so an entity missing both reports only the
	 * opcao_arrasto message.
	 */
	protected void validarNull(final Ly_opcoes_arrasto_unid entidade,
			final boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_arrasto()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro.campo.opcao_arrasto.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro.campo.faculdade.nao.informado"));
		}

	}


	/**
	 * Length is measured on the number's decimal text. 1234567890 (10 chars) passes, 12345678901
	 * (11) fails, and a minus sign counts, so -1234567890 fails. Null fields are skipped here
	 * because validarNull covers them.
	 */
	protected void validarTamanhoCampos(final Ly_opcoes_arrasto_unid entidade)
	{
		if (entidade.getOpcao_arrasto() != null && entidade.getOpcao_arrasto().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro.tamanho.campo.opcao_arrasto.nao.permitido"));
		}
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}

	}


	/**
	 * Picks which entity to check: the new one on insertion, the old one on removal, and both on
	 * alteration (new first). Any other operation value passes with no checks.
	 */
	protected void validarCampos(final Ly_opcoes_arrasto_unid entidadeVelha,
			final Ly_opcoes_arrasto_unid entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}


	/**
	 * Key rules per operation. Removal needs a non-null key that exists. Alteration rejects a
	 * non-null new key that is not found, while a null key passes. Insertion rejects a non-null
	 * key that is already present, so a duplicate pair is refused.
	 */
	protected void validarPrimaryKey(final Ly_opcoes_arrasto_unid entidadeVelha,
			final Ly_opcoes_arrasto_unid entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_arrasto_unid.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro.opcoesarrastounid.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_arrasto_unid.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro.opcoesarrastounid.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_arrasto_unid.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro.opcoesarrastounid.ja.cadastrado"));
			}
		}

	}

	/**
	 * Requires the new faculdade to exist in LY_UNIDADE_ENSINO. Skipped on removal, when faculdade
	 * is null, and on alteration when faculdade is unchanged, so an edit that keeps the same code
	 * runs no query.
	 */
	protected void validarForeignKeyFkLyOpcoesArUniLyFacul(final Ly_opcoes_arrasto_unid entidadeVelha,
			final Ly_opcoes_arrasto_unid entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getFaculdade() == null)
			{
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO)
			{
				if (entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))
				{
					return;
				}
			}
			// The :faculdade name is bound from the params map. The query only has to return some
			// row for the check to pass.
			final String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :faculdade ";
			final Map<String,Object> params = new HashMap<String,Object>();
			params.put("faculdade", entidadeNova.getFaculdade());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key is built from the lowercased operation text. It matches a
				// getErrorMessage branch only when that text is "insercao" or "alteracao";
				// otherwise the raw key becomes the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.opcoesarrastounid"));
			}
		}

	}


	/**
	 * Same pattern as the faculdade check, but against LY_OPCOES_ARRASTO. The unchanged test uses
	 * equals, so an alteration from 5 to 5 runs no query, while 5 to 6 queries for 6.
	 */
	protected void validarForeignKeyFkLyOpcoesArUniLyOpcoe(final Ly_opcoes_arrasto_unid entidadeVelha,
			final Ly_opcoes_arrasto_unid entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getOpcao_arrasto() == null)
			{
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO)
			{
				if (entidadeNova.getOpcao_arrasto().equals(entidadeVelha.getOpcao_arrasto()))
				{
					return;
				}
			}
			final String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ARRASTO WHERE  LY_OPCOES_ARRASTO.OPCAO_ARRASTO = :opcao_arrasto ";
			final Map<String,Object> params = new HashMap<String,Object>();
			params.put("opcao_arrasto", entidadeNova.getOpcao_arrasto());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcoesarrasto.associado.a.opcoesarrastounid"));
			}
		}

	}


	/**
	 * Faculdade is checked before opcao_arrasto, so when both are invalid only the UnidadeEnsino
	 * message is reported.
	 */
	protected void validarForeignKey(final Ly_opcoes_arrasto_unid entidadeVelha,
			final Ly_opcoes_arrasto_unid entidadeNova, final OperacaoDAO operacao)
	{
		validarForeignKeyFkLyOpcoesArUniLyFacul(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOpcoesArUniLyOpcoe(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Blocks removal while any LY_OPCOES_ARRASTO_CURSO row has both the same faculdade and the
	 * same opcao_arrasto as the old entity. A row that shares only one of them does not block.
	 * Insertion and alteration pass untouched.
	 */
	protected void validarReferenceFkLyOpArCurLyOpArUni(final Ly_opcoes_arrasto_unid entidadeVelha,
			final Ly_opcoes_arrasto_unid entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			final String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ARRASTO_CURSO WHERE  LY_OPCOES_ARRASTO_CURSO.FACULDADE = :faculdade  AND  LY_OPCOES_ARRASTO_CURSO.OPCAO_ARRASTO = :opcao_arrasto ";
			final Map<String, Object> params = new HashMap<String, Object>();
			params.put("faculdade", entidadeVelha.getFaculdade());
			params.put("opcao_arrasto", entidadeVelha.getOpcao_arrasto());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// Matches the "remocao" branch of getErrorMessage only when the operation text
				// lowercases to "remocao".
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto_unid.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesarrastounid.associado.a.opcoesarrastocurso"));
			}
		}

	}


	protected void validarReferencias(final Ly_opcoes_arrasto_unid entidadeVelha,
			final Ly_opcoes_arrasto_unid entidadeNova, final OperacaoDAO operacao)
	{
		validarReferenceFkLyOpArCurLyOpArUni(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Returns null without touching the database when existeEP reports
	 * a_APrI_LY_OPCOES_ARRASTO_UNID absent. Otherwise it returns the procedure's error string and
	 * writes output parameters 2 and 3 back into entidade, so values set by the procedure replace
	 * the entity's own.
	 */
	protected String executePrI(final Ly_opcoes_arrasto_unid entidade)
	{
		if (!existeEP("a_APrI_LY_OPCOES_ARRASTO_UNID")) return null;
		// The try block closes only the statement; the connection comes from the repository and
		// stays open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_ARRASTO_UNID(?,?,?)}"))
		{
			// Parameter 1 goes in as NULL and is read back as the procedure's error text.
			stmt.setString(1, null);
			// The Long is passed as a BigDecimal for the NUMERIC slot, and a null value is sent as
			// SQL NULL.
			stmt.setBigDecimal(2,entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto().longValue()) : null);
			stmt.setString(3,entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			// This may be null if the procedure leaves parameter 1 as SQL NULL, and callers
			// receive it unchanged.
			erro = stmt.getString(1);
			// getLong yields 0 when the output is SQL NULL, so a null opcao_arrasto coming back
			// becomes 0 here, not null.
			entidade.setOpcao_arrasto(stmt.getLong(2));
			entidade.setFaculdade(stmt.getString(3));
			return erro;
		}
		catch (SQLException e)
		{
			// Both branches wrap any SQLException in TechneApplicationException with the same
			// message, whatever the error code.
			if( e.getErrorCode() > 50000 )
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Same call shape as executePrI, but only parameter 1 is registered as output, so the entity
	 * is left as passed and only the error string is returned.
	 */
	protected String executePoI(final Ly_opcoes_arrasto_unid entidade)
	{
		if (!existeEP("a_APoI_LY_OPCOES_ARRASTO_UNID")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_ARRASTO_UNID(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto().longValue()) : null);
			stmt.setString(3,entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if( e.getErrorCode() > 50000 )
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Takes the new entity first and the old one second. The old pair goes in parameters 2-3 and
	 * the new pair in 4-5. Only 1, 4 and 5 are outputs, so the procedure can rewrite entidadeNova
	 * while entidadeVelha stays as passed.
	 */
	protected String executePrU(final Ly_opcoes_arrasto_unid entidadeNova, final Ly_opcoes_arrasto_unid entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_OPCOES_ARRASTO_UNID")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_ARRASTO_UNID(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidadeVelha.getOpcao_arrasto() != null ? new BigDecimal(entidadeVelha.getOpcao_arrasto().longValue()) : null);
			stmt.setString(3,entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4,entidadeNova.getOpcao_arrasto() != null ? new BigDecimal(entidadeNova.getOpcao_arrasto().longValue()) : null);
			stmt.setString(5,entidadeNova.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// As in executePrI, a NULL numeric output is read as 0.
			entidadeNova.setOpcao_arrasto(stmt.getLong(4));
			entidadeNova.setFaculdade(stmt.getString(5));
			return erro;
		}
		catch (SQLException e)
		{
			if( e.getErrorCode() > 50000 )
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Sends the old and new pairs in the same slots as executePrU but reads back only the error
	 * string, leaving both entities unchanged.
	 */
	protected String executePoU(final Ly_opcoes_arrasto_unid entidadeNova, final Ly_opcoes_arrasto_unid entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_OPCOES_ARRASTO_UNID")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_ARRASTO_UNID(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidadeVelha.getOpcao_arrasto() != null ? new BigDecimal(entidadeVelha.getOpcao_arrasto().longValue()) : null);
			stmt.setString(3,entidadeVelha.getFaculdade());
			stmt.setBigDecimal(4,entidadeNova.getOpcao_arrasto() != null ? new BigDecimal(entidadeNova.getOpcao_arrasto().longValue()) : null);
			stmt.setString(5,entidadeNova.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if( e.getErrorCode() > 50000 )
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Same parameters and write-back as executePrI, calling a_APrD_LY_OPCOES_ARRASTO_UNID. The
	 * entity's fields may be replaced by the procedure's outputs, with a NULL number becoming 0.
	 */
	protected String executePrD(final Ly_opcoes_arrasto_unid entidade)
	{
		if (!existeEP("a_APrD_LY_OPCOES_ARRASTO_UNID")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_ARRASTO_UNID(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto().longValue()) : null);
			stmt.setString(3,entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			entidade.setOpcao_arrasto(stmt.getLong(2));
			entidade.setFaculdade(stmt.getString(3));
			return erro;
		}
		catch (SQLException e)
		{
			if( e.getErrorCode() > 50000 )
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	/**
	 * Calls a_APoD_LY_OPCOES_ARRASTO_UNID and reads only the error string from parameter 1,
	 * leaving the entity unchanged.
	 */
	protected String executePoD(final Ly_opcoes_arrasto_unid entidade)
	{
		if (!existeEP("a_APoD_LY_OPCOES_ARRASTO_UNID")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_ARRASTO_UNID(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getOpcao_arrasto() != null ? new BigDecimal(entidade.getOpcao_arrasto().longValue()) : null);
			stmt.setString(3,entidade.getFaculdade());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			// Whatever the error code, the SQLException is rethrown as TechneApplicationException
			// carrying only its message.
			if( e.getErrorCode() > 50000 )
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
