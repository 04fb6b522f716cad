package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.hades.nucleo.tabela.Hd_agencia;
import techne.hades.nucleo.tabela.Hd_bairro;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.hades.nucleo.tabela.Hd_logradouro;
import techne.hades.nucleo.tabela.Hd_municipio;
import techne.hades.nucleo.tabela.Hd_municipio_estrangeiro;
import techne.hades.nucleo.tabela.Hd_nacionalidade;
import techne.hades.nucleo.tabela.Hd_numero_valido;
import techne.hades.nucleo.tabela.Hd_padaces;
import techne.hades.nucleo.tabela.Hd_padproc;
import techne.hades.nucleo.tabela.Hd_padrel;
import techne.hades.nucleo.tabela.Hd_padtrans;
import techne.hades.nucleo.tabela.Hd_padusuario;
import techne.hades.nucleo.tabela.Hd_pais;
import techne.hades.nucleo.tabela.Hd_setor;
import techne.hades.nucleo.tabela.Hd_sinonimo_logradouro;
import techne.hades.nucleo.tabela.Hd_sistema;
import techne.hades.nucleo.tabela.Hd_tabelaitem;
import techne.hades.nucleo.tabela.Hd_tipo_logradouro;
import techne.hades.nucleo.tabela.Hd_trecho_logradouro;
import techne.hades.nucleo.tabela.Hd_uf;

public interface HadesON {

	/**
	 * Receives the current row and its replacement as separate objects rather than one edited
	 * instance.
	 */
	Hd_nacionalidade alterarNacionalidade(Hd_nacionalidade velha, Hd_nacionalidade nova);

	Hd_nacionalidade incluirNacionalidade(Hd_nacionalidade nova);

	Hd_setor alterarSetor(Hd_setor velho, Hd_setor novo);

	Hd_setor incluirSetor(Hd_setor novo);

	void removerSetor(Hd_setor setor);

	Hd_uf alterarUf(Hd_uf velha, Hd_uf nova);

	Hd_uf incluirUf(Hd_uf nova);

	void removerUf(Hd_uf uf);

	/**
	 * Search by code and description. Results come back as DataMap rows, not Hd_uf entities.
	 */
	List<DataMap> buscaUf(String codigo, String descricao);

	Hd_tipo_logradouro alterarTipoLogradouro(Hd_tipo_logradouro velho,
			Hd_tipo_logradouro novo);

	Hd_tipo_logradouro incluirTipoLogradouro(Hd_tipo_logradouro novo);

	void removerTipoLogradouro(Hd_tipo_logradouro tipoLogradouro);

	void incluirTrechoLogradouro(Hd_trecho_logradouro novo);

	void alterarTrechoLogradouro(Hd_trecho_logradouro velho,
			Hd_trecho_logradouro novo);

	void removerTrechoLogradouro(Hd_trecho_logradouro trecho);

	List<DataMap> buscaTipoLogradouro(String descricao);

	List<DataMap> buscaSetor(String codigo, String descricao);

	List<Hd_tabelaitem> listarClassificacoes();

	List<Hd_tabelaitem> listarIdiomas();

	List<Hd_nacionalidade> listarNacionalidade();

	String obterDescricaoIdioma(String codigo);

	String obterDescricaoClassificacao(String codigo);

	List<DataMap> listarItensTabelaGeral(String tabela);

	List<DataMap> listarItensTabelaGeralSearch(String codigo, String descricao,
			String tabela);

	List<Hd_tabelaitem> listarTiposAula();

	String obterNomeDoMunicipio(String municipio);

	String obterUfDoMunicipio(String municipio);

	/**
	 * Returns primitive boolean, while acessaRelatorio and acessaProcesso return Boolean. Callers
	 * that unbox those two must allow for the null the type admits.
	 */
	boolean acessoRelatorio(String usuario, String sistema, String relatorio);

	List<DataMap> listarSetor();

	List<DataMap> listarUsusarioSetor(String usuario);

	List<DataMap> listarPaisesComBrasil(String codigo, String descricao);

	/**
	 * Overloaded by listarMunicipiosEstrangeiros(String, String). The parameter list alone selects
	 * the variant.
	 */
	List<DataMap> listarMunicipiosEstrangeiros(String pais, String uf,
			String municipio, String ativo, String codigo, String descricao);

	DataMap obterMunicipioEstrangeiro(String pais, String municipio);

