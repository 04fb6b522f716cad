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
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_cheque;

/**
 * Classe que estende ServicoDAO que contém métodos que integram modelo e banco de dados. Classe de serviço de negócios gerais para tabela motivo_cancel_cheque.
 */
public abstract class ServicoMotivoCancelChequeDAOBase extends ServicoDAO<Ly_motivo_cancel_cheque> {
	/**
	 * Retorna o nome da tabela a qual essa classe de serviço está associada.
	 */
	public String getTabela() {
		// This name must match the table named in the literal SQL of
		// validarUniqueKeyLyMotivoCancelChequePk.
		return "LY_MOTIVO_CANCEL_CHEQUE";
	}

	/**
	 * Método que define as colunas do array list de dados.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Column order and sizes here describe LY_MOTIVO_CANCEL_CHEQUE. The sizes match the length
		// checks in validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			DataMap motivo_cancelam_cheque = new DataMap();
			motivo_cancelam_cheque.put("nomeColuna", "MOTIVO_CANCELAM_CHEQUE");
			motivo_cancelam_cheque.put("tipoColuna", "T_CODIGO");
			motivo_cancelam_cheque.put("tamanhoColuna", 20);
			listaColunas.add(motivo_cancelam_cheque);
		}
		{
			DataMap descricao = new DataMap();
			descricao.put("nomeColuna", "DESCRICAO");
			descricao.put("tipoColuna", "T_ALFALARGE");
			descricao.put("tamanhoColuna", 100);
			listaColunas.add(descricao);
		}
		return listaColunas;
	}

	/**
	 * Método utilizado para receber uma chave de mensagem e retorna a mensagem correspondente.
	 * 
	 * @param chave
	 *            Indica o nome da chave que será consultado no arquivo properties.
	 * @return Mensagem correspondente encontrada no arquivo properties. Caso não encontre ela mesmo será retornada.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_motivo_cancel_cheque.cadastro.campo.motivo_cancelam_cheque.nao.informado")) {
			// A lookup result equal to the key means the properties file has no entry, so the
			// built-in Portuguese text is used instead. The same rule applies to every branch
			// below.
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo motivo_cancelam_cheque não informado.";
		} else if (chave.equals("lyceum.ly_motivo_cancel_cheque.cadastro.tamanho.campo.motivo_cancelam_cheque.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo motivo_cancelam_cheque não permitido.";
		} else if (chave.equals("lyceum.ly_motivo_cancel_cheque.cadastro.campo.descricao.nao.informado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo descricao não informado.";
		} else if (chave.equals("lyceum.ly_motivo_cancel_cheque.cadastro.tamanho.campo.descricao.nao.permitido")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_motivo_cancel_cheque.cadastro.motivocancelcheque.nao.cadastrado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "MotivoCancelCheque não cadastrado.";
		} else if (chave.equals("lyceum.ly_motivo_cancel_cheque.cadastro.motivocancelcheque.ja.cadastrado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "MotivoCancelCheque já cadastrado.";
		} else if (chave.equals("lyceum.ly_motivo_cancel_cheque.cadastro.motivocancelcheque.lymotivocancelchequepk.ja.cadastrado")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: MOTIVO_CANCELAM_CHEQUE";
		} else if (chave.equals("lyceum.ly_motivo_cancel_cheque.cadastro.remocao.nao.permitida.existe.motivocancelcheque.associado.a.cheques")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Remoção não permitida: existe MotivoCancelCheque associado a Cheques.";
		} else if (chave.equals("lyceum.ly_motivo_cancel_cheque.cadastro.alteracao.nao.permitida.existe.motivocancelcheque.associado.a.cheques")) {
			return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: existe MotivoCancelCheque associado a Cheques.";
		}
		// Unknown keys are returned unchanged, so a caller always gets a non-null string back for
		// a non-null key.
		return chave;
	}

	/**
	 * Método responsável por validar campos Null.
	 * 
	 * @param entidade
	 *            Ly_motivo_cancel_cheque.
	 * @param validaIdentity
	 *            Boolean.
	 */
	protected void validarNull(Ly_motivo_cancel_cheque entidade, boolean validaIdentity) {
		// The code is checked before the description, and the first missing field throws. Only one
		// error is reported per call.
		if (Validacoes.ehNullOuVazio(entidade.getMotivo_cancelam_cheque())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_cheque.cadastro.campo.motivo_cancelam_cheque.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_cheque.cadastro.campo.descricao.nao.informado"));
		}
	}

