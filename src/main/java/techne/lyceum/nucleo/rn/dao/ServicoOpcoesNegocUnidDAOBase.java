/*
 * Validates and persists rows of the LY_OPCOES_NEGOC_UNID table, which pairs a numeric
 * OPCAO_NEGOCIACAO with a UNIDADE_ENS code, by overriding ServicoDAO hooks. Each hook receives the
 * old entity, the new entity and the operation (INSERCAO, ALTERACAO or REMOCAO). The field checks
 * test presence and length, and the primary-key check asks the repository whether the key exists.
 * The foreign-key checks query LY_OPCOES_NEGOCIACAO and LY_UNIDADE_ENSINO, and the reference check
 * blocks removal while LY_OPCOES_NEGOC_CURSO still uses the pair. Every failure is thrown as a
 * LyceumException whose text comes from getErrorMessage, and the six execute methods call optional
 * stored procedures that follow the naming convention in the class comment.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_unid;

/**
 * Servico ServicoOpcoesNegocUnidDAO.
 * 
 * Convenção de nomeação para Procedimentos Armazenados (stored procedures): 
 *   *Inserção: a_APrI_ANT_TABELA 
 *   *Alteração: a_APrU_ANT_TABELA 
 *   *Exclusão: a_APrD_ANT_TABELA 
 *   *onde ANT = Antecessor a... 
 *             = Posterior a... 
 *   *onde TABELA = Nome da tabela em maiúsculo 
 */

public abstract class ServicoOpcoesNegocUnidDAOBase extends ServicoDAO<Ly_opcoes_negoc_unid> {

	public String getTabela() {
		return "LY_OPCOES_NEGOC_UNID";
	}

