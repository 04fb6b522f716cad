/*
 * Describes the LY_BOLETO_CUMUL_CURSO table (a numeric CHAVE plus the UNIDADE_ENS and CURSO codes)
 * to the generic ServicoDAO, and supplies its checks and stored-procedure calls for each
 * operation. validarCampos picks checks by OperacaoDAO and runs validarNull before
 * validarTamanhoCampos, while validarPrimaryKey asks the repository whether the key exists. Every
 * failure is raised as a LyceumException whose text comes from getErrorMessage. The six execute
 * methods each call an optional procedure over the repository's connection, passing the entity
 * fields and reading back a message from parameter 1. executePrI, executePrU and executePrD also
 * copy returned values into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_curso;

/**
 * ServicoBoletoCumulCursoDAOBase - Camada base de servico para a entidade BoletoCumulCurso.
 */
public abstract class ServicoBoletoCumulCursoDAOBase extends ServicoDAO<Ly_boleto_cumul_curso>{

	/**
	 * Physical table name; each procedure name called below ends with this same name.
	 */
	public String getTabela(){
		return "LY_BOLETO_CUMUL_CURSO";
	}

	/**
	 * Builds a new list on every call, in the order CHAVE, UNIDADE_ENS, CURSO; the sizes declared
	 * here match the limits enforced in validarTamanhoCampos (10 characters for CHAVE, 20 for each
	 * code).
	 */
	public List<DataMap> getDefinicaoColunas(){
		
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(chave);
		
		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(unidade_ens);
		
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(curso);
		
		return listaColunas;
	}

	/**
	 * Maps each of the eight known keys to a localized text when MensagemLyceum has one, and
	 * otherwise to a fixed Portuguese fallback.
	 */
	public String getErrorMessage(String chave){
		
		if ( chave.equals("lyceum.ly_boleto_cumul_curso.cadastro.campo.chave.nao.informado") ){
			// MensagemLyceum.get is treated as returning the key itself when it has no text, so an
			// answer that differs from the key counts as a real message; the lookup runs twice,
			// once to test and once to return.
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Campo chave não informado.";
		}
		else if ( chave.equals("lyceum.ly_boleto_cumul_curso.cadastro.tamanho.campo.chave.nao.permitido") ){
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo chave não permitido.";
		}
		else if ( chave.equals("lyceum.ly_boleto_cumul_curso.cadastro.campo.unidade_ens.nao.informado") ){
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Campo unidade_ens não informado.";
		}
		else if ( chave.equals("lyceum.ly_boleto_cumul_curso.cadastro.tamanho.campo.unidade_ens.nao.permitido") ){
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo unidade_ens não permitido.";
		}
		else if ( chave.equals("lyceum.ly_boleto_cumul_curso.cadastro.campo.curso.nao.informado") ){
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Campo curso não informado.";
		}
		else if ( chave.equals("lyceum.ly_boleto_cumul_curso.cadastro.tamanho.campo.curso.nao.permitido") ){
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "Tamanho do campo curso não permitido.";
		}
		else if ( chave.equals("lyceum.ly_boleto_cumul_curso.cadastro.boletocumulcurso.nao.cadastrado") ){
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "BoletoCumulCurso não cadastrado.";
		}
		else if ( chave.equals("lyceum.ly_boleto_cumul_curso.cadastro.boletocumulcurso.ja.cadastrado") ){
			if ( !chave.equals( MensagemLyceum.get(chave) ) ) return MensagemLyceum.get(chave);
			return "BoletoCumulCurso já cadastrado.";
		}
		// Keys not listed above come back unchanged, so the caller sees the raw key string instead
		// of an exception.
		return chave;
	}
	
