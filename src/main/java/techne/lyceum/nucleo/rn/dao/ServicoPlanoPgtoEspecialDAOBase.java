/*
 * Validates Ly_plano_pgto_especial entities against the rules of the LY_PLANO_PGTO_ESPECIAL table,
 * and wraps each insert, update and delete in optional stored procedures, as hooks of the generic
 * ServicoDAO. The column metadata from getDefinicaoColunas and the hardcoded limits in
 * validarTamanhoCampos describe the same 26 columns in the same order. Every validation failure
 * throws LyceumException with text that getErrorMessage resolves. validarCampos,
 * validarPrimaryKey, validarForeignKey and validarReferencias each branch on the OperacaoDAO value
 * and read the old entity, the new one or both. The six execute methods call a procedure only when
 * existeEP finds it, pass the columns by position after an error slot in position 1, and return
 * that slot's text; three of them also copy out-parameters back into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_especial;

/**
 * Abstract, so it is used through a subclass. It declares no fields, so all state lives in the
 * entities passed to each method and in the repository returned by getRepositorio. That makes the
 * same instance usable for any sequence of calls, as long as the repository's connection is valid.
 */
abstract public class ServicoPlanoPgtoEspecialDAOBase extends
		ServicoDAO<Ly_plano_pgto_especial> {

	/**
	 * Fixed table name. The six procedure names further down end with the same text, so a rename
	 * of the table has to be made in both places.
	 */
	public String getTabela() {
		return "LY_PLANO_PGTO_ESPECIAL";
	}

	/**
	 * Builds the metadata for the 26 columns in the order the procedures receive them: column n of
	 * this list is parameter n+1 in the single-entity calls. Each entry is a DataMap with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The tamanhoColuna values equal the limits that
	 * validarTamanhoCampos hardcodes, so changing a column size means editing both methods.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap resp = new DataMap();
		resp.put("nomeColuna", "RESP");
		resp.put("tipoColuna", "T_CODIGO");
		resp.put("tamanhoColuna", 20);
		listaColunas.add(resp);
		DataMap lanc_deb = new DataMap();
		lanc_deb.put("nomeColuna", "LANC_DEB");
		lanc_deb.put("tipoColuna", "T_NUMERO");
		lanc_deb.put("tamanhoColuna", 10);
		listaColunas.add(lanc_deb);
		DataMap ano_inicial = new DataMap();
		ano_inicial.put("nomeColuna", "ANO_INICIAL");
		ano_inicial.put("tipoColuna", "T_ANO");
		ano_inicial.put("tamanhoColuna", 4);
		listaColunas.add(ano_inicial);
		DataMap mes_inicial = new DataMap();
		mes_inicial.put("nomeColuna", "MES_INICIAL");
		mes_inicial.put("tipoColuna", "T_NUMERO_PEQUENO");
		mes_inicial.put("tamanhoColuna", 3);
		listaColunas.add(mes_inicial);
		DataMap dia_vencimento = new DataMap();
		dia_vencimento.put("nomeColuna", "DIA_VENCIMENTO");
		dia_vencimento.put("tipoColuna", "T_NUMERO_PEQUENO");
		dia_vencimento.put("tamanhoColuna", 3);
		listaColunas.add(dia_vencimento);
		DataMap desc_perc_valor = new DataMap();
		desc_perc_valor.put("nomeColuna", "DESC_PERC_VALOR");
		desc_perc_valor.put("tipoColuna", "T_TIPO_TAXA");
		desc_perc_valor.put("tamanhoColuna", 15);
		listaColunas.add(desc_perc_valor);
		// For decimal columns the size is a total digit count, not a character count.
		// validarTamanhoCampos rounds DESCONTO to 6 decimals and rejects a precision above 14, so
		// 12345678.123456 (14 digits) fits.
		DataMap desconto = new DataMap();
		desconto.put("nomeColuna", "DESCONTO");
		desconto.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		desconto.put("tamanhoColuna", 14);
		listaColunas.add(desconto);
		// The size 7 here matches the 4-decimal, 7-digit check in validarTamanhoCampos. A value
		// such as 123.4567 uses all 7 digits.
		DataMap percententrada = new DataMap();
		percententrada.put("nomeColuna", "PERCENTENTRADA");
		percententrada.put("tipoColuna", "T_DECIMAL_PRECISO");
		percententrada.put("tamanhoColuna", 7);
		listaColunas.add(percententrada);
		DataMap num_parcelas = new DataMap();
		num_parcelas.put("nomeColuna", "NUM_PARCELAS");
		num_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
		num_parcelas.put("tamanhoColuna", 3);
		listaColunas.add(num_parcelas);
		DataMap percent_divida_aluno = new DataMap();
		percent_divida_aluno.put("nomeColuna", "PERCENT_DIVIDA_ALUNO");
		percent_divida_aluno.put("tipoColuna", "T_DECIMAL_PRECISO");
		percent_divida_aluno.put("tamanhoColuna", 7);
		listaColunas.add(percent_divida_aluno);
		// DT_ULT_ALT is listed with size 23, but validarTamanhoCampos never checks its length. The
		// only rule applied to it here is that validarNull requires it.
		DataMap dt_ult_alt = new DataMap();
		dt_ult_alt.put("nomeColuna", "DT_ULT_ALT");
		dt_ult_alt.put("tipoColuna", "T_DATA");
		dt_ult_alt.put("tamanhoColuna", 23);
		listaColunas.add(dt_ult_alt);
		DataMap aplicabolsa = new DataMap();
		aplicabolsa.put("nomeColuna", "APLICABOLSA");
		aplicabolsa.put("tipoColuna", "T_SIMNAO");
		aplicabolsa.put("tamanhoColuna", 1);
		listaColunas.add(aplicabolsa);
		DataMap num_parcelas_insc = new DataMap();
		num_parcelas_insc.put("nomeColuna", "NUM_PARCELAS_INSC");
		num_parcelas_insc.put("tipoColuna", "T_NUMERO_PEQUENO");
		num_parcelas_insc.put("tamanhoColuna", 3);
		listaColunas.add(num_parcelas_insc);
		DataMap fiador = new DataMap();
		fiador.put("nomeColuna", "FIADOR");
		fiador.put("tipoColuna", "T_CODIGO");
		fiador.put("tamanhoColuna", 20);
		listaColunas.add(fiador);
		DataMap rateia_restante_divida = new DataMap();
		rateia_restante_divida.put("nomeColuna", "RATEIA_RESTANTE_DIVIDA");
		rateia_restante_divida.put("tipoColuna", "T_SIMNAO");
		rateia_restante_divida.put("tamanhoColuna", 1);
		listaColunas.add(rateia_restante_divida);
		DataMap fiador2 = new DataMap();
		fiador2.put("nomeColuna", "FIADOR2");
		fiador2.put("tipoColuna", "T_CODIGO");
		fiador2.put("tamanhoColuna", 20);
		listaColunas.add(fiador2);
		DataMap aplicabolsa_rfprinc = new DataMap();
		aplicabolsa_rfprinc.put("nomeColuna", "APLICABOLSA_RFPRINC");
		aplicabolsa_rfprinc.put("tipoColuna", "T_SIMNAO");
		aplicabolsa_rfprinc.put("tamanhoColuna", 1);
		listaColunas.add(aplicabolsa_rfprinc);
		DataMap rf_principal = new DataMap();
		rf_principal.put("nomeColuna", "RF_PRINCIPAL");
		rf_principal.put("tipoColuna", "T_SIMNAO");
		rf_principal.put("tamanhoColuna", 1);
		listaColunas.add(rf_principal);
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
		DataMap dv_agencia = new DataMap();
		dv_agencia.put("nomeColuna", "DV_AGENCIA");
		dv_agencia.put("tipoColuna", "T_ALFASMALL");
		dv_agencia.put("tamanhoColuna", 15);
		listaColunas.add(dv_agencia);
		DataMap dv_conta = new DataMap();
		dv_conta.put("nomeColuna", "DV_CONTA");
		dv_conta.put("tipoColuna", "T_ALFASMALL");
		dv_conta.put("tamanhoColuna", 15);
		listaColunas.add(dv_conta);
		DataMap dv_agencia_conta = new DataMap();
		dv_agencia_conta.put("nomeColuna", "DV_AGENCIA_CONTA");
		dv_agencia_conta.put("tipoColuna", "T_ALFASMALL");
		dv_agencia_conta.put("tamanhoColuna", 15);
		listaColunas.add(dv_agencia_conta);
		DataMap operacao = new DataMap();
		operacao.put("nomeColuna", "OPERACAO");
		operacao.put("tipoColuna", "T_NUMERO_PEQUENO");
		operacao.put("tamanhoColuna", 3);
		listaColunas.add(operacao);
		// This is the largest text column. Its 2000 limit is checked in validarTamanhoCampos like
		// the other string columns.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		// A new list and new maps are built on every call, so a caller that changes the result
		// does not affect later callers.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. Only the keys tested below get a built-in Portuguese
	 * fallback. The first matching branch returns, so when two branches share a key only the first
	 * is ever used. Any other key, including one built at run time that matches no branch, is
	 * returned as it was given.
	 */
	public String getErrorMessage(String chave) {
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.campo.resp.nao.informado")) {
			// A catalog result equal to the key is treated as "no text defined", and the hardcoded
			// sentence is returned instead. MensagemLyceum.get is called a second time to fetch
			// the text it just compared. Every branch below follows this same pattern.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo resp não informado.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.resp.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo resp não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.campo.lanc_deb.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo lanc_deb não informado.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.lanc_deb.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo lanc_deb não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.campo.ano_inicial.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano_inicial não informado.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.ano_inicial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano_inicial não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.campo.mes_inicial.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo mes_inicial não informado.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.mes_inicial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo mes_inicial não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.dia_vencimento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dia_vencimento não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.desc_perc_valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo desc_perc_valor não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo desconto não permitido.";
			}
		}
		// Keys with "precisao" cover the scale of decimal columns. validarTamanhoCampos reports
		// every decimal overflow with the "tamanho" key instead, so these texts are reached only
		// when some other caller passes the key.
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.precisao.campo.desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo desconto não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.percententrada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo percententrada não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.precisao.campo.percententrada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo percententrada não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.num_parcelas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_parcelas não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.percent_divida_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo percent_divida_aluno não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.precisao.campo.percent_divida_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo percent_divida_aluno não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.campo.dt_ult_alt.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo dt_ult_alt não informado.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.aplicabolsa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aplicabolsa não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.num_parcelas_insc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_parcelas_insc não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.fiador.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fiador não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.rateia_restante_divida.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo rateia_restante_divida não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.fiador2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fiador2 não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.aplicabolsa_rfprinc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aplicabolsa_rfprinc não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.rf_principal.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo rf_principal não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo banco não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo agencia não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conta_banco não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.dv_agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dv_agencia não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.dv_conta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dv_conta não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dv_agencia_conta não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.operacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo operacao não permitido.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		}
		// validarPrimaryKey raises this key both for a REMOCAO and for an ALTERACAO whose key is
		// not in the table.
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.planopgtoespecial.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "PlanoPgtoEspecial não cadastrado.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.planopgtoespecial.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "PlanoPgtoEspecial já cadastrado.";
			}
		}
		// Nobody writes the foreign-key keys literally. The checks below build them as prefix plus
		// lowercased operacao plus suffix, so this branch matches only when that middle part is
		// "insercao".
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.planopgtoespecial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe LancDebito associado a PlanoPgtoEspecial.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.planopgtoespecial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe LancDebito associado a PlanoPgtoEspecial.";
			}
		}
		// The fiador, fiador2 and resp checks all build this same key. The message therefore
		// cannot say which of the three columns failed to find a LY_RESP_FINAN row.
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoespecial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe RespFinan associado a PlanoPgtoEspecial.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoespecial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe RespFinan associado a PlanoPgtoEspecial.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoespecial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe RespFinan associado a PlanoPgtoEspecial.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoespecial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe RespFinan associado a PlanoPgtoEspecial.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoespecial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe RespFinan associado a PlanoPgtoEspecial.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoespecial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe RespFinan associado a PlanoPgtoEspecial.";
			}
		}
		// validarReferenceFkLyPlanoPlanoEspLyPlano builds this key for REMOCAO. The ALTERACAO key
		// in the next branch is never built by the code in this class.
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.remocao.nao.permitida.existe.planopgtoespecial.associado.a.planoespparc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe PlanoPgtoEspecial associado a PlanoEspParc.";
			}
		}
		if (chave
				.equals("lyceum.ly_plano_pgto_especial.cadastro.alteracao.nao.permitida.existe.planopgtoespecial.associado.a.planoespparc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe PlanoPgtoEspecial associado a PlanoEspParc.";
			}
		}
		// Fallback for any key not listed above. Returning the key itself still gives the
		// exception a message that identifies the rule.
		return chave;
	}

	/**
	 * Requires the five mandatory columns. They are checked in the order resp, lanc_deb,
	 * ano_inicial, mes_inicial, dt_ult_alt, so the first missing one decides the message, and the
	 * method stops there. Both values of validaIdentity lead to the same checks. LyceumException
	 * must be unchecked, because this method declares no throws clause.
	 */
	protected void validarNull(Ly_plano_pgto_especial entidade,
			boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getResp())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.campo.resp.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getLanc_deb())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.campo.lanc_deb.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno_inicial())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.campo.ano_inicial.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getMes_inicial())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.campo.mes_inicial.nao.informado"));
		}
		// DT_ULT_ALT must be set before validation. Nothing in this class fills it in, so the
		// caller is responsible for the timestamp.
		if (Validacoes.ehNullOuVazio(entidade.getDt_ult_alt())) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.campo.dt_ult_alt.nao.informado"));
		}
	}

	/**
	 * Enforces the sizes from getDefinicaoColunas. Null columns are skipped here, because
	 * validarNull deals with the mandatory ones. The first column that is too long or too wide
	 * throws, and the rest are not checked.
	 */
	protected void validarTamanhoCampos(Ly_plano_pgto_especial entidade) {
		if (entidade.getResp() != null && entidade.getResp().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.resp.nao.permitido"));
		}
		// Integer columns are measured by the length of their decimal text, so a minus sign counts
		// as a character. For a limit of 3, the value -99 passes and -100 (4 characters) fails.
		if (entidade.getLanc_deb() != null
				&& entidade.getLanc_deb().toString().length() > 10) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
		}
		if (entidade.getAno_inicial() != null
				&& entidade.getAno_inicial().toString().length() > 4) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.ano_inicial.nao.permitido"));
		}
		if (entidade.getMes_inicial() != null
				&& entidade.getMes_inicial().toString().length() > 3) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.mes_inicial.nao.permitido"));
		}
		if (entidade.getDia_vencimento() != null
				&& entidade.getDia_vencimento().toString().length() > 3) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.dia_vencimento.nao.permitido"));
		}
		if (entidade.getDesc_perc_valor() != null
				&& entidade.getDesc_perc_valor().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.desc_perc_valor.nao.permitido"));
		}
		// Each decimal is first rounded to its column scale and stripped of trailing zeros, and
		// then its precision (count of significant digits) is compared with the column size. The
		// number variable is reused for the three decimal columns.
		BigDecimal number = entidade.getDesconto();
		if (!Validacoes.ehNullOuVazio(number)) {
			// HALF_UP rounds before the digits are counted. For example, 1.23456789 becomes
			// 1.234568 (precision 7), and 12345678.1234567 becomes 12345678.123457 (precision 14),
			// which still passes.
			number = number.setScale(6, RoundingMode.HALF_UP)
					.stripTrailingZeros();
			if (number != null && number.precision() > 14) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.desconto.nao.permitido"));
			}
		}
		// Four decimals and 7 digits in total. For example, 12.34565 rounds to 12.3457 (precision
		// 6) and passes, while 1234.5678 has precision 8 and is rejected.
		number = entidade.getPercententrada();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(4, RoundingMode.HALF_UP)
					.stripTrailingZeros();
			if (number != null && number.precision() > 7) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.percententrada.nao.permitido"));
			}
		}
		if (entidade.getNum_parcelas() != null
				&& entidade.getNum_parcelas().toString().length() > 3) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
		}
		// Same rule as percententrada: scale 4, at most 7 digits.
		number = entidade.getPercent_divida_aluno();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(4, RoundingMode.HALF_UP)
					.stripTrailingZeros();
			if (number != null && number.precision() > 7) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.percent_divida_aluno.nao.permitido"));
			}
		}
		// The T_SIMNAO columns allow only one character. An empty string also passes, since only
		// lengths above 1 are rejected.
		if (entidade.getAplicabolsa() != null
				&& entidade.getAplicabolsa().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.aplicabolsa.nao.permitido"));
		}
		if (entidade.getNum_parcelas_insc() != null
				&& entidade.getNum_parcelas_insc().toString().length() > 3) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.num_parcelas_insc.nao.permitido"));
		}
		if (entidade.getFiador() != null
				&& entidade.getFiador().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.fiador.nao.permitido"));
		}
		if (entidade.getRateia_restante_divida() != null
				&& entidade.getRateia_restante_divida().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.rateia_restante_divida.nao.permitido"));
		}
		if (entidade.getFiador2() != null
				&& entidade.getFiador2().length() > 20) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.fiador2.nao.permitido"));
		}
		if (entidade.getAplicabolsa_rfprinc() != null
				&& entidade.getAplicabolsa_rfprinc().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.aplicabolsa_rfprinc.nao.permitido"));
		}
		if (entidade.getRf_principal() != null
				&& entidade.getRf_principal().length() > 1) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.rf_principal.nao.permitido"));
		}
		if (entidade.getBanco() != null
				&& entidade.getBanco().toString().length() > 3) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.banco.nao.permitido"));
		}
		if (entidade.getAgencia() != null
				&& entidade.getAgencia().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.agencia.nao.permitido"));
		}
		if (entidade.getConta_banco() != null
				&& entidade.getConta_banco().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}
		if (entidade.getDv_agencia() != null
				&& entidade.getDv_agencia().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.dv_agencia.nao.permitido"));
		}
		if (entidade.getDv_conta() != null
				&& entidade.getDv_conta().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.dv_conta.nao.permitido"));
		}
		if (entidade.getDv_agencia_conta() != null
				&& entidade.getDv_agencia_conta().length() > 15) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido"));
		}
		if (entidade.getOperacao() != null
				&& entidade.getOperacao().toString().length() > 3) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.operacao.nao.permitido"));
		}
		// Last check. A value that reaches this point without an exception meets every size limit
		// listed in getDefinicaoColunas except DT_ULT_ALT.
		if (entidade.getFl_field_01() != null
				&& entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(
					getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to validate from the operation. An insert checks only the new entity, a
	 * removal only the old one, and an update checks both. Any other OperacaoDAO value passes
	 * without checks.
	 */
	@Override
	protected void validarCampos(Ly_plano_pgto_especial entidadeVelha,
			Ly_plano_pgto_especial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the stored row is what gets checked, so the old entity must still carry
			// all mandatory columns.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked first. When both entities are invalid, the caller sees the
			// error for the new one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks whether the key exists, using the repository's existePK. For a removal, the old key
	 * must be non-null and present. For an update, a null new key passes and a non-null one must
	 * be present. For an insert, a null key passes and a non-null one must be absent. Other
	 * operations are not checked.
	 */
	@Override
	protected void validarPrimaryKey(Ly_plano_pgto_especial entidadeVelha,
			Ly_plano_pgto_especial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The non-null test comes first, so existePK is never called with a null key on
			// removal.
			if (!(entidadeVelha.getPK() != null && getRepositorio().existePK(
					entidadeVelha.getPK(), Ly_plano_pgto_especial.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.planopgtoespecial.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The check uses the new entity's key. A key that is not found gives the same "nao
			// cadastrado" message as a removal.
			if (!(entidadeNova.getPK() == null || getRepositorio().existePK(
					entidadeNova.getPK(), Ly_plano_pgto_especial.class))) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.planopgtoespecial.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Only an existing key blocks an insert. The "ja cadastrado" key is used only in this
			// branch.
			if (entidadeNova.getPK() != null
					&& getRepositorio().existePK(entidadeNova.getPK(),
							Ly_plano_pgto_especial.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_plano_pgto_especial.cadastro.planopgtoespecial.ja.cadastrado"));
			}
		}
	}

	/**
	 * Requires lanc_deb to exist in LY_LANC_DEBITO for an insert or update. A null value is
	 * skipped, and so is an unchanged value on update, so no query runs. A removal is never
	 * checked here.
	 */
	protected void validarForeignKeyFkLyPlanoDebitoPlLyLanc(
			Ly_plano_pgto_especial entidadeVelha,
			Ly_plano_pgto_especial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			// validarNull rejects a null lanc_deb on its own, so this early return only matters
			// when this method is called without validarCampos.
			if (entidadeNova.getLanc_deb() == null) {
				return;
			}
			// equals is called on the new value, which is known to be non-null here. If the old
			// value is null, the comparison is false and the query runs.
			if (operacao == OperacaoDAO.ALTERACAO
					&& (entidadeNova.getLanc_deb().equals(entidadeVelha
							.getLanc_deb()))) {
				return;
			}
			// The query only asks whether a row exists. The map key lanc_deb pairs with the
			// :lanc_deb placeholder, so renaming one without the other breaks the lookup.
			String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE  LY_LANC_DEBITO.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb", entidadeNova.getLanc_deb());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation. When operacao.toString() is "INSERCAO", the
				// result is
				// "lyceum.ly_plano_pgto_especial.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.planopgtoespecial",
				// which getErrorMessage knows.
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_plano_pgto_especial.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.lancdebito.associado.a.planopgtoespecial")
								.toString()));
			}
		}
	}

	/**
	 * Same pattern for fiador2, which must match a RESP in LY_RESP_FINAN. fiador2 is optional, so
	 * a null value passes without a query.
	 */
	protected void validarForeignKeyFkLyPlanoFiad2DiLyResp(
			Ly_plano_pgto_especial entidadeVelha,
			Ly_plano_pgto_especial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFiador2() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO
					&& (entidadeNova.getFiador2().equals(entidadeVelha
							.getFiador2()))) {
				return;
			}
			// The target column is LY_RESP_FINAN.RESP, even though the placeholder is named after
			// fiador2.
			String query = " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE  LY_RESP_FINAN.RESP = :fiador2 ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("fiador2", entidadeNova.getFiador2());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_plano_pgto_especial.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.respfinan.associado.a.planopgtoespecial")
								.toString()));
			}
		}
	}

	/**
	 * Same lookup as for fiador2, on the first fiador column. On update, the query runs only when
	 * the value changed from the old entity.
	 */
	protected void validarForeignKeyFkLyPlanoFiadorDiLyResp(
			Ly_plano_pgto_especial entidadeVelha,
			Ly_plano_pgto_especial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getFiador() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO
					&& (entidadeNova.getFiador()
							.equals(entidadeVelha.getFiador()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE  LY_RESP_FINAN.RESP = :fiador ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("fiador", entidadeNova.getFiador());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_plano_pgto_especial.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.respfinan.associado.a.planopgtoespecial")
								.toString()));
			}
		}
	}

	/**
	 * The resp column is mandatory, but it still goes through the null and unchanged-value
	 * shortcuts before LY_RESP_FINAN is queried.
	 */
	protected void validarForeignKeyFkLyPlanoPlanoEspLyResp(
			Ly_plano_pgto_especial entidadeVelha,
			Ly_plano_pgto_especial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO
				|| operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getResp() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO
					&& (entidadeNova.getResp()
							.equals(entidadeVelha.getResp()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE  LY_RESP_FINAN.RESP = :resp ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("resp", entidadeNova.getResp());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_plano_pgto_especial.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.respfinan.associado.a.planopgtoespecial")
								.toString()));
			}
		}
	}

	/**
	 * Runs the four foreign-key checks in the order lanc_deb, fiador2, fiador, resp. The first one
	 * that fails throws, and the later ones are not queried. On removal, all four return without
	 * touching the database.
	 */
	@Override
	protected void validarForeignKey(Ly_plano_pgto_especial entidadeVelha,
			Ly_plano_pgto_especial entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyPlanoDebitoPlLyLanc(entidadeVelha, entidadeNova,
				operacao);
		validarForeignKeyFkLyPlanoFiad2DiLyResp(entidadeVelha, entidadeNova,
				operacao);
		validarForeignKeyFkLyPlanoFiadorDiLyResp(entidadeVelha, entidadeNova,
				operacao);
		validarForeignKeyFkLyPlanoPlanoEspLyResp(entidadeVelha, entidadeNova,
				operacao);
	}

	/**
	 * Blocks the removal of a plan while LY_PLANO_ESP_PARC still has rows with the same lanc_deb
	 * and resp. Insert and update pass without a query.
	 */
	protected void validarReferenceFkLyPlanoPlanoEspLyPlano(
			Ly_plano_pgto_especial entidadeVelha,
			Ly_plano_pgto_especial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The lookup matches both columns, so rows that share only lanc_deb or only resp with
			// the plan do not block the removal.
			String query = " SELECT DISTINCT 1 FROM LY_PLANO_ESP_PARC WHERE  LY_PLANO_ESP_PARC.LANC_DEB = :lanc_deb  AND  LY_PLANO_ESP_PARC.RESP = :resp ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb", entidadeVelha.getLanc_deb());
			params.put("resp", entidadeVelha.getResp());
			// The logic is the reverse of the foreign-key checks: here, finding a row is the
			// error.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage(new StringBuilder("lyceum.ly_plano_pgto_especial.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.existe.planopgtoespecial.associado.a.planoespparc")
								.toString()));
			}
		}
	}

	/**
	 * There is one reference check, so this method only forwards the three arguments unchanged.
	 */
	@Override
	protected void validarReferencias(Ly_plano_pgto_especial entidadeVelha,
			Ly_plano_pgto_especial entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyPlanoPlanoEspLyPlano(entidadeVelha, entidadeNova,
				operacao);
	}

	/**
	 * Calls the procedure before an insert, if the database defines it, and returns the text the
	 * procedure leaves in parameter 1. Parameters 2 to 27 carry the columns in the order of
	 * getDefinicaoColunas. Each of them is also an out-parameter, so whatever the procedure writes
	 * replaces the entity's fields before the insert continues.
	 */
	@Override
	protected String executePrI(Ly_plano_pgto_especial entidade) {
		// When existeEP is false, null is returned and no connection is requested.
		if (!existeEP("a_APrI_LY_PLANO_PGTO_ESPECIAL")) {
			return null;
		}
		// Only the statement is closed by the try block. The connection comes from the repository
		// and is left open here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_PLANO_PGTO_ESPECIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 starts as null and is read back after execute as the error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getResp());
			// lanc_deb is converted through longValue and the other integer columns through
			// shortValue before becoming a BigDecimal, to match their NUMERIC out registrations. A
			// null field is passed as a null BigDecimal.
			stmt.setBigDecimal(
					3,
					entidade.getLanc_deb() != null ? new BigDecimal(entidade
							.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(4,
					entidade.getAno_inicial() != null ? new BigDecimal(entidade
							.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(5,
					entidade.getMes_inicial() != null ? new BigDecimal(entidade
							.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					6,
					entidade.getDia_vencimento() != null ? new BigDecimal(
							entidade.getDia_vencimento().shortValue()) : null);
			stmt.setString(7, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidade.getDesconto());
			stmt.setBigDecimal(9, entidade.getPercententrada());
			stmt.setBigDecimal(
					10,
					entidade.getNum_parcelas() != null ? new BigDecimal(
							entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getPercent_divida_aluno());
			// DT_ULT_ALT is bound with setTimestamp as a java.sql.Timestamp built from the
			// millisecond value. Its out parameter is registered as TIMESTAMP and read back with
			// getTimestamp.
			stmt.setTimestamp(
					12,
					entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade
							.getDt_ult_alt().getTime()) : null);
			stmt.setString(13, entidade.getAplicabolsa());
			stmt.setBigDecimal(14, entidade.getNum_parcelas_insc() != null ? new BigDecimal(
					entidade.getNum_parcelas_insc().shortValue()): null);
			stmt.setString(15, entidade.getFiador());
			stmt.setString(16, entidade.getRateia_restante_divida());
			stmt.setString(17, entidade.getFiador2());
			stmt.setString(18, entidade.getAplicabolsa_rfprinc());
			stmt.setString(19, entidade.getRf_principal());
			stmt.setBigDecimal(
					20,
					entidade.getBanco() != null ? new BigDecimal(entidade
							.getBanco().shortValue()) : null);
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getDv_agencia());
			stmt.setString(24, entidade.getDv_conta());
			stmt.setString(25, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(
					26,
					entidade.getOperacao() != null ? new BigDecimal(entidade
							.getOperacao().shortValue()) : null);
			stmt.setString(27, entidade.getFl_field_01());
			// Registration happens after the inputs are set. These 27 types must keep lining up
			// with the positions above. CHAR goes with the one-character flag columns and DECIMAL
			// with the three fractional columns.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.CHAR);
			stmt.registerOutParameter(19, java.sql.Types.CHAR);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			// All reads of out values come after execute. Reading before it would not return what
			// the procedure produced.
			stmt.execute();
			// The returned text is whatever the procedure put in slot 1, possibly null. How an
			// error text is acted on is up to the caller.
			erro = stmt.getString(1);
			entidade.setResp(stmt.getString(2));
			// getLong and getShort return 0 when the procedure leaves a parameter as SQL NULL, so
			// LANC_DEB, ANO_INICIAL and MES_INICIAL come back into the entity as 0. DIA_VENCIMENTO,
			// NUM_PARCELAS, NUM_PARCELAS_INSC, BANCO, OPERACAO, getString, getBigDecimal and
			// getTimestamp keep null.
			entidade.setLanc_deb(stmt.getLong(3));
			entidade.setAno_inicial(stmt.getShort(4));
			entidade.setMes_inicial(stmt.getShort(5));
			// getObject is read first as a null probe, because getShort cannot return null. A
			// non-null value is then fetched again as a short.
			entidade.setDia_vencimento(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setDesc_perc_valor(stmt.getString(7));
			entidade.setDesconto(stmt.getBigDecimal(8));
			entidade.setPercententrada(stmt.getBigDecimal(9));
			entidade.setNum_parcelas(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setPercent_divida_aluno(stmt.getBigDecimal(11));
			entidade.setDt_ult_alt(stmt.getTimestamp(12));
			entidade.setAplicabolsa(stmt.getString(13));
			entidade.setNum_parcelas_insc(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setFiador(stmt.getString(15));
			entidade.setRateia_restante_divida(stmt.getString(16));
			entidade.setFiador2(stmt.getString(17));
			entidade.setAplicabolsa_rfprinc(stmt.getString(18));
			entidade.setRf_principal(stmt.getString(19));
			entidade.setBanco(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidade.setAgencia(stmt.getString(21));
			entidade.setConta_banco(stmt.getString(22));
			entidade.setDv_agencia(stmt.getString(23));
			entidade.setDv_conta(stmt.getString(24));
			entidade.setDv_agencia_conta(stmt.getString(25));
			entidade.setOperacao(stmt.getObject(26) == null ? null : stmt.getShort(26));
			entidade.setFl_field_01(stmt.getString(27));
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
	 * Calls the procedure after an insert, if it exists. It sends the same 27 parameters as
	 * executePrI, but only slot 1 is an out-parameter, so the entity is never changed here.
	 */
	@Override
	protected String executePoI(Ly_plano_pgto_especial entidade) {
		if (!existeEP("a_APoI_LY_PLANO_PGTO_ESPECIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_PLANO_PGTO_ESPECIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getResp());
			stmt.setBigDecimal(
					3,
					entidade.getLanc_deb() != null ? new BigDecimal(entidade
							.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(4,
					entidade.getAno_inicial() != null ? new BigDecimal(entidade
							.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(5,
					entidade.getMes_inicial() != null ? new BigDecimal(entidade
							.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					6,
					entidade.getDia_vencimento() != null ? new BigDecimal(
							entidade.getDia_vencimento().shortValue()) : null);
			stmt.setString(7, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidade.getDesconto());
			stmt.setBigDecimal(9, entidade.getPercententrada());
			stmt.setBigDecimal(
					10,
					entidade.getNum_parcelas() != null ? new BigDecimal(
							entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getPercent_divida_aluno());
			stmt.setTimestamp(
					12,
					entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade
							.getDt_ult_alt().getTime()) : null);
			stmt.setString(13, entidade.getAplicabolsa());
			stmt.setBigDecimal(14, entidade.getNum_parcelas_insc() != null ? new BigDecimal(
					entidade.getNum_parcelas_insc().shortValue()): null);
			stmt.setString(15, entidade.getFiador());
			stmt.setString(16, entidade.getRateia_restante_divida());
			stmt.setString(17, entidade.getFiador2());
			stmt.setString(18, entidade.getAplicabolsa_rfprinc());
			stmt.setString(19, entidade.getRf_principal());
			stmt.setBigDecimal(
					20,
					entidade.getBanco() != null ? new BigDecimal(entidade
							.getBanco().shortValue()) : null);
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getDv_agencia());
			stmt.setString(24, entidade.getDv_conta());
			stmt.setString(25, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(
					26,
					entidade.getOperacao() != null ? new BigDecimal(entidade
							.getOperacao().shortValue()) : null);
			stmt.setString(27, entidade.getFl_field_01());
			// Only the error slot is registered. Values the procedure assigns to the column
			// parameters are not read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
	 * Calls the procedure before an update with 53 parameters: slot 1 holds the error text, 2 to
	 * 27 the old row, and 28 to 53 the new row, both in getDefinicaoColunas order. Only the new
	 * half is registered as output, so the procedure can adjust entidadeNova, while entidadeVelha
	 * stays as it was passed.
	 */
	@Override
	protected String executePrU(Ly_plano_pgto_especial entidadeNova,
			Ly_plano_pgto_especial entidadeVelha) {
		if (!existeEP("a_APrU_LY_PLANO_PGTO_ESPECIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_PLANO_PGTO_ESPECIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// In each half, the column at position k of getDefinicaoColunas goes to slot k+1 for
			// the old row and to slot k+27 for the new row. For example, DT_ULT_ALT is slot 12 for
			// the old row and slot 38 for the new one.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getResp());
			stmt.setBigDecimal(
					3,
					entidadeVelha.getLanc_deb() != null ? new BigDecimal(
							entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(
					4,
					entidadeVelha.getAno_inicial() != null ? new BigDecimal(
							entidadeVelha.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					5,
					entidadeVelha.getMes_inicial() != null ? new BigDecimal(
							entidadeVelha.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					6,
					entidadeVelha.getDia_vencimento() != null ? new BigDecimal(
							entidadeVelha.getDia_vencimento().shortValue())
							: null);
			stmt.setString(7, entidadeVelha.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidadeVelha.getDesconto());
			stmt.setBigDecimal(9, entidadeVelha.getPercententrada());
			stmt.setBigDecimal(
					10,
					entidadeVelha.getNum_parcelas() != null ? new BigDecimal(
							entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getPercent_divida_aluno());
			stmt.setTimestamp(
					12,
					entidadeVelha.getDt_ult_alt() != null ? new java.sql.Timestamp(
							entidadeVelha.getDt_ult_alt().getTime()) : null);
			stmt.setString(13, entidadeVelha.getAplicabolsa());
			stmt.setBigDecimal(14, entidadeVelha.getNum_parcelas_insc() != null ? new BigDecimal(
			entidadeVelha.getNum_parcelas_insc().shortValue()): null);
			stmt.setString(15, entidadeVelha.getFiador());
			stmt.setString(16, entidadeVelha.getRateia_restante_divida());
			stmt.setString(17, entidadeVelha.getFiador2());
			stmt.setString(18, entidadeVelha.getAplicabolsa_rfprinc());
			stmt.setString(19, entidadeVelha.getRf_principal());
			stmt.setBigDecimal(
					20,
					entidadeVelha.getBanco() != null ? new BigDecimal(
							entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(21, entidadeVelha.getAgencia());
			stmt.setString(22, entidadeVelha.getConta_banco());
			stmt.setString(23, entidadeVelha.getDv_agencia());
			stmt.setString(24, entidadeVelha.getDv_conta());
			stmt.setString(25, entidadeVelha.getDv_agencia_conta());
			stmt.setBigDecimal(
					26,
					entidadeVelha.getOperacao() != null ? new BigDecimal(
							entidadeVelha.getOperacao().shortValue()) : null);
			stmt.setString(27, entidadeVelha.getFl_field_01());
			// The new row starts here, with the same conversions as the old row.
			stmt.setString(28, entidadeNova.getResp());
			stmt.setBigDecimal(
					29,
					entidadeNova.getLanc_deb() != null ? new BigDecimal(
							entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(
					30,
					entidadeNova.getAno_inicial() != null ? new BigDecimal(
							entidadeNova.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					31,
					entidadeNova.getMes_inicial() != null ? new BigDecimal(
							entidadeNova.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					32,
					entidadeNova.getDia_vencimento() != null ? new BigDecimal(
							entidadeNova.getDia_vencimento().shortValue()) : null);
			stmt.setString(33, entidadeNova.getDesc_perc_valor());
			stmt.setBigDecimal(34, entidadeNova.getDesconto());
			stmt.setBigDecimal(35, entidadeNova.getPercententrada());
			stmt.setBigDecimal(
					36,
					entidadeNova.getNum_parcelas() != null ? new BigDecimal(
							entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(37, entidadeNova.getPercent_divida_aluno());
			stmt.setTimestamp(
					38,
					entidadeNova.getDt_ult_alt() != null ? new java.sql.Timestamp(
							entidadeNova.getDt_ult_alt().getTime()) : null);
			stmt.setString(39, entidadeNova.getAplicabolsa());
			stmt.setBigDecimal(40, entidadeNova.getNum_parcelas_insc() != null ? new BigDecimal(
			entidadeNova.getNum_parcelas_insc().shortValue()): null);
			stmt.setString(41, entidadeNova.getFiador());
			stmt.setString(42, entidadeNova.getRateia_restante_divida());
			stmt.setString(43, entidadeNova.getFiador2());
			stmt.setString(44, entidadeNova.getAplicabolsa_rfprinc());
			stmt.setString(45, entidadeNova.getRf_principal());
			stmt.setBigDecimal(
					46,
					entidadeNova.getBanco() != null ? new BigDecimal(
							entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(47, entidadeNova.getAgencia());
			stmt.setString(48, entidadeNova.getConta_banco());
			stmt.setString(49, entidadeNova.getDv_agencia());
			stmt.setString(50, entidadeNova.getDv_conta());
			stmt.setString(51, entidadeNova.getDv_agencia_conta());
			stmt.setBigDecimal(
					52,
					entidadeNova.getOperacao() != null ? new BigDecimal(
							entidadeNova.getOperacao().shortValue()) : null);
			stmt.setString(53, entidadeNova.getFl_field_01());
			// Slots 2 to 27 are not registered, which makes them input-only. The procedure's view
			// of the old row cannot flow back into Java.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(35, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(36, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(37, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(38, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(39, java.sql.Types.CHAR);
			stmt.registerOutParameter(40, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.CHAR);
			stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(44, java.sql.Types.CHAR);
			stmt.registerOutParameter(45, java.sql.Types.CHAR);
			stmt.registerOutParameter(46, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
			stmt.execute();
			// After this point, every field of entidadeNova reflects what the procedure returned,
			// including fields it did not change.
			erro = stmt.getString(1);
			entidadeNova.setResp(stmt.getString(28));
			// As in executePrI, getLong and getShort turn an SQL NULL lanc_deb, ano_inicial or
			// mes_inicial into 0; the other integer columns of entidadeNova keep null.
			entidadeNova.setLanc_deb(stmt.getLong(29));
			entidadeNova.setAno_inicial(stmt.getShort(30));
			entidadeNova.setMes_inicial(stmt.getShort(31));
			entidadeNova.setDia_vencimento(stmt.getObject(32) == null ? null : stmt.getShort(32));
			entidadeNova.setDesc_perc_valor(stmt.getString(33));
			entidadeNova.setDesconto(stmt.getBigDecimal(34));
			entidadeNova.setPercententrada(stmt.getBigDecimal(35));
			entidadeNova.setNum_parcelas(stmt.getObject(36) == null ? null : stmt.getShort(36));
			entidadeNova.setPercent_divida_aluno(stmt.getBigDecimal(37));
			entidadeNova.setDt_ult_alt(stmt.getTimestamp(38));
			entidadeNova.setAplicabolsa(stmt.getString(39));
			entidadeNova.setNum_parcelas_insc(stmt.getObject(40) == null ? null : stmt.getShort(40));
			entidadeNova.setFiador(stmt.getString(41));
			entidadeNova.setRateia_restante_divida(stmt.getString(42));
			entidadeNova.setFiador2(stmt.getString(43));
			entidadeNova.setAplicabolsa_rfprinc(stmt.getString(44));
			entidadeNova.setRf_principal(stmt.getString(45));
			entidadeNova.setBanco(stmt.getObject(46) == null ? null : stmt.getShort(46));
			entidadeNova.setAgencia(stmt.getString(47));
			entidadeNova.setConta_banco(stmt.getString(48));
			entidadeNova.setDv_agencia(stmt.getString(49));
			entidadeNova.setDv_conta(stmt.getString(50));
			entidadeNova.setDv_agencia_conta(stmt.getString(51));
			entidadeNova.setOperacao(stmt.getObject(52) == null ? null : stmt.getShort(52));
			entidadeNova.setFl_field_01(stmt.getString(53));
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
	 * Calls the procedure after an update, if it exists. It uses the same 53-slot layout as
	 * executePrU, but only the error text comes back, and neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_plano_pgto_especial entidadeNova,
			Ly_plano_pgto_especial entidadeVelha) {
		if (!existeEP("a_APoU_LY_PLANO_PGTO_ESPECIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_PLANO_PGTO_ESPECIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getResp());
			stmt.setBigDecimal(
					3,
					entidadeVelha.getLanc_deb() != null ? new BigDecimal(
							entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(
					4,
					entidadeVelha.getAno_inicial() != null ? new BigDecimal(
							entidadeVelha.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					5,
					entidadeVelha.getMes_inicial() != null ? new BigDecimal(
							entidadeVelha.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					6,
					entidadeVelha.getDia_vencimento() != null ? new BigDecimal(
							entidadeVelha.getDia_vencimento().shortValue())
							: null);
			stmt.setString(7, entidadeVelha.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidadeVelha.getDesconto());
			stmt.setBigDecimal(9, entidadeVelha.getPercententrada());
			stmt.setBigDecimal(
					10,
					entidadeVelha.getNum_parcelas() != null ? new BigDecimal(
							entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidadeVelha.getPercent_divida_aluno());
			stmt.setTimestamp(
					12,
					entidadeVelha.getDt_ult_alt() != null ? new java.sql.Timestamp(
							entidadeVelha.getDt_ult_alt().getTime()) : null);
			stmt.setString(13, entidadeVelha.getAplicabolsa());
			stmt.setBigDecimal(14, entidadeVelha.getNum_parcelas_insc() != null ? new BigDecimal(
			entidadeVelha.getNum_parcelas_insc().shortValue()): null);
			stmt.setString(15, entidadeVelha.getFiador());
			stmt.setString(16, entidadeVelha.getRateia_restante_divida());
			stmt.setString(17, entidadeVelha.getFiador2());
			stmt.setString(18, entidadeVelha.getAplicabolsa_rfprinc());
			stmt.setString(19, entidadeVelha.getRf_principal());
			stmt.setBigDecimal(
					20,
					entidadeVelha.getBanco() != null ? new BigDecimal(
							entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(21, entidadeVelha.getAgencia());
			stmt.setString(22, entidadeVelha.getConta_banco());
			stmt.setString(23, entidadeVelha.getDv_agencia());
			stmt.setString(24, entidadeVelha.getDv_conta());
			stmt.setString(25, entidadeVelha.getDv_agencia_conta());
			stmt.setBigDecimal(
					26,
					entidadeVelha.getOperacao() != null ? new BigDecimal(
							entidadeVelha.getOperacao().shortValue()) : null);
			stmt.setString(27, entidadeVelha.getFl_field_01());
			stmt.setString(28, entidadeNova.getResp());
			stmt.setBigDecimal(
					29,
					entidadeNova.getLanc_deb() != null ? new BigDecimal(
							entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(
					30,
					entidadeNova.getAno_inicial() != null ? new BigDecimal(
							entidadeNova.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					31,
					entidadeNova.getMes_inicial() != null ? new BigDecimal(
							entidadeNova.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					32,
					entidadeNova.getDia_vencimento() != null ? new BigDecimal(
							entidadeNova.getDia_vencimento().shortValue()) : null);
			stmt.setString(33, entidadeNova.getDesc_perc_valor());
			stmt.setBigDecimal(34, entidadeNova.getDesconto());
			stmt.setBigDecimal(35, entidadeNova.getPercententrada());
			stmt.setBigDecimal(
					36,
					entidadeNova.getNum_parcelas() != null ? new BigDecimal(
							entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(37, entidadeNova.getPercent_divida_aluno());
			stmt.setTimestamp(
					38,
					entidadeNova.getDt_ult_alt() != null ? new java.sql.Timestamp(
							entidadeNova.getDt_ult_alt().getTime()) : null);
			stmt.setString(39, entidadeNova.getAplicabolsa());
			stmt.setBigDecimal(40, entidadeNova.getNum_parcelas_insc() != null ? new BigDecimal(
			entidadeNova.getNum_parcelas_insc().shortValue()): null);
			stmt.setString(41, entidadeNova.getFiador());
			stmt.setString(42, entidadeNova.getRateia_restante_divida());
			stmt.setString(43, entidadeNova.getFiador2());
			stmt.setString(44, entidadeNova.getAplicabolsa_rfprinc());
			stmt.setString(45, entidadeNova.getRf_principal());
			stmt.setBigDecimal(
					46,
					entidadeNova.getBanco() != null ? new BigDecimal(
							entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(47, entidadeNova.getAgencia());
			stmt.setString(48, entidadeNova.getConta_banco());
			stmt.setString(49, entidadeNova.getDv_agencia());
			stmt.setString(50, entidadeNova.getDv_conta());
			stmt.setString(51, entidadeNova.getDv_agencia_conta());
			stmt.setBigDecimal(
					52,
					entidadeNova.getOperacao() != null ? new BigDecimal(
							entidadeNova.getOperacao().shortValue()) : null);
			stmt.setString(53, entidadeNova.getFl_field_01());
			// Only the error slot is an output here. Parameters 28 to 53 are input-only in this
			// call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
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
	 * Calls the procedure before a delete, if it exists. It uses the same 27-slot layout and
	 * read-back as executePrI, so the procedure can rewrite the entity's fields before the delete
	 * continues.
	 */
	@Override
	protected String executePrD(Ly_plano_pgto_especial entidade) {
		if (!existeEP("a_APrD_LY_PLANO_PGTO_ESPECIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_PLANO_PGTO_ESPECIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getResp());
			stmt.setBigDecimal(
					3,
					entidade.getLanc_deb() != null ? new BigDecimal(entidade
							.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(4,
					entidade.getAno_inicial() != null ? new BigDecimal(entidade
							.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(5,
					entidade.getMes_inicial() != null ? new BigDecimal(entidade
							.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					6,
					entidade.getDia_vencimento() != null ? new BigDecimal(
							entidade.getDia_vencimento().shortValue()) : null);
			stmt.setString(7, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidade.getDesconto());
			stmt.setBigDecimal(9, entidade.getPercententrada());
			stmt.setBigDecimal(
					10,
					entidade.getNum_parcelas() != null ? new BigDecimal(
							entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getPercent_divida_aluno());
			stmt.setTimestamp(
					12,
					entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade
							.getDt_ult_alt().getTime()) : null);
			stmt.setString(13, entidade.getAplicabolsa());
			stmt.setBigDecimal(14, entidade.getNum_parcelas_insc() != null ? new BigDecimal(
					entidade.getNum_parcelas_insc().shortValue()): null);
			stmt.setString(15, entidade.getFiador());
			stmt.setString(16, entidade.getRateia_restante_divida());
			stmt.setString(17, entidade.getFiador2());
			stmt.setString(18, entidade.getAplicabolsa_rfprinc());
			stmt.setString(19, entidade.getRf_principal());
			stmt.setBigDecimal(
					20,
					entidade.getBanco() != null ? new BigDecimal(entidade
							.getBanco().shortValue()) : null);
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getDv_agencia());
			stmt.setString(24, entidade.getDv_conta());
			stmt.setString(25, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(
					26,
					entidade.getOperacao() != null ? new BigDecimal(entidade
							.getOperacao().shortValue()) : null);
			stmt.setString(27, entidade.getFl_field_01());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(11, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.CHAR);
			stmt.registerOutParameter(19, java.sql.Types.CHAR);
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The read-back is the same as in executePrI, including the 0 that lanc_deb,
			// ano_inicial and mes_inicial receive for SQL NULL, and the getObject probe on the
			// other integer columns.
			entidade.setResp(stmt.getString(2));
			entidade.setLanc_deb(stmt.getLong(3));
			entidade.setAno_inicial(stmt.getShort(4));
			entidade.setMes_inicial(stmt.getShort(5));
			entidade.setDia_vencimento(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setDesc_perc_valor(stmt.getString(7));
			entidade.setDesconto(stmt.getBigDecimal(8));
			entidade.setPercententrada(stmt.getBigDecimal(9));
			entidade.setNum_parcelas(stmt.getObject(10) == null ? null : stmt.getShort(10));
			entidade.setPercent_divida_aluno(stmt.getBigDecimal(11));
			entidade.setDt_ult_alt(stmt.getTimestamp(12));
			entidade.setAplicabolsa(stmt.getString(13));
			entidade.setNum_parcelas_insc(stmt.getObject(14) == null ? null : stmt.getShort(14));
			entidade.setFiador(stmt.getString(15));
			entidade.setRateia_restante_divida(stmt.getString(16));
			entidade.setFiador2(stmt.getString(17));
			entidade.setAplicabolsa_rfprinc(stmt.getString(18));
			entidade.setRf_principal(stmt.getString(19));
			entidade.setBanco(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidade.setAgencia(stmt.getString(21));
			entidade.setConta_banco(stmt.getString(22));
			entidade.setDv_agencia(stmt.getString(23));
			entidade.setDv_conta(stmt.getString(24));
			entidade.setDv_agencia_conta(stmt.getString(25));
			entidade.setOperacao(stmt.getObject(26) == null ? null : stmt.getShort(26));
			entidade.setFl_field_01(stmt.getString(27));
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
	 * Calls the procedure after a delete, if it exists. It sends the deleted row's 26 columns and
	 * returns only the text from slot 1, without changing the entity.
	 */
	@Override
	protected String executePoD(Ly_plano_pgto_especial entidade) {
		if (!existeEP("a_APoD_LY_PLANO_PGTO_ESPECIAL")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_PLANO_PGTO_ESPECIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getResp());
			stmt.setBigDecimal(
					3,
					entidade.getLanc_deb() != null ? new BigDecimal(entidade
							.getLanc_deb().longValue()) : null);
			stmt.setBigDecimal(4,
					entidade.getAno_inicial() != null ? new BigDecimal(entidade
							.getAno_inicial().shortValue()) : null);
			stmt.setBigDecimal(5,
					entidade.getMes_inicial() != null ? new BigDecimal(entidade
							.getMes_inicial().shortValue()) : null);
			stmt.setBigDecimal(
					6,
					entidade.getDia_vencimento() != null ? new BigDecimal(
							entidade.getDia_vencimento().shortValue()) : null);
			stmt.setString(7, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(8, entidade.getDesconto());
			stmt.setBigDecimal(9, entidade.getPercententrada());
			stmt.setBigDecimal(
					10,
					entidade.getNum_parcelas() != null ? new BigDecimal(
							entidade.getNum_parcelas().shortValue()) : null);
			stmt.setBigDecimal(11, entidade.getPercent_divida_aluno());
			stmt.setTimestamp(
					12,
					entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade
							.getDt_ult_alt().getTime()) : null);
			stmt.setString(13, entidade.getAplicabolsa());
			stmt.setBigDecimal(14, entidade.getNum_parcelas_insc() != null ? new BigDecimal(
					entidade.getNum_parcelas_insc().shortValue()): null);
			stmt.setString(15, entidade.getFiador());
			stmt.setString(16, entidade.getRateia_restante_divida());
			stmt.setString(17, entidade.getFiador2());
			stmt.setString(18, entidade.getAplicabolsa_rfprinc());
			stmt.setString(19, entidade.getRf_principal());
			stmt.setBigDecimal(
					20,
					entidade.getBanco() != null ? new BigDecimal(entidade
							.getBanco().shortValue()) : null);
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getDv_agencia());
			stmt.setString(24, entidade.getDv_conta());
			stmt.setString(25, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(
					26,
					entidade.getOperacao() != null ? new BigDecimal(entidade
							.getOperacao().shortValue()) : null);
			stmt.setString(27, entidade.getFl_field_01());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			// This is the last hook in the file. Like the others, it returns null when the
			// procedure is missing, and otherwise returns what the procedure left in slot 1.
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
