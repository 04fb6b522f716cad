/*
 * Validates, describes and persists rows of LY_LANC_CREDITO, keeping its checks in line with the
 * columns of the linked tables. getDefinicaoColunas lists the 29 columns, and the same order fixes
 * the parameter positions of every stored-procedure call below. The validation overrides check
 * required fields, field lengths, primary key presence, and outgoing and incoming foreign keys.
 * Each check ends in a LyceumException whose text comes from getErrorMessage. The execute*
 * overrides each call an optional procedure through the repository's connection and return its
 * message, or null when the procedure is absent; some of them also copy values the procedure
 * rewrote back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_lanc_credito;

/**
 * ServicoLancCreditoDAO Base.
 */
public abstract class ServicoLancCreditoDAOBase 
	extends  ServicoDAO<Ly_lanc_credito> {

	/**
	 * Gives the fixed physical table name; the hand-written SQL below does not use it and names
	 * LY_CONTA_BANCO, LY_BOLETO and the other tables literally.
	 */
	public String getTabela(){
		return "LY_LANC_CREDITO";
	}
	
	/**
	 * Builds a fresh list on each call, so a caller may change the result without affecting later
	 * calls. Each DataMap holds three keys: nomeColuna is the upper-case column name, tipoColuna a
	 * type name, and tamanhoColuna the width as an Integer. The position in the list matters.
	 * Parameter k + 2 of the single-row procedures is the column at index k, counting from 0.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap lanc_cred;
		DataMap tipo_cred;
		DataMap boleto;
		DataMap resp;
		DataMap dt_credito;
		DataMap tipo_pagamento;
		DataMap data;
		DataMap lote;
		DataMap descricao;
		DataMap valido_apos_comp;
		DataMap autenticacao;
		DataMap nosso_numero;
		DataMap banco_cob;
		DataMap agencia_cob;
		DataMap banco;
		DataMap agencia;
		DataMap conta_banco;
		DataMap serie;
		DataMap numero;
		DataMap bco_deb;
		DataMap ag_deb;
		DataMap conta_deb;
		DataMap dv_conta_deb;
		DataMap dt_deposito;
		DataMap banco_deposito;
		DataMap agencia_deposito;
		DataMap conta_banco_deposito;
		DataMap id_abertura;
		DataMap acordo;
		//Coluna 'lanc_cred'.
		{
			// LANC_CRED comes first, so it takes procedure parameter 2 and, in the two-row
			// procedures, 31 for the new row. validarNull requires it except on insertion.
			lanc_cred = new DataMap();
			lanc_cred.put("nomeColuna", "LANC_CRED");
			lanc_cred.put("tipoColuna", "T_NUMERO");
			lanc_cred.put("tamanhoColuna", Integer.valueOf(10));
			listaColunas.add(lanc_cred);
		}
		//Coluna 'tipo_cred'.
		{
			tipo_cred = new DataMap();
			tipo_cred.put("nomeColuna", "TIPO_CRED");
			tipo_cred.put("tipoColuna", "T_CODIGO");
			tipo_cred.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(tipo_cred);
		}
		//Coluna 'boleto'.
		{
			boleto = new DataMap();
			boleto.put("nomeColuna", "BOLETO");
			boleto.put("tipoColuna", "T_NUMERO");
			boleto.put("tamanhoColuna", Integer.valueOf(10));
			listaColunas.add(boleto);
		}
		//Coluna 'resp'.
		{
			resp = new DataMap();
			resp.put("nomeColuna", "RESP");
			resp.put("tipoColuna", "T_CODIGO");
			resp.put("tamanhoColuna", Integer.valueOf(20));
			listaColunas.add(resp);
		}
		//Coluna 'dt_credito'.
		{
			// The three date columns (DT_CREDITO, DATA, DT_DEPOSITO) declare width 23, but
			// validarTamanhoCampos does not check them. Their only constraint here is how they are
			// bound, as java.sql.Timestamp.
			dt_credito = new DataMap();
			dt_credito.put("nomeColuna", "DT_CREDITO");
			dt_credito.put("tipoColuna", "T_DATA");
			dt_credito.put("tamanhoColuna", Integer.valueOf(23));
			listaColunas.add(dt_credito);
		}
		//Coluna 'tipo_pagamento'.
		{
			tipo_pagamento = new DataMap();
			tipo_pagamento.put("nomeColuna", "TIPO_PAGAMENTO");
			tipo_pagamento.put("tipoColuna", "T_ALFASMALL");
			tipo_pagamento.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(tipo_pagamento);
		}
		//Coluna 'data'.
		{
			data = new DataMap();
			data.put("nomeColuna", "DATA");
			data.put("tipoColuna", "T_DATA");
			data.put("tamanhoColuna", Integer.valueOf(23));
			listaColunas.add(data);
		}
		//Coluna 'lote'.
		{
			lote = new DataMap();
			lote.put("nomeColuna", "LOTE");
			lote.put("tipoColuna", "T_NUMERO");
			lote.put("tamanhoColuna", Integer.valueOf(10));
			listaColunas.add(lote);
		}
		//Coluna 'descricao'.
		{
			descricao = new DataMap();
			descricao.put("nomeColuna", "DESCRICAO");
			descricao.put("tipoColuna", "T_ALFALARGE");
			descricao.put("tamanhoColuna", Integer.valueOf(100));
			listaColunas.add(descricao);
		}
		//Coluna 'valido_apos_comp'.
		{
			// Width 1 matches the length limit of 1 in validarTamanhoCampos. The procedure calls
			// register this column as Types.CHAR rather than VARCHAR.
			valido_apos_comp = new DataMap();
			valido_apos_comp.put("nomeColuna", "VALIDO_APOS_COMP");
			valido_apos_comp.put("tipoColuna", "T_SIMNAO");
			valido_apos_comp.put("tamanhoColuna", Integer.valueOf(1));
			listaColunas.add(valido_apos_comp);
		}
		//Coluna 'autenticacao'.
		{
			autenticacao = new DataMap();
			autenticacao.put("nomeColuna", "AUTENTICACAO");
			autenticacao.put("tipoColuna", "T_ALFALARGE");
			autenticacao.put("tamanhoColuna", Integer.valueOf(100));
			listaColunas.add(autenticacao);
		}
		//Coluna 'nosso_numero'.
		{
			// NOSSO_NUMERO is numeric but allows 15 characters, more than the 10 of the other
			// numeric codes. Its length check uses the same limit of 15 on the decimal text of the
			// Long value.
			nosso_numero = new DataMap();
			nosso_numero.put("nomeColuna", "NOSSO_NUMERO");
			nosso_numero.put("tipoColuna", "T_NUMERO_GRANDE");
			nosso_numero.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(nosso_numero);
		}
		//Coluna 'banco_cob'.
		{
			// The T_NUMERO_PEQUENO columns (BANCO_COB, BANCO, BCO_DEB, BANCO_DEPOSITO) are bound
			// from the entity's short values with a width of 3. So a value such as 1000, whose
			// text is four characters long, fails validarTamanhoCampos.
			banco_cob = new DataMap();
			banco_cob.put("nomeColuna", "BANCO_COB");
			banco_cob.put("tipoColuna", "T_NUMERO_PEQUENO");
			banco_cob.put("tamanhoColuna", Integer.valueOf(3));
			listaColunas.add(banco_cob);
		}
		//Coluna 'agencia_cob'.
		{
			agencia_cob = new DataMap();
			agencia_cob.put("nomeColuna", "AGENCIA_COB");
			agencia_cob.put("tipoColuna", "T_ALFASMALL");
			agencia_cob.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(agencia_cob);
		}
		//Coluna 'banco'.
		{
			banco = new DataMap();
			banco.put("nomeColuna", "BANCO");
			banco.put("tipoColuna", "T_NUMERO_PEQUENO");
			banco.put("tamanhoColuna", Integer.valueOf(3));
			listaColunas.add(banco);
		}
		//Coluna 'agencia'.
		{
			agencia = new DataMap();
			agencia.put("nomeColuna", "AGENCIA");
			agencia.put("tipoColuna", "T_ALFASMALL");
			agencia.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(agencia);
		}
		//Coluna 'conta_banco'.
		{
			conta_banco = new DataMap();
			conta_banco.put("nomeColuna", "CONTA_BANCO");
			conta_banco.put("tipoColuna", "T_ALFASMALL");
			conta_banco.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(conta_banco);
		}
		//Coluna 'serie'.
		{
			// SERIE, NUMERO, AG_DEB and DV_CONTA_DEB carry the literal type string "varchar"
			// rather than a T_ type name like the other columns. Their widths of 10, 10, 7 and 2
			// are the limits enforced in validarTamanhoCampos.
			serie = new DataMap();
			serie.put("nomeColuna", "SERIE");
			serie.put("tipoColuna", "varchar");
			serie.put("tamanhoColuna", Integer.valueOf(10));
			listaColunas.add(serie);
		}
		//Coluna 'numero'.
		{
			numero = new DataMap();
			numero.put("nomeColuna", "NUMERO");
			numero.put("tipoColuna", "varchar");
			numero.put("tamanhoColuna", Integer.valueOf(10));
			listaColunas.add(numero);
		}
		//Coluna 'bco_deb'.
		{
			bco_deb = new DataMap();
			bco_deb.put("nomeColuna", "BCO_DEB");
			bco_deb.put("tipoColuna", "T_NUMERO_PEQUENO");
			bco_deb.put("tamanhoColuna", Integer.valueOf(3));
			listaColunas.add(bco_deb);
		}
		//Coluna 'ag_deb'.
		{
			// AG_DEB is the only column with width 7. Its length check uses the same value, so an
			// eight-character agency string is rejected.
			ag_deb = new DataMap();
			ag_deb.put("nomeColuna", "AG_DEB");
			ag_deb.put("tipoColuna", "varchar");
			ag_deb.put("tamanhoColuna", Integer.valueOf(7));
			listaColunas.add(ag_deb);
		}
		//Coluna 'conta_deb'.
		{
			conta_deb = new DataMap();
			conta_deb.put("nomeColuna", "CONTA_DEB");
			conta_deb.put("tipoColuna", "T_ALFASMALL");
			conta_deb.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(conta_deb);
		}
		//Coluna 'dv_conta_deb'.
		{
			// DV_CONTA_DEB allows two characters, and the same limit of 2 applies in
			// validarTamanhoCampos.
			dv_conta_deb = new DataMap();
			dv_conta_deb.put("nomeColuna", "DV_CONTA_DEB");
			dv_conta_deb.put("tipoColuna", "varchar");
			dv_conta_deb.put("tamanhoColuna", Integer.valueOf(2));
			listaColunas.add(dv_conta_deb);
		}
		//Coluna 'dt_deposito'.
		{
			dt_deposito = new DataMap();
			dt_deposito.put("nomeColuna", "DT_DEPOSITO");
			dt_deposito.put("tipoColuna", "T_DATA");
			dt_deposito.put("tamanhoColuna", Integer.valueOf(23));
			listaColunas.add(dt_deposito);
		}
		//Coluna 'banco_deposito'.
		{
			banco_deposito = new DataMap();
			banco_deposito.put("nomeColuna", "BANCO_DEPOSITO");
			banco_deposito.put("tipoColuna", "T_NUMERO_PEQUENO");
			banco_deposito.put("tamanhoColuna", Integer.valueOf(3));
			listaColunas.add(banco_deposito);
		}
		//Coluna 'agencia_deposito'.
		{
			agencia_deposito = new DataMap();
			agencia_deposito.put("nomeColuna", "AGENCIA_DEPOSITO");
			agencia_deposito.put("tipoColuna", "T_ALFASMALL");
			agencia_deposito.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(agencia_deposito);
		}
		//Coluna 'conta_banco_deposito'.
		{
			conta_banco_deposito = new DataMap();
			conta_banco_deposito.put("nomeColuna", "CONTA_BANCO_DEPOSITO");
			conta_banco_deposito.put("tipoColuna", "T_ALFASMALL");
			conta_banco_deposito.put("tamanhoColuna", Integer.valueOf(15));
			listaColunas.add(conta_banco_deposito);
		}
		//Coluna 'id_abertura'.
		{
			id_abertura = new DataMap();
			id_abertura.put("nomeColuna", "ID_ABERTURA");
			id_abertura.put("tipoColuna", "T_NUMERO");
			id_abertura.put("tamanhoColuna", Integer.valueOf(10));
			listaColunas.add(id_abertura);
		}
		//Coluna 'acordo'.
		{
			acordo = new DataMap();
			acordo.put("nomeColuna", "ACORDO");
			acordo.put("tipoColuna", "T_NUMERO");
			acordo.put("tamanhoColuna", Integer.valueOf(10));
			listaColunas.add(acordo);
		}
		// The list now holds 29 entries, one per column and in declaration order. Adding a column
		// means adding it here, in validarTamanhoCampos if it has a length, and as a new
		// placeholder in every procedure call. The two-row calls need a placeholder in both
		// halves.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text in two stages. For a known key it first asks
	 * MensagemLyceum for a translation. If MensagemLyceum gives back the key itself, which is
	 * taken to mean no entry, it falls back to the Portuguese text written here. A key not listed
	 * at all is returned unchanged. A null chave fails with NullPointerException on the first
	 * equals call, because chave is the receiver.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_lanc_credito.cadastro.campo.lanc_cred.nao.informado")) {
			// MensagemLyceum.get is called twice on a hit, once for the comparison and once for
			// the result. Every branch below repeats this same compare-then-return pattern.
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			// Reached only when the lookup returned the key itself. The caller then gets this
			// literal text, which names the field as it appears in the key.
			return "Campo lanc_cred não informado.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.lanc_cred.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo lanc_cred não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.tipo_cred.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_cred não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.boleto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo boleto não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.campo.resp.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo resp não informado.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.resp.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo resp não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.campo.tipo_pagamento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_pagamento não informado.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.tipo_pagamento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_pagamento não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.lote.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo lote não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.valido_apos_comp.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo valido_apos_comp não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.autenticacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo autenticacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.nosso_numero.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo nosso_numero não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.banco_cob.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo banco_cob não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.agencia_cob.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo agencia_cob não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo banco não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo agencia não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo conta_banco não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo serie não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.numero.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo numero não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.bco_deb.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo bco_deb não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.ag_deb.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ag_deb não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.conta_deb.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo conta_deb não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.dv_conta_deb.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dv_conta_deb não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.banco_deposito.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo banco_deposito não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.agencia_deposito.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo agencia_deposito não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.conta_banco_deposito.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo conta_banco_deposito não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.id_abertura.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo id_abertura não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.tamanho.campo.acordo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo acordo não permitido.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.lanccredito.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "LancCredito não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.lanccredito.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "LancCredito já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.insercao.nao.permitida.nao.existe.contabanco.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe ContaBanco associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.alteracao.nao.permitida.nao.existe.contabanco.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe ContaBanco associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.insercao.nao.permitida.nao.existe.boleto.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Boleto associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.alteracao.nao.permitida.nao.existe.boleto.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Boleto associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.insercao.nao.permitida.nao.existe.cheques.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Cheques associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.alteracao.nao.permitida.nao.existe.cheques.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Cheques associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.insercao.nao.permitida.nao.existe.detalhamentocred.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe DetalhamentoCred associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.alteracao.nao.permitida.nao.existe.detalhamentocred.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe DetalhamentoCred associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe RespFinan associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe RespFinan associado a LancCredito.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.remocao.nao.permitida.existe.lanccredito.associado.a.credcartao")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe LancCredito associado a CredCartao.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.alteracao.nao.permitida.existe.lanccredito.associado.a.credcartao")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe LancCredito associado a CredCartao.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.remocao.nao.permitida.existe.lanccredito.associado.a.itemcred")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe LancCredito associado a ItemCred.";
		}
		else if (chave.equals("lyceum.ly_lanc_credito.cadastro.alteracao.nao.permitida.existe.lanccredito.associado.a.itemcred")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe LancCredito associado a ItemCred.";
		}
		// Unknown keys, including any composed key with an unexpected operation segment, come back
		// verbatim and so appear as the LyceumException message.
		return chave;
	}
	
	/**
	 * Rejects rows that lack a required value. lanc_cred is required only when validaIdentity is
	 * true, while resp and tipo_pagamento are always required. The checks run in this order, so a
	 * row missing both lanc_cred and resp reports lanc_cred.
	 */
	protected void validarNull(Ly_lanc_credito entidade, boolean validaIdentity)  {
		
		// validarCampos passes false only for insertion, so an inserted row may arrive without
		// lanc_cred. For removal and alteration the flag is true and the key must be present.
		if (Validacoes.ehNullOuVazio(entidade.getLanc_cred()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.campo.lanc_cred.nao.informado"));
				
		// resp is mandatory for every operation. The resp foreign-key check relies on this, since
		// it skips only when resp is null.
		if (Validacoes.ehNullOuVazio(entidade.getResp()))
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.campo.resp.nao.informado"));
				
		if (Validacoes.ehNullOuVazio(entidade.getTipo_pagamento()))
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.campo.tipo_pagamento.nao.informado"));
				
	}
	
	/**
	 * Enforces maximum lengths that mirror the tamanhoColuna widths of getDefinicaoColunas. The
	 * first field that exceeds its limit throws, and later fields are not checked. Null fields
	 * pass. Numeric fields are measured by the length of their toString text, so a minus sign
	 * counts as a character.
	 */
	protected void validarTamanhoCampos(Ly_lanc_credito entidade) {
		
		// lanc_cred = 1234567890 has 10 characters and passes, while 12345678901 has 11 and
		// throws. A negative value like -123456789 is also 10 characters long and passes.
		if (entidade.getLanc_cred() != null && entidade.getLanc_cred().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.lanc_cred.nao.permitido"));
		
		if (entidade.getTipo_cred() != null && entidade.getTipo_cred().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.tipo_cred.nao.permitido"));
		
		if (entidade.getBoleto() != null && entidade.getBoleto().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.boleto.nao.permitido"));
		
		if (entidade.getResp() != null && entidade.getResp().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.resp.nao.permitido"));
		
		if (entidade.getTipo_pagamento() != null && entidade.getTipo_pagamento().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.tipo_pagamento.nao.permitido"));
		
		if (entidade.getLote() != null && entidade.getLote().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.lote.nao.permitido"));
		
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.descricao.nao.permitido"));
		
		// A single-character flag field: "S" passes, while "SN" has length 2 and throws.
		if (entidade.getValido_apos_comp() != null && entidade.getValido_apos_comp().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.valido_apos_comp.nao.permitido"));
		
		if (entidade.getAutenticacao() != null && entidade.getAutenticacao().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.autenticacao.nao.permitido"));
		
		if (entidade.getNosso_numero() != null && entidade.getNosso_numero().toString().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.nosso_numero.nao.permitido"));
		
		// banco_cob is bound with shortValue in the procedure calls. 999 has 3 characters and
		// passes, whereas 1000 or -100 has 4 and fails, so the effective range is -99 to 999.
		if (entidade.getBanco_cob() != null && entidade.getBanco_cob().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.banco_cob.nao.permitido"));
		
		if (entidade.getAgencia_cob() != null && entidade.getAgencia_cob().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.agencia_cob.nao.permitido"));
		
		if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.banco.nao.permitido"));
		
		if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.agencia.nao.permitido"));
		
		if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		
		if (entidade.getSerie() != null && entidade.getSerie().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.serie.nao.permitido"));
		
		if (entidade.getNumero() != null && entidade.getNumero().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.numero.nao.permitido"));
		
		if (entidade.getBco_deb() != null && entidade.getBco_deb().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.bco_deb.nao.permitido"));
		
		// ag_deb is the one seven-character column. "1234-56" has 7 characters and passes, while
		// "1234-567" is rejected.
		if (entidade.getAg_deb() != null && entidade.getAg_deb().length() > 7)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.ag_deb.nao.permitido"));
		
		if (entidade.getConta_deb() != null && entidade.getConta_deb().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.conta_deb.nao.permitido"));
		
		if (entidade.getDv_conta_deb() != null && entidade.getDv_conta_deb().length() > 2)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.dv_conta_deb.nao.permitido"));
		
		if (entidade.getBanco_deposito() != null && entidade.getBanco_deposito().toString().length() > 3)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.banco_deposito.nao.permitido"));
		
		if (entidade.getAgencia_deposito() != null && entidade.getAgencia_deposito().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.agencia_deposito.nao.permitido"));
		
		if (entidade.getConta_banco_deposito() != null && entidade.getConta_banco_deposito().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.conta_banco_deposito.nao.permitido"));
		
		if (entidade.getId_abertura() != null && entidade.getId_abertura().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.id_abertura.nao.permitido"));
		
		// acordo is the last column checked. Columns with no entry here, namely the three dates,
		// carry no length limit in this class.
		if (entidade.getAcordo() != null && entidade.getAcordo().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.tamanho.campo.acordo.nao.permitido"));
		
	}

	/**
	 * Chooses which snapshot to validate by operation. Insertion checks only the new row and
	 * relaxes the lanc_cred requirement. Removal checks only the old row. Alteration checks both,
	 * the new row first, so a fault in the new values is reported before one in the old. Any other
	 * OperacaoDAO value validates nothing.
	 */
	@Override
	protected void validarCampos(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);			
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only entidadeVelha is read, so entidadeNova may be null here. Any null
			// check that fires raises a LyceumException before validarTamanhoCampos runs.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);			
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration requires lanc_cred on the new row. Both snapshots must be non-null, or
			// the getter calls throw NullPointerException.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
	
			// The old row is checked as well, so a stored row that already breaks a length or
			// required-field rule blocks the alteration, even when the new values are fine.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);			
		}
	}

	/**
	 * Checks the primary key against the repository. Removal fails when the old row has no PK or
	 * the PK is not stored. Alteration fails only when the new row has a PK that is not stored; a
	 * null PK on the new row is let through. Insertion is not checked here, so no duplicate-key
	 * error comes from this method.
	 */
	@Override
	protected void validarPrimaryKey(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test runs first so that existePK is never called with a null PK. Both
			// failures share the "nao.cadastrado" message.
			if (entidadeVelha.getPK() == null 
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_lanc_credito.class)) { 
				throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.lanccredito.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// The condition uses && with a non-null test, so an alteration whose new row has no PK
			// skips the lookup entirely.
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(), Ly_lanc_credito.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro.lanccredito.nao.cadastrado"));
		}
	}
	
	
	/**
	 * Ensures the deposit account (agencia_deposito, banco_deposito, conta_banco_deposito) exists
	 * in LY_CONTA_BANCO on insertion or alteration. All three parts must be set for the check to
	 * run. With one missing the reference counts as absent and the row passes. Removal does
	 * nothing here.
	 */
	protected void validarForeignKeyFkLyLancCreditoLyConta(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Se os campos forem nulos, não foi preenchida a referência.
			if(entidadeNova.getAgencia_deposito() == null 
			|| entidadeNova.getBanco_deposito() == null 
			|| entidadeNova.getConta_banco_deposito() == null) { 
				// A partial triple, for example banco_deposito set but agencia_deposito null, also
				// leaves here without any lookup.
				return;
			}
			//Para o caso de alteração, se os campos novo e velho forem iguais, não é necessário checar no banco.
			if(operacao == OperacaoDAO.ALTERACAO 
				&& entidadeNova.getAgencia_deposito().equals(entidadeVelha.getAgencia_deposito()) 
				&& entidadeNova.getBanco_deposito().equals(entidadeVelha.getBanco_deposito()) 
				&& entidadeNova.getConta_banco_deposito().equals(entidadeVelha.getConta_banco_deposito())) {
				// Each new value's equals is called with the old value, so an old part that is
				// null just makes the row look changed and leads to the query. entidadeVelha
				// itself must be non-null on alteration.
				return;
			}
			
			// The SELECT DISTINCT 1 only tests existence. The named :parameters are bound from the
			// map below by existeRegistroSql, and each name must match a map key exactly.
			String query =	" SELECT DISTINCT 1" +
							" FROM LY_CONTA_BANCO" +
							" WHERE " +
							" LY_CONTA_BANCO.AGENCIA = :agencia_deposito " +
							" AND " + " LY_CONTA_BANCO.BANCO = :banco_deposito " +
							" AND " + " LY_CONTA_BANCO.CONTA_BANCO = :conta_banco_deposito " +
							"";
							
			// The keys must equal the :names in the query. The values are the entity's own
			// objects, so a Short bank code is passed as a Short, not as the BigDecimal used in
			// the procedure calls.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("agencia_deposito", entidadeNova.getAgencia_deposito());
			params.put("banco_deposito", entidadeNova.getBanco_deposito());
			params.put("conta_banco_deposito", entidadeNova.getConta_banco_deposito());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is composed from the operation. For insertion it reads
				// "...cadastro.insercao.nao.permitida.nao.existe.contabanco..." if OperacaoDAO
				// renders as INSERCAO, and getErrorMessage resolves it.
				throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.contabanco.associado.a.lanccredito"));
			}
		}
	}
	
	/**
	 * Same pattern as the account check, but for the single-column link from boleto to LY_BOLETO.
	 * A null boleto means no link and is accepted.
	 */
	protected void validarForeignKeyFkLyLancBoletoPgLyBolet(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Se os campos forem nulos, não foi preenchida a referência.
			if(entidadeNova.getBoleto() == null) { 
				return;
			}
			//Para o caso de alteração, se os campos novo e velho forem iguais, não é necessário checar no banco.
			if(operacao == OperacaoDAO.ALTERACAO 
				&& entidadeNova.getBoleto().equals(entidadeVelha.getBoleto())) {
				return;
			}
			
			// Matches LY_BOLETO.BOLETO against the new row's boleto. One matching row is enough.
			String query =	" SELECT DISTINCT 1" +
							" FROM LY_BOLETO" +
							" WHERE " +
							" LY_BOLETO.BOLETO = :boleto " +
							"";
							
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("boleto", entidadeNova.getBoleto());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.boleto.associado.a.lanccredito"));
			}
		}
	}
	
	/**
	 * The cheque reference spans five columns: numero, agencia, banco, conta_banco and serie. The
	 * lookup runs only when all five are set and, on alteration, when at least one of them differs
	 * from the old row.
	 */
	protected void validarForeignKeyFkLyLancChequeCrLyChequ(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Se os campos forem nulos, não foi preenchida a referência.
			if(entidadeNova.getNumero() == null 
			|| entidadeNova.getAgencia() == null 
			|| entidadeNova.getBanco() == null 
			|| entidadeNova.getConta_banco() == null 
			|| entidadeNova.getSerie() == null) { 
				return;
			}
			//Para o caso de alteração, se os campos novo e velho forem iguais, não é necessário checar no banco.
			if(operacao == OperacaoDAO.ALTERACAO 
				&& entidadeNova.getNumero().equals(entidadeVelha.getNumero()) 
				&& entidadeNova.getAgencia().equals(entidadeVelha.getAgencia()) 
				&& entidadeNova.getBanco().equals(entidadeVelha.getBanco()) 
				&& entidadeNova.getConta_banco().equals(entidadeVelha.getConta_banco()) 
				&& entidadeNova.getSerie().equals(entidadeVelha.getSerie())) {
				return;
			}
			
			// All five columns must match one LY_CHEQUES row. Matching four of them, for example a
			// different serie, still fails the check.
			String query =	" SELECT DISTINCT 1" +
							" FROM LY_CHEQUES" +
							" WHERE " +
							" LY_CHEQUES.NUMERO = :numero " +
							" AND " + " LY_CHEQUES.AGENCIA = :agencia " +
							" AND " + " LY_CHEQUES.BANCO = :banco " +
							" AND " + " LY_CHEQUES.CONTA_BANCO = :conta_banco " +
							" AND " + " LY_CHEQUES.SERIE = :serie " +
							"";
							
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("numero", entidadeNova.getNumero());
			params.put("agencia", entidadeNova.getAgencia());
			params.put("banco", entidadeNova.getBanco());
			params.put("conta_banco", entidadeNova.getConta_banco());
			params.put("serie", entidadeNova.getSerie());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.cheques.associado.a.lanccredito"));
			}
		}
	}
	
	/**
	 * Checks that tipo_cred exists in LY_DETALHAMENTO_CRED. A null tipo_cred skips the check;
	 * validarNull does not require it.
	 */
	protected void validarForeignKeyFkLyLancDetalhameLyDetal(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Se os campos forem nulos, não foi preenchida a referência.
			if(entidadeNova.getTipo_cred() == null) { 
				return;
			}
			//Para o caso de alteração, se os campos novo e velho forem iguais, não é necessário checar no banco.
			if(operacao == OperacaoDAO.ALTERACAO 
				&& entidadeNova.getTipo_cred().equals(entidadeVelha.getTipo_cred())) {
				return;
			}
			
			String query =	" SELECT DISTINCT 1" +
							" FROM LY_DETALHAMENTO_CRED" +
							" WHERE " +
							" LY_DETALHAMENTO_CRED.TIPO_CRED = :tipo_cred " +
							"";
							
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_cred", entidadeNova.getTipo_cred());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.detalhamentocred.associado.a.lanccredito"));
			}
		}
	}
	
	/**
	 * Checks that resp exists in LY_RESP_FINAN. The null skip here only matters if this runs
	 * without validarNull, which rejects a null or empty resp.
	 */
	protected void validarForeignKeyFkLyLancRespCredLyResp(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			//Se os campos forem nulos, não foi preenchida a referência.
			if(entidadeNova.getResp() == null) { 
				return;
			}
			//Para o caso de alteração, se os campos novo e velho forem iguais, não é necessário checar no banco.
			if(operacao == OperacaoDAO.ALTERACAO 
				&& entidadeNova.getResp().equals(entidadeVelha.getResp())) {
				return;
			}
			
			String query =	" SELECT DISTINCT 1" +
							" FROM LY_RESP_FINAN" +
							" WHERE " +
							" LY_RESP_FINAN.RESP = :resp " +
							"";
							
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("resp", entidadeNova.getResp());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_lanc_credito.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.respfinan.associado.a.lanccredito"));
			}
		}
	}
	
	
	/**
	 * Runs the five outgoing-reference checks in a fixed order: deposit account, boleto, cheque,
	 * credit type, then responsible party. The first failure throws, so a row with both a bad
	 * boleto and a bad resp reports the boleto. Each check filters the operation itself, so all
	 * five are called every time.
	 */
	@Override
	protected void validarForeignKey(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyLancCreditoLyConta(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyLancBoletoPgLyBolet(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyLancChequeCrLyChequ(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyLancDetalhameLyDetal(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyLancRespCredLyResp(entidadeVelha, entidadeNova, operacao);
	}
	
	
	/**
	 * Blocks removal of a row that LY_CRED_CARTAO still references by LANC_CRED. Other operations
	 * return without querying. Only entidadeVelha is read, so entidadeNova is not used.
	 */
	protected void validarReferenceFkLyCredCartLyLancCr(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1" +
							" FROM LY_CRED_CARTAO" +
							" WHERE " +
							" LY_CRED_CARTAO.LANC_CRED = :lanc_cred " +
							"";
			Map<String, Object> params = new HashMap<String, Object>();
			// A null lanc_cred is bound as NULL. In standard SQL an equality with NULL matches no
			// row, so the removal is then not blocked by this check.
			params.put("lanc_cred", entidadeVelha.getLanc_cred());
			
			// Here the test is inverted from the FK checks: finding a row is the failure, because
			// a dependent row still points at this credit.
			if (getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException (getErrorMessage("lyceum.ly_lanc_credito.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.lanccredito.associado.a.credcartao"));
			}
		}
	}

	/**
	 * Same guard for LY_ITEM_CRED: removal fails if any item row still carries this lanc_cred.
	 */
	protected void validarReferenceFkLyItemItensPgtLyLanc(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1" +
							" FROM LY_ITEM_CRED" +
							" WHERE " +
							" LY_ITEM_CRED.LANC_CRED = :lanc_cred " +
							"";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_cred", entidadeVelha.getLanc_cred());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException (getErrorMessage("lyceum.ly_lanc_credito.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.lanccredito.associado.a.itemcred"));
			}
		}
	}
	
	/**
	 * Runs both incoming-reference checks, card credits first and items second. Only removal can
	 * raise either error.
	 */
	@Override
	protected void validarReferencias(Ly_lanc_credito entidadeVelha, Ly_lanc_credito entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyCredCartLyLancCr(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyItemItensPgtLyLanc(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Calls a_APrI_LY_LANC_CREDITO with the message slot and all 29 column values, and registers
	 * every column as an output too. After execution the procedure's values replace each field of
	 * entidade. Returns null when the procedure is not present, otherwise the message the
	 * procedure left in position 1, which may itself be null.
	 */
	@Override
	protected String executePrI(Ly_lanc_credito entidade){
		
		// Returning null, rather than "", lets a caller tell "no procedure" apart from a procedure
		// that ran and set position 1 to an empty string.
		if (!existeEP("a_APrI_LY_LANC_CREDITO")){
			return null;
		}
		
		// The connection comes from the repository and is not closed here. Only the
		// CallableStatement is closed, by the try-with-resources.
		Connection conn = getRepositorio().getConnection();
		// The "" default is replaced by stmt.getString(1) whenever execution succeeds. A
		// SQLException throws instead of returning, so "" is never returned as a result.
		String erro = "";
		// Uses the JDBC escape form {call name(...)} so the driver maps it to its own procedure
		// syntax. The number of ? marks must equal the highest parameter index set below.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LANC_CREDITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 30 placeholders: position 1 for the message and 2..30 for the 29 columns,
			// in the same order as getDefinicaoColunas. Column k of that list, counting from 0, is
			// parameter k + 2: LANC_CRED at 0 is 2 and ACORDO at 28 is 30.
			// Position 1 is an in/out slot used only for the message, so it always starts as null.
			stmt.setString(1, null);
			//lanc_cred.
			stmt.setBigDecimal(2, entidade.getLanc_cred() != null? new BigDecimal(entidade.getLanc_cred().longValue()): null);
			//tipo_cred.
			stmt.setString(3, entidade.getTipo_cred());
			//boleto.
			stmt.setBigDecimal(4, entidade.getBoleto() != null? new BigDecimal(entidade.getBoleto().longValue()): null);
			//resp.
			stmt.setString(5, entidade.getResp());
			//dt_credito.
			stmt.setTimestamp(6, entidade.getDt_credito() != null? new java.sql.Timestamp(entidade.getDt_credito().getTime()): null);
			//tipo_pagamento.
			stmt.setString(7, entidade.getTipo_pagamento());
			//data.
			stmt.setTimestamp(8, entidade.getData() != null? new java.sql.Timestamp(entidade.getData().getTime()): null);
			//lote.
			stmt.setBigDecimal(9, entidade.getLote() != null? new BigDecimal(entidade.getLote().longValue()): null);
			//descricao.
			stmt.setString(10, entidade.getDescricao());
			//valido_apos_comp.
			stmt.setString(11, entidade.getValido_apos_comp());
			//autenticacao.
			stmt.setString(12, entidade.getAutenticacao());
			//nosso_numero.
			stmt.setBigDecimal(13, entidade.getNosso_numero() != null? new BigDecimal(entidade.getNosso_numero().longValue()): null);
			//banco_cob.
			stmt.setBigDecimal(14, entidade.getBanco_cob() != null? new BigDecimal(entidade.getBanco_cob().shortValue()): null);
			//agencia_cob.
			stmt.setString(15, entidade.getAgencia_cob());
			//banco.
			stmt.setBigDecimal(16, entidade.getBanco() != null? new BigDecimal(entidade.getBanco().shortValue()): null);
			//agencia.
			stmt.setString(17, entidade.getAgencia());
			//conta_banco.
			stmt.setString(18, entidade.getConta_banco());
			//serie.
			stmt.setString(19, entidade.getSerie());
			//numero.
			stmt.setString(20, entidade.getNumero());
			//bco_deb.
			stmt.setBigDecimal(21, entidade.getBco_deb() != null? new BigDecimal(entidade.getBco_deb().shortValue()): null);
			//ag_deb.
			stmt.setString(22, entidade.getAg_deb());
			//conta_deb.
			stmt.setString(23, entidade.getConta_deb());
			//dv_conta_deb.
			stmt.setString(24, entidade.getDv_conta_deb());
			//dt_deposito.
			stmt.setTimestamp(25, entidade.getDt_deposito() != null? new java.sql.Timestamp(entidade.getDt_deposito().getTime()): null);
			//banco_deposito.
			stmt.setBigDecimal(26, entidade.getBanco_deposito() != null? new BigDecimal(entidade.getBanco_deposito().shortValue()): null);
			//agencia_deposito.
			stmt.setString(27, entidade.getAgencia_deposito());
			//conta_banco_deposito.
			stmt.setString(28, entidade.getConta_banco_deposito());
			//id_abertura.
			stmt.setBigDecimal(29, entidade.getId_abertura() != null? new BigDecimal(entidade.getId_abertura().longValue()): null);
			//acordo.
			stmt.setBigDecimal(30, entidade.getAcordo() != null? new BigDecimal(entidade.getAcordo().longValue()): null);
			// Every position from 1 to 30 is registered as an output. The SQL types follow the
			// Java binding: Long and Short columns use NUMERIC, strings VARCHAR, and dates
			// TIMESTAMP. Registering after setting keeps each position as an in/out pair.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			// valido_apos_comp is the one column read back as CHAR. Its output binding must keep
			// this type if the column definition changes.
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
			// Execution happens after all inputs are set and all outputs registered. Calling
			// execute earlier would fail for unbound parameters.
			stmt.execute();
			// lanc_cred is read back with getLong and no null test. Under JDBC's getLong a NULL
			// result becomes 0, so the entity holds 0 instead of null. Every other numeric field
			// goes through getObject first and keeps null.
			erro = stmt.getString(1);
			//lanc_cred.
			entidade.setLanc_cred(stmt.getLong(2));
			//tipo_cred.
			entidade.setTipo_cred(stmt.getString(3));
			//boleto.
			entidade.setBoleto(stmt.getObject(4) == null ? null : stmt.getLong(4));
			//resp.
			entidade.setResp(stmt.getString(5));
			//dt_credito.
			entidade.setDt_credito(stmt.getTimestamp(6));
			//tipo_pagamento.
			entidade.setTipo_pagamento(stmt.getString(7));
			//data.
			entidade.setData(stmt.getTimestamp(8));
			//lote.
			entidade.setLote(stmt.getObject(9) == null ? null : stmt.getLong(9));
			//descricao.
			entidade.setDescricao(stmt.getString(10));
			//valido_apos_comp.
			entidade.setValido_apos_comp(stmt.getString(11));
			//autenticacao.
			entidade.setAutenticacao(stmt.getString(12));
			//nosso_numero.
			entidade.setNosso_numero(stmt.getObject(13) == null ? null : stmt.getLong(13));
			//banco_cob.
			entidade.setBanco_cob(stmt.getObject(14) == null ? null : stmt.getShort(14));
			//agencia_cob.
			entidade.setAgencia_cob(stmt.getString(15));
			//banco.
			entidade.setBanco(stmt.getObject(16) == null ? null : stmt.getShort(16));
			//agencia.
			entidade.setAgencia(stmt.getString(17));
			//conta_banco.
			entidade.setConta_banco(stmt.getString(18));
			//serie.
			entidade.setSerie(stmt.getString(19));
			//numero.
			entidade.setNumero(stmt.getString(20));
			//bco_deb.
			entidade.setBco_deb(stmt.getObject(21) == null ? null : stmt.getShort(21));
			//ag_deb.
			entidade.setAg_deb(stmt.getString(22));
			//conta_deb.
			entidade.setConta_deb(stmt.getString(23));
			//dv_conta_deb.
			entidade.setDv_conta_deb(stmt.getString(24));
			//dt_deposito.
			entidade.setDt_deposito(stmt.getTimestamp(25));
			//banco_deposito.
			entidade.setBanco_deposito(stmt.getObject(26) == null ? null : stmt.getShort(26));
			//agencia_deposito.
			entidade.setAgencia_deposito(stmt.getString(27));
			//conta_banco_deposito.
			entidade.setConta_banco_deposito(stmt.getString(28));
			//id_abertura.
			entidade.setId_abertura(stmt.getObject(29) == null ? null : stmt.getLong(29));
			//acordo.
			entidade.setAcordo(stmt.getObject(30) == null ? null : stmt.getLong(30));
		} catch (SQLException e) {
			// Both branches rethrow the same way, so the error code has no effect on the result.
			// TechneApplicationException must be unchecked, since the method declares no throws
			// clause. It carries the driver's message text.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException (e.getMessage());
			}else{
				throw new TechneApplicationException (e.getMessage());
			}
		}
		// The message from position 1, or null if the procedure left it unset. The caller decides
		// what a non-null message means.
		return erro;
	}
	
	/**
	 * Calls a_APoI_LY_LANC_CREDITO with the same 30 inputs as executePrI, but only position 1 is
	 * an output. The entity is not changed, and the procedure's message is the only result.
	 */
	@Override
	protected String executePoI(Ly_lanc_credito entidade){
		
		if (!existeEP("a_APoI_LY_LANC_CREDITO")){
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same placeholder layout as executePrI: message at 1 and columns at 2 to 30 in
		// getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LANC_CREDITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			//lanc_cred.
			stmt.setBigDecimal(2, entidade.getLanc_cred() != null? new BigDecimal(entidade.getLanc_cred().longValue()): null);
			//tipo_cred.
			stmt.setString(3, entidade.getTipo_cred());
			//boleto.
			stmt.setBigDecimal(4, entidade.getBoleto() != null? new BigDecimal(entidade.getBoleto().longValue()): null);
			//resp.
			stmt.setString(5, entidade.getResp());
			//dt_credito.
			stmt.setTimestamp(6, entidade.getDt_credito() != null? new java.sql.Timestamp(entidade.getDt_credito().getTime()): null);
			//tipo_pagamento.
			stmt.setString(7, entidade.getTipo_pagamento());
			//data.
			stmt.setTimestamp(8, entidade.getData() != null? new java.sql.Timestamp(entidade.getData().getTime()): null);
			//lote.
			stmt.setBigDecimal(9, entidade.getLote() != null? new BigDecimal(entidade.getLote().longValue()): null);
			//descricao.
			stmt.setString(10, entidade.getDescricao());
			//valido_apos_comp.
			stmt.setString(11, entidade.getValido_apos_comp());
			//autenticacao.
			stmt.setString(12, entidade.getAutenticacao());
			//nosso_numero.
			stmt.setBigDecimal(13, entidade.getNosso_numero() != null? new BigDecimal(entidade.getNosso_numero().longValue()): null);
			//banco_cob.
			stmt.setBigDecimal(14, entidade.getBanco_cob() != null? new BigDecimal(entidade.getBanco_cob().shortValue()): null);
			//agencia_cob.
			stmt.setString(15, entidade.getAgencia_cob());
			//banco.
			stmt.setBigDecimal(16, entidade.getBanco() != null? new BigDecimal(entidade.getBanco().shortValue()): null);
			//agencia.
			stmt.setString(17, entidade.getAgencia());
			//conta_banco.
			stmt.setString(18, entidade.getConta_banco());
			//serie.
			stmt.setString(19, entidade.getSerie());
			//numero.
			stmt.setString(20, entidade.getNumero());
			//bco_deb.
			stmt.setBigDecimal(21, entidade.getBco_deb() != null? new BigDecimal(entidade.getBco_deb().shortValue()): null);
			//ag_deb.
			stmt.setString(22, entidade.getAg_deb());
			//conta_deb.
			stmt.setString(23, entidade.getConta_deb());
			//dv_conta_deb.
			stmt.setString(24, entidade.getDv_conta_deb());
			//dt_deposito.
			stmt.setTimestamp(25, entidade.getDt_deposito() != null? new java.sql.Timestamp(entidade.getDt_deposito().getTime()): null);
			//banco_deposito.
			stmt.setBigDecimal(26, entidade.getBanco_deposito() != null? new BigDecimal(entidade.getBanco_deposito().shortValue()): null);
			//agencia_deposito.
			stmt.setString(27, entidade.getAgencia_deposito());
			//conta_banco_deposito.
			stmt.setString(28, entidade.getConta_banco_deposito());
			//id_abertura.
			stmt.setBigDecimal(29, entidade.getId_abertura() != null? new BigDecimal(entidade.getId_abertura().longValue()): null);
			//acordo.
			stmt.setBigDecimal(30, entidade.getAcordo() != null? new BigDecimal(entidade.getAcordo().longValue()): null);
			// Only the message slot is registered. Reading any other position after execute would
			// not give a procedure value.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException (e.getMessage());
			}else{
				throw new TechneApplicationException (e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APrU_LY_LANC_CREDITO with both snapshots. Note the argument order: the method takes
	 * entidadeNova first, but the procedure gets the old row before the new. Only the new half is
	 * registered as output, so the procedure can rewrite entidadeNova while entidadeVelha stays
	 * untouched.
	 */
	@Override
	protected String executePrU(Ly_lanc_credito entidadeNova, Ly_lanc_credito entidadeVelha){
		
		if (!existeEP("a_APrU_LY_LANC_CREDITO")){
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The count must stay 1 + 2 × 29 = 59. Removing one ? makes the driver reject the call or
		// shift every later value by one position.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LANC_CREDITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The call has 59 placeholders: position 1 carries the message, 2..30 the old row and
			// 31..59 the new row. Each new field sits 29 positions after its old counterpart, for
			// example acordo at 30 and 59, or lanc_cred at 2 and 31. Adding a column means two
			// more placeholders and shifting every new-row index after it.
			// Position 1 carries the procedure's message, as in the single-row procedures.
			stmt.setString(1, null);
			//lanc_cred.
			stmt.setBigDecimal(2, entidadeVelha.getLanc_cred() != null? new BigDecimal(entidadeVelha.getLanc_cred().longValue()): null);
			//tipo_cred.
			stmt.setString(3, entidadeVelha.getTipo_cred());
			//boleto.
			stmt.setBigDecimal(4, entidadeVelha.getBoleto() != null? new BigDecimal(entidadeVelha.getBoleto().longValue()): null);
			//resp.
			stmt.setString(5, entidadeVelha.getResp());
			//dt_credito.
			stmt.setTimestamp(6, entidadeVelha.getDt_credito() != null? new java.sql.Timestamp(entidadeVelha.getDt_credito().getTime()): null);
			//tipo_pagamento.
			stmt.setString(7, entidadeVelha.getTipo_pagamento());
			//data.
			stmt.setTimestamp(8, entidadeVelha.getData() != null? new java.sql.Timestamp(entidadeVelha.getData().getTime()): null);
			//lote.
			stmt.setBigDecimal(9, entidadeVelha.getLote() != null? new BigDecimal(entidadeVelha.getLote().longValue()): null);
			//descricao.
			stmt.setString(10, entidadeVelha.getDescricao());
			//valido_apos_comp.
			stmt.setString(11, entidadeVelha.getValido_apos_comp());
			//autenticacao.
			stmt.setString(12, entidadeVelha.getAutenticacao());
			//nosso_numero.
			stmt.setBigDecimal(13, entidadeVelha.getNosso_numero() != null? new BigDecimal(entidadeVelha.getNosso_numero().longValue()): null);
			//banco_cob.
			stmt.setBigDecimal(14, entidadeVelha.getBanco_cob() != null? new BigDecimal(entidadeVelha.getBanco_cob().shortValue()): null);
			//agencia_cob.
			stmt.setString(15, entidadeVelha.getAgencia_cob());
			//banco.
			stmt.setBigDecimal(16, entidadeVelha.getBanco() != null? new BigDecimal(entidadeVelha.getBanco().shortValue()): null);
			//agencia.
			stmt.setString(17, entidadeVelha.getAgencia());
			//conta_banco.
			stmt.setString(18, entidadeVelha.getConta_banco());
			//serie.
			stmt.setString(19, entidadeVelha.getSerie());
			//numero.
			stmt.setString(20, entidadeVelha.getNumero());
			//bco_deb.
			stmt.setBigDecimal(21, entidadeVelha.getBco_deb() != null? new BigDecimal(entidadeVelha.getBco_deb().shortValue()): null);
			//ag_deb.
			stmt.setString(22, entidadeVelha.getAg_deb());
			//conta_deb.
			stmt.setString(23, entidadeVelha.getConta_deb());
			//dv_conta_deb.
			stmt.setString(24, entidadeVelha.getDv_conta_deb());
			//dt_deposito.
			stmt.setTimestamp(25, entidadeVelha.getDt_deposito() != null? new java.sql.Timestamp(entidadeVelha.getDt_deposito().getTime()): null);
			//banco_deposito.
			stmt.setBigDecimal(26, entidadeVelha.getBanco_deposito() != null? new BigDecimal(entidadeVelha.getBanco_deposito().shortValue()): null);
			//agencia_deposito.
			stmt.setString(27, entidadeVelha.getAgencia_deposito());
			//conta_banco_deposito.
			stmt.setString(28, entidadeVelha.getConta_banco_deposito());
			//id_abertura.
			stmt.setBigDecimal(29, entidadeVelha.getId_abertura() != null? new BigDecimal(entidadeVelha.getId_abertura().longValue()): null);
			//acordo.
			stmt.setBigDecimal(30, entidadeVelha.getAcordo() != null? new BigDecimal(entidadeVelha.getAcordo().longValue()): null);
			//lanc_cred nova.
			stmt.setBigDecimal(31, entidadeNova.getLanc_cred() != null? new BigDecimal(entidadeNova.getLanc_cred().longValue()): null);
			//tipo_cred nova.
			stmt.setString(32, entidadeNova.getTipo_cred());
			//boleto nova.
			stmt.setBigDecimal(33, entidadeNova.getBoleto() != null? new BigDecimal(entidadeNova.getBoleto().longValue()): null);
			//resp nova.
			stmt.setString(34, entidadeNova.getResp());
			//dt_credito nova.
			stmt.setTimestamp(35, entidadeNova.getDt_credito() != null? new java.sql.Timestamp(entidadeNova.getDt_credito().getTime()): null);
			//tipo_pagamento nova.
			stmt.setString(36, entidadeNova.getTipo_pagamento());
			//data nova.
			stmt.setTimestamp(37, entidadeNova.getData() != null? new java.sql.Timestamp(entidadeNova.getData().getTime()): null);
			//lote nova.
			stmt.setBigDecimal(38, entidadeNova.getLote() != null? new BigDecimal(entidadeNova.getLote().longValue()): null);
			//descricao nova.
			stmt.setString(39, entidadeNova.getDescricao());
			//valido_apos_comp nova.
			stmt.setString(40, entidadeNova.getValido_apos_comp());
			//autenticacao nova.
			stmt.setString(41, entidadeNova.getAutenticacao());
			//nosso_numero nova.
			stmt.setBigDecimal(42, entidadeNova.getNosso_numero() != null? new BigDecimal(entidadeNova.getNosso_numero().longValue()): null);
			//banco_cob nova.
			stmt.setBigDecimal(43, entidadeNova.getBanco_cob() != null? new BigDecimal(entidadeNova.getBanco_cob().shortValue()): null);
			//agencia_cob nova.
			stmt.setString(44, entidadeNova.getAgencia_cob());
			//banco nova.
			stmt.setBigDecimal(45, entidadeNova.getBanco() != null? new BigDecimal(entidadeNova.getBanco().shortValue()): null);
			//agencia nova.
			stmt.setString(46, entidadeNova.getAgencia());
			//conta_banco nova.
			stmt.setString(47, entidadeNova.getConta_banco());
			//serie nova.
			stmt.setString(48, entidadeNova.getSerie());
			//numero nova.
			stmt.setString(49, entidadeNova.getNumero());
			//bco_deb nova.
			stmt.setBigDecimal(50, entidadeNova.getBco_deb() != null? new BigDecimal(entidadeNova.getBco_deb().shortValue()): null);
			//ag_deb nova.
			stmt.setString(51, entidadeNova.getAg_deb());
			//conta_deb nova.
			stmt.setString(52, entidadeNova.getConta_deb());
			//dv_conta_deb nova.
			stmt.setString(53, entidadeNova.getDv_conta_deb());
			//dt_deposito nova.
			stmt.setTimestamp(54, entidadeNova.getDt_deposito() != null? new java.sql.Timestamp(entidadeNova.getDt_deposito().getTime()): null);
			//banco_deposito nova.
			stmt.setBigDecimal(55, entidadeNova.getBanco_deposito() != null? new BigDecimal(entidadeNova.getBanco_deposito().shortValue()): null);
			//agencia_deposito nova.
			stmt.setString(56, entidadeNova.getAgencia_deposito());
			//conta_banco_deposito nova.
			stmt.setString(57, entidadeNova.getConta_banco_deposito());
			//id_abertura nova.
			stmt.setBigDecimal(58, entidadeNova.getId_abertura() != null? new BigDecimal(entidadeNova.getId_abertura().longValue()): null);
			//acordo nova.
			stmt.setBigDecimal(59, entidadeNova.getAcordo() != null? new BigDecimal(entidadeNova.getAcordo().longValue()): null);
			// Positions 2 to 30, the old row, are left as plain inputs. Only the message and the
			// new row at 31 to 59 are read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Output types for 31 to 59 repeat the pattern of 2 to 30 in executePrI. For example,
			// 40 is CHAR for valido_apos_comp, the same column as 11 in the single-row calls.
			stmt.registerOutParameter(31, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(38, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.CHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(43, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(54, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(55, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(56, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(57, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(58, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(59, java.sql.Types.NUMERIC);
			// Execution follows the last registration. The new-row fields are then copied into
			// entidadeNova in column order, with lanc_cred read through getLong so a NULL becomes
			// 0.
			stmt.execute();
			erro = stmt.getString(1);
			//lanc_cred nova.
			entidadeNova.setLanc_cred(stmt.getLong(31));
			//tipo_cred nova.
			entidadeNova.setTipo_cred(stmt.getString(32));
			//boleto nova.
			entidadeNova.setBoleto(stmt.getObject(33) == null ? null : stmt.getLong(33));
			//resp nova.
			entidadeNova.setResp(stmt.getString(34));
			//dt_credito nova.
			entidadeNova.setDt_credito(stmt.getTimestamp(35));
			//tipo_pagamento nova.
			entidadeNova.setTipo_pagamento(stmt.getString(36));
			//data nova.
			entidadeNova.setData(stmt.getTimestamp(37));
			//lote nova.
			entidadeNova.setLote(stmt.getObject(38) == null ? null : stmt.getLong(38));
			//descricao nova.
			entidadeNova.setDescricao(stmt.getString(39));
			//valido_apos_comp nova.
			entidadeNova.setValido_apos_comp(stmt.getString(40));
			//autenticacao nova.
			entidadeNova.setAutenticacao(stmt.getString(41));
			//nosso_numero nova.
			entidadeNova.setNosso_numero(stmt.getObject(42) == null ? null : stmt.getLong(42));
			//banco_cob nova.
			entidadeNova.setBanco_cob(stmt.getObject(43) == null ? null : stmt.getShort(43));
			//agencia_cob nova.
			entidadeNova.setAgencia_cob(stmt.getString(44));
			//banco nova.
			entidadeNova.setBanco(stmt.getObject(45) == null ? null : stmt.getShort(45));
			//agencia nova.
			entidadeNova.setAgencia(stmt.getString(46));
			//conta_banco nova.
			entidadeNova.setConta_banco(stmt.getString(47));
			//serie nova.
			entidadeNova.setSerie(stmt.getString(48));
			//numero nova.
			entidadeNova.setNumero(stmt.getString(49));
			//bco_deb nova.
			entidadeNova.setBco_deb(stmt.getObject(50) == null ? null : stmt.getShort(50));
			//ag_deb nova.
			entidadeNova.setAg_deb(stmt.getString(51));
			//conta_deb nova.
			entidadeNova.setConta_deb(stmt.getString(52));
			//dv_conta_deb nova.
			entidadeNova.setDv_conta_deb(stmt.getString(53));
			//dt_deposito nova.
			entidadeNova.setDt_deposito(stmt.getTimestamp(54));
			//banco_deposito nova.
			entidadeNova.setBanco_deposito(stmt.getObject(55) == null ? null : stmt.getShort(55));
			//agencia_deposito nova.
			entidadeNova.setAgencia_deposito(stmt.getString(56));
			//conta_banco_deposito nova.
			entidadeNova.setConta_banco_deposito(stmt.getString(57));
			//id_abertura nova.
			entidadeNova.setId_abertura(stmt.getObject(58) == null ? null : stmt.getLong(58));
			//acordo nova.
			entidadeNova.setAcordo(stmt.getObject(59) == null ? null : stmt.getLong(59));
		} catch (SQLException e) {
			// Any SQLException becomes a TechneApplicationException with the driver's message,
			// whatever the error code.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException (e.getMessage());
			}else{
				throw new TechneApplicationException (e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APoU_LY_LANC_CREDITO with the same 59-position layout as executePrU, old row first.
	 * Only the message comes back, and neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_lanc_credito entidadeNova, Ly_lanc_credito entidadeVelha){
		
		if (!existeEP("a_APoU_LY_LANC_CREDITO")){
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LANC_CREDITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Position 1 is sent as null and later registered as the VARCHAR output for the
			// message.
			stmt.setString(1, null);
			//lanc_cred.
			stmt.setBigDecimal(2, entidadeVelha.getLanc_cred() != null? new BigDecimal(entidadeVelha.getLanc_cred().longValue()): null);
			//tipo_cred.
			stmt.setString(3, entidadeVelha.getTipo_cred());
			//boleto.
			stmt.setBigDecimal(4, entidadeVelha.getBoleto() != null? new BigDecimal(entidadeVelha.getBoleto().longValue()): null);
			//resp.
			stmt.setString(5, entidadeVelha.getResp());
			//dt_credito.
			stmt.setTimestamp(6, entidadeVelha.getDt_credito() != null? new java.sql.Timestamp(entidadeVelha.getDt_credito().getTime()): null);
			//tipo_pagamento.
			stmt.setString(7, entidadeVelha.getTipo_pagamento());
			//data.
			stmt.setTimestamp(8, entidadeVelha.getData() != null? new java.sql.Timestamp(entidadeVelha.getData().getTime()): null);
			//lote.
			stmt.setBigDecimal(9, entidadeVelha.getLote() != null? new BigDecimal(entidadeVelha.getLote().longValue()): null);
			//descricao.
			stmt.setString(10, entidadeVelha.getDescricao());
			//valido_apos_comp.
			stmt.setString(11, entidadeVelha.getValido_apos_comp());
			//autenticacao.
			stmt.setString(12, entidadeVelha.getAutenticacao());
			//nosso_numero.
			stmt.setBigDecimal(13, entidadeVelha.getNosso_numero() != null? new BigDecimal(entidadeVelha.getNosso_numero().longValue()): null);
			//banco_cob.
			stmt.setBigDecimal(14, entidadeVelha.getBanco_cob() != null? new BigDecimal(entidadeVelha.getBanco_cob().shortValue()): null);
			//agencia_cob.
			stmt.setString(15, entidadeVelha.getAgencia_cob());
			//banco.
			stmt.setBigDecimal(16, entidadeVelha.getBanco() != null? new BigDecimal(entidadeVelha.getBanco().shortValue()): null);
			//agencia.
			stmt.setString(17, entidadeVelha.getAgencia());
			//conta_banco.
			stmt.setString(18, entidadeVelha.getConta_banco());
			//serie.
			stmt.setString(19, entidadeVelha.getSerie());
			//numero.
			stmt.setString(20, entidadeVelha.getNumero());
			//bco_deb.
			stmt.setBigDecimal(21, entidadeVelha.getBco_deb() != null? new BigDecimal(entidadeVelha.getBco_deb().shortValue()): null);
			//ag_deb.
			stmt.setString(22, entidadeVelha.getAg_deb());
			//conta_deb.
			stmt.setString(23, entidadeVelha.getConta_deb());
			//dv_conta_deb.
			stmt.setString(24, entidadeVelha.getDv_conta_deb());
			//dt_deposito.
			stmt.setTimestamp(25, entidadeVelha.getDt_deposito() != null? new java.sql.Timestamp(entidadeVelha.getDt_deposito().getTime()): null);
			//banco_deposito.
			stmt.setBigDecimal(26, entidadeVelha.getBanco_deposito() != null? new BigDecimal(entidadeVelha.getBanco_deposito().shortValue()): null);
			//agencia_deposito.
			stmt.setString(27, entidadeVelha.getAgencia_deposito());
			//conta_banco_deposito.
			stmt.setString(28, entidadeVelha.getConta_banco_deposito());
			//id_abertura.
			stmt.setBigDecimal(29, entidadeVelha.getId_abertura() != null? new BigDecimal(entidadeVelha.getId_abertura().longValue()): null);
			//acordo.
			stmt.setBigDecimal(30, entidadeVelha.getAcordo() != null? new BigDecimal(entidadeVelha.getAcordo().longValue()): null);
			//lanc_cred nova.
			stmt.setBigDecimal(31, entidadeNova.getLanc_cred() != null? new BigDecimal(entidadeNova.getLanc_cred().longValue()): null);
			//tipo_cred nova.
			stmt.setString(32, entidadeNova.getTipo_cred());
			//boleto nova.
			stmt.setBigDecimal(33, entidadeNova.getBoleto() != null? new BigDecimal(entidadeNova.getBoleto().longValue()): null);
			//resp nova.
			stmt.setString(34, entidadeNova.getResp());
			//dt_credito nova.
			stmt.setTimestamp(35, entidadeNova.getDt_credito() != null? new java.sql.Timestamp(entidadeNova.getDt_credito().getTime()): null);
			//tipo_pagamento nova.
			stmt.setString(36, entidadeNova.getTipo_pagamento());
			//data nova.
			stmt.setTimestamp(37, entidadeNova.getData() != null? new java.sql.Timestamp(entidadeNova.getData().getTime()): null);
			//lote nova.
			stmt.setBigDecimal(38, entidadeNova.getLote() != null? new BigDecimal(entidadeNova.getLote().longValue()): null);
			//descricao nova.
			stmt.setString(39, entidadeNova.getDescricao());
			//valido_apos_comp nova.
			stmt.setString(40, entidadeNova.getValido_apos_comp());
			//autenticacao nova.
			stmt.setString(41, entidadeNova.getAutenticacao());
			//nosso_numero nova.
			stmt.setBigDecimal(42, entidadeNova.getNosso_numero() != null? new BigDecimal(entidadeNova.getNosso_numero().longValue()): null);
			//banco_cob nova.
			stmt.setBigDecimal(43, entidadeNova.getBanco_cob() != null? new BigDecimal(entidadeNova.getBanco_cob().shortValue()): null);
			//agencia_cob nova.
			stmt.setString(44, entidadeNova.getAgencia_cob());
			//banco nova.
			stmt.setBigDecimal(45, entidadeNova.getBanco() != null? new BigDecimal(entidadeNova.getBanco().shortValue()): null);
			//agencia nova.
			stmt.setString(46, entidadeNova.getAgencia());
			//conta_banco nova.
			stmt.setString(47, entidadeNova.getConta_banco());
			//serie nova.
			stmt.setString(48, entidadeNova.getSerie());
			//numero nova.
			stmt.setString(49, entidadeNova.getNumero());
			//bco_deb nova.
			stmt.setBigDecimal(50, entidadeNova.getBco_deb() != null? new BigDecimal(entidadeNova.getBco_deb().shortValue()): null);
			//ag_deb nova.
			stmt.setString(51, entidadeNova.getAg_deb());
			//conta_deb nova.
			stmt.setString(52, entidadeNova.getConta_deb());
			//dv_conta_deb nova.
			stmt.setString(53, entidadeNova.getDv_conta_deb());
			//dt_deposito nova.
			stmt.setTimestamp(54, entidadeNova.getDt_deposito() != null? new java.sql.Timestamp(entidadeNova.getDt_deposito().getTime()): null);
			//banco_deposito nova.
			stmt.setBigDecimal(55, entidadeNova.getBanco_deposito() != null? new BigDecimal(entidadeNova.getBanco_deposito().shortValue()): null);
			//agencia_deposito nova.
			stmt.setString(56, entidadeNova.getAgencia_deposito());
			//conta_banco_deposito nova.
			stmt.setString(57, entidadeNova.getConta_banco_deposito());
			//id_abertura nova.
			stmt.setBigDecimal(58, entidadeNova.getId_abertura() != null? new BigDecimal(entidadeNova.getId_abertura().longValue()): null);
			//acordo nova.
			stmt.setBigDecimal(59, entidadeNova.getAcordo() != null? new BigDecimal(entidadeNova.getAcordo().longValue()): null);
			// Only the message is registered and read. The 58 column positions are inputs only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException (e.getMessage());
			}else{
				throw new TechneApplicationException (e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APrD_LY_LANC_CREDITO with one row in the single-row layout and reads all 29 columns
	 * back into entidade, as executePrI does. Returns null when the procedure is absent, else its
	 * message.
	 */
	@Override
	protected String executePrD(Ly_lanc_credito entidade){
		
		if (!existeEP("a_APrD_LY_LANC_CREDITO")){
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LANC_CREDITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			//lanc_cred.
			stmt.setBigDecimal(2, entidade.getLanc_cred() != null? new BigDecimal(entidade.getLanc_cred().longValue()): null);
			//tipo_cred.
			stmt.setString(3, entidade.getTipo_cred());
			//boleto.
			stmt.setBigDecimal(4, entidade.getBoleto() != null? new BigDecimal(entidade.getBoleto().longValue()): null);
			//resp.
			stmt.setString(5, entidade.getResp());
			//dt_credito.
			stmt.setTimestamp(6, entidade.getDt_credito() != null? new java.sql.Timestamp(entidade.getDt_credito().getTime()): null);
			//tipo_pagamento.
			stmt.setString(7, entidade.getTipo_pagamento());
			//data.
			stmt.setTimestamp(8, entidade.getData() != null? new java.sql.Timestamp(entidade.getData().getTime()): null);
			//lote.
			stmt.setBigDecimal(9, entidade.getLote() != null? new BigDecimal(entidade.getLote().longValue()): null);
			//descricao.
			stmt.setString(10, entidade.getDescricao());
			//valido_apos_comp.
			stmt.setString(11, entidade.getValido_apos_comp());
			//autenticacao.
			stmt.setString(12, entidade.getAutenticacao());
			//nosso_numero.
			stmt.setBigDecimal(13, entidade.getNosso_numero() != null? new BigDecimal(entidade.getNosso_numero().longValue()): null);
			//banco_cob.
			stmt.setBigDecimal(14, entidade.getBanco_cob() != null? new BigDecimal(entidade.getBanco_cob().shortValue()): null);
			//agencia_cob.
			stmt.setString(15, entidade.getAgencia_cob());
			//banco.
			stmt.setBigDecimal(16, entidade.getBanco() != null? new BigDecimal(entidade.getBanco().shortValue()): null);
			//agencia.
			stmt.setString(17, entidade.getAgencia());
			//conta_banco.
			stmt.setString(18, entidade.getConta_banco());
			//serie.
			stmt.setString(19, entidade.getSerie());
			//numero.
			stmt.setString(20, entidade.getNumero());
			//bco_deb.
			stmt.setBigDecimal(21, entidade.getBco_deb() != null? new BigDecimal(entidade.getBco_deb().shortValue()): null);
			//ag_deb.
			stmt.setString(22, entidade.getAg_deb());
			//conta_deb.
			stmt.setString(23, entidade.getConta_deb());
			//dv_conta_deb.
			stmt.setString(24, entidade.getDv_conta_deb());
			//dt_deposito.
			stmt.setTimestamp(25, entidade.getDt_deposito() != null? new java.sql.Timestamp(entidade.getDt_deposito().getTime()): null);
			//banco_deposito.
			stmt.setBigDecimal(26, entidade.getBanco_deposito() != null? new BigDecimal(entidade.getBanco_deposito().shortValue()): null);
			//agencia_deposito.
			stmt.setString(27, entidade.getAgencia_deposito());
			//conta_banco_deposito.
			stmt.setString(28, entidade.getConta_banco_deposito());
			//id_abertura.
			stmt.setBigDecimal(29, entidade.getId_abertura() != null? new BigDecimal(entidade.getId_abertura().longValue()): null);
			//acordo.
			stmt.setBigDecimal(30, entidade.getAcordo() != null? new BigDecimal(entidade.getAcordo().longValue()): null);
			// Same 30 output registrations as executePrI, so the row passed in is overwritten with
			// whatever the procedure returns in each position.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
			// After execute, the message is read first and then each column is copied back. A NULL
			// lanc_cred arrives as 0 because of getLong.
			stmt.execute();
			erro = stmt.getString(1);
			//lanc_cred.
			entidade.setLanc_cred(stmt.getLong(2));
			//tipo_cred.
			entidade.setTipo_cred(stmt.getString(3));
			//boleto.
			entidade.setBoleto(stmt.getObject(4) == null ? null : stmt.getLong(4));
			//resp.
			entidade.setResp(stmt.getString(5));
			//dt_credito.
			entidade.setDt_credito(stmt.getTimestamp(6));
			//tipo_pagamento.
			entidade.setTipo_pagamento(stmt.getString(7));
			//data.
			entidade.setData(stmt.getTimestamp(8));
			//lote.
			entidade.setLote(stmt.getObject(9) == null ? null : stmt.getLong(9));
			//descricao.
			entidade.setDescricao(stmt.getString(10));
			//valido_apos_comp.
			entidade.setValido_apos_comp(stmt.getString(11));
			//autenticacao.
			entidade.setAutenticacao(stmt.getString(12));
			//nosso_numero.
			entidade.setNosso_numero(stmt.getObject(13) == null ? null : stmt.getLong(13));
			//banco_cob.
			entidade.setBanco_cob(stmt.getObject(14) == null ? null : stmt.getShort(14));
			//agencia_cob.
			entidade.setAgencia_cob(stmt.getString(15));
			//banco.
			entidade.setBanco(stmt.getObject(16) == null ? null : stmt.getShort(16));
			//agencia.
			entidade.setAgencia(stmt.getString(17));
			//conta_banco.
			entidade.setConta_banco(stmt.getString(18));
			//serie.
			entidade.setSerie(stmt.getString(19));
			//numero.
			entidade.setNumero(stmt.getString(20));
			//bco_deb.
			entidade.setBco_deb(stmt.getObject(21) == null ? null : stmt.getShort(21));
			//ag_deb.
			entidade.setAg_deb(stmt.getString(22));
			//conta_deb.
			entidade.setConta_deb(stmt.getString(23));
			//dv_conta_deb.
			entidade.setDv_conta_deb(stmt.getString(24));
			//dt_deposito.
			entidade.setDt_deposito(stmt.getTimestamp(25));
			//banco_deposito.
			entidade.setBanco_deposito(stmt.getObject(26) == null ? null : stmt.getShort(26));
			//agencia_deposito.
			entidade.setAgencia_deposito(stmt.getString(27));
			//conta_banco_deposito.
			entidade.setConta_banco_deposito(stmt.getString(28));
			//id_abertura.
			entidade.setId_abertura(stmt.getObject(29) == null ? null : stmt.getLong(29));
			//acordo.
			entidade.setAcordo(stmt.getObject(30) == null ? null : stmt.getLong(30));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException (e.getMessage());
			}else{
				throw new TechneApplicationException (e.getMessage());
			}
		}
		return erro;
	}
	
	/**
	 * Calls a_APoD_LY_LANC_CREDITO with the single-row layout and reads only the message at
	 * position 1. The entity is left as passed in.
	 */
	@Override
	protected String executePoD(Ly_lanc_credito entidade){
		
		if (!existeEP("a_APoD_LY_LANC_CREDITO")){
			return null;
		}
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LANC_CREDITO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			//lanc_cred.
			stmt.setBigDecimal(2, entidade.getLanc_cred() != null? new BigDecimal(entidade.getLanc_cred().longValue()): null);
			//tipo_cred.
			stmt.setString(3, entidade.getTipo_cred());
			//boleto.
			stmt.setBigDecimal(4, entidade.getBoleto() != null? new BigDecimal(entidade.getBoleto().longValue()): null);
			//resp.
			stmt.setString(5, entidade.getResp());
			//dt_credito.
			stmt.setTimestamp(6, entidade.getDt_credito() != null? new java.sql.Timestamp(entidade.getDt_credito().getTime()): null);
			//tipo_pagamento.
			stmt.setString(7, entidade.getTipo_pagamento());
			//data.
			stmt.setTimestamp(8, entidade.getData() != null? new java.sql.Timestamp(entidade.getData().getTime()): null);
			//lote.
			stmt.setBigDecimal(9, entidade.getLote() != null? new BigDecimal(entidade.getLote().longValue()): null);
			//descricao.
			stmt.setString(10, entidade.getDescricao());
			//valido_apos_comp.
			stmt.setString(11, entidade.getValido_apos_comp());
			//autenticacao.
			stmt.setString(12, entidade.getAutenticacao());
			//nosso_numero.
			stmt.setBigDecimal(13, entidade.getNosso_numero() != null? new BigDecimal(entidade.getNosso_numero().longValue()): null);
			//banco_cob.
			stmt.setBigDecimal(14, entidade.getBanco_cob() != null? new BigDecimal(entidade.getBanco_cob().shortValue()): null);
			//agencia_cob.
			stmt.setString(15, entidade.getAgencia_cob());
			//banco.
			stmt.setBigDecimal(16, entidade.getBanco() != null? new BigDecimal(entidade.getBanco().shortValue()): null);
			//agencia.
			stmt.setString(17, entidade.getAgencia());
			//conta_banco.
			stmt.setString(18, entidade.getConta_banco());
			//serie.
			stmt.setString(19, entidade.getSerie());
			//numero.
			stmt.setString(20, entidade.getNumero());
			//bco_deb.
			stmt.setBigDecimal(21, entidade.getBco_deb() != null? new BigDecimal(entidade.getBco_deb().shortValue()): null);
			//ag_deb.
			stmt.setString(22, entidade.getAg_deb());
			//conta_deb.
			stmt.setString(23, entidade.getConta_deb());
			//dv_conta_deb.
			stmt.setString(24, entidade.getDv_conta_deb());
			//dt_deposito.
			stmt.setTimestamp(25, entidade.getDt_deposito() != null? new java.sql.Timestamp(entidade.getDt_deposito().getTime()): null);
			//banco_deposito.
			stmt.setBigDecimal(26, entidade.getBanco_deposito() != null? new BigDecimal(entidade.getBanco_deposito().shortValue()): null);
			//agencia_deposito.
			stmt.setString(27, entidade.getAgencia_deposito());
			//conta_banco_deposito.
			stmt.setString(28, entidade.getConta_banco_deposito());
			//id_abertura.
			stmt.setBigDecimal(29, entidade.getId_abertura() != null? new BigDecimal(entidade.getId_abertura().longValue()): null);
			//acordo.
			stmt.setBigDecimal(30, entidade.getAcordo() != null? new BigDecimal(entidade.getAcordo().longValue()): null);
			// Only position 1 is an output here, unlike executePrD, which registers all 30
			// positions.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException (e.getMessage());
			}else{
				throw new TechneApplicationException (e.getMessage());
			}
		}
		// Returns the procedure's message; as in every execute method, null here can mean either
		// no procedure or no message set.
		return erro;
	}
	
}
