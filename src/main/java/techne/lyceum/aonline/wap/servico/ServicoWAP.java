/*
 * Spring service that adapts the portal's business services for a mobile client by calling them,
 * then adding display-ready keys (formatted dates, money, grades, weekday names) to the returned
 * DataMap rows and sorting them. Collaborators are injected through the setters and held in
 * fields, and every public method relies on them being set first. Most methods delegate to one
 * collaborator and post-process its list in place, so callers get the same map objects back with
 * extra keys. Only listarAvisos and listarOcorrencias first check that the person is linked to the
 * student, returning an empty list when not.
 */
package techne.lyceum.aonline.wap.servico;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.ServicoData;
import techne.lyceum.nucleo.rn.ServicoEnvioEmail;
import techne.lyceum.nucleo.rn.ServicoOpcoes;
import techne.lyceum.nucleo.rn.servicos.AplicacaoON;
import techne.lyceum.nucleo.rn.servicos.DisciplinaON;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.rn.servicos.SecretariaVirtualON;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.security.AOLLogonTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.util.Validacoes;

@Service("wapService")
public class ServicoWAP {

	private DisciplinaON servicoDisciplina;
	private PessoaON servicoPessoa;
	private AplicacaoON servicoAplicacao;
	private ServicoData servicoData;
	private FinanceiroON servicoFinanceiro;
	private SecretariaVirtualON servicoSecretaria;
	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoEnvioEmail servicoEnvioEmail;
	
	@Autowired
	public void setServicoDisciplina(DisciplinaON servicoDisciplina) {
		this.servicoDisciplina = servicoDisciplina;
	}
	
	@Autowired
	public void setServicoPessoa(PessoaON servicoPessoa) {
		this.servicoPessoa = servicoPessoa;
	}
	
