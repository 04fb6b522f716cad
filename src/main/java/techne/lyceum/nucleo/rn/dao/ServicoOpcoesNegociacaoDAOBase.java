/*
 * Enforces the write rules for rows of the LY_OPCOES_NEGOCIACAO table and calls optional database
 * procedures around each insert, update and delete. It is an abstract base whose overridden hooks
 * are called by ServicoDAO. Column metadata, required-field checks, length checks, primary-key
 * checks, parent-row checks and dependent-row checks all throw LyceumException. The text of each
 * exception comes from getErrorMessage, which prefers a MensagemLyceum entry and falls back to a
 * built-in Portuguese sentence. The six execute methods pass every column to a procedure and
 * return its error output. The three "before" procedures can also write changed values back into
 * the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;

/**
 * Being abstract, it is used only through a subclass, which inherits every validation and
 * procedure hook below unless it overrides them.
 */
public abstract class ServicoOpcoesNegociacaoDAOBase extends ServicoDAO<Ly_opcoes_negociacao> {

	/**
	 * Tabela: LY_OPCOES_NEGOCIACAO
	 */
	public String getTabela() {
		// The table name is also part of each hard-coded procedure name below, such as
		// a_APrI_LY_OPCOES_NEGOCIACAO, so renaming the table means changing those strings as well.
		return "LY_OPCOES_NEGOCIACAO";
	}

