/*
 * Describes the LY_LAYOUT_REGISTROS_RPS table for the DAO layer: its column definitions, its error
 * texts, its validation checks and calls to optional stored procedures. Validation depends on the
 * operation. It checks required fields and length limits on the entity versions involved, then
 * primary-key existence, then a matching LY_LAYOUT_RPS row on insert or on a changed layout, then
 * dependent LY_LAYOUT_CAMPOS_RPS rows on removal. Every failed check throws LyceumException, with
 * text built by getErrorMessage. Each execute method runs its procedure only when existeEP finds
 * it and returns the procedure's first output parameter as an error text; three of them also copy
 * the procedure's outputs back into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_layout_registros_rps;

/**
 * Abstract base typed to Ly_layout_registros_rps; it keeps no fields, so all state lives in the
 * entities passed in and in the repository returned by getRepositorio.
 */
public abstract class ServicoLayoutRegistrosRpsDAOBase extends ServicoDAO< Ly_layout_registros_rps >
{	

	public String getTabela( )
	{
		return "LY_LAYOUT_REGISTROS_RPS";
	}
	
	/**
	 * Builds a new list on each call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The seven sizes here are the same limits that validarTamanhoCampos
	 * enforces, so a change to one should be mirrored in the other.
	 */
	public List< DataMap > getDefinicaoColunas( )
	{
		List< DataMap > listaColunas = new ArrayList< DataMap >( );
		DataMap coluna = null;
		
		coluna = new DataMap( );
		coluna.put( "nomeColuna", "LAYOUT" );
		coluna.put( "tipoColuna", "varchar" );
		coluna.put( "tamanhoColuna", Integer.valueOf( 20 ) );
		listaColunas.add( coluna );
		
		coluna = new DataMap( );
		coluna.put( "nomeColuna", "REGISTRO" );
		coluna.put( "tipoColuna", "varchar" );
		coluna.put( "tamanhoColuna", Integer.valueOf( 15 ) );
		listaColunas.add( coluna );
		
		coluna = new DataMap( );
		// ORDEM is the only numeric column; its size of 3 is checked in validarTamanhoCampos
		// against the digit count of the value's text form.
		coluna.put( "nomeColuna", "ORDEM" );
		coluna.put( "tipoColuna", "numeric" );
		coluna.put( "tamanhoColuna", Integer.valueOf( 3 ) );
		listaColunas.add( coluna );
		
		coluna = new DataMap( );
		coluna.put( "nomeColuna", "TIPO" );
		coluna.put( "tipoColuna", "varchar" );
		coluna.put( "tamanhoColuna", Integer.valueOf( 15 ) );
		listaColunas.add( coluna );
		
		coluna = new DataMap( );
		coluna.put( "nomeColuna", "TRANSACAO" );
		coluna.put( "tipoColuna", "varchar" );
		coluna.put( "tamanhoColuna", Integer.valueOf( 1 ) );
		listaColunas.add( coluna );
		
		coluna = new DataMap( );
		coluna.put( "nomeColuna", "ATIVADO" );
		coluna.put( "tipoColuna", "varchar" );
		coluna.put( "tamanhoColuna", Integer.valueOf( 1 ) );
		listaColunas.add( coluna );
		
		coluna = new DataMap( );
		coluna.put( "nomeColuna", "ORIGEM" );
		coluna.put( "tipoColuna", "varchar" );
		coluna.put( "tamanhoColuna", Integer.valueOf( 20 ) );
		listaColunas.add( coluna );
		
		// The order of the entries is LAYOUT, REGISTRO, ORDEM, TIPO, TRANSACAO, ATIVADO, ORIGEM,
		// which is also the order of the fields bound to the procedure parameters below.
		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text. For each known key, MensagemLyceum.get is tried first,
	 * and its answer is used when it differs from the key itself. When it echoes the key back, the
	 * hard-coded Portuguese sentence of that branch is returned instead. A null chave throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage( String chave )
	{
		if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.campo.layout.nao.informado" ) )
		{
			// MensagemLyceum.get is taken to return the key unchanged when no translation exists,
			// so equality with chave signals a missing entry; the lookup is then repeated to
			// produce the returned value.
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Campo layout não informado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.layout.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo layout não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.campo.registro.nao.informado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Campo registro não informado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.registro.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo registro não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.campo.ordem.nao.informado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Campo ordem não informado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.ordem.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo ordem não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.campo.tipo.nao.informado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Campo tipo não informado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.tipo.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo tipo não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.campo.transacao.nao.informado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Campo transacao não informado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.transacao.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo transacao não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.campo.ativado.nao.informado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Campo ativado não informado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.ativado.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo ativado não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.campo.origem.nao.informado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Campo origem não informado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.origem.nao.permitido" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Tamanho do campo origem não permitido.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.layoutregistrosrps.nao.cadastrado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "LayoutRegistrosRps não cadastrado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.layoutregistrosrps.ja.cadastrado" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "LayoutRegistrosRps já cadastrado.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.insercao.nao.permitida.nao.existe.layoutrps.associado.a.layoutregistrosrps" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Inserção não permitida: não existe LayoutRps associado a LayoutRegistrosRps.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.alteracao.nao.permitida.nao.existe.layoutrps.associado.a.layoutregistrosrps" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Alteração não permitida: não existe LayoutRps associado a LayoutRegistrosRps.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.remocao.nao.permitida.existe.layoutregistrosrps.associado.a.layoutcamposrps" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Remoção não permitida: existe LayoutRegistrosRps associado a LayoutCamposRps.";
			}
		}
		else if ( chave.equals( "lyceum.ly_layout_registros_rps.cadastro.alteracao.nao.permitida.existe.layoutregistrosrps.associado.a.layoutcamposrps" ) )
		{
			if ( !chave.equals( MensagemLyceum.get( chave ) ) )
			{
				return MensagemLyceum.get( chave );
			}
			else
			{
				return "Alteração não permitida: existe LayoutRegistrosRps associado a LayoutCamposRps.";
			}
		}
		else
		{
			// An unknown key is returned as-is, so a mistyped key surfaces as the raw key text in
			// the exception message.
			return chave;
		}
	}

