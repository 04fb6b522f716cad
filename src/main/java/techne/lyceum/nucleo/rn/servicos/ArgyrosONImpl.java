/*
 * Exposes the ArgyrosON operations as one Spring bean by forwarding each call to a single injected
 * service or DAO, with no logic of its own. Every method passes its arguments unchanged to one
 * collaborator and returns that collaborator's result as-is. Validation, null handling,
 * persistence and exceptions therefore all come from the delegates. Methods are grouped in blocks
 * by collaborator: servicoAyOrcamento, servicoAyUnidGest, servicoAyEvento and so on each back one
 * block. The class holds no state besides the injected references, so it imposes no call order;
 * any ordering rules live in the delegates.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.argyros.nucleo.rn.ServicoAcompanhamentoArgyros;
import techne.lyceum.argyros.nucleo.rn.ServicoAyAliasEv;
import techne.lyceum.argyros.nucleo.rn.ServicoAyCc;
import techne.lyceum.argyros.nucleo.rn.ServicoAyCcItemCc;
import techne.lyceum.argyros.nucleo.rn.ServicoAyContaSubst;
import techne.lyceum.argyros.nucleo.rn.ServicoAyEvConta;
import techne.lyceum.argyros.nucleo.rn.ServicoAyEvento;
import techne.lyceum.argyros.nucleo.rn.ServicoAyItemCc;
import techne.lyceum.argyros.nucleo.rn.ServicoAyOrcamento;
import techne.lyceum.argyros.nucleo.rn.ServicoAyPlanoContas;
import techne.lyceum.argyros.nucleo.rn.ServicoAyRazao;
import techne.lyceum.argyros.nucleo.rn.ServicoAyTipoDoc;
import techne.lyceum.argyros.nucleo.rn.ServicoAyUnidGest;
import techne.lyceum.argyros.nucleo.rn.ServicoRoteiroContabil;
import techne.lyceum.argyros.nucleo.rn.dao.ServicoContasubstDAO;
import techne.lyceum.argyros.nucleo.rn.dao.ServicoContasubstItemccDAO;
import techne.lyceum.argyros.nucleo.rn.dao.ServicoEvcontaDAO;
import techne.lyceum.argyros.nucleo.tabela.Ay_cc;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;
import techne.lyceum.argyros.nucleo.tabela.Ay_orcamento;

/**
 * Spring registers this bean under the name argyrosON, which is what name-based lookups and
 * qualifiers resolve. Injection by the ArgyrosON type keeps working regardless of the name, as
 * long as no other ArgyrosON bean is registered.
 */
@Service("argyrosON")
public class ArgyrosONImpl implements ArgyrosON {

    /**
     * Collaborators are field-injected by Spring after construction, so every delegating method
     * depends on the container. An instance created with new outside Spring has null fields, and
     * any call on it would throw NullPointerException. The references are assigned once by the
     * container and only read afterwards.
     */
    @Autowired
    private ServicoAyOrcamento servicoAyOrcamento;

    @Autowired
    private ServicoAyUnidGest servicoAyUnidGest;

    @Autowired
    private ServicoAyEvento servicoAyEvento;

    @Autowired
    private ServicoAyTipoDoc servicoAyTipoDoc;

    @Autowired
    private ServicoAyAliasEv servicoAyAliasEv;

    @Autowired
    private ServicoAyContaSubst servicoAyContaSubst;

    @Autowired
    private ServicoAyEvConta servicoAyEvConta;

    @Autowired
    private ServicoAyItemCc servicoAyItemCc;

    @Autowired
    private ServicoAyPlanoContas servicoAyPlanoContas;

    @Autowired
    private ServicoAyCc servicoAyCc;

    @Autowired
    private ServicoAyCcItemCc servicoAyCcItemCc;

