package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

/**
 * Classe de regras de negócio para a entidade Ly_unidade_ensino.
 */
public interface ServicoUnidadeEnsinoDAO extends IServicoDAO<Ly_unidade_ensino>
{
	/**
	 * Obtém uma instância de Ly_unidade_ensino a partir da chave primária.
	 * 
	 * @param codUnidadeEnsino
	 *            A chave primária da entidade Ly_unidade_ensino.
	 * @return A entidade correspondente à chave primária informada.
	 * @throws LyceumException
	 *             Chave primária nula.
	 * @throws LyceumException
	 *             A entidade não existe.
	 */
	public Ly_unidade_ensino obter(String codUnidadeEnsino);
	
	/**
	 * Obter nome da unidade de ensino através do código informado.
	 * 
	 * @param codUnidadeEnsino
	 *            - código da unidade de ensino.
	 * @return Nome da unidade de ensino.
	 */
	public String obterNomeDaUnidadeEnsino(String codUnidadeEnsino);

	/**
	 * Obtém uma instância de Ly_unidade_ensino presente em VW_FACULDADE, com as descrições de grupo, marca, outra faculdade e banco.
	 * 
	 * @param codUnidadeEns
	 *            Código da unidade de ensino; se vazio, não filtra.
	 * @return A entidade encontrada.
	 */
	public Ly_unidade_ensino obterVwFaculdade(String codUnidadeEns);
	
	/**
	 * Lista as outras faculdades, filtrando por código e parte do nome.
	 * @param outraFaculdade
	 * @param nome
	 * @return Lista de outras faculdades.
	 */
	public List<DataMap> listarVwOutrasFaculdades(String outraFaculdade, String nome);
	
	/**
	 * Lista as faculdades de ensino, filtrando por código e parte do nome.
	 * @param faculdade
	 * @param nomeUnidadeEnsino
	 * @return Lista de faculdades.
	 */
	public List<DataMap> listarVwFaculdade(String faculdade, String nomeUnidadeEnsino);
	
	/**
	 * Lista as faculdades, de ensino ou físicas, filtrando por código e parte do nome.
	 * @param faculdade
	 * @param nomeUnidadeEnsino
	 * @return Lista de faculdades.
	 */
	public List<DataMap> listarVwFaculdadeSemEnsino(String faculdade, String nomeUnidadeEnsino);
}
