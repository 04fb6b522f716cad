package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.storedprocedures.Dia_util;
import techne.lyceum.data.storedprocedures.Instrucao_calc_encargo;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Par;
import techne.lyceum.util.Validacoes;

@SuppressWarnings({"unchecked", "rawtypes"})
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {

	private Repositorio repositorio;
	private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;


	// calcularQtdAlunosDoResponsavelFinanceiro always returns 1, so only the bank, carteira and
	// model decide. Model 11 always suppresses the course; model 7 suppresses it except for bank
	// 399 and for bank 104 with carteira "01".
	private boolean verificarSeImprimeCursoNoTituloSacado(String nomeSacado, String nomeAluno, BigDecimal codBanco, String carteira, String codResponsavelFinanceiro, short modeloBoleto){
		
		boolean imprimirCurso = false;
		
		int qtdAlunosDoResponsavel = calcularQtdAlunosDoResponsavelFinanceiro(codResponsavelFinanceiro);
		
		if(codBanco.compareTo(new BigDecimal(399)) == 0){
			if(qtdAlunosDoResponsavel == 1 &&
					modeloBoleto != 11){
				imprimirCurso = true;
			}
		} else if(codBanco.compareTo(new BigDecimal(104)) == 0 && carteira.equals("01")){
			if(qtdAlunosDoResponsavel == 1 &&
					modeloBoleto != 11){
				imprimirCurso = true;
			}
		} else{
			if(qtdAlunosDoResponsavel == 1 &&
					modeloBoleto != 7 &&
					modeloBoleto != 11){
				imprimirCurso = true;
			}
		}
		
		
		return imprimirCurso;
	}
	
	private int calcularQtdAlunosDoResponsavelFinanceiro(String codResponsavelFinanceiro){
		return 1;
	}
	

	// Credit items are added, not subtracted, so they lower the total only when stored as
	// negatives. A null SUM counts as zero.
	public BigDecimal obtemValorBoleto(Long idBoleto){	
		
		BigDecimal campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemLancamento il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal valor = (campo != null ? campo : new BigDecimal("0"));
		
		campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemCredito il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal descontos = (campo != null ? campo : new BigDecimal("0"));
			
		return valor.add(descontos);
	}
	
	@Override
	public BigDecimal obtemValorDoc(Long idBoleto){
		BigDecimal campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemLancamento il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal valor = (campo != null ? campo : new BigDecimal("0"));
		
		campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemCredito il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal descontos = (campo != null ? campo : new BigDecimal("0"));
		
		return valor.add(descontos);
	}

	
	// Sums only items whose code allows early discount, items with no code, and 'Acerto' items.
	// Items tied to a scholarship whose type has DESC_ANTECIPADO = 'N' are left out.
	private BigDecimal obtemValorDocComDesconto(Long idBoleto){
		BigDecimal campo;
		StringBuilder query = new StringBuilder("SELECT SUM(il.valor) as valor FROM LY_ITEM_LANC as IL LEFT JOIN LY_COD_LANC as CL ON IL.CODIGO_LANC = CL.CODIGO_LANC WHERE (il.boleto = :boleto) AND (cl.DESC_ANTECIPADO = 'S' OR il.CODIGO_LANC IS NULL OR il.CODIGO_LANC = 'Acerto') AND (SELECT count(*) ");
		query.append("   FROM LY_ITEM_LANC i, LY_TIPO_BOLSA TB, LY_BOLSA B ");
		query.append("  Where i.Cobranca = il.Cobranca ");
		query.append("    AND I.ITEMCOBRANCA = il.ITEMCOBRANCA ");
		query.append("    AND i.NUM_BOLSA = B.NUM_BOLSA ");
		query.append("    AND i.ALUNO = B.ALUNO ");
		query.append("    AND B.TIPO_BOLSA = TB.TIPO_BOLSA ");
		query.append("    AND i.NUM_BOLSA Is Not Null ");
		query.append("    AND TB.DESC_ANTECIPADO = 'N' ");
		query.append(") = 0 ");
		
		Map<String, Object> valorBoleto = new HashMap<>();
		valorBoleto.put("boleto", idBoleto);
		
		List<DataMap> dmResultQuery = this.repositorio.buscarSqlMap(query.toString(), valorBoleto);
		
		BigDecimal valor = new BigDecimal("0");
		// SUM without GROUP BY always yields one row, so get(0) has a row; its value is null when
		// nothing matches.
		valor = dmResultQuery.get(0).getBigDecimal("valor");
		
		if (valor == null) {
			valor = new BigDecimal("0");
		}
		

		campo = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(il.valor) FROM ItemCredito il WHERE il.boleto.boleto = :boleto",
				new String[]{"boleto"}, new Object[]{idBoleto});
		BigDecimal descontos = (campo != null ? campo : new BigDecimal("0"));
		
		return valor.add(descontos);
	}

	private List<Par<BigDecimal, Date>> obtemValoresComDescontoPorData(Long idBoleto, BigDecimal valorDoc, BigDecimal valorDocDesconto){
		// Com o doc e doc com desconto
		// Pega a lista de cobrancas onde o tipo de desconto seja Pagamendo Antecipado
		StringBuilder consulta = new StringBuilder("SELECT dc.dtVencDesc as dataVencimentoDesconto,");
		consulta.append("dc.tipoDesc as tipoDesconto, ");
		consulta.append("dc.valor as valorDesconto ");
		consulta.append("FROM DescontoCobranca dc, ItemLancamento il ");
		consulta.append("WHERE dc.cobranca = il.cobranca ");
		consulta.append("AND il.boleto.boleto = :boleto ");
		consulta.append("AND dc.tipoDesconto.tipodesconto = 'PagtoAntecipado' ");
		consulta.append("GROUP BY dc.dtVencDesc, dc.tipoDesc, dc.valor ");
		consulta.append("ORDER BY dc.dtVencDesc");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", idBoleto);
		
		List<DataMap> mapList = this.repositorio.buscarJPQLMap(consulta.toString(), params);

		//onde valor e pago e uma lista de datacobranca, valor vindo da formula.
		List<Par<BigDecimal, Date>> result = new ArrayList<>();

		// Para cada registro
		for(int i = 0; i < mapList.size() && i <= 5; i++){
			DataMap map = mapList.get(i);

			BigDecimal valorAPagar = null;

			// A tipoDesconto other than Valor or Percentual still adds a pair, with a null value.
			if("Valor".equals(map.get("tipoDesconto"))){
				BigDecimal proporcao = map.getBigDecimal("valorDesconto");
				BigDecimal valorDescontado = obtemValorDescontoProporcional(idBoleto, proporcao);

				valorAPagar = valorDoc.subtract(valorDescontado);
			} else if("Percentual".equals(map.get("tipoDesconto"))){
				// Calcular o valorPago = valorDoc - (valorDocDesconto * percentual)
				valorAPagar = valorDoc.subtract(valorDocDesconto.multiply(map.getBigDecimal("valorDesconto")));
			}

			result.add(new Par(valorAPagar, map.getDate("dataVencimentoDesconto")));
		}

		return result;
	}

	private BigDecimal obtemValorDescontoProporcional(Long idBoleto, BigDecimal proporcao){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", idBoleto);
		// The base is items whose code allows early discount (ACERTO excluded), plus the ACERTO
		// items added below.
		BigDecimal valorBase = (BigDecimal) repositorio
				.buscarPrimeiroCampo("SELECT isnull(sum(lp.id.valor), 0) FROM VwLancamentosPagamentos lp, CodigoLancamento cl "
					+ "WHERE lp.id.codigoLanc = cl.codigoLanc AND lp.id.codigoLanc <> 'ACERTO' AND cl.descAntecipado = true "
					+ "AND lp.id.boleto = :boleto", params);
		
		BigDecimal parcela = (BigDecimal) repositorio
				.buscarPrimeiroCampo("SELECT isnull(sum(lp.id.valor), 0) FROM VwLancamentosPagamentos lp "
						+ "WHERE lp.id.codigoLanc = 'ACERTO' AND lp.id.boleto = :boleto", params);
		
		valorBase = valorBase.add(parcela);
		
		boolean descontoRestituicao = false;
		
		BigDecimal codLancDeb = (BigDecimal) repositorio.buscaPrimeiroCampoSql(
				" Select c.lanc_deb " +
				" From ly_item_lanc b, ly_item_lanc c " +
				" Where b.Cobranca = c.Cobranca " +
				"       and b.boleto = :boleto " +
				"       and b.cobranca_orig is not null ", params);
		
		// Only taken when an item of the boleto carries cobranca_orig. Otherwise
		// descontoRestituicao stays false.
		if(!Validacoes.ehNullOuVazio(codLancDeb)){
			DataMap map = obtemCursoEPeriodoPorCodLancDebito(codLancDeb.longValue());
			
			OpcaoFinanceira opcaoFinanceira = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(
						(String) map.get("codCurso"), map.getShort("anoReferencia"), map.getByte("periodoReferencia"));
			
			descontoRestituicao = opcaoFinanceira.getDescRestituicao();
		}
		
		// Agora o valor e o que da para pagar com o desconto. Calcularemos o percentual dele no cursor e passaremos a proporcao.
		StringBuilder consulta = new StringBuilder("SELECT ISNULL(SUM(il.valor), 0) FROM ItemLancamento il left join il.codLanc cl WHERE il.boleto.boleto = :boleto AND (cl.descAntecipado = true OR cl.codigoLanc IS NULL OR il.codLanc.codigoLanc = 'Acerto')");
		
		// With descontoRestituicao, child items count only when positive; top-level items always
		// count.
		if(descontoRestituicao){
			consulta.append("AND (il.itemLancamento IS NULL OR (il.itemLancamento IS NOT NULL AND il.valor > 0)) ");
		}

		BigDecimal valorBoleto = (BigDecimal) repositorio.buscarPrimeiroCampo(consulta.toString(), params);

		// Calcular o montante descontado pelo percentual.
		if(!Validacoes.ehNullOuVazio(valorBoleto) && valorBoleto.compareTo(BigDecimal.ZERO) != 0){
			// The int argument is a rounding mode (6 is ROUND_HALF_EVEN), not a scale, so the
			// result keeps the product's scale. For example, 50.00 * 800.00 / 1000.00 gives
			// 40.0000.
			return proporcao.multiply(valorBase).divide(valorBoleto, 6);
		} else{
			return BigDecimal.valueOf(0);
		}
	}
	
	private BigDecimal obtemValorBolsaBoleto(Long idBoleto){
		
		BigDecimal valorBolsaDebitoTotal = BigDecimal.valueOf(0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", idBoleto);
		
		String consultaDebitoPerdaBolsa = 
				"FROM  LY_ITEM_CRED IC, LY_ITEM_LANC IL, LY_COBRANCA C, LY_TIPO_ENCARGOS TE " +
				"WHERE IL.COBRANCA = C.COBRANCA " + 
				"AND C.COBRANCA=IC.COBRANCA " +
				"AND IC.TIPO_ENCARGO = TE.TIPO_ENCARGO " +
				"AND TE.CATEGORIA = 'PerdaBolsa' " +
				"AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO CR WHERE CR.LANC_CRED = IC.LANC_CRED) " +
				"AND IL.BOLETO= :boleto ";

		Integer countDebito = (Integer) repositorio.buscaPrimeiroCampoSql("SELECT COUNT(IC.LANC_CRED) " + consultaDebitoPerdaBolsa, params);
		// Any PerdaBolsa credit not listed as removed makes the result 0.
		if(countDebito > 0){
			valorBolsaDebitoTotal = BigDecimal.valueOf(0);
		}else{
			String consultaLancamentosComBolsa = "FROM ItemLancamento il join il.bolsa bolsa join bolsa.tipoBolsa tb join tb.tipoEncargos te " +
					"WHERE te.categoria = 'PerdaBolsa' " +
					"AND il.lancDebito.lancDeb IS NOT NULL " +
					"AND il.boleto.boleto = :boleto ";
			
			List<DataMap> codigosLancDeb = repositorio.buscarJPQLMap("SELECT il.lancDebito.lancDeb as codLancDebito " + consultaLancamentosComBolsa + "GROUP BY il.lancDebito.lancDeb", params);
			
			if (codigosLancDeb == null || codigosLancDeb.size() <= 0) {
				valorBolsaDebitoTotal = (BigDecimal) repositorio.buscarPrimeiroCampo("SELECT SUM(il.valor) " + consultaLancamentosComBolsa, params);
				
				if (valorBolsaDebitoTotal == null) {
					valorBolsaDebitoTotal = BigDecimal.valueOf(0);
				}
			} else {
				for (DataMap mapCodLancDeb : codigosLancDeb) {
					
					BigDecimal valorBolsaDebitoParcial = null;
					boolean perdaDeBolsaNaParcelaAtual = false;
					
					Long codLancDebito = mapCodLancDeb.getLong("codLancDebito");
					// Parameters are put again each pass because the map is cleared at the end of
					// every iteration.
					params.put("boleto", idBoleto);
					params.put("lancDeb", codLancDebito);
					
					Long parcela = (Long) repositorio.buscarPrimeiroCampo("SELECT MAX(il.parcela) " + consultaLancamentosComBolsa + "AND il.lancDebito.lancDeb = :lancDeb ", params);
					
					// Without a parcela, perdaDeBolsaNaParcelaAtual stays false and the whole
					// lancDeb is summed.
					if(parcela != null){
						DataMap map = obtemCursoEPeriodoPorCodLancDebito(codLancDebito);
						
						OpcaoFinanceira opcaoFinanceira = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(
									map.getString("codCurso"), map.getShort("anoReferencia"), map.getByte("periodoReferencia"));
						
						perdaDeBolsaNaParcelaAtual = opcaoFinanceira.getPerdeBolsaParcatual();
					}
					
					// When the option makes the loss apply to the current installment, only the
					// highest parcela of this lancDeb is summed. Otherwise every parcela is.
					if(perdaDeBolsaNaParcelaAtual){
						params.put("parcela", parcela);
						
						valorBolsaDebitoParcial = (BigDecimal) repositorio.buscarPrimeiroCampo(
								"SELECT SUM(il.valor) " + consultaLancamentosComBolsa + "AND il.lancDebito.lancDeb = :lancDeb AND il.parcela = :parcela ", params);
					}else{
						valorBolsaDebitoParcial = (BigDecimal) repositorio.buscarPrimeiroCampo("SELECT SUM(il.valor) " + consultaLancamentosComBolsa + "AND il.lancDebito.lancDeb = :lancDeb ", params);
					}

					if(valorBolsaDebitoParcial == null){
						valorBolsaDebitoParcial = BigDecimal.valueOf(0);
					}
					
					valorBolsaDebitoTotal = valorBolsaDebitoTotal.add(valorBolsaDebitoParcial);
					params.clear();
				}
			}
			// Forces a non-negative magnitude through double: a positive total becomes 0, and
			// -150.00 becomes 150.0.
			if(valorBolsaDebitoTotal.doubleValue() > 0){
				valorBolsaDebitoTotal = BigDecimal.valueOf(0);
			}
			if(valorBolsaDebitoTotal.doubleValue() < 0){
				valorBolsaDebitoTotal = BigDecimal.valueOf(-valorBolsaDebitoTotal.doubleValue());
			}
		}
		return valorBolsaDebitoTotal;
	}
	
	
	private BigDecimal obterTaxaDePermanencia(Long idBoleto, BigDecimal valorBoleto, Date dataVenc, String codAluno, Long codCobranca) {
		Calendar c = Calendar.getInstance();
		// Works on a copy, so the caller's Date object is never passed to Dia_util.
		Date data = (Date) dataVenc.clone();
		
		Dia_util.Params parsDiaUtil = new Dia_util.Params();
		parsDiaUtil.setAluno(codAluno);
		parsDiaUtil.setDt_venc(data);
		
		Dia_util.execute(repositorio, parsDiaUtil);
		
		data = parsDiaUtil.getDt_venc();
		
		c.setTime(data);
		c.add(Calendar.DAY_OF_YEAR, 1);
		data = c.getTime();
		
		dataVenc = data;
		
		parsDiaUtil.setDt_venc(data);
		
		Dia_util.execute(repositorio, parsDiaUtil);
		
		data = parsDiaUtil.getDt_venc();
		
		// Counts the days between the date after the first Dia_util pass and the date the second
		// pass returns, plus one. If both dates are equal this gives 1; if the second is two days
		// later it gives 3. Integer division drops any partial day.
		long numeroDias = (data.getTime() - dataVenc.getTime()) / (24L * 3600L * 1000L) + 1;
		dataVenc = data;

		// A fresh session id keys the AuxItemCredOut rows, so rows from concurrent calls never
		// mix. Those rows are deleted before the procedure fills them and again after the sum is
		// read.
		UUID randomUUID = UUID.randomUUID();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sessao_id", randomUUID.toString());

		repositorio.executeJPQL("DELETE FROM AuxItemCredOut ai WHERE ai.id.sessaoId = :sessao_id", params);

		Instrucao_calc_encargo.Params parsInstCalcEncargo = new Instrucao_calc_encargo.Params();
		parsInstCalcEncargo.setP_sessao_id(randomUUID.toString());
		parsInstCalcEncargo.setP_cobranca(BigDecimal.valueOf(codCobranca));
		parsInstCalcEncargo.setP_data_ref(dataVenc);

		Instrucao_calc_encargo.execute(repositorio, parsInstCalcEncargo);

		BigDecimal soma = (BigDecimal) repositorio.buscarPrimeiroCampo(
				"SELECT SUM(ai.valor) FROM AuxItemCredOut ai WHERE ai.id.sessaoId = :sessao_id AND ai.tipoEncargo = 'JUROS'",
				new String[]{"sessao_id"}, new Object[]{randomUUID.toString()});

		if (soma == null) {
			soma = BigDecimal.valueOf(0);
		}

		// The JUROS total is spread evenly over numeroDias in double arithmetic, so 30.00 over 3
		// days gives 10.0.
		double valorJuros = soma.doubleValue() / numeroDias;
		
		repositorio.executeJPQL("DELETE FROM AuxItemCredOut ai WHERE ai.id.sessaoId = :sessao_id", params);

		return BigDecimal.valueOf(valorJuros);
	}
	
	// Expects exactly one row per lancDeb, with the course and reference year and period of the
	// student's curriculum.
	private DataMap obtemCursoEPeriodoPorCodLancDebito(Long codLancDeb){
		Map<String, Object> paramsLancDeb = new HashMap<>();
		paramsLancDeb.put("lancDeb", codLancDeb);
		
		DataMap map = repositorio.buscarResultadoUnicoMap(
				"SELECT ld.periodoLetivo.id.ano as anoReferencia, ld.periodoLetivo.id.periodo as periodoReferencia, c.curso as codCurso " +
				"FROM LancamentoDebito ld join ld.aluno a join a.serie s join s.curriculo cr join cr.curso c " +
				"WHERE ld.lancDeb = :lancDeb", paramsLancDeb);
		
		return map;
	}
	
	
	// First looks for a 'B' notice tied to the student; if none is found or it is empty, falls
	// back to notices matching each attribute or leaving it null.
	private String obtemComunicadoBoletoAluno(String idAluno, Date dataAviso) {
		StringBuilder consulta = new StringBuilder(
				"SELECT av.mensagem "
				+ "FROM Aviso av join av.aluno a "
				+ "WHERE av.tipoAviso = 'B' AND a.codAluno = :codAluno ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", idAluno);
		
		if (dataAviso != null) {
			// In this first query a notice with a null dtfim never matches a date; the fallback
			// query accepts it.
			consulta.append(" AND av.dtini <= :data AND av.dtfim >= :data ");
			params.put("data", dataAviso);
		}
		String resultado = (String) repositorio.buscarPrimeiroCampo(consulta.toString(), params);
		
		if(!Validacoes.ehNullOuVazio(resultado)){
			return resultado;
		}

		consulta = new StringBuilder(
				"SELECT av.mensagem FROM Aviso av, Aluno a join a.serie s join s.curriculo cr join cr.curso c join cr.turno t left join a.candidato can left join can.concurso con WHERE av.tipoAviso = 'B' AND a.codAluno = :codAluno "
				+ "AND (av.aluno = a OR av.aluno IS NULL) "
				+ "AND (av.curso = c OR av.curso IS NULL) "
				+ "AND (av.serie = s.id.codSerie OR av.serie IS NULL) "
				+ "AND (av.turno = t.codTurno OR av.turno IS NULL) "
				+ "AND (av.curriculo = cr.id.curriculo OR av.curriculo IS NULL) "
				+ "AND (av.concurso = con.concurso OR av.concurso IS NULL) "
				+ "AND (av.unidFisica = a.unidadeFisica OR av.unidFisica IS NULL) "
				+ "AND (av.unidResponsavel = (SELECT d.id.faculdade FROM Curso curso join curso.depto d WHERE curso = c) OR av.unidResponsavel IS NULL) ");

		if (dataAviso != null) {
			consulta.append(" AND av.dtini <= :data AND (av.dtfim >= :data OR av.dtfim IS NULL) ");
		}
		// The most recently started notice wins, since only the first row is read.
		consulta.append(" ORDER BY av.dtini desc, av.dtfim desc ");

		resultado = (String) repositorio.buscarPrimeiroCampo(consulta.toString(), params);
		
		return resultado;
	}
	
	

	// Builds "endereco, numero, complemento - bairro - municipio/uf   CEP: cep", appending each
	// part only when it is present.
	private String montaEnderecoCedente(DataMap dadosEndFacul){
		String enderecoFacul = "";
		enderecoFacul = Formatador.vaziaSeNull(dadosEndFacul.get("enderecoFacul"));
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("numeroEnderecoFacul"))) {
			enderecoFacul += ", " + dadosEndFacul.get("numeroEnderecoFacul");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("complementoEnderecoFacul"))) {
			enderecoFacul += ", " + dadosEndFacul.get("complementoEnderecoFacul");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("bairroFacul"))) {
			enderecoFacul += " - " + dadosEndFacul.get("bairroFacul");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("nomeMunicipio"))) {
			enderecoFacul += " - " + dadosEndFacul.get("nomeMunicipio");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("ufFacul"))) {
			enderecoFacul +=  "/" + dadosEndFacul.get("ufFacul");
		}
		if (!Validacoes.ehNullOuVazio(dadosEndFacul.get("cepFacul"))) {
			String cepFormatado = Formatador.formataCep((String) dadosEndFacul.get("cepFacul"));
			enderecoFacul += "   CEP: " + cepFormatado;
		}
		return enderecoFacul;
	}



}
