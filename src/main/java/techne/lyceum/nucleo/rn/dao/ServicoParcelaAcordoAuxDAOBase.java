/*
 * Describes the ten columns of LY_PARCELA_ACORDO_AUX, checks entities of that table before they
 * are written, and calls optional stored procedures before and after each insert, update and
 * delete. getErrorMessage turns message keys into text: the validation methods pass it a key and
 * throw a LyceumException with the result. validarCampos checks required fields and sizes for the
 * operation, and validarPrimaryKey asks the repository whether the key exists. The six execute
 * methods each return null when existeEP reports no procedure of their name. Otherwise they bind
 * the entity fields to a call and return the error string from the first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_parcela_acordo_aux;

/**
 * Abstract DAO base typed on Ly_parcela_acordo_aux that fills in the column metadata, validation
 * and stored-procedure hooks declared by ServicoDAO.
 */
public abstract class ServicoParcelaAcordoAuxDAOBase  extends ServicoDAO<Ly_parcela_acordo_aux>{
	
	/**
	 * The same table name is the suffix of every procedure name the execute methods look up and
	 * call.
	 */
	public String getTabela() {
		return "LY_PARCELA_ACORDO_AUX";
	}

	/**
	 * Builds a new list on each call with one DataMap per column, in the same order as the
	 * procedure parameters 2 to 11 below. Each map has three keys: nomeColuna, tipoColuna and
	 * tamanhoColuna.
	 */
	@SuppressWarnings("rawtypes")
	public List<DataMap> getDefinicaoColunas() {
	  	List<DataMap> listaColunas = new ArrayList<DataMap>();
	  	DataMap sessao_id = new DataMap();
		sessao_id.put( "nomeColuna", "SESSAO_ID" ); 
		sessao_id.put( "tipoColuna", "varchar" ); 
		// 40 is the same limit that validarTamanhoCampos applies to the length of sessao_id.
		sessao_id.put( "tamanhoColuna", 40); 
		listaColunas.add( sessao_id );
	  	DataMap chave = new DataMap();
		chave.put( "nomeColuna", "CHAVE" ); 
		chave.put( "tipoColuna", "T_NUMERO" ); 
		// For the T_NUMERO columns, 10 matches the 10-character limit that validarTamanhoCampos
		// applies to their toString form.
		chave.put( "tamanhoColuna", 10); 
		listaColunas.add( chave );
	  	DataMap valor = new DataMap();
		valor.put( "nomeColuna", "VALOR" ); 
		valor.put( "tipoColuna", "T_DECIMAL_MEDIO" ); 
		// 10 matches the precision limit that validarTamanhoCampos applies to valor after it
		// rounds the value to two decimals.
		valor.put( "tamanhoColuna", 10); 
		listaColunas.add( valor );
	  	DataMap descricao = new DataMap();
		descricao.put( "nomeColuna", "DESCRICAO" ); 
		descricao.put( "tipoColuna", "T_ALFALARGE" ); 
		descricao.put( "tamanhoColuna", 100); 
		listaColunas.add( descricao );
	  	DataMap dt_venc = new DataMap();
		dt_venc.put( "nomeColuna", "DT_VENC" ); 
		dt_venc.put( "tipoColuna", "T_DATA" ); 
		// validarTamanhoCampos has no check for DT_VENC, so this size is not enforced in this
		// class.
		dt_venc.put( "tamanhoColuna", 23); 
		listaColunas.add( dt_venc );
	  	DataMap cobranca = new DataMap();
		cobranca.put( "nomeColuna", "COBRANCA" ); 
		cobranca.put( "tipoColuna", "T_NUMERO" ); 
		cobranca.put( "tamanhoColuna", 10); 
		listaColunas.add( cobranca );
	  	DataMap itemcobranca = new DataMap();
		itemcobranca.put( "nomeColuna", "ITEMCOBRANCA" ); 
		itemcobranca.put( "tipoColuna", "T_NUMERO_PEQUENO" ); 
		// ITEMCOBRANCA is the one numeric column with a size of 3, and it is checked against 3
		// characters.
		itemcobranca.put( "tamanhoColuna", 3); 
		listaColunas.add( itemcobranca );
	  	DataMap parcela = new DataMap();
		parcela.put( "nomeColuna", "PARCELA" ); 
		parcela.put( "tipoColuna", "T_NUMERO" ); 
		parcela.put( "tamanhoColuna", 10); 
		listaColunas.add( parcela );
	  	DataMap acordo = new DataMap();
		acordo.put( "nomeColuna", "ACORDO" ); 
		acordo.put( "tipoColuna", "T_NUMERO" ); 
		acordo.put( "tamanhoColuna", 10); 
		listaColunas.add( acordo );
	  	DataMap apenas_cobranca = new DataMap();
		apenas_cobranca.put( "nomeColuna", "APENAS_COBRANCA" ); 
		apenas_cobranca.put( "tipoColuna", "T_SIMNAO" ); 
		// A size of 1 means validarTamanhoCampos rejects any apenas_cobranca string longer than
		// one character.
		apenas_cobranca.put( "tamanhoColuna", 1); 
		listaColunas.add( apenas_cobranca );
		return listaColunas;
	}

