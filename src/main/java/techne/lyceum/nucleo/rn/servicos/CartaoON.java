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

/**
 * Credit-card payment contract. It covers paying, capturing and cancelling transactions identified
 * by tid, and upkeep of Ly_opc_pgto_cartao with its unit, course, physical-unit and offer tables.
 */
public interface CartaoON {
	 //Pagamento em Cartão de Crédito
	 public DataMap pagarComCartaoCredito(String codigoUnidadeEnsino, List<ItemCobrancaTD> listaCobranca, BigDecimal valor, String numeroCartao, DataMap endereco, String tid, Boolean pagamentoPrincipal);
	 /**
	  * Same inputs as pagarComCartaoCredito minus the ItemCobrancaTD list, so no charge items are
	  * tied to the payment.
	  */
	 public DataMap pagarComCartaoCreditoSemCobranca(String codigoUnidadeEnsino, BigDecimal valor, String numeroCartao, DataMap endereco, String tid, Boolean pagamentoPrincipal);
	 /**
	  * Capture and cancel act on the tid of an earlier payment and take the same items, amount and
	  * address. Both report their outcome as a String.
	  */
	 public String capturarTransacao(String codigoUnidadeEnsino, List<ItemCobrancaTD> listaCobranca, BigDecimal valor, String tid, DataMap endereco);
	 public String cancelarTransacao(String codigoUnidadeEnsino, List<ItemCobrancaTD> listaCobranca, BigDecimal valor, String tid, DataMap endereco);
	 public DataMap obterCartaoOpcoesPgtoMap(BigDecimal valorPagamento);
	 public List<DataMap> listarBandeirasOperadoras(List<Long> permisoesOperados);
	 public String obterOperadoraDaBandeira(String codBandeira);
	 /**
	  * Returns one log row for a tid, while obterListaCodCobrancaPorTid returns every charge code
	  * linked to it.
	  */
	 public Ly_cartao_log obterPrimeiroLogPorTid(String tid);
	 public List<Long> obterListaCodCobrancaPorTid(String tid);
	 public List<DataMap> listarAnosCartao(String codBandeira);
	 public List<DataMap> listarMesesCartao();
	 public List<DataMap> listarFormasPagamento(BigDecimal valorCompra, DataMap dados);
	 public String obterEnderecoIP();
	 
	 public void InserirRetornoVindoServlet(DataMap dados);
	 public List<Ly_cartao_log_retorno> obterCartaoLogRetorno(String tid);
	 /**
	  * Card number, holder name and CVV arrive as plain strings together with the charge codes
	  * being paid.
	  */
	 public void doPagamento(String tid,String canalVenda, List<Long> listaCodigoCobranca, String codigoBandeiraCartao,
	  		String numeroCartao, String nomeTitularCartao, String CVV, DataMap dados) ;	 
	 
	 
	 //Ly_opc_pgto_cartao
	 public List<DataMap> listarOpcPgtoCartao_DadosGerais(String codigoUnidadeEnsino_Sessao, String codigoUnidadeEnsino, String codigoOferta);
	 public List<DataMap> listarUnidadesResponsaveis(String codigoUnidadeEnsino_4SUB, String codigoUnidadeEnsino_Sessao);
	 public List<DataMap> listarTipoCobrancas();
	 public void incluirdadosGeraisCartao(Ly_opc_pgto_cartao dados);
	 /**
	  * Every Alterar method below follows this pairing: the record as stored first (velho), then
	  * its replacement (novo).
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
	 
	 public List<DataMap> listarCursosGrid(String codigoOpcao,String codigoCurso, String codigoUnidadeEnsino_Sessao);
	 public List<DataMap> listaFaculdadesOpcCurso(String codigoUnidade, String codigoUnidadeEnsino_Sessao, String codigoOpcao);
	 public List<DataMap> listaFaculdadesOpcCursoTodas(String codigoUnidade, String codigoUnidadeEnsino_Sessao,String codigoOpcao);
	 public List<DataMap> listaFaculdadesOpcCursoDrop(String codigoUnidade);
	  public List<DataMap> listaCursoDrop(String codigo);
	 
	  
	  //Ly_opc_pgto_cart_unid_fis
	  public List<DataMap> listarUnidadeFisicaGrid(String codigoOpcao,String codigoUnidade, String codigoUnidadeEnsino_Sessao,String codigoUnicoOrigem);
	  public void IncluirUnidadeFisica(Ly_opc_pgto_cart_unid_fis dados);
	  public void AlterarUnidadeFisica(Ly_opc_pgto_cart_unid_fis velho,Ly_opc_pgto_cart_unid_fis novo);
	  public void RemoverUnidadeFisica(Ly_opc_pgto_cart_unid_fis velho);
	  public List<DataMap> DROPlistaUnidadeFisica_UnidadeEnsino(String codigoOpc);
	  public List<DataMap> DROPlistaUnidadeFisica_Curso(String codigoOpc,String codigoUnidadeEnsino_Sessao);
	  public List<DataMap> DROPlistaUnidadeFisica_UnidadeFisica(String codigoOpc,String codigoCurso);
	  
	   public List<DataMap> listarDROPPRINCIPALCursos(String codigoOpc,String codigoUnidadeEnsino_Sessao);
	  
	  //Ly_opc_pgto_cartao_oferta
	  public List<DataMap> listarOfertasGrid(String codigoUnidadeFisica);
	  public void IncluirOferta(Ly_opc_pgto_cartao_oferta dados);
	  public void AlterarOferta(Ly_opc_pgto_cartao_oferta velho,Ly_opc_pgto_cartao_oferta novo);
	  public void RemoverOferta(Ly_opc_pgto_cartao_oferta velho);
	  public List<DataMap> listaOfertas(String codigoUnidadeFisica,String codigoUnidadeEnsino_Sessao);
	  public List<DataMap> listaOfertasTodas(String codigoOpcao, String codigoUnidade_Sessao);
	 
	  
	  
	  //Validadação Cartão
	  public String getBandeiraPeloNumCartao(String Cartao);
	  /**
	   * Returns nothing, so a failing number can only be reported by throwing or through a side
	   * effect. Callers have no boolean to test.
	   */
	  public void luhnCheck(String numeroCartao);
	  
	  /**
	   * Declared without public, yet interface methods are public regardless, so it is as visible
	   * as the rest.
	   */
	  List<DataMap> listarStatusTransacaoCartao(Date diaUtil);
}
