/*
 * Registers the Spring bean servicoAuxLancDebBoletoDAO, which inherits data access from
 * ServicoAuxLancDebBoletoDAOBase and overrides only the validation hook.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAuxLancDebBoletoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aux_lanc_deb_boleto;

@Service( "servicoAuxLancDebBoletoDAO" )
public class ServicoAuxLancDebBoletoDAOImpl extends ServicoAuxLancDebBoletoDAOBase implements ServicoAuxLancDebBoletoDAO {

	@Override
	protected void validarOperacao( Ly_aux_lanc_deb_boleto entidadeVelha, Ly_aux_lanc_deb_boleto entidadeNova, OperacaoDAO operacao )
	{
		// Insertion, alteration and removal each have a branch, and none of them adds a check
		// here.
		if ( operacao.equals( OperacaoDAO.INSERCAO ) ) {

		}
		else if ( operacao.equals( OperacaoDAO.ALTERACAO ) ) {

		}
		else if ( operacao.equals( OperacaoDAO.REMOCAO ) ) {

		}

	}

}
