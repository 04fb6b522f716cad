/*
 * Declares the institution and faculty queries used by screens. All methods except the existence
 * check return rows as List<DataMap>. Four listing methods have a SemLimite counterpart without
 * the QueryAttributes argument. For the Brazilian and missing-municipality lists the other filters
 * are the same in both forms, while the general and foreign lists take different filters in the
 * two forms.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoInstituicao {
	
	/**
	 * The seven filters are all positional Strings, so swapping adjacent ones such as tipoInsti
	 * and tipoInst still compiles. They are followed by ordenacao, ordem, sentido and then the
	 * QueryAttributes.
	 */
	public List<DataMap> listarInstituicoes(String cidade, String estado, String ativo, String nome, String age, String tipoInsti, String tipoInst, List<String> ordenacao, String ordem, String sentido, QueryAttributes atributos);
	
	/**
	 * listaCodTipoInstituicao is the only list-valued filter here.
	 * listarInstituicoesBrasileirasSemLimite repeats this parameter list without queryAttributes.
	 */
	public List<DataMap> listarInstituicoesBrasileiras(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codMunicipio, String nomeMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj, QueryAttributes queryAttributes);
	
	/**
	 * Shares the ordering parameters of listarInstituicoes and adds pais. Its SemLimite
	 * counterpart filters instead by codes, names, types and cnpj.
	 */
	public List<DataMap> listarInstituicoesEstrangeiras(String cidade, String estado, String ativo, String nome, String age, String tipoInst, String pais, List<String> ordenacao, String ordem, String sentido, QueryAttributes atributos);
	
	public List<DataMap> listarInstituicoesMunicipiosInexistentes(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String nomePais, String codMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj, QueryAttributes queryAttributes);
	
	public List<DataMap> listarConveniadaContatos(String codUnidadeEnsino, String codFuncao);
	
	/**
	 * Returns a Boolean object, the only return type here other than List<DataMap>.
	 */
	public Boolean verificaSeExisteInsituicao(String codInstituicao);
	
	public List<DataMap> listarInstituicoesTodas(String codInstituicao, String nomeCompletoInstituicao, QueryAttributes queryAttributes);
	
	public List<DataMap> listarInstituicoesAluno(String codAluno);

	public List<DataMap> listaFaculdades(String codInstituicao, String nomeCompletoInstituicao);

	public List<DataMap> listarFaculdadeDropDown();

	public List<DataMap> listaFaculdadesTodas(String codInstituicao, String nomeCompletoInstituicao);

	public List<DataMap> listarOutrasFaculdades(String instituicao);

	public List<DataMap> listarTipoInstituicao();

	public List<DataMap> listarFaculdadeVW(String faculdade, String nome);
	
	/**
	 * Takes tipo and instituicao where listarInstituicoes takes tipoInsti and tipoInst, and has no
	 * QueryAttributes.
	 */
	public List<DataMap> listarInstituicoesSemLimite(String cidade, String estado, String ativo, String nome, String age, String tipo,
			String instituicao, List<String> ordenacao, String ordem, String sentido);

	/**
	 * Its filters match listarInstituicoesMunicipiosInexistentes exactly, and no variant taking
	 * QueryAttributes is declared for it.
	 */
	public List<DataMap> listarInstituicoesDiretoSemLimite(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String nomePais, String codMunicipio,
			List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj);

	public List<DataMap> listarInstituicoesBrasileirasSemLimite(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codMunicipio, String nomeMunicipio,
			List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj);

	public List<DataMap> listarInstituicoesEstrangeirasSemLimite(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codPais, String nomePais,
			String codMunicipio, String nomeMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj);

	public List<DataMap> listarInstituicoesMunicipiosInexistentesSemLimite(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String nomePais,
			String codMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj);

}
