package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Calcula_acordo;
import techne.lyceum.data.storedprocedures.Cancelamento_acordo;
import techne.lyceum.nucleo.modelo.AcordoOnline;
import techne.lyceum.nucleo.modelo.AcordoOnlineImg;
import techne.lyceum.nucleo.modelo.Cobranca;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AcordoOnLineTD;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.GeradorHash;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Validacoes;

@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {
	
	@Autowired
	private Repositorio repositorio;	

	@Autowired
	private DB db;	
	
	@Autowired
	private ServicoCobranca servicoCobranca;

	@Autowired
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;	
	
	@Autowired
	private HtmlParser htmlParser;	

	@Autowired
	private HibernateTransactionManager transactionManager;

	@Autowired
	private DatabaseUtil databaseUtil;
	
	@Autowired
	private ServicoData servicoData;	
	
	@Override 
	@Transactional
	public String gerarHtmlDoAcordo(Long codPessoa, String codAluno, String respFinanceiro, Long codAcordo, Long opcaoAcordo) {
		byte[] htmlBytes = obterDocumentoAcordo(opcaoAcordo);
		
		// A null document means the given opcaoAcordo has no agreement document.
		if (htmlBytes == null) {
			throw new LyceumException(
				MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.consulta.documento.acordo.opcao.invalida", opcaoAcordo)
			);
		}
		
		DataMap dadosImpressaoAcordo = obterDadosAcordoImpressao(codPessoa, codAluno, respFinanceiro, 
				codAcordo, opcaoAcordo, false, false, false, null, null);
		
		// putAll overwrites keys with the same name, so custom tags take precedence over the
		// standard print data.
		dadosImpressaoAcordo.putAll(db.busca("a_TAGS_CUSTOM_ACORDO", codPessoa, codAluno, respFinanceiro, codAcordo, opcaoAcordo));
		
		String html = htmlParser.trocaTagsHtml(dadosImpressaoAcordo, htmlBytes);
		
		return html;
	}
	
	@Override
	@Transactional
	public String gravaAceiteAcordo(String html, Boolean resposta, Long codAcordo) {
		AcordoOnline acordoOnLine = (AcordoOnline) repositorio.buscarPorId(codAcordo, AcordoOnline.class);
		techne.lyceum.nucleo.modelo.Acordo acordo = (techne.lyceum.nucleo.modelo.Acordo) repositorio.buscarPorId(codAcordo,
				techne.lyceum.nucleo.modelo.Acordo.class);
		Date dataAceite = Calendar.getInstance().getTime();

        if (acordo == null) {
            throw new LyceumInternalException(MensagemLyceum.getReplace("aonline.financeiro.acordo.acordo.nao.encontrado", codAcordo));
        }
		
		String hash = new String();
		
		AcordoOnlineImg acordoOnLineImg = new AcordoOnlineImg();
		
		if(acordoOnLine != null) {
			
			// When an online record already exists, the stored hash is returned and the html
			// argument is not used.
			acordoOnLineImg = (AcordoOnlineImg) repositorio.buscarPorId(codAcordo, AcordoOnlineImg.class);
			
			acordoOnLine.setAcordoAceito(Boolean.TRUE);
			acordoOnLine.setDataAceite(dataAceite);	
			
			hash = acordoOnLineImg.getCodigoHash();
			
			repositorio.alterar(acordoOnLine);			
		}else{
			// Only a first acceptance computes the hash, from the HTML as accepted.
			hash = GeradorHash.geraHash(html);
			
			acordoOnLineImg.setAcordo(codAcordo);
			// acordoOnLine is still null here. The link is set from the other side when the new
			// record receives this image.
			acordoOnLineImg.setAcordoOnline(acordoOnLine);
			acordoOnLineImg.setCodigoHash(hash);	
			
			acordoOnLine = new AcordoOnline();
			
			acordoOnLine.setAcordo(acordo);
			acordoOnLine.setAcordoAceito(Boolean.TRUE);
			acordoOnLine.setAcordoOnlineImg(acordoOnLineImg);
			acordoOnLine.setCodigoAcordo(codAcordo);
			acordoOnLine.setDataAceite(dataAceite);
			
			repositorio.inserir(acordoOnLine);
		}
		
		// Flushes so that insert or update errors surface inside this transaction, before the hash
		// is returned.
		repositorio.flush();
		
		return hash;
		
	}

	/**
	 * Runs in its own new transaction that is always rolled back in the finally block, on success
	 * and on failure alike. Everything written while making the agreement here is undone, so the
	 * agreement exists only long enough to render its HTML.
	 */
	@Override
	public String gerarHTMLDoAcordoRollBack(AcordoOnLineTD acordoOnLineTD, String origemAcordo) {
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("htmlDoAcordo");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);	
		TransactionStatus status = transactionManager.getTransaction(def);
		
		String html = null;
		
		try {
			Long acordo = efetivarAcordo(acordoOnLineTD, origemAcordo);
			acordoOnLineTD.setAcordo(acordo);
			html = gerarHtmlDoAcordo(acordoOnLineTD.getCodPessoa(), acordoOnLineTD.getCodAluno(), acordoOnLineTD.getOpcoesDoAcordo().getRespFinanceiro(), acordoOnLineTD.getAcordo(), acordoOnLineTD.getOpcoesDoAcordo().getOpcaoAcordo());
		} 
		catch (Exception e) {
			System.out.println(e.getMessage());
			throw new LyceumException("Erro ao gerar os dados do acordo: " + e.getMessage());
		}
		finally {
			transactionManager.rollback(status);
	    }
		return html;
	}
	
	@Override
	@Transactional
	public Long cadastraAcordoParcelasIguaisSemJuros(AcordoOnLineTD acordoOnLineTD, List<Long> listaCodigosCobrancasOriginais, Date dataPrimeiraParcela, BigDecimal valorFinalAcordo, String descricao) {
		String sessaoId = databaseUtil.getCurrentSPID();
		Date dataCorrente = servicoData.getDataHoraCorrenteDate();
		List<CobrancaEmAbertoTD> listaCobrancasEmAbertoTD = new ArrayList<CobrancaEmAbertoTD>();
		
		if(listaCodigosCobrancasOriginais == null || listaCodigosCobrancasOriginais.isEmpty()){
			throw new LyceumException(MensagemLyceum.get("webservices.acordo.cadastro.codigos.cobrancas.originais.nao.informados"));
		} else {			
			for (Long codCobranca : listaCodigosCobrancasOriginais) {
				// Null codes are skipped. A code with no matching charge raises an error.
				if(codCobranca != null){
					Cobranca cobranca = (Cobranca) repositorio.buscarPorId(codCobranca, Cobranca.class);
					Validacoes.validarObjetoNuloOuVazio(cobranca, "aonline.financeiro.acordo.cadastro.cobranca.nao.existe", codCobranca);
					DataMap dadosFinanceirosCobrancaMap = servicoCobranca.obterDadosFinanceirosCobranca(codCobranca);
					//Caso existam dados financeiros da cobrança, eles são usados, com o valor a ser quitado
					if(dadosFinanceirosCobrancaMap != null && !dadosFinanceirosCobrancaMap.isEmpty()){ 
						listaCobrancasEmAbertoTD.add(mapearDadosFinanceirosMapParaCobrancaEmAbertoTD(dadosFinanceirosCobrancaMap));	
					} else { //Caso não, são usados os dados da própria cobrança
						listaCobrancasEmAbertoTD.add(mapearCobrancaParaCobrancaEmAbertoTD(cobranca));	
					} 	
				}				
			}
			
			// The financial responsible comes from the first charge only. If every code in the
			// list was null, the list is empty and get(0) throws.
			acordoOnLineTD.getOpcoesDoAcordo().setRespFinanceiro(listaCobrancasEmAbertoTD.get(0).getCodResponsavelFinanceiro());
			acordoOnLineTD.setListaDeCobrancaEmAberto(listaCobrancasEmAbertoTD);
			acordoOnLineTD.getPlanoDePagamentoSelecionado().setListaDeParcelas(calculaParcelasIguaisPlanoPagamento(acordoOnLineTD.getPlanoDePagamentoSelecionado().getQtdParcelas(), dataPrimeiraParcela, valorFinalAcordo));

			BigDecimal valorAcordoCorrigido = calculaValorAcordoCorrigido(sessaoId, acordoOnLineTD);
			// A positive difference between the requested final value and the corrected value
			// becomes a charge, and a negative one becomes a discount. Example: corrected 1000.00
			// and final 1050.00 give a charge of 50.00, while a final of 900.00 gives a discount
			// of 100.00.
			BigDecimal diferenca = valorFinalAcordo.subtract(valorAcordoCorrigido);
			BigDecimal valorEncargo = BigDecimal.ZERO;
			BigDecimal valorDesconto = BigDecimal.ZERO;

			if(diferenca.signum() > 0){
				valorEncargo = diferenca;
			}
			
			if(diferenca.signum() < 0){
				valorDesconto = diferenca.abs();
			}
			
			if (acordoOnLineTD.getOpcoesDoAcordo() == null) {
				acordoOnLineTD.setOpcoesDoAcordo(new OpcoesAcordoTD());
			}
			// Agreements made this way never generate a payment slip.
			acordoOnLineTD.getOpcoesDoAcordo().setGeraBoleto(false);
			
			return geraAcordo(acordoOnLineTD, sessaoId, dataCorrente, valorFinalAcordo, valorEncargo, valorDesconto, descricao, TipoAplicacao.lyceum);
		}		
	}
	
	/**
	 * numeroParcelas must be at least 1. Zero makes the division throw, and null fails on
	 * unboxing.
	 */
	private List<ParcelaPlanoDePagamentoTD> calculaParcelasIguaisPlanoPagamento(Short numeroParcelas, Date dataPrimeiraParcela, BigDecimal valorFinalAcordo) {
		List<ParcelaPlanoDePagamentoTD> listaParcelasPlanoPagamentoTD = new ArrayList<ParcelaPlanoDePagamentoTD>();	
		// Divide arredondando para baixo (modo 1); a diferença fica na última parcela
		BigDecimal valorCadaParcela = valorFinalAcordo.divide(new BigDecimal(numeroParcelas), 1).setScale(2);
		// The last installment absorbs the rounding remainder. In the same example it is 100.00 -
		// 2 × 33.33 = 33.34, so the installments always add up to valorFinalAcordo.
		BigDecimal valorUltimaParcela = valorFinalAcordo.subtract(valorCadaParcela.multiply(new BigDecimal(numeroParcelas - 1))).setScale(2);
				
		for (int i = 1; i <= numeroParcelas; i++) {
			ParcelaPlanoDePagamentoTD parcelaPlanoPagamentoTD = new ParcelaPlanoDePagamentoTD();			
			
			parcelaPlanoPagamentoTD.setParcela((long) i);		
			// Installment i falls due i-1 months after dataPrimeiraParcela, so the first is due on
			// that date itself.
			parcelaPlanoPagamentoTD.setDataVencimentoParcela(DataUtil.somaMeses(dataPrimeiraParcela, i-1));
			
			if(isUltimaParcela(numeroParcelas, i)){
				parcelaPlanoPagamentoTD.setValorTotalParcela(valorUltimaParcela);
			} else {
				parcelaPlanoPagamentoTD.setValorTotalParcela(valorCadaParcela);
			}			
						
			listaParcelasPlanoPagamentoTD.add(parcelaPlanoPagamentoTD);
		}
		
		return listaParcelasPlanoPagamentoTD;
	}

	private BigDecimal calculaValorAcordoCorrigido(String sessaoId, AcordoOnLineTD acordoOnLineTD) {
		OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();
		String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();				
		// The sessaoId argument is replaced by a fresh random id. The auxiliary rows of this
		// calculation then cannot mix with those of another call.
		sessaoId = UUID.randomUUID().toString();

		// Clears the auxiliary rows under this id before inserting, so the procedure sees only
		// this agreement's charges.
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);
		
		servicoFinanceiroAuxiliar.insereListaCobrancasASeremAcordadasItensAux(acordoOnLineTD.getListaDeCobrancaEmAberto(), sessaoId);
		
		Calcula_acordo.Params pars = new Calcula_acordo.Params();
		pars.setP_sessao_id(sessaoId);
		pars.setP_resp(respFinanceiro);
		pars.setP_data_acordo(servicoData.getDataCorrenteSemHoraDate());

		try {
			Calcula_acordo.execute(repositorio, pars);
		} catch (Throwable e) {
			// Any failure of the procedure, including Errors, is reported as a LyceumException
			// that carries its cause.
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.calculando.acordo", e.getCause()));
		}

		BigDecimal valorSelecionado = pars.getP_valor_base();
		BigDecimal encargoCalculado = pars.getP_valor_encargo();
		BigDecimal encargoBolsaCalculado = pars.getP_valor_encargo_bolsa();
		// The discount is taken as an absolute value so it is always subtracted, whatever sign the
		// procedure returns.
		BigDecimal descontoAdiantamentoCalculado = pars.getP_valor_desconto().abs();
		
		// Removes the auxiliary rows once the procedure outputs have been read.
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

		// Base + (charge + scholarship charge) - discount. Example: 1000.00 + (30.00 + 5.00) -
		// 10.00 = 1025.00.
		return valorSelecionado.add(encargoCalculado.add(encargoBolsaCalculado)).subtract(descontoAdiantamentoCalculado);
	}	
		
	private static CobrancaEmAbertoTD mapearDadosFinanceirosMapParaCobrancaEmAbertoTD(DataMap dadosFinanceirosCobrancaMap) {
		if(dadosFinanceirosCobrancaMap == null){
			return null;
		}
		
		CobrancaEmAbertoTD cobrancaEmAbertoTD = new CobrancaEmAbertoTD();

		cobrancaEmAbertoTD.setCobranca((dadosFinanceirosCobrancaMap.getLong("cobranca")));
		cobrancaEmAbertoTD.setAno(dadosFinanceirosCobrancaMap.getShort("ano"));
		cobrancaEmAbertoTD.setMes(dadosFinanceirosCobrancaMap.getByte("mes"));

		cobrancaEmAbertoTD.setCodAluno(dadosFinanceirosCobrancaMap.getString("aluno"));
		cobrancaEmAbertoTD.setCodResponsavelFinanceiro(dadosFinanceirosCobrancaMap.getString("resp"));

		cobrancaEmAbertoTD.setDataDeFaturamento(dadosFinanceirosCobrancaMap.getDate("dataDeFaturamento"));
		cobrancaEmAbertoTD.setDataDeVencimento(dadosFinanceirosCobrancaMap.getDate("dataDeVencimento"));

		cobrancaEmAbertoTD.setValorDiferenca(dadosFinanceirosCobrancaMap.getBigDecimal("valor"));

		return cobrancaEmAbertoTD;
	}
	
	private static CobrancaEmAbertoTD mapearCobrancaParaCobrancaEmAbertoTD(Cobranca cobranca) {
		if (cobranca == null) {
			return null;
		}

		CobrancaEmAbertoTD cobrancaEmAbertoTD = new CobrancaEmAbertoTD();

		cobrancaEmAbertoTD.setCobranca((cobranca.getCobranca()));
		cobrancaEmAbertoTD.setAno(cobranca.getAno());
		cobrancaEmAbertoTD.setMes(cobranca.getMes());
		
		cobrancaEmAbertoTD.setCodAluno((cobranca.getAluno() == null ? null : cobranca.getAluno().getCodAluno()));
		cobrancaEmAbertoTD.setCodResponsavelFinanceiro((cobranca.getResponsavelFinanceiro() == null ? null : cobranca.getResponsavelFinanceiro().getCodResponsavelFinanceiro()));

		cobrancaEmAbertoTD.setDataDeFaturamento(cobranca.getDataDeFaturamento());
		cobrancaEmAbertoTD.setDataDeVencimento(cobranca.getDataDeVencimento());

		return cobrancaEmAbertoTD;
	}
	
	@Override
	public Boolean aplicaEncargosParaPlanoPagto(String codPlanoPagto, Long opcaoAcordo) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("planoPagto", codPlanoPagto);
		parametros.put("opcaoAcordo", opcaoAcordo);
		
		Boolean retorno = (Boolean) repositorio
				.buscarPrimeiroCampo(
						"SELECT      ap.aplicaEncargo " +
						"FROM        AcordoPlanoPadrao ap " +
						"WHERE       ap.id.planopag = :planoPagto AND " +
						"         ap.id.opcaoAcordo = :opcaoAcordo " , parametros);
		return retorno;
	}
	
	@Override
	public void cancelarAcordo(Long acordo) {

		// The agreement code is mandatory before the cancellation procedure runs.
		Validacoes.validarCampoObrigatorio(acordo, "Código do acordo");

		Cancelamento_acordo.Params pars = new Cancelamento_acordo.Params();

		pars.setP_acordo(new BigDecimal(acordo));
		Cancelamento_acordo.execute(repositorio, pars);
	}

	/*
	 * Se o responsável financeiro do aluno do acordo for nulo, não é permitido efetivar o acordo
	 */
	@Override
	public Boolean verificaSePessoaPodeFazerAcordo(String aluno, Long pessoa, Short ano, Byte semestre, Boolean efetivaAcordo) {
		Boolean resposta = true;
		String respFinan = buscaRespFinan(aluno, pessoa, ano, semestre);

		// efetivaAcordo must not be null because it is unboxed. When it is false, the answer is
		// always true.
		if (efetivaAcordo && Validacoes.ehNullOuVazio(respFinan)) {

			// Só busca dívida extra quando a pessoa é informada.
			if (!Validacoes.ehNullOuVazio(pessoa)) {
				// Falls back to the responsible for an extra debt when no regular responsible is
				// found.
				respFinan = buscaRespFinanDividaExtra(aluno, pessoa, ano, semestre);
			}

			if (Validacoes.ehNullOuVazio(respFinan)) {
				resposta = false;
			}
		}

		return resposta;
	}
	
}
