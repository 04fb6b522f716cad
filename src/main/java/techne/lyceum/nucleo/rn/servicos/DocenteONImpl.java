/*
 * Exposes teacher-related reads and writes as one Spring service bean by forwarding each method
 * call, with its arguments unchanged, to a single injected DAO or service and returning that
 * result. No method adds validation, conversion or logic of its own; the only extra step is a cast
 * of generic incluir and alterar results to the concrete entity type. Two collaborators arrive
 * through the constructor and the rest by field injection, so the container must wire all of them
 * before any method runs. Update methods that take two records pass the prior one first and the
 * new one second, in that order.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoBairro;
import techne.lyceum.nucleo.rn.ServicoCategoriaDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoCoordTurmaGraduacaoDAO;
import techne.lyceum.nucleo.rn.ServicoCoordenacaoDAO;
import techne.lyceum.nucleo.rn.ServicoCurriculoDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoDeptoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoDocDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoDocenDispImgRemovDAO;
import techne.lyceum.nucleo.rn.ServicoDocenDispParamTurnoDAO;
import techne.lyceum.nucleo.rn.ServicoDocente;
import techne.lyceum.nucleo.rn.ServicoDocenteAtividadesHorariosDAO;
import techne.lyceum.nucleo.rn.ServicoDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoDocenteDisponImgDAO;
import techne.lyceum.nucleo.rn.ServicoDocenteDisponParamDAO;
import techne.lyceum.nucleo.rn.ServicoDocenteDocsDAO;
import techne.lyceum.nucleo.rn.ServicoDocenteTiposAtividadesDAO;
import techne.lyceum.nucleo.rn.ServicoDocenteUnidadeDAO;
import techne.lyceum.nucleo.rn.ServicoDocumentosDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoFotoDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoHabilitDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoHistAtivDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoHorAulaDAO;
import techne.lyceum.nucleo.rn.ServicoLicencaDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoPessoa;
import techne.lyceum.nucleo.rn.ServicoPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoProvaDAO;
import techne.lyceum.nucleo.rn.ServicoTurma;
import techne.lyceum.nucleo.rn.ServicoVinculoDocenteAtividadesDAO;
import techne.lyceum.nucleo.tabela.Ly_categoria_docente;
import techne.lyceum.nucleo.tabela.Ly_coord_turma_graduacao;
import techne.lyceum.nucleo.tabela.Ly_coordenacao;
import techne.lyceum.nucleo.tabela.Ly_curriculo_docente;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_doc_docente;
import techne.lyceum.nucleo.tabela.Ly_docen_disp_img_remov;
import techne.lyceum.nucleo.tabela.Ly_docen_disp_param_turno;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_atividades_horarios;
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_img;
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_param;
import techne.lyceum.nucleo.tabela.Ly_docente_docs;
import techne.lyceum.nucleo.tabela.Ly_docente_tipos_atividades;
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;
import techne.lyceum.nucleo.tabela.Ly_documentos_docente;
import techne.lyceum.nucleo.tabela.Ly_foto_docente;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_licenca_docente;
import techne.lyceum.nucleo.tabela.Ly_vinculo_docente_atividades;

/**
 * Registered under the bean name docenteON, so injection by that name resolves to this
 * implementation of DocenteON.
 */
