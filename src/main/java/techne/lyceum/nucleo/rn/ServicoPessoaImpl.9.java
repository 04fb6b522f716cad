package techne.lyceum.nucleo.rn;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_aviso;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {
	
	private Repositorio repositorio;
	
	private ServicoEnvioEmail servicoEnvioEmail;
	
	private ServicoData servicoData;
	
	private ServicoAvisoDAO servicoAvisoDAO;
	
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	
	@Override
	public List<DataMap> listarAvisosDocente(Long codDocente, Date dataInicio, Date dataFim) {
		
		List<DataMap> avisosDocente = new ArrayList<DataMap>();
		
		if (codDocente == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"));
		}
		
		//Pega criterios de pesquisa
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDocente", codDocente);
		
		//faculdades e deptos do docente
		String faculdades = null;
		String deptos = null;
		// The faculdades and departments of the docente limit the general avisos, those with a
		// null num_func, in the WHERE clauses below.
		List<DataMap> unidadesDocente = this.listarUnidadesDocente(codDocente);
		
		if (unidadesDocente != null && !unidadesDocente.isEmpty()) {
			for (DataMap unidadeDocente : unidadesDocente) {
				if (faculdades == null) {
					faculdades = unidadeDocente.get("faculdade").toString();
				}
				else {
					// The values are joined with "', '" so that the query can wrap them as IN
					// ('...'). Example: units A and B give faculdades = A', 'B, which becomes IN
					// ('A', 'B').
					faculdades += "', '" + unidadeDocente.get("faculdade").toString();						
				}
				
				if (deptos == null) {
					deptos = unidadeDocente.get("depto").toString();
				}
				else {
					deptos += "', '" + unidadeDocente.get("depto").toString();	
				}
				
			}
		}
		
		//Monta consulta
		StringBuilder consultaSQL = new StringBuilder()
			.append(" SELECT ad.aviso AS aviso,")
			.append("    ad.mensagem AS mensagem,")
			.append("    ad.num_func AS docente,")
			.append("    ad.dtini AS dataInicio,")
			.append("    ad.dtfim AS dataFim,")
			.append("    ad.faculdade AS faculdade,")
			.append("    ISNULL(ue.nome_comp, 'Não Informada') AS unidadeEnsino")			
			.append("  FROM ly_avisos_dol ad LEFT OUTER JOIN") 
			.append("      ly_unidade_ensino ue ON ad.faculdade = ue.unidade_ens ");			
			
		//O aviso resultado eh para esse docente ou (aviso eh para todos ou (aviso eh para essa faculdade e depto))
		
		StringBuilder whereDatasNulas = new StringBuilder()
				.append(" WHERE ")
				.append("    ( ")
				.append("     ad.num_func = :codDocente ")
				.append("     AND (ad.dtini < :dataAtualInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim) OR ad.dtfim IS NULL) ")
				.append("   ) ")
				.append("   OR ")
				.append("   ( ")
				.append("     ad.num_func IS NULL ")
				.append("     AND (ad.dtini < :dataAtualInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim) OR ad.dtfim IS NULL) ")
				.append("     AND (ad.faculdade IN ('" + faculdades + "') OR ad.faculdade IS NULL) ")
				.append("     AND (ad.depto IN ('" + deptos + "') OR ad.depto IS NULL) ")
				.append("   ) ")
				.append(" ORDER BY ad.dtini DESC, ad.dtfim DESC ");
		
		// Used when only dataInicio is given. It adds a lower bound on dtini on top of the
		// current-day check.
		StringBuilder whereDataInicio = new StringBuilder()
				.append(" WHERE ")
				.append("    ( ")
				.append("     ad.num_func = :codDocente ")
				.append("     AND (ad.dtini < :dataAtualInicio AND ad.dtini > :dataInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim) OR ad.dtfim IS NULL) ")
				.append("   ) ")
				.append("   OR ")
				.append("   ( ")
				.append("     ad.num_func IS NULL ")
				.append("     AND (ad.dtini < :dataAtualInicio AND ad.dtini > :dataInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim) OR ad.dtfim IS NULL) ")
				.append("     AND (ad.faculdade IN ('" + faculdades + "') OR ad.faculdade IS NULL) ")
				.append("     AND (ad.depto IN ('" + deptos + "') OR ad.depto IS NULL) ")
				.append("   ) ")
				.append(" ORDER BY ad.dtini DESC, ad.dtfim DESC ");
		
		// Used when only dataFim is given. It adds an upper bound on dtfim, but a null dtfim still
		// matches.
		StringBuilder whereDataFim = new StringBuilder()
				.append(" WHERE ")
				.append("   ( ")
				.append("     ad.num_func = :codDocente ")
				.append("     AND (ad.dtini < :dataAtualInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim AND ad.dtfim < :dataFim) OR ad.dtfim IS NULL) ")
				.append("   ) ")
				.append("   OR ")
				.append("   ( ")
				.append("     ad.num_func IS NULL ")
				.append("     AND (ad.dtini < :dataAtualInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim AND ad.dtfim < :dataFim) OR ad.dtfim IS NULL) ")
				.append("     AND (ad.faculdade IN ('" + faculdades + "') OR ad.faculdade IS NULL) ")
				.append("     AND (ad.depto IN ('" + deptos + "') OR ad.depto IS NULL) ")
				.append("   ) ")
				.append(" ORDER BY ad.dtini DESC, ad.dtfim DESC ");
		
		// Used when both filter dates are given.
		StringBuilder whereDataInicioFim = new StringBuilder()
				.append(" WHERE ")
				.append("   ( ")
				.append("     ad.num_func = :codDocente ")
				.append("     AND (ad.dtini < :dataAtualInicio AND ad.dtini > :dataInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim AND ad.dtfim < :dataFim) OR ad.dtfim IS NULL) ")
				.append("   ) ")
				.append("   OR ")
				.append("   ( ")
				.append("     ad.num_func IS NULL ")
				.append("     AND (ad.dtini < :dataAtualInicio AND ad.dtini > :dataInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim AND ad.dtfim < :dataFim) OR ad.dtfim IS NULL) ")
				.append("     AND (ad.faculdade IN ('" + faculdades + "') OR ad.faculdade IS NULL) ")
				.append("     AND (ad.depto IN ('" + deptos + "') OR ad.depto IS NULL) ")
				.append("   ) ")
				.append(" ORDER BY ad.dtini DESC, ad.dtfim DESC ");
		
		//Pega datas para comparar que os avisos estejam vigentes 
		Date somaUmDataAtualdata = new Date();
		// Dates are truncated to midnight so that the one-day shifts below compare whole days.
		// Example: run on day D, dataAtualInicio becomes D+1 00:00 and dataAtualFim D-1 00:00. The
		// strict < and > then keep avisos that started on or before D and end on or after D.
		// setDate beyond the month end rolls into the next month.
		dataSemHora(somaUmDataAtualdata);
		somaUmDataAtualdata.setDate(somaUmDataAtualdata.getDate() + 1);
		pars.put("dataAtualInicio", somaUmDataAtualdata);
		
		Date subtraiUmDataAtualdata = new Date();
		dataSemHora(subtraiUmDataAtualdata);
		subtraiUmDataAtualdata.setDate(subtraiUmDataAtualdata.getDate() - 1);
		pars.put("dataAtualFim", subtraiUmDataAtualdata);
		
		// Exactly one of the four WHERE variants is appended, and pars gets only the named
		// parameters that variant uses. A new variant must add its own parameters here, or the
		// query will have unbound names.
		if (dataInicio != null && dataFim != null) {//Busca intervalo de datas
			// The caller's dataInicio and dataFim objects are changed in place: their time is
			// cleared and they are shifted by one day.
			dataSemHora(dataInicio);
			// Moving the start back one day lets the strict "ad.dtini > :dataInicio" include
			// avisos that start on dataInicio itself.
			dataInicio.setDate(dataInicio.getDate() - 1);
			pars.put("dataInicio", dataInicio);
			
			dataSemHora(dataFim);
			// Moving the end forward one day lets the strict "ad.dtfim < :dataFim" include avisos
			// that end on dataFim. Avisos with a null dtfim pass regardless of dataFim.
			dataFim.setDate(dataFim.getDate() + 1);
			pars.put("dataFim", dataFim);
			
			consultaSQL.append(whereDataInicioFim);
		}
		else {
			if (dataInicio == null && dataFim == null) {
				consultaSQL.append(whereDatasNulas);
			}
			else {
				if (dataInicio != null) {//Considera so a data de inicio
					dataSemHora(dataInicio);
					dataInicio.setDate(dataInicio.getDate() - 1);
					pars.put("dataInicio", dataInicio);
					
					consultaSQL.append(whereDataInicio);
				}
				else {//Considera so a data de fim
					dataSemHora(dataFim);
					dataFim.setDate(dataFim.getDate() + 1);
					pars.put("dataFim", dataFim);
					
					consultaSQL.append(whereDataFim);
				}
			}
		}
		
		avisosDocente = repositorio.buscarSqlMap(consultaSQL.toString(), pars);
		return avisosDocente;
	}
	
	
	/**
	 * Clears hours, minutes and seconds on the given Date itself and returns the same instance.
	 * Milliseconds are left as they are.
	 */
	private Date dataSemHora(Date data){
		data.setHours(0);
		data.setMinutes(0);
		data.setSeconds(0);
		return data;
	}

	@Override
	public List<DataMap> listarUnidadesDocente(Long codDocente) {
		List<DataMap> unidadesDocente = new ArrayList<DataMap>();
		
		if (codDocente == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"));
		}
		
		//Pega criterios de pesquisa
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDocente", codDocente);

		//Monta consulta
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT du.id.faculdade AS faculdade,")
			.append("    du.id.depto AS depto")
			.append("  FROM DocenteUnidade du")
			.append("  WHERE du.id.numFunc = :codDocente ");

		
		unidadesDocente = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		
		return unidadesDocente;
	}
	
	@Override
	public DataMap obterAvisoDocenteDetalhe(Long codAviso, Long codDocente) {
		
		if (codAviso == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Aviso"));
		}
		
		//Pega criterios de pesquisa
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAviso", codAviso);

		//Monta consulta
		StringBuilder consultaSQL = new StringBuilder()
			.append(" SELECT ad.aviso AS aviso,")
			.append("    ad.mensagem AS mensagem,")
			.append("    ad.num_func AS docente,")
			.append("    ad.dtini AS dataInicio,")
			.append("    ad.dtfim AS dataFim,")
			.append("    ad.faculdade AS faculdade,")
			.append("    ISNULL(ue.nome_comp, 'Não Informada') AS unidadeEnsino")
			.append("  FROM ly_avisos_dol ad LEFT OUTER JOIN")
			.append("       ly_unidade_ensino ue ON ad.faculdade = ue.unidade_ens")
			.append("  WHERE ad.aviso = :codAviso ");
		
		//se passar docente, eh para verificar se aviso eh para o docente
		if (codDocente != null) {
			// No leading space is needed because the WHERE line above already ends with a space.
			consultaSQL.append("AND ad.num_func = :codDocente");
			pars.put("codDocente", codDocente);
		}
		
		List<DataMap> detalhesAvisoDocente = repositorio.buscarSqlMap(consultaSQL.toString(), pars);
		
		if (detalhesAvisoDocente != null && !detalhesAvisoDocente.isEmpty()) {
			return detalhesAvisoDocente.get(0);
		}
		else {
			return new DataMap();			
		}
		
	}

	@Override
	@Transactional
	public void enviarEmailAvisoParaDocentes(Long coordenadorRemetente,
			Long[] docentesDestinatarios, Date dataInicio, Date dataFim,
			String assunto, String mensagem, boolean enviaAviso, boolean enviaEmail, 
			boolean confirmarCoordenador) {

		// An empty selection fails before anything is written.
		if (docentesDestinatarios == null || docentesDestinatarios.length == 0) {
			throw new LyceumException(MensagemLyceum.get("donline.avisos.docentes.nao.selecionados"));
		}

		//Envia aviso
		for (Long docente : docentesDestinatarios) {
			// coloca Aviso para o docente
			if (enviaAviso) {
				this.enviarAvisoParaDocente(docente, dataInicio, dataFim,
					mensagem);
			}

			// insere email para envio.
			if (enviaEmail) {
				
				this.enviarEmailParaDocentes(coordenadorRemetente, docente, assunto,
					mensagem);
			}

		}

		//Envia mensagem de confirmacao ao coordenador
		if (confirmarCoordenador) {
			// The confirmation to the coordinator is sent once, after every docente has been
			// handled.
			this.enviarEmailConfirmacaoCoordenador(coordenadorRemetente, docentesDestinatarios, assunto, mensagem);
		}
	}
	
	@Override
	public Long enviarAvisosParaAlunos(AlunosDestinatariosTD alunoDestinatario, Date dataInicio, Date dataFim, String mensagem, Ly_aviso_anexo anexoAviso,
			Long lote, String usuario, Boolean ehDocente) {	
		
		validarCamposObrigatoriosAviso(dataInicio, dataFim, mensagem);
		
				
		Ly_aviso lyAviso = new Ly_aviso();
		lyAviso.setAluno(alunoDestinatario.getAluno());
		lyAviso.setDtini(dataInicio);
		lyAviso.setDtfim(dataFim);		
		lyAviso.setMensagem(mensagem);
		// ehDocente is a Boolean, so a null value throws on unboxing. When it is true, usuario
		// must hold the numeric docente code. That message then replaces the plain one with a
		// signed version.
		if(ehDocente){
			Long longIdDocente = Long.valueOf(usuario);	
			lyAviso.setMensagem(formatarAvisoDocenteAluno(mensagem,longIdDocente));
		}
		lyAviso.setTipo_aviso("i");
		lyAviso.setData_inclusao(servicoData.getDataCorrenteSemHoraDate());
		lyAviso.setLote(lote);
		lyAviso.setUsuario(usuario);
		
		// The aviso gets no anexo when the attachment is null or empty.
		lyAviso.setAnexo_id(Validacoes.ehNullOuVazio(anexoAviso) ? null : anexoAviso.getAnexo_id());

		lyAviso = (Ly_aviso) servicoAvisoDAO.incluir(lyAviso);	
		
		return lyAviso.getAviso();
	}

	/**
	 * Adds a blank line, the sending timestamp and the docente's full name to the end of the
	 * message.
	 */
	private String formatarAvisoDocenteAluno(String mensagem, Long idDocente){
		Docente docente = (Docente) repositorio.buscarPorId(idDocente, Docente.class);
		Date dataAtual = new Timestamp(System.currentTimeMillis());
		mensagem += "\n" + "\n" + "Este aviso foi enviado em: " + Formatador.obterDataFormatada(dataAtual, Formatador.FormatDateEnum.Timestamp) + "\n" + "Docente: " + docente.getNomeCompleto();
		return mensagem;	
	}

	/**
	 * Insere um aviso que sera exibido no portal de um determinado docente.
	 *  
	 * @param docenteDestinatario  Codigo do docente que vai receber o aviso
	 * @param dataInicio		   Data de inicio de exibicao do aviso
	 * @param dataFim			   Data final de exibicao do aviso
 	 * @param mensagem			   Mensagem do aviso que sera exibido para o docente
	 */
	public void enviarAvisoParaDocente (Long docenteDestinatario, Date dataInicio, Date dataFim,
			String mensagem) {
		
		// Dates are formatted as SQL date text before the insert. Rows written here are the ones
		// listarAvisosDocente reads from ly_avisos_dol.
		validarCamposObrigatoriosAviso(dataInicio, dataFim, mensagem);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDocente", docenteDestinatario);
		params.put("dataInicio", Formatador.obterDataFormatada(dataInicio, Formatador.FormatDateEnum.DATA_SQL));
		params.put("dataFim", Formatador.obterDataFormatada(dataFim, Formatador.FormatDateEnum.DATA_SQL));
		params.put("mensagem", mensagem);

		String sql = " insert into ly_avisos_dol" +
				     "            (num_func,dtini,dtfim,mensagem)"+
				     "     values ( :codDocente, :dataInicio, :dataFim, :mensagem)";
		
		repositorio.executaSQL(sql, 
							   params);
		
	}
	
	@Override
	public void enviarEmailDocenteParaAlunos(Long docenteRemetente, AlunosDestinatariosTD alunoDestinatario, String assunto,
			String mensagem) {
		
		validarCamposObrigatoriosEmailDocente(docenteRemetente, assunto, mensagem);
		
		EmailLoteTD dadosEnvioEmail = new EmailLoteTD();
		
		DataMap dadosRemetente = obterNomeEmailDocente(	docenteRemetente);		
		
		dadosEnvioEmail.setAssunto(assunto);
		dadosEnvioEmail.setMensagem(mensagem);
		dadosEnvioEmail.setEhRetornoDaTelaEnvio(false);
		dadosEnvioEmail.setEmailRemetente(dadosRemetente.getString("email"));
		dadosEnvioEmail.setNomeRemetente(dadosRemetente.getString("nomeDocente"));
		if(!Validacoes.ehNullOuVazio(docenteRemetente)){
			dadosEnvioEmail.setUsuario(docenteRemetente.toString());
		}
		
		EmailLoteDestTD emailLoteDestTD = new EmailLoteDestTD();
		
		emailLoteDestTD.setAluno(alunoDestinatario.getAluno());
		
		// When the pessoa code is missing, it is looked up from the student record. If it is still
		// empty, parseLong below throws.
		if(Validacoes.ehNullOuVazio(alunoDestinatario.getPessoa())){
			Ly_aluno aluno = servicoAlunoDAO.obterAluno(alunoDestinatario.getAluno());
			if(!Validacoes.ehNullOuVazio(aluno.getPessoa())){
				alunoDestinatario.setPessoa(String.valueOf(aluno.getPessoa()));
			}
		}
		
		emailLoteDestTD.setPessoa(Long.parseLong(alunoDestinatario.getPessoa()));
		emailLoteDestTD.setNumeroTentativas(0);
		emailLoteDestTD.setSitEmailLote("Aguardando Envio");
		
		DataMap dadosAluno = obterDadosAluno(alunoDestinatario);
		
		// A name or email already set on the destinatario takes precedence over the looked-up
		// student data.
		if(!Validacoes.ehNullOuVazio(dadosAluno)){
			emailLoteDestTD.setNomeDestinatario(
					(alunoDestinatario.getNomeDestinatario() != null ? alunoDestinatario.getNomeDestinatario() : dadosAluno.getString("nomeAluno"))
					);
			emailLoteDestTD.setEmailDestinatario(
					(alunoDestinatario.getEmailDestinatario() != null ? alunoDestinatario.getEmailDestinatario() : dadosAluno.getString("email"))
					);
		}else{
			emailLoteDestTD.setNomeDestinatario(
					(alunoDestinatario.getNomeDestinatario() != null ? alunoDestinatario.getNomeDestinatario() : null)
					);
			emailLoteDestTD.setEmailDestinatario(
					(alunoDestinatario.getEmailDestinatario() != null ? alunoDestinatario.getEmailDestinatario() : null)
					);
		}
		
		List<EmailLoteDestTD> listEmailLoteDestTD = new ArrayList<EmailLoteDestTD>();
		
		// The email is queued only when a destination address exists. Otherwise the call fails
		// with a message that names the student.
		if (!Validacoes.ehNullOuVazio(emailLoteDestTD.getEmailDestinatario())) {
			listEmailLoteDestTD.add(emailLoteDestTD);
			
			dadosEnvioEmail.setListaEmailLoteDestTD(listEmailLoteDestTD);
			
			servicoEnvioEmail.inserirEmailLoteTD(dadosEnvioEmail);
		}else{
			throw new LyceumException("Não foi possível enviar email ao aluno(a) " + alunoDestinatario.getAluno() + ": Aluno(a) não possui email.");
		}
		
	}
	
	/**
	 * Expects at least one matching docente, because get(0) on an empty result throws. The
	 * returned map also carries the code under "codigoDocente".
	 */
	private DataMap obterNomeEmailDocente(Long docenteRemetente) {
		List<DataMap> dadosDocente = new ArrayList<DataMap>();
		
		//Monta consulta
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT doc.nomeCompleto AS nomeDocente,")
			.append("    doc.emailExterno AS email")
			.append("  FROM Docente doc")
			.append("  WHERE doc.numFunc = :docenteRemetente ");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("docenteRemetente", docenteRemetente);

		dadosDocente = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		
		DataMap mapDocente = dadosDocente.get(0);
		if(mapDocente != null){
			mapDocente.put("codigoDocente", docenteRemetente);
		}
		
		return mapDocente;
	}

	@Override
	public void enviarEmailSecretariaParaAlunos(Long funcionarioSecretaria, AlunosDestinatariosTD alunoDestinatario, String assunto,
			String mensagem) {
		
		validarCamposObrigatoriosEmailSecretaria(funcionarioSecretaria, assunto, mensagem);		
		
		// Secretaria emails use the basic object, without the docente flag set in
		// getObjetoEmailPreenchido.
		servicoEnvioEmail.inserirDadosEnvioEmailAluno(alunoDestinatario, funcionarioSecretaria, getObjetoEmailBasicoPreenchido(assunto, mensagem));
	}

	private Ly_emails_batch getObjetoEmailPreenchido(String assunto, String mensagem) {
		Ly_emails_batch dadosEnvioEmail = getObjetoEmailBasicoPreenchido(assunto, mensagem);
		
		// "S" marks the batch email as a docente email.
		dadosEnvioEmail.setE_docente("S");
		
		return dadosEnvioEmail;
	}

	private Ly_emails_batch getObjetoEmailBasicoPreenchido(String assunto, String mensagem) {
		Ly_emails_batch dadosEnvioEmail = new Ly_emails_batch();
		dadosEnvioEmail.setMensagem(mensagem);
		dadosEnvioEmail.setTitulo_subject(assunto);
		dadosEnvioEmail.setAnexo("");
		dadosEnvioEmail.setData(new Date());
		return dadosEnvioEmail;
	}
	
	/**
	 * Insere um email na tabela ly_emails_batch para ser enviado aos docentes do sistema.
	 * 
	 * @param coordenadorRemetente		Codigo do coordenador 
	 * @param docenteDestinatario		Código do docente que vai receber o email
	 * @param assunto					Assunto do e-mail
	 * @param mensagem					Mensagem do e-mail
	 */
	public void enviarEmailParaDocentes(Long coordenadorRemetente, Long docenteDestinatario, String assunto,
			String mensagem) {
		
		// Only the recipient is validated here, under the label "Docente". The coordinator code is
		// passed on unchecked.
		validarCamposObrigatoriosEmailDocente(docenteDestinatario, assunto, mensagem);		
		
		servicoEnvioEmail.inserirDadosEnvioEmailDocente(docenteDestinatario, coordenadorRemetente, getObjetoEmailPreenchido(assunto, mensagem));
	}
	
	/**
	 * Valida os campos obrigatorios Data de Inicio, Data de Termino e Mensagem.
	 * 
	 * @param dataInicio	Data de inicio de exibicao do aviso
	 * @param dataFim		Data final de exibicao do aviso
	 * @param mensagem		Mensagem do aviso
	 */
	private void validarCamposObrigatoriosAviso(Date dataInicio, Date dataFim, String mensagem) {
		
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(dataFim, "Data de Término");
		Validacoes.validarCampoObrigatorio(mensagem, "Mensagem");
		
	}
	
	/**
	 * Valida os campos obrigatorios Docente, Assunto e Mensagem do email de Docente.
	 * 
	 * @param docenteRemetente	Codigo do docente
	 * @param assunto			Assunto do e-mail
	 * @param mensagem			Mensagem do email
	 */
	private void validarCamposObrigatoriosEmailDocente(Long docenteRemetente, String assunto, String mensagem) {
		
		Validacoes.validarCampoObrigatorio(docenteRemetente, "Docente");
		Validacoes.validarCampoObrigatorio(assunto, "Assunto");
		Validacoes.validarCampoObrigatorio(mensagem, "Mensagem");
		
	}
	
	/**
	 * Valida os campos obrigatorios Funcionario Secretaria, Assunto e Mensagem do email de Secretaria para Alunos.
	 * 
	 * @param funcionarioRemetente		Código do funcionario da secretaria que vai enviar o e-mail 
	 * @param assunto					Assunto do e-mail
	 * @param mensagem					Mensagem do e-mail
	 */	

	private void validarCamposObrigatoriosEmailSecretaria(Long funcionarioRemetente, String assunto, String mensagem) {
		
		Validacoes.validarCampoObrigatorio(funcionarioRemetente, "Funcionário Secretaria");
		Validacoes.validarCampoObrigatorio(assunto, "Assunto");
		Validacoes.validarCampoObrigatorio(mensagem, "Mensagem");
		
	}

}
