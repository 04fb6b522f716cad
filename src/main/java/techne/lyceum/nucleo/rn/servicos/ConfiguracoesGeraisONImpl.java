/*
 * Bundles general configuration operations (e-mail senders, users, relationship event types,
 * reasons and events, extra services, the service table and standard phrases) into one Spring bean
 * named configuracoesGeraisON. Every public method is a single delegation: it forwards its
 * arguments unchanged and in the same order to one injected collaborator, and returns that call's
 * result as is. The class adds no checks, conversions or transaction annotation of its own. Its
 * only state is the collaborator references Spring fills by field injection, so an instance made
 * with new has null fields and any method call throws NullPointerException.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoConsultaDinamicaDAO;
import techne.lyceum.nucleo.rn.ServicoEventoRelacDAO;
import techne.lyceum.nucleo.rn.ServicoFrasesPadronizadasDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoEventoRelacDAO;
import techne.lyceum.nucleo.rn.ServicoRemetenteEmailDAO;
import techne.lyceum.nucleo.rn.ServicoServicosExtrasDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaServicosDAO;
import techne.lyceum.nucleo.rn.ServicoTipoEventoRelacDAO;
import techne.lyceum.nucleo.rn.ServicoUsuario;
import techne.lyceum.nucleo.tabela.Ly_evento_relac;
import techne.lyceum.nucleo.tabela.Ly_frases_padronizadas;
import techne.lyceum.nucleo.tabela.Ly_motivo_evento_relac;
import techne.lyceum.nucleo.tabela.Ly_remetente_email;
import techne.lyceum.nucleo.tabela.Ly_servicos_extras;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;

/**
 * Name-based lookups and qualifiers must use this bean name; type-based injection of
 * ConfiguracoesGeraisON does not depend on it.
 */
@Service("configuracoesGeraisON")
public class ConfiguracoesGeraisONImpl implements ConfiguracoesGeraisON {

    /**
     * Both the unfiltered and the per-user sender listings, plus insert, update and removal of
     * senders, go through this one DAO.
     */
    @Autowired
    private ServicoRemetenteEmailDAO servicoRemetente;
    @Autowired
    private ServicoTipoEventoRelacDAO servicoTipoEventoRelacDAO;
    @Autowired
    private ServicoEventoRelacDAO servicoEventoRelacDAO;
    @Autowired
    private ServicoUsuario servicoUsuario;
    @Autowired
    private ServicoMotivoEventoRelacDAO servicoMotivoEventoRelacDAO;
    @Autowired
    ServicoConsultaDinamicaDAO servicoConsultaDinamicaDAO;
    @Autowired
    private ServicoServicosExtrasDAO servicoServicosExtrasDAO;
    @Autowired
    private ServicoTabelaServicosDAO servicoTabelaServicosDAO;
    @Autowired
    private ServicoFrasesPadronizadasDAO servicoFrasesPadronizadasDAO;
    