	/**
	 * Método responsável por validar o tamanho dos campos.
	 * 
	 * @param entidade
	 *            Ly_motivo_cancel_cheque.
	 */
	protected void validarTamanhoCampos(Ly_motivo_cancel_cheque entidade) {
		// The limits 20 and 100 are the same sizes declared in getDefinicaoColunas, so both places
		// must change together. Null values are skipped here because validarNull rejects them.
		if (entidade.getMotivo_cancelam_cheque() != null && entidade.getMotivo_cancelam_cheque().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_cheque.cadastro.tamanho.campo.motivo_cancelam_cheque.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_cheque.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	/**
	 * Método sobrescrito para implementar as validações dos campos. As validações são efetuadas levando em consideração o tipo de operação. Verifica se os campos obrigatórios estão atribuídos. Verifica também se
	 * o tamanho do campo é maior que o definido na tabela. 
	 */
	@Override
	protected void validarCampos(Ly_motivo_cancel_cheque entidadeVelha, Ly_motivo_cancel_cheque entidadeNova, OperacaoDAO operacao) {
		// Insert checks only the new entity and removal checks only the old one. Update checks the
		// new entity before the old one, so the first error reported concerns the incoming values.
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
	 * Método responsável por validar que o registro possui primary key e se a mesma está cadastrada.
	 * 
	 * @param entidadeVelha
	 *            Ly_motivo_cancel_cheque.
	 * @param entidadeNova
	 *            Ly_motivo_cancel_cheque.
	 * @param operacao
	 *            Tipo da operação de OperacaoDAO.
	 */
	@Override
	protected void validarPrimaryKey(Ly_motivo_cancel_cheque entidadeVelha, Ly_motivo_cancel_cheque entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal requires a non-null key that exists in the table.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_motivo_cancel_cheque.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_cheque.cadastro.motivocancelcheque.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Update and insert skip the existence check when the new key is null. Update fails
			// only when a given key is missing, and insert fails only when a given key is already
			// present.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_cancel_cheque.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_cheque.cadastro.motivocancelcheque.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO)
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_motivo_cancel_cheque.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_cheque.cadastro.motivocancelcheque.ja.cadastrado"));
			}
	}

	/**
	 * Método responsável por validar a unicidade da Unique Key lymotivocancelchequepk.
	 * 
	 * @param entidadeVelha
	 *            Ly_motivo_cancel_cheque.
	 * @param entidadeNova
	 *            Ly_motivo_cancel_cheque.
	 * @param operacao
	 *            Tipo da operação de OperacaoDAO.
	 */
	protected void validarUniqueKeyLyMotivoCancelChequePk(Ly_motivo_cancel_cheque entidadeVelha, Ly_motivo_cancel_cheque entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (operacao == OperacaoDAO.ALTERACAO) {
				// On update, the uniqueness query is skipped when the code did not change. The
				// comparison ignores case, so changing "ab1" to "AB1" counts as unchanged and is
				// not checked against the table. Both codes being null also skips the check.
				if ((entidadeVelha.getMotivo_cancelam_cheque() == null && entidadeNova.getMotivo_cancelam_cheque() == null) || (entidadeVelha.getMotivo_cancelam_cheque() != null && entidadeVelha.getMotivo_cancelam_cheque().equalsIgnoreCase(entidadeNova.getMotivo_cancelam_cheque()))) {
					return;
				}
			}
			// Only existence matters, so the query selects a constant. Any row with the same code,
			// including the row being updated, counts as a conflict.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_MOTIVO_CANCEL_CHEQUE ");
			query.append("WHERE ");
			query.append(" MOTIVO_CANCELAM_CHEQUE = :motivo_cancelam_cheque ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("motivo_cancelam_cheque", entidadeNova.getMotivo_cancelam_cheque());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_motivo_cancel_cheque.cadastro.motivocancelcheque.lymotivocancelchequepk.ja.cadastrado"));
			}
		}
	}

	/**
	 * Método responsável por validar a unicidade das Unique Keys da tabela.
	 * 
	 * @param entidadeVelha
	 *            Ly_motivo_cancel_cheque.
	 * @param entidadeNova
	 *            Ly_motivo_cancel_cheque.
	 * @param operacao
	 *            Tipo da operação de OperacaoDAO.
	 */
	@Override
	protected void validarUniqueKey(Ly_motivo_cancel_cheque entidadeVelha, Ly_motivo_cancel_cheque entidadeNova, OperacaoDAO operacao) {
		// This is the only unique key validated for this table. Any further key checks would be
		// added here.
		validarUniqueKeyLyMotivoCancelChequePk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Método responsável por verificar se a remoção não excluirá chaves que são referenciadas em LY_CHEQUES pela Reference FkLyCheqMotivCancel.
	 * 
	 * @param entidadeVelha
	 *            Ly_motivo_cancel_cheque.
	 * @param entidadeNova
	 *            Ly_motivo_cancel_cheque.
	 * @param operacao
	 *            Tipo da operação de OperacaoDAO.
	 */
	protected void validarReferenceFkLyCheqMotivCancel(Ly_motivo_cancel_cheque entidadeVelha, Ly_motivo_cancel_cheque entidadeNova, OperacaoDAO operacao) {
		// Only removal is checked against LY_CHEQUES. Insert and update return without querying.
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_CHEQUES ");
			query.append("WHERE ");
			query.append(" LY_CHEQUES.MOTIVO_CANCELAM_CHEQUE = :motivo_cancelam_cheque ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("motivo_cancelam_cheque", entidadeVelha.getMotivo_cancelam_cheque());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation's text in lower case.
				// getErrorMessage only knows the "remocao" and "alteracao" forms, and any other
				// text comes back as the raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_motivo_cancel_cheque.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.motivocancelcheque.associado.a.cheques").toString()));
			}
		}
	}

	/**
	 * Método responsável por verificar se a operação não excluirá ou alterará certas chaves que são referenciadas em outras tabelas.
	 * 
	 * @param entidadeVelha
	 *            Ly_motivo_cancel_cheque.
	 * @param entidadeNova
	 *            Ly_motivo_cancel_cheque.
	 * @param operacao
	 *            Tipo da operação de OperacaoDAO.
	 */
	@Override
	protected void validarReferencias(Ly_motivo_cancel_cheque entidadeVelha, Ly_motivo_cancel_cheque entidadeNova, OperacaoDAO operacao) {
		// LY_CHEQUES through FkLyCheqMotivCancel is the only reference checked here.
		validarReferenceFkLyCheqMotivCancel(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Método responsável por executar a stored procedure a_APrI_LY_MOTIVO_CANCEL_CHEQUE
	 * 
	 * @param entidade
	 *            Ly_motivo_cancel_cheque.
	 */
	@Override
	protected String executePrI(Ly_motivo_cancel_cheque entidade) {
		// When the stored procedure does not exist, the method returns null without touching the
		// connection, which differs from the error text returned after a call.
		if (!existeEP("a_APrI_LY_MOTIVO_CANCEL_CHEQUE")) {
			return null;
		} else {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			StringBuilder sql = new StringBuilder("{call a_APrI_LY_MOTIVO_CANCEL_CHEQUE(?,?,?)}");
			try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
				// Parameter 1 is an error slot sent as null and read back as the procedure's
				// message. Parameters 2 and 3 carry the code and description.
				stmt.setString(1, null);
				stmt.setString(2, entidade.getMotivo_cancelam_cheque());
				stmt.setString(3, entidade.getDescricao());
				// All three parameters are registered as output, so the procedure may rewrite the
				// code and description before insert. Those values are copied back into the
				// entity.
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.VARCHAR);
				stmt.registerOutParameter(3, Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				entidade.setMotivo_cancelam_cheque(stmt.getString(2));
				entidade.setDescricao(stmt.getString(3));
			} catch (SQLException e) {
				// Every SQLException becomes a TechneApplicationException carrying the driver's
				// message, whatever the error code.
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
			return erro;
		}
	}

	/**
	 * Método responsável por executar a stored procedure a_APoI_LY_MOTIVO_CANCEL_CHEQUE
	 * 
	 * @param entidade
	 *            Ly_motivo_cancel_cheque.
	 */
	@Override
	protected String executePoI(Ly_motivo_cancel_cheque entidade) {
		if (!existeEP("a_APoI_LY_MOTIVO_CANCEL_CHEQUE")) {
			return null;
		} else {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			StringBuilder sql = new StringBuilder("{call a_APoI_LY_MOTIVO_CANCEL_CHEQUE(?,?,?)}");
			try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
				// After insert only the error slot is read back, so the entity keeps the values it
				// was inserted with.
				stmt.setString(1, null);
				stmt.setString(2, entidade.getMotivo_cancelam_cheque());
				stmt.setString(3, entidade.getDescricao());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
			return erro;
		}
	}

	/**
	 * Método responsável por executar a stored procedure a_APrU_LY_MOTIVO_CANCEL_CHEQUE
	 * 
	 * @param entidadeNova
	 *            Ly_motivo_cancel_cheque.
	 * @param entidadeVelha
	 *            Ly_motivo_cancel_cheque.
	 */
	@Override
	protected String executePrU(Ly_motivo_cancel_cheque entidadeNova, Ly_motivo_cancel_cheque entidadeVelha) {
		if (!existeEP("a_APrU_LY_MOTIVO_CANCEL_CHEQUE")) {
			return null;
		} else {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			StringBuilder sql = new StringBuilder("{call a_APrU_LY_MOTIVO_CANCEL_CHEQUE(?,?,?,?,?)}");
			try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
				// Parameters 2 and 3 take the old values as input only. Parameters 4 and 5 take
				// the new values and are read back, so only entidadeNova can be changed by the
				// procedure.
				stmt.setString(1, null);
				stmt.setString(2, entidadeVelha.getMotivo_cancelam_cheque());
				stmt.setString(3, entidadeVelha.getDescricao());
				stmt.setString(4, entidadeNova.getMotivo_cancelam_cheque());
				stmt.setString(5, entidadeNova.getDescricao());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(4, Types.VARCHAR);
				stmt.registerOutParameter(5, Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				// The values the procedure returns replace the new entity's code and description
				// before the update continues.
				entidadeNova.setMotivo_cancelam_cheque(stmt.getString(4));
				entidadeNova.setDescricao(stmt.getString(5));
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
			return erro;
		}
	}

	/**
	 * Método responsável por executar a stored procedure a_APoU_LY_MOTIVO_CANCEL_CHEQUE
	 * 
	 * @param entidadeNova
	 *            Ly_motivo_cancel_cheque.
	 * @param entidadeVelha
	 *            Ly_motivo_cancel_cheque.
	 */
	@Override
	protected String executePoU(Ly_motivo_cancel_cheque entidadeNova, Ly_motivo_cancel_cheque entidadeVelha) {
		if (!existeEP("a_APoU_LY_MOTIVO_CANCEL_CHEQUE")) {
			return null;
		} else {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			StringBuilder sql = new StringBuilder("{call a_APoU_LY_MOTIVO_CANCEL_CHEQUE(?,?,?,?,?)}");
			try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
				// The post-update call passes old and new values but reads back only the error
				// slot. Neither entity is modified.
				stmt.setString(1, null);
				stmt.setString(2, entidadeVelha.getMotivo_cancelam_cheque());
				stmt.setString(3, entidadeVelha.getDescricao());
				stmt.setString(4, entidadeNova.getMotivo_cancelam_cheque());
				stmt.setString(5, entidadeNova.getDescricao());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
			return erro;
		}
	}

	/**
	 * Método responsável por executar a stored procedure a_APrD_LY_MOTIVO_CANCEL_CHEQUE
	 * 
	 * @param entidade
	 *            Ly_motivo_cancel_cheque.
	 */
	@Override
	protected String executePrD(Ly_motivo_cancel_cheque entidade) {
		if (!existeEP("a_APrD_LY_MOTIVO_CANCEL_CHEQUE")) {
			return null;
		} else {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			StringBuilder sql = new StringBuilder("{call a_APrD_LY_MOTIVO_CANCEL_CHEQUE(?,?,?)}");
			try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
				// The pre-delete call can rewrite the entity's code and description, which are
				// copied back from parameters 2 and 3.
				stmt.setString(1, null);
				stmt.setString(2, entidade.getMotivo_cancelam_cheque());
				stmt.setString(3, entidade.getDescricao());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.VARCHAR);
				stmt.registerOutParameter(3, Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				entidade.setMotivo_cancelam_cheque(stmt.getString(2));
				entidade.setDescricao(stmt.getString(3));
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
			return erro;
		}
	}

	/**
	 * Método responsável por executar a stored procedure a_APoD_LY_MOTIVO_CANCEL_CHEQUE
	 * 
	 * @param entidade
	 *            Ly_motivo_cancel_cheque.
	 */
	@Override
	protected String executePoD(Ly_motivo_cancel_cheque entidade) {
		if (!existeEP("a_APoD_LY_MOTIVO_CANCEL_CHEQUE")) {
			return null;
		} else {
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			StringBuilder sql = new StringBuilder("{call a_APoD_LY_MOTIVO_CANCEL_CHEQUE(?,?,?)}");
			try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
				// After delete only the error slot is read, and the entity is left as it was.
				stmt.setString(1, null);
				stmt.setString(2, entidade.getMotivo_cancelam_cheque());
				stmt.setString(3, entidade.getDescricao());
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
			} catch (SQLException e) {
				if (e.getErrorCode() > 50000) {
					throw new TechneApplicationException(e.getMessage());
				} else {
					throw new TechneApplicationException(e.getMessage());
				}
			}
			return erro;
		}
	}

}
