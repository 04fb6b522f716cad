/*
 * DAO for LY_OPCOES_ARRASTO_CURSO rows, with a listing that carries course and faculty names.
 * Validation adds nothing for any operation.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesArrastoCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto_curso;

@Service( "servicoOpcoesArrastoCursoDAO" )
public class ServicoOpcoesArrastoCursoDAOImpl extends ServicoOpcoesArrastoCursoDAOBase implements ServicoOpcoesArrastoCursoDAO{

	@Override
	protected void validarOperacao( final Ly_opcoes_arrasto_curso entidadeVelha, final Ly_opcoes_arrasto_curso entidadeNova, final OperacaoDAO operacao ){	}
	
	@Override
	public List<Ly_opcoes_arrasto_curso> listarOpcoesArrastoCurso(final String curso, final String faculdade,
			final String opcao) {
		
		// The inner joins add CURSO_NOME and FACULDADE_NOME and drop rows whose course or faculty
		// is missing. Blank filters are skipped. curso and faculdade match exactly, while opcao is
		// a LIKE substring, so 1 matches options 1, 10 or 21. Rows come sorted by course code.
		String sql = " SELECT OC.*, C.NOME AS CURSO_NOME, F.NOME_COMP AS FACULDADE_NOME FROM LY_OPCOES_ARRASTO_CURSO OC "
				+ " INNER JOIN LY_CURSO C ON OC.CURSO = C.CURSO INNER JOIN LY_FACULDADE F ON F.FACULDADE = OC.FACULDADE "
				+ " WHERE 1=1 ";

		final DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND OC.CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += " AND OC.FACULDADE = :faculdade ";
			params.put("faculdade", faculdade);
		}
		if (!Validacoes.ehNullOuVazio(opcao)) {
			sql += " AND OC.OPCAO_ARRASTO like :opcao ";
			params.put("opcao", "%" + opcao + "%");
		}
		sql += " ORDER BY OC.CURSO ";

		return getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_arrasto_curso.class);
	}
}
