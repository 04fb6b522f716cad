/*
 * Enforces the persistence rules for the LY_SERVICO_ONLINE table, whose rows pair a service code
 * of up to 20 characters with a binary content column. The validation hooks override ServicoDAO
 * methods and receive the old entity, the new entity and an operation kind. They check required
 * fields and field length, check that the primary key exists or not, and check that the service
 * code exists in LY_TABELA_SERVICOS. Each failed check throws LyceumException with a message
 * resolved by getErrorMessage. The execute hooks call stored procedures before and after insert,
 * update and delete, but only when existeEP reports that the procedure exists; they return the
 * procedure's error string, and the "before" procedures can also rewrite the entity's values.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_servico_online;

/**
 * Typed on Ly_servico_online, so every hook receives that entity; getRepositorio and existeEP come
 * from the ServicoDAO hierarchy.
 */
public abstract class ServicoServicoOnlineDAOBase extends ServicoDAO<Ly_servico_online> {

	public String getTabela() {
		return "LY_SERVICO_ONLINE";
	}

	/**
	 * Builds a new list on each call with one DataMap per column, in the order SERVICO then
	 * CONTEUDO, keyed by nomeColuna, tipoColuna and tamanhoColuna. SERVICO's size of 20 matches
	 * the limit in validarTamanhoCampos, and CONTEUDO's Integer.MAX_VALUE sets no practical bound.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap servico = new DataMap();
			servico.put("nomeColuna", "SERVICO");
			servico.put("tipoColuna", "T_CODIGO");
			servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);
		DataMap conteudo = new DataMap();
			conteudo.put("nomeColuna", "CONTEUDO");
			conteudo.put("tipoColuna", "T_IMAGEM");
			conteudo.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(conteudo);
		return listaColunas;
	}

	/**
	 * For each known key, MensagemLyceum is asked for a text; a lookup that returns the key
	 * unchanged counts as not found, and the Portuguese default is used instead. Any other key is
	 * returned as is, so a caller building an unknown key gets the raw key back as the message. A
	 * null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_servico_online.cadastro.campo.servico.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
			return "Campo servico não informado.";
		} else
		
		if (chave.equals("lyceum.ly_servico_online.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
			return "Tamanho do campo servico não permitido.";
		} else
		
		if (chave.equals("lyceum.ly_servico_online.cadastro.campo.conteudo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
			return "Campo conteudo não informado.";
		} else
		
		if (chave.equals("lyceum.ly_servico_online.cadastro.tamanho.campo.conteudo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
			return "Tamanho do campo conteudo não permitido.";
		} else
		
		if (chave.equals("lyceum.ly_servico_online.cadastro.servicoonline.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
			return "ServicoOnline não cadastrado.";
		} else
		
		if (chave.equals("lyceum.ly_servico_online.cadastro.servicoonline.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
			return "ServicoOnline já cadastrado.";
		} else
		
		if (chave.equals("lyceum.ly_servico_online.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.servicoonline")) {
			if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe TabelaServicos associado a ServicoOnline.";
		} else
		
		if (chave.equals("lyceum.ly_servico_online.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.servicoonline")) {
			if (!chave.equals(MensagemLyceum.get(chave)))return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe TabelaServicos associado a ServicoOnline.";
		} else
		
		return chave;
	}

	/**
	 * SERVICO is checked before CONTEUDO, so an entity missing both reports only the servico
	 * message. The same emptiness test is applied to the String code and the byte[] content.
	 */
	protected void validarNull(Ly_servico_online entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getServico())) throw new LyceumException(getErrorMessage("lyceum.ly_servico_online.cadastro.campo.servico.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getConteudo())) throw new LyceumException(getErrorMessage("lyceum.ly_servico_online.cadastro.campo.conteudo.nao.informado"));
	}	
	/**
	 * Only SERVICO is bounded: a 21-character code throws and a 20-character code passes. A null
	 * code is skipped here and left to validarNull.
	 */
	protected void validarTamanhoCampos(Ly_servico_online entidade) {
		if (entidade.getServico() != null && entidade.getServico().length() > 20) throw new LyceumException(getErrorMessage("lyceum.ly_servico_online.cadastro.tamanho.campo.servico.nao.permitido"));
	}
	
	/**
	 * Insertion validates only the new entity and removal only the old one; alteration validates
	 * both, new first. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_servico_online entidadeVelha, Ly_servico_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Removal needs a non-null key that the repository finds. Alteration checks existence only
	 * when the new key is non-null, and insertion rejects a non-null key that already exists. For
	 * example, inserting a row whose key is already stored fails with the "ja.cadastrado" message.
	 */
	@Override
	protected void validarPrimaryKey(Ly_servico_online entidadeVelha, Ly_servico_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_servico_online.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_online.cadastro.servicoonline.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_servico_online.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_online.cadastro.servicoonline.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_servico_online.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_online.cadastro.servicoonline.ja.cadastrado"));
		}
	}

	protected void validarForeignKeyFkLyServOnlineLyTabServ(Ly_servico_online entidadeVelha, Ly_servico_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null code skips the lookup entirely, so this check alone never rejects a missing
			// service.
			if (entidadeNova.getServico() == null) return;
			// Na alteração, só valida se o serviço mudou
			if (operacao == OperacaoDAO.ALTERACAO){
				// For example, an update from "ABC" to "ABC" runs no query, while "ABC" to "XYZ"
				// checks that "XYZ" exists.
				if (entidadeNova.getServico().equals(entidadeVelha.getServico())) return;
			}
			// DISTINCT 1 with the named parameter :servico only tests whether at least one
			// matching row exists.
			String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("servico", entidadeNova.getServico());
			// The message key is built from the lowercased operation string, so it matches the two
			// entries in getErrorMessage only when that string is "insercao" or "alteracao"; any
			// other value makes getErrorMessage return the raw key.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_online.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.tabelaservicos.associado.a.servicoonline"));
		}
	}

	@Override
	protected void validarForeignKey(Ly_servico_online entidadeVelha, Ly_servico_online entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyServOnlineLyTabServ(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null when the procedure does not exist, or otherwise the string from OUT parameter
	 * 1, so callers can tell "not run" apart from a run that reported an error. Only the statement
	 * is closed by try-with-resources; the connection stays with the repository.
	 */
	@Override
	protected String executePrI(Ly_servico_online entidade) {
		if (!existeEP("a_APrI_LY_SERVICO_ONLINE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text and is sent as null; parameters 2 and 3 are the row
		// values, registered as IN/OUT so the procedure can change them.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SERVICO_ONLINE(?,?,?)}")) {
			
			stmt.setString(1, null);		
			stmt.setString(2, entidade.getServico());		
			stmt.setBytes(3, entidade.getConteudo());
			
			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.registerOutParameter(2, Types.VARCHAR);			
			stmt.registerOutParameter(3, Types.LONGVARBINARY);

			stmt.execute();
			erro = stmt.getString(1);

			// Writes the procedure's output back into the entity before it is inserted, replacing
			// the caller's values even when they did not change.
			entidade.setServico(stmt.getString(2));			
			entidade.setConteudo(stmt.getBytes(3));
			
		} catch (SQLException e) {
			// Any SQLException surfaces as TechneApplicationException carrying the driver's
			// message, whatever its error code.
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Runs after insertion with the same three-parameter layout, but only parameter 1 is
	 * registered for output, so the entity is never changed here.
	 */
	@Override
	protected String executePoI(Ly_servico_online entidade) {
		if (!existeEP("a_APoI_LY_SERVICO_ONLINE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SERVICO_ONLINE(?,?,?)}")) {

			stmt.setString(1, null);			
			stmt.setString(2, entidade.getServico());		
			stmt.setBytes(3, entidade.getConteudo());

			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * The method takes the new entity first, but the procedure receives the old values in
	 * positions 2–3 and the new values in 4–5. Only the new values are IN/OUT.
	 */
	@Override
	protected String executePrU(Ly_servico_online entidadeNova, Ly_servico_online entidadeVelha) {
		if (!existeEP("a_APrU_LY_SERVICO_ONLINE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SERVICO_ONLINE(?,?,?,?,?)}")) {
			
			stmt.setString(1, null);

			stmt.setString(2, entidadeVelha.getServico());
			stmt.setBytes(3, entidadeVelha.getConteudo());

			stmt.setString(4, entidadeNova.getServico());
			stmt.setBytes(5, entidadeNova.getConteudo());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.LONGVARBINARY);

			stmt.execute();
			erro = stmt.getString(1);
			
			// Copies the procedure's possibly adjusted new values into entidadeNova; entidadeVelha
			// is only read.
			entidadeNova.setServico(stmt.getString(4));
			entidadeNova.setConteudo(stmt.getBytes(5));

		} catch (SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Passes old and new values in the same order as executePrU, but reads back only the error
	 * string, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_servico_online entidadeNova, Ly_servico_online entidadeVelha) {
		if (!existeEP("a_APoU_LY_SERVICO_ONLINE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SERVICO_ONLINE(?,?,?,?,?)}")) {
			stmt.setString(1, null);

			stmt.setString(2, entidadeVelha.getServico());
			stmt.setBytes(3, entidadeVelha.getConteudo());
			
			stmt.setString(4, entidadeNova.getServico());
			stmt.setBytes(5, entidadeNova.getConteudo());

			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Same parameter shape as executePrI. The procedure's outputs are copied back into the entity
	 * that is about to be removed.
	 */
	@Override
	protected String executePrD(Ly_servico_online entidade) {
		if (!existeEP("a_APrD_LY_SERVICO_ONLINE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SERVICO_ONLINE(?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setBytes(3, entidade.getConteudo());

			stmt.registerOutParameter(1, Types.VARCHAR);			
			stmt.registerOutParameter(2, Types.VARCHAR);			
			stmt.registerOutParameter(3, Types.LONGVARBINARY);

			stmt.execute();
			erro = stmt.getString(1);
			
			entidade.setServico(stmt.getString(2));			
			entidade.setConteudo(stmt.getBytes(3));

		} catch (SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Runs after deletion with the removed row's values and reads back only the error string from
	 * parameter 1.
	 */
	@Override
	protected String executePoD(Ly_servico_online entidade) {
		if (!existeEP("a_APoD_LY_SERVICO_ONLINE")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SERVICO_ONLINE(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getServico());
			stmt.setBytes(3, entidade.getConteudo());
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if (e.getErrorCode()>50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
}
