/*
 * Describes the LY_DOCUMENTO_PROCESSO table's six columns and checks Ly_documento_processo
 * entities for insertion, update and removal by overriding ServicoDAO hooks. validarCampos picks
 * which entity to check by operation and runs validarNull, then validarTamanhoCampos, on it.
 * validarPrimaryKey and validarReferencias query the repository for an existing row or a
 * referencing LY_DOCUMENTOS_PESSOA row. Every failure is a LyceumException whose text comes from
 * getErrorMessage. The six execute hooks each call an optional stored procedure and return null
 * when existeEP says it is missing; the Pr procedures can rewrite the entity through in-out
 * parameters, while the Po ones only return error text.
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
import techne.lyceum.nucleo.tabela.Ly_documento_processo;

/**
 * The class is abstract and supplies table metadata, validation rules and stored-procedure calls
 * for Ly_documento_processo rows.
 */
public abstract class ServicoDocumentoProcessoDAOBase extends ServicoDAO<Ly_documento_processo>
{
	public String getTabela()
	{
		// Name of the table these rows live in; each stored procedure name below ends with the
		// same text.
		return "LY_DOCUMENTO_PROCESSO";
	}

	/**
	 * Builds a fresh list on each call, with one DataMap per column in table order holding its
	 * name, type and size. The sizes for ID, DOC, NOME, PROCESSO and OBRIGATORIO are the same
	 * limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id = new DataMap();
		id.put("nomeColuna", "ID");
		id.put("tipoColuna", "T_NUMERO");
		id.put("tamanhoColuna", 10);
		listaColunas.add(id);
		DataMap doc = new DataMap();
		doc.put("nomeColuna", "DOC");
		doc.put("tipoColuna", "T_CODIGO");
		doc.put("tamanhoColuna", 20);
		listaColunas.add(doc);
		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFALARGE");
		nome.put("tamanhoColuna", 100);
		listaColunas.add(nome);
		DataMap processo = new DataMap();
		processo.put("nomeColuna", "PROCESSO");
		// PROCESSO and QUANTIDADE are typed with plain database names (varchar, int), while the
		// other columns use the T_ type names.
		processo.put("tipoColuna", "varchar");
		processo.put("tamanhoColuna", 40);
		listaColunas.add(processo);
		DataMap obrigatorio = new DataMap();
		obrigatorio.put("nomeColuna", "OBRIGATORIO");
		obrigatorio.put("tipoColuna", "T_SIMNAO");
		obrigatorio.put("tamanhoColuna", 1);
		listaColunas.add(obrigatorio);
		DataMap quantidade = new DataMap();
		quantidade.put("nomeColuna", "QUANTIDADE");
		quantidade.put("tipoColuna", "int");
		quantidade.put("tamanhoColuna", 10);
		listaColunas.add(quantidade);
		return listaColunas;
	}
	
	/**
	 * Resolves a message key in two steps. MensagemLyceum.get is asked first, and if it returns
	 * the key itself, the lookup is taken as having no text and a built-in Portuguese fallback is
	 * used. For example, ...campo.doc.nao.informado with no entry in MensagemLyceum yields "Campo
	 * doc não informado.". Each matching branch calls MensagemLyceum.get twice.
	 */
	public String getErrorMessage(String chave)
	{
		// Keys are compared with equals, so chave must not be null; the branches are tested in
		// order and the first match returns.
		if( chave.equals("lyceum.ly_documento_processo.cadastro.campo.id.nao.informado") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo id não informado.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.tamanho.campo.id.nao.permitido") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo id não permitido.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.campo.doc.nao.informado") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo doc não informado.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.tamanho.campo.doc.nao.permitido") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo doc não permitido.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.campo.nome.nao.informado") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo nome não informado.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.tamanho.campo.nome.nao.permitido") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo nome não permitido.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.campo.processo.nao.informado") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo processo não informado.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.tamanho.campo.processo.nao.permitido") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo processo não permitido.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.campo.obrigatorio.nao.informado") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo obrigatorio não informado.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.tamanho.campo.obrigatorio.nao.permitido") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo obrigatorio não permitido.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.tamanho.campo.quantidade.nao.permitido") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo quantidade não permitido.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.documentoprocesso.nao.cadastrado") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "DocumentoProcesso não cadastrado.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.documentoprocesso.ja.cadastrado") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "DocumentoProcesso já cadastrado.";
			}
		}		
		if( chave.equals("lyceum.ly_documento_processo.cadastro.remocao.nao.permitida.existe.documentoprocesso.associado.a.documentospessoa") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe DocumentoProcesso associado a DocumentosPessoa.";
			}
		}
		if( chave.equals("lyceum.ly_documento_processo.cadastro.alteracao.nao.permitida.existe.documentoprocesso.associado.a.documentospessoa") )
		{
			if( !chave.equals(MensagemLyceum.get(chave)) )
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe DocumentoProcesso associado a DocumentosPessoa.";
			}
		}
		// Any key not listed above, including one with a typo, comes back unchanged, so the thrown
		// exception then shows the raw key.
		return chave;
	}

	/**
	 * Checks required fields in a fixed order and throws on the first empty one, so only one
	 * missing field is reported per call. QUANTIDADE is not checked, so a null quantity passes.
	 */
	protected void validarNull(Ly_documento_processo entidade, boolean validaIdentity)
	{
		// The id test runs only when validaIdentity is true; validarCampos passes false for
		// insertion, so a new row may arrive without an id.
		if( Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.campo.id.nao.informado"));
		}
		if( Validacoes.ehNullOuVazio(entidade.getDoc()) )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.campo.doc.nao.informado"));
		}
		if( Validacoes.ehNullOuVazio(entidade.getNome()) )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.campo.nome.nao.informado"));
		}
		if( Validacoes.ehNullOuVazio(entidade.getProcesso()) )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.campo.processo.nao.informado"));
		}
		if( Validacoes.ehNullOuVazio(entidade.getObrigatorio()) )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.campo.obrigatorio.nao.informado"));
		}
	}
	
	/**
	 * Rejects values longer than their column sizes and throws on the first one found. Null fields
	 * are skipped here, because validarNull handles them. For example, a DOC of 21 characters
	 * fails and one of 20 passes.
	 */
	protected void validarTamanhoCampos(Ly_documento_processo entidade)
	{
		// The id is measured by the length of its decimal text, so 9999999999 (10 digits) passes
		// and 10000000000 (11 digits) fails; a minus sign counts as a character.
		if( entidade.getId()!=null && entidade.getId().toString().length()>10 )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.tamanho.campo.id.nao.permitido"));
		}
		if( entidade.getDoc()!=null && entidade.getDoc().length()>20 )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.tamanho.campo.doc.nao.permitido"));
		}
		if( entidade.getNome()!=null && entidade.getNome().length()>100 )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.tamanho.campo.nome.nao.permitido"));
		}
		if( entidade.getProcesso()!=null && entidade.getProcesso().length()>40 )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.tamanho.campo.processo.nao.permitido"));
		}
		if( entidade.getObrigatorio()!=null && entidade.getObrigatorio().length()>1 )
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.tamanho.campo.obrigatorio.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation. Insertion checks the new row without requiring
	 * an id, removal checks the old row including its id, and alteration checks both with ids, the
	 * new row first. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_documento_processo entidadeVelha, Ly_documento_processo entidadeNova, OperacaoDAO operacao)
	{
		if( operacao==OperacaoDAO.INSERCAO )
		{
			validarNull(entidadeNova, false);			
			validarTamanhoCampos(entidadeNova);
		}
		else if( operacao==OperacaoDAO.REMOCAO )
		{
			validarNull(entidadeVelha, true);			
			validarTamanhoCampos(entidadeVelha);
		}
		else if( operacao==OperacaoDAO.ALTERACAO )
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);			
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Confirms that the row exists by primary key; insertion is not checked here. For removal, a
	 * null key counts as missing. For alteration, a null new key skips the lookup, so only a
	 * non-null key that the repository does not have is rejected.
	 */
	@Override
	protected void validarPrimaryKey(Ly_documento_processo entidadeVelha, Ly_documento_processo entidadeNova, OperacaoDAO operacao)
	{
		if( operacao==OperacaoDAO.REMOCAO )
		{
			if( entidadeVelha.getPK()==null || !(getRepositorio().existePK(entidadeVelha.getPK(), Ly_documento_processo.class)) )
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.documentoprocesso.nao.cadastrado"));
			}
		}
		else if( operacao==OperacaoDAO.ALTERACAO )
		{
			if( entidadeNova.getPK()!=null && !(getRepositorio().existePK(entidadeNova.getPK(), Ly_documento_processo.class)) )
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro.documentoprocesso.nao.cadastrado"));
			}
		}
	}

	/**
	 * Blocks removal while any LY_DOCUMENTOS_PESSOA row points to this id through
	 * ID_DOCUMENTO_PROCESSO; for any other operation nothing is checked.
	 */
	protected void validarReferenceLyDocumentosPessoaDocumentoEventoFk(Ly_documento_processo entidadeVelha, Ly_documento_processo entidadeNova, OperacaoDAO operacao)
	{
		if( operacao==OperacaoDAO.REMOCAO )
		{
			// SELECT DISTINCT 1 only tests whether a matching row exists, and the id goes in as
			// the named parameter :id rather than being joined into the text.
			String query = " SELECT DISTINCT 1 FROM LY_DOCUMENTOS_PESSOA WHERE  LY_DOCUMENTOS_PESSOA.ID_DOCUMENTO_PROCESSO = :id ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id",entidadeVelha.getId());
			if( getRepositorio().existeRegistroSql(query.toString(), params) )
			{
				// The key is built from the lower-cased text of the operation, so it resolves to
				// the removal message in getErrorMessage only when that text reads remocao.
				throw new LyceumException(getErrorMessage("lyceum.ly_documento_processo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.documentoprocesso.associado.a.documentospessoa"));
			}
		}
	}

	/**
	 * Every reference check for this table goes through the single method above, which receives
	 * the same three arguments.
	 */
	@Override
	protected void validarReferencias(Ly_documento_processo entidadeVelha, Ly_documento_processo entidadeNova, OperacaoDAO operacao)
	{
		validarReferenceLyDocumentosPessoaDocumentoEventoFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_DOCUMENTO_PROCESSO only when existeEP reports it present; otherwise returns
	 * null and leaves the entity untouched. The result is the error text the procedure writes to
	 * parameter 1.
	 */
	@Override
	protected String executePrI(Ly_documento_processo entidade)
	{
		if( !existeEP("a_APrI_LY_DOCUMENTO_PROCESSO") )
		{
			return null;
		}

		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCUMENTO_PROCESSO(?,?,?,?,?,?,?)}")) 
		{
			
			// Parameter 1 carries the procedure's error message. It is sent as null, registered
			// below as a VARCHAR output and read after execute.
			stmt.setString(1, null);

			// Numeric fields are sent as a BigDecimal built from the entity's value, or as SQL
			// NULL when the field is null.
			stmt.setBigDecimal(2, entidade.getId()!=null ? new BigDecimal(entidade.getId()) : null);

			stmt.setString(3, entidade.getDoc());

			stmt.setString(4, entidade.getNome());

			stmt.setString(5, entidade.getProcesso());

			stmt.setString(6, entidade.getObrigatorio());

			stmt.setBigDecimal(7, entidade.getQuantidade()!=null ? new BigDecimal(entidade.getQuantidade()) : null);

			// Registering parameters 2 to 7 as outputs after setting them makes them in-out
			// parameters. The procedure sees the current values and may return changed ones. The
			// SQL types follow the column types, with OBRIGATORIO as CHAR.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.NUMERIC);

			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.registerOutParameter(6, Types.CHAR);

			stmt.registerOutParameter(7, Types.INTEGER);

			stmt.execute();

			erro = stmt.getString(1);

			// The procedure may rewrite every column before the insert, so all six OUT values
			// replace the entity's fields. A NULL id or quantity is kept as null.
			entidade.setId(stmt.getObject(2) == null ? null : stmt.getLong(2));

			entidade.setDoc(stmt.getString(3));

			entidade.setNome(stmt.getString(4));

			entidade.setProcesso(stmt.getString(5));

			entidade.setObrigatorio(stmt.getString(6));

			entidade.setQuantidade(stmt.getObject(7) == null ? null : stmt.getInt(7));

			return erro;
		} 
		catch(SQLException e) 
		{
			// Whatever the error code, the SQLException is rethrown as a
			// TechneApplicationException with the same message; the original exception is not
			// attached as its cause.
			if(e.getErrorCode() > 50000) 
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
	 * Same parameter layout as executePrI, but only parameter 1 is an output, so the entity goes
	 * in and is never updated from the procedure.
	 */
	@Override
	protected String executePoI(Ly_documento_processo entidade)
	{
		if( !existeEP("a_APoI_LY_DOCUMENTO_PROCESSO") )
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCUMENTO_PROCESSO(?,?,?,?,?,?,?)}")) 
		{
			
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getId()!=null ? new BigDecimal(entidade.getId()) : null);

			stmt.setString(3, entidade.getDoc());

			stmt.setString(4, entidade.getNome());

			stmt.setString(5, entidade.getProcesso());

			stmt.setString(6, entidade.getObrigatorio());

			stmt.setBigDecimal(7, entidade.getQuantidade()!=null ? new BigDecimal(entidade.getQuantidade()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} 
		catch(SQLException e) 
		{
			if(e.getErrorCode() > 50000) 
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
	 * Calls a_APrU_LY_DOCUMENTO_PROCESSO with 13 parameters. Parameter 1 is the error output, 2 to
	 * 7 carry the old row as inputs only, and 8 to 13 carry the new row as in-out values. Note
	 * that the method takes the new entity first and the old one second.
	 */
	@Override
	protected String executePrU(Ly_documento_processo entidadeNova, Ly_documento_processo entidadeVelha)
	{
		if( !existeEP("a_APrU_LY_DOCUMENTO_PROCESSO") )
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCUMENTO_PROCESSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidadeVelha.getId()!=null ? new BigDecimal(entidadeVelha.getId()) : null);

			stmt.setString(3, entidadeVelha.getDoc());

			stmt.setString(4, entidadeVelha.getNome());

			stmt.setString(5, entidadeVelha.getProcesso());

			stmt.setString(6, entidadeVelha.getObrigatorio());

			stmt.setBigDecimal(7,entidadeVelha.getQuantidade()!=null ? new BigDecimal(entidadeVelha.getQuantidade()) : null);

			stmt.setBigDecimal(8, entidadeNova.getId()!=null ? new BigDecimal(entidadeNova.getId()) : null);

			stmt.setString(9, entidadeNova.getDoc());

			stmt.setString(10, entidadeNova.getNome());

			stmt.setString(11, entidadeNova.getProcesso());

			stmt.setString(12, entidadeNova.getObrigatorio());

			stmt.setBigDecimal(13, entidadeNova.getQuantidade()!=null ? new BigDecimal(entidadeNova.getQuantidade()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);

			// Only the new-row parameters 8 to 13 are registered as outputs, so entidadeVelha
			// cannot be changed by the procedure.
			stmt.registerOutParameter(8, Types.NUMERIC);

			stmt.registerOutParameter(9, Types.VARCHAR);

			stmt.registerOutParameter(10, Types.VARCHAR);

			stmt.registerOutParameter(11, Types.VARCHAR);

			stmt.registerOutParameter(12, Types.CHAR);

			stmt.registerOutParameter(13, Types.INTEGER);

			stmt.execute();

			erro = stmt.getString(1);

			// getLong returns 0 for SQL NULL, so a NULL id from the procedure sets the new
			// entity's id to 0, while a NULL quantity below stays null.
			entidadeNova.setId(stmt.getLong(8));

			entidadeNova.setDoc(stmt.getString(9));

			entidadeNova.setNome(stmt.getString(10));

			entidadeNova.setProcesso(stmt.getString(11));

			entidadeNova.setObrigatorio(stmt.getString(12));

			entidadeNova.setQuantidade(stmt.getObject(13) == null ? null : stmt.getInt(13));

			return erro;
		} 
		catch(SQLException e) 
		{
			if(e.getErrorCode() > 50000) 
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
	 * Post-update call with the same 13 values as executePrU, the old row in 2 to 7 and the new
	 * row in 8 to 13. Only the error text comes back, and neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_documento_processo entidadeNova, Ly_documento_processo entidadeVelha)
	{
		if( !existeEP("a_APoU_LY_DOCUMENTO_PROCESSO") )
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCUMENTO_PROCESSO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidadeVelha.getId()!=null ? new BigDecimal(entidadeVelha.getId()) : null);

			stmt.setString(3, entidadeVelha.getDoc());

			stmt.setString(4, entidadeVelha.getNome());

			stmt.setString(5, entidadeVelha.getProcesso());

			stmt.setString(6, entidadeVelha.getObrigatorio());

			stmt.setBigDecimal(7,entidadeVelha.getQuantidade()!=null ? new BigDecimal(entidadeVelha.getQuantidade()) : null);

			stmt.setBigDecimal(8, entidadeNova.getId()!=null ? new BigDecimal(entidadeNova.getId()) : null);

			stmt.setString(9, entidadeNova.getDoc());

			stmt.setString(10, entidadeNova.getNome());

			stmt.setString(11, entidadeNova.getProcesso());

			stmt.setString(12, entidadeNova.getObrigatorio());

			stmt.setBigDecimal(13,entidadeNova.getQuantidade()!=null ? new BigDecimal(entidadeNova.getQuantidade()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} 
		catch(SQLException e) 
		{
			if(e.getErrorCode() > 50000) 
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
	 * Calls a_APrD_LY_DOCUMENTO_PROCESSO with the row being removed, using the same parameter
	 * layout and in-out registration as executePrI; the rules for copying values back are given
	 * further down.
	 */
	@Override
	protected String executePrD(Ly_documento_processo entidade)
	{
		if( !existeEP("a_APrD_LY_DOCUMENTO_PROCESSO") )
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCUMENTO_PROCESSO(?,?,?,?,?,?,?)}")) 
		{
			
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getId()!=null ? new BigDecimal(entidade.getId()) : null);

			stmt.setString(3, entidade.getDoc());

			stmt.setString(4, entidade.getNome());

			stmt.setString(5, entidade.getProcesso());

			stmt.setString(6, entidade.getObrigatorio());

			stmt.setBigDecimal(7, entidade.getQuantidade()!=null ? new BigDecimal(entidade.getQuantidade()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.NUMERIC);

			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.registerOutParameter(6, Types.CHAR);

			stmt.registerOutParameter(7, Types.INTEGER);

			stmt.execute();

			erro = stmt.getString(1);

			// The procedure may rewrite the values of the row being deleted. They are copied back
			// into the entity, a NULL id as 0 and a NULL quantity as null.
			entidade.setId(stmt.getLong(2));

			entidade.setDoc(stmt.getString(3));

			entidade.setNome(stmt.getString(4));

			entidade.setProcesso(stmt.getString(5));

			entidade.setObrigatorio(stmt.getString(6));

			entidade.setQuantidade(stmt.getObject(7) == null ? null : stmt.getInt(7));

			return erro;
		} 
		catch(SQLException e) 
		{
			if(e.getErrorCode() > 50000) 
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
	 * Sends the row's values as inputs only and reads back just the error text from parameter 1,
	 * like executePoI.
	 */
	@Override
	protected String executePoD(Ly_documento_processo entidade)
	{
		if( !existeEP("a_APoD_LY_DOCUMENTO_PROCESSO") )
		{
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCUMENTO_PROCESSO(?,?,?,?,?,?,?)}")) 
		{
			
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getId()!=null ? new BigDecimal(entidade.getId()) : null);

			stmt.setString(3, entidade.getDoc());

			stmt.setString(4, entidade.getNome());

			stmt.setString(5, entidade.getProcesso());

			stmt.setString(6, entidade.getObrigatorio());

			stmt.setBigDecimal(7, entidade.getQuantidade()!=null ? new BigDecimal(entidade.getQuantidade()) : null);

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} 
		catch(SQLException e) 
		{
			if(e.getErrorCode() > 50000) 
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
