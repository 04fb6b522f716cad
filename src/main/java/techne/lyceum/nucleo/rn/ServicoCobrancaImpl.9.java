package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * This class is registered as the Spring bean "servicoCobranca".
 */
@Service("servicoCobranca")
@SuppressWarnings("deprecation")
public class ServicoCobrancaImpl implements ServicoCobranca {

	private Repositorio repositorio;
	private ServicoItemCredito servicoItemCredito;
	private ServicoBoleto servicoBoleto;
	private ServicoItemLancamento servicoItemLancamento;
	private ServicoChequesDAO servicoChequesDAO;
	private ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO;

	public Date obterDataDoEstorno(String lancDeb) {

		String LBL_DATA = "DATA";

		Date valor = null;
		DataMap data = null;

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder("SELECT DATA FROM LY_DESCONTO_DEBITO ");
		aSQL.append(" WHERE MOTIVO_DESCONTO = 'Estorno' ");
		aSQL.append(" AND LANC_DEB = :landDeb ");
		params.put("landDeb", lancDeb);

		data = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

		// The single-row result is read without a null check. A null DATA column makes the method
		// return null.
		if (data.get(LBL_DATA) != null) {
			valor = data.getDate(LBL_DATA);
		}

		return valor;
	}

	public Boolean dividaEstaEstornada(String lancDeb) {
		String LBL_VALOR = "VALOR";

		Byte valor = 0;
		DataMap valorPago = null;
		Boolean estornada = false;

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder("SELECT ISNULL(COUNT(*),0) VALOR FROM LY_DESCONTO_DEBITO");
		aSQL.append(" WHERE MOTIVO_DESCONTO = 'Estorno' ");
		aSQL.append(" AND LANC_DEB = :landDeb ");
		params.put("landDeb", lancDeb);

		valorPago = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

		if (valorPago.get(LBL_VALOR) != null) {
			valor = valorPago.getByte(LBL_VALOR);

			// Any positive count of 'Estorno' discounts marks the debt as estornada.
			if (valor > 0) {
				estornada = true;
			}
		}
		return estornada;
	}

	public Boolean dividaTemPlanoEspecial(String lancDeb) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder query = new StringBuilder(" SELECT ISNULL(COUNT(*),0) as planos FROM Ly_Plano_Pgto_Especial ");
		query.append(" WHERE LANC_DEB = :lancDeb ");

		params.put("lancDeb", lancDeb);

