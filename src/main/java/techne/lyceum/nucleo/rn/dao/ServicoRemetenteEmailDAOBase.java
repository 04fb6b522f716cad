/*
 * Maps Ly_remetente_email entities onto the LY_REMETENTE_EMAIL table for the generic ServicoDAO
 * machinery. It describes the five columns, checks required fields, lengths and primary-key
 * existence, and calls optional stored procedures around inserts, updates and deletes.
 * validarCampos runs the null check before the size check on whichever of the old and new entities
 * the operation touches, and validarPrimaryKey asks the repository through existePK. Each execute
 * method first asks existeEP whether its procedure exists and returns null if not; otherwise it
 * binds the entity fields, runs the call and returns parameter 1 as the error text.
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
import techne.lyceum.nucleo.tabela.Ly_remetente_email;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still needs; everything here is
 * specific to the remetente e-mail table.
 */
public abstract class ServicoRemetenteEmailDAOBase extends ServicoDAO<Ly_remetente_email> {
	
	public String getTabela(){
		return "LY_REMETENTE_EMAIL";
	}

	/**
	 * Builds a fresh list on every call, in table order USUARIO, REMETENTE_EMAIL, DESCRICAO,
	 * DATA_INICIO, DATA_FIM. The text sizes 20 and 100 are the same limits that
	 * validarTamanhoCampos enforces, so a change to a column width must be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<>();
		DataMap usuario = new DataMap();
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "T_CODIGO");
		usuario.put("tamanhoColuna", 20);
		listaColunas.add(usuario);
		DataMap remetente_email = new DataMap();
		remetente_email.put("nomeColuna", "REMETENTE_EMAIL");
		remetente_email.put("tipoColuna", "T_ALFALARGE");
		remetente_email.put("tamanhoColuna", 100);
		listaColunas.add(remetente_email);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		DataMap data_inicio = new DataMap();
		data_inicio.put("nomeColuna", "DATA_INICIO");
		data_inicio.put("tipoColuna", "T_DATA");
		data_inicio.put("tamanhoColuna", 23);
		listaColunas.add(data_inicio);
		DataMap data_fim = new DataMap();
		data_fim.put("nomeColuna", "DATA_FIM");
		data_fim.put("tipoColuna", "T_DATA");
		data_fim.put("tamanhoColuna", 23);
		listaColunas.add(data_fim);
		return listaColunas;
	}

	/**
	 * Each known key is first looked up in MensagemLyceum; when the lookup yields something other
	 * than the key itself, that text wins. Otherwise the built-in Portuguese fallback is returned.
	 * A key not listed here comes back unchanged, so a typo in a caller's key surfaces as the raw
	 * key string rather than an exception.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_remetente_email.cadastro.campo.usuario.nao.informado")) {
			// Comparing the lookup with the key is how a missing translation is detected; the
			// lookup is then repeated to return it.
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);		
			}
			return "Campo usuario n\u00e3o informado.";			
		}
		if (chave.equals("lyceum.ly_remetente_email.cadastro.tamanho.campo.usuario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);		
			}
			return "Tamanho do campo usuario n\u00e3o permitido.";			
		}
		if (chave.equals("lyceum.ly_remetente_email.cadastro.campo.remetente_email.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);		
			}
			return "Campo remetente_email n\u00e3o informado.";			
		}
		if (chave.equals("lyceum.ly_remetente_email.cadastro.tamanho.campo.remetente_email.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);		
			}
			return "Tamanho do campo remetente_email n\u00e3o permitido.";			
		}
		if (chave.equals("lyceum.ly_remetente_email.cadastro.campo.descricao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);		
			}
			return "Campo descricao n\u00e3o informado.";			
		}
		if (chave.equals("lyceum.ly_remetente_email.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);		
			}
			return "Tamanho do campo descricao n\u00e3o permitido.";			
		}
		if (chave.equals("lyceum.ly_remetente_email.cadastro.campo.data_inicio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);		
			}
			return "Campo data_inicio n\u00e3o informado.";			
		}
		if (chave.equals("lyceum.ly_remetente_email.cadastro.remetenteemail.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);		
			}
			return "RemetenteEmail n\u00e3o cadastrado.";			
		}
		if (chave.equals("lyceum.ly_remetente_email.cadastro.remetenteemail.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);		
			}
			return "RemetenteEmail j\u00e1 cadastrado.";			
		}
		return chave;
	}

	/**
	 * Stops at the first missing field, in the order usuario, remetente_email, descricao,
	 * data_inicio, so only one message is raised even when several fields are empty. DATA_FIM is
	 * never required. The validaIdentity flag does not change what is checked.
	 */
	protected void validarNull(Ly_remetente_email entidade, boolean validaIdentity){
		if (Validacoes.ehNullOuVazio(entidade.getUsuario())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.campo.usuario.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getRemetente_email())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.campo.remetente_email.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.campo.descricao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData_inicio())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.campo.data_inicio.nao.informado"));
		}
}
	/**
	 * Null values are skipped here because validarNull is the one that rejects them. For example,
	 * a usuario of 21 characters fails with the usuario size message, while exactly 20 passes. The
	 * two date columns have no length check.
	 */
	protected void validarTamanhoCampos(Ly_remetente_email entidade){
		if (entidade.getUsuario() != null){
			if (entidade.getUsuario().length() > 20){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.tamanho.campo.usuario.nao.permitido"));
			}			
		}		
		if (entidade.getRemetente_email() != null){
			if (entidade.getRemetente_email().length() > 100){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.tamanho.campo.remetente_email.nao.permitido"));
			}			
		}		
		if (entidade.getDescricao() != null){
			if (entidade.getDescricao().length() > 100){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.tamanho.campo.descricao.nao.permitido"));
			}			
		}		
	}
	
	/**
	 * For INSERCAO only the new entity exists to check, for REMOCAO only the old one, and for
	 * ALTERACAO both are checked, new first, so a bad new value is reported before any problem in
	 * the old row. Any other operation value passes without checks.
	 */
	@Override 
	protected void validarCampos(Ly_remetente_email entidadeVelha, Ly_remetente_email entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO){
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
        }else if (operacao == OperacaoDAO.REMOCAO){
			this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }else if (operacao == OperacaoDAO.ALTERACAO){
			this.validarNull(entidadeNova, true);
            this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
		}
	}
	
	@Override
	protected void validarPrimaryKey(Ly_remetente_email entidadeVelha, Ly_remetente_email entidadeNova, OperacaoDAO operacao){
		// A delete needs a primary key that exists; a null key fails the same way as an unknown
		// one, and the short-circuit keeps a null key from reaching existePK.
		if (operacao == OperacaoDAO.REMOCAO){
			if (entidadeVelha.getPK() == null || this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_remetente_email.class) == false){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.remetenteemail.nao.cadastrado"));
			}
        }else if (operacao == OperacaoDAO.ALTERACAO){
            if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_remetente_email.class) == false){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.remetenteemail.nao.cadastrado"));
            }
        }else if (operacao == OperacaoDAO.INSERCAO){
		if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_remetente_email.class)){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_remetente_email.cadastro.remetenteemail.ja.cadastrado"));
            }
		}
	}
	
	/**
	 * Parameter 1 starts as null and is read back as the error text. Parameters 2 to 6 are in/out,
	 * so after the call the entity's five fields are overwritten with whatever the procedure
	 * returned, including nulls. Dates are bound as Timestamp built from getTime, and a null date
	 * stays null.
	 */
	@Override
	protected String executePrI(Ly_remetente_email entidade) {
		if (this.existeEP("a_APrI_LY_REMETENTE_EMAIL") == false) {
			return null;
		}
		// Only the statement is closed by try-with-resources; the connection from the repository
		// is not closed here.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_REMETENTE_EMAIL(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// IN OUT
			stmt.setString(2, entidade.getUsuario());// IN OUT
			stmt.setString(3, entidade.getRemetente_email());// IN OUT
			stmt.setString(4, entidade.getDescricao());// IN OUT
			stmt.setTimestamp(5, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);// IN OUT
			stmt.setTimestamp(6, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);// IN OUT
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setUsuario(stmt.getString(2));
			entidade.setRemetente_email(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setData_inicio(stmt.getTimestamp(5));
			entidade.setData_fim(stmt.getTimestamp(6));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Unlike executePrI, only parameter 1 is registered for output, so the entity is never
	 * modified; the call can only report an error string.
	 */
	@Override
	protected String executePoI(Ly_remetente_email entidade) {
		if (this.existeEP("a_APoI_LY_REMETENTE_EMAIL") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_REMETENTE_EMAIL(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// IN OUT
			stmt.setString(2, entidade.getUsuario());// IN
			stmt.setString(3, entidade.getRemetente_email());// IN
			stmt.setString(4, entidade.getDescricao());// IN
			stmt.setTimestamp(5, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);// IN
			stmt.setTimestamp(6, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);// IN
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * The method takes the new entity first, but the procedure receives the old values in
	 * positions 2 to 6 and the new values in 7 to 11. Only the new-value positions and the error
	 * slot are registered for output, so entidadeNova is overwritten from 7 to 11 after the call
	 * while entidadeVelha stays as it was.
	 */
	@Override
	protected String executePrU(Ly_remetente_email entidadeNova, Ly_remetente_email entidadeVelha) {
		if (this.existeEP("a_APrU_LY_REMETENTE_EMAIL") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_REMETENTE_EMAIL(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// IN OUT
			stmt.setString(2, entidadeVelha.getUsuario());// IN
			stmt.setString(3, entidadeVelha.getRemetente_email());// IN
			stmt.setString(4, entidadeVelha.getDescricao());// IN
			stmt.setTimestamp(5, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null);// IN
			stmt.setTimestamp(6, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);// IN
			stmt.setString(7, entidadeNova.getUsuario());// IN OUT
			stmt.setString(8, entidadeNova.getRemetente_email());// IN OUT
			stmt.setString(9, entidadeNova.getDescricao());// IN OUT
			stmt.setTimestamp(10, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null);// IN OUT
			stmt.setTimestamp(11, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);// IN OUT
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.execute();
			// An error string read here is only returned; deciding whether to stop the update is
			// left to the caller of executePrU.
			erro = stmt.getString(1);
			entidadeNova.setUsuario(stmt.getString(7));
			entidadeNova.setRemetente_email(stmt.getString(8));
			entidadeNova.setDescricao(stmt.getString(9));
			entidadeNova.setData_inicio(stmt.getTimestamp(10));
			entidadeNova.setData_fim(stmt.getTimestamp(11));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Binds the same eleven positions as executePrU, old values first, but registers only the
	 * error slot, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_remetente_email entidadeNova, Ly_remetente_email entidadeVelha) {
		if (this.existeEP("a_APoU_LY_REMETENTE_EMAIL") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_REMETENTE_EMAIL(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// IN OUT
			stmt.setString(2, entidadeVelha.getUsuario());// IN
			stmt.setString(3, entidadeVelha.getRemetente_email());// IN
			stmt.setString(4, entidadeVelha.getDescricao());// IN
			stmt.setTimestamp(5, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null);// IN
			stmt.setTimestamp(6, entidadeVelha.getData_fim() != null ? new java.sql.Timestamp(entidadeVelha.getData_fim().getTime()) : null);// IN
			stmt.setString(7, entidadeNova.getUsuario());// IN
			stmt.setString(8, entidadeNova.getRemetente_email());// IN
			stmt.setString(9, entidadeNova.getDescricao());// IN
			stmt.setTimestamp(10, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null);// IN
			stmt.setTimestamp(11, entidadeNova.getData_fim() != null ? new java.sql.Timestamp(entidadeNova.getData_fim().getTime()) : null);// IN
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Mirrors executePrI for deletes: positions 2 to 6 are in/out and the entity's fields are
	 * replaced by the values the procedure returns.
	 */
	@Override
	protected String executePrD(Ly_remetente_email entidade) {
		if (this.existeEP("a_APrD_LY_REMETENTE_EMAIL") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_REMETENTE_EMAIL(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// IN OUT
			stmt.setString(2, entidade.getUsuario());// IN OUT
			stmt.setString(3, entidade.getRemetente_email());// IN OUT
			stmt.setString(4, entidade.getDescricao());// IN OUT
			stmt.setTimestamp(5, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);// IN OUT
			stmt.setTimestamp(6, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);// IN OUT
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setUsuario(stmt.getString(2));
			entidade.setRemetente_email(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setData_inicio(stmt.getTimestamp(5));
			entidade.setData_fim(stmt.getTimestamp(6));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Binds the five fields as input only and reads back just the error text from parameter 1,
	 * leaving the entity untouched.
	 */
	@Override
	protected String executePoD(Ly_remetente_email entidade) {
		if (this.existeEP("a_APoD_LY_REMETENTE_EMAIL") == false) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_REMETENTE_EMAIL(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// IN OUT
			stmt.setString(2, entidade.getUsuario());// IN
			stmt.setString(3, entidade.getRemetente_email());// IN
			stmt.setString(4, entidade.getDescricao());// IN
			stmt.setTimestamp(5, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null);// IN
			stmt.setTimestamp(6, entidade.getData_fim() != null ? new java.sql.Timestamp(entidade.getData_fim().getTime()) : null);// IN
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
