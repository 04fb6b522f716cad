/*
 * Validates LY_CONTA_DEP_BENEFICIO records before the inherited DAO writes them. On insert or
 * update, the new entity must carry agency, bank account and holder; otherwise a LyceumException
 * with a localized message is thrown. Other operations pass without checks.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoContaDepBeneficioDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conta_dep_beneficio;
import techne.lyceum.util.Validacoes;

@Service("servicoContaDepBeneficioDAO")
public class ServicoContaDepBeneficioDAOImpl extends ServicoContaDepBeneficioDAOBase
    implements ServicoContaDepBeneficioDAO {

  @Override
  protected void validarOperacao(
      Ly_conta_dep_beneficio entidadeVelha, Ly_conta_dep_beneficio entidadeNova,
      OperacaoDAO operacao) {

    // Checks run in the order agency, account, holder. The first missing field stops the rest, so
    // each call reports at most one message.
    if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
      if (Validacoes.ehNullOuVazio(entidadeNova.getAgencia())) {
        throw new LyceumException(
            MensagemLyceum.getReplace("ServicoContaDepBeneficioDAO.validacoes.agencia.obrigatorio"));
      }

      if (Validacoes.ehNullOuVazio(entidadeNova.getConta_banco())) {
        throw new LyceumException(
            MensagemLyceum.getReplace("ServicoContaDepBeneficioDAO.validacoes.conta.obrigatorio"));
      }

      if (Validacoes.ehNullOuVazio(entidadeNova.getTitular())) {
        throw new LyceumException(MensagemLyceum
            .getReplace("ServicoContaDepBeneficioDAO.validacoes.titular.obrigatorio"));
      }
    }
  }

}