    /**
     * servicoEvcontaDAO is called directly by buscarEvContaPorAnoEvento, incluirMovimentoPadrao
     * and removerMovimentoPadrao. Those methods work with Ay_evconta entities instead of DataMap
     * rows.
     */
    @Autowired
    private ServicoEvcontaDAO servicoEvcontaDAO;

    @Autowired
    private ServicoContasubstDAO servicoContasubstDAO;

    @Autowired
    private ServicoContasubstItemccDAO servicoContasubstItemccDAO;

    @Autowired
    private ServicoRoteiroContabil servicoRoteiroContabil;

    @Autowired
    private ServicoAyRazao servicoAyRazao;

    @Autowired
    private ServicoAcompanhamentoArgyros servicoAcompanhamentoArgyros;

    /**
     * Orcamento block, backed by servicoAyOrcamento. List results reach the caller unchanged, so
     * whatever the service returns for "no rows" (empty list or null) is what callers see.
     */
    @Override
    public List<DataMap> obterOrcamentos() {
        return servicoAyOrcamento.obterOrcamentos();
    }

    @Override
    public List<DataMap> filtrarOrcamentos(Integer ano, QueryAttributes queryAttributes) {
        return servicoAyOrcamento.filtrarOrcamentos(ano, queryAttributes);
    }

    @Override
    public List<DataMap> obterOrcamentoPorAno(Integer ano, QueryAttributes queryAttributes) {
        return servicoAyOrcamento.obterOrcamentoPorAno(ano, queryAttributes);
    }

    /**
     * Unlike the DataMap lookups in this block, this method returns the Ay_orcamento entity and
     * takes the year as a Short. Callers holding an Integer year must narrow it first; for example
     * 2024 fits, since Short holds up to 32767.
     */
    @Override
    public Ay_orcamento obterAyOrcamentoPorId(Short ano) {
        return servicoAyOrcamento.obterAyOrcamentoPorId(ano);
    }

    /**
     * The write methods take a DataMap whose expected keys are defined by the delegate. This
     * method neither checks nor copies the map, so the caller's own instance reaches
     * servicoAyOrcamento.
     */
    @Override
    public void inserirOrcamento(DataMap map) {
        servicoAyOrcamento.inserirOrcamento(map);
    }

    @Override
    public void alterarOrcamento(DataMap map) {
        servicoAyOrcamento.alterarOrcamento(map);
    }

    @Override
    public void removerOrcamento(DataMap map) {
        servicoAyOrcamento.removerOrcamento(map);
    }

    /**
     * Unidade gestora block, backed by servicoAyUnidGest. The ug code travels as a String next to
     * the Integer year.
     */
    @Override
    public List<DataMap> filtrarUgs(Integer ano, String ug, QueryAttributes queryAttributes) {
        return servicoAyUnidGest.filtrarUgs(ano, ug, queryAttributes);
    }

    @Override
    public List<DataMap> obterUgPorAnoUg(Integer ano, String ug, QueryAttributes queryAttributes) {
        return servicoAyUnidGest.obterUgPorAnoUg(ano, ug, queryAttributes);
    }

    @Override
    public void inserirUnidadeGestora(DataMap map) {
        servicoAyUnidGest.inserirUnidadeGestora(map);
    }

    @Override
    public void alterarUnidadeGestora(DataMap map) {
        servicoAyUnidGest.alterarUnidadeGestora(map);
    }

    @Override
    public void removerUnidadeGestora(DataMap map) {
        servicoAyUnidGest.removerUnidadeGestora(map);
    }

