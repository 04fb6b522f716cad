/*
 * Declares one service contract over the Hd_ table types: nationalities, sectors, states, street
 * types and segments, municipalities, neighbourhoods, banks, agencies, countries and systems, plus
 * the Hd_pad* tables for transactions, processes, reports and users. Most tables get an incluir,
 * alterar and remover trio that takes entity objects. Lookups return either typed entity lists or
 * List<DataMap> rows. Several methods answer access questions for a system, transaction, process
 * or report and return a flag instead of data. No state or call order is declared here, so all
 * behaviour comes from the implementing class.
 */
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

/**
 * Each alterar method takes two instances of the same table type, passed as velho then novo. Some
 * return the resulting entity, as alterarNacionalidade does, while others, such as
 * alterarTrechoLogradouro, return void.
 */
public interface HadesON {

	Hd_nacionalidade alterarNacionalidade(Hd_nacionalidade velha, Hd_nacionalidade nova);

	Hd_nacionalidade incluirNacionalidade(Hd_nacionalidade nova);

	Hd_setor alterarSetor(Hd_setor velho, Hd_setor novo);

	Hd_setor incluirSetor(Hd_setor novo);

	void removerSetor(Hd_setor setor);

	Hd_uf alterarUf(Hd_uf velha, Hd_uf nova);

	Hd_uf incluirUf(Hd_uf nova);

	void removerUf(Hd_uf uf);

	/**
	 * Returns rows as DataMap rather than Hd_uf objects, filtered by the uf code and nome strings.
	 */
	List<DataMap> buscaUf(String uf, String nome);

	Hd_tipo_logradouro alterarTipoLogradouro(Hd_tipo_logradouro velho,
			Hd_tipo_logradouro novo);

	Hd_tipo_logradouro incluirTipoLogradouro(Hd_tipo_logradouro novo);

	void removerTipoLogradouro(Hd_tipo_logradouro tipoLogradouro);

	/**
	 * Unlike incluirTipoLogradouro just above, the segment insert returns void, so the caller
	 * keeps only the object it passed in.
	 */
	void incluirTrechoLogradouro(Hd_trecho_logradouro novo);

	void alterarTrechoLogradouro(Hd_trecho_logradouro velho,
			Hd_trecho_logradouro novo);

	void removerTrechoLogradouro(Hd_trecho_logradouro trecho);

	List<DataMap> buscaTipoLogradouro(String tipo);

	List<DataMap> buscaSetor(String nome, String setor);

	/**
	 * Classifications, languages and class types all come back as Hd_tabelaitem lists, and the
	 * obterDescricao methods below turn a single codItem into its description String.
	 */
	List<Hd_tabelaitem> listarClassificacoes();

	List<Hd_tabelaitem> listarIdiomas();

	List<Hd_nacionalidade> listarNacionalidade();

	String obterDescricaoIdioma(String codItem);

	String obterDescricaoClassificacao(String codItem);

	List<DataMap> listarItensTabelaGeral(String tabela);

	/**
	 * Adds description and item filters to listarItensTabelaGeral, which takes only the table
	 * argument.
	 */
	List<DataMap> listarItensTabelaGeralSearch(String tabela, String descr,
			String item);

	List<Hd_tabelaitem> listarTiposAula();

	String obterNomeDoMunicipio(String codMunicipio);

	String obterUfDoMunicipio(String codMunicipio);

	/**
	 * Answers report access with a primitive boolean from sistema, grupo and relatorio.
	 * acessaRelatorio further down instead uses a boxed Boolean and takes usuario, relatorio,
	 * sistema and unidade in that order.
	 */
	boolean acessoRelatorio(String sistema, String grupo, String relatorio);

	List<DataMap> listarSetor();

	List<DataMap> listarUsusarioSetor(String setor);

	List<DataMap> listarPaisesComBrasil(String codPais, String nome);

	/**
	 * Overloaded with the two-argument listarMunicipiosEstrangeiros(municipio, pais) near the end;
	 * this six-argument form adds cep, estado and nomeEstado filters.
	 */
	List<DataMap> listarMunicipiosEstrangeiros(String codMunicipioEstrangeiro, String nome,
			String pais, String cep, String estado, String nomeEstado);

	DataMap obterMunicipioEstrangeiro(String codigo, String pais);

	/**
	 * Overloaded by listarMunicipios(String, String, QueryAttributes) below. This form takes uf
	 * first and four Strings, while the other takes municipio first and uf second, so arguments
	 * passed in the wrong order still compile.
	 */
	List<DataMap> listarMunicipios(String uf, String codigo, String nome,
			String alunoconvenio);

