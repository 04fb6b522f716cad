package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_evento_relac;

/**
 * Contract for tipos de evento de relacionamento. Its listings return DataMap rows rather than
 * Ly_tipo_evento_relac entities.
 */
public interface ServicoTipoEventoRelacDAO extends IServicoDAO<Ly_tipo_evento_relac> {

	/**
	 * Retorna a lista de tipos de evento de relacionamento cadastrados no sistema.
	 * 
	 * @return List<DataMap>
	 * */
	public List<DataMap> listarTipoEventoRelacionamento();

	/**
	 * Retorna a lista de origens de evento de relacionamento(campo ccusto da tabela Ly_tipo_evento_relac) cadastrados no sistema.
	 * 
	 * @return List<DataMap>
	 * */
	public List<DataMap> listarOrigem();

	/**
	 * Retorna a lista dos dominios sim/nao para os campos identificados.
	 * Obs.: Abaixo, vejam poderão ser listados:
	 * 		atualiza_mov
	 * 		ativo
	 * */
	public List<DataMap> listarSimNao();

	/**
	 * Overload of the listing that takes a codigo argument.
	 */
	public List<DataMap> listarTipoEventoRelacionamento(String codigo);
	
	/**
	 * Retorna a listagem de tipos de evento de relacionamento de acordo com os privilegios de usuario.
	 * Importante: eh mantido a retrocompatibilidade!
	 * 
	 * @param codigo
	 * 
	 * @return List<DataMap>
	 * */
	public List<DataMap> listarTipoEventoRelacionamentoSemPrivilegios(String codigo);

}
