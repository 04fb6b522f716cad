/*
 * Holds the persistence rules for the LY_MARCA table: column metadata, localized error texts, and
 * checks of required fields, field lengths, primary key existence and the CHAVE link to
 * LY_LOGO_IMAGEM. The validarCampos, validarPrimaryKey and validarForeignKey overrides each pick
 * the old or new entity to check from the OperacaoDAO value, and throw LyceumException with a text
 * resolved by getErrorMessage. The six execute hooks each call an optional stored procedure for
 * before/after insert, update and delete, skipping it when existeEP reports it absent. Only the
 * before-procedures write their OUT values back into the entity; every hook returns the
 * procedure's first parameter as an error string.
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
import techne.lyceum.nucleo.tabela.Ly_marca;

/**
 * Classe responsável por gerenciar a persistencia de Marca.
 *
 */
public abstract class ServicoMarcaDAOBase extends ServicoDAO<Ly_marca>
{

	/* Informações da Classe */
	public String getTabela()
	{
		// Table name used by the base DAO for LY_MARCA records.
		return "LY_MARCA";
	}

	/**
	 * Builds one DataMap per column, in the order MARCA, DESCRICAO, CHAVE, each with nomeColuna,
	 * tipoColuna and tamanhoColuna; the sizes 20, 100 and 10 are the same limits enforced in
	 * validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap marca = new DataMap();
		marca.put("nomeColuna", "MARCA");
		marca.put("tipoColuna", "T_CODIGO");
		marca.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(marca);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(descricao);
		
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(chave);

		return listaColunas;
	}

	/**
	 * Resolves a message key: when MensagemLyceum.get returns something other than the key itself,
	 * that text is used; when it returns the key unchanged, it is treated as untranslated and the
	 * built-in Portuguese text is returned. Keys not listed here come back unchanged.
	 */
	public String getErrorMessage(String chave)
	{

		if (chave.equals("lyceum.ly_marca.cadastro.campo.marca.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo marca não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_marca.cadastro.tamanho.campo.marca.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo marca não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_marca.cadastro.tamanho.campo.descricao.nao.permitido"))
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
		else if (chave.equals("lyceum.ly_marca.cadastro.tamanho.campo.chave.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo chave não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_marca.cadastro.marca.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Marca não cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_marca.cadastro.marca.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Marca já cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_marca.cadastro.insercao.nao.permitida.nao.existe.logoimagem.associado.a.marca"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe LogoImagem associado a Marca.";
			}
		}
		else if (chave.equals("lyceum.ly_marca.cadastro.alteracao.nao.permitida.nao.existe.logoimagem.associado.a.marca"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe LogoImagem associado a Marca.";
			}
		}
		else
			return chave;
	}

/* Validação de Nulos --- inicio */
	protected void validarNull(Ly_marca entidade, boolean validaIdentity)
	{
		
		// MARCA is the only mandatory field; a null or empty value per Validacoes.ehNullOuVazio is
		// rejected, and the validaIdentity argument does not change this check.
		if (Validacoes.ehNullOuVazio(entidade.getMarca()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_marca.cadastro.campo.marca.nao.informado"));
		}
	}
	
	/**
	 * Null fields pass; CHAVE is measured by the length of its decimal text, so 12345678901 (11
	 * characters) is rejected while -123456789 (10 characters, sign included) passes.
	 */
	protected void validarTamanhoCampos(Ly_marca entidade)
	{
	
		if(entidade.getMarca() != null && entidade.getMarca().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_marca.cadastro.tamanho.campo.marca.nao.permitido"));
		}
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_marca.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		if(entidade.getChave() != null && entidade.getChave().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_marca.cadastro.tamanho.campo.chave.nao.permitido"));
		}
	}
	/**
	 * Insert checks only the new entity, delete only the old one, update both; any other operation
	 * value runs no check.
	 */
	@Override
	protected void validarCampos(Ly_marca entidadeVelha, Ly_marca entidadeNova, OperacaoDAO operacao)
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
/* Validação de Nulos --- fim */

	@Override
	protected void validarPrimaryKey(Ly_marca entidadeVelha, Ly_marca entidadeNova, OperacaoDAO operacao)
	{
		// Delete needs a non-null old PK that exists in the repository. Update checks the new PK
		// only when it is non-null. Insert rejects a new PK that already exists, and a null PK
		// skips the check.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_marca.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_marca.cadastro.marca.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPK() != null)
			{
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_marca.class))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_marca.cadastro.marca.nao.cadastrado"));
				}
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			if (entidadeNova.getPK() != null)
			{
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_marca.class))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_marca.cadastro.marca.ja.cadastrado"));
				}
			}
		}
	}