    /**
     * The UnidGest part of the public name is what separates this method from
     * buscarPlanoContasPorDescricao, since both delegates expose a method named
     * buscarPorDescricao. Swapping the two targets would send the search to the other service.
     */
    @Override
    public List<DataMap> buscarUnidGestPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes) {
        return servicoAyUnidGest.buscarPorDescricao(descricao, ano, queryAttributes);
    }

    /**
     * The search value is a String here, and no QueryAttributes is passed.
     * buscarPlanoContasPorValor, by contrast, takes a Long value.
     */
    @Override
    public List<DataMap> buscarUnidGestPorValor(String valor, Integer ano) {
        return servicoAyUnidGest.buscarPorValor(valor, ano);
    }

    /**
     * Evento block, backed by servicoAyEvento; events are addressed by an Integer year and number.
     */
    @Override
    public List<DataMap> obterEventoPorAno(Integer ano, QueryAttributes queryAttributes) {
        return servicoAyEvento.obterEventoPorAno(ano, queryAttributes);
    }

    /**
     * Returns a single DataMap, whereas obterEventoPorId with the same two arguments returns a
     * List. Both send the pair unchanged to servicoAyEvento.
     */
    @Override
    public DataMap obterEventoPorAnoNumero(Integer ano, Integer numero) {
        return servicoAyEvento.obterEventoPorAnoNumero(ano, numero);
    }

    @Override
    public List<DataMap> obterEventoPorAnoNumeroAbreviatura(Integer ano, Integer numero, String abreviatura, QueryAttributes queryAttributes) {
        return servicoAyEvento.obterEventoPorAnoNumeroAbreviatura(ano, numero, abreviatura, queryAttributes);
    }

    @Override
    public List<DataMap> obterSituacaoEvento() {
        return servicoAyEvento.obterSituacaoEvento();
    }

    @Override
    public List<DataMap> filtrarEvento(Integer ano, Integer eventoNum, String tipoDoc, QueryAttributes queryAttributes) {
        return servicoAyEvento.filtrarEvento(ano, eventoNum, tipoDoc, queryAttributes);
    }

    @Override
    public List<DataMap> obterEventoPorId(Integer ano, Integer numero) {
        return servicoAyEvento.obterEventoPorId(ano, numero);
    }

    @Override
    public void inserirEvento(DataMap map) {
        servicoAyEvento.inserirEvento(map);
    }

    @Override
    public void alterarEvento(DataMap map) {
        servicoAyEvento.alterarEvento(map);
    }

    @Override
    public void removerEvento(DataMap map) {
        servicoAyEvento.removerEvento(map);
    }

    /**
     * Copying between years is a single call, for example copiarEventos(2023, 2024). Any check on
     * the source or target year is left to servicoAyEvento.
     */
    @Override
    public void copiarEventos(Integer anoOrigem, Integer anoDestino) {
        servicoAyEvento.copiarEventos(anoOrigem, anoDestino);
    }

    /**
     * Tipo de documento block, backed by servicoAyTipoDoc. obterTipoDocParaRazao additionally
     * filters by year, ug and a Long account.
     */
    @Override
    public List<DataMap> obterTiposDoc(QueryAttributes queryAttributes) {
        return servicoAyTipoDoc.obterTiposDoc(queryAttributes);
    }

    @Override
    public List<DataMap> obterTipoDocParaRazao(Integer ano, String ug, Long conta, QueryAttributes queryAttributes) {
        return servicoAyTipoDoc.obterTipoDocParaRazao(ano, ug, conta, queryAttributes);
    }

    @Override
    public List<DataMap> obterTipoDocPorId(String tipoDoc) {
        return servicoAyTipoDoc.obterTipoDocPorId(tipoDoc);
    }

    @Override
    public List<DataMap> filtrarTipoDoc(String tipoDoc, String nomeDoc, QueryAttributes queryAttributes) {
        return servicoAyTipoDoc.filtrarTipoDoc(tipoDoc, nomeDoc, queryAttributes);
    }

    @Override
    public void inserirTipoDoc(DataMap map) {
        servicoAyTipoDoc.inserirTipoDoc(map);
    }

    @Override
    public void alterarTipoDoc(DataMap map) {
        servicoAyTipoDoc.alterarTipoDoc(map);
    }

    @Override
    public void removerTipoDoc(DataMap map) {
        servicoAyTipoDoc.removerTipoDoc(map);
    }

    /**
     * Every method in this block reaches servicoAyAliasEv. obterAlias is the only one named Alias;
     * filtering, lookup and the write operations are exposed under the Cilc names.
     */
    @Override
    public List<DataMap> obterAlias() {
        return servicoAyAliasEv.obterAlias();
    }

    @Override
    public List<DataMap> filtrarCilc(Integer codAlias, String alias, QueryAttributes queryAttributes) {
        return servicoAyAliasEv.filtrarCilc(codAlias, alias, queryAttributes);
    }

    @Override
    public List<DataMap> obterCilcPorId(Integer codAlias) {
        return servicoAyAliasEv.obterCilcPorId(codAlias);
    }

    @Override
    public void inserirCilc(DataMap map) {
        servicoAyAliasEv.inserirCilc(map);
    }

    @Override
    public void alterarCilc(DataMap map) {
        servicoAyAliasEv.alterarCilc(map);
    }

    @Override
    public void removerCilc(DataMap map) {
        servicoAyAliasEv.removerCilc(map);
    }

    /**
     * Roteiro contabil is split across two services: this group goes to servicoAyContaSubst and
     * the group after it to servicoAyEvConta. obterRoteiroContabilPorId is overloaded across that
     * split. The four-argument form, with idSubst, returns one DataMap from servicoAyContaSubst;
     * the three-argument form returns a List from servicoAyEvConta. The argument count alone
     * decides which service answers.
     */
    @Override
    public List<DataMap> obterRoteiroContabil(Integer ano, Integer eventoNum, QueryAttributes queryAttributes) {
        return servicoAyContaSubst.obterRoteiroContabil(ano, eventoNum, queryAttributes);
    }

    @Override
    public DataMap obterRoteiroContabilPorId(Integer ano, Integer eventoNum, Integer linha, Integer idSubst) {
        return servicoAyContaSubst.obterRoteiroContabilPorId(ano, eventoNum, linha, idSubst);
    }

    @Override
    public List<DataMap> obterSubstituicoesPorIdSubst(Integer idSubst) {
        return servicoAyContaSubst.obterSubstituicoesPorIdSubst(idSubst);
    }

    @Override
    public List<DataMap> obterSubstituicoesPorAnoEventoLinha(Integer ano, Integer eventoNum, Integer linha) {
        return servicoAyContaSubst.obterSubstituicoesPorAnoEventoLinha(ano, eventoNum, linha);
    }

    /**
     * Substituicoes can only be inserted or removed through this block; there is no alterar method
     * for them.
     */
    @Override
    public void inserirSubstituicao(DataMap map) {
        servicoAyContaSubst.inserirSubstituicao(map);
    }

    @Override
    public void removerSubstituicao(DataMap map) {
        servicoAyContaSubst.removerSubstituicao(map);
    }

    @Override
    public List<DataMap> obterSubstituicoesPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes) {
        return servicoAyContaSubst.obterSubstituicoesPorAnoConta(ano, conta, queryAttributes);
    }

    /**
     * The debit and credit accounts are Long codes. agrupaEventosEstorno is a String flag that is
     * forwarded untouched, so its accepted values are whatever servicoAyContaSubst interprets.
     */
    @Override
    public List<DataMap> listarRoteirosContabeis(Integer orcAno, Long codContaDebito, Long codContaCredito, Integer numEvento, String agrupaEventosEstorno) {
        return servicoAyContaSubst.listarRoteirosContabeis(orcAno, codContaDebito, codContaCredito, numEvento, agrupaEventosEstorno);
    }

    @Override
    public List<DataMap> listarOrdensItensSubstituicaoCadastro(Integer ano, Integer numEvento, Integer codLinha) {
        return servicoAyContaSubst.listarOrdensItensSubstituicaoCadastro(ano, numEvento, codLinha);
    }

    /**
     * servicoAyEvConta group: filtering, lookup, CRUD and counting for roteiro lines addressed by
     * year, event number and linha.
     */
    @Override
    public List<DataMap> filtrarRoteiroContabil(Integer ano, Integer eventoNum, QueryAttributes queryAttributes) {
        return servicoAyEvConta.filtrarRoteiroContabil(ano, eventoNum, queryAttributes);
    }

    @Override
    public List<DataMap> obterRoteiroContabilPorId(Integer ano, Integer eventoNum, Integer linha) {
        return servicoAyEvConta.obterRoteiroContabilPorId(ano, eventoNum, linha);
    }

    @Override
    public void inserirRoteiroContabil(DataMap map) {
        servicoAyEvConta.inserirRoteiroContabil(map);
    }

    @Override
    public void alterarRoteiroContabil(DataMap map) {
        servicoAyEvConta.alterarRoteiroContabil(map);
    }

    @Override
    public void removerRoteiroContabil(DataMap map) {
        servicoAyEvConta.removerRoteiroContabil(map);
    }

    /**
     * Takes a Short year while its neighbours take Integer, and returns a single DataMap rather
     * than a list.
     */
    @Override
    public DataMap contarLancamentosPorAnoEvento(Short ano, Integer eventoNum) {
        return servicoAyEvConta.contarLancamentosPorAnoEvento(ano, eventoNum);
    }

    @Override
    public List<DataMap> listarLinhasRoteiro(Integer ano, Integer eventoNum) {
        return servicoAyEvConta.listarLinhasRoteiro(ano, eventoNum);
    }

    @Override
    public List<DataMap> obterEventoPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes) {
        return servicoAyEvConta.obterEventoPorAnoConta(ano, conta, queryAttributes);
    }

    /**
     * Item Cc block, backed by servicoAyItemCc. filtrarItensCompl forwards sizeCampo, procValid
     * and tipoDoc exactly as given, including nulls.
     */
    @Override
    public List<DataMap> obterItemCc(QueryAttributes queryAttributes) {
        return servicoAyItemCc.obterItemCc(queryAttributes);
    }

    @Override
    public List<DataMap> filtrarItensCompl(String itemCc, Integer sizeCampo, String procValid, String tipoDoc, QueryAttributes queryAttributes) {
        return servicoAyItemCc.filtrarItensCompl(itemCc, sizeCampo, procValid, tipoDoc, queryAttributes);
    }

    @Override
    public List<DataMap> obterItemCcPorId(String itemCc) {
        return servicoAyItemCc.obterItemCcPorId(itemCc);
    }

    @Override
    public void inserirItemCc(DataMap map) {
        servicoAyItemCc.inserirItemCc(map);
    }

    @Override
    public void alterarItemCc(DataMap map) {
        servicoAyItemCc.alterarItemCc(map);
    }

    @Override
    public void removerItemCc(DataMap map) {
        servicoAyItemCc.removerItemCc(map);
    }

    /**
     * Plano de contas block, backed by servicoAyPlanoContas; accounts are Long codes scoped by an
     * Integer year. popularTipoSaldo takes no arguments.
     */
    @Override
    public List<DataMap> obterContasPorAno(Integer ano, QueryAttributes queryAttributes) {
        return servicoAyPlanoContas.obterContasPorAno(ano, queryAttributes);
    }

    @Override
    public List<DataMap> obterContaPorId(Integer ano, Long conta) {
        return servicoAyPlanoContas.obterContaPorId(ano, conta);
    }

    @Override
    public List<DataMap> filtrarContas(Integer ano, Long conta, QueryAttributes queryAttributes) {
        return servicoAyPlanoContas.filtrarContas(ano, conta, queryAttributes);
    }

    @Override
    public List<DataMap> popularTipoSaldo() {
        return servicoAyPlanoContas.popularTipoSaldo();
    }

    @Override
    public void inserirPlanoContas(DataMap map) {
        servicoAyPlanoContas.inserirPlanoContas(map);
    }

    @Override
    public void alterarPlanoContas(DataMap map) {
        servicoAyPlanoContas.alterarPlanoContas(map);
    }

    @Override
    public void removerPlanoContas(DataMap map) {
        servicoAyPlanoContas.removerPlanoContas(map);
    }

    @Override
    public List<DataMap> buscarPlanoContasPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes) {
        return servicoAyPlanoContas.buscarPorDescricao(descricao, ano, queryAttributes);
    }

    @Override
    public List<DataMap> buscarPlanoContasPorValor(Long valor, Integer ano) {
        return servicoAyPlanoContas.buscarPorValor(valor, ano);
    }

    /**
     * The Escrituraveis searches have the same parameters as buscarPlanoContasPorDescricao and
     * buscarPlanoContasPorValor but call separate delegate methods. Any narrowing of their results
     * therefore happens inside servicoAyPlanoContas.
     */
    @Override
    public List<DataMap> buscarEscrituraveisPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes) {
        return servicoAyPlanoContas.buscarEscrituraveisPorDescricao(descricao, ano, queryAttributes);
    }

    @Override
    public List<DataMap> buscarEscrituraveisPorValor(Long valor, Integer ano) {
        return servicoAyPlanoContas.buscarEscrituraveisPorValor(valor, ano);
    }

    @Override
    public void copiarPlanoContas(Integer anoOrigem, Integer anoDestino) {
        servicoAyPlanoContas.copiarPlanoContas(anoOrigem, anoDestino);
    }

    /**
     * Cc block, backed by servicoAyCc. obterAyCcPorId takes tipoCc as a Byte and returns the Ay_cc
     * entity, while the other methods take an Integer. A caller converting from Integer must keep
     * the value within -128 to 127.
     */
    @Override
    public List<DataMap> obterTipoCc(QueryAttributes queryAttributes) {
        return servicoAyCc.obterTipoCc(queryAttributes);
    }

    @Override
    public Ay_cc obterAyCcPorId(Byte tipoCc) {
        return servicoAyCc.obterAyCcPorId(tipoCc);
    }

    @Override
    public List<DataMap> filtrarCc(Integer tipoCc, String nome, QueryAttributes queryAttributes) {
        return servicoAyCc.filtrarCc(tipoCc, nome, queryAttributes);
    }

    @Override
    public List<DataMap> obterCcPorId(Integer tipoCc) {
        return servicoAyCc.obterCcPorId(tipoCc);
    }

    @Override
    public void inserirCc(DataMap map) {
        servicoAyCc.inserirCc(map);
    }

    @Override
    public void alterarCc(DataMap map) {
        servicoAyCc.alterarCc(map);
    }

    @Override
    public void removerCc(DataMap map) {
        servicoAyCc.removerCc(map);
    }

    /**
     * CcItemCc block, backed by servicoAyCcItemCc. It offers lookups by year, ug and conta, by
     * year and conta, by razao, or by tipoCc. Single records are addressed by the tipoCc and ordem
     * pair.
     */
    @Override
    public List<DataMap> obterItensComplPorAnoUgConta(Integer ano, String ug, Long conta, QueryAttributes queryAttributes) {
        return servicoAyCcItemCc.obterItensComplPorAnoUgConta(ano, ug, conta, queryAttributes);
    }

    @Override
    public List<DataMap> obterItensComplPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes) {
        return servicoAyCcItemCc.obterItensComplPorAnoConta(ano, conta, queryAttributes);
    }

    @Override
    public List<DataMap> obterItensComplPorRazao(Integer razao, QueryAttributes queryAttributes) {
        return servicoAyCcItemCc.obterItensComplPorRazao(razao, queryAttributes);
    }

    @Override
    public List<DataMap> obterItensPorTipoCc(Integer tipoCc, QueryAttributes queryAttributes) {
        return servicoAyCcItemCc.obterItensPorTipoCc(tipoCc, queryAttributes);
    }

    @Override
    public List<DataMap> filtrarItensComplemento(Integer tipoCc, Integer ordem, String itemCc, QueryAttributes queryAttributes) {
        return servicoAyCcItemCc.filtrarItensComplemento(tipoCc, ordem, itemCc, queryAttributes);
    }

    @Override
    public List<DataMap> obterCcItemCcPorId(Integer tipoCc, Integer ordem) {
        return servicoAyCcItemCc.obterCcItemCcPorId(tipoCc, ordem);
    }

    @Override
    public void inserirCcItemCc(DataMap map) {
        servicoAyCcItemCc.inserirCcItemCc(map);
    }

    @Override
    public void alterarCcItemCc(DataMap map) {
        servicoAyCcItemCc.alterarCcItemCc(map);
    }

    @Override
    public void removerCcItemCc(DataMap map) {
        servicoAyCcItemCc.removerCcItemCc(map);
    }

    @Override
    public List<DataMap> buscaItensCcPorConta(Integer ano, Long conta) {
        return servicoAyCcItemCc.buscaItensCcPorConta(ano, conta);
    }

    /**
     * Entity-level access to Ay_evconta through servicoEvcontaDAO. The incluir and remover methods
     * below map onto the DAO's generic incluir and remover, so the caller must pass a fully built
     * Ay_evconta.
     */
    @Override
    public Ay_evconta buscarEvContaPorAnoEvento(Integer ano, Integer evento) {
        return servicoEvcontaDAO.buscarEvContaPorAnoEvento(ano, evento);
    }

    @Override
    public void incluirMovimentoPadrao(Ay_evconta novo) {
        servicoEvcontaDAO.incluir(novo);
    }

    @Override
    public void removerMovimentoPadrao(Ay_evconta velho) {
        servicoEvcontaDAO.remover(velho);
    }

    /**
     * servicoRoteiroContabil group: listing movements, specific movement rules, copying roteiros
     * and swapping substitution ids.
     */
    @Override
    public List<DataMap> listarMovimentosContabeis(Integer ano, Integer evento, QueryAttributes queryAttributes) {
        return servicoRoteiroContabil.listarMovimentosContabeis(ano, evento, queryAttributes);
    }

    @Override
    public void incluirRegrasMovimentoEspecificos(DataMap dados) {
        servicoRoteiroContabil.incluirRegrasMovimentoEspecificos(dados);
    }

    /**
     * The caller must supply both the new and the previous values. They are forwarded in that
     * order, dadosNovo first, so swapping the arguments hands the delegate reversed data.
     */
    @Override
    public void alterarRegrasMovimentoEspecificos(DataMap dadosNovo, DataMap dadosVelho) {
        servicoRoteiroContabil.alterarRegrasMovimentoEspecificos(dadosNovo, dadosVelho);
    }

    @Override
    public void removerRegrasMovimentoEspecificos(DataMap dadosVelho) {
        servicoRoteiroContabil.removerRegrasMovimentoEspecificos(dadosVelho);
    }

    @Override
    public void copiarRoteiroContabil(Integer anoOrigem, Integer anoDestino) {
        servicoRoteiroContabil.copiarRoteiroContabil(anoOrigem, anoDestino);
    }

    /**
     * Copies within one year from eventoOrigem to eventoDestino. inverter is a String flag
     * forwarded unchanged to servicoRoteiroContabil.
     */
    @Override
    public void copiarRoteiroContabilOutroEvento(Integer ano, Integer eventoOrigem, Integer eventoDestino, String inverter) {
        servicoRoteiroContabil.copiarRoteiroContabilOutroEvento(ano, eventoOrigem, eventoDestino, inverter);
    }

    /**
     * idSubst and idSubst2 are forwarded in the order received, so the delegate sees them in the
     * same positions the caller used.
     */
    @Override
    public void trocarIdSubst(Integer ano, Integer evento, Integer idSubst, Integer idSubst2) {
        servicoRoteiroContabil.trocarIdSubst(ano, evento, idSubst, idSubst2);
    }

    /**
     * Although it sits apart from the other plano de contas methods, this also goes to
     * servicoAyPlanoContas, here with a Short year and a Long contaSuperior.
     */
    @Override
    public List<DataMap> listarSearchPlanoContas(String valor, Long contaSuperior, Short orcAno) {
        return servicoAyPlanoContas.listarSearchPlanoContas(valor, contaSuperior, orcAno);
    }

    /**
     * Razao queries, backed by servicoAyRazao. Each takes a Short year, a Long account and a date
     * range from dtInicio to dtFim.
     */
    @Override
    public List<DataMap> listarTotaisMovimentadosPorConta(Short ano, Long conta, Date dtInicio, Date dtFim, QueryAttributes queryAttributes) {
        return servicoAyRazao.listarTotaisMovimentadosPorConta(ano, conta, dtInicio, dtFim, queryAttributes);
    }

    @Override
    public List<DataMap> listarMovimentacaoConta(Short ano, Long conta, Date dtInicio, Date dtFim, QueryAttributes queryAttributes) {
        return servicoAyRazao.listarMovimentacaoConta(ano, conta, dtInicio, dtFim, queryAttributes);
    }

    /**
     * Acompanhamento reports, backed by servicoAcompanhamentoArgyros. Some take a start date, some
     * a limit date, and some only QueryAttributes; each date is forwarded as received.
     */
    @Override
    public List<DataMap> listarItensFaltando(Date dtInicio, QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarItensFaltando(dtInicio, queryAttributes);
    }

    @Override
    public List<DataMap> listarItensSobrando(QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarItensSobrando(queryAttributes);
    }

    @Override
    public List<DataMap> listarItensDuplicados(QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarItensDuplicados(queryAttributes);
    }

    @Override
    public List<DataMap> listarControleDeSaldosCentrosDeCustos(Date dtLimite, QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarControleDeSaldosCentrosDeCustos(dtLimite, queryAttributes);
    }

    @Override
    public List<DataMap> listarCalculoDataContabil(Date dtLimite, QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarCalculoDataContabil(dtLimite, queryAttributes);
    }

    @Override
    public List<DataMap> listarItensApropriadosComDataContabilCalculada(Date dtLimite, QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarItensApropriadosComDataContabilCalculada(dtLimite, queryAttributes);
    }

    /**
     * Goes to servicoRoteiroContabil, not to servicoEvcontaDAO as removerMovimentoPadrao does.
     * contaCredito comes before contaDebito here, the reverse of listarRoteirosContabeis, so
     * arguments must be placed by position with care.
     */
    @Override
    public void removerMovimentoPadraoEspecificos(Short ano, Integer evento, Long contaCredito, Long contaDebito) {
        servicoRoteiroContabil.removerMovimentoPadraoEspecificos(ano, evento, contaCredito, contaDebito);
    }

    @Override
    public List<DataMap> listarCobrancasComItensFaltando(QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarCobrancasComItensFaltando(queryAttributes);
    }

    @Override
    public List<DataMap> listarDetalhesItensFaltandoPorEntidade(Date dtInicio, String entidade, QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarDetalhesItensFaltandoPorEntidade(dtInicio, entidade, queryAttributes);
    }

    /**
     * Overloaded: the one-argument form and the entidade/problema form each call the matching
     * overload on servicoAcompanhamentoArgyros.
     */
    @Override
    public List<DataMap> listarInconsistenciasMovTemporal(QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarInconsistenciasMovTemporal(queryAttributes);
    }

    @Override
    public List<DataMap> listarInconsistenciasMovTemporal(String entidade, String problema, QueryAttributes queryAttributes) {
        return servicoAcompanhamentoArgyros.listarInconsistenciasMovTemporal(entidade, problema, queryAttributes);
    }
}
