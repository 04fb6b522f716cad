/*
 * Validates and persists rows of the LY_PESSOA_IDIOMA table, which links a numeric pessoa to an
 * idioma, a tipo_nivel_idioma and a nivel. The overridden validation hooks check, in turn, that
 * the four fields are filled and within their sizes, that the primary key exists or is free
 * depending on the operation, and that each referenced code exists in its own table. Each failure
 * throws a LyceumException whose text comes from getErrorMessage. The six execute* overrides call
 * optional before and after stored procedures for insert, update and delete, and return the error
 * text each one reports.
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
import techne.lyceum.nucleo.tabela.Ly_pessoa_idioma;

public abstract class ServicoPessoaIdiomaDAOBase extends ServicoDAO<Ly_pessoa_idioma>
{
	@Override
	public String getTabela()
	{
		return "LY_PESSOA_IDIOMA";
	}
	
	/**
	 * Builds a new list on each call, holding one descriptor per column with its name, type tag
	 * and size. The sizes 10, 20, 20 and 20 are the same limits that validarTamanhoCampos
	 * enforces.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();				
			
		DataMap pessoa = new DataMap();				
		
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		pessoa.put("tamanhoColuna", 10);
		
		listaColunas.add(pessoa);
			
		DataMap idioma = new DataMap();				
		
		idioma.put("nomeColuna", "IDIOMA");
		idioma.put("tipoColuna", "T_CODIGO");
		idioma.put("tamanhoColuna", 20);
		
		listaColunas.add(idioma);
			
		DataMap tipo_nivel_idioma = new DataMap();				
		
		tipo_nivel_idioma.put("nomeColuna", "TIPO_NIVEL_IDIOMA");
		tipo_nivel_idioma.put("tipoColuna", "T_CODIGO");
		tipo_nivel_idioma.put("tamanhoColuna", 20);
		
		listaColunas.add(tipo_nivel_idioma);
			
		DataMap nivel = new DataMap();				
		
		nivel.put("nomeColuna", "NIVEL");
		nivel.put("tipoColuna", "T_CODIGO");
		nivel.put("tamanhoColuna", 20);
		
		listaColunas.add(nivel);
		
		return listaColunas;
	}		
	
	/**
	 * Each known key resolves in two steps. MensagemLyceum is asked first, and its text is used
	 * only when it differs from the key itself, which is how a missing catalog entry shows here.
	 * Otherwise the built-in Portuguese fallback is returned. An unrecognised key is returned
	 * unchanged, and a null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave)
	{
		if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.campo.pessoa.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo pessoa n\u00e3o informado.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.tamanho.campo.pessoa.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo pessoa n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.campo.idioma.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo idioma n\u00e3o informado.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.tamanho.campo.idioma.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo idioma n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.campo.tipo_nivel_idioma.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo tipo_nivel_idioma n\u00e3o informado.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.tamanho.campo.tipo_nivel_idioma.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_nivel_idioma n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.campo.nivel.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo nivel n\u00e3o informado.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.tamanho.campo.nivel.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo nivel n\u00e3o permitido.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.pessoaidioma.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "PessoaIdioma n\u00e3o cadastrado.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.pessoaidioma.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "PessoaIdioma j\u00e1 cadastrado.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.insercao.nao.permitida.nao.existe.idioma.associado.a.pessoaidioma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Idioma associado a PessoaIdioma.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.alteracao.nao.permitida.nao.existe.idioma.associado.a.pessoaidioma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Idioma associado a PessoaIdioma.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.insercao.nao.permitida.nao.existe.nivelidioma.associado.a.pessoaidioma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe NivelIdioma associado a PessoaIdioma.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.alteracao.nao.permitida.nao.existe.nivelidioma.associado.a.pessoaidioma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe NivelIdioma associado a PessoaIdioma.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.pessoaidioma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Pessoa associado a PessoaIdioma.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.pessoaidioma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Pessoa associado a PessoaIdioma.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.insercao.nao.permitida.nao.existe.tiponivelidioma.associado.a.pessoaidioma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoNivelIdioma associado a PessoaIdioma.";
		}
		else if (chave.equals("lyceum.ly_pessoa_idioma.cadastro.alteracao.nao.permitida.nao.existe.tiponivelidioma.associado.a.pessoaidioma"))
		{
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoNivelIdioma associado a PessoaIdioma.";
		}

		
		// Also reached by foreign-key keys built from an operation name other than insercao or
		// alteracao, so such a caller gets the raw key back as its message.
		return chave;
	}
	
	
	/**
	 * Checks the fields in the order pessoa, idioma, tipo_nivel_idioma, nivel, and only the first
	 * missing one is reported. Validacoes.ehNullOuVazio decides what counts as missing. The
	 * validaIdentity flag does not change any of these checks.
	 */
	protected void validarNull(Ly_pessoa_idioma entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getPessoa())) throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.campo.pessoa.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getIdioma())) throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.campo.idioma.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getTipo_nivel_idioma())) throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.campo.tipo_nivel_idioma.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getNivel())) throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.campo.nivel.nao.informado"));
		

	}
	
	/**
	 * Null fields are skipped here because validarNull covers them. Only the first field over its
	 * limit is reported.
	 */
	protected void validarTamanhoCampos(Ly_pessoa_idioma entidade)
	{
		// pessoa is measured by the length of its string form, so 12345678901 has 11 characters
		// and is rejected, while 1234567890 passes. A minus sign also counts toward the 10.
		if ((entidade.getPessoa() != null) && (entidade.getPessoa().toString().length() > 10))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}
		
		if ((entidade.getIdioma() != null) && (entidade.getIdioma().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.tamanho.campo.idioma.nao.permitido"));
		}
		
		if ((entidade.getTipo_nivel_idioma() != null) && (entidade.getTipo_nivel_idioma().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.tamanho.campo.tipo_nivel_idioma.nao.permitido"));
		}
		
		if ((entidade.getNivel() != null) && (entidade.getNivel().length() > 20))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.tamanho.campo.nivel.nao.permitido"));
		}
		

	}
	
	/**
	 * Insertion checks only the new row and removal only the old one. An update checks both, new
	 * first, so a bad new value is reported even when the old row is also invalid. Any other
	 * operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_pessoa_idioma entidadeVelha, Ly_pessoa_idioma entidadeNova, OperacaoDAO operacao) 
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

	// PRIMARY KEY
	
	@Override
	protected void validarPrimaryKey(Ly_pessoa_idioma entidadeVelha, Ly_pessoa_idioma entidadeNova, OperacaoDAO operacao)
	{
		// Removal requires the old row's key to be non-null and present in the repository. A null
		// key is treated the same as a missing row.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if ((entidadeVelha.getPK() == null) || (!(getRepositorio().existePK(entidadeVelha.getPK(), Ly_pessoa_idioma.class))))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.pessoaidioma.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update a null new key skips the check entirely. A non-null key must already
			// exist, so moving a row to a key that is not stored is refused.
			if (entidadeNova.getPK() != null)
			{
				if (!(getRepositorio().existePK(entidadeNova.getPK(), Ly_pessoa_idioma.class)))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.pessoaidioma.nao.cadastrado"));
				}
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// On insertion a null key is allowed through, and only a key that is already stored is
			// rejected as a duplicate.
			if (entidadeNova.getPK() != null)
			{
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_pessoa_idioma.class))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro.pessoaidioma.ja.cadastrado"));
				}
			}
		}
	}
	
	// FOREIGN KEY
	
	protected void validarForeignKeyFkLyPessoaIdiomaLyIdioma(Ly_pessoa_idioma entidadeVelha, Ly_pessoa_idioma entidadeNova, OperacaoDAO operacao)
	{
		// Only insertion and update reference LY_IDIOMA. Removal never queries it.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
		{
			// A null idioma skips the lookup, because required fields are enforced separately by
			// validarNull.
			if (entidadeNova.getIdioma() == null) return;
			// When an update keeps the same idioma, the lookup is skipped, so a row whose code was
			// valid when stored is not rechecked.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getIdioma().equals(entidadeVelha.getIdioma()))) return;

			String query;
			// SELECT DISTINCT 1 returns at most one row, and only its presence matters to
			// existeRegistroSql. The value is bound through the named parameter :idioma and is not
			// spliced into the text.
			query = " SELECT DISTINCT 1";
			query += " FROM LY_IDIOMA";
			query += " WHERE ";
			query += " LY_IDIOMA.IDIOMA = :idioma ";

			Map<String, Object> params;
			params = new HashMap<String, Object>();

			params.put("idioma", entidadeNova.getIdioma());

			if (!(getRepositorio().existeRegistroSql(query.toString(), params)))
			{
				// The key is built from the operation name in lower case. INSERCAO gives
				// "insercao" and ALTERACAO gives "alteracao", matching the two idioma keys in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.idioma.associado.a.pessoaidioma"));
			}
		}
	}	
	
	/**
	 * Same pattern as the idioma check, applied to nivel against LY_NIVEL_IDIOMA.NIVEL. The lookup
	 * matches on the nivel code alone, without tipo_nivel_idioma.
	 */
	protected void validarForeignKeyFkLyPessoaIdiomaLyNivelIdioma(Ly_pessoa_idioma entidadeVelha, Ly_pessoa_idioma entidadeNova, OperacaoDAO operacao)
	{
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
		{
			if (entidadeNova.getNivel() == null) return;
			// An unchanged nivel on update is not looked up again.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getNivel().equals(entidadeVelha.getNivel()))) return;

			String query;
			query = " SELECT DISTINCT 1";
			query += " FROM LY_NIVEL_IDIOMA";
			query += " WHERE ";
			query += " LY_NIVEL_IDIOMA.NIVEL = :nivel ";

			Map<String, Object> params;
			params = new HashMap<String, Object>();

			params.put("nivel", entidadeNova.getNivel());

			if (!(getRepositorio().existeRegistroSql(query.toString(), params)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.nivelidioma.associado.a.pessoaidioma"));
			}
		}
	}	
	
	/**
	 * Same pattern, checking that the pessoa number exists in LY_PESSOA.
	 */
	protected void validarForeignKeyFkLyPessoaIdiomaLyPessoa(Ly_pessoa_idioma entidadeVelha, Ly_pessoa_idioma entidadeNova, OperacaoDAO operacao)
	{
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
		{
			if (entidadeNova.getPessoa() == null) return;
			// equals on the pessoa value compares by value, so an update that keeps the same
			// person skips the query.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))) return;

			String query;
			query = " SELECT DISTINCT 1";
			query += " FROM LY_PESSOA";
			query += " WHERE ";
			query += " LY_PESSOA.PESSOA = :pessoa ";

			Map<String, Object> params;
			params = new HashMap<String, Object>();

			params.put("pessoa", entidadeNova.getPessoa());

			if (!(getRepositorio().existeRegistroSql(query.toString(), params)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.pessoa.associado.a.pessoaidioma"));
			}
		}
	}	
	
	/**
	 * Same pattern, checking that tipo_nivel_idioma exists in LY_TIPO_NIVEL_IDIOMA.
	 */
	protected void validarForeignKeyFkLyPessoaIdiomaLyTipoNivelIdioma(Ly_pessoa_idioma entidadeVelha, Ly_pessoa_idioma entidadeNova, OperacaoDAO operacao)
	{
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
		{
			if (entidadeNova.getTipo_nivel_idioma() == null) return;
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getTipo_nivel_idioma().equals(entidadeVelha.getTipo_nivel_idioma()))) return;

			String query;
			query = " SELECT DISTINCT 1";
			query += " FROM LY_TIPO_NIVEL_IDIOMA";
			query += " WHERE ";
			query += " LY_TIPO_NIVEL_IDIOMA.TIPO_NIVEL_IDIOMA = :tipo_nivel_idioma ";

			Map<String, Object> params;
			params = new HashMap<String, Object>();

			params.put("tipo_nivel_idioma", entidadeNova.getTipo_nivel_idioma());

			if (!(getRepositorio().existeRegistroSql(query.toString(), params)))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_idioma.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.tiponivelidioma.associado.a.pessoaidioma"));
			}
		}
	}	
	

	/**
	 * Runs the four reference checks in a fixed order: idioma, nivel, pessoa, tipo_nivel_idioma.
	 * The first missing reference throws, so later ones are not queried.
	 */
	@Override
	protected void validarForeignKey(Ly_pessoa_idioma entidadeVelha, Ly_pessoa_idioma entidadeNova, OperacaoDAO operacao)
	{
	
		validarForeignKeyFkLyPessoaIdiomaLyIdioma(entidadeVelha, entidadeNova, operacao);
	
		validarForeignKeyFkLyPessoaIdiomaLyNivelIdioma(entidadeVelha, entidadeNova, operacao);
	
		validarForeignKeyFkLyPessoaIdiomaLyPessoa(entidadeVelha, entidadeNova, operacao);
	
		validarForeignKeyFkLyPessoaIdiomaLyTipoNivelIdioma(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Calls the before-insert procedure only when existeEP finds it, and returns null when it is
	 * absent. Otherwise it returns the text the procedure leaves in parameter 1, and may have
	 * rewritten the entity's fields.
	 */
	@Override
	protected String executePrI(Ly_pessoa_idioma entidade)
	{
		if(!this.existeEP("a_APrI_LY_PESSOA_IDIOMA"))
		{
			// nao existe stored procedure
			return null;
		}
		else
		{
			// Only the statement is closed by try-with-resources. The connection comes from the
			// repository and is not closed by this method.
			Connection conn = getRepositorio().getConnection();
			String erro = "";
	
			// Parameter 1 carries the procedure's error text. Parameters 2 to 5 pass the row's
			// four fields in and bring them back out, letting the procedure adjust values before
			// the insert.
			try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PESSOA_IDIOMA(?,?,?,?,?)}"))
			{
			
				// Sets the input parameters      
	
				stmt.setString(1,null);
	
				// pessoa is sent as NUMERIC through BigDecimal. A null pessoa is sent as SQL NULL
				// instead of going into the BigDecimal constructor.
				stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null));
	
				stmt.setString(3,entidade.getIdioma());
	
				stmt.setString(4,entidade.getTipo_nivel_idioma());
	
				stmt.setString(5,entidade.getNivel());
	
	
				// Register the type of the out param        
	
				stmt.registerOutParameter(1, Types.VARCHAR);
	
				stmt.registerOutParameter(2, Types.NUMERIC);
	
				stmt.registerOutParameter(3, Types.VARCHAR);
	
				stmt.registerOutParameter(4, Types.VARCHAR);
	
				stmt.registerOutParameter(5, Types.VARCHAR);
	
	
				// Use execute method to run stored procedure. 
				stmt.execute();
	
	
				// The error text is read before the other outputs are copied back, and it is
				// returned whatever its content. Judging it is left to the caller.
				erro = stmt.getString(1);
	
				// JDBC getLong returns 0 for SQL NULL, so getString is checked first to keep a
				// null pessoa null instead of turning it into 0.
				entidade.setPessoa(stmt.getString(2) != null ? stmt.getLong(2) : null);
				
				entidade.setIdioma(stmt.getString(3));
	
				entidade.setTipo_nivel_idioma(stmt.getString(4));
	
				entidade.setNivel(stmt.getString(5));
	
			}
			catch (SQLException e)
			{
				// Whatever the error code, a SQLException surfaces as a TechneApplicationException
				// carrying the driver's message.
				if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
				else throw new TechneApplicationException(e.getMessage());
			}
	
			return erro;
		}
	}

	/**
	 * Calls the after-insert procedure when it exists. Only parameter 1 is registered as output,
	 * so the entity is sent but never updated from the call.
	 */
	@Override
	protected String executePoI(Ly_pessoa_idioma entidade)
	{
		if(!this.existeEP("a_APoI_LY_PESSOA_IDIOMA"))
		{
			// nao existe stored procedure
			return null;
		}
		else
		{
			Connection conn = getRepositorio().getConnection();
			String erro = "";
	
			try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PESSOA_IDIOMA(?,?,?,?,?)}"))
			{
			
				// Sets the input parameters      
	
				stmt.setString(1,null);
	
				stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null));
	
				stmt.setString(3,entidade.getIdioma());
	
				stmt.setString(4,entidade.getTipo_nivel_idioma());
	
				stmt.setString(5,entidade.getNivel());
	
	
				// Register the type of the out param        
	
				stmt.registerOutParameter(1, Types.VARCHAR);
	
	
				// Use execute method to run stored procedure. 
				stmt.execute();
	
	
				erro = stmt.getString(1);
	
	
			}
			catch (SQLException e)
			{
				if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
				else throw new TechneApplicationException(e.getMessage());
			}
	
			return erro;
		}
	}

	/**
	 * The signature takes the new row first, but the procedure receives the old row in parameters
	 * 2 to 5 and the new row in 6 to 9, with parameter 1 holding the error text.
	 */
	@Override
	protected String executePrU(Ly_pessoa_idioma entidadeNova, Ly_pessoa_idioma entidadeVelha)
	{
		if(!this.existeEP("a_APrU_LY_PESSOA_IDIOMA"))
		{
			// nao existe stored procedure
			return null;
		}
		else
		{
			Connection conn = getRepositorio().getConnection();
			String erro = "";
	
			try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PESSOA_IDIOMA(?,?,?,?,?,?,?,?,?)}"))
			{
			
				// Sets the input parameters      
	
				stmt.setString(1,null);
	
				// Old values are input only, since 2 to 5 are not registered as outputs here, so
				// the procedure cannot change them.
				stmt.setBigDecimal(2, (entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null));
	
				stmt.setString(3,entidadeVelha.getIdioma());
	
				stmt.setString(4,entidadeVelha.getTipo_nivel_idioma());
	
				stmt.setString(5,entidadeVelha.getNivel());
	
				stmt.setBigDecimal(6, (entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null));
	
				stmt.setString(7,entidadeNova.getIdioma());
	
				stmt.setString(8,entidadeNova.getTipo_nivel_idioma());
	
				stmt.setString(9,entidadeNova.getNivel());
	
	
				// Register the type of the out param        
	
				stmt.registerOutParameter(1, Types.VARCHAR);
	
				// Only the new values in 6 to 9 are read back, letting the before-update procedure
				// rewrite the row that is about to be stored.
				stmt.registerOutParameter(6, Types.NUMERIC);
	
				stmt.registerOutParameter(7, Types.VARCHAR);
	
				stmt.registerOutParameter(8, Types.VARCHAR);
	
				stmt.registerOutParameter(9, Types.VARCHAR);
	
	
				// Use execute method to run stored procedure. 
				stmt.execute();
	
	
				erro = stmt.getString(1);

				// Same null guard as the insert path, applied to the new pessoa.
				entidadeNova.setPessoa(stmt.getString(6) != null ? stmt.getLong(6) : null);
				
				entidadeNova.setIdioma(stmt.getString(7));
	
				entidadeNova.setTipo_nivel_idioma(stmt.getString(8));
	
				entidadeNova.setNivel(stmt.getString(9));	
	
			}
			catch (SQLException e)
			{
				if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
				else throw new TechneApplicationException(e.getMessage());
			}
	
			return erro;
		}
	}

	/**
	 * Calls the after-update procedure with the same nine-parameter layout as executePrU, old
	 * values in 2 to 5 and new values in 6 to 9. Only the error text in parameter 1 is read, and
	 * neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_pessoa_idioma entidadeNova, Ly_pessoa_idioma entidadeVelha)
	{
		if(!this.existeEP("a_APoU_LY_PESSOA_IDIOMA"))
		{
			// nao existe stored procedure
			return null;
		}
		else
		{
			Connection conn = getRepositorio().getConnection();
			String erro = "";
	
			try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PESSOA_IDIOMA(?,?,?,?,?,?,?,?,?)}"))
			{
			
				// Sets the input parameters      
	
				stmt.setString(1,null);
	
				stmt.setBigDecimal(2, (entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null));
	
				stmt.setString(3,entidadeVelha.getIdioma());
	
				stmt.setString(4,entidadeVelha.getTipo_nivel_idioma());
	
				stmt.setString(5,entidadeVelha.getNivel());
	
				stmt.setBigDecimal(6, (entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null));

				stmt.setString(7,entidadeNova.getIdioma());
	
				stmt.setString(8,entidadeNova.getTipo_nivel_idioma());
	
				stmt.setString(9,entidadeNova.getNivel());
	
	
				// Register the type of the out param        
	
				stmt.registerOutParameter(1, Types.VARCHAR);
	
	
				// Use execute method to run stored procedure. 
				stmt.execute();
	
	
				erro = stmt.getString(1);
	
	
			}
			catch (SQLException e)
			{
				if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
				else throw new TechneApplicationException(e.getMessage());
			}
	
			return erro;
		}
	}

	/**
	 * Calls the before-delete procedure with the same five-parameter layout as executePrI.
	 * Parameters 2 to 5 are in/out, so the procedure can rewrite the entity's fields before the
	 * delete proceeds.
	 */
	@Override
	protected String executePrD(Ly_pessoa_idioma entidade)
	{
		if(!this.existeEP("a_APrD_LY_PESSOA_IDIOMA"))
		{
			// nao existe stored procedure
			return null;
		}
		else
		{
			Connection conn = getRepositorio().getConnection();
			String erro = "";
	
			try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PESSOA_IDIOMA(?,?,?,?,?)}"))
			{
			
				// Sets the input parameters      
	
				stmt.setString(1,null);
	
				stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null));
	
				stmt.setString(3,entidade.getIdioma());
	
				stmt.setString(4,entidade.getTipo_nivel_idioma());
	
				stmt.setString(5,entidade.getNivel());
	
	
				// Register the type of the out param        
	
				stmt.registerOutParameter(1, Types.VARCHAR);
	
				stmt.registerOutParameter(2, Types.NUMERIC);
	
				stmt.registerOutParameter(3, Types.VARCHAR);
	
				stmt.registerOutParameter(4, Types.VARCHAR);
	
				stmt.registerOutParameter(5, Types.VARCHAR);
	
	
				// Use execute method to run stored procedure. 
				stmt.execute();
	
	
				erro = stmt.getString(1);
	
				// A NULL pessoa from the procedure stays null instead of becoming 0.
				entidade.setPessoa(stmt.getString(2) != null ? stmt.getLong(2) : null);

				entidade.setIdioma(stmt.getString(3));

				entidade.setTipo_nivel_idioma(stmt.getString(4));

				entidade.setNivel(stmt.getString(5));	
	
			}
			catch (SQLException e)
			{
				if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
				else throw new TechneApplicationException(e.getMessage());
			}
	
			return erro;
		}
	}

	/**
	 * Calls the after-delete procedure, sending the removed row's fields. Only the error text in
	 * parameter 1 is read back, and a missing procedure yields null.
	 */
	@Override
	protected String executePoD(Ly_pessoa_idioma entidade)
	{
		if(!this.existeEP("a_APoD_LY_PESSOA_IDIOMA"))
		{
			// nao existe stored procedure
			return null;
		}
		else
		{
			Connection conn = getRepositorio().getConnection();
			String erro = "";
	
			try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PESSOA_IDIOMA(?,?,?,?,?)}"))
			{
			
				// Sets the input parameters      
	
				stmt.setString(1,null);
	
				stmt.setBigDecimal(2, (entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null));
	
				stmt.setString(3,entidade.getIdioma());
	
				stmt.setString(4,entidade.getTipo_nivel_idioma());
	
				stmt.setString(5,entidade.getNivel());
	
	
				// Register the type of the out param        
	
				stmt.registerOutParameter(1, Types.VARCHAR);
	
	
				// Use execute method to run stored procedure. 
				stmt.execute();
	
	
				erro = stmt.getString(1);
	
	
			}
			catch (SQLException e)
			{
				if (e.getErrorCode() > 50000) throw new TechneApplicationException(e.getMessage());
				else throw new TechneApplicationException(e.getMessage());
			}
	
			return erro;
		}
	}

}
