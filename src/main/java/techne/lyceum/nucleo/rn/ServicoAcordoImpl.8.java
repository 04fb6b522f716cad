package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_regras_acordo;
import techne.lyceum.data.storedprocedures.Calcula_acordo;
import techne.lyceum.nucleo.ep.td.AcordoZeraEncargosTD;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AcordoOnLineTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.PlanoDePagamentoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;
import techne.lyceum.util.Validacoes;

/**
 * Each public method works inside a Spring transaction. The acordo calculation relies on
 * per-session auxiliary rows, keyed by SPID, for the data it passes to the stored procedures.
 */
@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo{

	@Autowired	private Repositorio repositorio;
	@Autowired	private ServicoCobranca servicoCobranca;
	@Autowired	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	@Autowired	private ServicoMatricula servicoMatricula;
	@Autowired	private DatabaseUtil databaseUtil;
	@Autowired	private ServicoData servicoData;
	@Autowired  private ServicoCobrancaDAO servicoCobrancaDAO;
	@Autowired  private ServicoHades servicoHades;

	/**
	 * Obtém o respFinan comum da lista de cobranças 
	 * 
	 * 
	 * @return Dados das cobranças (listaCodAlunos e respFinan)
	 */
	private DataMap obtemRespFinanEListaCodAlunosDaListaCobrancas(List<DataMap> listaCobrancasMap) {

		// A null or empty list returns null rather than an empty map.
		if (listaCobrancasMap==null || listaCobrancasMap.isEmpty())return null;

		DataMap dadosCobrancaMap = new DataMap();

		List<String> listaCodAlunos = new ArrayList<String>();
		String respFinan=null;
		String respFinanAux=null;

		// Each item is compared only with the previous one, and a null resp on either side skips
		// the check.
		for (DataMap itemMap: listaCobrancasMap) {
			respFinan = itemMap.getString("resp");
			//Se a lista tiver mais de um respFinan, dá erro
			if (respFinan !=null &&
				respFinanAux!=null && 
				!respFinan.equals(respFinanAux)) {
				throw new LyceumException(MensagemLyceum.get("ServicoAcordoImpl.acordo.cobrancas.para.mesmo.responsavelFinanceiro"));
			}
			respFinanAux = respFinan;
			listaCodAlunos.add(itemMap.getString("aluno"));
		}

		dadosCobrancaMap.put("listaCodAlunos", listaCodAlunos);
		// The returned respFinan is the last item's value, which can be null even when earlier
		// items had one.
		dadosCobrancaMap.put("respFinan", respFinan);

		return dadosCobrancaMap;
	}


	/**
	 * Define as cobranças que serão acordadas e calcula o acordo
	 * 
	 * @param acordoOnLineTD
	 * @return ValoresDoAcordoTD
	 */
	@Transactional private ValoresDoAcordoTD definirCobrancasQueSeraoAcordadasECalcularAcordoNaoOnline(
			AcordoOnLineTD acordoOnLineTD){

		String sessaoId = databaseUtil.getCurrentSPID();

		//limpa itens auxiliares acordo
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);
		//insere as cobranças que serão acordadas nos itens auxiliares
		servicoFinanceiroAuxiliar.insereListaCobrancasASeremAcordadasItensAux(acordoOnLineTD.getListaDeCobrancaEmAberto(), sessaoId);

		//Calcula o acordo
		OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

		String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();

		Calcula_acordo.Params pars = new Calcula_acordo.Params();
		pars.setP_sessao_id(sessaoId);
		pars.setP_resp(respFinanceiro);
		//utiliza a data atual, sem hora
		pars.setP_data_acordo(servicoData.getDataCorrenteSemHoraDate());
		try {
			Calcula_acordo.execute(repositorio, pars);
		} catch (Throwable e) {
			// Every Throwable, including Errors, becomes a LyceumException. The message is built
			// from e.getCause(), which can be null.
			throw new LyceumException(MensagemLyceum.getReplace(
					"aonline.financeiro.acordo.erro.calculando.acordo",e.getCause()));
		}

		//Valores retornados pela SP Calcula_acordo
		BigDecimal valorSelecionado			  	= pars.getP_valor_base();			//chamado P_VALOR_BASE na SP
		BigDecimal encargoCalculado 			= pars.getP_valor_encargo();
		BigDecimal encargoBolsaCalculado 		= pars.getP_valor_encargo_bolsa();
		// The absolute value lets the subtraction below always lower the total, whatever sign the
		// procedure returns. Example: base 1000, encargo 50, encargo bolsa 10, desconto -30 gives
		// 1000 + 60 - 30 = 1030.
		BigDecimal descontoAdiantamentoCalculado= pars.getP_valor_desconto().abs();	//usa o valor absoluto do desconto

		//Apaga dados calculados anteriormente do item auxiliar do acordo
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

		//Validações de valor do acordo
		BigDecimal acValorMaximo = opcoesDoAcordo.getAcValorMaximo();
		BigDecimal acValorMinimo = opcoesDoAcordo.getAcValorMinimo();
		BigDecimal acValorMinimoParcela = opcoesDoAcordo.getAcValorMinimoParcela();

		//Valor Final do Acordo = valor base + encargos - desconto de adiantamento
		BigDecimal valorFinalAcordo = valorSelecionado.add(
									encargoCalculado.add(encargoBolsaCalculado)
									).subtract(
									descontoAdiantamentoCalculado);

		//Total dos encargos
		BigDecimal totalEncargo = encargoCalculado.add(encargoBolsaCalculado);

		//Se o valor do acordo for maior que o máximo e houver entrada, não deixa seguir
		if (acValorMaximo!=null &&
			valorSelecionado.compareTo(acValorMaximo)>0 &&
			this.temEntrada(acValorMaximo)) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.valor.selecionado.maior.que.maximo.permitido",acValorMaximo));
		}

		//Se o valor do acordo menor que o mínimo, não deixa seguir
		if (acValorMinimo!=null &&
			valorSelecionado.compareTo(acValorMinimo)<0) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.valor.selecionado.menor.que.minimo.permitido",acValorMinimo));
		}

		return new ValoresDoAcordoTD(valorSelecionado,
		        encargoCalculado, encargoBolsaCalculado, BigDecimal.ZERO, totalEncargo,
		        descontoAdiantamentoCalculado, acValorMinimoParcela, valorFinalAcordo);
	}


	/**
	 * Efetiva o acordo (não online)
	 * 
	 * @param acordoOnLineTD
	 * @return código do pré-acordo ou do acordo gerado
	 */
	@Transactional private Long efetivarAcordoNaoOnline(AcordoOnLineTD acordoOnLineTD,
			String descricaoPreAcordo,
			String descricaoAcordo,
			TipoAplicacao tipoAplicacao) {

		OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

		String sessaoId = databaseUtil.getCurrentSPID();
		Date dtHoje = servicoData.getDataCorrenteSemHoraDate();

		ValoresDoAcordoTD valoresDoAcordo = acordoOnLineTD.getValoresDoAcordo();

		PlanoDePagamentoTD planoDePagamentoSelecionado = acordoOnLineTD.getPlanoDePagamentoSelecionado();

		//Calcula o total dos encargos progressivos
		BigDecimal encargoProgressivoCalculado=BigDecimal.ZERO;
			encargoProgressivoCalculado =
					this.calcularTotalEncargosProgressivos(planoDePagamentoSelecionado.getValorEntrada(),
														   planoDePagamentoSelecionado.getQtdParcelas(),
														   planoDePagamentoSelecionado.getValorParcelaBase(),
														   opcoesDoAcordo.getAcDiasPrimVenc(),
														   opcoesDoAcordo.getTipoCalculo(),
														   opcoesDoAcordo.getValorEnc());

		//Recalcula o total encargos = encargos mais todos os progressivos
		BigDecimal totalEncargos= valoresDoAcordo.getEncargoCalculado().add(encargoProgressivoCalculado);

		//Valor do acordo com encargos, sem desconto
		BigDecimal valorAcordoComEncargoSemDesconto = valoresDoAcordo.getValorSelecionado().add(valoresDoAcordo.getEncargoBolsaCalculado()).add(totalEncargos);

		//Zera encargos quando o plano não aplica encargos ou quando a alteração indica zerar encargos
		Boolean zeraEncargos = !planoDePagamentoSelecionado.isAplicaEncargos() ||
				alteraAcordoZeraEncargos(new AcordoZeraEncargosTD()).isZeraEncargos();

		//Desconto = desconto do plano + desconto de adiantamento + encargo calculado (quando zera encargos)
		BigDecimal desconto = planoDePagamentoSelecionado.getValorDesconto()
				.add(valoresDoAcordo.getDescontoAdiantamentoCalculado())
				.add(zeraEncargos ? valoresDoAcordo.getEncargoCalculado() : BigDecimal.ZERO);

		BigDecimal valorFinalAcordo = BigDecimal.ZERO;
			// The absolute value keeps a negative discount from raising the total.
			valorFinalAcordo = valorAcordoComEncargoSemDesconto.subtract(desconto.abs());		

		//Caso seja utilizado pré-acordo, gera o pré-acordo; senão, gera o acordo
		Boolean usaPreAcordo = opcoesDoAcordo.getUsaPreAcordo();
		Long result = null;
		// Unboxing the Boolean throws NullPointerException if the option is null.
		if (usaPreAcordo) {
			result = geraPreAcordo(acordoOnLineTD, dtHoje, descricaoPreAcordo);
		} else {
			result = geraAcordo(acordoOnLineTD, sessaoId, dtHoje, valorFinalAcordo, totalEncargos, desconto, descricaoAcordo, tipoAplicacao);
		}

		//Bloqueando matricula
		Boolean bloqueiaMatricula = opcoesDoAcordo.getBloqueiaMatricula();
		// Only a direct acordo blocks enrollment, not a pré-acordo. The block is inserted only
		// when servicoMatricula.bloqueiaMatricula returns false for the student.
		if (!usaPreAcordo && 
			bloqueiaMatricula &&
			!servicoMatricula.bloqueiaMatricula(acordoOnLineTD.getCodAluno())){
			servicoMatricula.insereBloqueioMatricula(acordoOnLineTD.getCodAluno(),"Bloqueado pelo Acordo Online");
		}

		return result;
	}

	@Override
	@Transactional
	public void validacoesCobrancasDoAcordo( Long[] cobrancas) {

		Validacoes.validarCampoObrigatorio(cobrancas, "Lista de Cobranças");
		//Somente usuario que possui acesso a transacao "Acordo Resumo Financeiro" pode fazer acordo da cobrança
		if (!servicoHades.acessoTransacao("Lyceum", "Acordo Resumo Financeiro", null, false)) {
			throw new LyceumException("Usuário precisa ter acesso à transação Acordo Resumo Financeiro para realizar o acordo de cobrança(s)!");
		}

		List<Ly_cobranca> listaCobrancas = servicoCobrancaDAO.listarCobrancas(cobrancas);

		// An empty or null result passes every check without error.
		if (listaCobrancas != null && !listaCobrancas.isEmpty()) {

			String aluno = listaCobrancas.get(0).getAluno();
			String resp = listaCobrancas.get(0).getResp();

			// aluno and resp are compared case-insensitively with the first cobrança of the list.
			for (Ly_cobranca ly_cobranca : listaCobrancas) {

				// Cobranças with num_cobranca 5 additionally require access to the "Pgto Cobrança
				// Cheque Devolvido" transaction.
				if (ly_cobranca.getNum_cobranca().shortValue() == 5 && !servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
					throw new LyceumException("Usuário precisa ter acesso à transação Pgto Cobrança Cheque Devolvido para criar acordo com cobrança paga anteriormente com cheque sem fundos!");
				}
				
				if (ly_cobranca.getProtesto() != null && ly_cobranca.getProtesto().equalsIgnoreCase("S")) {
					throw new LyceumException("Não é possível fazer acordo de cobranças protestadas!");
				}
				
				if (ly_cobranca.getCobr_judicial() != null && ly_cobranca.getCobr_judicial().equalsIgnoreCase("S")) {
					throw new LyceumException("Não é possível fazer acordo de cobranças judiciais!");
				}

				if (!ly_cobranca.getResp().equalsIgnoreCase(resp)) {
					throw new LyceumException("Todas as cobranças para o acordo devem pertencer ao mesmo responsável financeiro!");
				}

				if (!ly_cobranca.getAluno().equalsIgnoreCase(aluno)) {
					throw new LyceumException("Todas as cobranças para o acordo devem pertencer ao mesmo aluno!");
				}

				if (ly_cobranca.getData_de_faturamento() == null) {
					throw new LyceumException("Todas as cobranças selecionadas para o acordo devem estar faturadas!");
				}

				// Paid-off or credit cobranças, with a value to pay of zero or below, cannot enter
				// an acordo.
				if (servicoCobranca.obterValorAPagar(ly_cobranca.getCobranca()) <= 0.0) {
					throw new LyceumException("As cobranças selecionadas para o acordo devem ter o valor a pagar maior que zero!!");
				}

				// An uncancelled promissory note blocks the cobrança as soon as any one of the
				// custody, return or renegotiation dates is missing.
				final String sql = "SELECT 1 FROM LY_NOTA_PROMISSORIA WHERE COBRANCA = :cobranca AND DT_CANC IS NULL AND (DATA_CUSTODIA IS NULL OR DATA_DEVOLUCAO IS NULL OR DATA_RENEGOCIACAO IS NULL)";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("cobranca", ly_cobranca.getCobranca());

				if (repositorio.existeRegistroSql(sql, params)) {
					throw new LyceumException("As cobranças para o acordo associadas à nota promissória devem ter a nota cancelada ou com data de custódia e devolução e de renegociação! A cobrança " + ly_cobranca.getCobranca() + " está associada a uma nota não cancelada e não tem data de custódia ou devolução ou de renegociação.");
				}
			}		
		}
	}
	
	/**
	 * Executa as regras do Acordo
	 * 
	 * @param usuario
	 */
	@Override
	@Transactional
	public DataMap executaRegrasAcordo(String usuario) {

		String restricao    = null;
		BigDecimal entrada  = null;
		String desconto     = null;
		BigDecimal diasValidade = null;
		BigDecimal diasAcerto = null;
		BigDecimal parcela  = null;
		String classe       = null;
		String erro         = null;
		
        // All inputs except usuario are null. The procedure fills the output parameters, which are
        // read back below.
        A_regras_acordo.Params pars = new A_regras_acordo.Params();
        pars.setP_usuario(usuario);
        pars.setP_restricao(restricao);
        pars.setP_entrada(entrada);
        pars.setP_desconto(desconto);
        pars.setP_dias_validade(diasValidade);
        pars.setP_dias_acerto(diasAcerto);
        pars.setP_parcela(parcela);
        pars.setP_classe(classe);
        pars.setP_erro(erro);
        A_regras_acordo.execute(repositorio,pars);
        restricao     = pars.getP_restricao();
        entrada       = pars.getP_entrada();
        desconto      = pars.getP_desconto();
        diasValidade  = pars.getP_dias_validade();
        diasAcerto    = pars.getP_dias_acerto();
        parcela       = pars.getP_parcela();
        classe        = pars.getP_classe();
       
        //Monta retorno
        DataMap retorno = new DataMap();
        // Callers read these exact keys, so renaming one breaks the consumers of the map.
        retorno.put("restricao"   , restricao);
        retorno.put("entrada"     , entrada);
        retorno.put("desconto"    , desconto);
        retorno.put("diasValidade", diasValidade);
        retorno.put("parcela"     , parcela);
        retorno.put("classe"      , classe);
        retorno.put("diasAcerto", diasAcerto);

		return retorno;
	}

	@Override
	public void validaGeracaoParcelasAcordoSecretaria(Integer numParcelas, 
			Date dataVencPrimeira,
			boolean opcPrimeiraPercentual, 
			boolean opcPrimeiraValor,
			boolean opcPrimeiraIgual,
			Double valorPrimeiraParcela, 
			Double valorFinal,
			boolean opcEncargoProg, 
			String  tipoEncargoProg, 
			Double  valorEncargoProg,
			boolean opcTabelaPrice,
			Double  taxaJuros,
			String vencimento
			){

		// The date has no time part, so a first due date on the same day passes the check below.
		Date dataAcordo = servicoData.getDataCorrenteSemHoraDate();
		
		//valida numero de parcelas
		if (numParcelas==null ||
			numParcelas < 1) {
			throw new LyceumException("Número de parcelas inválido. Número de parcelas deve ser maior ou igual a 1!");
		}
		//valida data de vencimento da primeira parcela - não menor que a data do acordo
		if (dataVencPrimeira!=null && //pode ser nulo
			dataVencPrimeira.compareTo(dataAcordo)<0) {
			throw new LyceumException("Data de Vencimento da Primeira Parcela não pode ser menor que a Data do Acordo!");
		}
		//valida percentual da 1a parcela
		if (opcPrimeiraPercentual) {
			if (valorPrimeiraParcela==null || 
				valorPrimeiraParcela >100 || 
				valorPrimeiraParcela<=0) {
				throw new LyceumException("Percentual da primeira parcela inválido.");
			}else if (valorPrimeiraParcela==100 && numParcelas!=-1) {
				throw new LyceumException("Para que o valor da primeira parcela seja de 100% o número de parcelas deve ser 1");
			}
		}
		//Com Tabela Price, o vencimento deve ser Mensal
		if(opcTabelaPrice && !vencimento.equals("Mensal")) {
			throw new LyceumException("Informe a Inst. Beneficiária da acordo judicial.");
		}
		//Valida o Valor da Primeira Parcela
		if (opcPrimeiraValor) {
			// A fixed first-installment value must be positive and not exceed valorFinal.
			// valorFinal must be non-null here, or unboxing fails.
			if(valorPrimeiraParcela==null || (valorPrimeiraParcela <=0)) {
				throw new LyceumException("Valor da primeira parcela inválido.");
			}else if (valorPrimeiraParcela > valorFinal) {
				throw new LyceumException("Valor da primeira parcela inválido. O valor informado é maior que o valor final do acordo!");
			}
		}
		//Valida os encargos progressivos
		if (opcEncargoProg) {			
			// Only "Percentual" or "Valor" are accepted, compared case-insensitively.
			if (tipoEncargoProg == null || (!tipoEncargoProg.equalsIgnoreCase("Percentual") && !tipoEncargoProg.equalsIgnoreCase("Valor"))) {
				throw new LyceumException("Tipo de encargo progressivo inválido");
			}
			// A percentage encargo may be 0 to 100 inclusive. A value encargo only needs to be
			// non-negative.
			if (tipoEncargoProg.equalsIgnoreCase("Percentual") && (valorEncargoProg==null || valorEncargoProg > 100 || valorEncargoProg < 0)) {
				throw new LyceumException("Valor do encargo progressivo inválido.");
			}
			if (tipoEncargoProg.equalsIgnoreCase("Valor") && (valorEncargoProg==null || valorEncargoProg < 0)) {
				throw new LyceumException("Valor do encargo progressivo inválido.");
			}else if (valorEncargoProg == null) {
				throw new LyceumException("Necessário informar o valor ou percentual do encargo progressivo.");
			}
		}
		//Valida a Tabela Price (TP)
		if (opcTabelaPrice) {
			// The interest rate must be strictly positive.
			if (taxaJuros==null || taxaJuros <= 0) {
				throw new LyceumException("Valor da taxa de juros inválido.");
			}else if (numParcelas==1 && opcEncargoProg) {
				throw new LyceumException("O número de parcelas deve ser maior que 1 quando usado Tabela Price e Encargos Progressivos!");
			}
		}
		//n pode ser numParcelas com 1 quando usado Percentual de Entrada ou Valor de Entrada
		if ((numParcelas==1 && opcPrimeiraPercentual) ||
			(numParcelas==1 && opcPrimeiraValor)) 
		{
			throw new LyceumException("O número de parcelas informado deve ser maior que 1 quando usado Percentual de Entrada ou Valor de Entrada!");
		}
		//Com 1 parcela e Tabela Price, a Data de Vencimento da Primeira Cobrança não deve ser informada
		if (numParcelas==1 && opcTabelaPrice && dataVencPrimeira!=null) {
			throw new LyceumException("A Data de Vencimento da Primeira Cobrança não deve ser informada ou não utilizar a Tabela Price ou informar o Número de Parcelas maior que 1!");
		}

	}
}
