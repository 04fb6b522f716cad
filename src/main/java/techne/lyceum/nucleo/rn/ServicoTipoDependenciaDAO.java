package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_dependencia;

/**
 * Contrato de serviço de controle de tipos de dependência do sistema.
 */
public interface ServicoTipoDependenciaDAO extends IServicoDAO<Ly_tipo_dependencia> {
	
	/**
	 * Retorna a listagem de tipos de dependência do sistema. Esta listagem encontra-se
	 * ordenada pelo campo 'TIPO_DEPEND'.
	 * 
	 * @return List<Ly_tipo_dependencia> contendo os tipos de dependência do sistema.
	 * */
	public List<Ly_tipo_dependencia> listar();
	
	/**
	 * Retorna um tipo de dependência específico conforme argumento informado.
	 * 
	 * @param tipoDependencia: referente a identidade do tipo de dependência(PK).
	 * */
	public Ly_tipo_dependencia obter(String tipoDependencia);

}
