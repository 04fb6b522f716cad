package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Validacoes;

@Service("servicoTurmaDAO")
public class ServicoTurmaDAOImpl extends ServicoTurmaDAOBase implements ServicoTurmaDAO {

	@Autowired
	private ServicoTipoDisciplinaDAO servicoTipoDisciplinaDAO;

	/**
	 * Returns the students of one class, grouped by situation. An empty or null situacao unions
	 * all four blocks; otherwise only the block whose label matches, ignoring case. Filters left
	 * empty are not applied.
	 */
	@Override
	public List<DataMap> listarAlunosMatriculadosTurma(Short ano, Byte periodo, String disciplina, String turma, String situacao, QueryAttributes queryAttributes) {
		
		String sql = "";
		DataMap params = new DataMap();
		
		//Matricula
		if(Validacoes.ehNullOuVazio(situacao) || situacao.equalsIgnoreCase("Matriculado")) {
			sql = " SELECT M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, M.SIT_MATRICULA,M.OBS, 'Matrícula' AS SITUACAO, NULL AS POSICAO "; 
			sql += " FROM LY_MATRICULA M INNER JOIN LY_ALUNO A ON A.ALUNO = M.ALUNO"; 
			sql += " WHERE sit_matricula <> 'Espera' "; 
					
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
		}
		
		//Pré-Matricula
		if(Validacoes.ehNullOuVazio(situacao) || situacao.equalsIgnoreCase("Pré-Matriculado")) {
			
			// A UNION is only needed when an earlier block already wrote SQL, so each block can be
			// switched on alone.
			if(!Validacoes.ehNullOuVazio(sql)) { sql+= " union "; }
			
			sql += " select M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, NULL AS SIT_MATRICULA,M.OBS, 'Pré-Matricula' as SITUACAO,  NULL AS POSICAO from LY_PRE_MATRICULA m " + 
					"inner join ly_aluno a on a.aluno  = m.aluno " 
					+ "WHERE M.alocado = 'S' ";
			// The same parameter names are bound again in every block with the same values, so the
			// repeated puts only overwrite identical entries.
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
		}
		
		//Espera
		if(Validacoes.ehNullOuVazio(situacao) || situacao.equalsIgnoreCase("Em espera")) {
			
			//Espera1 (Pré-Matricula)
			if(!Validacoes.ehNullOuVazio(sql)) { sql+= " union "; }
			
			// POSICAO numbers only the unallocated pre-enrolments left after the filters below,
			// oldest DT_INSERCAO first. A student's place therefore depends on which ano, periodo,
			// disciplina and turma were given.
			sql += " select M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, NULL AS SIT_MATRICULA,M.OBS, 'Em Espera' as SITUACAO, row_number() OVER (ORDER BY DT_INSERCAO) as POSICAO from LY_PRE_MATRICULA m " + 
					"inner join ly_aluno a on a.aluno  = m.aluno " +
					"WHERE M.alocado = 'N' ";
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
			
			//Espera2 (Matricula)
			sql += " union SELECT M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, M.SIT_MATRICULA,M.OBS, 'Em Espera' AS SITUACAO, NULL AS POSICAO "; 
			sql += " FROM LY_MATRICULA M INNER JOIN LY_ALUNO A ON A.ALUNO = M.ALUNO"; 
			sql += " WHERE sit_matricula = 'Espera' "; 
					
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
		}
		
		//Histórico
		if(Validacoes.ehNullOuVazio(situacao) || situacao.equalsIgnoreCase("Histórico")) {
			
			if(!Validacoes.ehNullOuVazio(sql)) { sql+= " union "; }
			
			sql += " SELECT M.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, M.SITUACAO_HIST AS SIT_MATRICULA, M.OBSERVACAO AS OBS, 'Histórico' AS SITUACAO, NULL AS POSICAO ";
			// History rows are listed only for classes that are finished or deactivated, matched
			// to LY_TURMA on all four key columns.
			sql += " FROM LY_HISTMATRICULA M INNER JOIN LY_ALUNO A ON A.ALUNO = M.ALUNO INNER JOIN LY_TURMA T ON M.DISCIPLINA=T.DISCIPLINA AND M.TURMA=T.TURMA "
					+ " AND M.ANO=T.ANO AND M.SEMESTRE=T.SEMESTRE";
			sql += " WHERE (T.sit_turma = 'Finalizada' or T.sit_turma = 'Desativada') ";
			if(!Validacoes.ehNullOuVazio(ano)) { sql += " AND M.ANO = :ano "; params.put("ano", ano); }
			if(!Validacoes.ehNullOuVazio(periodo)) { sql += " AND M.SEMESTRE = :periodo "; params.put("periodo", periodo); }
			if(!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND M.DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
			if(!Validacoes.ehNullOuVazio(turma)) { sql += " AND M.TURMA = :turma "; params.put("turma", turma); }
		}
		// Sorts the combined rows by student name.
		sql += " ORDER BY A.NOME_COMPL ";
		return getRepositorio().buscarSqlMap(sql, params, queryAttributes);
	}
	
	/**
	 * Returns one row of totals per situation, summed over every class that passes the filters.
	 */
	@Override
	public List<DataMap> listarContadorSituacoesMatricula(Short ano, Byte periodo, String disciplina, String turma, QueryAttributes queryAttributes) {
		// Conta a quantidade de matriculados, inconcluídos, dispensados, aprovados, reprovados por nota, reprovados por frequência, cancelados, trancados, em espera, pré-matriculados
		String sql = "select  SUM(matriculados) matriculados, SUM(aprovados) aprovados, SUM(reprovados_freq) reprovados_freq, " + 
				" SUM(reprovados_nota) reprovados_nota, SUM(cancelados) cancelados, SUM(trancados) trancados,  SUM(espera) espera, SUM(inconcluidos) inconcluidos," + 
				" SUM(dispensados) dispensados, SUM(pre_matriculados) pre_matriculados " + 
				" from" + 
				" (" + 
				" select" + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Matriculado') as matriculados," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Aprovado') as aprovados," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Rep Freq') as reprovados_freq," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Rep Nota') as reprovados_nota," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Cancelado') as cancelados," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Trancado') as trancados," +
				"((select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Espera') + (select count(1) from LY_PRE_MATRICULA m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and alocado = 'N')) as espera," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Inconcluido') as inconcluidos," + 
				" (select count(1) from ly_matricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and m.sit_matricula = 'Dispensado') as dispensados," + 
				" (select count(1) from LY_PRE_MATRICULA m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre and alocado = 'S') as pre_matriculados" + 
				" from ly_turma t where 1=1 ";
		DataMap params = new DataMap();
		//Filtro
		if (!Validacoes.ehNullOuVazio(ano)) { sql += " AND ANO = :ano "; params.put("ano", ano); }
		if (!Validacoes.ehNullOuVazio(periodo)) { sql += " AND SEMESTRE = :periodo "; params.put("periodo", periodo); }
		if (!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
		if (!Validacoes.ehNullOuVazio(turma)) { sql += " AND TURMA = :turma "; params.put("turma", turma); }
		
		//Históricos de alunos também entram nessa lista de situações
		sql += " union "+
			" select " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Matriculado') as matriculados, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Aprovado') as aprovados, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Rep Freq') as reprovados_freq, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Rep Nota') as reprovados_nota, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Cancelado') as cancelados, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Trancado') as trancados," + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Espera') as espera, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Inconcluido') as inconcluidos, " + 
			" (select count(1) from ly_histmatricula m where m.turma = t.turma and m.disciplina = t.disciplina and m.ano = t.ano and m.semestre = t.semestre "+ 
			" and m.SITUACAO_HIST = 'Dispensado') as dispensados, " + 
			" 0 as pre_matriculados " + 
			" from ly_turma t where (t.sit_turma = 'Finalizada' or t.sit_turma = 'Desativada') ";
		
		// The live branch has already bound these parameters, so the second put per key only
		// repeats the same value.
		if (!Validacoes.ehNullOuVazio(ano)) { sql += " AND ANO = :ano "; params.put("ano", ano); }
		if (!Validacoes.ehNullOuVazio(periodo)) { sql += " AND SEMESTRE = :periodo "; params.put("periodo", periodo); }
		if (!Validacoes.ehNullOuVazio(disciplina)) { sql += " AND DISCIPLINA = :disciplina "; params.put("disciplina", disciplina); }
		if (!Validacoes.ehNullOuVazio(turma)) { sql += " AND TURMA = :turma "; params.put("turma", turma); }
		
		// Closes the derived table; the outer SUMs add the live and history rows into a single
		// total row.
		sql += ") t";
	
		return getRepositorio().buscarSqlMap(sql, params, queryAttributes);
	}
	
	/**
	 * Lists classes with free seats for one course, shift, curriculum, series, term and subject,
	 * restricted to the subject type's level chosen by n0, n1 or n2.
	 */
	@Override
	@Transactional
	public List<Ly_turma> listarTurmasEspeciais(String curso, String turno, String curriculo, Short serie, Short ano, Byte periodo, String disciplina, boolean n0, boolean n1, boolean n2) {
		
		String nivel0 = null;
		String nivel1 = null;
		String nivel2 = null;
		// The level codes come from the subject's type. Any level the type leaves empty stays
		// null.
		Ly_tipo_disciplina tipoDisciplina =  servicoTipoDisciplinaDAO.obterDisciplinaTipo(disciplina);
		
		if(!Validacoes.ehNullOuVazio(tipoDisciplina)) {
			if(!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel0()))
				nivel0 = tipoDisciplina.getNivel0();
			if(!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel1()))
				nivel1 = tipoDisciplina.getNivel1();
			if(!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel2()))
				nivel2 = tipoDisciplina.getNivel2();
		}

		String sql = " select distinct t.TURMA,tur.DESCRICAO,t.SEMESTRE, PL.ID_REDUZIDA, " + 
			"   isnull(t.NUM_ALUNOS - count(distinct(M.ALUNO)) - count(distinct(P.ALUNO)),0) as VAGAS, " + 
			" t.FACULDADE, t.DEPENDENCIA, cur.NOME, t.DT_INICIO, t.DT_FIM " + 
			" from LY_TURMA t " + 
			" LEFT JOIN LY_MATRICULA M ON t.ANO  = M.ANO AND t.SEMESTRE = M.SEMESTRE AND t.DISCIPLINA=  M.DISCIPLINA AND t.TURMA = M.TURMA AND M.SIT_MATRICULA = 'Matriculado' " + 
			" LEFT JOIN LY_CURSO cur ON t.CURSO = cur.CURSO  "+
			" LEFT JOIN LY_PRE_MATRICULA P ON t.ANO = P.ANO AND t.SEMESTRE = P.SEMESTRE AND t.DISCIPLINA = P.DISCIPLINA AND t.TURMA = P.TURMA AND P.DISPENSADA = 'N'  " + 
			" INNER JOIN LY_TURNO tur ON t.TURNO = tur.TURNO  " +
			" INNER JOIN VW_PERIODO_LETIVO PL ON t.ANO = PL.ANO AND t.SEMESTRE = PL.PERIODO  " +  
			" where 1 = 1 and t.CURSO = :curso and t.TURNO = :turno and T.CURRICULO = :curriculo and t.SERIE = :serie  and  t.SIT_TURMA <> 'Desativada' and t.SEMESTRE =  :periodo and t.ANO = :ano and t.DISCIPLINA = :disciplina " ;
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		// Only the first true flag applies, in the order n0, n1, n2. With none set, no NIVEL
		// filter is added.
		if(n0) {
			// At level 0, a subject type without a level selects classes whose NIVEL is null.
			if(Validacoes.ehNullOuVazio(nivel0)) {
				//Turma não tem niveis
				sql += " and t.NIVEL is null ";
			}else {
				//Turma tem nivel
				sql += " and t.NIVEL = :nivel0 ";
				pars.put("nivel0", nivel0);
			}
		}else if(n1) {
			// At level 1, occupancy is counted by sub-class instead of class. The plain text
			// replace rewrites every "M.TURMA" and "P.TURMA" in the SQL, which here are only the
			// two join conditions.
			sql = sql.replace("M.TURMA", "M.SUBTURMA1");
			sql = sql.replace("P.TURMA", "P.SUBTURMA1");
			
			// nivel1 is bound even when the subject type left it null.
			sql += " and t.NIVEL = :nivel1 ";
			pars.put("nivel1", nivel1);
			
		}else if(n2) {
			sql = sql.replace("M.TURMA", "M.SUBTURMA2");
			sql = sql.replace("P.TURMA", "P.SUBTURMA2");
			
			sql += " and t.NIVEL = :nivel2 ";
			pars.put("nivel2", nivel2);
		}
		
		// Every non-aggregated column in the select list must appear here for the counts to be
		// computed per class.
		sql += " GROUP BY t.DISCIPLINA, t.TURMA,tur.DESCRICAO, t.FACULDADE, t.DEPENDENCIA, t.SEMESTRE, t.DT_INICIO,   t.DT_FIM, t.NUM_ALUNOS, PL.ID_REDUZIDA, cur.NOME, t.ANO  ORDER BY t.TURMA, t.SEMESTRE ";
		
		// The remaining filters are mandatory in the WHERE clause, so they are always bound, even
		// when null.
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("serie", serie);
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("disciplina", disciplina);
		
		List<Ly_turma> turmas = this.getRepositorio().buscarSQLDTO(sql, pars, Ly_turma.class);
		
		return turmas;
	}

}
