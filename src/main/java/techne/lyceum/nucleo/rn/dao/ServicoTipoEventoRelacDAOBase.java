/*
 * Describes the LY_TIPO_EVENTO_RELAC table to a generic ServicoDAO and adds its checks and
 * database hooks for that entity. It lists the four columns with their sizes. It turns message
 * keys into text. It checks an entity for each insert, update or delete. It calls optional stored
 * procedures before and after each of these writes. validarCampos runs the required-field and
 * length checks. validarPrimaryKey tests key existence through the repository. validarReferencias
 * blocks removal while other tables point at the row. Every failure throws LyceumException with
 * text from getErrorMessage.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_evento_relac;

/**
 * Abstract, so a concrete subclass must extend it; all behaviour here is for the
 * Ly_tipo_evento_relac entity type.
 */
public abstract class ServicoTipoEventoRelacDAOBase extends ServicoDAO<Ly_tipo_evento_relac>
{
	public String getTabela()
	{
		return "LY_TIPO_EVENTO_RELAC";
	}

	/**
	 * Builds a new list on each call, one DataMap per column, with its name, type code and size;
	 * the sizes 20, 100, 20 and 1 are the same limits enforced by validarTamanhoCampos, so both
	 * places must change together.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap tipo_evento_relac = new DataMap();
		tipo_evento_relac.put("nomeColuna", "TIPO_EVENTO_RELAC");
		tipo_evento_relac.put("tipoColuna", "T_CODIGO");
		tipo_evento_relac.put("tamanhoColuna", 20);
		listaColunas.add(tipo_evento_relac);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		DataMap origem = new DataMap();
		origem.put("nomeColuna", "ORIGEM");
		origem.put("tipoColuna", "T_CODIGO");
		origem.put("tamanhoColuna", 20);
		listaColunas.add(origem);

		DataMap ativo = new DataMap();
		ativo.put("nomeColuna", "ATIVO");
		ativo.put("tipoColuna", "T_SIMNAO");
		ativo.put("tamanhoColuna", 1);
		listaColunas.add(ativo);

		return listaColunas;
	}

	/**
	 * Each known key is looked up through MensagemLyceum; a lookup result equal to the key is
	 * treated as no translation, and the built-in Portuguese text is returned instead.
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.campo.tipo_evento_relac.nao.informado"))
		{
			// Compares the lookup result with the key itself: a different string means a
			// configured message exists and is returned; the same string falls through to the
			// hard-coded text below.
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.campo.tipo_evento_relac.nao.informado")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.campo.tipo_evento_relac.nao.informado");
			}
			else
			{
				return "Campo tipo_evento_relac não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.tipo_evento_relac.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.tipo_evento_relac.nao.permitido")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.tipo_evento_relac.nao.permitido");
			}
			else
			{
				return "Tamanho do campo tipo_evento_relac não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.campo.descricao.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.campo.descricao.nao.informado")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.campo.descricao.nao.informado");
			}
			else
			{
				return "Campo descricao não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.descricao.nao.permitido")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.descricao.nao.permitido");
			}
			else
			{
				return "Tamanho do campo descricao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.campo.origem.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.campo.origem.nao.informado")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.campo.origem.nao.informado");
			}
			else
			{
				return "Campo origem não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.origem.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.origem.nao.permitido")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.origem.nao.permitido");
			}
			else
			{
				return "Tamanho do campo origem não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.campo.ativo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.campo.ativo.nao.informado")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.campo.ativo.nao.informado");
			}
			else
			{
				return "Campo ativo não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.ativo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.ativo.nao.permitido")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.ativo.nao.permitido");
			}
			else
			{
				return "Tamanho do campo ativo não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.tipoeventorelac.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tipoeventorelac.nao.cadastrado")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tipoeventorelac.nao.cadastrado");
			}
			else
			{
				return "TipoEventoRelac não cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.tipoeventorelac.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tipoeventorelac.ja.cadastrado")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.tipoeventorelac.ja.cadastrado");
			}
			else
			{
				return "TipoEventoRelac já cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.remocao.nao.permitida.existe.tipoeventorelac.associado.a.eventorelac"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.remocao.nao.permitida.existe.tipoeventorelac.associado.a.eventorelac")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.remocao.nao.permitida.existe.tipoeventorelac.associado.a.eventorelac");
			}
			else
			{
				return "Remoção não permitida: existe TipoEventoRelac associado a EventoRelac.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.alteracao.nao.permitida.existe.tipoeventorelac.associado.a.eventorelac"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.alteracao.nao.permitida.existe.tipoeventorelac.associado.a.eventorelac")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.alteracao.nao.permitida.existe.tipoeventorelac.associado.a.eventorelac");
			}
			else
			{
				return "Alteração não permitida: existe TipoEventoRelac associado a EventoRelac.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.remocao.nao.permitida.existe.tipoeventorelac.associado.a.padacestipoevento"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.remocao.nao.permitida.existe.tipoeventorelac.associado.a.padacestipoevento")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.remocao.nao.permitida.existe.tipoeventorelac.associado.a.padacestipoevento");
			}
			else
			{
				return "Remoção não permitida: existe TipoEventoRelac associado a PadacesTipoEvento.";
			}
		}
		else if (chave.equals("lyceum.ly_tipo_evento_relac.cadastro.alteracao.nao.permitida.existe.tipoeventorelac.associado.a.padacestipoevento"))
		{
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.alteracao.nao.permitida.existe.tipoeventorelac.associado.a.padacestipoevento")))
			{
				return MensagemLyceum.get("lyceum.ly_tipo_evento_relac.cadastro.alteracao.nao.permitida.existe.tipoeventorelac.associado.a.padacestipoevento");
			}
			else
			{
				return "Alteração não permitida: existe TipoEventoRelac associado a PadacesTipoEvento.";
			}
		}
		else
		{
			// Any key not in the chain, including one built from an operation name with no
			// matching branch, comes back unchanged as the message text.
			return chave;
		}
	}

	/**
	 * Checks the four required fields in column order and throws on the first one that
	 * Validacoes.ehNullOuVazio flags. An entity missing both DESCRICAO and ORIGEM therefore
	 * reports only DESCRICAO.
	 */
	protected void validarNull(Ly_tipo_evento_relac entidade, boolean validaIdentity)
	{

		if (Validacoes.ehNullOuVazio(entidade.getTipo_evento_relac())) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.campo.tipo_evento_relac.nao.informado")); }

		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.campo.descricao.nao.informado")); }

		if (Validacoes.ehNullOuVazio(entidade.getOrigem())) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.campo.origem.nao.informado")); }

		if (Validacoes.ehNullOuVazio(entidade.getAtivo())) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.campo.ativo.nao.informado")); }

	}

