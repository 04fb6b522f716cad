/*
 * Spring service "ocorrenciaON" that implements OcorrenciaON with no logic of its own. Each call
 * goes to servicoTipoOcorServicoDAO for the per-service records, or to servicoTipoOcorrenciaDAO
 * for the occurrence-type list.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.lyceum.nucleo.rn.ServicoTipoOcorServicoDAO;
import techne.lyceum.nucleo.rn.ServicoTipoOcorrenciaDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocor_servico;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;

@Service("ocorrenciaON")
public class OcorrenciaONImpl implements OcorrenciaON {

	@Autowired
	private ServicoTipoOcorServicoDAO servicoTipoOcorServicoDAO;
	@Autowired
	private ServicoTipoOcorrenciaDAO servicoTipoOcorrenciaDAO;

	@Override
	public List<Ly_tipo_ocor_servico> listarTipoOcorrenciaServico(String unidade, String curso, String turno,
			String curriculo, Short serie, String unidadeFisica, String tipoOcorrencia, String servico,
			QueryAttributes queryAttributes) {
		// The eight filter values and the QueryAttributes are forwarded in the order received.
		return servicoTipoOcorServicoDAO.listar(unidade, curso, turno, curriculo, serie, unidadeFisica, tipoOcorrencia,
				servico, queryAttributes);
	}

	@Override
	public Ly_tipo_ocor_servico incluirTipoOcorrenciaServico(Ly_tipo_ocor_servico tipo_ocor_servico) {
		// The DAO's incluir result is cast to Ly_tipo_ocor_servico. A null result passes through
		// the cast, while an object of any other type would throw ClassCastException here.
		return (Ly_tipo_ocor_servico) servicoTipoOcorServicoDAO.incluir(tipo_ocor_servico);
	}

	@Override
	public Ly_tipo_ocor_servico alterarTipoOcorrenciaServico(Ly_tipo_ocor_servico tipo_ocor_servico,
			Ly_tipo_ocor_servico tipo_ocor_servicoNew) {
		// Same cast as on insertion, applied to what alterar returns, with the old record first
		// and the new one second.
		return (Ly_tipo_ocor_servico) servicoTipoOcorServicoDAO.alterar(tipo_ocor_servico, tipo_ocor_servicoNew);
	}

	@Override
	public void removerTipoOcorrenciaServico(Ly_tipo_ocor_servico tipo_ocor_servico) {
		servicoTipoOcorServicoDAO.remover(tipo_ocor_servico);
	}

	@Override
	public List<Ly_tipo_ocorrencia> listarTipoOcorrencia() {
		return servicoTipoOcorrenciaDAO.listar();
	}

}
