package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	private Repositorio repositorio;
	private ServicoMatricula servicoMatricula;
	
	/**
	 * Finds students by code, name, CPF, passport or teaching unit through their current or past
	 * enrollments. Each row holds student, person and FL_FIELD data.
	 */
	@Override
	public List<DataMap> buscarAlunoPessoaPorUnidadeEnsino(String codAluno, String nomeCompletoPessoa, String cpf, String codUnidadeEnsino, String passaporte) {

		// Current enrollments (ly_matricula) united with the enrollment history (ly_histmatricula)
		String consulta = "SELECT DISTINCT T.* FROM ";
		consulta += "(SELECT DISTINCT " ; 
		consulta += "a.ALUNO as codAluno, " ;
		consulta += "a.PESSOA as codPessoa, " ; 
		consulta += "a.TURMA_PREF as turmaPreferencial, " ; 
		consulta += "a.CURSO as codCurso, " ;
		consulta += "a.TURNO as codTurno, " ;
		consulta += "a.CURRICULO as codCurriculo, " ;
		consulta += "a.SERIE as codSerie, " ;
		consulta += "a.ANO_INGRESSO as anoIngresso, " ;
		consulta += "a.SEM_INGRESSO as semestreIngresso, " ;
		consulta += "a.TIPO_INGRESSO as codTipoIngresso, " ;
		consulta += "a.ANOCONCL_2G as anoConclusao2Grau, " ;
		consulta += "a.UNIDADE_ENSINO as unidadeEns, " ;
		consulta += "a.UNIDADE_FISICA as unidadeFisica, " ;
		consulta += "a.TIPO_ALUNO as tipoAluno, " ;
		consulta += "a.E_MAIL_INTERNO as EMailInterno, " ;
		consulta += "a.DT_INGRESSO as dataIngresso, " ;
		consulta += "a.SIT_ALUNO as sit_aluno, " ;
		consulta += "p.NOME_COMPL as nomeCompletoPessoa, " ;
		consulta += "p.CPF as cpf, " ;
		consulta += "p.PASSAPORTE as passaporte, " ;
		consulta += "p.CELULAR as celular, " ;
		consulta += "p.FONE as telefone, " ;		
		consulta += "p.SENHA_TAC as senha_tac, " ;
		consulta += "p.E_MAIL as emailExterno, " ;
		consulta += "ffa.FL_FIELD_01 FL_FIELD_01, ";
		consulta += "ffa.FL_FIELD_02 FL_FIELD_02, ";
		consulta += "ffa.FL_FIELD_03 FL_FIELD_03, ";
		consulta += "ffa.FL_FIELD_04 FL_FIELD_04, ";
		consulta += "ffa.FL_FIELD_05 FL_FIELD_05, ";
		consulta += "ffa.FL_FIELD_06 FL_FIELD_06, ";
		consulta += "ffa.FL_FIELD_07 FL_FIELD_07, ";
		consulta += "ffa.FL_FIELD_08 FL_FIELD_08, ";
		consulta += "ffa.FL_FIELD_09 FL_FIELD_09, ";
		consulta += "ffa.FL_FIELD_10 FL_FIELD_10, ";
		consulta += "ffa.FL_FIELD_11 FL_FIELD_11, ";
		consulta += "ffa.FL_FIELD_12 FL_FIELD_12, ";
		consulta += "ffa.FL_FIELD_13 FL_FIELD_13, ";
		consulta += "ffa.FL_FIELD_14 FL_FIELD_14, ";
		consulta += "ffa.FL_FIELD_15 FL_FIELD_15, ";
		consulta += "ffa.FL_FIELD_16 FL_FIELD_16, ";
		consulta += "ffa.FL_FIELD_17 FL_FIELD_17, ";
		consulta += "ffa.FL_FIELD_18 FL_FIELD_18, ";
		consulta += "ffa.FL_FIELD_19 FL_FIELD_19, ";
		consulta += "ffa.FL_FIELD_20 FL_FIELD_20, ";
		consulta += "ffa.FL_FIELD_21 FL_FIELD_21, ";
		consulta += "ffa.FL_FIELD_22 FL_FIELD_22, ";
		consulta += "ffa.FL_FIELD_23 FL_FIELD_23, ";
		consulta += "ffa.FL_FIELD_24 FL_FIELD_24, ";
		consulta += "ffa.FL_FIELD_25 FL_FIELD_25, ";
		consulta += "ffa.FL_FIELD_26 FL_FIELD_26, ";
		consulta += "ffa.FL_FIELD_27 FL_FIELD_27, ";
		consulta += "ffa.FL_FIELD_28 FL_FIELD_28, ";
		consulta += "ffa.FL_FIELD_29 FL_FIELD_29, ";
		consulta += "ffa.FL_FIELD_30 FL_FIELD_30, ";
		consulta += "ffa.FL_FIELD_31 FL_FIELD_31, ";
		consulta += "ffa.FL_FIELD_32 FL_FIELD_32, ";
		consulta += "ffa.FL_FIELD_33 FL_FIELD_33, ";
		consulta += "ffa.FL_FIELD_34 FL_FIELD_34, ";
		consulta += "ffa.FL_FIELD_35 FL_FIELD_35, ";
		consulta += "ffa.FL_FIELD_36 FL_FIELD_36, ";
		consulta += "ffa.FL_FIELD_37 FL_FIELD_37, ";
		consulta += "ffa.FL_FIELD_38 FL_FIELD_38, ";
		consulta += "ffa.FL_FIELD_39 FL_FIELD_39, ";
		consulta += "ffa.FL_FIELD_40 FL_FIELD_40 ";
		consulta += "FROM LY_ALUNO a ";
		consulta += "LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA ";
		consulta += "LEFT JOIN LY_FL_ALUNO ffa ON ffa.aluno = a.aluno ";
		consulta += "INNER JOIN LY_CURSO Curso ON Curso.curso = a.curso ";
		consulta += "INNER JOIN ly_matricula m on m.aluno = a.aluno ";
		consulta += "INNER JOIN ly_turma t on t.disciplina = m.disciplina and t.turma = m.turma and t.ano = m.ano and t.semestre = m.semestre ";
		consulta += "WHERE ";
		// Each optional filter uses the pattern "(:x is not null and match) or :x is null", so a
		// null argument turns that filter off. Both UNION branches must keep the same filters and
		// the same column list in the same order.
		consulta += "m.sit_matricula in (:sitMatriculado, :sitDispensado, :sitRepNota, :sitRepFreq, :sitAprovado, :sitTrancado, :sitInconcluido) and ";
		// codAluno is passed to LIKE unchanged, so it matches exactly unless the caller includes
		// its own wildcards.
		consulta += "(((:codAluno is not null) and (a.ALUNO like :codAluno)) or (:codAluno is null)) and ";
		consulta += "(((:nomeCompletoPessoa is not null) and (p.NOME_COMPL like :nomeCompletoPessoa)) or (:nomeCompletoPessoa is null)) and ";
		consulta += "(((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) and ";  
		// The unit filter matches the class's responsible unit (t.UNIDADE_RESPONSAVEL), not the
		// student's own UNIDADE_ENSINO.
		consulta += "(((:codUnidadeEnsino is not null) and (t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)) or (:codUnidadeEnsino is null)) and ";
		consulta += "(((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) ";
		consulta += " UNION ";
		consulta += "SELECT DISTINCT ";
		consulta += "a.ALUNO as codAluno, " ;
		consulta += "a.PESSOA as codPessoa, " ;
		consulta += "a.TURMA_PREF as turmaPreferencial, " ;
		consulta += "a.CURSO as codCurso, " ;
		consulta += "a.TURNO as codTurno, " ;
		consulta += "a.CURRICULO as codCurriculo, " ;
		consulta += "a.SERIE as codSerie, " ;
		consulta += "a.ANO_INGRESSO as anoIngresso, " ;
		consulta += "a.SEM_INGRESSO as semestreIngresso, " ;
		consulta += "a.TIPO_INGRESSO as codTipoIngresso, " ;
		consulta += "a.ANOCONCL_2G as anoConclusao2Grau, " ;
		consulta += "a.UNIDADE_ENSINO as unidadeEns, " ;
		consulta += "a.UNIDADE_FISICA as unidadeFisica, " ;
		consulta += "a.TIPO_ALUNO as tipoAluno, " ;
		consulta += "a.E_MAIL_INTERNO as EMailInterno, " ;
		consulta += "a.DT_INGRESSO as dataIngresso, " ;
		consulta += "a.SIT_ALUNO as sit_aluno, " ;		
		consulta += "p.NOME_COMPL as nomeCompletoPessoa, " ;
		consulta += "p.CPF as cpf, " ;
		consulta += "p.PASSAPORTE as passaporte, " ;
		consulta += "p.CELULAR as celular, " ;
		consulta += "p.FONE as telefone, " ;		
		consulta += "p.SENHA_TAC as senha_tac, " ;
		consulta += "p.E_MAIL as emailExterno, " ;

		consulta += "ffa.FL_FIELD_01 FL_FIELD_01, ";
		consulta += "ffa.FL_FIELD_02 FL_FIELD_02, ";
		consulta += "ffa.FL_FIELD_03 FL_FIELD_03, ";
		consulta += "ffa.FL_FIELD_04 FL_FIELD_04, ";
		consulta += "ffa.FL_FIELD_05 FL_FIELD_05, ";
		consulta += "ffa.FL_FIELD_06 FL_FIELD_06, ";
		consulta += "ffa.FL_FIELD_07 FL_FIELD_07, ";
		consulta += "ffa.FL_FIELD_08 FL_FIELD_08, ";
		consulta += "ffa.FL_FIELD_09 FL_FIELD_09, ";
		consulta += "ffa.FL_FIELD_10 FL_FIELD_10, ";
		consulta += "ffa.FL_FIELD_11 FL_FIELD_11, ";
		consulta += "ffa.FL_FIELD_12 FL_FIELD_12, ";
		consulta += "ffa.FL_FIELD_13 FL_FIELD_13, ";
		consulta += "ffa.FL_FIELD_14 FL_FIELD_14, ";
		consulta += "ffa.FL_FIELD_15 FL_FIELD_15, ";
		consulta += "ffa.FL_FIELD_16 FL_FIELD_16, ";
		consulta += "ffa.FL_FIELD_17 FL_FIELD_17, ";
		consulta += "ffa.FL_FIELD_18 FL_FIELD_18, ";
		consulta += "ffa.FL_FIELD_19 FL_FIELD_19, ";
		consulta += "ffa.FL_FIELD_20 FL_FIELD_20, ";
		consulta += "ffa.FL_FIELD_21 FL_FIELD_21, ";
		consulta += "ffa.FL_FIELD_22 FL_FIELD_22, ";
		consulta += "ffa.FL_FIELD_23 FL_FIELD_23, ";
		consulta += "ffa.FL_FIELD_24 FL_FIELD_24, ";
		consulta += "ffa.FL_FIELD_25 FL_FIELD_25, ";
		consulta += "ffa.FL_FIELD_26 FL_FIELD_26, ";
		consulta += "ffa.FL_FIELD_27 FL_FIELD_27, ";
		consulta += "ffa.FL_FIELD_28 FL_FIELD_28, ";
		consulta += "ffa.FL_FIELD_29 FL_FIELD_29, ";
		consulta += "ffa.FL_FIELD_30 FL_FIELD_30, ";
		consulta += "ffa.FL_FIELD_31 FL_FIELD_31, ";
		consulta += "ffa.FL_FIELD_32 FL_FIELD_32, ";
		consulta += "ffa.FL_FIELD_33 FL_FIELD_33, ";
		consulta += "ffa.FL_FIELD_34 FL_FIELD_34, ";
		consulta += "ffa.FL_FIELD_35 FL_FIELD_35, ";
		consulta += "ffa.FL_FIELD_36 FL_FIELD_36, ";
		consulta += "ffa.FL_FIELD_37 FL_FIELD_37, ";
		consulta += "ffa.FL_FIELD_38 FL_FIELD_38, ";
		consulta += "ffa.FL_FIELD_39 FL_FIELD_39, ";
		consulta += "ffa.FL_FIELD_40 FL_FIELD_40 ";

		consulta += "FROM LY_ALUNO a ";
		consulta += "LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA ";
		consulta += "LEFT JOIN LY_FL_ALUNO ffa ON ffa.aluno = a.aluno ";			
		consulta += "INNER JOIN LY_CURSO Curso ON Curso.curso = a.curso ";
		consulta += "INNER JOIN ly_histmatricula m on m.aluno = a.aluno ";
		consulta += "INNER JOIN ly_turma t on t.disciplina = m.disciplina and t.turma = m.turma and t.ano = m.ano and t.semestre = m.semestre ";
		consulta += "WHERE ";
		// History rows count only in these four situations. Matriculado, Dispensado and
		// Inconcluido are accepted only from the current enrollment table.
		consulta += "m.situacao_hist in (:sitRepNota, :sitRepFreq, :sitAprovado, :sitTrancado) and ";
		consulta += "(((:codAluno is not null) and (a.ALUNO like :codAluno)) or (:codAluno is null)) and ";
		consulta += "(((:nomeCompletoPessoa is not null) and (p.NOME_COMPL like :nomeCompletoPessoa)) or (:nomeCompletoPessoa is null)) and ";
		consulta += "(((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) and ";  
		consulta += "(((:codUnidadeEnsino is not null) and (t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)) or (:codUnidadeEnsino is null)) and ";
		consulta += "(((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) ";			
		// UNION drops rows repeated across the current and history branches. A student with no
		// enrollment row in either table is never returned, whatever the filters.
		consulta += ") AS T";			
		
		Map<String,Object> pars = new HashMap<String, Object>();

		pars.put("sitMatriculado",     "Matriculado");
		pars.put("sitDispensado",      "Dispensado");
		pars.put("sitRepNota",         "Rep Nota");
		pars.put("sitRepFreq",         "Rep Freq");
		pars.put("sitAprovado",        "Aprovado");
		pars.put("sitTrancado",        "Trancado");
		pars.put("sitInconcluido",     "Inconcluido");
		
		pars.put("codAluno",             codAluno);
		// The name is wrapped in % for a substring match. For example, "Silva" becomes "%Silva%".
		// Null stays null so the filter stays off.
		pars.put("nomeCompletoPessoa",   nomeCompletoPessoa == null ? null :  "%" + nomeCompletoPessoa + "%");
		pars.put("cpf",                  cpf);
		pars.put("codUnidadeEnsino",     codUnidadeEnsino);
		pars.put("passaporte",           passaporte);

		pars.put("sitRepNota", "Rep Nota");
		pars.put("sitRepFreq", "Rep Freq");
		pars.put("sitAprovado", "Aprovado");
		pars.put("sitTrancado", "Trancado");	
			
		List<DataMap> listaMatricula = repositorio.buscarSqlMap(consulta, pars);			

		return listaMatricula;
	}

	/**
	 * Wraps the lookup result in a map under the key "outraFaculdade".
	 */
	@Override
	public DataMap obterOutraFaculdade(String faculdade) {
		
		Validacoes.validarCampoObrigatorio(faculdade, "Unidade");
					
		// The query selects the same code it filters on, so when a matching row exists the
		// returned value equals the argument.
		String outraFaculdade = (String) repositorio.buscarPrimeiroCampo("SELECT o.id.outraFaculdade FROM OutrasFaculdades o WHERE o.id.outraFaculdade = :faculdade ",new String[] { "faculdade"},new Object[] { faculdade });
	
		DataMap retorno = new DataMap();
		retorno.put("outraFaculdade", outraFaculdade);
		return retorno;
	}
	
	/**
	 * Returns true only when a ly_periodo_letivo row exists for the given year and period. Both
	 * arguments are required and are checked before the query runs.
	 */
	@Override
	@Transactional
	public boolean verificarAnoPeriodoConclusao(Short anoConclusao, Byte periodoConclusao) {
		Validacoes.validarCampoObrigatorio(anoConclusao, "Ano de Conclusão");
		Validacoes.validarCampoObrigatorio(periodoConclusao, "Período de Conclusão");
				
		String consulta = " Select 1 from ly_periodo_letivo where ano = :anoConclusao and periodo = :periodoConclusao ";
		
		//Lista params
		DataMap params = new DataMap();
				
		params.put("anoConclusao",anoConclusao);
		params.put("periodoConclusao",periodoConclusao);
							
		//Consulta
		if(repositorio.buscaResultadoUnicoSql(consulta, params)!=null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Builds the list of students to close as graduates, with course, shift, curriculum, unit,
	 * credits and planned classes for each one.
	 */
	@Override
	public List<DataMap> obterDadosEncerrarFormados(
			String pUtilizaTabelaFormandos, String pUnidade,
			String pTipoCurso, String pCurso, String pTurmaPref, String pTurno,
			String pCurriculo, Short pAnoIngresso, Byte pPeriodoIngresso, List<DataMap> listaAlunosMap) {
		
		//Variaveis
		List<DataMap> retornoEncerrarFormados = new ArrayList<DataMap>();
		String consulta =  " SELECT "; 
		consulta += "	LY_ALUNO.ALUNO, LY_ALUNO.CURSO, LY_ALUNO.TURNO, LY_ALUNO.CURRICULO, ";
 		consulta += "	CURSO.FACULDADE, LY_CURRICULO.CREDITOS, LY_CURRICULO.AULAS_PREVISTAS ";
		consulta += " FROM LY_ALUNO, VW_CURSO CURSO, LY_CURRICULO ";
		
		Boolean bAux = false;
		String sAlunos = null;
		
		//Lista params
		Map<String,Object> params = new HashMap<String, Object>();
		
		//JOINS
		if(!Validacoes.ehNullOuVazio(pUtilizaTabelaFormandos) && pUtilizaTabelaFormandos.equals("S")) {
			consulta += " , LY_FORMANDOS ";
			consulta += " Where ";
			consulta += "	LY_ALUNO.ALUNO = LY_FORMANDOS.ALUNO ";
			consulta += "	and LY_ALUNO.CURSO = LY_FORMANDOS.CURSO ";
			bAux = true;
		}
		// Every later filter begins with "and", so a WHERE must already be open here. With the
		// graduates table, WHERE opens on the LY_FORMANDOS join and these course joins follow with
		// "and"; otherwise WHERE opens on the course join itself.
		if(bAux) {
			consulta += " and LY_ALUNO.CURSO = CURSO.CURSO ";
			consulta += " and LY_ALUNO.CURSO = LY_CURRICULO.CURSO ";
			consulta += " and LY_ALUNO.TURNO = LY_CURRICULO.TURNO ";
			consulta += " and LY_ALUNO.CURRICULO = LY_CURRICULO.CURRICULO ";			
		}
		else {
			consulta += " Where LY_ALUNO.CURSO = CURSO.CURSO ";
			consulta += " and LY_ALUNO.CURSO = LY_CURRICULO.CURSO ";
			consulta += " and LY_ALUNO.TURNO = LY_CURRICULO.TURNO ";
			consulta += " and LY_ALUNO.CURRICULO = LY_CURRICULO.CURRICULO ";
		}
		
		//Lista params
		if(!Validacoes.ehNullOuVazio(pUnidade)) {
			consulta += " and CURSO.FACULDADE = :pUnidade ";
			params.put("pUnidade", pUnidade);
		}
		if(!Validacoes.ehNullOuVazio(pTipoCurso)) {
			consulta += " and CURSO.TIPO = :pTipoCurso ";
			params.put("pTipoCurso", pTipoCurso);
		}
		if(!Validacoes.ehNullOuVazio(pCurso)) {
			consulta += " and LY_ALUNO.CURSO = :pCurso ";
			params.put("pCurso", pCurso);
		}
		if(!Validacoes.ehNullOuVazio(pTurmaPref)) {
			consulta += " and LY_ALUNO.TURMA_PREF = :pTurmaPref ";
			params.put("pTurmaPref", pTurmaPref);
		}
		if(!Validacoes.ehNullOuVazio(pTurno)) {
			consulta += " and LY_ALUNO.TURNO = :pTurno ";
			params.put("pTurno", pTurno);
		}
		if(!Validacoes.ehNullOuVazio(pCurriculo)) {
			consulta += " and LY_ALUNO.CURRICULO = :pCurriculo ";
			params.put("pCurriculo", pCurriculo);
		}
		if(!Validacoes.ehNullOuVazio(listaAlunosMap)) { 		
			// each student code is bound as its own named parameter
			int indiceAluno = 0;
			for(DataMap m : listaAlunosMap) {
				// Each student code gets its own numbered parameter. For example, three students
				// give IN ( :pAlunoLista0 , :pAlunoLista1 , :pAlunoLista2 ).
				String nomeParAluno = "pAlunoLista" + indiceAluno++;
				params.put(nomeParAluno, m.getString("codigo"));
				if(!Validacoes.ehNullOuVazio(sAlunos)) {
					sAlunos += ", :" + nomeParAluno + " ";
				}
				else {
					sAlunos = " :" + nomeParAluno + " ";
				}
			} 			
		}
		// An empty or null student list adds no IN clause, so every student passing the other
		// filters is returned.
		if(!Validacoes.ehNullOuVazio(sAlunos)) {
			consulta += " and LY_ALUNO.ALUNO IN (" + sAlunos + ") ";
		}
		
		// Only active students on a curriculum not marked TESE_DISSERTACAO = 'S' are returned,
		// ordered by course and then by student.
		consulta += " and LY_ALUNO.SIT_ALUNO = 'Ativo' "; 
		consulta += " and LY_CURRICULO.TESE_DISSERTACAO <> 'S' ";
		consulta += " ORDER BY LY_ALUNO.CURSO,LY_ALUNO.ALUNO ";
		
       //Consulta
       retornoEncerrarFormados = repositorio.buscarSqlMap(consulta.toString(), params);
       
	   return retornoEncerrarFormados;
	}

	
	@Override
	@Transactional
	public void atualizaSituacaoMatriculaRemocaoEncerramentos(String pAluno,  Date pDtEncerramento) {
		Validacoes.validarCampoObrigatorio(pAluno, "aluno");
		
		//Lista params
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("pAluno", pAluno);
		
		//Consulta
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT * FROM LY_MATRICULA ");		
		consultaSQL.append(" WHERE aluno = :pAluno ");
		consultaSQL.append("     and sit_matricula in ('Cancelado') ");
		List<Ly_matricula> lista =  repositorio.buscarSQLDTO(consultaSQL.toString(),params,Ly_matricula.class);
			
		for (Ly_matricula m : lista) {
			
			// The new state is a copy, so m keeps the values as read. Both the before and after
			// states go to alterarSituacaoMatricula.
			Ly_matricula nova = new Ly_matricula();
			nova.putAll(m);
			nova.setSit_matricula("Matriculado");
			// The closing date is stored as the last-change date. It is not validated and may be
			// null.
			nova.setDt_ultalt(pDtEncerramento);
			
			servicoMatricula.alterarSituacaoMatricula(nova, m);
						
		}
		
	}
	
	/**
	 * Returns true when a LY_LANC_DEBITO row with this id exists. A null id fails validation
	 * before any query is run.
	 */
	public boolean existeLancDebito(Long pLancDebito) {
		Validacoes.validarCampoObrigatorio(pLancDebito, "Lanc Debito");
		
		//Lista params
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("pLancDebito", pLancDebito);
		
		//Consulta
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT 1 FROM LY_LANC_DEBITO ");		
		consultaSQL.append(" WHERE lanc_debito = :pLancDebito ");
		DataMap resultado =  repositorio.buscaResultadoUnicoSql(consultaSQL.toString(),params);
		if(!Validacoes.ehNullOuVazio(resultado)) {
			return true;
		}
		return false;
	}

}