	/**
	 * Overloaded by listarMunicipios(String, String, QueryAttributes). Only this variant takes the
	 * alunoconvenio filter.
	 */
	List<DataMap> listarMunicipios(String uf, String codigo, String nome,
			String alunoconvenio);

	List<DataMap> buscaNacionalidade(String codigo, String descricao);

	List<Hd_padaces> listarPadaces(QueryAttributes atributos);

	Hd_padaces incluirPadaces(Hd_padaces novo);

	Hd_padaces alterarPadaces(Hd_padaces velho, Hd_padaces novo);

	void removerNacionalidade(Hd_nacionalidade nacionalidade);

	void removerPadaces(Hd_padaces padaces);

	List<Hd_padtrans> listarPadtrans(String sistema, String transacao,
			String usuario, String grup, QueryAttributes atributos);

	Hd_padtrans incluirPadtrans(Hd_padtrans novo);

	Hd_padtrans alterarPadtrans(Hd_padtrans velho, Hd_padtrans novo);

	void removerPadtrans(Hd_padtrans padtrans);

	/**
	 * Returns a single Hd_padtrans for the user and system pair, not a list.
	 */
	Hd_padtrans buscaPadTrans(String usuario, String sistema);

	List<Hd_padproc> listarPadproc(String sistema, String transacao,
			String usuario, String grup, QueryAttributes atributos);

	Hd_padproc incluirPadproc(Hd_padproc novo);

	Hd_padproc alterarPadproc(Hd_padproc velho, Hd_padproc novo);

	void removerPadproc(Hd_padproc padproc);

	/**
	 * Boolean return type admits null as well as true or false.
	 */
	Boolean acessaProcesso(String usuario, String proc, String sistema);

	List<Hd_padrel> listarPadrel(String sistema, String relatorio,
			String usuario, String grup, String unidade,
			QueryAttributes atributos);

	Hd_padrel incluirPadrel(Hd_padrel novo);

	Hd_padrel alterarPadrel(Hd_padrel velho, Hd_padrel novo);

	void removerPadrel(Hd_padrel padrel);

	/**
	 * Takes unidade in addition to the arguments of acessoRelatorio, and returns Boolean rather
	 * than boolean.
	 */
	Boolean acessaRelatorio(String usuario, String relatorio, String sistema,
			String unidade);

	List<Hd_padusuario> listarPadusuario(String sistema, String usuario,
			QueryAttributes atributos);

	Hd_padusuario incluirPadusuario(Hd_padusuario novo);

	Hd_padusuario alterarPadusuario(Hd_padusuario velho, Hd_padusuario novo);

	void removerPadusuario(Hd_padusuario padusuario);

	List<DataMap> listarUsuarios(String usuario, String descricao);

	List<DataMap> listarSistemasTrans();

	List<DataMap> listarSistemasRelat();

	List<DataMap> listarGrupoRelatorio();

	List<DataMap> listarSistemasProc();

	/**
	 * The *OrigemDestino methods take a source user and a destination user. Each returns rows of
	 * its own Hd_ type.
	 */
	List<Hd_padproc> listarProcessosOrigemDestino(String usuarioOrigem,
			String usuarioDestino);

	List<Hd_padrel> listarRelatoriosOrigemDestino(String usuarioOrigem,
			String usuarioDestino);

	List<Hd_padtrans> listarTransacoesOrigemDestino(String usuarioOrigem,
			String usuarioDestino);

	List<Hd_padusuario> listarUsuariosOrigemDestino(String usuarioOrigem,
			String usuarioDestino);

	List<DataMap> buscaCentroDeCusto(String setor, String codigo,
			String descricao);

	DataMap defineCertificadoAluno(String codigo);

	List<DataMap> listarTabelasItem(String codigo, String descricao, String del,
			String tabela);

	List<Hd_banco> listarBanco(String ativo, String del,
			QueryAttributes atributos);

	Hd_banco incluirBanco(Hd_banco novo);

	Hd_banco alterarBanco(Hd_banco velho, Hd_banco novo);

	void removerBanco(Hd_banco banco);

	List<Hd_agencia> listarAgencia(String nome, QueryAttributes atributos);

	Hd_agencia incluirAgencia(Hd_agencia novo);

	Hd_agencia alterarAgencia(Hd_agencia velha, Hd_agencia nova);

	void removerAgencia(Hd_agencia agencia);

