/*
 * Contract for managing occurrence-type-per-service records: a filtered listing, insertion, change
 * and removal of Ly_tipo_ocor_servico, plus a plain list of occurrence types. OcorrenciaONImpl
 * implements it over two DAO services.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocor_servico;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;

public interface OcorrenciaON {

	List<Ly_tipo_ocor_servico> listarTipoOcorrenciaServico(String unidade, String curso, String turno, String curriculo,
			Short serie, String unidadeFisica, String tipoOcorrencia, String servico, QueryAttributes queryAttributes);

	Ly_tipo_ocor_servico incluirTipoOcorrenciaServico(Ly_tipo_ocor_servico tipo_ocor_servico);

	/**
	 * Takes the current record first and the replacement second, and returns the record handed
	 * back by the implementation's DAO.
	 */
	Ly_tipo_ocor_servico alterarTipoOcorrenciaServico(Ly_tipo_ocor_servico tipo_ocor_servico,
			Ly_tipo_ocor_servico tipo_ocor_servicoNew);

	void removerTipoOcorrenciaServico(Ly_tipo_ocor_servico tipo_ocor_servico);

	List<Ly_tipo_ocorrencia> listarTipoOcorrencia();

}
