package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica;

/**
 * Interface para os todos os serviços relacionados à tabela {@link Ly_consulta_dinamica}.
 */
public interface ServicoConsultaDinamicaDAO extends IServicoDAO<Ly_consulta_dinamica> {

	/**
	 * Realiza a busca dos parâmetros associados a uma consulta específica.
	 * @param consulta A consulta a ser realizada.
	 * @return A lista de parâmetros da consulta.
	 */
	public List<Ly_consulta_dinamica> listarConsultas(String consulta);

	/**
	 * Realiza a busca dos parâmetros cadastrados para a determinada Consulta Dinâmica.
	 * <br>Não passa QueryAttributes.
	 * @param chave A chave da consulta dinâmica.
	 * @param nomes Os nomes dos parâmetros.
	 * @param valores Os valores dos parâmetros.
	 * @return A lista de resultados da consulta.
	 */
	public List<DataMap> listarConsultaResultadoSQL(Long chave, String[] nomes, String[] valores);
	
	/**
	 * Realiza a busca dos parâmetros cadastrados para a determinada Consulta Dinâmica.
	 * <br>Passando QueryAttributes.
	 * @param chave A chave da consulta dinâmica.
	 * @param nomes Os nomes dos parâmetros.
	 * @param valores Os valores dos parâmetros.
	 * @return A lista de resultados da consulta.
	 */
	public List<DataMap> listarConsultaResultadoSQL(Long chave, String[] nomes, String[] valores, QueryAttributes queryAttributes);
	
	/**
	 * Executa uma consulta SQL com parâmetros e retorna o resultado.
	 * <br>Passando QueryAttributes.
	 * @param consulta A consulta SQL a ser executada.
	 * @param parametro Uma string de parâmetros.
	 * @param nomes Os nomes dos parâmetros.
	 * @param valores Os valores dos parâmetros.
	 * @param queryAttributes Atributos de consulta de {@link QueryAttributes}.
	 * @return A lista de resultados da consulta.
	 */
	public List<DataMap> listarConsultaResultadoSQL(String consulta, String parametro, String[] nomes, String[] valores, QueryAttributes queryAttributes);

	/**
	 * Verifica se um valor é múltiplo.
	 * @param valor O valor a ser verificado.
	 * @return {@code true} se o valor for múltiplo, {@code false} caso contrário.
	 */
	public boolean ehMultiplo(String valor);
}
