/*
 * Exposes reference data and access rules through the Spring bean named hadesON, acting as a
 * facade over one general service, one user service and twenty per-table DAOs injected by field.
 * Nearly every method hands its arguments unchanged to a single collaborator and returns what it
 * gets back, so query and write behaviour is decided in those collaborators. Lookups that return
 * DataMap rows or descriptions mostly go to ServicoHades, while typed create, update and delete
 * calls go to the DAO for that table, with updates taking both the old and the new instance. The
 * one method with its own branching is obterMunicipioEstrangeiro, which checks its two inputs and
 * narrows a list query to a single row. Beyond the injected references the class keeps no state,
 * so its calls need no particular order.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.util.Validacoes;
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
import techne.lyceum.hades.nucleo.rn.dao.ServicoAgenciaDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoBairroDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoBancoDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoLogradouroDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoMunicipioDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoMunicipioEstrangeiroDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoNacionalidadeDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoNumeroValidoDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadacesDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadprocDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadrelDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadtransDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadusuarioDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPaisDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSetorDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSinonimoLogradouroDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSistemaDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoTipoLogradouroDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoTrechoLogradouroDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoUfDAO;
import techne.lyceum.nucleo.rn.ServicoHades;
import techne.lyceum.nucleo.rn.ServicoUsuario;

@Service("hadesON")
public class HadesONImpl implements HadesON {

  /**
   * General query collaborator behind most DataMap lookups, code descriptions and the
   * system/group/report and system/transaction/user permission checks; obterMunicipioEstrangeiro
   * also depends on it indirectly through listarMunicipiosEstrangeiros.
   */
  @Autowired
  private ServicoHades servicoHades;

  /**
   * DAO for Hd_padaces rows; the padtrans, padproc, padrel and padusuario DAOs below hold rules
   * keyed by a padaces code, and each is driven through its own group of methods.
   */
  @Autowired
  private ServicoPadacesDAO servicoPadacesDAO;

  @Autowired
  private ServicoPadusuarioDAO servicoPadusuarioDAO;

  @Autowired
  private ServicoPadtransDAO servicoPadtransDAO;

  @Autowired
  private ServicoPadprocDAO servicoPadprocDAO;

  @Autowired
  private ServicoPadrelDAO servicoPadrelDAO;

  /**
   * Used by listarUsuarios alone; every other user-related lookup here, such as
   * listarUsusarioSetor, goes through servicoHades instead.
   */
  @Autowired
  private ServicoUsuario servicoUsuario;

  @Autowired
  private ServicoBancoDAO servicoBancoDAO;

  @Autowired
  private ServicoAgenciaDAO servicoAgenciaDAO;

  @Autowired
  private ServicoBairroDAO servicoBairroDAO;

  @Autowired
  private ServicoUfDAO servicoUfDAO;

  @Autowired
  private ServicoMunicipioDAO servicoMunicipioDAO;

  @Autowired
  private ServicoNacionalidadeDAO servicoNacionalidadeDAO;

  @Autowired
  private ServicoSetorDAO servicoSetorDAO;

  @Autowired
  private ServicoTipoLogradouroDAO servicoTipoLogradouroDAO;

  @Autowired
  private ServicoLogradouroDAO servicoLogradouroDAO;

  @Autowired
  private ServicoSistemaDAO servicoSistemaDAO;

  @Autowired
  private ServicoSinonimoLogradouroDAO servicoSinonimoLogradouroDAO;

  @Autowired
  private ServicoTrechoLogradouroDAO servicoTrechoLogradouroDAO;

  @Autowired
  private ServicoNumeroValidoDAO servicoNumeroValidoDAO;

  @Autowired
  private ServicoMunicipioEstrangeiroDAO servicoMunicipioEstrangeiroDAO;

  @Autowired
  private ServicoPaisDAO servicoPaisDAO;

  /**
   * Returns the classification items as given by servicoHades; obterDescricaoClassificacao
   * resolves a single code from the same source.
   */
  public List<Hd_tabelaitem> listarClassificacoes() {
    return servicoHades.listarClassificacoes();
  }

  public List<Hd_tabelaitem> listarIdiomas() {
    return servicoHades.listarIdiomas();
  }

  public String obterDescricaoIdioma(String codItem) {
    return servicoHades.obterDescricaoIdioma(codItem);
  }

  public List<Hd_nacionalidade> listarNacionalidade() {
    return servicoNacionalidadeDAO.listarNacionalidade();
  }

  public String obterDescricaoClassificacao(String codItem) {
    return servicoHades.obterDescricaoClassificacao(codItem);
  }

  /**
   * The caller names the general table to read, so one method serves every table;
   * listarItensTabelaGeralSearch narrows the same kind of read by description and item.
   */
  public List<DataMap> listarItensTabelaGeral(String tabela) {
    return servicoHades.listarItensTabelaGeral(tabela);
  }

  public List<DataMap> listarItensTabelaGeralSearch(String tabela, String descr, String item) {
    return servicoHades.listarItensTabelaGeralSearch(tabela, descr, item);
  }

  public List<DataMap> buscaNacionalidade(String nacionalidade, String nome) {
    return servicoHades.buscaNacionalidade(nacionalidade, nome);
  }

  public List<Hd_tabelaitem> listarTiposAula() {
    return servicoHades.listarTiposAula();
  }

  public String obterNomeDoMunicipio(String codMunicipio) {
    return servicoHades.obterNomeDoMunicipio(codMunicipio);
  }

  public String obterUfDoMunicipio(String codMunicipio) {
    return servicoHades.obterUfDoMunicipio(codMunicipio);
  }

  /**
   * Answered by servicoHades from system, report group and report; acessaRelatorio further down
   * asks the report-rule DAO instead, keyed by a padaces code.
   */
  public boolean acessoRelatorio(String sistema, String grupo, String relatorio) {
    return servicoHades.acessoRelatorio(sistema, grupo, relatorio);
  }

  public List<DataMap> listarSetor() {
    return servicoHades.listarSetor();
  }

  /**
   * Lists users of the given sector through servicoHades; the method name is kept as the HadesON
   * interface spells it.
   */
  public List<DataMap> listarUsusarioSetor(String setor) {
    return servicoHades.listarUsusarioSetor(setor);
  }

  public List<DataMap> listarPaisesComBrasil(String codPais, String nome) {
    return servicoHades.listarPaisesComBrasil(codPais, nome);
  }

  /**
   * Six-filter foreign-municipality query answered by servicoHades; the two-argument overload
   * further down reads through the foreign-municipality DAO instead, so the two can differ in
   * columns and filtering.
   */
  public List<DataMap> listarMunicipiosEstrangeiros(String codMunicipioEstrangeiro, String nome,
        String pais, String cep, String estado, String nomeEstado) {
    return servicoHades.listarMunicipiosEstrangeiros(codMunicipioEstrangeiro, nome, pais, cep,
          estado, nomeEstado);
  }

  /**
   * Both required-field checks run before any query, each given the label of the field it checks,
   * so the lookup below only runs with a code and a country supplied.
   */
  public DataMap obterMunicipioEstrangeiro(String codigo, String pais) {
    Validacoes.validarCampoObrigatorio(codigo, "Código do Município");
    Validacoes.validarCampoObrigatorio(pais, "País");
    // Reuses the six-filter list query with only code and country set and the name, postal code,
    // state and state-name filters passed as null.
    List<DataMap> listMunicipioEstrangeiro =
        listarMunicipiosEstrangeiros(codigo, null, pais, null, null, null);
    // When nothing matches, callers get a new empty DataMap rather than null, so they can read
    // keys from the result without a null check.
    if (Validacoes.ehNullOuVazio(listMunicipioEstrangeiro)) {
      return new DataMap();
    }
    // Only the first row is returned; if code and country match, say, two rows, the second is
    // dropped and the choice follows the order servicoHades returns.
    return listMunicipioEstrangeiro.get(0);
  }

  /**
   * Four-filter municipality search through servicoHades; the overload taking QueryAttributes goes
   * to the municipality DAO instead.
   */
  public List<DataMap> listarMunicipios(String codMunicipio, String nome, String cep, String uf) {
    return servicoHades.listarMunicipios(codMunicipio, nome, cep, uf);
  }

  /**
   * QueryAttributes is handed through untouched, so any paging or ordering it carries is applied
   * by the DAO.
   */
  public List<Hd_padaces> listarPadaces(final QueryAttributes queryAttributes) {
    return servicoPadacesDAO.listar(queryAttributes);
  }

  /**
   * The cast assumes the DAO hands back the same entity type it was given; any other type would
   * throw ClassCastException here, and the same holds for every cast incluir and alterar below.
   */
  public Hd_padaces incluirPadaces(final Hd_padaces novo) {
    return (Hd_padaces) servicoPadacesDAO.incluir(novo);
  }

  /**
   * Old and new instances are passed as they come; this layer does not compare them or check that
   * they share a key before the DAO applies the change.
   */
  public Hd_nacionalidade alterarNacionalidade(final Hd_nacionalidade velho,
        final Hd_nacionalidade novo) {
    return (Hd_nacionalidade) servicoNacionalidadeDAO.alterar(velho, novo);
  }

  public Hd_nacionalidade incluirNacionalidade(final Hd_nacionalidade novo) {
    return (Hd_nacionalidade) servicoNacionalidadeDAO.incluir(novo);
  }

  /**
   * Removal is delegated with no existence check here, so the result of removing a row that is
   * already gone depends on the DAO.
   */
  public void removerNacionalidade(final Hd_nacionalidade velho) {
    servicoNacionalidadeDAO.remover(velho);
  }

  public Hd_padaces alterarPadaces(final Hd_padaces velho, final Hd_padaces novo) {
    return (Hd_padaces) servicoPadacesDAO.alterar(velho, novo);
  }

  public void removerPadaces(final Hd_padaces velho) {
    servicoPadacesDAO.remover(velho);
  }

  /**
   * apenasVinculados travels as a String flag to the DAO, which decides how it is read; the
   * padproc and padrel listings take the same flag.
   */
  public List<Hd_padtrans> listarPadtrans(final String padaces, final String sistema,
        final String valor, final String apenasVinculados, final QueryAttributes queryAttributes) {
    return servicoPadtransDAO.listar(padaces, sistema, valor, apenasVinculados, queryAttributes);
  }

  public Hd_padtrans incluirPadtrans(final Hd_padtrans novo) {
    return (Hd_padtrans) servicoPadtransDAO.incluir(novo);
  }

  public Hd_padtrans alterarPadtrans(final Hd_padtrans velho, final Hd_padtrans novo) {
    return (Hd_padtrans) servicoPadtransDAO.alterar(velho, novo);
  }

  public void removerPadtrans(final Hd_padtrans velho) {
    servicoPadtransDAO.remover(velho);
  }

  /**
   * Fetches one transaction rule by padaces code and transaction code directly from the DAO.
   */
  public Hd_padtrans buscaPadTrans(final String padaces, final String trans) {
    return servicoPadtransDAO.buscaPadTrans(padaces, trans);
  }


  public List<Hd_padproc> listarPadproc(final String padaces, final String sistema,
        final String processo, final String apenasVinculados, final QueryAttributes queryAttributes) {
    return servicoPadprocDAO.listar(padaces, sistema, processo, apenasVinculados, queryAttributes);
  }

  public Hd_padproc incluirPadproc(final Hd_padproc novo) {
    return (Hd_padproc) servicoPadprocDAO.incluir(novo);
  }

  public Hd_padproc alterarPadproc(final Hd_padproc velho, final Hd_padproc novo) {
    return (Hd_padproc) servicoPadprocDAO.alterar(velho, novo);
  }

  public void removerPadproc(final Hd_padproc velho) {
    servicoPadprocDAO.remover(velho);
  }

  /**
   * Answers whether a padaces code may run a process of a system, returning the DAO's boxed
   * Boolean as given.
   */
  public Boolean acessaProcesso(final String padaces, final String sistema, final String processo) {
    return servicoPadprocDAO.acessaProcesso(padaces, sistema, processo);
  }

  public List<Hd_padrel> listarPadrel(final String padaces, final String sistema,
        final String grupoRelat, final String relatorio, final String apenasVinculados,
        final QueryAttributes queryAttributes) {
    return servicoPadrelDAO.listar(padaces, sistema, grupoRelat, relatorio, apenasVinculados,
          queryAttributes);
  }

  public Hd_padrel incluirPadrel(final Hd_padrel novo) {
    return (Hd_padrel) servicoPadrelDAO.incluir(novo);
  }

  public Hd_padrel alterarPadrel(final Hd_padrel velho, final Hd_padrel novo) {
    return (Hd_padrel) servicoPadrelDAO.alterar(velho, novo);
  }

  public void removerPadrel(final Hd_padrel velho) {
    servicoPadrelDAO.remover(velho);
  }

  /**
   * Report-rule check keyed by padaces code, system, report group and report, returning the boxed
   * Boolean from the DAO.
   */
  public Boolean acessaRelatorio(final String padaces, final String sistema,
        final String grupoRelat, final String relatorio) {
    return servicoPadrelDAO.acessaRelatorio(padaces, sistema, grupoRelat, relatorio);
  }

  public List<Hd_padusuario> listarPadusuario(final String padaces, final String usuario,
        final QueryAttributes queryAttributes) {
    return servicoPadusuarioDAO.listar(padaces, usuario, queryAttributes);
  }

  public Hd_padusuario incluirPadusuario(final Hd_padusuario novo) {
    return (Hd_padusuario) servicoPadusuarioDAO.incluir(novo);
  }

  public Hd_padusuario alterarPadusuario(final Hd_padusuario velho, final Hd_padusuario novo) {
    return (Hd_padusuario) servicoPadusuarioDAO.alterar(velho, novo);
  }

  public void removerPadusuario(final Hd_padusuario velho) {
    servicoPadusuarioDAO.remover(velho);
  }

  /**
   * Forwards both filters to servicoUsuario, the only call in this class that reaches that
   * collaborator.
   */
  public List<DataMap> listarUsuarios(final String usuario, final String nomeUsuario) {
    return servicoUsuario.listarUsuarios(usuario, nomeUsuario);
  }

  /**
   * The three system listings for transactions, reports and processes are separate servicoHades
   * queries, each returned unchanged.
   */
  public List<DataMap> listarSistemasTrans() {
    return servicoHades.listarSistemasTrans();
  }

  public List<DataMap> listarSistemasRelat() {
    return servicoHades.listarSistemasRelat();
  }

  public List<DataMap> listarGrupoRelatorio() {
    return servicoHades.listarGrupoRelatorio();
  }

  public List<DataMap> listarSistemasProc() {
    return servicoHades.listarSistemasProc();
  }

  /**
   * The four OrigemDestino methods pass a source and a destination padaces code to the DAO of
   * their rule type and return its list.
   */
  public List<Hd_padproc> listarProcessosOrigemDestino(final String padOrigem,
        final String padDestino) {
    return servicoPadprocDAO.listarProcessosOrigemDestino(padOrigem, padDestino);
  }

  public List<Hd_padrel> listarRelatoriosOrigemDestino(final String padOrigem,
        final String padDestino) {
    return servicoPadrelDAO.listarRelatoriosOrigemDestino(padOrigem, padDestino);
  }

  public List<Hd_padtrans> listarTransacoesOrigemDestino(final String padOrigem,
        final String padDestino) {
    return servicoPadtransDAO.listarTransacoesOrigemDestino(padOrigem, padDestino);
  }

  public List<Hd_padusuario> listarUsuariosOrigemDestino(final String padOrigem,
        final String padDestino) {
    return servicoPadusuarioDAO.listarUsuariosOrigemDestino(padOrigem, padDestino);
  }

  /**
   * Backed by the generic item search buscaItensTabelaGeral; the table comes from the caller's tab
   * argument, as nothing here fixes which table is read.
   */
  public List<DataMap> buscaCentroDeCusto(final String tab, final String item,
        final String descricao) {
    return servicoHades.buscaItensTabelaGeral(tab, item, descricao);
  }
  
  /**
   * Returns whatever DataMap servicoHades builds for the given student code.
   */
  public DataMap defineCertificadoAluno(String aluno){
    return servicoHades.defineCertificadoAluno(aluno);
  }

  /**
   * Both a partial and an exact description filter are passed, and servicoHades decides how they
   * combine.
   */
  @Override
  public List<DataMap> listarTabelasItem(String codTabela, String codItem,
        String descricaoItemLike, String descricaoItemExato) {
    return servicoHades.listarTabelasItem(codTabela, codItem, descricaoItemLike, descricaoItemExato);
  }

  /**
   * Bank rows are filtered by code and name, with QueryAttributes passed on to the DAO.
   */
  @Override
  public List<Hd_banco> listarBanco(String banco, String nomeBanco, QueryAttributes queryAttributes) {
    return servicoBancoDAO.listar(banco, nomeBanco, queryAttributes);
  }

  @Override
  public Hd_banco incluirBanco(Hd_banco novo) {
    return (Hd_banco) servicoBancoDAO.incluir(novo);
  }

  @Override
  public Hd_banco alterarBanco(Hd_banco velho, Hd_banco novo) {
    return (Hd_banco) servicoBancoDAO.alterar(velho, novo);
  }

  @Override
  public void removerBanco(Hd_banco velho) {
    servicoBancoDAO.remover(velho);
  }

  /**
   * Agencies are listed for the given bank code only.
   */
  @Override
  public List<Hd_agencia> listarAgencia(String banco, QueryAttributes queryAttributes) {
    return servicoAgenciaDAO.listar(banco,queryAttributes);
  }

  @Override
  public Hd_agencia incluirAgencia(Hd_agencia novo) {
    return (Hd_agencia) servicoAgenciaDAO.incluir(novo);
  }

  @Override
  public Hd_agencia alterarAgencia(Hd_agencia velho, Hd_agencia novo) {
    return (Hd_agencia) servicoAgenciaDAO.alterar(velho, novo);
  }

  @Override
  public void removerAgencia(Hd_agencia velho) {
    servicoAgenciaDAO.remover(velho);
  }

  /**
   * listarBairro further down calls this same DAO query, so the two methods return the same rows
   * for the same arguments.
   */
  @Override
  public List<DataMap> listarVwMunicipioBairro(String codigo, String nome, String municipio) {
    return servicoBairroDAO.listarVwMunicipioBairro(codigo, nome, municipio);
  }

  /**
   * The three pode checks take system, transaction and user in the same order and each returns the
   * servicoHades result unchanged.
   */
  @Override
  public boolean podeAlterarTransacao(String sistema, String transacao, String usuario) {
    return servicoHades.podeAlterarTransacao(sistema, transacao, usuario);
  }

  @Override
  public boolean podeRemoverTransacao(String sistema, String transacao, String usuario) {
    return servicoHades.podeRemoverTransacao(sistema, transacao, usuario);
  }

  @Override
  public boolean podeCadastrarTransacao(String sistema, String transacao, String usuario) {
    return servicoHades.podeCadastrarTransacao(sistema, transacao, usuario);
  }

  /**
   * The offline flag is passed through to servicoHades, which decides how it changes the access
   * check.
   */
  @Override
  public boolean acessoTransacao(String sistema, String transacao, String usuario, boolean offline) {
    return servicoHades.acessoTransacao(sistema, transacao, usuario, offline);
  }

  @Override
  public List<DataMap> listarGrupoRelatorioPersonalizado() {
    return servicoHades.listarGrupoRelatorioPersonalizado();
  }

  @Override
  public List<DataMap> listarRelatorio(String grupoRelatorio) {
    return servicoHades.listarRelatorio(grupoRelatorio);
  }

  @Override
  public Hd_setor alterarSetor(Hd_setor velho, Hd_setor novo) {
    return (Hd_setor) servicoSetorDAO.alterar(velho, novo);
  }

  @Override
  public Hd_setor incluirSetor(Hd_setor novo) {
    return (Hd_setor) servicoSetorDAO.incluir(novo);
  }

  @Override
  public void removerSetor(Hd_setor velho) {
    servicoSetorDAO.remover(velho);
  }

  @Override
  public Hd_uf alterarUf(Hd_uf velho, Hd_uf novo) {
    return (Hd_uf) servicoUfDAO.alterar(velho, novo);
  }

  @Override
  public Hd_uf incluirUf(Hd_uf novo) {
    return (Hd_uf) servicoUfDAO.incluir(novo);
  }

  @Override
  public void removerUf(Hd_uf velho) {
    servicoUfDAO.remover(velho);
  }

  /**
   * State search through servicoHades, while the full state list comes from listarUnidadesFederais
   * on the municipality DAO.
   */
  @Override
  public List<DataMap> buscaUf(String uf, String nome) {
    return servicoHades.buscaUf(uf, nome);
  }

  @Override
  public Hd_tipo_logradouro alterarTipoLogradouro(Hd_tipo_logradouro velho,
        Hd_tipo_logradouro novo) {
    return (Hd_tipo_logradouro) servicoTipoLogradouroDAO.alterar(velho, novo);
  }

  @Override
  public Hd_logradouro alterarLogradouro(Hd_logradouro velho, Hd_logradouro novo) {
    return (Hd_logradouro) servicoLogradouroDAO.alterar(velho, novo);
  }

  @Override
  public void removerLogradouro(Hd_logradouro velho) {
    servicoLogradouroDAO.remover(velho);
  }

  /**
   * Goes through the DAO's own incluirLogradouro rather than the generic incluir, so no cast is
   * needed, while update and removal of the same entity use the generic calls.
   */
  @Override
  public Hd_logradouro incluirLogradouro(Hd_logradouro novo) {
    return servicoLogradouroDAO.incluirLogradouro(novo);
  }

  @Override
  public Hd_tipo_logradouro incluirTipoLogradouro(Hd_tipo_logradouro novo) {
    return (Hd_tipo_logradouro) servicoTipoLogradouroDAO.incluir(novo);
  }

  @Override
  public void removerTipoLogradouro(Hd_tipo_logradouro velho) {
    servicoTipoLogradouroDAO.remover(velho);
  }

  @Override
  public List<DataMap> buscaTipoLogradouro(String tipo) {
    return servicoHades.buscaTipoLogradouro(tipo);
  }

  @Override
  public List<DataMap> listarTipoLogradouro(String tipo, String descricao) {
    return servicoHades.listarTipoLogradouro(tipo, descricao);
  }

  @Override
  public List<DataMap> buscaSetor(String nome, String setor) {
    return servicoHades.buscaSetor(nome, setor);
  }

  /**
   * The DAO's result from incluir is discarded, so callers get nothing back; the municipality,
   * neighborhood, synonym, valid-number, foreign-municipality and country inserts below behave the
   * same way.
   */
  @Override
  public void incluirTrechoLogradouro(Hd_trecho_logradouro novo) {
    servicoTrechoLogradouroDAO.incluir(novo);
  }

  @Override
  public void alterarTrechoLogradouro(Hd_trecho_logradouro velho, Hd_trecho_logradouro novo) {
    servicoTrechoLogradouroDAO.alterar(velho, novo);
  }

  @Override
  public void removerTrechoLogradouro(Hd_trecho_logradouro velho) {
    servicoTrechoLogradouroDAO.remover(velho);
  }

  /**
   * State listing served by the municipality DAO rather than by the UF DAO or servicoHades.
   */
  @Override
  public List<DataMap> listarUnidadesFederais() {
    return servicoMunicipioDAO.listarUnidadesFederais();
  }

  @Override
  public List<DataMap> listarMunicipios(String municipio, String uf,
        QueryAttributes queryAttributes) {
    return servicoMunicipioDAO.listarMunicipios(municipio, uf, queryAttributes);
  }

  @Override
  public void inserirMunicipio(Hd_municipio novo) {
    servicoMunicipioDAO.incluir(novo);
  }

  @Override
  public void alterarMunicipio(Hd_municipio velho, Hd_municipio novo) {
    servicoMunicipioDAO.alterar(velho, novo);
  }

  @Override
  public void removerMunicipio(Hd_municipio velho) {
    servicoMunicipioDAO.remover(velho);
  }

  @Override
  public List<DataMap> listarBairrosPorMunicipio(String municipio, String bairro,
        QueryAttributes queryAttributes) {
    return servicoBairroDAO.listarBairrosPorMunicipio(municipio, bairro, queryAttributes);
  }

  /**
   * Uses the DAO's dedicated inserirBairro, while update and removal of neighborhoods use the
   * generic alterar and remover.
   */
  @Override
  public void inserirBairro(Hd_bairro novo) {
    servicoBairroDAO.inserirBairro(novo);
  }

  @Override
  public void alterarBairro(Hd_bairro velho, Hd_bairro novo) {
    servicoBairroDAO.alterar(velho, novo);
  }

  @Override
  public void removerBairro(Hd_bairro velho) {
    servicoBairroDAO.remover(velho);
  }

  /**
   * Returns the next code from the DAO without attaching it to any entity; the caller sets it
   * before calling inserirBairro if needed.
   */
  @Override
  public Long gerarCodigoBairro() {
    return servicoBairroDAO.gerarCodigoBairro();
  }

  /**
   * Returns typed Hd_logradouro rows from servicoHades rather than the logradouro DAO, filtered by
   * street and municipality with QueryAttributes passed on.
   */
  @Override
  public List<Hd_logradouro> buscaLogradouroPorLogradouro(String logradouro, String municipio,
        QueryAttributes queryAttributes) {
    return servicoHades.buscaLogradouroPorLogradouro(logradouro, municipio, queryAttributes);
  }

  @Override
  public List<DataMap> listarTipoLogr() {
    return servicoHades.listarTipoLogr();
  }

  /**
   * Filters by municipality only: the state filter and QueryAttributes are passed as null to the
   * same DAO query the three-argument listarMunicipios uses.
   */
  @Override
  public List<DataMap> buscaMunicipio(String municipio) {
    return servicoMunicipioDAO.listarMunicipios(municipio, null, null);
  }

  /**
   * Code-based municipality lookup, separate from the name-and-state query above.
   */
  @Override
  public List<DataMap> buscaMunicipioPorCodigo(String municipio,
        QueryAttributes queryAttributes) {
    return servicoMunicipioDAO.listarMunicipiosPorCodigo(municipio, queryAttributes);
  }

  @Override
  public List<DataMap> listarSinonimos() {
    return servicoSinonimoLogradouroDAO.listarSinonimos();
  }

  /**
   * Street listing for synonym work, served by the synonym DAO with street code, street name and
   * municipality filters.
   */
  @Override
  public List<DataMap> listarLogradouros(String logradouro, String nomeLogradouro, String municipio) {
    return servicoSinonimoLogradouroDAO.listarLogradouros(logradouro, nomeLogradouro, municipio);
  }

  /**
   * Returns a new synonym code from the DAO; nothing here assigns it to the entity passed to
   * incluirSinonimo.
   */
  @Override
  public Long gerarCodigoSinonimo() {
    return servicoSinonimoLogradouroDAO.gerarCodigoSinonimo();
  }

  @Override
  public void incluirSinonimo(Hd_sinonimo_logradouro novo) {
    servicoSinonimoLogradouroDAO.incluir(novo);
  }

  @Override
  public void alterarSinonimo(Hd_sinonimo_logradouro velho, Hd_sinonimo_logradouro novo) {
    servicoSinonimoLogradouroDAO.alterar(velho, novo);
  }

  @Override
  public void removerSinonimo(Hd_sinonimo_logradouro velho) {
    servicoSinonimoLogradouroDAO.remover(velho);
  }

  @Override
  public List<DataMap> listarBairro(String bairro, String nome, String municipio) {
    return servicoBairroDAO.listarVwMunicipioBairro(bairro, nome, municipio);
  }

  /**
   * Street segments are listed by municipality and street, with QueryAttributes passed on to the
   * DAO.
   */
  @Override
  public List<DataMap> listarTrechosLogradouro(String municipio, String logradouro,
        QueryAttributes queryAttributes) {
    return servicoTrechoLogradouroDAO.listarTrechosLogradouro(municipio, logradouro, queryAttributes);
  }

  @Override
  public void incluirNumeroValido(Hd_numero_valido novo) {
    servicoNumeroValidoDAO.incluir(novo);
  }

  @Override
  public void alterarNumeroValido(Hd_numero_valido velho, Hd_numero_valido novo) {
    servicoNumeroValidoDAO.alterar(velho, novo);
  }

  @Override
  public void removerNumeroValido(Hd_numero_valido velho) {
    servicoNumeroValidoDAO.remover(velho);
  }

  /**
   * Valid numbers are filtered by municipality, street and segment, matching the key path of the
   * segment listing above.
   */
  @Override
  public List<DataMap> listarNumerosValidos(String municipio, String logradouro,
        String trecho) {
    return servicoNumeroValidoDAO.listarNumerosValidos(municipio, logradouro, trecho);
  }

  @Override
  public void incluirMunicipioEstrangeiro(Hd_municipio_estrangeiro novo) {
    servicoMunicipioEstrangeiroDAO.incluir(novo);
  }

  @Override
  public void alterarMunicipioEstrangeiro(Hd_municipio_estrangeiro velho,
        Hd_municipio_estrangeiro novo) {
    servicoMunicipioEstrangeiroDAO.alterar(velho, novo);
  }

  @Override
  public void removerMunicipioEstrangeiro(Hd_municipio_estrangeiro velho) {
    servicoMunicipioEstrangeiroDAO.remover(velho);
  }

  /**
   * Three-filter DAO listing; the plural two-argument method below is a different DAO query.
   */
  @Override
  public List<DataMap> listarMunicipioEstrangeiro(String municipio, String nome, String pais) {
    return servicoMunicipioEstrangeiroDAO.listarMunicipioEstrangeiro(municipio, nome, pais);
  }

  @Override
  public List<DataMap> listarMunicipiosEstrangeiros(String municipio, String pais) {
    return servicoMunicipioEstrangeiroDAO.listarMunicipiosEstrangeiros(municipio, pais);
  }

  /**
   * Returns a new foreign-municipality code from the DAO, which the caller sets on the entity
   * before inserting it if needed.
   */
  @Override
  public Long gerarCodigoMunicipioEstrangeiro() {
    return servicoMunicipioEstrangeiroDAO.gerarCodigoMunicipioEstrangeiro();
  }

  @Override
  public Hd_sistema incluirSistema(Hd_sistema novo) {
    return (Hd_sistema) servicoSistemaDAO.incluir(novo);
  }

  @Override
  public Hd_sistema alterarSistema(Hd_sistema velho, Hd_sistema novo) {
    return (Hd_sistema) servicoSistemaDAO.alterar(velho, novo);
  }

  @Override
  public void removerSistema(Hd_sistema velho) {
    servicoSistemaDAO.remover(velho);
  }

  /**
   * listarSistema filters by code and name while listarSistemas takes only a code; each is its own
   * DAO query.
   */
  @Override
  public List<DataMap> listarSistema(String sistema, String nome) {
    return servicoSistemaDAO.listarSistema(sistema, nome);
  }

  @Override
  public List<DataMap> listarSistemas(String sistema) {
    return servicoSistemaDAO.listarSistemas(sistema);
  }

  @Override
  public void incluirPais(Hd_pais novo) {
    servicoPaisDAO.incluir(novo);
  }

  @Override
  public void alterarPais(Hd_pais velho, Hd_pais novo) {
    servicoPaisDAO.alterar(velho, novo);
  }

  @Override
  public void removerPais(Hd_pais velho) {
    servicoPaisDAO.remover(velho);
  }

  /**
   * listarPais and listarPaises mirror the system pair: one filters by code and name, the other by
   * code only.
   */
  @Override
  public List<DataMap> listarPais(String pais, String nome) {
    return servicoPaisDAO.listarPais(pais, nome);
  }

  @Override
  public List<DataMap> listarPaises(String pais) {
    return servicoPaisDAO.listarPaises(pais);
  }

}