	List<DataMap> buscaNacionalidade(String nacionalidade, String nome);

	List<Hd_padaces> listarPadaces(QueryAttributes queryAttributes);

	Hd_padaces incluirPadaces(Hd_padaces novo);

	Hd_padaces alterarPadaces(Hd_padaces velho, Hd_padaces novo);

	void removerNacionalidade(Hd_nacionalidade nacionalidade);

	void removerPadaces(Hd_padaces padaces);

	/**
	 * apenasVinculados is a String, not a boolean, here and in listarPadproc and listarPadrel; the
	 * values it accepts are fixed by the implementation.
	 */
	List<Hd_padtrans> listarPadtrans(String padaces, String sistema,
			String usuario, String apenasVinculados, QueryAttributes queryAttributes);

	Hd_padtrans incluirPadtrans(Hd_padtrans novo);

	Hd_padtrans alterarPadtrans(Hd_padtrans velho, Hd_padtrans novo);

	void removerPadtrans(Hd_padtrans padtrans);

	/**
	 * Returns one Hd_padtrans for a padaces and trans pair rather than a list.
	 */
	Hd_padtrans buscaPadTrans(String padaces, String trans);

	List<Hd_padproc> listarPadproc(String padaces, String sistema,
			String processo, String apenasVinculados, QueryAttributes queryAttributes);

	Hd_padproc incluirPadproc(Hd_padproc novo);

	Hd_padproc alterarPadproc(Hd_padproc velho, Hd_padproc novo);

	void removerPadproc(Hd_padproc padproc);

	/**
	 * Returns a boxed Boolean, so the contract allows null where acessoRelatorio's primitive
	 * cannot.
	 */
	Boolean acessaProcesso(String padaces, String sistema, String processo);

	List<Hd_padrel> listarPadrel(String padaces, String sistema,
			String grupoRelat, String relatorio, String apenasVinculados,
			QueryAttributes queryAttributes);

	Hd_padrel incluirPadrel(Hd_padrel novo);

	Hd_padrel alterarPadrel(Hd_padrel velho, Hd_padrel novo);

	void removerPadrel(Hd_padrel padrel);

	Boolean acessaRelatorio(String usuario, String relatorio, String sistema,
			String unidade);

	List<Hd_padusuario> listarPadusuario(String padaces, String usuario,
			QueryAttributes queryAttributes);

	Hd_padusuario incluirPadusuario(Hd_padusuario novo);

	Hd_padusuario alterarPadusuario(Hd_padusuario velho, Hd_padusuario novo);

	void removerPadusuario(Hd_padusuario padusuario);

	List<DataMap> listarUsuarios(String usuario, String nomeUsuario);

	List<DataMap> listarSistemasTrans();

	List<DataMap> listarSistemasRelat();

	List<DataMap> listarGrupoRelatorio();

	List<DataMap> listarSistemasProc();

	/**
	 * The four OrigemDestino methods take two codes, padOrigem and padDestino. They return typed
	 * lists of Hd_padproc, Hd_padrel, Hd_padtrans and Hd_padusuario entries respectively.
	 */
	List<Hd_padproc> listarProcessosOrigemDestino(String padOrigem,
			String padDestino);

	List<Hd_padrel> listarRelatoriosOrigemDestino(String padOrigem,
			String padDestino);

	List<Hd_padtrans> listarTransacoesOrigemDestino(String padOrigem,
			String padDestino);

	List<Hd_padusuario> listarUsuariosOrigemDestino(String padOrigem,
			String padDestino);

	List<DataMap> buscaCentroDeCusto(String tab, String item,
			String descricao);

	DataMap defineCertificadoAluno(String aluno);

	List<DataMap> listarTabelasItem(String codTabela, String codItem, String descricaoItemLike,
			String descricaoItemExato);

	List<Hd_banco> listarBanco(String banco, String nomeBanco,
			QueryAttributes queryAttributes);

	Hd_banco incluirBanco(Hd_banco novo);

	Hd_banco alterarBanco(Hd_banco velho, Hd_banco novo);

	void removerBanco(Hd_banco banco);

	List<Hd_agencia> listarAgencia(String banco, QueryAttributes queryAttributes);

	Hd_agencia incluirAgencia(Hd_agencia novo);

	Hd_agencia alterarAgencia(Hd_agencia velha, Hd_agencia nova);

	void removerAgencia(Hd_agencia agencia);

	List<DataMap> listarVwMunicipioBairro(String descricao, String nome,
			String municipio);

