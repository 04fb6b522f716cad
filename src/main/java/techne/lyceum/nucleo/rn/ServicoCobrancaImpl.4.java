package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {
		
	private Repositorio repositorio;

	private static final String PAGINA_PAGAMENTO_COBRANCA = "PAGAMENTO_COBRANCAS";
	private static final String PAGINA_PAGAMENTO_SERVICOS = "PAGAMENTO_SERVICOS";
	private static final String PAGINA_PAGAMENTO_MATRICULA = "PAGAMENTO_MATRICULA";
	
	/**
	 * Checks whether a card payment is allowed for the given page and returns false at the first
	 * rule that fails. Page names match without regard to case, and any other page value skips
	 * every check and returns true. The three branches apply the same rules in the same order, so
	 * a change to one usually belongs in all three.
	 */
	@Transactional
	private boolean validandoParametrizacaoPgtoCartao(String aluno, String pagina, Long cobranca, Integer diasVenc,
			BigDecimal total) {
		boolean ehPrimeiraParcelaMatricula = false;
		BigDecimal tipoCobranca = null;
		String sDataVencimentoCobranca = null;
		String erro = null;
		Date dataVencimento = null;

		ehPrimeiraParcelaMatricula = ehPrimeiraParcelaMatricula(cobranca);

		if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_COBRANCA)) {

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cobranca", cobranca);

			String sql = " Select 1 from ly_nota_promissoria  where  cobranca = :cobranca and dt_canc is null ";

			boolean existeNotapromissoria = repositorio.existeRegistroSql(sql, params);

			// An active promissory note (dt_canc null) sets the type to 6. It takes precedence,
			// because the type is derived from num_cobranca below only while it is still null.
			if (existeNotapromissoria) {
				tipoCobranca = new BigDecimal(6);
			}

			params = new HashMap<String, Object>();
			params.put("cobranca", cobranca);

			sql = " SELECT num_cobranca, data_de_vencimento "
					+ " FROM LY_COBRANCA "
					+ " WHERE cobranca = :cobranca ";

			// An unknown charge code fails validation here, before the payment option is looked
			// up.
			DataMap map = repositorio.buscaResultadoUnicoSql(sql, params);
			if (map == null) {
				erro = "Cobrança não encontrada";
				return false;
			}

			dataVencimento = (Date) map.getDate("data_de_vencimento");

			if (tipoCobranca == null) {
				// primeira parcela da matrícula usa o tipo de cobrança 0
				if (map.getBigDecimal("num_cobranca").equals(new BigDecimal(1))
						&& ehPrimeiraParcelaMatricula) {
					tipoCobranca = new BigDecimal(0);

				} else {
					tipoCobranca = map.getBigDecimal("num_cobranca");
				}
			}

			// The option depends on both the resolved charge type and the student, so the type
			// must be settled before this call.
			BigDecimal opcaoPgtoCartao = buscaOpcaoPgtoCartao(tipoCobranca, aluno);

			params = new HashMap<String, Object>();
			params.put("opcaoPgto", opcaoPgtoCartao);
			params.put("tipoCobranca", tipoCobranca);

			sql = " SELECT DT_VENC_INICIAL, DT_VENC_FINAL, "
					+ " PERMITE_VENCIDAS,  "
					+ "  PERMITE_NAO_VENCIDAS, "
					+ " VALOR_MAXIMO_COB,  "
					+ " VALOR_MINIMO_COBRANCA "
					+ " From LY_OPC_PGTO_CARTAO "
					+ " Where opcao_pgto = :opcaoPgto "
					+ "   and tipo_cobranca = :tipoCobranca ";

			DataMap mapOpcoes = repositorio.buscaResultadoUnicoSql(sql, params);
			if (mapOpcoes == null) {
				erro = "Opções de pagamento não encontradas.";
				return false;
			}

			Date dtVencIni = (Date) mapOpcoes.getDate("DT_VENC_INICIAL");
			Date dtVencFim = (Date) mapOpcoes.getDate("DT_VENC_FINAL");
			String permiteVencidas = mapOpcoes.getString("PERMITE_VENCIDAS");
			String permiteNAOVencidas = mapOpcoes.getString("PERMITE_NAO_VENCIDAS");
			BigDecimal valorMaxCob = mapOpcoes.getBigDecimal("VALOR_MAXIMO_COB");
			BigDecimal valorMinCob = mapOpcoes.getBigDecimal("VALOR_MINIMO_COBRANCA");

			boolean compativel = false;

			// The date check runs only after the option row is found. A missing option row
			// therefore reports that error instead of the missing due date.
			if (dataVencimento == null) {
				erro = "Data de Vencimento da Cobrança não encontrada.";
				return false;
			}

			if (dtVencIni != null && dtVencFim != null) {

				// Both ends of the range are inclusive. With an initial date of 1 Mar and a final
				// date of 31 Mar, a due date of 31 Mar passes and 1 Apr fails.
				if ((dtVencIni.compareTo(dataVencimento) > 0) || (dataVencimento.compareTo(dtVencFim) > 0)) {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}

				compativel = true;
			}

			// Having only the initial date leaves the range open at the top. Having only the final
			// date, or neither date, is always rejected.
			if (!compativel) {
				if (dtVencIni != null && dtVencFim == null) {

					if (dtVencIni.compareTo(dataVencimento) > 0) {
						erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
						return false;
					}

					compativel = true;
				} else {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}
			}

			// A negative diasVenc counts as overdue and zero counts as not overdue. A flag allows
			// only when it is exactly "S", because the comparison is case-sensitive.
			if (diasVenc < 0 && !permiteVencidas.equals("S")) {
				erro = "Cobrança está vencida e o parâmetro permitir vencidas está desativado.";
				return false;
			} else if (diasVenc >= 0 && !permiteNAOVencidas.equals("S")) {
				erro = "Cobrança não está vencida e parâmetro permitir NÃO vencidas está desativado.";
				return false;
			}

			// Value limits apply only when both bounds are set, and both bounds are inclusive.
			// With min 10 and max 500, totals of 10 and 500 pass and 500.01 fails.
			if (valorMinCob != null && valorMaxCob != null) {
				if (total.compareTo(valorMinCob) < 0 || total.compareTo(valorMaxCob) > 0) {

					erro = "Valor da cobrança ultrapassou o limite de pagamento da cobrança.";
					return false;
				}
			}
		} else if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_SERVICOS)) {

			// The services page has no charge row, so the type is fixed at 2 and no
			// promissory-note or first-installment rule applies.
			tipoCobranca = new BigDecimal(2);
			dataVencimento = null;

			BigDecimal opcaoPgtoCartao = buscaOpcaoPgtoCartao(tipoCobranca, aluno);

			// verificando a data de vencimento da cobrança
			String sql = " SELECT getdate()+4 data_de_vencimento ";

			DataMap map = repositorio.buscaResultadoUnicoSql(sql);

			if (map != null) {
				dataVencimento = (Date) map.getDate("data_de_vencimento");
			}

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcaoPgto", opcaoPgtoCartao);
			params.put("tipoCobranca", tipoCobranca);

			sql = " SELECT DT_VENC_INICIAL, DT_VENC_FINAL, "
					+ " PERMITE_VENCIDAS,  "
					+ "  PERMITE_NAO_VENCIDAS, "
					+ " VALOR_MAXIMO_COB,  "
					+ " VALOR_MINIMO_COBRANCA "
					+ " From LY_OPC_PGTO_CARTAO "
					+ " Where opcao_pgto = :opcaoPgto "
					+ "   and tipo_cobranca = :tipoCobranca ";

			DataMap mapOpcoes = repositorio.buscaResultadoUnicoSql(sql, params);
			if (mapOpcoes == null) {
				erro = "Opções de pagamento não encontradas.";
				return false;
			}

			Date dtVencIni = mapOpcoes.getDate("DT_VENC_INICIAL");
			Date dtVencFim = mapOpcoes.getDate("DT_VENC_FINAL");
			String permiteVencidas = mapOpcoes.getString("PERMITE_VENCIDAS");
			String permiteNAOVencidas = mapOpcoes.getString("PERMITE_NAO_VENCIDAS");
			BigDecimal valorMaxCob = mapOpcoes.getBigDecimal("VALOR_MAXIMO_COB");
			BigDecimal valorMinCob = mapOpcoes.getBigDecimal("VALOR_MINIMO_COBRANCA");

			boolean compativel = false;

			if (dataVencimento == null) {
				erro = "Data de Vencimento da Cobrança não encontrada.";
				return false;
			}

			if (dtVencIni != null && dtVencFim != null) {
				if ((dtVencIni.compareTo(dataVencimento) > 0) || (dataVencimento.compareTo(dtVencFim) > 0)) {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}

				compativel = true;
			}

			if (!compativel) {
				if (dtVencIni != null && dtVencFim == null) {
					if (dtVencIni.compareTo(dataVencimento) > 0) {
						erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
						return false;
					}

					compativel = true;
				} else {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}
			}

			if (diasVenc < 0 && !permiteVencidas.equals("S")) {
				erro = "Cobrança está vencida e o parâmetro permitir vencidas está desativado.";
				return false;
			} else if (diasVenc >= 0 && !permiteNAOVencidas.equals("S")) {
				erro = "Cobrança não está vencida e parâmetro permitir NÃO vencidas está desativado.";
				return false;
			}

			if (valorMinCob != null && valorMaxCob != null) {
				if (total.compareTo(valorMinCob) < 0 || total.compareTo(valorMaxCob) > 0) {
					erro = "Valor da cobrança ultrapassou o limite de pagamento da cobrança.";
					return false;
				}
			}

		} else if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_MATRICULA)) {

			// The enrollment page always uses type 0, the same type the first enrollment
			// installment gets on the charges page.
			tipoCobranca = new BigDecimal(0);
			dataVencimento = null;

			BigDecimal opcaoPgtoCartao = buscaOpcaoPgtoCartao(tipoCobranca, aluno);

			// verificando a data de vencimento da cobrança
			String sql = " SELECT getdate()+4 data_de_vencimento ";

			DataMap map = repositorio.buscaResultadoUnicoSql(sql);

			if (map != null) {
				dataVencimento = (Date) map.getDate("data_de_vencimento");
			}

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcaoPgto", opcaoPgtoCartao);
			params.put("tipoCobranca", tipoCobranca);

			sql = " SELECT DT_VENC_INICIAL, DT_VENC_FINAL, "
					+ " PERMITE_VENCIDAS,  "
					+ "  PERMITE_NAO_VENCIDAS, "
					+ " VALOR_MAXIMO_COB,  "
					+ " VALOR_MINIMO_COBRANCA "
					+ " From LY_OPC_PGTO_CARTAO "
					+ " Where opcao_pgto = :opcaoPgto "
					+ "   and tipo_cobranca = :tipoCobranca ";

			DataMap mapOpcoes = repositorio.buscaResultadoUnicoSql(sql, params);
			if (mapOpcoes == null) {
				erro = "Opções de pagamento não encontradas.";
				return false;
			}

			Date dtVencIni = mapOpcoes.getDate("DT_VENC_INICIAL");
			Date dtVencFim = mapOpcoes.getDate("DT_VENC_FINAL");
			String permiteVencidas = mapOpcoes.getString("PERMITE_VENCIDAS");
			String permiteNAOVencidas = mapOpcoes.getString("PERMITE_NAO_VENCIDAS");
			BigDecimal valorMaxCob = mapOpcoes.getBigDecimal("VALOR_MAXIMO_COB");
			BigDecimal valorMinCob = mapOpcoes.getBigDecimal("VALOR_MINIMO_COBRANCA");

			boolean compativel = false;

			if (dataVencimento == null) {
				erro = "Data de Vencimento da Cobrança não encontrada.";
				return false;
			}

			if (dtVencIni != null && dtVencFim != null) {
				if ((dtVencIni.compareTo(dataVencimento) > 0) || (dataVencimento.compareTo(dtVencFim) > 0)) {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}

				compativel = true;
			}

			if (!compativel) {
				if (dtVencIni != null && dtVencFim == null) {
					if (dtVencIni.compareTo(dataVencimento) > 0) {
						erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
						return false;
					}

					compativel = true;
				} else {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}
			}

			if (diasVenc < 0 && !permiteVencidas.equals("S")) {
				erro = "Cobrança está vencida e o parâmetro permitir vencidas está desativado.";
				return false;
			} else if (diasVenc >= 0 && !permiteNAOVencidas.equals("S")) {
				erro = "Cobrança não está vencida e parâmetro permitir NÃO vencidas está desativado.";
				return false;
			}

			if (valorMinCob != null && valorMaxCob != null) {
				if (total.compareTo(valorMinCob) < 0 || total.compareTo(valorMaxCob) > 0) {

					erro = "Valor da cobrança ultrapassou o limite de pagamento da cobrança.";
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Resolves the card payment option using the same type rules as the validation, but without
	 * checking dates, flags or values. If the charge row is missing and there is no promissory
	 * note, the type stays null. An unknown page also passes a null type to the lookup.
	 */
	@Transactional
	private BigDecimal OpcaoPagamentoCartao(String aluno, String pagina, Long cobranca, Integer diasVenc,
			BigDecimal total) {
		boolean ehPrimeiraParcelaMatricula = false;
		BigDecimal tipoCobranca = null;
		String sDataVencimentoCobranca = null;
		String erro = null;
		Date dataVencimento = null;
		BigDecimal RetornoopcaoPgtoCartao = null;

		ehPrimeiraParcelaMatricula = ehPrimeiraParcelaMatricula(cobranca);

		if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_COBRANCA)) {

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cobranca", cobranca);

			String sql = " Select 1 from ly_nota_promissoria  where  cobranca = :cobranca and dt_canc is null ";

			boolean existeNotapromissoria = repositorio.existeRegistroSql(sql, params);

			if (existeNotapromissoria) {
				tipoCobranca = new BigDecimal(6);
			}

			params = new HashMap<String, Object>();
			params.put("cobranca", cobranca);

			sql = " SELECT num_cobranca, data_de_vencimento "
					+ " FROM LY_COBRANCA "
					+ " WHERE cobranca = :cobranca ";

			DataMap map = repositorio.buscaResultadoUnicoSql(sql, params);
			if (map != null) {

				dataVencimento = (Date) map.getDate("data_de_vencimento");

				if (tipoCobranca == null) {
					// primeira parcela da matrícula usa o tipo de cobrança 0
					if (map.getBigDecimal("num_cobranca").equals(new BigDecimal(1))
							&& ehPrimeiraParcelaMatricula) {
						tipoCobranca = new BigDecimal(0);
					} else {
						tipoCobranca = map.getBigDecimal("num_cobranca");
					}

				}
			}

		} else if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_SERVICOS)) {

			tipoCobranca = new BigDecimal(2);
			dataVencimento = null;

		} else if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_MATRICULA)) {

			tipoCobranca = new BigDecimal(0);
			dataVencimento = null;

		}

		BigDecimal opcaoPgtoCartao = buscaOpcaoPgtoCartao(tipoCobranca, aluno);

		return opcaoPgtoCartao;
	}

	/**
	 * Reads the "codCobranca" column, so the query that produces these rows must use that alias.
	 */
	private List<Long> converterListDataMapParaListLong(List<DataMap> listaDataMaps) {
		List<Long> listaCodigosCobrancas = new ArrayList<Long>();

		for (DataMap codigoMap : listaDataMaps) {
			listaCodigosCobrancas.add(codigoMap.getLong("codCobranca"));
		}

		return listaCodigosCobrancas;
	}

	/**
	 * Builds the query from whichever filters are present and joins them with AND. Null filters
	 * are ignored. With no student, no responsible party and no exclusions, every charge is
	 * returned.
	 */
	@Override
	public List<Long> listarCodigosCobrancas(String codAluno, String codRespFinan,
			List<Long> listaCodigosCobrancasParaDesconsiderar) {
		List<Long> listaCodigosCobrancas = null;
		List<DataMap> listaCobrancasMap = null;

		StringBuilder consulta = new StringBuilder("SELECT c.cobranca as cobranca ");
		consulta.append("FROM LY_COBRANCA c ");

		// An empty exclusion list is treated like null. This keeps the query from ever containing
		// an empty "NOT IN ( )", which is invalid SQL.
		if (codAluno == null && codRespFinan == null
				&& (listaCodigosCobrancasParaDesconsiderar == null || listaCodigosCobrancasParaDesconsiderar.isEmpty())) {
			listaCobrancasMap = repositorio.buscarSqlMap(consulta.toString());
		} else {
			Map<String, Object> params = new HashMap<String, Object>();

			consulta.append("WHERE ");

			// This flag makes sure "AND" is written only between conditions, never right after
			// WHERE.
			boolean maisDeUmParametro = false;

			if (codAluno != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("c.ALUNO = :codAluno ");
				params.put("codAluno", codAluno);

				maisDeUmParametro = true;
			}

			if (codRespFinan != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("c.RESP = :codRespFinan ");
				params.put("codRespFinan", codRespFinan);

				maisDeUmParametro = true;
			}

			if (listaCodigosCobrancasParaDesconsiderar != null && !listaCodigosCobrancasParaDesconsiderar.isEmpty()) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("c.COBRANCA NOT IN ( ");

				boolean primeiroCodigoCobranca = true;
				for (Long codigoCobranca : listaCodigosCobrancasParaDesconsiderar) {
					if (primeiroCodigoCobranca) {
						// The codes are written into the SQL text as Long values, not bound as
						// parameters. The first code has no leading comma.
						consulta.append(codigoCobranca);
					} else {
						consulta.append(new StringBuilder(", ").append(codigoCobranca));
					}

					primeiroCodigoCobranca = false;
				}

				consulta.append(") ");

				maisDeUmParametro = true;
			}

			listaCobrancasMap = repositorio.buscarSqlMap(consulta.toString(), params);
		}

		listaCodigosCobrancas = new ArrayList<Long>();

		// The result is never null. When nothing matches, the caller gets an empty list.
		if (listaCobrancasMap == null || listaCobrancasMap.isEmpty()) {
			return listaCodigosCobrancas;
		}

		for (DataMap cobrancaMap : listaCobrancasMap) {
			listaCodigosCobrancas.add(cobrancaMap.getLong("cobranca"));
		}

		return listaCodigosCobrancas;
	}

	/*
	 * retorna, com sinal negativo, o custo da cobrança somado ao desconto
	 */
	private BigDecimal obterValorCobrancaSinalNegativo(Long codCobranca) {
		// For example, a cost of 300.00 and a discount of 50.00 give -350.00.
		return ((obterCustoCobrancaAluno(codCobranca).add(obterDescontoCobrancaAluno(codCobranca)))
				.multiply(BigDecimal.valueOf(-1)));
	}

	/*
	 * retorna o custo da cobrança somado ao desconto
	 */
	private BigDecimal obterValorCobrancaSinalPositivo(Long codCobranca) {
		return (obterCustoCobrancaAluno(codCobranca).add(obterDescontoCobrancaAluno(codCobranca)));
	}

	/**
	 * isnull(..., 0) makes a charge with no launch items sum to 0 instead of null, so the results
	 * can be added directly as they are in the value helpers.
	 */
	@Override
	public BigDecimal obterCustoCobrancaAluno(Long codCobranca) {
		StringBuilder consultaCustoCobranca = new StringBuilder("select   ");
		consultaCustoCobranca.append("isnull(sum (la.valor), 0) as totalDivida ");
		consultaCustoCobranca.append("from     ");
		consultaCustoCobranca.append("ly_item_lanc la ");
		consultaCustoCobranca.append("where    ");
		consultaCustoCobranca.append("cobranca=:codCobranca ");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCobranca", codCobranca);

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaCustoCobranca.toString(),
				parametrosConsulta);
	}

	/**
	 * Like the cost query, this yields 0 for a charge with no credit items.
	 */
	@Override
	public BigDecimal obterDescontoCobrancaAluno(Long codCobranca) {
		StringBuilder consultaDescontoCobranca = new StringBuilder("select   ");
		consultaDescontoCobranca.append("isnull(sum(cr.valor),0) as totalDesconto ");
		consultaDescontoCobranca.append("from     ");
		consultaDescontoCobranca.append("ly_item_cred cr ");
		consultaDescontoCobranca.append("where    ");
		consultaDescontoCobranca.append("cobranca=:codCobranca ");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCobranca", codCobranca);

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaDescontoCobranca.toString(),
				parametrosConsulta);
	}

	/**
	 * The charge is inner-joined to its financial responsible party and its student. If either
	 * link is missing, no row is found even though the charge exists.
	 */
	@Override
	public DataMap obterDadosDaCobranca(Long codCobranca) {
		StringBuilder consultaDadosCobranca = new StringBuilder("select   ");
		consultaDadosCobranca.append("r.titular as titular, ");
		consultaDadosCobranca.append("         c.resp as codResponsavelFinanceiro, ");
		consultaDadosCobranca.append("         ano as ano, ");
		consultaDadosCobranca.append("         mes as mes, ");
		consultaDadosCobranca.append("         num_cobranca as numCobranca, ");
		consultaDadosCobranca.append("         c.protesto as protesto,  ");
		consultaDadosCobranca.append("                data_de_vencimento as dataDeVencimento, ");
		consultaDadosCobranca.append("         DATA_DE_GERACAO as dataGeracao, ");
		consultaDadosCobranca.append("         DATA_DE_FATURAMENTO as dataDeFaturamento, ");
		consultaDadosCobranca.append("         c.cobranca  as cobranca, ");
		consultaDadosCobranca.append("         a.NOME_COMPL as nomeAluno ");
		consultaDadosCobranca.append("from     ");
		consultaDadosCobranca.append("ly_cobranca c, ");
		consultaDadosCobranca.append("         ly_resp_finan r, ");
		consultaDadosCobranca.append("        ly_aluno a ");
		consultaDadosCobranca.append("where    ");
		consultaDadosCobranca.append("c.cobranca = :codCobranca and ");
		consultaDadosCobranca.append("     c.resp=r.resp and ");
		consultaDadosCobranca.append("     c.aluno = a.aluno ");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCobranca", codCobranca);

		return repositorio.buscaResultadoUnicoSql(consultaDadosCobranca.toString(), parametrosConsulta);
	}
}
