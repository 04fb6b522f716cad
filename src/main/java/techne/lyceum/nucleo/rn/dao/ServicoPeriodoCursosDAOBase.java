/*
 * Supplies the table-specific parts of a ServicoDAO for LY_PERIODO_CURSOS rows: column metadata,
 * message lookup, field checks, primary-key checks and calls to stored procedures around insert,
 * update and delete. The validation overrides pick which entity to check from the OperacaoDAO
 * value, and every check ends by throwing LyceumException with a message resolved through
 * getErrorMessage. Each procedure method first asks existeEP whether its procedure exists and
 * returns null when it does not. Otherwise it binds the entity fields to a CallableStatement on
 * the repository connection and returns the text the procedure puts in parameter 1. The Pr methods
 * also copy the values the procedure returns back into the entity, while the Po methods read only
 * that error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.apresentacao.texto.MensagemLyceum;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still leaves open. The type
 * argument ties the repository calls below to Ly_periodo_cursos.
 */
public abstract class ServicoPeriodoCursosDAOBase
	extends techne.data.ServicoDAO<techne.lyceum.nucleo.tabela.Ly_periodo_cursos>
{

	/**
	 * Returns the table name. It matches the LY_PERIODO_CURSOS suffix of every stored procedure
	 * this class calls.
	 */
	public String getTabela()
	{
		return "LY_PERIODO_CURSOS";
	}


	/**
	 * Builds a new list on every call, so a caller that modifies the result does not affect later
	 * calls. There are eleven entries in the order listed here: three T_CODIGO text columns of
	 * size 20, then eight T_DATA columns of size 23.
	 */
	public List<techne.data.DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// The size 20 recorded for CURSO, MODALIDADE and NIVEL is the same limit
		// validarTamanhoCampos checks, so the two should change together.
		DataMap curso = new DataMap();
		curso.put( "nomeColuna", "CURSO" );
		curso.put( "tipoColuna", "T_CODIGO" );
		curso.put( "tamanhoColuna", 20 );
		listaColunas.add( curso );
		
		DataMap modalidade = new DataMap();
		modalidade.put( "nomeColuna", "MODALIDADE" );
		modalidade.put( "tipoColuna", "T_CODIGO" );
		modalidade.put( "tamanhoColuna", 20 );
		listaColunas.add( modalidade );
		
		DataMap nivel = new DataMap();
		nivel.put( "nomeColuna", "NIVEL" );
		nivel.put( "tipoColuna", "T_CODIGO" );
		nivel.put( "tamanhoColuna", 20 );
		listaColunas.add( nivel );
		
		// Date columns have no length check in validarTamanhoCampos. Their size appears only in
		// this metadata.
		DataMap dt_matricula_inicio = new DataMap();
		dt_matricula_inicio.put( "nomeColuna", "DT_MATRICULA_INICIO" );
		dt_matricula_inicio.put( "tipoColuna", "T_DATA" );
		dt_matricula_inicio.put( "tamanhoColuna", 23 );
		listaColunas.add( dt_matricula_inicio );
		
		DataMap dt_matricula_fim = new DataMap();
		dt_matricula_fim.put( "nomeColuna", "DT_MATRICULA_FIM" );
		dt_matricula_fim.put( "tipoColuna", "T_DATA" );
		dt_matricula_fim.put( "tamanhoColuna", 23 );
		listaColunas.add( dt_matricula_fim );
		
		DataMap dt_cria_turma_inicio = new DataMap();
		dt_cria_turma_inicio.put( "nomeColuna", "DT_CRIA_TURMA_INICIO" );
		dt_cria_turma_inicio.put( "tipoColuna", "T_DATA" );
		dt_cria_turma_inicio.put( "tamanhoColuna", 23 );
		listaColunas.add( dt_cria_turma_inicio );
		
		DataMap dt_cria_turma_fim = new DataMap();
		dt_cria_turma_fim.put( "nomeColuna", "DT_CRIA_TURMA_FIM" );
		dt_cria_turma_fim.put( "tipoColuna", "T_DATA" );
		dt_cria_turma_fim.put( "tamanhoColuna", 23 );
		listaColunas.add( dt_cria_turma_fim );
		
		DataMap dt_digita_nota_inicio = new DataMap();
		dt_digita_nota_inicio.put( "nomeColuna", "DT_DIGITA_NOTA_INICIO" );
		dt_digita_nota_inicio.put( "tipoColuna", "T_DATA" );
		dt_digita_nota_inicio.put( "tamanhoColuna", 23 );
		listaColunas.add( dt_digita_nota_inicio );
		
		DataMap dt_digita_nota_fim = new DataMap();
		dt_digita_nota_fim.put( "nomeColuna", "DT_DIGITA_NOTA_FIM" );
		dt_digita_nota_fim.put( "tipoColuna", "T_DATA" );
		dt_digita_nota_fim.put( "tamanhoColuna", 23 );
		listaColunas.add( dt_digita_nota_fim );
		
		DataMap dt_lanc_falta_inicio = new DataMap();
		dt_lanc_falta_inicio.put( "nomeColuna", "DT_LANC_FALTA_INICIO" );
		dt_lanc_falta_inicio.put( "tipoColuna", "T_DATA" );
		dt_lanc_falta_inicio.put( "tamanhoColuna", 23 );
		listaColunas.add( dt_lanc_falta_inicio );
		
		DataMap dt_lanc_falta_fim = new DataMap();
		dt_lanc_falta_fim.put( "nomeColuna", "DT_LANC_FALTA_FIM" );
		dt_lanc_falta_fim.put( "tipoColuna", "T_DATA" );
		dt_lanc_falta_fim.put( "tamanhoColuna", 23 );
		listaColunas.add( dt_lanc_falta_fim );
		
		return listaColunas;
	}

	/**
	 * Maps a message key to user text. For each of the six known keys it asks MensagemLyceum for a
	 * text and uses that text unless the lookup returns the key itself, in which case the
	 * Portuguese text written here is returned. A null key throws NullPointerException at the
	 * first equals call.
	 */
	public String getErrorMessage( String chave )
	{
		if ( chave.equals("lyceum.ly_periodo_cursos.cadastro.campo.curso.nao.informado") )
		{
			// Example: if the lookup for this key yields the key string unchanged, the caller gets
			// "Campo curso não informado." Any other result is returned as is. When the lookup
			// succeeds it runs twice, once for the test and once for the value.
			return !chave.equals( MensagemLyceum.get( chave ) ) ?
				 MensagemLyceum.get( chave )
				: "Campo curso não informado.";
		}
		else if ( chave.equals("lyceum.ly_periodo_cursos.cadastro.tamanho.campo.curso.nao.permitido") )
		{
			return !chave.equals( MensagemLyceum.get( chave ) ) ?
				 MensagemLyceum.get( chave )
				: "Tamanho do campo curso não permitido.";
		}
		else if ( chave.equals("lyceum.ly_periodo_cursos.cadastro.tamanho.campo.modalidade.nao.permitido") )
		{
			return !chave.equals( MensagemLyceum.get( chave ) ) ?
				 MensagemLyceum.get( chave )
				: "Tamanho do campo modalidade não permitido.";
		}
		else if ( chave.equals("lyceum.ly_periodo_cursos.cadastro.tamanho.campo.nivel.nao.permitido") )
		{
			return !chave.equals( MensagemLyceum.get( chave ) ) ?
				 MensagemLyceum.get( chave )
				: "Tamanho do campo nivel não permitido.";
		}
		else if ( chave.equals("lyceum.ly_periodo_cursos.cadastro.periodocursos.nao.cadastrado") )
		{
			// This not-registered text serves both the removal check and the update check in
			// validarPrimaryKey.
			return !chave.equals( MensagemLyceum.get( chave ) ) ?
				 MensagemLyceum.get( chave )
				: "PeriodoCursos não cadastrado.";
		}
		else if ( chave.equals("lyceum.ly_periodo_cursos.cadastro.periodocursos.ja.cadastrado") )
		{
			// Used only by the insert branch of validarPrimaryKey.
			return !chave.equals( MensagemLyceum.get( chave ) ) ?
				 MensagemLyceum.get( chave )
				: "PeriodoCursos já cadastrado.";
		}
		// Unknown keys fall through and come back unchanged, so a misspelled key appears as raw
		// key text in the raised exception.
		return chave;
	}


	protected void validarNull( techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidade, boolean validaIdentity )
	{
		// curso is the only field checked for presence, and modalidade, nivel and all dates may be
		// empty. LyceumException is thrown without a throws clause, so it is unchecked.
		if ( techne.lyceum.util.Validacoes.ehNullOuVazio ( entidade.getCurso() ) )
		{
			throw new techne.lyceum.LyceumException(
				getErrorMessage( "lyceum.ly_periodo_cursos.cadastro.campo.curso.nao.informado" ) );
		}
	}


	/**
	 * Checks the text fields against a 20-character limit in the order curso, modalidade, nivel
	 * and stops at the first violation. A null value passes because the length is read only after
	 * the null test. Example: a 21-character curso throws the curso-size message, while exactly 20
	 * characters passes.
	 */
	protected void validarTamanhoCampos( techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidade )
	{
		if ( entidade.getCurso() != null && entidade.getCurso().length() > 20 )
		{
			throw new techne.lyceum.LyceumException(
				getErrorMessage( "lyceum.ly_periodo_cursos.cadastro.tamanho.campo.curso.nao.permitido" ) );
		}
		// Reached only when curso is within its limit. If several fields are too long, the message
		// names the earliest one in this order.
		if ( entidade.getModalidade() != null && entidade.getModalidade().length() > 20 )
		{
			throw new techne.lyceum.LyceumException(
				getErrorMessage( "lyceum.ly_periodo_cursos.cadastro.tamanho.campo.modalidade.nao.permitido" ) );
		}
		if ( entidade.getNivel() != null && entidade.getNivel().length() > 20 )
		{
			throw new techne.lyceum.LyceumException(
				getErrorMessage( "lyceum.ly_periodo_cursos.cadastro.tamanho.campo.nivel.nao.permitido" ) );
		}
	}


	/**
	 * Picks which entity to check by operation: the new values on insert, the old values on
	 * removal and both on alteration, new first. Within each entity the presence check runs before
	 * the size check, so an empty curso is reported as missing, not as too long. Any other
	 * OperacaoDAO value passes without checks.
	 */
	@ Override
	protected void validarCampos(
		techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidadeVelha
		, techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidadeNova
		, techne.data.OperacaoDAO operacao )
	{
		if ( operacao == techne.data.OperacaoDAO.INSERCAO )
		{
			validarNull( entidadeNova, false );
			validarTamanhoCampos( entidadeNova );
		}
		else if ( operacao == techne.data.OperacaoDAO.REMOCAO )
		{
			// On removal only the old row is inspected; entidadeNova is not read.
			validarNull( entidadeVelha, true );
			validarTamanhoCampos( entidadeVelha );
		}
		else if ( operacao == techne.data.OperacaoDAO.ALTERACAO )
		{
			// On update, a failure in the new values is reported before anything about the old
			// ones.
			validarNull( entidadeNova, true );
			validarTamanhoCampos( entidadeNova );
			validarNull( entidadeVelha, true );
			validarTamanhoCampos( entidadeVelha );
		}
	}


	/**
	 * Checks key existence through the repository, using Ly_periodo_cursos.class. The operations
	 * treat a null key differently: removal rejects it, while update and insert skip the lookup
	 * and pass.
	 */
	@ Override
	protected void validarPrimaryKey(
		techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidadeVelha
		, techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidadeNova
		, techne.data.OperacaoDAO operacao )
	{
		if ( operacao == techne.data.OperacaoDAO.REMOCAO )
		{
			// Removal needs the old key to be present and stored. A null key and a key absent from
			// the repository both raise the not-registered message.
			if ( entidadeVelha.getPK() == null
				|| !getRepositorio().existePK(
					entidadeVelha.getPK(), techne.lyceum.nucleo.tabela.Ly_periodo_cursos.class ) )
			{
				throw new techne.lyceum.LyceumException(
					getErrorMessage( "lyceum.ly_periodo_cursos.cadastro.periodocursos.nao.cadastrado" ) );
			}
		}
		else if ( operacao == techne.data.OperacaoDAO.ALTERACAO )
		{
			// Update checks the new entity's key, not the old one. Example: a new key that is
			// present and found passes, and one that is present but not found throws
			// not-registered.
			if ( entidadeNova.getPK() != null
				&& !getRepositorio().existePK(
					entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_periodo_cursos.class ) )
			{
				throw new techne.lyceum.LyceumException(
					getErrorMessage( "lyceum.ly_periodo_cursos.cadastro.periodocursos.nao.cadastrado" ) );
			}
		}
		else if ( operacao == techne.data.OperacaoDAO.INSERCAO )
		{
			// Insert fails when the new key already exists and raises the already-registered
			// message. A null key is not looked up.
			if ( entidadeNova.getPK() != null
				&& getRepositorio().existePK(
					entidadeNova.getPK(), techne.lyceum.nucleo.tabela.Ly_periodo_cursos.class ) )
			{
				throw new techne.lyceum.LyceumException(
					getErrorMessage( "lyceum.ly_periodo_cursos.cadastro.periodocursos.ja.cadastrado" ) );
			}
		}
	}


	/**
	 * Calls a_APrI_LY_PERIODO_CURSOS with an error slot plus the entity's eleven fields, then
	 * copies every returned field back into the entity, so the procedure can rewrite the values in
	 * place. Returns null when existeEP reports the procedure absent, otherwise whatever text the
	 * procedure left in parameter 1.
	 */
	@ Override
	protected String executePrI( techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidade )
	{
		// A null return means the call was skipped. After a real call the result is parameter 1's
		// value, which may itself be null.
		if ( !existeEP( "a_APrI_LY_PERIODO_CURSOS" ) ) return null;
		// The connection comes from the repository and is not closed here. Only the statement is
		// closed, by the try-with-resources block.
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twelve placeholders: 1 is the error text, 2 to 4 are the text fields and 5 to 12 are the
		// dates, in the same order as getDefinicaoColunas.
		try (java.sql.CallableStatement stmt = conn.prepareCall(
				"{call a_APrI_LY_PERIODO_CURSOS(?,?,?,?,?,?,?,?,?,?,?,?)}" ))
		{
			// Parameter 1 is sent as SQL NULL and registered as an output below, so it works as an
			// in-out slot the procedure fills with its message.
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getCurso() );
			stmt.setString( 3, entidade.getModalidade() );
			stmt.setString( 4, entidade.getNivel() );
			// setTimestamp takes a java.sql.Timestamp, so the field is rebuilt from its epoch
			// milliseconds. A null field is sent as SQL NULL.
			stmt.setTimestamp(
				5,
				entidade.getDt_matricula_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_matricula_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				6,
				entidade.getDt_matricula_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_matricula_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				7,
				entidade.getDt_cria_turma_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_cria_turma_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				8,
				entidade.getDt_cria_turma_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_cria_turma_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				9,
				entidade.getDt_digita_nota_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_digita_nota_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				10,
				entidade.getDt_digita_nota_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_digita_nota_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				11,
				entidade.getDt_lanc_falta_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_lanc_falta_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				12,
				entidade.getDt_lanc_falta_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_lanc_falta_fim().getTime() ) : null
				);
			// Registering every bound parameter as an output makes all twelve in-out. Each must be
			// registered before execute for the getString and getTimestamp reads that follow.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 3, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 4, java.sql.Types.VARCHAR );
			// Dates go in through setTimestamp, are registered as TIMESTAMP and are read back with
			// getTimestamp, so the entity receives java.sql.Timestamp values.
			stmt.registerOutParameter( 5, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 6, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 7, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 8, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 9, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 10, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 11, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 12, java.sql.Types.TIMESTAMP );
			// The boolean that execute returns is not used, because results are read from the
			// output parameters, not from a result set.
			stmt.execute();
			// Reads follow the registration order. A field the procedure leaves NULL becomes null
			// in the entity.
			erro = stmt.getString( 1 );
			entidade.setCurso( stmt.getString( 2 ) );
			entidade.setModalidade( stmt.getString( 3 ) );
			entidade.setNivel( stmt.getString( 4 ) );
			entidade.setDt_matricula_inicio( stmt.getTimestamp( 5 ) );
			entidade.setDt_matricula_fim( stmt.getTimestamp( 6 ) );
			entidade.setDt_cria_turma_inicio( stmt.getTimestamp( 7 ) );
			entidade.setDt_cria_turma_fim( stmt.getTimestamp( 8 ) );
			entidade.setDt_digita_nota_inicio( stmt.getTimestamp( 9 ) );
			entidade.setDt_digita_nota_fim( stmt.getTimestamp( 10 ) );
			entidade.setDt_lanc_falta_inicio( stmt.getTimestamp( 11 ) );
			entidade.setDt_lanc_falta_fim( stmt.getTimestamp( 12 ) );
		}
		catch ( java.sql.SQLException e )
		{
			// Any SQLException from preparing, binding, executing or reading is rethrown as
			// TechneApplicationException with the driver's message. That class is unchecked, since
			// the method declares no throws.
			if ( e.getErrorCode() > 50000 )
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
			else
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}


	/**
	 * Binds the same twelve parameters as executePrI for a_APoI_LY_PERIODO_CURSOS, but registers
	 * only parameter 1 as an output. The entity is left unchanged, and only the error text comes
	 * back. Returns null when the procedure is absent.
	 */
	@ Override
	protected String executePoI( techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidade )
	{
		if ( !existeEP( "a_APoI_LY_PERIODO_CURSOS" ) ) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall(
				"{call a_APoI_LY_PERIODO_CURSOS(?,?,?,?,?,?,?,?,?,?,?,?)}" ))
		{
			// Parameters 2 to 12 are inputs only here; whatever the procedure does with them is
			// not read back.
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getCurso() );
			stmt.setString( 3, entidade.getModalidade() );
			stmt.setString( 4, entidade.getNivel() );
			stmt.setTimestamp(
				5,
				entidade.getDt_matricula_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_matricula_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				6,
				entidade.getDt_matricula_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_matricula_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				7,
				entidade.getDt_cria_turma_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_cria_turma_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				8,
				entidade.getDt_cria_turma_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_cria_turma_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				9,
				entidade.getDt_digita_nota_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_digita_nota_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				10,
				entidade.getDt_digita_nota_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_digita_nota_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				11,
				entidade.getDt_lanc_falta_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_lanc_falta_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				12,
				entidade.getDt_lanc_falta_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_lanc_falta_fim().getTime() ) : null
				);
			// Parameter 1 must be registered before execute for the getString read that follows.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.execute();
			erro = stmt.getString( 1 );
		}
		catch ( java.sql.SQLException e )
		{
			if ( e.getErrorCode() > 50000 )
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
			else
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}


	/**
	 * The method receives the new entity first, but the procedure gets the old values in
	 * parameters 2 to 12 and the new values in 13 to 23, after the error slot in 1. Returns null
	 * when a_APrU_LY_PERIODO_CURSOS is absent.
	 */
	@ Override
	protected String executePrU( techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidadeNova
		, techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidadeVelha )
	{
		if ( !existeEP( "a_APrU_LY_PERIODO_CURSOS" ) ) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall(
				"{call a_APrU_LY_PERIODO_CURSOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
		{
			stmt.setString( 1, null );
			// The old values are inputs only, so the procedure cannot change entidadeVelha through
			// them.
			stmt.setString( 2, entidadeVelha.getCurso() );
			stmt.setString( 3, entidadeVelha.getModalidade() );
			stmt.setString( 4, entidadeVelha.getNivel() );
			stmt.setTimestamp(
				5,
				entidadeVelha.getDt_matricula_inicio() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_matricula_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				6,
				entidadeVelha.getDt_matricula_fim() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_matricula_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				7,
				entidadeVelha.getDt_cria_turma_inicio() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_cria_turma_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				8,
				entidadeVelha.getDt_cria_turma_fim() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_cria_turma_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				9,
				entidadeVelha.getDt_digita_nota_inicio() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_digita_nota_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				10,
				entidadeVelha.getDt_digita_nota_fim() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_digita_nota_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				11,
				entidadeVelha.getDt_lanc_falta_inicio() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_lanc_falta_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				12,
				entidadeVelha.getDt_lanc_falta_fim() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_lanc_falta_fim().getTime() )
					: null
				);
			// New values start at 13, eleven places after the matching old parameter. Example: old
			// nivel is 4 and new nivel is 15.
			stmt.setString( 13, entidadeNova.getCurso() );
			stmt.setString( 14, entidadeNova.getModalidade() );
			stmt.setString( 15, entidadeNova.getNivel() );
			stmt.setTimestamp(
				16,
				entidadeNova.getDt_matricula_inicio() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_matricula_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				17,
				entidadeNova.getDt_matricula_fim() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_matricula_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				18,
				entidadeNova.getDt_cria_turma_inicio() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_cria_turma_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				19,
				entidadeNova.getDt_cria_turma_fim() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_cria_turma_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				20,
				entidadeNova.getDt_digita_nota_inicio() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_digita_nota_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				21,
				entidadeNova.getDt_digita_nota_fim() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_digita_nota_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				22,
				entidadeNova.getDt_lanc_falta_inicio() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_lanc_falta_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				23,
				entidadeNova.getDt_lanc_falta_fim() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_lanc_falta_fim().getTime() )
					: null
				);
			// Only the error slot and the new-row block 13 to 23 are registered as outputs. This
			// lets the procedure adjust the values to be written while the old row stays as given.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 13, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 14, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 15, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 16, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 17, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 18, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 19, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 20, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 21, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 22, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 23, java.sql.Types.TIMESTAMP );
			stmt.execute();
			erro = stmt.getString( 1 );
			// Only entidadeNova is updated. Each of its fields is overwritten with what the
			// procedure returned, including null.
			entidadeNova.setCurso( stmt.getString( 13 ) );
			entidadeNova.setModalidade( stmt.getString( 14 ) );
			entidadeNova.setNivel( stmt.getString( 15 ) );
			entidadeNova.setDt_matricula_inicio( stmt.getTimestamp( 16 ) );
			entidadeNova.setDt_matricula_fim( stmt.getTimestamp( 17 ) );
			entidadeNova.setDt_cria_turma_inicio( stmt.getTimestamp( 18 ) );
			entidadeNova.setDt_cria_turma_fim( stmt.getTimestamp( 19 ) );
			entidadeNova.setDt_digita_nota_inicio( stmt.getTimestamp( 20 ) );
			entidadeNova.setDt_digita_nota_fim( stmt.getTimestamp( 21 ) );
			entidadeNova.setDt_lanc_falta_inicio( stmt.getTimestamp( 22 ) );
			entidadeNova.setDt_lanc_falta_fim( stmt.getTimestamp( 23 ) );
		}
		catch ( java.sql.SQLException e )
		{
			// Failures are wrapped the same way as in executePrI.
			if ( e.getErrorCode() > 50000 )
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
			else
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}


	/**
	 * Binds the same 23 parameters as executePrU, old row before new, but reads back only the
	 * error text, so neither entity changes. Returns null when a_APoU_LY_PERIODO_CURSOS is absent.
	 */
	@ Override
	protected String executePoU( techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidadeNova
		, techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidadeVelha )
	{
		if ( !existeEP( "a_APoU_LY_PERIODO_CURSOS" ) ) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall(
				"{call a_APoU_LY_PERIODO_CURSOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ))
		{
			stmt.setString( 1, null );
			stmt.setString( 2, entidadeVelha.getCurso() );
			stmt.setString( 3, entidadeVelha.getModalidade() );
			stmt.setString( 4, entidadeVelha.getNivel() );
			stmt.setTimestamp(
				5,
				entidadeVelha.getDt_matricula_inicio() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_matricula_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				6,
				entidadeVelha.getDt_matricula_fim() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_matricula_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				7,
				entidadeVelha.getDt_cria_turma_inicio() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_cria_turma_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				8,
				entidadeVelha.getDt_cria_turma_fim() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_cria_turma_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				9,
				entidadeVelha.getDt_digita_nota_inicio() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_digita_nota_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				10,
				entidadeVelha.getDt_digita_nota_fim() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_digita_nota_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				11,
				entidadeVelha.getDt_lanc_falta_inicio() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_lanc_falta_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				12,
				entidadeVelha.getDt_lanc_falta_fim() != null ?
					new java.sql.Timestamp( entidadeVelha.getDt_lanc_falta_fim().getTime() )
					: null
				);
			stmt.setString( 13, entidadeNova.getCurso() );
			stmt.setString( 14, entidadeNova.getModalidade() );
			stmt.setString( 15, entidadeNova.getNivel() );
			stmt.setTimestamp(
				16,
				entidadeNova.getDt_matricula_inicio() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_matricula_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				17,
				entidadeNova.getDt_matricula_fim() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_matricula_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				18,
				entidadeNova.getDt_cria_turma_inicio() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_cria_turma_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				19,
				entidadeNova.getDt_cria_turma_fim() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_cria_turma_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				20,
				entidadeNova.getDt_digita_nota_inicio() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_digita_nota_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				21,
				entidadeNova.getDt_digita_nota_fim() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_digita_nota_fim().getTime() )
					: null
				);
			stmt.setTimestamp(
				22,
				entidadeNova.getDt_lanc_falta_inicio() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_lanc_falta_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				23,
				entidadeNova.getDt_lanc_falta_fim() != null ?
					new java.sql.Timestamp( entidadeNova.getDt_lanc_falta_fim().getTime() )
					: null
				);
			// Only parameter 1 is an output here; parameters 2 to 23 are plain inputs.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.execute();
			erro = stmt.getString( 1 );
		}
		catch ( java.sql.SQLException e )
		{
			if ( e.getErrorCode() > 50000 )
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
			else
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}


	/**
	 * Follows executePrI for a_APrD_LY_PERIODO_CURSOS: the row to delete goes into parameters 2 to
	 * 12, all twelve are in-out, and the returned values overwrite the entity's fields. Returns
	 * null when the procedure is absent.
	 */
	@ Override
	protected String executePrD( techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidade )
	{
		if ( !existeEP( "a_APrD_LY_PERIODO_CURSOS" ) ) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall(
				"{call a_APrD_LY_PERIODO_CURSOS(?,?,?,?,?,?,?,?,?,?,?,?)}" ))
		{
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getCurso() );
			stmt.setString( 3, entidade.getModalidade() );
			stmt.setString( 4, entidade.getNivel() );
			stmt.setTimestamp(
				5,
				entidade.getDt_matricula_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_matricula_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				6,
				entidade.getDt_matricula_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_matricula_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				7,
				entidade.getDt_cria_turma_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_cria_turma_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				8,
				entidade.getDt_cria_turma_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_cria_turma_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				9,
				entidade.getDt_digita_nota_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_digita_nota_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				10,
				entidade.getDt_digita_nota_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_digita_nota_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				11,
				entidade.getDt_lanc_falta_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_lanc_falta_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				12,
				entidade.getDt_lanc_falta_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_lanc_falta_fim().getTime() ) : null
				);
			// All twelve parameters are registered as outputs, as in executePrI, so each read
			// below has a registered slot.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 3, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 4, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 5, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 6, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 7, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 8, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 9, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 10, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 11, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 12, java.sql.Types.TIMESTAMP );
			stmt.execute();
			erro = stmt.getString( 1 );
			// The entity passed in is changed in place, so a caller that reuses it afterwards sees
			// the values the procedure returned.
			entidade.setCurso( stmt.getString( 2 ) );
			entidade.setModalidade( stmt.getString( 3 ) );
			entidade.setNivel( stmt.getString( 4 ) );
			entidade.setDt_matricula_inicio( stmt.getTimestamp( 5 ) );
			entidade.setDt_matricula_fim( stmt.getTimestamp( 6 ) );
			entidade.setDt_cria_turma_inicio( stmt.getTimestamp( 7 ) );
			entidade.setDt_cria_turma_fim( stmt.getTimestamp( 8 ) );
			entidade.setDt_digita_nota_inicio( stmt.getTimestamp( 9 ) );
			entidade.setDt_digita_nota_fim( stmt.getTimestamp( 10 ) );
			entidade.setDt_lanc_falta_inicio( stmt.getTimestamp( 11 ) );
			entidade.setDt_lanc_falta_fim( stmt.getTimestamp( 12 ) );
		}
		catch ( java.sql.SQLException e )
		{
			if ( e.getErrorCode() > 50000 )
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
			else
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}


	/**
	 * Follows executePoI for a_APoD_LY_PERIODO_CURSOS: it binds the row in parameters 2 to 12,
	 * reads only the error text from parameter 1 and leaves the entity unchanged. Returns null
	 * when the procedure is absent.
	 */
	@ Override
	protected String executePoD( techne.lyceum.nucleo.tabela.Ly_periodo_cursos entidade )
	{
		if ( !existeEP( "a_APoD_LY_PERIODO_CURSOS" ) ) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall(
				"{call a_APoD_LY_PERIODO_CURSOS(?,?,?,?,?,?,?,?,?,?,?,?)}" ))
		{
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getCurso() );
			stmt.setString( 3, entidade.getModalidade() );
			stmt.setString( 4, entidade.getNivel() );
			stmt.setTimestamp(
				5,
				entidade.getDt_matricula_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_matricula_inicio().getTime() )
					: null
				);
			stmt.setTimestamp(
				6,
				entidade.getDt_matricula_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_matricula_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				7,
				entidade.getDt_cria_turma_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_cria_turma_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				8,
				entidade.getDt_cria_turma_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_cria_turma_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				9,
				entidade.getDt_digita_nota_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_digita_nota_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				10,
				entidade.getDt_digita_nota_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_digita_nota_fim().getTime() ) : null
				);
			stmt.setTimestamp(
				11,
				entidade.getDt_lanc_falta_inicio() != null ?
					new java.sql.Timestamp( entidade.getDt_lanc_falta_inicio().getTime() ) : null
				);
			stmt.setTimestamp(
				12,
				entidade.getDt_lanc_falta_fim() != null ?
					new java.sql.Timestamp( entidade.getDt_lanc_falta_fim().getTime() ) : null
				);
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.execute();
			// This method does not inspect the returned text, so deciding whether it signals a
			// failure is left to the caller.
			erro = stmt.getString( 1 );
		}
		catch ( java.sql.SQLException e )
		{
			if ( e.getErrorCode() > 50000 )
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
			else
			{
				throw new techne.TechneApplicationException( e.getMessage() );
			}
		}
		return erro;
	}

}//class