	/**
	 * Checks CHAVE, UNIDADE_ENS and CURSO in that order and throws on the first one that
	 * Validacoes.ehNullOuVazio rejects, so at most one missing field is reported per call.
	 */
	protected void validarNull(Ly_boleto_cumul_curso entidade, boolean validaIdentity){
		
		if( Validacoes.ehNullOuVazio(entidade.getChave()) ) throw new LyceumException( getErrorMessage("lyceum.ly_boleto_cumul_curso.cadastro.campo.chave.nao.informado") );

		if( Validacoes.ehNullOuVazio(entidade.getUnidade_ens()) ) throw new LyceumException( getErrorMessage("lyceum.ly_boleto_cumul_curso.cadastro.campo.unidade_ens.nao.informado") );

		if( Validacoes.ehNullOuVazio(entidade.getCurso()) ) throw new LyceumException( getErrorMessage("lyceum.ly_boleto_cumul_curso.cadastro.campo.curso.nao.informado") );
		
	}
	
	/**
	 * Null fields pass here because validarCampos has already run validarNull on the same entity.
	 * CHAVE is measured by the length of its decimal string: 12345678901 has 11 characters and is
	 * refused, while 1234567890 passes.
	 */
	protected void validarTamanhoCampos(Ly_boleto_cumul_curso entidade){

		if( entidade.getChave()!=null && entidade.getChave().toString().length()>10 ) throw new LyceumException( getErrorMessage("lyceum.ly_boleto_cumul_curso.cadastro.tamanho.campo.chave.nao.permitido") );

		if( entidade.getUnidade_ens()!=null && entidade.getUnidade_ens().length()>20 ) throw new LyceumException( getErrorMessage("lyceum.ly_boleto_cumul_curso.cadastro.tamanho.campo.unidade_ens.nao.permitido") );

		if( entidade.getCurso()!=null && entidade.getCurso().length()>20 ) throw new LyceumException( getErrorMessage("lyceum.ly_boleto_cumul_curso.cadastro.tamanho.campo.curso.nao.permitido") );
	}
	
