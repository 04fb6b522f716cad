package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Validacoes;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

	private Repositorio repositorio;

	/**
	 * Adds one " AND fa.FL_FIELD_nn = :flexFieldnn " clause per flex field that is neither null
	 * nor empty, and puts the matching named parameter into parametros. The fragment is returned
	 * empty when no field is set. It only fits a query that already has a WHERE and aliases the
	 * table as fa, and it runs with the same parametros map.
	 */
	private String where3Cobranca(FiltroResumoFinanceiroTD resumoFinanceiro, Map<String, Object> parametros) {
		StringBuilder where3 = new StringBuilder();
		
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField01())) {
			where3.append(" AND fa.FL_FIELD_01 = :flexField01 ");
			parametros.put("flexField01", resumoFinanceiro.getFlexField01());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField02())) {
			where3.append(" AND fa.FL_FIELD_02 = :flexField02 ");
			parametros.put("flexField02", resumoFinanceiro.getFlexField02());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField03())) {
			where3.append(" AND fa.FL_FIELD_03 = :flexField03 ");
			parametros.put("flexField03", resumoFinanceiro.getFlexField03());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField04())) {
			where3.append(" AND fa.FL_FIELD_04 = :flexField04 ");
			parametros.put("flexField04", resumoFinanceiro.getFlexField04());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField05())) {
			where3.append(" AND fa.FL_FIELD_05 = :flexField05 ");
			parametros.put("flexField05", resumoFinanceiro.getFlexField05());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField06())) {
			where3.append(" AND fa.FL_FIELD_06 = :flexField06 ");
			parametros.put("flexField06", resumoFinanceiro.getFlexField06());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField07())) {
			where3.append(" AND fa.FL_FIELD_07 = :flexField07 ");
			parametros.put("flexField07", resumoFinanceiro.getFlexField07());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField08())) {
			where3.append(" AND fa.FL_FIELD_08 = :flexField08 ");
			parametros.put("flexField08", resumoFinanceiro.getFlexField08());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField09())) {
			where3.append(" AND fa.FL_FIELD_09 = :flexField09 ");
			parametros.put("flexField09", resumoFinanceiro.getFlexField09());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField10())) {
			where3.append(" AND fa.FL_FIELD_10 = :flexField10 ");
			parametros.put("flexField10", resumoFinanceiro.getFlexField10());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField11())) {
			where3.append(" AND fa.FL_FIELD_11 = :flexField11 ");
			parametros.put("flexField11", resumoFinanceiro.getFlexField11());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField12())) {
			where3.append(" AND fa.FL_FIELD_12 = :flexField12 ");
			parametros.put("flexField12", resumoFinanceiro.getFlexField12());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField13())) {
			where3.append(" AND fa.FL_FIELD_13 = :flexField13 ");
			parametros.put("flexField13", resumoFinanceiro.getFlexField13());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField14())) {
			where3.append(" AND fa.FL_FIELD_14 = :flexField14 ");
			parametros.put("flexField14", resumoFinanceiro.getFlexField14());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField15())) {
			where3.append(" AND fa.FL_FIELD_15 = :flexField15 ");
			parametros.put("flexField15", resumoFinanceiro.getFlexField15());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField16())) {
			where3.append(" AND fa.FL_FIELD_16 = :flexField16 ");
			parametros.put("flexField16", resumoFinanceiro.getFlexField16());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField17())) {
			where3.append(" AND fa.FL_FIELD_17 = :flexField17 ");
			parametros.put("flexField17", resumoFinanceiro.getFlexField17());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField18())) {
			where3.append(" AND fa.FL_FIELD_18 = :flexField18 ");
			parametros.put("flexField18", resumoFinanceiro.getFlexField18());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField19())) {
			where3.append(" AND fa.FL_FIELD_19 = :flexField19 ");
			parametros.put("flexField19", resumoFinanceiro.getFlexField19());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField20())) {
			where3.append(" AND fa.FL_FIELD_20 = :flexField20 ");
			parametros.put("flexField20", resumoFinanceiro.getFlexField20());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField21())) {
			where3.append(" AND fa.FL_FIELD_21 = :flexField21 ");
			parametros.put("flexField21", resumoFinanceiro.getFlexField21());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField22())) {
			where3.append(" AND fa.FL_FIELD_22 = :flexField22 ");
			parametros.put("flexField22", resumoFinanceiro.getFlexField22());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField23())) {
			where3.append(" AND fa.FL_FIELD_23 = :flexField23 ");
			parametros.put("flexField23", resumoFinanceiro.getFlexField23());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField24())) {
			where3.append(" AND fa.FL_FIELD_24 = :flexField24 ");
			parametros.put("flexField24", resumoFinanceiro.getFlexField24());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField25())) {
			where3.append(" AND fa.FL_FIELD_25 = :flexField25 ");
			parametros.put("flexField25", resumoFinanceiro.getFlexField25());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField26())) {
			where3.append(" AND fa.FL_FIELD_26 = :flexField26 ");
			parametros.put("flexField26", resumoFinanceiro.getFlexField26());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField27())) {
			where3.append(" AND fa.FL_FIELD_27 = :flexField27 ");
			parametros.put("flexField27", resumoFinanceiro.getFlexField27());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField28())) {
			where3.append(" AND fa.FL_FIELD_28 = :flexField28 ");
			parametros.put("flexField28", resumoFinanceiro.getFlexField28());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField29())) {
			where3.append(" AND fa.FL_FIELD_29 = :flexField29 ");
			parametros.put("flexField29", resumoFinanceiro.getFlexField29());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField30())) {
			where3.append(" AND fa.FL_FIELD_30 = :flexField30 ");
			parametros.put("flexField30", resumoFinanceiro.getFlexField30());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField31())) {
			where3.append(" AND fa.FL_FIELD_31 = :flexField31 ");
			parametros.put("flexField31", resumoFinanceiro.getFlexField31());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField32())) {
			where3.append(" AND fa.FL_FIELD_32 = :flexField32 ");
			parametros.put("flexField32", resumoFinanceiro.getFlexField32());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField33())) {
			where3.append(" AND fa.FL_FIELD_33 = :flexField33 ");
			parametros.put("flexField33", resumoFinanceiro.getFlexField33());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField34())) {
			where3.append(" AND fa.FL_FIELD_34 = :flexField34 ");
			parametros.put("flexField34", resumoFinanceiro.getFlexField34());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField35())) {
			where3.append(" AND fa.FL_FIELD_35 = :flexField35 ");
			parametros.put("flexField35", resumoFinanceiro.getFlexField35());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField36())) {
			where3.append(" AND fa.FL_FIELD_36 = :flexField36 ");
			parametros.put("flexField36", resumoFinanceiro.getFlexField36());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField37())) {
			where3.append(" AND fa.FL_FIELD_37 = :flexField37 ");
			parametros.put("flexField37", resumoFinanceiro.getFlexField37());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField38())) {
			where3.append(" AND fa.FL_FIELD_38 = :flexField38 ");
			parametros.put("flexField38", resumoFinanceiro.getFlexField38());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField39())) {
			where3.append(" AND fa.FL_FIELD_39 = :flexField39 ");
			parametros.put("flexField39", resumoFinanceiro.getFlexField39());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField40())) {
			where3.append(" AND fa.FL_FIELD_40 = :flexField40 ");
			parametros.put("flexField40", resumoFinanceiro.getFlexField40());
		}
		return where3.toString();
	}

	@Override
	public List<DataMap> listarCobrancasBoletos(FiltroResumoFinanceiroTD resumoFinanceiro) {
		List<DataMap> listaCobrancasBoletos = new ArrayList<DataMap>();
		List<DataMap> retorno = new ArrayList<DataMap>();
		// Switches off mostrarCobrancasAr on the caller's own filter before the listing, so the
		// caller sees this change after the call returns.
		resumoFinanceiro.setMostrarCobrancasAr(false);
		listaCobrancasBoletos = listarCobrancas(resumoFinanceiro);

		// Each row triggers about a dozen separate queries, one per derived value below, all keyed
		// by the same cobranca.
		for(DataMap cobrancaMap : listaCobrancasBoletos) {
			
			BigDecimal cobranca = (BigDecimal) ((cobrancaMap.get("cobranca") != null) ? cobrancaMap.getBigDecimal("cobranca") : null);
			
			// The numeric tipo in the row is replaced by its label, so later readers of the map
			// see text rather than the number.
			String tipo = substituiTipoDeNumeroParaLabel((cobrancaMap.get("tipo")));
			cobrancaMap.put("tipo", tipo);
			
			// Single-code calls go through the array-taking methods by wrapping the code in a
			// one-element array.
			BigDecimal valorLancadoDivida = obterValorLancadoDivida(new BigDecimal[] {cobranca});
			cobrancaMap.put("valorLancadoDivida", valorLancadoDivida);
			
			BigDecimal valorDescontadoDivida = obterValorDescontadoDivida(cobranca);
			cobrancaMap.put("valorDescontadoDivida", valorDescontadoDivida);
			
			BigDecimal valorTotalBolsaDivida = obterValorTotalBolsaDivida(new BigDecimal[] {cobranca});
			cobrancaMap.put("valorTotalBolsaDivida", valorTotalBolsaDivida);
			
			BigDecimal valorFinalCobranca = obterValorFinalCobranca(new BigDecimal[] {cobranca});
			cobrancaMap.put("valorFinalCobranca", valorFinalCobranca);
			
			BigDecimal valorFaturadoCobranca = obterValorFaturadoCobranca(cobranca);
			cobrancaMap.put("valorFaturadoCobranca", valorFaturadoCobranca);
			
			BigDecimal acertoValorFaturadoCobranca = obterAcertoValorFaturadoCobranca(cobranca);
			cobrancaMap.put("acertoValorFaturadoCobranca", acertoValorFaturadoCobranca);
			
			BigDecimal valorTotalDescontoPagamento = obterValorTotalDescontoPagamento(cobranca);
			cobrancaMap.put("valorTotalDescontoPagamento", valorTotalDescontoPagamento);

			BigDecimal valorTotalEncargoPagamento = obterValorTotalEncargoPagamento(cobranca);
			cobrancaMap.put("valorTotalEncargoPagamento", valorTotalEncargoPagamento);

			BigDecimal valorTotalPagoCobranca = obterValorTotalPagoCobranca(new BigDecimal[] {cobranca});
			cobrancaMap.put("valorTotalPagoCobranca", valorTotalPagoCobranca);
			
			Boolean existeChequeSemFundoOuCancelado = verificaExisteChequeSemFundoOuCancelado(cobranca);
			cobrancaMap.put("existeChequeSemFundoOuCancelado", existeChequeSemFundoOuCancelado);
			
			BigDecimal valorItensAcerto = obterValorItensAcerto(cobranca);
			cobrancaMap.put("valorItensAcerto", valorItensAcerto);
			
			// Every row must carry a cobranca here: the earlier lookups take a null code, but
			// longValue dereferences it, so a row without one ends in a NullPointerException.
			Double valorAPagar = obterValorAPagar(cobranca.longValue());
			cobrancaMap.put("valorAPagar", valorAPagar);
            
			BigDecimal boletoAssociado = obterBoletoAssociado(cobranca);
			cobrancaMap.put("boletoAssociado", boletoAssociado);
			
			String grupoCobranca = obterGrupoCobranca(cobranca);
			cobrancaMap.put("grupoCobranca", grupoCobranca);
			
			// The key is always written, and holds null when no lancCred is defined on the filter.
			BigDecimal valorBaixadoLancCredito = null;
			if (resumoFinanceiro.lancCredEstaDefinido())
			{
				valorBaixadoLancCredito = obterValorBaixadoLancCredito(cobranca.longValue(), resumoFinanceiro.getLancCred());
			}
			cobrancaMap.put("valorBaixadoLancCredito", valorBaixadoLancCredito);
			
			// With only-open selected, a row is kept only when valorAPagar is above zero. Zero or
			// negative balances are dropped, and a null valorAPagar would fail when unboxed.
			if(resumoFinanceiro.MostrarApenasAbertas())
			{
				if(valorAPagar > 0.00)
					retorno.add(cobrancaMap);
			}
			else
			{
				retorno.add(cobrancaMap);
			}
		}
		
		return retorno;
	}
	
	/**
	 * True only when billing is not per discipline and the student's curriculum has a non-empty
	 * servico. A per-discipline course always gives false, whatever the curriculum holds.
	 */
	private Boolean ehCobrancaPorCurso(String aluno) {
	
		Boolean ehCobrancaPorCurso = false;
		
		// Verifica se a cobrança é feita por disciplina
		Boolean ehCobrancaPorDisciplina = ehCobrancaPorDisciplina(aluno);
		
		if(!ehCobrancaPorDisciplina) {
			// As cobranças não são feitas por disciplinas
			// Verifica se existe um serviço associado ao currículo do aluno
			String servico = obterServicoCurriculoAluno(aluno);
			if(servico != null && !servico.isEmpty()) {
				// Existe um serviço associado ao currículo do aluno
				ehCobrancaPorCurso = true;
			}			
		}
	
		return ehCobrancaPorCurso;
	}
	
	/**
	 * Verifica se a cobrança é feita por disciplina
	 */
	@Override
	public Boolean ehCobrancaPorDisciplina(String aluno) {
		
		Boolean ehCobrancaPorDisciplina = false;

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT c.COBRAN_DISC AS cobrancaDisciplina ");
		consultaSQL.append(" FROM LY_CURSO c ");
		consultaSQL.append(" INNER JOIN LY_ALUNO a ON c.CURSO = a.CURSO ");
		consultaSQL.append(" WHERE a.ALUNO = :aluno ");
		
		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// A missing course or student gives no row and counts as 'N'. The column value must come
		// back as a Character for this cast, and only 'S' means per-discipline billing.
		Character resultado = (retorno != null) ? (Character) retorno : 'N';
		
		if(resultado.equals('S')) {
			ehCobrancaPorDisciplina = true;
		}
		
		return ehCobrancaPorDisciplina;
	}
		
	/**
	 * Retorna o servico associado ao currículo do aluno
	 */
	private String obterServicoCurriculoAluno(String aluno) {
		
		String servico = null;

		Map<String, Object> parametros = new HashMap<String, Object>();		
		parametros.put("aluno", aluno);
		
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT cur.SERVICO AS servico ");
		consultaSQL.append(" FROM LY_CURRICULO cur ");
		consultaSQL.append(" INNER JOIN LY_ALUNO a ON cur.CURSO = a.CURSO ");
		consultaSQL.append("    AND cur.TURNO = a.TURNO ");
		consultaSQL.append("    AND cur.CURRICULO = a.CURRICULO ");
		consultaSQL.append(" WHERE a.ALUNO = :aluno ");
		
		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// Null when the student has no matching curriculum (course, shift and curriculum all
		// equal) or the curriculum has no servico.
		servico = (retorno != null) ? (String) retorno : null;
		
		return servico;		
	}
	
	/**
	 * Recuperar o valor lançado na dívida
	 */
	@Override
	public BigDecimal obterValorLancadoDivida(BigDecimal[] listaCobrancas) {
		
		BigDecimal valorLancadoDivida = null;

		Map<String, Object> parametros = new HashMap<String, Object>();
		// Items whose CODIGO_LANC is "Acerto" are left out of the launched amount; adjustment
		// items are summed separately in obterValorItensAcerto.
		parametros.put("tipoLancamentoAcerto", "Acerto");
				
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT SUM(VALOR) AS valorLancadoDivida ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA IN ( ");
		
		boolean primeiroCodigoCobranca = true;
		// Codes are written straight into the IN list and null entries are skipped, so {10, null,
		// 12} becomes "IN ( 10, 12) ". At least one non-null code is needed, or the list comes out
		// as "IN ( ) ".
		for (BigDecimal codigoCobranca: listaCobrancas) {
			if(codigoCobranca != null) {
				if(primeiroCodigoCobranca) {
					consultaSQL.append(codigoCobranca);				
				} else {
					consultaSQL.append(new StringBuilder(", ").append(codigoCobranca).toString());
				}
				primeiroCodigoCobranca = false;
			}
		}

		consultaSQL.append(") ");
		consultaSQL.append("   AND CODIGO_LANC <> :tipoLancamentoAcerto ");
		consultaSQL.append("   AND ACORDO IS NULL ");
		consultaSQL.append("   AND COBRANCA_ORIG IS NULL "); // * PEGAR SOMENTE O ITEM DE COBRANCA QUE FOI CRIADO NESTA COBRANCA *
		consultaSQL.append("   AND DEVOLUCAO IS NULL "); // * NÃO CONSIDERA DE DEVOLUÇÃO DE TAXA PARA SOMAR NO VALOR NORMAL DA COBRANCA *
		consultaSQL.append("   AND ITEMCOBRANCA_ORIG IS NULL ");
		// Não levar em consideração os itens de lançamento que sejam componente de uma bolsa
		consultaSQL.append("   AND MOTIVO_DESCONTO IS NULL ");
		consultaSQL.append("   AND NUM_BOLSA IS NULL ");
		consultaSQL.append("   AND MOTIVO_DESCONTO IS NULL ");
		consultaSQL.append("   AND NUM_BOLSA IS NULL  ");
		
		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// SUM returns NULL when no item matches, so this method returns null rather than zero.
		// Going through toString accepts whatever numeric type the driver hands back.
		valorLancadoDivida = (retorno != null) ? new BigDecimal(retorno.toString()) : null;
		
		return valorLancadoDivida;
	}
		
	/**
	 * Obter o valor descontado dívida
	 */
	private BigDecimal obterValorDescontadoDivida(BigDecimal cobranca) {
		
		BigDecimal valorDescontadoDivida = null;

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);
		
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT SUM(VALOR) AS valorDescontadoDivida ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		// Only items with a discount reason count. The result is null, not zero, when the charge
		// has none.
		consultaSQL.append("    AND MOTIVO_DESCONTO IS NOT NULL ");
		
        Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
        valorDescontadoDivida = (retorno != null) ? new BigDecimal(retorno.toString()) : null;
		
		return valorDescontadoDivida;
	}
	
	/**
	 * Obter o valor total de bolsa de dívida
	 */
	@Override
	public BigDecimal obterValorTotalBolsaDivida(BigDecimal[] listaCobrancas) {
		
		BigDecimal valorTotalBolsaDivida = null;

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT SUM(VALOR) AS totalBolsaDivida ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA IN ( ");
		
		boolean primeiroCodigoCobranca = true;
		// Same IN list rule as obterValorLancadoDivida: nulls are skipped and at least one
		// non-null code is needed. {7, 9} becomes "IN ( 7, 9) ".
		for (BigDecimal codigoCobranca: listaCobrancas) {
			if(codigoCobranca != null) {
				if(primeiroCodigoCobranca) {
					consultaSQL.append(codigoCobranca);				
				} else {
					consultaSQL.append(new StringBuilder(", ").append(codigoCobranca).toString());
				}
				primeiroCodigoCobranca = false;
			}
		}

		consultaSQL.append(") ");
		// Only items tied to a scholarship count. The list codes are inline, so this query runs
		// without a parameter map and returns null when nothing matches.
		consultaSQL.append("    AND NUM_BOLSA IS NOT NULL ");
		
		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString());
		valorTotalBolsaDivida = (retorno != null) ? new BigDecimal(retorno.toString()) : null;
		
		return valorTotalBolsaDivida;
	}

}