	/**
	 * Builds a fresh list on every call, one map per column with its name, type tag and size. The
	 * sizes 10 and 20 are the same limits that validarTamanhoCampos enforces by hand.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap opcao_negociacao = new DataMap();
		opcao_negociacao.put("nomeColuna", "OPCAO_NEGOCIACAO");
		opcao_negociacao.put("tipoColuna", "T_NUMERO");
		opcao_negociacao.put("tamanhoColuna", 10);
		listaColunas.add(opcao_negociacao);

		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna", "UNIDADE_ENS");
		unidade_ens.put("tipoColuna", "T_CODIGO");
		unidade_ens.put("tamanhoColuna", 20);
		listaColunas.add(unidade_ens);

		return listaColunas;
	}

	// Selecionar Mensagens de Erro
	public String getErrorMessage(String chave) {
		// Each known key is looked up in MensagemLyceum. When the lookup returns the key itself,
		// the key is treated as having no translation and the built-in Portuguese text is returned
		// instead. Unknown keys fall through and come back unchanged. A null key throws
		// NullPointerException at the first equals.
		if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.campo.opcao_negociacao.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo opcao_negociacao não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.tamanho.campo.opcao_negociacao.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo opcao_negociacao não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.campo.unidade_ens.nao.informado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Campo unidade_ens não informado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Tamanho do campo unidade_ens não permitido.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.opcoesnegocunid.nao.cadastrado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "OpcoesNegocUnid não cadastrado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.opcoesnegocunid.ja.cadastrado")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "OpcoesNegocUnid já cadastrado.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.insercao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocunid")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe OpcoesNegociacao associado a OpcoesNegocUnid.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.alteracao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocunid")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe OpcoesNegociacao associado a OpcoesNegocUnid.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesnegocunid")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Inserção não permitida: não existe UnidadeEnsino associado a OpcoesNegocUnid.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.opcoesnegocunid")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: não existe UnidadeEnsino associado a OpcoesNegocUnid.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.remocao.nao.permitida.existe.opcoesnegocunid.associado.a.opcoesnegoccurso")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Remoção não permitida: existe OpcoesNegocUnid associado a OpcoesNegocCurso.";
			} else {
				return MensagemLyceum.get(chave);
			}
		} else if (chave.equals("lyceum.ly_opcoes_negoc_unid.cadastro.alteracao.nao.permitida.existe.opcoesnegocunid.associado.a.opcoesnegoccurso")) {
			if (chave.equals(MensagemLyceum.get(chave))) {
				return "Alteração não permitida: existe OpcoesNegocUnid associado a OpcoesNegocCurso.";
			} else {
				return MensagemLyceum.get(chave);
			}
		}
		// Reached only for keys not listed above, so a caller sees the raw key as the message.
		return chave;
	}

	// Validar campos NOT NULL ----------------------------------------------------
	protected void validarNull(Ly_opcoes_negoc_unid entidade, boolean validaIdentity) {
		// The opcao_negociacao check runs before the unidade_ens check, so when both are missing
		// only the opcao_negociacao message is reported.
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_negociacao())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro.campo.opcao_negociacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro.campo.unidade_ens.nao.informado"));
		}
	}

	// Validar tamanho (tamanho maior que a definição da tabela gera erro)
	protected void validarTamanhoCampos(Ly_opcoes_negoc_unid entidade) {
		// Length is measured on the decimal text of the number. For example, 12345678901 has 11
		// characters and is rejected, while -123456789 has 10 characters and passes. A null value
		// skips this check and is left to validarNull.
		if((entidade.getOpcao_negociacao() != null) && (entidade.getOpcao_negociacao().toString().length() > 10)){
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro.tamanho.campo.opcao_negociacao.nao.permitido"));
		}
		// The 20-character limit matches the tamanhoColuna declared for UNIDADE_ENS. For example,
		// a 21-character code throws before any database call.
		if((entidade.getUnidade_ens() != null) && (entidade.getUnidade_ens().length() > 20)){
			throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_opcoes_negoc_unid entidadeVelha, Ly_opcoes_negoc_unid entidadeNova, OperacaoDAO operacao) {
			// On insertion only the new entity exists to check and on removal only the old one. An
			// update checks both, the new entity first, so errors in the new values are reported
			// ahead of those in the old ones.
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

	// Validar Primary Key -----------------------------------------------------------
	@Override
	protected void validarPrimaryKey(Ly_opcoes_negoc_unid entidadeVelha, Ly_opcoes_negoc_unid entidadeNova, OperacaoDAO operacao) {
		// Registro deve existir ao ser alterado ou removido
 		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal requires a non-null key that the repository confirms exists. Both a null key
			// and an unknown key give the same "não cadastrado" message.
			if ((entidadeVelha.getPK() == null)
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_negoc_unid.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro.opcoesnegocunid.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null key in the new entity passes unchecked. Only a non-null key that is
			// missing from the table is rejected.
			if ((entidadeNova.getPK() != null)
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_negoc_unid.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro.opcoesnegocunid.nao.cadastrado"));
			}
		} else {
			// Registro não deve existir no modo Insert
			if ((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null)
					&& getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_negoc_unid.class)) {
				// On insertion the check goes the other way: a key that already exists is rejected
				// with "já cadastrado", and a null key is allowed through.
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro.opcoesnegocunid.ja.cadastrado"));
			}
		}
	}

	// Validar Foreign Key -----------------------------------------------------------
	protected void validarForeignKeyFkLyOpcoesNgUniLyOp(Ly_opcoes_negoc_unid entidadeVelha, Ly_opcoes_negoc_unid entidadeNova, OperacaoDAO operacao) {
		// Removal needs no parent lookup, so only insertion and update reach the query.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Chave não preenchida - continuar
			if (entidadeNova.getOpcao_negociacao() == null) {
				return;
			}
			// Na alteração, não validar se a chave não foi alterada
			if (operacao == OperacaoDAO.ALTERACAO) {
				// The new value is the receiver of equals, so it must be non-null, which the check
				// just above guarantees. The old value may be null, and then the comparison is
				// false and the lookup runs.
				if ((entidadeNova.getOpcao_negociacao().equals(entidadeVelha.getOpcao_negociacao()))) {
					return;
				}
			}
			// Verificar se a chave existe
			String query = 
				" SELECT DISTINCT 1 FROM LY_OPCOES_NEGOCIACAO"
				+ " WHERE "
				+ " LY_OPCOES_NEGOCIACAO.OPCAO_NEGOCIACAO = :opcao_negociacao ";
			// The key is passed as a named parameter that matches :opcao_negociacao in the query
			// text rather than being concatenated into the SQL.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcao_negociacao", entidadeNova.getOpcao_negociacao());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The lowercased operation is spliced into the key. When toString gives the
				// constant name, INSERCAO yields the "...insercao.nao.permitida..." key and
				// ALTERACAO the "...alteracao..." key, and each matches one branch of
				// getErrorMessage.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocunid"));
			}
		}
	}
	
	/**
	 * Mirrors the opcao_negociacao check, but tests that the unit code exists in
	 * LY_UNIDADE_ENSINO.
	 */
	protected void validarForeignKeyFkLyOpcoesNgUniLyUnen(Ly_opcoes_negoc_unid entidadeVelha, Ly_opcoes_negoc_unid entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Chave não preenchida - continuar
			if (entidadeNova.getUnidade_ens() == null) {
				return;
			}
			// Na alteração, não validar se a chave não foi alterada
			if (operacao == OperacaoDAO.ALTERACAO) {
				// An update that keeps the same unit code skips the lookup. For example, an old
				// value "U1" and a new value "U1" return here without querying.
				if ((entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens()))) {
					return;
				}
			}
			// Verificar se a chave existe
			String query = 
				" SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO"
				+ " WHERE "
				+ " LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";
			// The key is bound to :unidade_ens, and the existence test only needs one row to
			// match.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeNova.getUnidade_ens());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation in the same way as for the other
				// foreign key.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.opcoesnegocunid"));
			}
		}
	}
	
	/**
	 * Runs the opcao_negociacao check first, so when both parents are missing only that error
	 * surfaces.
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_negoc_unid entidadeVelha, Ly_opcoes_negoc_unid entidadeNova, OperacaoDAO operacao) {
			this.validarForeignKeyFkLyOpcoesNgUniLyOp(entidadeVelha,entidadeNova,operacao);
			this.validarForeignKeyFkLyOpcoesNgUniLyUnen(entidadeVelha,entidadeNova,operacao);
	}

	// Validar Reference -------------------------------------------------------------
	protected void validarReferenceFkLyOpNgCurLyOpNgUn(Ly_opcoes_negoc_unid entidadeVelha, Ly_opcoes_negoc_unid entidadeNova, OperacaoDAO operacao) {
		// Inserçao é sempre válida - branco
		// Registro não pode ser removido se existir registro de referência
		if (operacao == OperacaoDAO.REMOCAO) {
			// Verificar se a chave existe
			String query = 
				" SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_CURSO"
				+ " WHERE "
				+ " LY_OPCOES_NEGOC_CURSO.UNIDADE_ENS = :unidade_ens "
				+ " AND "
				+ " LY_OPCOES_NEGOC_CURSO.OPCAO_NEGOCIACAO = :opcao_negociacao ";
			// Both columns of the old entity are bound. A child row in LY_OPCOES_NEGOC_CURSO must
			// match the unit and the option together for removal to be blocked.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("unidade_ens", entidadeVelha.getUnidade_ens());
			params.put("opcao_negociacao", entidadeVelha.getOpcao_negociacao());
			// Unlike the foreign-key checks, this one fails when a row is found, because a
			// surviving child row would be left pointing at the removed pair.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_opcoes_negoc_unid.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesnegocunid.associado.a.opcoesnegoccurso"));
			}
		}
	}
	
	/**
	 * Only one referencing table is checked, and it only has an effect when the operation is
	 * REMOCAO.
	 */
	@Override
	protected void validarReferencias(Ly_opcoes_negoc_unid entidadeVelha, Ly_opcoes_negoc_unid entidadeNova, OperacaoDAO operacao) {
			this.validarReferenceFkLyOpNgCurLyOpNgUn(entidadeVelha,entidadeNova,operacao);
	}

	// PROCEDIMENTO ARMAZENADO PARA PRe-INSERT -------------------------------------------------------------
	@Override
	protected String executePrI(Ly_opcoes_negoc_unid entidade) {
		// Não existe EP
		if (!this.existeEP("a_APrI_LY_OPCOES_NEGOC_UNID")) {
			// When existeEP reports that the procedure is absent, the method returns null without
			// opening a statement, which gives callers a different result from an empty error
			// string.
			return null;
		}
		// Only the statement is closed by try-with-resources; the connection obtained here is not
		// closed in this method.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text back, while parameters 2 and 3 carry the key columns
		// both in and out, so the procedure can change them before the insert.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_NEGOC_UNID(?,?,?)}")) {
			// Preparar solicitação de registro de saída
			// Passar variáveis de entrada
			stmt.setString(1, null);	
			// The number is passed through longValue into a BigDecimal. For example, 42 becomes
			// BigDecimal 42, and a null value is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);	
			stmt.setString(3, entidade.getUnidade_ens());	

			// Inserir registro de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);	
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);	

			// Executar a solicitação
			stmt.execute();
			erro = stmt.getString(1); 
			// The entity is overwritten with whatever the procedure returned. Because getLong
			// reads an SQL NULL as 0, a NULL output here sets the field to 0.
			entidade.setOpcao_negociacao(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));

			// Returns the procedure's error text, which may be null when the procedure leaves
			// parameter 1 unset.
			return erro;

		} catch (SQLException e) {
			// Both branches build the same exception, so every SQL failure reaches the caller as a
			// TechneApplicationException carrying the driver's message.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	// PROCEDIMENTO ARMAZENADO PARA PoS-INSERT -------------------------------------------------------------
	@Override
	protected String executePoI(Ly_opcoes_negoc_unid entidade) {
		// Não existe EP
		if (!this.existeEP("a_APoI_LY_OPCOES_NEGOC_UNID")) {
			// Post-insert follows the same rule: when the procedure is absent the result is null
			// and nothing is sent.
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Takes the same three positions as pre-insert.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_NEGOC_UNID(?,?,?)}")) {
			// Preparar solicitação de registro de saída
			// Passar variáveis de entrada
			stmt.setString(1, null);	
			// Converts the number the same way as pre-insert, so both procedures receive identical
			// inputs for the same entity.
			stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);	
			stmt.setString(3, entidade.getUnidade_ens());	

			// Inserir registro de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	

			// Executar a solicitação
			stmt.execute();
			// Only parameter 1 is registered as output, so the entity is never changed after the
			// insert.
			erro = stmt.getString(1); 

			return erro;

		} catch (SQLException e) {
			// Any SQLException is wrapped the same way regardless of its vendor error code.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	// PROCEDIMENTO ARMAZENADO PARA PRe-UPDATE -------------------------------------------------------------
	@Override
	protected String executePrU(Ly_opcoes_negoc_unid entidadeNova, Ly_opcoes_negoc_unid entidadeVelha) {
		// Não existe EP
		if (!this.existeEP("a_APrU_LY_OPCOES_NEGOC_UNID")) {
			// Returns null when a_APrU_LY_OPCOES_NEGOC_UNID is absent.
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Five positions are used: the error text, then the old key pair, then the new key pair.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_NEGOC_UNID(?,?,?,?,?)}")) {
			// Preparar solicitação de registro de saída
			// Passar variáveis de entrada
			stmt.setString(1, null);	
			// Positions 2 and 3 carry the old values and are input only, so the procedure can see
			// the original key but cannot change it.
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_negociacao() != null ? new BigDecimal(entidadeVelha.getOpcao_negociacao().longValue()) : null);	
			stmt.setString(3, entidadeVelha.getUnidade_ens());	
			// Positions 4 and 5 carry the new values, and only these are registered below as
			// outputs.
			stmt.setBigDecimal(4, entidadeNova.getOpcao_negociacao() != null ? new BigDecimal(entidadeNova.getOpcao_negociacao().longValue()) : null);	
			stmt.setString(5, entidadeNova.getUnidade_ens());	

			// Inserir registro de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);	
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);	

			// Executar a solicitação
			stmt.execute();
			erro = stmt.getString(1); 
			// Only the new entity is rewritten from the procedure's output, and a NULL number
			// again arrives as 0 through getLong.
			entidadeNova.setOpcao_negociacao(stmt.getLong(4));
			entidadeNova.setUnidade_ens(stmt.getString(5));

			return erro;

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				// SQL failures become TechneApplicationException with the driver's message.
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	// PROCEDIMENTO ARMAZENADO PARA PoS-UPDATE -------------------------------------------------------------
	@Override
	protected String executePoU(Ly_opcoes_negoc_unid entidadeNova, Ly_opcoes_negoc_unid entidadeVelha) {
		// Não existe EP
		if (!this.existeEP("a_APoU_LY_OPCOES_NEGOC_UNID")) {
			// Returns null when the post-update procedure is absent.
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the same old-then-new layout as pre-update.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_NEGOC_UNID(?,?,?,?,?)}")) {
			// Preparar solicitação de registro de saída
			// Passar variáveis de entrada
			stmt.setString(1, null);	
			// The old pair is bound before the new pair, so a procedure that reads positions by
			// number sees the original key first.
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_negociacao() != null ? new BigDecimal(entidadeVelha.getOpcao_negociacao().longValue()) : null);	
			stmt.setString(3, entidadeVelha.getUnidade_ens());	
			stmt.setBigDecimal(4, entidadeNova.getOpcao_negociacao() != null ? new BigDecimal(entidadeNova.getOpcao_negociacao().longValue()) : null);	
			stmt.setString(5, entidadeNova.getUnidade_ens());	

			// Inserir registro de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	

			// Executar a solicitação
			stmt.execute();
			// Only the error text is read back, so both entities stay as they were.
			erro = stmt.getString(1); 

			return erro;

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				// Wraps every SQLException the same way as the other procedure calls.
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	// PROCEDIMENTO ARMAZENADO PARA PRe-DELETE -------------------------------------------------------------
	@Override
	protected String executePrD(Ly_opcoes_negoc_unid entidade) {
		// Não existe EP
		if (!this.existeEP("a_APrD_LY_OPCOES_NEGOC_UNID")) {
			// Returns null when the pre-delete procedure is absent.
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Binds the same three positions as pre-insert, filled from the entity that is about to be
		// removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_NEGOC_UNID(?,?,?)}")) {
			// Preparar solicitação de registro de saída
			// Passar variáveis de entrada
			stmt.setString(1, null);	
			// Converts the number the same way as the insert procedures; a null value is sent as
			// SQL NULL.
			stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);	
			stmt.setString(3, entidade.getUnidade_ens());	

			// Inserir registro de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);	
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);	

			// Executar a solicitação
			stmt.execute();
			erro = stmt.getString(1); 
			// The procedure's outputs replace the entity's key values before the deletion, and a
			// NULL number becomes 0.
			entidade.setOpcao_negociacao(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));

			return erro;

		} catch (SQLException e) {
			// SQL failures become TechneApplicationException with the driver's message.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	// PROCEDIMENTO ARMAZENADO PARA PoS-DELETE -------------------------------------------------------------
	@Override
	protected String executePoD(Ly_opcoes_negoc_unid entidade) {
		// Não existe EP
		if (!this.existeEP("a_APoD_LY_OPCOES_NEGOC_UNID")) {
			// Returns null when the post-delete procedure is absent.
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only position 1 is an output here, so the entity is read but not modified.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_NEGOC_UNID(?,?,?)}")) {
			// Preparar solicitação de registro de saída
			// Passar variáveis de entrada
			stmt.setString(1, null);	
			// The entity is passed as it stood at deletion.
			stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null ? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);	
			stmt.setString(3, entidade.getUnidade_ens());	

			// Inserir registro de saída
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);	

			// Executar a solicitação
			stmt.execute();
			// The procedure's error text is handed back to the caller unchanged.
			erro = stmt.getString(1); 

			return erro;

		} catch (SQLException e) {
			// Wrapped like every other procedure failure in this class.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
}