	/**
	 * Builds a new list of column descriptors on every call, one DataMap per column in table
	 * order, each holding nomeColuna, tipoColuna and tamanhoColuna. The sizes mirror the limits
	 * hard-coded in validarTamanhoCampos, for example EMPRESA 20 and QUERY_COBRANCA 2000. If a
	 * column is resized, both places need the same number or the two will disagree.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// A new list is created per call, so a caller that adds to or removes from the result does
		// not affect later calls.
		List<DataMap> listaColunas = new ArrayList<>();
		// OPCAO_NEGOCIACAO is the key column; its size 10 matches the character-count check on the
		// key in validarTamanhoCampos.
		DataMap opcao_negociacao = new DataMap();
		opcao_negociacao.put("nomeColuna", "OPCAO_NEGOCIACAO");
		opcao_negociacao.put("tipoColuna", "T_NUMERO");
		opcao_negociacao.put("tamanhoColuna", 10);
		listaColunas.add(opcao_negociacao);
		// Both date columns carry size 23, but validarTamanhoCampos has no length check for dates;
		// validarNull only requires them to be present.
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna", "DT_INICIO");
		dt_inicio.put("tipoColuna", "T_DATA");
		dt_inicio.put("tamanhoColuna", 23);
		listaColunas.add(dt_inicio);
		DataMap dt_fim = new DataMap();
		dt_fim.put("nomeColuna", "DT_FIM");
		dt_fim.put("tipoColuna", "T_DATA");
		dt_fim.put("tamanhoColuna", 23);
		listaColunas.add(dt_fim);
		DataMap empresa = new DataMap();
		empresa.put("nomeColuna", "EMPRESA");
		empresa.put("tipoColuna", "T_CODIGO");
		empresa.put("tamanhoColuna", 20);
		listaColunas.add(empresa);
		// EMPRESA and CODIGO_LANC are both T_CODIGO of size 20 and both required by validarNull;
		// each is also looked up in its own parent table on insert and on an alteration that
		// changes it.
		DataMap codigo_lanc = new DataMap();
		codigo_lanc.put("nomeColuna", "CODIGO_LANC");
		codigo_lanc.put("tipoColuna", "T_CODIGO");
		codigo_lanc.put("tamanhoColuna", 20);
		listaColunas.add(codigo_lanc);
		DataMap permite_alt_cob = new DataMap();
		permite_alt_cob.put("nomeColuna", "PERMITE_ALT_COB");
		permite_alt_cob.put("tipoColuna", "T_SIMNAO");
		permite_alt_cob.put("tamanhoColuna", 1);
		listaColunas.add(permite_alt_cob);
		DataMap ac_nao_vencidas = new DataMap();
		ac_nao_vencidas.put("nomeColuna", "AC_NAO_VENCIDAS");
		ac_nao_vencidas.put("tipoColuna", "T_SIMNAO");
		ac_nao_vencidas.put("tamanhoColuna", 1);
		listaColunas.add(ac_nao_vencidas);
		// BANCO is a small number of size 3. The entity value is read with shortValue() in the
		// procedure calls, and the length rule counts the characters of its text form, so 341
		// passes and 1000 fails.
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
		// AGENCIA and CONTA_BANCO share the T_ALFASMALL type and the 15-character limit, and both
		// belong to the five-column LY_CONTA_CONVENIO lookup.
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
		DataMap carteira = new DataMap();
		carteira.put("nomeColuna", "CARTEIRA");
		// CARTEIRA is the only column typed with a plain database type name instead of a T_ domain
		// name; its 10-character limit is enforced in validarTamanhoCampos.
		carteira.put("tipoColuna", "varchar");
		carteira.put("tamanhoColuna", 10);
		listaColunas.add(carteira);
		// The five COB_ flags that follow are all T_SIMNAO of size 1 and none of them is required
		// by validarNull.
		DataMap cob_mensalidade = new DataMap();
		cob_mensalidade.put("nomeColuna", "COB_MENSALIDADE");
		cob_mensalidade.put("tipoColuna", "T_SIMNAO");
		cob_mensalidade.put("tamanhoColuna", 1);
		listaColunas.add(cob_mensalidade);
		DataMap cob_servico = new DataMap();
		cob_servico.put("nomeColuna", "COB_SERVICO");
		cob_servico.put("tipoColuna", "T_SIMNAO");
		cob_servico.put("tamanhoColuna", 1);
		listaColunas.add(cob_servico);
		DataMap cob_acordo = new DataMap();
		cob_acordo.put("nomeColuna", "COB_ACORDO");
		cob_acordo.put("tipoColuna", "T_SIMNAO");
		cob_acordo.put("tamanhoColuna", 1);
		listaColunas.add(cob_acordo);
		DataMap cob_cheque = new DataMap();
		cob_cheque.put("nomeColuna", "COB_CHEQUE");
		cob_cheque.put("tipoColuna", "T_SIMNAO");
		cob_cheque.put("tamanhoColuna", 1);
		listaColunas.add(cob_cheque);
		DataMap cob_outros = new DataMap();
		cob_outros.put("nomeColuna", "COB_OUTROS");
		cob_outros.put("tipoColuna", "T_SIMNAO");
		cob_outros.put("tamanhoColuna", 1);
		listaColunas.add(cob_outros);
		// QUERY_COBRANCA is the largest column at 2000 characters and is passed to the procedures
		// as an ordinary VARCHAR string.
		DataMap query_cobranca = new DataMap();
		query_cobranca.put("nomeColuna", "QUERY_COBRANCA");
		query_cobranca.put("tipoColuna", "T_ALFAEXTRALARGE");
		query_cobranca.put("tamanhoColuna", 2000);
		listaColunas.add(query_cobranca);
		// REGRAS_SUPERVISOR is the last column; the order of this list matches the parameter order
		// used by the procedure calls, slots 2 to 20.
		DataMap regras_supervisor = new DataMap();
		regras_supervisor.put("nomeColuna", "REGRAS_SUPERVISOR");
		regras_supervisor.put("tipoColuna", "T_SIMNAO");
		regras_supervisor.put("tamanhoColuna", 1);
		listaColunas.add(regras_supervisor);
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum first; a
	 * lookup result equal to the key itself is taken as having no entry, and the built-in
	 * Portuguese sentence is returned instead. An unrecognised key is returned unchanged, so a
	 * mistyped key reaches the user as the raw key. A null chave throws NullPointerException at
	 * the first equals call.
	 */
	public String getErrorMessage(String chave) {
		// Each branch repeats the same pattern and calls MensagemLyceum.get twice, once to test
		// and once to return. Keys built at runtime in the parent-row and dependent-row checks
		// must match one of these literals exactly to get a readable message.
		if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.campo.opcao_negociacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo opcao_negociacao não informado.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.opcao_negociacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo opcao_negociacao não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.campo.dt_inicio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo dt_inicio não informado.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.campo.dt_fim.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo dt_fim não informado.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.campo.empresa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo empresa não informado.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.empresa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo empresa não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.campo.codigo_lanc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo codigo_lanc não informado.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo codigo_lanc não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.permite_alt_cob.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo permite_alt_cob não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.campo.ac_nao_vencidas.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ac_nao_vencidas não informado.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.ac_nao_vencidas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ac_nao_vencidas não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo banco não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo agencia não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo conta_banco não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.convenio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo convenio não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.carteira.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo carteira não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_mensalidade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cob_mensalidade não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cob_servico não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_acordo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cob_acordo não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_cheque.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cob_cheque não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_outros.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cob_outros não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.query_cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo query_cobranca não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.regras_supervisor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo regras_supervisor não permitido.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.opcoesnegociacao.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "OpcoesNegociacao não cadastrado.";
		} else if (chave.equals("lyceum.ly_opcoes_negociacao.cadastro.opcoesnegociacao.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "OpcoesNegociacao já cadastrado.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.insercao.nao.permitida.nao.existe.contaconvenio.associado.a.opcoesnegociacao")) {
			// These keys are built at runtime as a fixed prefix, then the lower-cased operacao,
			// then a fixed suffix. The insercao and alteracao branches here are the two forms the
			// LY_CONTA_CONVENIO check can produce.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe ContaConvenio associado a OpcoesNegociacao.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.alteracao.nao.permitida.nao.existe.contaconvenio.associado.a.opcoesnegociacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe ContaConvenio associado a OpcoesNegociacao.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.opcoesnegociacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe CodLanc associado a OpcoesNegociacao.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.opcoesnegociacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe CodLanc associado a OpcoesNegociacao.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.insercao.nao.permitida.nao.existe.empresa.associado.a.opcoesnegociacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Empresa associado a OpcoesNegociacao.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.alteracao.nao.permitida.nao.existe.empresa.associado.a.opcoesnegociacao")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Empresa associado a OpcoesNegociacao.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.remocao.nao.permitida.existe.opcoesnegociacao.associado.a.docnegoconline")) {
			// The dependent-row checks run only for REMOCAO, so of each remocao and alteracao pair
			// below they build the remocao key.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe OpcoesNegociacao associado a DocNegocOnline.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.alteracao.nao.permitida.existe.opcoesnegociacao.associado.a.docnegoconline")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe OpcoesNegociacao associado a DocNegocOnline.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.remocao.nao.permitida.existe.opcoesnegociacao.associado.a.opcoesnegocregras")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe OpcoesNegociacao associado a OpcoesNegocRegras.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.alteracao.nao.permitida.existe.opcoesnegociacao.associado.a.opcoesnegocregras")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe OpcoesNegociacao associado a OpcoesNegocRegras.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.remocao.nao.permitida.existe.opcoesnegociacao.associado.a.opcoesnegocunid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe OpcoesNegociacao associado a OpcoesNegocUnid.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.alteracao.nao.permitida.existe.opcoesnegociacao.associado.a.opcoesnegocunid")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe OpcoesNegociacao associado a OpcoesNegocUnid.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.remocao.nao.permitida.existe.opcoesnegociacao.associado.a.opcnegocusuario")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe OpcoesNegociacao associado a OpcNegocUsuario.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.alteracao.nao.permitida.existe.opcoesnegociacao.associado.a.opcnegocusuario")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe OpcoesNegociacao associado a OpcNegocUsuario.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.remocao.nao.permitida.existe.opcoesnegociacao.associado.a.opcoesnegocperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe OpcoesNegociacao associado a OpcoesNegocPeriodo.";
		} else if (chave.equals(
				"lyceum.ly_opcoes_negociacao.cadastro.alteracao.nao.permitida.existe.opcoesnegociacao.associado.a.opcoesnegocperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe OpcoesNegociacao associado a OpcoesNegocPeriodo.";
		} else
			return chave;
	}

	/**
	 * Rejects an entity that is missing a required value and throws on the first gap found. The
	 * order is: key (only when validaIdentity is true), DT_INICIO, DT_FIM, EMPRESA, CODIGO_LANC,
	 * AC_NAO_VENCIDAS. What counts as empty is decided by Validacoes.ehNullOuVazio.
	 * PERMITE_ALT_COB, BANCO, the bank fields and the COB_ flags may all be null.
	 */
	protected void validarNull(Ly_opcoes_negociacao entidade, boolean validaIdentity) {
		// validarCampos passes false for inserts, so a new row may arrive without a key; for
		// removals and alterations the key must be present.
		if (Validacoes.ehNullOuVazio(entidade.getOpcao_negociacao()) && validaIdentity)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.campo.opcao_negociacao.nao.informado"));
		// The remaining presence checks run for every call, whatever validaIdentity is.
		if (Validacoes.ehNullOuVazio(entidade.getDt_inicio()))
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.campo.dt_inicio.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDt_fim()))
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.campo.dt_fim.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getEmpresa()))
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.campo.empresa.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCodigo_lanc()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.campo.codigo_lanc.nao.informado"));
		// AC_NAO_VENCIDAS is the only one-letter flag that must be present; the other flags are
		// checked only for length.
		if (Validacoes.ehNullOuVazio(entidade.getAc_nao_vencidas()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.campo.ac_nao_vencidas.nao.informado"));
	}

	/**
	 * Checks each non-null value against its column size and throws on the first one that is too
	 * long. Null values pass here and are left to validarNull. Numbers are measured by the length
	 * of toString(), so a sign counts as a character: banco -45 has length 3 and passes, while
	 * 1234 has length 4 and fails.
	 */
	protected void validarTamanhoCampos(Ly_opcoes_negociacao entidade) {
		// The key is limited to 10 characters: 9999999999 passes, but 10000000000 has 11 digits
		// and throws the size message for opcao_negociacao.
		if (entidade.getOpcao_negociacao() != null && entidade.getOpcao_negociacao().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.opcao_negociacao.nao.permitido"));
		if (entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.empresa.nao.permitido"));
		if (entidade.getCodigo_lanc() != null && entidade.getCodigo_lanc().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
		// Only the length of the one-letter flags is checked, not the value, so any single
		// character passes here while a two-character string such as "SN" throws.
		if (entidade.getPermite_alt_cob() != null && entidade.getPermite_alt_cob().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.permite_alt_cob.nao.permitido"));
		if (entidade.getAc_nao_vencidas() != null && entidade.getAc_nao_vencidas().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.ac_nao_vencidas.nao.permitido"));
		// The banco rule uses the same toString length test as the key, so its limit of 3 allows
		// values up to 999 and down to -99.
		if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.banco.nao.permitido"));
		if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.agencia.nao.permitido"));
		if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		if (entidade.getConvenio() != null && entidade.getConvenio().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.convenio.nao.permitido"));
		if (entidade.getCarteira() != null && entidade.getCarteira().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.carteira.nao.permitido"));
		if (entidade.getCob_mensalidade() != null && entidade.getCob_mensalidade().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_mensalidade.nao.permitido"));
		if (entidade.getCob_servico() != null && entidade.getCob_servico().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_servico.nao.permitido"));
		if (entidade.getCob_acordo() != null && entidade.getCob_acordo().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_acordo.nao.permitido"));
		if (entidade.getCob_cheque() != null && entidade.getCob_cheque().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_cheque.nao.permitido"));
		if (entidade.getCob_outros() != null && entidade.getCob_outros().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.cob_outros.nao.permitido"));
		// QUERY_COBRANCA is measured in Java chars, so a 2000-character string passes and one of
		// 2001 throws.
		if (entidade.getQuery_cobranca() != null && entidade.getQuery_cobranca().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.query_cobranca.nao.permitido"));
		if (entidade.getRegras_supervisor() != null && entidade.getRegras_supervisor().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.tamanho.campo.regras_supervisor.nao.permitido"));
	}

	/**
	 * Chooses which entity to check from the operation: the new one for INSERCAO, the old one for
	 * REMOCAO, and both for ALTERACAO. Any other operation value passes without checks. Within
	 * each entity, presence is checked before length, so a missing value is reported even if
	 * another field is also too long.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// The entity being removed must carry a key, because the dependent-row checks look up
			// child rows by entidadeVelha's OPCAO_NEGOCIACAO.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked before the old one, so a fault in the new values is
			// reported first.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old entity is checked as well, so an alteration fails if the stored row already
			// breaks a presence or length rule, even when the new values are fine.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * For REMOCAO the old entity must have a PK and the repository must find it. For ALTERACAO a
	 * null PK on the new entity is let through, and only a non-null PK that the repository cannot
	 * find throws. INSERCAO is not checked here. Both failures use the same not-registered
	 * message.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// getPK() is tested for null before existePK, so a removal without a key throws the
			// not-registered message without querying the repository.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_negociacao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.opcoesnegociacao.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_negociacao.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negociacao.cadastro.opcoesnegociacao.nao.cadastrado"));
		}
	}

	/**
	 * On insert or alteration, requires a LY_CONTA_CONVENIO row that matches all five of AGENCIA,
	 * CARTEIRA, BANCO, CONTA_BANCO and CONVENIO. The lookup only runs when every one of the five
	 * new values is non-null. A partly filled set, for example banco set but convenio null, is
	 * never looked up.
	 */
	protected void validarForeignKeyFkLyOpcoesNegLyConv(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		// REMOCAO falls through this test, so removals never look up a parent row.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAgencia() != null && entidadeNova.getCarteira() != null && entidadeNova.getBanco() != null
					&& entidadeNova.getConta_banco() != null && entidadeNova.getConvenio() != null) {
				// Na alteração, só valida se a chave estrangeira mudou
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAgencia().equals(entidadeVelha.getAgencia())
						&& entidadeNova.getCarteira().equals(entidadeVelha.getCarteira()) && entidadeNova.getBanco().equals(entidadeVelha.getBanco())
						&& entidadeNova.getConta_banco().equals(entidadeVelha.getConta_banco())
						&& entidadeNova.getConvenio().equals(entidadeVelha.getConvenio()))
					return;
				// DISTINCT 1 only tests existence; existeRegistroSql returning false means no
				// LY_CONTA_CONVENIO row matches all five values.
				String query = " SELECT DISTINCT 1 FROM LY_CONTA_CONVENIO WHERE  LY_CONTA_CONVENIO.AGENCIA = :agencia  AND  LY_CONTA_CONVENIO.CARTEIRA = :carteira  AND  LY_CONTA_CONVENIO.BANCO = :banco  AND  LY_CONTA_CONVENIO.CONTA_BANCO = :conta_banco  AND  LY_CONTA_CONVENIO.CONVENIO = :convenio ";
				Map<String, Object> params = new HashMap<>();
				// Each map key must equal the name after the colon in the query, for example
				// conta_banco for :conta_banco, or that placeholder is left without a value.
				params.put("agencia", entidadeNova.getAgencia());
				params.put("carteira", entidadeNova.getCarteira());
				params.put("banco", entidadeNova.getBanco());
				params.put("conta_banco", entidadeNova.getConta_banco());
				params.put("convenio", entidadeNova.getConvenio());
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					// The key segment comes from operacao.toString().toLowerCase(). When that text
					// is insercao, the key ends in
					// insercao.nao.permitida.nao.existe.contaconvenio.associado.a.opcoesnegociacao,
					// which getErrorMessage knows. A segment that matches no branch makes the raw
					// key the message.
					throw new LyceumException(getErrorMessage(
							new StringBuilder("lyceum.ly_opcoes_negociacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.contaconvenio.associado.a.opcoesnegociacao").toString()));
				}
			}
		}
	}

	/**
	 * On insert or alteration, requires a LY_COD_LANC row for a non-null CODIGO_LANC; on
	 * alteration an unchanged code is not looked up again. A null code passes this method;
	 * validarNull is what rejects a missing code.
	 */
	protected void validarForeignKeyFkLyOpcNegocLyCodLanc(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCodigo_lanc() != null) {
				// equals is called on the new value, so an old value of null counts as changed.
				// For example, old null and new "A1" queries LY_COD_LANC.
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc()))
					return;
				String query = " SELECT DISTINCT 1 FROM LY_COD_LANC WHERE  LY_COD_LANC.CODIGO_LANC = :codigo_lanc ";
				Map<String, Object> params = new HashMap<>();
				params.put("codigo_lanc", entidadeNova.getCodigo_lanc());
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(
							getErrorMessage(new StringBuilder("lyceum.ly_opcoes_negociacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.codlanc.associado.a.opcoesnegociacao").toString()));
				}
			}
		}
	}

	/**
	 * Applies the same pattern to EMPRESA against LY_EMPRESA. Every insert with a company code is
	 * checked, and an alteration is checked only when the code differs from the old one.
	 */
	protected void validarForeignKeyFkLyOpcNegocLyEmpresa(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getEmpresa() != null) {
				if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getEmpresa().equals(entidadeVelha.getEmpresa()))
					return;
				String query = " SELECT DISTINCT 1 FROM LY_EMPRESA WHERE  LY_EMPRESA.EMPRESA = :empresa ";
				Map<String, Object> params = new HashMap<>();
				params.put("empresa", entidadeNova.getEmpresa());
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage(
							new StringBuilder("lyceum.ly_opcoes_negociacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.empresa.associado.a.opcoesnegociacao").toString()));
				}
			}
		}
	}

	/**
	 * Runs the three parent-row checks in a fixed order: the five-column LY_CONTA_CONVENIO set,
	 * then CODIGO_LANC, then EMPRESA. The first missing parent throws, so only one message is
	 * reported even if several parents are absent.
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyOpcoesNegLyConv(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOpcNegocLyCodLanc(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyOpcNegocLyEmpresa(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks a removal while any LY_DOC_NEGOC_ONLINE row points at the old entity's
	 * OPCAO_NEGOCIACAO. For inserts and alterations it does nothing, and entidadeNova is not read.
	 */
	protected void validarReferenceFkLyDocNegocOnlineOpc(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_DOC_NEGOC_ONLINE WHERE  LY_DOC_NEGOC_ONLINE.OPCAO_NEGOCIACAO = :opcao_negociacao ";
			Map<String, Object> params = new HashMap<>();
			params.put("opcao_negociacao", entidadeVelha.getOpcao_negociacao());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// With REMOCAO the built key ends in
				// remocao.nao.permitida.existe.opcoesnegociacao.associado.a.docnegoconline, which
				// matches a branch in getErrorMessage.
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_opcoes_negociacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcoesnegociacao.associado.a.docnegoconline").toString()));
			}
		}
	}

	/**
	 * Applies the same removal guard, keyed on OPCAO_NEGOCIACAO, to LY_OPCOES_NEGOC_REGRAS.
	 */
	protected void validarReferenceFkLyOpcoesNgRegLyOp(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_REGRAS WHERE  LY_OPCOES_NEGOC_REGRAS.OPCAO_NEGOCIACAO = :opcao_negociacao ";
			Map<String, Object> params = new HashMap<>();
			params.put("opcao_negociacao", entidadeVelha.getOpcao_negociacao());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_opcoes_negociacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcoesnegociacao.associado.a.opcoesnegocregras").toString()));
			}
		}
	}

	/**
	 * Applies the same removal guard to LY_OPCOES_NEGOC_UNID.
	 */
	protected void validarReferenceFkLyOpcoesNgUniLyOp(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_UNID WHERE  LY_OPCOES_NEGOC_UNID.OPCAO_NEGOCIACAO = :opcao_negociacao ";
			Map<String, Object> params = new HashMap<>();
			params.put("opcao_negociacao", entidadeVelha.getOpcao_negociacao());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_opcoes_negociacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcoesnegociacao.associado.a.opcoesnegocunid").toString()));
			}
		}
	}

	/**
	 * Applies the same removal guard to LY_OPC_NEGOC_USUARIO.
	 */
	protected void validarReferenceFkLyOpcoesNgUsuLyOp(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPC_NEGOC_USUARIO WHERE  LY_OPC_NEGOC_USUARIO.OPCAO_NEGOCIACAO = :opcao_negociacao ";
			Map<String, Object> params = new HashMap<>();
			params.put("opcao_negociacao", entidadeVelha.getOpcao_negociacao());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_opcoes_negociacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcoesnegociacao.associado.a.opcnegocusuario").toString()));
			}
		}
	}

	/**
	 * Applies the same removal guard to LY_OPCOES_NEGOC_PERIODO.
	 */
	protected void validarReferenceFkLyOpNgPerLyOpcoe(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_PERIODO WHERE  LY_OPCOES_NEGOC_PERIODO.OPCAO_NEGOCIACAO = :opcao_negociacao ";
			Map<String, Object> params = new HashMap<>();
			params.put("opcao_negociacao", entidadeVelha.getOpcao_negociacao());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_opcoes_negociacao.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcoesnegociacao.associado.a.opcoesnegocperiodo").toString()));
			}
		}
	}

	/**
	 * Runs the five dependent-table checks in order, each with its own existence query, so a
	 * removal can cost up to five queries. The first table with a dependent row decides the
	 * message. Adding another child table means adding a method here and a matching branch in
	 * getErrorMessage.
	 */
	@Override
	protected void validarReferencias(Ly_opcoes_negociacao entidadeVelha, Ly_opcoes_negociacao entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyDocNegocOnlineOpc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoesNgRegLyOp(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoesNgUniLyOp(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpcoesNgUsuLyOp(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyOpNgPerLyOpcoe(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Execução externa antes da inserção.
	 */
	@Override
	protected String executePrI(Ly_opcoes_negociacao entidade) {
		// Calls the optional procedure a_APrI_LY_OPCOES_NEGOCIACAO before an insert and lets it
		// rewrite the row. When existeEP reports the procedure missing, the method returns null
		// and leaves entidade untouched. Otherwise it returns the procedure's first output
		// parameter.
		if (!existeEP("a_APrI_LY_OPCOES_NEGOCIACAO"))
			return null;

		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is closed by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_OPCOES_NEGOCIACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 is the error slot: it is bound to null going in and registered as a VARCHAR
			// output below, so it is read back as the procedure's message.
			stmt.setString(1, null);
			// The key is sent as a NUMERIC built from its long value, so 42 becomes BigDecimal 42;
			// a null key is bound as SQL NULL.
			stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null
					? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);
			// The dates are bound as java.sql.Timestamp built from the stored epoch milliseconds.
			stmt.setTimestamp(3, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(5, entidade.getEmpresa());
			stmt.setString(6, entidade.getCodigo_lanc());
			stmt.setString(7, entidade.getPermite_alt_cob());
			stmt.setString(8, entidade.getAc_nao_vencidas());
			// banco goes through its short value into a BigDecimal, so 341 becomes 341, matching
			// the NUMERIC output type registered for slot 9.
			stmt.setBigDecimal(9,
					entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(10, entidade.getAgencia());
			stmt.setString(11, entidade.getConta_banco());
			stmt.setString(12, entidade.getConvenio());
			stmt.setString(13, entidade.getCarteira());
			stmt.setString(14, entidade.getCob_mensalidade());
			stmt.setString(15, entidade.getCob_servico());
			stmt.setString(16, entidade.getCob_acordo());
			stmt.setString(17, entidade.getCob_cheque());
			stmt.setString(18, entidade.getCob_outros());
			stmt.setString(19, entidade.getQuery_cobranca());
			stmt.setString(20, entidade.getRegras_supervisor());

			// Slots 1 to 20 are all registered as outputs, which makes 2 to 20 in/out: the
			// procedure receives the values bound above and may return changed ones. The
			// registered types must match the procedure's parameters position by position, CHAR
			// for the one-letter flags and VARCHAR for text.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.TIMESTAMP);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.CHAR);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.registerOutParameter(16, Types.CHAR);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.CHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.CHAR);

			stmt.execute();
			// getString returns null when the procedure leaves the error output as SQL NULL.
			erro = stmt.getString(1);
			// Every field is overwritten from the outputs, whether or not the procedure changed
			// it. getLong returns 0 for an SQL NULL key, so a null key sent in and returned
			// unchanged comes back as 0, not null.
			entidade.setOpcao_negociacao(stmt.getLong(2));
			// getTimestamp returns null for an SQL NULL date output, so a date the procedure
			// clears becomes null on the entity.
			entidade.setDt_inicio(stmt.getTimestamp(3));
			entidade.setDt_fim(stmt.getTimestamp(4));
			entidade.setEmpresa(stmt.getString(5));
			entidade.setCodigo_lanc(stmt.getString(6));
			entidade.setPermite_alt_cob(stmt.getString(7));
			entidade.setAc_nao_vencidas(stmt.getString(8));
			// getShort is checked first, so an SQL NULL banco stays null.
			entidade.setBanco(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setAgencia(stmt.getString(10));
			entidade.setConta_banco(stmt.getString(11));
			entidade.setConvenio(stmt.getString(12));
			entidade.setCarteira(stmt.getString(13));
			entidade.setCob_mensalidade(stmt.getString(14));
			entidade.setCob_servico(stmt.getString(15));
			entidade.setCob_acordo(stmt.getString(16));
			entidade.setCob_cheque(stmt.getString(17));
			entidade.setCob_outros(stmt.getString(18));
			entidade.setQuery_cobranca(stmt.getString(19));
			entidade.setRegras_supervisor(stmt.getString(20));

			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, ends as a TechneApplicationException that
			// holds only the message text; the SQLException itself is not attached as a cause.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Execução externa após inserção.
	 */
	@Override
	protected String executePoI(Ly_opcoes_negociacao entidade) {
		// Calls a_APoI_LY_OPCOES_NEGOCIACAO after an insert, using the same twenty-slot layout as
		// executePrI. Only slot 1 is an output, so the procedure can report an error text but
		// cannot change entidade. Returns null when the procedure is absent.
		if (!existeEP("a_APoI_LY_OPCOES_NEGOCIACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_OPCOES_NEGOCIACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null
					? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);
			stmt.setTimestamp(3, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(5, entidade.getEmpresa());
			stmt.setString(6, entidade.getCodigo_lanc());
			stmt.setString(7, entidade.getPermite_alt_cob());
			stmt.setString(8, entidade.getAc_nao_vencidas());
			stmt.setBigDecimal(9,
					entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(10, entidade.getAgencia());
			stmt.setString(11, entidade.getConta_banco());
			stmt.setString(12, entidade.getConvenio());
			stmt.setString(13, entidade.getCarteira());
			stmt.setString(14, entidade.getCob_mensalidade());
			stmt.setString(15, entidade.getCob_servico());
			stmt.setString(16, entidade.getCob_acordo());
			stmt.setString(17, entidade.getCob_cheque());
			stmt.setString(18, entidade.getCob_outros());
			stmt.setString(19, entidade.getQuery_cobranca());
			stmt.setString(20, entidade.getRegras_supervisor());

			// Only the error slot is registered here; slots 2 to 20 stay input-only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			// An SQL NULL error output reads back as null.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// As in executePrI, the SQLException message is rethrown inside a
			// TechneApplicationException whatever the error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Execução externa antes da alteração.
	 */
	@Override
	protected String executePrU(Ly_opcoes_negociacao entidadeNova, Ly_opcoes_negociacao entidadeVelha) {
		// Calls a_APrU_LY_OPCOES_NEGOCIACAO before an alteration with 39 slots. Slot 1 is the
		// error output, 2 to 20 carry the old row and 21 to 39 carry the new row, in the same
		// column order. The Java parameters are ordered new then old, but the procedure receives
		// the old row first.
		if (!existeEP("a_APrU_LY_OPCOES_NEGOCIACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_OPCOES_NEGOCIACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 follows the same bind-null-then-register pattern as executePrI.
			stmt.setString(1, null);
			// Slots 2 to 20 take entidadeVelha and are never registered as outputs, so the
			// procedure cannot change the old values.
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_negociacao() != null
					? new BigDecimal(entidadeVelha.getOpcao_negociacao().longValue()) : null);
			stmt.setTimestamp(3, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(4, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(5, entidadeVelha.getEmpresa());
			stmt.setString(6, entidadeVelha.getCodigo_lanc());
			stmt.setString(7, entidadeVelha.getPermite_alt_cob());
			stmt.setString(8, entidadeVelha.getAc_nao_vencidas());
			stmt.setBigDecimal(9, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(10, entidadeVelha.getAgencia());
			stmt.setString(11, entidadeVelha.getConta_banco());
			stmt.setString(12, entidadeVelha.getConvenio());
			stmt.setString(13, entidadeVelha.getCarteira());
			stmt.setString(14, entidadeVelha.getCob_mensalidade());
			stmt.setString(15, entidadeVelha.getCob_servico());
			stmt.setString(16, entidadeVelha.getCob_acordo());
			stmt.setString(17, entidadeVelha.getCob_cheque());
			stmt.setString(18, entidadeVelha.getCob_outros());
			stmt.setString(19, entidadeVelha.getQuery_cobranca());
			stmt.setString(20, entidadeVelha.getRegras_supervisor());
			// Slots 21 to 39 take entidadeNova, each offset by 19 from its old counterpart; for
			// example EMPRESA is slot 5 for the old row and 24 for the new.
			stmt.setBigDecimal(21, entidadeNova.getOpcao_negociacao() != null
					? new BigDecimal(entidadeNova.getOpcao_negociacao().longValue()) : null);
			stmt.setTimestamp(22, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(23, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(24, entidadeNova.getEmpresa());
			stmt.setString(25, entidadeNova.getCodigo_lanc());
			stmt.setString(26, entidadeNova.getPermite_alt_cob());
			stmt.setString(27, entidadeNova.getAc_nao_vencidas());
			stmt.setBigDecimal(28, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(29, entidadeNova.getAgencia());
			stmt.setString(30, entidadeNova.getConta_banco());
			stmt.setString(31, entidadeNova.getConvenio());
			stmt.setString(32, entidadeNova.getCarteira());
			stmt.setString(33, entidadeNova.getCob_mensalidade());
			stmt.setString(34, entidadeNova.getCob_servico());
			stmt.setString(35, entidadeNova.getCob_acordo());
			stmt.setString(36, entidadeNova.getCob_cheque());
			stmt.setString(37, entidadeNova.getCob_outros());
			stmt.setString(38, entidadeNova.getQuery_cobranca());
			stmt.setString(39, entidadeNova.getRegras_supervisor());

			// Registering 21 to 39 makes the new-row slots in/out; their types are those of
			// executePrI shifted by 19, such as NUMERIC at 28 for banco.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.TIMESTAMP);
			stmt.registerOutParameter(23, Types.TIMESTAMP);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.CHAR);
			stmt.registerOutParameter(27, Types.CHAR);
			stmt.registerOutParameter(28, Types.NUMERIC);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.CHAR);
			stmt.registerOutParameter(34, Types.CHAR);
			stmt.registerOutParameter(35, Types.CHAR);
			stmt.registerOutParameter(36, Types.CHAR);
			stmt.registerOutParameter(37, Types.CHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.CHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// Every field of entidadeNova is overwritten with the procedure's outputs, including
			// fields it left as they were. getLong returns 0 for an SQL NULL key; a null banco
			// stays null.
			entidadeNova.setOpcao_negociacao(stmt.getLong(21));
			entidadeNova.setDt_inicio(stmt.getTimestamp(22));
			entidadeNova.setDt_fim(stmt.getTimestamp(23));
			entidadeNova.setEmpresa(stmt.getString(24));
			entidadeNova.setCodigo_lanc(stmt.getString(25));
			entidadeNova.setPermite_alt_cob(stmt.getString(26));
			entidadeNova.setAc_nao_vencidas(stmt.getString(27));
			// getObject(28) is tested first because getShort alone would turn an SQL NULL into 0.
			entidadeNova.setBanco(stmt.getObject(28) == null ? null : stmt.getShort(28));
			entidadeNova.setAgencia(stmt.getString(29));
			entidadeNova.setConta_banco(stmt.getString(30));
			entidadeNova.setConvenio(stmt.getString(31));
			entidadeNova.setCarteira(stmt.getString(32));
			entidadeNova.setCob_mensalidade(stmt.getString(33));
			entidadeNova.setCob_servico(stmt.getString(34));
			entidadeNova.setCob_acordo(stmt.getString(35));
			entidadeNova.setCob_cheque(stmt.getString(36));
			entidadeNova.setCob_outros(stmt.getString(37));
			entidadeNova.setQuery_cobranca(stmt.getString(38));
			entidadeNova.setRegras_supervisor(stmt.getString(39));

			// The error text is returned only after entidadeNova has been updated, so the entity
			// already holds the procedure's values even when an error is reported.
			return erro;
		} catch (SQLException e) {
			// Wraps any SQLException in a TechneApplicationException with the message text only,
			// as in the other hooks.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Execução externa após alteração.
	 */
	@Override
	protected String executePoU(Ly_opcoes_negociacao entidadeNova, Ly_opcoes_negociacao entidadeVelha) {
		// Calls a_APoU_LY_OPCOES_NEGOCIACAO after an alteration, with the same 39-slot
		// old-then-new layout as executePrU. Only the error slot is an output, so neither entity
		// is changed. Returns null when the procedure is absent.
		if (!existeEP("a_APoU_LY_OPCOES_NEGOCIACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_OPCOES_NEGOCIACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The old row again fills slots 2 to 20 and the new row fills 21 to 39, so a procedure
			// written for executePrU can read the same positions.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_negociacao() != null
					? new BigDecimal(entidadeVelha.getOpcao_negociacao().longValue()) : null);
			stmt.setTimestamp(3, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(4, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(5, entidadeVelha.getEmpresa());
			stmt.setString(6, entidadeVelha.getCodigo_lanc());
			stmt.setString(7, entidadeVelha.getPermite_alt_cob());
			stmt.setString(8, entidadeVelha.getAc_nao_vencidas());
			stmt.setBigDecimal(9, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(10, entidadeVelha.getAgencia());
			stmt.setString(11, entidadeVelha.getConta_banco());
			stmt.setString(12, entidadeVelha.getConvenio());
			stmt.setString(13, entidadeVelha.getCarteira());
			stmt.setString(14, entidadeVelha.getCob_mensalidade());
			stmt.setString(15, entidadeVelha.getCob_servico());
			stmt.setString(16, entidadeVelha.getCob_acordo());
			stmt.setString(17, entidadeVelha.getCob_cheque());
			stmt.setString(18, entidadeVelha.getCob_outros());
			stmt.setString(19, entidadeVelha.getQuery_cobranca());
			stmt.setString(20, entidadeVelha.getRegras_supervisor());
			stmt.setBigDecimal(21, entidadeNova.getOpcao_negociacao() != null
					? new BigDecimal(entidadeNova.getOpcao_negociacao().longValue()) : null);
			stmt.setTimestamp(22, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(23, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(24, entidadeNova.getEmpresa());
			stmt.setString(25, entidadeNova.getCodigo_lanc());
			stmt.setString(26, entidadeNova.getPermite_alt_cob());
			stmt.setString(27, entidadeNova.getAc_nao_vencidas());
			stmt.setBigDecimal(28, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(29, entidadeNova.getAgencia());
			stmt.setString(30, entidadeNova.getConta_banco());
			stmt.setString(31, entidadeNova.getConvenio());
			stmt.setString(32, entidadeNova.getCarteira());
			stmt.setString(33, entidadeNova.getCob_mensalidade());
			stmt.setString(34, entidadeNova.getCob_servico());
			stmt.setString(35, entidadeNova.getCob_acordo());
			stmt.setString(36, entidadeNova.getCob_cheque());
			stmt.setString(37, entidadeNova.getCob_outros());
			stmt.setString(38, entidadeNova.getQuery_cobranca());
			stmt.setString(39, entidadeNova.getRegras_supervisor());

			// Only slot 1 is registered; every data slot is input-only here.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			// The returned text is the procedure's error output, or null if it left that output as
			// SQL NULL.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Execução externa antes da remoção.
	 */
	@Override
	protected String executePrD(Ly_opcoes_negociacao entidade) {
		// Calls a_APrD_LY_OPCOES_NEGOCIACAO before a removal, using the twenty-slot layout of
		// executePrI with every slot registered as an output. Returns null without touching the
		// entity when the procedure is absent.
		if (!existeEP("a_APrD_LY_OPCOES_NEGOCIACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_OPCOES_NEGOCIACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null
					? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);
			stmt.setTimestamp(3, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(5, entidade.getEmpresa());
			stmt.setString(6, entidade.getCodigo_lanc());
			stmt.setString(7, entidade.getPermite_alt_cob());
			stmt.setString(8, entidade.getAc_nao_vencidas());
			stmt.setBigDecimal(9,
					entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(10, entidade.getAgencia());
			stmt.setString(11, entidade.getConta_banco());
			stmt.setString(12, entidade.getConvenio());
			stmt.setString(13, entidade.getCarteira());
			stmt.setString(14, entidade.getCob_mensalidade());
			stmt.setString(15, entidade.getCob_servico());
			stmt.setString(16, entidade.getCob_acordo());
			stmt.setString(17, entidade.getCob_cheque());
			stmt.setString(18, entidade.getCob_outros());
			stmt.setString(19, entidade.getQuery_cobranca());
			stmt.setString(20, entidade.getRegras_supervisor());

			// As in executePrI, registering slots 2 to 20 makes them in/out, so the procedure can
			// hand back changed values for the row being removed.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.TIMESTAMP);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.registerOutParameter(8, Types.CHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.CHAR);
			stmt.registerOutParameter(15, Types.CHAR);
			stmt.registerOutParameter(16, Types.CHAR);
			stmt.registerOutParameter(17, Types.CHAR);
			stmt.registerOutParameter(18, Types.CHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.CHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// The row about to be removed is replaced in memory by the procedure's outputs, key
			// included. Later steps that use entidade see the returned values, not the ones passed
			// in. A NULL key output reads back as 0, a NULL banco as null.
			entidade.setOpcao_negociacao(stmt.getLong(2));
			entidade.setDt_inicio(stmt.getTimestamp(3));
			entidade.setDt_fim(stmt.getTimestamp(4));
			entidade.setEmpresa(stmt.getString(5));
			entidade.setCodigo_lanc(stmt.getString(6));
			entidade.setPermite_alt_cob(stmt.getString(7));
			entidade.setAc_nao_vencidas(stmt.getString(8));
			// getObject(9) is tested before getShort(9) for the same reason as in executePrU:
			// getShort alone would read an SQL NULL as 0.
			entidade.setBanco(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setAgencia(stmt.getString(10));
			entidade.setConta_banco(stmt.getString(11));
			entidade.setConvenio(stmt.getString(12));
			entidade.setCarteira(stmt.getString(13));
			entidade.setCob_mensalidade(stmt.getString(14));
			entidade.setCob_servico(stmt.getString(15));
			entidade.setCob_acordo(stmt.getString(16));
			entidade.setCob_cheque(stmt.getString(17));
			entidade.setCob_outros(stmt.getString(18));
			entidade.setQuery_cobranca(stmt.getString(19));
			entidade.setRegras_supervisor(stmt.getString(20));

			// entidade already holds the procedure's outputs when the error text is returned.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Execução externa após remoção.
	 */
	@Override
	protected String executePoD(Ly_opcoes_negociacao entidade) {
		// Calls a_APoD_LY_OPCOES_NEGOCIACAO after a removal. Only the error slot is an output, so
		// the entity is read and not changed. Returns null when the procedure is absent.
		if (!existeEP("a_APoD_LY_OPCOES_NEGOCIACAO"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_OPCOES_NEGOCIACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao_negociacao() != null
					? new BigDecimal(entidade.getOpcao_negociacao().longValue()) : null);
			stmt.setTimestamp(3, entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null);
			stmt.setTimestamp(4, entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null);
			stmt.setString(5, entidade.getEmpresa());
			stmt.setString(6, entidade.getCodigo_lanc());
			stmt.setString(7, entidade.getPermite_alt_cob());
			stmt.setString(8, entidade.getAc_nao_vencidas());
			stmt.setBigDecimal(9,
					entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(10, entidade.getAgencia());
			stmt.setString(11, entidade.getConta_banco());
			stmt.setString(12, entidade.getConvenio());
			stmt.setString(13, entidade.getCarteira());
			stmt.setString(14, entidade.getCob_mensalidade());
			stmt.setString(15, entidade.getCob_servico());
			stmt.setString(16, entidade.getCob_acordo());
			stmt.setString(17, entidade.getCob_cheque());
			stmt.setString(18, entidade.getCob_outros());
			stmt.setString(19, entidade.getQuery_cobranca());
			stmt.setString(20, entidade.getRegras_supervisor());

			// Only slot 1 is registered; the removed row's values are plain inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			// getString gives null when the procedure leaves the error output as SQL NULL.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Every SQLException becomes a TechneApplicationException carrying only its message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