		DataMap planosEspeciais = repositorio.buscaResultadoUnicoSql(query.toString(), params);
		// A null result or a count of zero means the debt has no special payment plan.
		if (planosEspeciais != null && planosEspeciais.getBigDecimal("planos").compareTo(BigDecimal.ZERO) > 0)
			return true;
		else
			return false;
	}

	public Boolean dividaEhDeChequeDevolvido(String lancDeb) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder query = new StringBuilder("SELECT ISNULL(COUNT(*),0) as numeroDeCheques FROM Ly_cheques");
		query.append(" WHERE LANC_DEB = :lancDeb");

		params.put("lancDeb", lancDeb);

		DataMap chequeAssociadoADivida = repositorio.buscaResultadoUnicoSql(query.toString(), params);
		// A null result or a count of zero means no cheque is linked to the debt.
		if (chequeAssociadoADivida != null && chequeAssociadoADivida.getBigDecimal("numeroDeCheques").compareTo(BigDecimal.ZERO) > 0)
			return true;
		else
			return false;
	}

	public Boolean dividaEhDePreMatricula(String lancDeb) {

		String LBL_NOMECOLUNA = "TOTAL";

		Boolean ehPreMatricula = false;
		DataMap total = null;

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder("SELECT ISNULL(COUNT(*),0) FROM LY_DESCONTO_DEBITO");
		aSQL.append(" WHERE MOTIVO_DESCONTO = 'Estorno' ");
		aSQL.append(" AND LANC_DEB = :landDeb ");
		params.put("landDeb", lancDeb);

		total = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

		if (total.get(LBL_NOMECOLUNA) != null) {
			Byte valor = total.getByte("TOTAL");
			if (valor > 0) {
				ehPreMatricula = true;
			}
		}
		return ehPreMatricula;
	}

	/**
	 * Método que lista as cobranças em aberto de um aluno ou de um responsável
	 * financeiro com os totais relacionados. Os totais incluem a soma do valor
	 * em aberto, a soma dos descontos, a soma dos encargos e a soma dos
	 * valores a pagar.
	 * 
	 * Mostrar o valor a pagar através do cálculo: Valor em aberto + encargos -
	 * descontos
	 */
	@Override
	public List<DataMap> listarCobrancasEmAbertoComTotaisDeCadaCobranca(FiltroResumoFinanceiroTD filtro){
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		// Buscando cobranças em aberto do aluno ou responsável
		List<DataMap> listaCobrancasEmAberto = listarCobrancasEmAbertoDoAlunoOuResponsavelFinanceiro(filtro);
		
		// The order of these steps matters. The discount and charge calculation reads "Boleto" and
		// "Valor Aberto", so both must be set first. The amount to pay reads all three amounts, so
		// it runs last.
		for (DataMap dataMap : listaCobrancasEmAberto) {
			defineTipoCobrancaNoMap(dataMap);
			definirBoletoAssociado(dataMap);
			defineValorEmAbertoNoMap(dataMap);
			definirDescontoEEncargosNoMap(dataMap);
			definirChequeSemFundoNoMap(dataMap);
			definirValorAPagarNoMapCobrancasEmAberto(dataMap);
		}
		
		return listaCobrancasEmAberto;
	}
	
	@SuppressWarnings({ "unused", "restriction" })
	private void definirValorAPagarNoMapCobrancasEmAberto(DataMap dataMap){
		//Calculando o valor a pagar para cada Cobrança
		//ValorEmAberto+Encargos-Desconto
		BigDecimal emAbertoAbs = dataMap.getBigDecimal("Valor Aberto").abs();
		BigDecimal encargoAbs = dataMap.getBigDecimal("Encargos").abs();
		// A null "Descontos" counts as zero. "Valor Aberto" and "Encargos" get no such default and
		// must already be set.
		BigDecimal descontoAbs = BigDecimal.ZERO;
		if(dataMap.getBigDecimal("Descontos") != null)
			descontoAbs = dataMap.getBigDecimal("Descontos").abs();
		// Each part is taken as an absolute value, so the sign stored for each amount does not
		// matter. Example: Valor Aberto -150.00, Encargos 3.00, Descontos 10.00 gives 150.00 +
		// 3.00 - 10.00 = 143.00.
		BigDecimal valorAPagar = emAbertoAbs.add(encargoAbs).subtract(descontoAbs);
		dataMap.put("Valor a Pagar", valorAPagar);
	}

	/**
	 * Define o boleto associado a cobrança, caso não exista boleto associado, o valor será null
	 * 
	 * @param cobrancaEmAberto - Cobrança em aberto
	 */
	@SuppressWarnings("restriction")
	private void definirBoletoAssociado(DataMap cobrancaEmAberto) {
		Long cobranca = cobrancaEmAberto.getLong("cobranca");
		DataMap dmBoleto = servicoBoleto.obterDadosBoleto(cobranca);
		Long boleto = null;
		if(dmBoleto != null)
			boleto = dmBoleto.getLong("boleto");
		// "Boleto" is stored as null when the cobrança has no boleto. Later steps that read it
		// receive that null.
		cobrancaEmAberto.put("Boleto", boleto);
	}

	/**
	 * Define no DataMap os campos "Descontos" e Encargos.
	 * 
	 * Este campo deve conter os valores dos descontos e encargos relacionados
	 * com a cobrança no dataMap
	 * 
	 * @param cobrancaEmAberto
	 *            - Dados da cobrança
	 */
	@SuppressWarnings({ "deprecation", "restriction" })
	private void definirDescontoEEncargosNoMap(DataMap cobrancaEmAberto) {
		//Iniciando um novo processo ID para logar o hist. de calculo de encargos e descontos.
		setNewPID();
		
		//Apagar antes, recalcular sempre a partir do inicio, para evitar dados "sujos" de chamadas anteriores.
		servicoAuxItemCredOutDAO.apagarAuxItemCredOut(getLastPID());
		
		// Calculando encargos e valores
		String responsavel = cobrancaEmAberto.getString("codResponsavelFinanceiro");
		Long cobranca = cobrancaEmAberto.getLong("cobranca");
		BigDecimal valorAberto = cobrancaEmAberto.getBigDecimal("Valor Aberto");
		Long boleto = cobrancaEmAberto.getLong("Boleto");
		DescontoEncargoTD td = calculaEncargosDescontosCobranca(responsavel, cobranca, valorAberto, boleto, false);
		
		// Seta os valores de desconto e encargo no dataMap da cobrança em aberto
		cobrancaEmAberto.put("Descontos", td.getDesconto());
		cobrancaEmAberto.put("Encargos", td.getEncargo());
	}

	/**
	 * Define o valor em aberto de uma cobrança que está no DataMap.
	 * 
	 * Este campo contém a soma dos valores dos itens de crédito e dos itens de
	 * lançamento da cobrança
	 * 
	 * @param cobrancaEmAberto
	 *            - DataMap da cobrança que será associado o valor em Aberto
	 */
	@SuppressWarnings("restriction")
	private void defineValorEmAbertoNoMap(DataMap cobrancaEmAberto) {
		Long cobranca = cobrancaEmAberto.getLong("cobranca");
		BigDecimal valorCobranca = servicoItemCredito.obterSomaValorItemCreditoPorCobranca(cobranca);
		BigDecimal valorCredito = servicoItemLancamento.obterSomaValorItemLancamentoPorCobranca(cobranca);
		// "Valor Aberto" is the plain sum of the item-credit total and the item-lançamento total
		// for the cobrança.
		BigDecimal total = valorCobranca.add(valorCredito);
		cobrancaEmAberto.put("Valor Aberto", total);
	}

	@SuppressWarnings("restriction")
	private void definirChequeSemFundoNoMap(DataMap cobrancaEmAberto) {
		Long cobranca = cobrancaEmAberto.getLong("cobranca");
		List<DataMap> cheques = servicoChequesDAO.existemChequesSemFundoOuCancelado(cobranca);
		// The flag is TRUE when at least one cheque linked to the cobrança is sem fundo or
		// cancelado.
		if (cheques.size() == 0)// caso não exista cheque sem fundo ou cancelado
			cobrancaEmAberto.put("Cheques sem Fundo", Boolean.FALSE);
		else
			cobrancaEmAberto.put("Cheques sem Fundo", Boolean.TRUE);
	}

	/**
	 * Este campo deve formatar o ano e o mês e utilizá-los no DataMap no campo
	 * "anoMes"
	 * 
	 * @param cobrancaEmAberto
	 *            - DataMap da cobrança
	 */
	private void definirMesAnoNoMap(DataMap cobrancaEmAberto) {
		// "mes" must be a String, or the cast fails. It is left-padded with zeros to two digits,
		// so ano 7 and mes "3" give "7/03".
		cobrancaEmAberto.put("anoMes", cobrancaEmAberto.get("ano") + "/"
				+ Formatador.preencheComZerosAEsquerda((String) cobrancaEmAberto.get("mes"), 2));
	}

	/**
	 * Define qual o tipo de cobrança de acordo com o numéro da cobrança
	 * (numero_cobranca) que está no DataMap, e define o valor no DataMap
	 * 
	 * @param cobrancaEmAberto
	 *            - DataMap da cobrança
	 */
	private void defineTipoCobrancaNoMap(DataMap cobrancaEmAberto) {
		String tipo = "";
		Short numCobranca = cobrancaEmAberto.getShort("numCobranca");
		// A Short is unboxed here, so a null numCobranca throws. Values outside 1 to 5 leave
		// "Tipo" as an empty string.
		switch (numCobranca) {
		case 1:
			tipo = "Mensalidade";
			break;
		case 2:
			tipo = "Serviço";
			break;
		case 3:
			tipo = "Acordo";
			break;
		case 4:
			tipo = "Outro";
			break;
		case 5:
			tipo = "Cheque";
			break;
		}

		cobrancaEmAberto.put("Tipo", tipo);
	}

	/**
	 * Método que caluca as somas dos campos totais usando os items que foram
	 * previamente calculados para cada cobrança.
	 * 
	 * @return dataMap contendo os 4 totais de todas as cobranças
	 */
	@Override
	public DataMap obterTotaisParaListaDeCobrancas(List<DataMap> listaCobrancasEmAberto) {
		DataMap totais = null;
		// Totals start at scale 2. Each item is rounded with ROUND_UP, which rounds away from
		// zero, before it is added. Example: 10.001 becomes 10.01 and -10.001 becomes -10.01.
		BigDecimal totalValorEmAberto = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_UP);
		BigDecimal totalDescontos = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_UP);
		BigDecimal totalEncargos = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_UP);
		BigDecimal totalValorAPagar = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_UP);
		// Every map must already hold non-null "Descontos", "Encargos" and "Valor Aberto", as
		// listarCobrancasEmAbertoComTotaisDeCadaCobranca sets them. A null value stops the loop
		// with an exception.
		for (DataMap dataMap : listaCobrancasEmAberto) {
			totalDescontos = totalDescontos.add(dataMap.getBigDecimal("Descontos").setScale(2, BigDecimal.ROUND_UP));
			totalEncargos = totalEncargos.add(dataMap.getBigDecimal("Encargos").setScale(2, BigDecimal.ROUND_UP));
			totalValorEmAberto = totalValorEmAberto.add(dataMap.getBigDecimal("Valor Aberto").setScale(2, BigDecimal.ROUND_UP));
		}
		totalValorAPagar = totalValorEmAberto.add(totalEncargos);
		totais = new DataMap();
		totais.put("Total Valor em Aberto", totalValorEmAberto);
		totais.put("Total Engargos", totalEncargos);
		totais.put("Total Descontos", totalDescontos);
		totais.put("Total Valor a Pagar", totalValorAPagar);
		return totais;
	}

	/**
	 * Método que altera a data de vencimento da cobrança passada como parâmetro
	 * (codCobranca) para a nova data informada (novaData)
	 */
	@Transactional
	public void alterarDataVencimentoCobranca(Long codCobranca, Date novaData) {
		// Both arguments are checked before any lookup, so a missing value fails without touching
		// the repository.
		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
		Validacoes.validarCampoObrigatorio(novaData, "Nova data da cobrança");
		Ly_cobranca cobranca = (Ly_cobranca) repositorio.buscarPorId(codCobranca, Ly_cobranca.class);
		// An unknown cobrança code raises LyceumException instead of updating nothing.
		if (Validacoes.ehNullOuVazio(cobranca))
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.cobranca.cobranca.associada.ao.codigo.nao.encontrada"));
		cobranca.setData_de_vencimento(novaData);
		repositorio.alterar(cobranca);
		// Flushing sends the update to the database inside the transaction, so database errors
		// surface from this call.
		repositorio.flush();
	}

	/**
	 * Duas opções, ou FILTRAR cobrança de acordo com o RF, aluno, ou traze-las
	 * todas
	 */
	public List<DataMap> listarCobrancasEBoletosSimples(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> CobrancasEBoletos = null;
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder(
				"SELECT C.NUM_COBRANCA as numCobranca , C.DATA_DE_VENCIMENTO, C.RESP as codResponsavelFinanceiro, R.TITULAR , A.ALUNO, \n");
		aSQL.append(
				" A.NOME_COMPL, C.ANO, C.MES, C.COBRANCA as cobranca, C.DATA_DE_FATURAMENTO, \nC.PROTESTO,C.COBR_JUDICIAL, C.IDENT_CONTABIL, \n ");
		aSQL.append(" C.NUM_DOC, C.TIPO_DOC \n");

		// Tabelas presentes na primeira query
		aSQL.append("FROM LY_COBRANCA C, LY_ALUNO A, LY_ITEM_LANC IL, LY_RESP_FINAN R \n  ");
		// LY_LANC_DEBITO is joined only when ano or periodo is filtered, because only those
		// filters read D. The join condition below must follow the same test.
		if (filtro.periodoEstaDefinido() || filtro.anoEstaDefinido())
			aSQL.append(", LY_LANC_DEBITO D \n ");

		// Condições de junção
		aSQL.append("WHERE C.COBRANCA = IL.COBRANCA \n ");
		if (filtro.periodoEstaDefinido() || filtro.anoEstaDefinido())
			aSQL.append(" AND D.LANC_DEB = IL.LANC_DEB \n ");
		aSQL.append(" AND C.ALUNO = A.ALUNO  AND C.RESP = R.RESP \n ");

		// Filtros
		if (filtro.alunoEstaDefinido()) {
			aSQL.append(" AND C.ALUNO = :codAluno \n ");
			params.put("codAluno", filtro.getIdAluno());
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append(" AND R.RESP = :codRespFinanc \n ");
			params.put("codRespFinanc", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.NaoMostrarCobrancaAcordoCancelado())
			aSQL.append("AND NOT EXISTS (SELECT 1 FROM LY_ACORDO O WHERE IL.LANC_DEB = O.LANC_DEB AND O.CANCELADO = 'S') \n ");
		if (filtro.NaoMostrarCobrancasEstornadas())
			aSQL.append("AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC ILR WHERE ILR.COBRANCA = IL.COBRANCA AND ILR.VALOR = -IL.VALOR) \n ");

		if (filtro.anoEstaDefinido()) {
			aSQL.append("AND D.ANO_REF = :ano \n ");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			aSQL.append("AND D.PERIODO_REF = :periodo \n ");
			params.put("periodo", filtro.getPeriodo());

		}

		if (filtro.datasEstaoDefinidas()) {
			aSQL.append("AND C.DATA_DE_VENCIMENTO <= :dataFim  ");
			aSQL.append(" AND C.DATA_DE_VENCIMENTO >= :dataInicio  \n ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}
		
		// Tabelas presente na segunda query
		aSQL.append("UNION \n ");
		aSQL.append("SELECT C.NUM_COBRANCA AS TIPO, C.DATA_DE_VENCIMENTO, C.RESP, \n");
		aSQL.append(
				"R.TITULAR, A.ALUNO, A.NOME_COMPL, C.ANO, C.MES, C.COBRANCA, C.DATA_DE_FATURAMENTO, \n");
		aSQL.append("C.PROTESTO, C.COBR_JUDICIAL, C.IDENT_CONTABIL, C.NUM_DOC, C.TIPO_DOC \n");

		aSQL.append(
				" FROM LY_COBRANCA C, LY_ALUNO A, LY_ITEM_LANC IL, LY_RESP_FINAN R, VW_ALUNO_RESP_FINAN AR, LY_PERIODO_LETIVO PE \n  ");
		aSQL.append("WHERE C.COBRANCA = IL.COBRANCA \n ");
		aSQL.append("    AND IL.LANC_DEB IS NULL \n ");
		aSQL.append("    AND C.ALUNO = A.ALUNO \n ");
		aSQL.append("    AND C.RESP = R.RESP \n ");
		// This part covers only cobranças whose items all lack a LANC_DEB. Because there is no
		// debt to read, ano, periodo and dates are matched against the student's período letivo
		// instead of LY_LANC_DEBITO.
		aSQL.append(
				"    AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC WHERE COBRANCA = C.COBRANCA AND LANC_DEB IS NOT NULL) \n ");
		aSQL.append("    AND AR.ALUNO = A.ALUNO \n ");
		aSQL.append("    AND AR.ANO = PE.ANO \n ");
		aSQL.append("    AND AR.PERIODO = PE.PERIODO \n ");

		// Adicionar filtros
		if (filtro.alunoEstaDefinido()) {
			aSQL.append(" AND C.ALUNO = :codAluno \n ");
			params.put("codAluno", filtro.getIdAluno());
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append(" AND R.RESP = :codRespFinanc \n ");
			params.put("codRespFinanc", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.NaoMostrarCobrancaAcordoCancelado())
			aSQL.append(" AND NOT EXISTS (SELECT 1 FROM LY_ACORDO O WHERE IL.LANC_DEB = O.LANC_DEB AND O.CANCELADO = 'S') \n ");

		if (filtro.NaoMostrarCobrancasEstornadas())
			aSQL.append(" AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC ILR WHERE ILR.COBRANCA = IL.COBRANCA AND ILR.VALOR = -IL.VALOR)\n ");

		if (filtro.anoEstaDefinido()) {
			aSQL.append(" AND PE.ANO = :ano \n ");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			aSQL.append(" AND PE.PERIODO = :periodo \n ");
			params.put("periodo", filtro.getPeriodo());
		}

		// In this part the date filter only requires the período to end on or after dataInicio.
		// dataFim is not applied here.
		if (filtro.datasEstaoDefinidas()) {
			aSQL.append(" AND PE.DT_FIM >=  :dataInicio \n");
			params.put("dataInicio", filtro.getDataInicio());
		}

		// Adiciona ao final Order By
		aSQL.append(
				" ORDER BY C.NUM_COBRANCA, C.DATA_DE_VENCIMENTO DESC, C.RESP, R.TITULAR, A.ALUNO, A.NOME_COMPL, C.ANO, C.MES \n ");

		// Realizar busca
		CobrancasEBoletos = repositorio.buscarSqlMap(aSQL.toString(), params);

		return CobrancasEBoletos;
	}

	/**
	 * Método que lista as cobranças e boletos de um aluno e/ou de um
	 * responsável financeiro, definindo em cada cobrança os valores calculados
	 * (tipo, boleto, descontos, encargos, cheques sem fundo, valores da
	 * dívida, valor em aberto, valor final, valor faturado, acertos, valor a
	 * pagar, valor pago e grupo de cobrança).
	 */
	@Override
	@SuppressWarnings({ "deprecation", "unused", "restriction" })
	public List<DataMap> listarCobrancasEBoletosCompleto(FiltroResumoFinanceiroTD filtro) {
		filtro.verificarSeInformouAlunoOuResponsavel();
		List<DataMap> CobrancasEBoletosCompleto = null;

		CobrancasEBoletosCompleto = listarCobrancasEBoletosSimples(filtro);
		// "Boleto" is set before the discount and charge calculation, which reads it from the map.
		for (DataMap dataMap : CobrancasEBoletosCompleto) {
			defineTipoCobrancaNoMap(dataMap);
			definirBoletoAssociado(dataMap);
			definirDescontoEEncargosNoMap(dataMap);
			definirChequeSemFundoNoMap(dataMap);
			definirValoresDeDivida(dataMap);
			defineValorEmAbertoNoMap(dataMap);

			definirValorFinalDaCobrancaNoMap(dataMap);
			definirValorFaturadoDaCobrancaNoMap(dataMap);
			definirValorDosItensDeAcertoNoMap(dataMap);
			definirValorAPagarNoMap(dataMap);
			definirAcertoValorFaturadoDaCobrancaNoMap(dataMap);
			definirValorPagoDaCobrancaNoMap(dataMap);
			definirGrupoDeCobrancaNoMap(dataMap);
		}
		return CobrancasEBoletosCompleto;
	}

	// Definir as colunas do contas a receber
	private void definirValoresDeDivida(DataMap dataMap) {
		String lancDeb = dataMap.getString("LANC_DEB");

		dataMap.put("Desconto", obterValorDescontadoDaDivida(lancDeb));
		dataMap.put("Valor Lançado", obterValorLancadoDaDivida(lancDeb));
	}

	private void definirValorFinalDaCobrancaNoMap(DataMap dataMap) {
		Long cobranca = dataMap.getBigDecimal("cobranca").longValue();

		BigDecimal valorFinalDaCobranca = servicoItemLancamento
				.obterValorFinalDaCobranca(cobranca);
		dataMap.put("valorFinalDaCobranca", valorFinalDaCobranca);
	}

	private void definirValorFaturadoDaCobrancaNoMap(DataMap dataMap) {
		Long cobranca = dataMap.getBigDecimal("cobranca").longValue();

		BigDecimal valorFaturadoDaCobranca = servicoItemLancamento
				.obterValorFaturadoDaCobranca(cobranca);
		dataMap.put("valorFaturadoDaCobranca", valorFaturadoDaCobranca);
	}

	private void definirAcertoValorFaturadoDaCobrancaNoMap(DataMap dataMap) {
		Long cobranca = dataMap.getBigDecimal("cobranca").longValue();
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorFaturado = null;

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder(
				"SELECT SUM( VALOR ) FROM LY_ITEM_LANC IC, LY_COBRANCA C \n");
		aSQL.append("WHERE C.COBRANCA = IC.COBRANCA AND C.COBRANCA = :cobranca \n");
		// Only items dated after the cobrança's faturamento date are summed, and items coded
		// 'Acerto' are excluded.
		aSQL.append("AND IC.DATA > C.DATA_DE_FATURAMENTO  \n");
		aSQL.append("AND CODIGO_LANC <> 'Acerto' \n");
		params.put("cobranca", cobranca);

		valorFaturado = repositorio.buscaResultadoUnicoSql(aSQL.toString(),
				params);

		// When the sum is absent, the field is set to an empty string instead of null.
		if (valorFaturado.get(LBL_VALOR) != null) {
			valor = valorFaturado.getString(LBL_VALOR);
			dataMap.put("Acerto do Valor Faturado", valor);
		} else {
			valor = valorFaturado.getString(LBL_VALOR);
			dataMap.put("Acerto do Valor Faturado", "");
		}

	}

	private void definirValorPagoDaCobrancaNoMap(DataMap dataMap) {
		Long cobranca = dataMap.getLong("cobranca");

		BigDecimal valorPago = servicoItemCredito.obterValorTotalPago(cobranca);
		dataMap.put("valorPago", valorPago);
	}

	private void definirCobrancaMarcadaComoPROTESTONoMap(DataMap dataMap) {

	}

	private void definirCobrancaMarcadaComoJUDICIALNoMap(DataMap dataMap) {

	}

}
