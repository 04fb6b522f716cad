package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prova;

public interface ServicoProvaDAO extends IServicoDAO<Ly_prova> {
	/**
	 * Método que verifica se existe uma determinada prova
	 * 
	 * @param prova
	 * @return Boolean
	 */
	public Boolean existeProva(String prova);

	/**
	 * Método que verifica resultados nulos de uma determinada prova.
	 * 
	 * @param concurso
	 * @param prova
	 * @param ordem
	 * @param etapa
	 * @param area
	 * @return List<DataMap>
	 */
	public List<DataMap> verificaResultNulo(Short ordem, Byte etapa, String concurso, String prova, String area);

	/**
	 * Here ordem is Short and etapa is Byte, the same as in verificaResultNulo.
	 */
	public Ly_prova obter(String idObjeto, String concurso, Short ordem, Byte etapa, String area);

	/**
	 * Lista por parâmetros
	 * 
	 * @param concurso
	 * @param prova
	 */
	public Ly_prova listarPorProvaDisciplina(String concurso, String prova);

	/**
	 * Note the types: etapa is Short and ordem is Byte, the reverse of obter.
	 */
	public List<Ly_prova> listar(String concurso, String area, Short etapa, Byte ordem, Byte tipoDisciplinaTemp);

}
