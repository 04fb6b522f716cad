/*
 * Contract for lookups on the shared Hades reference data and access rules. It covers
 * nationalities, sectors, states, street types, municipalities (domestic and foreign), countries,
 * banks with their agencies, accounts and agreements, general table items, and users of sectors.
 * Most lookups return loose DataMap rows; a few return Hd_banco, Hd_tabelaitem or Hd_logradouro
 * entities, or a single description string for a code. The boolean methods answer existence
 * questions and whether a user may reach a transaction or report.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.hades.nucleo.tabela.Hd_logradouro;
import techne.hades.nucleo.tabela.Hd_tabelaitem;

public interface ServicoHades {

	List<DataMap> buscaNacionalidade(String nacionalidade, String nome);
	
	List<DataMap> buscaSetor(String setor, String nome);
	
	List<DataMap> buscaUf(String uf, String nome);
	
	List<DataMap> buscaTipoLogradouro(String tipo);
			
	boolean existeMunicipio(String municipio);

	/**
	 * Unlike the other bank lookups, which take the bank as a String, this one takes the bank code
	 * as a Short.
	 */
	boolean existeAgenciaParaBanco(Short codBanco, String codAgencia);
	
	List<DataMap> listarBancos(String banco, String nome);

	List<Hd_banco> listarBancoComBoleto();

	List<DataMap> listarAgenciaComBanco(String banco);

	List<DataMap> listarContaComAgencia(String banco, String agencia);

	List<DataMap> listarAgencias(String agencia, String nome, String banco);

	List<DataMap> listarContasBanco(String conta, String titular, String banco, String agencia);

	List<DataMap> listarConveniosCarteira(String banco, String agencia, String conta);

	String obterDescricaoDoTabelaItem(String tabela, String item);

	List<Hd_tabelaitem> listarClassificacoes();
	
	List<Hd_tabelaitem> listarIdiomas();

	String obterDescricaoClassificacao(String codItem);
	
	String obterDescricaoIdioma(String codItem);

	List<DataMap> listarUsuariosComAcessoATransacao(String codSetor, String transacao);
	
	List<DataMap> listarItensTabelaGeral(String tabela);
	
	List<DataMap> listarItensTabelaGeralSearch(String tabela, String descr, String item);

	List<Hd_tabelaitem> listarTiposAula();

	DataMap buscaDadosMunicipio(String codMunicipio);
	
	List<DataMap> listarMunicipio(String nomeMunicipio);

	String obterNomeDoMunicipio(String codMunicipio);
	
	String obterUfDoMunicipio(String codMunicipio);

	boolean acessoRelatorio(String sistema, String grupo, String relatorio);

	String obterDescricaoCartaCobranca(String codItem);

	DataMap buscarItemTabelaGeral(String tabela, String item);

	List<DataMap> listarSetor();

	List<DataMap> listarUsusarioSetor(String setor);

	List<DataMap> listarPaisesComBrasil(String codPais, String nome);

	List<DataMap> listarMunicipiosEstrangeiros(String codMunicipioEstrangeiro, String nome, String pais, String cep, String estado, String nomeEstado);

	List<DataMap> listarMunicipiosEstrangeirosSemLimite(String codMunicipioEstrangeiro, String nome, String pais, String cep, String estado, String nomeEstado);

	List<DataMap> listarMunicipios(String codMunicipio, String nome, String cep, String uf);

	List<DataMap> listarMunicipiosTop(String codMunicipio, String nome, String cep, String uf);
	
	List<DataMap> listarSistemasTrans();

	List<DataMap> listarSistemasRelat();

	List<DataMap> listarGrupoRelatorio();

	List<DataMap> listarSistemasProc();
	
	List<DataMap> buscaItensTabelaGeral(String tab, String item, String descrição);

	DataMap defineCertificadoAluno(String aluno);
	
	/**
	 * The three transaction-permission checks take the same three values, but this one expects
	 * them in a different order: transaction, user, system.
	 */
	boolean podeAlterarTransacao(String transacao, String usuario, String sistema);
	
	boolean podeRemoverTransacao(String sistema, String transacao, String usuario);

	boolean podeCadastrarTransacao(String sistema, String transacao, String usuario);
	
	List<DataMap> listarTabelasItem(String codTabela, String codItem, String descricaoItemLike, String descricaoItemExato);

	/**
	 * Differs from the other access checks by an extra offline flag.
	 */
	boolean acessoTransacao(String sistema, String transacao, String usuario, boolean offline);

	List<DataMap> listarGrupoRelatorioPersonalizado();

	List<DataMap> listarRelatorio(String grupoRelatorio);

	List<DataMap> listarTipoLogradouro(String tipo, String descricao);

	/**
	 * The only lookup here that takes QueryAttributes, and it returns Hd_logradouro entities
	 * rather than DataMap rows.
	 */
	List<Hd_logradouro> buscaLogradouroPorLogradouro(String logradouro, String municipio, QueryAttributes queryAttributes);

	List<DataMap> listarTipoLogr();
	
}
