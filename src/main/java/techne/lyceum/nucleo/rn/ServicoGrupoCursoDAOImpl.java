/*
 * Reads course groups from Ly_grupo_curso without validation of its own. It offers three reads: a
 * listing joined to the course name, a required-key lookup, and a listing filtered by code and
 * description substring. Each method builds its SQL with optional "and" clauses after "where 1=1"
 * and binds values through a DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_curso;

@Service("ServicoGrupoCursoDAO")
public class ServicoGrupoCursoDAOImpl extends ServicoGrupoCursoDAOBase implements ServicoGrupoCursoDAO {

	@Override
	protected void validarOperacao(Ly_grupo_curso entidadeVelha,Ly_grupo_curso entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_grupo_curso> listar(String grupoCurso, QueryAttributes query) {
		DataMap param = new DataMap();
		// The left join keeps groups whose CURSO_GLOBAL matches no course, with nomeCurso null in
		// that case.
		String sql = " SELECT gc.*, c.NOME as nomeCurso FROM Ly_grupo_curso gc left join ly_curso c on gc.CURSO_GLOBAL=c.CURSO where 1=1 ";
		
		if(!Validacoes.ehNullOuVazio(grupoCurso)){
			sql+="and gc.GRUPO_CURSO=:grupoCurso ";
			param.put("grupoCurso", grupoCurso);
		}
		
		sql+="ORDER BY gc.GRUPO_CURSO ";
		
		// The QueryAttributes are handed to the repository along with the SQL. The query always
		// ends with ORDER BY GRUPO_CURSO.
		return this.getRepositorio().buscarSQLDTO(sql, param,Ly_grupo_curso.class, query);
	}

	@Override
	public Ly_grupo_curso obter(String grupoCurso) {
		// grupoCurso is a required field, and the check runs before any SQL is built.
		Validacoes.validarCampoObrigatorio(grupoCurso, "Grupo do Curso");
		String sql = "select * from Ly_grupo_curso where GRUPO_CURSO = :grupoCurso ";
		DataMap param = new DataMap();
		param.put("grupoCurso",grupoCurso);

		return (Ly_grupo_curso) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_grupo_curso.class);
	}
	
	@Override
	public List<Ly_grupo_curso> listarGrupoCurso(String grupoCurso, String descricao) {
		DataMap param = new DataMap();
		String sql = " SELECT * FROM Ly_grupo_curso where 1=1 ";

		if(!Validacoes.ehNullOuVazio(grupoCurso)) {
			sql+="and GRUPO_CURSO = :grupoCurso ";
			param.put("grupoCurso", grupoCurso);
		}

		// The description filter is a substring match: "ADM" is bound as "%ADM%". It combines with
		// the code filter when both are given.
		if(!Validacoes.ehNullOuVazio(descricao)) {
			sql+="and DESCRICAO like :descricao ";

			param.put("descricao", "%" + descricao + "%");
		}

		sql+=" ORDER BY GRUPO_CURSO ";

		return this.getRepositorio().buscarSQLDTO(sql, param,Ly_grupo_curso.class);
	}

}
