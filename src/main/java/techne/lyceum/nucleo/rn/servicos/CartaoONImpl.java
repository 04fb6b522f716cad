/*
 * Acts as the card-payment facade registered as the Spring bean "cartaoON": every method forwards
 * its arguments unchanged to one injected service and returns that service's result untouched.
 * Payment, capture, cancel, card-number and status calls go to servicoCartao, and log lookups go
 * to the log DAOs. Form lists and the IP address come from servicoCartaoAuxiliar, the 3-D return
 * goes to servicoCartao3D_CobreBem, and settlement goes to servicoPagamento. The remaining methods
 * edit payment-option settings through one DAO per tab: general data, responsible units, courses,
 * physical units and offers. Only the injected references are kept between calls, and no call
 * order is enforced here.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.ServicoCartao;
import techne.lyceum.nucleo.rn.ServicoCartao3D_CobreBem;
import techne.lyceum.nucleo.rn.ServicoCartaoAuxiliar;
import techne.lyceum.nucleo.rn.ServicoCartaoLogDAO;
import techne.lyceum.nucleo.rn.ServicoCartaoLogRetornoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcPgtoCartUnidFisDAO;
import techne.lyceum.nucleo.rn.ServicoOpcPgtoCartaoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcPgtoCartaoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcPgtoCartaoOfertaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcPgtoCartaoUnidDAO;
import techne.lyceum.nucleo.rn.ServicoPagamento;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.nucleo.tabela.Ly_cartao_log_retorno;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cart_unid_fis;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_curso;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_oferta;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_unid;

@Service("cartaoON")
public class CartaoONImpl implements CartaoON {

	/**
	 * Injected by field, so all these references stay null if the class is built with new instead
	 * of being taken from the Spring context. This one handles the charge, capture, cancel,
	 * card-brand, Luhn and status calls below.
	 */
	@Autowired ServicoCartao servicoCartao;

	/**
	 * Serves the brand and operator lookups, the expiry year and month lists, the installment
	 * options, the option map and the IP address.
	 */
	@Autowired ServicoCartaoAuxiliar servicoCartaoAuxiliar;

	/**
	 * Used only for reading: both tid lookups go through it.
	 */
	@Autowired ServicoCartaoLogDAO servicoCartaoLogDAO;

	/**
	 * Backs the main grid, covering the charge types and the insert, update and delete of the
	 * general card data.
	 */
	@Autowired ServicoOpcPgtoCartaoDAO servicoOpcPgtoCartaoDAO;

	/**
	 * This DAO and the next three each back one configuration tab, in the order of the section
	 * markers below.
	 */
	@Autowired ServicoOpcPgtoCartaoUnidDAO servicoOpcPgtoCartaoUnidDAO;

	@Autowired ServicoOpcPgtoCartaoCursoDAO servicoOpcPgtoCartaoCursoDAO;

	@Autowired ServicoOpcPgtoCartUnidFisDAO servicoOpcPgtoCartUnidFisDAO;

	@Autowired ServicoOpcPgtoCartaoOfertaDAO servicoOpcPgtoCartaoOfertaDAO;

	/**
	 * Receives only the servlet return data handed to InserirRetornoVindoServlet.
	 */
	@Autowired ServicoCartao3D_CobreBem servicoCartao3D_CobreBem;

	/**
	 * Used only by obterCartaoLogRetorno, through its listar method keyed by document number.
	 */
	@Autowired ServicoCartaoLogRetornoDAO servicoCartaoLogRetornoDAO;

	/**
	 * Used only by doPagamento, whose name differs from the baixaPagamento it calls.
	 */
	@Autowired ServicoPagamento servicoPagamento;

	/**
	 * Charges the card for the given charge items and total through servicoCartao and hands back
	 * its result map unchanged. This layer passes valorTotal and the item list through as given,
	 * so any agreement between them is settled in the delegate.
	 */
	@Override
	public DataMap pagarComCartaoCredito(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, String codResponsavel, Boolean offline) {
		return servicoCartao.pagarComCartaoCredito(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, dadosAdicionaisMap, codResponsavel, offline);
	}

	/**
	 * Same path as pagarComCartaoCredito but with no item list. The boxed offline flag is
	 * forwarded as is, null included.
	 */
	@Override
	public DataMap pagarComCartaoCreditoSemCobranca(String codAluno, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, String codResponsavel, Boolean offline) {
		return servicoCartao.pagarComCartaoCreditoSemCobranca(codAluno, valorTotal, nomePortadorCartao, dadosAdicionaisMap, codResponsavel, offline);
	}

	/**
	 * Capture and cancel take the same arguments as a charge, minus codResponsavel and offline,
	 * and return the delegate's String reply without reading it.
	 */
	@Override
	public String capturarTransacao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap) {
		return servicoCartao.capturarTransacao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, dadosAdicionaisMap);
	}

	@Override
	public String cancelarTransacao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap) {
		return servicoCartao.cancelarTransacao(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, dadosAdicionaisMap);
	}

	/**
	 * Both tid lookups go straight to the card log DAO: the first returns one log row, the second
	 * a List<Long> of charge codes. That list has the shape that listarBandeirasOperadoras and
	 * doPagamento take as arguments.
	 */
	@Override
	public Ly_cartao_log obterPrimeiroLogPorTid(String tid) {
		return servicoCartaoLogDAO.obterPrimeiroLogPorTid(tid);
	}

	@Override
	public List<Long> obterListaCodCobrancaPorTid(String tid) {
		return servicoCartaoLogDAO.obterListaCodCobrancaPorTid(tid);
	}

	@Override
	public List<DataMap> listarBandeirasOperadoras(List<Long> listaCodCobrancas) {
		return servicoCartaoAuxiliar.listarBandeirasOperadoras(listaCodCobrancas);
	}

	@Override
	public String obterOperadoraDaBandeira(String bandeira) {
		return servicoCartaoAuxiliar.obterOperadoraDaBandeira(bandeira);
	}

	/**
	 * NumeroDocumento is passed as the only filter to the return-log DAO's listar.
	 */
	@Override
	public List<Ly_cartao_log_retorno> obterCartaoLogRetorno(String NumeroDocumento) {
		return servicoCartaoLogRetornoDAO.listar(NumeroDocumento);
	}

	/**
	 * pValor is forwarded untouched, so how it shapes the year list is decided by
	 * servicoCartaoAuxiliar.
	 */
	@Override
	public List<DataMap> listarAnosCartao(String pValor) {
		return servicoCartaoAuxiliar.listarAnosCartao(pValor);
	}

	@Override
	public List<DataMap> listarMesesCartao() {
		return servicoCartaoAuxiliar.listarMesesCartao();
	}

	/**
	 * Installment choices for a total come from the auxiliary service, given an option DataMap of
	 * the same type that obterCartaoOpcoesPgtoMap returns for an option code.
	 */
	@Override
	public List<DataMap> listarFormasPagamento(BigDecimal valorTotal, DataMap DadosOpcaoCartao) {
		return servicoCartaoAuxiliar.listarFormasPagamento(valorTotal, DadosOpcaoCartao);
	}

	@Override
	public DataMap obterCartaoOpcoesPgtoMap(BigDecimal OpcaoPagamentoCartao) {
		return servicoCartaoAuxiliar.obterCartaoOpcoesPgtoMap(OpcaoPagamentoCartao);
	}

	@Override
	public String obterEnderecoIP() {
		return servicoCartaoAuxiliar.obterEnderecoIP();
	}

	/**
	 * Hands the data map received by a servlet to the 3-D service. Nothing is returned, so the
	 * outcome shows only as the delegate's side effects or an exception.
	 */
	@Override
	public void InserirRetornoVindoServlet(DataMap dadosRetorno) {
		servicoCartao3D_CobreBem.InserirRetornoVindoServlet(dadosRetorno);
	}

	/**
	 * Settles the listed charges by calling baixaPagamento with the same eight arguments in the
	 * same order. numParcelas arrives as a String and is not parsed here.
	 */
	@Override
	public void doPagamento(String codResponsavel, String codAluno, List<Long> listaCodCobrancas, String lblNoCartaoDescr, String lblBandeiraDescr, String boleto, String numParcelas, DataMap dadosCartao) {
		servicoPagamento.baixaPagamento(codResponsavel, codAluno, listaCodCobrancas, lblNoCartaoDescr, lblBandeiraDescr, boleto, numParcelas, dadosCartao);
	}

	//############################## [ Opções (Grid Principal) ] ##############################
	@Override
	public List<DataMap> listarTipoCobrancas() {
		return servicoOpcPgtoCartaoDAO.listarTipoCobrancas();
	}

	/**
	 * The three filters are passed to the DAO in the order teaching unit, course, physical unit.
	 */
	@Override
	public List<DataMap> listarOpcPgtoCartao_DadosGerais(String unidade_ens, String curso, String unidade_fis) {
		return servicoOpcPgtoCartaoDAO.listarDadosGerais(unidade_ens, curso, unidade_fis);
	}

