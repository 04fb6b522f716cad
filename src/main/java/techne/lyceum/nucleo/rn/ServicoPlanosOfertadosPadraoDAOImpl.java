/*
 * Validates and reads the default offered payment plans, which carry no course offering.
 * validarOperacao overrides the base-class hook for inserts and updates. The two read methods run
 * plain native SQL on the base-class repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoPlanosOfertadosPadraoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados_padrao;
import techne.lyceum.util.Validacoes;

@Service("servicoPlanosOfertadosPadraoDAO")
public class ServicoPlanosOfertadosPadraoDAOImpl extends ServicoPlanosOfertadosPadraoDAOBase implements ServicoPlanosOfertadosPadraoDAO
{
  
  @Override
  protected void validarOperacao(Ly_planos_ofertados_padrao entidadeVelha, Ly_planos_ofertados_padrao entidadeNova, OperacaoDAO operacao)
  {
    if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
    {
      
      // The date rule adds its message to this exception instead of throwing at once, and the
      // exception is then passed to lancarLyceumException. Plano and descricao go through
      // validarCampoObrigatorio first.
      LyceumException lyceumException = new LyceumException();
      Validacoes.validarCampoObrigatorio(entidadeNova.getPlano(), "Plano");
      Validacoes.validarCampoObrigatorio(entidadeNova.getDescricao(), "Descrição");
      
      // Fails only when both dates are set and the end is strictly earlier; equal dates pass.
      if(entidadeNova.getDt_ini_vigencia() != null && entidadeNova.getDt_fim_vigencia() != null && entidadeNova.getDt_fim_vigencia().before(entidadeNova.getDt_ini_vigencia()))
        lyceumException.addMessage(MensagemLyceum.get("ServicoPlanosOfertadosPadraoDAO.validarOperacao.data.validade.inicial.maior.que.data.validade.final"));
      
      Validacoes.lancarLyceumException(lyceumException);
    }
  }
  
  @Override
  public List<Ly_planos_ofertados_padrao> listarPlanosOfertadosPadrao()
  {
    // Returns every default plan ordered by code, with no validity-date filter.
    String sql = "SELECT F.* "
              + " FROM LY_PLANOS_OFERTADOS_PADRAO F "
              + " ORDER BY F.PLANO ";
        
      return getRepositorio().buscarSQLDTO(sql, Ly_planos_ofertados_padrao.class);
  }
  
  @Override
  public Ly_planos_ofertados_padrao obterPlanosOfertadosPadrao(String plano)
  {
    // Looks up a default plan by its plano code.
    String sql = " SELECT * FROM LY_PLANOS_OFERTADOS_PADRAO WHERE PLANO =:plano ORDER BY PLANO ";
    DataMap param = new DataMap();
    param.put("plano", plano);
      
    return (Ly_planos_ofertados_padrao) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_planos_ofertados_padrao.class);
  }

}
