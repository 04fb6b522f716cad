/*
 * Spring service "ServicoCursoExternoDAO" that queries LY_CURSO_EXTERNO. Each method starts from
 * "where 1=1", appends an "and" clause for each filled-in filter, and ends with an ORDER BY on
 * CURSO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoCursoExternoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curso_externo;

@Service("ServicoCursoExternoDAO")
public class ServicoCursoExternoDAOImpl extends ServicoCursoExternoDAOBase implements ServicoCursoExternoDAO 
{
	@Override
	public List<Ly_curso_externo> listar(String curso){
		
		// "1=1" lets every optional filter start with "and". Each fragment ends with a space so
		// the ORDER BY joins correctly.
		String sql = "select * from LY_CURSO_EXTERNO where 1=1 ";
		
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and CURSO = :codigo ";
			param.put("codigo", curso);
		}		
		
		sql += "order by CURSO";
	
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso_externo.class);
		
	}
		
	/**
	 * Adds no validation for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_curso_externo entidadeVelha, Ly_curso_externo entidadeNova, OperacaoDAO operacao) {}
	
	@Override
	public List<DataMap> buscarCursoExterno(String curso, String nome) {
		
		String sql = "select CURSO, NOME from LY_CURSO_EXTERNO where 1=1 ";
		
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and CURSO = :codCurso ";
			param.put("codCurso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(nome)) {
			// Matches the name exactly, unlike listarCursoExternoHabilitacao, which searches for a
			// substring.
			sql += "and NOME = :nomeCurso ";
			param.put("nomeCurso", nome);
		}
		
		sql += "order by CURSO";
		
		return getRepositorio().buscarSqlMap(sql, param);
		
	}
	
	@Override
	public List<Ly_curso_externo> listarCursoExternoHabilitacao(String curso, String nome) {
		
		// NOME is computed: a null or empty HABILITACAO yields NOME alone; otherwise NOME is
		// followed by HABILITACAO in parentheses. For example, "Direito" with "Penal" becomes
		// "Direito (Penal)". Only CURSO and NOME are selected, so no other columns are read into
		// the entities.
		String sql = "SELECT CURSO, NOME = CASE ISNULL(HABILITACAO,'') WHEN '' THEN NOME ELSE NOME + ' (' + HABILITACAO + ')' END FROM LY_CURSO_EXTERNO where 1=1 ";
		
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and CURSO = :codCurso ";
			param.put("codCurso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(nome)) {
			sql += "and NOME like :nomeCurso ";
			// The name is wrapped in % for a substring match: "Calc" becomes "%Calc%".
			param.put("nomeCurso", "%"+nome+"%");
		}
		
		sql += "order by CURSO";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso_externo.class);
		
	}
	
}