	/**
	 * Validation entry point; an OperacaoDAO value other than the three tested leaves both
	 * entities unchecked.
	 */
	@Override
	protected void validarCampos(Ly_boleto_cumul_curso entidadeVelha, Ly_boleto_cumul_curso entidadeNova, OperacaoDAO operacao){
		// Insertion has only a new entity to check, so the old one is never touched in this
		// branch.
		if ( operacao == OperacaoDAO.INSERCAO ){
			
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if ( operacao == OperacaoDAO.REMOCAO ){

			// Removal checks only the stored entity being deleted.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if ( operacao == OperacaoDAO.ALTERACAO ){

			// Alteration checks the new values first, so a fault in them is reported before any
			// fault in the stored values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Primary-key existence rule, which differs by operation and is answered by
	 * getRepositorio().existePK.
	 */
	@Override
	protected void validarPrimaryKey(Ly_boleto_cumul_curso entidadeVelha, Ly_boleto_cumul_curso entidadeNova, OperacaoDAO operacao){
		if ( operacao == OperacaoDAO.REMOCAO){
			// A null PK on removal is reported with the same "not registered" message as a key
			// missing from the table.
			if ( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_boleto_cumul_curso.class) ){
				throw new LyceumException( getErrorMessage("lyceum.ly_boleto_cumul_curso.cadastro.boletocumulcurso.nao.cadastrado") );
			}
		} else if ( operacao == OperacaoDAO.ALTERACAO){
			// Alteration looks up only the new entity's key and skips the lookup entirely when
			// that key is null.
			if ( entidadeNova.getPK() != null ){
				if ( !getRepositorio().existePK(entidadeNova.getPK(), Ly_boleto_cumul_curso.class) ){
					throw new LyceumException( getErrorMessage("lyceum.ly_boleto_cumul_curso.cadastro.boletocumulcurso.nao.cadastrado") );
				}
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO){
			// Insertion refuses a key already present; a null PK skips the lookup.
			if ( entidadeNova.getPK() != null ){
				if ( getRepositorio().existePK(entidadeNova.getPK(), Ly_boleto_cumul_curso.class) ){
					throw new LyceumException( getErrorMessage("lyceum.ly_boleto_cumul_curso.cadastro.boletocumulcurso.ja.cadastrado") );
				}
			}
		}
	}
	
	/**
	 * Sends the entity's fields to a_APrI_LY_BOLETO_CUMUL_CURSO and writes whatever the procedure
	 * returns back into that same entity.
	 */
	@Override
	protected String executePrI(Ly_boleto_cumul_curso entidade){
		// Returns null without touching the database when existeEP answers false for this
		// procedure name.
		if ( !existeEP("a_APrI_LY_BOLETO_CUMUL_CURSO") ) return null;
		
		Connection conn = getRepositorio().getConnection();
		String errMsg = "";
		// Try-with-resources closes only the statement; the connection from getRepositorio() stays
		// open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BOLETO_CUMUL_CURSO(?,?,?,?)}")) {
			
			// Parameter 1 is in-out: sent as null and read after execute as the message this
			// method returns.
			stmt.setString(1, null);

			// CHAVE is sent as NUMERIC through a BigDecimal built from its long value, so 42 is
			// bound as 42; a null key is bound as SQL NULL.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal( entidade.getChave().longValue() ) : null );

			stmt.setString(3, entidade.getUnidade_ens());

			stmt.setString(4, entidade.getCurso());

			// All four slots are outputs so the procedure may rewrite every field; each registered
			// type matches the getter used to read it below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			errMsg = stmt.getString(1);

			// Values are copied back in parameter order, replacing CHAVE, UNIDADE_ENS and CURSO
			// with what the procedure left in them.
			entidade.setChave(stmt.getLong(2));

			entidade.setUnidade_ens(stmt.getString(3));

			entidade.setCurso(stmt.getString(4));

		} catch (SQLException e) {
			
			// Any SQLException is rethrown as an unchecked TechneApplicationException that carries
			// only the driver's message text.
			if ( e.getErrorCode() > 50000 ) throw new TechneApplicationException(e.getMessage());
			
			throw new TechneApplicationException( e.getMessage() );
		}
		return errMsg;
	}
	
	/**
	 * Binds the same four values as executePrI, but only parameter 1 is an output, so the entity
	 * is not modified.
	 */
	@Override
	protected String executePoI(Ly_boleto_cumul_curso entidade){
		if ( !existeEP("a_APoI_LY_BOLETO_CUMUL_CURSO") ) return null;
		
		Connection conn = getRepositorio().getConnection();
		String errMsg = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BOLETO_CUMUL_CURSO(?,?,?,?)}")) {
			
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal( entidade.getChave().longValue() ) : null );

			stmt.setString(3, entidade.getUnidade_ens());

			stmt.setString(4, entidade.getCurso());

			// Only the message slot is registered, so nothing else is read after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();

			errMsg = stmt.getString(1);

		} catch (SQLException e) {
			
			if ( e.getErrorCode() > 50000 ) throw new TechneApplicationException(e.getMessage());
			
			throw new TechneApplicationException( e.getMessage() );
		}
		return errMsg;
	}
	
	/**
	 * Uses seven parameters: the message slot, the old entity's three fields, then the new
	 * entity's three. The method takes (nova, velha), yet the old values are bound first.
	 */
	@Override
	protected String executePrU(Ly_boleto_cumul_curso entidadeNova, Ly_boleto_cumul_curso entidadeVelha){
		if ( !existeEP("a_APrU_LY_BOLETO_CUMUL_CURSO") ) return null;
		
		Connection conn = getRepositorio().getConnection();
		String errMsg = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BOLETO_CUMUL_CURSO(?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);

			// Old values in slots 2 to 4 are input only and describe the row as stored.
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal( entidadeVelha.getChave().longValue() ) : null );

			stmt.setString(3, entidadeVelha.getUnidade_ens());

			stmt.setString(4, entidadeVelha.getCurso());

			// New values in slots 5 to 7 are sent in and may come back changed.
			stmt.setBigDecimal(5, entidadeNova.getChave() != null ? new BigDecimal( entidadeNova.getChave().longValue() ) : null );

			stmt.setString(6, entidadeNova.getUnidade_ens());

			stmt.setString(7, entidadeNova.getCurso());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Slots 5 to 7 are outputs while 2 to 4 are not, so only the new values can be
			// rewritten.
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			
			stmt.execute();

			errMsg = stmt.getString(1);

			// Only entidadeNova receives returned values; entidadeVelha is never written here.
			entidadeNova.setChave(stmt.getLong(5));

			entidadeNova.setUnidade_ens(stmt.getString(6));

			entidadeNova.setCurso(stmt.getString(7));

		} catch (SQLException e) {
			
			if ( e.getErrorCode() > 50000 ) throw new TechneApplicationException(e.getMessage());
			
			throw new TechneApplicationException( e.getMessage() );
		}
		return errMsg;
	}
	
	/**
	 * Binds the same seven parameters as executePrU but reads back only the message, leaving both
	 * entities as they were.
	 */
	@Override
	protected String executePoU(Ly_boleto_cumul_curso entidadeNova, Ly_boleto_cumul_curso entidadeVelha){
		if ( !existeEP("a_APoU_LY_BOLETO_CUMUL_CURSO") ) return null;
		
		Connection conn = getRepositorio().getConnection();
		String errMsg = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BOLETO_CUMUL_CURSO(?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal( entidadeVelha.getChave().longValue() ) : null );

			stmt.setString(3, entidadeVelha.getUnidade_ens());

			stmt.setString(4, entidadeVelha.getCurso());

			stmt.setBigDecimal(5, entidadeNova.getChave() != null ? new BigDecimal( entidadeNova.getChave().longValue() ) : null );

			stmt.setString(6, entidadeNova.getUnidade_ens());

			stmt.setString(7, entidadeNova.getCurso());

			// Only slot 1 is registered as output here.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();

			errMsg = stmt.getString(1);

		} catch (SQLException e) {
			
			if ( e.getErrorCode() > 50000 ) throw new TechneApplicationException(e.getMessage());
			
			throw new TechneApplicationException( e.getMessage() );
		}
		return errMsg;
	}
	
	/**
	 * Mirrors executePrI for the a_APrD procedure, binding the deleted entity's fields and copying
	 * all four outputs back into it.
	 */
	@Override
	protected String executePrD(Ly_boleto_cumul_curso entidade){
		if ( !existeEP("a_APrD_LY_BOLETO_CUMUL_CURSO") ) return null;
		
		Connection conn = getRepositorio().getConnection();
		String errMsg = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BOLETO_CUMUL_CURSO(?,?,?,?)}")) {
			
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal( entidade.getChave().longValue() ) : null );

			stmt.setString(3, entidade.getUnidade_ens());

			stmt.setString(4, entidade.getCurso());

			// As in executePrI, every slot is an output so the procedure can adjust the entity
			// before the method returns.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			errMsg = stmt.getString(1);

			// The entity passed in is overwritten with the returned CHAVE, UNIDADE_ENS and CURSO.
			entidade.setChave(stmt.getLong(2));

			entidade.setUnidade_ens(stmt.getString(3));

			entidade.setCurso(stmt.getString(4));

		} catch (SQLException e) {
			
			if ( e.getErrorCode() > 50000 ) throw new TechneApplicationException(e.getMessage());
			
			throw new TechneApplicationException( e.getMessage() );
		}
		return errMsg;
	}
	
	/**
	 * Same binding as executePoI against the a_APoD procedure; only the message is returned and
	 * the entity is left as it was.
	 */
	@Override
	protected String executePoD(Ly_boleto_cumul_curso entidade){
		if ( !existeEP("a_APoD_LY_BOLETO_CUMUL_CURSO") ) return null;
		
		Connection conn = getRepositorio().getConnection();
		String errMsg = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BOLETO_CUMUL_CURSO(?,?,?,?)}")) {
			
			stmt.setString(1, null);

			stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal( entidade.getChave().longValue() ) : null );

			stmt.setString(3, entidade.getUnidade_ens());

			stmt.setString(4, entidade.getCurso());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();

			errMsg = stmt.getString(1);

		} catch (SQLException e) {
			
			if ( e.getErrorCode() > 50000 ) throw new TechneApplicationException(e.getMessage());
			
			throw new TechneApplicationException( e.getMessage() );
		}
		return errMsg;
	}
	
}