@Service("docenteON")
public class DocenteONImpl 
	implements DocenteON
{

	Repositorio 								repositorio;
	/**
	 * Set through the constructor rather than by field injection, and backs each vínculo and
	 * horas-atividade method from listarVinculoDocenteAtividadesPorDocenteEPeriodo through
	 * existeVinculoDocenteAtividade.
	 */
	ServicoVinculoDocenteAtividadesDAO			servicoVinculoDocenteAtividadesDAO;

	/**
	 * Spring injects these fields after construction, so they are still null inside the
	 * constructor; each one backs its own group of forwarding methods below.
	 */
	@Autowired private ServicoDocenteDAO										servicoDocenteDAO;
	@Autowired private ServicoCategoriaDocenteDAO								servicoCategoriaDocenteDAO;
	@Autowired private ServicoDocente 											servicoDocente;
	@Autowired private ServicoBairro 											servicoBairro;
	/**
	 * Used by listarDocenteUnidade and its incluir, alterar and remover companions.
	 */
	@Autowired private ServicoDocenteUnidadeDAO 								servicoDocenteUnidadeeDAO;
	@Autowired private ServicoDeptoDAO 											servicoDeptoDAO;
	@Autowired private ServicoHabilitDisciplinaDAO 								servicoHabilitDisciplinaDAO;
	@Autowired private ServicoDisciplinaDAO 									servicoDisciplinaDAO;
	@Autowired private ServicoLicencaDocenteDAO									servicoLicencaDocenteDAO;
	@Autowired private ServicoDocDocenteDAO										servicoDocDocenteDAO;
	@Autowired private ServicoDocumentosDocenteDAO								servicoDocumentosDocenteDAO;
	@Autowired private ServicoDocenteDocsDAO									servicoDocenteDocsDAO;
	@Autowired private ServicoFotoDocenteDAO									servicoFotoDocenteDAO;
	@Autowired private ServicoTurma 											servicoTurma;
	@Autowired private ServicoDocenteTiposAtividadesDAO							servicoDocenteTiposAtividadesDAO;
	@Autowired private ServicoCoordenacaoDAO 									servicoCoordenacaoDAO;
	@Autowired private ServicoCoordTurmaGraduacaoDAO 							servicoCoordTurmaGraduacaoDAO;
	@Autowired private ServicoDocenteDisponParamDAO								servicoDocenteDisponParamDAO;
	@Autowired private ServicoDocenDispParamTurnoDAO							servicoDocenDispParamTurnoDAO;
	@Autowired private ServicoDocenteDisponImgDAO								servicoDocenteDisponImgDAO;
	@Autowired private ServicoDocenDispImgRemovDAO								servicoDocenDispImgRemovDAO;
	@Autowired private ServicoCurriculoDocenteDAO								servicoCurriculoDocenteDAO;
	@Autowired private ServicoHistAtivDocenteDAO								servicoHistAtivDocenteDAO;
	@Autowired private ServicoHorAulaDAO										servicoHorAulaDAO;
	@Autowired private ServicoDocenteAtividadesHorariosDAO						servicoDocenteAtividadesHorariosDAO;
	@Autowired private ServicoProvaDAO											servicoProvaDAO;
	@Autowired private ServicoPessoaDAO											servicoPessoaDAO;
	@Autowired private ServicoPessoa 											servicoPessoa;

	
	@Autowired
	public DocenteONImpl( Repositorio repositorio,
			ServicoVinculoDocenteAtividadesDAO servicoVinculoDocenteAtividadesDAO )
	{
		this.repositorio = repositorio;
		this.servicoVinculoDocenteAtividadesDAO = servicoVinculoDocenteAtividadesDAO;
	}
	
	/**
	 * Period bounds are year plus month pairs (Short year, Byte month) for start and end, passed
	 * unchanged; nothing here checks that the start precedes the end or that a month lies in any
	 * range.
	 */
	@Override
	public List<Ly_vinculo_docente_atividades> listarVinculoDocenteAtividadesPorDocenteEPeriodo( Long codDocente, Short anoIni, Byte mesIni, Short anoFim, Byte mesFim )
	{
		return servicoVinculoDocenteAtividadesDAO.listarVinculoDocenteAtividadesPorDocenteEPeriodo( codDocente, anoIni, mesIni, anoFim, mesFim );
	}
	
	/**
	 * The DAO's incluir result is cast to the entity type; if the DAO returned another type, this
	 * line would throw ClassCastException. The same cast pattern repeats for the incluir and
	 * alterar methods below.
	 */
	@Override
	public Ly_vinculo_docente_atividades incluirVinculoDocenteAtividade(Ly_vinculo_docente_atividades novo) 
	{
		return (Ly_vinculo_docente_atividades) servicoVinculoDocenteAtividadesDAO.incluir( novo );
	}

	/**
	 * Removal returns nothing, so a caller cannot tell from this method whether any row was
	 * affected.
	 */
	@Override
	public void removerVinculoDocenteAtividade(Ly_vinculo_docente_atividades velho) {
		servicoVinculoDocenteAtividadesDAO.remover( velho );		
	}

	/**
	 * velho is passed first and novo second; swapping them at a call site would hand the DAO the
	 * pair reversed.
	 */
	@Override
	public Ly_vinculo_docente_atividades alterarVinculoDocenteAtividade(
			Ly_vinculo_docente_atividades velho, Ly_vinculo_docente_atividades novo) 
	{
		return (Ly_vinculo_docente_atividades) servicoVinculoDocenteAtividadesDAO.alterar( velho, novo );
	}
	
	/**
	 * The nine filters are forwarded in the given order, and rows come back as DataMap values
	 * rather than as Ly_vinculo_docente_atividades entities.
	 */
	@Override
	public List<DataMap> listarHorasAtividadesPorDadosDocenteEPeriodo( Long codDocente, String codUnidadeEnsino, String ativo, String contratoTrabalho, String regimeTrabalho, Short anoIni, Byte mesIni, Short anoFim, Byte mesFim)
	{
		return servicoVinculoDocenteAtividadesDAO.listarHorasAtividadesPorDadosDocenteEPeriodo( codDocente, codUnidadeEnsino, ativo, contratoTrabalho, regimeTrabalho, anoIni, mesIni, anoFim, mesFim );
	}	
	/**
	 * Takes no filter, so the DAO alone decides the whole result set.
	 */
	@Override
	public List<DataMap> listarDocentesTiposAtividades()
	{
		return servicoVinculoDocenteAtividadesDAO.listarDocentesTiposAtividades();
	}	

	/**
	 * Checks one docente for one year, month and tipo; the boxed Boolean is returned exactly as
	 * the DAO gives it.
	 */
	@Override
	public Boolean existeVinculoDocenteAtividade(Long codDocente, Short ano,Byte mes, String tipo)
	{
		return servicoVinculoDocenteAtividadesDAO.existeVinculoDocenteAtividade(codDocente, ano, mes, tipo);
	};
	
	
	/**
	 * Ly_docente writes all go through servicoDocenteDAO; incluir and alterar cast their results,
	 * while remover returns nothing.
	 */
	@Override
	public Ly_docente incluirDocente(Ly_docente novo) {
		return (Ly_docente) servicoDocenteDAO.incluir( novo );
	}

	@Override
	public Ly_docente alterarDocente(Ly_docente velho, Ly_docente novo) {
		return (Ly_docente) servicoDocenteDAO.alterar( velho, novo );
	}

	@Override
	public void removerDocente(Ly_docente velho) {
		 servicoDocenteDAO.remover(velho);
	}

	/**
	 * The lookup key here is a String code, while the photo and doc lookups further down take a
	 * Long docente, so callers must supply the key type each method expects.
	 */
	@Override
	public Ly_docente obterDocente(String docente) {
		return servicoDocenteDAO.obter( docente );
	}

	/**
	 * Both the mailbox and the full-name filter go to the DAO; no null or empty check happens
	 * here, so the DAO decides how such values behave.
	 */
	@Override
	public List<Ly_docente> listarMailBox(String mailBox, String nomeCompl) {
		return servicoDocenteDAO.listarMailBox( mailBox, nomeCompl );
	}

	/**
	 * Takes no arguments and returns the full result of servicoCategoriaDocenteDAO.listar().
	 */
	@Override
	public List<Ly_categoria_docente> listarCatagoriaDocente() {
		return servicoCategoriaDocenteDAO.listar();
	}


	/**
	 * Served by the bairro service from the hades package rather than by a lyceum DAO; the
	 * municipality, neighbourhood code and name filters pass straight through.
	 */
	@Override
	public List<DataMap> listarBairrosPorMunicipio(String codMunicipio,	String codBairro, String nomeBairro) {
		return servicoBairro.listarBairrosPorMunicipio( codMunicipio, codBairro, nomeBairro );
	}

	/**
	 * queryAttributes travels with the teacher code so the DAO can apply it to this listing; only
	 * a few listings in this class accept it.
	 */
	@Override
	public List<Ly_docente_unidade> listarDocenteUnidade( String docente, QueryAttributes queryAttributes ) {
		return servicoDocenteUnidadeeDAO.listar( docente, queryAttributes );
	}


	@Override
	public Ly_docente_unidade incluirDocenteUnidade(Ly_docente_unidade novo) {
		return (Ly_docente_unidade) servicoDocenteUnidadeeDAO.incluir( novo );
	}

	@Override
	public Ly_docente_unidade alterarDocenteUnidade( Ly_docente_unidade velho,
			Ly_docente_unidade novo)  {
		return (Ly_docente_unidade) servicoDocenteUnidadeeDAO.alterar( velho, novo );
	}

	@Override
	public void removerDocenteUnidade( Ly_docente_unidade velho) {
		servicoDocenteUnidadeeDAO.remover( velho );
	}

	/**
	 * Asks servicoDeptoDAO for the departamentos of the given faculdade.
	 */
	@Override
	public List<Ly_depto> listarDepartamento( String faculdade ) {
		return servicoDeptoDAO.listarDepartamentos( faculdade );
	}

	/**
	 * Delegates to listarDocente on servicoHabilitDisciplinaDAO rather than to a generic listar.
	 */
	@Override
	public List<Ly_habilit_disciplina> listarHabilitDisciplinaDocente(
			String docente) {
		return servicoHabilitDisciplinaDAO.listarDocente( docente );
	}

	@Override
	public List<DataMap> listarDisciplinasEspecificas(String disciplina,
			String nome) {
		return servicoDisciplinaDAO.listarDisciplinasEspecificas( disciplina, nome );
	}

	/**
	 * The licença methods all use servicoLicencaDocenteDAO, keyed by the teacher as a String for
	 * listing.
	 */
	@Override
	public List<Ly_licenca_docente> listarLicencaDocente(String docente) {
		return servicoLicencaDocenteDAO.listar( docente );
	}

	@Override
	public Ly_licenca_docente incluirLicencaDocente(Ly_licenca_docente novo) {
		return (Ly_licenca_docente) servicoLicencaDocenteDAO.incluir( novo );
	}

	@Override
	public Ly_licenca_docente alterarLicencaDocente(Ly_licenca_docente velho,
			Ly_licenca_docente novo) {
		return (Ly_licenca_docente) servicoLicencaDocenteDAO.alterar( velho, novo );
	}

	@Override
	public void removerLicencaDocente(Ly_licenca_docente velho){
		servicoLicencaDocenteDAO.remover( velho );
	}

	/**
	 * Ly_doc_docente has list, incluir, remover and obter here but no alterar, so changing one
	 * through this class takes a remover followed by an incluir.
	 */
	@Override
	public List<Ly_doc_docente> listarDocDocente(String docente) {
		return servicoDocDocenteDAO.listar( docente );
	}

	@Override
	public Ly_doc_docente incluirDocDocente(Ly_doc_docente novo) {
		return (Ly_doc_docente) servicoDocDocenteDAO.incluir( novo );
	}

	@Override
	public void removerDocDocente(Ly_doc_docente velho) {
		 servicoDocDocenteDAO.remover( velho );
	}
	/**
	 * Unlike listarDocDocente, which takes the teacher as a String, this lookup takes a Long
	 * teacher plus the document code.
	 */
	@Override
	public Ly_doc_docente obterDocDocente(Long docente, String documento) {
		return servicoDocDocenteDAO.obter( docente, documento );
	}

	/**
	 * Calls listarDocumentosEntregues on the DAO; listarDocumentosNaoEntregues below is the other
	 * listing on the same DAO.
	 */
	@Override
	public List<Ly_documentos_docente> listarDocumentosDocente(
			String docente) {
		return servicoDocumentosDocenteDAO.listarDocumentosEntregues( docente );
	}

	/**
	 * Uses the DAO's alterarNaMao instead of the generic alterar and returns nothing, so there is
	 * no cast and no updated record for the caller.
	 */
	@Override
	public void alterarDocumentosDocenteNaMao(Ly_documentos_docente velho, Ly_documentos_docente novo) {
		servicoDocumentosDocenteDAO.alterarNaMao(velho, novo);
	}

	@Override
	public List<Ly_documentos_docente> listarDocumentosNaoEntregues(
			String docente) {
		return servicoDocumentosDocenteDAO.listarDocumentosNaoEntregues( docente );
	}

	@Override
	public List<Ly_docente_docs> listarDocenteDocs(String docente) {
		return servicoDocenteDocsDAO.listar( docente );
	}

	@Override
	public Ly_docente_docs incluirDocenteDocs(Ly_docente_docs novo) {
		return (Ly_docente_docs) servicoDocenteDocsDAO.incluir( novo );
	}

	@Override
	public void removerDocenteDocs(Ly_docente_docs velho){
		servicoDocenteDocsDAO.remover( velho );
	}

	/**
	 * The photo is keyed by a Long teacher, and all four photo methods use servicoFotoDocenteDAO.
	 */
	@Override
	public Ly_foto_docente obterFotoDocente(Long docente) {
		return servicoFotoDocenteDAO.obter( docente );
	}

	@Override
	public Ly_foto_docente incluirFotoDocente(Ly_foto_docente novo) {
		return (Ly_foto_docente) servicoFotoDocenteDAO.incluir( novo );
	}

	@Override
	public Ly_foto_docente alterarFotoDocente(Ly_foto_docente velho,
			Ly_foto_docente novo) {
		return (Ly_foto_docente) servicoFotoDocenteDAO.alterar( velho, novo );
	}

	@Override
	public void removerFotoDocente(Ly_foto_docente velho) {
		servicoFotoDocenteDAO.remover( velho );
	}

	/**
	 * This one-argument overload reads from servicoDocenteTiposAtividadesDAO, while the
	 * two-argument overload further down reads from servicoDocenteAtividadesHorariosDAO; choosing
	 * the overload chooses the data source.
	 */
	@Override
	public List<Ly_docente_tipos_atividades> listarTiposAtividades(String grupo) {
		return servicoDocenteTiposAtividadesDAO.listarTiposAtividades( grupo );
	}

	/**
	 * Inserts through inserirNaMao, which already returns the typed entity, so unlike most incluir
	 * methods here no cast is needed.
	 */
	@Override
	public Ly_docente_tipos_atividades incluirTiposAtividades(
			Ly_docente_tipos_atividades novo) {
		return servicoDocenteTiposAtividadesDAO.inserirNaMao(novo);
	}

	@Override
	public Ly_docente_tipos_atividades alterarTiposAtividades(
			Ly_docente_tipos_atividades velho, Ly_docente_tipos_atividades novo) {
		return (Ly_docente_tipos_atividades) servicoDocenteTiposAtividadesDAO.alterar( velho, novo );
	}

	@Override
	public void removerTiposAtividades(Ly_docente_tipos_atividades velho) {
		servicoDocenteTiposAtividadesDAO.remover( velho );
	}

	/**
	 * Filters on curso, physical unit and coordenador; the same DAO backs the incluir, alterar,
	 * remover and buscaCoordenadores calls below.
	 */
	@Override
	public List<Ly_coordenacao> listarCursosCoordenacao(String curso, String unidfisica, String coordenador) {
		return servicoCoordenacaoDAO.listarCursosCoordenacao( curso,  unidfisica, coordenador);
	}

	@Override
	public Ly_coordenacao incluirCursosCoordenacao(Ly_coordenacao novo) {
		return (Ly_coordenacao) servicoCoordenacaoDAO.incluir( novo );
	}

	@Override
	public Ly_coordenacao alterarCursosCoordenacao(Ly_coordenacao velho, Ly_coordenacao novo) {
		return (Ly_coordenacao) servicoCoordenacaoDAO.alterar( velho, novo );
	}

	@Override
	public void removerCursosCoordenacao(Ly_coordenacao velho) {
		servicoCoordenacaoDAO.remover(velho);
	}

	/**
	 * Returns DataMap rows rather than Ly_coordenacao entities.
	 */
	@Override
	public List<DataMap> buscaCoordenadores(String codCoordenador, String nomeCoordenador) {
		 return servicoCoordenacaoDAO.buscaCoordenadores(codCoordenador, nomeCoordenador);
	}

	/**
	 * numfunc is a String here but numFunc is a Long in listarDocenteAtividadeHorario, so callers
	 * convert it per method.
	 */
	@Override
	public List<Ly_coord_turma_graduacao> listarTurmasCoordenador(String curso, String faculdade, String numfunc) {
		return servicoCoordTurmaGraduacaoDAO.listarTurmasCoordenador(curso, faculdade, numfunc);
	}

	@Override
	public Ly_coord_turma_graduacao incluirTurmasCoordenador(Ly_coord_turma_graduacao novo) {
		return (Ly_coord_turma_graduacao) servicoCoordTurmaGraduacaoDAO.incluir(novo);
	}

	@Override
	public Ly_coord_turma_graduacao alterarTurmasCoordenador(Ly_coord_turma_graduacao velho, Ly_coord_turma_graduacao novo) {
		return (Ly_coord_turma_graduacao) servicoCoordTurmaGraduacaoDAO.alterar(velho, novo);
	}

	@Override
	public void removerTurmasCoordenador(Ly_coord_turma_graduacao velho) {
		servicoCoordTurmaGraduacaoDAO.remover(velho);
	}

	/**
	 * The four VwDisciplTurma lookups narrow step by step: by code or name, then years for a
	 * disciplina, then periods for a year, then turmas for a period, with each taking the previous
	 * step's choice as input.
	 */
	@Override
	public List<DataMap> listarVwDisciplTurma(String codigo,	String nome) {
		return servicoTurma.listarVwDisciplTurma(codigo, nome);
	}

	@Override
	public List<DataMap> listarAnoVwDisciplTurma(String disciplina) {
		return servicoTurma.listarAnoVwDisciplTurma(disciplina);
	}

	@Override
	public List<DataMap> listarPeriodoVwDisciplTurma(String disciplina, Short ano) {
		return servicoTurma.listarPeriodoVwDisciplTurma(disciplina, ano);
	}

	@Override
	public List<DataMap> listarTurmasVwDisciplTurma(String disciplina, Short ano, Byte periodo) {
		return servicoTurma.listarTurmasVwDisciplTurma(disciplina, ano, periodo);
	}

	/**
	 * ano and periodo are Strings here, unlike the Short and Byte used by the turma lookups; no
	 * conversion happens in this class.
	 */
	@Override
	public List<Ly_docen_disp_param_turno> listarDocenteDispParamTurno( String unidadeFisica, String ano, String periodo) {
		return servicoDocenDispParamTurnoDAO.listarDocenteDispParamTurno(unidadeFisica, ano, periodo);
	}

	@Override
	public Ly_docen_disp_param_turno incluirDocenteDispParamTurno(
			Ly_docen_disp_param_turno novo) {
		return (Ly_docen_disp_param_turno) servicoDocenDispParamTurnoDAO.incluir(novo);
	}

	@Override
	public Ly_docen_disp_param_turno alterarDocenteDispParamTurno( Ly_docen_disp_param_turno velho, Ly_docen_disp_param_turno novo) {
		return (Ly_docen_disp_param_turno) servicoDocenDispParamTurnoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDocenteDispParamTurno(Ly_docen_disp_param_turno velho) {
		servicoDocenDispParamTurnoDAO.remover(velho);
	}


	/**
	 * Same unidade física, ano and periodo filter shape as the turno listing above, but against
	 * servicoDocenteDisponParamDAO.
	 */
	@Override
	public List<Ly_docente_dispon_param> listarDocenteDispParam(String unidadeFisica, String ano, String periodo) {
		return servicoDocenteDisponParamDAO.listarDocenteDispParam(unidadeFisica, ano, periodo);
	}

	@Override
	public Ly_docente_dispon_param incluirDocenteDispParam(Ly_docente_dispon_param novo)
	{
		return (Ly_docente_dispon_param) servicoDocenteDisponParamDAO.incluir(novo);
	}

	@Override
	public Ly_docente_dispon_param alterarDocenteDispParam( Ly_docente_dispon_param velho, Ly_docente_dispon_param novo)
	{
		return (Ly_docente_dispon_param) servicoDocenteDisponParamDAO.alterar(velho, novo);
	}

	@Override
	public void removerDocenteDispParam(Ly_docente_dispon_param velho)
	{
		servicoDocenteDisponParamDAO.remover(velho);
	}	
	
	/**
	 * The activity search is served by servicoDocenteDisponParamDAO, not by the tipos-atividades
	 * DAO.
	 */
	@Override
	public List<DataMap> buscaAtividade(String codAtividade, String nomeAtividade)
	{
		return servicoDocenteDisponParamDAO.buscaAtividade (codAtividade,nomeAtividade);
	}

	
	/**
	 * This lookup is served by servicoDocenDispParamTurnoDAO, with its three String filters
	 * forwarded in order.
	 */
	@Override
	public List<DataMap> buscaUnidadeEnsinoPorUnidadeFisica(String codUnidadeEnsino,String nomeUnidadeEnsino,String unidadeEnsino) {
		return servicoDocenDispParamTurnoDAO.buscaUnidadeEnsinoPorUnidadeFisica(codUnidadeEnsino, nomeUnidadeEnsino, unidadeEnsino);
	}

	@Override
	public List<Ly_docente_dispon_img> listarDocentesTermos(String docente,String ano, String periodo) {
		return servicoDocenteDisponImgDAO.listarDocentesTermos(docente, ano, periodo);
	}

	/**
	 * buscarDocentes exists on two DAOs: this method uses servicoDocenteDisponImgDAO and
	 * buscarDocentesDispImgRemov uses servicoDocenDispImgRemovDAO, so the method a caller picks
	 * decides which data answers the search.
	 */
	@Override
	public List<DataMap> buscarDocentes(String codDocente, String nomeDocente) {
		return servicoDocenteDisponImgDAO.buscarDocentes(codDocente, nomeDocente);
	}

	@Override
	public List<DataMap> buscarDocentesDispImgRemov(String codDocente,String nomeDocente) {
		return servicoDocenDispImgRemovDAO.buscarDocentes(codDocente, nomeDocente);
	}

	@Override
	public List<Ly_docen_disp_img_remov> listarDocentesDispImgRemov(String docente, String ano, String periodo) {
		return servicoDocenDispImgRemovDAO.listarDocentesDispImgRemov( docente, ano,  periodo);
	}

	/**
	 * Curriculum records and the nivel, instituição, titulação and grande área lookups below all
	 * go to servicoCurriculoDocenteDAO.
	 */
	@Override
	public List<Ly_curriculo_docente> listarCurriculoDocente(String docente) {
		return servicoCurriculoDocenteDAO.listarCurriculoDocente(docente);
	}

	@Override
	public List<DataMap> listarNivelCursoCurriculoDocente() {
		return servicoCurriculoDocenteDAO.listarNivelCurso();
	}

	@Override
	public List<DataMap> buscarInstituicoes(String codInstituicao, String nomeInstituicao) {
		return servicoCurriculoDocenteDAO.buscarInstituicoes(codInstituicao, nomeInstituicao);
	}

	@Override
	public List<DataMap> buscarTitulacoes(String codTitulacao, String nomeTitulacao) {
		return servicoCurriculoDocenteDAO.buscarTitulacoes(codTitulacao, nomeTitulacao);
	}

	@Override
	public List<DataMap> buscarGrandeArea(String codArea, String nomeArea) {
		return servicoCurriculoDocenteDAO.buscarGrandeArea(codArea, nomeArea);
	}

	@Override
	public Ly_curriculo_docente incluirCurriculoDocente(Ly_curriculo_docente novo) {
		return (Ly_curriculo_docente) servicoCurriculoDocenteDAO.incluir(novo);
	}

	@Override
	public Ly_curriculo_docente alterarCurriculoDocente(Ly_curriculo_docente velho, Ly_curriculo_docente novo) {
		return (Ly_curriculo_docente) servicoCurriculoDocenteDAO.alterar(velho, novo);
	}

	@Override
	public void removerCurriculoDocente(Ly_curriculo_docente velho) {
		servicoCurriculoDocenteDAO.remover(velho);
	}

	/**
	 * Forwards eleven arguments in the same order to the DAO; ano, periodo and mes are Strings,
	 * and the date range is a pair of java.util.Date values.
	 */
	@Override
	public List<Ly_hist_ativ_docente> listarHistoricoAtivDocentes( 
		String ano, String periodo, String mes, 
		String docente, String unidFisica, String disciplina,
		String turma, String operacao,
		Date dataini, Date datafim, QueryAttributes queryAttributes ){

		return servicoHistAtivDocenteDAO.listarHistoricoAtivDocentes( 
			ano, periodo, mes, docente, unidFisica, disciplina,
			turma, operacao, dataini, datafim, queryAttributes);
	}

	/**
	 * Here ano is a Short while periodo stays a String.
	 */
	@Override
	public List<DataMap> listarTurmas(Short ano, String periodo, String disciplina)
	{
		return servicoHistAtivDocenteDAO.listarTurmas(ano, periodo, disciplina);
	}

	/**
	 * Same String period filters and Date range as the history listing above, plus grupo and
	 * activity code, all forwarded unchanged.
	 */
	@Override
	public List<Ly_hist_ativ_docente> listarAgendaAtividades( String ano, String periodo, String mes,
	        String docente, String grupo, String unidFisica, 
	        String codAtivDocente, Date dataini, Date datafim,
	        QueryAttributes queryAttributes )
	{
		return servicoHistAtivDocenteDAO.listarAgendaAtividades(ano,periodo,mes,docente,grupo,unidFisica,codAtivDocente,dataini,datafim,queryAttributes);
	}

	@Override
	public List<DataMap> listarAtividades(String grupo)
	{
		return servicoHistAtivDocenteDAO.listarAtividades(grupo);
	}

	@Override
	public List<DataMap> listarGrupos()
	{
		return servicoHistAtivDocenteDAO.listarGrupos();
	}

	/**
	 * Generates the agenda through the DAO and returns nothing. Year, period, month and activity
	 * code are Long here, unlike the String values that listarAgendaAtividades takes, so a caller
	 * reusing filters from that listing must convert them.
	 */
	@Override
	public void gerarAgendaAtividades( Long ano, Long periodo, Long mes, String grupo, 
	        String unidade, String unidfis, String numfunc, Long codativ, 
	        String curso, String usuario )
	{
		servicoHistAtivDocenteDAO.gerarAgendaAtividades(ano,periodo,mes,grupo,unidade,unidfis,numfunc,codativ,curso,usuario);
	}

	/**
	 * somenteSemAgenda is a primitive boolean and so cannot be null, unlike every other argument
	 * here; all twelve arguments reach the DAO in their declared order.
	 */
	@Override
	public List<Ly_hor_aula> listarHorariosAulaDocente( Short ano, Byte periodo, String disciplina,
	        String turma, String unidadeFisica, String unidadeEnsino, Long docente, String tipoAula,
	        String catergoriaDocente, String curso, boolean somenteSemAgenda,
	        QueryAttributes queryAttributes)
	{
		return servicoHorAulaDAO.listarHorariosAulaDocente(ano,periodo,disciplina,turma,unidadeFisica,unidadeEnsino,docente,tipoAula,catergoriaDocente,curso,somenteSemAgenda,queryAttributes);
	}

	/**
	 * Forwards its ten arguments to the DAO's listar in the declared order, with numFunc as a Long
	 * and the period as a Short plus a Byte.
	 */
	@Override
	public List<Ly_docente_atividades_horarios> listarDocenteAtividadeHorario( String grupo, String unidadeEnsino,
	        String unidadeFisica, String codAtividade, Long numFunc,
	        Short ano, Byte periodo, String disponivel,
	        String curso, QueryAttributes queryAttributes)
	{
		return servicoDocenteAtividadesHorariosDAO.listar(grupo,unidadeEnsino,unidadeFisica,codAtividade,numFunc,ano,periodo,disponivel,curso,queryAttributes);
	}

	/**
	 * Uses incluirNaMao, which returns the typed record, so no cast is needed; alterar below still
	 * goes through the generic alterar with a cast.
	 */
	@Override
	public Ly_docente_atividades_horarios incluirDocenteAtividadeHorario(
			Ly_docente_atividades_horarios novo) {
		return servicoDocenteAtividadesHorariosDAO.incluirNaMao(novo);
	}

	@Override
	public Ly_docente_atividades_horarios alterarDocenteAtividadeHorario(Ly_docente_atividades_horarios velho,  Ly_docente_atividades_horarios novo) {
		return (Ly_docente_atividades_horarios) servicoDocenteAtividadesHorariosDAO.alterar( velho, novo );
	}

	@Override
	public void removerDocenteAtividadeHorario(Ly_docente_atividades_horarios velho) {
		servicoDocenteAtividadesHorariosDAO.remover(velho);;
	}

	/**
	 * This two-argument overload reads tipos de atividade from
	 * servicoDocenteAtividadesHorariosDAO, filtered by grupo and disponivel.
	 */
	@Override
	public List<Ly_docente_tipos_atividades> listarTiposAtividades(	String grupo, String disponivel) {
		return servicoDocenteAtividadesHorariosDAO.listarTiposAtividades( grupo, disponivel);
	}

	/**
	 * Returns the DAO's Boolean as is.
	 */
	@Override
	public Boolean existeProva(String prova) {
		return servicoProvaDAO.existeProva(prova);
	}

	/**
	 * The TAC motives and the teacher data below come from servicoDocente, a service rather than a
	 * DAO.
	 */
	@Override
	public List<DataMap> listarMotivosTAC() {
		return servicoDocente.listarMotivosTAC();
	}

	@Override
	public DataMap listarDadosDocente(String docente) {
		return servicoDocente.listarDadosDocente(docente);
	}

	/**
	 * The password write goes to servicoPessoa, not servicoDocente, keyed by the Long teacher
	 * code; the value is forwarded exactly as received.
	 */
	@Override
	public void setSenhaDocente(String senha, Long docente) {
		servicoPessoa.setSenhaDocente(senha, docente);
	}

	/**
	 * Updates mailbox, email, and the TAC flag with its date for one teacher in a single call,
	 * forwarding the parameters in order; nothing here checks that habTacData accompanies habTac.
	 */
	@Override
	public void alterarDadosDocente(Long docente, String mailbox, String email,	String habTac, Date habTacData) {
		servicoDocente.alterarDadosDocente(docente, mailbox, email, habTac, habTacData);
	}

	

}