	@Autowired
	public void setServicoAplicacao(AplicacaoON servicoAplicacao) {
		this.servicoAplicacao = servicoAplicacao;
	}
	
	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}
	
	@Autowired
	public void setFinanceiroON(FinanceiroON financeiroON) {
		this.servicoFinanceiro = financeiroON;
	}
	
	@Autowired
	public void setServicoSecretaria(SecretariaVirtualON servicoSecretaria) {
		this.servicoSecretaria = servicoSecretaria;
	}
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}
	
	@Autowired
	public void setServicoEnvioEmail(ServicoEnvioEmail servicoEnvioEmail) {
		this.servicoEnvioEmail = servicoEnvioEmail;
	}
	
	/**
	 * Grants access only when the person is non-null and one of their related online students has
	 * a codigoAluno equal to aluno; a null list, a null code or no match all give false.
	 */
	private boolean acessoPermitido(Long pessoa, String aluno) {
		if (pessoa != null) {
			List<DataMap> listaAlunosRelacionados = servicoPessoa.buscarAlunosOnlineRelacionados(pessoa);
			if (listaAlunosRelacionados==null) {
				return false;
			}	
			for (DataMap alunoRel : listaAlunosRelacionados) {
				if (alunoRel.getString("codigoAluno")!=null &&
						alunoRel.getString("codigoAluno").equals(aluno)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds the exam window from today (hour set to 0) to 31 December 23:59:59 of the current
	 * year. The service result is enriched with day, zero-based month number, month name,
	 * formatted time and date, then sorted by month ascending.
	 */
	public List<DataMap> obterListaProvas(String codAluno, Long codPessoa,
			String codProva, String codTurma, String codDisciplina, Short ano, Byte periodo) {
		Calendar c = Calendar.getInstance();
		c.setTime(servicoData.getDataHoraCorrenteDate());
		c.set(Calendar.HOUR_OF_DAY, 0);
		Date dataInicio = c.getTime();
		// Month and day are changed on the same Calendar after dataInicio is captured, so the year
		// stays the current one; e.g. a run in March gives a window ending on 31 December of that
		// year.
		c.set(Calendar.MONTH, Calendar.DECEMBER);
		c.set(Calendar.DAY_OF_MONTH, 31);
		// setHorario moves the last day to 23:59:59 so exams on 31 December are still inside the
		// range.
		c.setTime(DataUtil.setHorario(c.getTime(), 23, 59, 59));
		Date ultimoDiaAno = c.getTime();
		
		List<DataMap> resultadoServico =servicoDisciplina.obterCalendarioDeProvas(codPessoa, codAluno, ano, periodo, dataInicio, ultimoDiaAno, codDisciplina, codTurma, codProva, true);
		
		for (DataMap atual : resultadoServico) {
			Date d = (Date) atual.get("data");
			c.setTime(d);
			int dia = c.get(Calendar.DAY_OF_MONTH);
			atual.put("dia", dia);
			// Calendar months are zero-based (January is 0), and this numeric value is the only
			// sort key used below.
			atual.put("mesNumeral", c.get(Calendar.MONTH));
			atual.put("mesExtenso", DataUtil.mesIntParaString(c.get(Calendar.MONTH)));
			atual.put("horarioProva", DataUtil.dataFormatadaParaHoraMinuto(d));
			atual.put("horarioEhVazio", isProvaSemHorario(c));
			atual.put("dataProva", DataUtil.dataFormatada(d));
		}
		
		SortCriteria criterios = new SortCriteria();
		criterios.add("mesNumeral", "ASC");
		return Formatador.sortDataMapList(resultadoServico, criterios);
	}

	/**
	 * An exam whose time falls in hour 0 is treated as having no scheduled time; e.g. both 00:00
	 * and 00:45 give true, 08:00 gives false.
	 */
	private boolean isProvaSemHorario(Calendar dataVerificar) {
		if (dataVerificar.get(Calendar.HOUR_OF_DAY)==0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A TreeSet removes repeated weekdays across all class slots and keeps them in ascending byte
	 * order, so the returned names follow the numeric weekday order.
	 */
	public List<String> diasQueTemAula(Long codPessoa, String codAluno) {
		List<DataMap> listaDeHorariosMapa = servicoDisciplina.obterListaDeHorarios(codPessoa, codAluno, null, null, null, null, null, null, null, null);
		Set<Byte> diasSemanaNumeroComAula = new TreeSet<Byte>();
		for (DataMap atual : listaDeHorariosMapa) {
			diasSemanaNumeroComAula.add((Byte) atual.get("diaSemana"));
		}
		List<String> resultadoDiasComAula = new ArrayList<String>();
		for (Byte dia : diasSemanaNumeroComAula) {
			resultadoDiasComAula.add(DataUtil.converteDiaByteDiaString(dia));
		}
		return resultadoDiasComAula;
	}

	/**
	 * Filters the schedule by the given weekday and adds HH:mm start and end strings plus the
	 * weekday name to each slot.
	 */
	public List<DataMap> listaAulasDoDia(Long codPessoa, String codAluno, Byte dia) {
		List<DataMap> listaMapasAulaDia = servicoDisciplina.obterListaDeHorarios(codPessoa, codAluno, null, null, dia, null, null, null, null, null);
		List<DataMap> aulasDia = new ArrayList<DataMap>();
		for (DataMap atual : listaMapasAulaDia) {
			Date horaInicioDate = (Date) atual.get("horaInicioAula");
			Date horaFimDate = (Date) atual.get("horaFimAula");
			atual.put("horarioInicio", DataUtil.dataFormatadaParaHoraMinuto(horaInicioDate));
			atual.put("horarioTermino", DataUtil.dataFormatadaParaHoraMinuto(horaFimDate));
			atual.put("nomeDiaSemana", DataUtil.converteDiaByteDiaString((Byte) atual.get("diaSemana")));
			aulasDia.add(atual);
		}
		return aulasDia;
	}

	/**
	 * Rejects a null month or a non-positive year with a required-field LyceumException before any
	 * lookup. The range covers the whole month given by mes and ano, and each event gets its day
	 * of month and a lower-cased tipo.
	 */
	public List<DataMap> obtemCalendario(Long codPessoa, String codAluno, String mes, int ano) {
		if (mes == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("mês"));
		}
		if (ano <= 0) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("ano"));
		}
		Date dataInicio = DataUtil.converteMesAnoParaDate(mes, ano);
		Date dataFim = DataUtil.ultimoDiaMes(dataInicio);
		List<DataMap> listaEventos = servicoDisciplina.obterCalendario(codPessoa, codAluno, dataInicio, dataFim, null, false);
		for (DataMap atual : listaEventos) {
			atual.put("dia", new Integer(DataUtil.dataDiaInt((Date) atual.get("data"))));
			atual.put("tipo", ((String) atual.get("tipo")).toLowerCase());
		}
		return listaEventos;
	}

	/**
	 * Direct delegation; the dates are passed through unchanged and no formatting is added.
	 */
	public List<DataMap> obtemEventosCalendario(Long codPessoa, String codAluno, Date dataInicial, Date dataFinal) {
		return servicoDisciplina.listarEventosCalendario(codPessoa, codAluno,dataInicial, dataFinal, null, false);
	}

	/**
	 * First pass adds a "code - name" label to every discipline; second pass rewrites each grade
	 * and maximum grade with the discipline's decimal-place count through formataNota, skipping
	 * null values.
	 */
	public List<DataMap> obtemNotasEFrequencias(Long codPessoa, String codAluno, Short ano,
			Byte semestre, String codDisciplina, String codProva) {
		List<DataMap> notasEFrequencias = servicoDisciplina.listarNotasEFrequencia(codPessoa, codAluno, ano, semestre, codDisciplina, codProva,null,null,true,false,null,false,false);
		for (DataMap disciplina : notasEFrequencias) {
			disciplina.put("codNomeDisciplina", disciplina.get("codDisciplina") + " - " + disciplina.get("nomeDisciplina"));
		}
		for (DataMap disciplina : notasEFrequencias) {
			List<DataMap> notas = (List<DataMap>) disciplina.get("notas");
			for (DataMap notaDisciplina : notas) {
				if (notaDisciplina.getString("nota")!=null) {
					notaDisciplina.put("nota", this.formataNota(notaDisciplina.getString("nota"), disciplina.getShort("qtdCasasDecimaisDaNota")));
				}
				if (notaDisciplina.getString("notaMaxima")!=null) {
					notaDisciplina.put("notaMaxima", this.formataNota(notaDisciplina.getString("notaMaxima"), disciplina.getShort("qtdCasasDecimaisDaNota")));
				}
			}
		}
		return notasEFrequencias;
	}

	/**
	 * Adds the same "code - name" label as obtemNotasEFrequencias so both lists can be shown the
	 * same way.
	 */
	public List<DataMap> listarDisciplinasMatriculadasAluno(Long codPessoa, String codAluno, Short ano, Byte semestre, String disciplina) {
		List<DataMap> notasEFrequencias = servicoDisciplina.listarDisciplinasMatriculadasAluno(codPessoa, codAluno, ano, semestre, disciplina,null);
		for (DataMap n : notasEFrequencias) {
			n.put("codNomeDisciplina", n.get("codDisciplina") + " - " + n.get("nomeDisciplina"));
		}
		return notasEFrequencias;
	}

	/**
	 * Merges notices and occurrences, stamps each with the person's acknowledgement permission
	 * (fetched once, not per row) and a formatted date, and sorts the result newest first.
	 */
	public List<DataMap> listarAvisosOcorrencias(Long idPessoa, String idAluno) {
		List<DataMap> avisosOcorrencias = servicoPessoa.listarAvisosOcorrencias(idPessoa, idAluno, null, null, null);
		List<DataMap> resultado = new ArrayList<DataMap>();
		boolean podeDarCiencia = servicoPessoa.isPessoaPodeDarCiencia(idPessoa);
		for (DataMap avisoOuOcorrencia : avisosOcorrencias) {
			avisoOuOcorrencia.put("podeDarCiencia", podeDarCiencia);
			String dataFormatada = DataUtil.dataFormatada((Date) avisoOuOcorrencia.get("data"));
			avisoOuOcorrencia.put("dataFormatada", dataFormatada);
			if (isOcorrencia(avisoOuOcorrencia)) {
				// The "[EXIGE CIÊNCIA]" tag is added only to occurrences that require
				// acknowledgement ("S") and whose ciente is Boolean.FALSE; a null ciente leaves no
				// tag.
				if ("S".equals(avisoOuOcorrencia.get("exigeCiencia"))
						&& Boolean.FALSE.equals(avisoOuOcorrencia.get("ciente"))) {
					avisoOuOcorrencia.put("msgExigeCiencia", "[EXIGE CIÊNCIA]");
				}
			}
			resultado.add(avisoOuOcorrencia);
		}
		SortCriteria criterios = new SortCriteria();
		criterios.add("data", "DESC");
		return Formatador.sortDataMapList(resultado, criterios);
	}

	private boolean isOcorrencia(DataMap mapAChecar) {
		return "ocorrencia".equalsIgnoreCase((String) mapAChecar.get("tipo"));
	}

	/**
	 * Returns an empty list, not an error, when the person is not related to the student.
	 */
	public List<DataMap> listarAvisos(Long pessoa, String aluno) {
		if (!acessoPermitido(pessoa, aluno)) {
			return new ArrayList<DataMap>();
		}
		List<DataMap> avisos = servicoPessoa.listarAvisosAluno(aluno, null,null);
		
		SortCriteria criterios = new SortCriteria();
		criterios.add("data", "DESC");
		return Formatador.sortDataMapList(avisos, criterios);
	}

	/**
	 * Same access rule as listarAvisos; the permission flag is computed once and copied onto every
	 * occurrence before sorting newest first.
	 */
	public List<DataMap> listarOcorrencias(Long pessoa, String aluno) {
		if (!acessoPermitido(pessoa, aluno)) {
			return new ArrayList<DataMap>();
		}
		boolean podeDarCiencia = servicoPessoa.isPessoaPodeDarCiencia(pessoa);
		List<DataMap> ocorrencias = servicoPessoa.listarOcorrenciasAluno(aluno);
		for (DataMap ocorrencia : ocorrencias) {
			ocorrencia.put("podeDarCiencia", podeDarCiencia);
		}
		
		SortCriteria criterios = new SortCriteria();
		criterios.add("data", "DESC");
		return Formatador.sortDataMapList(ocorrencias, criterios);
	}
	
	/**
	 * Uses date plus time formatting, unlike the list methods, which show the date only.
	 */
	public List<DataMap> obterDetalhesOcorrencia(String idAluno, Date data, String tipo, Short ordem) {
		List<DataMap> detalhesOcorrencia = servicoPessoa.obterOcorrenciaDetalhes(idAluno, data, tipo, ordem);
		for (DataMap ocorrencia : detalhesOcorrencia) {
			String dataFormatada = DataUtil.dataHorarioFormatada((Date) ocorrencia.get("data"));
			ocorrencia.put("dataFormatada", dataFormatada);
		}
		return detalhesOcorrencia;
	}

	/**
	 * Re-lists and re-sorts on every call, so indice must refer to the newest-first order of
	 * listarAvisosOcorrencias. Example: indice 2 with three items gives 3, which is not below 3,
	 * so null is returned.
	 */
	public DataMap proximaOcorrencia(Long idPessoa, String idAluno, int indice) {
		List<DataMap> ocorrencias = this.listarAvisosOcorrencias(idPessoa, idAluno);
		int proximoIndice = ++indice;
		if (proximoIndice < ocorrencias.size()) {
			return ocorrencias.get(proximoIndice);
		} else {
			return null;
		}
	}

	/**
	 * Steps back one position in the same newest-first list; indice 0 becomes -1 and yields null.
	 */
	public DataMap ocorrenciaAnterior(Long idPessoa, String idAluno, int indice) {
		List<DataMap> ocorrencias = this.listarAvisosOcorrencias(idPessoa,idAluno);
		int indiceAnterior = --indice;
		if (indiceAnterior >= 0) {
			return ocorrencias.get(indiceAnterior);
		} else {
			return null;
		}
	}
	
	public void alterarSenha(Long codPessoa, String senhaAtual, String senhaNova, String confirmacao) {
		servicoPessoa.alterarSenha(codPessoa,senhaAtual,senhaNova,confirmacao);
	}
	
	public AOLLogonTD autenticar(String usuario, String senha) {
		return servicoAplicacao.autenticarAOLMobile(usuario, senha);
	}

	public void submeterCienciaOcorrencia(String idAluno, Date data, String tipo, Short ordem, Long idPessoa) {
		servicoPessoa.submeterCienciaDaOcorrencia(idAluno, data, tipo, ordem, idPessoa);
	}

	/**
	 * Turns a null or empty result into null, so callers must test for null rather than for
	 * emptiness.
	 */
	public List<DataMap> buscarAlunosRelacionados(Long pessoa) {
		List<DataMap> result = servicoPessoa.buscarAlunosOnlineRelacionados(pessoa);
		return Validacoes.validarListaNaoNulaNemVazia(result) ? result : null;
	}

	/**
	 * Raw values are copied to dataVencimentoDate and valorBigDecimal before the original keys are
	 * overwritten with display strings; reversing the order would lose the Date and numeric
	 * values.
	 */
	public List<DataMap> listarBoletosDoAluno(String idAluno) {
		List<DataMap> boletosDoAluno = servicoFinanceiro.listarBoletosDoAluno(idAluno, true);
		for (DataMap boleto : boletosDoAluno) {
			boleto.put("dataVencimentoDate", boleto.getDate("dataVencimento"));
			boleto.put("dataVencimento", Formatador.obterDataFormatada(boleto.getDate("dataVencimento"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
			boleto.put("valorBigDecimal", boleto.get("valor"));
			boleto.put("valor", "R$ " + Formatador.formataMoeda(boleto.get("valor")));
		}
		return boletosDoAluno;
	}

	/**
	 * Same copy-then-format order as the slips, keeping the raw values under valorBigDecimal and
	 * dataDate; here the money string has no "R$ " prefix.
	 */
	public List<DataMap> obterCobrancasNaoPagas(Long idPessoa, String codAluno) {
		List<DataMap> listaCobrancas = servicoFinanceiro.listarCobrancasAluno(codAluno);
		for (DataMap cobranca : listaCobrancas) {
			cobranca.put("valorBigDecimal", cobranca.get("valor"));
			cobranca.put("valor", Formatador.formataMoeda(cobranca.get("valor")));
			cobranca.put("dataDate", cobranca.getDate("dataDeVencimento"));
			cobranca.put("dataDeVencimento", Formatador.obterDataFormatada(cobranca.getDate("dataDeVencimento"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
		}
		return listaCobrancas;
	}

	/**
	 * Keeps the original Date under dataDate, then replaces data with its full day/month/year
	 * text.
	 */
	public List<DataMap> listarServicosSolicitados(Long idPessoa, String idAluno) {
		List<DataMap> servicosSolicitados = servicoSecretaria.listarServicosSolicitados(idPessoa, idAluno, null, null);
		for (DataMap servico : servicosSolicitados) {
			servico.put("dataDate", servico.getDate("data"));
			servico.put("data", Formatador.obterDataFormatada(servico.getDate("data"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
		}
		return servicosSolicitados;
	}

	public boolean isPessoaResponsavelParaCiencia(Long codPessoa, String codAluno) {
		return servicoPessoa.isPessoaPodeDarCiencia(codPessoa);
	}
	
	public DataMap obterDadosImpressaoBoleto(Long idBoleto) {
		return servicoFinanceiro.obterDadosImpressaoBoleto(idBoleto);
	}
	
	public List<DataMap> listarItensDetalheBoleto(Long codBoleto) {
		return this.servicoFinanceiro.listarItensDetalheBoleto(codBoleto);
	}
	
	
	/**
	 * A null decimal count means 0 places. A comma decimal is turned into a dot for parsing, and
	 * after formatting any comma is turned back into a dot. Example: "7,456" with 2 places gives
	 * "7.46"; with null places gives "7". Text that does not parse is returned unchanged.
	 */
	private String formataNota(String nota, Short numeroCasasDecimais) {
		if (numeroCasasDecimais==null) {
			numeroCasasDecimais = 0;
		}
		try {
			return String.format("%."+numeroCasasDecimais+"f", Double.parseDouble(nota.replace(',', '.'))).replace(',', '.');
		} catch (NumberFormatException e) {
			return nota;
		}
	}

	/**
	 * JPQL query over the student's enrolments, leaving out deactivated classes and locked or
	 * cancelled enrolments, returning discipline and teacher code and name ordered by discipline
	 * code. codAluno is bound as a named parameter, not concatenated.
	 */
	public List<DataMap> listarDisciplinasParaNotasFrequenciaAluno(String codAluno) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT ");
		consulta.append("	d.disciplina as codDisciplina, ");
		consulta.append("         d.nomeCompleto as nomeDisciplina, ");
		consulta.append("         t.docente.numFunc as codDocente, ");
		consulta.append("         t.docente.nomeCompleto as nomeDocente");
		consulta.append(" FROM ");
		consulta.append("    Aluno a JOIN ");
		consulta.append("    a.matriculas m join ");
		consulta.append("    m.turma t join ");
		consulta.append("    t.disciplina d");
		consulta.append(" WHERE");
		consulta.append("   t.situacaoTurma <> 'Desativada' AND ");
		consulta.append("     m.situacaoMatricula <> 'Trancado' AND ");
		consulta.append("     m.situacaoMatricula <> 'Cancelado' AND ");
		consulta.append("     a.codAluno = :codAluno");
		consulta.append(" ORDER BY d.disciplina");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);
		
		return repositorio.buscarJPQLMap(consulta.toString(), pars);
	}

	/**
	 * Any exception while formatting the class average is swallowed, leaving mediaTurma as the
	 * service returned it.
	 */
	public DataMap obterHistogramaProva(String codProva, String codTurma, String codDisciplina, String codAluno, Short ano, Byte semestre) {
			DataMap dadosHistograma = servicoDisciplina.obterDadosHistogramaNota(codAluno, codTurma, codDisciplina, codProva,ano,semestre);
			try {
				dadosHistograma.put("mediaTurma", this.formataNota(dadosHistograma.getString("mediaTurma"), (Short) dadosHistograma.get("qtdCasasDecimaisDaMediaFinal")));
			} catch (Exception e) {
				// não altera o valor ou seja, ignora a exceção
			}
			// The standard deviation is turned into text with at most two fraction digits, and
			// only when present.
			Double desvioPadrao = (Double) dadosHistograma.get("desvioPadrao");
			if (desvioPadrao!=null) {
				NumberFormat formatadorDesvioPadrao = NumberFormat.getInstance(new Locale("pt-br"));
				formatadorDesvioPadrao.setMaximumFractionDigits(2);
				dadosHistograma.put("desvioPadrao", formatadorDesvioPadrao.format(desvioPadrao));
			}
			// Copies notaMax to notaMaxima as a string, to match the key used for grades
			// elsewhere.
			dadosHistograma.put("notaMaxima", dadosHistograma.getString("notaMax"));
			return dadosHistograma;
	}
	
	/**
	 * Fails through validarCampoObrigatorio when the student has no internal e-mail, before
	 * anything is built. Otherwise it builds one e-mail lot with a single recipient and hands it
	 * to inserirEmailLoteTD. The sender comes from the institution options.
	 */
	public void enviarEmailRecuperacaoSenha(String codAluno) {
		DataMap aluno = servicoPessoa.obterDadosGeraisAluno(codAluno);
		Validacoes.validarCampoObrigatorio(aluno.getString("e_mail_interno"),"E-mail");
		EmailLoteTD email = new EmailLoteTD();
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, null);
		email.setUsuario(codAluno);
		email.setMensagem("A sua senha de Acesso é: " + servicoPessoa.getSenhaPessoa(aluno.getLong("pessoa")));
		email.setEmailRemetente(opcoes.getInstituicaoemail());
		email.setAssunto("Recuperação de Senha");
		
		EmailLoteDestTD emailDest = new EmailLoteDestTD();
		emailDest.setAluno(aluno.getString("aluno"));
		emailDest.setEmailDestinatario(aluno.getString("e_mail_interno"));
		emailDest.setNomeDestinatario(aluno.getString("nome_compl"));
		// The recipient starts with zero attempts and the status "Aguardando Envio".
		emailDest.setNumeroTentativas(0);
		emailDest.setPessoa(aluno.getLong("pessoa"));
		emailDest.setSitEmailLote("Aguardando Envio");

		List<EmailLoteDestTD> listaEmailDest = new ArrayList<EmailLoteDestTD>(); 
		listaEmailDest.add(emailDest);
		email.setListaEmailLoteDestTD(listaEmailDest);
		servicoEnvioEmail.inserirEmailLoteTD(email);
	}

}
