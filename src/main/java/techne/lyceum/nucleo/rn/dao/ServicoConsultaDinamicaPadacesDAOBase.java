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
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica_padaces;

public abstract class ServicoConsultaDinamicaPadacesDAOBase extends ServicoDAO<Ly_consulta_dinamica_padaces>
{

	public String getTabela()
	{
		return "LY_CONSULTA_DINAMICA_PADACES";
	}

	/**
	 * Builds a new list of column descriptors in table order, each holding name, type and size.
	 * The sizes of 10, 10 and 14 are the same limits that validarTamanhoCampos enforces, so a
	 * change to one should be matched in the other.
	 */
	public List<DataMap> getDefinicaoColunas()
	{

		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap id = new DataMap();
		id.put("nomeColuna", "ID");
		id.put("tipoColuna", "T_NUMERO");
		id.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(id);

		DataMap id_consulta_dinamica = new DataMap();
		id_consulta_dinamica.put("nomeColuna", "ID_CONSULTA_DINAMICA");
		id_consulta_dinamica.put("tipoColuna", "numeric");
		id_consulta_dinamica.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(id_consulta_dinamica);

		DataMap padaces = new DataMap();
		padaces.put("nomeColuna", "PADACES");
		padaces.put("tipoColuna", "varchar");
		padaces.put("tamanhoColuna", Integer.valueOf(14));
		listaColunas.add(padaces);

		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. For each known key it asks MensagemLyceum first. If
	 * that returns the key itself, which is taken to mean no catalogue entry, it falls back to a
	 * built-in Portuguese text. Unknown keys come back unchanged, so callers always get a non-null
	 * string for a non-null key. For example, the id.nao.informado key with no catalogue entry
	 * yields "Campo id não informado.".
	 */
	public String getErrorMessage(String chave)
	{

		if (chave.equals("lyceum.ly_consulta_dinamica_padaces.cadastro.campo.id.nao.informado"))
		{
			// MensagemLyceum.get is called twice here: once to test for a translation and once to
			// return it.
			if (!chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Campo id não informado.";
		}

		if (chave.equals("lyceum.ly_consulta_dinamica_padaces.cadastro.tamanho.campo.id.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id não permitido.";
		}

		if (chave.equals("lyceum.ly_consulta_dinamica_padaces.cadastro.tamanho.campo.id_consulta_dinamica.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id_consulta_dinamica não permitido.";
		}

		if (chave.equals("lyceum.ly_consulta_dinamica_padaces.cadastro.tamanho.campo.padaces.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo padaces não permitido.";
		}

		if (chave.equals("lyceum.ly_consulta_dinamica_padaces.cadastro.consultadinamicapadaces.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "ConsultaDinamicaPadaces não cadastrado.";
		}

		if (chave.equals("lyceum.ly_consulta_dinamica_padaces.cadastro.consultadinamicapadaces.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "ConsultaDinamicaPadaces já cadastrado.";
		}

		// This key and the next are not written literally by any caller here.
		// validarForeignKeyFkLyConsultaDinamicaPadaces builds them from the lower-cased
		// OperacaoDAO name, so they match only when that name lower-cases to insercao or
		// alteracao.
		if (chave.equals("lyceum.ly_consulta_dinamica_padaces.cadastro.insercao.nao.permitida.nao.existe.consultadinamica.associado.a.consultadinamicapadaces"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe ConsultaDinamica associado a ConsultaDinamicaPadaces.";
		}

		if (chave.equals("lyceum.ly_consulta_dinamica_padaces.cadastro.alteracao.nao.permitida.nao.existe.consultadinamica.associado.a.consultadinamicapadaces"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)) )
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe ConsultaDinamica associado a ConsultaDinamicaPadaces.";
		}

		return chave;
	}

	/**
	 * Only the id is checked. A null or empty id throws only when validaIdentity is true.
	 * Insertion passes false, so a new row may arrive without an id.
	 */
	protected void validarNull(Ly_consulta_dinamica_padaces entidade, boolean validaIdentity) 
	{
		if (Validacoes.ehNullOuVazio(entidade.getId()) ) 
		{
			if( validaIdentity )
				throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_padaces.cadastro.campo.id.nao.informado"));
		}

	}

	protected void validarTamanhoCampos(Ly_consulta_dinamica_padaces entidade)
	{

		// Length is counted on the decimal text of the number, so 12345678901, with 11 digits, is
		// rejected. A minus sign also counts toward the limit of 10.
		if (entidade.getId() != null && entidade.getId().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_padaces.cadastro.tamanho.campo.id.nao.permitido"));

		if (entidade.getId_consulta_dinamica() != null && entidade.getId_consulta_dinamica().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_padaces.cadastro.tamanho.campo.id_consulta_dinamica.nao.permitido"));

		// Counts characters, not bytes: a 15-character value throws, and exactly 14 passes.
		if (entidade.getPadaces() != null && entidade.getPadaces().length() > 14)
			throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_padaces.cadastro.tamanho.campo.padaces.nao.permitido"));

	}

	@Override
	protected void validarCampos(Ly_consulta_dinamica_padaces entidadeVelha, Ly_consulta_dinamica_padaces entidadeNova, OperacaoDAO operacao)
	{
		// Insertion checks only the new entity and removal only the old one. An update requires an
		// id on both sides. Any other operation value passes with no checks.
		if (operacao ==  OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao ==  OperacaoDAO.REMOCAO)
		{
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao ==  OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	@Override
	protected void validarPrimaryKey(Ly_consulta_dinamica_padaces entidadeVelha, Ly_consulta_dinamica_padaces entidadeNova, OperacaoDAO operacao)
	{
		// Removal fails when the old primary key is null or not found by the repository. On update
		// the check runs only when the new key is non-null, so a null key passes here. Insertion
		// is not checked by this method.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_consulta_dinamica_padaces.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_padaces.cadastro.consultadinamicapadaces.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPK() != null  && !getRepositorio().existePK(entidadeNova.getPK(), Ly_consulta_dinamica_padaces.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_consulta_dinamica_padaces.cadastro.consultadinamicapadaces.nao.cadastrado"));
		}

	}

	/**
	 * Confirms that a referenced LY_CONSULTA_DINAMICA row exists on insert and update. A null
	 * reference skips the check, and removal is never checked.
	 */
	protected void validarForeignKeyFkLyConsultaDinamicaPadaces(Ly_consulta_dinamica_padaces entidadeVelha, Ly_consulta_dinamica_padaces entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getId_consulta_dinamica() == null)
				return;

			// On update, an unchanged reference needs no new check
			if (operacao == OperacaoDAO.ALTERACAO) 
			{
				if (entidadeNova.getId_consulta_dinamica().equals(entidadeVelha.getId_consulta_dinamica()))
					return;
			}

			// SELECT DISTINCT 1 only probes for existence. The value is bound through the named
			// parameter :id_consulta_dinamica rather than concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_CONSULTA_DINAMICA WHERE " +
			" LY_CONSULTA_DINAMICA.ID = :id_consulta_dinamica ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_consulta_dinamica", entidadeNova.getId_consulta_dinamica());

			if( !getRepositorio().existeRegistroSql(query.toString(), params) )
			{
				// The key is built from the operation, for example
				// "...cadastro.insercao.nao.permitida...", so that getErrorMessage picks the
				// insertion or update wording.
				throw new LyceumException( getErrorMessage("lyceum.ly_consulta_dinamica_padaces.cadastro." +operacao.toString().toLowerCase() +".nao.permitida.nao.existe.consultadinamica.associado.a.consultadinamicapadaces") );
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_consulta_dinamica_padaces entidadeVelha, Ly_consulta_dinamica_padaces entidadeNova, OperacaoDAO operacao)
	{
		{
			// Delegates to the single reference check this table has; each further constraint
			// would add its own call here.
			validarForeignKeyFkLyConsultaDinamicaPadaces(entidadeVelha, entidadeNova, operacao);
		}
	}

	/**
	 * Calls the insert procedure, if it exists, with four in/out parameters. Parameter 1 starts as
	 * null and returns the procedure's message, and parameters 2 to 4 carry the entity fields.
	 */
	@Override
	protected String executePrI(Ly_consulta_dinamica_padaces entidade) 
	{
		if( !existeEP("a_APrI_LY_CONSULTA_DINAMICA_PADACES") ) 
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The try-with-resources closes only the statement. The connection belongs to the
		// repository and stays open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONSULTA_DINAMICA_PADACES(?,?,?,?)}"))
		{

			stmt.setString(1, null);
			// The Long id is widened to BigDecimal to fit the NUMERIC parameter, and a null id is
			// sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal( entidade.getId() ) : null );
			stmt.setBigDecimal(3, entidade.getId_consulta_dinamica() != null ? new BigDecimal( entidade.getId_consulta_dinamica() ) : null );
			stmt.setString(4, entidade.getPadaces());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.execute();

			// The message is returned to the caller rather than thrown here, so a non-empty value
			// does not by itself stop the operation in this method.
			erro = stmt.getString(1);

			// JDBC getLong returns 0 for an SQL NULL, so a procedure that nulls the id leaves the
			// entity with 0, not null. id_consulta_dinamica is checked with getObject first and
			// keeps null.
			entidade.setId( stmt.getLong(2) );
			// After the call, the entity holds whatever the procedure left in parameters 2 to 4,
			// including any values it changed.
			entidade.setId_consulta_dinamica( stmt.getObject(3) == null ? null : stmt.getLong(3) );
			entidade.setPadaces(stmt.getString(4));

		}
		catch (SQLException e)
		{
			// Both branches throw the same TechneApplicationException carrying the driver's
			// message, so the error code does not change the outcome. The same holds in every hook
			// below.
			if( e.getErrorCode() > 50000 ) 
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
	 * Sends the same four inputs as executePrI but registers only parameter 1 as output. The
	 * entity is therefore never changed by this call.
	 */
	@Override
	protected String executePoI(Ly_consulta_dinamica_padaces entidade) 
	{
		if( !existeEP("a_APoI_LY_CONSULTA_DINAMICA_PADACES") ) 
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONSULTA_DINAMICA_PADACES(?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal( entidade.getId() ) : null );
			stmt.setBigDecimal(3, entidade.getId_consulta_dinamica() != null ? new BigDecimal( entidade.getId_consulta_dinamica() ) : null );
			stmt.setString(4, entidade.getPadaces());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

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

		return erro;
	}

	/**
	 * Parameters 2 to 4 carry the old values as input only. Parameters 5 to 7 carry the new values
	 * in and out, so only entidadeNova is rewritten. Note that the method takes the new entity
	 * first and the old one second.
	 */
	@Override
	protected String executePrU(Ly_consulta_dinamica_padaces entidadeNova, Ly_consulta_dinamica_padaces entidadeVelha) 
	{
		if( !existeEP("a_APrU_LY_CONSULTA_DINAMICA_PADACES") ) 
		{
				return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONSULTA_DINAMICA_PADACES(?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal( entidadeVelha.getId() ) : null );
			stmt.setBigDecimal(3, entidadeVelha.getId_consulta_dinamica() != null ? new BigDecimal( entidadeVelha.getId_consulta_dinamica() ) : null );
			stmt.setString(4, entidadeVelha.getPadaces());
			stmt.setBigDecimal(5, entidadeNova.getId() != null ? new BigDecimal( entidadeNova.getId() ) : null );
			stmt.setBigDecimal(6, entidadeNova.getId_consulta_dinamica() != null ? new BigDecimal( entidadeNova.getId_consulta_dinamica() ) : null );
			stmt.setString(7, entidadeNova.getPadaces());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// As in executePrI, a NULL returned for the id becomes 0, while id_consulta_dinamica
			// keeps null through the getObject test.
			entidadeNova.setId( stmt.getLong(5) );
			entidadeNova.setId_consulta_dinamica( stmt.getObject(6) == null ? null : stmt.getLong(6) );
			entidadeNova.setPadaces(stmt.getString(7));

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

		return erro;
	}

	/**
	 * Passes the same seven old and new values as executePrU but reads back only the message,
	 * leaving both entities unchanged.
	 */
	@Override
	protected String executePoU(Ly_consulta_dinamica_padaces entidadeNova, Ly_consulta_dinamica_padaces entidadeVelha) 
	{
		if( !existeEP( "a_APoU_LY_CONSULTA_DINAMICA_PADACES") ) 
		{
				return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONSULTA_DINAMICA_PADACES(?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new BigDecimal( entidadeVelha.getId() ) : null );
			stmt.setBigDecimal(3, entidadeVelha.getId_consulta_dinamica() != null ? new BigDecimal( entidadeVelha.getId_consulta_dinamica() ) : null );
			stmt.setString(4, entidadeVelha.getPadaces());
			stmt.setBigDecimal(5, entidadeNova.getId() != null ? new BigDecimal( entidadeNova.getId() ) : null );
			stmt.setBigDecimal(6, entidadeNova.getId_consulta_dinamica() != null ? new BigDecimal( entidadeNova.getId_consulta_dinamica() ) : null );
			stmt.setString(7, entidadeNova.getPadaces());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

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

		return erro;
	}

	/**
	 * Same parameter layout as executePrI. The procedure's outputs overwrite the entity about to
	 * be removed, so later steps see those values.
	 */
	@Override
	protected String executePrD(Ly_consulta_dinamica_padaces entidade) 
	{
		if( !existeEP("a_APrD_LY_CONSULTA_DINAMICA_PADACES") ) 
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONSULTA_DINAMICA_PADACES(?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal( entidade.getId() ) : null );
			stmt.setBigDecimal(3, entidade.getId_consulta_dinamica() != null ? new BigDecimal( entidade.getId_consulta_dinamica() ) : null );
			stmt.setString(4, entidade.getPadaces());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// A NULL id from the procedure is stored as 0 here, the same getLong behaviour noted
			// in executePrI.
			entidade.setId( stmt.getLong(2) );
			entidade.setId_consulta_dinamica( stmt.getObject(3) == null ? null : stmt.getLong(3) );
			entidade.setPadaces(stmt.getString(4));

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

		return erro;
	}

	/**
	 * Sends the deleted entity's three fields and reads back only the message in parameter 1.
	 * Nothing is copied back into the entity.
	 */
	@Override
	protected String executePoD(Ly_consulta_dinamica_padaces entidade) 
	{
		if( !existeEP("a_APoD_LY_CONSULTA_DINAMICA_PADACES") ) 
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONSULTA_DINAMICA_PADACES(?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId() != null ? new BigDecimal( entidade.getId() ) : null );
			stmt.setBigDecimal(3, entidade.getId_consulta_dinamica() != null ? new BigDecimal( entidade.getId_consulta_dinamica() ) : null );
			stmt.setString(4, entidade.getPadaces());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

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

		return erro;
	}

}
