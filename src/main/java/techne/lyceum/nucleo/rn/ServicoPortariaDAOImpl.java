/*
 * Registers the Ly_portaria DAO as the servicoPortariaDAO Spring bean. Its validarOperacao
 * override has empty insert and update branches, so every operation passes with no check.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPortariaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_portaria;

@Service("servicoPortariaDAO")
public class ServicoPortariaDAOImpl extends ServicoPortariaDAOBase implements ServicoPortariaDAO
{
  @Override
  protected void validarOperacao(Ly_portaria entidadeVelha, Ly_portaria entidadeNova, OperacaoDAO operacao)
  {
  
    if(operacao.equals(OperacaoDAO.INSERCAO))
    {
    }
    else if(operacao.equals(OperacaoDAO.ALTERACAO))
    {
    }
  }
}
