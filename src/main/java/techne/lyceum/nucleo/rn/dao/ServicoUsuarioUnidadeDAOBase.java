/*
 * Supplies the table name, column definitions, validation rules and database procedure calls that
 * the generic ServicoDAO base uses for LY_USUARIO_UNIDADE rows, each made of a user and a faculty.
 * validarCampos checks required fields and maximum lengths, and validarPrimaryKey checks whether
 * the key must or must not already exist for the given operation. Both raise LyceumException with
 * text resolved by getErrorMessage. The executePr* and executePo* methods each call a matching
 * procedure only when existeEP reports it present. They return the procedure's error text, and the
 * Pr variants for insert, update and delete can also overwrite the entity's fields with values the
 * procedure sends back.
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
import techne.lyceum.nucleo.tabela.Ly_usuario_unidade;

/**
 * Modulo: Service <br>
 * Classe: ServicoUsuarioUnidadeDAOBase
 * <p>
 * Classe Base(Technegen) de servico: usuario_unidade
 * <p>
 * Objetivo: Servico do modelo <code>usuario_unidade</code> e responsavel por executar os CRUDs e validar informacoes da classe.
 */

public abstract class ServicoUsuarioUnidadeDAOBase extends ServicoDAO<Ly_usuario_unidade> {
	// -----------------------------------------------------
	// DEFINICOES
	// -----------------------------------------------------
	public String getTabela() {
		// Table name used by the base class for this entity's row operations.
		return "LY_USUARIO_UNIDADE";
	}
	
