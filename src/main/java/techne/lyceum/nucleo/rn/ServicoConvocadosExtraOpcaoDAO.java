/*
 * Contract for the extra-option convocation service, which extends the generic IServicoDAO with
 * one filtered list query.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_convocados_extra_opcao;

public interface ServicoConvocadosExtraOpcaoDAO extends IServicoDAO<Ly_convocados_extra_opcao> {
	/**
	 * Each argument narrows the result only when given.
	 */
	public List<Ly_convocados_extra_opcao> listarConvocadosExtraOpcao(String concurso, String curso_vest, String candidato);
}
