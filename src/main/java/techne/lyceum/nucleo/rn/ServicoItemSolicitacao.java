/*
 * Declares the operations for charging items of a service request. These cover creating debts and
 * billings for requested items, running the debt-generation procedure, validating payment, reading
 * discount and encargo values, checking for a debt already generated for an item, and reading
 * parcel counts and payment terms.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.AndamentoServicoTD;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.nucleo.td.GeraDebitoServicoTD;

public interface ServicoItemSolicitacao {
	
	/**
	 * Cria uma divida para o item solicitado em uma solicitacao de itens.
	 */
	public List<DataMap> criaDebitoCobrancaSolicitacao(String aluno, String codEdicao, String codDisciplina, String item, Long cobrancaOriginal, List<DataMap> itens,
			Short anoInserido,Date vencimentoSemJuros, Byte semestreInserido, Short parcelas, Boolean isTrancamento);

	@Transactional
	void executaProcedureGeraDebitoServico(GeraDebitoServicoTD dados);

	void validaPagamentoItemSolicitacao(String usuario, String sistema, String transacao);

	DescontoEncargoTD obterValorDescontoEncargoSolicitacao(String sessaoId, Long cobranca);

	BigDecimal verificaSeExisteDividaGeradaParaOItem(Long codSolicitacao, Long codItemSolicitacao);

	DataMap obtemNumeroDeParcelasParaGerarCobrancaDoItem(String codigoLancamento);
	
	DataMap criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(AndamentoServicoTD dadosAndamento, Short numParcelas, Date dataVencimento, Byte periodo,
			Short ano, Date dataVencimentoPriorizar);

	BigDecimal obtemPrazoPagamentoSolicitacao(Long codSolicitacao);
	

}
