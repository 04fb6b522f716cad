/*
 * Spring bean "servicoNotaHistmatrDAO" serving Ly_nota_histmatr with native SQL through the base
 * class's repository. It lists one student's history grades for a given order, year, semester and
 * discipline, with any matching observation joined in. It can also list all of a student's rows or
 * return the constant S/N attendance options. Its formula check reads ly_turma formulas when
 * class, year and semester are all given, falling back to LY_DISCIPLINA if they don't match, and
 * otherwise reads LY_DISCIPLINA only.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoNotaHistmatrDAOBase;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.util.Validacoes;

@Service("servicoNotaHistmatrDAO")
public class ServicoNotaHistmatrDAOImpl extends ServicoNotaHistmatrDAOBase implements ServicoNotaHistmatrDAO {

	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}
	
	@Override
	public List<DataMap> listarOpcoesCompareceu () {
		// Two constant SELECTs with no FROM, joined by UNION, produce exactly two rows: valor 'S'
		// with COMPARECEU and valor 'N' with NÃO COMPARECEU. No table is read.
		StringBuilder consultaSQL = new StringBuilder ( 
				" SELECT"
				+	" 'S' as valor,"
				+	" 'COMPARECEU' as descricao "

				+" UNION "

				+" SELECT"
				+	" 'N' as valor,"
				+ " 'NÃO COMPARECEU' as descricao "
				
				);
		
		List<DataMap> Opcoes = new ArrayList<DataMap>();
		Opcoes =  getRepositorio().buscarSqlMap(consultaSQL.toString());	
		
		return Opcoes;		
	}
	
	@Override
	protected void validarOperacao(Ly_nota_histmatr entidadeVelha, Ly_nota_histmatr entidadeNova, OperacaoDAO operacao) {
	}
	
	@Override
	public Boolean verificaProvaEstaNaFormulaMediaFinal (String turma, Short ano, Byte semestre, String disciplina, String notaID){
		
		// Without a discipline or a grade ID there is nothing to search for, so either one being
		// empty returns false before any query runs.
		if (Validacoes.ehNullOuVazio(disciplina)) {
			return false;
		}
		
		if (Validacoes.ehNullOuVazio(notaID)) {
			return false;
		}
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		String sql = "";
		
		// The class-level formulas are tried only when turma, ano and semestre are all present,
		// because ly_turma needs all of them to locate the row.
		if (!Validacoes.ehNullOuVazio(turma) && !Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(semestre)) {
		
			// FORMULA_MF1, FORMULA_MF2 and FORMULA_MF3 are concatenated into one space-separated
			// string, with the JDBC {fn IFNULL} escape turning null columns into empty text, so
			// the three formulas can be searched with one contains test.
			sql =  
				" Select "
				+" {fn IFNULL(FORMULA_MF1, '')} + ' ' + " 
				+" {fn IFNULL(FORMULA_MF2, '')} + ' ' + "
				+" {fn IFNULL(FORMULA_MF3, '')} FORMULA "
				+" From ly_turma "
				+" Where DISCIPLINA = :disciplina and turma = :turma and ano = :ano and semestre = :periodo";
			
			parametros.put("turma", turma);
			parametros.put("disciplina", disciplina);
			parametros.put("ano", ano);
			parametros.put("periodo", semestre);
	
			String formulas = (String) getRepositorio().buscaPrimeiroCampoSql(sql, parametros);
			// The match is a case-insensitive substring test. For example, a notaID of "p1"
			// against a formula text of "(P1+P2)/2" gives true. A null result, meaning no row was
			// found, skips the test.
			if (formulas != null && formulas.toUpperCase().contains(notaID.toUpperCase())) {
				return true;
			}
			
			// If the class formulas did not mention the ID, or the class row was absent, the check
			// falls back to the discipline's own formulas.
			sql =
				" Select "
				+" {fn IFNULL(FORMULA_MF1, '')} + ' ' + " 
				+" {fn IFNULL(FORMULA_MF2, '')} + ' ' + "
				+" {fn IFNULL(FORMULA_MF3, '')} FORMULA "
				+" From LY_DISCIPLINA "
				+" Where DISCIPLINA = :disciplina ";
	
			// Clearing the map removes turma, ano and periodo, so that only the :disciplina
			// placeholder of the second query is bound.
			parametros.clear();
			parametros.put("disciplina", disciplina);
			
			formulas = (String) getRepositorio().buscaPrimeiroCampoSql(sql, parametros);
			if (formulas != null && formulas.toUpperCase().contains(notaID.toUpperCase())) {
				return true;
			}
			
		}
		else {
			
			// Without the full class key, only the discipline-level formulas can be checked.
			sql =
					" Select "
					+" {fn IFNULL(FORMULA_MF1, '')} + ' ' + " 
					+" {fn IFNULL(FORMULA_MF2, '')} + ' ' + "
					+" {fn IFNULL(FORMULA_MF3, '')} FORMULA "
					+" From LY_DISCIPLINA "
					+" Where DISCIPLINA = :disciplina ";
			
			parametros.put("disciplina", disciplina);
	
			String formulas = (String) getRepositorio().buscaPrimeiroCampoSql(sql, parametros);
			if (formulas != null && formulas.toUpperCase().contains(notaID.toUpperCase())) {
				return true;
			}
			
		}
		
		// Reached when no formula text found mentions the ID, including when no row was found at
		// all.
		return false;
	}
	
	@Override
	public List<Ly_nota_histmatr> listarNotasHistoricoDoAluno (String aluno, Integer ordem, Short ano, Byte semestre, String disciplina){
		// All five keys are mandatory, and each one is validated before the parameters and SQL are
		// built.
		Validacoes.validarCampoObrigatorio(aluno,"aluno");
		Validacoes.validarCampoObrigatorio(ordem,"ordem");
		Validacoes.validarCampoObrigatorio(ano,"ano");
		Validacoes.validarCampoObrigatorio(semestre,"semestre");
		Validacoes.validarCampoObrigatorio(disciplina,"disciplina");
		
		List<Ly_nota_histmatr> listar = new ArrayList<Ly_nota_histmatr>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("disciplina", disciplina);

		// The LEFT JOIN keeps grades that have no observation. A match needs all five keys plus
		// NOTA_ID to agree, and then exposes O.OBSERVACAO as obs. Results are ordered by NOTA_ID.
		String consultaSQL = " SELECT " 
				+"	H.*, O.OBSERVACAO obs "
 				+" FROM LY_NOTA_HISTMATR H "
 				+" LEFT JOIN LY_NOTA_OBS_HISTMATR O ON " 
 				+"	H.ALUNO = O.ALUNO " 
 				+"	AND H.DISCIPLINA = O.DISCIPLINA " 
 				+"	AND H.ORDEM = O.ORDEM " 
 				+"	AND H.ANO = O.ANO "
 				+"	AND H.SEMESTRE = O.SEMESTRE"
 				+"	AND H.NOTA_ID = O.NOTA_ID"
 				+" Where H.ALUNO = :aluno " 
				+"	and H.ORDEM = :ordem " 
				+"	and H.ANO = :ano " 
				+"	and H.SEMESTRE = :semestre " 
				+"	and H.DISCIPLINA = :disciplina  "
				+" Order by H.NOTA_ID ";

		listar = (List<Ly_nota_histmatr>) getRepositorio().buscarSQLDTO(consultaSQL, parametros, Ly_nota_histmatr.class);
		return listar;
	}
	
	public List<Ly_nota_histmatr> listar(String aluno) {
		
		// Only the student is required. Every history row of that student is returned, with no
		// ORDER BY, so the order is whatever the database gives.
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		String sql = " select * from Ly_nota_histmatr h where h.aluno = :aluno ";
		Map<String, Object> param = new HashMap<String,Object>();
		
		param.put("aluno", aluno);
		
		List<Ly_nota_histmatr> lista = (List<Ly_nota_histmatr>) getRepositorio().buscarSQLDTO(sql, param,Ly_nota_histmatr.class);
		
		return lista;
	}
	
}
