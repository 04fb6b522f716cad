package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.PercFrequenciaTD;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_comp_lista;
import techne.lyceum.nucleo.tabela.Ly_comp_listaId;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {
	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoTurma servicoTurma;
	private ServicoDisciplina servicoDisciplina;
	private ServicoHistoricoMatricula servicoHistoricoMatricula;

	@Override
    @Transactional
	public void lancarFaltasAlunos (List<DataMap> listaChamadaComOcorrenciasMap,
			Long codLista, Date dataBaixa, Date dataAula, Boolean reposicao, Boolean permiteDataBaixaAnteriorDataAula, Boolean FlgAlteraDadosHist) {

		LyceumException lyceumException = new LyceumException ();
        Validacoes.validarCampoObrigatorio (listaChamadaComOcorrenciasMap, "Listas de Chamada com as Ocorrências dos Alunos", lyceumException);
        Validacoes.validarCampoObrigatorio (codLista, "Código da Lista de Frequência", lyceumException);
        Validacoes.validarCampoObrigatorio (dataAula, "Data da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio (dataBaixa, "Data de Baixa", lyceumException);

        // All required-field errors are collected first and thrown together, so the caller sees
        // every missing field at once.
        Validacoes.lancarLyceumException (lyceumException);
        
        DataMap freqSituacaoHistorico = null;
		BigDecimal percentualPresenca = null;
		String situacaoHistorico = null;
		BigDecimal aulasDadas = null;
		BigDecimal aulasPrevistas = null;
		Short ordem = null;

		// A null flag counts as false, so by default dataBaixa may not come before dataAula.
		if (permiteDataBaixaAnteriorDataAula == null) {
			permiteDataBaixaAnteriorDataAula = false;
		}


		
		Ly_lista_freq listaFrequencia = repositorio.buscarPorId(codLista, Ly_lista_freq.class);
		
        Validacoes.validarObjetoNuloOuVazio (listaFrequencia, "validacoes.listaFrequencia.nao.existe", new Object [] {codLista});

		if (!permiteDataBaixaAnteriorDataAula && dataBaixa.before(dataAula)) {
			throw new LyceumException(MensagemLyceum.get("regraNegocio.frequencia.data.baixa.menor.data.aula"));
		}
		
		String codDisciplina = listaFrequencia.getDisciplina();
		String codTurma = listaFrequencia.getTurma();
		Short ano = listaFrequencia.getAno();
		Byte semestre = listaFrequencia.getSemestre();

		// The list header is updated before any student entry is touched.
		atualizarListas(codDisciplina, codTurma, ano, semestre, codLista, dataBaixa, dataAula, reposicao, false);

		for (DataMap ocorrenciaAlunoMap : listaChamadaComOcorrenciasMap) {
			
			String codAluno = ocorrenciaAlunoMap.getString ("aluno");
			String novaOcorrencia = ocorrenciaAlunoMap.getString ("ocorrencia");
			String observacao = ocorrenciaAlunoMap.getString ("observacao");
			ordem = ocorrenciaAlunoMap.getShort("ordem");
			
			Ly_comp_lista compLista = repositorio.buscarPorId(new Ly_comp_listaId(codLista, codDisciplina, codTurma, ano, semestre, codAluno), Ly_comp_lista.class);
			
			// Existing entry with no new occurrence deletes it, no entry with an occurrence
			// inserts one, and every other combination goes to the update.
			if (compLista != null && novaOcorrencia == null) {
				removeLyCompLista(codAluno, ano, codDisciplina, codLista, semestre, codTurma);
			} else if (compLista == null && novaOcorrencia != null) {
				insereLyCompLista(codAluno, ano, codDisciplina, codLista, semestre, codTurma, novaOcorrencia, observacao);
			} else {
				atualizaLyCompLista(codAluno, ano, codDisciplina, codLista, semestre, codTurma, novaOcorrencia, observacao);
			}
			
			situacaoHistorico = BuscarSituacaoHistorico(codAluno, ordem, ano, semestre, codDisciplina);

			// History is only recalculated when the flag is on and an ordem is given.
			if (FlgAlteraDadosHist.equals(true) && (!Validacoes.ehNullOuVazio (ordem)) ) {
				freqSituacaoHistorico = calcularFrequenciaSituacaoHistorico2(codAluno, codDisciplina, codTurma, ano, semestre, ordem, situacaoHistorico);
				percentualPresenca = (freqSituacaoHistorico.get ("percentualPresenca")) != null ? freqSituacaoHistorico.getBigDecimal ("percentualPresenca") : percentualPresenca;
				// A blank calculated status is stored as null rather than as an empty string.
				situacaoHistorico = !Validacoes.ehNullOuVazio (freqSituacaoHistorico.get ("situacao")) ? freqSituacaoHistorico.getString ("situacao") : null;
				aulasDadas = freqSituacaoHistorico.getBigDecimal ("aulasDadas") != null ? freqSituacaoHistorico.getBigDecimal ("aulasDadas") : aulasDadas;
				aulasPrevistas = freqSituacaoHistorico.getBigDecimal ("aulasPrevistas") != null ? freqSituacaoHistorico.getBigDecimal ("aulasPrevistas") :aulasPrevistas; 
				atualizaLyHistMatricula(codAluno, ordem, ano, semestre, codDisciplina, aulasDadas, aulasPrevistas, percentualPresenca, situacaoHistorico);				
			}
		}		
	}
	
	@Transactional
	private void atualizaLyHistMatricula(String aluno, Short ordem, Short ano,
			Byte semestre, String disciplina, BigDecimal aulasDadas, BigDecimal aulasPrevistas, BigDecimal percentualPresenca, String situacao) {
		  
		Ly_histmatriculaId  id = new Ly_histmatriculaId(aluno, ordem, ano, semestre, disciplina);
				
		Ly_histmatricula histmatriculaLy = repositorio.buscarPorId(id, Ly_histmatricula.class);
		
		if(!Validacoes.ehNullOuVazio(histmatriculaLy)) {
			histmatriculaLy.setAulas_dadas(aulasDadas);
			histmatriculaLy.setAulas_previstas(aulasPrevistas);
			histmatriculaLy.setPerc_presenca(percentualPresenca);
			histmatriculaLy.setSituacao_hist(situacao);
			
			repositorio.alterar(histmatriculaLy);
			// Flushed at once so the native SQL queries later in this transaction read the updated
			// history row.
			repositorio.flush();	
		}
   }
	
	/**
	 * Returns a map with aulasDadas, aulasPrevistas, percentualPresenca and situacao, or throws if
	 * there are no classes or absences exceed classes.
	 */
	private DataMap calcularFrequenciaSituacaoHistorico2(String aluno, String disciplina, String turma, 
	 		Short ano, Byte semestre, Short ordem, String situacao) {

		DataMap frequenciaSituacaoHistorico = new DataMap();
		
		BigDecimal aulasPrevistas = null;
		BigDecimal aulasDadas = null;
		BigDecimal perc_presmin = BuscarPorPercPresmin(disciplina);
		// Boolean.valueOf gives false for null and for anything but "true" in any case, so a
		// missing flag means attendance is not prioritized.
		Boolean prioriza_freq = Boolean.valueOf(BuscarPorPriorizaFreq(disciplina));
		
		// An empty string lets the equals checks below run without a null check.
		if(Validacoes.ehNullOuVazio(situacao)) {
			situacao = "";
		}

		
		Ly_turma turmaLy = this.servicoTurma.obterTurma(disciplina, turma, ano, semestre);
		// A missing class falls back to an empty one, so options are looked up with no responsible
		// unit.
		turmaLy = turmaLy == null ? new Ly_turma() : turmaLy;
		Opcoes opcoes = this.servicoOpcoes.obtemOpcoes(turmaLy.getUnidade_responsavel(), null);
		
		BigDecimal auxAulasPrevistas = this.servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(disciplina, turma, ano, semestre);
		aulasPrevistas = auxAulasPrevistas != null ? auxAulasPrevistas : aulasPrevistas; 
		
		
		DataMap calcularAulasDadas = this.servicoTurma.calcularAulasDadas(disciplina, turma, ano, semestre);
		aulasDadas = calcularAulasDadas.get("aulas_dadas") != null ? calcularAulasDadas.getBigDecimal("aulas_dadas") : aulasDadas;			

		
		// Proceeds only when classes given or classes planned is greater than zero; otherwise the
		// percentage would have no base.
		if ((aulasDadas.compareTo(new BigDecimal(0)) != -1 && aulasDadas.compareTo(new BigDecimal(0)) != 0)
				|| (aulasPrevistas.compareTo(new BigDecimal(0)) != -1 && aulasPrevistas.compareTo(new BigDecimal(0)) != 0)) {						
			
			BigDecimal faltasHistorico = this.servicoHistoricoMatricula.obterTotalFaltasAlunoHistoricoMatricula(aluno, ordem, ano, semestre, disciplina);
			BigDecimal faltasCompLista = obterFaltasCompLista(aluno, disciplina, turma, ano, semestre);			
			// Total absences are those already in the history plus those counted from the
			// attendance lists.
			BigDecimal faltas = faltasHistorico.add(faltasCompLista);				
			
			BigDecimal aulas = aulasPrevistas;				
			
			// Classes given replace the planned count only when the option allows it and they
			// exceed it, e.g. 42 given and 40 planned gives 42.
			if(opcoes.getExibirAulasDadas() && aulasDadas.compareTo(aulasPrevistas) == 1){
				aulas = aulasDadas;
			}
			
			BigDecimal aulasMenosFaltas = aulas.subtract(faltas);
			
			// More absences than classes is rejected instead of producing a negative base.
			if (aulasMenosFaltas.compareTo(new BigDecimal(0)) == -1) {
				throw new LyceumException(
						MensagemLyceum
								.get("donline.faltas.total.faltas.nao.deve.ser.maior.total.aulas"));
			}
			
			PercFrequenciaTD pfTD = percentualPresencaAusencia(aulasPrevistas, aulasDadas, faltas, aluno, disciplina, turma, ano, semestre, opcoes.getExibirAulasDadas() );
			// The minimum is held as a fraction, e.g. 0.75 becomes 75 to match the percentage
			// scale.
			BigDecimal percentualMinimo = perc_presmin.multiply(new BigDecimal(100));
			
			// "Rep Nota" is kept unless the discipline prioritizes attendance; "Aprovado" and "Rep
			// Freq" are always recomputed, other statuses only when attendance is prioritized.
			// Presence equal to the minimum approves.
			if(!situacao.equals("Rep Nota") || (prioriza_freq)) {

				if(situacao.equals("Aprovado") || situacao.equals("Rep Freq")){ 
					if (pfTD.getPercPresenca().compareTo(percentualMinimo) == 1 || pfTD.getPercPresenca().compareTo(percentualMinimo) == 0) {
						situacao = "Aprovado";
					}
					else {
						situacao = "Rep Freq";
					}
					
				}
				else if(prioriza_freq) {
					if (pfTD.getPercPresenca().compareTo(percentualMinimo) == -1) {
						situacao = "Rep Freq";
					}
					else {
						situacao = "Aprovado";
					}
					
				}				
				
			}

			frequenciaSituacaoHistorico.put("aulasDadas", aulasDadas);
			frequenciaSituacaoHistorico.put("aulasPrevistas", aulasPrevistas);
			frequenciaSituacaoHistorico.put("percentualPresenca", pfTD.getPercPresenca());
			frequenciaSituacaoHistorico.put("situacao", situacao);
			
			return frequenciaSituacaoHistorico;
		} 
		
		else {
			throw new LyceumException(
					MensagemLyceum
							.get("donline.faltas.total.de.aulas.não.pode.ser.zero"));
		}
		
	}	
	
	
	public String BuscarSituacaoHistorico(String aluno, Short ordem, Short ano, Byte semestre, String disciplina){
		
		String aux = null;
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("disciplina", disciplina);

		
		String consultaSQL = " SELECT SITUACAO_HIST "
				+ " FROM ly_histmatricula "
				+ " WHERE aluno = :aluno "
				+ "\t\t  and ordem = :ordem "
				+ "\t\t  and ano = :ano "
				+ "\t\t  and semestre = :semestre "
				+ "\t\t  and disciplina = :disciplina ";

		List<DataMap> lista = repositorio.buscarSqlMap(consultaSQL, parametros);
		// Only the first row is used; no row or a null column returns null.
		if (lista != null && !lista.isEmpty()) {
			aux = lista.get(0).get("SITUACAO_HIST") != null ? lista.get(0).getString("SITUACAO_HIST") : aux;
		}
		
		return aux;
	}
	
	public String BuscarPorPriorizaFreq(String codDisciplina) {

		String aux = null;
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		String consultaSQL = " SELECT prioriza_freq "
				+ " FROM LY_DISCIPLINA "
				+ " WHERE DISCIPLINA = :codDisciplina ";
		
		
		List<DataMap> lista = repositorio.buscarSqlMap(consultaSQL, parametros);		
		
		if (lista != null && !lista.isEmpty()) {
			aux = lista.get(0).get("prioriza_freq") != null ? lista.get(0).getString("prioriza_freq") : aux;
		}

		return aux;
	}
	
	public BigDecimal BuscarPorPercPresmin(String codDisciplina) {

		// Defaults to zero, so a discipline without a minimum never fails on attendance.
		BigDecimal aux = new BigDecimal(0);
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		String consultaSQL = " SELECT perc_presmin "
				+ " FROM LY_DISCIPLINA "
				+ " WHERE DISCIPLINA = :codDisciplina ";
		
		List<DataMap> lista = repositorio.buscarSqlMap(consultaSQL, parametros);		
		
		if (lista != null && !lista.isEmpty()) {
			aux = lista.get(0).get("perc_presmin") != null ? lista.get(0).getBigDecimal("perc_presmin") : aux;
		}

		return aux;
	}
	
	public BigDecimal obterFaltasCompLista(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre) {
		
		BigDecimal faltas = new BigDecimal(0);
		
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		StringBuilder consultaSql = new StringBuilder();
		// Each list with a "Falta" or "Cancelamento" counts as its class-hour quantity, or as 1
		// when no hour row matches.
		consultaSql.append("SELECT SUM(ISNULL(FALTAS.QTDE_AULA, 1)) as totalFaltas ");
		consultaSql.append(" FROM (   SELECT DISTINCT HA.QTDE_AULA, F.DISCIPLINA, F.TURMA, F.ANO, F.SEMESTRE, F.LISTA ");
		consultaSql.append("          FROM LY_COMP_LISTA C ");
		consultaSql.append("                 JOIN LY_LISTA_FREQ F ");
		consultaSql.append("                   ON C.LISTA = F.LISTA ");
		consultaSql.append("                       AND C.DISCIPLINA = F.DISCIPLINA ");
		consultaSql.append("                       AND C.TURMA = F.TURMA ");
		consultaSql.append("                       AND C.ANO = F.ANO ");
		consultaSql.append("                       AND C.SEMESTRE = F.SEMESTRE ");
		consultaSql.append("                 JOIN LY_AGENDA AG ");
		consultaSql.append("                   ON F.DISCIPLINA = AG.DISCIPLINA ");
		consultaSql.append("                     AND F.TURMA = AG.TURMA ");
		consultaSql.append("                     AND F.ANO = AG.ANO ");
		consultaSql.append("                     AND F.SEMESTRE = AG.SEMESTRE ");
		consultaSql.append("                     AND F.AULA = AG.AULA ");
		consultaSql.append("                     AND F.DIA_SEMANA = AG.DIA_SEMANA ");
		consultaSql.append("                     AND F.LISTA = AG.LISTA ");
		consultaSql.append("                 LEFT JOIN LY_HOR_AULA HA ");
		consultaSql.append("                   ON AG.disciplina = HA.disciplina AND AG.turma = HA.turma  AND AG.ano = HA.ano ");
		consultaSql.append("                      AND AG.semestre = HA.semestre  AND AG.AULA = HA.AULA  AND AG.DIA_SEMANA = HA.DIA_SEMANA ");
		consultaSql.append("          WHERE   C.ALUNO = :codAluno ");		
		consultaSql.append("                  AND C.DISCIPLINA = :codDisciplina ");
		consultaSql.append("                  AND C.TURMA = :codTurma ");
		consultaSql.append("                  AND C.SEMESTRE = :semestre ");
		consultaSql.append("                  AND C.ANO = :ano ");
		consultaSql.append("                  AND (C.OCORRENCIA = 'Falta' OR C.OCORRENCIA = 'Cancelamento') ");
		consultaSql.append(") FALTAS ");

		List<DataMap> lista = repositorio.buscarSqlMap(consultaSql.toString(),
				parametros);

		if (lista != null && !lista.isEmpty()) {
			faltas = lista.get(0).get("totalFaltas") != null ? lista.get(0).getBigDecimal("totalFaltas") : faltas;
		}

		return faltas;

	}
	/**
	 * Computes presence and absence percentages against the larger of planned and given classes,
	 * or planned only when exibeAulasDadas is false.
	 */
	public PercFrequenciaTD percentualPresencaAusencia(BigDecimal qtdAulasPrevistas, BigDecimal qtdAulasDadas, BigDecimal qtdTotalFaltas, String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean exibeAulasDadas) {
		PercFrequenciaTD percentualPresencaAusencia = new PercFrequenciaTD(new BigDecimal(0), new BigDecimal(0));
		
		Double aulasPrevistas = qtdAulasPrevistas == null ? new Double(0) : qtdAulasPrevistas.doubleValue();
		Double aulasDadas = qtdAulasDadas == null ? new Double(0) : qtdAulasDadas.doubleValue();
		Double totalFaltas = qtdTotalFaltas == null ? new Double(0) : qtdTotalFaltas.doubleValue();
		// A null flag behaves as true, using the larger of the two counts.
		exibeAulasDadas = exibeAulasDadas == null ? true : exibeAulasDadas;
		
		Double percentualPresenca = new Double(0);
		Double percentualAusencia = new Double(0);
		Double aulasMax = new Double(0);
		
		if(!exibeAulasDadas){
			aulasMax = aulasPrevistas;
		} else {			
			aulasMax = aulasPrevistas > aulasDadas ? aulasPrevistas : aulasDadas;
		}
		
		// With no classes at all both percentages stay zero.
		if (aulasMax != 0 && totalFaltas != null) {
			// For example 6 absences over 40 classes gives 85 presence and 15 absence; both are
			// clamped to 0..100.
			percentualPresenca = (1 - (totalFaltas / aulasMax)) * 100;
			percentualPresenca = percentualPresenca < 0 ? 0 : percentualPresenca;
			percentualPresenca = percentualPresenca > 100 ? 100 : percentualPresenca;
			
			percentualAusencia = (totalFaltas / aulasMax) * 100;
			percentualAusencia = percentualAusencia < 0 ? 0 : percentualAusencia;
			percentualAusencia = percentualAusencia > 100 ? 100 : percentualAusencia;
		} else {
			percentualPresenca = new Double(0);
			percentualAusencia = new Double(0);
		}
		
		// The discipline service may override either percentage; a null result or null field keeps
		// the computed value.
		PercFrequenciaTD percentualPresencaEP = servicoDisciplina.alteraPorcentagemFrequencia(
				codAluno, ano, semestre, codDisciplina, codTurma, new BigDecimal(aulasPrevistas), 
				new BigDecimal(aulasDadas), new BigDecimal(totalFaltas), 
				new BigDecimal(percentualPresenca), new BigDecimal(percentualAusencia));

		if (percentualPresencaEP != null) {
			percentualPresenca = percentualPresencaEP.getPercPresenca() != null ?
					percentualPresencaEP.getPercPresenca().doubleValue() : percentualPresenca;
			percentualAusencia = percentualPresencaEP.getPercAusencia() != null ?
					percentualPresencaEP.getPercAusencia().doubleValue() : percentualAusencia;
		}

		// Truncated, not rounded, to two places, e.g. 74.996 becomes 74.99 and then falls below a
		// minimum of 75.
		percentualPresencaAusencia.setPercPresenca(new BigDecimal(percentualPresenca).setScale(2, BigDecimal.ROUND_DOWN));
		percentualPresencaAusencia.setPercAusencia(new BigDecimal(
				percentualAusencia).setScale(2, BigDecimal.ROUND_DOWN));		

		return percentualPresencaAusencia;
	}

}
