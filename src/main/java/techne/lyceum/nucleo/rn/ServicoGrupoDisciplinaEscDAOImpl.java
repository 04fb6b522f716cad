/*
 * Spring service that reads the LY_GRUPO_DISCIPLINA_ESC table through the repository inherited
 * from its base class. Both queries are built as SQL text where each optional filter is appended,
 * and its value bound by name in a DataMap, only when the argument is not null or empty, so an
 * omitted argument widens the result. The validation hook accepts every operation unchanged.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoDisciplinaEscDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_disciplina_esc;

@Service("servicoGrupoDisciplinaEscDAO")
public class ServicoGrupoDisciplinaEscDAOImpl
		extends ServicoGrupoDisciplinaEscDAOBase implements ServicoGrupoDisciplinaEscDAO {

	@Override
	public List<Ly_grupo_disciplina_esc> listar(String grupo, String descricao) {
		// The "1=1" condition lets every optional filter start with "and" whether or not an
		// earlier one was added.
		String sql = "SELECT * " +
					 "FROM LY_GRUPO_DISCIPLINA_ESC " +
					 "WHERE 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(grupo)){
			sql += "and grupo = :grupo ";
			param.put("grupo", grupo);
		}
		if(!Validacoes.ehNullOuVazio(descricao)){
			sql += "and descricao = :descricao ";
			param.put("descricao", descricao);
		}
		
		// Appended last because ORDER BY must follow every WHERE condition.
		sql += "ORDER BY GRUPO";
		
		return (List<Ly_grupo_disciplina_esc>) getRepositorio().buscarSQLDTO(sql, param, Ly_grupo_disciplina_esc.class);
	}
	
	@Override
	public List<Ly_grupo_disciplina_esc> listarGrupos(String turno, String curso, String curriculo) {
		// The + operator concatenates text in this SQL dialect, so grupo "G1" with descricao
		// "Livres" yields descConcat "G1 - Livres"; the inner join keeps only groups with a
		// matching LY_GRUPO_ELETIVAS row, and without DISTINCT a group linked by several rows is
		// returned once per row.
		String sql = 
			"SELECT GDE.GRUPO AS grupo, GDE.GRUPO + ' - ' + GDE.DESCRICAO AS descConcat \n" +
			" FROM LY_GRUPO_DISCIPLINA_ESC GDE \n" +
			" INNER JOIN LY_GRUPO_ELETIVAS GRE ON GDE.GRUPO = GRE.GRUPO_DISC \n" +
			" WHERE GDE.ATIVO = 'S' \n";

		DataMap params = new DataMap();

		if(!Validacoes.ehNullOuVazio(turno)){
			sql += " AND GRE.TURNO = :turno \n";
			params.put("turno", turno);
		}
		if(!Validacoes.ehNullOuVazio(curriculo)){
			sql += " AND GRE.CURRICULO = :curriculo \n";
			params.put("curriculo", curriculo);
		}
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += " AND GRE.CURSO = :curso \n";
			params.put("curso", curso);
		}
		
		sql += " ORDER BY GDE.GRUPO";

		return (List<Ly_grupo_disciplina_esc>) getRepositorio().buscarSQLDTO(sql, params, Ly_grupo_disciplina_esc.class);
	}
	
	@Override
	protected void validarOperacao(Ly_grupo_disciplina_esc entidadeVelha, Ly_grupo_disciplina_esc entidadeNova,
			OperacaoDAO operacao) {
		
	}
}
