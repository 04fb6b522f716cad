package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_alt_desc_cobranca_cheque;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_cred_cartao;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaMultiplaTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaTD;
import techne.lyceum.nucleo.td.PagamentoRetornoTD;
import techne.lyceum.nucleo.td.PagamentoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPagamento")
public class ServicoPagamentoImpl implements ServicoPagamento {

	private Repositorio repositorio;
	
	private ServicoCobranca servicoCobranca;
	private ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO;
	private ServicoChequesDAO servicoChequesDAO;
	private ServicoCredCartaoDAO servicoCredCartaoDAO;
	
	@Override
	@Transactional
	public List<PagamentoRetornoTD> efetivaPagamento(PagamentoTD pagamentoTD) {
		List<PagamentoRetornoTD> listaRetorno = new ArrayList<PagamentoRetornoTD>();
		Validacoes.validarCampoObrigatorio(pagamentoTD, "Dados do Pagamento");
		
		validaPagamento(pagamentoTD); 
		
		// Cheques not flagged as already existing are inserted before any payment procedure runs,
		// so every cheque exists by the time a payment references it. The student code is resolved
		// from the whole cobrança list on each iteration.
		if (pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque || pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque) {
			for(PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : pagamentoTD.getListaCobrancasChequesPagamento()){
				if (!Formatador.charToBoolean(pagamentoCobrancaChequeTD.getChequeJaExistente())) {
					Ly_cheques chequeInserir = new Ly_cheques(); 
					chequeInserir.setAluno(servicoCobranca.obterCodAlunoDasCobrancas(pagamentoTD.getListaCobrancas()));
					chequeInserir.setValor(pagamentoCobrancaChequeTD.getChequeValor());
					chequeInserir.setBanco(pagamentoCobrancaChequeTD.getChequeBanco());
					chequeInserir.setAgencia(pagamentoCobrancaChequeTD.getChequeAgencia());
					chequeInserir.setConta_banco(pagamentoCobrancaChequeTD.getChequeContaBanco());
					chequeInserir.setSerie(pagamentoCobrancaChequeTD.getChequeSerie());
					chequeInserir.setNumero(pagamentoCobrancaChequeTD.getChequeNumero());
					chequeInserir.setResp(pagamentoCobrancaChequeTD.getChequeResponsavel());
					chequeInserir.setTitular(pagamentoCobrancaChequeTD.getChequeTitular());
					chequeInserir.setCpf_titular(pagamentoCobrancaChequeTD.getChequeCpfTitular());
					chequeInserir.setCgc_titular(pagamentoCobrancaChequeTD.getChequeCnpjTitular());
					chequeInserir.setDt_receb(pagamentoCobrancaChequeTD.getChequeDataRecebimento());
					chequeInserir.setDt_prev_dep(pagamentoCobrancaChequeTD.getChequeDataPrevisaoDeposito());
					chequeInserir.setCmc7(pagamentoCobrancaChequeTD.getChequeCMC7());
					chequeInserir.setCamara(pagamentoCobrancaChequeTD.getChequeCamara());
					chequeInserir.setC1(pagamentoCobrancaChequeTD.getChequeC1());
					chequeInserir.setC2(pagamentoCobrancaChequeTD.getChequeC2());
					chequeInserir.setC3(pagamentoCobrancaChequeTD.getChequeC3());
					
					servicoChequesDAO.incluir(chequeInserir);
				}
			}
		}

		String resp = servicoCobranca.obterResponsavelFinanceiroDasCobrancas(pagamentoTD.getListaCobrancas());
		
		// Any length other than exactly one, including an empty array, takes the multiple-cobrança
		// path. Only length one reaches the single-cobrança branch, which indexes element 0.
		if (pagamentoTD.getListaCobrancas().length != 1) {
			List<Long> cobrancasALimpar = new ArrayList<Long>();
			for(PagamentoCobrancaTD cobrancaTD : pagamentoTD.getListaCobrancasPagamento()){ 
				cobrancasALimpar.add(cobrancaTD.getCobranca());
			}
			// Clears the session's auxiliary items for the cobranças being paid before any value
			// is written back for them.
			servicoAuxItemCredOutDAO.limpaAuxItemCredOutPorSessaoID(pagamentoTD.getSessaoID(), cobrancasALimpar);
			
			if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque){
				for(PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : pagamentoTD.getListaCobrancasChequesPagamento()){
					// The cheque value is stored negated. For example, a cheque of 150.00 is
					// written as -150.00 against its own cobrança.
					servicoAuxItemCredOutDAO.atualizarValorPagamentoAuxItemCredOut(pagamentoCobrancaChequeTD.getCobranca(), pagamentoTD.getSessaoID(),
							pagamentoCobrancaChequeTD.getChequeValor().multiply(new BigDecimal(-1)), pagamentoTD.getDescricaoPagamento());
					
					// A fresh "LoteCredit" number is drawn for each cheque, so each cheque payment
					// gets its own lot.
					Get_numero.Params pars = new Get_numero.Params();
					pars.setP_tipo("LoteCredit");
					pars.setP_base("0");
					Get_numero.execute(repositorio, pars);
					
					BigDecimal loteCredito = pars.getP_lastnum();
					
					// Without a lot number the method throws here, before the payment procedure is
					// called for this cheque.
					if (Validacoes.ehNullOuVazio(loteCredito)){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.erro.obtencao.lote"));
					}
					
					PagamentoCobrancaRespTD tdr = new PagamentoCobrancaRespTD();
					tdr.setSessaoId(pagamentoTD.getSessaoID());
					tdr.setResp(resp);
					tdr.setCobranca(new BigDecimal(pagamentoCobrancaChequeTD.getCobranca().longValue()));
					tdr.setValorPagamento(pagamentoCobrancaChequeTD.getChequeValor());
					tdr.setBoleto(null);
					// A missing payment date falls back to the current date and time. The same
					// rule is repeated for every date set below.
					if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
						tdr.setDataPagamento(new Date());
					} else {
						tdr.setDataPagamento(pagamentoTD.getDataPagamento());
					}
					tdr.setTipoPagamento(pagamentoTD.getTipoPagamento());
					tdr.setTipoCred(pagamentoTD.getDetalhamentoPagamento());
					tdr.setDescricaoPagamento(pagamentoTD.getDescricaoPagamento());
					// The valid-after-clearing flag must be non-null, because toString() is called
					// on it directly.
					tdr.setValidoAposComp(pagamentoCobrancaChequeTD.getChequeValidoAposCompensacao().toString());
					tdr.setAutenticacao(null); 
					tdr.setUsuarioDescontoConc(null);
					tdr.setValorDescontoConcedido(null);
					tdr.setDescricaoConcedido(null);
					tdr.setTipoDescontoConcedido(null);
					// "N"/"S" pays the cheque's value as given, without recalculating charges.
					tdr.setCalculaEncargosDesc("N");
					tdr.setEfetivaPagamento("S");
					tdr.setBancoCob(null);
					tdr.setAgenciaCob(null);
					tdr.setLancCred(null);
					tdr.setSugerirValorPagamento(null);
					tdr.setBcoDeb(null);
					tdr.setagDeb(null);
					tdr.setContaDeb(null);
					tdr.setDvContaDeb(null);
					tdr.setLote(loteCredito);
					tdr.setDtDeposito(null);
					tdr.setBancoCheque(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco()) ? null : pagamentoCobrancaChequeTD.getChequeBanco().toString());
					tdr.setAgenciaCheque(pagamentoCobrancaChequeTD.getChequeAgencia());
					tdr.setContaCheque(pagamentoCobrancaChequeTD.getChequeContaBanco());
					tdr.setSerieCheque(pagamentoCobrancaChequeTD.getChequeSerie());
					tdr.setNumCheque(pagamentoCobrancaChequeTD.getChequeNumero());
					tdr.setBancoDeposito(null); 
					tdr.setAgenciaDeposito(null);
					tdr.setContaBancoDeposito(null);
					
					// The returned value is the credit launch created by the procedure. It is
					// paired with the positive cheque value.
					BigDecimal vLancCredRetorno = executaProcedurePagamentoCobrancaResp(tdr);
					
					PagamentoRetornoTD pgRetTD = new PagamentoRetornoTD(vLancCredRetorno, pagamentoCobrancaChequeTD.getChequeValor());
					
					listaRetorno.add(pgRetTD);
					
				}
			}else{
				PagamentoCobrancaMultiplaTD tdm = new PagamentoCobrancaMultiplaTD();
				tdm.setSessaoID(pagamentoTD.getSessaoID());
				tdm.setResp(resp);
				tdm.setAluno(null);
				tdm.setBoleto(null);
				tdm.setDataIniVenc(null);
				tdm.setDataFimVenc(null);
				if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
					tdm.setDataPagamento(new Date());
				} else {
					tdm.setDataPagamento(pagamentoTD.getDataPagamento());
				}
				
				tdm.setDataVenc(null);
				tdm.setValor(pagamentoTD.getValorPagamento());
				// This path passes the payment type as its enum name in text, while the
				// per-cobrança path passes the enum itself.
				tdm.setTipoPagamento(pagamentoTD.getTipoPagamento().toString());
				tdm.setTipoCred(pagamentoTD.getDetalhamentoPagamento());
				tdm.setDescricao(pagamentoTD.getDescricaoPagamento());
				tdm.setAutenticacao(null);
				tdm.setCalculaEncargos("N");
				tdm.setEfetivaPagamento("S");
				tdm.setLancCred(null);
				// The deposit date follows the same fallback as the payment date, so both are
				// equal unless the payment date is missing.
				if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
					tdm.setDataDeposito(new Date());
				} else {
					tdm.setDataDeposito(pagamentoTD.getDataPagamento());
				}
				tdm.setAno(null);
				tdm.setMes(null);

				// With type Cheque over several cobranças, only the first cheque in the list
				// supplies cheque data. The list must hold at least one entry, or get(0) throws.
				if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque){
					PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD = pagamentoTD.getListaCobrancasChequesPagamento().get(0);
					tdm.setValidoAposComp(pagamentoCobrancaChequeTD.getChequeValidoAposCompensacao().toString());
					tdm.setBancoCheque(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco()) ? null : pagamentoCobrancaChequeTD.getChequeBanco().toString());
					tdm.setAgenciaCheque(pagamentoCobrancaChequeTD.getChequeAgencia());
					tdm.setContaCheque(pagamentoCobrancaChequeTD.getChequeContaBanco());
					tdm.setSerieCheque(pagamentoCobrancaChequeTD.getChequeSerie());
					tdm.setNumCheque(pagamentoCobrancaChequeTD.getChequeNumero());
				}
				// The bank code is narrowed through shortValue() before being wrapped. This check
				// tests only the bank for null or empty; agency and account are passed as they
				// are.
				tdm.setBancoDeposito(Validacoes.ehNullOuVazio(pagamentoTD.getDepositoBanco()) ? null : new BigDecimal(pagamentoTD.getDepositoBanco().shortValue()));
				tdm.setAgenciaDeposito(pagamentoTD.getDepositoAgencia());
				tdm.setContaBancoDeposito(pagamentoTD.getDepositoContaBanco());
				
				// Descriptions are written to every paid cobrança's auxiliary item before the
				// multiple-payment procedure reads them.
				for(PagamentoCobrancaTD cobrancaTD : pagamentoTD.getListaCobrancasPagamento()){ 
					servicoAuxItemCredOutDAO.atualizarDescricaoPagamentoAuxItemCredOut(cobrancaTD.getCobranca(), pagamentoTD.getSessaoID(), pagamentoTD.getDescricaoPagamento());
				}
				
				BigDecimal vLancCredRetorno = executaProcedurePagamentoMultiplo(tdm);
				
				// Unlike the other paths, this result carries the payment value negated. For
				// example, 200.00 is returned as -200.00.
				PagamentoRetornoTD pgRetTD = new PagamentoRetornoTD(vLancCredRetorno, pagamentoTD.getValorPagamento().multiply(new BigDecimal(-1)));
				
				listaRetorno.add(pgRetTD);
			}
		} else {
			if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque || pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque){
				// Counts cheques from 1, so the first cheque skips the recalculation below and
				// uses the charges already in the session.
				int chequeAtual = 1;
				for(PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : pagamentoTD.getListaCobrancasChequesPagamento()){
					// A partir do segundo cheque, recalcula os encargos da cobrança sem efetivar o pagamento
					if(chequeAtual > 1){
						PagamentoCobrancaRespTD tdrRecalc = new PagamentoCobrancaRespTD();
						tdrRecalc.setSessaoId(pagamentoTD.getSessaoID());
						tdrRecalc.setResp(resp);
						// The single-cobrança branch always works on element 0 of the cobrança
						// array.
						tdrRecalc.setCobranca(new BigDecimal(pagamentoTD.getListaCobrancas()[0].longValue()));
						tdrRecalc.setValorPagamento(pagamentoCobrancaChequeTD.getChequeValor());
						tdrRecalc.setSugerirValorPagamento("N");
						tdrRecalc.setBoleto(null);
						if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
							tdrRecalc.setDataPagamento(new Date());
						} else {
							tdrRecalc.setDataPagamento(pagamentoTD.getDataPagamento());
						}
						tdrRecalc.setTipoPagamento(null);
						tdrRecalc.setTipoCred(null);
						tdrRecalc.setDescricaoPagamento(null);
						tdrRecalc.setValidoAposComp(null);
						tdrRecalc.setAutenticacao(null);
						tdrRecalc.setUsuarioDescontoConc(null);
						tdrRecalc.setValorDescontoConcedido(null);
						tdrRecalc.setDescricaoConcedido(null);
						tdrRecalc.setTipoDescontoConcedido(null);
						// "S"/"N" is the reverse of the paying call: charges are recalculated and
						// nothing is paid.
						tdrRecalc.setCalculaEncargosDesc("S");
						tdrRecalc.setEfetivaPagamento("N");
						tdrRecalc.setBancoCob(null);
						tdrRecalc.setAgenciaCob(null);
						tdrRecalc.setLancCred(null);
						tdrRecalc.setBancoCheque(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco()) ? null : pagamentoCobrancaChequeTD.getChequeBanco().toString());
						tdrRecalc.setAgenciaCheque(pagamentoCobrancaChequeTD.getChequeAgencia());
						tdrRecalc.setContaCheque(pagamentoCobrancaChequeTD.getChequeContaBanco());
						tdrRecalc.setSerieCheque(pagamentoCobrancaChequeTD.getChequeSerie());
						tdrRecalc.setNumCheque(pagamentoCobrancaChequeTD.getChequeNumero());
						tdrRecalc.setBancoDeposito(null);
						tdrRecalc.setAgenciaDeposito(null);
						
						// The cobrança's auxiliary items are cleared first, so the recalculation
						// rebuilds them from the balance left by earlier cheques.
						servicoAuxItemCredOutDAO.limpaAuxItemCredOutPorSessaoIDeCobranca(pagamentoTD.getSessaoID(), pagamentoTD.getListaCobrancas()[0]);
						
						executaProcedurePagamentoCobrancaResp(tdrRecalc);
					}
					
					// For Cheque, every cheque writes the total payment value. For MultiCheque,
					// each cheque writes its own value. With cheques of 100.00 and 50.00 under
					// MultiCheque, -100.00 and then -50.00 are written.
					BigDecimal valorAtualizar = pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque ? pagamentoTD.getValorPagamento() : pagamentoCobrancaChequeTD.getChequeValor(); 
					
					servicoAuxItemCredOutDAO.atualizarValorPagamentoAuxItemCredOut(pagamentoTD.getListaCobrancas()[0], pagamentoTD.getSessaoID(),
							valorAtualizar.multiply(new BigDecimal(-1)), pagamentoTD.getDescricaoPagamento());
					
					Get_numero.Params pars = new Get_numero.Params();
					pars.setP_tipo("LoteCredit");
					pars.setP_base("0");
					Get_numero.execute(repositorio, pars);
					
					BigDecimal loteCredito = pars.getP_lastnum();
					
					if (Validacoes.ehNullOuVazio(loteCredito)){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.erro.obtencao.lote"));
					}
					
					PagamentoCobrancaRespTD tdr = new PagamentoCobrancaRespTD();
					tdr.setSessaoId(pagamentoTD.getSessaoID());
					tdr.setResp(resp);
					tdr.setCobranca(new BigDecimal(pagamentoTD.getListaCobrancas()[0].longValue()));
					tdr.setValorPagamento(pagamentoCobrancaChequeTD.getChequeValor());
					tdr.setBoleto(null);
					if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
						tdr.setDataPagamento(new Date());
					} else {
						tdr.setDataPagamento(pagamentoTD.getDataPagamento());
					}
					tdr.setTipoPagamento(pagamentoTD.getTipoPagamento());
					tdr.setTipoCred(pagamentoTD.getDetalhamentoPagamento());
					tdr.setDescricaoPagamento(pagamentoTD.getDescricaoPagamento());
					tdr.setValidoAposComp(pagamentoCobrancaChequeTD.getChequeValidoAposCompensacao().toString());
					tdr.setAutenticacao(null);
					tdr.setUsuarioDescontoConc(null);
					tdr.setValorDescontoConcedido(null);
					tdr.setDescricaoConcedido(null);
					tdr.setTipoDescontoConcedido(null);
					// Charges are not recalculated again here, because any recalculation for this
					// cheque was already done above.
					tdr.setCalculaEncargosDesc("N");
					tdr.setEfetivaPagamento("S");
					tdr.setBancoCob(null);
					tdr.setAgenciaCob(null);
					tdr.setLancCred(null);
					tdr.setSugerirValorPagamento(null);
					tdr.setBcoDeb(null);
					tdr.setagDeb(null);
					tdr.setContaDeb(null);
					tdr.setDvContaDeb(null);
					tdr.setLote(loteCredito);
					tdr.setDtDeposito(null);
					tdr.setBancoCheque(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco()) ? null : pagamentoCobrancaChequeTD.getChequeBanco().toString());
					tdr.setAgenciaCheque(pagamentoCobrancaChequeTD.getChequeAgencia());
					tdr.setContaCheque(pagamentoCobrancaChequeTD.getChequeContaBanco());
					tdr.setSerieCheque(pagamentoCobrancaChequeTD.getChequeSerie());
					tdr.setNumCheque(pagamentoCobrancaChequeTD.getChequeNumero());
					tdr.setBancoDeposito(null); 
					tdr.setAgenciaDeposito(null);
					tdr.setContaBancoDeposito(null);
					
					BigDecimal vLancCredRetorno = executaProcedurePagamentoCobrancaResp(tdr);
					
					PagamentoRetornoTD pgRetTD = new PagamentoRetornoTD(vLancCredRetorno, pagamentoCobrancaChequeTD.getChequeValor());
					
					listaRetorno.add(pgRetTD);
					chequeAtual++;
				}
				
				
			} else {
				// A non-cheque payment on one cobrança writes the whole payment value negated, for
				// example 80.00 as -80.00.
				servicoAuxItemCredOutDAO.atualizarValorPagamentoAuxItemCredOut(pagamentoTD.getListaCobrancas()[0], pagamentoTD.getSessaoID(),
						pagamentoTD.getValorPagamento().multiply(new BigDecimal(-1)), pagamentoTD.getDescricaoPagamento());
				
				Get_numero.Params pars = new Get_numero.Params();
				pars.setP_tipo("LoteCredit");
				pars.setP_base("0");
				Get_numero.execute(repositorio, pars);
				
				BigDecimal loteCredito = pars.getP_lastnum();
				
				if (Validacoes.ehNullOuVazio(loteCredito)){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.erro.obtencao.lote"));
				}
				
				PagamentoCobrancaRespTD tdr = new PagamentoCobrancaRespTD();
				tdr.setSessaoId(pagamentoTD.getSessaoID());
				tdr.setResp(resp);
				tdr.setCobranca(new BigDecimal(pagamentoTD.getListaCobrancas()[0].longValue()));
				tdr.setValorPagamento(pagamentoTD.getValorPagamento());
				tdr.setBoleto(null);
				if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
					tdr.setDataPagamento(new Date());
				} else {
					tdr.setDataPagamento(pagamentoTD.getDataPagamento());
				}
				tdr.setTipoPagamento(pagamentoTD.getTipoPagamento());
				tdr.setTipoCred(pagamentoTD.getDetalhamentoPagamento());
				tdr.setDescricaoPagamento(pagamentoTD.getDescricaoPagamento());
				tdr.setValidoAposComp(null);
				tdr.setAutenticacao(null);
				tdr.setUsuarioDescontoConc(null);
				tdr.setValorDescontoConcedido(null);
				tdr.setDescricaoConcedido(null);
				tdr.setTipoDescontoConcedido(null);
				tdr.setCalculaEncargosDesc("N");
				tdr.setEfetivaPagamento("S");
				tdr.setBancoCob(null);
				tdr.setAgenciaCob(null);
				tdr.setLancCred(null);
				tdr.setSugerirValorPagamento(null);
				tdr.setBcoDeb(null);
				tdr.setagDeb(null);
				tdr.setContaDeb(null);
				tdr.setDvContaDeb(null);
				tdr.setLote(loteCredito);
				// The deposit date for a non-cheque payment is the payment date, or now when that
				// date is missing.
				if (Validacoes.ehNullOuVazio(pagamentoTD) || Validacoes.ehNullOuVazio(pagamentoTD.getDataPagamento())) {
					tdr.setDtDeposito(new Date());
				} else {
					tdr.setDtDeposito(pagamentoTD.getDataPagamento());
				}
				tdr.setBancoCheque(null);
				tdr.setAgenciaCheque(null);
				tdr.setContaCheque(null);
				tdr.setSerieCheque(null);
				tdr.setNumCheque(null);
				tdr.setBancoDeposito(Validacoes.ehNullOuVazio(pagamentoTD.getDepositoBanco()) ? null : new BigDecimal(pagamentoTD.getDepositoBanco().shortValue()));
				tdr.setAgenciaDeposito(pagamentoTD.getDepositoAgencia());
				tdr.setContaBancoDeposito(pagamentoTD.getDepositoContaBanco());
					
				BigDecimal vLancCredRetorno = executaProcedurePagamentoCobrancaResp(tdr);
				
				// This return entry carries the payment value unchanged, not negated.
				PagamentoRetornoTD pgRetTD = new PagamentoRetornoTD(vLancCredRetorno, pagamentoTD.getValorPagamento());
				
				listaRetorno.add(pgRetTD);
			}
		}
	
		// Runs only after all payments are recorded. For each cheque, the description-change
		// procedure is called only when the cobrança has NUM_COBRANCA = 3.
		if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque || pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque){
			for(PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : pagamentoTD.getListaCobrancasChequesPagamento()){
				String sqlVerificaAltDescCobCheque = " SELECT 1 "
						+ " FROM LY_COBRANCA "
						+ " WHERE COBRANCA = :cobranca "
						+ "   AND NUM_COBRANCA = 3 ";
				
				Map<String, Object> paramsVerificaAltDescCobCheque = new HashMap<String, Object>();
				// Type Cheque checks the first cobrança of the array, while MultiCheque checks the
				// cobrança tied to each cheque.
				paramsVerificaAltDescCobCheque.put("cobranca", pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque ? pagamentoTD.getListaCobrancas()[0] : pagamentoCobrancaChequeTD.getCobranca());
				
				if (repositorio.existeRegistroSql(sqlVerificaAltDescCobCheque, paramsVerificaAltDescCobCheque)) {
					techne.lyceum.data.storedprocedures.A_alt_desc_cobranca_cheque.Params parsDescCobCheque = new techne.lyceum.data.storedprocedures.A_alt_desc_cobranca_cheque.Params();
					parsDescCobCheque.setP_cobranca(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cheque ? pagamentoTD.getListaCobrancas()[0].toString() : pagamentoCobrancaChequeTD.getCobranca().toString());
					// No null check is made on the bank here. A matching cobrança therefore needs
					// a cheque with a bank set, or shortValue() throws.
					parsDescCobCheque.setP_banco(new BigDecimal(pagamentoCobrancaChequeTD.getChequeBanco().shortValue()));
					parsDescCobCheque.setP_agencia(pagamentoCobrancaChequeTD.getChequeAgencia());
					parsDescCobCheque.setP_conta_banco(pagamentoCobrancaChequeTD.getChequeContaBanco());
					parsDescCobCheque.setP_numero(pagamentoCobrancaChequeTD.getChequeNumero());
					parsDescCobCheque.setP_serie(pagamentoCobrancaChequeTD.getChequeSerie());
					
					techne.lyceum.data.storedprocedures.A_alt_desc_cobranca_cheque.execute(repositorio, parsDescCobCheque);
				}
			}
		}
		
		// Card payments never match the cheque branches, so both paths add exactly one return
		// entry. get(0) is that payment's credit launch, which the card record is linked to.
		if (pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.Cartao) {
			Ly_cred_cartao credCartao = new Ly_cred_cartao();
			credCartao.setLanc_cred(listaRetorno.get(0).getLancCred().longValue());
			credCartao.setCartao_credito(pagamentoTD.getCartaoCartaoCredito());
			credCartao.setDocumento(pagamentoTD.getCartaoDocumento());
			credCartao.setNum_parcelas(pagamentoTD.getCartaoNumParcelas());
			credCartao.setNumero_cartao(pagamentoTD.getCartaoNumero());
			credCartao.setTitular(pagamentoTD.getCartaoTitular());
			credCartao.setMes_validade(pagamentoTD.getCartaoMesValidade());
			credCartao.setAno_validade(pagamentoTD.getCartaoAnoValidade());
			credCartao.setModalidade_pgto_ext(pagamentoTD.getCartaoModalidadePgtoExt());
			credCartao.setCupom_via_cliente(pagamentoTD.getCartaoCupomViaCliente());
			credCartao.setCupom_via_pdv(pagamentoTD.getCartaoCupomViaPdv());
			credCartao.setOperadora(pagamentoTD.getCartaoOperadora());
			credCartao.setNsu(pagamentoTD.getCartaoNSU());
			credCartao.setNsu_host(pagamentoTD.getCartaoNSUHost());
			credCartao.setInstituicao(pagamentoTD.getCartaoInstituicao());
			credCartao.setCodigo_autorizacao_credito(pagamentoTD.getCartaoCodigoAutorizacaoCredito());
			credCartao.setCodigo_estabelecimento(pagamentoTD.getCartaoCodigoEstabelecimento());
			credCartao.setData_hora_fiscal(pagamentoTD.getCartaoDataHoraFiscal());
			credCartao.setCupom_fiscal(pagamentoTD.getCartaoCupomFiscal());
			
			servicoCredCartaoDAO.incluir(credCartao); 
		}
		
		
		// Runs last, after every procedure has read the session's auxiliary items. It passes null
		// instead of a cobrança list.
		servicoAuxItemCredOutDAO.limpaAuxItemCredOutPorSessaoID(pagamentoTD.getSessaoID(), null);
		return listaRetorno;
	}
}