	/**
	 * Rejects any value longer than its column size. A 20-character TIPO_EVENTO_RELAC passes and a
	 * 21-character one fails; ATIVO "S" passes and "SN" (length 2) fails.
	 */
	protected void validarTamanhoCampos(Ly_tipo_evento_relac entidade)
	{
		// A null value is skipped here because this method only checks length; whether the field
		// is present is decided by validarNull.
		if (entidade.getTipo_evento_relac() != null)
		{
			if (entidade.getTipo_evento_relac().length() > 20) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.tipo_evento_relac.nao.permitido")); }
		}

		if (entidade.getDescricao() != null)
		{
			if (entidade.getDescricao().length() > 100) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.descricao.nao.permitido")); }
		}

		if (entidade.getOrigem() != null)
		{
			if (entidade.getOrigem().length() > 20) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.origem.nao.permitido")); }
		}

		if (entidade.getAtivo() != null)
		{
			if (entidade.getAtivo().length() > 1) { throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.tamanho.campo.ativo.nao.permitido")); }
		}

	}

	/**
	 * Chooses which entity to check by operation: insert checks only the new entity, removal only
	 * the old one, and update checks new then old. Any other operation value runs no checks at
	 * all.
	 */
	@Override
	protected void validarCampos(Ly_tipo_evento_relac entidadeVelha, Ly_tipo_evento_relac entidadeNova, OperacaoDAO operacao)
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
	 * Checks the key through getRepositorio().existePK against Ly_tipo_evento_relac, with a rule
	 * that depends on the operation.
	 */
	@Override
	protected void validarPrimaryKey(Ly_tipo_evento_relac entidadeVelha, Ly_tipo_evento_relac entidadeNova, OperacaoDAO operacao)
	{

		if (operacao == OperacaoDAO.REMOCAO)
		{
			// For removal, a null key counts as not registered, the same as a key that is missing
			// from the table.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_evento_relac.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.tipoeventorelac.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// For update, the lookup runs only when the new key is non-null; a null key passes
			// this check.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_evento_relac.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.tipoeventorelac.nao.cadastrado"));
			}

		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// For insert, the row must not exist yet. A null key skips the lookup and passes.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_evento_relac.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro.tipoeventorelac.ja.cadastrado"));
			}
		}
	}

	/**
	 * Only REMOCAO is checked here; for any other operation the method returns without touching
	 * the database.
	 */
	protected void validarReferenceFkLyEventoRelacTipoEventoRelac(Ly_tipo_evento_relac entidadeVelha, Ly_tipo_evento_relac entidadeNova, OperacaoDAO operacao)
	{
		//Impede a remoção enquanto houver LY_EVENTO_RELAC que referencie o registro

		if (operacao == OperacaoDAO.REMOCAO)
		{
			// SELECT DISTINCT 1 only tells whether a matching row exists; the named parameter
			// :tipo_evento_relac is bound from the map built below.
			String query = " SELECT DISTINCT 1 FROM LY_EVENTO_RELAC WHERE " + " LY_EVENTO_RELAC.TIPO_EVENTO_RELAC = :tipo_evento_relac ";

			Map<String, Object> params = new HashMap<String, Object>();
			// Binds the old entity's key, because a removal targets the row as it stood before the
			// operation.
			params.put("tipo_evento_relac", entidadeVelha.getTipo_evento_relac());

			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key's middle part comes from the lowercased operation text, so it reaches a
				// specific message only if that text matches a branch in getErrorMessage;
				// otherwise the raw key is shown.
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipoeventorelac.associado.a.eventorelac"));
			}
		}
	}

	/**
	 * Mirrors the LY_EVENTO_RELAC check against LY_PADACES_TIPO_EVENTO: on removal only, any row
	 * there holding the old TIPO_EVENTO_RELAC blocks the operation.
	 */
	protected void validarReferenceFkPdacTpEvTpEventoRelac(Ly_tipo_evento_relac entidadeVelha, Ly_tipo_evento_relac entidadeNova, OperacaoDAO operacao)
	{
		//Impede a remoção enquanto houver LY_PADACES_TIPO_EVENTO que referencie o registro

		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PADACES_TIPO_EVENTO WHERE " + " LY_PADACES_TIPO_EVENTO.TIPO_EVENTO_RELAC = :tipo_evento_relac ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_evento_relac", entidadeVelha.getTipo_evento_relac());

			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_evento_relac.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipoeventorelac.associado.a.padacestipoevento"));
			}
		}
	}

	/**
	 * Runs the LY_EVENTO_RELAC check first and then LY_PADACES_TIPO_EVENTO, so when both tables
	 * reference the row the reported message is the LY_EVENTO_RELAC one.
	 */
	@Override
	protected void validarReferencias(Ly_tipo_evento_relac entidadeVelha, Ly_tipo_evento_relac entidadeNova, OperacaoDAO operacao)
	{
		validarReferenceFkLyEventoRelacTipoEventoRelac(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkPdacTpEvTpEventoRelac(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_TIPO_EVENTO_RELAC with all four fields as in/out parameters and writes the
	 * returned values back into the entity. It returns the procedure's first output, or null
	 * without any call when existeEP reports the procedure absent.
	 */
	@Override
	protected String executePrI(Ly_tipo_evento_relac entidade)
	{

		if (!this.existeEP("a_APrI_LY_TIPO_EVENTO_RELAC")) { return null; }
		// The connection comes from the repository and stays open; try-with-resources closes only
		// the CallableStatement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_EVENTO_RELAC(?,?,?,?,?)}"))
		{
			// Parameter 1 carries no input and is registered as output for the error text;
			// parameters 2 to 5 follow the column order of getDefinicaoColunas.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_evento_relac());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getOrigem());
			stmt.setString(5, entidade.getAtivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			// ATIVO is read back as CHAR, matching its one-character column, while the other
			// fields are VARCHAR.
			stmt.registerOutParameter(5, Types.CHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// Overwrites every field with what the procedure returned. If the procedure sets a
			// field to null, the entity field becomes null after this call.
			entidade.setTipo_evento_relac(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setOrigem(stmt.getString(4));
			entidade.setAtivo(stmt.getString(5));
			return erro;
		}
		catch (SQLException e)
		{
			// Any SQLException is rethrown as TechneApplicationException carrying only its
			// message, whatever its error code.
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
	 * Sends the four inserted values to a_APoI_LY_TIPO_EVENTO_RELAC but registers only parameter 1
	 * as output, so the entity is never changed; it returns that error text, or null when the
	 * procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_tipo_evento_relac entidade)
	{

		if (!this.existeEP("a_APoI_LY_TIPO_EVENTO_RELAC")) { return null; }
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_EVENTO_RELAC(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_evento_relac());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getOrigem());
			stmt.setString(5, entidade.getAtivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Sends old values in positions 2 to 5 and new values in 6 to 9 to
	 * a_APrU_LY_TIPO_EVENTO_RELAC. Only the new-value positions are read back, into entidadeNova;
	 * the result is the error output, or null when the procedure is absent.
	 */
	@Override
	protected String executePrU(Ly_tipo_evento_relac entidadeNova, Ly_tipo_evento_relac entidadeVelha)
	{

		if (!this.existeEP("a_APrU_LY_TIPO_EVENTO_RELAC")) { return null; }
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_EVENTO_RELAC(?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// The old values are plain inputs: they are not registered as outputs, so
			// entidadeVelha is never modified.
			stmt.setString(2, entidadeVelha.getTipo_evento_relac());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getOrigem());
			stmt.setString(5, entidadeVelha.getAtivo());
			stmt.setString(6, entidadeNova.getTipo_evento_relac());
			stmt.setString(7, entidadeNova.getDescricao());
			stmt.setString(8, entidadeNova.getOrigem());
			stmt.setString(9, entidadeNova.getAtivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Registration starts at 6 so that the procedure can rewrite only the new values,
			// matching the setters applied to entidadeNova below.
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.CHAR);

			stmt.execute();

			erro = stmt.getString(1);

			entidadeNova.setTipo_evento_relac(stmt.getString(6));
			entidadeNova.setDescricao(stmt.getString(7));
			entidadeNova.setOrigem(stmt.getString(8));
			entidadeNova.setAtivo(stmt.getString(9));
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
	 * Sends the same nine parameters as executePrU to a_APoU_LY_TIPO_EVENTO_RELAC but reads back
	 * only the error in parameter 1, leaving both entities as they were.
	 */
	@Override
	protected String executePoU(Ly_tipo_evento_relac entidadeNova, Ly_tipo_evento_relac entidadeVelha)
	{

		if (!this.existeEP("a_APoU_LY_TIPO_EVENTO_RELAC")) { return null; }
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_EVENTO_RELAC(?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_evento_relac());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getOrigem());
			stmt.setString(5, entidadeVelha.getAtivo());
			stmt.setString(6, entidadeNova.getTipo_evento_relac());
			stmt.setString(7, entidadeNova.getDescricao());
			stmt.setString(8, entidadeNova.getOrigem());
			stmt.setString(9, entidadeNova.getAtivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Same shape as executePrI, for a_APrD_LY_TIPO_EVENTO_RELAC: the four fields go in and out,
	 * and the returned values replace those of the entity being removed.
	 */
	@Override
	protected String executePrD(Ly_tipo_evento_relac entidade)
	{

		if (!this.existeEP("a_APrD_LY_TIPO_EVENTO_RELAC")) { return null; }
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_EVENTO_RELAC(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_evento_relac());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getOrigem());
			stmt.setString(5, entidade.getAtivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.CHAR);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setTipo_evento_relac(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setOrigem(stmt.getString(4));
			entidade.setAtivo(stmt.getString(5));
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
	 * Sends the removed entity's four fields to a_APoD_LY_TIPO_EVENTO_RELAC and returns only the
	 * error output from parameter 1, or null when the procedure is absent.
	 */
	@Override
	protected String executePoD(Ly_tipo_evento_relac entidade)
	{

		if (!this.existeEP("a_APoD_LY_TIPO_EVENTO_RELAC")) { return null; }
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_EVENTO_RELAC(?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_evento_relac());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getOrigem());
			stmt.setString(5, entidade.getAtivo());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
