/*
 * Acts as the Spring service bean named posGraduacaoON, one entry point for graduate-program
 * operations that adds no logic of its own: each method forwards its arguments unchanged to one
 * injected collaborator and returns that collaborator's result. The trabalho-de-conclusão flow
 * that works on DataMap or plain values goes to servicoTrabalhoConclusao. Student situation, the
 * modification permission, the proficiency summary and urlTCC go to servicoPosGraduacao.
 * Entity-typed calls go to one DAO per table, which follows an alterar(old, new), incluir, remover
 * and listar pattern. The object keeps no state beyond these injected references, and only some
 * insert and remove methods open a transaction here.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoAreaTrabConclDAO;
import techne.lyceum.nucleo.rn.ServicoBancaDefesaDAO;
import techne.lyceum.nucleo.rn.ServicoBancaQualificacaoDAO;
import techne.lyceum.nucleo.rn.ServicoDadosDefesaDAO;
import techne.lyceum.nucleo.rn.ServicoDadosPosDAO;
import techne.lyceum.nucleo.rn.ServicoDadosProficienciaDAO;
import techne.lyceum.nucleo.rn.ServicoDadosQualificacaoDAO;
import techne.lyceum.nucleo.rn.ServicoDadosTrabConclDAO;
import techne.lyceum.nucleo.rn.ServicoImagemTrabConclDAO;
import techne.lyceum.nucleo.rn.ServicoOcorrenciasPosDAO;
import techne.lyceum.nucleo.rn.ServicoOrientadoresDAO;
import techne.lyceum.nucleo.rn.ServicoPatrocinadoresDAO;
import techne.lyceum.nucleo.rn.ServicoPosGraduacao;
import techne.lyceum.nucleo.rn.ServicoTrabalhoConclusao;
import techne.lyceum.nucleo.tabela.Ly_area_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_banca_defesa;
import techne.lyceum.nucleo.tabela.Ly_banca_qualificacao;
import techne.lyceum.nucleo.tabela.Ly_dados_defesa;
import techne.lyceum.nucleo.tabela.Ly_dados_pos;
import techne.lyceum.nucleo.tabela.Ly_dados_proficiencia;
import techne.lyceum.nucleo.tabela.Ly_dados_qualificacao;
import techne.lyceum.nucleo.tabela.Ly_dados_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_imagem_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_ocorrencias_pos;
import techne.lyceum.nucleo.tabela.Ly_orientadores;
import techne.lyceum.nucleo.tabela.Ly_patrocinadores;
import techne.lyceum.nucleo.tabela.TipoValidacao;

@Service("posGraduacaoON")
public class PosGraduacaoONImpl implements PosGraduacaoON {

	/**
	 * Receives the DataMap-based final-work calls, the four validation steps, temporary-file
	 * handling, and the clearing of a student's areas and sponsors.
	 */
	@Autowired
	private ServicoTrabalhoConclusao servicoTrabalhoConclusao;

	/**
	 * Used by four methods only: listarProficiencias, situacaoAluno, permiteModPos and urlTCC.
	 */
	@Autowired
	private ServicoPosGraduacao servicoPosGraduacao;

	/**
	 * Servico da tabela: Ly_dados_qualificacao
	 */
	@Autowired
	private ServicoDadosQualificacaoDAO servicoDadosQualificacaoDAO;

	/**
	 * Servico da tabela: Ly_banca_qualificacao
	 */
	@Autowired
	private ServicoBancaQualificacaoDAO servicoBancaQualificacaoDAO;

	/**
	 * Servico da tabela: Ly_dados_proficiencia
	 */
	@Autowired
	private ServicoDadosProficienciaDAO servicoDadosProficienciaDAO;

	/**
	 * Servico da tabela: Ly_dados_defesa
	 */
	@Autowired
	private ServicoDadosDefesaDAO servicoDadosDefesaDAO;

	/**
	 * Servico da tabela: Ly_banca_defesa
	 */
	@Autowired
	private ServicoBancaDefesaDAO servicoBancaDefesaDAO;

	/**
	 * Servico da tabela: Ly_orientadores
	 */
	@Autowired
	private ServicoOrientadoresDAO servicoOrientadorDAO;

	/**
	 * Servico da tabela: Ly_ocorrencias_pos
	 */
	@Autowired
	private ServicoOcorrenciasPosDAO servicoOcorrenciasPosDAO;

	/**
	 * Servico da tabela: Ly_dados_pos
	 */
	@Autowired
	private ServicoDadosPosDAO servicoDadosPosDAO;

	/**
	 * Servico da tabela: Ly_dados_trab_concl
	 */
	@Autowired
	private ServicoDadosTrabConclDAO servicoDadosTrabConclDAO;

	/**
	 * Servico da tabela: Ly_patrocinadores
	 */
	@Autowired
	private ServicoPatrocinadoresDAO servicoPatrocinadoresDAO;

	/**
	 * Servico da tabela: Ly_area_trab_concl
	 */
	@Autowired
	private ServicoAreaTrabConclDAO servicoAreaTrabConclDAO;

	/**
	 * Servico da tabela: Ly_imagem_trab_concl
	 */
	@Autowired
	private ServicoImagemTrabConclDAO servicoImagemTrabConclDAO;



	/**
	 * The uploaded bytes are handed on as given, with no size, type or null check at this layer.
	 */
	@Override
	public void cadastrarArquivoTrabalho(String idAluno, String tituloArquivo, String nomeArquivo, String tipoArquivo, byte[] trabalho) {
		this.servicoTrabalhoConclusao.cadastrarArquivoTrabalho(idAluno, tituloArquivo, nomeArquivo, tipoArquivo, trabalho);
	}

	@Override
	public List<DataMap> listarFinanciadores(String idAluno) {
		return this.servicoTrabalhoConclusao.listarFinanciadores(idAluno);
	}

	/**
	 * Returns DataMap rows from servicoPosGraduacao. Compare listarProficiencia below, which
	 * returns Ly_dados_proficiencia entities from the table DAO for a student key.
	 */
	@Override
	public List<DataMap> listarProficiencias(String idAluno) {
		return this.servicoPosGraduacao.listarProficiencias(idAluno);
	}

	@Override
	public DataMap obterTrabalhoDeConclusao(String idAluno) {
		return this.servicoTrabalhoConclusao.obterTrabalhoDeConclusao(idAluno);
	}

	@Override
	public List<DataMap> listarGrandesAreas() {
		return this.servicoTrabalhoConclusao.listarGrandesAreas();
	}

	@Override
	public List<DataMap> listarVinculoEmpregaticio() {
		return this.servicoTrabalhoConclusao.listarVinculoEmpregaticio();
	}

	@Override
	public List<DataMap> listarExpectativaAtuacao() {
		return this.servicoTrabalhoConclusao.listarExpectativaAtuacao();
	}

	@Override
	public List<DataMap> listarTipoEmpresa() {
		return this.servicoTrabalhoConclusao.listarTipoEmpresa();
	}

	@Override
	public void associarAreaDeTrabalhoConclusao(DataMap map) {
		this.servicoTrabalhoConclusao.associarAreaDeTrabalhoConclusao(map);
	}

	@Override
	public void cadastrarTrabalhoConclusao(DataMap map) {
		this.servicoTrabalhoConclusao.cadastrarTrabalhoConclusao(map);		
	}

	@Override
	public void alterarTrabalhoConclusao(DataMap map) {
		this.servicoTrabalhoConclusao.alterarTrabalhoConclusao(map);
	}

	/**
	 * Overloaded: this DataMap version goes to servicoTrabalhoConclusao, while
	 * alterarPatrocinador(Ly_patrocinadores, Ly_patrocinadores) further down writes through
	 * servicoPatrocinadoresDAO. Which path runs depends only on the argument types at the call
	 * site; removerPatrocinador is split the same way.
	 */
	@Override
	public void alterarPatrocinador(DataMap map) {
		this.servicoTrabalhoConclusao.alterarPatrocinador(map);
	}

	@Override
	public void removerPatrocinador(DataMap map) {
		this.servicoTrabalhoConclusao.removerPatrocinador(map);
	}

	@Override
	public void cadastrarPatrocinador(DataMap map) {
		this.servicoTrabalhoConclusao.cadastrarPatrocinador(map);
	}

	/**
	 * Same overload split as the sponsor methods: the entity version further down goes to
	 * servicoAreaTrabConclDAO instead.
	 */
	@Override
	public void alterarAreaDeTrabalhoConclusao(DataMap map) {
		this.servicoTrabalhoConclusao.alterarAreaDeTrabalhoConclusao(map);
	}

	@Override
	public void excluirAreaDeTrabalhoConclusao(DataMap map) {
		this.servicoTrabalhoConclusao.excluirAreaDeTrabalhoConclusao(map);
	}

	@Override
	public DataMap obterRecibo(String idAluno) {
		return this.servicoTrabalhoConclusao.obterRecibo(idAluno);
	}

	@Override
	public DataMap downloadArquivo(String idAluno) {
		return this.servicoTrabalhoConclusao.downloadArquivo(idAluno);
	}

	@Override
	public List<DataMap> listarResumoDefesa(String codAluno, Short codDefesa) {
		return this.servicoTrabalhoConclusao.listarResumoDefesa(codAluno, codDefesa);
	}

	/**
	 * The four validaTrabalhoConclusaoPasso methods return nothing, so a rejection can only reach
	 * the caller as an exception or side effect from servicoTrabalhoConclusao. Each step receives
	 * a different part: the data row in steps 1 and 2, the area list in step 3, and in step 4 the
	 * sponsor list with one candidate sponsor and a TipoValidacao.
	 */
	@Override
	public void validaTrabalhoConclusaoPasso1(Ly_dados_trab_concl dadosTrab) {
		this.servicoTrabalhoConclusao.validaTrabalhoConclusaoPasso1(dadosTrab);
	}

	@Override
	public void validaTrabalhoConclusaoPasso2(Ly_dados_trab_concl dadosTrab) {
		this.servicoTrabalhoConclusao.validaTrabalhoConclusaoPasso2(dadosTrab);
	}

	@Override
	public void validaTrabalhoConclusaoPasso3(List<Ly_area_trab_concl> areas) {
		this.servicoTrabalhoConclusao.validaTrabalhoConclusaoPasso3(areas);
	}

	@Override
	public void validaTrabalhoConclusaoPasso4(List<Ly_patrocinadores> listaPatrocinadores, Ly_patrocinadores patrocinador, TipoValidacao tipoValidacao) {
		this.servicoTrabalhoConclusao.validaTrabalhoConclusaoPasso4(listaPatrocinadores, patrocinador, tipoValidacao);
	}

	/**
	 * Returns whatever DataMap the delegate builds from the given one. obterArquivoTemporario
	 * reads a temporary file back by a Long code.
	 */
	@Override
	public DataMap insereArquivoTemporario(DataMap at) {
		return this.servicoTrabalhoConclusao.insereArquivoTemporario(at);
	}

	@Override
	public DataMap obterArquivoTemporario(Long codArquivoTemporario) {
		return this.servicoTrabalhoConclusao.obterArquivoTemporario(codArquivoTemporario);
	}

	/**
	 * Takes only the student code, and the clearing runs in servicoTrabalhoConclusao. This is a
	 * separate route from servicoAreaTrabConclDAO, which removerAreasTrabalhoConcl uses for single
	 * rows.
	 */
	@Override
	public void limpaAreasTrabalhoConclusao(String codAluno) {
		this.servicoTrabalhoConclusao.limpaAreasTrabalhoConclusao(codAluno);
	}

	@Override
	public void limpaPatrocinadoresTrabalhoConclusao(String codAluno) {
		this.servicoTrabalhoConclusao.limpaPatrocinadoresTrabalhoConclusao(codAluno);
	}

	@Override
	public String situacaoAluno(String codAluno) {
		return this.servicoPosGraduacao.situacaoAluno(codAluno);
	}

	@Override
	public Boolean permiteModPos(String codAluno) {
		return this.servicoPosGraduacao.permiteModPos(codAluno);
	}

	@Override
	public void alterarQualificacao(Ly_dados_qualificacao velho, Ly_dados_qualificacao novo) {
		this.servicoDadosQualificacaoDAO.alterar(velho, novo);
	}

	@Transactional
	@Override
	public void incluirQualificacaoParaOAluno(Ly_dados_qualificacao novo) {
		this.servicoDadosQualificacaoDAO.incluir(novo);
	}

	@Transactional
	@Override
	public void removerQualificacao(Ly_dados_qualificacao velho) {
		this.servicoDadosQualificacaoDAO.remover(velho);
	}

	@Override
	public List<Ly_dados_qualificacao> obterQualificacoes(String aluno) {
		return this.servicoDadosQualificacaoDAO.listar(aluno);
	}

	@Override
	public List<DataMap> listarResultadosQualificacao(String pValor) {
		return this.servicoDadosQualificacaoDAO.listarResultadosQualificacao(pValor);
	}

	@Override
	public List<DataMap> listarSalasQualificacao(String pValor) {
		return this.servicoDadosQualificacaoDAO.listarSalasQualificacao(pValor);
	}

	@Override
	public void alterarDocenteDaBancaQualificacao(Ly_banca_qualificacao velho, Ly_banca_qualificacao novo) {
		this.servicoBancaQualificacaoDAO.alterar(velho, novo);
	}

	@Override
	public List<DataMap> listarNivelDocente(String pValor) {
		return this.servicoBancaQualificacaoDAO.listarNivelDocente(pValor);
	}

	@Override
	public void incluirDocenteDaQualificacao(Ly_banca_qualificacao novo) {
		this.servicoBancaQualificacaoDAO.incluir(novo);
	}

	@Override
	public void removerDocenteDaBancaQualificacao(Ly_banca_qualificacao velho) {
		this.servicoBancaQualificacaoDAO.remover(velho);
	}

	/**
	 * Filters by student and by qualification number, passed in the same order the DAO takes them.
	 */
	@Override
	public List<Ly_banca_qualificacao> obterBancaQualificacoes(String aluno, Short qualificacao) {
		return this.servicoBancaQualificacaoDAO.listar(aluno, qualificacao);
	}

	@Override
	public void alterarProficiencia(Ly_dados_proficiencia velho, Ly_dados_proficiencia novo) {
		this.servicoDadosProficienciaDAO.alterar(velho, novo);
	}

	@Override
	public List<DataMap> listarLinguasProficiencia(String pValor) {
		return this.servicoDadosProficienciaDAO.listarLinguasProficiencia(pValor);
	}

	@Transactional
	@Override
	public void incluirProficiencia(Ly_dados_proficiencia novo) {
		this.servicoDadosProficienciaDAO.incluir(novo);
	}

	@Transactional
	@Override
	public void removerProficiencia(Ly_dados_proficiencia velho) {
		this.servicoDadosProficienciaDAO.remover(velho);
	}

	@Override
	public List<Ly_dados_proficiencia> listarProficiencia(String aluno) {
		return this.servicoDadosProficienciaDAO.listar(aluno);
	}

	@Override
	public void alterarDefesas(Ly_dados_defesa velho, Ly_dados_defesa novo) {
		this.servicoDadosDefesaDAO.alterar(velho, novo);
	}

	@Transactional
	@Override
	public void incluirDefesas(Ly_dados_defesa novo) {
		this.servicoDadosDefesaDAO.incluir(novo);
	}

	@Transactional
	@Override
	public void removerDefesas(Ly_dados_defesa velho) {
		this.servicoDadosDefesaDAO.remover(velho);
	}

	/**
	 * listaAreaPesquisa and listaAreaPesquisaTodas take the same filters but call separate DAO
	 * queries. The same holds for the linha de pesquisa pair below.
	 */
	@Override
	public List<DataMap> listaAreaPesquisa(String pCod, String pDescricao) {
		return this.servicoDadosDefesaDAO.listaAreaPesquisa(pCod, pDescricao);
	}

	@Override
	public List<DataMap> listaAreaPesquisaTodas(String pCod, String pDescricao) {
		return this.servicoDadosDefesaDAO.listaAreaPesquisaTodas(pCod, pDescricao);
	}

	@Override
	public List<DataMap> listaLinhaPesquisa(String pCodAreaPesquisa, String pCodLinhaPesquisa, String pDescricao) {
		return this.servicoDadosDefesaDAO.listaLinhaPesquisa(pCodAreaPesquisa, pCodLinhaPesquisa, pDescricao);
	}

	@Override
	public List<DataMap> listaLinhaPesquisaTodas(String pCodAreaPesquisa, String pCodLinhaPesquisa, String pDescricao) {
		return this.servicoDadosDefesaDAO.listaLinhaPesquisaTodas(pCodAreaPesquisa, pCodLinhaPesquisa, pDescricao);
	}

	@Override
	public List<Ly_dados_defesa> listarDefesas(String aluno) {
		return this.servicoDadosDefesaDAO.listar(aluno);
	}

	@Override
	public List<DataMap> listarMencaoDefesa(String pValor) {
		return this.servicoDadosDefesaDAO.listarMencaoDefesa(pValor);
	}


	@Override
	public List<DataMap> listarAreaPesquisaDROP(String pValor) {
		return this.servicoDadosDefesaDAO.listarAreaPesquisaDROP(pValor);
	}

	@Override
	public List<DataMap> listarLinhaPesquisaDROP(String pValor) {
		return this.servicoDadosDefesaDAO.listarLinhaPesquisaDROP(pValor);
	}

	@Override
	public void alterarBancaDefesa(Ly_banca_defesa velho, Ly_banca_defesa novo) {
		this.servicoBancaDefesaDAO.alterar(velho, novo);
	}

	@Transactional
	@Override
	public void incluirBancaDefesa(Ly_banca_defesa novo) {
		this.servicoBancaDefesaDAO.incluir(novo);
	}

	@Transactional
	@Override
	public void removerBancaDefesa(Ly_banca_defesa velho) {
		this.servicoBancaDefesaDAO.remover(velho);
	}

	/**
	 * Swaps its arguments: this method takes (codDefesa, idAluno) but the DAO takes (aluno,
	 * defesa). It therefore ends in the same query as obterBancaDefesa with the parameters
	 * reversed. Example: listarBancaDefesa("D1", "A9") calls listar("A9", "D1"), exactly as
	 * obterBancaDefesa("A9", "D1") does.
	 */
	@Override
	public List<Ly_banca_defesa> listarBancaDefesa(String codDefesa, String idAluno) {
		return this.servicoBancaDefesaDAO.listar(idAluno, codDefesa);
	}

	@Override
	public List<Ly_banca_defesa> obterBancaDefesa(String aluno, String defesa) {
		return this.servicoBancaDefesaDAO.listar(aluno, defesa);
	}

	@Override
	public void alterarOrientador(Ly_orientadores velho, Ly_orientadores novo) {
		this.servicoOrientadorDAO.alterar(velho, novo);
	}

	@Transactional
	@Override
	public void incluirOrientador(Ly_orientadores novo) {
		this.servicoOrientadorDAO.incluir(novo);
	}

	@Transactional
	@Override
	public void removerOrientador(Ly_orientadores velho) {
		this.servicoOrientadorDAO.remover(velho);
	}

	@Override
	public List<Ly_orientadores> listarOrientadores(String aluno) {
		return this.servicoOrientadorDAO.listar(aluno);
	}

	@Override
	public List<DataMap> listarTiposOrientador(String pValor) {
		return this.servicoOrientadorDAO.listarTiposOrientador(pValor);
	}

	@Override
	public void alterarOcorrenciaPos(Ly_ocorrencias_pos velho, Ly_ocorrencias_pos novo) {
		this.servicoOcorrenciasPosDAO.alterar(velho, novo);
	}

	@Transactional
	@Override
	public void incluirOcorrenciaPos(Ly_ocorrencias_pos novo) {
		this.servicoOcorrenciasPosDAO.incluir(novo);
	}

	@Transactional
	@Override
	public void removerOcorrenciaPos(Ly_ocorrencias_pos velho) {
		this.servicoOcorrenciasPosDAO.remover(velho);
	}

	@Override
	public List<Ly_ocorrencias_pos> listarOcorrencias(String aluno) {
		return this.servicoOcorrenciasPosDAO.listar(aluno);
	}

	@Override
	public List<DataMap> listarEtapas(String pValor) {
		return this.servicoOcorrenciasPosDAO.listarEtapas(pValor);
	}

	@Override
	public void alterarDadosPos(Ly_dados_pos velho, Ly_dados_pos novo) {
		this.servicoDadosPosDAO.alterar(velho, novo);
	}

	@Override
	public void incluirDadosPos(Ly_dados_pos novo) {
		this.servicoDadosPosDAO.incluir(novo);
	}

	@Override
	public void removerDadosPos(Ly_dados_pos velho) {
		this.servicoDadosPosDAO.remover(velho);
	}

	/**
	 * Despite its list-style name, returns a single Ly_dados_pos object rather than a list,
	 * exactly as the DAO returns it.
	 */
	@Override
	public Ly_dados_pos listarDadosPos(String aluno) {
		return this.servicoDadosPosDAO.listar(aluno);
	}

	@Override
	public void alterarDadosDoTrabalhoDeConclusao(Ly_dados_trab_concl velho, Ly_dados_trab_concl novo) {
		this.servicoDadosTrabConclDAO.alterar(velho, novo);
	}

	@Override
	public List<Ly_dados_trab_concl> listarDadosDoTrabalhoDeConclusaoDeCurso(String aluno) {
		return this.servicoDadosTrabConclDAO.listar(aluno);
	}

	/**
	 * Entity overload of the DataMap alterarPatrocinador above. This one writes straight to
	 * servicoPatrocinadoresDAO.
	 */
	@Override
	public void alterarPatrocinador(Ly_patrocinadores velho, Ly_patrocinadores novo) {
		this.servicoPatrocinadoresDAO.alterar(velho, novo);
	}

	@Override
	public List<Ly_patrocinadores> listarPatrocinadores(String aluno) {
		return this.servicoPatrocinadoresDAO.listar(aluno);
	}

	@Override
	public void alterarAreaDeTrabalhoConclusao(Ly_area_trab_concl velho, Ly_area_trab_concl novo) {
		this.servicoAreaTrabConclDAO.alterar(velho, novo);
	}

	@Override
	public List<Ly_area_trab_concl> listarAreasPesquisaTrabalhoConclusao(String aluno) {
		return this.servicoAreaTrabConclDAO.listar(aluno);
	}

	@Override
	public void alterarArquivoDeTrabalhoDeConclusao(Ly_imagem_trab_concl velho, Ly_imagem_trab_concl novo) {
		this.servicoImagemTrabConclDAO.alterar(velho, novo);
	}

	@Override
	public List<Ly_imagem_trab_concl> listarArquivosDeTrabalhoDeConclusao(String aluno) {
		return this.servicoImagemTrabConclDAO.listar(aluno);
	}

	@Override
	public Boolean urlTCC(String codAluno) {
		return this.servicoPosGraduacao.urlTCC(codAluno);
	}

	@Override
	public List<DataMap> listarAreas(String codigo, String descricao) {
		return this.servicoAreaTrabConclDAO.listarAreas(codigo, descricao);
	}

	/**
	 * Reads the stored work through servicoImagemTrabConclDAO, whereas downloadArquivo reaches a
	 * file through servicoTrabalhoConclusao. The two DataMap results come from different
	 * collaborators.
	 */
	@Override
	public DataMap baixarTrabalho(String aluno) {
		return this.servicoImagemTrabConclDAO.baixarTrabalho(aluno);
	}

	@Override
	public void removerPatrocinador(Ly_patrocinadores velho) {
		this.servicoPatrocinadoresDAO.remover(velho);
	}

	@Override
	public void inserirPatrocinador(Ly_patrocinadores novo) {
		this.servicoPatrocinadoresDAO.incluir(novo);
	}

	@Override
	public void inserirAreasTrabalhoConcl(Ly_area_trab_concl novo) {
		this.servicoAreaTrabConclDAO.incluir(novo);
	}

	/**
	 * inserirDadosTrabalhoConcl and cadastrarTrabalhoConclusao take separate routes. Here an
	 * entity goes to servicoDadosTrabConclDAO; above, a DataMap goes to servicoTrabalhoConclusao.
	 */
	@Override
	public void inserirDadosTrabalhoConcl(Ly_dados_trab_concl novo) {
		this.servicoDadosTrabConclDAO.incluir(novo);
	}

	@Override
	public void removerAreasTrabalhoConcl(Ly_area_trab_concl velho) {
		this.servicoAreaTrabConclDAO.remover(velho);
	}

	@Override
	public void inserirArquivoTrabalhoConcl(Ly_imagem_trab_concl novo) {
		this.servicoImagemTrabConclDAO.incluir(novo);
	}

}
