package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoInstituicao {
	
	/**
	 * This takes both tipoInsti and tipoInst as separate arguments.
	 */
	public List<DataMap> listarInstituicoes(String cidade, String estado, String ativo, String nome, String age, String tipoInsti, String tipoInst, List<String> ordenacao, String ordem, String sentido, QueryAttributes atributos);
	
	public List<DataMap> listarInstituicoesBrasileiras(String cidade, String estado, String ativo, String nome, String age, List<String> ordenacao, String ordem, String sentido, QueryAttributes atributos);
	
	/**
	 * Only the foreign-institution variants take pais.
	 */
	public List<DataMap> listarInstituicoesEstrangeiras(String cidade, String estado, String ativo, String nome, String age, String tipoInst, String pais, List<String> ordenacao, String ordem, String sentido, QueryAttributes atributos);
	
	public List<DataMap> listarInstituicoesMunicipiosInexistentes(String cidade, String estado, String ativo, String nome, String age, List<String> ordenacao, String ordem, String sentido, QueryAttributes atributos);
	
	public List<DataMap> listarConveniadaContatos(String codFaculdade, String tabNumeroTelefones);
	
	public Boolean verificaSeExisteInsituicao(String instituição);
	
	public List<DataMap> listarInstituicoesTodas(String ordem, String sentido, QueryAttributes atributos);
	
	public List<DataMap> listarInstituicoesAluno(String codAluno);

	/**
	 * listaFaculdades and listaFaculdadesTodas share the same signature; only the name tells them
	 * apart.
	 */
	public List<DataMap> listaFaculdades(String ordem, String sentido);

	public List<DataMap> listarFaculdadeDropDown();

	public List<DataMap> listaFaculdadesTodas(String ordem, String sentido);

	public List<DataMap> listarOutrasFaculdades(String codFaculdade);

	public List<DataMap> listarTipoInstituicao();

	public List<DataMap> listarFaculdadeVW(String p_nome, String p_cidade);
	
	/**
	 * The SemLimite methods mirror the listings above but take no QueryAttributes. This one takes
	 * tipo and instituicao instead of tipoInsti and tipoInst.
	 */
	public List<DataMap> listarInstituicoesSemLimite(String cidade, String estado, String ativo, String nome, String age, String tipo,
			String instituicao, List<String> ordenacao, String ordem, String sentido);

	public List<DataMap> listarInstituicoesDiretoSemLimite(String cidade, String estado, String ativo, String nome, String age,
			List<String> ordenacao, String ordem, String sentido);

	public List<DataMap> listarInstituicoesBrasileirasSemLimite(String cidade, String estado, String ativo, String nome, String age,
			List<String> ordenacao, String ordem, String sentido);

	public List<DataMap> listarInstituicoesEstrangeirasSemLimite(String cidade, String estado, String ativo, String nome, String age,
			String tipoInst, String pais, List<String> ordenacao, String ordem, String sentido);

	public List<DataMap> listarInstituicoesMunicipiosInexistentesSemLimite(String cidade, String estado, String ativo, String nome,
			String age, List<String> ordenacao, String ordem, String sentido);

}