	/**
	 * Checks the seven fields in column order and throws on the first one that
	 * Validacoes.ehNullOuVazio reports, so only one missing field is reported per call. The
	 * validaIdentity flag is not read in this body.
	 */
	protected void validarNull( Ly_layout_registros_rps entidade, boolean validaIdentity )
	{
		if ( Validacoes.ehNullOuVazio( entidade.getLayout( ) ) )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.campo.layout.nao.informado" ) );
		}
		
		if ( Validacoes.ehNullOuVazio( entidade.getRegistro( ) ) )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.campo.registro.nao.informado" ) );
		}
		
		// ORDEM is passed to the same ehNullOuVazio helper as the text fields, so that helper must
		// accept the ORDEM value type.
		if ( Validacoes.ehNullOuVazio( entidade.getOrdem() ) )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.campo.ordem.nao.informado" ) );
		}
		
		if ( Validacoes.ehNullOuVazio( entidade.getTipo( ) ) )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.campo.tipo.nao.informado" ) );
		}
		
		if ( Validacoes.ehNullOuVazio( entidade.getTransacao( ) ) )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.campo.transacao.nao.informado" ) );
		}
		
		if ( Validacoes.ehNullOuVazio( entidade.getAtivado( ) ) )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.campo.ativado.nao.informado" ) );
		}
		
		if ( Validacoes.ehNullOuVazio( entidade.getOrigem( ) ) )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.campo.origem.nao.informado" ) );
		}
		
	}
	
	/**
	 * Length checks run after validarNull in validarCampos, yet each one still guards against null
	 * so the method can be called on its own. Limits are 20 for layout and origem, 15 for registro
	 * and tipo, and 1 for transacao and ativado.
	 */
	protected void validarTamanhoCampos( Ly_layout_registros_rps entidade )
	{
		if ( entidade.getLayout( ) != null &&
				entidade.getLayout( ).length( ) > 20 )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.layout.nao.permitido" ) );
		}
		
		if ( entidade.getRegistro( ) != null &&
				entidade.getRegistro( ).length( ) > 15 )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.registro.nao.permitido" ) );
		}
		
		// The limit counts characters of toString, so 999 passes and 1000 fails. A minus sign also
		// counts, which means -99 passes (3 characters) and -100 fails (4).
		if ( entidade.getOrdem( ) != null &&
				entidade.getOrdem( ).toString( ).length( ) > 3 )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.ordem.nao.permitido" ) );
		}
		
		if ( entidade.getTipo( ) != null &&
				entidade.getTipo( ).length( ) > 15 )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.tipo.nao.permitido" ) );
		}
		
		// Transacao and ativado allow at most one character; an empty string passes this check but
		// is already rejected by validarNull when validarCampos runs.
		if ( entidade.getTransacao( ) != null &&
				entidade.getTransacao( ).length( ) > 1 )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.transacao.nao.permitido" ) );
		}
		
		if ( entidade.getAtivado( ) != null &&
				entidade.getAtivado( ).length( ) > 1 )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.ativado.nao.permitido" ) );
		}
		
		if ( entidade.getOrigem( ) != null &&
				entidade.getOrigem( ).length( ) > 20 )
		{
			throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.tamanho.campo.origem.nao.permitido" ) );
		}
		
	}
	
	/**
	 * Selects which entity versions are checked for each operation: the new one on insert, the old
	 * one on removal, and both on update. Any other operation value performs no checks.
	 */
	protected void validarCampos( Ly_layout_registros_rps entidadeVelha, Ly_layout_registros_rps entidadeNova, OperacaoDAO operacao )
	{
		if ( operacao == OperacaoDAO.INSERCAO )
		{
			this.validarNull( entidadeNova, false );
			this.validarTamanhoCampos( entidadeNova );
		}
		else if ( operacao == OperacaoDAO.REMOCAO )
		{
			this.validarNull( entidadeVelha, true );
			this.validarTamanhoCampos( entidadeVelha );
		}
		else if ( operacao == OperacaoDAO.ALTERACAO )
		{
			// On update the new values are validated before the old ones, so a problem in the new
			// data is reported first.
			this.validarNull( entidadeNova, true );
			this.validarTamanhoCampos( entidadeNova );
			
			this.validarNull( entidadeVelha, true );
			this.validarTamanhoCampos( entidadeVelha );
		}
	}

	/**
	 * Checks the primary key against the repository, using existePK on the entity class. Removal
	 * requires the old key to be non-null and present. Update fails only when a non-null new key
	 * is absent. Insert fails when a non-null new key already exists.
	 */
	protected void validarPrimaryKey( Ly_layout_registros_rps entidadeVelha, Ly_layout_registros_rps entidadeNova, OperacaoDAO operacao )
	{
		if ( operacao == OperacaoDAO.REMOCAO )
		{
			// A null key on removal is treated the same as a key that is not found, so both report
			// nao.cadastrado.
			if ( entidadeVelha.getPK( ) == null ||
					!getRepositorio( ).existePK( entidadeVelha.getPK( ), Ly_layout_registros_rps.class ) )
			{
				throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.layoutregistrosrps.nao.cadastrado" ) );
			}
		}
		else if ( operacao == OperacaoDAO.ALTERACAO )
		{
			// On update a null new key skips the check entirely, unlike removal.
			if ( entidadeNova.getPK( ) != null &&
					!getRepositorio( ).existePK( entidadeNova.getPK( ), Ly_layout_registros_rps.class ) )
			{
				throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.layoutregistrosrps.nao.cadastrado" ) );
			}
		}
		else if ( operacao == OperacaoDAO.INSERCAO )
		{
			if ( entidadeNova.getPK( ) != null &&
					getRepositorio( ).existePK( entidadeNova.getPK( ), Ly_layout_registros_rps.class ) )
			{
				throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro.layoutregistrosrps.ja.cadastrado" ) );
			}
		}
	}			

	/**
	 * Requires a LY_LAYOUT_RPS row whose LAYOUT equals the new entity's layout, on insert and
	 * update only. A null layout returns without querying, leaving its rejection to validarNull.
	 */
	protected void validarForeignKeyFkLyLayRegRpsLyLayRps( Ly_layout_registros_rps entidadeVelha, Ly_layout_registros_rps entidadeNova, OperacaoDAO operacao ) 
	{
		if ( operacao == OperacaoDAO.INSERCAO ||
				operacao == OperacaoDAO.ALTERACAO )
		{
			if ( entidadeNova.getLayout( ) == null )
			{
				return;
			}
			
			// Na alteração só valida quando o layout foi modificado
			if ( operacao == OperacaoDAO.ALTERACAO &&
					entidadeNova.getLayout( ).equals( entidadeVelha.getLayout( ) ) )
			{
				return;
			}
			
			// SELECT DISTINCT 1 only tests whether a row exists; the layout is bound as the named
			// parameter :layout via the params map rather than concatenated into the SQL.
			String query = 
					" SELECT DISTINCT 1" +
					" FROM LY_LAYOUT_RPS" +
					" WHERE  LY_LAYOUT_RPS.LAYOUT = :layout ";
			Map<String, Object> params = new HashMap<String, Object>( );	
			params.put( "layout", entidadeNova.getLayout( ) );
			
			if ( !getRepositorio( ).existeRegistroSql( query.toString( ), params ) )
			{
				// The key is built from the operation text. For example, an insert whose
				// lowercased toString is insercao yields the nao.permitida.nao.existe.layoutrps
				// key handled in getErrorMessage.
				throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro." + 
							operacao.toString( ).toLowerCase( ) + ".nao.permitida.nao.existe.layoutrps.associado.a.layoutregistrosrps" ) );
			}
		}
	}

	/**
	 * Aggregates the foreign-key checks; this table has one, against LY_LAYOUT_RPS.
	 */
	protected void validarForeignKey( Ly_layout_registros_rps entidadeVelha, Ly_layout_registros_rps entidadeNova, OperacaoDAO operacao )
	{
		validarForeignKeyFkLyLayRegRpsLyLayRps( entidadeVelha, entidadeNova, operacao );
	}
	
	/**
	 * On removal, rejects the delete when any LY_LAYOUT_CAMPOS_RPS row matches all four of the old
	 * entity's tipo, ordem, registro and layout. Other operations return without querying.
	 */
	protected void validarReferenceFkLyLaycamrpsLyLayregrps( Ly_layout_registros_rps entidadeVelha, Ly_layout_registros_rps entidadeNova, OperacaoDAO operacao )
	{
		if ( operacao == OperacaoDAO.REMOCAO )
		{			
			// The four columns in the WHERE clause are the ones this table shares with
			// LY_LAYOUT_CAMPOS_RPS; all must match for a row to count as dependent.
			String query = 
					" SELECT DISTINCT 1" +
					" FROM LY_LAYOUT_CAMPOS_RPS" +
					" WHERE  LY_LAYOUT_CAMPOS_RPS.TIPO = :tipo " +
					" AND  LY_LAYOUT_CAMPOS_RPS.ORDEM = :ordem " +
					" AND  LY_LAYOUT_CAMPOS_RPS.REGISTRO = :registro " +
					" AND  LY_LAYOUT_CAMPOS_RPS.LAYOUT = :layout ";
			Map<String, Object> params = new HashMap<String, Object>( );	
			params.put( "tipo", entidadeVelha.getTipo( ) );
			params.put( "ordem", entidadeVelha.getOrdem( ) );
			params.put( "registro", entidadeVelha.getRegistro( ) );
			params.put( "layout", entidadeVelha.getLayout( ) );
			
			if ( getRepositorio( ).existeRegistroSql( query.toString( ), params ) )
			{
				// With the remocao text, this forms the remocao.nao.permitida.existe key, whose
				// fallback text is Remoção não permitida.
				throw new LyceumException( getErrorMessage( "lyceum.ly_layout_registros_rps.cadastro." + 
							operacao.toString( ).toLowerCase( ) + ".nao.permitida.existe.layoutregistrosrps.associado.a.layoutcamposrps" ) );
			}
		}
	}

	/**
	 * Aggregates the checks against tables that reference this one; currently it runs only the
	 * LY_LAYOUT_CAMPOS_RPS check.
	 */
	protected void validarReferencias( Ly_layout_registros_rps entidadeVelha, Ly_layout_registros_rps entidadeNova, OperacaoDAO operacao )
	{
		validarReferenceFkLyLaycamrpsLyLayregrps( entidadeVelha, entidadeNova, operacao );
	}
	
	/**
	 * Calls a_APrI_LY_LAYOUT_REGISTROS_RPS with the entity's seven fields and returns the
	 * procedure's first output, or null when existeEP says the procedure is absent. The procedure
	 * can rewrite the entity, because every field is read back after execution.
	 */
	protected String executePrI( Ly_layout_registros_rps entidade )
	{			
		if ( !existeEP( "a_APrI_LY_LAYOUT_REGISTROS_RPS" ) )
		{
			return null;
		}			
		
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_REGISTROS_RPS(?,?,?,?,?,?,?,?)}")) 
		{
			// Cria o statement da procedure de validação pré-inserção (aPrI)
			
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getLayout( ) );
			stmt.setString( 3, entidade.getRegistro( ) );
			// ORDEM is sent as a NUMERIC BigDecimal built from its short value, and a null ORDEM
			// is sent as SQL NULL.
			stmt.setBigDecimal( 4, entidade.getOrdem( ) != null ? new BigDecimal( entidade.getOrdem( ).shortValue( ) ) : null );
			stmt.setString( 5, entidade.getTipo( ) );
			stmt.setString( 6, entidade.getTransacao( ) );
			stmt.setString( 7, entidade.getAtivado( ) );
			stmt.setString( 8, entidade.getOrigem( ) );
			
			// Registering parameters 2 to 8 as outputs as well makes them in-out, so the procedure
			// receives the values set above and can return replacements.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 3, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 4, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 5, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 6, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 7, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 8, java.sql.Types.VARCHAR );
			
			// Executa a procedure, o retorno é a mensagem de erro
			stmt.execute( );
			// Parameter 1 starts as null and carries the error text back; the caller receives it
			// unchanged, whether it is null, empty or a message.
			erro = stmt.getString( 1 );
			
			// Each entity field is overwritten with the procedure's output, so a value the
			// procedure leaves alone comes back as it was sent.
			entidade.setLayout( stmt.getString( 2 ) );
			entidade.setRegistro( stmt.getString( 3 ) );
			// ORDEM comes back through getShort, which matches the shortValue conversion used when
			// binding parameter 4.
			entidade.setOrdem( stmt.getShort( 4 ) );
			entidade.setTipo( stmt.getString( 5 ) );
			entidade.setTransacao( stmt.getString( 6 ) );
			entidade.setAtivado( stmt.getString( 7 ) );
			entidade.setOrigem( stmt.getString( 8 ) );
			
			return erro;
		} 
		catch (java.sql.SQLException e) 
		{
			// Both branches wrap the SQLException message in TechneApplicationException, so the
			// outcome does not depend on the error code.
			if ( e.getErrorCode( ) > 50000 )
			{
				throw new TechneApplicationException( e.getMessage( ) );
			}
			
			throw new TechneApplicationException( e.getMessage( ) );
		}
	}			

	/**
	 * Same binding as executePrI for a_APoI_LY_LAYOUT_REGISTROS_RPS, but only parameter 1 is an
	 * output, so the entity is never modified.
	 */
	protected String executePoI( Ly_layout_registros_rps entidade )
	{			
		if ( !existeEP( "a_APoI_LY_LAYOUT_REGISTROS_RPS" ) )
		{
			return null;
		}			
		
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_REGISTROS_RPS(?,?,?,?,?,?,?,?)}")) 
		{
			// Cria o statement da procedure de validação pós-inserção (aPoI)
			
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getLayout( ) );
			stmt.setString( 3, entidade.getRegistro( ) );
			stmt.setBigDecimal( 4, entidade.getOrdem( ) != null ? new BigDecimal( entidade.getOrdem( ).shortValue( ) ) : null );
			stmt.setString( 5, entidade.getTipo( ) );
			stmt.setString( 6, entidade.getTransacao( ) );
			stmt.setString( 7, entidade.getAtivado( ) );
			stmt.setString( 8, entidade.getOrigem( ) );
			
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			
			// Executa a procedure, o retorno é a mensagem de erro
			stmt.execute( );
			erro = stmt.getString( 1 );
			
			// Returns the procedure's error text, or null if it set none.
			return erro;
		} 
		catch (java.sql.SQLException e) 
		{
			if ( e.getErrorCode( ) > 50000 )
			{
				throw new TechneApplicationException( e.getMessage( ) );
			}
			
			throw new TechneApplicationException( e.getMessage( ) );
		}
	}			

	/**
	 * Calls a_APrU_LY_LAYOUT_REGISTROS_RPS with fifteen parameters: the error slot, then the old
	 * entity's fields in 2 to 8, then the new entity's fields in 9 to 15. The Java arguments
	 * arrive as new then old, but the procedure gets old first.
	 */
	protected String executePrU( Ly_layout_registros_rps entidadeNova, Ly_layout_registros_rps entidadeVelha )
	{			
		if ( !existeEP( "a_APrU_LY_LAYOUT_REGISTROS_RPS" ) )
		{
			return null;
		}			
		
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		// The fifteen placeholders are 1 for the error, 7 for old values and 7 for new values, in
		// column order.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_REGISTROS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			// Cria o statement da procedure de validação pré-alteração (aPrU)
			
			stmt.setString( 1, null );
			stmt.setString( 2, entidadeVelha.getLayout( ) );
			stmt.setString( 3, entidadeVelha.getRegistro( ) );
			stmt.setBigDecimal( 4, entidadeVelha.getOrdem( ) != null ? new BigDecimal( entidadeVelha.getOrdem( ).shortValue( ) ) : null );
			stmt.setString( 5, entidadeVelha.getTipo( ) );
			stmt.setString( 6, entidadeVelha.getTransacao( ) );
			stmt.setString( 7, entidadeVelha.getAtivado( ) );
			stmt.setString( 8, entidadeVelha.getOrigem( ) );
			stmt.setString( 9, entidadeNova.getLayout( ) );
			stmt.setString( 10, entidadeNova.getRegistro( ) );
			stmt.setBigDecimal( 11, entidadeNova.getOrdem( ) != null ? new BigDecimal( entidadeNova.getOrdem( ).shortValue( ) ) : null );
			stmt.setString( 12, entidadeNova.getTipo( ) );
			stmt.setString( 13, entidadeNova.getTransacao( ) );
			stmt.setString( 14, entidadeNova.getAtivado( ) );
			stmt.setString( 15, entidadeNova.getOrigem( ) );
			
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			// Only the new values in 9 to 15 are registered as outputs, so the procedure can
			// rewrite the incoming update while the old values are input only.
			stmt.registerOutParameter( 9, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 10, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 11, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 12, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 13, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 14, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 15, java.sql.Types.VARCHAR );
			
			// Executa a procedure, o retorno é a mensagem de erro
			stmt.execute( );
			erro = stmt.getString( 1 );
			
			// The procedure's outputs replace the new entity's fields; entidadeVelha is never
			// written.
			entidadeNova.setLayout( stmt.getString( 9 ) );
			entidadeNova.setRegistro( stmt.getString( 10 ) );
			entidadeNova.setOrdem( stmt.getShort( 11 ) );
			entidadeNova.setTipo( stmt.getString( 12 ) );
			entidadeNova.setTransacao( stmt.getString( 13 ) );
			entidadeNova.setAtivado( stmt.getString( 14 ) );
			entidadeNova.setOrigem( stmt.getString( 15 ) );
			
			return erro;
		} 
		catch (java.sql.SQLException e) 
		{
			if ( e.getErrorCode( ) > 50000 )
			{
				throw new TechneApplicationException( e.getMessage( ) );
			}
			
			throw new TechneApplicationException( e.getMessage( ) );
		}
	}			

	/**
	 * Binds the same fifteen parameters as executePrU for a_APoU_LY_LAYOUT_REGISTROS_RPS, with old
	 * values in 2 to 8 and new values in 9 to 15.
	 */
	protected String executePoU( Ly_layout_registros_rps entidadeNova, Ly_layout_registros_rps entidadeVelha )
	{			
		if ( !existeEP( "a_APoU_LY_LAYOUT_REGISTROS_RPS" ) )
		{
			return null;
		}			
		
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_REGISTROS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			// Cria o statement da procedure de validação pós-alteração (aPoU)
			
			stmt.setString( 1, null );
			stmt.setString( 2, entidadeVelha.getLayout( ) );
			stmt.setString( 3, entidadeVelha.getRegistro( ) );
			stmt.setBigDecimal( 4, entidadeVelha.getOrdem( ) != null ? new BigDecimal( entidadeVelha.getOrdem( ).shortValue( ) ) : null );
			stmt.setString( 5, entidadeVelha.getTipo( ) );
			stmt.setString( 6, entidadeVelha.getTransacao( ) );
			stmt.setString( 7, entidadeVelha.getAtivado( ) );
			stmt.setString( 8, entidadeVelha.getOrigem( ) );
			stmt.setString( 9, entidadeNova.getLayout( ) );
			stmt.setString( 10, entidadeNova.getRegistro( ) );
			stmt.setBigDecimal( 11, entidadeNova.getOrdem( ) != null ? new BigDecimal( entidadeNova.getOrdem( ).shortValue( ) ) : null );
			stmt.setString( 12, entidadeNova.getTipo( ) );
			stmt.setString( 13, entidadeNova.getTransacao( ) );
			stmt.setString( 14, entidadeNova.getAtivado( ) );
			stmt.setString( 15, entidadeNova.getOrigem( ) );
			
			// Only the error slot is an output, so neither entity is changed by this call.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			
			// Executa a procedure, o retorno é a mensagem de erro
			stmt.execute( );
			erro = stmt.getString( 1 );
			
			return erro;
		} 
		catch (java.sql.SQLException e) 
		{
			if ( e.getErrorCode( ) > 50000 )
			{
				throw new TechneApplicationException( e.getMessage( ) );
			}
			
			throw new TechneApplicationException( e.getMessage( ) );
		}
	}			

	/**
	 * Mirrors executePrI for a_APrD_LY_LAYOUT_REGISTROS_RPS: all eight parameters are in-out, and
	 * the entity passed in receives the procedure's outputs.
	 */
	protected String executePrD( Ly_layout_registros_rps entidade )
	{			
		if ( !existeEP( "a_APrD_LY_LAYOUT_REGISTROS_RPS" ) )
		{
			return null;
		}			
		
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_REGISTROS_RPS(?,?,?,?,?,?,?,?)}")) 
		{
			// Cria o statement da procedure de validação pré-remoção (aPrD)
			
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getLayout( ) );
			stmt.setString( 3, entidade.getRegistro( ) );
			stmt.setBigDecimal( 4, entidade.getOrdem( ) != null ? new BigDecimal( entidade.getOrdem( ).shortValue( ) ) : null );
			stmt.setString( 5, entidade.getTipo( ) );
			stmt.setString( 6, entidade.getTransacao( ) );
			stmt.setString( 7, entidade.getAtivado( ) );
			stmt.setString( 8, entidade.getOrigem( ) );
			
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 3, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 4, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 5, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 6, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 7, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 8, java.sql.Types.VARCHAR );
			
			// Executa a procedure, o retorno é a mensagem de erro
			stmt.execute( );
			erro = stmt.getString( 1 );
			
			// The entity passed in is overwritten with the procedure's outputs, so any later use
			// of it sees the values the procedure returned.
			entidade.setLayout( stmt.getString( 2 ) );
			entidade.setRegistro( stmt.getString( 3 ) );
			entidade.setOrdem( stmt.getShort( 4 ) );
			entidade.setTipo( stmt.getString( 5 ) );
			entidade.setTransacao( stmt.getString( 6 ) );
			entidade.setAtivado( stmt.getString( 7 ) );
			entidade.setOrigem( stmt.getString( 8 ) );
			
			return erro;
		} 
		catch (java.sql.SQLException e) 
		{
			if ( e.getErrorCode( ) > 50000 )
			{
				throw new TechneApplicationException( e.getMessage( ) );
			}
			
			throw new TechneApplicationException( e.getMessage( ) );
		}
	}			

	/**
	 * Mirrors executePoI for a_APoD_LY_LAYOUT_REGISTROS_RPS: it binds the entity's seven fields,
	 * reads back only the error text and leaves the entity unchanged.
	 */
	protected String executePoD( Ly_layout_registros_rps entidade )
	{			
		if ( !existeEP( "a_APoD_LY_LAYOUT_REGISTROS_RPS" ) )
		{
			return null;
		}			
		
		Connection conn = getRepositorio( ).getConnection( );
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_REGISTROS_RPS(?,?,?,?,?,?,?,?)}")) 
		{
			// Cria o statement da procedure de validação pós-remoção (aPoD)
			
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getLayout( ) );
			stmt.setString( 3, entidade.getRegistro( ) );
			stmt.setBigDecimal( 4, entidade.getOrdem( ) != null ? new BigDecimal( entidade.getOrdem( ).shortValue( ) ) : null );
			stmt.setString( 5, entidade.getTipo( ) );
			stmt.setString( 6, entidade.getTransacao( ) );
			stmt.setString( 7, entidade.getAtivado( ) );
			stmt.setString( 8, entidade.getOrigem( ) );
			
			// Only parameter 1 is registered for output; parameters 2 to 8 are input only.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			
			// Executa a procedure, o retorno é a mensagem de erro
			stmt.execute( );
			erro = stmt.getString( 1 );
			
			return erro;
		} 
		catch (java.sql.SQLException e) 
		{
			if ( e.getErrorCode( ) > 50000 )
			{
				throw new TechneApplicationException( e.getMessage( ) );
			}
			
			throw new TechneApplicationException( e.getMessage( ) );
		}
	}			

	
}
