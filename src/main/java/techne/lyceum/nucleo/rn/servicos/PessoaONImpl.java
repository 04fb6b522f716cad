/*
 * Exposes one entry point for person-related work: people, teachers, students, relationships,
 * notices, occurrences, medical records, documents, contracts, e-mail batches, languages and
 * résumés. Most methods pass their arguments unchanged to one injected service or DAO and return
 * its result. A few add logic of their own. They default an empty date range to today, pick the
 * first active teacher, merge flex fields into a person map, and write or remove a person together
 * with its flex-field record in a fixed order. The class holds no state beyond its collaborator
 * references, so once those are set its methods can be called in any order.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.util.Validacoes;
import techne.hades.nucleo.rn.servicos.TabelaON;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.rn.ServicoAlergiaDAO;
import techne.lyceum.nucleo.rn.ServicoAlertaRelacDAO;
import techne.lyceum.nucleo.rn.ServicoAluno;
import techne.lyceum.nucleo.rn.ServicoAuxiliar;
import techne.lyceum.nucleo.rn.ServicoAuxturmaDAO;
import techne.lyceum.nucleo.rn.ServicoAuxturmaserieDAO;
import techne.lyceum.nucleo.rn.ServicoAvisoDAO;
import techne.lyceum.nucleo.rn.ServicoCargoDAO;
import techne.lyceum.nucleo.rn.ServicoCarteirinhaDAO;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoContratoDAO;
import techne.lyceum.nucleo.rn.ServicoCurriculoContratoDAO;
import techne.lyceum.nucleo.rn.ServicoCurriculoPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoData;
import techne.lyceum.nucleo.rn.ServicoDocente;
import techne.lyceum.nucleo.rn.ServicoDocumentoProcessoDAO;
import techne.lyceum.nucleo.rn.ServicoDocumentosPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoDoencaDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteAnexoDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteDAO;
import techne.lyceum.nucleo.rn.ServicoEmailLoteDestDAO;
import techne.lyceum.nucleo.rn.ServicoEnvioEmail;
import techne.lyceum.nucleo.rn.ServicoEventoRelacDAO;
import techne.lyceum.nucleo.rn.ServicoFaixaEmpregadosDAO;
import techne.lyceum.nucleo.rn.ServicoFaixaSalarialDAO;
import techne.lyceum.nucleo.rn.ServicoFichaMedicaAlergiaDAO;
import techne.lyceum.nucleo.rn.ServicoFichaMedicaContatoDAO;
import techne.lyceum.nucleo.rn.ServicoFichaMedicaDAO;
import techne.lyceum.nucleo.rn.ServicoFichaMedicaDoencaDAO;
import techne.lyceum.nucleo.rn.ServicoFlPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoFlexFields;
import techne.lyceum.nucleo.rn.ServicoIdiomaDAO;
import techne.lyceum.nucleo.rn.ServicoLicencaPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoLicencasDAO;
import techne.lyceum.nucleo.rn.ServicoMiniCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoNivelIdiomaDAO;
import techne.lyceum.nucleo.rn.ServicoOcorrencia;
import techne.lyceum.nucleo.rn.ServicoPermiteUtilizarImagemDAO;
import techne.lyceum.nucleo.rn.ServicoPessoa;
import techne.lyceum.nucleo.rn.ServicoPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoPessoaIdiomaDAO;
import techne.lyceum.nucleo.rn.ServicoPessoaPublicacaoDAO;
import techne.lyceum.nucleo.rn.ServicoProtocoloMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoRelacionamento;
import techne.lyceum.nucleo.rn.ServicoRelacionamentoDAO;
import techne.lyceum.nucleo.rn.ServicoResponsavelFinanceiro;
import techne.lyceum.nucleo.rn.ServicoStoreDocument;
import techne.lyceum.nucleo.rn.ServicoTPPagamentoDetalheDAO;
import techne.lyceum.nucleo.rn.ServicoTarefaDAO;
import techne.lyceum.nucleo.rn.ServicoTipoEventoRelacDAO;
import techne.lyceum.nucleo.rn.ServicoTipoNivelIdiomaDAO;
import techne.lyceum.nucleo.rn.ServicoTrabalhoDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaOrientada;
import techne.lyceum.nucleo.tabela.Ly_alergia;
import techne.lyceum.nucleo.tabela.Ly_alerta_relac;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.tabela.Ly_cargo;
import techne.lyceum.nucleo.tabela.Ly_carteirinha;
import techne.lyceum.nucleo.tabela.Ly_contrato;
import techne.lyceum.nucleo.tabela.Ly_curriculo_contrato;
import techne.lyceum.nucleo.tabela.Ly_curriculo_pessoa;
import techne.lyceum.nucleo.tabela.Ly_documento_processo;
import techne.lyceum.nucleo.tabela.Ly_documentos_pessoa;
import techne.lyceum.nucleo.tabela.Ly_doenca;
import techne.lyceum.nucleo.tabela.Ly_email_lote;
import techne.lyceum.nucleo.tabela.Ly_email_lote_anexo;
import techne.lyceum.nucleo.tabela.Ly_email_lote_dest;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.tabela.Ly_evento_relac;
import techne.lyceum.nucleo.tabela.Ly_faixa_empregados;
import techne.lyceum.nucleo.tabela.Ly_faixa_salarial;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_alergia;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_contato;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_doenca;
import techne.lyceum.nucleo.tabela.Ly_fl_pessoa;
import techne.lyceum.nucleo.tabela.Ly_idioma;
import techne.lyceum.nucleo.tabela.Ly_licenca_pessoa;
import techne.lyceum.nucleo.tabela.Ly_licencas;
import techne.lyceum.nucleo.tabela.Ly_mini_curriculo;
import techne.lyceum.nucleo.tabela.Ly_nivel_idioma;
import techne.lyceum.nucleo.tabela.Ly_permite_utilizar_imagem;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa_idioma;
import techne.lyceum.nucleo.tabela.Ly_pessoa_publicacao;
import techne.lyceum.nucleo.tabela.Ly_protocolo_matricula;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;
import techne.lyceum.nucleo.tabela.Ly_tarefa;
import techne.lyceum.nucleo.tabela.Ly_tipo_evento_relac;
import techne.lyceum.nucleo.tabela.Ly_tipo_nivel_idioma;
import techne.lyceum.nucleo.tabela.Ly_tp_pagamento_detalhe;
import techne.lyceum.nucleo.tabela.Ly_trabalho;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.DataUtil;

@Service("pessoaON")
public class PessoaONImpl implements PessoaON {

	private ServicoPessoa servicoPessoa;
	private ServicoDocente servicoDocente;
	private ServicoEnvioEmail servicoEnvioEmail;
	private ServicoOcorrencia servicoOcorrencia;
	private ServicoAluno servicoAluno;
	private ServicoData servicoData;
	private ServicoTurmaOrientada servicoTurmaOrientada;
	private ServicoRelacionamento servicoRelacionamento;
	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	private ServicoPermiteUtilizarImagemDAO servicoPermiteUtilizarImagemDAO;
	private ServicoFichaMedicaDAO servicoFichaMedicaDAO;
	private ServicoPessoaDAO servicoPessoaDAO;
	private ServicoTipoEventoRelacDAO servicoTipoEventoRelacDAO;
	private ServicoAlertaRelacDAO servicoAlertaRelacDAO;
	private ServicoFlPessoaDAO servicoFlPessoaDAO;
	private ServicoEventoRelacDAO servicoEventoRelacDAO;
	private ServicoRelacionamentoDAO servicoRelacionamentoDAO;
	private ServicoCobranca servicoCobranca;
	private ServicoAvisoDAO servicoAvisoDAO;
	private ServicoTarefaDAO servicoTarefaDAO;
	private ServicoFlexFields servicoFlexFields;
	private ServicoContratoDAO ServicoContratoDAO;
	private ServicoCurriculoContratoDAO ServicoCurriculoContratoDAO;

	@Autowired
	private ServicoEnvioEmail ServicoEnvioEmail;

	/**
	 * From here on, Spring injects straight into the private field after the object is built. Only
	 * servicoContratoDAO and servicoTPPagamentoDetalheDAO are also accepted by the twelve-argument
	 * constructor. Only servicoProtocoloMatriculaDAO also has a setter. Outside the container,
	 * therefore, the rest of these fields have no other way to be set.
	 */
	@Autowired
	private ServicoDoencaDAO servicoDoencaDAO;

	@Autowired
	private ServicoAlergiaDAO servicoAlergiaDAO;

	@Autowired
	private ServicoFichaMedicaAlergiaDAO servicoFichaMedicaAlergiaDAO;

	@Autowired
	private ServicoFichaMedicaContatoDAO servicoFichaMedicaContatoDAO;

	@Autowired
	private ServicoFichaMedicaDoencaDAO servicoFichaMedicaDoencaDAO;

	/**
	 * Used only by listarProcessos and listarStatusDocumento, which read the generic lookup tables
	 * named "ProcessoDocumento" and "StatusDocumento".
	 */
	@Autowired
	private TabelaON tabelaON;

	@Autowired
	private ServicoDocumentoProcessoDAO servicoDocumentoProcessoDAO;

	@Autowired
	private ServicoDocumentosPessoaDAO servicoDocumentosPessoaDAO;

	/**
	 * The three e-mail batch DAOs split the work. The batch query, single-batch read and
	 * listarEmailStatusEnvio go to servicoEmailLoteDAO, attachments go to
	 * servicoEmailLoteAnexoDAO, and recipients go to servicoEmailLoteDestDAO.
	 */
	@Autowired
	private ServicoEmailLoteDAO servicoEmailLoteDAO;

	@Autowired
	private ServicoEmailLoteAnexoDAO servicoEmailLoteAnexoDAO;

	@Autowired
	private ServicoEmailLoteDestDAO servicoEmailLoteDestDAO;

	@Autowired
	private ServicoProtocoloMatriculaDAO servicoProtocoloMatriculaDAO;

	/**
	 * Also assigned by the twelve-argument constructor. When Spring creates the bean, it calls the
	 * no-argument constructor and then injects this field. The container's bean is therefore what
	 * listarContrato, listarDocumentoContrato, incluirContrato, alterarContrato and
	 * removerContrato use.
	 */
	@Autowired
	private ServicoContratoDAO servicoContratoDAO;

	@Autowired
	private ServicoCurriculoContratoDAO servicoCurriculoContratoDAO;

	@Autowired
	private ServicoLicencaPessoaDAO servicoLicencaPessoaDAO;

	@Autowired
	private ServicoLicencasDAO servicoLicencasDAO;

	@Autowired
	private ServicoCarteirinhaDAO servicoCarteirinhaDAO;

	/**
	 * Like servicoContratoDAO, this is set by the twelve-argument constructor as well as by field
	 * injection. It serves both the payment-detail writes and the payment-type and credit-detail
	 * lookups.
	 */
	@Autowired
	private ServicoTPPagamentoDetalheDAO servicoTPPagamentoDetalheDAO;

	@Autowired
	private ServicoAuxturmaDAO servicoAuxturmaDAO;

	@Autowired
	private ServicoAuxturmaserieDAO servicoAuxturmaserieDAO;

	@Autowired
	private ServicoAuxiliar servicoAuxiliar;

	/**
	 * Used only by the byte-array document lookup near the end of the class. That lookup returns
	 * the stored file as raw bytes rather than the DataMap that listarImagemDocumentoPessoa gets
	 * from servicoDocumentosPessoaDAO.
	 */
	@Autowired
	private ServicoStoreDocument servicoStoreDocument;

	/**
	 * For languages, résumés and work history, reads and writes are split between these DAOs and
	 * servicoPessoa. A change to one of these entities may need both paths checked; see
	 * listarExperienciaProfissionalPessoa and obterPublicacaoPessoa.
	 */
	@Autowired
	private ServicoPessoaIdiomaDAO servicoPessoaIdiomaDAO;
	
	@Autowired
	private ServicoIdiomaDAO servicoIdiomaDAO;
	
	@Autowired
	private ServicoTipoNivelIdiomaDAO servicoTipoNivelIdiomaDAO;
	
	@Autowired
	private ServicoNivelIdiomaDAO servicoNivelIdiomaDAO;
	
	@Autowired
	private ServicoCurriculoPessoaDAO servicoCurriculoPessoaDAO;
	
	@Autowired
	private ServicoMiniCurriculoDAO servicoMiniCurriculoDAO;
	
	@Autowired
	private ServicoPessoaPublicacaoDAO servicoPessoaPublicacaoDAO;
	
	@Autowired
	private ServicoTrabalhoDAO servicoTrabalhoDAO;
	
	@Autowired
	private ServicoCargoDAO servicoCargoDAO;
	
	@Autowired
	private ServicoFaixaEmpregadosDAO servicoFaixaEmpregadosDAO;
	
	@Autowired
	private ServicoFaixaSalarialDAO servicoFaixaSalarialDAO;

	public PessoaONImpl(
			ServicoPessoa servicoPessoa,
			ServicoDocente servicoDocente,
			ServicoEnvioEmail servicoEnvioEmail,
			ServicoOcorrencia servicoOcorrencia,
			ServicoAluno servicoAluno,
			ServicoData servicoData,
			ServicoTurmaOrientada servicoTurmaOrientada,
			ServicoRelacionamento servicoRelacionamento,
			ServicoResponsavelFinanceiro servicoResponsavelFinanceiro,
			ServicoPermiteUtilizarImagemDAO servicoPermiteUtilizarImagemDAO,
			ServicoContratoDAO servicoContratoDAO,
			ServicoTPPagamentoDetalheDAO servicoTPPagamentoDetalheDAO) {

		this.servicoPessoa = servicoPessoa;
		this.servicoDocente = servicoDocente;
		this.servicoEnvioEmail = servicoEnvioEmail;
		this.servicoOcorrencia = servicoOcorrencia;
		this.servicoAluno = servicoAluno;
		this.servicoData = servicoData;
		this.servicoTurmaOrientada = servicoTurmaOrientada;
		this.servicoRelacionamento = servicoRelacionamento;
		this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
		this.servicoPermiteUtilizarImagemDAO = servicoPermiteUtilizarImagemDAO;
		this.servicoContratoDAO = servicoContratoDAO;
		this.servicoTPPagamentoDetalheDAO = servicoTPPagamentoDetalheDAO;
	}

	public PessoaONImpl() {
	}

	@Autowired
	public void setServicoTarefaDAO(ServicoTarefaDAO servicoTarefaDAO) {
		this.servicoTarefaDAO = servicoTarefaDAO;
	}

	@Autowired
	public void setServicoRelacionamentoDAO(ServicoRelacionamentoDAO servicoRelacionamentoDAO) {
		this.servicoRelacionamentoDAO = servicoRelacionamentoDAO;
	}

	@Autowired
	public void setServicoFlexFields(ServicoFlexFields servicoFlexFields) {
		this.servicoFlexFields = servicoFlexFields;
	}

	@Autowired
	public void setServicoFlPessoaDAO(ServicoFlPessoaDAO servicoFlPessoaDAO) {
		this.servicoFlPessoaDAO = servicoFlPessoaDAO;
	}

	@Autowired
	public void setServicoAlertaRelacDAO(ServicoAlertaRelacDAO servicoAlertaRelacDAO) {
		this.servicoAlertaRelacDAO = servicoAlertaRelacDAO;
	}

	/**
	 * servicoPessoa is also set by the twelve-argument constructor; a later call here replaces
	 * that value.
	 */
	@Autowired
	public void setServicoPessoa(ServicoPessoa servicoPessoa) {
		this.servicoPessoa = servicoPessoa;
	}

	/**
	 * The method name differs from the field, but Spring resolves the argument by its parameter
	 * type, so servicoFichaMedicaDAO is still injected.
	 */
	@Autowired
	public void setServicoFichaMedica(ServicoFichaMedicaDAO servicoFichaMedicaDAO) {
		this.servicoFichaMedicaDAO = servicoFichaMedicaDAO;
	}

	@Autowired
	public void setServicoDocente(ServicoDocente servicoDocente) {
		this.servicoDocente = servicoDocente;
	}

	@Autowired
	public void setServicoEnvioEmail(ServicoEnvioEmail servicoEnvioEmail) {
		this.servicoEnvioEmail = servicoEnvioEmail;
	}

	@Autowired
	public void setServicoOcorrencia(ServicoOcorrencia servicoOcorrencia) {
		this.servicoOcorrencia = servicoOcorrencia;
	}

	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}

	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	@Autowired
	public void setServicoTurmaOrientada(ServicoTurmaOrientada servicoTurmaOrientada) {
		this.servicoTurmaOrientada = servicoTurmaOrientada;
	}

	@Autowired
	public void setServicoRelacionamento(ServicoRelacionamento servicoRelacionamento) {
		this.servicoRelacionamento = servicoRelacionamento;
	}

	@Autowired
	public void setServicoResponsavelFinanceiro(ServicoResponsavelFinanceiro servicoResponsavelFinanceiro) {
		this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
	}

	@Autowired
	public void setServicoPermiteUtilizarImagem(ServicoPermiteUtilizarImagemDAO servicoPermiteUtilizarImagemDAO) {
		this.servicoPermiteUtilizarImagemDAO = servicoPermiteUtilizarImagemDAO;
	}

	@Autowired
	public void setServicoPessoaDAO(ServicoPessoaDAO servicoPessoaDAO) {
		this.servicoPessoaDAO = servicoPessoaDAO;
	}

	@Autowired
	public void serServicoTipoEventoRelacDAO(ServicoTipoEventoRelacDAO servicoTipoEventoRelacDAO) {
		this.servicoTipoEventoRelacDAO = servicoTipoEventoRelacDAO;
	}

	@Autowired
	public void setServicoEventoRelac(ServicoEventoRelacDAO servicoEventoRelacDAO) {
		this.servicoEventoRelacDAO = servicoEventoRelacDAO;
	}

	/**
	 * Injected the same way despite the name. servicoCobranca is read only by
	 * verificarPendenciasFinanceiras.
	 */
	@Autowired
	public void serServicoCobranca(ServicoCobranca servicoCobranca) {
		this.servicoCobranca = servicoCobranca;
	}

	@Autowired
	public void setServicoAvisoDAO(ServicoAvisoDAO servicoAvisoDAO) {
		this.servicoAvisoDAO = servicoAvisoDAO;
	}

	/**
	 * servicoProtocoloMatriculaDAO is also field-injected above. Both paths resolve a bean of the
	 * same type, so the field ends up set whichever runs last.
	 */
	@Autowired
	public void setServicoProtocoloMatriculaDAO(ServicoProtocoloMatriculaDAO servicoProtocoloMatriculaDAO) {
		this.servicoProtocoloMatriculaDAO = servicoProtocoloMatriculaDAO;
	}

	/**
	 * Returns whatever Long servicoDocente produces for the new teacher. The map is forwarded
	 * without any checks here.
	 */
	@Override
	public Long cadastrarDocente(DataMap docenteMap) {
		return servicoDocente.cadastrarDocente(docenteMap);
	}

	public void removerDocente(Long numFunc) {
		servicoDocente.removerDocente(numFunc);
	}

	@Override
	public List<DataMap> listarDocentesTodas(String cod, String nomeCompleto) {
		return servicoDocente.listarDocentesTodas(cod, nomeCompleto);
	}

	/**
	 * This student listing is served by servicoDocente rather than servicoAluno. It uses the same
	 * code and full-name filters as listarDocentesTodas.
	 */
	@Override
	public List<DataMap> listarAlunosTodas(String cod, String nomeCompleto) {
		return servicoDocente.listarAlunosTodas(cod, nomeCompleto);
	}
	
	/**
	 * One of only two methods in this teacher block that goes to another service. The academic
	 * filters are boxed types, so callers may pass null, and servicoAluno decides what a null
	 * filter means.
	 */
	@Override
	public List<DataMap> listarAlunosParaFiltro(String cod, String nomeCompleto, Short ano, Byte semestre, String codCurso, String codUnidadeResponsavel) {
		return servicoAluno.listarAlunosParaFiltro(cod, nomeCompleto, ano, semestre, codCurso, codUnidadeResponsavel);
	}

	@Override
	public List<DataMap> listarDocentesHabilitadosDisciplina(String cod, String nomeCompleto, String disciplina) {
		return servicoDocente.listarDocentesHabilitadosDisciplina(cod, nomeCompleto, disciplina);
	}

	/**
	 * Forwards eighteen parameters in the same order, paging included. Many are Strings, so a
	 * swapped pair still compiles. When adding or removing a filter, change this signature and the
	 * delegate call at the same position.
	 */
	@Override
	public List<DataMap> listarDocentes(
			Long numFunc,
			String nomeCompleto,
			String codFaculdade,
			List<String> listaDisciplinasHabilitadas,
			String nomeDisciplinaHabilitada,
			String codFaculdadeUnidadeDocente,
			String codDeptoUnidadeDocente,
			Boolean unidadeDocenteAtiva,
			String cpfPessoa,
			String nomeMunicipioDocente,
			String ufMunicipioDocente,
			String codTurmaDisciplinaLike,
			String codPessoa,
			String miniCurriculo,
			String turmaDisciplinaAuxiliar,
			Short grauMinimo,
			List<String> pessoas,
			PaginacaoTD paginacao) {
		return servicoDocente.listarDocentes(
				numFunc,
				nomeCompleto,
				codFaculdade,
				listaDisciplinasHabilitadas,
				nomeDisciplinaHabilitada,
				codFaculdadeUnidadeDocente,
				codDeptoUnidadeDocente,
				unidadeDocenteAtiva,
				cpfPessoa,
				nomeMunicipioDocente,
				ufMunicipioDocente,
				codTurmaDisciplinaLike,
				codPessoa,
				miniCurriculo,
				turmaDisciplinaAuxiliar,
				grauMinimo,
				pessoas,
				paginacao);
	}

	@Override
	public DataMap obterDocente(Long codDocente) {
		return servicoDocente.obterDocente(codDocente);
	}

	@Override
	public void associarHabilitacaoDisciplina(Long numFunc, String codDisciplina) {
		servicoDocente.associarHabilitacaoDisciplina(numFunc, codDisciplina);
	}

	/**
	 * Despite the student-oriented name, the result is whatever
	 * servicoTurmaOrientada.listarTurmasOrientadasPeloDocente returns. It receives the teacher and
	 * the course, shift, curriculum and entry-period filters.
	 */
	@Override
	public List<DataMap> listarAlunosOrientadosPeloDocente(Long codDocente, String codCurso, String turno, String curriculo, Short anoIngresso, Byte semestreIngresso) {
		return servicoTurmaOrientada.listarTurmasOrientadasPeloDocente(codDocente, codCurso, turno, curriculo, anoIngresso, semestreIngresso);
	}

	@Override
	public List<DataMap> listarDocentesDoCoordenador(Long codCoordenador) {
		return servicoDocente.listarDocentesDoCoordenador(codCoordenador);
	}

	/**
	 * All four strings reach servicoPessoa untouched. Any comparison of the current password or of
	 * the confirmation happens there, not in this class.
	 */
	@Override
	public void alterarSenha(Long idPessoa, String senhaAtual, String novaSenha, String confirmacao) {
		servicoPessoa.alterarSenha(idPessoa, senhaAtual, novaSenha, confirmacao);
	}

	/**
	 * Same flow as alterarSenha, but keyed by the teacher's code instead of the person's code.
	 */
	@Override
	public void alterarSenhaDocente(Long idDocente, String senhaAtual, String novaSenha, String confirmacao) {
		servicoPessoa.alterarSenhaDocente(idDocente, senhaAtual, novaSenha, confirmacao);
	}

	@Override
	public DataMap obterFoto(Long idPessoa) {
		return servicoPessoa.obterFoto(idPessoa);
	}

	@Override
	public Long cadastrarPessoa(DataMap pessoaMap) {
		return servicoPessoa.cadastrarPessoa(pessoaMap);
	}

	/**
	 * Map-based update that takes an application type and a user code and returns nothing. The
	 * entity overload further down takes old and new Ly_pessoa objects plus three flags, and
	 * returns a DataMap.
	 */
	@Override
	public void alterarPessoa(DataMap pessoaMap, TipoAplicacao tipoAplicacao, String codUsuario, Boolean querAlterarRelacionados, Boolean querAlterarEnderecoECpfRespFinan) {
		servicoPessoa.alterarPessoa(pessoaMap, tipoAplicacao, codUsuario, querAlterarRelacionados, querAlterarEnderecoECpfRespFinan);
	}

	/**
	 * Removal by code goes through servicoPessoa, while removerPessoa(Ly_pessoa) and
	 * removerPessoaDAO go straight to servicoPessoaDAO. The overload chosen decides whether the
	 * service layer's work runs.
	 */
	@Override
	public void removerPessoa(Long codPessoa) {
		servicoPessoa.removerPessoa(codPessoa);
	}

	@Override
	public DataMap obterDadosGeraisPessoa(Long codPessoa) {
		return servicoPessoa.obterDadosGeraisPessoa(codPessoa);
	}

	@Override
	public DataMap obterDadosDaPessoa(Long codPessoa) {
		return servicoPessoa.obterDadosDaPessoa(codPessoa);
	}

	/**
	 * Builds one map holding both the person's data and the person's flex fields. It reads the
	 * person through servicoPessoa, then looks up the flex-field record for the same code and
	 * merges it in. Returns null when the person is not found.
	 */
	@Override
	public DataMap obterDadosDaPessoaComFlexFields(Long codPessoa) {
		DataMap dados = servicoPessoa.obterDadosDaPessoa(codPessoa);
		DataMap flexfields = null;
		// Skipping the flex lookup when the person is missing avoids calling putAll on null. It
		// also means an unknown code never yields a map that holds flex fields only.
		if (dados != null) {
			flexfields = servicoFlPessoaDAO.listar(codPessoa);
			if (flexfields != null) {
				// putAll adds the flex entries to the person map itself. The object returned is
				// therefore the one servicoPessoa gave back, now enlarged.
				dados.putAll(flexfields);
			}
		}
		return dados;
	}

	/**
	 * Fourteen filters are forwarded in order, ending with QueryAttributes. The two-argument
	 * listarPessoas near the end takes only a code and a name as Strings and calls a different
	 * servicoPessoa method.
	 */
	@Override
	public List<DataMap> listarPessoas(
			Long codPessoa,
			String cpf,
			String nomeCompleto,
			String passaporte,
			String email,
			String nomeAbreviado,
			String paisNascimento,
			String nacionalidade,
			String nomeDoPai,
			SexoEnum sexo,
			String estadoCivil,
			String rgNumero,
			Date dataNasc,
			QueryAttributes queryAttributes) {
		return servicoPessoa.listarPessoas(
				codPessoa,
				cpf,
				nomeCompleto,
				passaporte,
				email,
				nomeAbreviado,
				paisNascimento,
				nacionalidade,
				nomeDoPai,
				sexo,
				estadoCivil,
				rgNumero,
				dataNasc,
				queryAttributes);
	}

	@Override
	public void alterarDadosPessoaisDocente(DataMap docenteMap) {
		servicoPessoa.alterarDadosPessoaisDocente(docenteMap);
	}

	@Override
	public DataMap obterDadosGeraisDocente(Long numFuncDocente) {
		return servicoPessoa.obterDadosGeraisDocente(numFuncDocente);
	}

	/**
	 * The annotation wraps the delegate call in a Spring transaction only when the method is
	 * reached through the bean proxy. A call from another method of this class would skip it. The
	 * same holds for the other four annotated methods.
	 */
	@Override
	@Transactional
	public List<Long> listarCodigosDocentesAssociados(Long codPessoa) {
		return servicoPessoa.listarCodigosDocentesAssociados(codPessoa);
	}

	@Override
	@Transactional
	public List<String> listarCodigosAlunosAssociados(Long codPessoa, Boolean ativo) {
		return servicoPessoa.listarCodigosAlunosAssociados(codPessoa, ativo);
	}

	/**
	 * The old and new images go to the DAO together, old first. Every two-entity alterar method in
	 * this class follows this order.
	 */
	@Override
	public void alterarFichaMedica(Ly_ficha_medica velha, Ly_ficha_medica nova) {
		servicoFichaMedicaDAO.alterarFichaMedica(velha, nova);
	}

	/**
	 * The aluno filter exists only in this overload. listarFichaMedica(Long), further down, calls
	 * a different DAO method with the person code alone.
	 */
	@Override
	public List<Ly_ficha_medica> listarFichaMedica(Long pessoa, String aluno) {
		return servicoFichaMedicaDAO.listar(pessoa, aluno);
	}

	@Override
	public List<DataMap> obterSituacaoDocumentos(String idAluno) {
		return servicoPessoa.obterSituacaoDocumentos(idAluno);
	}

	@Override
	public void submeterCienciaDaOcorrencia(String idAluno, Date data, String tipo, Short ordem, Long idPessoa) {
		servicoPessoa.submeterCienciaDaOcorrencia(idAluno, data, tipo, ordem, idPessoa);
	}

	/**
	 * Lists notices and occurrences for a person and a student within a date window. When both
	 * dates are null, the window defaults to the current day taken from servicoData. If only one
	 * is null, the pair is passed on as given, so the delegate receives one null bound.
	 */
	@Override
	public List<DataMap> listarAvisosOcorrencias(Long idPessoa, String idAluno, Date dataInicio, Date dataFim, Boolean somenteAvisos) {

		// Both bounds come from the server clock with the time removed. For example, a call at
		// 14:35 gets both dates set to 00:00 of that same day. Whether later notices on that day
		// match depends on how servicoPessoa compares the bounds.
		if (dataInicio == null && dataFim == null) {
			dataInicio = DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate());
			dataFim = DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate());
		}

		return servicoPessoa.listarAvisosOcorrencias(idPessoa, idAluno, dataInicio, dataFim, somenteAvisos);
	}

	/**
	 * Same defaulting rule as listarAvisosOcorrencias. Here the result comes from
	 * servicoPessoa.listarAvisos, which takes only the student and the two dates.
	 */
	@Override
	public List<DataMap> listarAvisosAluno(String idAluno, Date dataInicio, Date dataFim) {

		if (dataInicio == null && dataFim == null) {
			dataInicio = DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate());
			dataFim = DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate());
		}

		return servicoPessoa.listarAvisos(idAluno, dataInicio, dataFim);
	}

	@Override
	public List<DataMap> listarOcorrenciasAluno(String idAluno) {
		return servicoPessoa.listarOcorrencias(idAluno);
	}

	@Override
	public List<DataMap> obterAvisoDetalhes(Long idAviso) {
		return servicoPessoa.obterAvisoDetalhes(idAviso);
	}

	@Override
	public List<DataMap> listarAvisoAnexos(String idAviso) {
		return servicoPessoa.listarAvisoAnexos(idAviso);
	}

	/**
	 * Runs the authorisation inside a Spring transaction. The message and the autoriza flag reach
	 * servicoOcorrencia unchanged.
	 */
	@Override
	@Transactional
	public void autorizaOcorrencia(String aluno, Date data, Short ordem, String tipo, String mensagem, Boolean autoriza) {
		servicoOcorrencia.autorizaOcorrencia(aluno, data, ordem, tipo, mensagem, autoriza);
	}

	@Override
	public List<DataMap> obterOcorrenciaDetalhes(String idAluno, Date data, String tipo, Short ordem) {
		return servicoPessoa.obterOcorrenciaDetalhes(idAluno, data, tipo, ordem);
	}

	@Override
	@Transactional
	public List<DataMap> buscarAlunosOnlineRelacionados(Long pessoa) {
		return servicoPessoa.buscarAlunosOnlineRelacionados(pessoa);
	}

	/**
	 * Forwards the student, year and period to buscaResponsavelFinanceiroDoAluno, a method whose
	 * name differs from this one.
	 */
	@Override
	public List<DataMap> buscaResponsavelFinanceiro(String codAluno, Short ano, Byte periodo) {
		return servicoPessoa.buscaResponsavelFinanceiroDoAluno(codAluno, ano, periodo);
	}

	/**
	 * These curriculum and work methods take DataMaps and go through servicoPessoa. The
	 * entity-based academic-background and professional-experience methods near the end use DAOs
	 * instead.
	 */
	@Override
	public void cadastrarCurriculoPessoa(DataMap curriculoPessoaMap) {
		servicoPessoa.cadastrarCurriculoPessoa(curriculoPessoaMap);
	}

	@Override
	public void alterarCurriculoPessoa(DataMap curriculoPessoaMap) {
		servicoPessoa.alterarCurriculoPessoa(curriculoPessoaMap);
	}

	@Override
	public void removerCurriculoPessoa(Long codPessoa, Short chave) {
		servicoPessoa.removerCurriculoPessoa(codPessoa, chave);
	}

	@Override
	public List<DataMap> listarCurriculosPessoa(Long codPessoa) {
		return servicoPessoa.listarCurriculosPessoa(codPessoa);
	}

	@Override
	public void cadastrarTrabalho(DataMap trabalhoMap) {
		servicoPessoa.cadastrarTrabalho(trabalhoMap);
	}

	@Override
	public void alterarTrabalho(DataMap trabalhoMap) {
		servicoPessoa.alterarTrabalho(trabalhoMap);
	}

	/**
	 * Work entries are removed by person code and an origin number. removerCurriculoPessoa instead
	 * uses a Short chave as the second key.
	 */
	@Override
	public void removerTrabalho(Long codPessoa, Long origem) {
		servicoPessoa.removerTrabalho(codPessoa, origem);
	}

	@Override
	public List<DataMap> listarTrabalhos(Long codPessoa) {
		return servicoPessoa.listarTrabalhos(codPessoa);
	}

	@Override
	public DataMap listarProcessoSeletivo(Long codPessoa, String idAluno) {
		return servicoPessoa.listarProcessoSeletivo(codPessoa, idAluno);
	}

	@Override
	public List<DataMap> listarProvasProcessoSeletivo(Long codPessoa, String idAluno, Short ano, Byte semestre) {
		return servicoPessoa.listarProvasProcessoSeletivo(codPessoa, idAluno, ano, semestre);
	}

	/**
	 * Unlike the two student notice methods above, this passes null dates straight through, with
	 * no default to today.
	 */
	@Override
	public List<DataMap> listarAvisosDocente(Long codDocente, Date dataInicio, Date dataFim) {
		return servicoPessoa.listarAvisosDocente(codDocente, dataInicio, dataFim);
	}

	@Override
	public List<DataMap> listarUnidadesDocente(Long codDocente) {
		return servicoPessoa.listarUnidadesDocente(codDocente);
	}

	@Override
	public DataMap obterAvisoDocenteDetalhe(Long codAviso, Long codDocente) {
		return servicoPessoa.obterAvisoDocenteDetalhe(codAviso, codDocente);
	}

	@Override
	public void alterarDocente(DataMap docenteASerAlterado) {
		servicoDocente.alterarDocente(docenteASerAlterado);
	}

	/**
	 * Bulk path. The recipient list, period, subject, text, attachment, user and ehDocente go to
	 * servicoPessoa, with the enviarAvisos and enviarEmail flags forwarded as given.
	 */
	@Override
	public void enviarEmailAvisosParaAlunos(Long docenteRemetente, List<AlunosDestinatariosTD> alunosDestinatarios,
			Date dataInicio, Date dataFim, String assunto, String mensagem, boolean enviarAvisos, boolean enviarEmail, Ly_aviso_anexo anexoAviso,
			String usuario, Boolean ehDocente) {

		servicoPessoa.enviarEmailAvisosParaAlunos(docenteRemetente, alunosDestinatarios, dataInicio, dataFim, assunto, mensagem, enviarAvisos, enviarEmail, anexoAviso, usuario, ehDocente);
	}

	/**
	 * Single-recipient notice sender. It always passes false as the delegate's trailing argument,
	 * so, unlike in enviarEmailAvisosParaAlunos, the caller cannot set that value. It takes no
	 * subject.
	 */
	@Override
	public void enviarAvisosParaAlunos(AlunosDestinatariosTD alunoDestinatario, Date dataInicio, Date dataFim,
			String mensagem, Ly_aviso_anexo anexoAviso, Long lote, String usuario) {

		servicoPessoa.enviarAvisosParaAlunos(alunoDestinatario, dataInicio, dataFim, mensagem, anexoAviso,
				lote, usuario, false);
	}

	/**
	 * Sends to one student through servicoPessoa.enviarEmailDocenteParaAlunos, using only the
	 * subject and the message.
	 */
	@Override
	public void enviarEmailParaAlunos(Long docenteRemetente, AlunosDestinatariosTD alunoDestinatario, String assunto, String mensagem) {

		servicoPessoa.enviarEmailDocenteParaAlunos(docenteRemetente, alunoDestinatario, assunto, mensagem);
	}

	/**
	 * The confirmation is addressed to the given teacher and includes the list of students passed
	 * in alunosEnviados.
	 */
	@Override
	public void enviarEmailConfirmacaoDocente(Long docenteDestinatario, List<AlunosDestinatariosTD> alunosEnviados, String assunto, String mensagem) {

		servicoPessoa.enviarEmailConfirmacaoDocente(docenteDestinatario, alunosEnviados, assunto, mensagem);
	}

	/**
	 * Both insert methods use servicoEnvioEmail, the field set by the constructor or by
	 * setServicoEnvioEmail. They pass the Ly_emails_batch record through unchanged.
	 */
	@Override
	public void inserirDadosEnvioEmailAluno(AlunosDestinatariosTD alunoDestinatario, Long docenteRemetente, Ly_emails_batch dadosEnvioEmail) {
		servicoEnvioEmail.inserirDadosEnvioEmailAluno(alunoDestinatario, docenteRemetente, dadosEnvioEmail);
	}

	@Override
	public void inserirDadosEnvioEmailConfirmacaoDocente(Long docenteDestinatario, Ly_emails_batch dadosEnvioEmail) {
		servicoEnvioEmail.inserirDadosEnvioEmailConfirmacaoDocente(docenteDestinatario, dadosEnvioEmail);
	}

	@Override
	public Long buscarCodigoPessoaDoResponsavelFinanceiro(String codResponsavelFinanceiro) {
		return servicoPessoa.buscarCodigoPessoaDoResponsavelFinanceiro(codResponsavelFinanceiro);
	}

	@Override
	public DataMap obterPessoaDoAluno(String codAluno) {
		return servicoPessoa.obterPessoaDoAluno(codAluno);
	}

	@Override
	public String getSenhaPessoa(Long codPessoa) {
		return servicoPessoa.getSenhaPessoa(codPessoa);
	}

	/**
	 * The value reaches servicoPessoa exactly as received, together with the person code; nothing
	 * is transformed in this class.
	 */
	@Override
	public void setSenhaPessoa(String senhaNaoCriptografada, Long codPessoa) {
		servicoPessoa.setSenhaPessoa(senhaNaoCriptografada, codPessoa);

	}

	/**
	 * This six-argument form leaves out the approval filter entirely. The seven-argument overload
	 * adds the aprovadas flag and calls the matching servicoPessoa overload.
	 */
	@Override
	public List<DataMap> listarOcorrencias(String codAluno, String tipoOcorrencia, Short ano, String turma, String usuario, QueryAttributes qry) {

		return servicoPessoa.listarOcorrencias(codAluno, tipoOcorrencia, ano, turma, usuario, qry);
	}

	@Override
	public List<DataMap> listarOcorrencias(String codAluno, String tipoOcorrencia, Short ano, String turma, String usuario, QueryAttributes qry, Boolean aprovadas) {

		return servicoPessoa.listarOcorrencias(codAluno, tipoOcorrencia, ano, turma, usuario, qry, aprovadas);
	}

	@Override
	public List<DataMap> listarOcorrenciasTurma(String coord, String disciplina, String turma, Short ano, Byte periodo, Date dataInicio, Date dataFim, String status) {

		return servicoPessoa.listarOcorrenciasTurma(coord, disciplina, turma, ano, periodo, dataInicio, dataFim, status);
	}

	/**
	 * With a user, this calls listarTiposDeOcorrenciaUsuario. The one-argument overload further
	 * down calls listarTiposDeOcorrencia, and the SRC variant adds a description filter.
	 */
	@Override
	public List<DataMap> listarTiposDeOcorrencia(String tipoOcorrencia, String usuario) {
		return servicoOcorrencia.listarTiposDeOcorrenciaUsuario(tipoOcorrencia, usuario);
	}

	@Override
	public Long obterPessoaAluno(String codAluno) {
		return servicoPessoa.obterPessoaAluno(codAluno);
	}

	@Override
	public List<DataMap> obterPessoasOnlineRelacionadasPessoaLogada(Long codPessoa) {
		return servicoPessoa.obterPessoasOnlineRelacionadasPessoaLogada(codPessoa);
	}

	@Override
	public List<DataMap> obterDadosCadastrais(String codAluno) {
		return servicoAluno.obterDadosCadastrais(codAluno);
	}

	@Override
	public boolean temFoto(Long idPessoa) {
		return servicoPessoa.temFoto(idPessoa);
	}

	@Override
	public Long obtemCodPessoaResponsavelDoAluno(String codAluno) {
		return servicoAluno.obtemCodPessoaResponsavelDoAluno(codAluno);
	}
	
	/**
	 * Calls the same servicoOcorrencia.incluirOcorrenciaDocente as incluirOcorrenciaDocente, so
	 * the two entry points behave identically.
	 */
	public void incluirOcorrenciaBasico(DataMap ocorrenciaMap) {
		servicoOcorrencia.incluirOcorrenciaDocente(ocorrenciaMap);

	}

	@Override
	public void incluirOcorrenciaSecretaria(DataMap ocorrenciaMap, String codAtendente, String situacaoAluno) {
		servicoOcorrencia.incluirOcorrenciaSecretaria(ocorrenciaMap, codAtendente, situacaoAluno);
	}

	@Override
	public void incluirOcorrenciaDocente(DataMap ocorrenciaMap) {
		servicoOcorrencia.incluirOcorrenciaDocente(ocorrenciaMap);
	}
	
	/**
	 * Same target as alterarOcorrenciaDocente.
	 */
	public void alterarOcorrenciaBasico(DataMap ocorrenciaMap) {
		servicoOcorrencia.alterarOcorrenciaDocente(ocorrenciaMap);
	}

	/**
	 * Takes the new map first and the old one second. This is the reverse of the old-then-new
	 * order used by the entity alterar methods in this class.
	 */
	@Override
	public void alterarOcorrenciaDocenteMobile(DataMap ocorrenciaMapNova, DataMap ocorrenciaMapVelha) {
		servicoOcorrencia.alterarOcorrenciaDocenteMobile(ocorrenciaMapNova, ocorrenciaMapVelha);		
	}
	
	/**
	 * Also takes the new map first and the old one second, followed by the attendant code and the
	 * student situation.
	 */
	@Override
	public void alterarOcorrenciaSecretaria(DataMap ocorrenciaMap, DataMap ocorrenciaAntiga, String codAtendente, String situacaoAluno) {
		servicoOcorrencia.alterarOcorrenciaSecretaria(ocorrenciaMap, ocorrenciaAntiga, codAtendente, situacaoAluno);
	}

	@Override
	public void alterarOcorrenciaDocente(DataMap ocorrenciaMap) {
		servicoOcorrencia.alterarOcorrenciaDocente(ocorrenciaMap);
	}
	
	/**
	 * Same call as removerOcorrenciaDocente. validaExistenciaOcorrencia is forwarded, so the
	 * delegate decides whether a missing occurrence is checked.
	 */
	@Override
	public void removerOcorrenciaBasico(String codAluno, String tipoOcorrencia, Date data, Short ordem, boolean validaExistenciaOcorrencia) {
		servicoOcorrencia.removerOcorrenciaDocente(codAluno, tipoOcorrencia, data, ordem, validaExistenciaOcorrencia);
		
	}
	
	/**
	 * Takes situacaoAluno before codAtendente, while incluirOcorrenciaSecretaria takes
	 * codAtendente first. Both are Strings, so a call with the two swapped still compiles.
	 */
	@Override
	public void  removerOcorrenciaSecretaria(String codAluno, String tipoOcorrencia, Date data, Short ordem, String situacaoAluno, String codAtendente) {
		servicoOcorrencia.removerOcorrenciaSecretaria(codAluno, tipoOcorrencia, data, ordem, situacaoAluno, codAtendente);
		
	}
	@Override
	public void  removerOcorrenciaDocente(String codAluno, String tipoOcorrencia, Date data, Short ordem, boolean validaExistenciaOcorrencia) {
		servicoOcorrencia.removerOcorrenciaDocente(codAluno, tipoOcorrencia, data, ordem, validaExistenciaOcorrencia);
	}

	
	/**
	 * Recipients are an array of teacher codes. The three flags for notice, e-mail and coordinator
	 * confirmation go through unchanged.
	 */
	@Override
	public void enviarEmailAvisoParaDocentes(Long coordenadorRemetente, Long[] docentesDestinatarios, Date dataInicio, Date dataFim, String assunto, String mensagem, boolean enviaAviso,
			boolean enviaEmail, boolean confirmarCoordenador) {
		servicoPessoa.enviarEmailAvisoParaDocentes(coordenadorRemetente, docentesDestinatarios, dataInicio, dataFim, assunto, mensagem, enviaAviso, enviaEmail, confirmarCoordenador);
	}

	@Override
	public boolean isPessoaPodeDarCiencia(Long codPessoa) {
		return servicoPessoa.isPessoaPodeDarCiencia(codPessoa);
	}

	@Override
	public DataMap obterCursoFaculdadeAluno(Long codPessoa) {
		return servicoAluno.obterCursoFaculdadeAluno(codPessoa);
	}

	/**
	 * Forwards person, student, year and period to servicoPessoa; this class does not check the
	 * code that comes back.
	 */
	@Override
	public String getCodRespFinanDaPessoaSeExistir(Long codPessoa, String codAluno, Short ano, Byte periodo) {
		return servicoPessoa.getCodRespFinanDaPessoaSeExistir(codPessoa, codAluno, ano, periodo);
	}

	@Override
	public List<DataMap> listarCodigoPessoaResponsavelPeloAluno(String codAluno) {
		return servicoPessoa.listarCodigoPessoaResponsavelPeloAluno(codAluno);
	}

	@Override
	public List<DataMap> listarDadosDosAlunosAssociadosAPessoa(Long codPessoa, String codAluno) {
		return servicoPessoa.listarDadosDosAlunosAssociadosAPessoa(codPessoa, codAluno);
	}


	/**
	 * Relationship reads from here on go to servicoRelacionamento, filtered by person, the related
	 * person and the papel code.
	 */
	@Override
	public List<DataMap> listarRelacionamentosDaPessoa(Long codPessoa, Long codPessoaPapel, String papel) {
		return servicoRelacionamento.listarRelacionamentosDaPessoa(codPessoa, codPessoaPapel, papel);
	}

	@Override
	public boolean verificaSePossuiRelacRespLegal(Long codPessoa) {
		return servicoRelacionamento.verificaSePossuiRelacRespLegal(codPessoa);
	}
	
	@Override
	public List<DataMap> listarRelacionamentosDaPessoaOutroResp(Long codPessoa, Long codPessoaPapel) {
		return servicoRelacionamento.listarRelacionamentosDaPessoaOutroResp(codPessoa, codPessoaPapel);
	}

	@Override
	public List<DataMap> listarPapeisRelacionamentos() {
		return servicoRelacionamento.listarPapeisRelacionamentos();
	}

	@Override
	public DataMap obterDadosIngressoDoAluno(String codAluno) {
		return servicoAluno.obterDadosIngressoDoAluno(codAluno);
	}

	@Override
	public DataMap obterRelacionamento(Long codPessoa, Long codPessoaPapel, String papel) {
		return servicoRelacionamento.obterRelacionamento(codPessoa, codPessoaPapel, papel);
	}

	@Override
	public List<DataMap> listarTiposDeOcorrencia(String tipoOcorrencia) {
		return servicoOcorrencia.listarTiposDeOcorrencia(tipoOcorrencia);
	}
	
	@Override
	public List<DataMap> listarTiposDeOcorrenciaDocente(String psTurmaSelecionadaOcorrencia) {
		return servicoOcorrencia.listarTiposDeOcorrenciaDocente(psTurmaSelecionadaOcorrencia);
	}

	@Override
	public List<DataMap> obterOcorrenciasDoAluno(String codAluno, String psTurmaSelecionadaOcorrencia, String pDisciplina, String pDocente) {
		return servicoOcorrencia.obterOcorrenciasDoAluno(codAluno, psTurmaSelecionadaOcorrencia, pDisciplina, pDocente);
	}

	@Override
	public List<DataMap> listarDocumentosEntreguesEObrigatoriosNaoEntregues(String codAluno) {
		return servicoPessoa.listarDocumentosEntreguesEObrigatoriosNaoEntregues(codAluno);
	}

	/**
	 * Takes the same nine filters as listarDocentesPorCursoAtivo, including ativoStr as a String,
	 * but calls a different servicoDocente query.
	 */
	@Override
	public List<DataMap> listarDocentesGrade(Long codDocente, String nome_compl, String codUnidadeEnsino, String codDisciplina, String codTurma, Short ano, Byte semestre, String codCurso,
			String ativoStr) {
		return servicoDocente.listarDocentesGrade(codDocente, nome_compl, codUnidadeEnsino, codDisciplina, codTurma, ano, semestre, codCurso, ativoStr);
	}

	@Override
	public List<DataMap> listarDocentesPorCursoAtivo(Long codDocente, String nome_compl, String codUnidadeEnsino, String codDisciplina, String codTurma, Short ano, Byte semestre, String codCurso,
			String ativoStr) {
		return servicoDocente.listarDocentesPorCursoAtivo(codDocente, nome_compl, codUnidadeEnsino, codDisciplina, codTurma, ano, semestre, codCurso, ativoStr);
	}


	@Override
	public List<DataMap> listarDocenteAtivo(Long codigo, String nome) {
		return servicoDocente.listarDocenteAtivo(codigo, nome);
	}
	
	/**
	 * Returns the first row of listarDocenteAtivo for the given code. Returns null when
	 * Validacoes.ehNullOuVazio reports either the code or the resulting list as null or empty.
	 */
	@Override
	public DataMap obterDocenteAtivo(Long codigo) {
		if (!Validacoes.ehNullOuVazio(codigo)) {
			// Passes null for the name, so only the code is supplied as a filter.
			List<DataMap> list = listarDocenteAtivo(codigo, null);
			if (!Validacoes.ehNullOuVazio(list)) {
				// When several rows match, only the first is returned; which row that is depends
				// on the order servicoDocente gives.
				return list.get(0);
			}
		}
		return null;
	}	
	
	@Override
	public List<DataMap> listarDocenteAtivoVW(String filtro, QueryAttributes queryAttributes) {
		return servicoDocente.listarDocenteAtivoVW(filtro, queryAttributes);
	}

	@Override
	public List<DataMap> listarBairros(String codCidade, String bairro, QueryAttributes queryAttributes) {
		return servicoPessoa.listarBairros(codCidade, bairro, queryAttributes);
	}

	@Override
	public DataMap obterDadosGeraisAluno(String codAluno) {
		return servicoAluno.obterDadosGeraisAluno(codAluno);
	}

	/**
	 * Image-use permissions go straight to the DAO. Include, alter (old, new) and remove all take
	 * entities.
	 */
	@Override
	public List<Ly_permite_utilizar_imagem> listarUtilizacaoImagem(Long codPessoa) {
		return servicoPermiteUtilizarImagemDAO.listar(codPessoa);
	}

	@Override
	public void incluirUtilizarImagem(Ly_permite_utilizar_imagem novo) {
		servicoPermiteUtilizarImagemDAO.incluir(novo);
	}

	@Override
	public void alterarUtilizarImagem(Ly_permite_utilizar_imagem velho, Ly_permite_utilizar_imagem novo) {
		servicoPermiteUtilizarImagemDAO.alterar(velho, novo);
	}

	@Override
	public void removerUtilizarImagem(Ly_permite_utilizar_imagem velho) {
		servicoPermiteUtilizarImagemDAO.remover(velho);
	}

	/**
	 * Returns a Boolean inside a Spring transaction. existeRgOuCertidaoNascimento, further down,
	 * takes the same map but returns a Long and carries no annotation.
	 */
	@Override
	@Transactional
	public Boolean jaExisteRgOuCertidaoNascimento(DataMap pessoa) {
		return servicoPessoa.jaExisteRgOuCertidaoNascimento(pessoa);
	}

	@Override
	public String obterCodResponsavelFinanceiroPorCodPessoa(Long codPessoa) {
		return servicoResponsavelFinanceiro.obterCodResponsavelFinanceiroPorCodPessoa(codPessoa);
	}

	@Override
	public Long buscarDocentePelaPessoa(Long codPessoa) {
		return servicoPessoa.buscarDocentePelaPessoa(codPessoa);
	}

	/**
	 * The DAO result is cast to Ly_pessoa, so a different runtime type would throw
	 * ClassCastException. inserirPessoaDAO does exactly the same.
	 */
	@Override
	public Ly_pessoa incluirPessoa(Ly_pessoa pessoa) {
		return (Ly_pessoa) servicoPessoaDAO.incluir(pessoa);
	}

	/**
	 * Inserts a person and then its flex-field record, returning the inserted person. The flex
	 * record is written only after the person insert succeeds, because it takes its key from the
	 * object that insert returned.
	 */
	@Override
	public Ly_pessoa incluirPessoaEFlPessoa(Ly_pessoa pessoa, Ly_fl_pessoa flpessoa) {
		// Reassigning pessoa to the returned object matters. The flex record copies its person
		// code from this result, not from the object the caller passed in.
		try {
			pessoa = (Ly_pessoa) servicoPessoaDAO.incluir(pessoa);
		} catch (RuntimeException e) {
			// Failures are split by the vendor error code of the cause. A cause with code 50001
			// becomes a LyceumException carrying only the cause's message. Code 49999, a cause
			// that is not an SQLException, or a null cause all rethrow the original exception
			// unchanged.
			if (e.getCause() instanceof SQLException && ((SQLException) e.getCause()).getErrorCode() >= 50000) {
				// códigos a partir de 50000 trazem a mensagem de erro gerada pelo próprio banco
				throw new LyceumException(e.getCause().getMessage());
			} else {
				throw e;
			}
		}
		// Copies the person code onto the flex record, replacing any value the caller had put
		// there.
		flpessoa.setPessoa(pessoa.getPessoa());
		// Passes null as the previous image, since no flex record existed before this insert. No
		// transaction is opened here, so if this write fails the person row stays unless an outer
		// transaction rolls it back.
		servicoFlPessoaDAO.alteraOuIncluiFlPessoa(null, flpessoa);
		return pessoa;
	}

	/**
	 * Entity update that returns a DataMap. The three Boolean flags are forwarded to servicoPessoa
	 * unchanged.
	 */
	@Override
	public DataMap alterarPessoa(Ly_pessoa pessoaOld, Ly_pessoa pessoaNew, Boolean alterarRelacionados, Boolean alterarRespFinan, Boolean alterarDocente) {
		return servicoPessoa.alterarPessoa(pessoaOld, pessoaNew, alterarRelacionados, alterarRespFinan, alterarDocente);
	}

	/**
	 * Writes the flex fields first, then updates the person, and returns the result of the person
	 * update. If the person update throws, the flex change has already been handed to the DAO. The
	 * two stay consistent only under an outer transaction.
	 */
	@Override
	public DataMap alterarPessoaEFlPessoa(Ly_pessoa pessoaOld, Ly_pessoa pessoaNew, Boolean alterarRelacionados, Boolean alterarRespFinan, Boolean alterarDocente, Ly_fl_pessoa flpessoaOld, Ly_fl_pessoa flpessoaNew) {
		servicoFlPessoaDAO.alteraOuIncluiFlPessoa(flpessoaOld, flpessoaNew);
		return servicoPessoa.alterarPessoa(pessoaOld, pessoaNew, alterarRelacionados, alterarRespFinan, alterarDocente);
	}

	@Override
	public void removerPessoa(Ly_pessoa pessoa) {
		servicoPessoaDAO.remover(pessoa);
	}

	/**
	 * Removes the person's flex record, when one exists, before removing the person, so no flex
	 * record is left keyed by a deleted person code. pessoa.getPessoa() must hold the code, since
	 * it drives the lookup.
	 */
	@Override
	public void removerPessoaEFlexFields(Ly_pessoa pessoa) {
		Ly_fl_pessoa remove = servicoFlPessoaDAO.listar(pessoa.getPessoa());
		// A person without flex fields is still removed; the null check only skips the flex
		// removal.
		if (remove != null) {
			servicoFlPessoaDAO.remover(remove);
		}
		servicoPessoaDAO.remover(pessoa);
	}

	@Override
	public void removerFoto(Long pessoa) {
		servicoPessoa.removerFoto(pessoa);
	}

	@Override
	public void cadastrarFoto(DataMap fotoMap) {
		servicoPessoa.cadastrarFoto(fotoMap);
	}

	/**
	 * Returns a Long, whereas jaExisteRgOuCertidaoNascimento returns a Boolean for the same map.
	 * servicoPessoa defines what the Long holds.
	 */
	@Override
	public Long existeRgOuCertidaoNascimento(DataMap pessoa) {
		return servicoPessoa.existeRgOuCertidaoNascimento(pessoa);
	}

	/**
	 * Event-type catalogue methods start here. An overload filtered by user appears further down.
	 */
	@Override
	public List<DataMap> listarTipoEventoRelacionamento() {
		return servicoTipoEventoRelacDAO.listarTipoEventoRelacionamento();
	}

	@Override
	public void alterarTipoEventoRelacionamento(Ly_tipo_evento_relac velho, Ly_tipo_evento_relac novo) {
		servicoTipoEventoRelacDAO.alterar(velho, novo);
	}

	@Override
	public void incluirTipoEventoRelacionamento(Ly_tipo_evento_relac novo) {
		servicoTipoEventoRelacDAO.incluir(novo);
	}

	@Override
	public void removerTipoEventoRelacionamento(Ly_tipo_evento_relac velho) {
		servicoTipoEventoRelacDAO.remover(velho);
	}

	/**
	 * Both lookups come from the event-type DAO and are returned as DataMaps, not entities.
	 */
	@Override
	public List<DataMap> listarOrigem() {
		return servicoTipoEventoRelacDAO.listarOrigem();
	}

	@Override
	public List<DataMap> listarSimNao() {
		return servicoTipoEventoRelacDAO.listarSimNao();
	}

	/**
	 * This calls listarAlertas. listarAlertasRelacionadosAPessoa calls listarAlertasRelacionados
	 * on the same DAO with the same person code.
	 */
	@Override
	public List<Ly_alerta_relac> listarAlertasDaPessoa(Long pessoa) {
		return servicoAlertaRelacDAO.listarAlertas(pessoa);
	}

	@Override
	public void incluirAlertasRelac(Ly_alerta_relac novo) {
		servicoAlertaRelacDAO.incluir(novo);
	}

	@Override
	public void alterarAlertasRelac(Ly_alerta_relac velho, Ly_alerta_relac novo) {
		servicoAlertaRelacDAO.alterar(velho, novo);
	}

	@Override
	public void removerAlertasRelac(Ly_alerta_relac velho) {
		servicoAlertaRelacDAO.remover(velho);
	}

	@Override
	public List<Ly_alerta_relac> listarAlertasRelacionadosAPessoa(Long pessoa) {
		return servicoAlertaRelacDAO.listarAlertasRelacionados(pessoa);
	}

	/**
	 * The same lookup that obterDadosDaPessoaComFlexFields and removerPessoaEFlexFields rely on.
	 * It may yield null, the case removerPessoaEFlexFields guards against.
	 */
	@Override
	public Ly_fl_pessoa obterFlexFieldsPessoa(Long codPessoa) {
		return servicoFlPessoaDAO.listar(codPessoa);
	}

	@Override
	public List<DataMap> listarEventos(Long codPessoa) {
		return servicoEventoRelacDAO.listarEventos(codPessoa);
	}

	@Override
	public void alterarEvento(Ly_evento_relac velho, Ly_evento_relac novo) {
		servicoEventoRelacDAO.alterar(velho, novo);
	}

	@Override
	public void incluirEvento(Ly_evento_relac novo) {
		servicoEventoRelacDAO.incluir(novo);
	}

	@Override
	public void removerEvento(Ly_evento_relac velho) {
		servicoEventoRelacDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarModoInsercao() {
		return servicoEventoRelacDAO.listarModoInsercao();
	}

	/**
	 * Flex-field metadata and values go to servicoFlexFields, keyed by table name and field name.
	 */
	@Override
	public DataMap obterDadosFlexField(String tabela, String flexField) {
		return servicoFlexFields.obterDadosFlexField(tabela, flexField);
	}

	@Override
	public List<DataMap> listarValoresFlex(String tabela, String flexField) {
		return servicoFlexFields.listarValoresFlex(tabela, flexField);
	}

	/**
	 * The five-argument overload routes to listarValoresFlexCentroDeCusto, adding the centroCusto,
	 * natureza and codigolanc filters.
	 */
	@Override
	public List<DataMap> listarValoresFlex(String tabela, String flexField, String centroCusto, String natureza, String codigolanc) {
		return servicoFlexFields.listarValoresFlexCentroDeCusto(tabela, flexField, centroCusto, natureza, codigolanc);
	}

	@Override
	public List<DataMap> listarRelacionados(Long codPessoa) {
		return servicoRelacionamento.listarRelacionados(codPessoa);
	}

	@Override
	public List<DataMap> listarRendasDosRelacionados(Long codPessoa) {
		return servicoRelacionamento.listarRendasDosRelacionados(codPessoa);
	}

	/**
	 * The two converters run in opposite directions. This one takes a String and returns a String;
	 * the next takes a String and returns a Date. Both are resolved per flex field and table.
	 */
	@Override
	public String verificaEConverteDataCronosParaPadrao(String flexField, String tabela, String valor) {
		return servicoFlexFields.verificaEConverteDataCronosParaPadrao(flexField, tabela, valor);
	}

	@Override
	public Date verificaEConverteDataPadraoParaCronos(String flexField, String tabela, String valor) {
		return servicoFlexFields.verificaEConverteDataPadraoParaCronos(flexField, tabela, valor);
	}

	@Override
	public List<DataMap> listarEventosRelacionados(Long codPessoa) {
		return servicoEventoRelacDAO.listarEventosRelacionados(codPessoa);
	}

	/**
	 * These entity-level writes skip servicoPessoa and go straight to servicoPessoaDAO.
	 * inserirPessoaDAO matches incluirPessoa, and removerPessoaDAO matches
	 * removerPessoa(Ly_pessoa).
	 */
	@Override
	public void alterarPessoaDAO(Ly_pessoa velha, Ly_pessoa nova) {
		servicoPessoaDAO.alterar(velha, nova);
	}

	@Override
	public Ly_pessoa inserirPessoaDAO(Ly_pessoa nova) {
		return (Ly_pessoa) servicoPessoaDAO.incluir(nova);
	}

	@Override
	public void removerPessoaDAO(Ly_pessoa velha) {
		servicoPessoaDAO.remover(velha);
	}

	@Override
	public Ly_pessoa obterLyPessoa(Long codPessoa) {
		return servicoPessoaDAO.obterLyPessoa(codPessoa);
	}

	/**
	 * Relationship entities also bypass servicoRelacionamento. The insert casts the DAO result to
	 * Ly_relacionamento_pessoa.
	 */
	@Override
	public void alterarRelacionamentoPessoaDAO(Ly_relacionamento_pessoa velha, Ly_relacionamento_pessoa nova) {
		servicoRelacionamentoDAO.alterar(velha, nova);
	}

	@Override
	public Ly_relacionamento_pessoa inserirRelacionamentoPessoaDAO(Ly_relacionamento_pessoa nova) {
		return (Ly_relacionamento_pessoa) servicoRelacionamentoDAO.incluir(nova);
	}

	@Override
	public void removerRelacionamentoPessoaDAO(Ly_relacionamento_pessoa velha) {
		servicoRelacionamentoDAO.remover(velha);
	}

	@Override
	public List<DataMap> listarOcorrenciasDaPessoaERelacionamentos(Long pessoa, String usuario, Boolean aprovadas) {
		return servicoOcorrencia.listarOcorrenciasDaPessoaERelacionamentos(pessoa, usuario, aprovadas);
	}

	@Override
	public void atualizaRendaPerCapta(Long codPessoa) {
		servicoRelacionamento.atualizaRendaPerCapta(codPessoa);
	}

	/**
	 * The only use of servicoCobranca. The disciplinary counterpart below asks servicoOcorrencia
	 * instead.
	 */
	@Override
	public Boolean verificarPendenciasFinanceiras(String codAluno) {
		return servicoCobranca.verificarPendenciasFinanceiras(codAluno);
	}

	@Override
	public Boolean verificarPendenciasDisciplinares(String codAluno) {
		return servicoOcorrencia.verificarPendenciasDisciplinares(codAluno);
	}

	@Override
	public List<DataMap> listarRendaRelacionados(Long codPessoa) {
		return servicoRelacionamento.listarRendaRelacionados(codPessoa);
	}

	/**
	 * Twenty parameters are forwarded in order: person filters first, then unit, course, shift,
	 * curriculum, serie and turma, with QueryAttributes last.
	 */
	@Override
	public List<DataMap> listarPessoaEAluno(Long codPessoa, String cpf, String nomeCompleto, String email, String nomeAbreviado, String paisNascimento, String nacionalidade, String nomeDoPai,
			SexoEnum sexo, String estadoCivil, String rgNumero, Date dataNasc, String unidadeEnsino, String unidadeFisica, String curso, String turno, String curriculo, Short serie, String turma,
			QueryAttributes queryAttributes) {
		return servicoPessoa.listarPessoaEAluno(codPessoa, cpf, nomeCompleto, email, nomeAbreviado, paisNascimento, nacionalidade, nomeDoPai, sexo, estadoCivil, rgNumero, dataNasc, unidadeEnsino,
				unidadeFisica, curso, turno, curriculo, serie, turma, queryAttributes);
	}

	@Override
	public String getSenhaDocente(Long codDocente) {
		return servicoPessoa.getSenhaDocente(codDocente);

	}

	@Override
	public String obterSituacaoAluno(String idAluno) {
		return servicoAluno.obterSituacaoAluno(idAluno);
	}

	@Override
	public List<DataMap> listarAlunosOcorrencias(Short Ano, Byte Semestre, String codTurno, String codCurso, String codUnidadeResp, String codFaculdade, String codDisciplina, String turma, Short Serie,
			QueryAttributes queryAttributes) {
		return servicoOcorrencia.listarAlunosOcorrencias(Ano, Semestre, codTurno, codCurso, codUnidadeResp, codFaculdade, codDisciplina, turma, Serie, queryAttributes);
	}

	@Override
	public boolean existeAvisoAnexo(Long codAviso) {
		return servicoPessoa.existeAvisoAnexo(codAviso);
	}

	@Override
	public DataMap obterArquivoAvisoAnexo(Long codAviso) {
		return servicoPessoa.obterArquivoAvisoAnexo(codAviso);
	}

	@Override
	public DataMap obterArquivoAvisoAnexo(Long codAviso, Long codAnexo) {
		return servicoPessoa.obterArquivoAvisoAnexo(codAviso, codAnexo);
	}
	
	@Override
	public List<DataMap> listarOcorrenciasPorDatas(Date pDataInicial, Date pDataFinal) {
		return servicoOcorrencia.listarOcorrenciasPorDatas(pDataInicial, pDataFinal);
	}

	@Override
	public List<DataMap> listarOcorrenciasPorLote(Long pLote) {
		return servicoOcorrencia.listarOcorrenciasPorLote(pLote);
	}

	/**
	 * Returns a BigDecimal, while listarOcorrenciasPorLote takes a Long, so a caller feeding one
	 * into the other must convert.
	 */
	@Override
	public BigDecimal getNumeroLoteOcorrencia() {
		return servicoOcorrencia.getNumeroLoteOcorrencia();
	}

	/**
	 * The batch process methods take a Long idProcesso, as do the obterRelatorioErros methods. The
	 * listarProcessos...Vigentes methods return DataMaps filtered by user.
	 */
	@Override
	public void executarProcessoRemocaoOcorrencias(Long idProcesso, List<DataMap> listaOcorrencias) {
		servicoPessoa.executarProcessoRemocaoOcorrencias(idProcesso, listaOcorrencias);
	}

	@Override
	public void executarProcessoRemocaoAvisos(Long idProcesso, Long lote) {
		servicoPessoa.executarProcessoRemocaoAvisos(idProcesso, lote);
	}

	@Override
	public DataMap obterRelatorioErrosOcorrencias(Long idProcesso) {
		return servicoPessoa.obterRelatorioErrosOcorrencias(idProcesso);
	}

	@Override
	public void validarCamposAviso(Date dataInicio, Date dataFim) {
		servicoAvisoDAO.validarCamposAviso(dataInicio, dataFim);
	}

	@Override
	public List<DataMap> listarProcessosEnvioAvisosVigentes(String usuario) {
		return servicoPessoa.listarProcessosEnvioAvisosVigentes(usuario);
	}

	@Override
	public List<DataMap> listarLotesComInfoAvisosSemRepeticao(String usuario, Date dataInicioEnvio, Date dataFimEnvio, Date dataInicioAviso, Date dataFimAviso) {
		return servicoAvisoDAO.listarLotesComInfoAvisosSemRepeticao(usuario, dataInicioEnvio, dataFimEnvio, dataInicioAviso, dataFimAviso);
	}

	@Override
	public List<DataMap> listarUsuariosLotesSemRepeticao() {
		return servicoAvisoDAO.listarUsuariosLotesSemRepeticao();
	}

	@Override
	public void removerLoteAvisos(Long lote) {
		servicoPessoa.removerLoteAvisos(lote);
	}

	@Override
	public DataMap obterRelatorioErrosEnvioAvisos(Long idProcesso) {
		return servicoPessoa.obterRelatorioErrosEnvioAvisos(idProcesso);
	}

	/**
	 * qtdAlunos travels as a String, alongside the recipient list, the notice period and text, the
	 * attachment, the user and the process id.
	 */
	@Override
	public void executarProcessoEnvioAvisos(List<AlunosDestinatariosTD> listaAlunosDestinatarios, Date dataInicio, Date dataFim, String mensagem, 
			Ly_aviso_anexo anexoAviso, String usuario, Long idProcesso, String qtdAlunos) {
		servicoPessoa.executarProcessoEnvioAvisos(listaAlunosDestinatarios, dataInicio, dataFim, mensagem, anexoAviso, usuario, idProcesso, qtdAlunos);
	}
	
	/**
	 * Distance calculation is handed to servicoAluno. Its processes and output file are read back
	 * with listarProcessosCalculoDistanciaAlunos and obterArquivoSaidaCalculoDistanciaAlunos.
	 */
	@Override
	public void executarProcessoCalculoDistanciaAlunos(List<String> listaCodAlunos, String usuario, Long idProcesso, String qtdAlunos) {
		servicoAluno.executarProcessoCalculoDistanciaAlunos(listaCodAlunos, usuario, idProcesso, qtdAlunos);
	}

	@Override
	public List<DataMap> listarAlunosMatriculados(Short Ano, Byte Semestre, String codTurno, String codCurso, String codUnidadeResp, String codFaculdade, String codDisciplina, String turma, Short Serie) {
		return servicoAluno.listarAlunosMatriculados(Ano, Semestre, codTurno, codCurso, codUnidadeResp, codFaculdade, codDisciplina, turma, Serie);
	}

	/**
	 * Passes null as the middle argument of servicoTarefaDAO.listar, so this method never supplies
	 * that filter.
	 */
	@Override
	public List<Ly_tarefa> listarTarefas(String aluno, QueryAttributes queryAttributes) {
		return servicoTarefaDAO.listar(aluno, null, queryAttributes);
	}

	@Override
	public DataMap obterRelatorioErrosCadastroTarefas(Long idProcesso) {
		return servicoPessoa.obterRelatorioErrosCadastroTarefas(idProcesso);
	}

	@Override
	public DataMap obterRelatorioErrosRemocaoTarefas(Long idProcesso) {
		return servicoPessoa.obterRelatorioErrosRemocaoTarefas(idProcesso);
	}

	/**
	 * One date, type and description are passed alongside the list of occurrences, together with
	 * the user and the process id.
	 */
	@Override
	public void executarProcessoOcorrencias(List<DataMap> listaOcorrencias, Date data, String tipoOcorrencia,
			String descricao, String usuario, Long idProcesso) {
		servicoPessoa.executarProcessoOcorrencias(listaOcorrencias, data, tipoOcorrencia, descricao, usuario, idProcesso);
	}

	@Override
	public List<Ly_tarefa> listarTarefasPorData(Date dataInicio, Date dataFim) {
		return servicoTarefaDAO.listarTarefasPorData(dataInicio, dataFim);
	}

	@Override
	public List<DataMap> listarProcessosRemocaoTarefasVigentes(String usuario) {
		return servicoPessoa.listarProcessosRemocaoTarefasVigentes(usuario);
	}

	@Override
	public List<DataMap> listarProcessosOcorrenciasVigentes(String usuario) {
		return servicoPessoa.listarProcessosOcorrenciasVigentes(usuario);
	}

	@Override
	public void executarProcessoCadastroTarefas(List<Ly_tarefa> listaTarefas, String usuario, Long idProcesso) {
		servicoPessoa.executarProcessoCadastroTarefas(listaTarefas, usuario, idProcesso);
	}

	@Override
	public void executarProcessoRemocaoTarefas(Long idProcesso, List<Ly_tarefa> listaTarefas) {
		servicoPessoa.executarProcessoRemocaoTarefas(idProcesso, listaTarefas);
	}

	@Override
	public List<DataMap> listarTiposDeOcorrenciaSRC(String tipoOcorrencia, String descricao, String usuario) {
		return servicoOcorrencia.listarTiposDeOcorrenciaUsuarioSRC(tipoOcorrencia, descricao, usuario);
	}

	@Override
	public List<DataMap> listarProcessosCadastroTarefasVigentes(String usuario) {
		return servicoPessoa.listarProcessosCadastroTarefasVigentes(usuario);
	}

	/**
	 * The allergy and disease catalogues are plain entity CRUD against their DAOs. The links to
	 * individual medical records follow below.
	 */
	@Override
	public List<Ly_alergia> listarAlergias() {
		return servicoAlergiaDAO.listar();
	}

	@Override
	public void incluirAlergia(Ly_alergia novo) {
		servicoAlergiaDAO.incluir(novo);
	}

	@Override
	public void alterarAlergia(Ly_alergia velho, Ly_alergia novo) {
		servicoAlergiaDAO.alterar(velho, novo);
	}

	@Override
	public void removerAlergia(Ly_alergia velho) {
		servicoAlergiaDAO.remover(velho);
	}

	@Override
	public List<Ly_doenca> listarDoencas() {
		return servicoDoencaDAO.listar();
	}

	@Override
	public void incluirDoenca(Ly_doenca novo) {
		servicoDoencaDAO.incluir(novo);
	}

	@Override
	public void alterarDoenca(Ly_doenca velho, Ly_doenca novo) {
		servicoDoencaDAO.alterar(velho, novo);
	}

	@Override
	public void removerDoenca(Ly_doenca velho) {
		servicoDoencaDAO.remover(velho);
	}

	/**
	 * Contacts, allergies and diseases on a medical record are listed by person and record number
	 * together. Include, alter and remove pass entities straight to each DAO.
	 */
	@Override
	public List<Ly_ficha_medica_contato> listarFichaMedicaContato(Long pessoa, Long ficha) {
		return servicoFichaMedicaContatoDAO.listar(pessoa, ficha);
	}

	@Override
	public void incluirFichaMedicaContato(Ly_ficha_medica_contato novo) {
		servicoFichaMedicaContatoDAO.incluir(novo);
	}

	@Override
	public void alterarFichaMedicaContato(Ly_ficha_medica_contato velho, Ly_ficha_medica_contato novo) {
		servicoFichaMedicaContatoDAO.alterar(velho, novo);
	}

	@Override
	public void removerFichaMedicaContato(Ly_ficha_medica_contato velho) {
		servicoFichaMedicaContatoDAO.remover(velho);
	}

	@Override
	public List<Ly_ficha_medica_alergia> listarFichaMedicaAlergia(Long pessoa, Long ficha) {
		return servicoFichaMedicaAlergiaDAO.listar(pessoa, ficha);
	}

	/**
	 * No duplicate check happens here. existeAlergia lets a caller first test whether the allergy
	 * is already on that person's record.
	 */
	@Override
	public void incluirFichaMedicaAlergia(Ly_ficha_medica_alergia novo) {
		servicoFichaMedicaAlergiaDAO.incluir(novo);
	}

	@Override
	public void alterarFichaMedicaAlergia(Ly_ficha_medica_alergia velho, Ly_ficha_medica_alergia novo) {
		servicoFichaMedicaAlergiaDAO.alterar(velho, novo);
	}

	@Override
	public void removerFichaMedicaAlergia(Ly_ficha_medica_alergia velho) {
		servicoFichaMedicaAlergiaDAO.remover(velho);
	}

	@Override
	public List<Ly_ficha_medica_doenca> listarFichaMedicaDoenca(Long pessoa, Long ficha) {
		return servicoFichaMedicaDoencaDAO.listar(pessoa, ficha);
	}

	@Override
	public void incluirFichaMedicaDoenca(Ly_ficha_medica_doenca novo) {
		servicoFichaMedicaDoencaDAO.incluir(novo);
	}

	@Override
	public void alterarFichaMedicaDoenca(Ly_ficha_medica_doenca velho, Ly_ficha_medica_doenca novo) {
		servicoFichaMedicaDoencaDAO.alterar(velho, novo);
	}

	@Override
	public void removerFichaMedicaDoenca(Ly_ficha_medica_doenca velho) {
		servicoFichaMedicaDoencaDAO.remover(velho);
	}

	@Override
	public List<Ly_ficha_medica> listarFichaMedica(Long pessoa) {
		return servicoFichaMedicaDAO.listar(pessoa);
	}

	@Override
	public void incluirFichaMedica(Ly_ficha_medica nova) {
		servicoFichaMedicaDAO.incluir(nova);
	}

	@Override
	public void removerFichaMedica(Ly_ficha_medica velho) {
		servicoFichaMedicaDAO.remover(velho);
	}

	/**
	 * Returns the Long that servicoFichaMedicaDAO.geraFichaMedica produces for the person.
	 */
	@Override
	public Long geraFichaMedica(Long pessoa) {
		return servicoFichaMedicaDAO.geraFichaMedica(pessoa);
	}

	@Override
	public boolean verificaExistePessoaIngresso(String nomeCompleto, Date dataNascimento, String cpf) {
		return servicoPessoa.verificaExistePessoaIngresso(nomeCompleto, dataNascimento, cpf);
	}

	/**
	 * Reads the generic table "ProcessoDocumento" with a null second argument.
	 * listarStatusDocumento does the same for "StatusDocumento".
	 */
	@Override
	public List<DataMap> listarProcessos() {
		return tabelaON.buscarTabelaItemMap("ProcessoDocumento", null);
	}

	@Override
	public List<Ly_documento_processo> listarDocumentoProcesso() {
		return servicoDocumentoProcessoDAO.listar();
	}

	@Override
	public List<Ly_documento_processo> listarDocumentoProcessoPorProcesso(String processo) {
		return servicoDocumentoProcessoDAO.listarPorProcesso(processo);
	}

	@Override
	public void incluirDocumentoProcesso(Ly_documento_processo novo) {
		servicoDocumentoProcessoDAO.incluir(novo);
	}

	/**
	 * The DAO result is cast. The other alterar methods that return an entity, such as
	 * alterarDocumentosPessoa and alterarContrato, follow the same pattern.
	 */
	@Override
	public Ly_documento_processo alterarDocumentoProcesso(Ly_documento_processo velho, Ly_documento_processo novo) {
		return (Ly_documento_processo) servicoDocumentoProcessoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDocumentoProcesso(Ly_documento_processo velho) {
		servicoDocumentoProcessoDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarStatusDocumento() {
		return tabelaON.buscarTabelaItemMap("StatusDocumento", null);
	}

	@Override
	public List<Ly_documentos_pessoa> listarDocumentosPessoa(Long idPessoa) {
		return servicoDocumentosPessoaDAO.listar(idPessoa);
	}

	/**
	 * Returns the document image as a DataMap from the DAO. The byte-array method near the end
	 * reads the file from servicoStoreDocument instead.
	 */
	@Override
	public DataMap listarImagemDocumentoPessoa(Long idDocumentoPessoa) {
		return servicoDocumentosPessoaDAO.listarImagemDocumentoPessoa(idDocumentoPessoa);
	}

	@Override
	public void incluirDocumentosPessoa(Ly_documentos_pessoa novo) {
		servicoDocumentosPessoaDAO.incluir(novo);
	}

	@Override
	public Ly_documentos_pessoa alterarDocumentosPessoa(Ly_documentos_pessoa velho, Ly_documentos_pessoa novo) {
		return (Ly_documentos_pessoa) servicoDocumentosPessoaDAO.alterar(velho, novo);
	}

	@Override
	public void removerDocumentosPessoa(Ly_documentos_pessoa velho) {
		servicoDocumentosPessoaDAO.remover(velho);
	}

	@Override
	public Ly_documentos_pessoa obterDocumentosPessoa(Long idDocumentoPessoa) {
		return servicoDocumentosPessoaDAO.obter(idDocumentoPessoa);
	}

	@Override
	public List<DataMap> listarProcessosCalculoDistanciaAlunos(String usuario) {
		return servicoAluno.listarProcessosCalculoDistanciaAlunos(usuario);
	}
	

	@Override
	public DataMap obterArquivoSaidaCalculoDistanciaAlunos(Long idProcesso) {
		return servicoAluno.obterArquivoSaidaCalculoDistanciaAlunos(idProcesso);
	}

	/**
	 * Returns the next attachment id for the named table, as a BigDecimal.
	 */
	@Override
	public BigDecimal obtemProximoAnexoId(String tabela) {
		return servicoPessoa.obtemProximoAnexoId(tabela);
	}

	/**
	 * Checks an allergy, person and record together. existeDoenca works the same way for diseases.
	 */
	@Override
	public boolean existeAlergia(Long alergia, Long pessoa, Long ficha) {
		return servicoFichaMedicaAlergiaDAO.existeAlergia(alergia, pessoa, ficha);
	}

	@Override
	public boolean existeDoenca(Long doenca, Long pessoa, Long ficha) {
		return servicoFichaMedicaDoencaDAO.existeDoenca(doenca, pessoa, ficha);
	}

	@Override
	public List<DataMap> listarContatosParentes(Long pessoa) {
		return servicoFichaMedicaDAO.listarContatosParentes(pessoa);
	}

	@Override
	public String obterNomeCompletoDoDocente(Long numFunc) {
		return servicoDocente.obterNomeCompletoDoDocente(numFunc);
	}

	@Override
	public List<DataMap> listarPessoas(String codPessoa, String nomePessoa) {
		return servicoPessoa.listarPessoas(codPessoa, nomePessoa);
	}

	@Override
	public List<DataMap> listarDocentesVW(String cod, String nomeCompleto) {
		return servicoDocente.listarDocentesVW(cod, nomeCompleto);
	}

	/**
	 * Twenty-six filters are forwarded in order, including five generic flex fields and concurso,
	 * candidato and resp, with QueryAttributes last.
	 */
	@Override
	public List<Ly_email_lote> listarEmailLote(String usuario, String emailRemetente, String assunto, String mensagem, Date dtIniSolic, Date dtFimSolic, Long idEmailLote, Long pessoa, String aluno,
			Long numFunc, String situacao, String nomeDestinatario, String emailDestinatario, Date dtIniUltTent, Date dtFimUltTent, String nomeAnexo, Boolean apenasComAnexos, String flField01,
			String flField02, String flField03, String flField04, String flField05, String concurso, String candidato, String resp, QueryAttributes qa) {
		return servicoEmailLoteDAO.listarEmailLote(usuario, emailRemetente, assunto, mensagem, dtIniSolic, dtFimSolic, idEmailLote, pessoa, aluno, numFunc, situacao, nomeDestinatario, emailDestinatario,
				dtIniUltTent, dtFimUltTent, nomeAnexo, apenasComAnexos, flField01, flField02, flField03, flField04, flField05, concurso, candidato, resp, qa);
	}

	/**
	 * The id is a primitive long, so passing a null Long throws NullPointerException on unboxing
	 * before the DAO is reached.
	 */
	@Override
	public DataMap obterEmailLote(long idEmailLote) {
		return servicoEmailLoteDAO.obterEmailLote(idEmailLote);
	}

	@Override
	public Ly_email_lote listarEmailStatusEnvio(Long lote, Long pessoa) {
		return servicoEmailLoteDAO.listarEmailStatusEnvio(lote, pessoa);
	}

	@Override
	public List<Ly_email_lote_anexo> listarAnexosEmailLote(Long idEmailLote, String nomeAnexo) {
		return servicoEmailLoteAnexoDAO.listarAnexos(idEmailLote, nomeAnexo);
	}

	/**
	 * Takes the batch query's filters without the sender, subject, message, request-date and
	 * attachment ones, with the batch id first.
	 */
	@Override
	public List<Ly_email_lote_dest> listarDestinatariosEmailLote(Long idEmailLote, Long pessoa, String aluno, Long numFunc, String situacao, String nomeDestinatario, String emailDestinatario,
			Date dtIniUltTent, Date dtFimUltTent, String flField01, String flField02, String flField03, String flField04, String flField05, String concurso, String candidato, String resp, QueryAttributes qa) {
		return servicoEmailLoteDestDAO.listarDestinatarios(idEmailLote, pessoa, aluno, numFunc, situacao, nomeDestinatario, emailDestinatario, dtIniUltTent, dtFimUltTent, flField01, flField02, flField03,
				flField04, flField05, concurso, candidato, resp, qa);
	}

	/**
	 * Filters the recipients of one batch by a list of situation values.
	 */
	@Override
	public List<Ly_email_lote_dest> listarDestinatariosEmailLotePorSituacoes(Long idEmailLote, List<String> situacoes, QueryAttributes queryAttributes) {
		return servicoEmailLoteDestDAO.listarDestinatariosPorSituacoes(idEmailLote, situacoes, queryAttributes);
	}

	@Override
	public DataMap obterArquivoEmailLoteAnexo(Long idEmailLoteAnexo) {
		return servicoEmailLoteAnexoDAO.obterArquivoEmailLoteAnexo(idEmailLoteAnexo);
	}

	@Override
	public List<DataMap> listarNecessidadesEspeciais() {
		return servicoAluno.listarNecessidadesEspeciais();
	}
	
	@Override
	public String statusIngresso(String pAluno, Short ano, Byte periodo) {
		return servicoAluno.statusIngresso(pAluno, ano, periodo);
	}

	@Override
	public String existeFlexFieldResideAluno() {
		return servicoRelacionamento.existeFlexFieldResideAluno();
	}

	@Override
	public String valorFlexFieldResideAluno(BigDecimal pPapelPessoa, String pQualFlexField) {
		return servicoRelacionamento.valorFlexFieldResideAluno(pPapelPessoa, pQualFlexField);
	}
	
	@Override
	public String existeFlexFieldIndicacao() {
		return servicoRelacionamento.existeFlexFieldIndicacao();
	}

	@Override
	public String valorFlexFieldIndicacao(BigDecimal pPessoa, String pQualFlexField) {
		return servicoRelacionamento.valorFlexFieldIndicacao(pPessoa, pQualFlexField);
	}
	
	@Override
	public List<Ly_protocolo_matricula> listarProtocolosMatricula(String idCurso) {
		return servicoProtocoloMatriculaDAO.listar(idCurso);
	}

	@Override
	public List<Ly_protocolo_matricula> listarDocumentoMatriculaProcessoPorProcesso(String processo) {
		return servicoProtocoloMatriculaDAO.listarPorProcesso(processo);
	}

	@Override
	public DataMap listarConteudoProtocolosMatricula(Long id) {
		return servicoProtocoloMatriculaDAO.listarConteudoProtocolosMatricula(id);
	}

	/**
	 * Overload of incluirDocumentosPessoa for Ly_protocolo_matricula, writing to
	 * servicoProtocoloMatriculaDAO. The argument's compile-time type decides which version runs.
	 * alterarDocumentosPessoa and removerDocumentosPessoa below are overloaded the same way.
	 */
	@Override
	public void incluirDocumentosPessoa(Ly_protocolo_matricula novo) {
		servicoProtocoloMatriculaDAO.incluir(novo);
	}

	@Override
	public Ly_protocolo_matricula alterarDocumentosPessoa(Ly_protocolo_matricula velho, Ly_protocolo_matricula novo) {
		return (Ly_protocolo_matricula) servicoProtocoloMatriculaDAO.alterar(velho, novo);
	}

	@Override
	public void removerDocumentosPessoa(Ly_protocolo_matricula velho) {
		servicoProtocoloMatriculaDAO.remover(velho);
	}

	@Override
	public DataMap listarConteudoProtocolosMatriculaPorCurso(String pCurso) {
		return servicoProtocoloMatriculaDAO.listarConteudoProtocolosMatriculaPorCurso(pCurso);
	}

	@Override
	public DataMap listarExtensaoProtocolosMatriculaPorCurso(String pCurso) {
		return servicoProtocoloMatriculaDAO.listarExtensaoProtocolosMatriculaPorCurso(pCurso);
	}

	/**
	 * The tag map goes to servicoProtocoloMatriculaDAO, and the generated protocol comes back as a
	 * DataMap.
	 */
	@Override
	public DataMap gerarProtocoloComTags(DataMap dmTagsProtocolo) {
		return servicoProtocoloMatriculaDAO.gerarProtocoloComTags(dmTagsProtocolo);
	}

	/**
	 * Every contract filter is a String, pSerie included.
	 */
	@Override
	public List<Ly_contrato> listarContrato(String pContrato, String pCurso, String pTurno, String pCurriculo, String pSerie) {
		return servicoContratoDAO.listar(pContrato, pCurso, pTurno, pCurriculo, pSerie);
	}

	@Override
	public List<Ly_curriculo_contrato> listarCurriculoContrato(String pContrato) {
		return servicoCurriculoContratoDAO.listar(pContrato);
	}
	
	@Override
	public List<Ly_curriculo_contrato> listarCurriculoContratoPorID(String pChave) {
		return servicoCurriculoContratoDAO.listarPorID(pChave);
	}

	@Override
	public DataMap listarDocumentoContrato(String pContrato) {
		return servicoContratoDAO.listarDocumentoContrato(pContrato);
	}

	@Override
	public void incluirContrato(Ly_contrato novo) {
		servicoContratoDAO.incluir(novo);
	}

	@Override
	public void incluirCurriculoContrato(Ly_curriculo_contrato novo) {
		servicoCurriculoContratoDAO.incluir(novo);
	}

	@Override
	public Ly_contrato alterarContrato(Ly_contrato velho, Ly_contrato novo) {
		return (Ly_contrato) servicoContratoDAO.alterar(velho, novo);
	}
	
	@Override
	public Ly_curriculo_contrato alterarCurriculoContrato(Ly_curriculo_contrato velho, Ly_curriculo_contrato novo) {
		return (Ly_curriculo_contrato) servicoCurriculoContratoDAO.alterar(velho, novo);
	}

	@Override
	public void removerContrato(Ly_contrato velho) {
		servicoContratoDAO.remover(velho);
	}
	
	@Override
	public void removerCurriculoContrato(Ly_curriculo_contrato velho) {
		servicoCurriculoContratoDAO.remover(velho);
	}
	
	@Override
	public List<DataMap> listarTipoEventoRelacionamento(String usuario) {
		return servicoTipoEventoRelacDAO.listarTipoEventoRelacionamento(usuario);
	}

	@Override
	public List<Ly_licenca_pessoa> listarLicencasPessoa(Long pessoa) {
		return servicoLicencaPessoaDAO.listar(pessoa);
	}

	@Override
	public Ly_licenca_pessoa incluirLicencasPessoa(Ly_licenca_pessoa novo) {
		return (Ly_licenca_pessoa) servicoLicencaPessoaDAO.incluir(novo);
	}

	/**
	 * The license and payment-detail methods are interleaved. The payment ones use
	 * servicoTPPagamentoDetalheDAO and cast its results to Ly_tp_pagamento_detalhe.
	 */
	@Override
	public Ly_tp_pagamento_detalhe incluirPagamentoDetalhe(Ly_tp_pagamento_detalhe novo) {
		return (Ly_tp_pagamento_detalhe) servicoTPPagamentoDetalheDAO.incluir(novo);
	}

	@Override
	public Ly_licenca_pessoa alterarLicencasPessoa(Ly_licenca_pessoa velho, Ly_licenca_pessoa novo) {
		return (Ly_licenca_pessoa) servicoLicencaPessoaDAO.alterar(velho, novo);
	}

	@Override
	public Ly_tp_pagamento_detalhe alterarPagamentoDetalhe(Ly_tp_pagamento_detalhe velho, Ly_tp_pagamento_detalhe novo) {
		return (Ly_tp_pagamento_detalhe) servicoTPPagamentoDetalheDAO.alterar(velho, novo);
	}

	@Override
	public void removerLicencasPessoa(Ly_licenca_pessoa velho) {
		servicoLicencaPessoaDAO.remover(velho);

	}

	@Override
	public void removerPagamentoDetalhe(Ly_tp_pagamento_detalhe velho) {
		servicoTPPagamentoDetalheDAO.remover(velho);

	}

	@Override
	public List<Ly_licencas> listarLicencas() {
		return servicoLicencasDAO.listar();
	}

	@Override
	public List<Ly_tp_pagamento_detalhe> listarPagamentoDetalhe() {
		return servicoTPPagamentoDetalheDAO.listar();
	}
	
	@Override
	public List<DataMap> listarTiposPagamento() {
		return servicoTPPagamentoDetalheDAO.listarTiposPagamento();
	}
	
	@Override
	public List<DataMap> listarDetalhamentoCredito() {
		return servicoTPPagamentoDetalheDAO.listarDetalhamentoCredito();
	}

	/**
	 * Overload with code and full-name filters; the no-argument form calls the DAO without them.
	 */
	@Override
	public List<DataMap> listarDetalhamentoCredito(String cod, String nomeCompl) {
		return servicoTPPagamentoDetalheDAO.listarDetalhamentoCredito(cod, nomeCompl);
	}
	/**
	 * Both the student and the person codes are Strings here, unlike most person codes in this
	 * class.
	 */
	@Override
	public String geraCodigoDeBarras(String aluno, String pessoa) {
		return servicoCarteirinhaDAO.geraCodigoDeBarras(aluno, pessoa);
	}

	@Override
	public List<Ly_carteirinha> listarCarteirinha(String aluno) {
		return servicoCarteirinhaDAO.listar(aluno);
	}

	@Override
	public Ly_carteirinha incluirCarteirinha(Ly_carteirinha novo) {
		return (Ly_carteirinha) servicoCarteirinhaDAO.incluir(novo);
	}

	@Override
	public Ly_carteirinha alterarCarteirinha(Ly_carteirinha velho, Ly_carteirinha novo) {
		return (Ly_carteirinha) servicoCarteirinhaDAO.alterar(velho, novo);
	}

	@Override
	public void removerCarteirinha(Ly_carteirinha velho) {
		servicoCarteirinhaDAO.remover(velho);

	}

	@Override
	public List<DataMap> listarAlunosPessoa(Long pessoa) {
		return servicoPessoa.listarAlunosPessoa(pessoa);
	}

	@Override
	public List<DataMap> listarAssistenteEnsino(String turma, String disciplina, Short ano, Byte periodo) {
		return servicoAuxturmaDAO.listarAssistenteEnsino(turma, disciplina, ano, periodo);
	}

	@Override
	public List<DataMap> listarAssistenteEnsinoPadrao(Long gradeId) {
		return servicoAuxturmaserieDAO.listarAssistenteEnsinoPadrao(gradeId);
	}

	@Override
	public List<DataMap> listarGradeId(Long gradeId) {
		return servicoAuxturmaserieDAO.listarGradeId(gradeId);
	}

	/**
	 * The disciplina and turma arrays are passed as received, together with year, period and grade
	 * id. The "ã" in the method name is a legal Java identifier character.
	 */
	@Override
	public void inserirAssistenteEnsinoPadrão(String[] disciplina, String[] turma, Short ano, Byte periodo, Long gradeId) {
		servicoAuxturmaDAO.inserirAssistenteEnsinoPadrão(disciplina, turma, ano, periodo, gradeId);
	}

	@Override
	public List<DataMap> listarAuxiliares(String codAuxiliar, Long codPessoa, String nomeCompletoPessoaLike, Long codDocente, QueryAttributes queryAttributes) {
		return servicoAuxiliar.listarAuxiliares(codAuxiliar, codPessoa, nomeCompletoPessoaLike, codDocente, queryAttributes);
	}

	/**
	 * Takes only the new record, whereas alteraOuIncluiFlPessoa also receives the previous one.
	 */
	@Override
	public void cadastrarOuAlterarFlexFieldsPessoa(Ly_fl_pessoa entidadeNova) {
		servicoFlPessoaDAO.cadastrarOuAlterar(entidadeNova);
		
	}
	
	
	/**
	 * Same as enviarEmailAvisosParaAlunos, plus an EmailLoteTD passed last to
	 * servicoPessoa.enviarEmailAvisosParaAlunosChr.
	 */
	@Override
	public void enviarEmailAvisosParaAlunosChr(Long docenteRemetente, List<AlunosDestinatariosTD> alunosDestinatarios,
			Date dataInicio, Date dataFim, String assunto, String mensagem, boolean enviarAvisos, boolean enviarEmail,
			Ly_aviso_anexo anexoAviso, String usuario, Boolean ehDocente, EmailLoteTD dadosEnvioEmailChr) {
		servicoPessoa.enviarEmailAvisosParaAlunosChr(docenteRemetente, alunosDestinatarios, dataInicio, dataFim, assunto,
				mensagem, enviarAvisos, enviarEmail, anexoAviso, usuario, ehDocente, dadosEnvioEmailChr);
		
	}

	/**
	 * Email, birth date and CPF all go to servicoPessoa, which decides how they are combined.
	 */
	@Override
	public Ly_pessoa obterPessoaPorEmailDtNascOuPorCPF(String email, Date dtNasc, String cpf) {
		return servicoPessoa.obterPessoaPorEmailDtNascOuPorCPF(email,dtNasc,cpf);
	}

	/**
	 * Returns raw bytes straight from servicoStoreDocument for the given document id.
	 */
	@Override
	public byte[] obterDocumentoPessoaOnBase(Long idDocumentoPessoa) {
		return servicoStoreDocument.obterArquivo(idDocumentoPessoa);
	}

	@Override
	public List<DataMap> listarAuxiliarDocente(Long pessoa, String nome) {
		return servicoPessoa.listarAuxiliarDocente(pessoa, nome);
	}

	@Override
	public List<DataMap> listarRespDoAluno(Long resp, String nome, String aluno) {
		return servicoPessoa.listarRespDoAluno(resp, nome, aluno);
	}
	
	@Override
	public DataMap listarDadosResp(Long resp, String aluno) {
		return servicoPessoa.listarDadosResp(resp, aluno);
	}
	
	/**
	 * Language and curriculum lookups from here on take the person code as a String, while
	 * obterIdiomasPessoa takes it as a Long.
	 */
	@Override
	public List<Ly_pessoa_idioma> buscarIdiomasPessoa(String pessoa) {
		return servicoPessoaIdiomaDAO.buscarIdiomasPessoa(pessoa);
	}
	
	@Override
	public Ly_pessoa_idioma obterIdiomasPessoa(Long idPessoa, String idioma, String tipoNivel) {
		return servicoPessoaIdiomaDAO.obterIdiomasPessoa(idPessoa, idioma, tipoNivel);
	}
	
	@Override
	public void alterarIdiomasPessoa(Ly_pessoa_idioma velho, Ly_pessoa_idioma novo) {
		servicoPessoaIdiomaDAO.alterar(velho, novo);		
	}
	
	@Override
	public void removerIdiomasPessoa(Ly_pessoa_idioma velho) {
		servicoPessoaIdiomaDAO.remover(velho);		
	}
	
	@Override
	public void incluirIdiomasPessoa(Ly_pessoa_idioma novo) {
		servicoPessoaIdiomaDAO.incluir(novo);
	}
	
	@Override
	public String obtemIdiomaPorID(String codIdioma) {
		return servicoIdiomaDAO.obtemIdiomaPorID(codIdioma);
	}
		
	@Override
	public String obtemTipoNivelIdiomaPorID(String codTipoNivelIdioma) {
		return servicoTipoNivelIdiomaDAO.obtemTipoNivelIdiomaPorID(codTipoNivelIdioma);
	}
	
	@Override
	public String obtemNivelIdiomaPorID(String codNivelIdioma) {
		return servicoNivelIdiomaDAO.obtemNivelIdiomaPorID(codNivelIdioma);
	}
	
	@Override
	public List<Ly_curriculo_pessoa> listarFormacaoAcademicaPessoa(String pessoa) {
		return servicoCurriculoPessoaDAO.listarFormacaoAcademica(pessoa);
	}
	
	/**
	 * Reads go through servicoPessoa, while writes go through servicoTrabalhoDAO. A change to how
	 * experience is stored touches both collaborators.
	 */
	@Override
	public List<Ly_trabalho> listarExperienciaProfissionalPessoa(String pessoa) {
		return servicoPessoa.listarExperienciasProfissionaisPessoa(pessoa);
	}
	
	/**
	 * obtemPublicacaoPessoa returns DataMaps and obterPublicacaoPessoa returns one entity, both
	 * through servicoPessoa. Writes use servicoPessoaPublicacaoDAO.
	 */
	@Override
	public List<DataMap> obtemPublicacaoPessoa(String pessoa) {
		return servicoPessoa.obtemPublicacaoPessoa(pessoa);
	}
	
	@Override
	public Ly_pessoa_publicacao obterPublicacaoPessoa(String pessoa) {
		return servicoPessoa.obterPublicacaoPessoa(pessoa);
	}
	
	/**
	 * All four filters are Strings, somenteCandidato included.
	 */
	@Override
	public List<Ly_mini_curriculo> listarCurriculosPessoas(String pessoa, String oferta, String concurso, String somenteCandidato) {
		return servicoMiniCurriculoDAO.listarCurriculosPessoas(pessoa, oferta, concurso, somenteCandidato);	
	}
	
	/**
	 * Returns the mini curriculum for download as a DataMap.
	 */
	@Override
	public DataMap baixarMiniCurriculo(String pessoa) {
		return servicoMiniCurriculoDAO.baixarMiniCurriculo(pessoa);
	}
	
	@Override
	public void alterarPublicacaoPessoa(Ly_pessoa_publicacao velho, Ly_pessoa_publicacao novo) {
		servicoPessoaPublicacaoDAO.alterar(velho, novo);		
	}
	
	@Override
	public void removerPublicacaoPessoa(Ly_pessoa_publicacao velho) {
		servicoPessoaPublicacaoDAO.remover(velho);
	}
	
	@Override
	public void incluirPublicacaoPessoa(Ly_pessoa_publicacao novo) {
		servicoPessoaPublicacaoDAO.incluir(novo);
	}
	
	@Override
	public List<Ly_idioma> listarIdiomas() {
		return servicoIdiomaDAO.listar();
	}
	
	@Override
	public List<Ly_tipo_nivel_idioma> listarTiposNiveisIdiomas() {
		return servicoTipoNivelIdiomaDAO.listar();
	}
	
	@Override
	public List<Ly_nivel_idioma> listarNiveisIdiomas() {
		return servicoNivelIdiomaDAO.listar();
	}
	
	@Override
	public Ly_curriculo_pessoa obterCurriculoPessoa(String chave) {
		return servicoCurriculoPessoaDAO.obterCurriculoPessoa(chave);		
	}
	
	@Override
	public void alterarFormacaoAcademica(Ly_curriculo_pessoa velho, Ly_curriculo_pessoa novo) {
		servicoCurriculoPessoaDAO.alterar(velho, novo);				
	}
	
	@Override
	public void removerFormacaoAcademica(Ly_curriculo_pessoa velho) {
		servicoCurriculoPessoaDAO.remover(velho);						
	}
	
	@Override
	public void incluirFormacaoAcademica(Ly_curriculo_pessoa novo) {
		servicoCurriculoPessoaDAO.incluir(novo);						
	}
	
	@Override
	public void alterarExperienciaProfissional(Ly_trabalho velho, Ly_trabalho novo) {
		servicoTrabalhoDAO.alterar(velho, novo);				
	}
	
	@Override
	public void removerExperienciaProfissional(Ly_trabalho velho) {
		servicoTrabalhoDAO.remover(velho);
	}
	
	@Override
	public void incluirExperienciaProfissional(Ly_trabalho novo) {
		servicoTrabalhoDAO.incluir(novo);
	}
	
	@Override
	public List<Ly_cargo> listarCargos() {
		return servicoCargoDAO.listar();
	}
	
	@Override
	public List<Ly_faixa_salarial> listarFaixaSalarial() {
		return servicoFaixaSalarialDAO.listar();
	}
	
	@Override
	public List<Ly_faixa_empregados> listarFaixaEmpregados() {
		return servicoFaixaEmpregadosDAO.listar();
	}

	@Override
	public void incluirCurriculo(Ly_mini_curriculo novo) {
		servicoMiniCurriculoDAO.incluir(novo);
	}
	
	@Override
	public void alterarCurriculo(Ly_mini_curriculo antigo, Ly_mini_curriculo novo) {
		servicoMiniCurriculoDAO.alterar(antigo, novo);
	}
	
	@Override
	public void removerCurriculo(Ly_mini_curriculo velho) {
		servicoMiniCurriculoDAO.remover(velho);
	}
	
	/**
	 * Boolean check and entity lookup for the same person code. The writes above go through
	 * servicoMiniCurriculoDAO as well.
	 */
	@Override
	public boolean existeMiniCurriculoPorPessoa(Long pessoa) {
		return servicoMiniCurriculoDAO.existeMiniCurriculoPorPessoa(pessoa);
	}
	
	@Override
	public Ly_mini_curriculo buscarMiniCurriculoPorPessoa(Long pessoa) {
		return servicoMiniCurriculoDAO.buscarMiniCurriculoPorPessoa(pessoa);
	}
}