//############################## [ Unidades Responsáveis (Aba 1) ] ##############################
	@Override
	public List<DataMap> listarUnidadesResponsaveis(String opcao_pgto, String unidade_ens) {
		return servicoOpcPgtoCartaoUnidDAO.listarUnidadesResponsaveis(opcao_pgto, unidade_ens);
	}

	@Override
	public void incluirdadosGeraisCartao(Ly_opc_pgto_cartao novo) {
		servicoOpcPgtoCartaoDAO.incluir(novo);
	}

	/**
	 * Update methods on every tab pass the old row first and the new row second, matching each
	 * DAO's alterar(velho, novo).
	 */
	@Override
	public void alterardadosGeraisCartao(Ly_opc_pgto_cartao velho, Ly_opc_pgto_cartao novo) {
		servicoOpcPgtoCartaoDAO.alterar(velho, novo);
	}

	@Override
	public void removerdadosGeraisCartao(Ly_opc_pgto_cartao velho) {
		servicoOpcPgtoCartaoDAO.remover(velho);
	}

	@Override
	public void IncluirUnidadeResponsavel(Ly_opc_pgto_cartao_unid novo) {
		servicoOpcPgtoCartaoUnidDAO.incluir(novo);
	}

	@Override
	public void AlterarUnidadeResponsavel(Ly_opc_pgto_cartao_unid velho, Ly_opc_pgto_cartao_unid novo) {
		servicoOpcPgtoCartaoUnidDAO.alterar(velho, novo);
	}

	@Override
	public void RemoverUnidadeResponsavel(Ly_opc_pgto_cartao_unid velho) {
		servicoOpcPgtoCartaoUnidDAO.remover(velho);
	}

	//############################## [ Curso (Aba 2) ] ##############################

	@Override
	public void IncluirCurso(Ly_opc_pgto_cartao_curso novo) {
		servicoOpcPgtoCartaoCursoDAO.incluir(novo);
	}

	@Override
	public void AlterarCurso(Ly_opc_pgto_cartao_curso velho, Ly_opc_pgto_cartao_curso novo) {
		servicoOpcPgtoCartaoCursoDAO.alterar(velho, novo);
	}

	@Override
	public void RemoverCurso(Ly_opc_pgto_cartao_curso velho) {
		servicoOpcPgtoCartaoCursoDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarCursosGrid(String opcao_pgto, String unidade_ens, String curso) {
		return servicoOpcPgtoCartaoCursoDAO.listarCursosGrid(opcao_pgto, unidade_ens, curso);
	}

	@Override
	public List<DataMap> listaFaculdadesOpcCursoTodas(String codInstituicao, String nomeCompletoInstituicao, String OpcaOpgto) {
		return servicoOpcPgtoCartaoCursoDAO.listaFaculdadesOpcCursoTodas(codInstituicao, nomeCompletoInstituicao, OpcaOpgto);
	}
	
	@Override
	public List<DataMap> listaFaculdadesOpcCurso(String codInstituicao, String nomeCompletoInstituicao, String OpcaOpgto) {
		return servicoOpcPgtoCartaoCursoDAO.listaFaculdadesOpcCurso(codInstituicao, nomeCompletoInstituicao, OpcaOpgto);
	}

	@Override
	public List<DataMap> listaFaculdadesOpcCursoDrop(String OpcaOpgto) {
		return servicoOpcPgtoCartaoCursoDAO.listaFaculdadesOpcCursoDrop(OpcaOpgto);
	}

	@Override
	public List<DataMap> listaCursoDrop(String unidade_ens) {
		return servicoOpcPgtoCartaoCursoDAO.listaCursoDrop(unidade_ens);
	}
	//############################## [ Unidade Física (Aba 3) ] ##############################

	@Override
	public void IncluirUnidadeFisica(Ly_opc_pgto_cart_unid_fis novo) {
		servicoOpcPgtoCartUnidFisDAO.incluir(novo);
	}

	@Override
	public void AlterarUnidadeFisica(Ly_opc_pgto_cart_unid_fis velho, Ly_opc_pgto_cart_unid_fis novo) {
		servicoOpcPgtoCartUnidFisDAO.alterar(velho, novo);
	}

	@Override
	public void RemoverUnidadeFisica(Ly_opc_pgto_cart_unid_fis velho) {
		servicoOpcPgtoCartUnidFisDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarUnidadeFisicaGrid(String opcao_pgto, String unidade_ens, String curso, String unidade_fis) {
		return servicoOpcPgtoCartUnidFisDAO.listarUnidadeFisicaGrid(opcao_pgto, unidade_ens, curso, unidade_fis);
	}

	@Override
	public List<DataMap> DROPlistaUnidadeFisica_UnidadeEnsino(String OpcaOpgto) {
		return servicoOpcPgtoCartUnidFisDAO.DROPlistaUnidadeFisica_UnidadeEnsino(OpcaOpgto);
	}

	@Override
	public List<DataMap> DROPlistaUnidadeFisica_Curso(String OpcaOpgto, String unidade_ens) {
		return servicoOpcPgtoCartUnidFisDAO.DROPlistaUnidadeFisica_Curso(OpcaOpgto, unidade_ens);
	}

	@Override
	public List<DataMap> DROPlistaUnidadeFisica_UnidadeFisica(String OpcaOpgto, String unidade_ens) {
		return servicoOpcPgtoCartUnidFisDAO.DROPlistaUnidadeFisica_UnidadeFisica(OpcaOpgto, unidade_ens);
	}

	/**
	 * Unlike its neighbours, this query takes no payment option, only the teaching unit and the
	 * physical unit.
	 */
	@Override
	public List<DataMap> listarDROPPRINCIPALCursos(String unidadeEns, String unidadeFis) {
		return servicoOpcPgtoCartUnidFisDAO.listarDROPPRINCIPALCursos(unidadeEns, unidadeFis);
	}

	//############################## [ Oferta (Aba 4) ] ##############################
	@Override
	public List<DataMap> listarOfertasGrid(String opcao_pgto) {
		return servicoOpcPgtoCartaoOfertaDAO.listarOfertasGrid(opcao_pgto);
	}

	@Override
	public void IncluirOferta(Ly_opc_pgto_cartao_oferta novo) {
		servicoOpcPgtoCartaoOfertaDAO.incluir(novo);
	}

	@Override
	public void AlterarOferta(Ly_opc_pgto_cartao_oferta velho, Ly_opc_pgto_cartao_oferta novo) {
		servicoOpcPgtoCartaoOfertaDAO.alterar(velho, novo);
	}

	@Override
	public void RemoverOferta(Ly_opc_pgto_cartao_oferta velho) {
		servicoOpcPgtoCartaoOfertaDAO.remover(velho);
	}

	@Override
	public List<DataMap> listaOfertasTodas(String codInstituicao, String nomeCompletoInstituicao) {
		return servicoOpcPgtoCartaoOfertaDAO.listaOfertasTodas(codInstituicao, nomeCompletoInstituicao);
	}

	@Override
	public List<DataMap> listaOfertas(String codInstituicao, String nomeCompletoInstituicao) {
		return servicoOpcPgtoCartaoOfertaDAO.listaOfertas(codInstituicao, nomeCompletoInstituicao);
	}

	/**
	 * The card-number helpers also route to servicoCartao.
	 */
	@Override
	public String getBandeiraPeloNumCartao(String numCartao) {
		return servicoCartao.getBandeiraPeloNumCartao(numCartao);
	}

	/**
	 * Returns nothing, so a failed check can reach the caller only as an exception or side effect
	 * of the delegate.
	 */
	@Override
	public void luhnCheck(String number) {
		servicoCartao.luhnCheck(number);
	}

	/**
	 * The transaction status list for the given date comes from servicoCartao as it is.
	 */
	@Override
	public List<DataMap> listarStatusTransacaoCartao(Date data) {
		return servicoCartao.listarStatusTransacaoCartao(data);
	}
}
