/*
 * Validates and persists rows of the LY_CONTA_CONVENIO table, each identified by bank, agency,
 * account, agreement code and portfolio (carteira). Field checks (required values and maximum
 * lengths), primary-key existence, the parent LY_CONTA_BANCO link and child rows in three
 * dependent tables are each handled by an overridden hook that receives the old entity, the new
 * entity and the OperacaoDAO. Every failure is raised as a LyceumException whose text comes from
 * getErrorMessage, which prefers a MensagemLyceum translation and falls back to built-in
 * Portuguese text. Six execute* hooks call optional stored procedures before and after insert,
 * update and delete, each returning the procedure's first parameter as an error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_conta_convenio;

/**
 * Abstract, so the concrete service subclasses it. The repository, existeEP and the order in which
 * these hooks run all come from ServicoDAO.
 */
public abstract class ServicoContaConvenioDAOBase extends ServicoDAO<Ly_conta_convenio> {

	/**
	 * Table name that this service reads and writes.
	 */
	public String getTabela() {
		return "LY_CONTA_CONVENIO";
	}

	/**
	 * Builds a new list of nine column descriptors on each call, in the order the table's columns
	 * are handled here. Each DataMap holds nomeColuna, tipoColuna and tamanhoColuna. The sizes
	 * match the limits enforced in validarTamanhoCampos, so a size changed here should also be
	 * changed there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// Size 3 is a digit count for the numeric bank code, and it matches the toString length
		// test in validarTamanhoCampos.
		DataMap banco = new DataMap();
		banco.put("nomeColuna", "BANCO");
		banco.put("tipoColuna", "T_NUMERO_PEQUENO");
		banco.put("tamanhoColuna", 3);
		listaColunas.add(banco);
		DataMap agencia = new DataMap();
		agencia.put("nomeColuna", "AGENCIA");
		agencia.put("tipoColuna", "T_ALFASMALL");
		agencia.put("tamanhoColuna", 15);
		listaColunas.add(agencia);
		DataMap conta_banco = new DataMap();
		conta_banco.put("nomeColuna", "CONTA_BANCO");
		conta_banco.put("tipoColuna", "T_ALFASMALL");
		conta_banco.put("tamanhoColuna", 15);
		listaColunas.add(conta_banco);
		DataMap convenio = new DataMap();
		convenio.put("nomeColuna", "CONVENIO");
		convenio.put("tipoColuna", "T_CODIGO");
		convenio.put("tamanhoColuna", 20);
		listaColunas.add(convenio);
		// CARTEIRA is the only column described with a plain SQL type name instead of a T_ domain
		// name.
		DataMap carteira = new DataMap();
		carteira.put("nomeColuna", "CARTEIRA");
		carteira.put("tipoColuna", "varchar");
		carteira.put("tamanhoColuna", 10);
		listaColunas.add(carteira);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		// ATIVO and NOSSO_NUMERO_BANCO are single-character T_SIMNAO flags, so any value longer
		// than one character is rejected on validation.
		DataMap ativo = new DataMap();
		ativo.put("nomeColuna", "ATIVO");
		ativo.put("tipoColuna", "T_SIMNAO");
		ativo.put("tamanhoColuna", 1);
		listaColunas.add(ativo);
		DataMap nosso_numero_banco = new DataMap();
		nosso_numero_banco.put("nomeColuna", "NOSSO_NUMERO_BANCO");
		nosso_numero_banco.put("tipoColuna", "T_SIMNAO");
		nosso_numero_banco.put("tamanhoColuna", 1);
		listaColunas.add(nosso_numero_banco);
		DataMap caminho_retorno = new DataMap();
		caminho_retorno.put("nomeColuna", "CAMINHO_RETORNO");
		caminho_retorno.put("tipoColuna", "T_ALFALARGE");
		caminho_retorno.put("tamanhoColuna", 100);
		listaColunas.add(caminho_retorno);
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. Each known key is first looked up in MensagemLyceum, and
	 * a result equal to the key itself is treated as "no translation", which selects the built-in
	 * Portuguese sentence instead. Keys built at run time by the foreign-key and reference checks
	 * must match one of these literals exactly, or the raw key is returned as the message.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_conta_convenio.cadastro.campo.banco.nao.informado")) {
			// MensagemLyceum.get is called twice on success: once to test and once to return.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo banco não informado.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.tamanho.campo.banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo banco não permitido.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.campo.agencia.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo agencia não informado.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo agencia não permitido.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.campo.conta_banco.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo conta_banco não informado.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo conta_banco não permitido.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.campo.convenio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo convenio não informado.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.tamanho.campo.convenio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo convenio não permitido.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.campo.carteira.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo carteira não informado.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.tamanho.campo.carteira.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo carteira não permitido.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.tamanho.campo.ativo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ativo não permitido.";
		} else if (chave.equals(
				"lyceum.ly_conta_convenio.cadastro.tamanho.campo.nosso_numero_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo nosso_numero_banco não permitido.";
		} else if (chave.equals(
				"lyceum.ly_conta_convenio.cadastro.tamanho.campo.caminho_retorno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo caminho_retorno não permitido.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.contaconvenio.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ContaConvenio não cadastrado.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.contaconvenio.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "ContaConvenio já cadastrado.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.insercao.nao.permitida.nao.existe.contabanco.associado.a.contaconvenio")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe ContaBanco associado a ContaConvenio.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.alteracao.nao.permitida.nao.existe.contabanco.associado.a.contaconvenio")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe ContaBanco associado a ContaConvenio.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.remocao.nao.permitida.existe.contaconvenio.associado.a.agregaitemcobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe ContaConvenio associado a AgregaItemCobranca.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.alteracao.nao.permitida.existe.contaconvenio.associado.a.agregaitemcobranca")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe ContaConvenio associado a AgregaItemCobranca.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.remocao.nao.permitida.existe.contaconvenio.associado.a.opcoesacordo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe ContaConvenio associado a OpcoesAcordo.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.alteracao.nao.permitida.existe.contaconvenio.associado.a.opcoesacordo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe ContaConvenio associado a OpcoesAcordo.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.remocao.nao.permitida.existe.contaconvenio.associado.a.opcoesnegociacao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe ContaConvenio associado a OpcoesNegociacao.";
		} else if (chave.equals("lyceum.ly_conta_convenio.cadastro.alteracao.nao.permitida.existe.contaconvenio.associado.a.opcoesnegociacao")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe ContaConvenio associado a OpcoesNegociacao.";
		}
		// An unknown key is returned unchanged, so the exception text is then the key itself.
		return chave;
	}

	/**
	 * Rejects the entity when any of the five key columns (banco, agencia, conta_banco, convenio,
	 * carteira) is reported empty by Validacoes.ehNullOuVazio. The checks run in column order, so
	 * only the first missing field is reported.
	 */
	protected void validarNull(Ly_conta_convenio entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getBanco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.campo.banco.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAgencia())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.campo.agencia.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getConta_banco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.campo.conta_banco.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getConvenio())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.campo.convenio.nao.informado"));
		}
		// DESCRICAO, ATIVO, NOSSO_NUMERO_BANCO and CAMINHO_RETORNO are optional and have no check
		// here. Only their lengths are checked.
		if (Validacoes.ehNullOuVazio(entidade.getCarteira())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.campo.carteira.nao.informado"));
		}
	}

	/**
	 * Enforces the column sizes from getDefinicaoColunas. A null value skips its check, so null
	 * handling is left to validarNull. The first field over its limit throws.
	 */
	protected void validarTamanhoCampos(Ly_conta_convenio entidade) {
		// Banco is measured through toString, so its limit is on characters, not on numeric range.
		// 999 passes, 1000 fails with length 4, and -99 passes with length 3.
		if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.tamanho.campo.banco.nao.permitido"));
		}
		if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.tamanho.campo.agencia.nao.permitido"));
		}
		if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}
		if (entidade.getConvenio() != null && entidade.getConvenio().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.tamanho.campo.convenio.nao.permitido"));
		}
		if (entidade.getCarteira() != null && entidade.getCarteira().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.tamanho.campo.carteira.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		// Ativo and nosso_numero_banco allow at most one character. "S" passes, but "SIM" throws.
		if (entidade.getAtivo() != null && entidade.getAtivo().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.tamanho.campo.ativo.nao.permitido"));
		}
		if (entidade.getNosso_numero_banco() != null && entidade.getNosso_numero_banco().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.tamanho.campo.nosso_numero_banco.nao.permitido"));
		}
		if (entidade.getCaminho_retorno() != null && entidade.getCaminho_retorno().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.tamanho.campo.caminho_retorno.nao.permitido"));
		}
	}

	/**
	 * Picks the entity that each operation actually carries. An insert has only the new entity and
	 * a removal only the old one. An alteration checks the new entity first, so a bad new value is
	 * reported before anything wrong with the stored row. Any other operation value skips all
	 * field checks.
	 */
	@Override
	protected void validarCampos(Ly_conta_convenio entidadeVelha, Ly_conta_convenio entidadeNova, OperacaoDAO operacao) {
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
	 * Checks primary-key existence against the repository before the row is written. The rules
	 * differ by operation: removal requires a PK that exists, alteration rejects only a non-null
	 * PK that is missing, and insert rejects only a non-null PK that already exists.
	 */
	@Override
	protected void validarPrimaryKey(Ly_conta_convenio entidadeVelha, Ly_conta_convenio entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A null PK on removal counts as "not registered", because there is nothing to delete.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_conta_convenio.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.contaconvenio.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// A new entity with a null PK passes here without a lookup.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_conta_convenio.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.contaconvenio.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// The duplicate check runs only when a PK is present, so an insert with a null PK
			// reaches the database without it.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_conta_convenio.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_conta_convenio.cadastro.contaconvenio.ja.cadastrado"));
			}
		}
	}

	/**
	 * Ensures that the agency, account and bank of the new row match an existing LY_CONTA_BANCO
	 * row on insert or alteration. Removal is never checked here, since deleting a child row
	 * cannot break the parent link.
	 */
	protected void validarForeignKeyFkLyContaConvenioLyConta(Ly_conta_convenio entidadeVelha, Ly_conta_convenio entidadeNova, 
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If any of the three link columns is null, the query is skipped. On insert,
			// validarNull normally stops such values before this point.
			if (entidadeNova.getAgencia() == null || entidadeNova.getConta_banco() == null || entidadeNova.getBanco() == null) {
				return;
			}
			// When an alteration keeps all three link values, the parent was already valid, so the
			// query is skipped. A null old value makes equals false, and the query then runs.
			if (operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getAgencia().equals(entidadeVelha.getAgencia())
					&& entidadeNova.getConta_banco().equals(entidadeVelha.getConta_banco())
					&& entidadeNova.getBanco().equals(entidadeVelha.getBanco())) {
				return;
			}
			// Returns a row only when a matching LY_CONTA_BANCO row exists. The :name placeholders
			// are bound from the map below, so the map keys must stay spelled exactly as here.
			String query = " SELECT DISTINCT 1 FROM LY_CONTA_BANCO WHERE  LY_CONTA_BANCO.AGENCIA = :agencia  AND  LY_CONTA_BANCO.CONTA_BANCO = :conta_banco  AND  LY_CONTA_BANCO.BANCO = :banco ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("agencia", entidadeNova.getAgencia());
			params.put("conta_banco", entidadeNova.getConta_banco());
			params.put("banco", entidadeNova.getBanco());
			// The query string goes to existeRegistroSql with its named parameters. No row means a
			// missing parent.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lower-cased operation, for example INSERCAO gives
				// "lyceum.ly_conta_convenio.cadastro.insercao.nao.permitida...", which matches a
				// literal in getErrorMessage.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conta_convenio.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.contabanco.associado.a.contaconvenio").toString()));
			}
		}
	}

	/**
	 * LY_CONTA_BANCO is the only parent table checked for this entity.
	 */
	@Override
	protected void validarForeignKey(Ly_conta_convenio entidadeVelha, Ly_conta_convenio entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyContaConvenioLyConta(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks deletion while LY_AGREGA_ITEM_COBRANCA still has a row with the same five key values.
	 * Other operations are ignored, so an alteration of key columns is not checked against this
	 * child table.
	 */
	protected void validarReferenceFkLyAgregCobrLyContaConv(Ly_conta_convenio entidadeVelha, Ly_conta_convenio entidadeNova, 
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// All five columns of the old entity are matched. The placeholder order differs from
			// the map order, which is harmless because binding is by name.
			String query = " SELECT DISTINCT 1 FROM LY_AGREGA_ITEM_COBRANCA WHERE  LY_AGREGA_ITEM_COBRANCA.BANCO = :banco  AND  LY_AGREGA_ITEM_COBRANCA.CARTEIRA = :carteira  AND  LY_AGREGA_ITEM_COBRANCA.CONVENIO = :convenio  AND  LY_AGREGA_ITEM_COBRANCA.CONTA_BANCO = :conta_banco  AND  LY_AGREGA_ITEM_COBRANCA.AGENCIA = :agencia ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("banco", entidadeVelha.getBanco());
			params.put("carteira", entidadeVelha.getCarteira());
			params.put("convenio", entidadeVelha.getConvenio());
			params.put("conta_banco", entidadeVelha.getConta_banco());
			params.put("agencia", entidadeVelha.getAgencia());
			// Here a row found is the failure case, the reverse of the parent check.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conta_convenio.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.contaconvenio.associado.a.agregaitemcobranca").toString()));
			}
		}
	}

	/**
	 * Same removal guard against LY_OPCOES_ACORDO, using the old entity's five key values.
	 */
	protected void validarReferenceFkLyOpcoesAcordoLyConv(Ly_conta_convenio entidadeVelha, Ly_conta_convenio entidadeNova, 
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO WHERE  LY_OPCOES_ACORDO.BANCO = :banco  AND  LY_OPCOES_ACORDO.CONTA_BANCO = :conta_banco  AND  LY_OPCOES_ACORDO.AGENCIA = :agencia  AND  LY_OPCOES_ACORDO.CONVENIO = :convenio  AND  LY_OPCOES_ACORDO.CARTEIRA = :carteira ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("banco", entidadeVelha.getBanco());
			params.put("conta_banco", entidadeVelha.getConta_banco());
			params.put("agencia", entidadeVelha.getAgencia());
			params.put("convenio", entidadeVelha.getConvenio());
			params.put("carteira", entidadeVelha.getCarteira());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conta_convenio.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.contaconvenio.associado.a.opcoesacordo").toString()));
			}
		}
	}

	/**
	 * Same removal guard against LY_OPCOES_NEGOCIACAO, using the old entity's five key values.
	 */
	protected void validarReferenceFkLyOpcoesNegLyConv(Ly_conta_convenio entidadeVelha, Ly_conta_convenio entidadeNova, 
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOCIACAO WHERE  LY_OPCOES_NEGOCIACAO.BANCO = :banco  AND  LY_OPCOES_NEGOCIACAO.CONVENIO = :convenio  AND  LY_OPCOES_NEGOCIACAO.CONTA_BANCO = :conta_banco  AND  LY_OPCOES_NEGOCIACAO.AGENCIA = :agencia  AND  LY_OPCOES_NEGOCIACAO.CARTEIRA = :carteira ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("banco", entidadeVelha.getBanco());
			params.put("convenio", entidadeVelha.getConvenio());
			params.put("conta_banco", entidadeVelha.getConta_banco());
			params.put("agencia", entidadeVelha.getAgencia());
			params.put("carteira", entidadeVelha.getCarteira());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_conta_convenio.cadastro.")
						.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.contaconvenio.associado.a.opcoesnegociacao").toString()));
			}
		}
	}

	/**
	 * The three child checks run in this fixed order, so when several child tables hold rows, the
	 * AgregaItemCobranca message is the one reported.
	 */
	@Override
	protected void validarReferencias(Ly_conta_convenio entidadeVelha, Ly_conta_convenio entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyAgregCobrLyContaConv(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoesAcordoLyConv(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoesNegLyConv(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the optional pre-insert procedure a_APrI_LY_CONTA_CONVENIO, which may rewrite every
	 * field of the entity before it is stored. If the procedure is absent, null is returned, not
	 * an empty string. Otherwise the procedure's first parameter comes back as the error text,
	 * which may itself be null.
	 */
	@Override
	protected String executePrI(Ly_conta_convenio entidade) {
		if (!existeEP("a_APrI_LY_CONTA_CONVENIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are ten placeholders: an error slot followed by the nine columns in
		// getDefinicaoColunas order. The try-with-resources closes the statement, but the
		// connection belongs to the repository and stays open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CONTA_CONVENIO(?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 goes in as null and is used only to carry the procedure's error message
			// back.
			stmt.setString(1, null);
			// Banco is sent as a NUMERIC BigDecimal built from its short value. For example, 237
			// is sent as BigDecimal 237, and null is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getConvenio());
			stmt.setString(6, entidade.getCarteira());
			stmt.setString(7, entidade.getDescricao());
			stmt.setString(8, entidade.getAtivo());
			stmt.setString(9, entidade.getNosso_numero_banco());
			stmt.setString(10, entidade.getCaminho_retorno());
			// All ten parameters are registered as outputs, so the procedure can return changed
			// values for every column.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			// Ativo and nosso_numero_banco are registered as CHAR to match their one-character
			// flag columns.
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The outputs are copied back into the same entity. JDBC getShort returns 0 for SQL
			// NULL, so a null bank coming back from the procedure is stored as 0.
			entidade.setBanco(stmt.getShort(2));
			entidade.setAgencia(stmt.getString(3));
			entidade.setConta_banco(stmt.getString(4));
			entidade.setConvenio(stmt.getString(5));
			entidade.setCarteira(stmt.getString(6));
			entidade.setDescricao(stmt.getString(7));
			entidade.setAtivo(stmt.getString(8));
			entidade.setNosso_numero_banco(stmt.getString(9));
			entidade.setCaminho_retorno(stmt.getString(10));
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as a
			// TechneApplicationException carrying only the driver message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		// The procedure's error text is returned to the caller. The empty initial value survives
		// only if getString is never reached, which cannot happen on a normal return.
		return erro;
	}

	/**
	 * Calls the optional post-insert procedure with the entity's final values. Only the error slot
	 * is read back, so the entity is never changed here.
	 */
	@Override
	protected String executePoI(Ly_conta_convenio entidade) {
		if (!existeEP("a_APoI_LY_CONTA_CONVENIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CONTA_CONVENIO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getConvenio());
			stmt.setString(6, entidade.getCarteira());
			stmt.setString(7, entidade.getDescricao());
			stmt.setString(8, entidade.getAtivo());
			stmt.setString(9, entidade.getNosso_numero_banco());
			stmt.setString(10, entidade.getCaminho_retorno());
			// Parameters 2 to 10 are input only. Unlike the pre-insert call, none are copied back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls the optional pre-update procedure with both versions of the row. The old values go in
	 * as read-only inputs, and the new values may be rewritten by the procedure before the update
	 * is applied.
	 */
	@Override
	protected String executePrU(Ly_conta_convenio entidadeNova, Ly_conta_convenio entidadeVelha) {
		if (!existeEP("a_APrU_LY_CONTA_CONVENIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are 19 placeholders: 1 is the error slot, 2 to 10 hold the old row and 11 to 19
		// hold the new row, each group in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CONTA_CONVENIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old row's values go in positions 2 to 10 and are never registered as outputs.
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(3, entidadeVelha.getAgencia());
			stmt.setString(4, entidadeVelha.getConta_banco());
			stmt.setString(5, entidadeVelha.getConvenio());
			stmt.setString(6, entidadeVelha.getCarteira());
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setString(8, entidadeVelha.getAtivo());
			stmt.setString(9, entidadeVelha.getNosso_numero_banco());
			stmt.setString(10, entidadeVelha.getCaminho_retorno());
			// The new row's values start at position 11, with banco converted the same way as in
			// the insert call.
			stmt.setBigDecimal(11, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(12, entidadeNova.getAgencia());
			stmt.setString(13, entidadeNova.getConta_banco());
			stmt.setString(14, entidadeNova.getConvenio());
			stmt.setString(15, entidadeNova.getCarteira());
			stmt.setString(16, entidadeNova.getDescricao());
			stmt.setString(17, entidadeNova.getAtivo());
			stmt.setString(18, entidadeNova.getNosso_numero_banco());
			stmt.setString(19, entidadeNova.getCaminho_retorno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new row's positions (11 to 19) are outputs, so the stored old row cannot be
			// altered by the procedure.
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.CHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The procedure's values replace the fields of entidadeNova. A SQL NULL bank becomes 0
			// through getShort.
			entidadeNova.setBanco(stmt.getShort(11));
			entidadeNova.setAgencia(stmt.getString(12));
			entidadeNova.setConta_banco(stmt.getString(13));
			entidadeNova.setConvenio(stmt.getString(14));
			entidadeNova.setCarteira(stmt.getString(15));
			entidadeNova.setDescricao(stmt.getString(16));
			entidadeNova.setAtivo(stmt.getString(17));
			entidadeNova.setNosso_numero_banco(stmt.getString(18));
			entidadeNova.setCaminho_retorno(stmt.getString(19));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls the optional post-update procedure with the same 19-parameter layout as the pre-update
	 * call. Only the error slot is read back.
	 */
	@Override
	protected String executePoU(Ly_conta_convenio entidadeNova, Ly_conta_convenio entidadeVelha) {
		if (!existeEP("a_APoU_LY_CONTA_CONVENIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CONTA_CONVENIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(3, entidadeVelha.getAgencia());
			stmt.setString(4, entidadeVelha.getConta_banco());
			stmt.setString(5, entidadeVelha.getConvenio());
			stmt.setString(6, entidadeVelha.getCarteira());
			stmt.setString(7, entidadeVelha.getDescricao());
			stmt.setString(8, entidadeVelha.getAtivo());
			stmt.setString(9, entidadeVelha.getNosso_numero_banco());
			stmt.setString(10, entidadeVelha.getCaminho_retorno());
			stmt.setBigDecimal(11, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(12, entidadeNova.getAgencia());
			stmt.setString(13, entidadeNova.getConta_banco());
			stmt.setString(14, entidadeNova.getConvenio());
			stmt.setString(15, entidadeNova.getCarteira());
			stmt.setString(16, entidadeNova.getDescricao());
			stmt.setString(17, entidadeNova.getAtivo());
			stmt.setString(18, entidadeNova.getNosso_numero_banco());
			stmt.setString(19, entidadeNova.getCaminho_retorno());
			// Parameters 2 to 19 are inputs only, so neither entity is modified after the update.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls the optional pre-delete procedure with the row about to be removed. Like the
	 * pre-insert call, it registers all ten parameters as outputs and copies them back into the
	 * entity.
	 */
	@Override
	protected String executePrD(Ly_conta_convenio entidade) {
		if (!existeEP("a_APrD_LY_CONTA_CONVENIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CONTA_CONVENIO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getConvenio());
			stmt.setString(6, entidade.getCarteira());
			stmt.setString(7, entidade.getDescricao());
			stmt.setString(8, entidade.getAtivo());
			stmt.setString(9, entidade.getNosso_numero_banco());
			stmt.setString(10, entidade.getCaminho_retorno());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// The column outputs mirror the pre-insert registration, position for position.
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The values returned by the procedure overwrite the entity, and a SQL NULL bank
			// becomes 0.
			entidade.setBanco(stmt.getShort(2));
			entidade.setAgencia(stmt.getString(3));
			entidade.setConta_banco(stmt.getString(4));
			entidade.setConvenio(stmt.getString(5));
			entidade.setCarteira(stmt.getString(6));
			entidade.setDescricao(stmt.getString(7));
			entidade.setAtivo(stmt.getString(8));
			entidade.setNosso_numero_banco(stmt.getString(9));
			entidade.setCaminho_retorno(stmt.getString(10));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Calls the optional post-delete procedure with the removed row's values. Only its error text
	 * is returned, and the entity is left as it was.
	 */
	@Override
	protected String executePoD(Ly_conta_convenio entidade) {
		if (!existeEP("a_APoD_LY_CONTA_CONVENIO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CONTA_CONVENIO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getConvenio());
			stmt.setString(6, entidade.getCarteira());
			stmt.setString(7, entidade.getDescricao());
			stmt.setString(8, entidade.getAtivo());
			stmt.setString(9, entidade.getNosso_numero_banco());
			stmt.setString(10, entidade.getCaminho_retorno());
			// Only the error slot is registered as an output for the post-delete call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

}
