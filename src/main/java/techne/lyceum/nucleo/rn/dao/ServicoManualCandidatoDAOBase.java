/*
 * Data access for table LY_MANUAL_CANDIDATO: it describes the columns, turns message keys into
 * text, and validates the required field, field lengths, primary key and the link to LY_CONCURSO
 * for each kind of operation. validarCampos runs validarNull and validarTamanhoCampos on the new
 * or old entity. validarForeignKey passes through to the single LY_CONCURSO check, and every
 * failure raises a LyceumException whose text comes from getErrorMessage. The six execute methods
 * first check with existeEP that a named stored procedure exists, then call it on the repository's
 * connection and return the text it leaves in parameter 1. Only the "Pr" variants copy the
 * procedure's outputs back into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_manual_candidato;

public abstract class ServicoManualCandidatoDAOBase extends ServicoDAO<Ly_manual_candidato>
{

	public String getTabela()
	{
		return "LY_MANUAL_CANDIDATO";
	}
	
	/**
	 * Builds a fresh list on every call, one DataMap per column with the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The sizes 20, 100, 18, 10 and 100 are the same limits that
	 * validarTamanhoCampos enforces for CONCURSO, DESCRICAO, TAMANHO, EXTENSAO and NOMEARQ.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>( );
		DataMap colunaAux;
		colunaAux = new DataMap( );
		colunaAux.put( "nomeColuna", "CONCURSO" );
		colunaAux.put( "tipoColuna", "T_CODIGO" );
		colunaAux.put( "tamanhoColuna", Integer.valueOf( 20 ) );
		listaColunas.add( colunaAux );
		colunaAux = new DataMap( );
		colunaAux.put( "nomeColuna", "DESCRICAO" );
		colunaAux.put( "tipoColuna", "T_ALFALARGE" );
		colunaAux.put( "tamanhoColuna", Integer.valueOf( 100 ) );
		listaColunas.add( colunaAux );
		colunaAux = new DataMap( );
		colunaAux.put( "nomeColuna", "MANUAL" );
		colunaAux.put( "tipoColuna", "image" );
		// The binary MANUAL column gets Integer.MAX_VALUE as its size, and validarTamanhoCampos
		// applies no length check to it.
		colunaAux.put( "tamanhoColuna", Integer.valueOf( Integer.MAX_VALUE ) );
		listaColunas.add( colunaAux );
		colunaAux = new DataMap( );
		colunaAux.put( "nomeColuna", "TAMANHO" );
		colunaAux.put( "tipoColuna", "numeric" );
		colunaAux.put( "tamanhoColuna", Integer.valueOf( 18 ) );
		listaColunas.add( colunaAux );
		colunaAux = new DataMap( );
		colunaAux.put( "nomeColuna", "EXTENSAO" );
		colunaAux.put( "tipoColuna", "T_ALFASMALL_10" );
		colunaAux.put( "tamanhoColuna", Integer.valueOf( 10 ) );
		listaColunas.add( colunaAux );
		colunaAux = new DataMap( );
		colunaAux.put( "nomeColuna", "NOMEARQ" );
		colunaAux.put( "tipoColuna", "T_ALFALARGE" );
		colunaAux.put( "tamanhoColuna", Integer.valueOf( 100 ) );
		listaColunas.add( colunaAux );

		return listaColunas;
	}
	
	/**
	 * For each known key, the text from MensagemLyceum is used unless the lookup returns the key
	 * itself, which is treated as having no translation; in that case the Portuguese literal is
	 * returned. For example, the key for an empty concurso with no catalogue entry yields "Campo
	 * concurso não informado.".
	 */
	public String getErrorMessage( String chave )
	{
		if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.campo.concurso.nao.informado" ) )
		{
			// MensagemLyceum.get is called twice per matched key, once to compare with the key and
			// once to return.
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Campo concurso não informado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.concurso.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo concurso não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.descricao.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo descricao não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.manual.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo manual não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.tamanho.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo tamanho não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.extensao.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo extensao não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.nomearq.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo nomearq não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.manualcandidato.nao.cadastrado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "ManualCandidato não cadastrado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.manualcandidato.ja.cadastrado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "ManualCandidato já cadastrado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.insercao.nao.permitida.nao.existe.concurso.associado.a.manualcandidato" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Inserção não permitida: não existe Concurso associado a ManualCandidato.";
			}
		}
		else if ( chave.equals( "lyceum.ly_manual_candidato.cadastro.alteracao.nao.permitida.nao.existe.concurso.associado.a.manualcandidato" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Alteração não permitida: não existe Concurso associado a ManualCandidato.";
			}
		}
		
		// An unknown key comes back unchanged, so a caller with a mistyped key sees the raw key as
		// the message.
		return chave;
	}

	/**
	 * CONCURSO is the only field required here; a value that Validacoes.ehNullOuVazio reports is
	 * rejected before any length check runs.
	 */
	protected void validarNull( Ly_manual_candidato entidade, boolean validaIdentity )
	{
		if ( Validacoes.ehNullOuVazio( entidade.getConcurso( ) ) )
		{
			throw new LyceumException( 
					getErrorMessage( 
							"lyceum.ly_manual_candidato.cadastro.campo.concurso.nao.informado" ) );
		}
		
	}

	/**
	 * Each check skips null values and compares character counts against the column sizes from
	 * getDefinicaoColunas.
	 */
	protected void validarTamanhoCampos( Ly_manual_candidato entidade )
	{
		if ( entidade.getConcurso( ) != null && entidade.getConcurso( ).length( ) > 20 )
		{
			throw new LyceumException(
					getErrorMessage( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.concurso.nao.permitido" ) );
		}
		if ( entidade.getDescricao( ) != null && entidade.getDescricao( ).length( ) > 100 )
		{
			throw new LyceumException(
					getErrorMessage( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.descricao.nao.permitido" ) );
		}
		// TAMANHO is measured by the length of its decimal text, so a minus sign counts. For
		// example, 999999999999999999 (18 digits) passes, while 1000000000000000000 (19 digits) is
		// rejected.
		if ( entidade.getTamanho( ) != null && entidade.getTamanho( ).toString( ).length( ) > 18 )
		{
			throw new LyceumException(
					getErrorMessage( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.tamanho.nao.permitido" ) );
		}
		if ( entidade.getExtensao( ) != null && entidade.getExtensao( ).length( ) > 10 )
		{
			throw new LyceumException(
					getErrorMessage( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.extensao.nao.permitido" ) );
		}
		if ( entidade.getNomearq( ) != null && entidade.getNomearq( ).length( ) > 100 )
		{
			throw new LyceumException(
					getErrorMessage( "lyceum.ly_manual_candidato.cadastro.tamanho.campo.nomearq.nao.permitido" ) );
		}
	}
	
	/**
	 * An insert checks only the new entity and a removal checks only the old one. Any other
	 * operation value falls through every branch and is not checked.
	 */
	@Override
	protected void validarCampos(Ly_manual_candidato entidadeVelha, Ly_manual_candidato entidadeNova, OperacaoDAO operacao)
	{
		if ( operacao == OperacaoDAO.INSERCAO )
		{
			validarNull( entidadeNova, false );
			validarTamanhoCampos( entidadeNova );
		}
		else if ( operacao == OperacaoDAO.REMOCAO )
		{
			validarNull( entidadeVelha, true );
			validarTamanhoCampos( entidadeVelha );
		}
		else if ( operacao == OperacaoDAO.ALTERACAO )
		{
			validarNull( entidadeNova, true );
			validarTamanhoCampos( entidadeNova );
			// On an update the old entity is checked too, so a stored row that already breaks a
			// limit blocks the change even if the new values are valid.
			validarNull( entidadeVelha, true );
			validarTamanhoCampos( entidadeVelha );
		}
	}

	/**
	 * The repository's existePK lookup decides each case. A removal needs a non-null key that
	 * exists, an update fails only for a non-null key that is missing, and an insert fails only
	 * for a non-null key that already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_manual_candidato entidadeVelha, Ly_manual_candidato entidadeNova, OperacaoDAO operacao)
	{
		if ( operacao == OperacaoDAO.REMOCAO )
		{
			if ( entidadeVelha.getPK() == null || !getRepositorio( ).existePK( entidadeVelha.getPK(), Ly_manual_candidato.class ) )
			{
				throw new LyceumException(
						getErrorMessage( "lyceum.ly_manual_candidato.cadastro.manualcandidato.nao.cadastrado" ) );
			}
		}
		else if ( operacao == OperacaoDAO.ALTERACAO )
		{
			// A null key on the new entity skips the update check altogether.
			if ( entidadeNova.getPK() != null && !getRepositorio( ).existePK( entidadeNova.getPK(), Ly_manual_candidato.class ) )
			{
				throw new LyceumException(
						getErrorMessage( "lyceum.ly_manual_candidato.cadastro.manualcandidato.nao.cadastrado" ) );
			}
		}
		else if ( operacao == OperacaoDAO.INSERCAO )
		{
			if ( entidadeNova.getPK() != null && getRepositorio( ).existePK( entidadeNova.getPK(), Ly_manual_candidato.class ) )
			{
				throw new LyceumException(
						getErrorMessage( "lyceum.ly_manual_candidato.cadastro.manualcandidato.ja.cadastrado" ) );
			}
		}
	}
	
	/**
	 * Runs only for insert and update. A null concurso skips the lookup, and so does an update
	 * that keeps the same concurso, because that link was already accepted.
	 */
	protected void validarForeignKeyFkLyManualCandLyConcu( Ly_manual_candidato entidadeVelha, Ly_manual_candidato entidadeNova, OperacaoDAO operacao )
	{
		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO  )
		{
			if ( entidadeNova.getConcurso( ) == null )
				return;
			if ( operacao == OperacaoDAO.ALTERACAO  )
				if ( entidadeNova.getConcurso( ).equals( entidadeVelha.getConcurso( ) ) ) 
					return;
			StringBuilder query = new StringBuilder( );
			// DISTINCT 1 is enough here, because existeRegistroSql only needs to know whether any
			// LY_CONCURSO row matches the bound :concurso parameter.
			query.append( " SELECT DISTINCT 1 FROM LY_CONCURSO WHERE " );
			query.append( " LY_CONCURSO.CONCURSO = :concurso " );
			Map<String, Object> params = new HashMap<String, Object>( );
			params.put("concurso", entidadeNova.getConcurso( ));
			if ( !getRepositorio( ).existeRegistroSql( query.toString( ), params ) )
			{
				// The message key is assembled from the lowercased operation name, so only insert
				// and update can reach it and they match the two keys handled in getErrorMessage.
				throw new LyceumException(
						getErrorMessage( 
								new StringBuilder( )
									.append( "lyceum.ly_manual_candidato.cadastro.")
									.append( operacao.toString( ).toLowerCase( ) )
									.append( ".nao.permitida.nao.existe.concurso.associado.a.manualcandidato")
									.toString( ) ));
			}
		}
	}

	@Override
	protected void validarForeignKey( Ly_manual_candidato entidadeVelha, Ly_manual_candidato entidadeNova, OperacaoDAO operacao )
	{
		// LY_CONCURSO is the only foreign key validated for this table.
		validarForeignKeyFkLyManualCandLyConcu( entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null without touching the database when existeEP reports no such procedure, which a
	 * caller can tell apart from a procedure that returned no message.
	 */
	@Override
	protected String executePrI(Ly_manual_candidato entidade)
	{
		String nomeEP = "a_APrI_LY_MANUAL_CANDIDATO";
		if ( !existeEP(nomeEP) )
		{
			return null;
		}
		// Only the statement is closed by try-with-resources; the connection belongs to the
		// repository and is left open here.
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MANUAL_CANDIDATO(?,?,?,?,?,?,?)}"))
		{
			// Parameter 1 is sent as null and registered as an output; after the call it holds the
			// message text this method returns.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBytes(4, entidade.getManual());
			// TAMANHO is widened to BigDecimal to match the NUMERIC parameter; null is passed
			// through as SQL NULL.
			stmt.setBigDecimal(5, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNomearq());
			// Parameters 2 to 7 are registered as outputs as well as inputs, so the procedure can
			// change the values before the insert.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString( 1 );
			entidade.setConcurso(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setManual(stmt.getBytes(4));
			// getObject is checked first because JDBC getLong returns 0 for SQL NULL, which would
			// turn a missing size into zero.
			entidade.setTamanho(stmt.getObject(5) == null ? null : (stmt.getLong(5)));
			entidade.setExtensao(stmt.getString(6));
			entidade.setNomearq(stmt.getString(7));
		}
		catch ( SQLException e )
		{
			// Every SQLException is rethrown as TechneApplicationException, which must be
			// unchecked since no throws clause is declared, carrying the driver's message whatever
			// the error code.
			if(e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// This is whatever the procedure left in parameter 1, and it may be null.
		return erro;
	}
	
	@Override
	protected String executePoI(Ly_manual_candidato entidade)
	{
		String nomeEP = "a_APoI_LY_MANUAL_CANDIDATO";
		if ( !existeEP(nomeEP) )
		{
			return null;
		}
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MANUAL_CANDIDATO(?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBytes(4, entidade.getManual());
			stmt.setBigDecimal(5, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNomearq());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString( 1 );
		}
		catch ( SQLException e )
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
		return erro;
	}
	
	@Override
	protected String executePrU(Ly_manual_candidato entidadeNova, Ly_manual_candidato entidadeVelha)
	{
		String nomeEP = "a_APrU_LY_MANUAL_CANDIDATO";
		if ( !existeEP(nomeEP) )
		{
			return null;
		}
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MANUAL_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBytes(4, entidadeVelha.getManual());
			stmt.setBigDecimal(5, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho()) : null);
			stmt.setString(6, entidadeVelha.getExtensao());
			stmt.setString(7, entidadeVelha.getNomearq());
			stmt.setString(8, entidadeNova.getConcurso());
			stmt.setString(9, entidadeNova.getDescricao());
			stmt.setBytes(10, entidadeNova.getManual());
			stmt.setBigDecimal(11, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho()) : null);
			stmt.setString(12, entidadeNova.getExtensao());
			stmt.setString(13, entidadeNova.getNomearq());
			// Only parameter 1 and the new-value positions 8 to 13 are outputs; the old values in
			// 2 to 7 are inputs only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString( 1 );
			// The values the procedure returns replace the fields of entidadeNova, so later steps
			// use the procedure's version of the update.
			entidadeNova.setConcurso(stmt.getString(8));
			entidadeNova.setDescricao(stmt.getString(9));
			entidadeNova.setManual(stmt.getBytes(10));
			// As in executePrI, the null check on position 11 keeps an SQL NULL size from becoming
			// 0.
			entidadeNova.setTamanho(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidadeNova.setExtensao(stmt.getString(12));
			entidadeNova.setNomearq(stmt.getString(13));
		}
		catch ( SQLException e )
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
		return erro;
	}
	
	@Override
	protected String executePoU(Ly_manual_candidato entidadeNova, Ly_manual_candidato entidadeVelha)
	{
		String nomeEP = "a_APoU_LY_MANUAL_CANDIDATO";
		if ( !existeEP(nomeEP) )
		{
			return null;
		}
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MANUAL_CANDIDATO(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getConcurso());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBytes(4, entidadeVelha.getManual());
			stmt.setBigDecimal(5, entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho()) : null);
			stmt.setString(6, entidadeVelha.getExtensao());
			stmt.setString(7, entidadeVelha.getNomearq());
			stmt.setString(8, entidadeNova.getConcurso());
			stmt.setString(9, entidadeNova.getDescricao());
			stmt.setBytes(10, entidadeNova.getManual());
			stmt.setBigDecimal(11, entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho()) : null);
			stmt.setString(12, entidadeNova.getExtensao());
			stmt.setString(13, entidadeNova.getNomearq());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString( 1 );
		}
		catch ( SQLException e )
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
		return erro;
	}
	
	@Override
	protected String executePrD(Ly_manual_candidato entidade)
	{
		String nomeEP = "a_APrD_LY_MANUAL_CANDIDATO";
		if ( !existeEP(nomeEP) )
		{
			return null;
		}
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MANUAL_CANDIDATO(?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBytes(4, entidade.getManual());
			stmt.setBigDecimal(5, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNomearq());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.LONGVARBINARY);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString( 1 );
			entidade.setConcurso(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setManual(stmt.getBytes(4));
			// The getObject check again keeps a NULL size from being stored as 0.
			entidade.setTamanho(stmt.getObject(5) == null ? null : (stmt.getLong(5)));
			entidade.setExtensao(stmt.getString(6));
			entidade.setNomearq(stmt.getString(7));
		}
		catch ( SQLException e )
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
		return erro;
	}
	
	@Override
	protected String executePoD(Ly_manual_candidato entidade)
	{
		String nomeEP = "a_APoD_LY_MANUAL_CANDIDATO";
		if ( !existeEP(nomeEP) )
		{
			return null;
		}
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MANUAL_CANDIDATO(?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getConcurso());
			stmt.setString(3, entidade.getDescricao());
			stmt.setBytes(4, entidade.getManual());
			stmt.setBigDecimal(5, entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho()) : null);
			stmt.setString(6, entidade.getExtensao());
			stmt.setString(7, entidade.getNomearq());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString( 1 );
		}
		catch ( SQLException e )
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
		// As in the other execute methods, this returns null only when the procedure is absent;
		// otherwise it returns the procedure's own message, which may itself be null.
		return erro;
	}
	
}