/* Validação da FkLyMarcaLyLogoImagem --- inicio */
	protected void validarForeignKeyFkLyMarcaLyLogoImagem(Ly_marca entidadeVelha, Ly_marca entidadeNova,
			OperacaoDAO operacao)
	{
		
		// Delete runs no check here. A null CHAVE is allowed and skips the lookup, as does an
		// update that leaves CHAVE unchanged, so no query is run when nothing changes.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getChave() == null)
			{
				return;
			}
			// Na alteração só valida quando a chave mudou
			if (operacao == OperacaoDAO.ALTERACAO)
			{
				if (entidadeNova.getChave().equals(entidadeVelha.getChave()))
				{
					return;
				}
			}
			
			// Any matching row makes existeRegistroSql true; DISTINCT 1 keeps the result to at
			// most one row whatever the number of logo images sharing the key.
			String query = " SELECT DISTINCT 1 FROM LY_LOGO_IMAGEM WHERE  LY_LOGO_IMAGEM.CHAVE = :chave ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("chave",entidadeNova.getChave());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key embeds the operation text, e.g. INSERCAO gives
				// lyceum.ly_marca.cadastro.insercao.nao.permitida.nao.existe.logoimagem.associado.a.marca,
				// which getErrorMessage maps to its insertion text.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_marca.cadastro.").append(
					operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.logoimagem.associado.a.marca")
					.toString()));
			}
		}
	}
/* Validação da FkLyMarcaLyLogoImagem --- fim */
	
	@Override
	protected void validarForeignKey(Ly_marca entidadeVelha, Ly_marca entidadeNova, OperacaoDAO operacao)
	{
		// CHAVE to LY_LOGO_IMAGEM is the only foreign key checked for this table.
		validarForeignKeyFkLyMarcaLyLogoImagem(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Before-insert hook: returns null when the procedure is absent. Parameter 1 is an OUT error
	 * text and parameters 2 to 4 are sent with the entity's values and read back, so the procedure
	 * can rewrite MARCA, DESCRICAO and CHAVE before the row is inserted.
	 */
	@Override
	protected String executePrI(Ly_marca entidade)
	{
		
		if (!existeEP("a_APrI_LY_MARCA"))
		{
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Try-with-resources closes only the statement; the connection comes from the repository
		// and is left open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MARCA(?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setString(2, entidade.getMarca());
			stmt.setString(3, entidade.getDescricao());
			// CHAVE is sent as a BigDecimal built from its long value to match the NUMERIC OUT
			// registration; null is sent as SQL NULL.
			stmt.setBigDecimal(4, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
		
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setMarca(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			// getLong returns 0 for SQL NULL, so getObject is tested first to keep a null CHAVE
			// null instead of turning it into 0.
			entidade.setChave(stmt.getObject(4) == null ? null : stmt.getLong(4));
		
			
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
	 * After-insert hook: the same four arguments are sent, but only parameter 1 is registered as
	 * OUT, so the entity is not changed and only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_marca entidade)
	{

		

		if (!existeEP("a_APoI_LY_MARCA"))
		{
			return null;
		}

		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MARCA(?,?,?,?)}"))
		{
		
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMarca());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBigDecimal(4, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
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
	 * Before-update hook: the Java signature takes the new entity first, but the procedure
	 * receives the old values in 2 to 4 and the new ones in 5 to 7. Only 5 to 7 are read back,
	 * into entidadeNova, letting the procedure adjust the values to be saved.
	 */
	@Override
	protected String executePrU(Ly_marca entidadeNova, Ly_marca entidadeVelha) 
	{

		if (!existeEP("a_APrU_LY_MARCA"))
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MARCA(?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMarca());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBigDecimal(4, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(5, entidadeNova.getMarca());
			stmt.setString(6, entidadeNova.getDescricao());
			stmt.setBigDecimal(7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);

			entidadeNova.setMarca(stmt.getString(5));
			entidadeNova.setDescricao(stmt.getString(6));
			// Same null guard as in executePrI, applied to the new CHAVE in parameter 7.
			entidadeNova.setChave(stmt.getObject(7) == null ? null : stmt.getLong(7));

			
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
	 * After-update hook: sends old then new values like executePrU, but reads back only the error
	 * text, leaving both entities as they were.
	 */
	@Override
	protected String executePoU(Ly_marca entidadeNova, Ly_marca entidadeVelha) 
	{

		

		if (!existeEP("a_APoU_LY_MARCA"))
		{
			return null;
		}

		

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MARCA(?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMarca());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBigDecimal(4, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(5, entidadeNova.getMarca());
			stmt.setString(6, entidadeNova.getDescricao());
			stmt.setBigDecimal(7, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);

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
	 * Before-delete hook with the same four-parameter layout as executePrI; the OUT values are
	 * written back into the entity that is about to be removed.
	 */
	@Override
	protected String executePrD(Ly_marca entidade)
	{
		if (!existeEP("a_APrD_LY_MARCA"))
		{
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MARCA(?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMarca());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBigDecimal(4, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
		
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setMarca(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setChave(stmt.getObject(4) == null ? null : stmt.getLong(4));
		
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
	 * After-delete hook: sends the removed row's values and reads only the error text in parameter
	 * 1.
	 */
	@Override
	protected String executePoD(Ly_marca entidade)
	{
		if (!existeEP("a_APoD_LY_MARCA"))
		{
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MARCA(?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMarca());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBigDecimal(4, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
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
