/*
 * Spring service DAO for Ly_acordo_plano_padrao. Its only added behaviour is the validarOperacao
 * hook, which checks a plan's minimum and maximum debt values on insert or update.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoAcordoPlanoPadraoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_acordo_plano_padrao;
import techne.lyceum.util.Validacoes;

/** 
 * Serviço de gerenciamento de Acordo Plano Padrão.
 */
@Service("servicoAcordoPlanoPadraoDAO")
public class ServicoAcordoPlanoPadraoDAOImpl extends ServicoAcordoPlanoPadraoDAOBase implements ServicoAcordoPlanoPadraoDAO {	
	
	@Override
	protected void validarOperacao(Ly_acordo_plano_padrao entidadeVelha, Ly_acordo_plano_padrao entidadeNova, OperacaoDAO operacao) {
		// The range check runs only when both minimum and maximum are filled; if either is empty,
		// the record passes. Equal values are accepted, and only a minimum greater than the
		// maximum throws.
		if ((operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) 
				&& !Validacoes.ehNullOuVazio(entidadeNova.getVr_divida_minimo())
				&& !Validacoes.ehNullOuVazio(entidadeNova.getVr_divida_maximo())) {
			
			if(entidadeNova.getVr_divida_minimo().compareTo(entidadeNova.getVr_divida_maximo()) > 0 ) {
				throw new LyceumException(MensagemLyceum.get("ServicoAcordoPlanoPadraoDAO.valor.minimo.maior.valor.maximo"));
			}
			
		}
	}
	
}
