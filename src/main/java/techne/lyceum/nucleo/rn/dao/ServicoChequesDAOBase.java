/*
 * Validates writes to the LY_CHEQUES table for Ly_cheques entities and wraps optional stored
 * procedures around them, on top of ServicoDAOSP. The overridden hooks check required fields and
 * column widths. They check that the primary key is present or absent as each operation needs, and
 * that referenced parent rows exist. On removal they also check that no dependent rows in five
 * other tables still point at the cheque. Every rejection is a LyceumException whose text comes
 * from getErrorMessage. The executePr* and executePo* methods call stored procedures over JDBC
 * only when existeEP finds them; executePrI, executePrU and executePrD also copy the returned
 * values back onto the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.data.ServicoDAOSP;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cheques;

/**
 * Abstract, so only a subclass is ever instantiated. The generic argument ties every inherited
 * repository call and every hook below to Ly_cheques. No fields are declared, so each method works
 * only from its arguments, from getRepositorio and from the message lookup; the class keeps no
 * state between calls.
 */
public abstract class ServicoChequesDAOBase extends ServicoDAOSP<Ly_cheques> {

	
	/**
	 * Returns a fixed table name. The stored procedure names below, such as a_APrI_LY_CHEQUES, are
	 * written as separate literals and are not built from this value, so renaming the table means
	 * editing those calls as well.
	 */
	public String getTabela() {
		return "LY_CHEQUES"; 
	}
	