	/**
	 * Builds a fresh list on each call, so callers may modify it without affecting later calls.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Usuário - Definição
		DataMap usuario = new DataMap();
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "varchar");
		// The 15 here matches the limit enforced in validarTamanhoCampos.
		usuario.put("tamanhoColuna", 15);
		listaColunas.add(usuario);

		// Faculdade - Definição
		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "varchar");
		// The 20 here matches the limit enforced in validarTamanhoCampos.
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);

		return listaColunas;
	}
	
	/**
	 * Resolves a message key through MensagemLyceum, falling back to a built-in Portuguese text
	 * for the six keys this class knows.
	 */
	public String getErrorMessage(String chave) {
		// Usuário
		if (chave.equals("lyceum.ly_usuario_unidade.cadastro.campo.usuario.nao.informado")) {
			// A lookup that returns the key itself is treated as "no translation", so the literal
			// fallback below is used instead.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo usuario não informado.";
		}
		else if (chave.equals("lyceum.ly_usuario_unidade.cadastro.tamanho.campo.usuario.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo usuario não permitido.";
		}		

		// Faculdade
		else if (chave.equals("lyceum.ly_usuario_unidade.cadastro.campo.faculdade.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo faculdade não informado.";
		}
		else if (chave.equals("lyceum.ly_usuario_unidade.cadastro.tamanho.campo.faculdade.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo faculdade não permitido.";
		}
		
		// Cadastro
		else if (chave.equals("lyceum.ly_usuario_unidade.cadastro.usuariounidade.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "UsuarioUnidade não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_usuario_unidade.cadastro.usuariounidade.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "UsuarioUnidade já cadastrado.";
		}
		else {
			// Unknown keys come back unchanged, so a caller always gets a non-null string when
			// given a non-null key.
			return chave;
		}
	}
	
	// -----------------------------------------------------
	// VALIDACOES
	// -----------------------------------------------------
	protected void validarNull(Ly_usuario_unidade entidade, boolean validaIdentity) {
		// Usuário
		if (Validacoes.ehNullOuVazio(entidade.getUsuario())) {
			// Rejects a user that is null or empty before any length or key checks run.
			throw new LyceumException(getErrorMessage("lyceum.ly_usuario_unidade.cadastro.campo.usuario.nao.informado"));
		}
		
		// Faculdade
		if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) {
			// Faculty is checked only after user, so when both are missing only the user message
			// is reported.
			throw new LyceumException(getErrorMessage("lyceum.ly_usuario_unidade.cadastro.campo.faculdade.nao.informado"));
		}
	}
	
	/**
	 * Null values are skipped here because validarNull has already rejected them on every path
	 * through validarCampos.
	 */
	protected void validarTamanhoCampos(Ly_usuario_unidade entidade) {
		// Usuário
		if (entidade.getUsuario() != null && entidade.getUsuario().length() > 15) {
			// Example: a 15-character user passes, while a 16-character user fails this check.
			throw new LyceumException(getErrorMessage("lyceum.ly_usuario_unidade.cadastro.tamanho.campo.usuario.nao.permitido"));
		}

		// Faculdade
		if (entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20) {
			// Example: a 20-character faculty passes, while a 21-character faculty fails this
			// check.
			throw new LyceumException(getErrorMessage("lyceum.ly_usuario_unidade.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
	}
	
	/**
	 * Chooses which entity to check from the operation: the new one on insert, the old one on
	 * removal, and both on update.
	 */
	@Override
	protected void validarCampos(Ly_usuario_unidade entidadeVelha, Ly_usuario_unidade entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// The identity flag is false only for insertion, which is the single case with no
			// prior row.
			validarNull(entidadeNova, false);		
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new values are checked first, so a bad new value is reported even when
			// the old row is also invalid.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}	
	}
	
	/**
	 * Key rule per operation: a removal needs an existing key, an update needs its non-null key to
	 * exist, and an insertion needs its non-null key to be absent.
	 */
	@Override
	protected void validarPrimaryKey(Ly_usuario_unidade entidadeVelha, Ly_usuario_unidade entidadeNova, OperacaoDAO operacao) {
		// Remocao
		if (operacao == OperacaoDAO.REMOCAO) {
			// For removal a null key is itself an error, reported with the same "not registered"
			// message as a missing row.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_usuario_unidade.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_usuario_unidade.cadastro.usuariounidade.nao.cadastrado"));
			}
		}
		// Alteracao
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// For update a null key skips the existence lookup instead of failing.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_usuario_unidade.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_usuario_unidade.cadastro.usuariounidade.nao.cadastrado"));
			}
		}
		// Insercao
		else if (operacao == OperacaoDAO.INSERCAO) {
			// For insertion a null key also skips the lookup, and an existing key raises "already
			// registered".
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_usuario_unidade.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_usuario_unidade.cadastro.usuariounidade.ja.cadastrado"));
			}
		}	
	}
	
	// -----------------------------------------------------
	// STORED PROCEDURES
	// -----------------------------------------------------
	/**
	 * ProcessarRegras de inserção
	 * @param entidade
	 */
	@Override
	protected String executePrI(Ly_usuario_unidade entidade) {		
		// Returns null, not an empty string, when the insert pre-procedure is not present, so
		// callers can tell "not run" from "ran without error".
		if (!existeEP("a_APrI_LY_USUARIO_UNIDADE")) return null;
		
		// The connection comes from the repository and is left open here; only the statement is
		// closed by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Parameter 1 carries the error text back, and parameters 2 and 3 pass the user and
		// faculty in and can be changed by the procedure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_USUARIO_UNIDADE(?,?,?)}")) {
			// Gera query e parametros
			
			// Set
			stmt.setString(1, null);
			// The value is set before registering the parameter as output, making parameters 2 and
			// 3 input-output.
			stmt.setString(2, entidade.getUsuario());
			stmt.setString(3, entidade.getFaculdade());
			
			// Return
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Registering 2 and 3 as outputs lets the procedure rewrite the key values before the
			// row is written.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			
			// Executa SP
			stmt.execute();

			// Pega resultados
			erro = stmt.getString(1);
			// Copies the procedure's values back into the caller's entity, replacing what was
			// validated earlier.
			entidade.setUsuario(stmt.getString(2));
			entidade.setFaculdade(stmt.getString(3));
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, becomes a TechneApplicationException
			// carrying only the database message.
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			else { throw new TechneApplicationException(e.getMessage()); }
		}
		
		// The procedure's error text; it may be null if the procedure left parameter 1 unset.
		return erro;
	}
	
	/**
	 * ProcessarOpcoes de inserção
	 * @param entidade
	 */
	@Override
	protected String executePoI(Ly_usuario_unidade entidade) {
		// Post-insert hook; it returns null when the procedure is absent.
		if (!existeEP("a_APoI_LY_USUARIO_UNIDADE")) return null;
		
		// Same connection ownership as the other procedure calls: the repository's connection is
		// not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Only parameter 1 is registered as output, so the entity is never modified by this call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_USUARIO_UNIDADE(?,?,?)}")) {
			// Gera query e parametros
			
			// Set
			stmt.setString(1, null);
			// User and faculty are passed as plain inputs to the post-insert procedure.
			stmt.setString(2, entidade.getUsuario());
			stmt.setString(3, entidade.getFaculdade());
			
			// Return
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			// Executa SP
			stmt.execute();
			
			// Pega resultados
			erro = stmt.getString(1);
		} catch (SQLException e) {
			// Database errors are wrapped the same way as in the pre-insert call.
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			else { throw new TechneApplicationException(e.getMessage()); }
		}
		
		// Returns the text the procedure placed in parameter 1.
		return erro;
	}
	
