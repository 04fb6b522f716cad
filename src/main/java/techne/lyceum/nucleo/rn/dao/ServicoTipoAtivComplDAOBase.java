/*
 * Describes the table LY_TIPO_ATIV_COMPL to the ServicoDAO framework and supplies its checks and
 * database hooks. It lists the table's two columns and validates entities against them: required
 * code, field lengths, primary-key existence and, on removal, rows in other tables that still use
 * the code. Each failed check throws a LyceumException whose text comes from getErrorMessage. The
 * execute overrides call stored procedures named after the table, but only when existeEP finds
 * them. Procedures whose names contain Pr can rewrite the entity's fields; those with Po only
 * return an error string.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_ativ_compl;

public abstract class ServicoTipoAtivComplDAOBase extends ServicoDAO<Ly_tipo_ativ_compl>
{
	public String getTabela()
	{
		return "LY_TIPO_ATIV_COMPL";
	}

	/**
	 * Each column is a DataMap with name, type and size. The sizes 20 and 100 are the same limits
	 * that validarTamanhoCampos enforces, so a change here must be made there too.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// TIPO_ATIV_COMPL
		DataMap tipo_ativ_compl = new DataMap();
		tipo_ativ_compl.put("nomeColuna", "TIPO_ATIV_COMPL");
		tipo_ativ_compl.put("tipoColuna", "T_CODIGO");
		tipo_ativ_compl.put("tamanhoColuna", 20);
		listaColunas.add(tipo_ativ_compl);

		// DESCRICAO
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		return listaColunas;
	}

	/**
	 * Each known key is first looked up in MensagemLyceum. When the lookup returns the key itself,
	 * the key is treated as missing from the message bundle and a built-in Portuguese text is used
	 * instead. Any key not listed is returned unchanged.
	 */
	public String getErrorMessage(final String chave)
	{
		if (chave.equals("lyceum.ly_tipo_ativ_compl.cadastro.campo.tipo_ativ_compl.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo tipo_ativ_compl não informado.";
			}
		}

		if (chave.equals("lyceum.ly_tipo_ativ_compl.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo tipo_ativ_compl não permitido.";
			}
		}

		if (chave.equals("lyceum.ly_tipo_ativ_compl.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo descricao não permitido.";
			}
		}

		if (chave.equals("lyceum.ly_tipo_ativ_compl.cadastro.tipoativcompl.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "TipoAtivCompl não cadastrado.";
			}
		}

		if (chave.equals("lyceum.ly_tipo_ativ_compl.cadastro.tipoativcompl.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "TipoAtivCompl já cadastrado.";
			}
		}

		if (chave.equals("lyceum.ly_tipo_ativ_compl.cadastro.remocao.nao.permitida.existe.tipoativcompl.associado.a.atividades"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TipoAtivCompl associado a Atividades.";
			}
		}

		if (chave.equals("lyceum.ly_tipo_ativ_compl.cadastro.alteracao.nao.permitida.existe.tipoativcompl.associado.a.atividades"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TipoAtivCompl associado a Atividades.";
			}
		}

		if (chave.equals("lyceum.ly_tipo_ativ_compl.cadastro.remocao.nao.permitida.existe.tipoativcompl.associado.a.ativcomplcargahor"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe TipoAtivCompl associado a AtivComplCargaHor.";
			}
		}

		if (chave.equals("lyceum.ly_tipo_ativ_compl.cadastro.alteracao.nao.permitida.existe.tipoativcompl.associado.a.ativcomplcargahor"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe TipoAtivCompl associado a AtivComplCargaHor.";
			}
		}
		// No branch matched, so the raw key becomes the message.
		return chave;
	}

	/**
	 * Only the code field is required. An empty or null description passes.
	 */
	protected void validarNull(final Ly_tipo_ativ_compl entidade, final boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getTipo_ativ_compl()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ativ_compl.cadastro.campo.tipo_ativ_compl.nao.informado"));
		}
	}

	/**
	 * A null field is skipped here because validarNull handles a missing code and the description
	 * is optional. For example, a 21-character code fails the first check, and a 100-character
	 * description passes.
	 */
	protected void validarTamanhoCampos(final Ly_tipo_ativ_compl entidade)
	{
		if (entidade.getTipo_ativ_compl() != null && entidade.getTipo_ativ_compl().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ativ_compl.cadastro.tamanho.campo.tipo_ativ_compl.nao.permitido"));
		}

		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ativ_compl.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation. Insertion checks the new row, removal checks the
	 * old one, and alteration checks both. The new row is checked first, so its errors are
	 * reported before any from the old row.
	 */
	@Override
	protected void validarCampos(final Ly_tipo_ativ_compl entidadeVelha, final Ly_tipo_ativ_compl entidadeNova, final OperacaoDAO operacao)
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
	 * The three branches treat a null key differently, as each condition below shows.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_tipo_ativ_compl entidadeVelha, final Ly_tipo_ativ_compl entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// Removal fails when the key is null or when no row with that key exists.
			if (!(entidadeVelha.getPK() != null && getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_ativ_compl.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ativ_compl.cadastro.tipoativcompl.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// Alteration fails only when a non-null key is not found. A null key passes this
			// check.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_ativ_compl.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ativ_compl.cadastro.tipoativcompl.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// Insertion fails only when a non-null key already exists. A null key is allowed
			// through.
			if (!(entidadeNova.getPK() == null || !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_ativ_compl.class)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_ativ_compl.cadastro.tipoativcompl.ja.cadastrado"));
			}
		}
	}

	/**
	 * Blocks removal while any LY_ATIVIDADES row still carries this code. Other operations pass
	 * without a query.
	 */
	protected void validarReferenceFkLyAtiviTipoAtivLyTipo(final Ly_tipo_ativ_compl entidadeVelha, final Ly_tipo_ativ_compl entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// SELECT DISTINCT 1 is used only to test whether at least one matching row exists.
			String query = " SELECT DISTINCT 1 FROM LY_ATIVIDADES WHERE  LY_ATIVIDADES.TIPO_ATIV_COMPL = :tipo_ativ_compl ";
			Map<String, Object> params = new HashMap<String, Object>();
			// The named placeholder :tipo_ativ_compl is filled from the old entity, which is the
			// row being removed.
			params.put("tipo_ativ_compl", entidadeVelha.getTipo_ativ_compl());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The message key is built from the operation. When operacao.toString() gives
				// REMOCAO, it lowercases to remocao, which produces a key that getErrorMessage
				// matches.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tipo_ativ_compl.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tipoativcompl.associado.a.atividades").toString()));
			}
		}
	}

	/**
	 * Same guard as the LY_ATIVIDADES check, here against LY_ATIV_COMPL_CARGA_HOR.
	 */
	protected void validarReferenceFkLyAtivTipoAtivLyTipo(final Ly_tipo_ativ_compl entidadeVelha, final Ly_tipo_ativ_compl entidadeNova, final OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_ATIV_COMPL_CARGA_HOR WHERE  LY_ATIV_COMPL_CARGA_HOR.TIPO_ATIV_COMPL = :tipo_ativ_compl ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_ativ_compl", entidadeVelha.getTipo_ativ_compl());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tipo_ativ_compl.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tipoativcompl.associado.a.ativcomplcargahor").toString()));
			}
		}
	}

	/**
	 * The LY_ATIVIDADES check runs first, so its message wins when both tables hold references.
	 */
	@Override
	protected void validarReferencias(final Ly_tipo_ativ_compl entidadeVelha, final Ly_tipo_ativ_compl entidadeNova, final OperacaoDAO operacao)
	{
		validarReferenceFkLyAtiviTipoAtivLyTipo(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAtivTipoAtivLyTipo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the pre-procedure with the error slot plus the entity's two fields. All three are
	 * in/out, so the procedure may rewrite the entity before the framework continues.
	 */
	@Override
	protected String executePrI(final Ly_tipo_ativ_compl entidade)
	{
		// If the procedure is not defined, null is returned and nothing is sent to the database.
		if (!existeEP("a_APrI_LY_TIPO_ATIV_COMPL"))
		{
			return null;
		}
		// Only the statement is closed by try-with-resources. The connection belongs to the
		// repository and is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_ATIV_COMPL(?,?,?)}"))
		{
			// Parameter 1 is sent as null and read back as the procedure's error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_ativ_compl());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			// Whatever the procedure put in parameter 1 is the method's return value.
			erro = stmt.getString(1);
			// resultados
			entidade.setTipo_ativ_compl(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;
		}
		catch (SQLException e)
		{
			// Both branches rethrow any SQLException as a TechneApplicationException that carries
			// the driver message, whatever its error code.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Unlike executePrI, only the error slot is registered as an output. The entity's fields are
	 * sent to the procedure but never read back.
	 */
	@Override
	protected String executePoI(final Ly_tipo_ativ_compl entidade)
	{
		if (!existeEP("a_APoI_LY_TIPO_ATIV_COMPL"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_ATIV_COMPL(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_ativ_compl());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * The procedure receives five parameters in this order: the error slot, the old code and
	 * description, then the new code and description. Only the new pair is registered as output,
	 * so only entidadeNova can be changed by the procedure.
	 */
	@Override
	protected String executePrU(final Ly_tipo_ativ_compl entidadeNova, final Ly_tipo_ativ_compl entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_TIPO_ATIV_COMPL"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_ATIV_COMPL(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// The old values are input only, so the procedure can read but not alter
			// entidadeVelha.
			stmt.setString(2, entidadeVelha.getTipo_ativ_compl());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getTipo_ativ_compl());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// resultados
			entidadeNova.setTipo_ativ_compl(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same five-parameter layout as executePrU, but only the error string is read back, and
	 * neither entity is modified.
	 */
	@Override
	protected String executePoU(final Ly_tipo_ativ_compl entidadeNova, final Ly_tipo_ativ_compl entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_TIPO_ATIV_COMPL"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_ATIV_COMPL(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_ativ_compl());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getTipo_ativ_compl());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same layout and write-back as executePrI: three in/out parameters, with positions 2 and 3
	 * copied back into the entity.
	 */
	@Override
	protected String executePrD(final Ly_tipo_ativ_compl entidade)
	{
		if (!existeEP("a_APrD_LY_TIPO_ATIV_COMPL"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_ATIV_COMPL(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_ativ_compl());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// resultados
			entidade.setTipo_ativ_compl(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same pattern as executePoI. It sends the entity's fields and returns only the error string
	 * from parameter 1.
	 */
	@Override
	protected String executePoD(final Ly_tipo_ativ_compl entidade)
	{
		if (!existeEP("a_APoD_LY_TIPO_ATIV_COMPL"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_ATIV_COMPL(?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_ativ_compl());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			// Returns null unless the procedure set an error text in parameter 1.
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