    /**
     * Unfiltered listing; the overload taking a user name calls the DAO's one-argument listar
     * instead.
     */
    @Override
    public List<Ly_remetente_email> listarRemetentes() {
        return this.servicoRemetente.listar();
    }
    @Override
    public void removerRemetente(Ly_remetente_email velho) {
        this.servicoRemetente.remover(velho);
    }
    @Override
    public void inserirRemetente(Ly_remetente_email novo) {
        this.servicoRemetente.incluir(novo);
    }
    /**
     * Argument order is velho then novo here and in the DAO call; both share a type, so a swap
     * would still compile.
     */
    @Override
    public void alterarRemetente(Ly_remetente_email velho, Ly_remetente_email novo) {
        this.servicoRemetente.alterar(velho, novo);
    }
    @Override
    public List<DataMap> listarUsuarios() {
        return this.servicoUsuario.listarUsuarios();
    }
    @Override
    public List<Ly_remetente_email> listarRemetentes(String usuario) {
        return this.servicoRemetente.listar(usuario);
    }
    /**
     * No-argument overload; the one taking a user name reaches the DAO's one-argument variant.
     */
    @Override
    public List<DataMap> listarTipoEventoRelacionamento() {
        return this.servicoTipoEventoRelacDAO.listarTipoEventoRelacionamento();
    }
    @Override
    public List<Ly_motivo_evento_relac> listarMotivoEventoRelacionamento() {
        return this.servicoMotivoEventoRelacDAO.listar();
    }
    /**
     * Same velho-then-novo order as the sender update; a swap here would also compile unnoticed.
     */
    @Override
    public void alterarMotivoEventoRelac(Ly_motivo_evento_relac velho, Ly_motivo_evento_relac novo) {
        this.servicoMotivoEventoRelacDAO.alterar(velho, novo);
    }
    @Override
    public void inserirMotivoEventoRelac(Ly_motivo_evento_relac novo) {
        this.servicoMotivoEventoRelacDAO.incluir(novo);
    }
    @Override
    public void removerMotivoEventoRelac(Ly_motivo_evento_relac velho) {
        this.servicoMotivoEventoRelacDAO.remover(velho);
    }
    /**
     * Forwards all twenty-one filters in declaration order. Many neighbouring parameters share a
     * type (String, Short, Byte, Date, boolean), so reordering either signature would still
     * compile and quietly send one filter in another's place; keep both lists aligned. Boxed Short
     * and Byte values are passed on without unboxing, so nulls reach the DAO as nulls.
     */
    @Override
    public List<Ly_evento_relac> listarEventosPorTipo(String unidadeEnsino, String unidadeFisica, String curso, String turno, String curriculo, Short serie,
            Short anoIngressoAlu, Byte perIngressoAluno, String concurso, Short chamada, Short anoIngressoCandidato, Byte perIngressoCandidato, 
            String tipoEvento, String motivoEvento, Date dataInicio, Date dataFim, boolean ultimoEvento, boolean pendente, String nome, String lote,
            QueryAttributes queryAttributes) {
        return this.servicoEventoRelacDAO.listarEventosPorTipo(unidadeEnsino, unidadeFisica, curso, turno, curriculo, serie, anoIngressoAlu,
                perIngressoAluno, concurso, chamada, anoIngressoCandidato, perIngressoCandidato, tipoEvento, motivoEvento, dataInicio, dataFim, ultimoEvento, 
                pendente, nome, lote, queryAttributes);
    }
    /**
     * The six recipient arrays reach the DAO untouched. Four of them are String[] (alunos,
     * concursos, candidatos, resps) and two are Long[] (pessoas, docentes), so the String arrays
     * in particular depend on position, not type, to land correctly.
     */
    @Override
    public void inserirEventoEmLote(String tipo, String motivo, Date data, String descricao, Long idEmail, String usuario, Long[] pessoas,
            String[] alunos, String[] concursos, String[] candidatos, String[] resps, Long[] docentes) {
        this.servicoEventoRelacDAO.inserirEventoEmLote(tipo, motivo, data, descricao, idEmail, usuario, pessoas, alunos,
                concursos, candidatos, resps, docentes);
    }
    /**
     * The list is handed over as the same reference; nothing here copies or inspects it before the
     * DAO runs.
     */
    @Override
    public void executarProcessoEnvioEventos(List<Ly_evento_relac> listaEventos, Long idProcesso) {
        this.servicoEventoRelacDAO.executarProcessoEnvioEventos(listaEventos, idProcesso);
    }
    /**
     * The DAO method called is listarLotes, so a search for a same-named DAO method will not find
     * it.
     */
    @Override
    public List<DataMap> listarLotesEventos(String tipoEvento) {
        return this.servicoEventoRelacDAO.listarLotes(tipoEvento);
    }
    @Override
    public List<DataMap> listarTipoEventoRelacionamento(String usuario) {
        return this.servicoTipoEventoRelacDAO.listarTipoEventoRelacionamento(usuario);
    }
	@Override
	public List<Ly_servicos_extras> listarServicosExtras(String aluno, QueryAttributes queryAttributes) {
		return this.servicoServicosExtrasDAO.listar(aluno, queryAttributes);
	}
	/**
	 * Unlike the sender and reason operations, insert and update for extra services and standard
	 * phrases return the DAO's resulting record rather than void.
	 */
	@Override
	public Ly_servicos_extras incluirServicosExtras(Ly_servicos_extras servicos_extras) {
		return this.servicoServicosExtrasDAO.incluir(servicos_extras);
	}
	@Override
	public Ly_servicos_extras alterarServicosExtras(Ly_servicos_extras servicos_extras, 
			Ly_servicos_extras servicos_extrasNew) {
		return this.servicoServicosExtrasDAO.alterar(servicos_extras, servicos_extrasNew);
	}
	@Override
	public void removerServicosExtras(Ly_servicos_extras servicos_extras) {
		this.servicoServicosExtrasDAO.remover(servicos_extras);
	}
	@Override
	public Ly_tabela_servicos obterTabelaServico(String servico) {
		return this.servicoTabelaServicosDAO.obter(servico);
	}
	/**
	 * Takes the same key as obterTabelaServico but calls a separate DAO method, so callers pick
	 * the query that runs by which of the two they call.
	 */
	@Override
	public Ly_tabela_servicos obterTabelaServico$pagamentoPreExecucao(String servico) {
		return this.servicoTabelaServicosDAO.obter$pagamentoPreExecucao(servico);
	}
    @Override
    public List<Ly_frases_padronizadas> listarFrasesPadronizadas() {
        return this.servicoFrasesPadronizadasDAO.listar();
    }

    @Override
    public Ly_frases_padronizadas incluirFrasesPadronizadas(Ly_frases_padronizadas frases_padronizadas) {
        return this.servicoFrasesPadronizadasDAO.incluir(frases_padronizadas);
    }

    /**
     * Current record first, replacement second, matching the DAO's alterar.
     */
    @Override
    public Ly_frases_padronizadas alterarFrasesPadronizadas(Ly_frases_padronizadas frases_padronizadas,
            Ly_frases_padronizadas frases_padronizadasNew) {
        return this.servicoFrasesPadronizadasDAO.alterar(frases_padronizadas, frases_padronizadasNew);
    }

    @Override
    public void removerFrasesPadronizadas(Ly_frases_padronizadas frases_padronizadas) {
        this.servicoFrasesPadronizadasDAO.remover(frases_padronizadas);
    }
}
