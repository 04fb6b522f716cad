package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@Service("servicoPlanosOfertados")
public class ServicoPlanosOfertadosImpl implements ServicoPlanosOfertados
{
  @Autowired
  private HibernateTransactionManager transactionManager;
  /**
   * Set through the autowired setter below. Every query in this class depends on it.
   */
  private Repositorio repositorio;
  
  @Autowired
  public void setRepositorio(Repositorio repositorio)
  {
    this.repositorio = repositorio;
  }
  
  /**
   * Lista os planos de pagamento ofertados com base em um ID do prospecto de captacao.
   * 
   * Existem duas situacoes para listar os planos de pagamento:
   * 1) Se o prospecto tiver apenas uma oferta de curso da qual o plano de pagamento seja 
   *    diferente do plano padrao, entao os planos listados sao apenas os planos 
   *    daquela oferta.
   * 2) Caso contrario, sao listados os planos padrao vigentes.
   */
  @Override
  public List<DataMap> listarPlanosPagamentoCarrinho(Long idProspectoCaptacao)
  {
    Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID do Prospecto Captação");
    
    Map<String, Object> params = new HashMap<>();
    params.put("idProspectoCaptacao", idProspectoCaptacao);

    //1 Caso - Proespectos com mais de uma escolha no carrinho ou um apenas com ofertas onde nao existem planos parametrizados
    String sql1 = "" +
        " SELECT 1 " + 
        " FROM LY_PROSPECTO_CARRINHO" + 
        " WHERE ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao " + 
        " GROUP BY ID_PROSPECTO_CAPTACAO " + 
        " HAVING COUNT(*) > 1 " + 
        " UNION " + 
        " SELECT 1 " + 
        " FROM LY_PROSPECTO_CARRINHO " + 
        " WHERE ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao " +
        " AND NOT EXISTS (SELECT 1 FROM LY_PLANOS_OFERTADOS F WHERE LY_PROSPECTO_CARRINHO.OFERTA_DE_CURSO = F.OFERTA_DE_CURSO) " +
        " GROUP BY ID_PROSPECTO_CAPTACAO " +
        " HAVING COUNT(*) = 1 ";
    
    String sql2 = "";
    
    if(repositorio.existeRegistroSql(sql1, params))
    {
      // DISTINCT drops duplicate standard plans. This query is not tied to the prospect, so it
      // runs without parameters.
      sql2 = "" +
              " SELECT DISTINCT 'S' AS planoPadrao, " + 
              " F.PLANO AS codigoPlano, " + 
              " F.FORMA_PAGAMENTO AS formaPagamento, " + 
              " F.NUM_PARCELAS AS numParcelas, " +
              " F.DESCRICAO AS descricao " +
              " FROM LY_PLANOS_OFERTADOS_PADRAO F " +
              " WHERE (F.DT_INI_VIGENCIA IS NULL OR (F.DT_INI_VIGENCIA IS NOT NULL AND GETDATE() >= F.DT_INI_VIGENCIA)) " + 
              "   AND (F.DT_FIM_VIGENCIA IS NULL OR (F.DT_FIM_VIGENCIA IS NOT NULL AND GETDATE() <= F.DT_FIM_VIGENCIA)) ";
      
      return repositorio.buscarSqlMap(sql2);
    }
    else
    {
      // The cart here has exactly one entry with plans, so every row comes from that offer's plans
      // within their validity window.
      sql2 = "" +
              " SELECT 'N' AS planoPadrao, " +
              "        F.PLANO AS codigoPlano, " + 
              "        F.FORMA_PAGAMENTO AS formaPagamento, " + 
              "        F.NUM_PARCELAS AS numParcelas, " + 
              "        F.DESCRICAO AS descricao " + 
              " FROM LY_PROSPECTO_CARRINHO PC " + 
              " JOIN LY_OFERTA_CURSO O ON PC.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO " + 
              " JOIN LY_PLANOS_OFERTADOS F ON O.OFERTA_DE_CURSO = F.OFERTA_DE_CURSO " + 
              " JOIN LY_PERIODO_LETIVO P ON O.ANO_INGRESSO = P.ANO AND O.PER_INGRESSO = P.PERIODO " +
              " WHERE PC.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao " + 
              "   AND (F.DT_INI_VIGENCIA IS NULL OR (F.DT_INI_VIGENCIA IS NOT NULL AND GETDATE() >= F.DT_INI_VIGENCIA)) " + 
              "   AND (F.DT_FIM_VIGENCIA IS NULL OR (F.DT_FIM_VIGENCIA IS NOT NULL AND GETDATE() <= F.DT_FIM_VIGENCIA)) ";
      
      return repositorio.buscarSqlMap(sql2, params);
    }
  }
}
