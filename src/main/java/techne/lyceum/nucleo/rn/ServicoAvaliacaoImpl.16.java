package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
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
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.Validacoes;

/**
 * Service that computes attendance percentages and absence totals, lists students for grading, and
 * reopens a closed turma.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {
	
	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoDisciplina servicoDisciplina;
	private ServicoFrequencia servicoFrequencia;

	private BigDecimal obterFaltas(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {
		BigDecimal faltas = new BigDecimal(0);
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		String consultaSQL = 
				" SELECT (ISNULL(SUM(f.FALTAS), 0) - ISNULL(SUM(f.FALTAS_COMPENSADAS), 0)) AS totalFaltas " +
				" FROM LY_FALTA f "+
				" WHERE f.ALUNO = :codAluno " + 
				"   AND f.DISCIPLINA = :codDisciplina " + 
				"   AND f.TURMA = :codTurma " + 
				"   AND f.ANO = :ano " + 
				"   AND f.PERIODO = :semestre ";

		List<DataMap> lista = repositorio.buscarSqlMap(consultaSQL, parametros);
		
		if (lista != null && !lista.isEmpty()){
			// Returns 0 when the query gives no row or a null total.
			faltas = lista.get(0).get("totalFaltas") != null ? lista.get(0).getBigDecimal("totalFaltas") : faltas ;
		}
		return faltas;
	}

	@Override
	public BigDecimal obterFaltasCompLista(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {
		BigDecimal faltas = new BigDecimal(0);
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
	    StringBuilder consultaSql = new StringBuilder();
	    consultaSql.append("SELECT SUM(ISNULL(FALTAS.QTDE_AULA, 1)) as totalFaltas ");

	    // DISTINCT counts each attendance list once for each class length. A list with no
	    // LY_HOR_AULA row counts as 1 class, and one whose QTDE_AULA is 2 counts as 2.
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
	    // Both absence and cancellation occurrences on the list count as missed classes.
	    consultaSql.append("                  AND (C.OCORRENCIA = 'Falta' OR C.OCORRENCIA = 'Cancelamento') ");
	    consultaSql.append(") FALTAS ");

		List<DataMap> lista = repositorio.buscarSqlMap(consultaSql.toString(), parametros);
		
		if (lista != null && !lista.isEmpty()){
			// With no matching lists SUM returns NULL, so the total stays 0.
			faltas = lista.get(0).get("totalFaltas") != null ? lista.get(0).getBigDecimal("totalFaltas") : faltas ;
		}
		
		// The hook gets the list-based total and its result is returned unchanged, so it may
		// replace the count entirely.
		faltas = servicoFrequencia.epTotalFaltas(codAluno, ano, semestre, codDisciplina, null, codTurma, faltas);
		
		return faltas;
	}
	
	@Override
	public PercFrequenciaTD percentualPresencaAusencia(BigDecimal qtdAulasPrevistas, BigDecimal qtdAulasDadas,
	        BigDecimal qtdTotalFaltas, String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre,
	        Boolean exibeAulasDadas ){
		PercFrequenciaTD percentualPresencaAusencia = new PercFrequenciaTD(new BigDecimal(0),new BigDecimal(0));
		
		BigDecimal aulasPrevistas = qtdAulasPrevistas == null ? new BigDecimal(0) : qtdAulasPrevistas;
		BigDecimal aulasDadas = qtdAulasDadas == null ?  new BigDecimal(0) : qtdAulasDadas;
		BigDecimal totalFaltas = qtdTotalFaltas == null ? new BigDecimal(0) : qtdTotalFaltas;
		// A null flag counts as true, so taught classes take part in the maximum.
		exibeAulasDadas = exibeAulasDadas == null ? true : exibeAulasDadas;
		
		BigDecimal percentualPresenca = new BigDecimal(0);
		BigDecimal percentualAusencia = new BigDecimal(0);
		BigDecimal aulasMax = new BigDecimal(0);
		
		if (!exibeAulasDadas) {
			aulasMax =  aulasPrevistas;
		} else {
			// When taught classes are shown, the divisor is the larger of planned and taught. For
			// example, 40 planned and 42 taught divides by 42.
			aulasMax = aulasPrevistas.compareTo( aulasDadas ) > 0 ? aulasPrevistas : aulasDadas ;
		}
		
		// A zero maximum would make divide throw ArithmeticException, so both percentages stay 0
		// in that case. totalFaltas is already defaulted above, so it is never null here.
		if (aulasMax.compareTo(BigDecimal.ZERO) != 0 && totalFaltas != null) {
			// Presence is (1 - faltas/aulasMax) * 100, with the ratio floored to 5 decimals first.
			// For 1 absence in 3 classes the ratio is 0.33333, so presence is 66.66700 and then
			// 66.67 after rounding, while absence is 33.33. The two values still add up to 100.00.
			percentualPresenca = (BigDecimal.ONE.subtract(totalFaltas.divide(aulasMax,5,RoundingMode.FLOOR))).multiply(new BigDecimal(100));
			// Clamps to 0..100. More absences than classes gives a negative presence, and negative
			// absences push presence above 100.
			percentualPresenca = percentualPresenca.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : percentualPresenca;
			percentualPresenca = percentualPresenca.compareTo(new BigDecimal(100)) > 0 ? new BigDecimal(100) : percentualPresenca;
			percentualPresenca = percentualPresenca.setScale(2,RoundingMode.HALF_EVEN);
			
			percentualAusencia = totalFaltas.divide(aulasMax,5,RoundingMode.FLOOR).multiply(new BigDecimal(100));
			// Absence is clamped the same way, so a negative absence total (for example after
			// compensations) shows as 0.
			percentualAusencia = percentualAusencia.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : percentualAusencia;
			percentualAusencia = percentualAusencia.compareTo(new BigDecimal(100)) > 0 ? new BigDecimal(100) : percentualAusencia;
			percentualAusencia = percentualAusencia.setScale(2,RoundingMode.HALF_EVEN);						
        } else {
			percentualPresenca = new BigDecimal(0);
			percentualAusencia = new BigDecimal(0);
		}
		
		// The hook receives the computed, clamped and scaled values. It may replace either
		// percentage on its own, because a null from it keeps the computed value.
		PercFrequenciaTD percentualPresencaEP = servicoDisciplina.alteraPorcentagemFrequencia(codAluno, ano, semestre, codDisciplina,
		        codTurma, aulasPrevistas, aulasDadas, totalFaltas, percentualPresenca, percentualAusencia);
		
		if(percentualPresencaEP != null) {
			percentualPresenca = percentualPresencaEP.getPercPresenca() != null ? percentualPresencaEP.getPercPresenca() : percentualPresenca;
			percentualAusencia = percentualPresencaEP.getPercAusencia() != null ? percentualPresencaEP.getPercAusencia() : percentualAusencia;
		}
		
		percentualPresencaAusencia.setPercPresenca(percentualPresenca);
		percentualPresencaAusencia.setPercAusencia(percentualAusencia);

		return percentualPresencaAusencia;
	}
	

	/**
	 * Retorna {@link List} contendo objetos {@link DataMap} com os dados dos alunos matriculados na turma e 
	 * dos alunos remanejados na grade da turma, quando a turma não possui matrículas.
	 * 
	 * @param codTurma o código da turma
	 * @param codDisciplina o código da disciplina 
	 * @param ano o ano letivo
	 * @param semestre o semestre letivo
	 * @param exibeCurso {@code true} exibe o código do curso da série; {@code false} não exibe
	 * @param usaNumChamada {@code true} retorna o número de chamada e ordena por ele; {@code false} ordena pelo nome
	 * 
	 * @return uma {@link List} contendo {@link DataMap} com os dados dos alunos
	 */
	private List<DataMap> listarDadosAlunosEAlunosMatGrade(String codTurma, String codDisciplina, Short ano, Byte semestre, Boolean exibeCurso, Boolean usaNumChamada) {
		List<DataMap> listaDadosAlunos = new ArrayList<DataMap>();
		
		DataMap paramsDadosAlunos = new DataMap();
		paramsDadosAlunos.put("codTurma", codTurma);
		paramsDadosAlunos.put("codDisciplina", codDisciplina);
		paramsDadosAlunos.put("ano", ano);
		paramsDadosAlunos.put("semestre", semestre);
		// Null flags count as false: no course code, and ordering by name.
		exibeCurso = exibeCurso != null ? exibeCurso : false;
		usaNumChamada = usaNumChamada != null ? usaNumChamada : false;

		listaDadosAlunos = listarDadosAlunos(usaNumChamada, exibeCurso, paramsDadosAlunos);
		
		// Both queries use the same column aliases so their rows can share one list. Reassigned
		// rows always carry numChamada, even when usaNumChamada is false.
		List<DataMap> listaDadosAlunosMatGrade = listarDadosAlunosMatGrade(exibeCurso, paramsDadosAlunos);
		
		// Enrolled students come first, in the order chosen by usaNumChamada, followed by
		// reassigned students ordered by roll number and name. The combined list is not re-sorted.
		listaDadosAlunos.addAll(listaDadosAlunosMatGrade);
		
		return listaDadosAlunos;
	}

	/**
	 * Consulta dados dos alunos pertencentes a uma matrícula com a disciplina e turma recebidos como parâmetros.
	 * Caso venha true para o argumento usaNumChamada retorna também o campo numChamada. Caso venha true para o argumento exibeCurso retorna também o campo codCurso
	 * 
	 * @return dadosAlunos
	 */
	private List<DataMap> listarDadosAlunos(Boolean usaNumChamada, Boolean exibeCurso, DataMap parametros) {
		List<DataMap> dadosAlunos = new ArrayList<DataMap>();
		StringBuilder consultaDadosAlunos = new StringBuilder(" SELECT A.ALUNO AS codAluno, ");
		// The social name is shown when present, otherwise the full name.
		consultaDadosAlunos.append(" ISNULL(A.NOME_SOCIAL, A.NOME_COMPL) AS nomeCompleto, ");
		consultaDadosAlunos.append(" P.PESSOA AS codPessoa ");

		// The roll number is selected only when it is also the sort key, since ORDER BY uses the
		// alias.
		if (usaNumChamada) {
			consultaDadosAlunos.append(", M.NUM_CHAMADA AS numChamada ");
		}

		consultaDadosAlunos.append(", M.SIT_MATRICULA AS situacaoMatricula ");
		consultaDadosAlunos.append(", M.CONCEITO_FIM AS conceitoFinal ");
		
		if (exibeCurso) {
			consultaDadosAlunos.append(", S.CURSO AS codCurso ");
		}
		
		consultaDadosAlunos.append(" FROM LY_MATRICULA M ");
		consultaDadosAlunos.append(" JOIN LY_ALUNO A ON M.ALUNO = A.ALUNO ");
		consultaDadosAlunos.append(" JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA ");
		// Inner joins leave out students without a matching pessoa or serie row.
		consultaDadosAlunos.append(" JOIN LY_SERIE S ON A.SERIE = S.SERIE AND A.TURNO = S.TURNO AND A.CURRICULO = S.CURRICULO AND A.CURSO = S.CURSO ");
		consultaDadosAlunos.append(" WHERE M.DISCIPLINA = :codDisciplina ");
		// The parentheses keep the turma/subturma alternatives from bypassing the year and
		// semester filters.
		consultaDadosAlunos.append(" AND (M.TURMA = :codTurma ");
		consultaDadosAlunos.append(" OR M.SUBTURMA1 = :codTurma ");
		consultaDadosAlunos.append(" OR M.SUBTURMA2 = :codTurma) ");
		consultaDadosAlunos.append(" AND M.ANO = :ano ");
		consultaDadosAlunos.append(" AND M.SEMESTRE = :semestre ");
		if (usaNumChamada) {
			consultaDadosAlunos.append(" ORDER BY numChamada ASC ");
		} else {
			consultaDadosAlunos.append(" ORDER BY nomeCompleto ASC ");
		}
		dadosAlunos = repositorio.buscarSqlMap(consultaDadosAlunos.toString(), parametros);
		
		return dadosAlunos;
	}

	/**
	 * Consulta dados dos alunos da grade da turma com situação "Remanejado", quando a turma não possui matrículas.
	 * Retorna sempre o campo numChamada. Caso venha true para o argumento exibeCurso retorna também o campo codCurso.
	 * 
	 * @return dadosAlunosMatGrade
	 */
	private List<DataMap> listarDadosAlunosMatGrade(Boolean exibeCurso, DataMap parametros) {
		List<DataMap> dadosAlunos = new ArrayList<DataMap>();
		
		StringBuilder consultaDadosAlunosMatGrade = new StringBuilder(" SELECT a.codAluno AS codAluno, "); 
		  consultaDadosAlunosMatGrade.append("   a.nomeCompleto AS nomeCompleto, ");
		  consultaDadosAlunosMatGrade.append("   mg.numChamada AS numChamada, ");
		  // Fixed values stand in for the enrollment situation and final grade these students do
		  // not have.
		  consultaDadosAlunosMatGrade.append("   'Remanejado' AS situacaoMatricula, ");
		  consultaDadosAlunosMatGrade.append("   '' AS conceitoFinal, ");
		  consultaDadosAlunosMatGrade.append("   a.pessoa.codPessoa AS codPessoa ");

		if (exibeCurso) {
			consultaDadosAlunosMatGrade.append("   , s.id.codCurso AS codCurso ");
		}                     
		  consultaDadosAlunosMatGrade.append(" FROM GradeTurma gt "); 
		  consultaDadosAlunosMatGrade.append(" JOIN gt.gradeSerie gs ");
		  consultaDadosAlunosMatGrade.append(" JOIN gs.matriculaGrades mg ");
		  consultaDadosAlunosMatGrade.append(" JOIN mg.aluno a ");
		  consultaDadosAlunosMatGrade.append(" JOIN a.serie s ");
		  consultaDadosAlunosMatGrade.append(" WHERE gt.id.turma = :codTurma ");
		  consultaDadosAlunosMatGrade.append("   AND gt.id.disciplina = :codDisciplina ");
		  consultaDadosAlunosMatGrade.append("   AND gt.id.ano = :ano ");
		  consultaDadosAlunosMatGrade.append("   AND gt.id.semestre = :semestre ");
		  consultaDadosAlunosMatGrade.append("   AND mg.sitMatgrade = 'Remanejado' ");
		  // Reassigned students appear only while the turma has no enrollment at all for this
		  // discipline, year and semester.
		  consultaDadosAlunosMatGrade.append("   AND NOT EXISTS ");
		  consultaDadosAlunosMatGrade.append("   ( ");
		  consultaDadosAlunosMatGrade.append("     SELECT 1 ");
		  consultaDadosAlunosMatGrade.append("     FROM Matricula m "); 
		  consultaDadosAlunosMatGrade.append("      WHERE m.id.turma = gt.id.turma ");
		  consultaDadosAlunosMatGrade.append("       AND m.id.disciplina = gt.id.disciplina ");
		  consultaDadosAlunosMatGrade.append("       AND m.id.ano = gt.id.ano ");
		  consultaDadosAlunosMatGrade.append("       AND m.id.semestre = gt.id.semestre ");
		  consultaDadosAlunosMatGrade.append("   ) ");

		  consultaDadosAlunosMatGrade.append(" order by mg.numChamada, a.nomeCompleto asc ");

		  dadosAlunos = repositorio.buscarJPQLMap(consultaDadosAlunosMatGrade.toString(), parametros);
		  
		return dadosAlunos;
	}	
	
	/**
	 * Lista matriculas de uma turma onde a situação do aluno na disciplina é uma das seguintes: Matriculado, Aprovado, Rep Freq ou
	 * Rep Nota. Se {@code finalizaCancelado} for {@code true}, lista cancelados também.
	 * 
	 * @return {@link List<DataMap>}
	 */
    private List<DataMap> listarMatriculasEfetivacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, 
            Boolean finalizaCancelado) {
    	// Every key field is required before the query is built.
    	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
    	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(semestre, "Semestre");
    	
        StringBuilder consulta = new StringBuilder("select sit_matricula as sitMatricula, aluno as codAluno ")
                .append(" from ly_matricula ")
                .append(" where DISCIPLINA = :codDisciplina ")
                .append(" and TURMA = :codTurma ")
                .append(" and ANO = :ano  ")
                .append(" and SEMESTRE = :semestre ");
        
        // finalizaCancelado is unboxed here, so it must not be null. 'Cancelado' is added to the
        // accepted situations only when it is true.
        if (finalizaCancelado) {
            consulta.append(" and sit_matricula in ('Matriculado','Aprovado','Rep Freq','Rep Nota','Cancelado')");
        } else {
            consulta.append(" and sit_matricula in ('Matriculado','Aprovado','Rep Freq','Rep Nota')");
        }

        DataMap parameters = new DataMap();
        parameters.put("codDisciplina", codDisciplina);
        parameters.put("codTurma", codTurma);
        parameters.put("ano", ano);
        parameters.put("semestre", semestre);

        return repositorio.buscarSqlMap(consulta.toString(), parameters);
    }
    
    /**
     * Reabre a turma desfazendo o fechamento: volta a turma para 'Aberta' e limpa o resultado final
     * das matrículas, retornando as não canceladas para 'Matriculado'.
     */
    @Override
    @Transactional
    public void desfazEfetivacaoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, boolean ehSecretaria) {
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
    	
        Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
        Ly_turma t = repositorio.buscarPorId(tId, Ly_turma.class);
        if (t == null) {
            throw new LyceumException(MensagemLyceum.get("donline.media.erro.desfazer.fechamento"));
        }
        
        // A turma already confirmed online can only be reopened from the secretaria.
        if (t.getDt_confirma_dol() != null && !ehSecretaria) {
            throw new LyceumException(MensagemLyceum.get("donline.media.erro.reabrir.turma"));
        }
        
        // The turma is reopened and its confirmation cleared before the enrollments are reset, all
        // inside the same transaction.
        t.setSit_turma("Aberta");
        t.setDt_confirma_dol(null);
        repositorio.alterar(t);
        
        // The turma options decide whether cancelled enrollments are listed, and therefore reset,
        // as well.
        Opcoes o1 = servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, semestre);                    

        // Lista os alunos, incluindo os cancelados conforme as opções da turma.
        List<DataMap> listaMatriculas = 
                listarMatriculasEfetivacaoTurma(codDisciplina, codTurma, ano, semestre, o1.getFinalizaCancelado());
        // Limpa o resultado final e reabre a situação da matrícula de cada aluno.
        for (DataMap matMap : listaMatriculas) {
            Ly_matriculaId mId = new Ly_matriculaId(matMap.getString("codAluno"), codDisciplina, codTurma, ano, semestre);
            Ly_matricula m = repositorio.buscarPorId(mId, Ly_matricula.class);
            // A listed enrollment that cannot be loaded by its id stops the whole reopening.
            if (m == null) {
                throw new LyceumException(MensagemLyceum.get("donline.media.erro.desfazer.fechamento"));
            }
            // Cancelled enrollments keep their situation, but their final result is still cleared
            // below. All other listed situations go back to 'Matriculado'.
            if (!"Cancelado".equalsIgnoreCase(matMap.getString("sitMatricula"))) {
                m.setSit_matricula("Matriculado");
            }
            m.setConceito_fim(null);
            m.setConceito_fim_num(null);
            m.setPerc_presfim(null);
            repositorio.alterar(m);
        }
    }
    
    /**
     * Recupera dados de ly_turma e ly_disciplina referentes à efetivação da turma.
     * 
     * @param incluiSubTurmas true, inclui as subturmas de codTurma. false, utiliza somente codTurma
     * @param restringeFinalizadas true, não recupera turmas finalizadas
     * @return Lista de Mapas que contém os dados da consulta.
     */
    @Transactional
    private List<DataMap> obterDadosTurmaEfetivacao(String codDisciplina, String codTurma, Short ano, Byte semestre, 
            Boolean incluiSubTurmas, Boolean restringeFinalizadas) {
    	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
    	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(semestre, "Semestre");
    	// Both flags are validated because they are unboxed in the conditions below.
    	Validacoes.validarCampoObrigatorio(incluiSubTurmas, "Flag para indicar se a consulta inclui subTurmas");
    	Validacoes.validarCampoObrigatorio(restringeFinalizadas, "Flag para indicar se a consulta restringe turmas finalizadas");
    	
		StringBuilder consulta = new StringBuilder()
			.append("select ")
			.append(" t.conceito_min_1 as conceitoMin1, t.conceito_min_2 as conceitoMin2, t.conceito_min_3 as conceitoMin3, ") 
			.append(" t.conceito_min_ex as conceitoMinEx, t.conceito_min_ex_2 as conceitoMinEx2, t.formula_mf1 as formulaMf1, t.nivel as nivel, ") 
			.append(" t.formula_mf2 as formulaMf2, t.formula_mf3 as formulaMf3, t.formula_ca1 as formulaCa1, t.formula_ca2 as formulaCa2, ") 
			.append(" t.formula_ca3 as formulaCa3, t.sit_turma as sitTurma, d.perc_presmin as percPresMin, d.tem_freq as temFreq, ") 
			.append(" d.tem_nota as temNota, d.grupo_nota as grupoNota, d.grupo_media as grupoMedia, d.tipo as tipo, ") 
			.append(" d.prioriza_freq as priorizaFreq, ") 
			.append(" d.n_casas_dec_media as numCasasDecMedia, d.trunca_media as truncaMedia ") 
			.append("From ly_turma t, ly_disciplina d ") 
			.append("WHERE t.disciplina = d.Disciplina ") 
			.append(" AND t.DISCIPLINA = :codDisciplina ")
			.append(" AND t.ANO =  :ano ")
			.append(" AND t.SEMESTRE =  :semestre ");
		// Only when requested are turmas already in 'Finalizada' left out.
		if (restringeFinalizadas) {
			consulta.append(" AND t.SIT_TURMA <> 'Finalizada' ");
		}
		// Includes codTurma plus every turma that enrollments of codTurma use as first or second
		// subturma. Rows come ordered by turma.
		if (incluiSubTurmas) {
			consulta.append(" and (t.TURMA in (select distinct subturma1 ")
				.append("           from ly_matricula ")
				.append("           where turma = :codTurma ) ")
				.append("     OR t.TURMA in (select distinct subturma2 ")
				.append("               from ly_matricula ")
				.append("               where turma = :codTurma ) ")
				.append("     OR t.TURMA = :codTurma) ");
		} else {
			consulta.append(" AND t.TURMA = :codTurma ");
		}
		consulta.append(" ORDER BY t.TURMA ");

		DataMap parameters = new DataMap();
		parameters.put("codDisciplina", codDisciplina);
		parameters.put("codTurma", codTurma);
	    parameters.put("ano", ano);
		parameters.put("semestre", semestre);

		return repositorio.buscarSqlMap(consulta.toString(), parameters);
    }
}