	/**
	 * The three pode checks share the sistema, transacao, usuario argument order, and
	 * acessoTransacao adds an offline flag as a fourth argument.
	 */
	boolean podeAlterarTransacao(String sistema, String transacao,
			String usuario);

	boolean podeRemoverTransacao(String sistema, String transacao,
			String usuario);

	boolean podeCadastrarTransacao(String sistema, String transacao,
			String usuario);

	boolean acessoTransacao(String sistema, String transacao,
			String usuario, boolean offline);

	List<DataMap> listarGrupoRelatorioPersonalizado();

	List<DataMap> listarRelatorio(String grupoRelatorio);

	List<DataMap> listarUnidadesFederais();

	List<DataMap> listarMunicipios(String municipio, String uf,
			QueryAttributes queryAttributes);

	void inserirMunicipio(Hd_municipio novo);

	void alterarMunicipio(Hd_municipio velho, Hd_municipio novo);

	void removerMunicipio(Hd_municipio municipio);

	List<DataMap> listarBairrosPorMunicipio(String municipio, String bairro,
			QueryAttributes queryAttributes);

	void inserirBairro(Hd_bairro novo);

	void alterarBairro(Hd_bairro velho, Hd_bairro novo);

	void removerBairro(Hd_bairro bairro);

	/**
	 * Returns a Long code, while inserirBairro takes only the Hd_bairro entity.
	 * gerarCodigoSinonimo and gerarCodigoMunicipioEstrangeiro pair the same way with their
	 * inserts.
	 */
	Long gerarCodigoBairro();

	List<Hd_logradouro> buscaLogradouroPorLogradouro(String logradouro,
			String municipio, QueryAttributes queryAttributes);

	List<DataMap> buscaMunicipio(String municipio);

	List<DataMap> buscaMunicipioPorCodigo(String municipio,
			QueryAttributes queryAttributes);

	List<DataMap> listarTipoLogr();

	Hd_logradouro alterarLogradouro(Hd_logradouro velho, Hd_logradouro novo);

	void removerLogradouro(Hd_logradouro logradouro);

	Hd_logradouro incluirLogradouro(Hd_logradouro novo);

	List<DataMap> listarSinonimos();

	List<DataMap> listarLogradouros(String logradouro, String nomeLogradouro,
			String municipio);

	Long gerarCodigoSinonimo();

	void incluirSinonimo(Hd_sinonimo_logradouro novo);

	void alterarSinonimo(Hd_sinonimo_logradouro velho,
			Hd_sinonimo_logradouro novo);

	void removerSinonimo(Hd_sinonimo_logradouro sinonimo);

	List<DataMap> listarTipoLogradouro(String tipo, String descricao);

	List<DataMap> listarBairro(String bairro, String nome, String municipio);

	List<DataMap> listarTrechosLogradouro(String municipio, String logradouro,
			QueryAttributes queryAttributes);

	void incluirNumeroValido(Hd_numero_valido novo);

	void alterarNumeroValido(Hd_numero_valido velho, Hd_numero_valido novo);

	void removerNumeroValido(Hd_numero_valido sinonimo);

	List<DataMap> listarNumerosValidos(String municipio, String logradouro,
			String trecho);

	void incluirMunicipioEstrangeiro(Hd_municipio_estrangeiro novo);

	void alterarMunicipioEstrangeiro(Hd_municipio_estrangeiro velho,
			Hd_municipio_estrangeiro novo);

	void removerMunicipioEstrangeiro(Hd_municipio_estrangeiro municipioEstrangeiro);

	List<DataMap> listarMunicipioEstrangeiro(String municipio, String nome,
			String pais);

	List<DataMap> listarMunicipiosEstrangeiros(String municipio, String pais);

	Long gerarCodigoMunicipioEstrangeiro();

	/**
	 * System insert and update return Hd_sistema, while the country insert and update below return
	 * void.
	 */
	Hd_sistema incluirSistema(Hd_sistema novo);

	Hd_sistema alterarSistema(Hd_sistema velho, Hd_sistema novo);

	void removerSistema(Hd_sistema sistema);

	/**
	 * listarSistema filters by code and name, while listarSistemas takes only the code; listarPais
	 * and listarPaises below follow the same pattern.
	 */
	List<DataMap> listarSistema(String sistema, String nome);

	List<DataMap> listarSistemas(String sistema);

	void incluirPais(Hd_pais novo);

	void alterarPais(Hd_pais velho, Hd_pais novo);

	void removerPais(Hd_pais pais);

	List<DataMap> listarPais(String pais, String nome);

	List<DataMap> listarPaises(String pais);

}
