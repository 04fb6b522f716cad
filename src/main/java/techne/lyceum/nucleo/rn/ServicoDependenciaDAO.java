package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dependencia;

public interface ServicoDependenciaDAO extends IServicoDAO<Ly_dependencia> {

	
	List<DataMap> listar(String codFaculdade, Boolean somenteAtivas, String tipo);

	/**
	 * A dependencia is looked up by its code and unidade together, as in
	 * obterDescricaoDaDependencia.
	 */
	public Ly_dependencia obter(String codigo, String unidade); 

	/**
	 * Verifica se tem dependencia a ser inserida pelo gestor do sistema 
	 * 
	 * @param unidadeCurso
	 * @return
	 */
	boolean existeDependenciaADefinir(String unidadeCurso);
	
	/**
	 * Obtem a descricao da dependencia
	 * @param dependencia
	 * @param unidade
	 * @return
	 */
	public String obterDescricaoDaDependencia(String dependencia, String unidade);
	
	/**
	 * obtem a lista de faculdades que possuem dependencias cadastras
	 * @return
	 */
	
	public List<DataMap> listarFaculdadeDependencia();
	
	/**
	 * Listar dependencia que estao cadastradas para uma determinada faculdade
	 * 
	 * @param faculdade
	 * @return
	 */
	public List<DataMap> listarDependenciaFaculdade(String faculdade);

	public List<Ly_dependencia> listar(String faculdade, String dependencia, String tipo, String ativaInativaTodas, QueryAttributes queryAttributes);
	
	/**
	 * tipoHorario takes several schedule types in one call.
	 */
	public List<DataMap> listarAgendasDependencias(String codFaculdade, String codDependencia, String codCurso, Date dataInicial,
			String turno, Boolean ativo, String[] tipoHorario);
	/**
	 * serie is an Integer, so callers may pass null.
	 */
	public List<Ly_dependencia> listarDependencia(String unidade, String dependencia,
			String curso, Integer serie);
}
