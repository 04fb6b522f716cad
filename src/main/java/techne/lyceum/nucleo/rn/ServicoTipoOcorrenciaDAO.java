package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;

/**
 * Interface que declara as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_ocorrencia.
 */
public interface ServicoTipoOcorrenciaDAO extends IServicoDAO<Ly_tipo_ocorrencia>
{
	List<Ly_tipo_ocorrencia> listar ();

	/**
	 * Returns one occurrence type matched by its code.
	 */
	Ly_tipo_ocorrencia obter(String tipoOcorrencia);

}
