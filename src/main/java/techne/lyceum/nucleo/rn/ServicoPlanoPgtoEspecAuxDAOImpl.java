/*
 * Data access for Ly_planopgtoespec_aux, adding one rule that applies on insert and update.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoPlanopgtoespecAuxDAOBase;
import techne.lyceum.nucleo.tabela.Ly_planopgtoespec_aux;

@Service("ServicoPlanoPgtoEspecAuxDAO")
public class ServicoPlanoPgtoEspecAuxDAOImpl extends ServicoPlanopgtoespecAuxDAOBase implements ServicoPlanoPgtoEspecAuxDAO {

	@Override
	protected void validarOperacao(Ly_planopgtoespec_aux entidadeVelha, Ly_planopgtoespec_aux entidadeNova, OperacaoDAO operacao) {
		// When desc_perc_valor holds a value, desconto must also hold one, or the message is added
		// to a new exception and thrown. An empty desc_perc_valor skips the rule entirely.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			LyceumException lyceumException = new LyceumException();
			
			if(!Validacoes.ehNullOuVazio(entidadeNova.getDesc_perc_valor())) {
				if(Validacoes.ehNullOuVazio(entidadeNova.getDesconto())) {
					lyceumException.addMessage("Desconto não informado!");
					throw lyceumException;
				}
			}
		}
		
	}
	
}
