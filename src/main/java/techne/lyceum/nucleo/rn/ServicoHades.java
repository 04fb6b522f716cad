package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.hades.nucleo.tabela.Hd_logradouro;
import techne.hades.nucleo.tabela.Hd_tabelaitem;

/**
 * Lookups on Hades tables: nationalities, states, municipalities, street types, banks, agencies,
 * accounts and general table items. It also answers whether a user may reach a transaction or
 * report within a sistema.
 */
public interface ServicoHades {

	List<DataMap> buscaNacionalidade(String codigo, String descricao);
	
	List<DataMap> buscaSetor(String codigo, String descricao);
	
	List<DataMap> buscaUf(String codigo, String descricao);
	
	List<DataMap> buscaTipoLogradouro(String descricao);
			
	boolean existeMunicipio(String municipio);

	boolean existeAgenciaParaBanco(Short departamento, String agencia);
	
	List<DataMap> listarBancos(String codigoBanco, String descricao);

	List<Hd_banco> listarBancoComBoleto();

	List<DataMap> listarAgenciaComBanco(String codigoBanco);

	List<DataMap> listarContaComAgencia(String codigoBanco, String agencia);

	List<DataMap> listarAgencias(String ativo, String banco, String agencia);

	List<DataMap> listarContasBanco(String banco, String agencia, String conta, String ativo);

	List<DataMap> listarConveniosCarteira(String codigoBanco, String agencia, String contaCorrente);

	String obterDescricaoDoTabelaItem(String tabela, String codigo);

	List<Hd_tabelaitem> listarClassificacoes();
	
	List<Hd_tabelaitem> listarIdiomas();

	String obterDescricaoClassificacao(String codigo);
	
	String obterDescricaoIdioma(String codigo);

	List<DataMap> listarUsuariosComAcessoATransacao(String transacao, String sistema);
	
	List<DataMap> listarItensTabelaGeral(String tipo);
	
	List<DataMap> listarItensTabelaGeralSearch(String tipo, String codigo, String descricao);

	List<Hd_tabelaitem> listarTiposAula();

	DataMap buscaDadosMunicipio(String nomeCidade);
	
	List<DataMap> listarMunicipio(String nomeCidade);

	String obterNomeDoMunicipio(String municipio);
	
	String obterUfDoMunicipio(String municipio);

	boolean acessoRelatorio(String usuario, String sistema, String relatorio);

	String obterDescricaoCartaCobranca(String codigoCartaCobranca);

	DataMap buscarItemTabelaGeral(String tabela, String item);

	List<DataMap> listarSetor();

	List<DataMap> listarUsusarioSetor(String codigoSetor);

	List<DataMap> listarPaisesComBrasil(String codigo, String descricao);

	List<DataMap> listarMunicipiosEstrangeiros(String uf, String codigoPais, String descricao, String codigo, String campoSort, String direcaoSort);

	List<DataMap> listarMunicipiosEstrangeirosSemLimite(String uf, String codigoPais, String descricao, String codigo, String campoSort, String direcaoSort);

	List<DataMap> listarMunicipios(String uf, String codigo, String descricao, String ativo);

	List<DataMap> listarMunicipiosTop(String uf, String codigo, String descricao, String ativo);
	
	List<DataMap> listarSistemasTrans();

	List<DataMap> listarSistemasRelat();

	List<DataMap> listarGrupoRelatorio();

	List<DataMap> listarSistemasProc();
	
	List<DataMap> buscaItensTabelaGeral(String codigo, String descricao, String tabela);

	DataMap defineCertificadoAluno(String aluno);
	
	/**
	 * The three checks below answer, per operation, whether the user may change, remove or
	 * register records in the transaction of the given sistema.
	 */
	boolean podeAlterarTransacao(String transacao, String usuario, String sistema);
	
	boolean podeRemoverTransacao(String transacao, String usuario, String sistema);

	boolean podeCadastrarTransacao(String transacao, String usuario, String sistema);
	
	List<DataMap> listarTabelasItem(String descricao, String sisTabFlag, String sistema, String tabela);

	boolean acessoTransacao(String transacao, String usuario, String sistema, boolean excecaoLyceum);

	List<DataMap> listarGrupoRelatorioPersonalizado();

	List<DataMap> listarRelatorio(String sistema);

	List<DataMap> listarTipoLogradouro(String codigoTipo, String descricao);

	List<Hd_logradouro> buscaLogradouroPorLogradouro(String municipio, String logradouro, QueryAttributes queryAttributes);

	List<DataMap> listarTipoLogr();
	
}