	/**
	 * ProcessarRegras de atualização
	 * @param entidadeNova
	 * @param entidadeVelha
	 */
	@Override
	protected String executePrU(Ly_usuario_unidade entidadeNova, Ly_usuario_unidade entidadeVelha) {
		// Pre-update hook that receives both the old and the new key values.
		if (!existeEP("a_APrU_LY_USUARIO_UNIDADE")) return null;
		
		// The repository's connection is used directly and stays open after the call.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Parameters 2 and 3 hold the old values and 4 and 5 the new values, so a key change can
		// be inspected as a pair.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_USUARIO_UNIDADE(?,?,?,?,?)}")) {
			// Gera query e parametros
			
			// Set
			stmt.setString(1, null);
			// Old values are input only; the procedure cannot change the old entity.
			stmt.setString(2, entidadeVelha.getUsuario());
			stmt.setString(3, entidadeVelha.getFaculdade());
			// The new values are set here and registered as outputs below, so the procedure may
			// replace them.
			stmt.setString(4, entidadeNova.getUsuario());
			stmt.setString(5, entidadeNova.getFaculdade());
			
			// Return
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-value slots 4 and 5 are outputs, matching the write-back to
			// entidadeNova below.
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			
			// Executa SP
			stmt.execute();

			// Pega resultados
			erro = stmt.getString(1);
			// Overwrites the new entity with the procedure's results before the update continues.
			entidadeNova.setUsuario(stmt.getString(4));
			entidadeNova.setFaculdade(stmt.getString(5));
		} catch (SQLException e) {
			// Database errors are wrapped into TechneApplicationException like the other calls.
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			else { throw new TechneApplicationException(e.getMessage()); }
		}
		
		// Returns the procedure's error text, or null if it set none.
		return erro;
	}
	
	/**
	 * ProcessarOpcoes de atualização
	 * @param entidadeNova
	 * @param entidadeVelha
	 */
	@Override
	protected String executePoU(Ly_usuario_unidade entidadeNova, Ly_usuario_unidade entidadeVelha) {
		// Post-update hook; it returns null when the procedure is absent.
		if (!existeEP("a_APoU_LY_USUARIO_UNIDADE")) return null;
		
		// The repository's connection is used directly and stays open after the call.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Uses the same five-slot layout as the pre-update call, but only the error slot is read
		// back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_USUARIO_UNIDADE(?,?,?,?,?)}")) {
			// Gera query e parametros
			
			// Set
			stmt.setString(1, null);
			// Old values go into slots 2 and 3.
			stmt.setString(2, entidadeVelha.getUsuario());
			stmt.setString(3, entidadeVelha.getFaculdade());
			// New values go into slots 4 and 5.
			stmt.setString(4, entidadeNova.getUsuario());
			stmt.setString(5, entidadeNova.getFaculdade());
			
			// Return
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			// Executa SP
			stmt.execute();
			
			// Pega resultados
			erro = stmt.getString(1);
		} catch (SQLException e) {
			// Database errors are wrapped into TechneApplicationException like the other calls.
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			else { throw new TechneApplicationException(e.getMessage()); }
		}
		
		// Returns the procedure's error text, or null if it set none.
		return erro;
	}
	
	/**
	 * ProcessarRegras de remoção
	 * @param entidade
	 */
	@Override
	protected String executePrD(Ly_usuario_unidade entidade) {
		// Pre-delete hook; it returns null when the procedure is absent.
		if (!existeEP("a_APrD_LY_USUARIO_UNIDADE")) return null;
		
		// The repository's connection is used directly and stays open after the call.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Same parameter layout as the pre-insert call: an error slot followed by two input-output
		// key slots.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_USUARIO_UNIDADE(?,?,?)}")) {
			// Gera query e parametros
			
			// Set
			stmt.setString(1, null);
			// The entity passed here is the row being removed.
			stmt.setString(2, entidade.getUsuario());
			stmt.setString(3, entidade.getFaculdade());
			
			// Return
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Registering 2 and 3 as outputs lets the procedure rewrite the key values of the
			// entity being removed.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			
			// Executa SP
			stmt.execute();
			
			// Pega resultados
			erro = stmt.getString(1);
			// The returned values replace the entity's key, which can change which row the removal
			// targets.
			entidade.setUsuario(stmt.getString(2));
			entidade.setFaculdade(stmt.getString(3));
		} catch (SQLException e) {
			// Database errors are wrapped into TechneApplicationException like the other calls.
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			else { throw new TechneApplicationException(e.getMessage()); }
		}
		
		// Returns the procedure's error text, or null if it set none.
		return erro;
	}
	
	/**
	 * ProcessarOpcoes de remoção
	 * @param entidade
	 */
	@Override
	protected String executePoD(Ly_usuario_unidade entidade) {
		// Post-delete hook; it returns null when the procedure is absent.
		if (!existeEP("a_APoD_LY_USUARIO_UNIDADE")) return null;
		
		// The repository's connection is used directly and stays open after the call.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Only the error slot is read back, so the entity is left unchanged.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_USUARIO_UNIDADE(?,?,?)}")) {
			// Gera query e parametros
			
			// Set
			stmt.setString(1, null);
			// The deleted row's user and faculty are passed as inputs.
			stmt.setString(2, entidade.getUsuario());
			stmt.setString(3, entidade.getFaculdade());
			
			// Return
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			// Executa SP
			stmt.execute();
			
			// Pega resultados
			erro = stmt.getString(1);
		} catch (SQLException e) {
			// Database errors are wrapped into TechneApplicationException like the other calls.
			if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
			else { throw new TechneApplicationException(e.getMessage()); }
		}
		
		// Returns the procedure's error text, or null if it set none.
		return erro;
	}
}
