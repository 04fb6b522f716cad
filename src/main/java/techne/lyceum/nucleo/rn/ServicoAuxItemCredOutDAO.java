package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aux_item_cred_out;

/**
 * DAO for Ly_aux_item_cred_out rows. Most methods work on one session key (sessaoID, chaveSessao
 * or chave) together with one or more charge ids.
 */
public interface ServicoAuxItemCredOutDAO extends IServicoDAO<Ly_aux_item_cred_out>
{
   public BigDecimal calculaDescontoAuxItemCredOut( String id );

   public BigDecimal calculaEncargoAuxItemCredOut( String id );

   public void apagarAuxItemCredOut( String id );

   public void insereAuxItemCredOut( String sessaoID, DataMap param );

   public BigDecimal obterValorMultaPagamentoSolicitacao( String sessaoID, Long idCobranca );

   public BigDecimal obterValorDescontoPagamentoSolicitacao( String sessaoID, Long idCobranca );

   /**
    * The list, summary and total methods all take the same ids, estornoCobranca and chaveSessao,
    * so callers can pass one set of arguments to each of them.
    */
   public List<DataMap> listarCobrancasComEncEDescCalculadosAuxItemCredOut( Long[] ids, Boolean estornoCobranca, String chaveSessao );

   public DataMap listarResumoComEncEDescCalculadosAuxItemCredOut( Long[] ids, Boolean estornoCobranca, String chaveSessao );

   public List<DataMap> listarTotalEncargosAuxItemCredOutPorSessaoID( Long[] ids, Boolean estornoCobranca, String chaveSessao );

   public List<DataMap> listarTotalDescontosAuxItemCredOutPorSessaoID( Long[] ids, Boolean estornoCobranca, String chaveSessao );

   /**
    * Clears a list of charges for a session; the next method clears a single charge.
    */
   public void limpaAuxItemCredOutPorSessaoID( String chaveSessao, List<Long> idsCobranca );

   public void limpaAuxItemCredOutPorSessaoIDeCobranca( String chaveSessao, Long idCobranca );

   public void removerAuxItemCredOutPorCobrancaTipoESessaoId( Long idCobranca, String tipo, String chave,
         String descricao );

   public void atualizarValorPagamentoAuxItemCredOut( Long idCobranca, String chave, BigDecimal valor, String descricao );

   public void atualizarDescricaoPagamentoAuxItemCredOut( Long idCobranca, String chave, String descricao );
}