	/**
	 * Retorna mensagem de tratamento de erro
	 * @param chave - chave do erro no bundle de mensagem
	 * @return String - mensagem tratada de erro
	 */
	public String getErrorMessage(String chave){
		// Each known key is compared in turn. chave must not be null, because chave.equals is
		// called on it before anything else.
		if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.campo.sessao_id.nao.informado" ) ){
			// MensagemLyceum.get is called with the key. If it returns something other than the
			// key itself, that bundle text is returned; if it returns the key unchanged, the
			// Portuguese default in the else branch is used.
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Campo sessao_id não informado.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.sessao_id.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Tamanho do campo sessao_id não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.campo.chave.nao.informado" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Campo chave não informado.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.chave.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Tamanho do campo chave não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.campo.valor.nao.informado" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Campo valor não informado.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.valor.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Tamanho do campo valor não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.precisao.campo.valor.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Precisão do campo valor não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.campo.descricao.nao.informado" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Campo descricao não informado.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.descricao.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Tamanho do campo descricao não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.cobranca.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Tamanho do campo cobranca não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.itemcobranca.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Tamanho do campo itemcobranca não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.parcela.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Tamanho do campo parcela não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.acordo.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Tamanho do campo acordo não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.apenas_cobranca.nao.permitido" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "Tamanho do campo apenas_cobranca não permitido.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.parcelaacordoaux.nao.cadastrado" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "ParcelaAcordoAux não cadastrado.";
			}
		}else if( chave.equals( "lyceum.ly_parcela_acordo_aux.cadastro.parcelaacordoaux.ja.cadastrado" ) ){
			if( !chave.equals( MensagemLyceum.get( chave ) ) ){
				return MensagemLyceum.get( chave );
			}else{
				return "ParcelaAcordoAux já cadastrado.";
			}
		}
		// Any key that matches none of the branches is returned as is, so the caller gets the raw
		// key as its message text.
		return chave;
	}
	
	/**
	 * Valida campos NOT NULL
	 * @param entidade - entidade a ser validada.
	 * @param validaIdentity - se deve ser validado Campo Identity.
	 */
	protected void validarNull( Ly_parcela_acordo_aux entidade, boolean validaIdentity ){
		// Checks sessao_id, chave, valor and descricao, in that order, and throws on the first one
		// that Validacoes.ehNullOuVazio reports as null or empty. Only that first missing field is
		// named in the message.
		if( Validacoes.ehNullOuVazio( entidade.getSessao_id() ) ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.campo.sessao_id.nao.informado" ) );
		}
		if( Validacoes.ehNullOuVazio( entidade.getChave() ) ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.campo.chave.nao.informado" ) );
		}
		if( Validacoes.ehNullOuVazio( entidade.getValor() ) ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.campo.valor.nao.informado" ) );
		}
		if( Validacoes.ehNullOuVazio( entidade.getDescricao() ) ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.campo.descricao.nao.informado" ) );
		}
	}
	
	/**
	 * Valida tamanhos dos campos
	 * @param entidade - entidade a ser validada.
	 */
	protected void validarTamanhoCampos( Ly_parcela_acordo_aux entidade ){
		// Each check is skipped when the field is null, so this method never raises a
		// missing-field error; that is left to validarNull.
		if( entidade.getSessao_id() != null && entidade.getSessao_id().length() > 40 ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.sessao_id.nao.permitido" ) );
		}
		// Numeric fields are measured by their decimal text. For example, a chave of 12345678901
		// has 11 characters and is rejected. A minus sign counts too, so -123456789 is exactly 10
		// characters and passes.
		if( entidade.getChave() != null && entidade.getChave().toString().length() > 10 ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.chave.nao.permitido" ) );
		}
		// valor is checked by significant digits, not by text length. The rounding is done on a
		// local copy and the entity keeps its original value.
		java.math.BigDecimal number = entidade.getValor();
		if( !Validacoes.ehNullOuVazio( number ) ){
			// For example, 12345678.905 rounds HALF_UP to 12345678.91 and has precision 10, so it
			// passes. 1234567890.1 becomes 1234567890.10, is stripped to 1234567890.1, has
			// precision 11 and is rejected.
			number = number.setScale( 2, java.math.RoundingMode.HALF_UP ).stripTrailingZeros();
			if( number != null && number.precision() > 10 ){
				throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.valor.nao.permitido" ) );
			}
		}
		if( entidade.getDescricao() != null && entidade.getDescricao().length() > 100 ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.descricao.nao.permitido" ) );
		}
		if( entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10 ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.cobranca.nao.permitido" ) );
		}
		// itemcobranca allows at most 3 characters, so 999 passes and 1000 is rejected.
		if( entidade.getItemcobranca() != null && entidade.getItemcobranca().toString().length() > 3 ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.itemcobranca.nao.permitido" ) );
		}
		if( entidade.getParcela() != null && entidade.getParcela().toString().length() > 10 ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.parcela.nao.permitido" ) );
		}
		if( entidade.getAcordo() != null && entidade.getAcordo().toString().length() > 10 ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.acordo.nao.permitido" ) );
		}
		// apenas_cobranca passes only when it is null or at most one character long; an empty
		// string also passes this check.
		if( entidade.getApenas_cobranca() != null && entidade.getApenas_cobranca().length() > 1 ){
			throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.tamanho.campo.apenas_cobranca.nao.permitido" ) );
		}
	}
	
	/**
	 * Valida campos obrigatórios e tamanhos dos campos.
	 * @param entidadeVelha - entidade original, será validado Delete e Update.
	 * @param entidadeNova - nova entidade, será validado Insert e Update.
	 * @param operacao - operacao dml.
	 */
	@Override
	protected void validarCampos( Ly_parcela_acordo_aux entidadeVelha, Ly_parcela_acordo_aux entidadeNova, OperacaoDAO operacao){
		// Insert checks only the new entity and delete checks only the old one. Update checks the
		// new entity first and then the old one, so when both are invalid the error is about the
		// new one. Any other operation value is not checked.
		if( operacao == OperacaoDAO.INSERCAO ){
			validarNull( entidadeNova, false );
			validarTamanhoCampos( entidadeNova );
		}else if( operacao == OperacaoDAO.REMOCAO ){
			validarNull( entidadeVelha, true );
			validarTamanhoCampos( entidadeVelha );
		}else if( operacao == OperacaoDAO.ALTERACAO ){
			validarNull( entidadeNova, true );
			validarTamanhoCampos( entidadeNova );
			validarNull( entidadeVelha, true );
			validarTamanhoCampos( entidadeVelha );
		}
	}
	
	/**
	 *  Valida existência da Primary Key.
	 * @param entidadeVelha - entidade original, será validado Delete e Update.
	 * @param entidadeNova - nova entidade, será validado Insert e Update.
	 * @param operacao - operacao dml.
	 */
	@Override
	protected void validarPrimaryKey( Ly_parcela_acordo_aux entidadeVelha, Ly_parcela_acordo_aux entidadeNova, OperacaoDAO operacao){
		// On delete, the old entity must have a non-null key that the repository reports as
		// existing. A null key counts as not registered.
		if( operacao == OperacaoDAO.REMOCAO ){
				if( entidadeVelha.getPK() == null || !getRepositorio().existePK( entidadeVelha.getPK(), Ly_parcela_acordo_aux.class ) ){
					throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.parcelaacordoaux.nao.cadastrado" ) );
				}
		}else if ( operacao == OperacaoDAO.ALTERACAO ){
				// On update, the check runs only when the new entity has a key. A null key skips
				// the existence check instead of failing it.
				if( entidadeNova.getPK() != null && !getRepositorio().existePK( entidadeNova.getPK(), Ly_parcela_acordo_aux.class ) ){
					throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.parcelaacordoaux.nao.cadastrado" ) );
				}
		}else if( operacao == OperacaoDAO.INSERCAO ){
			// On insert, an existing key throws ja.cadastrado. A null key is allowed through
			// without any repository lookup.
			if( entidadeNova.getPK() != null && getRepositorio().existePK( entidadeNova.getPK(), Ly_parcela_acordo_aux.class ) ){
				throw new LyceumException( getErrorMessage( "lyceum.ly_parcela_acordo_aux.cadastro.parcelaacordoaux.ja.cadastrado" ) );
			}
		}
	}
	
	/**
	 * Calls the pre-insert procedure. Parameters 2 to 11 are both input and output, so the
	 * procedure can rewrite the entity's fields, and the values it returns are copied back into
	 * the entity before the error string is returned.
	 */
	@Override
	protected String executePrI( Ly_parcela_acordo_aux entidade ){
		// caso nao exista stored procedure para esta entidade sai do método.
		if( !existeEP( "a_APrI_LY_PARCELA_ACORDO_AUX" ) ){
			// The null return means no procedure exists, which is different from the error string
			// the procedure itself sets in parameter 1.
			return null;
		}
		// The connection comes from the repository and is not in the try-with-resources, so only
		// the statement is closed when the block ends.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text. Parameters 2 to 11 carry the ten columns in the
		// order of getDefinicaoColunas, so this placeholder count must change if a column is
		// added.
		try (CallableStatement stmt = conn.prepareCall( "{call a_APrI_LY_PARCELA_ACORDO_AUX(?,?,?,?,?,?,?,?,?,?,?)}" )){
			// Slot 1 is sent as null and registered below as VARCHAR output, so the procedure
			// fills it with its error text.
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getSessao_id() );
			// The whole-number fields are sent as BigDecimal built from their long value. For
			// example, a chave of 42 is bound as the BigDecimal 42, and a null field is bound as
			// SQL NULL.
			stmt.setBigDecimal( 3, entidade.getChave() != null ? new java.math.BigDecimal( entidade.getChave().longValue() ) : null);
			stmt.setBigDecimal( 4, entidade.getValor() );
			stmt.setString( 5, entidade.getDescricao() );
			// dt_venc is turned into a java.sql.Timestamp from its epoch milliseconds, so the time
			// of day is kept.
			stmt.setTimestamp( 6, entidade.getDt_venc() != null ? new java.sql.Timestamp( entidade.getDt_venc().getTime() ) : null);
			stmt.setBigDecimal( 7, entidade.getCobranca() != null ? new java.math.BigDecimal( entidade.getCobranca().longValue() ) : null);
			// itemcobranca is read as a short before it is wrapped, matching its 3-digit size.
			stmt.setBigDecimal( 8, entidade.getItemcobranca() != null ? new java.math.BigDecimal( entidade.getItemcobranca().shortValue() ) : null);
			stmt.setBigDecimal( 9, entidade.getParcela() != null ? new java.math.BigDecimal( entidade.getParcela().longValue() ) : null);
			stmt.setBigDecimal( 10, entidade.getAcordo() != null ? new java.math.BigDecimal( entidade.getAcordo().longValue() ) : null);
			stmt.setString( 11, entidade.getApenas_cobranca() );
			// Registering each slot as output after it is set makes it an INOUT parameter. The SQL
			// types match the column types: NUMERIC for the whole numbers, DECIMAL for valor and
			// CHAR for apenas_cobranca.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 3, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 4, java.sql.Types.DECIMAL );
			stmt.registerOutParameter( 5, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 6, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 7, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 8, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 9, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 10, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 11, java.sql.Types.CHAR );
			stmt.execute();
			// The output values are read only after execute. The error string is kept and returned
			// after the entity has been updated.
			erro = stmt.getString( 1 );
			entidade.setSessao_id( stmt.getString( 2 ) );
			// getLong gives 0 for an SQL NULL, so a null chave is set to 0; the numeric fields
			// below are checked with getObject first and keep null.
			entidade.setChave( stmt.getLong( 3 ) );
			entidade.setValor( stmt.getBigDecimal( 4 ) );
			entidade.setDescricao( stmt.getString( 5 ) );
			entidade.setDt_venc( stmt.getTimestamp( 6 ) );
			// getObject is checked first because getLong returns 0 for SQL NULL. This way a NULL
			// cobranca stays null instead of becoming 0.
			entidade.setCobranca( stmt.getObject(7) == null ? null : stmt.getLong( 7 ) );
			entidade.setItemcobranca( stmt.getObject(8) == null ? null : stmt.getShort( 8 ) );
			entidade.setParcela( stmt.getObject(9) == null ? null : stmt.getLong( 9 ) );
			entidade.setAcordo( stmt.getObject(10) == null ? null : stmt.getLong( 10 ) );
			entidade.setApenas_cobranca( stmt.getString( 11 ) );
			return erro; 
		}catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as a
			// TechneApplicationException with the driver message only, so the original exception
			// and its code are not attached.
			if( e.getErrorCode() > 50000 ){ 
				throw new TechneApplicationException( e.getMessage() );
			}else{
				throw new TechneApplicationException( e.getMessage() );
			}
		}
	}
	
	/**
	 * Calls the post-insert procedure with the same 11 parameters as executePrI. Only slot 1 is
	 * registered as output, so the entity is not changed and only the error string is returned.
	 */
	@Override
	protected String executePoI( Ly_parcela_acordo_aux entidade ){
		// caso nao exista stored procedure para esta entidade sai do método.
		if( !existeEP( "a_APoI_LY_PARCELA_ACORDO_AUX" ) ){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APoI_LY_PARCELA_ACORDO_AUX(?,?,?,?,?,?,?,?,?,?,?)}" )){
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getSessao_id() );
			stmt.setBigDecimal( 3, entidade.getChave() != null ? new java.math.BigDecimal( entidade.getChave().longValue() ) : null);
			stmt.setBigDecimal( 4, entidade.getValor() );
			stmt.setString( 5, entidade.getDescricao() );
			stmt.setTimestamp( 6, entidade.getDt_venc() != null ? new java.sql.Timestamp( entidade.getDt_venc().getTime() ) : null);
			stmt.setBigDecimal( 7, entidade.getCobranca() != null ? new java.math.BigDecimal( entidade.getCobranca().longValue() ) : null);
			stmt.setBigDecimal( 8, entidade.getItemcobranca() != null ? new java.math.BigDecimal( entidade.getItemcobranca().shortValue() ) : null);
			stmt.setBigDecimal( 9, entidade.getParcela() != null ? new java.math.BigDecimal( entidade.getParcela().longValue() ) : null);
			stmt.setBigDecimal( 10, entidade.getAcordo() != null ? new java.math.BigDecimal( entidade.getAcordo().longValue() ) : null);
			stmt.setString( 11, entidade.getApenas_cobranca() );
			// Slots 2 to 11 are input only here, so nothing the procedure does to them reaches the
			// entity.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.execute();
			erro = stmt.getString( 1 );
			return erro; 
		}catch (SQLException e) {
			if( e.getErrorCode() > 50000 ){ 
				throw new TechneApplicationException( e.getMessage() );
			}else{
				throw new TechneApplicationException( e.getMessage() );
			}
		}
	}
	
	/**
	 * Calls the pre-update procedure with 21 parameters: slot 1 for the error text, slots 2 to 11
	 * for the old entity, and slots 12 to 21 for the new one. The Java signature takes
	 * entidadeNova first, but the call binds entidadeVelha first.
	 */
	@Override
	protected String executePrU( Ly_parcela_acordo_aux entidadeNova, Ly_parcela_acordo_aux entidadeVelha ){
		// caso nao exista stored procedure para esta entidade sai do método.
		if( !existeEP( "a_APrU_LY_PARCELA_ACORDO_AUX" ) ){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The 21 placeholders are one error slot plus two sets of ten columns. Adding a column
		// changes both sets and shifts every new-entity index.
		try (CallableStatement stmt = conn.prepareCall( "{call a_APrU_LY_PARCELA_ACORDO_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )){
			stmt.setString( 1, null );
			stmt.setString( 2, entidadeVelha.getSessao_id() );
			stmt.setBigDecimal( 3, entidadeVelha.getChave() != null ? new java.math.BigDecimal( entidadeVelha.getChave().longValue() ) : null);
			stmt.setBigDecimal( 4, entidadeVelha.getValor() );
			stmt.setString( 5, entidadeVelha.getDescricao() );
			stmt.setTimestamp( 6, entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp( entidadeVelha.getDt_venc().getTime() ) : null);
			stmt.setBigDecimal( 7, entidadeVelha.getCobranca() != null ? new java.math.BigDecimal( entidadeVelha.getCobranca().longValue() ) : null);
			stmt.setBigDecimal( 8, entidadeVelha.getItemcobranca() != null ? new java.math.BigDecimal( entidadeVelha.getItemcobranca().shortValue() ) : null);
			stmt.setBigDecimal( 9, entidadeVelha.getParcela() != null ? new java.math.BigDecimal( entidadeVelha.getParcela().longValue() ) : null);
			stmt.setBigDecimal( 10, entidadeVelha.getAcordo() != null ? new java.math.BigDecimal( entidadeVelha.getAcordo().longValue() ) : null);
			stmt.setString( 11, entidadeVelha.getApenas_cobranca() );
			// From here on the new entity fills slots 12 to 21, in the same column order as slots
			// 2 to 11.
			stmt.setString( 12, entidadeNova.getSessao_id() );
			stmt.setBigDecimal( 13, entidadeNova.getChave() != null ? new java.math.BigDecimal( entidadeNova.getChave().longValue() ) : null);
			stmt.setBigDecimal( 14, entidadeNova.getValor() );
			stmt.setString( 15, entidadeNova.getDescricao() );
			stmt.setTimestamp( 16, entidadeNova.getDt_venc() != null ? new java.sql.Timestamp( entidadeNova.getDt_venc().getTime() ) : null);
			stmt.setBigDecimal( 17, entidadeNova.getCobranca() != null ? new java.math.BigDecimal( entidadeNova.getCobranca().longValue() ) : null);
			stmt.setBigDecimal( 18, entidadeNova.getItemcobranca() != null ? new java.math.BigDecimal( entidadeNova.getItemcobranca().shortValue() ) : null);
			stmt.setBigDecimal( 19, entidadeNova.getParcela() != null ? new java.math.BigDecimal( entidadeNova.getParcela().longValue() ) : null);
			stmt.setBigDecimal( 20, entidadeNova.getAcordo() != null ? new java.math.BigDecimal( entidadeNova.getAcordo().longValue() ) : null);
			stmt.setString( 21, entidadeNova.getApenas_cobranca() );
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			// Only slot 1 and slots 12 to 21 are outputs, so the procedure can rewrite the new
			// values but not the old ones.
			stmt.registerOutParameter( 12, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 13, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 14, java.sql.Types.DECIMAL );
			stmt.registerOutParameter( 15, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 16, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 17, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 18, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 19, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 20, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 21, java.sql.Types.CHAR );
			stmt.execute();
			erro = stmt.getString( 1 );
			// The new entity takes the procedure's output values. A NULL chave becomes 0 through
			// getLong, while the fields checked with getObject keep null.
			entidadeNova.setSessao_id( stmt.getString( 12 ) );
			entidadeNova.setChave( stmt.getLong( 13 ) );
			entidadeNova.setValor( stmt.getBigDecimal( 14 ) );
			entidadeNova.setDescricao( stmt.getString( 15 ) );
			entidadeNova.setDt_venc( stmt.getTimestamp( 16 ) );
			entidadeNova.setCobranca( stmt.getObject(17) == null ? null : stmt.getLong( 17 ) );
			entidadeNova.setItemcobranca( stmt.getObject(18) == null ? null : stmt.getShort( 18 ) );
			entidadeNova.setParcela( stmt.getObject(19) == null ? null : stmt.getLong( 19 ) );
			entidadeNova.setAcordo( stmt.getObject(20) == null ? null : stmt.getLong( 20 ) );
			entidadeNova.setApenas_cobranca( stmt.getString( 21 ) );
			return erro; 
		}catch (SQLException e) {
			if( e.getErrorCode() > 50000 ){ 
				throw new TechneApplicationException( e.getMessage() );
			}else{
				throw new TechneApplicationException( e.getMessage() );
			}
		}
	}
	
	
	/**
	 * Calls the post-update procedure with the same 21-slot layout as executePrU, old entity
	 * first. Only slot 1 is an output, so neither entity is changed.
	 */
	@Override
	protected String executePoU( Ly_parcela_acordo_aux entidadeNova, Ly_parcela_acordo_aux entidadeVelha ){
		// caso nao exista stored procedure para esta entidade sai do método.
		if( !existeEP( "a_APoU_LY_PARCELA_ACORDO_AUX" ) ){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APoU_LY_PARCELA_ACORDO_AUX(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )){
			stmt.setString( 1, null );
			stmt.setString( 2, entidadeVelha.getSessao_id() );
			stmt.setBigDecimal( 3, entidadeVelha.getChave() != null ? new java.math.BigDecimal( entidadeVelha.getChave().longValue() ) : null);
			stmt.setBigDecimal( 4, entidadeVelha.getValor() );
			stmt.setString( 5, entidadeVelha.getDescricao() );
			stmt.setTimestamp( 6, entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp( entidadeVelha.getDt_venc().getTime() ) : null);
			stmt.setBigDecimal( 7, entidadeVelha.getCobranca() != null ? new java.math.BigDecimal( entidadeVelha.getCobranca().longValue() ) : null);
			stmt.setBigDecimal( 8, entidadeVelha.getItemcobranca() != null ? new java.math.BigDecimal( entidadeVelha.getItemcobranca().shortValue() ) : null);
			stmt.setBigDecimal( 9, entidadeVelha.getParcela() != null ? new java.math.BigDecimal( entidadeVelha.getParcela().longValue() ) : null);
			stmt.setBigDecimal( 10, entidadeVelha.getAcordo() != null ? new java.math.BigDecimal( entidadeVelha.getAcordo().longValue() ) : null);
			stmt.setString( 11, entidadeVelha.getApenas_cobranca() );
			stmt.setString( 12, entidadeNova.getSessao_id() );
			stmt.setBigDecimal( 13, entidadeNova.getChave() != null ? new java.math.BigDecimal( entidadeNova.getChave().longValue() ) : null);
			stmt.setBigDecimal( 14, entidadeNova.getValor() );
			stmt.setString( 15, entidadeNova.getDescricao() );
			stmt.setTimestamp( 16, entidadeNova.getDt_venc() != null ? new java.sql.Timestamp( entidadeNova.getDt_venc().getTime() ) : null);
			stmt.setBigDecimal( 17, entidadeNova.getCobranca() != null ? new java.math.BigDecimal( entidadeNova.getCobranca().longValue() ) : null);
			stmt.setBigDecimal( 18, entidadeNova.getItemcobranca() != null ? new java.math.BigDecimal( entidadeNova.getItemcobranca().shortValue() ) : null);
			stmt.setBigDecimal( 19, entidadeNova.getParcela() != null ? new java.math.BigDecimal( entidadeNova.getParcela().longValue() ) : null);
			stmt.setBigDecimal( 20, entidadeNova.getAcordo() != null ? new java.math.BigDecimal( entidadeNova.getAcordo().longValue() ) : null);
			stmt.setString( 21, entidadeNova.getApenas_cobranca() );
			// Slots 2 to 21 are left as input only, so only the error string comes back.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.execute();
			erro = stmt.getString( 1 );
			return erro; 
		}catch (SQLException e) {
			if( e.getErrorCode() > 50000 ){ 
				throw new TechneApplicationException( e.getMessage() );
			}else{
				throw new TechneApplicationException( e.getMessage() );
			}
		}
	}
	
	
	/**
	 * Calls the pre-delete procedure with the 11-slot layout of executePrI. Slots 2 to 11 are
	 * in-out, so the entity passed in is overwritten with whatever the procedure returns.
	 */
	@Override
	protected String executePrD( Ly_parcela_acordo_aux entidade ){
		// caso nao exista stored procedure para esta entidade sai do método.
		if( !existeEP( "a_APrD_LY_PARCELA_ACORDO_AUX" ) ){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APrD_LY_PARCELA_ACORDO_AUX(?,?,?,?,?,?,?,?,?,?,?)}" )){
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getSessao_id() );
			stmt.setBigDecimal( 3, entidade.getChave() != null ? new java.math.BigDecimal( entidade.getChave().longValue() ) : null);
			stmt.setBigDecimal( 4, entidade.getValor() );
			stmt.setString( 5, entidade.getDescricao() );
			stmt.setTimestamp( 6, entidade.getDt_venc() != null ? new java.sql.Timestamp( entidade.getDt_venc().getTime() ) : null);
			stmt.setBigDecimal( 7, entidade.getCobranca() != null ? new java.math.BigDecimal( entidade.getCobranca().longValue() ) : null);
			stmt.setBigDecimal( 8, entidade.getItemcobranca() != null ? new java.math.BigDecimal( entidade.getItemcobranca().shortValue() ) : null);
			stmt.setBigDecimal( 9, entidade.getParcela() != null ? new java.math.BigDecimal( entidade.getParcela().longValue() ) : null);
			stmt.setBigDecimal( 10, entidade.getAcordo() != null ? new java.math.BigDecimal( entidade.getAcordo().longValue() ) : null);
			stmt.setString( 11, entidade.getApenas_cobranca() );
			// These registrations are identical to executePrI, which keeps the two pre-procedures
			// interchangeable in parameter shape.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 3, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 4, java.sql.Types.DECIMAL );
			stmt.registerOutParameter( 5, java.sql.Types.VARCHAR );
			stmt.registerOutParameter( 6, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter( 7, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 8, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 9, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 10, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 11, java.sql.Types.CHAR );
			stmt.execute();
			erro = stmt.getString( 1 );
			// The entity being deleted is updated from the outputs, the same way executePrI
			// updates the one being inserted.
			entidade.setSessao_id( stmt.getString( 2 ) );
			entidade.setChave( stmt.getLong( 3 ) );
			entidade.setValor( stmt.getBigDecimal( 4 ) );
			entidade.setDescricao( stmt.getString( 5 ) );
			entidade.setDt_venc( stmt.getTimestamp( 6 ) );
			entidade.setCobranca( stmt.getObject(7) == null ? null : stmt.getLong( 7 ) );
			entidade.setItemcobranca( stmt.getObject(8) == null ? null : stmt.getShort( 8 ) );
			entidade.setParcela( stmt.getObject(9) == null ? null : stmt.getLong( 9 ) );
			entidade.setAcordo( stmt.getObject(10) == null ? null : stmt.getLong( 10 ) );
			entidade.setApenas_cobranca( stmt.getString( 11 ) );
			return erro; 
		}catch (SQLException e) {
			if( e.getErrorCode() > 50000 ){ 
				throw new TechneApplicationException( e.getMessage() );
			}else{
				throw new TechneApplicationException( e.getMessage() );
			}
		}
	}
	
	
	/**
	 * Calls the post-delete procedure with the 11-slot layout. Only the error text in slot 1 is
	 * read back, and the entity stays as it was.
	 */
	@Override
	protected String executePoD( Ly_parcela_acordo_aux entidade ){
		// caso nao exista stored procedure para esta entidade sai do método.
		if( !existeEP( "a_APoD_LY_PARCELA_ACORDO_AUX" ) ){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall( "{call a_APoD_LY_PARCELA_ACORDO_AUX(?,?,?,?,?,?,?,?,?,?,?)}" )){
			stmt.setString( 1, null );
			stmt.setString( 2, entidade.getSessao_id() );
			stmt.setBigDecimal( 3, entidade.getChave() != null ? new java.math.BigDecimal( entidade.getChave().longValue() ) : null);
			stmt.setBigDecimal( 4, entidade.getValor() );
			stmt.setString( 5, entidade.getDescricao() );
			stmt.setTimestamp( 6, entidade.getDt_venc() != null ? new java.sql.Timestamp( entidade.getDt_venc().getTime() ) : null);
			stmt.setBigDecimal( 7, entidade.getCobranca() != null ? new java.math.BigDecimal( entidade.getCobranca().longValue() ) : null);
			stmt.setBigDecimal( 8, entidade.getItemcobranca() != null ? new java.math.BigDecimal( entidade.getItemcobranca().shortValue() ) : null);
			stmt.setBigDecimal( 9, entidade.getParcela() != null ? new java.math.BigDecimal( entidade.getParcela().longValue() ) : null);
			stmt.setBigDecimal( 10, entidade.getAcordo() != null ? new java.math.BigDecimal( entidade.getAcordo().longValue() ) : null);
			stmt.setString( 11, entidade.getApenas_cobranca() );
			// Only the error slot is an output, so the values in slots 2 to 11 are sent to the
			// procedure and never read back.
			stmt.registerOutParameter( 1, java.sql.Types.VARCHAR );
			stmt.execute();
			erro = stmt.getString( 1 );
			return erro; 
		}catch (SQLException e) {
			// As in the other execute methods, the driver message is wrapped the same way on both
			// branches.
			if( e.getErrorCode() > 50000 ){ 
				throw new TechneApplicationException( e.getMessage() );
			}else{
				throw new TechneApplicationException( e.getMessage() );
			}
		}
	}
	

}