	/**
	 * Builds a new list on every call, so a caller can change it without affecting later calls.
	 * Each of the 40 entries is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna.
	 * The entries follow the same order as parameters 2 to 41 of the procedure calls further down,
	 * and the sizes match the limits in validarTamanhoCampos. Adding or resizing a column
	 * therefore means editing this list, that method and every procedure binding together.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>() ;
		
		
		// For a numeric column such as BANCO, the size is the number of characters that
		// validarTamanhoCampos allows in the value's decimal text. Here that is 3, so 999 is
		// accepted and 1000 is rejected.
		DataMap banco = new DataMap();
		banco.put("nomeColuna","BANCO" );
		banco.put("tipoColuna","T_NUMERO_PEQUENO" );
		banco.put("tamanhoColuna", 3 );
		listaColunas.add(banco);
		// AGENCIA and CONTA_BANCO allow 15 characters each. Together with BANCO, SERIE and NUMERO
		// they make up the five values that every reference check below matches on.
		DataMap agencia = new DataMap();
		agencia.put("nomeColuna","AGENCIA" );
		agencia.put("tipoColuna","T_ALFASMALL" );
		agencia.put("tamanhoColuna", 15 );
		listaColunas.add(agencia);
		DataMap conta_banco = new DataMap();
		conta_banco.put("nomeColuna","CONTA_BANCO" );
		conta_banco.put("tipoColuna","T_ALFASMALL" );
		conta_banco.put("tamanhoColuna", 15 );
		listaColunas.add(conta_banco);
		// SERIE and NUMERO carry the plain database type name varchar instead of a T_ domain name,
		// as do CMC7 and C1 to C3 further down. Both are limited to 10 characters and are required
		// by validarNull.
		DataMap serie = new DataMap();
		serie.put("nomeColuna","SERIE" );
		serie.put("tipoColuna","varchar" );
		serie.put("tamanhoColuna", 10 );
		listaColunas.add(serie);
		DataMap numero = new DataMap();
		numero.put("nomeColuna","NUMERO" );
		numero.put("tipoColuna","varchar" );
		numero.put("tamanhoColuna", 10 );
		listaColunas.add(numero);
		// RESP, MOTIVO_CANCELAM_CHEQUE, MOTIVO_DEVOLUCAO_CHEQUE and ALUNO share the T_CODIGO type
		// and a 20 character limit. All but ALUNO are also checked against a parent table in
		// validarForeignKey.
		DataMap resp = new DataMap();
		resp.put("nomeColuna","RESP" );
		resp.put("tipoColuna","T_CODIGO" );
		resp.put("tamanhoColuna", 20 );
		listaColunas.add(resp);
		DataMap acordo = new DataMap();
		acordo.put("nomeColuna","ACORDO" );
		acordo.put("tipoColuna","T_NUMERO" );
		acordo.put("tamanhoColuna", 10 );
		listaColunas.add(acordo);
		DataMap sem_fundos = new DataMap();
		sem_fundos.put("nomeColuna","SEM_FUNDOS" );
		sem_fundos.put("tipoColuna","T_SIMNAO" );
		sem_fundos.put("tamanhoColuna", 1 );
		listaColunas.add(sem_fundos);
		// For VALOR, size 10 is the total number of significant digits. validarTamanhoCampos
		// measures this on the amount after rounding it to two decimal places, not on the raw
		// value.
		DataMap valor = new DataMap();
		valor.put("nomeColuna","VALOR" );
		valor.put("tipoColuna","T_DECIMAL_MEDIO" );
		valor.put("tamanhoColuna", 10 );
		listaColunas.add(valor);
		// All nine date columns, including DATA_CUSTODIA, have size 23. validarTamanhoCampos does
		// not check the length of any date. Only DT_RECEB and DT_PREV_DEP are required by
		// validarNull.
		DataMap dt_receb = new DataMap();
		dt_receb.put("nomeColuna","DT_RECEB" );
		dt_receb.put("tipoColuna","T_DATA" );
		dt_receb.put("tamanhoColuna", 23 );
		listaColunas.add(dt_receb);
		DataMap dt_prev_dep = new DataMap();
		dt_prev_dep.put("nomeColuna","DT_PREV_DEP" );
		dt_prev_dep.put("tipoColuna","T_DATA" );
		dt_prev_dep.put("tamanhoColuna", 23 );
		listaColunas.add(dt_prev_dep);
		DataMap dt_deposito = new DataMap();
		dt_deposito.put("nomeColuna","DT_DEPOSITO" );
		dt_deposito.put("tipoColuna","T_DATA" );
		dt_deposito.put("tamanhoColuna", 23 );
		listaColunas.add(dt_deposito);
		DataMap dt_devolucao1 = new DataMap();
		dt_devolucao1.put("nomeColuna","DT_DEVOLUCAO1" );
		dt_devolucao1.put("tipoColuna","T_DATA" );
		dt_devolucao1.put("tamanhoColuna", 23 );
		listaColunas.add(dt_devolucao1);
		DataMap dt_reapres = new DataMap();
		dt_reapres.put("nomeColuna","DT_REAPRES" );
		dt_reapres.put("tipoColuna","T_DATA" );
		dt_reapres.put("tamanhoColuna", 23 );
		listaColunas.add(dt_reapres);
		DataMap dt_devolucao2 = new DataMap();
		dt_devolucao2.put("nomeColuna","DT_DEVOLUCAO2" );
		dt_devolucao2.put("tipoColuna","T_DATA" );
		dt_devolucao2.put("tamanhoColuna", 23 );
		listaColunas.add(dt_devolucao2);
		DataMap dt_baixa = new DataMap();
		dt_baixa.put("nomeColuna","DT_BAIXA" );
		dt_baixa.put("tipoColuna","T_DATA" );
		dt_baixa.put("tamanhoColuna", 23 );
		listaColunas.add(dt_baixa);
		DataMap dt_canc = new DataMap();
		dt_canc.put("nomeColuna","DT_CANC" );
		dt_canc.put("tipoColuna","T_DATA" );
		dt_canc.put("tamanhoColuna", 23 );
		listaColunas.add(dt_canc);
		// The four T_SIMNAO columns are SEM_FUNDOS, PROMOCIONAL, PGTOCURSOAULAS and
		// ENVIADO_CUSTODIA. Each is one character wide, is bound as a string and is registered as
		// CHAR when it is a procedure output.
		DataMap promocional = new DataMap();
		promocional.put("nomeColuna","PROMOCIONAL" );
		promocional.put("tipoColuna","T_SIMNAO" );
		promocional.put("tamanhoColuna", 1 );
		listaColunas.add(promocional);
		// ANO allows four characters and MES two, both counted on the number's decimal text. A
		// month of 12 passes, 123 fails, and a negative value also counts its minus sign.
		DataMap ano = new DataMap();
		ano.put("nomeColuna","ANO" );
		ano.put("tipoColuna","T_ANO" );
		ano.put("tamanhoColuna", 4 );
		listaColunas.add(ano);
		DataMap mes = new DataMap();
		mes.put("nomeColuna","MES" );
		mes.put("tipoColuna","T_MES" );
		mes.put("tamanhoColuna", 2 );
		listaColunas.add(mes);
		DataMap valor_desc = new DataMap();
		valor_desc.put("nomeColuna","VALOR_DESC" );
		valor_desc.put("tipoColuna","T_DECIMAL_MEDIO" );
		valor_desc.put("tamanhoColuna", 10 );
		listaColunas.add(valor_desc);
		DataMap pgtocursoaulas = new DataMap();
		pgtocursoaulas.put("nomeColuna","PGTOCURSOAULAS" );
		pgtocursoaulas.put("tipoColuna","T_SIMNAO" );
		pgtocursoaulas.put("tamanhoColuna", 1 );
		listaColunas.add(pgtocursoaulas);
		DataMap titular = new DataMap();
		titular.put("nomeColuna","TITULAR" );
		titular.put("tipoColuna","T_ALFAMEDIUM" );
		titular.put("tamanhoColuna", 50 );
		listaColunas.add(titular);
		DataMap cpf_titular = new DataMap();
		cpf_titular.put("nomeColuna","CPF_TITULAR" );
		cpf_titular.put("tipoColuna","T_CPF" );
		cpf_titular.put("tamanhoColuna", 14 );
		listaColunas.add(cpf_titular);
		DataMap cgc_titular = new DataMap();
		cgc_titular.put("nomeColuna","CGC_TITULAR" );
		cgc_titular.put("tipoColuna","T_CGC" );
		cgc_titular.put("tamanhoColuna", 19 );
		listaColunas.add(cgc_titular);
		DataMap motivo_cancelam_cheque = new DataMap();
		motivo_cancelam_cheque.put("nomeColuna","MOTIVO_CANCELAM_CHEQUE" );
		motivo_cancelam_cheque.put("tipoColuna","T_CODIGO" );
		motivo_cancelam_cheque.put("tamanhoColuna", 20 );
		listaColunas.add(motivo_cancelam_cheque);
		DataMap observacao = new DataMap();
		observacao.put("nomeColuna","OBSERVACAO" );
		observacao.put("tipoColuna","T_ALFA_HUGE" );
		observacao.put("tamanhoColuna", 255 );
		listaColunas.add(observacao);
		DataMap lanc_deb = new DataMap();
		lanc_deb.put("nomeColuna","LANC_DEB" );
		lanc_deb.put("tipoColuna","T_NUMERO" );
		lanc_deb.put("tamanhoColuna", 10 );
		listaColunas.add(lanc_deb);
		DataMap motivo_devolucao_cheque = new DataMap();
		motivo_devolucao_cheque.put("nomeColuna","MOTIVO_DEVOLUCAO_CHEQUE" );
		motivo_devolucao_cheque.put("tipoColuna","T_CODIGO" );
		motivo_devolucao_cheque.put("tamanhoColuna", 20 );
		listaColunas.add(motivo_devolucao_cheque);
		DataMap lote = new DataMap();
		lote.put("nomeColuna","lote" );
		lote.put("tipoColuna","numeric" );
		lote.put("tamanhoColuna", 10 );
		listaColunas.add(lote);
		// LOTE and NUM_FINANCIAMENTO use the plain type name numeric with size 10. On the entity
		// they hold whole numbers, which are sent as BigDecimal and read back with getLong.
		DataMap num_financiamento = new DataMap();
		num_financiamento.put("nomeColuna","NUM_FINANCIAMENTO" );
		num_financiamento.put("tipoColuna","numeric" );
		num_financiamento.put("tamanhoColuna", 10 );
		listaColunas.add(num_financiamento);
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna","ALUNO" );
		aluno.put("tipoColuna","T_CODIGO" );
		aluno.put("tamanhoColuna", 20 );
		listaColunas.add(aluno);
		DataMap cmc7 = new DataMap();
		cmc7.put("nomeColuna","CMC7" );
		cmc7.put("tipoColuna","varchar" );
		cmc7.put("tamanhoColuna", 34 );
		listaColunas.add(cmc7);
		DataMap camara = new DataMap();
		camara.put("nomeColuna","CAMARA" );
		camara.put("tipoColuna","T_NUMERO_PEQUENO" );
		camara.put("tamanhoColuna", 3 );
		listaColunas.add(camara);
		// C1, C2 and C3 are single-character varchar columns. In the procedure calls they are
		// registered as VARCHAR rather than CHAR, unlike the one-character T_SIMNAO columns.
		DataMap c1 = new DataMap();
		c1.put("nomeColuna","C1" );
		c1.put("tipoColuna","varchar" );
		c1.put("tamanhoColuna", 1 );
		listaColunas.add(c1);
		DataMap c2 = new DataMap();
		c2.put("nomeColuna","C2" );
		c2.put("tipoColuna","varchar" );
		c2.put("tamanhoColuna", 1 );
		listaColunas.add(c2);
		DataMap c3 = new DataMap();
		c3.put("nomeColuna","C3" );
		c3.put("tipoColuna","varchar" );
		c3.put("tamanhoColuna", 1 );
		listaColunas.add(c3);
		// ENVIADO_CUSTODIA is a one-character flag, DATA_CUSTODIA a date and STATUS_CUSTODIA a
		// text of up to 10 characters. None of the three is required.
		DataMap enviado_custodia = new DataMap();
		enviado_custodia.put("nomeColuna","ENVIADO_CUSTODIA" );
		enviado_custodia.put("tipoColuna","T_SIMNAO" );
		enviado_custodia.put("tamanhoColuna", 1 );
		listaColunas.add(enviado_custodia);
		DataMap data_custodia = new DataMap();
		data_custodia.put("nomeColuna","DATA_CUSTODIA" );
		data_custodia.put("tipoColuna","T_DATA" );
		data_custodia.put("tamanhoColuna", 23 );
		listaColunas.add(data_custodia);
		DataMap status_custodia = new DataMap();
		status_custodia.put("nomeColuna","STATUS_CUSTODIA" );
		status_custodia.put("tipoColuna","T_ALFASMALL_10" );
		status_custodia.put("tamanhoColuna", 10 );
		listaColunas.add(status_custodia);
		
		
		return listaColunas;
	}
	/**
	 * Turns a message key into display text. For a key it recognises, the method asks
	 * MensagemLyceum.get for that key. If the answer differs from the key it returns that answer;
	 * if the answer equals the key, it treats that as no configured text and returns a fixed
	 * Portuguese sentence. A key with no branch comes back unchanged, so a misspelled key shows up
	 * as the raw key string inside the exception. A null key throws NullPointerException at the
	 * first equals call.
	 */
	public String getErrorMessage(String chave) {
		// The branches are compared in order and the first match wins. Keys ending in
		// campo...nao.informado are raised by validarNull, and keys containing tamanho.campo are
		// raised by validarTamanhoCampos.
		if (chave.equals("lyceum.ly_cheques.cadastro.campo.banco.nao.informado")) {
			// A recognised key calls MensagemLyceum.get twice, once for the comparison and once
			// for the returned value. Both calls must give the same result for the choice to stay
			// consistent.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo banco não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo banco não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.campo.agencia.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo agencia não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo agencia não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.campo.conta_banco.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo conta_banco não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo conta_banco não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.campo.serie.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo serie não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo serie não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.campo.numero.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo numero não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.numero.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo numero não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.resp.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo resp não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.acordo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo acordo não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.campo.sem_fundos.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo sem_fundos não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.sem_fundos.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo sem_fundos não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.campo.valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo valor não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo valor não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Precisão do campo valor não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.campo.dt_receb.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo dt_receb não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.campo.dt_prev_dep.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo dt_prev_dep não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.campo.promocional.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Campo promocional não informado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.promocional.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo promocional não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.mes.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo mes não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.valor_desc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo valor_desc não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.precisao.campo.valor_desc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Precisão do campo valor_desc não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.pgtocursoaulas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo pgtocursoaulas não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.titular.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo titular não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.cpf_titular.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo cpf_titular não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.cgc_titular.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo cgc_titular não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.motivo_cancelam_cheque.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo motivo_cancelam_cheque não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.observacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo observacao não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.lanc_deb.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo lanc_deb não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.motivo_devolucao_cheque.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo motivo_devolucao_cheque não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.lote.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo lote não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.num_financiamento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo num_financiamento não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo aluno não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.cmc7.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo cmc7 não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.camara.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo camara não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.c1.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo c1 não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.c2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo c2 não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.c3.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo c3 não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.enviado_custodia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo enviado_custodia não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.tamanho.campo.status_custodia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Tamanho do campo status_custodia não permitido.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.cheques.nao.cadastrado")) {
			// Raised by validarPrimaryKey when the row to be removed, or the new key of an
			// alteration, is not found.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Cheques não cadastrado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.cheques.ja.cadastrado")) {
			// Raised by validarPrimaryKey on insertion when a non-null key is already present in
			// the table.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Cheques já cadastrado.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.insercao.nao.permitida.nao.existe.acordo.associado.a.cheques")) {
			// The parent-row checks build this family of keys at run time from
			// lyceum.ly_cheques.cadastro, the lowercased operation name and a suffix. A match
			// therefore needs operacao.toString() lowercased to read insercao or alteracao; any
			// other text leaves the raw key as the message.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Inserção não permitida: não existe Acordo associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.nao.existe.acordo.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: não existe Acordo associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Inserção não permitida: não existe LancDebito associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: não existe LancDebito associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Inserção não permitida: não existe RespFinan associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: não existe RespFinan associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.insercao.nao.permitida.nao.existe.motivocancelcheque.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Inserção não permitida: não existe MotivoCancelCheque associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.nao.existe.motivocancelcheque.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: não existe MotivoCancelCheque associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.insercao.nao.permitida.nao.existe.motivodevolcheque.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Inserção não permitida: não existe MotivoDevolCheque associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.nao.existe.motivodevolcheque.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: não existe MotivoDevolCheque associado a Cheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.remocao.nao.permitida.existe.cheques.associado.a.chequealuno")) {
			// The reference checks build these keys the same way, with remocao as the operation
			// part, because they only run on removal.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Remoção não permitida: existe Cheques associado a ChequeAluno.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.existe.cheques.associado.a.chequealuno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: existe Cheques associado a ChequeAluno.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.remocao.nao.permitida.existe.cheques.associado.a.controlecheque")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Remoção não permitida: existe Cheques associado a ControleCheque.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.existe.cheques.associado.a.controlecheque")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: existe Cheques associado a ControleCheque.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.remocao.nao.permitida.existe.cheques.associado.a.contabcheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Remoção não permitida: existe Cheques associado a ContabCheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.existe.cheques.associado.a.contabcheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: existe Cheques associado a ContabCheques.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.remocao.nao.permitida.existe.cheques.associado.a.imagemcheque")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Remoção não permitida: existe Cheques associado a ImagemCheque.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.existe.cheques.associado.a.imagemcheque")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: existe Cheques associado a ImagemCheque.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.remocao.nao.permitida.existe.cheques.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else
				return "Remoção não permitida: existe Cheques associado a LancCredito.";
		} else if (chave.equals("lyceum.ly_cheques.cadastro.alteracao.nao.permitida.existe.cheques.associado.a.lanccredito")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				// When no branch matches, control falls through past this chain to the final
				// return, which hands back the key itself.
				return MensagemLyceum.get(chave);
			} else
				return "Alteração não permitida: existe Cheques associado a LancCredito.";
		}
		// default
		return chave;
	}

	/**
	 * Stops at the first missing required value. Ten fields are tested in the order shown: the
	 * five cheque key columns, then SEM_FUNDOS, VALOR, DT_RECEB, DT_PREV_DEP and PROMOCIONAL.
	 * Validacoes.ehNullOuVazio decides what counts as missing. Every other column, such as RESP,
	 * ACORDO or the custody fields, may be left empty.
	 */
	protected void validarNull(Ly_cheques entidade, boolean validaIdentity) {
		// The order of these checks decides which message the user sees when several fields are
		// empty: a cheque missing both BANCO and VALOR reports only BANCO.
		if (Validacoes.ehNullOuVazio(entidade.getBanco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.banco.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getAgencia())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.agencia.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getConta_banco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.conta_banco.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.serie.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getNumero())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.numero.nao.informado"));
		}

		// SEM_FUNDOS and PROMOCIONAL are required here and must also be at most one character long
		// in validarTamanhoCampos.
		if (Validacoes.ehNullOuVazio(entidade.getSem_fundos())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.sem_fundos.nao.informado"));
		}

		// VALOR is required but VALOR_DESC is not. Both amounts are still checked for size when
		// present.
		if (Validacoes.ehNullOuVazio(entidade.getValor())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.valor.nao.informado"));
		}

		// Only these two dates are required. DT_DEPOSITO, DT_BAIXA, DT_CANC and the other dates
		// may be null on every operation.
		if (Validacoes.ehNullOuVazio(entidade.getDt_receb())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.dt_receb.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getDt_prev_dep())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.dt_prev_dep.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getPromocional())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.campo.promocional.nao.informado"));
		}

	}

	/**
	 * Rejects the first value wider than its column in getDefinicaoColunas. Every check skips
	 * null, so this method never complains about a missing field; validarCampos runs validarNull
	 * first for that. Strings are measured with length(). Numeric wrappers are measured by the
	 * length of their toString() text, and the two amounts by BigDecimal precision after rounding.
	 * Nothing here is written back to the entity.
	 */
	protected void validarTamanhoCampos(Ly_cheques entidade) {

		// Numeric code fields are measured as decimal text: BANCO 999 gives "999", length 3, and
		// is accepted, while 1000 gives length 4 and is rejected.
		if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.banco.nao.permitido"));
		}

		// String limits match the tamanhoColuna values one for one: 15 for AGENCIA and
		// CONTA_BANCO, and 10 for SERIE and NUMERO below.
		if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.agencia.nao.permitido"));
		}

		if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}

		if (entidade.getSerie() != null && entidade.getSerie().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.serie.nao.permitido"));
		}

		if (entidade.getNumero() != null && entidade.getNumero().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.numero.nao.permitido"));
		}

		// RESP is optional, so a null value skips this check and, later, the parent-row query in
		// validarForeignKeyFkLyChequRespCheqLyResp.
		if (entidade.getResp() != null && entidade.getResp().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.resp.nao.permitido"));
		}

		// ACORDO is limited to ten characters of text: 9999999999 passes and 10000000000 fails.
		if (entidade.getAcordo() != null && entidade.getAcordo().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.acordo.nao.permitido"));
		}

		// The one-character flags, such as SEM_FUNDOS here, reject any longer string, for example
		// "SIM", with the size key rather than the required-field key.
		if (entidade.getSem_fundos() != null && entidade.getSem_fundos().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.sem_fundos.nao.permitido"));
		}

		// A scratch variable shared by the VALOR and VALOR_DESC checks and reassigned before each.
		// Only this local copy is rounded; the entity keeps its original amount.
		BigDecimal number;

		number = entidade.getValor();

		// A missing amount, as judged by Validacoes.ehNullOuVazio, skips the precision check. For
		// VALOR, validarNull has already rejected that case.
		if (!Validacoes.ehNullOuVazio(number)) {

			// The amount is rounded to two decimals with HALF_UP and trailing zeros are dropped
			// before precision is measured. For example, 12345678.905 becomes 12345678.91, which
			// has precision 10 and is accepted. In contrast, 1234567890.1 becomes 1234567890.10
			// and then 1234567890.1, which has precision 11 and is rejected.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();

			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}

		if (entidade.getPromocional() != null && entidade.getPromocional().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.promocional.nao.permitido"));
		}

		// ANO accepts up to four characters of decimal text: 9999 passes and 10000 fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.ano.nao.permitido"));
		}

		// MES accepts two characters, so any month from 1 to 12 passes. A value such as 100 fails
		// here before it ever reaches a procedure call.
		if (entidade.getMes() != null && entidade.getMes().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.mes.nao.permitido"));
		}

		// VALOR_DESC reuses the scratch variable and follows the same rule as VALOR.
		number = entidade.getValor_desc();

		if (!Validacoes.ehNullOuVazio(number)) {

			// The same HALF_UP rounding applies here, so 0.005 is measured as 0.01, with precision
			// 1. The rounding affects only the check.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();

			if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.valor_desc.nao.permitido"));
			}
		}

		if (entidade.getPgtocursoaulas() != null && entidade.getPgtocursoaulas().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.pgtocursoaulas.nao.permitido"));
		}

		// TITULAR allows 50 characters; CPF_TITULAR and CGC_TITULAR below allow 14 and 19,
		// counting any punctuation stored in the string.
		if (entidade.getTitular() != null && entidade.getTitular().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.titular.nao.permitido"));
		}

		if (entidade.getCpf_titular() != null && entidade.getCpf_titular().length() > 14) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.cpf_titular.nao.permitido"));
		}

		if (entidade.getCgc_titular() != null && entidade.getCgc_titular().length() > 19) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.cgc_titular.nao.permitido"));
		}

		if (entidade.getMotivo_cancelam_cheque() != null && entidade.getMotivo_cancelam_cheque().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.motivo_cancelam_cheque.nao.permitido"));
		}

		// OBSERVACAO is the longest text at 255 characters. A 256-character note is rejected
		// rather than truncated.
		if (entidade.getObservacao() != null && entidade.getObservacao().length() > 255) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.observacao.nao.permitido"));
		}

		// LANC_DEB, LOTE and NUM_FINANCIAMENTO all allow ten characters of decimal text, like
		// ACORDO.
		if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
		}

		if (entidade.getMotivo_devolucao_cheque() != null && entidade.getMotivo_devolucao_cheque().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.motivo_devolucao_cheque.nao.permitido"));
		}

		if (entidade.getLote() != null && entidade.getLote().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.lote.nao.permitido"));
		}

		if (entidade.getNum_financiamento() != null && entidade.getNum_financiamento().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.num_financiamento.nao.permitido"));
		}

		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.aluno.nao.permitido"));
		}

		// CMC7 allows 34 characters and is checked only for length, not content.
		if (entidade.getCmc7() != null && entidade.getCmc7().length() > 34) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.cmc7.nao.permitido"));
		}

		// CAMARA follows the same three-character numeric rule as BANCO.
		if (entidade.getCamara() != null && entidade.getCamara().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.camara.nao.permitido"));
		}

		// C1, C2 and C3 each allow a single character; an empty string passes because only length
		// above 1 is rejected.
		if (entidade.getC1() != null && entidade.getC1().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.c1.nao.permitido"));
		}

		if (entidade.getC2() != null && entidade.getC2().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.c2.nao.permitido"));
		}

		if (entidade.getC3() != null && entidade.getC3().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.c3.nao.permitido"));
		}

		if (entidade.getEnviado_custodia() != null && entidade.getEnviado_custodia().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.enviado_custodia.nao.permitido"));
		}

		// STATUS_CUSTODIA is the last check, so a cheque with several oversized fields reports the
		// earliest one in this method's order.
		if (entidade.getStatus_custodia() != null && entidade.getStatus_custodia().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.tamanho.campo.status_custodia.nao.permitido"));
		}

	}

	/**
	 * Chooses which snapshot to validate from the operation. Insertion checks only the new entity
	 * and removal only the old one. Alteration checks the new entity and then the old one, each
	 * with null checks before size checks. Because the old snapshot is also validated on
	 * alteration, a stored row that already breaks a rule cannot be altered. Any other operation
	 * value returns without checks.
	 */
	@Override
	protected void validarCampos(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the stored row is available, so the required-field rules are applied
			// to it and a row missing a required field cannot be removed through this path.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new values are checked first, so when both snapshots are invalid the message
			// describes the new entity.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Checks the key through getRepositorio().existePK with Ly_cheques.class. Removal needs a
	 * non-null old key that exists. Alteration checks the new key only when it is non-null.
	 * Insertion rejects a non-null key that already exists, while a null key passes. What the key
	 * contains is decided by the entity's getPK.
	 */
	@Override
	protected void validarPrimaryKey(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key.
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_cheques.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.cheques.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// A null new key skips the lookup, so an alteration without a key is not rejected
			// here.
			if (entidadeNova.getPK() != null) {
				if ((!getRepositorio().existePK(entidadeNova.getPK(), Ly_cheques.class))) {
					throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.cheques.nao.cadastrado"));
				}
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {

			// On insertion the same lookup has the opposite meaning: finding the key is the
			// failure.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_cheques.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cheques.cadastro.cheques.ja.cadastrado"));
			}

		}
	}

	/**
	 * On insertion or alteration, requires a set ACORDO to name an existing LY_ACORDO row. Removal
	 * is not checked. A null ACORDO is allowed. On alteration an unchanged value skips the query,
	 * so a row can be edited without touching ACORDO even if the parent has since gone. The old
	 * entity is read only on alteration, so insertion can pass null for it.
	 */
	protected void validarForeignKeyFkLyChequAcordoChLyAcord(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// An optional link is accepted as empty without any database access.
			if (entidadeNova.getAcordo() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO) {
				// The values are compared with equals on the wrapper, so equal numbers in distinct
				// objects still count as unchanged. A null old value counts as changed and leads
				// to the query.
				if (entidadeNova.getAcordo().equals(entidadeVelha.getAcordo())) {
					return;
				}
			}
			// SELECT DISTINCT 1 returns at most one row, and only whether a row exists matters.
			// The value reaches the database as the named parameter :acordo rather than being
			// pasted into the text.
			String query = " SELECT DISTINCT 1" + " FROM LY_ACORDO" + " WHERE " + " LY_ACORDO.ACORDO = :acordo ";

			// A new map is built per call; its key must match the placeholder name in the query
			// exactly.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("acordo", entidadeNova.getAcordo());

			// No matching row means the referenced agreement is missing, which aborts the
			// operation.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The operation name is lowercased into the key, giving the insercao or alteracao
				// branch of getErrorMessage for the two operations this method handles.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.acordo.associado.a.cheques"));

			}
		}
	}

	/**
	 * Same pattern for LANC_DEB against LY_LANC_DEBITO.LANC_DEB, raising the lancdebito key when
	 * no row is found.
	 */
	protected void validarForeignKeyFkLyChequDividaChLyLanc(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getLanc_deb() == null) {
				return;
			}

			// As with ACORDO, an unchanged LANC_DEB on alteration avoids the query entirely.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getLanc_deb().equals(entidadeVelha.getLanc_deb())) {
					return;
				}
			}
			// The query names LANC_DEB on both sides, so the parameter name lanc_deb must match
			// the map entry below.
			String query = " SELECT DISTINCT 1" + " FROM LY_LANC_DEBITO" + " WHERE " + " LY_LANC_DEBITO.LANC_DEB = :lanc_deb ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb", entidadeNova.getLanc_deb());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.lancdebito.associado.a.cheques"));

			}
		}
	}

	/**
	 * Same pattern for RESP against LY_RESP_FINAN.RESP, raising the respfinan key when no row is
	 * found.
	 */
	protected void validarForeignKeyFkLyChequRespCheqLyResp(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getResp() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getResp().equals(entidadeVelha.getResp())) {
					return;
				}
			}
			// RESP is a string, so equality is by text and an extra space makes the value differ
			// and triggers the lookup.
			String query = " SELECT DISTINCT 1" + " FROM LY_RESP_FINAN" + " WHERE " + " LY_RESP_FINAN.RESP = :resp ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("resp", entidadeNova.getResp());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.respfinan.associado.a.cheques"));

			}
		}
	}

	/**
	 * Same pattern for MOTIVO_CANCELAM_CHEQUE against LY_MOTIVO_CANCEL_CHEQUE, raising the
	 * motivocancelcheque key.
	 */
	protected void validarForeignKeyFkLyCheqMotivCancel(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getMotivo_cancelam_cheque() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getMotivo_cancelam_cheque().equals(entidadeVelha.getMotivo_cancelam_cheque())) {
					return;
				}
			}
			// The query is split over two literals only for line length; the parameter is
			// :motivo_cancelam_cheque.
			String query = " SELECT DISTINCT 1" + " FROM LY_MOTIVO_CANCEL_CHEQUE" + " WHERE "
					+ " LY_MOTIVO_CANCEL_CHEQUE.MOTIVO_CANCELAM_CHEQUE = :motivo_cancelam_cheque ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("motivo_cancelam_cheque", entidadeNova.getMotivo_cancelam_cheque());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.motivocancelcheque.associado.a.cheques"));

			}
		}
	}

	/**
	 * Same pattern for MOTIVO_DEVOLUCAO_CHEQUE against LY_MOTIVO_DEVOL_CHEQUE, raising the
	 * motivodevolcheque key.
	 */
	protected void validarForeignKeyFkLyCheqMotivDevol(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getMotivo_devolucao_cheque() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getMotivo_devolucao_cheque().equals(entidadeVelha.getMotivo_devolucao_cheque())) {
					return;
				}
			}
			// Table and column names are fixed literals, so a schema rename must be repeated here.
			String query = " SELECT DISTINCT 1" + " FROM LY_MOTIVO_DEVOL_CHEQUE" + " WHERE "
					+ " LY_MOTIVO_DEVOL_CHEQUE.MOTIVO_DEVOLUCAO_CHEQUE = :motivo_devolucao_cheque ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("motivo_devolucao_cheque", entidadeNova.getMotivo_devolucao_cheque());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.motivodevolcheque.associado.a.cheques"));

			}
		}
	}

	/**
	 * Runs the five parent-row checks in a fixed order, each issuing at most one query. The first
	 * failure throws and the rest are skipped, so the message reports the earliest failing column
	 * in this order.
	 */
	@Override
	protected void validarForeignKey(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {

		// ACORDO is checked first, then LANC_DEB, RESP and the two reason codes.
		validarForeignKeyFkLyChequAcordoChLyAcord(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyChequDividaChLyLanc(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyChequRespCheqLyResp(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCheqMotivCancel(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCheqMotivDevol(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Blocks removal while LY_CHEQUE_ALUNO holds a row with the same BANCO, AGENCIA, CONTA_BANCO,
	 * SERIE and NUMERO as the old entity. Other operations return without a query, and the new
	 * entity is never read.
	 */
	protected void validarReferenceFkLyChequChequeAlLyChequ(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// All five columns must match; a dependent row that differs in any one of them does
			// not block the removal.
			String query = " SELECT DISTINCT 1" + " FROM LY_CHEQUE_ALUNO" + " WHERE " + " LY_CHEQUE_ALUNO.AGENCIA = :agencia "
					+ " AND " + " LY_CHEQUE_ALUNO.NUMERO = :numero " + " AND " + " LY_CHEQUE_ALUNO.CONTA_BANCO = :conta_banco " + " AND "
					+ " LY_CHEQUE_ALUNO.BANCO = :banco " + " AND " + " LY_CHEQUE_ALUNO.SERIE = :serie ";

			// The parameters are named, so the order of these puts need not follow the order of
			// the conditions in the SQL.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("agencia", entidadeVelha.getAgencia());
			params.put("numero", entidadeVelha.getNumero());
			params.put("conta_banco", entidadeVelha.getConta_banco());
			params.put("banco", entidadeVelha.getBanco());
			params.put("serie", entidadeVelha.getSerie());

			// Unlike the parent checks, finding a row is the failure, because a dependent record
			// still points at this cheque.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.cheques.associado.a.chequealuno"));
			}
		}
	}

	/**
	 * Same removal guard against LY_CONTROLE_CHEQUE, raising the controlecheque key.
	 */
	protected void validarReferenceFkLyContrChequeLyChequ(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The conditions appear in a different order from the other reference queries; with
			// AND, the order does not change the result.
			String query = " SELECT DISTINCT 1" + " FROM LY_CONTROLE_CHEQUE" + " WHERE " + " LY_CONTROLE_CHEQUE.BANCO = :banco "
					+ " AND " + " LY_CONTROLE_CHEQUE.SERIE = :serie " + " AND " + " LY_CONTROLE_CHEQUE.AGENCIA = :agencia " + " AND "
					+ " LY_CONTROLE_CHEQUE.CONTA_BANCO = :conta_banco " + " AND " + " LY_CONTROLE_CHEQUE.NUMERO = :numero ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("banco", entidadeVelha.getBanco());
			params.put("serie", entidadeVelha.getSerie());
			params.put("agencia", entidadeVelha.getAgencia());
			params.put("conta_banco", entidadeVelha.getConta_banco());
			params.put("numero", entidadeVelha.getNumero());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.cheques.associado.a.controlecheque"));
			}
		}
	}

	/**
	 * Same removal guard against LY_CONTAB_CHEQUES, raising the contabcheques key.
	 */
	protected void validarReferenceFkLyContCheqLyCheq(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1" + " FROM LY_CONTAB_CHEQUES" + " WHERE " + " LY_CONTAB_CHEQUES.CONTA_BANCO = :conta_banco "
					+ " AND " + " LY_CONTAB_CHEQUES.SERIE = :serie " + " AND " + " LY_CONTAB_CHEQUES.AGENCIA = :agencia " + " AND "
					+ " LY_CONTAB_CHEQUES.NUMERO = :numero " + " AND " + " LY_CONTAB_CHEQUES.BANCO = :banco ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conta_banco", entidadeVelha.getConta_banco());
			params.put("serie", entidadeVelha.getSerie());
			params.put("agencia", entidadeVelha.getAgencia());
			params.put("numero", entidadeVelha.getNumero());
			params.put("banco", entidadeVelha.getBanco());

			// As in the other reference checks, the values come from the old entity because that
			// is the row being removed.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.cheques.associado.a.contabcheques"));
			}
		}
	}

	/**
	 * Same removal guard against LY_IMAGEM_CHEQUE, raising the imagemcheque key.
	 */
	protected void validarReferenceFkLyImagemChequeLyCheques(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1" + " FROM LY_IMAGEM_CHEQUE" + " WHERE " + " LY_IMAGEM_CHEQUE.SERIE = :serie "
					+ " AND " + " LY_IMAGEM_CHEQUE.NUMERO = :numero " + " AND " + " LY_IMAGEM_CHEQUE.AGENCIA = :agencia " + " AND "
					+ " LY_IMAGEM_CHEQUE.CONTA_BANCO = :conta_banco " + " AND " + " LY_IMAGEM_CHEQUE.BANCO = :banco ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("serie", entidadeVelha.getSerie());
			params.put("numero", entidadeVelha.getNumero());
			params.put("agencia", entidadeVelha.getAgencia());
			params.put("conta_banco", entidadeVelha.getConta_banco());
			params.put("banco", entidadeVelha.getBanco());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.cheques.associado.a.imagemcheque"));
			}
		}
	}

	/**
	 * Same removal guard against LY_LANC_CREDITO, raising the lanccredito key.
	 */
	protected void validarReferenceFkLyLancChequeCrLyChequ(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1" + " FROM LY_LANC_CREDITO" + " WHERE " + " LY_LANC_CREDITO.CONTA_BANCO = :conta_banco "
					+ " AND " + " LY_LANC_CREDITO.NUMERO = :numero " + " AND " + " LY_LANC_CREDITO.SERIE = :serie " + " AND "
					+ " LY_LANC_CREDITO.AGENCIA = :agencia " + " AND " + " LY_LANC_CREDITO.BANCO = :banco ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("conta_banco", entidadeVelha.getConta_banco());
			params.put("numero", entidadeVelha.getNumero());
			params.put("serie", entidadeVelha.getSerie());
			params.put("agencia", entidadeVelha.getAgencia());
			params.put("banco", entidadeVelha.getBanco());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						"lyceum.ly_cheques.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.cheques.associado.a.lanccredito"));
			}
		}
	}

	/**
	 * Runs the five dependent-row checks in a fixed order. Each throws on the first hit, so at
	 * most one message is produced per removal. On any other operation all five return at once.
	 */
	@Override
	protected void validarReferencias(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {

		validarReferenceFkLyChequChequeAlLyChequ(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyContrChequeLyChequ(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyContCheqLyCheq(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyImagemChequeLyCheques(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLancChequeCrLyChequ(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * Calls a_APrI_LY_CHEQUES with all 40 column values when that procedure exists, lets it
	 * rewrite them, and copies every returned value back onto the same entity. Returns null when
	 * the procedure is absent; otherwise it returns whatever the procedure left in parameter 1,
	 * which may itself be null. Because parameters 2 to 41 are both inputs and outputs, the entity
	 * after this call holds the procedure's version of the row.
	 */
	protected String executePrI(Ly_cheques entidade) {
		// When the procedure is missing, the entity is left untouched and null comes back; that
		// null cannot be told apart from a null output value.
		if (!existeEP("a_APrI_LY_CHEQUES")) {
			return null;
		}

		// The try-with-resources closes only the CallableStatement; the connection comes from the
		// repository and is left open here.
		Connection conn = this.getRepositorio().getConnection();
		// The empty initial value is never returned: erro is reassigned from the output before
		// every return, and failures leave through the catch.
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 is bound to SQL NULL and later registered as a VARCHAR output, which
			// makes it an in/out slot for the procedure's result text.
			stmt.setString(1, null);
			// Os parâmetros de entrada devem ser configurados aqui.
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			// String fields are bound unchanged, and a null string is sent as SQL NULL.
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setString(7, entidade.getResp());
			// Numeric wrappers are widened into BigDecimal because the procedure takes NUMERIC.
			// The null test is needed because passing a null wrapper to new BigDecimal would unbox
			// it and throw NullPointerException.
			stmt.setBigDecimal(8, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setString(9, entidade.getSem_fundos());
			// VALOR is already a BigDecimal and goes out with its own scale, unaffected by the
			// rounding used only for checking in validarTamanhoCampos.
			stmt.setBigDecimal(10, entidade.getValor());
			// Each date is sent as a java.sql.Timestamp built from its millisecond value. A null
			// date is sent as SQL NULL.
			stmt.setTimestamp(11, entidade.getDt_receb() != null ? new java.sql.Timestamp(entidade.getDt_receb().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_prev_dep() != null ? new java.sql.Timestamp(entidade.getDt_prev_dep().getTime()) : null);
			stmt.setTimestamp(13, entidade.getDt_deposito() != null ? new java.sql.Timestamp(entidade.getDt_deposito().getTime()) : null);
			stmt.setTimestamp(14, entidade.getDt_devolucao1() != null ? new java.sql.Timestamp(entidade.getDt_devolucao1().getTime()) : null);
			stmt.setTimestamp(15, entidade.getDt_reapres() != null ? new java.sql.Timestamp(entidade.getDt_reapres().getTime()) : null);
			stmt.setTimestamp(16, entidade.getDt_devolucao2() != null ? new java.sql.Timestamp(entidade.getDt_devolucao2().getTime()) : null);
			stmt.setTimestamp(17, entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(18, entidade.getDt_canc() != null ? new java.sql.Timestamp(entidade.getDt_canc().getTime()) : null);
			stmt.setString(19, entidade.getPromocional());
			// ANO and MES are sent as BigDecimal but read back with getShort and getByte below, so
			// the entity's types survive the round trip.
			stmt.setBigDecimal(20, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(21, entidade.getMes() != null ? new BigDecimal(entidade.getMes()) : null);
			stmt.setBigDecimal(22, entidade.getValor_desc());
			stmt.setString(23, entidade.getPgtocursoaulas());
			stmt.setString(24, entidade.getTitular());
			stmt.setString(25, entidade.getCpf_titular());
			stmt.setString(26, entidade.getCgc_titular());
			stmt.setString(27, entidade.getMotivo_cancelam_cheque());
			stmt.setString(28, entidade.getObservacao());
			stmt.setBigDecimal(29, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setString(30, entidade.getMotivo_devolucao_cheque());
			stmt.setBigDecimal(31, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setBigDecimal(32, entidade.getNum_financiamento() != null ? new BigDecimal(entidade.getNum_financiamento()) : null);
			stmt.setString(33, entidade.getAluno());
			stmt.setString(34, entidade.getCmc7());
			stmt.setBigDecimal(35, entidade.getCamara() != null ? new BigDecimal(entidade.getCamara()) : null);
			stmt.setString(36, entidade.getC1());
			stmt.setString(37, entidade.getC2());
			stmt.setString(38, entidade.getC3());
			stmt.setString(39, entidade.getEnviado_custodia());
			stmt.setTimestamp(40, entidade.getData_custodia() != null ? new java.sql.Timestamp(entidade.getData_custodia().getTime()) : null);
			stmt.setString(41, entidade.getStatus_custodia());

			// Os parâmetros de saída devem ser registrados aqui.
			stmt.registerOutParameter(1, Types.VARCHAR); // OUTPUTVALUE
			// Every slot from 2 to 41 is registered as an output with the SQL type the procedure
			// returns for it. Registration index and binding index must agree, or a value lands in
			// the wrong field.
			stmt.registerOutParameter(2, Types.NUMERIC); // BANCO
			stmt.registerOutParameter(3, Types.VARCHAR); // AGENCIA
			stmt.registerOutParameter(4, Types.VARCHAR); // CONTA_BANCO
			stmt.registerOutParameter(5, Types.VARCHAR); // SERIE
			stmt.registerOutParameter(6, Types.VARCHAR); // NUMERO
			stmt.registerOutParameter(7, Types.VARCHAR); // RESP
			stmt.registerOutParameter(8, Types.NUMERIC); // ACORDO
			stmt.registerOutParameter(9, Types.CHAR); // SEM_FUNDOS
			stmt.registerOutParameter(10, Types.DECIMAL); // VALOR
			stmt.registerOutParameter(11, Types.TIMESTAMP); // DT_RECEB
			stmt.registerOutParameter(12, Types.TIMESTAMP); // DT_PREV_DEP
			stmt.registerOutParameter(13, Types.TIMESTAMP); // DT_DEPOSITO
			stmt.registerOutParameter(14, Types.TIMESTAMP); // DT_DEVOLUCAO1
			stmt.registerOutParameter(15, Types.TIMESTAMP); // DT_REAPRES
			stmt.registerOutParameter(16, Types.TIMESTAMP); // DT_DEVOLUCAO2
			stmt.registerOutParameter(17, Types.TIMESTAMP); // DT_BAIXA
			stmt.registerOutParameter(18, Types.TIMESTAMP); // DT_CANC
			stmt.registerOutParameter(19, Types.CHAR); // PROMOCIONAL
			stmt.registerOutParameter(20, Types.NUMERIC); // ANO
			stmt.registerOutParameter(21, Types.NUMERIC); // MES
			stmt.registerOutParameter(22, Types.DECIMAL); // VALOR_DESC
			stmt.registerOutParameter(23, Types.CHAR); // PGTOCURSOAULAS
			stmt.registerOutParameter(24, Types.VARCHAR); // TITULAR
			stmt.registerOutParameter(25, Types.VARCHAR); // CPF_TITULAR
			stmt.registerOutParameter(26, Types.VARCHAR); // CGC_TITULAR
			stmt.registerOutParameter(27, Types.VARCHAR); // MOTIVO_CANCELAM_CHEQUE
			stmt.registerOutParameter(28, Types.VARCHAR); // OBSERVACAO
			stmt.registerOutParameter(29, Types.NUMERIC); // LANC_DEB
			stmt.registerOutParameter(30, Types.VARCHAR); // MOTIVO_DEVOLUCAO_CHEQUE
			stmt.registerOutParameter(31, Types.NUMERIC); // LOTE
			stmt.registerOutParameter(32, Types.NUMERIC); // NUM_FINANCIAMENTO
			stmt.registerOutParameter(33, Types.VARCHAR); // ALUNO
			stmt.registerOutParameter(34, Types.VARCHAR); // CMC7
			stmt.registerOutParameter(35, Types.NUMERIC); // CAMARA
			stmt.registerOutParameter(36, Types.VARCHAR); // C1
			stmt.registerOutParameter(37, Types.VARCHAR); // C2
			stmt.registerOutParameter(38, Types.VARCHAR); // C3
			stmt.registerOutParameter(39, Types.CHAR); // ENVIADO_CUSTODIA
			stmt.registerOutParameter(40, Types.TIMESTAMP); // DATA_CUSTODIA
			stmt.registerOutParameter(41, Types.VARCHAR); // STATUS_CUSTODIA

			// The output values are read only after this call returns without an SQLException.
			stmt.execute();

			// Slot 1 holds the procedure's result text and becomes this method's return value.
			erro = stmt.getString(1); // OutputValue

			// Under JDBC, getShort returns 0 for SQL NULL, so a BANCO the procedure sets to NULL
			// comes back as 0. The fields read with a getObject test first keep null instead.
			entidade.setBanco(stmt.getShort(2)); // BANCO
			entidade.setAgencia(stmt.getString(3)); // AGENCIA
			entidade.setConta_banco(stmt.getString(4)); // CONTA_BANCO
			entidade.setSerie(stmt.getString(5)); // SERIE
			entidade.setNumero(stmt.getString(6)); // NUMERO
			entidade.setResp(stmt.getString(7)); // RESP
			// getObject is tested first because getLong would turn SQL NULL into 0. The second
			// read fetches the same slot as a primitive, which is then boxed.
			entidade.setAcordo(stmt.getObject(8) == null ? null : stmt.getLong(8)); // ACORDO
			entidade.setSem_fundos(stmt.getString(9)); // SEM_FUNDOS
			entidade.setValor(stmt.getBigDecimal(10)); // VALOR
			// The timestamps from the driver, null included, are stored on the entity as returned.
			entidade.setDt_receb(stmt.getTimestamp(11)); // DT_RECEB
			entidade.setDt_prev_dep(stmt.getTimestamp(12)); // DT_PREV_DEP
			entidade.setDt_deposito(stmt.getTimestamp(13)); // DT_DEPOSITO
			entidade.setDt_devolucao1(stmt.getTimestamp(14)); // DT_DEVOLUCAO1
			entidade.setDt_reapres(stmt.getTimestamp(15)); // DT_REAPRES
			entidade.setDt_devolucao2(stmt.getTimestamp(16)); // DT_DEVOLUCAO2
			entidade.setDt_baixa(stmt.getTimestamp(17)); // DT_BAIXA
			entidade.setDt_canc(stmt.getTimestamp(18)); // DT_CANC
			entidade.setPromocional(stmt.getString(19)); // PROMOCIONAL
			// ANO returns as a Short, matching how validarTamanhoCampos measures it as at most
			// four characters of text.
			entidade.setAno(stmt.getObject(20) == null ? null : stmt.getShort(20)); // ANO
			// MES is read with getByte, so it reaches the entity as a Byte.
			entidade.setMes(stmt.getObject(21) == null ? null : stmt.getByte(21)); // MES
			entidade.setValor_desc(stmt.getBigDecimal(22)); // VALOR_DESC
			entidade.setPgtocursoaulas(stmt.getString(23)); // PGTOCURSOAULAS
			entidade.setTitular(stmt.getString(24)); // TITULAR
			entidade.setCpf_titular(stmt.getString(25)); // CPF_TITULAR
			entidade.setCgc_titular(stmt.getString(26)); // CGC_TITULAR
			entidade.setMotivo_cancelam_cheque(stmt.getString(27)); // MOTIVO_CANCELAM_CHEQUE
			entidade.setObservacao(stmt.getString(28)); // OBSERVACAO
			entidade.setLanc_deb(stmt.getObject(29) == null ? null : stmt.getLong(29)); // LANC_DEB
			entidade.setMotivo_devolucao_cheque(stmt.getString(30)); // MOTIVO_DEVOLUCAO_CHEQUE
			entidade.setLote(stmt.getObject(31) == null ? null : stmt.getLong(31)); // LOTE
			entidade.setNum_financiamento(stmt.getObject(32) == null ? null : stmt.getLong(32)); // NUM_FINANCIAMENTO
			entidade.setAluno(stmt.getString(33)); // ALUNO
			entidade.setCmc7(stmt.getString(34)); // CMC7
			entidade.setCamara(stmt.getObject(35) == null ? null : stmt.getShort(35)); // CAMARA
			entidade.setC1(stmt.getString(36)); // C1
			entidade.setC2(stmt.getString(37)); // C2
			entidade.setC3(stmt.getString(38)); // C3
			entidade.setEnviado_custodia(stmt.getString(39)); // ENVIADO_CUSTODIA
			entidade.setData_custodia(stmt.getTimestamp(40)); // DATA_CUSTODIA
			entidade.setStatus_custodia(stmt.getString(41)); // STATUS_CUSTODIA
			// By this point every field has been overwritten, even when erro carries a message
			// from the procedure.
			return erro;
		}catch(SQLException e) {
			// Whatever the error code, the SQLException is rethrown as TechneApplicationException
			// built from its message.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoI_LY_CHEQUES with the same 41 slots as executePrI, but only slot 1 is registered
	 * as an output, so the entity is sent and never modified. Returns null when the procedure is
	 * missing; otherwise it returns the procedure's text from slot 1.
	 */
	protected String executePoI(Ly_cheques entidade) {
		if (!existeEP("a_APoI_LY_CHEQUES")) {
			return null;
		}

		// As in executePrI, only the statement is closed; the repository's connection stays open.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 starts as SQL NULL and is the only slot read after execution.
			stmt.setString(1, null);
			// Os parâmetros de entrada devem ser configurados aqui.
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			// Bindings 2 to 41 repeat those of executePrI slot for slot. A column added to the
			// table must be added at the same position in every procedure call in this class.
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setString(7, entidade.getResp());
			stmt.setBigDecimal(8, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setString(9, entidade.getSem_fundos());
			stmt.setBigDecimal(10, entidade.getValor());
			stmt.setTimestamp(11, entidade.getDt_receb() != null ? new java.sql.Timestamp(entidade.getDt_receb().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_prev_dep() != null ? new java.sql.Timestamp(entidade.getDt_prev_dep().getTime()) : null);
			stmt.setTimestamp(13, entidade.getDt_deposito() != null ? new java.sql.Timestamp(entidade.getDt_deposito().getTime()) : null);
			stmt.setTimestamp(14, entidade.getDt_devolucao1() != null ? new java.sql.Timestamp(entidade.getDt_devolucao1().getTime()) : null);
			stmt.setTimestamp(15, entidade.getDt_reapres() != null ? new java.sql.Timestamp(entidade.getDt_reapres().getTime()) : null);
			stmt.setTimestamp(16, entidade.getDt_devolucao2() != null ? new java.sql.Timestamp(entidade.getDt_devolucao2().getTime()) : null);
			stmt.setTimestamp(17, entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(18, entidade.getDt_canc() != null ? new java.sql.Timestamp(entidade.getDt_canc().getTime()) : null);
			stmt.setString(19, entidade.getPromocional());
			stmt.setBigDecimal(20, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(21, entidade.getMes() != null ? new BigDecimal(entidade.getMes()) : null);
			stmt.setBigDecimal(22, entidade.getValor_desc());
			stmt.setString(23, entidade.getPgtocursoaulas());
			stmt.setString(24, entidade.getTitular());
			stmt.setString(25, entidade.getCpf_titular());
			stmt.setString(26, entidade.getCgc_titular());
			stmt.setString(27, entidade.getMotivo_cancelam_cheque());
			stmt.setString(28, entidade.getObservacao());
			stmt.setBigDecimal(29, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setString(30, entidade.getMotivo_devolucao_cheque());
			stmt.setBigDecimal(31, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setBigDecimal(32, entidade.getNum_financiamento() != null ? new BigDecimal(entidade.getNum_financiamento()) : null);
			stmt.setString(33, entidade.getAluno());
			stmt.setString(34, entidade.getCmc7());
			stmt.setBigDecimal(35, entidade.getCamara() != null ? new BigDecimal(entidade.getCamara()) : null);
			stmt.setString(36, entidade.getC1());
			stmt.setString(37, entidade.getC2());
			stmt.setString(38, entidade.getC3());
			stmt.setString(39, entidade.getEnviado_custodia());
			stmt.setTimestamp(40, entidade.getData_custodia() != null ? new java.sql.Timestamp(entidade.getData_custodia().getTime()) : null);
			stmt.setString(41, entidade.getStatus_custodia());

			// Os parâmetros de saída devem ser registrados aqui.
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Slots 2 to 41 are inputs only here, so changes the procedure makes to them never
			// reach the entity.
			stmt.execute();

			// The returned text is the only result; a null means the procedure set no text.
			erro = stmt.getString(1); // OutputValue
			return erro;
		}catch(SQLException e) {
			// Any SQLException becomes a TechneApplicationException with the driver's message, as
			// in executePrI.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrU_LY_CHEQUES with 81 slots: the result text in 1, the old row in 2 to 41 and the
	 * new row in 42 to 81, each in getDefinicaoColunas order. Only slots 1 and 42 to 81 are
	 * outputs, so the procedure may rewrite the new values, which are copied onto entidadeNova,
	 * while entidadeVelha stays unchanged. The method takes the new entity first and the old one
	 * second, the reverse of the slot order.
	 */
	protected String executePrU(Ly_cheques entidadeNova, Ly_cheques entidadeVelha) {
		// A missing procedure leaves both entities untouched and returns null.
		if (!existeEP("a_APrU_LY_CHEQUES")) {
			return null;
		}

		// The connection is shared with the repository; only the statement is closed at the end of
		// the try.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is again an in/out text slot that starts as SQL NULL.
			stmt.setString(1, null);
			// Os parâmetros de entrada devem ser configurados aqui.
			// Os parâmetros da instância antiga.
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
			// The old row fills slots 2 to 41 with the same conversions as executePrI: strings
			// unchanged, numeric wrappers widened to BigDecimal, dates wrapped in Timestamp.
			stmt.setString(3, entidadeVelha.getAgencia());
			stmt.setString(4, entidadeVelha.getConta_banco());
			stmt.setString(5, entidadeVelha.getSerie());
			stmt.setString(6, entidadeVelha.getNumero());
			stmt.setString(7, entidadeVelha.getResp());
			stmt.setBigDecimal(8, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo()) : null);
			stmt.setString(9, entidadeVelha.getSem_fundos());
			stmt.setBigDecimal(10, entidadeVelha.getValor());
			// The old dates follow the same null rule: a null date is sent as SQL NULL.
			stmt.setTimestamp(11, entidadeVelha.getDt_receb() != null ? new java.sql.Timestamp(entidadeVelha.getDt_receb().getTime()) : null);
			stmt.setTimestamp(12, entidadeVelha.getDt_prev_dep() != null ? new java.sql.Timestamp(entidadeVelha.getDt_prev_dep().getTime()) : null);
			stmt.setTimestamp(13, entidadeVelha.getDt_deposito() != null ? new java.sql.Timestamp(entidadeVelha.getDt_deposito().getTime()) : null);
			stmt.setTimestamp(14, entidadeVelha.getDt_devolucao1() != null ? new java.sql.Timestamp(entidadeVelha.getDt_devolucao1().getTime()) : null);
			stmt.setTimestamp(15, entidadeVelha.getDt_reapres() != null ? new java.sql.Timestamp(entidadeVelha.getDt_reapres().getTime()) : null);
			stmt.setTimestamp(16, entidadeVelha.getDt_devolucao2() != null ? new java.sql.Timestamp(entidadeVelha.getDt_devolucao2().getTime()) : null);
			stmt.setTimestamp(17, entidadeVelha.getDt_baixa() != null ? new java.sql.Timestamp(entidadeVelha.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(18, entidadeVelha.getDt_canc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_canc().getTime()) : null);
			stmt.setString(19, entidadeVelha.getPromocional());
			stmt.setBigDecimal(20, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(21, entidadeVelha.getMes() != null ? new BigDecimal(entidadeVelha.getMes()) : null);
			stmt.setBigDecimal(22, entidadeVelha.getValor_desc());
			stmt.setString(23, entidadeVelha.getPgtocursoaulas());
			stmt.setString(24, entidadeVelha.getTitular());
			stmt.setString(25, entidadeVelha.getCpf_titular());
			stmt.setString(26, entidadeVelha.getCgc_titular());
			stmt.setString(27, entidadeVelha.getMotivo_cancelam_cheque());
			stmt.setString(28, entidadeVelha.getObservacao());
			stmt.setBigDecimal(29, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb()) : null);
			stmt.setString(30, entidadeVelha.getMotivo_devolucao_cheque());
			stmt.setBigDecimal(31, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote()) : null);
			stmt.setBigDecimal(32, entidadeVelha.getNum_financiamento() != null ? new BigDecimal(entidadeVelha.getNum_financiamento()) : null);
			stmt.setString(33, entidadeVelha.getAluno());
			stmt.setString(34, entidadeVelha.getCmc7());
			stmt.setBigDecimal(35, entidadeVelha.getCamara() != null ? new BigDecimal(entidadeVelha.getCamara()) : null);
			stmt.setString(36, entidadeVelha.getC1());
			stmt.setString(37, entidadeVelha.getC2());
			stmt.setString(38, entidadeVelha.getC3());
			stmt.setString(39, entidadeVelha.getEnviado_custodia());
			stmt.setTimestamp(40, entidadeVelha.getData_custodia() != null ? new java.sql.Timestamp(entidadeVelha.getData_custodia().getTime()) : null);
			stmt.setString(41, entidadeVelha.getStatus_custodia());
			// Os parâmetros da instância nova
			stmt.setBigDecimal(42, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
			// The new row follows at an offset of 40, so column k of the old row is slot k and of
			// the new row slot k+40; VALOR, for example, is slot 10 and slot 50.
			stmt.setString(43, entidadeNova.getAgencia());
			stmt.setString(44, entidadeNova.getConta_banco());
			stmt.setString(45, entidadeNova.getSerie());
			stmt.setString(46, entidadeNova.getNumero());
			stmt.setString(47, entidadeNova.getResp());
			// The new ACORDO needs the same null test before widening, because either snapshot may
			// leave it empty.
			stmt.setBigDecimal(48, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo()) : null);
			stmt.setString(49, entidadeNova.getSem_fundos());
			stmt.setBigDecimal(50, entidadeNova.getValor());
			stmt.setTimestamp(51, entidadeNova.getDt_receb() != null ? new java.sql.Timestamp(entidadeNova.getDt_receb().getTime()) : null);
			stmt.setTimestamp(52, entidadeNova.getDt_prev_dep() != null ? new java.sql.Timestamp(entidadeNova.getDt_prev_dep().getTime()) : null);
			stmt.setTimestamp(53, entidadeNova.getDt_deposito() != null ? new java.sql.Timestamp(entidadeNova.getDt_deposito().getTime()) : null);
			stmt.setTimestamp(54, entidadeNova.getDt_devolucao1() != null ? new java.sql.Timestamp(entidadeNova.getDt_devolucao1().getTime()) : null);
			stmt.setTimestamp(55, entidadeNova.getDt_reapres() != null ? new java.sql.Timestamp(entidadeNova.getDt_reapres().getTime()) : null);
			stmt.setTimestamp(56, entidadeNova.getDt_devolucao2() != null ? new java.sql.Timestamp(entidadeNova.getDt_devolucao2().getTime()) : null);
			stmt.setTimestamp(57, entidadeNova.getDt_baixa() != null ? new java.sql.Timestamp(entidadeNova.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(58, entidadeNova.getDt_canc() != null ? new java.sql.Timestamp(entidadeNova.getDt_canc().getTime()) : null);
			stmt.setString(59, entidadeNova.getPromocional());
			stmt.setBigDecimal(60, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(61, entidadeNova.getMes() != null ? new BigDecimal(entidadeNova.getMes()) : null);
			stmt.setBigDecimal(62, entidadeNova.getValor_desc());
			stmt.setString(63, entidadeNova.getPgtocursoaulas());
			stmt.setString(64, entidadeNova.getTitular());
			stmt.setString(65, entidadeNova.getCpf_titular());
			stmt.setString(66, entidadeNova.getCgc_titular());
			stmt.setString(67, entidadeNova.getMotivo_cancelam_cheque());
			stmt.setString(68, entidadeNova.getObservacao());
			stmt.setBigDecimal(69, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb()) : null);
			stmt.setString(70, entidadeNova.getMotivo_devolucao_cheque());
			stmt.setBigDecimal(71, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote()) : null);
			stmt.setBigDecimal(72, entidadeNova.getNum_financiamento() != null ? new BigDecimal(entidadeNova.getNum_financiamento()) : null);
			stmt.setString(73, entidadeNova.getAluno());
			stmt.setString(74, entidadeNova.getCmc7());
			stmt.setBigDecimal(75, entidadeNova.getCamara() != null ? new BigDecimal(entidadeNova.getCamara()) : null);
			stmt.setString(76, entidadeNova.getC1());
			stmt.setString(77, entidadeNova.getC2());
			stmt.setString(78, entidadeNova.getC3());
			stmt.setString(79, entidadeNova.getEnviado_custodia());
			stmt.setTimestamp(80, entidadeNova.getData_custodia() != null ? new java.sql.Timestamp(entidadeNova.getData_custodia().getTime()) : null);
			stmt.setString(81, entidadeNova.getStatus_custodia());

			// Os parâmetros de saída devem ser registrados aqui.
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Output registration starts at 42, so slots 2 to 41 carry the old row in one
			// direction only.
			stmt.registerOutParameter(42, Types.NUMERIC); // BANCO
			stmt.registerOutParameter(43, Types.VARCHAR); // AGENCIA
			stmt.registerOutParameter(44, Types.VARCHAR); // CONTA_BANCO
			stmt.registerOutParameter(45, Types.VARCHAR); // SERIE
			stmt.registerOutParameter(46, Types.VARCHAR); // NUMERO
			stmt.registerOutParameter(47, Types.VARCHAR); // RESP
			stmt.registerOutParameter(48, Types.NUMERIC); // ACORDO
			stmt.registerOutParameter(49, Types.CHAR); // SEM_FUNDOS
			stmt.registerOutParameter(50, Types.DECIMAL); // VALOR
			stmt.registerOutParameter(51, Types.TIMESTAMP); // DT_RECEB
			stmt.registerOutParameter(52, Types.TIMESTAMP); // DT_PREV_DEP
			stmt.registerOutParameter(53, Types.TIMESTAMP); // DT_DEPOSITO
			stmt.registerOutParameter(54, Types.TIMESTAMP); // DT_DEVOLUCAO1
			stmt.registerOutParameter(55, Types.TIMESTAMP); // DT_REAPRES
			stmt.registerOutParameter(56, Types.TIMESTAMP); // DT_DEVOLUCAO2
			stmt.registerOutParameter(57, Types.TIMESTAMP); // DT_BAIXA
			stmt.registerOutParameter(58, Types.TIMESTAMP); // DT_CANC
			stmt.registerOutParameter(59, Types.CHAR); // PROMOCIONAL
			stmt.registerOutParameter(60, Types.NUMERIC); // ANO
			stmt.registerOutParameter(61, Types.NUMERIC); // MES
			stmt.registerOutParameter(62, Types.DECIMAL); // VALOR_DESC
			stmt.registerOutParameter(63, Types.CHAR); // PGTOCURSOAULAS
			stmt.registerOutParameter(64, Types.VARCHAR); // TITULAR
			stmt.registerOutParameter(65, Types.VARCHAR); // CPF_TITULAR
			stmt.registerOutParameter(66, Types.VARCHAR); // CGC_TITULAR
			stmt.registerOutParameter(67, Types.VARCHAR); // MOTIVO_CANCELAM_CHEQUE
			stmt.registerOutParameter(68, Types.VARCHAR); // OBSERVACAO
			stmt.registerOutParameter(69, Types.NUMERIC); // LANC_DEB
			stmt.registerOutParameter(70, Types.VARCHAR); // MOTIVO_DEVOLUCAO_CHEQUE
			stmt.registerOutParameter(71, Types.NUMERIC); // LOTE
			stmt.registerOutParameter(72, Types.NUMERIC); // NUM_FINANCIAMENTO
			stmt.registerOutParameter(73, Types.VARCHAR); // ALUNO
			stmt.registerOutParameter(74, Types.VARCHAR); // CMC7
			stmt.registerOutParameter(75, Types.NUMERIC); // CAMARA
			stmt.registerOutParameter(76, Types.VARCHAR); // C1
			stmt.registerOutParameter(77, Types.VARCHAR); // C2
			stmt.registerOutParameter(78, Types.VARCHAR); // C3
			stmt.registerOutParameter(79, Types.CHAR); // ENVIADO_CUSTODIA
			stmt.registerOutParameter(80, Types.TIMESTAMP); // DATA_CUSTODIA
			stmt.registerOutParameter(81, Types.VARCHAR); // STATUS_CUSTODIA

			// The outputs below are read only if the call completes without an SQLException.
			stmt.execute();

			// The text in slot 1 becomes the return value after entidadeNova has been refreshed.
			erro = stmt.getString(1); // OutputValue

			// BANCO is read with getShort, so a NULL returned by the procedure arrives on
			// entidadeNova as 0.
			entidadeNova.setBanco(stmt.getShort(42)); // BANCO
			entidadeNova.setAgencia(stmt.getString(43)); // AGENCIA
			entidadeNova.setConta_banco(stmt.getString(44)); // CONTA_BANCO
			entidadeNova.setSerie(stmt.getString(45)); // SERIE
			entidadeNova.setNumero(stmt.getString(46)); // NUMERO
			entidadeNova.setResp(stmt.getString(47)); // RESP
			// The nullable numbers use the getObject test so that SQL NULL stays null on
			// entidadeNova.
			entidadeNova.setAcordo(stmt.getObject(48) == null ? null : stmt.getLong(48)); // ACORDO
			entidadeNova.setSem_fundos(stmt.getString(49)); // SEM_FUNDOS
			entidadeNova.setValor(stmt.getBigDecimal(50)); // VALOR
			entidadeNova.setDt_receb(stmt.getTimestamp(51)); // DT_RECEB
			entidadeNova.setDt_prev_dep(stmt.getTimestamp(52)); // DT_PREV_DEP
			entidadeNova.setDt_deposito(stmt.getTimestamp(53)); // DT_DEPOSITO
			entidadeNova.setDt_devolucao1(stmt.getTimestamp(54)); // DT_DEVOLUCAO1
			entidadeNova.setDt_reapres(stmt.getTimestamp(55)); // DT_REAPRES
			entidadeNova.setDt_devolucao2(stmt.getTimestamp(56)); // DT_DEVOLUCAO2
			entidadeNova.setDt_baixa(stmt.getTimestamp(57)); // DT_BAIXA
			entidadeNova.setDt_canc(stmt.getTimestamp(58)); // DT_CANC
			entidadeNova.setPromocional(stmt.getString(59)); // PROMOCIONAL
			// ANO and MES come back from slots 60 and 61 as Short and Byte, the same types
			// executePrI uses.
			entidadeNova.setAno(stmt.getObject(60) == null ? null : stmt.getShort(60)); // ANO
			entidadeNova.setMes(stmt.getObject(61) == null ? null : stmt.getByte(61)); // MES
			entidadeNova.setValor_desc(stmt.getBigDecimal(62)); // VALOR_DESC
			entidadeNova.setPgtocursoaulas(stmt.getString(63)); // PGTOCURSOAULAS
			entidadeNova.setTitular(stmt.getString(64)); // TITULAR
			entidadeNova.setCpf_titular(stmt.getString(65)); // CPF_TITULAR
			entidadeNova.setCgc_titular(stmt.getString(66)); // CGC_TITULAR
			entidadeNova.setMotivo_cancelam_cheque(stmt.getString(67)); // MOTIVO_CANCELAM_CHEQUE
			entidadeNova.setObservacao(stmt.getString(68)); // OBSERVACAO
			entidadeNova.setLanc_deb(stmt.getObject(69) == null ? null : stmt.getLong(69)); // LANC_DEB
			entidadeNova.setMotivo_devolucao_cheque(stmt.getString(70)); // MOTIVO_DEVOLUCAO_CHEQUE
			entidadeNova.setLote(stmt.getObject(71) == null ? null : stmt.getLong(71)); // LOTE
			entidadeNova.setNum_financiamento(stmt.getObject(72) == null ? null : stmt.getLong(72)); // NUM_FINANCIAMENTO
			entidadeNova.setAluno(stmt.getString(73)); // ALUNO
			entidadeNova.setCmc7(stmt.getString(74)); // CMC7
			entidadeNova.setCamara(stmt.getObject(75) == null ? null : stmt.getShort(75)); // CAMARA
			entidadeNova.setC1(stmt.getString(76)); // C1
			entidadeNova.setC2(stmt.getString(77)); // C2
			entidadeNova.setC3(stmt.getString(78)); // C3
			entidadeNova.setEnviado_custodia(stmt.getString(79)); // ENVIADO_CUSTODIA
			entidadeNova.setData_custodia(stmt.getTimestamp(80)); // DATA_CUSTODIA
			entidadeNova.setStatus_custodia(stmt.getString(81)); // STATUS_CUSTODIA
			// Returns the procedure's text; entidadeNova already holds whatever values the
			// procedure wrote.
			return erro;
		}catch(SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoU_LY_CHEQUES with the same 81-slot layout as executePrU, old row in 2 to 41 and
	 * new row in 42 to 81. Only slot 1 is an output, so neither entity is modified. Returns null
	 * when the procedure is missing; otherwise it returns the procedure's text.
	 */
	protected String executePoU(Ly_cheques entidadeNova, Ly_cheques entidadeVelha) {
		// The procedure's presence is checked on every call, before any connection is used.
		if (!existeEP("a_APoU_LY_CHEQUES")) {
			return null;
		}

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is the only value read back after execution.
			stmt.setString(1, null);
			// Os parâmetros de entrada devem ser configurados aqui.
			// Os parâmetros da instância antiga.
			stmt.setBigDecimal(2, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
			// The old values repeat the binding in executePrU; both lists must keep the same order
			// as the procedure's parameters.
			stmt.setString(3, entidadeVelha.getAgencia());
			stmt.setString(4, entidadeVelha.getConta_banco());
			stmt.setString(5, entidadeVelha.getSerie());
			stmt.setString(6, entidadeVelha.getNumero());
			stmt.setString(7, entidadeVelha.getResp());
			stmt.setBigDecimal(8, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo()) : null);
			stmt.setString(9, entidadeVelha.getSem_fundos());
			stmt.setBigDecimal(10, entidadeVelha.getValor());
			stmt.setTimestamp(11, entidadeVelha.getDt_receb() != null ? new java.sql.Timestamp(entidadeVelha.getDt_receb().getTime()) : null);
			stmt.setTimestamp(12, entidadeVelha.getDt_prev_dep() != null ? new java.sql.Timestamp(entidadeVelha.getDt_prev_dep().getTime()) : null);
			stmt.setTimestamp(13, entidadeVelha.getDt_deposito() != null ? new java.sql.Timestamp(entidadeVelha.getDt_deposito().getTime()) : null);
			stmt.setTimestamp(14, entidadeVelha.getDt_devolucao1() != null ? new java.sql.Timestamp(entidadeVelha.getDt_devolucao1().getTime()) : null);
			stmt.setTimestamp(15, entidadeVelha.getDt_reapres() != null ? new java.sql.Timestamp(entidadeVelha.getDt_reapres().getTime()) : null);
			stmt.setTimestamp(16, entidadeVelha.getDt_devolucao2() != null ? new java.sql.Timestamp(entidadeVelha.getDt_devolucao2().getTime()) : null);
			stmt.setTimestamp(17, entidadeVelha.getDt_baixa() != null ? new java.sql.Timestamp(entidadeVelha.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(18, entidadeVelha.getDt_canc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_canc().getTime()) : null);
			stmt.setString(19, entidadeVelha.getPromocional());
			stmt.setBigDecimal(20, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(21, entidadeVelha.getMes() != null ? new BigDecimal(entidadeVelha.getMes()) : null);
			stmt.setBigDecimal(22, entidadeVelha.getValor_desc());
			stmt.setString(23, entidadeVelha.getPgtocursoaulas());
			stmt.setString(24, entidadeVelha.getTitular());
			stmt.setString(25, entidadeVelha.getCpf_titular());
			stmt.setString(26, entidadeVelha.getCgc_titular());
			stmt.setString(27, entidadeVelha.getMotivo_cancelam_cheque());
			stmt.setString(28, entidadeVelha.getObservacao());
			stmt.setBigDecimal(29, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb()) : null);
			stmt.setString(30, entidadeVelha.getMotivo_devolucao_cheque());
			stmt.setBigDecimal(31, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote()) : null);
			stmt.setBigDecimal(32, entidadeVelha.getNum_financiamento() != null ? new BigDecimal(entidadeVelha.getNum_financiamento()) : null);
			stmt.setString(33, entidadeVelha.getAluno());
			stmt.setString(34, entidadeVelha.getCmc7());
			stmt.setBigDecimal(35, entidadeVelha.getCamara() != null ? new BigDecimal(entidadeVelha.getCamara()) : null);
			stmt.setString(36, entidadeVelha.getC1());
			stmt.setString(37, entidadeVelha.getC2());
			stmt.setString(38, entidadeVelha.getC3());
			stmt.setString(39, entidadeVelha.getEnviado_custodia());
			stmt.setTimestamp(40, entidadeVelha.getData_custodia() != null ? new java.sql.Timestamp(entidadeVelha.getData_custodia().getTime()) : null);
			stmt.setString(41, entidadeVelha.getStatus_custodia());
			// Os parâmetros da instância nova
			stmt.setBigDecimal(42, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
			// The new values again start at slot 42, matching executePrU.
			stmt.setString(43, entidadeNova.getAgencia());
			stmt.setString(44, entidadeNova.getConta_banco());
			stmt.setString(45, entidadeNova.getSerie());
			stmt.setString(46, entidadeNova.getNumero());
			stmt.setString(47, entidadeNova.getResp());
			stmt.setBigDecimal(48, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo()) : null);
			stmt.setString(49, entidadeNova.getSem_fundos());
			stmt.setBigDecimal(50, entidadeNova.getValor());
			stmt.setTimestamp(51, entidadeNova.getDt_receb() != null ? new java.sql.Timestamp(entidadeNova.getDt_receb().getTime()) : null);
			stmt.setTimestamp(52, entidadeNova.getDt_prev_dep() != null ? new java.sql.Timestamp(entidadeNova.getDt_prev_dep().getTime()) : null);
			stmt.setTimestamp(53, entidadeNova.getDt_deposito() != null ? new java.sql.Timestamp(entidadeNova.getDt_deposito().getTime()) : null);
			stmt.setTimestamp(54, entidadeNova.getDt_devolucao1() != null ? new java.sql.Timestamp(entidadeNova.getDt_devolucao1().getTime()) : null);
			stmt.setTimestamp(55, entidadeNova.getDt_reapres() != null ? new java.sql.Timestamp(entidadeNova.getDt_reapres().getTime()) : null);
			stmt.setTimestamp(56, entidadeNova.getDt_devolucao2() != null ? new java.sql.Timestamp(entidadeNova.getDt_devolucao2().getTime()) : null);
			stmt.setTimestamp(57, entidadeNova.getDt_baixa() != null ? new java.sql.Timestamp(entidadeNova.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(58, entidadeNova.getDt_canc() != null ? new java.sql.Timestamp(entidadeNova.getDt_canc().getTime()) : null);
			stmt.setString(59, entidadeNova.getPromocional());
			stmt.setBigDecimal(60, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(61, entidadeNova.getMes() != null ? new BigDecimal(entidadeNova.getMes()) : null);
			stmt.setBigDecimal(62, entidadeNova.getValor_desc());
			stmt.setString(63, entidadeNova.getPgtocursoaulas());
			stmt.setString(64, entidadeNova.getTitular());
			stmt.setString(65, entidadeNova.getCpf_titular());
			stmt.setString(66, entidadeNova.getCgc_titular());
			stmt.setString(67, entidadeNova.getMotivo_cancelam_cheque());
			stmt.setString(68, entidadeNova.getObservacao());
			stmt.setBigDecimal(69, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb()) : null);
			stmt.setString(70, entidadeNova.getMotivo_devolucao_cheque());
			stmt.setBigDecimal(71, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote()) : null);
			stmt.setBigDecimal(72, entidadeNova.getNum_financiamento() != null ? new BigDecimal(entidadeNova.getNum_financiamento()) : null);
			stmt.setString(73, entidadeNova.getAluno());
			stmt.setString(74, entidadeNova.getCmc7());
			stmt.setBigDecimal(75, entidadeNova.getCamara() != null ? new BigDecimal(entidadeNova.getCamara()) : null);
			stmt.setString(76, entidadeNova.getC1());
			stmt.setString(77, entidadeNova.getC2());
			stmt.setString(78, entidadeNova.getC3());
			stmt.setString(79, entidadeNova.getEnviado_custodia());
			stmt.setTimestamp(80, entidadeNova.getData_custodia() != null ? new java.sql.Timestamp(entidadeNova.getData_custodia().getTime()) : null);
			stmt.setString(81, entidadeNova.getStatus_custodia());
			// Os parâmetros de saída devem ser registrados aqui.
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Slots 2 to 81 are inputs only, so nothing the procedure does to them reaches the
			// caller.
			stmt.execute();

			// Slot 1 is the only result of this call.
			erro = stmt.getString(1); // OutputValue
			return erro;
		}catch(SQLException e) {
			// As elsewhere, any SQLException becomes a TechneApplicationException carrying its
			// message.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same shape as executePrI, but it calls a_APrD_LY_CHEQUES with a single row and reads all 40
	 * values back onto the entity after the call. Returns null when the procedure is missing;
	 * otherwise it returns the text the procedure left in slot 1.
	 */
	protected String executePrD(Ly_cheques entidade) {
		// Without the procedure the entity is left as given and null is returned.
		if (!existeEP("a_APrD_LY_CHEQUES")) {
			return null;
		}

		// Only the statement is closed; the repository keeps the connection.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 starts as SQL NULL and carries the procedure's text back.
			stmt.setString(1, null);
			// Os parâmetros de entrada devem ser configurados aqui.
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			// The bindings follow the same column order and conversions as executePrI.
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setString(7, entidade.getResp());
			stmt.setBigDecimal(8, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setString(9, entidade.getSem_fundos());
			stmt.setBigDecimal(10, entidade.getValor());
			stmt.setTimestamp(11, entidade.getDt_receb() != null ? new java.sql.Timestamp(entidade.getDt_receb().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_prev_dep() != null ? new java.sql.Timestamp(entidade.getDt_prev_dep().getTime()) : null);
			stmt.setTimestamp(13, entidade.getDt_deposito() != null ? new java.sql.Timestamp(entidade.getDt_deposito().getTime()) : null);
			stmt.setTimestamp(14, entidade.getDt_devolucao1() != null ? new java.sql.Timestamp(entidade.getDt_devolucao1().getTime()) : null);
			stmt.setTimestamp(15, entidade.getDt_reapres() != null ? new java.sql.Timestamp(entidade.getDt_reapres().getTime()) : null);
			stmt.setTimestamp(16, entidade.getDt_devolucao2() != null ? new java.sql.Timestamp(entidade.getDt_devolucao2().getTime()) : null);
			stmt.setTimestamp(17, entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(18, entidade.getDt_canc() != null ? new java.sql.Timestamp(entidade.getDt_canc().getTime()) : null);
			stmt.setString(19, entidade.getPromocional());
			stmt.setBigDecimal(20, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(21, entidade.getMes() != null ? new BigDecimal(entidade.getMes()) : null);
			stmt.setBigDecimal(22, entidade.getValor_desc());
			stmt.setString(23, entidade.getPgtocursoaulas());
			stmt.setString(24, entidade.getTitular());
			stmt.setString(25, entidade.getCpf_titular());
			stmt.setString(26, entidade.getCgc_titular());
			stmt.setString(27, entidade.getMotivo_cancelam_cheque());
			stmt.setString(28, entidade.getObservacao());
			stmt.setBigDecimal(29, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setString(30, entidade.getMotivo_devolucao_cheque());
			stmt.setBigDecimal(31, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setBigDecimal(32, entidade.getNum_financiamento() != null ? new BigDecimal(entidade.getNum_financiamento()) : null);
			stmt.setString(33, entidade.getAluno());
			stmt.setString(34, entidade.getCmc7());
			stmt.setBigDecimal(35, entidade.getCamara() != null ? new BigDecimal(entidade.getCamara()) : null);
			stmt.setString(36, entidade.getC1());
			stmt.setString(37, entidade.getC2());
			stmt.setString(38, entidade.getC3());
			stmt.setString(39, entidade.getEnviado_custodia());
			stmt.setTimestamp(40, entidade.getData_custodia() != null ? new java.sql.Timestamp(entidade.getData_custodia().getTime()) : null);
			stmt.setString(41, entidade.getStatus_custodia());

			// Os parâmetros de saída devem ser registrados aqui.
			stmt.registerOutParameter(1, Types.VARCHAR); // OUTPUTVALUE
			// Slots 2 to 41 are registered as outputs, so the procedure can change the values seen
			// by the caller after this method returns.
			stmt.registerOutParameter(2, Types.NUMERIC); // BANCO
			stmt.registerOutParameter(3, Types.VARCHAR); // AGENCIA
			stmt.registerOutParameter(4, Types.VARCHAR); // CONTA_BANCO
			stmt.registerOutParameter(5, Types.VARCHAR); // SERIE
			stmt.registerOutParameter(6, Types.VARCHAR); // NUMERO
			stmt.registerOutParameter(7, Types.VARCHAR); // RESP
			stmt.registerOutParameter(8, Types.NUMERIC); // ACORDO
			stmt.registerOutParameter(9, Types.CHAR); // SEM_FUNDOS
			stmt.registerOutParameter(10, Types.DECIMAL); // VALOR
			stmt.registerOutParameter(11, Types.TIMESTAMP); // DT_RECEB
			stmt.registerOutParameter(12, Types.TIMESTAMP); // DT_PREV_DEP
			stmt.registerOutParameter(13, Types.TIMESTAMP); // DT_DEPOSITO
			stmt.registerOutParameter(14, Types.TIMESTAMP); // DT_DEVOLUCAO1
			stmt.registerOutParameter(15, Types.TIMESTAMP); // DT_REAPRES
			stmt.registerOutParameter(16, Types.TIMESTAMP); // DT_DEVOLUCAO2
			stmt.registerOutParameter(17, Types.TIMESTAMP); // DT_BAIXA
			stmt.registerOutParameter(18, Types.TIMESTAMP); // DT_CANC
			stmt.registerOutParameter(19, Types.CHAR); // PROMOCIONAL
			stmt.registerOutParameter(20, Types.NUMERIC); // ANO
			stmt.registerOutParameter(21, Types.NUMERIC); // MES
			stmt.registerOutParameter(22, Types.DECIMAL); // VALOR_DESC
			stmt.registerOutParameter(23, Types.CHAR); // PGTOCURSOAULAS
			stmt.registerOutParameter(24, Types.VARCHAR); // TITULAR
			stmt.registerOutParameter(25, Types.VARCHAR); // CPF_TITULAR
			stmt.registerOutParameter(26, Types.VARCHAR); // CGC_TITULAR
			stmt.registerOutParameter(27, Types.VARCHAR); // MOTIVO_CANCELAM_CHEQUE
			stmt.registerOutParameter(28, Types.VARCHAR); // OBSERVACAO
			stmt.registerOutParameter(29, Types.NUMERIC); // LANC_DEB
			stmt.registerOutParameter(30, Types.VARCHAR); // MOTIVO_DEVOLUCAO_CHEQUE
			stmt.registerOutParameter(31, Types.NUMERIC); // LOTE
			stmt.registerOutParameter(32, Types.NUMERIC); // NUM_FINANCIAMENTO
			stmt.registerOutParameter(33, Types.VARCHAR); // ALUNO
			stmt.registerOutParameter(34, Types.VARCHAR); // CMC7
			stmt.registerOutParameter(35, Types.NUMERIC); // CAMARA
			stmt.registerOutParameter(36, Types.VARCHAR); // C1
			stmt.registerOutParameter(37, Types.VARCHAR); // C2
			stmt.registerOutParameter(38, Types.VARCHAR); // C3
			stmt.registerOutParameter(39, Types.CHAR); // ENVIADO_CUSTODIA
			stmt.registerOutParameter(40, Types.TIMESTAMP); // DATA_CUSTODIA
			stmt.registerOutParameter(41, Types.VARCHAR); // STATUS_CUSTODIA

			// The outputs are read only when execution completes without an SQLException.
			stmt.execute();

			// Slot 1 becomes the return value once the entity has been refreshed.
			erro = stmt.getString(1); // OutputValue

			// As in executePrI, getShort turns a NULL BANCO into 0, while the nullable numbers
			// below keep null through the getObject test.
			entidade.setBanco(stmt.getShort(2)); // BANCO
			entidade.setAgencia(stmt.getString(3)); // AGENCIA
			entidade.setConta_banco(stmt.getString(4)); // CONTA_BANCO
			entidade.setSerie(stmt.getString(5)); // SERIE
			entidade.setNumero(stmt.getString(6)); // NUMERO
			entidade.setResp(stmt.getString(7)); // RESP
			// ACORDO stays null when the procedure returns NULL, because getLong is reached only
			// for a non-null object.
			entidade.setAcordo(stmt.getObject(8) == null ? null : stmt.getLong(8)); // ACORDO
			entidade.setSem_fundos(stmt.getString(9)); // SEM_FUNDOS
			entidade.setValor(stmt.getBigDecimal(10)); // VALOR
			entidade.setDt_receb(stmt.getTimestamp(11)); // DT_RECEB
			entidade.setDt_prev_dep(stmt.getTimestamp(12)); // DT_PREV_DEP
			entidade.setDt_deposito(stmt.getTimestamp(13)); // DT_DEPOSITO
			entidade.setDt_devolucao1(stmt.getTimestamp(14)); // DT_DEVOLUCAO1
			entidade.setDt_reapres(stmt.getTimestamp(15)); // DT_REAPRES
			entidade.setDt_devolucao2(stmt.getTimestamp(16)); // DT_DEVOLUCAO2
			entidade.setDt_baixa(stmt.getTimestamp(17)); // DT_BAIXA
			entidade.setDt_canc(stmt.getTimestamp(18)); // DT_CANC
			entidade.setPromocional(stmt.getString(19)); // PROMOCIONAL
			// ANO and MES are read back as Short and Byte, matching the other readers in this
			// class.
			entidade.setAno(stmt.getObject(20) == null ? null : stmt.getShort(20)); // ANO
			entidade.setMes(stmt.getObject(21) == null ? null : stmt.getByte(21)); // MES
			entidade.setValor_desc(stmt.getBigDecimal(22)); // VALOR_DESC
			entidade.setPgtocursoaulas(stmt.getString(23)); // PGTOCURSOAULAS
			entidade.setTitular(stmt.getString(24)); // TITULAR
			entidade.setCpf_titular(stmt.getString(25)); // CPF_TITULAR
			entidade.setCgc_titular(stmt.getString(26)); // CGC_TITULAR
			entidade.setMotivo_cancelam_cheque(stmt.getString(27)); // MOTIVO_CANCELAM_CHEQUE
			entidade.setObservacao(stmt.getString(28)); // OBSERVACAO
			entidade.setLanc_deb(stmt.getObject(29) == null ? null : stmt.getLong(29)); // LANC_DEB
			entidade.setMotivo_devolucao_cheque(stmt.getString(30)); // MOTIVO_DEVOLUCAO_CHEQUE
			entidade.setLote(stmt.getObject(31) == null ? null : stmt.getLong(31)); // LOTE
			entidade.setNum_financiamento(stmt.getObject(32) == null ? null : stmt.getLong(32)); // NUM_FINANCIAMENTO
			entidade.setAluno(stmt.getString(33)); // ALUNO
			entidade.setCmc7(stmt.getString(34)); // CMC7
			entidade.setCamara(stmt.getObject(35) == null ? null : stmt.getShort(35)); // CAMARA
			entidade.setC1(stmt.getString(36)); // C1
			entidade.setC2(stmt.getString(37)); // C2
			entidade.setC3(stmt.getString(38)); // C3
			entidade.setEnviado_custodia(stmt.getString(39)); // ENVIADO_CUSTODIA
			entidade.setData_custodia(stmt.getTimestamp(40)); // DATA_CUSTODIA
			entidade.setStatus_custodia(stmt.getString(41)); // STATUS_CUSTODIA
			// Returns the procedure's text after every field has been overwritten.
			return erro;
		}catch(SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoD_LY_CHEQUES with the same 41 slots as executePrD, but only slot 1 is registered
	 * as an output, so the entity is never modified. Returns null when the procedure is missing;
	 * otherwise it returns the procedure's text.
	 */
	protected String executePoD(Ly_cheques entidade) {
		// The existence check runs before the connection is taken from the repository.
		if (!existeEP("a_APoD_LY_CHEQUES")) {
			return null;
		}

		// As in the other procedure calls, the connection stays open and only the statement is
		// closed.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_CHEQUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Slot 1 is the only output and starts as SQL NULL.
			stmt.setString(1, null);
			// Os parâmetros de entrada devem ser configurados aqui.
			stmt.setBigDecimal(2, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			// Bindings 2 to 41 repeat those of executePrD exactly and serve only as inputs.
			stmt.setString(3, entidade.getAgencia());
			stmt.setString(4, entidade.getConta_banco());
			stmt.setString(5, entidade.getSerie());
			stmt.setString(6, entidade.getNumero());
			stmt.setString(7, entidade.getResp());
			stmt.setBigDecimal(8, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo()) : null);
			stmt.setString(9, entidade.getSem_fundos());
			stmt.setBigDecimal(10, entidade.getValor());
			stmt.setTimestamp(11, entidade.getDt_receb() != null ? new java.sql.Timestamp(entidade.getDt_receb().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_prev_dep() != null ? new java.sql.Timestamp(entidade.getDt_prev_dep().getTime()) : null);
			stmt.setTimestamp(13, entidade.getDt_deposito() != null ? new java.sql.Timestamp(entidade.getDt_deposito().getTime()) : null);
			stmt.setTimestamp(14, entidade.getDt_devolucao1() != null ? new java.sql.Timestamp(entidade.getDt_devolucao1().getTime()) : null);
			stmt.setTimestamp(15, entidade.getDt_reapres() != null ? new java.sql.Timestamp(entidade.getDt_reapres().getTime()) : null);
			stmt.setTimestamp(16, entidade.getDt_devolucao2() != null ? new java.sql.Timestamp(entidade.getDt_devolucao2().getTime()) : null);
			stmt.setTimestamp(17, entidade.getDt_baixa() != null ? new java.sql.Timestamp(entidade.getDt_baixa().getTime()) : null);
			stmt.setTimestamp(18, entidade.getDt_canc() != null ? new java.sql.Timestamp(entidade.getDt_canc().getTime()) : null);
			stmt.setString(19, entidade.getPromocional());
			stmt.setBigDecimal(20, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(21, entidade.getMes() != null ? new BigDecimal(entidade.getMes()) : null);
			stmt.setBigDecimal(22, entidade.getValor_desc());
			stmt.setString(23, entidade.getPgtocursoaulas());
			stmt.setString(24, entidade.getTitular());
			stmt.setString(25, entidade.getCpf_titular());
			stmt.setString(26, entidade.getCgc_titular());
			stmt.setString(27, entidade.getMotivo_cancelam_cheque());
			stmt.setString(28, entidade.getObservacao());
			stmt.setBigDecimal(29, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb()) : null);
			stmt.setString(30, entidade.getMotivo_devolucao_cheque());
			stmt.setBigDecimal(31, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setBigDecimal(32, entidade.getNum_financiamento() != null ? new BigDecimal(entidade.getNum_financiamento()) : null);
			stmt.setString(33, entidade.getAluno());
			stmt.setString(34, entidade.getCmc7());
			stmt.setBigDecimal(35, entidade.getCamara() != null ? new BigDecimal(entidade.getCamara()) : null);
			stmt.setString(36, entidade.getC1());
			stmt.setString(37, entidade.getC2());
			stmt.setString(38, entidade.getC3());
			stmt.setString(39, entidade.getEnviado_custodia());
			stmt.setTimestamp(40, entidade.getData_custodia() != null ? new java.sql.Timestamp(entidade.getData_custodia().getTime()) : null);
			stmt.setString(41, entidade.getStatus_custodia());

			// Os parâmetros de saída devem ser registrados aqui.
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Nothing is read back from slots 2 to 41 after execution.
			stmt.execute();

			// Returns the text from slot 1, which may be null when the procedure sets none.
			erro = stmt.getString(1); // OutputValue
			return erro;
		}catch(SQLException e) {
			// Any SQLException becomes a TechneApplicationException with its message, as in the
			// other procedure calls.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
