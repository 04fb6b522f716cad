/*
 * Registers the street-type data-access service. validarOperacao is empty, so inserts and updates
 * pass with no checks added here.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.hades.dao.ServicoTipoLogradouroDAOBase;
import techne.hades.nucleo.tabela.Hd_tipo_logradouro;

@Service("ServicoTipoLogradouroDAO")
public class ServicoTipoLogradouroDAOImpl extends ServicoTipoLogradouroDAOBase	implements ServicoTipoLogradouroDAO{

	@Override
	public List<Hd_tipo_logradouro> listarTipoLogradouro() {
		return null;
	}

	@Override
	protected void validarOperacao(Hd_tipo_logradouro entidadeVelha, Hd_tipo_logradouro entidadeNova, OperacaoDAO operacao) {
		
	}
	
}
