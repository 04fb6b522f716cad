/*
 * Declares the card payment service in two halves. The first half handles transactions: paying a
 * list of ItemCobrancaTD charges or a bare total, capturing and cancelling, lookups by tid, and
 * listings of brands, card years and months, and payment forms. The second half maintains payment
 * options in Ly_opc_pgto_cartao and in Ly_opc_pgto_cartao_unid, _curso, Ly_opc_pgto_cart_unid_fis
 * and _oferta, each with include, alter and remove. Lookups mostly return DataMap or lists of
 * DataMap.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.nucleo.tabela.Ly_cartao_log_retorno;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cart_unid_fis;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_curso;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_oferta;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_unid;

public interface CartaoON {
	 //Pagamento em Cartão de Crédito
	 public DataMap pagarComCartaoCredito(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, String codResponsavel, Boolean offline);
	 /**
	  * Same as the payment above but without the charge item list: only a total is paid, and the
	  * result is still a DataMap with the offline flag still passed.
	  */
	 public DataMap pagarComCartaoCreditoSemCobranca(String codAluno, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, String codResponsavel, Boolean offline);
	 /**
	  * Capture is keyed by a unit code and a tid, carries the charge items, the amount and an
	  * endereco DataMap, and returns a String.
	  */
	 public String capturarTransacao(String codigoUnidadeEnsino, List<ItemCobrancaTD> listaCobranca, BigDecimal valor, String tid, DataMap endereco);
	 /**
	  * Takes the same leading arguments as the item-based payment but drops the responsible code
	  * and the offline flag, and returns a String.
	  */
	 public String cancelarTransacao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap);
	 public DataMap obterCartaoOpcoesPgtoMap(BigDecimal OpcaoPagamentoCartao);
	 public List<DataMap> listarBandeirasOperadoras(List<Long> listaCodCobrancas);
	 public String obterOperadoraDaBandeira(String bandeira);
	 public Ly_cartao_log obterPrimeiroLogPorTid(String tid);
	 public List<Long> obterListaCodCobrancaPorTid(String tid);
	 public List<DataMap> listarAnosCartao(String codBandeira);
	 public List<DataMap> listarMesesCartao();
	 public List<DataMap> listarFormasPagamento(BigDecimal valorTotal, DataMap DadosOpcaoCartao);
	 public String obterEnderecoIP();
	 
	 /**
	  * Takes a DataMap and returns void; callers and implementers must match its capitalised name
	  * exactly, because Java names are case-sensitive.
	  */
	 public void InserirRetornoVindoServlet(DataMap dadosRetorno);
	 public List<Ly_cartao_log_retorno> obterCartaoLogRetorno(String NumeroDocumento);
	 /**
	  * Returns void, so a failed payment can reach the caller only as an exception or through
	  * state the method changes; the card number and CVV are passed as plain String arguments.
	  */
	 public void doPagamento(String tid,String canalVenda, List<Long> listaCodigoCobranca, String codigoBandeiraCartao,
	  		String numeroCartao, String nomeTitularCartao, String CVV, DataMap dados) ;	 
	 
	 
	 //Ly_opc_pgto_cartao
	 public List<DataMap> listarOpcPgtoCartao_DadosGerais(String unidade_ens, String curso, String unidade_fis);
	 public List<DataMap> listarUnidadesResponsaveis(String opcao_pgto, String unidade_ens);
	 public List<DataMap> listarTipoCobrancas();
	 public void incluirdadosGeraisCartao(Ly_opc_pgto_cartao dados);
	 /**
	  * Every alter method in these groups takes the old record first and the new one second.
	  */
	 public void alterardadosGeraisCartao(Ly_opc_pgto_cartao velho,Ly_opc_pgto_cartao novo);
	 public void removerdadosGeraisCartao(Ly_opc_pgto_cartao velho);
	 
	 //Ly_opc_pgto_cartao_unid
	 
	 public void IncluirUnidadeResponsavel(Ly_opc_pgto_cartao_unid dados);
	 public void AlterarUnidadeResponsavel(Ly_opc_pgto_cartao_unid velho,Ly_opc_pgto_cartao_unid novo);
	 public void RemoverUnidadeResponsavel(Ly_opc_pgto_cartao_unid velho);
	 
	 //Ly_opc_pgto_cartao_curso
	 
	 public void IncluirCurso(Ly_opc_pgto_cartao_curso dados);
	 public void AlterarCurso(Ly_opc_pgto_cartao_curso velho,Ly_opc_pgto_cartao_curso novo);
	 public void RemoverCurso(Ly_opc_pgto_cartao_curso velho);
	 
	 public List<DataMap> listarCursosGrid(String opcao_pgto,String unidade_ens, String curso);
	 public List<DataMap> listaFaculdadesOpcCurso(String codInstituicao, String nomeCompletoInstituicao, String OpcaOpgto);
	 public List<DataMap> listaFaculdadesOpcCursoTodas(String codInstituicao, String nomeCompletoInstituicao,String OpcaOpgto);
	 public List<DataMap> listaFaculdadesOpcCursoDrop(String OpcaOpgto);
	  public List<DataMap> listaCursoDrop(String unidade_ens);
	 
	  
	  //Ly_opc_pgto_cart_unid_fis
	  public List<DataMap> listarUnidadeFisicaGrid(String opcao_pgto,String unidade_ens, String curso,String unidade_fis);
	  public void IncluirUnidadeFisica(Ly_opc_pgto_cart_unid_fis dados);
	  public void AlterarUnidadeFisica(Ly_opc_pgto_cart_unid_fis velho,Ly_opc_pgto_cart_unid_fis novo);
	  public void RemoverUnidadeFisica(Ly_opc_pgto_cart_unid_fis velho);
	  /**
	   * All three DROP lists start from the payment option, and the course and physical unit lists
	   * also narrow by unidade_ens.
	   */
	  public List<DataMap> DROPlistaUnidadeFisica_UnidadeEnsino(String OpcaOpgto);
	  public List<DataMap> DROPlistaUnidadeFisica_Curso(String OpcaOpgto,String unidade_ens);
	  public List<DataMap> DROPlistaUnidadeFisica_UnidadeFisica(String OpcaOpgto,String unidade_ens);
	  
	   public List<DataMap> listarDROPPRINCIPALCursos(String unidadeEns,String unidadeFis);
	  
	  //Ly_opc_pgto_cartao_oferta
	  public List<DataMap> listarOfertasGrid(String opcao_pgto);
	  public void IncluirOferta(Ly_opc_pgto_cartao_oferta dados);
	  public void AlterarOferta(Ly_opc_pgto_cartao_oferta velho,Ly_opc_pgto_cartao_oferta novo);
	  public void RemoverOferta(Ly_opc_pgto_cartao_oferta velho);
	  public List<DataMap> listaOfertas(String codInstituicao,String nomeCompletoInstituicao);
	  public List<DataMap> listaOfertasTodas(String codInstituicao, String nomeCompletoInstituicao);
	 
	  
	  
	  //Validadação Cartão
	  public String getBandeiraPeloNumCartao(String numCartao);
	  /**
	   * Returns void, so a number that fails the check can be signalled only by an exception or a
	   * side effect.
	   */
	  public void luhnCheck(String number);
	  
	  /**
	   * Has no public modifier but, as an interface method, is public like the rest; it takes a
	   * single Date.
	   */
	  List<DataMap> listarStatusTransacaoCartao(Date data);
}