	List<DataMap> listarVwMunicipioBairro(String descricao, String uf,
			String municipio);

	/**
	 * podeAlterar, podeRemover and podeCadastrarTransacao share the arguments of acessoTransacao,
	 * apart from its extra boolean opcao.
	 */
	boolean podeAlterarTransacao(String usuario, String sistema,
			String grupo_processo);

	boolean podeRemoverTransacao(String usuario, String sistema,
			String grupo_processo);

	boolean podeCadastrarTransacao(String usuario, String sistema,
			String grupo_processo);

	boolean acessoTransacao(String usuario, String sistema,
			String grupo_processo, boolean opcao);

	List<DataMap> listarGrupoRelatorioPersonalizado();

	List<DataMap> listarRelatorio(String op);

	List<DataMap> listarUnidadesFederais();

	/**
	 * Takes QueryAttributes and has no alunoconvenio filter, unlike the other listarMunicipios.
	 */
	List<DataMap> listarMunicipios(String uf, String municipio,
			QueryAttributes atributos);

	void inserirMunicipio(Hd_municipio novo);

	void alterarMunicipio(Hd_municipio velho, Hd_municipio novo);

	void removerMunicipio(Hd_municipio municipio);

	List<DataMap> listarBairrosPorMunicipio(String municipio, String uf,
			QueryAttributes atributos);

	void inserirBairro(Hd_bairro novo);

	void alterarBairro(Hd_bairro velho, Hd_bairro novo);

	void removerBairro(Hd_bairro bairro);

	/**
	 * gerarCodigo* methods return Long, so the type admits null. Unboxing the result to long would
	 * then throw.
	 */
	Long gerarCodigoBairro();

	List<Hd_logradouro> buscaLogradouroPorLogradouro(String logradouro,
			String estado, QueryAttributes atributos);

	List<DataMap> buscaMunicipio(String municipio);

	List<DataMap> buscaMunicipioPorCodigo(String municipio,
			QueryAttributes atributos);

	List<DataMap> listarTipoLogr();

	Hd_logradouro alterarLogradouro(Hd_logradouro velho, Hd_logradouro novo);

	void removerLogradouro(Hd_logradouro logradouro);

	Hd_logradouro incluirLogradouro(Hd_logradouro novo);

	List<DataMap> listarSinonimos();

	List<DataMap> listarLogradouros(String codigo, String nome,
			String municipio);

	Long gerarCodigoSinonimo();

	void incluirSinonimo(Hd_sinonimo_logradouro novo);

	void alterarSinonimo(Hd_sinonimo_logradouro velho,
			Hd_sinonimo_logradouro novo);

	void removerSinonimo(Hd_sinonimo_logradouro sinonimo);

	List<DataMap> listarTipoLogradouro(String descricao, String codigo);

	List<DataMap> listarBairro(String nome, String codigo, String mun);

	List<DataMap> listarTrechosLogradouro(String descricao, String uf,
			QueryAttributes atributos);

	void incluirNumeroValido(Hd_numero_valido novo);

	void alterarNumeroValido(Hd_numero_valido velho, Hd_numero_valido novo);

	void removerNumeroValido(Hd_numero_valido sinonimo);

	List<DataMap> listarNumerosValidos(String codigo, String descricao,
			String nome);

	void incluirMunicipioEstrangeiro(Hd_municipio_estrangeiro novo);

	void alterarMunicipioEstrangeiro(Hd_municipio_estrangeiro velho,
			Hd_municipio_estrangeiro novo);

	void removerMunicipioEstrangeiro(Hd_municipio_estrangeiro municipioEstrangeiro);

	List<DataMap> listarMunicipioEstrangeiro(String descricao, String cod_pais,
			String nome);

	List<DataMap> listarMunicipiosEstrangeiros(String pais, String descricao);

	Long gerarCodigoMunicipioEstrangeiro();

	Hd_sistema incluirSistema(Hd_sistema novo);

	Hd_sistema alterarSistema(Hd_sistema velho, Hd_sistema novo);

	void removerSistema(Hd_sistema sistema);

	List<DataMap> listarSistema(String codigo, String nome);

	List<DataMap> listarSistemas(String ativo);

	void incluirPais(Hd_pais novo);

	void alterarPais(Hd_pais velho, Hd_pais novo);

	void removerPais(Hd_pais pais);

	List<DataMap> listarPais(String codigo, String nome);

	List<DataMap> listarPaises(String ativo);

}
