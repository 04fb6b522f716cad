package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {
    
    private Repositorio repositorio;
    private ServicoOpcoes servicoOpcoes;
    
    @Override
    public List<DataMap> listaDadosProvaNotasAgregaMatriculadasTurma(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, String situacaoMatriculado) {
	Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Validacoes.validarCampoObrigatorio(ano, "Ano");
	Validacoes.validarCampoObrigatorio(semestre, "Semestre");

	
	// One row per prova with a non-blank formula that the student takes in this turma, year and
	// semester. DISTINCT collapses the repeats the join to LY_ALUNO, LY_CURSO and LY_FACULDADE can
	// produce.
	String listaAlunosNotas = " SELECT DISTINCT M.ALUNO ALUNO, P.ANO ANO, P.SEMESTRE SEMESTRE, P.TURMA TURMA, P.PROVA PROVA, " + 
		"         P.DISCIPLINA DISCIPLINA, P.FORMULA FORMULA, P.ORDEM ORDEM, P.RESULT_NULO RESULT_NULO " +
		" FROM LY_PROVA P, LY_ALUNO A, LY_MATRICULA M, LY_CURSO C, LY_FACULDADE F, LY_TURMA T " +
		" WHERE  " + 
		"  A.CURSO = C.CURSO AND C.FACULDADE = F.FACULDADE AND A.ALUNO = M.ALUNO AND P.DISCIPLINA = M.DISCIPLINA " +
		"      AND P.ANO = M.ANO AND P.SEMESTRE = M.SEMESTRE AND P.DISCIPLINA = T.DISCIPLINA AND P.TURMA = T.TURMA " +    
		"      AND P.ANO = T.ANO AND P.SEMESTRE = T.SEMESTRE " +
		"      AND P.FORMULA IS NOT NULL AND LTRIM(LTRIM(P.FORMULA)) <> '' " +
		"      AND P.ANO = :ano " +
		"      AND P.SEMESTRE = :semestre " +
		"      AND P.DISCIPLINA = :codDisciplina " +
		"      AND P.TURMA = :codTurma " +
		"      AND M.ALUNO = :codAluno " +
		"          AND P.TURMA = M.TURMA ";
	// Only "S", in any case, limits the rows to 'Matriculado' enrolments. A null or any other
	// value returns enrolments in every situation.
	if(situacaoMatriculado!=null && situacaoMatriculado.equalsIgnoreCase("S")){
	    listaAlunosNotas += " AND M.SIT_MATRICULA = 'Matriculado' ";
	}
	
	// ORDER BY must stay the last clause, so the optional filter above has to be appended before
	// it.
	listaAlunosNotas += " AND (P.TURMA = M.TURMA OR P.TURMA = M.SUBTURMA1 OR P.TURMA = M.SUBTURMA2) " +
	"ORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA ";
	
	
		
	// The keys must match the :named placeholders in the SQL exactly.
	Map<String, Object> parametros = new HashMap<>();
	parametros.put("codAluno", codAluno);
	parametros.put("codDisciplina", codDisciplina);
	parametros.put("codTurma", codTurma);
	parametros.put("ano", ano);
	parametros.put("semestre", semestre);
	
	return repositorio.buscarSqlMap(listaAlunosNotas, parametros);

    }
    
    /**
     * TRUE when at least one 'Matriculado' enrolment in the turma has the given prova with a
     * formula. Unlike the listing above, a blank formula still counts here.
     */
    public Boolean existeMatriculaNaTurmaAluno(String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre) {

	Boolean ret = Boolean.FALSE;
	Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
	Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Validacoes.validarCampoObrigatorio(ano, "Ano");
	Validacoes.validarCampoObrigatorio(semestre, "Semestre");
	// SELECT DISTINCT 1 yields at most one row, which is what the unique-result lookup below
	// needs.
	String obtemGrupoNota = " SELECT DISTINCT 1 " + 
	" FROM LY_PROVA P, LY_ALUNO A, LY_MATRICULA M, LY_CURSO C, LY_FACULDADE F, LY_TURMA T " + 
	" WHERE" + 
	"	A.CURSO = C.CURSO AND C.FACULDADE = F.FACULDADE AND A.ALUNO = M.ALUNO AND P.DISCIPLINA = M.DISCIPLINA " + 
	"  		AND P.ANO = M.ANO AND P.SEMESTRE = M.SEMESTRE AND P.DISCIPLINA = T.DISCIPLINA AND P.TURMA = T.TURMA " + 
	"  		AND P.ANO = T.ANO AND P.SEMESTRE = T.SEMESTRE " + 
	"  		AND P.FORMULA IS NOT NULL " + 
	"  		AND M.DISCIPLINA = :codDisciplina " + 
	"  		AND M.TURMA = :codTurma " + 
	"  		AND M.ANO = :ano " +
	"  		AND M.SEMESTRE = :semestre " + 
	"  		AND P.PROVA = :codProva " + 
	"  		AND M.SIT_MATRICULA = 'Matriculado' " + 
	"  		AND (P.TURMA = M.TURMA OR P.TURMA = M.SUBTURMA1 OR P.TURMA = M.SUBTURMA2) " + 
	"  ORDER BY P.DISCIPLINA, P.TURMA, M.ALUNO, P.ORDEM, P.PROVA ";
 
	Map<String, Object> parametros = new HashMap<>();
	parametros.put("codDisciplina", codDisciplina);
	parametros.put("codTurma", codTurma);
	parametros.put("ano", ano);
	parametros.put("semestre", semestre);
	parametros.put("codProva", codProva);

	DataMap dmObtemGrupoNota = repositorio.buscaResultadoUnicoSql(obtemGrupoNota, parametros); 
	if (!Validacoes.ehNullOuVazio(dmObtemGrupoNota)){
	    ret=Boolean.TRUE;
	}
	
	return ret;
    }
    /**
     * Delegates with no validation of its own, so a null or unknown code is handled by
     * obterConfigsNotaDisciplina.
     */
    @Override
    public ConfiguracaoNotaDisciplinaTD obterConfiguracaoNotaDisciplina(String codDisciplina) {
	ConfiguracaoNotaDisciplinaTD configNotaDiscipTD = null;
	configNotaDiscipTD = obterConfigsNotaDisciplina(codDisciplina);
	return configNotaDiscipTD;
    }

    /**
     * Copies the discipline's prova template rows from LY_PROVA_DISCIP into LY_PROVA for one
     * turma. It returns silently when the discipline does not exist or its faculty uses prova
     * groups. Missing options count as not using groups.
     */
    @Override
    @Transactional
    public void cadastrarProvasNaTurma(Short ano, Byte periodo, String codDisciplina,  String codTurma) {

	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Ly_disciplina lyDisciplina = (Ly_disciplina) repositorio.buscarPorId(codDisciplina, Ly_disciplina.class);
	if(lyDisciplina == null){
	    return;
	}

	Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyDisciplina.getFaculdade(), null);

	if(lyOpcoes != null && Formatador.stringToBoolean(lyOpcoes.getUtiliza_prova_grupo())){
	    return;
	}

	// If the turma does not exist, the SELECT finds no rows and nothing is inserted. Nothing here
	// checks whether the turma already has these provas.
	String sql = 
	    "INSERT INTO LY_PROVA (DISCIPLINA, " +
	    "                                              TURMA, " + 
	    "                                                                        ANO, " +  
	    "                                                                        SEMESTRE, " + 
	    "                                                                        PROVA, " +
	    "                                                                        NOME, " +
	    "                                                                        ON_LINE, " + 
	    "                                                                        CLASSIFICACAO, " +
	    "                                                                        E_OFICIAL,FORMULA, " + 
	    "                                                                        ORDEM, " +
	    "                                                                        SUBPERIODO, " + 
	    "                                                                        PODE_ALTERAR_FORMULA, " +
	    "                                                                        NOTA_MAX,RESULT_NULO, " +
	    "                                                                        E_RECUPERACAO, " +
	    "                                                                        NOTA_BASE_REC, " +
	    "                                                                        E_PROVA_BASE_REC, " +
	    "                                                                        PROVA_BASE_RECUPERACAO, " +
	    "                                                                        TRABALHO, " +
	    "                                                                        LOCAL_TRABALHO) " +
	    "                                                           SELECT LY_TURMA.DISCIPLINA, LY_TURMA.TURMA, LY_TURMA.ANO, LY_TURMA.SEMESTRE, " +
	    "      LY_PROVA_DISCIP.PROVA,LY_PROVA_DISCIP.DESCRICAO, " +
	    "                              LY_PROVA_DISCIP.ON_LINE, LY_PROVA_DISCIP.CLASSIFICACAO, " +
	    "                       LY_PROVA_DISCIP.E_OFICIAL, " +
	    "                                                    LY_PROVA_DISCIP.FORMULA, LY_PROVA_DISCIP.ORDEM,LY_PROVA_DISCIP.SUBPERIODO, " +
	    "    LY_PROVA_DISCIP.PODE_ALTERAR_FORMULA, LY_PROVA_DISCIP.NOTA_MAX, " +
	    "               LY_PROVA_DISCIP.RESULT_NULO, " +
	    "                  LY_PROVA_DISCIP.E_RECUPERACAO,LY_PROVA_DISCIP.NOTA_BASE_REC, " +
	    "                  LY_PROVA_DISCIP.E_PROVA_BASE_REC,LY_PROVA_DISCIP.PROVA_BASE_RECUPERACAO, " +
	    "      LY_PROVA_DISCIP.TRABALHO,LY_PROVA_DISCIP.LOCAL_TRABALHO " +
	    "                   FROM LY_TURMA, LY_PROVA_DISCIP " + 
	    "                                                WHERE LY_PROVA_DISCIP.DISCIPLINA = LY_TURMA.DISCIPLINA " +
	    "                            AND LY_TURMA.DISCIPLINA = :codDisciplina " +
	    "                                      AND LY_TURMA.TURMA = :codTurma " +
	    "                                                AND LY_TURMA.ANO = :ano " +		         
	    "                                                       AND LY_TURMA.SEMESTRE = :periodo " +
	    " 		                                         " ;
	Map<String, Object> params = new HashMap<>();
	params.put("ano", ano);
	params.put("periodo", periodo);
	params.put("codDisciplina", codDisciplina);
	params.put("codTurma", codTurma);

	repositorio.executaSQL(sql, params);

    }

    /**
     * Overwrites the turma's formulas, minimum concepts and formula notes with the values from its
     * discipline. It uses the same early returns as cadastrarProvasNaTurma.
     */
    @Override
    @Transactional
    public void copiarCriteriosAvaliacaoDaDisciplinaNaTurma(Short ano, Byte periodo, String codDisciplina,
	    String codTurma) {

	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
	Ly_disciplina lyDisciplina = (Ly_disciplina) repositorio.buscarPorId(codDisciplina, Ly_disciplina.class);
	if(lyDisciplina == null){
	    return;
	}

	Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyDisciplina.getFaculdade(), null);

	if(lyOpcoes != null && Formatador.stringToBoolean(lyOpcoes.getUtiliza_prova_grupo())){
	    return;
	}

	StringBuilder sql = new StringBuilder();
	// UPDATE ... FROM with bracketed names is SQL Server syntax. The statement touches zero rows
	// when the turma key does not match.
	sql.append("UPDATE [LY_TURMA] SET [FORMULA_MF1] = d.FORMULA_MF1");
	sql.append("    ,[FORMULA_MF2] = d.FORMULA_MF2");
	sql.append("    ,[FORMULA_MF3] = d.FORMULA_MF3");
	sql.append("    ,[FORMULA_CA1] = d.FORMULA_CA1");
	sql.append("    ,[FORMULA_CA2] = d.FORMULA_CA2");
	sql.append("    ,[FORMULA_CA3] = d.FORMULA_CA3");
	sql.append("    ,[CONCEITO_MIN_1] = d.CONCEITO_MIN_1");
	sql.append("    ,[CONCEITO_MIN_2] = d.CONCEITO_MIN_2");
	sql.append("    ,[CONCEITO_MIN_3] = d.CONCEITO_MIN_3");
	sql.append("    ,[CONCEITO_MIN_EX] = d.CONCEITO_MIN_EX");
	sql.append("    ,[CONCEITO_MIN_EX_2] = d.CONCEITO_MIN_EX_2");
	sql.append("    ,[OBS_FORMULA_MF1] = d.OBS_FORMULA_MF1");
	sql.append("    ,[OBS_FORMULA_MF2] = d.OBS_FORMULA_MF2");
	sql.append("    ,[OBS_FORMULA_MF3] = d.OBS_FORMULA_MF3");
	sql.append(" FROM LY_TURMA t INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA");
	sql.append(" WHERE t.ANO = :ano AND t.SEMESTRE = :periodo AND t.DISCIPLINA = :codDisciplina AND t.TURMA = :codTurma ");

	Map<String, Object> params = new HashMap<>();
	params.put("ano", ano);
	params.put("periodo", periodo);
	params.put("codDisciplina", codDisciplina);
	params.put("codTurma", codTurma);

	repositorio.executaSQL(sql.toString(), params);

    }

    /**
     * Returns false both when GRUPO_NOTA is null and when the discipline does not exist.
     */
    @Override
    public boolean utilizaGrupoConceito(String codDisciplina){

	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");

	StringBuilder consulta = new StringBuilder();
	consulta.append("select 1 from LY_DISCIPLINA where GRUPO_NOTA is not null and DISCIPLINA = :codDisciplina ");

	Map<String,Object> pars = new HashMap<>();
	pars.put("codDisciplina", codDisciplina);
	return repositorio.existeRegistroSql(consulta.toString(), pars);
    }

    /**
     * codAluno is not validated here. A null value binds as-is and matches no enrolment.
     */
    @Override
    public List<DataMap> listarCodigosProvasBoletimAluno(String codAluno, String subPeriodo) {

	// ordem is selected only so it can drive the ORDER BY, which SQL Server requires to appear in
	// the select list when DISTINCT is used.
	StringBuilder querySQL = new StringBuilder("Select distinct p.prova as codProva, p.ordem ");
	querySQL.append("From ly_matricula m ");
	querySQL.append("join ly_prova p ");
	querySQL.append("                      on m.disciplina = p.disciplina ");
	querySQL.append("                     and m.turma = p.turma ");
	querySQL.append("                     and m.ano = p.ano ");
	querySQL.append("                     and m.semestre = p.semestre ");
	querySQL.append("                    JOIN LY_DISCIPLINA ");
	querySQL.append("                      ON m.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA ");
	querySQL.append("         LEFT OUTER JOIN LY_SUBPERIODO_LETIVO spl ");
	querySQL.append("                      ON p.ANO = spl.ANO ");
	querySQL.append("                     AND p.SEMESTRE = spl.PERIODO ");
	querySQL.append("                     AND p.SUBPERIODO = spl.SUBPERIODO ");
	querySQL.append("Where m.aluno = :codAluno ");
	querySQL.append("  and p.on_line = 'S' ");
	querySQL.append("  AND LY_DISCIPLINA.TEM_NOTA = 'S' ");
	// A null release date counts as already released. getdate() is the database server's clock.
	querySQL.append("  and (p.data_divulgacao_aol <= getdate() or p.data_divulgacao_aol is null) ");

	Map<String, Object> parametrosConsulta = new HashMap<>();
	parametrosConsulta.put("codAluno", codAluno);

	// A null or empty subPeriodo lists provas from every subperiod.
	if(!Validacoes.ehNullOuVazio(subPeriodo)){
	    parametrosConsulta.put("codSubPeriodo", subPeriodo);
	    querySQL.append(" AND p.SUBPERIODO = :codSubPeriodo ");
	}

	querySQL.append("Order by p.ordem, p.PROVA ");


	List<DataMap> provas = repositorio.buscarSqlMap(querySQL.toString(), parametrosConsulta);

	// The same prova code can come back with different ordem values, for example from two
	// disciplines. Dropping ordem turns those rows into duplicates, such as "P1"/1 and "P1"/2
	// becoming two "P1" rows.
	for (DataMap prova : provas){
	    prova.remove("ordem");
	}

	// This collapses the duplicates left after ordem was removed.
	return Formatador.removeDuplicatesDataMapList(provas);

    }

    @Override
    public List<DataMap> obterTurmasAlunoAvaliacaoDescritiva(String codAluno, String pDisciplina, String pTurma,
	    Short pAno, Byte pSemestre) {

	List<DataMap> listaAvaliacoes = new ArrayList<>();

	// Only the student is mandatory. The other four parameters form an optional filter.
	Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

	// Inner joins drop enrolments whose turma has no docente or no matching periodo letivo row.
	// Those enrolments never appear in the result.
	String buscaDadosDiscAval = " SELECT DISTINCT " + 
		"	a.aluno AS codAluno,  " + 
		"				a.nome_compl AS nomeAluno,  t.num_func AS codDocente,  " + 
		"				doc.nome_compl AS nomeDocente,  m.turma AS grade, " + 
		"				a.curso AS codCurso, c.nome nomeCurso,  a.serie AS serie,  " + 
		"				m.ano AS ano,  m.semestre AS semestre,  " + 
		"				p.id_reduzida AS idReduzida,  m.disciplina AS codDisciplina, d.nome_compl nomeDisciplina  " + 
		" FROM ly_aluno a " + 
		"	INNER JOIN ly_matricula m ON m.aluno = a.aluno " + 
		"				INNER JOIN ly_turma t ON t.disciplina = m.disciplina AND t.turma = m.turma AND t.ano = m.ano AND t.semestre = m.semestre  " + 
		"				INNER JOIN ly_disciplina d ON d.disciplina = m.disciplina " + 
		"				INNER JOIN ly_curso c ON c.curso = a.curso " + 
		"				INNER JOIN ly_docente doc ON doc.num_func = t.num_func " + 
		"				INNER JOIN ly_periodo_letivo p ON (p.ano = m.ano AND p.periodo = m.semestre)  " + 
		" WHERE d.tem_aval_descritiva = 'S' " + 
		"		and m.sit_matricula = 'Matriculado' " + 
		"		and  a.aluno = :codAluno ";

	
	Map<String, Object> parametros = new HashMap<>();

	parametros.put("codAluno", codAluno);

	// The filter is applied only when all four values are present. If any one is missing, all four
	// are ignored and every descriptive-evaluation enrolment of the student is returned.
	if(!Validacoes.ehNullOuVazio(pDisciplina) && !Validacoes.ehNullOuVazio(pTurma) && !Validacoes.ehNullOuVazio(pAno) && !Validacoes.ehNullOuVazio(pSemestre)){
	    buscaDadosDiscAval += " and m.disciplina = :pDisciplina and m.turma = :pTurma and m.ano = :pAno and m.semestre = :pSemestre ";
	    parametros.put("pDisciplina", pDisciplina);
	    parametros.put("pTurma", pTurma);
	    parametros.put("pAno", pAno);
	    parametros.put("pSemestre", pSemestre);
	}

	listaAvaliacoes = repositorio.buscarSqlMap(buscaDadosDiscAval.toString(), parametros);

	return listaAvaliacoes;
    }

}
