/*
 * Declares the data-access contract for Ly_aux_item_cred_out rows, on top of the generic
 * operations inherited from IServicoDAO. Every method declared here takes a session identifier
 * string, alongside a single charge id or an array of charge ids where a charge is involved.
 * Amounts come back as BigDecimal. Three of the listing methods also take a Boolean flag next to
 * the charge array.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aux_item_cred_out;

public interface ServicoAuxItemCredOutDAO extends IServicoDAO<Ly_aux_item_cred_out>
{
   public BigDecimal calculaDescontoAuxItemCredOut( String sessaoId );

   public BigDecimal calculaEncargoAuxItemCredOut( String sessaoId );

   public void apagarAuxItemCredOut( String sessaoId );

   public void insereAuxItemCredOut( String sessaoId, DataMap auxItemCredOutMap );

   public BigDecimal obterValorMultaPagamentoSolicitacao( String sessaoId, Long cobranca );

   public BigDecimal obterValorDescontoPagamentoSolicitacao( String sessaoId, Long cobranca );

   /**
    * Here the session key is the last parameter, while the single-value methods above take it
    * first, so check the order when calling.
    */
   public List<DataMap> listarCobrancasComEncEDescCalculadosAuxItemCredOut( Long[] ids, Boolean estornoCobranca, String chaveSessao );

   public DataMap listarResumoComEncEDescCalculadosAuxItemCredOut( Long[] listaCobrancas, Boolean apenasValorCobDiferenteZero, String sessaoID );

   public List<DataMap> listarTotalEncargosAuxItemCredOutPorSessaoID( Long[] listaCobrancas, Boolean apenasValorCobDiferenteZero, String sessaoID );

   public List<DataMap> listarTotalDescontosAuxItemCredOutPorSessaoID( Long[] listaCobrancas, Boolean apenasValorCobDiferenteZero, String sessaoID );

   public void limpaAuxItemCredOutPorSessaoID( String sessaoID, List<Long> cobrancasIgnorar );

   public void limpaAuxItemCredOutPorSessaoIDeCobranca( String sessaoID, Long cobranca );

   /**
    * The charge comes first and the session id last, with separate encargo and desconto type
    * strings in between.
    */
   public void removerAuxItemCredOutPorCobrancaTipoESessaoId( Long cobranca, String tipoEncargo, String tipoDesconto,
         String sessaoID );

   public void atualizarValorPagamentoAuxItemCredOut( Long cobranca, String sessaoID, BigDecimal novoValor, String descricao );

   public void atualizarDescricaoPagamentoAuxItemCredOut( Long cobranca, String sessaoID, String descricao );
}
