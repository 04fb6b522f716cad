/*
 * Persistence rules for table LY_MOTIVO_DESCONTO, as hooks that override ServicoDAO. The class
 * declares the table's columns and resolves message keys to text, with Portuguese fallbacks. It
 * checks each operation for required fields, field lengths, key existence and rows in
 * LY_DESCONTO_DEBITO that still point at the key. It also calls optional stored procedures before
 * and after insert, update and delete, and those procedures may rewrite entity fields. Every check
 * and procedure call reads the connection and queries through getRepositorio(), so all of them
 * share its state.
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
import techne.lyceum.nucleo.tabela.Ly_motivo_desconto;

public abstract class ServicoMotivoDescontoDAOBase extends ServicoDAO<Ly_motivo_desconto> {

	public String getTabela() {
		return "LY_MOTIVO_DESCONTO";
	}
	
	/**
	 * Retorna a definicao das colunas da tabela LY_MOTIVO_DESCONTO
	 */
	public List<DataMap> getDefinicaoColunas() {
		// The column sizes 20 and 100 are the same limits that validarTamanhoCampos enforces, so a
		// change to one needs the matching change to the other. MOTIVO_DESCONTO is added first,
		// ahead of DESCRICAO.
		List<DataMap> listaColunas = new ArrayList();
		DataMap motivo_desconto = new DataMap();
		motivo_desconto.put("nomeColuna", "MOTIVO_DESCONTO");
		motivo_desconto.put("tipoColuna", "T_CODIGO");
		motivo_desconto.put("tamanhoColuna", 20);
		listaColunas.add(motivo_desconto);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		return listaColunas;
	}

	/**
	 * @see techne.data.ServicoDAO
	 */
	public String getErrorMessage(String chave) {
		// For each known key, the method asks MensagemLyceum for the text and treats an answer
		// equal to the key itself as "no entry", falling back to the literal. For example, if no
		// entry exists for the motivo_desconto "nao.informado" key, the lookup echoes the key back
		// and the result is "Campo motivo_desconto não informado.". The lookup runs twice on the
		// success path.
		if (chave.equals("lyceum.ly_motivo_desconto.cadastro.campo.motivo_desconto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo motivo_desconto não informado.";
			}
		} else if (chave.equals("lyceum.ly_motivo_desconto.cadastro.tamanho.campo.motivo_desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo motivo_desconto não permitido.";
			}
		} else if (chave.equals("lyceum.ly_motivo_desconto.cadastro.campo.descricao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo descricao não informado.";
			}
		} else if (chave.equals("lyceum.ly_motivo_desconto.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo descricao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_motivo_desconto.cadastro.motivodesconto.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "MotivoDesconto não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_motivo_desconto.cadastro.motivodesconto.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "MotivoDesconto já cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_motivo_desconto.cadastro.remocao.nao.permitida.existe.motivodesconto.associado.a.descontodebito")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe MotivoDesconto associado a DescontoDebito.";
			}
		} else if (chave.equals("lyceum.ly_motivo_desconto.cadastro.alteracao.nao.permitida.existe.motivodesconto.associado.a.descontodebito")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe MotivoDesconto associado a DescontoDebito.";
			}
		}
		// Keys outside the list come back unchanged, so a caller sees the raw key as its message.
		return chave;
	}
	
	/**
	 * The code is checked before the description, so when both are missing only the code error is
	 * thrown. Whether a field counts as blank is decided by Validacoes.ehNullOuVazio.
	 */
	protected void validarNull(Ly_motivo_desconto entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getMotivo_desconto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_desconto.cadastro.campo.motivo_desconto.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_desconto.cadastro.campo.descricao.nao.informado"));
		}
	}
	
	/**
	 * A null field is skipped here because validarNull reports it. A 21-character code, for
	 * example, fails 21 > 20 and throws the size error, while exactly 20 passes.
	 */
	protected void validarTamanhoCampos(Ly_motivo_desconto entidade) {
		if (entidade.getMotivo_desconto() != null && entidade.getMotivo_desconto().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_desconto.cadastro.tamanho.campo.motivo_desconto.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_desconto.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_motivo_desconto entidadeVelha, Ly_motivo_desconto entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. Alteration checks the
		// new entity first and then the old, so an invalid new value is reported first. Any other
		// operation value passes with no checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			// Inserir
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Remover
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alterar
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * @see techne.data.ServicoDAO
	 */
	@Override
	protected void validarPrimaryKey(Ly_motivo_desconto entidadeVelha, Ly_motivo_desconto entidadeNova, OperacaoDAO operacao) {
		// A removal needs a non-null key that exists. An alteration with a null key on the new
		// entity passes, and only a non-null key that is absent fails. An insertion fails only
		// when a non-null key already exists. The repository's existePK gives the answer in each
		// case.
		if (operacao == OperacaoDAO.REMOCAO) {
			// Remover
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_motivo_desconto.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_desconto.cadastro.motivodesconto.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alterar
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_desconto.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_desconto.cadastro.motivodesconto.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Inserir
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_desconto.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_desconto.cadastro.motivodesconto.ja.cadastrado"));
			}
		}
	}

	/**
	 * Metodo de validacao de FK
	 */
	protected void validarReferenceFkLyDescoMotivoDeLyMotiv(Ly_motivo_desconto entidadeVelha, Ly_motivo_desconto entidadeNova, OperacaoDAO operacao) {
		// Only removal is checked, so an alteration that changes the code is not compared against
		// LY_DESCONTO_DEBITO here. The message key is built from the operation, and the defined
		// removal text is used only when operacao.toString() lowercases to "remocao". Any other
		// string yields an unmatched key that getErrorMessage returns as-is.
		if (operacao == OperacaoDAO.REMOCAO) {
			// The query only tests whether a matching row exists. The :motivo_desconto placeholder
			// is bound from the params map by name.
			String query = " SELECT DISTINCT 1 FROM LY_DESCONTO_DEBITO WHERE  LY_DESCONTO_DEBITO.MOTIVO_DESCONTO = :motivo_desconto ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("motivo_desconto", entidadeVelha.getMotivo_desconto());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_desconto.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.motivodesconto.associado.a.descontodebito"));
			}
		}
	}

	@Override
	protected void validarReferencias(Ly_motivo_desconto entidadeVelha, Ly_motivo_desconto entidadeNova, OperacaoDAO operacao) {
		// This foreign-key check is the only reference validation done for this table.
		this.validarReferenceFkLyDescoMotivoDeLyMotiv(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Executar Procedimento Previamente a uma insercao
	 */
	@Override
	protected String executePrI(Ly_motivo_desconto entidade) {

		// When existeEP reports no such procedure, the method returns null without touching the
		// connection.
		if (!existeEP("a_APrI_LY_MOTIVO_DESCONTO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Try-with-resources closes the statement but not the connection, which comes from the
		// repository. Parameter 1 is the error-message output. Parameters 2 and 3 are both input
		// and output, so the procedure can rewrite the values before the insert.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MOTIVO_DESCONTO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_desconto());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR); //mensagem de erro
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Whatever the procedure returns replaces the entity's fields, including null.
			entidade.setMotivo_desconto(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;

		} catch (SQLException e) {
			// Every SQLException becomes a TechneApplicationException carrying the driver's
			// message, whatever its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Executar Procedimento Posteriormente a uma insercao
	 */
	@Override
	protected String executePoI(Ly_motivo_desconto entidade) {

		if (!existeEP("a_APoI_LY_MOTIVO_DESCONTO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only parameter 1 is registered as output, so this post-insert procedure can report an
		// error but cannot change the entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MOTIVO_DESCONTO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_desconto());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR); //mensagem de erro
			stmt.execute();
			erro = stmt.getString(1);
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Executar Procedimento Previamente a uma atualizacao
	 */
	@Override
	protected String executePrU(Ly_motivo_desconto entidadeNova, Ly_motivo_desconto entidadeVelha) {

		if (!existeEP("a_APrU_LY_MOTIVO_DESCONTO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The old values in slots 2–3 are input only. The new values in slots 4–5 are input and
		// output, so the procedure can adjust the new entity before the update but never the old
		// one.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MOTIVO_DESCONTO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMotivo_desconto());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getMotivo_desconto());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR); //mensagem de erro
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's outputs overwrite the new entity's fields, including with null.
			entidadeNova.setMotivo_desconto(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Executar Procedimento Posteriormente a uma atualizacao
	 */
	@Override
	protected String executePoU(Ly_motivo_desconto entidadeNova, Ly_motivo_desconto entidadeVelha) {

		if (!existeEP("a_APoU_LY_MOTIVO_DESCONTO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// All five slots are inputs apart from the error message in slot 1, so this post-update
		// call cannot alter either entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MOTIVO_DESCONTO(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMotivo_desconto());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getMotivo_desconto());
			stmt.setString(5, entidadeNova.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR); //mensagem de erro
			stmt.execute();
			erro = stmt.getString(1);
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Executar Procedimento Previamente a uma delecao
	 */
	@Override
	protected String executePrD(Ly_motivo_desconto entidade) {

		if (!existeEP("a_APrD_LY_MOTIVO_DESCONTO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// This mirrors the pre-insert call. Slots 2 and 3 are input and output, so the procedure
		// can rewrite the fields of the entity about to be deleted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MOTIVO_DESCONTO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_desconto());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR); //mensagem de erro
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setMotivo_desconto(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Executar Procedimento Posteriormente a uma delecao
	 */
	@Override
	protected String executePoD(Ly_motivo_desconto entidade) {

		if (!existeEP("a_APoD_LY_MOTIVO_DESCONTO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only the error message is read back, so this post-delete procedure cannot change the
		// entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MOTIVO_DESCONTO(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMotivo_desconto());
			stmt.setString(3, entidade.getDescricao());
			stmt.registerOutParameter(1, Types.VARCHAR); //mensagem de erro
			stmt.execute();
			erro = stmt.getString(1);
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

	}

}
