package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocor_servico;

/**
 * Interface que declara as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_ocor_servico.
 */
public interface ServicoTipoOcorServicoDAO extends IServicoDAO<Ly_tipo_ocor_servico>
{
	/**
	 * Null or blank filters are ignored; the others are combined with AND and matched exactly.
	 */
	List<Ly_tipo_ocor_servico> listar (String unidade, String curso, String turno, String curriculo, Short serie,
			String unidadeFisica, String tipoOcorrencia, String servico, 
			QueryAttributes queryAttributes);
}
