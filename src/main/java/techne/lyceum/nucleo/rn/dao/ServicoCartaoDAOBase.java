/*
 * Supplies the LY_CARTAO details that the generic ServicoDAO base works with: the table name, the
 * column layout, the validation of required fields, field lengths, key existence and references,
 * and calls to optional stored procedures run before and after insert, update and delete. Every
 * validation failure throws LyceumException with a text from getErrorMessage, which prefers a
 * localized message and falls back to a fixed Portuguese one. The pre-insert, pre-update and
 * pre-delete procedures write the values the database returns back onto the entity, so they can
 * change what gets stored or removed. The post procedures only read back a message. Each procedure
 * call returns null without touching the database when existeEP returns false for its name.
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
import techne.lyceum.nucleo.tabela.Ly_cartao;

/**
 * classe base do Serviço de acesso a dados para LY_CARTAO.
 * 
 */
public abstract class ServicoCartaoDAOBase extends ServicoDAO<Ly_cartao> {

	public String getTabela() {
		return "LY_CARTAO";
	}

	/**
	 * The sizes declared here, 20 for CARTAO and 100 for DESCRICAO, are the same limits that
	 * validarTamanhoCampos enforces, so a change to one must be made in the other too.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();
		DataMap cartao = new DataMap();
		cartao.put("nomeColuna", "CARTAO");
		cartao.put("tipoColuna", "T_CODIGO");
		cartao.put("tamanhoColuna", 20);
		listaColunas.add(cartao);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		return listaColunas;
	}

	/**
	 * For each known key, the text from MensagemLyceum.get is used unless it equals the key
	 * itself, which is taken to mean no localized text exists; then the built-in Portuguese text
	 * is returned. For example, if the cartao-required key has no translation, get returns the key
	 * unchanged and "Campo cartao não informado." is returned. Any key not listed falls through
	 * and is returned as is.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_cartao.cadastro.campo.cartao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo cartao não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_cartao.cadastro.tamanho.campo.cartao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo cartao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_cartao.cadastro.campo.descricao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo descricao não informado.";
			}
		}
		else if (chave.equals("lyceum.ly_cartao.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo descricao não permitido.";
			}
		}
		else if (chave.equals("lyceum.ly_cartao.cadastro.cartao.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Cartao não cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_cartao.cadastro.cartao.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Cartao já cadastrado.";
			}
		}
		else if (chave.equals("lyceum.ly_cartao.cadastro.remocao.nao.permitida.existe.cartao.associado.a.cartaooperadoras")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe Cartao associado a CartaoOperadoras.";
			}
		}
		else if (chave.equals("lyceum.ly_cartao.cadastro.alteracao.nao.permitida.existe.cartao.associado.a.cartaooperadoras")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe Cartao associado a CartaoOperadoras.";
			}
		}
		// Unknown keys, including any built dynamically that do not match a branch above, come
		// back verbatim as the message.
		return chave;
	}

	/**
	 * Null and empty values both fail, as judged by Validacoes.ehNullOuVazio. Cartao is checked
	 * first, so an entity missing both fields reports only the cartao error.
	 */
	protected void validarNull(Ly_cartao entidade,
			boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getCartao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cartao.cadastro.campo.cartao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cartao.cadastro.campo.descricao.nao.informado"));
		}
	}

	/**
	 * Null values are skipped here because validarNull rejects them first in validarCampos. The
	 * limits are inclusive: a 20-character cartao passes, and a 21-character one throws.
	 */
	protected void validarTamanhoCampos(Ly_cartao entidade) {
		if (entidade.getCartao() != null && entidade.getCartao().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cartao.cadastro.tamanho.campo.cartao.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cartao.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_cartao entidadeVelha, Ly_cartao entidadeNova,
			OperacaoDAO operacao) {
		// Insert checks only the new entity and removal checks only the old one. Update checks
		// both, the new entity first, so its error wins when both are invalid. Any other operation
		// value runs no checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);

			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);

			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);

			validarTamanhoCampos(entidadeNova);
			
			validarNull(entidadeVelha, true);

			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_cartao entidadeVelha, Ly_cartao entidadeNova,
			OperacaoDAO operacao) {
		// Removal needs a non-null key that exists. Update and insert skip the lookup when the new
		// key is null. Insert fails when the key is already present, and update fails when it is
		// missing.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_cartao.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cartao.cadastro.cartao.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_cartao.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cartao.cadastro.cartao.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_cartao.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cartao.cadastro.cartao.ja.cadastrado"));
			}
		}
	}

	protected void validarReferenceFkCartaoOperadoraCartao(Ly_cartao entidadeVelha, Ly_cartao entidadeNova,
			OperacaoDAO operacao) {
		// Only removal is checked, so an update of a card that operator rows still reference
		// passes this method.
		if (operacao == OperacaoDAO.REMOCAO) {
			// referência CartaoOperadora x Cartao via CARTAO
			String query = " SELECT DISTINCT 1 FROM LY_CARTAO_OPERADORAS WHERE  LY_CARTAO_OPERADORAS.CARTAO = :cartao "; 
			Map<String, Object> params = new HashMap<>();
			params.put("cartao", entidadeVelha.getCartao());
			// The query yields a row when any LY_CARTAO_OPERADORAS row has the old entity's card
			// code, which blocks the delete.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key embeds the lower-cased operacao text. If that text is the constant name
				// REMOCAO, the result is the removal key that getErrorMessage knows.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_cartao.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.cartao.associado.a.cartaooperadoras").toString()));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_cartao entidadeVelha, Ly_cartao entidadeNova,
			OperacaoDAO operacao) {
		validarReferenceFkCartaoOperadoraCartao(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_cartao entidade) {
		// The initial erro of "" is never returned: the method returns either null from here, or
		// whatever parameter 1 holds after the call.
		if (!existeEP("a_APrI_LY_CARTAO")) {
			return null;
		}
		
		// The connection is not part of the try-with-resources. Only the statement is closed here,
		// and the connection is left to the repository.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CARTAO(?,?,?)}")) {
			// Parameter 1 carries the message the procedure returns. Parameters 2 and 3 are
			// in/out, so the procedure may rewrite card and description before insertion.
			// INPUT
			// mensagem de retorno
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCartao());
			stmt.setString(3, entidade.getDescricao());

			// OUTPUT
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			
			stmt.execute(); // processamento a_APrI_LY_CARTAO
			// The message is read before the entity fields, and it may be null if the procedure
			// leaves it unset.
			erro = stmt.getString(1);

			// atualizar valor dos campos de 'entidade'
			entidade.setCartao(stmt.getString(2));
			// After this, the entity holds the procedure's values, which may differ from what the
			// caller passed in.
			entidade.setDescricao(stmt.getString(3));
			
			return erro;
		}
		catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying only the original message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoI(Ly_cartao entidade) {
		if (!existeEP("a_APoI_LY_CARTAO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Only parameter 1 is registered as output, so the entity values are sent but not read
		// back, and the entity is unchanged after the call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CARTAO(?,?,?)}")) {
			// INPUT
			// mensagem de retorno
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCartao());
			stmt.setString(3, entidade.getDescricao());

			// OUTPUT
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute(); // processamento a_APoI_LY_CARTAO
			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrU(Ly_cartao entidadeNova, Ly_cartao entidadeVelha) {
		// Gives the same null result as the other hooks when the procedure is absent.
		if (!existeEP("a_APrU_LY_CARTAO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CARTAO(?,?,?,?,?)}")) {
			// Old values go in 2 and 3 as input only. New values in 4 and 5 are in/out and are
			// written back to entidadeNova. The Java arguments come new then old, the reverse of
			// the call order.
			// INPUT
			// mensagem de retorno
			stmt.setString(1, null);

			// VELHO
			stmt.setString(2, entidadeVelha.getCartao());
			stmt.setString(3, entidadeVelha.getDescricao());
			
			// NOVO
			stmt.setString(4, entidadeNova.getCartao());
			stmt.setString(5, entidadeNova.getDescricao());

			// OUTPUT
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute(); // processamento a_APrU_LY_CARTAO
			erro = stmt.getString(1);

			// atualizar valor dos campos de 'entidade'
			entidadeNova.setCartao(stmt.getString(4));
			// entidadeVelha is never modified. Only the new entity receives values from the
			// procedure.
			entidadeNova.setDescricao(stmt.getString(5));

			return erro;
		}
		catch (SQLException e) {
			// The same rethrow as in the other hooks applies: the error code does not change the
			// exception raised.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoU(Ly_cartao entidadeNova, Ly_cartao entidadeVelha) {
		if (!existeEP("a_APoU_LY_CARTAO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Both the old and new values are passed as input only. Nothing is written back to either
		// entity, and only the message in parameter 1 is returned.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CARTAO(?,?,?,?,?)}")) {
			// INPUT
			// mensagem de retorno
			stmt.setString(1, null);

			// VELHO
			stmt.setString(2, entidadeVelha.getCartao());
			stmt.setString(3, entidadeVelha.getDescricao());
			
			// NOVO
			stmt.setString(4, entidadeNova.getCartao());
			stmt.setString(5, entidadeNova.getDescricao());

			// OUTPUT
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute(); // processamento a_APoU_LY_CARTAO
			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}	

	@Override
	protected String executePrD(Ly_cartao entidade) {
		// Runs on the entity being removed. Because of the write-back below, the values the delete
		// then uses may be ones the procedure returned.
		if (!existeEP("a_APrD_LY_CARTAO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CARTAO(?,?,?)}")) {
			// As in pre-insert, parameters 2 and 3 are in/out, and the entity being removed takes
			// the values the procedure returns.
			// INPUT
			// mensagem de retorno
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCartao());
			stmt.setString(3, entidade.getDescricao());

			// OUTPUT
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			
			stmt.execute(); // processamento a_APrD_LY_CARTAO
			erro = stmt.getString(1);

			// atualizar valor dos campos de 'entidade'
			entidade.setCartao(stmt.getString(2));
			// The entity passed in is changed in place, so the caller sees the procedure's values
			// after this method returns.
			entidade.setDescricao(stmt.getString(3));
			
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoD(Ly_cartao entidade) {
		if (!existeEP("a_APoD_LY_CARTAO")) {
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Sends the removed entity's values as input only and returns just the message. The entity
		// is not changed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CARTAO(?,?,?)}")) {
			// INPUT
			// mensagem de retorno
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCartao());
			stmt.setString(3, entidade.getDescricao());

			// OUTPUT
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute(); // processamento a_APoD_LY_CARTAO
			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			// The message from the SQLException is kept, but the exception itself is not attached
			// to the new one.
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
