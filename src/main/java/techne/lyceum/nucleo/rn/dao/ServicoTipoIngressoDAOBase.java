/*
 * Base data-access service for the LY_TIPO_INGRESSO table, bound to the Ly_tipo_ingresso entity
 * through ServicoDAO. It declares the table name and its two columns, checks an entity before
 * insertion, removal or alteration (required field, lengths, primary key existence, and student
 * rows that still use the type), and wraps optional stored procedures run before and after each of
 * those operations. Every error text goes through getErrorMessage, which prefers the
 * MensagemLyceum lookup and otherwise falls back to a built-in Portuguese message. Each procedure
 * hook first asks existeEP whether its procedure exists and returns null when it does not;
 * otherwise it returns the error string the procedure left in its first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_tipo_ingresso;

public abstract class ServicoTipoIngressoDAOBase extends ServicoDAO<Ly_tipo_ingresso>
{

	public String getTabela()
	{
		return "LY_TIPO_INGRESSO";
	}

	/**
	 * Each DataMap holds a column's name, type code and size; the sizes 20 and 100 are the same
	 * limits enforced in validarTamanhoCampos, so a change to one must be mirrored in the other.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<>();
		// TIPO_INGRESSO
		DataMap tipo_ingresso = new DataMap();
		tipo_ingresso.put("nomeColuna", "TIPO_INGRESSO");
		tipo_ingresso.put("tipoColuna", "T_CODIGO");
		tipo_ingresso.put("tamanhoColuna", 20);
		listaColunas.add(tipo_ingresso);
		// DESCRICAO
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		return listaColunas;
	}

	/**
	 * For each known key the MensagemLyceum lookup is tried first; a lookup that returns the key
	 * itself is treated as not found, and the fixed default text is returned instead.
	 */
	public String getErrorMessage(final String chave)
	{
		if (chave.equals("lyceum.ly_tipo_ingresso.cadastro.campo.tipo_ingresso.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo tipo_ingresso não informado.";
		} else if (chave.equals("lyceum.ly_tipo_ingresso.cadastro.tamanho.campo.tipo_ingresso.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tipo_ingresso não permitido.";
		} else if (chave.equals("lyceum.ly_tipo_ingresso.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_tipo_ingresso.cadastro.tipoingresso.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "TipoIngresso não cadastrado.";
		} else if (chave.equals("lyceum.ly_tipo_ingresso.cadastro.tipoingresso.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "TipoIngresso já cadastrado.";
		} else if (chave.equals("lyceum.ly_tipo_ingresso.cadastro.remocao.nao.permitida.existe.tipoingresso.associado.a.aluno"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe TipoIngresso associado a Aluno.";
		} else if (chave.equals("lyceum.ly_tipo_ingresso.cadastro.alteracao.nao.permitida.existe.tipoingresso.associado.a.aluno"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe TipoIngresso associado a Aluno.";
		}
		// Keys with no branch come back unchanged, so a misspelled key surfaces as the raw key
		// text rather than failing.
		return chave;
	}

	/**
	 * Only tipo_ingresso is required; descricao may be null or empty, and validaIdentity does not
	 * change what is checked.
	 */
	protected void validarNull(final Ly_tipo_ingresso entidade, final boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getTipo_ingresso()))
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ingresso.cadastro.campo.tipo_ingresso.nao.informado"));
	}

	protected void validarTamanhoCampos(final Ly_tipo_ingresso entidade)
	{
		// Null values pass here on purpose, since absence is handled by validarNull; for example a
		// 21-character code throws while a 20-character one passes.
		if (entidade.getTipo_ingresso() != null && entidade.getTipo_ingresso().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ingresso.cadastro.tamanho.campo.tipo_ingresso.nao.permitido"));
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ingresso.cadastro.tamanho.campo.descricao.nao.permitido"));
	}

	@Override
	protected void validarCampos(final Ly_tipo_ingresso entidadeVelha, final Ly_tipo_ingresso entidadeNova, final OperacaoDAO operacao)
	{
		// Insertion checks only the new entity and removal only the old one; alteration checks the
		// new entity first, so its error is reported before any problem in the old one. Any other
		// operation is not checked at all.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(final Ly_tipo_ingresso entidadeVelha, final Ly_tipo_ingresso entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO) // REMOCAO
		{
			// For removal a null key is reported the same way as a key that does not exist in the
			// repository.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_ingresso.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ingresso.cadastro.tipoingresso.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) // ALTERACAO
		{
			// For alteration a null key in the new entity passes; only a non-null key that the
			// repository does not hold is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_ingresso.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ingresso.cadastro.tipoingresso.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) // INSERCAO
		{
			// For insertion a null key is allowed through, and only a key already present is
			// rejected as a duplicate.
			if (entidadeNova.getPK() != null)
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_ingresso.class))
					throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ingresso.cadastro.tipoingresso.ja.cadastrado"));
		}
	}

	protected void validarReferenceFkLyAlunoTipoIngrLyTipo(final Ly_tipo_ingresso entidadeVelha, final Ly_tipo_ingresso entidadeNova,
			final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO) // REMOCAO
		{
			// DISTINCT 1 only tests whether at least one LY_ALUNO row uses the type code; the
			// check runs for removal only, so alteration is not blocked here.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.TIPO_INGRESSO = :tipo_ingresso ";
			Map<String, Object> params = new HashMap<>();
			params.put("tipo_ingresso", entidadeVelha.getTipo_ingresso());
			// The message key is built from the operation's lower-cased text, so which
			// getErrorMessage branch matches depends on what operacao.toString() returns.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tipo_ingresso.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.tipoingresso.associado.a.aluno").toString()));
		}
	}

	@Override
	protected void validarReferencias(final Ly_tipo_ingresso entidadeVelha, final Ly_tipo_ingresso entidadeNova, final OperacaoDAO operacao)
	{
		validarReferenceFkLyAlunoTipoIngrLyTipo(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(final Ly_tipo_ingresso entidade)
	{
		// Null means there is no procedure to run, which differs from an empty or filled error
		// string returned after a call.
		if (!existeEP("a_APrI_LY_TIPO_INGRESSO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text back; parameters 2 and 3 are both input and output,
		// so the procedure can rewrite the code and description before insertion.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_INGRESSO(?,?,?)}"))
		{
			// The error parameter is sent as null and registered as output below, so its value
			// comes only from the procedure.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_ingresso());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			// Executa
			stmt.execute();
			// Recupera valor de variavel de erro
			erro = stmt.getString(1);
			// Obtem valores de variaveis preenchidos pela EP
			entidade.setTipo_ingresso(stmt.getString(2));
			// The entity is overwritten with whatever the procedure returned, including null if
			// the procedure cleared a field.
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e)
		{
			// Both branches wrap the SQL error message in a TechneApplicationException, so the
			// error code does not change the outcome.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// The value returned is the procedure's first output parameter, which may be null if the
		// procedure never set it.
		return erro;
	}

	@Override
	protected String executePoI(final Ly_tipo_ingresso entidade)
	{
		if (!existeEP("a_APoI_LY_TIPO_INGRESSO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// After insertion only the error parameter is registered as output, so the entity's fields
		// are passed in but never changed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_INGRESSO(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_ingresso());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Executa
			stmt.execute();
			// Recupera valor de variavel de erro
			erro = stmt.getString(1);
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePrU(final Ly_tipo_ingresso entidadeNova, final Ly_tipo_ingresso entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_TIPO_INGRESSO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The old values go in positions 2 and 3 as plain inputs, and the new values in 4 and 5 as
		// input and output, so only entidadeNova can be rewritten by the procedure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_INGRESSO(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_ingresso());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getTipo_ingresso());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			// Executa
			stmt.execute();
			// Recupera valor de variavel de erro
			erro = stmt.getString(1);
			// Obtem valores de variaveis preenchidos pela EP
			entidadeNova.setTipo_ingresso(stmt.getString(4));
			// entidadeVelha is left untouched; only the new entity takes the procedure's changed
			// values.
			entidadeNova.setDescricao(stmt.getString(5));
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoU(final Ly_tipo_ingresso entidadeNova, final Ly_tipo_ingresso entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_TIPO_INGRESSO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// After alteration both the old and the new values are inputs only, and the procedure can
		// report nothing back except the error text.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_INGRESSO(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_ingresso());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getTipo_ingresso());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Executa
			stmt.execute();
			// Recupera valor de variavel de erro
			erro = stmt.getString(1);
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePrD(final Ly_tipo_ingresso entidade)
	{
		if (!existeEP("a_APrD_LY_TIPO_INGRESSO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Before removal the code and description are both input and output, so the procedure may
		// change the entity that is about to be removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_INGRESSO(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_ingresso());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			// Executa
			stmt.execute();
			// Recupera valor de variavel de erro
			erro = stmt.getString(1);
			// Obtem valores de variaveis preenchidos pela EP
			entidade.setTipo_ingresso(stmt.getString(2));
			// These values are written back before removal proceeds, so later steps see what the
			// procedure returned.
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoD(final Ly_tipo_ingresso entidade)
	{
		if (!existeEP("a_APoD_LY_TIPO_INGRESSO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// After removal only the error text comes back; the entity's fields are sent as inputs.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_INGRESSO(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_ingresso());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Executa
			stmt.execute();
			// Recupera valor de variavel de erro
			erro = stmt.getString(1);
		} catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		// The caller receives the error string as returned, or null from the existence check at
		// the top when no procedure is defined.
		return erro;
	}
}
