package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;

/**
 * Interface que declara as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_instituicao.
 */
public interface ServicoTipoInstituicaoDAO extends IServicoDAO<Ly_tipo_instituicao>
{
	/**
	 * Returns all institution types ordered by their TIPO_INST code.
	 */
	List<Ly_tipo_instituicao> listar ();
}
