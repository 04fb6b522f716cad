/*
 * Maps rows of the LY_PLANO_PGTO_PERIODO table for a generic ServicoDAO: it supplies the table
 * name and a column list, checks entities before insert, update and delete, and wraps calls to
 * optional stored procedures around those operations. The validation overrides build message keys
 * and turn them into exceptions through getErrorMessage. That method prefers a MensagemLyceum
 * entry and falls back to built-in Portuguese text. Stored-procedure calls use the repository
 * connection and pass the 31 columns as parameters 2 to 32, in the same order as
 * getDefinicaoColunas. Update calls pass the old row and then the new one.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;

/**
 * Abstract base that ServicoDAO drives for Ly_plano_pgto_periodo entities: subclasses inherit all
 * validation and stored-procedure wiring and only need to supply whatever ServicoDAO leaves
 * abstract beyond what is overridden here.
 */
public abstract class ServicoPlanoPgtoPeriodoDAOBase extends ServicoDAO<Ly_plano_pgto_periodo> {


	/**
	 * Table name used by the framework; the SQL strings in this class write the related table
	 * names literally instead of reading them from here.
	 */
	public String getTabela() {
		return "LY_PLANO_PGTO_PERIODO";
	}

	/**
	 * Builds a new list on every call holding one descriptor map per column, with the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. There are 31 entries, and their order is the same
	 * order the execute methods use for stored-procedure parameters 2 to 32. Adding or moving a
	 * column here without doing the same in the parameter lists would put the two out of step.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// Each descriptor is a separate DataMap, so changing one column's entry never affects
		// another; sizes are plain ints.
		DataMap resp = new DataMap();
		resp.put("nomeColuna", "RESP");
		resp.put("tipoColuna", "T_CODIGO");
		resp.put("tamanhoColuna", 20);
		listaColunas.add(resp);
	
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
	
		// Size 2 lines up with validarTamanhoCampos, which rejects a periodo whose decimal text is
		// longer than 2 characters, such as 127 or 100.
		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);
	
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
	
		DataMap planopag = new DataMap();
		planopag.put("nomeColuna", "PLANOPAG");
		planopag.put("tipoColuna", "T_CODIGO");
		planopag.put("tamanhoColuna", 20);
		listaColunas.add(planopag);
	
		// ANO_INICIAL shares ANO's type and size 4, and validarTamanhoCampos applies the same
		// 4-character text limit to both.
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
	
		// DESC_PERC_VALOR is a text column of size 15; validarTamanhoCampos compares its string
		// length against that 15.
		DataMap desc_perc_valor = new DataMap();
		desc_perc_valor.put("nomeColuna", "DESC_PERC_VALOR");
		desc_perc_valor.put("tipoColuna", "T_TIPO_TAXA");
		desc_perc_valor.put("tamanhoColuna", 15);
		listaColunas.add(desc_perc_valor);
	
		// The type name ends in PRECISO6 and the size is 14. These match the check in
		// validarTamanhoCampos, which rounds desconto to scale 6 and then rejects precision above
		// 14.
		DataMap desconto = new DataMap();
		desconto.put("nomeColuna", "DESCONTO");
		desconto.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		desconto.put("tamanhoColuna", 14);
		listaColunas.add(desconto);
	
		// Size 7 pairs with validarTamanhoCampos rounding percententrada to scale 4 and rejecting
		// precision above 7; PERCENT_DIVIDA_ALUNO below uses the same type and limits.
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
	
		// DT_ULT_ALT is the only date column; it is required by validarNull and sent to procedures
		// as a java.sql.Timestamp.
		DataMap dt_ult_alt = new DataMap();
		dt_ult_alt.put("nomeColuna", "DT_ULT_ALT");
		dt_ult_alt.put("tipoColuna", "T_DATA");
		dt_ult_alt.put("tamanhoColuna", 23);
		listaColunas.add(dt_ult_alt);
	
		// Every T_SIMNAO column has size 1, and validarTamanhoCampos rejects any such value longer
		// than one character.
		DataMap aplicabolsa = new DataMap();
		aplicabolsa.put("nomeColuna", "APLICABOLSA");
		aplicabolsa.put("tipoColuna", "T_SIMNAO");
		aplicabolsa.put("tamanhoColuna", 1);
		listaColunas.add(aplicabolsa);
	
		DataMap aparece_extrato_aluno = new DataMap();
		aparece_extrato_aluno.put("nomeColuna", "APARECE_EXTRATO_ALUNO");
		aparece_extrato_aluno.put("tipoColuna", "T_SIMNAO");
		aparece_extrato_aluno.put("tamanhoColuna", 1);
		listaColunas.add(aparece_extrato_aluno);
	
		DataMap outras_dividas = new DataMap();
		outras_dividas.put("nomeColuna", "OUTRAS_DIVIDAS");
		outras_dividas.put("tipoColuna", "T_SIMNAO");
		outras_dividas.put("tamanhoColuna", 1);
		listaColunas.add(outras_dividas);
	
		DataMap impr_bol_matr_web = new DataMap();
		impr_bol_matr_web.put("nomeColuna", "IMPR_BOL_MATR_WEB");
		impr_bol_matr_web.put("tipoColuna", "T_SIMNAO");
		impr_bol_matr_web.put("tamanhoColuna", 1);
		listaColunas.add(impr_bol_matr_web);
	
		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);
	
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
	
		// BANCO is numeric despite describing a bank, so its size 3 is enforced on the number's
		// decimal text, while AGENCIA and the account fields that follow are text of size 15.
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
	

		// Callers receive the list itself, so changes they make to it do not feed back into later
		// calls.
		return listaColunas;
	}
	/**
	 * Resolves a message key to display text. When the key is one of the keys listed here and
	 * MensagemLyceum.get returns something other than the key itself, that returned text wins;
	 * otherwise the built-in Portuguese text is used. A key not listed here comes back unchanged.
	 * chave must not be null, since equals is called on it first.
	 */
	public String getErrorMessage(String chave) {
	
		// Each block follows the same pattern: match the exact key, then test whether
		// MensagemLyceum knows it. For example, if MensagemLyceum.get for this key returns the key
		// string unchanged, the text "Campo resp não informado." is returned instead.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.resp.nao.informado")) {
			// The lookup runs twice when it succeeds: once to compare with the key and once to
			// return, so both calls are expected to give the same text.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				// Fallback text used when MensagemLyceum has no distinct entry; keys that share a
				// meaning across fields differ only in the field name embedded here.
				return "Campo resp não informado.";
			}
		} 

		// Size keys are raised by validarTamanhoCampos when a value exceeds its column size, while
		// nao.informado keys come from validarNull.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.resp.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo resp não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.periodo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo periodo não informado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.periodo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo periodo não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno não informado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno não permitido.";
			}
		} 

		// planopag has only a size key and no nao.informado key, because validarNull does not
		// require it; dia_vencimento, desc_perc_valor and the other optional columns below follow
		// the same rule.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.planopag.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo planopag não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.ano_inicial.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano_inicial não informado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.ano_inicial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano_inicial não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.mes_inicial.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo mes_inicial não informado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.mes_inicial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo mes_inicial não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.dia_vencimento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dia_vencimento não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.desc_perc_valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo desc_perc_valor não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo desconto não permitido.";
			}
		} 

		// Precision keys exist for the three decimal columns alongside their size keys;
		// validarTamanhoCampos raises the tamanho variant for all three.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.precisao.campo.desconto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo desconto não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.percententrada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo percententrada não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.precisao.campo.percententrada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo percententrada não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.num_parcelas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_parcelas não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.percent_divida_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo percent_divida_aluno não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.precisao.campo.percent_divida_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo percent_divida_aluno não permitido.";
			}
		} 

		// dt_ult_alt has only a nao.informado key here, matching validarNull, which requires it,
		// and validarTamanhoCampos, which does not check a date.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.dt_ult_alt.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo dt_ult_alt não informado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.aplicabolsa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aplicabolsa não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.aparece_extrato_aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aparece_extrato_aluno não informado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.aparece_extrato_aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aparece_extrato_aluno não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.outras_dividas.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo outras_dividas não informado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.outras_dividas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo outras_dividas não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.campo.impr_bol_matr_web.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo impr_bol_matr_web não informado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.impr_bol_matr_web.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo impr_bol_matr_web não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.serie.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo serie não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.num_parcelas_insc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_parcelas_insc não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.fiador.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fiador não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo banco não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo agencia não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conta_banco não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.dv_agencia.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dv_agencia não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.dv_conta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dv_conta não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dv_agencia_conta não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.operacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo operacao não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.rateia_restante_divida.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo rateia_restante_divida não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.fiador2.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fiador2 não permitido.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.aplicabolsa_rfprinc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aplicabolsa_rfprinc não permitido.";
			}
		} 

		// Primary-key messages: nao.cadastrado is raised by validarPrimaryKey on removal or update
		// of a missing row, and ja.cadastrado on insertion of an existing one.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.planopgtoperiodo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "PlanoPgtoPeriodo não cadastrado.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.planopgtoperiodo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "PlanoPgtoPeriodo já cadastrado.";
			}
		} 

		// Foreign-key keys are assembled at run time from the operation's lower-cased toString.
		// Only insercao and alteracao segments are listed here, matching the two operations the
		// foreign-key checks run on.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Aluno associado a PlanoPgtoPeriodo.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Aluno associado a PlanoPgtoPeriodo.";
			}
		} 

		// The periodoletivo pair is raised by the check that needs both ano and periodo to exist
		// together in LY_PERIODO_LETIVO.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe PeriodoLetivo associado a PlanoPgtoPeriodo.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe PeriodoLetivo associado a PlanoPgtoPeriodo.";
			}
		} 

		// The planopagtopadrao pair comes from the planopag existence check; its fallback text
		// keeps the table-style spelling Planopagtopadrao.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.insercao.nao.permitida.nao.existe.planopagtopadrao.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Planopagtopadrao associado a PlanoPgtoPeriodo.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.alteracao.nao.permitida.nao.existe.planopagtopadrao.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Planopagtopadrao associado a PlanoPgtoPeriodo.";
			}
		} 

		// The respfinan keys are shared by three separate checks (resp, fiador and fiador2), so
		// the resulting message does not say which of the three values was not found.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe RespFinan associado a PlanoPgtoPeriodo.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe RespFinan associado a PlanoPgtoPeriodo.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe RespFinan associado a PlanoPgtoPeriodo.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe RespFinan associado a PlanoPgtoPeriodo.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.insercao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe RespFinan associado a PlanoPgtoPeriodo.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.alteracao.nao.permitida.nao.existe.respfinan.associado.a.planopgtoperiodo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe RespFinan associado a PlanoPgtoPeriodo.";
			}
		} 

		// Reference keys come from validarReferences methods, which run only on removal, so only
		// the remocao key of each pair is produced there; the text says dependent rows block the
		// operation.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.remocao.nao.permitida.existe.planopgtoperiodo.associado.a.planoperparc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe PlanoPgtoPeriodo associado a PlanoPerParc.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.alteracao.nao.permitida.existe.planopgtoperiodo.associado.a.planoperparc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe PlanoPgtoPeriodo associado a PlanoPerParc.";
			}
		} 

		// StatusPlanoPgtoPer pair, raised when LY_STATUS_PLANO_PGTO_PER still holds rows for the
		// same aluno, periodo, ano and resp.
		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.remocao.nao.permitida.existe.planopgtoperiodo.associado.a.statusplanopgtoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe PlanoPgtoPeriodo associado a StatusPlanoPgtoPer.";
			}
		} 

		if (chave.equals("lyceum.ly_plano_pgto_periodo.cadastro.alteracao.nao.permitida.existe.planopgtoperiodo.associado.a.statusplanopgtoper")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe PlanoPgtoPeriodo associado a StatusPlanoPgtoPer.";
			}
		} 

		// Unknown keys fall through and are returned as is, so a key with a typo shows up as the
		// raw key text rather than failing.
		return chave;
	}

	/**
	 * Throws LyceumException on the first required field that Validacoes.ehNullOuVazio flags, so
	 * at most one missing field is reported per call. The ten required fields are resp, ano,
	 * periodo, aluno, ano_inicial, mes_inicial, dt_ult_alt, aparece_extrato_aluno, outras_dividas
	 * and impr_bol_matr_web. The validaIdentity argument does not influence any check in this
	 * body.
	 */
	protected void validarNull(Ly_plano_pgto_periodo entidade, boolean validaIdentity) {
	
	
		// resp, ano, periodo and aluno are checked first; they are also the four values the
		// removal reference checks match dependent rows on.
		if (Validacoes.ehNullOuVazio(entidade.getResp())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.resp.nao.informado"));
		}
	
	
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.ano.nao.informado"));
		}
	
	
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.periodo.nao.informado"));
		}
	
	
		if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.aluno.nao.informado"));
		}
	
	
		// ano_inicial and mes_inicial are required even though no foreign-key or reference check
		// uses them.
		if (Validacoes.ehNullOuVazio(entidade.getAno_inicial())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.ano_inicial.nao.informado"));
		}
	
	
		if (Validacoes.ehNullOuVazio(entidade.getMes_inicial())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.mes_inicial.nao.informado"));
		}
	
	
		// The date must be present because it is passed to every stored procedure as parameter 15
		// (and 46 for the new row on update).
		if (Validacoes.ehNullOuVazio(entidade.getDt_ult_alt())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.dt_ult_alt.nao.informado"));
		}
	
	
		// The last three required fields are one-character flags; their length is then capped at 1
		// by validarTamanhoCampos.
		if (Validacoes.ehNullOuVazio(entidade.getAparece_extrato_aluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.aparece_extrato_aluno.nao.informado"));
		}
	
	
		if (Validacoes.ehNullOuVazio(entidade.getOutras_dividas())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.outras_dividas.nao.informado"));
		}
	
	
		if (Validacoes.ehNullOuVazio(entidade.getImpr_bol_matr_web())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.campo.impr_bol_matr_web.nao.informado"));
		}
	

	}

	/**
	 * Checks each field against its column size, throwing LyceumException with the matching
	 * tamanho key on the first field that is too large. Null values are skipped, so this check
	 * never rejects a missing field; validarNull does that. Strings are measured by length(),
	 * whole numbers by the length of their toString(), and decimals by BigDecimal precision after
	 * rounding.
	 */
	protected void validarTamanhoCampos(Ly_plano_pgto_periodo entidade) {
	
		// String limit equals the column size from getDefinicaoColunas: 20 for resp, so a
		// 21-character code is rejected.
		if ((entidade.getResp() != null) && ((entidade.getResp().length() > 20))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.resp.nao.permitido"));
		}
		
		// Numbers are limited by their decimal text, sign included. For example, ano 2024 gives
		// "2024", which is 4 characters and passes, while 12345 gives 5 characters and fails; -999
		// also counts as 4 characters.
		if ((entidade.getAno() != null) && ((entidade.getAno().toString().length() > 4))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		
		if ((entidade.getPeriodo() != null) && ((entidade.getPeriodo().toString().length() > 2))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		
		if ((entidade.getAluno() != null) && ((entidade.getAluno().length() > 20))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		
		if ((entidade.getPlanopag() != null) && ((entidade.getPlanopag().length() > 20))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.planopag.nao.permitido"));
		}
		
		if ((entidade.getAno_inicial() != null) && ((entidade.getAno_inicial().toString().length() > 4))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.ano_inicial.nao.permitido"));
		}
		
		// mes_inicial, dia_vencimento, num_parcelas, serie, num_parcelas_insc, banco and operacao
		// all use a 3-character limit, so any value from -99 to 999 passes.
		if ((entidade.getMes_inicial() != null) && ((entidade.getMes_inicial().toString().length() > 3))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.mes_inicial.nao.permitido"));
		}
		
		if ((entidade.getDia_vencimento() != null) && ((entidade.getDia_vencimento().toString().length() > 3))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.dia_vencimento.nao.permitido"));
		}
		
		if ((entidade.getDesc_perc_valor() != null) && ((entidade.getDesc_perc_valor().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.desc_perc_valor.nao.permitido"));
		}
		
		
		// number is reused for all three decimal checks; each block reassigns it before use, so a
		// value from one check never leaks into the next.
		BigDecimal number = entidade.getDesconto();
		
		// Only non-empty values are measured; a null desconto is allowed through, as validarNull
		// does not require it.
		if(!Validacoes.ehNullOuVazio(number)) {
			
			// The value is rounded half-up to 6 decimals and then trailing zeros are stripped, so
			// precision counts only significant digits. For example, 12345678.1234567 becomes
			// 12345678.123457 with precision 14 and passes, while 123456789.1234567 becomes
			// 123456789.123457 with precision 15 and fails. 1200.000000 strips to 1.2E+3, whose
			// precision is 2.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
		
			if ((number != null) && ((number.precision() > 14))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.desconto.nao.permitido"));
			}
		}			
		
		
		// percententrada uses scale 4 and a precision limit of 7, matching its T_DECIMAL_PRECISO
		// size.
		number = entidade.getPercententrada();
		
		if(!Validacoes.ehNullOuVazio(number)) {
			
			// Example: 123.45678 rounds half-up to 123.4568, which has precision 7 and passes;
			// 12345.6789 has precision 9 and is rejected with the tamanho key.
			number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
		
			if ((number != null) && ((number.precision() > 7))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.percententrada.nao.permitido"));
			}
		}			
		
		if ((entidade.getNum_parcelas() != null) && ((entidade.getNum_parcelas().toString().length() > 3))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
		}
		
		
		// percent_divida_aluno repeats the percententrada rule: scale 4 with HALF_UP, trailing
		// zeros stripped, and precision at most 7.
		number = entidade.getPercent_divida_aluno();
		
		if(!Validacoes.ehNullOuVazio(number)) {
			
			number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
		
			if ((number != null) && ((number.precision() > 7))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.percent_divida_aluno.nao.permitido"));
			}
		}			
		
		// The T_SIMNAO flags may be empty or one character; for example, "S" passes and "SN" is
		// rejected.
		if ((entidade.getAplicabolsa() != null) && ((entidade.getAplicabolsa().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.aplicabolsa.nao.permitido"));
		}
		
		if ((entidade.getAparece_extrato_aluno() != null) && ((entidade.getAparece_extrato_aluno().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.aparece_extrato_aluno.nao.permitido"));
		}
		
		if ((entidade.getOutras_dividas() != null) && ((entidade.getOutras_dividas().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.outras_dividas.nao.permitido"));
		}
		
		if ((entidade.getImpr_bol_matr_web() != null) && ((entidade.getImpr_bol_matr_web().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.impr_bol_matr_web.nao.permitido"));
		}
		
		if ((entidade.getSerie() != null) && ((entidade.getSerie().toString().length() > 3))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		
		if ((entidade.getNum_parcelas_insc() != null) && ((entidade.getNum_parcelas_insc().toString().length() > 3))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.num_parcelas_insc.nao.permitido"));
		}
		
		// fiador and fiador2 share resp's limit of 20, since all three are checked against
		// LY_RESP_FINAN.RESP later.
		if ((entidade.getFiador() != null) && ((entidade.getFiador().length() > 20))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.fiador.nao.permitido"));
		}
		
		if ((entidade.getBanco() != null) && ((entidade.getBanco().toString().length() > 3))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.banco.nao.permitido"));
		}
		
		// Bank-account text fields (agencia, conta_banco and the three dv_ fields) are each capped
		// at 15 characters.
		if ((entidade.getAgencia() != null) && ((entidade.getAgencia().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.agencia.nao.permitido"));
		}
		
		if ((entidade.getConta_banco() != null) && ((entidade.getConta_banco().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}
		
		if ((entidade.getDv_agencia() != null) && ((entidade.getDv_agencia().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.dv_agencia.nao.permitido"));
		}
		
		if ((entidade.getDv_conta() != null) && ((entidade.getDv_conta().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.dv_conta.nao.permitido"));
		}
		
		if ((entidade.getDv_agencia_conta() != null) && ((entidade.getDv_agencia_conta().length() > 15))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.dv_agencia_conta.nao.permitido"));
		}
		
		if ((entidade.getOperacao() != null) && ((entidade.getOperacao().toString().length() > 3))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.operacao.nao.permitido"));
		}
		
		if ((entidade.getRateia_restante_divida() != null) && ((entidade.getRateia_restante_divida().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.rateia_restante_divida.nao.permitido"));
		}
		
		if ((entidade.getFiador2() != null) && ((entidade.getFiador2().length() > 20))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.fiador2.nao.permitido"));
		}
		
		if ((entidade.getAplicabolsa_rfprinc() != null) && ((entidade.getAplicabolsa_rfprinc().length() > 1))) {
			throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.tamanho.campo.aplicabolsa_rfprinc.nao.permitido"));
		}
		
	}

	/**
	 * Chooses which entity to check by operation: the new one on insert, the old one on removal,
	 * and both on update. For each one it runs the required-field check and then the size check.
	 * Any other OperacaoDAO value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_plano_pgto_periodo entidadeVelha, Ly_plano_pgto_periodo entidadeNova,
			OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO) {
			// On insert only entidadeNova is touched, so entidadeVelha may be null here.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the old row is the one validated, so a stored row with a missing required
			// field or an oversized value blocks its own deletion.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new values are checked first, so when both rows are faulty the message
			// reported refers to the new row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

	}

	/**
	 * Checks primary-key existence through the repository's existePK with the entity class.
	 * Removal needs the old key to exist, update needs a non-null new key to exist, and insert
	 * needs a non-null new key not to exist. A null key on insert or update skips the lookup.
	 */
	@Override
	protected void validarPrimaryKey(Ly_plano_pgto_periodo entidadeVelha, Ly_plano_pgto_periodo entidadeNova,
			OperacaoDAO operacao) {

		// On removal a null old key counts the same as a missing row, so it fails with
		// nao.cadastrado and existePK is never called with null.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_plano_pgto_periodo.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.planopgtoperiodo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update it is the new key that must already exist, so an update that changes the
			// key to one not stored fails, while changing it to another stored key passes this
			// check.
			if (entidadeNova.getPK() != null) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_plano_pgto_periodo.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.planopgtoperiodo.nao.cadastrado"));
				}
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert a key that already exists triggers ja.cadastrado; with a null key this
			// check is skipped entirely.
			if (entidadeNova.getPK() != null) {
				if (getRepositorio().existePK(entidadeNova.getPK(), Ly_plano_pgto_periodo.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro.planopgtoperiodo.ja.cadastrado"));
				}
			}
		}

	}


	/**
	 * Makes sure entidadeNova's aluno exists in LY_ALUNO on insert or update. A null aluno skips
	 * the check, and on update an unchanged value skips the query. Removal never reaches the
	 * query. On update entidadeVelha must be non-null, since its aluno is read for the comparison.
	 */
	protected void validarForeignKeyFkLyPlanoAlunoPlaLyAluno(Ly_plano_pgto_periodo entidadeVelha,
			Ly_plano_pgto_periodo entidadeNova, OperacaoDAO operacao) {
	
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// A null aluno returns without error here; validarNull is what rejects it as missing.
			if (entidadeNova.getAluno() == null) {
				return;
			}
			// Skipping unchanged values means a row whose aluno has since disappeared from
			// LY_ALUNO can still be updated, as long as aluno is not changed.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getAluno()
					.equals(entidadeVelha.getAluno()))) {
				return;
			}
			// SELECT DISTINCT 1 only tests for presence; the value is passed as the named
			// parameter :aluno through the params map rather than written into the SQL text.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE "
								+ " LY_ALUNO.ALUNO = :aluno ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());

			// query is already a String, so toString() returns it as is; existeRegistroSql's
			// result alone decides whether to throw.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation name. For an insert whose operation text
				// lowers to insercao, this gives
				// lyceum.ly_plano_pgto_periodo.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.planopgtoperiodo,
				// which getErrorMessage recognises.
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.aluno.associado.a.planopgtoperiodo"));
			}

		}
	}
	/**
	 * Checks that the pair ano and periodo exists together in LY_PERIODO_LETIVO. Either value
	 * being null skips the check. On update the query is skipped only when both values are
	 * unchanged, so changing just periodo still triggers it.
	 */
	protected void validarForeignKeyFkLyPlanoPeriodoPLyPerio(Ly_plano_pgto_periodo entidadeVelha,
			Ly_plano_pgto_periodo entidadeNova, OperacaoDAO operacao) {
	
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// Both parts of the composite key are needed to run the query; with only one present
			// the check passes silently.
			if (entidadeNova.getAno() == null || entidadeNova.getPeriodo() == null) {
				return;
			}
			// Example: an old row with ano 2023 and periodo 1, updated to ano 2023 and periodo 2,
			// fails the second equals, so the pair (2023, 2) is looked up.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getAno()
					.equals(entidadeVelha.getAno())) && (entidadeNova.getPeriodo()
					.equals(entidadeVelha.getPeriodo()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE "
								+ " LY_PERIODO_LETIVO.ANO = :ano "
								+ " AND "
								+ " LY_PERIODO_LETIVO.PERIODO = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			// Parameters go in as the entity's own numeric objects, not converted to BigDecimal as
			// in the stored-procedure calls.
			params.put("ano", entidadeNova.getAno());
			params.put("periodo", entidadeNova.getPeriodo());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.periodoletivo.associado.a.planopgtoperiodo"));
			}

		}
	}
	/**
	 * Checks that planopag exists in LY_PLANOPAGTOPADRAO. It follows the aluno pattern: null
	 * skips, and unchanged on update skips. planopag is optional, since validarNull does not
	 * require it.
	 */
	protected void validarForeignKeyFkLyPlanoPlanoPadLyPlano(Ly_plano_pgto_periodo entidadeVelha,
			Ly_plano_pgto_periodo entidadeNova, OperacaoDAO operacao) {
	
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getPlanopag() == null) {
				return;
			}
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getPlanopag()
					.equals(entidadeVelha.getPlanopag()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_PLANOPAGTOPADRAO WHERE "
								+ " LY_PLANOPAGTOPADRAO.PLANOPAG = :planopag ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("planopag", entidadeNova.getPlanopag());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.planopagtopadrao.associado.a.planopgtoperiodo"));
			}

		}
	}
	/**
	 * Checks that fiador2 exists as a RESP in LY_RESP_FINAN when it is set or changed. The error
	 * key is the same respfinan key used for fiador and resp.
	 */
	protected void validarForeignKeyFkLyPlanoRespFia2LyResp(Ly_plano_pgto_periodo entidadeVelha,
			Ly_plano_pgto_periodo entidadeNova, OperacaoDAO operacao) {
	
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getFiador2() == null) {
				return;
			}
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getFiador2()
					.equals(entidadeVelha.getFiador2()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE "
								+ " LY_RESP_FINAN.RESP = :fiador2 ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("fiador2", entidadeNova.getFiador2());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.respfinan.associado.a.planopgtoperiodo"));
			}

		}
	}
	/**
	 * Same LY_RESP_FINAN lookup for fiador, with its own named parameter :fiador; a null or
	 * unchanged value makes no query.
	 */
	protected void validarForeignKeyFkLyPlanoRespFiadLyResp(Ly_plano_pgto_periodo entidadeVelha,
			Ly_plano_pgto_periodo entidadeNova, OperacaoDAO operacao) {
	
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getFiador() == null) {
				return;
			}
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getFiador()
					.equals(entidadeVelha.getFiador()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE "
								+ " LY_RESP_FINAN.RESP = :fiador ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("fiador", entidadeNova.getFiador());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.respfinan.associado.a.planopgtoperiodo"));
			}

		}
	}
	/**
	 * Checks that resp exists in LY_RESP_FINAN. Because validarForeignKey runs it last, a bad
	 * fiador2 or fiador is reported first with the identical message.
	 */
	protected void validarForeignKeyFkLyPlanoRespPlanLyResp(Ly_plano_pgto_periodo entidadeVelha,
			Ly_plano_pgto_periodo entidadeNova, OperacaoDAO operacao) {
	
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getResp() == null) {
				return;
			}
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getResp()
					.equals(entidadeVelha.getResp()))) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_RESP_FINAN WHERE "
								+ " LY_RESP_FINAN.RESP = :resp ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("resp", entidadeNova.getResp());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.nao.existe.respfinan.associado.a.planopgtoperiodo"));
			}

		}
	}
	/**
	 * Runs the six foreign-key checks in a fixed order: aluno, ano and periodo, planopag, fiador2,
	 * fiador, then resp. The first failure throws and stops the rest, so later lookups are not
	 * executed.
	 */
	@Override
	protected void validarForeignKey(Ly_plano_pgto_periodo entidadeVelha, Ly_plano_pgto_periodo entidadeNova,
			OperacaoDAO operacao) {

		validarForeignKeyFkLyPlanoAlunoPlaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyPlanoPeriodoPLyPerio(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyPlanoPlanoPadLyPlano(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyPlanoRespFia2LyResp(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyPlanoRespFiadLyResp(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyPlanoRespPlanLyResp(entidadeVelha, entidadeNova, operacao);

	}

	/**
	 * On removal only, refuses to delete when LY_PLANO_PER_PARC still has a row for the same
	 * aluno, resp, periodo and ano. Insert and update pass through untouched.
	 */
	protected void validarReferenceFkLyPlanoPlanoPerLyPlano(Ly_plano_pgto_periodo entidadeVelha,
			Ly_plano_pgto_periodo entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {
			// The four columns match the table's identifying fields resp, ano, periodo and aluno,
			// taken from the old entity since that is the row being removed.
			String query = " SELECT DISTINCT 1 FROM LY_PLANO_PER_PARC WHERE "
								+ " LY_PLANO_PER_PARC.ALUNO = :aluno "
								+ " AND "
								+ " LY_PLANO_PER_PARC.RESP = :resp "
								+ " AND "
								+ " LY_PLANO_PER_PARC.PERIODO = :periodo "
								+ " AND "
								+ " LY_PLANO_PER_PARC.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeVelha.getAluno());
			params.put("resp", entidadeVelha.getResp());
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			// Here finding a row is the failure, the reverse of the foreign-key checks; the key is
			// built with the operation text, which gives the remocao variant.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.planopgtoperiodo.associado.a.planoperparc"));
			}
		
		}
	}

	/**
	 * Same removal guard against LY_STATUS_PLANO_PGTO_PER, matching on aluno, periodo, ano and
	 * resp of the old entity.
	 */
	protected void validarReferenceFkLyStPlanoLyPlano(Ly_plano_pgto_periodo entidadeVelha,
			Ly_plano_pgto_periodo entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_STATUS_PLANO_PGTO_PER WHERE "
								+ " LY_STATUS_PLANO_PGTO_PER.ALUNO = :aluno "
								+ " AND "
								+ " LY_STATUS_PLANO_PGTO_PER.PERIODO = :periodo "
								+ " AND "
								+ " LY_STATUS_PLANO_PGTO_PER.ANO = :ano "
								+ " AND "
								+ " LY_STATUS_PLANO_PGTO_PER.RESP = :resp ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeVelha.getAluno());
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			params.put("resp", entidadeVelha.getResp());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_plano_pgto_periodo.cadastro." + operacao.toString().toLowerCase()
						+ ".nao.permitida.existe.planopgtoperiodo.associado.a.statusplanopgtoper"));
			}
		
		}
	}

	/**
	 * Runs both dependent-row checks, LY_PLANO_PER_PARC first and then LY_STATUS_PLANO_PGTO_PER,
	 * so when both have rows only the first message is reported.
	 */
	@Override
	protected void validarReferencias(Ly_plano_pgto_periodo entidadeVelha, Ly_plano_pgto_periodo entidadeNova,
			OperacaoDAO operacao) {

		validarReferenceFkLyPlanoPlanoPerLyPlano(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyStPlanoLyPlano(entidadeVelha, entidadeNova, operacao);

	}


	/**
	 * Calls a_APrI_LY_PLANO_PGTO_PERIODO with an error slot and the 31 column values. The
	 * procedure can rewrite any of the columns, because each is registered as an in/out parameter
	 * and copied back into entidade after execution. Returns the procedure's text from parameter
	 * 1, which may be null. When the procedure is absent, it returns null without calling the
	 * database.
	 */
	@Override
    protected String executePrI(Ly_plano_pgto_periodo entidade) {
		
		// existeEP decides whether the procedure is called at all; a false result returns null and
		// leaves entidade unchanged.
		if(!existeEP("a_APrI_LY_PLANO_PGTO_PERIODO")) return null;

		
 		// The connection comes from the repository and is not closed here; try-with-resources
 		// closes only the CallableStatement.
 		java.sql.Connection conn = getRepositorio().getConnection();
 		String erro = "";
		
		// 32 placeholders: slot 1 for the returned message, then the 31 columns in
		// getDefinicaoColunas order. Any change to the column list must change this count and the
		// indices below.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PLANO_PGTO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 starts as SQL NULL and is registered as VARCHAR output further down, so the
            // procedure writes its message there.
            stmt.setString(1, null);
			stmt.setString(2, entidade.getResp());
			// Whole-number fields are converted to BigDecimal for NUMERIC parameters, and a null
			// field is sent as SQL NULL rather than failing the conversion.
			stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getPlanopag());
			stmt.setBigDecimal(7, entidade.getAno_inicial() != null ? new java.math.BigDecimal(entidade.getAno_inicial()) : null);
			stmt.setBigDecimal(8, entidade.getMes_inicial() != null ? new java.math.BigDecimal(entidade.getMes_inicial()) : null);
			stmt.setBigDecimal(9, entidade.getDia_vencimento() != null ? new java.math.BigDecimal(entidade.getDia_vencimento()) : null);
			stmt.setString(10, entidade.getDesc_perc_valor());
			// Decimal fields are already BigDecimal and go in directly, with null passed through
			// as SQL NULL.
			stmt.setBigDecimal(11, entidade.getDesconto());
			stmt.setBigDecimal(12, entidade.getPercententrada());
			stmt.setBigDecimal(13, entidade.getNum_parcelas() != null ? new java.math.BigDecimal(entidade.getNum_parcelas()) : null);
			stmt.setBigDecimal(14, entidade.getPercent_divida_aluno());
			// The date is sent through java.sql.Timestamp built from the epoch milliseconds of
			// getDt_ult_alt().
			stmt.setTimestamp(15, entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade.getDt_ult_alt()
							.getTime()) : null);
			stmt.setString(16, entidade.getAplicabolsa());
			stmt.setString(17, entidade.getAparece_extrato_aluno());
			stmt.setString(18, entidade.getOutras_dividas());
			stmt.setString(19, entidade.getImpr_bol_matr_web());
			stmt.setBigDecimal(20, entidade.getSerie() != null ? new java.math.BigDecimal(entidade.getSerie()) : null);
			stmt.setBigDecimal(21, entidade.getNum_parcelas_insc() != null ? new java.math.BigDecimal(entidade.getNum_parcelas_insc()) : null);
			stmt.setString(22, entidade.getFiador());
			stmt.setBigDecimal(23, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
			stmt.setString(24, entidade.getAgencia());
			stmt.setString(25, entidade.getConta_banco());
			stmt.setString(26, entidade.getDv_agencia());
			stmt.setString(27, entidade.getDv_conta());
			stmt.setString(28, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(29, entidade.getOperacao() != null ? new java.math.BigDecimal(entidade.getOperacao()) : null);
			stmt.setString(30, entidade.getRateia_restante_divida());
			stmt.setString(31, entidade.getFiador2());
			stmt.setString(32, entidade.getAplicabolsa_rfprinc());
			// Registering every slot, 2 to 32 included, as output is what lets the values read
			// back after execute reflect any change the procedure made. The JDBC types mirror the
			// column types: VARCHAR for codes, NUMERIC for whole numbers, DECIMAL for decimals,
			// CHAR for the one-character flags.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(12,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(13,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(15,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16,java.sql.Types.CHAR);
			stmt.registerOutParameter(17,java.sql.Types.CHAR);
			stmt.registerOutParameter(18,java.sql.Types.CHAR);
			stmt.registerOutParameter(19,java.sql.Types.CHAR);
			stmt.registerOutParameter(20,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30,java.sql.Types.CHAR);
			stmt.registerOutParameter(31,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32,java.sql.Types.CHAR);
			
			// Any SQLException raised by the procedure, whether during this call or while reading
			// outputs, leaves entidade partly updated up to the failing getter.
			stmt.execute();
			
			// The returned message is read first; the copy-back below happens even when it is
			// non-null, so the caller sees both the message and the procedure's values.
			erro = stmt.getString(1); 
			entidade.setResp(stmt.getString(2));
			// ano, periodo, ano_inicial and mes_inicial are read with getShort or getByte
			// directly. Under JDBC those return 0 for SQL NULL, which fits these fields being
			// required by validarNull.
			entidade.setAno(stmt.getShort(3));
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setPlanopag(stmt.getString(6));
			entidade.setAno_inicial(stmt.getShort(7));
			entidade.setMes_inicial(stmt.getShort(8));
			// Optional whole-number fields check getObject first, so SQL NULL stays null instead
			// of becoming 0; the same test is applied to num_parcelas, serie, num_parcelas_insc,
			// banco and operacao.
			entidade.setDia_vencimento(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setDesc_perc_valor(stmt.getString(10));
			entidade.setDesconto(stmt.getBigDecimal(11));
			entidade.setPercententrada(stmt.getBigDecimal(12));
			entidade.setNum_parcelas(stmt.getObject(13) == null ? null : stmt.getShort(13));
			entidade.setPercent_divida_aluno(stmt.getBigDecimal(14));
			// getTimestamp returns null for SQL NULL, so dt_ult_alt may come back null even though
			// validarNull required it before the call.
			entidade.setDt_ult_alt(stmt.getTimestamp(15));
			entidade.setAplicabolsa(stmt.getString(16));
			entidade.setAparece_extrato_aluno(stmt.getString(17));
			entidade.setOutras_dividas(stmt.getString(18));
			entidade.setImpr_bol_matr_web(stmt.getString(19));
			entidade.setSerie(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidade.setNum_parcelas_insc(stmt.getObject(21) == null ? null : stmt.getShort(21));
			entidade.setFiador(stmt.getString(22));
			entidade.setBanco(stmt.getObject(23) == null ? null : stmt.getShort(23));
			entidade.setAgencia(stmt.getString(24));
			entidade.setConta_banco(stmt.getString(25));
			entidade.setDv_agencia(stmt.getString(26));
			entidade.setDv_conta(stmt.getString(27));
			entidade.setDv_agencia_conta(stmt.getString(28));
			entidade.setOperacao(stmt.getObject(29) == null ? null : stmt.getShort(29));
			entidade.setRateia_restante_divida(stmt.getString(30));
			entidade.setFiador2(stmt.getString(31));
			entidade.setAplicabolsa_rfprinc(stmt.getString(32));
			
			 // The message is handed back as is; this method does not throw on a non-null message.
			 return erro;
		} catch (java.sql.SQLException e) {
			// Whether or not the vendor error code exceeds 50000, the SQLException is rethrown as
			// a TechneApplicationException that carries only its message text, and the original
			// exception is not attached.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}		
		}
		
	}

	/**
	 * Calls a_APoI_LY_PLANO_PGTO_PERIODO with the same 32-slot layout as executePrI. Only slot 1
	 * is registered as output, so the procedure can return a message but cannot change entidade.
	 * Returns null when existeEP reports the procedure absent.
	 */
	@Override
    protected String executePoI(Ly_plano_pgto_periodo entidade) {
		
		if(!existeEP("a_APoI_LY_PLANO_PGTO_PERIODO")) return null;

		
 		java.sql.Connection conn = getRepositorio().getConnection();
 		String erro = "";
		
		// The parameter order is identical to executePrI, so both procedures must declare the same
		// signature.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PLANO_PGTO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidade.getResp());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getPlanopag());
			stmt.setBigDecimal(7, entidade.getAno_inicial() != null ? new java.math.BigDecimal(entidade.getAno_inicial()) : null);
			stmt.setBigDecimal(8, entidade.getMes_inicial() != null ? new java.math.BigDecimal(entidade.getMes_inicial()) : null);
			stmt.setBigDecimal(9, entidade.getDia_vencimento() != null ? new java.math.BigDecimal(entidade.getDia_vencimento()) : null);
			stmt.setString(10, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(11, entidade.getDesconto());
			stmt.setBigDecimal(12, entidade.getPercententrada());
			stmt.setBigDecimal(13, entidade.getNum_parcelas() != null ? new java.math.BigDecimal(entidade.getNum_parcelas()) : null);
			stmt.setBigDecimal(14, entidade.getPercent_divida_aluno());
			stmt.setTimestamp(15, entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade.getDt_ult_alt()
							.getTime()) : null);
			stmt.setString(16, entidade.getAplicabolsa());
			stmt.setString(17, entidade.getAparece_extrato_aluno());
			stmt.setString(18, entidade.getOutras_dividas());
			stmt.setString(19, entidade.getImpr_bol_matr_web());
			stmt.setBigDecimal(20, entidade.getSerie() != null ? new java.math.BigDecimal(entidade.getSerie()) : null);
			stmt.setBigDecimal(21, entidade.getNum_parcelas_insc() != null ? new java.math.BigDecimal(entidade.getNum_parcelas_insc()) : null);
			stmt.setString(22, entidade.getFiador());
			stmt.setBigDecimal(23, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
			stmt.setString(24, entidade.getAgencia());
			stmt.setString(25, entidade.getConta_banco());
			stmt.setString(26, entidade.getDv_agencia());
			stmt.setString(27, entidade.getDv_conta());
			stmt.setString(28, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(29, entidade.getOperacao() != null ? new java.math.BigDecimal(entidade.getOperacao()) : null);
			stmt.setString(30, entidade.getRateia_restante_divida());
			stmt.setString(31, entidade.getFiador2());
			stmt.setString(32, entidade.getAplicabolsa_rfprinc());
			// Only the message slot is output here; the 31 column values are input-only, so
			// nothing is copied back.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			// The message from slot 1 is the only result; a null from the procedure is returned as
			// null.
			erro = stmt.getString(1); 
			
			 return erro;
		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}		
		}
		
	}

	/**
	 * Calls a_APrU_LY_PLANO_PGTO_PERIODO with 63 slots: slot 1 for the message, slots 2 to 32 for
	 * the old row, and slots 33 to 63 for the new row, each group in getDefinicaoColunas order.
	 * Only the new-row slots are outputs, so the procedure can adjust entidadeNova but not
	 * entidadeVelha. Returns null when the procedure is absent.
	 */
	@Override
    protected String executePrU(Ly_plano_pgto_periodo entidadeNova, Ly_plano_pgto_periodo entidadeVelha) {
		
		if(!existeEP("a_APrU_LY_PLANO_PGTO_PERIODO")) return null;

		
 		java.sql.Connection conn = getRepositorio().getConnection();
 		String erro = "";
		
		// 63 placeholders = 1 message slot + 31 old columns + 31 new columns; the new column at
		// position k of the list sits at index 32 + k.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PLANO_PGTO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			// Old values fill slots 2 to 32, using the same conversions as the insert call, so the
			// procedure can compare before and after.
			stmt.setString(2, entidadeVelha.getResp());
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getAluno());
			stmt.setString(6, entidadeVelha.getPlanopag());
			stmt.setBigDecimal(7, entidadeVelha.getAno_inicial() != null ? new java.math.BigDecimal(entidadeVelha.getAno_inicial()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getMes_inicial() != null ? new java.math.BigDecimal(entidadeVelha.getMes_inicial()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getDia_vencimento() != null ? new java.math.BigDecimal(entidadeVelha.getDia_vencimento()) : null);
			stmt.setString(10, entidadeVelha.getDesc_perc_valor());
			stmt.setBigDecimal(11, entidadeVelha.getDesconto());
			stmt.setBigDecimal(12, entidadeVelha.getPercententrada());
			stmt.setBigDecimal(13, entidadeVelha.getNum_parcelas() != null ? new java.math.BigDecimal(entidadeVelha.getNum_parcelas()) : null);
			stmt.setBigDecimal(14, entidadeVelha.getPercent_divida_aluno());
			stmt.setTimestamp(15, entidadeVelha.getDt_ult_alt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ult_alt()
							.getTime()) : null);
			stmt.setString(16, entidadeVelha.getAplicabolsa());
			stmt.setString(17, entidadeVelha.getAparece_extrato_aluno());
			stmt.setString(18, entidadeVelha.getOutras_dividas());
			stmt.setString(19, entidadeVelha.getImpr_bol_matr_web());
			stmt.setBigDecimal(20, entidadeVelha.getSerie() != null ? new java.math.BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setBigDecimal(21, entidadeVelha.getNum_parcelas_insc() != null ? new java.math.BigDecimal(entidadeVelha.getNum_parcelas_insc()) : null);
			stmt.setString(22, entidadeVelha.getFiador());
			stmt.setBigDecimal(23, entidadeVelha.getBanco() != null ? new java.math.BigDecimal(entidadeVelha.getBanco()) : null);
			stmt.setString(24, entidadeVelha.getAgencia());
			stmt.setString(25, entidadeVelha.getConta_banco());
			stmt.setString(26, entidadeVelha.getDv_agencia());
			stmt.setString(27, entidadeVelha.getDv_conta());
			stmt.setString(28, entidadeVelha.getDv_agencia_conta());
			stmt.setBigDecimal(29, entidadeVelha.getOperacao() != null ? new java.math.BigDecimal(entidadeVelha.getOperacao()) : null);
			stmt.setString(30, entidadeVelha.getRateia_restante_divida());
			stmt.setString(31, entidadeVelha.getFiador2());
			stmt.setString(32, entidadeVelha.getAplicabolsa_rfprinc());
			// New values start at slot 33; resp, the first column, lands at 33 and
			// aplicabolsa_rfprinc, the last, at 63.
			stmt.setString(33, entidadeNova.getResp());
			stmt.setBigDecimal(34, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(35, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(36, entidadeNova.getAluno());
			stmt.setString(37, entidadeNova.getPlanopag());
			stmt.setBigDecimal(38, entidadeNova.getAno_inicial() != null ? new java.math.BigDecimal(entidadeNova.getAno_inicial()) : null);
			stmt.setBigDecimal(39, entidadeNova.getMes_inicial() != null ? new java.math.BigDecimal(entidadeNova.getMes_inicial()) : null);
			stmt.setBigDecimal(40, entidadeNova.getDia_vencimento() != null ? new java.math.BigDecimal(entidadeNova.getDia_vencimento()) : null);
			stmt.setString(41, entidadeNova.getDesc_perc_valor());
			stmt.setBigDecimal(42, entidadeNova.getDesconto());
			stmt.setBigDecimal(43, entidadeNova.getPercententrada());
			stmt.setBigDecimal(44, entidadeNova.getNum_parcelas() != null ? new java.math.BigDecimal(entidadeNova.getNum_parcelas()) : null);
			stmt.setBigDecimal(45, entidadeNova.getPercent_divida_aluno());
			stmt.setTimestamp(46, entidadeNova.getDt_ult_alt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ult_alt()
							.getTime()) : null);
			stmt.setString(47, entidadeNova.getAplicabolsa());
			stmt.setString(48, entidadeNova.getAparece_extrato_aluno());
			stmt.setString(49, entidadeNova.getOutras_dividas());
			stmt.setString(50, entidadeNova.getImpr_bol_matr_web());
			stmt.setBigDecimal(51, entidadeNova.getSerie() != null ? new java.math.BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setBigDecimal(52, entidadeNova.getNum_parcelas_insc() != null ? new java.math.BigDecimal(entidadeNova.getNum_parcelas_insc()) : null);
			stmt.setString(53, entidadeNova.getFiador());
			stmt.setBigDecimal(54, entidadeNova.getBanco() != null ? new java.math.BigDecimal(entidadeNova.getBanco()) : null);
			stmt.setString(55, entidadeNova.getAgencia());
			stmt.setString(56, entidadeNova.getConta_banco());
			stmt.setString(57, entidadeNova.getDv_agencia());
			stmt.setString(58, entidadeNova.getDv_conta());
			stmt.setString(59, entidadeNova.getDv_agencia_conta());
			stmt.setBigDecimal(60, entidadeNova.getOperacao() != null ? new java.math.BigDecimal(entidadeNova.getOperacao()) : null);
			stmt.setString(61, entidadeNova.getRateia_restante_divida());
			stmt.setString(62, entidadeNova.getFiador2());
			stmt.setString(63, entidadeNova.getAplicabolsa_rfprinc());
			// Slots 2 to 32 are not registered, so the old-row values are input-only, while 33 to
			// 63 are in/out.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			// The new-row types mirror the insert registration, shifted by 31: for example, the
			// date is TIMESTAMP at 46 instead of 15.
			stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(35,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(36,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(39,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(40,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(41,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(43,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(44,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(45,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(46,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(47,java.sql.Types.CHAR);
			stmt.registerOutParameter(48,java.sql.Types.CHAR);
			stmt.registerOutParameter(49,java.sql.Types.CHAR);
			stmt.registerOutParameter(50,java.sql.Types.CHAR);
			stmt.registerOutParameter(51,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(52,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(53,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(54,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(55,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(56,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(57,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(58,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(59,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(60,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(61,java.sql.Types.CHAR);
			stmt.registerOutParameter(62,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(63,java.sql.Types.CHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1); 
			// Copy-back reads from slots 33 to 63 into entidadeNova, with the same rules as the
			// insert call: required numerics go through getShort or getByte, so NULL becomes 0,
			// and optional ones are null-checked through getObject.
			entidadeNova.setResp(stmt.getString(33));
			entidadeNova.setAno(stmt.getShort(34));
			entidadeNova.setPeriodo(stmt.getByte(35));
			entidadeNova.setAluno(stmt.getString(36));
			entidadeNova.setPlanopag(stmt.getString(37));
			entidadeNova.setAno_inicial(stmt.getShort(38));
			entidadeNova.setMes_inicial(stmt.getShort(39));
			entidadeNova.setDia_vencimento(stmt.getObject(40) == null ? null : stmt.getShort(40));
			entidadeNova.setDesc_perc_valor(stmt.getString(41));
			entidadeNova.setDesconto(stmt.getBigDecimal(42));
			entidadeNova.setPercententrada(stmt.getBigDecimal(43));
			entidadeNova.setNum_parcelas(stmt.getObject(44) == null ? null : stmt.getShort(44));
			entidadeNova.setPercent_divida_aluno(stmt.getBigDecimal(45));
			entidadeNova.setDt_ult_alt(stmt.getTimestamp(46));
			entidadeNova.setAplicabolsa(stmt.getString(47));
			entidadeNova.setAparece_extrato_aluno(stmt.getString(48));
			entidadeNova.setOutras_dividas(stmt.getString(49));
			entidadeNova.setImpr_bol_matr_web(stmt.getString(50));
			entidadeNova.setSerie(stmt.getObject(51) == null ? null : stmt.getShort(51));
			entidadeNova.setNum_parcelas_insc(stmt.getObject(52) == null ? null : stmt.getShort(52));
			entidadeNova.setFiador(stmt.getString(53));
			entidadeNova.setBanco(stmt.getObject(54) == null ? null : stmt.getShort(54));
			entidadeNova.setAgencia(stmt.getString(55));
			entidadeNova.setConta_banco(stmt.getString(56));
			entidadeNova.setDv_agencia(stmt.getString(57));
			entidadeNova.setDv_conta(stmt.getString(58));
			entidadeNova.setDv_agencia_conta(stmt.getString(59));
			entidadeNova.setOperacao(stmt.getObject(60) == null ? null : stmt.getShort(60));
			entidadeNova.setRateia_restante_divida(stmt.getString(61));
			entidadeNova.setFiador2(stmt.getString(62));
			entidadeNova.setAplicabolsa_rfprinc(stmt.getString(63));
			
			 return erro;
		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}		
		}
		
	}

	/**
	 * Calls a_APoU_LY_PLANO_PGTO_PERIODO with the same 63-slot layout as executePrU, old row and
	 * then new row. Only slot 1 is output, so neither entity is changed and only the procedure's
	 * message is returned. Returns null when the procedure is absent.
	 */
	@Override
    protected String executePoU(Ly_plano_pgto_periodo entidadeNova, Ly_plano_pgto_periodo entidadeVelha) {
		
		if(!existeEP("a_APoU_LY_PLANO_PGTO_PERIODO")) return null;

		
 		java.sql.Connection conn = getRepositorio().getConnection();
 		String erro = "";
		
		// The slot layout must match executePrU exactly, since both procedures receive old values
		// at 2 to 32 and new values at 33 to 63.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PLANO_PGTO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getResp());
			stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(5, entidadeVelha.getAluno());
			stmt.setString(6, entidadeVelha.getPlanopag());
			stmt.setBigDecimal(7, entidadeVelha.getAno_inicial() != null ? new java.math.BigDecimal(entidadeVelha.getAno_inicial()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getMes_inicial() != null ? new java.math.BigDecimal(entidadeVelha.getMes_inicial()) : null);
			stmt.setBigDecimal(9, entidadeVelha.getDia_vencimento() != null ? new java.math.BigDecimal(entidadeVelha.getDia_vencimento()) : null);
			stmt.setString(10, entidadeVelha.getDesc_perc_valor());
			stmt.setBigDecimal(11, entidadeVelha.getDesconto());
			stmt.setBigDecimal(12, entidadeVelha.getPercententrada());
			stmt.setBigDecimal(13, entidadeVelha.getNum_parcelas() != null ? new java.math.BigDecimal(entidadeVelha.getNum_parcelas()) : null);
			stmt.setBigDecimal(14, entidadeVelha.getPercent_divida_aluno());
			stmt.setTimestamp(15, entidadeVelha.getDt_ult_alt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ult_alt()
							.getTime()) : null);
			stmt.setString(16, entidadeVelha.getAplicabolsa());
			stmt.setString(17, entidadeVelha.getAparece_extrato_aluno());
			stmt.setString(18, entidadeVelha.getOutras_dividas());
			stmt.setString(19, entidadeVelha.getImpr_bol_matr_web());
			stmt.setBigDecimal(20, entidadeVelha.getSerie() != null ? new java.math.BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setBigDecimal(21, entidadeVelha.getNum_parcelas_insc() != null ? new java.math.BigDecimal(entidadeVelha.getNum_parcelas_insc()) : null);
			stmt.setString(22, entidadeVelha.getFiador());
			stmt.setBigDecimal(23, entidadeVelha.getBanco() != null ? new java.math.BigDecimal(entidadeVelha.getBanco()) : null);
			stmt.setString(24, entidadeVelha.getAgencia());
			stmt.setString(25, entidadeVelha.getConta_banco());
			stmt.setString(26, entidadeVelha.getDv_agencia());
			stmt.setString(27, entidadeVelha.getDv_conta());
			stmt.setString(28, entidadeVelha.getDv_agencia_conta());
			stmt.setBigDecimal(29, entidadeVelha.getOperacao() != null ? new java.math.BigDecimal(entidadeVelha.getOperacao()) : null);
			stmt.setString(30, entidadeVelha.getRateia_restante_divida());
			stmt.setString(31, entidadeVelha.getFiador2());
			stmt.setString(32, entidadeVelha.getAplicabolsa_rfprinc());
			stmt.setString(33, entidadeNova.getResp());
			stmt.setBigDecimal(34, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(35, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(36, entidadeNova.getAluno());
			stmt.setString(37, entidadeNova.getPlanopag());
			stmt.setBigDecimal(38, entidadeNova.getAno_inicial() != null ? new java.math.BigDecimal(entidadeNova.getAno_inicial()) : null);
			stmt.setBigDecimal(39, entidadeNova.getMes_inicial() != null ? new java.math.BigDecimal(entidadeNova.getMes_inicial()) : null);
			stmt.setBigDecimal(40, entidadeNova.getDia_vencimento() != null ? new java.math.BigDecimal(entidadeNova.getDia_vencimento()) : null);
			stmt.setString(41, entidadeNova.getDesc_perc_valor());
			stmt.setBigDecimal(42, entidadeNova.getDesconto());
			stmt.setBigDecimal(43, entidadeNova.getPercententrada());
			stmt.setBigDecimal(44, entidadeNova.getNum_parcelas() != null ? new java.math.BigDecimal(entidadeNova.getNum_parcelas()) : null);
			stmt.setBigDecimal(45, entidadeNova.getPercent_divida_aluno());
			stmt.setTimestamp(46, entidadeNova.getDt_ult_alt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ult_alt()
							.getTime()) : null);
			stmt.setString(47, entidadeNova.getAplicabolsa());
			stmt.setString(48, entidadeNova.getAparece_extrato_aluno());
			stmt.setString(49, entidadeNova.getOutras_dividas());
			stmt.setString(50, entidadeNova.getImpr_bol_matr_web());
			stmt.setBigDecimal(51, entidadeNova.getSerie() != null ? new java.math.BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setBigDecimal(52, entidadeNova.getNum_parcelas_insc() != null ? new java.math.BigDecimal(entidadeNova.getNum_parcelas_insc()) : null);
			stmt.setString(53, entidadeNova.getFiador());
			stmt.setBigDecimal(54, entidadeNova.getBanco() != null ? new java.math.BigDecimal(entidadeNova.getBanco()) : null);
			stmt.setString(55, entidadeNova.getAgencia());
			stmt.setString(56, entidadeNova.getConta_banco());
			stmt.setString(57, entidadeNova.getDv_agencia());
			stmt.setString(58, entidadeNova.getDv_conta());
			stmt.setString(59, entidadeNova.getDv_agencia_conta());
			stmt.setBigDecimal(60, entidadeNova.getOperacao() != null ? new java.math.BigDecimal(entidadeNova.getOperacao()) : null);
			stmt.setString(61, entidadeNova.getRateia_restante_divida());
			stmt.setString(62, entidadeNova.getFiador2());
			stmt.setString(63, entidadeNova.getAplicabolsa_rfprinc());
			// Unlike executePrU, no new-row slot is registered, so the values it sends are
			// input-only.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1); 
			
			 return erro;
		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}		
		}
		
	}

	/**
	 * Calls a_APrD_LY_PLANO_PGTO_PERIODO with the entity being removed, in the 32-slot layout. All
	 * 31 column slots are in/out and copied back into entidade, so the procedure can change the
	 * values that later steps see. Returns null when existeEP reports the procedure absent.
	 */
	@Override
    protected String executePrD(Ly_plano_pgto_periodo entidade) {
		
		if(!existeEP("a_APrD_LY_PLANO_PGTO_PERIODO")) return null;

		
 		java.sql.Connection conn = getRepositorio().getConnection();
 		String erro = "";
		
		// Same layout as the insert call: message slot, then the 31 columns in getDefinicaoColunas
		// order.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PLANO_PGTO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidade.getResp());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getPlanopag());
			stmt.setBigDecimal(7, entidade.getAno_inicial() != null ? new java.math.BigDecimal(entidade.getAno_inicial()) : null);
			stmt.setBigDecimal(8, entidade.getMes_inicial() != null ? new java.math.BigDecimal(entidade.getMes_inicial()) : null);
			stmt.setBigDecimal(9, entidade.getDia_vencimento() != null ? new java.math.BigDecimal(entidade.getDia_vencimento()) : null);
			stmt.setString(10, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(11, entidade.getDesconto());
			stmt.setBigDecimal(12, entidade.getPercententrada());
			stmt.setBigDecimal(13, entidade.getNum_parcelas() != null ? new java.math.BigDecimal(entidade.getNum_parcelas()) : null);
			stmt.setBigDecimal(14, entidade.getPercent_divida_aluno());
			stmt.setTimestamp(15, entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade.getDt_ult_alt()
							.getTime()) : null);
			stmt.setString(16, entidade.getAplicabolsa());
			stmt.setString(17, entidade.getAparece_extrato_aluno());
			stmt.setString(18, entidade.getOutras_dividas());
			stmt.setString(19, entidade.getImpr_bol_matr_web());
			stmt.setBigDecimal(20, entidade.getSerie() != null ? new java.math.BigDecimal(entidade.getSerie()) : null);
			stmt.setBigDecimal(21, entidade.getNum_parcelas_insc() != null ? new java.math.BigDecimal(entidade.getNum_parcelas_insc()) : null);
			stmt.setString(22, entidade.getFiador());
			stmt.setBigDecimal(23, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
			stmt.setString(24, entidade.getAgencia());
			stmt.setString(25, entidade.getConta_banco());
			stmt.setString(26, entidade.getDv_agencia());
			stmt.setString(27, entidade.getDv_conta());
			stmt.setString(28, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(29, entidade.getOperacao() != null ? new java.math.BigDecimal(entidade.getOperacao()) : null);
			stmt.setString(30, entidade.getRateia_restante_divida());
			stmt.setString(31, entidade.getFiador2());
			stmt.setString(32, entidade.getAplicabolsa_rfprinc());
			// Registration mirrors executePrI slot for slot; a type change for one column has to
			// be made in every method that registers it.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(12,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(13,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14,java.sql.Types.DECIMAL);
			stmt.registerOutParameter(15,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16,java.sql.Types.CHAR);
			stmt.registerOutParameter(17,java.sql.Types.CHAR);
			stmt.registerOutParameter(18,java.sql.Types.CHAR);
			stmt.registerOutParameter(19,java.sql.Types.CHAR);
			stmt.registerOutParameter(20,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30,java.sql.Types.CHAR);
			stmt.registerOutParameter(31,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32,java.sql.Types.CHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1); 
			// After execute, the values written by the procedure replace those in entidade, with
			// the same NULL rules as the insert copy-back: 0 for the required numerics, null for
			// the optional ones checked through getObject.
			entidade.setResp(stmt.getString(2));
			entidade.setAno(stmt.getShort(3));
			entidade.setPeriodo(stmt.getByte(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setPlanopag(stmt.getString(6));
			entidade.setAno_inicial(stmt.getShort(7));
			entidade.setMes_inicial(stmt.getShort(8));
			entidade.setDia_vencimento(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setDesc_perc_valor(stmt.getString(10));
			entidade.setDesconto(stmt.getBigDecimal(11));
			entidade.setPercententrada(stmt.getBigDecimal(12));
			entidade.setNum_parcelas(stmt.getObject(13) == null ? null : stmt.getShort(13));
			entidade.setPercent_divida_aluno(stmt.getBigDecimal(14));
			entidade.setDt_ult_alt(stmt.getTimestamp(15));
			entidade.setAplicabolsa(stmt.getString(16));
			entidade.setAparece_extrato_aluno(stmt.getString(17));
			entidade.setOutras_dividas(stmt.getString(18));
			entidade.setImpr_bol_matr_web(stmt.getString(19));
			entidade.setSerie(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidade.setNum_parcelas_insc(stmt.getObject(21) == null ? null : stmt.getShort(21));
			entidade.setFiador(stmt.getString(22));
			entidade.setBanco(stmt.getObject(23) == null ? null : stmt.getShort(23));
			entidade.setAgencia(stmt.getString(24));
			entidade.setConta_banco(stmt.getString(25));
			entidade.setDv_agencia(stmt.getString(26));
			entidade.setDv_conta(stmt.getString(27));
			entidade.setDv_agencia_conta(stmt.getString(28));
			entidade.setOperacao(stmt.getObject(29) == null ? null : stmt.getShort(29));
			entidade.setRateia_restante_divida(stmt.getString(30));
			entidade.setFiador2(stmt.getString(31));
			entidade.setAplicabolsa_rfprinc(stmt.getString(32));
			
			 return erro;
		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}		
		}
		
	}

	/**
	 * Calls a_APoD_LY_PLANO_PGTO_PERIODO with the removed entity's values as input only and
	 * returns its slot-1 message, or null when the procedure is absent. entidade is not changed.
	 */
	@Override
    protected String executePoD(Ly_plano_pgto_periodo entidade) {
		
		if(!existeEP("a_APoD_LY_PLANO_PGTO_PERIODO")) return null;

		
 		java.sql.Connection conn = getRepositorio().getConnection();
 		String erro = "";
		
		// The 32-slot layout matches executePrD, so both procedures must accept the same parameter
		// list.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PLANO_PGTO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
			stmt.setString(2, entidade.getResp());
			stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getPlanopag());
			stmt.setBigDecimal(7, entidade.getAno_inicial() != null ? new java.math.BigDecimal(entidade.getAno_inicial()) : null);
			stmt.setBigDecimal(8, entidade.getMes_inicial() != null ? new java.math.BigDecimal(entidade.getMes_inicial()) : null);
			stmt.setBigDecimal(9, entidade.getDia_vencimento() != null ? new java.math.BigDecimal(entidade.getDia_vencimento()) : null);
			stmt.setString(10, entidade.getDesc_perc_valor());
			stmt.setBigDecimal(11, entidade.getDesconto());
			stmt.setBigDecimal(12, entidade.getPercententrada());
			stmt.setBigDecimal(13, entidade.getNum_parcelas() != null ? new java.math.BigDecimal(entidade.getNum_parcelas()) : null);
			stmt.setBigDecimal(14, entidade.getPercent_divida_aluno());
			stmt.setTimestamp(15, entidade.getDt_ult_alt() != null ? new java.sql.Timestamp(entidade.getDt_ult_alt()
							.getTime()) : null);
			stmt.setString(16, entidade.getAplicabolsa());
			stmt.setString(17, entidade.getAparece_extrato_aluno());
			stmt.setString(18, entidade.getOutras_dividas());
			stmt.setString(19, entidade.getImpr_bol_matr_web());
			stmt.setBigDecimal(20, entidade.getSerie() != null ? new java.math.BigDecimal(entidade.getSerie()) : null);
			stmt.setBigDecimal(21, entidade.getNum_parcelas_insc() != null ? new java.math.BigDecimal(entidade.getNum_parcelas_insc()) : null);
			stmt.setString(22, entidade.getFiador());
			stmt.setBigDecimal(23, entidade.getBanco() != null ? new java.math.BigDecimal(entidade.getBanco()) : null);
			stmt.setString(24, entidade.getAgencia());
			stmt.setString(25, entidade.getConta_banco());
			stmt.setString(26, entidade.getDv_agencia());
			stmt.setString(27, entidade.getDv_conta());
			stmt.setString(28, entidade.getDv_agencia_conta());
			stmt.setBigDecimal(29, entidade.getOperacao() != null ? new java.math.BigDecimal(entidade.getOperacao()) : null);
			stmt.setString(30, entidade.getRateia_restante_divida());
			stmt.setString(31, entidade.getFiador2());
			stmt.setString(32, entidade.getAplicabolsa_rfprinc());
			// Only the message slot is output; the column values cannot be changed by this
			// procedure.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1); 
			
			 return erro;
		} catch (java.sql.SQLException e) {
			// Same error handling as the other execute methods: the code check does not change the
			// outcome, and the SQLException becomes a TechneApplicationException holding its
			// message.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else{
				throw new TechneApplicationException(e.getMessage());
			}		
		}
		
	}

}
